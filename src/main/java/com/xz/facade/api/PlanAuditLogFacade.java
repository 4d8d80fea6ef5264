/*
 * Declares two plan audit log operations: a void write that takes a String-keyed map, and a read
 * that returns one PlanAuditLogPo for an Integer plan id.
 */
package com.xz.facade.api;

import com.xz.model.po.PlanAuditLogPo;
import java.util.Map;

public interface PlanAuditLogFacade {

	void addPlanAuditMation(Map<String, Object> paramMap);

	PlanAuditLogPo findPlanLogMationByPlanInfoId(Integer planInfoId);
}
