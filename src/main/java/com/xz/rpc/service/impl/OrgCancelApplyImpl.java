/*
 * Provides the orgCancelApplyService bean, storing, listing, counting and auditing cancel
 * applications through OrgCancelApplyMapper. The paged list and count take the same params map.
 * Only the insert builds a result of its own, the id read from the passed object after the mapper
 * call.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.OrgCancelApplyPo;
import com.xz.rpc.mapper.comdb.OrgCancelApplyMapper;
import com.xz.rpc.service.OrgCancelApplyService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orgCancelApplyService")
public class OrgCancelApplyImpl implements OrgCancelApplyService {
	
	@Resource
	private OrgCancelApplyMapper orgCancelApplyMapper;

	@Override
	public Integer addOrgCancelApply(OrgCancelApplyPo orgCancelApplyPo) {
		
		orgCancelApplyMapper.addOrgCancelApply(orgCancelApplyPo);
		
		// Reads the id only after the insert, so an id the mapper writes back is returned; if none
		// is written, the caller's own id, possibly null, comes back.
		return orgCancelApplyPo.getId();
	}

	@Override
	public Integer countOrgCancelApplyPoForPage(Map<String, Object> params) {
		
		return orgCancelApplyMapper.countOrgCancelApplyPoForPage(params);
	}

	@Override
	public void auditOrgCancelApplyById(Map<String, Object> params) {
		
		orgCancelApplyMapper.auditOrgCancelApplyById(params);
	}

	@Override
	public List<OrgCancelApplyPo> findOrgCancelApplyPoForPage(
			Map<String, Object> params) {
		
		return orgCancelApplyMapper.findOrgCancelApplyPoForPage(params);
	}

}
