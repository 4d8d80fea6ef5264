package com.xz.rpc.mapper.comdb;

import com.xz.model.po.OrgInfoPo;

import java.util.List;
import java.util.Map;

public interface OrgInfoMapper {

	/**
	 * 根据公司信息ID查询公司信息 
	 * @param orgInfoId 公司ID 
	 * @return OrgInfoPo
	 */
	public OrgInfoPo getOrgInfoByOrgInfoId(Integer orgInfoId);

	/**
	 * 根据公司信息id
	 * @param id 公司ID 
	 * @return OrgInfoPo
	 */
	public OrgInfoPo getOrgInfoById(Integer id);

	/**
	 * 公司名称是否已存在
	 * @param map 参数
	 * @return Integer 返回0则不存在
	 */
	public Integer isExistSameOrgName(Map<String, Object> map);

	/**
	 * 根据对公司信息id，关联公司id更改版本
	 * @param 机构实体
	 * @return
	 */
	public void modifyOrgVersionById(OrgInfoPo orgInfoPo);

	/**
	 * 查询公司所属的事业部
	 * @param 机构实体
	 * @return
	 */
	public List<OrgInfoPo> findOrgInfoForPage(Map<String, Object> map);

	/**
	 * 查询所属的事业部个数
	 * @param 机构实体
	 * @return Integer
	 */
	public Integer countOrgInfoForPage(Map<String, Object> map);

	/**
	 * 验证该部门是否已存在
	 * @param 部门名称
	 * @return Integer
	 */
	public Integer isExistSameDepartment(Map<String, Object> map);

	/**
	 * 新增部门
	 * @param orgInfo实体 
	 * @return void
	 */
	public void addOrgInfo(OrgInfoPo orgInfoPo);

	/**
	 * 修改部门
	 * @param orgInfo实体 
	 * @return void
	 */
	public void updateDepartmentParent(OrgInfoPo orgInfoPo);

	/**
	 * 根据公司信息id，机构id获取公司信息
	 * @param orgInfoId 公司信息id  orgRootId 机构id
	 * @return OrgInfoPo
	 */
	public OrgInfoPo getOrgInfoByOrgIdAndRootOrgId(Map<String, Object> map);

	/**
	 * 根据公司信息id和为及机构id验证是否可用
	 * @param 公司信息id 和机构id 
	 * @return OrgInfoPo
	 */
	public OrgInfoPo getOrgInfoByIdAndRootOrgId(Map<String, Object> map);

	/**
	 * 根据多个id修改状态是否可用
	 * @param ids flag(状态)
	 * @return void
	 */
	public void updateAvailableStatus(Map<String, Object> map);

	/**
	 * 修改公司状态是否删除
	 * @param ids flag
	 * @return void
	 */
	public void updateOrgStatus(Map<String, Object> map);

	/**
	 * 是否存在子节点公司
	 * @param orgInfoId 公司信息id 
	 * @return Integer（0：不存在   大于0：存在）
	 */
	public Integer isExistSubOrgInfo(Integer orgInfoId);

	/**
	 * 根据公司信息id、机构id删除公司信息
	 * @param ids orgInfoId 和 orgRootId
	 * @return void
	 */
	public void deleteOrgInfoByIdAndRootOrgId(Map<String, Object> map);

	/**
	 * 获取总公司
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findRootOrgInfoForPage(Map<String, Object> map);

	/**
	 * 获取总公司个数
	 * @param map
	 * @return Integer
	 */
	public Integer countRootOrgInfoForPage(Map<String, Object> map);

	/**
	 * 修改总公司审核状态
	 * @param map (orginfoId,auditResult(状态))
	 * @return void
	 */
	public void auditRootOrgInfo(Map<String, Object> map);

	/**
	 * 公司名称是否已存在
	 * @param map(orgName,orgInfoId)
	 * @return Integer （大于0为存在）
	 */
	public Integer isExistSameCreditCode(Map<String, Object> map);

	/**
	 * 提交审核
	 * @param orgInfoId 公司信息id
	 * @return void
	 */
	public void commitToAudit(Integer orgInfoId);

	/**
	 * 根据公司信息ids获取所有公司
	 * @param orgInfoIds 公司信息ids
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findOrgNameByIds(List<Integer> orgInfoIds);

	/**
	 * 添加公司信息
	 * @param orgInfoPo 公司信息Po
	 * @return void
	 */
	public void insertOrgInfo(OrgInfoPo orgInfoPo);

	/**
	 * 根据机构信息id 更新审计信息
	 * @param orgInfoId 机构信息id
	 * @return void
	 */
	public void updateCreateUserAndCreateTimeFromOrgInfo(Integer userInfoId, String dateTime, Integer orgInfoId);

	/**
	 * 根据orginfoId  更新机构rootId
	 * @param id 机构信息id
	 * @return void
	 */
	public void updateRootOrgInfoId(Integer id);

	/**
	 * 根据公司id和二级公司id  判断是否是其下级公司
	 * @param map ： 父类id和子类id
	 * @return Integer 0 不是 大于等于1 是
	 */
	public Integer isSubOrg(Map<String, Object> map);

	/**
	 * 获取总公司和二级公司信息
	 * @param orgRootId 根机构Id
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findRootAndTwoLevelOrgInfo(Integer orgRootId);

	/**
	 * 获取机构下的总公司和二级公司(机构id，机构状态)
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findRootAndSubOrgInfo(Map<String, Object> map);

	/**
	 * 获取机构下的总公司和二级公司(机构id，机构状态,机构名称)
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findRootAndSubOrgInfoByOrgName(Map<String, Object> map);

	/**
	 * 获取机构信息下的所有分公司
	 * @param rootOrgInfoId 总公司id
	 * @return List<OrgInfoPo>  所有分公司po
	 */
	public List<OrgInfoPo> getOrgInfosByRootOrgInfoId(Integer rootOrgInfoId);

	/**
	 * 获取机构信息下的所有分公司 除了执行关联不是公司或者企业关联
	 * @param map 总公司id 和 公司id
	 * @return List<OrgInfoPo>  所有分公司po
	 */
	public List<OrgInfoPo> getOrgInfoByRootOrgInfoIdAndOrgInfoId(Map<String, Object> map);

	/**
	 * 添加机构信息
	 * @param orgInfoPo 公司信息
	 * @return void
	 */
	public void addOrgInfoMation(OrgInfoPo orgInfoPo);

	/**
	 * 获取当前公司的层级
	 * @param map 
	 * @return Integer
	 */
	public Integer findOrgLevel(Map<String, Object> map);

	/**
	 * 根据一系列合同条款id删除公司信息
	 * @param ids 公司合同信息集合
	 * @return void
	 */
	public void deleteContractInfoById(List<Integer> ids);

	/**
	 * 根据合同条款id 删除公司信息
	 * @param id 合同条款id
	 * @return void
	 */
	public void deleteContractInfo(Integer id);

	/**
	 * 根据公司信息id查询机构id
	 * @param id 公司信息id
	 * @return Integer 机构ID
	 */
	public Integer findRootOrgInfoId(Integer id);

	/**
	 * 根据机构id查询修改次数
	 * @param orgInfoId 
	 * @return Integer
	 */
	public Integer findUpdateTimesByOrgInfoId(Integer orgInfoId);

	/**
	 * 根据id修改可用和删除状态
	 * @param map 
	 * @return void
	 */
	public void updateOrginfo(Map<String, Object> map);

	/**
	 * 查询所有合同主体
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findContractSubjectForPage(Map<String, Object> map);

	/**
	 * 查询所有合同主体个数
	 * @param map
	 * @return Integer
	 */
	public Integer countContractSubjectForPage(Map<String, Object> map);

	/**
	 * 根据企业信息表id，合同条款id，福建享受托双方id查询合同条款信息
	 * @param map
	 * @return List<OrgInfoPo> 合同记录
	 */
	public List<OrgInfoPo> findEntrustMationByRootOrgInfoId(Map<String, Object> map);

	/**
	 * 根据合同条款id查询供应商个数
	 * @param map
	 * @return Integer 供应商个数
	 */
	public Integer getEntrustCount(Map<String, Object> map);

	/**
	 * 根据机构公司id查询名称
	 * @param id（公司id）
	 * @return String（公司名称）
	 */
	public String findNameById(Integer id);

	/**
	 * 根据报价方id和状态获取招标公司信息
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findOrgInfoByOfferParty(Map<String, Object> map);
	
	/**
	 * 查询对应的招标公司总数
	 * @param Integer(orgRootId) String(status)
	 * @return Integer
	 */
	public Integer findOrgInfoByOfferPartyCount(Map<String, Object> map);

	/**
	 * 获取总公司和二级公司
	 * @param map
	 * @return Integer 公司总数
	 */
	public Integer findRootAndTwoLevelOrgInfoCount(Map<String, Object> map);

	/**
	 * 根据公司名称查询公司信息
	 * @param orgNames 公司名称
	 * @return List<OrgInfoPo> 公司po
	 */
	public List<OrgInfoPo> findOrgInfoByOrgNames(List<String> orgNames);

	/**
	 * 根据id查询公司信息
	 * @param orgInfoIds 公司id
	 * @return OrgInfoPo 公司信息
	 */
	public OrgInfoPo findOrgInfoByIdId(Integer orgInfoIds);

	/**
	 * 根据公司名称查询所有公司id
	 * @param orgName 公司名称
	 * @return List<OrgInfoPo> 公司po
	 */
	public List<OrgInfoPo> findOrgInfoIdByOrgName(String orgName);

	/**
	 * 根据机构查询所有分公司
	 * @param orgRootId 机构id
	 * @return List<OrgInfoPo> 分公司po
	 */
	public List<OrgInfoPo> findOrgInfoIdByOrgRootId(Integer orgRootId);

	/**
	 * 根据机构和分公司查询
	 * @param orgInfoPo 机构和分公司
	 * @return List<OrgInfoPo> 分公司po
	 */
	public List<OrgInfoPo> getOrgInfoIdByOrgRootId(OrgInfoPo orgInfoPo);

	/**
	 * 获取平台产生的8种泛委托方或则委托方公司消息
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> findPartnerEntrustOrShipper(Map<String, Object> map);

	/**
	 * 获取平台产生的8种泛委托方或则委托方公司消息个数
	 * @param map orgRootId
	 * @return Integer
	 */
	public Integer countPartnerEntrustOrShipper(Map<String, Object> map);

	/**
	 * 获取机构下的所有子机构id
	 * @param parentId
	 * @return List<Integer>
	 */
	public List<Integer> findOrgInfoIdsByParentId(Integer parentId);

	/**
	 * 根据公司Id查询下一层子公司
	 * @param map
	 * @return List<OrgInfoPo>
	 */
	public List<OrgInfoPo> getSonOrgInfo(Map<String,Object> map);

	/**
	 * 获取机构信息下的所有分公司 除简称不为空
	 * @param rootOrgInfoId 总公司id
	 * @return List<OrgInfoPo>  所有分公司po
	 */
	public List<OrgInfoPo> getOrgInfosByRootOrgInfoIdNoBM(Integer rootOrgInfoId);

	/** 
	 * 根据公司Id和状态，事业部id查询下一层结构
	 * @param map
	 * @return List<Map<String,Object>>
	 */
	public List<Map<String,Object>> getOrgInfoByParent(Map<String, Object> map);

	/**
	 * 根据公司Id和状态查询分公司
	 * @param map
	 * @return List<OrgInfoPo>  所有分公司po
	 */
	public List<OrgInfoPo> getOrgInfosByOrgInfoId(Map<String, Object> map);

	/**
	 * 根据公司Id和状态查询分公司个数
	 * @param map
	 * @return Integer  
	 */
	public Integer countOrgInfosByOrgInfoId(Map<String, Object> map);

	/**
	 * 根据公司Id和状态查询总公司和分公司
	 * @param map
	 * @return List<OrgInfoPo>  总公司和分公司集合
	 */
	public List<OrgInfoPo> findTwoLevelOrgInfo(Map<String, Object> map);

	/**
	 * 根据公司Id和状态查询总公司和分公司个数
	 * @param map
	 * @return Integer  总公司和分公司
	 */
	public Integer countTwoLevelOrgInfo(Map<String, Object> map);

	/**
	 * 根据公司Id,公司状态和公司类型获取当前机构中子公司
	 * @param map
	 * @return List<OrgInfoPo>  所有分公司po
	 */
	public List<OrgInfoPo> getOrgInfosByOrgInfoIdAndOrgType(Map<String, Object> map);


}
