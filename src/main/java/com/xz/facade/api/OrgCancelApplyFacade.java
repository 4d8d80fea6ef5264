/*
 * Declares org cancel application operations: an add returning an Integer, a list and count pair,
 * and audit by a params map or in batch.
 */
package com.xz.facade.api;

import com.xz.model.po.OrgCancelApplyPo;
import java.util.List;
import java.util.Map;

public interface OrgCancelApplyFacade {

	Integer addOrgCancelApply(OrgCancelApplyPo orgCancelApplyPo);

	Integer countOrgCancelApplyPoForPage(Map<String, Object> params);

	List<OrgCancelApplyPo> findOrgCancelApplyPoForPage(Map<String, Object> params);

	/**
	 * Takes two lists, the apply ids and the org info ids, with one opinion and one result for the
	 * whole batch.
	 */
	void batchAuditOrgCancelApplyByIds(Integer userInfoId, List<Integer> orgCancelApplyPoIdList,List<Integer>orgInfoIdList,String auditOpinion, Integer auditResult);

	void auditOrgCancelApplyById(Map<String, Object> params);
}
