/*
 * Declares agent settlement operations: a list and count pair, a loosely typed settlement map, a
 * province lookup returning a String, and a shipper update returning an Integer.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementInfo;
import java.util.List;
import java.util.Map;

public interface PaymentAgentFacade {

	Integer countAgentSettlementInfoForPage(Map<String, Object> params);

	List<SettlementInfo> findAgentSettlementInfoForPage(Map<String, Object> params);

	Map<String, Object> getAgentSettlementInfo(Map<String, Object> params);

	/**
	 * The parameter is named params but is a single String.
	 */
	String getProvinceSimple(String params);

	Integer updateShipper(Map<String, Object> queryMap);
}
