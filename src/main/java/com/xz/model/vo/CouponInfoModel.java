/*
 * Bundles a CouponInfoPo, a CouponRebackInfo and a CouponUseInfo into one Serializable carrier
 * whose three references are independent and may each be null.
 */
package com.xz.model.vo;

import com.xz.model.po.CouponInfoPo;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.CouponUseInfo;
import java.io.Serializable;

public class CouponInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Setting one of the three leaves the others untouched, so a reused instance can still hold
	 * values from an earlier fill.
	 */
	private CouponInfoPo couponInfoPo;
	private CouponRebackInfo couponRebackInfo;
	private CouponUseInfo couponUseInfo;

	public CouponInfoPo getCouponInfoPo() {
		return couponInfoPo;
	}

	public void setCouponInfoPo(CouponInfoPo couponInfoPo) {
		this.couponInfoPo = couponInfoPo;
	}

	public CouponRebackInfo getCouponRebackInfo() {
		return couponRebackInfo;
	}

	public void setCouponRebackInfo(CouponRebackInfo couponRebackInfo) {
		this.couponRebackInfo = couponRebackInfo;
	}

	public CouponUseInfo getCouponUseInfo() {
		return couponUseInfo;
	}

	public void setCouponUseInfo(CouponUseInfo couponUseInfo) {
		this.couponUseInfo = couponUseInfo;
	}
}
