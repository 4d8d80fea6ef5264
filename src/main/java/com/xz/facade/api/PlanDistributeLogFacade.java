/*
 * Declares one void operation that takes a String-keyed map and returns nothing.
 */
package com.xz.facade.api;

import java.util.Map;

public interface PlanDistributeLogFacade {

	void addDistributePlanInfoMation(Map<String,Object> paramMap);
}
