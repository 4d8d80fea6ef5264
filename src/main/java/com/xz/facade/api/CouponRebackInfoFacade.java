package com.xz.facade.api;

import com.xz.model.po.CouponRebackInfo;
import java.util.List;
import java.util.Map;

public interface CouponRebackInfoFacade {

	List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String, Object> params);

	Integer countCouponRebackInfoByCouponInfoId(Map<String, Object> params);
}
