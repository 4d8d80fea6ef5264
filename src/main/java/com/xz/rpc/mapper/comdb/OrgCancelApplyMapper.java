package com.xz.rpc.mapper.comdb;

import com.xz.model.po.OrgCancelApplyPo;

import java.util.List;
import java.util.Map;

/**
 * The page query and its count read the same map and must keep identical conditions.
 * auditOrgCancelApplyById returns nothing, so an unknown id fails silently.
 */
public interface OrgCancelApplyMapper {

	/**
	 * 新增公司信息注销申请表
	 * @param orgCancelApplyPo 公司信息注销申请表实体
	 * @return void
	 */
	public void addOrgCancelApply(OrgCancelApplyPo orgCancelApplyPo);

	/**
	 * 根据公司id和状态查询公司信息注销申请表     
	 * @param map 公司id和状态
	 * @return List<OrgCancelApplyPo> 公司注销
	 */
	public List<OrgCancelApplyPo> findOrgCancelApplyPoForPage(Map<String,Object> map);

	/**
	 * 根据状态和查询条件统计公司信息注销申请表条数
	 * @param map 条件
	 * @return Integer
	 */
	public Integer countOrgCancelApplyPoForPage(Map<String,Object> map);

	/**
	 * 根据id审核公司信息注销申请表注销状态
	 * @param map 条件
	 * @return void
	 */
	public void auditOrgCancelApplyById(Map<String,Object> map);
}
