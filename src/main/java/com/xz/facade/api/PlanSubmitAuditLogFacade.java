/*
 * Declares one void operation that consumes a String-keyed parameter map.
 */
package com.xz.facade.api;

import java.util.Map;

public interface PlanSubmitAuditLogFacade {

	void addPlanSubmitAuditLogMation(Map<String, Object> params);
}
