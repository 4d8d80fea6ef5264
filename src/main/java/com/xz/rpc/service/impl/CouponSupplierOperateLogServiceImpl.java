/*
 * Records an operation on a coupon supplier by handing the log object to the injected mapper,
 * which performs the insert. Nothing is returned, so callers get no generated id or row count
 * back.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponSupplierOperateLogPo;
import com.xz.rpc.mapper.comdb.CouponSupplierOperateLogMapper;
import com.xz.rpc.service.CouponSupplierOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponSupplierOperateLogService")
public class CouponSupplierOperateLogServiceImpl implements
		CouponSupplierOperateLogService {
	
	@Resource
	CouponSupplierOperateLogMapper couponSupplierOperateLogMapper;

	@Override
	public void addCouponSupplierOperateLog(
			CouponSupplierOperateLogPo couponSupplierOperateLogPo) {
		couponSupplierOperateLogMapper.addCouponSupplierOperateLog(couponSupplierOperateLogPo);
	}

}
