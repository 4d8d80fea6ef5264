package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ProjectInfoPo;

import java.util.List;
import java.util.Map;

public interface ProjectInfoMapper {

	/**
	 * 插入项目表数据
	 * @param projectInfo
	 */
	void addProjectInfoPo(ProjectInfoPo projectInfo);

	/**
	 * 分页查询项目信息
	 * @param params
	 * @return
	 */
	List<ProjectInfoPo> findProjectInfoPoForPage(Map<String, Object> params);

	/**
	 * 查询项目信息总数量
	 * @param params
	 * @return
	 */
	Integer countProjectInfoPoForPage(Map<String, Object> params);

	/**
	 * 根据项目id查询数据
	 * @param id
	 * @return
	 */
	ProjectInfoPo getProjectInfoPoById(Integer id);

	/**
	 * 根据id和本租户id逻辑删除项目信息
	 * @param id
	 * @param orgRootId
	 */
	void deleteProjectInfoPoById(Integer id,Integer orgRootId);

	/**
	 * 更新当前项目信息
	 * @param projectInfo
	 */
	void updateProjectInfoPo(ProjectInfoPo projectInfo);

	/**
	 * 检查当前编号是否存在
	 * @param params
	 * @return
	 */
	Integer countProjectIdExisted(Map<String, Object> params);

	/**
	 * 根据id和本租户id查询项目信息
	 * @param params
	 * @return
	 */
	ProjectInfoPo getProjectInfoPoByIdAndOrgRootId(Map<String, Object> params);

	/**
	 * 根据id集合批量查询项目信息
	 * @param ids
	 * @return
	 */
	List<ProjectInfoPo> findProjectInfoPoByIds(List<Integer> ids);

	/**
	 * 根据项目名称查询对应的项目id
	 * @param projectName
	 * @return
	 */
	List<ProjectInfoPo> findProjectIdByProjectName(String projectName);

	/**
	 * 查询客户的项目
	 *
	 * @param
	 * @return List<ProjectInfoPo>
	 */
	List<ProjectInfoPo> selectProByrootId(ProjectInfoPo projectInfoPo);

	/**
	 * 查询客户的项目总数
	 *@Param: [projectInfoPo] 
	 *@return: int 
	 */
	int selectProByrootIdTotal(ProjectInfoPo projectInfoPo);

	/**
	 * 根据客户ID列表批量获取项目信息
	 * @param orgInfoIds 客户ID列表
	 * @return 项目信息列表
	 */
	List<ProjectInfoPo> getProjectInfoByOrgInfoId(List<Integer> orgInfoIds);

	/**
	 * 批量根据客户ID获取项目信息
	 * @param ids 客户ID列表
	 * @return 项目信息列表
	 */
	List<Map<String, Object>> getProjectInfoByOrgInfoIds(List<Integer> ids);

	/**
	 * 根据项目ID列表批量获取项目信息
	 * @param ids 项目ID列表
	 * @return 项目信息列表
	 */
	List<ProjectInfoPo> getProjectInfosByIds(List<Integer> ids);
}
