/*
 * Declares coupon use record operations: list and count pairs, a single lookup, a batch insert, a
 * batch update through a parameter map, and lookups by lists of coupon info ids.
 */
package com.xz.facade.api;

import com.xz.model.po.CouponUseInfo;
import java.util.List;
import java.util.Map;

public interface CouponUseInfoFacade {

	List<CouponUseInfo> getCouponUseInfoByCouponInfoId(Map<String, Object> params);

	Integer countCouponUseInfoByCouponInfoId(Map<String, Object> params);

	/**
	 * Takes a CouponUseInfo as a query example; selectCUInfoByOInfoIdTotal takes the same object
	 * and returns a primitive int, so it cannot return null.
	 */
	List<CouponUseInfo> selectCUInfoByOInfoId(CouponUseInfo couponUseInfo);

	int selectCUInfoByOInfoIdTotal(CouponUseInfo couponUseInfo);

	CouponUseInfo selectCUInfoByCUId(Integer id);

	List<CouponUseInfo> getCouponInfoIdByCouponUserInfoIds(Map<String, Object> params);

	void updateCouponUseInfoByCouponUserInfoIds(Map<String, Object> params);

	void batchAddCouponUseInfo(List<CouponUseInfo> couponUseInfoList);

	List<CouponUseInfo> getCouponUseInfoByCouponInfoIds(List<Integer> couponInfoIds);

	List<CouponUseInfo> findCouponUseInfoByCouponInfoIds(Map<String, Object> params);
}
