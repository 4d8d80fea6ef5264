/*
 * Declares coupon type operations: create, update and delete with no return value, a list and
 * count pair over one query map, an existence check by type name, a batch status update that
 * returns a JSONObject, and tax rate lookups.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.CouponTypeInfo;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface CouponTypeInfoFacade {

	void addCouponTypeInfo(CouponTypeInfo couponTypeInfo);

	List<CouponTypeInfo> findCouponTypeInfoForPage(Map<String, Object> queryMap);

	Integer countCouponTypeInfoForPage(Map<String, Object> queryMap);

	boolean isCouponTypeExisted(String couponType);

	void updateCouponTypeInfo(CouponTypeInfo couponTypeInfo);

	CouponTypeInfo getCouponTypeInfoById(Integer couponTypeInfoId);

	List<CouponTypeInfo> getCouponTypeInfo();

	void deleteCouponTypeInfo(Integer couponTypeInfoId);

	/**
	 * userInfoId and the new couponStatus come before the id list, and the same status is passed
	 * for every id in it.
	 */
	JSONObject updateCouponTypeStatus(Integer userInfoId, Integer couponStatus, List<Integer> couponTypeInfoIdList);

	List<CouponTypeInfo> findCouponTypeInfoByCouponTypeNames(List<String> couponTypes);

	List<CouponTypeInfo> findCouponTypeInfoByIds(List<Integer> couponTypeInfoIdList);

	/**
	 * BigDecimal keeps the rate exact for money arithmetic, which a double would not.
	 */
	BigDecimal selectTaxRateByCouponType(String couponType);

	BigDecimal selectTaxRateBySettlementId(Integer settlementInfoId);
}
