/*
 * Declares coupon type operations: create, update, delete and status change, a paged list with its
 * count, and a count by name. It also has lookups by id or name lists, and tax rate queries that
 * return BigDecimal.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponTypeInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface CouponTypeInfoService {

	void addCouponTypeInfo(CouponTypeInfo couponTypeInfo);
	
	List<CouponTypeInfo> findCouponTypeInfoForPage(Map<String,Object> map);
	
	Integer countCouponTypeInfoForPage(Map<String,Object> map);
	
	/**
	 * Counts by the name alone, with no map of further criteria.
	 */
	Integer countCouponType(String couponTypeName);
	
	void updateCouponTypeInfo(CouponTypeInfo couponTypeInfo);
	
	CouponTypeInfo getCouponTypeInfoById(Integer id);
	
	List<CouponTypeInfo> getCouponTypeInfo();
	
	void deleteCouponTypeInfo(Integer id);
	
	void updateCouponTypeStatus(Map<String,Object> map);
	
	List<CouponTypeInfo> findCouponTypeInfoByIds(List<Integer> list);
	
	/**
	 * 根据优惠券类型名称获取 税率
	 * @param couponTypeNames
	 * @return
	 */
	List<CouponTypeInfo> findCouponTypeInfoByCouponTypeNames(List<String> couponTypeNames);
	
	/**
	 * Tax rates come back as BigDecimal, so exact decimal values survive the call.
	 */
	BigDecimal selectTaxRateByCouponType(String couponTypeName);
	
	BigDecimal selectTaxRateBySettlementId(Integer settlementId);
}
