/*
 * Declares one log-writing operation whose inputs arrive as a loose parameter map.
 */
package com.xz.facade.api;

import java.util.Map;

public interface DistributeWaybillLogFacade {

	void addDistributeScatteredGoodsLog(Map<String, Object> params);
}
