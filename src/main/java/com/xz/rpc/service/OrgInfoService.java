package com.xz.rpc.service;

import com.xz.model.po.OrgInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 组织Service
 */
public interface OrgInfoService {

	/**
	 * 根据组织id查询当前版本的组织信息
	 * @param orgInfoId
	 * @return
	 */
	OrgInfoPo getOrgInfoByOrgInfoId(Integer orgInfoId);
	
	/**
	 * 根据组织id查询这条数据的详情
	 * @param id
	 * @return
	 */
	OrgInfoPo getOrgInfoById(Integer id);
	
	/**
	 * 根据组织机构名称和业务方id判断是否已存在相同组织机构
	 * @param param
	 * @return
	 */
	boolean isExistSameOrgName(Map<String,Object> param);
	
	/**
	 * 根据组织机构id更新当前版本
	 * @param orgInfo
	 */
	void modifyOrgVersionById (OrgInfoPo orgInfo);
	
	/**
	 * 根据条件分页查询组织机构列表
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findOrgInfoForPage(Map<String,Object> param);
	
	/**
	 * 统计组织机构条数
	 * @param param
	 * @return
	 */
	Integer countOrgInfoForPage(Map<String,Object> param);
	
	/**
	 * 验证业务方下是否存在同名部门
	 * @param param
	 * @return
	 */
	boolean isExistSameDepartment(Map<String,Object> param);
	
	/**
	 * 新增组织机构信息
	 * @param orgInfo 组织机构信息
	 * @return 
	 */
	Integer addOrgInfo(OrgInfoPo orgInfo);
	
	/**
	 * 更新上级部门
	 * @param orgInfo
	 */
	void updateDepartmentParent(OrgInfoPo orgInfo);
	
	/**
	 * 根据组织id和业务方id查询当前版本的组织信息
	 * @param param
	 * @return
	 */
	OrgInfoPo getOrgInfoByOrgIdAndRootOrgId(Map<String,Object> param); 

    /**
     * 根据ID与根组织ID获取组织信息（包含删除的）
     * @param params 组织ID与根组织ID
     * @return 组织信息
     */
	OrgInfoPo getOrgInfoByIdAndRootOrgId(Map<String, Object> params);
	
	/**
	 * 根据id和版本号更新组织机构是否可用
	 * @param param
	 */
	void updateAvailableStatus (Map<String,Object> param);
	
	/**
	 * 根据id和版本号更新组织机构状态
	 * @param param
	 */
	void updateOrgStatus(Map<String,Object> param);
	
	/**
	 * 查询是否存在子部门
	 * @param id
	 * @return
	 */
	boolean isExistSubOrgInfo(Integer id);
	
	/**
	 * 根据业务方id和组织id删除组织信息
	 * @param param
	 */
	void deleteOrgInfoByIdAndRootOrgId(Map<String,Object> param);
	
	/**
	 * 供应商审核列表
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findRootOrgInfoForPage(Map<String,Object> param);
	
	/**
	 * 供应商审核列表总条数
	 * @param param
	 * @return
	 */
	Integer countRootOrgInfoForPage(Map<String,Object> param);
	
	/**
	 * 供应商审核
	 * @param param
	 */
	void auditRootOrgInfo(Map<String,Object> param);
	
	/**
	 * 验证社会信用代码
	 * @param param
	 * @return
	 */
	boolean isExistSameCreditCode(Map<String,Object> param);
	
	/**
	 * 提交审核供应商
	 * @param id
	 */
	void commitToAudit(Integer id);
	
	/**
	 * 根据业务方ids批量查出业务方名称
	 * @param ids
	 * @return
	 */
	List<OrgInfoPo> findOrgNameByIds(List<Integer> ids);
	
	/**
	 * 添加机构
	 * @param odi
	 */
	void insertOrgInfo(OrgInfoPo odi);
	
	/**
	 * 根据OrgInfoId更新创建人和创建时间
	 * @param id
	 */
	void updateCreateUserAndCreateTimeFromOrgInfo(Integer id,String usrName, Integer userId);
	
	/**
	 * 根据id更新rootOrgInfoId
	 * @param id
	 */
	void updateRootOrgInfoId(Integer id);
	
	/**
	 * 根据id判断该业务方是自己还是父机构
	 */
	boolean isSubOrg(Map<String,Object> param);
	
	/**
	 * 查询所有一级和二级机构
	 * @return
	 */
	List<OrgInfoPo> findRootAndTwoLevelOrgInfo(Integer rootId);
	
	/**
	 * 查询所有一级和二级机构,并且分页查询
	 * @return
	 */
	List<OrgInfoPo> findRootAndSubOrgInfo(Map<String,Object> param);
	
	/**
	 * 查询所有一级和二级机构,根据名称模糊查询，并且分页查询
	 * @return
	 */
	List<OrgInfoPo> findRootAndSubOrgInfoByOrgName(Map<String,Object> param);
	
	/**
	 * 根据业务方id查询二级机构
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> getOrgInfosByRootOrgInfoId(Integer param);
	
	/**
	 * 根据业务方id和一级机构id查询二级机构
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> getOrgInfoByRootOrgInfoIdAndOrgInfoId(Map<String,Object> param);
	
	/**
	 * 分页查询委托合同管理主体信息
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findContractSubjectForPage(Map<String,Object> param);
	
	/**
	 * 统计委托合同管理主体信息条数
	 * @param param
	 * @return
	 */
	Integer countContractSubjectForPage(Map<String,Object> param);
	
	/**
	 * 添加委托合同管理主体信息
	 * @param odi
	 */
	void addOrgInfoMation(OrgInfoPo odi);
	
	/**
	 * 根据id查询行政级别
	 * @param param
	 * @return
	 */
	Integer findOrgLevel(Map<String,Object> param);
	
	/**
	 * 根据id批量删除
	 * @param ids
	 */
	void deleteContractInfoById(List<Integer> ids);
	
	/**
	 * 删除
	 * @param id
	 */
	void deleteContractInfo(Integer id);
	
	/**
	 * 根据id查询委托方的跟机构
	 * @param id
	 * @return
	 */
	Integer findRootOrgInfoId(Integer id);
	
	/**
	 * 根据组织机构id查询组织机构表更新表单次数
	 * @param param
	 * @return
	 */
	Integer findUpdateTimesByOrgInfoId(Integer param);
	
	/**
	 * 根据id和版本号更新组织机构表更新表单次数
	 * @param param
	 */
	void updateOrginfo(Map<String,Object> param);
	
	/**
	 * 根据业务方查询其委托方信息
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findEntrustMationByRootOrgInfoId(Map<String,Object> param);
	
	/**
	 * 根据条件查询委托方条数
	 * @param param
	 * @return
	 */
	Integer getEntrustCount (Map<String,Object> param);
	
	/**
	 * 根据报价方服务商id分页查询委托方
	 * @param param
	 * @return 
	 */
	List<OrgInfoPo> findOrgInfoByOfferParty(Map<String,Object> param);
	
	/**
	 *  根据报价方服务商id分页查询委托方总条数
	 * @param param
	 * @return
	 */
	Integer findOrgInfoByOfferPartyCount(Map<String,Object> param);
	
	/**
	 * 根据条件查询一级和二级机构总条数
	 * @param param
	 * @return
	 */
	Integer findRootAndTwoLevelOrgInfoCount(Map<String,Object> param);
	
	/**
	 * 根据名称批量查询
	 * @param ids
	 * @return
	 */
	List<OrgInfoPo> findOrgInfoByOrgNames(List<String> ids);
	
	/**
	 * 根据id查询机构名称
	 * @param id
	 * @return
	 */
	OrgInfoPo findOrgInfoByIdId(Integer id);
	
	/**
	 * 查询当前机构的orgInfoId
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findOrgInfoIdByOrgName(String param);
	/**
	 * 查询父机构id
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findOrgInfoIdByOrgRootId(Integer param);
	
	/**
	 * 获取一二级机构
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> getOrgInfoIdByOrgRootId(OrgInfoPo param);
	
	/**
	 * 查询业务方或物流协作
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> findPartnerEntrustOrShipper(Map<String,Object> param);
	
	/**
	 * 查询业务方或物流协作总条数
	 * @param param
	 * @return
	 */
	Integer countPartnerEntrustOrShipper(Map<String,Object> param);
	
	/**
	 * 查询父机构下面的子机构
	 * @param param
	 * @return
	 */
	List<Integer> findOrgInfoIdsByParentId(Integer param);
	
	/**
	 * 查询物流协作中的合作机构
	 * @param param
	 * @return
	 */
	List<OrgInfoPo> getSonOrgInfo(Map<String,Object> param);

	/**
	 * 查询物流协作中的合作机构
	 * @param params
	 * @return
	 */
	List<OrgInfoPo> getOrgInfosByOrgInfoId(Map<String,Object> params);
	/**
	 * 查询物流协作中的合作机构的条数
	 * @param params
	 * @return
	 */
	Integer countOrgInfosByOrgInfoId(Map<String,Object> params);
	
	/**
	 * 查询所有机构
	 * @param params
	 * @return
	 */
	List<OrgInfoPo> findTwoLevelOrgInfo(Map<String,Object> params);
	
	/**
	 * 查询所有机构条数
	 * @param params
	 * @return
	 */
	Integer countTwoLevelOrgInfo(Map<String,Object> params);
	
	/**
	 * 查询用户的所有下级一级机构
	 * @param params
	 * @return
	 */
	List<OrgInfoPo> getOrgInfosByOrgInfoIdAndOrgType(Map<String,Object> params);
	
	/**
	 * 根据parentid获取机构数据
	 * @param params
	 * @return
	 */
	List<Map<String,Object>> getOrgInfoByParent(Map<String,Object> params);

	/**
	 * 获取拆分运单的查询机构数据（带条件不需要全部机构）
	 * @param root
	 * @return
	 */
	List<OrgInfoPo> getOrgInfosByRootOrgInfoIdNoBM(Integer root);

}
