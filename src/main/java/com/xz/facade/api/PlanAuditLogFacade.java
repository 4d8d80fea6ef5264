package com.xz.facade.api;

import java.util.Map;

public interface PlanAuditLogFacade {

	void addPlanAuditMation(Map<String, Object> paramMap);
}
