/*
 * Declares batch insert and delete of SettlementCouponUse rows, lookups by map or by a list of
 * coupon ids, and a paged list with a matching count over one map type.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementCouponUse;
import java.util.List;
import java.util.Map;

public interface SettlementCouponUseFacade {

	void insertSettlementCouponUse(List<SettlementCouponUse> settlementCouponUseList);

	void deleteSettlementCouponUse(List<Integer> delList);

	List<SettlementCouponUse> getSettlementCouponUseBySettlementInfoId(Map<String, Object> params);

	/**
	 * Returns a single String for a map of criteria rather than a list of rows.
	 */
	String getCouponUseInfoCardCodeByList(Map<String, Object> params);

	List<SettlementCouponUse> findSettlementCouponUsePage(Map<String, Object> params);

	Integer countSettlementCouponUsePage(Map<String, Object> params);

	List<SettlementCouponUse> findSettlementCouponUseByCouponInfoIds(List<Integer> couponInfoIds);
}
