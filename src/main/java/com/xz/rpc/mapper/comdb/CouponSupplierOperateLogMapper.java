/*
 * Declares one insert for coupon supplier operation log records; nothing here reads them back.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponSupplierOperateLogPo;

public interface CouponSupplierOperateLogMapper {

    /**
     * 保存优惠券操作日志
     * @param coponSupplierOperateLog
     */
    void addCouponSupplierOperateLog(CouponSupplierOperateLogPo coponSupplierOperateLog);
}
