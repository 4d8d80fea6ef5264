/*
 * Declares coupon reback operations: a list query and a count query that take the same loose
 * parameter map, and a batch add that reports its outcome as a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.UserInfo;
import java.util.List;
import java.util.Map;

public interface CouponRebackInfoFacade {

	List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String, Object> params);

	Integer countCouponRebackInfoByCouponInfoId(Map<String, Object> params);

	/**
	 * backTime arrives as a String, not a date type, so its format is set by the implementation;
	 * the full UserInfo is passed, not only an id.
	 */
	JSONObject addCouponRebackInfo(List<Integer> couponIds, Integer orgInfoId, Integer parentOrgInfoId, String backUser, String backTime, UserInfo userInfo);
}
