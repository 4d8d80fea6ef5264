package com.xz.rpc.service;

import com.xz.model.po.OrgCancelApplyPo;

import java.util.List;
import java.util.Map;

/**
 * 注销申请Service
 */
public interface OrgCancelApplyService {

    /**
     * 新增注销申请
     * @param orgCancelApply
     * @return
     */
	Integer addOrgCancelApply(OrgCancelApplyPo orgCancelApply);
	
	/**
	 * 分页查询注销申请信息
	 * @param param
	 * @return
	 */
	List<OrgCancelApplyPo> findOrgCancelApplyPoForPage(Map<String, Object> param);
	
	/**
	 * 统计注销申请信息总数
	 * @param param
	 * @return
	 */
	Integer countOrgCancelApplyPoForPage(Map<String, Object> param);
	
	/**
	 * 根据ID审核注销单
	 * @param param
	 */
	void auditOrgCancelApplyById(Map<String, Object> param);
}
