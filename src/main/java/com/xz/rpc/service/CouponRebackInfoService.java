/*
 * Declares coupon give-back records: a map-driven list with a matching count, and single or batch
 * inserts of CouponRebackInfo entries.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponRebackInfo;

import java.util.List;
import java.util.Map;

public interface CouponRebackInfoService {

	List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String,Object> map);
	
	Integer countCouponRebackInfoByCouponInfoId(Map<String,Object> map);
	
	void addCouponRebackInfoByCouponInfoId(CouponRebackInfo couponRebackInfo);
	
	void addCouponRebackByCouponIds(List<CouponRebackInfo> couponRreInfos);
	
}
