package com.xz.model.po;

import java.io.Serializable;

public class CouponTypeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer couponStatus;

	public Integer getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(Integer couponStatus) {
		this.couponStatus = couponStatus;
	}
}
