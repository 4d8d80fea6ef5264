/*
 * Wraps one CouponSupplierInfoPo so it can travel as a single Serializable object; the field stays
 * null until setCouponSupplierInfoPo is called.
 */
package com.xz.model.vo;

import com.xz.model.po.CouponSupplierInfoPo;
import java.io.Serializable;

public class CouponSupplierInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private CouponSupplierInfoPo couponSupplierInfoPo;

	public CouponSupplierInfoPo getCouponSupplierInfoPo() {
		return couponSupplierInfoPo;
	}

	public void setCouponSupplierInfoPo(CouponSupplierInfoPo couponSupplierInfoPo) {
		this.couponSupplierInfoPo = couponSupplierInfoPo;
	}
}
