/*
 * Declares one remote call that records a coupon supplier operation log entry.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponSupplierOperateLogPo;

public interface CouponSupplierOperateLogService {
	
	void addCouponSupplierOperateLog(CouponSupplierOperateLogPo couponSupplierOperateLog);

}
