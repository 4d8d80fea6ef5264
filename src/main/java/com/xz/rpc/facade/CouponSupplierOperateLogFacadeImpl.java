/*
 * Spring bean registered as couponSupplierOperateLogFacade; it holds an injected operation-log
 * service and defines no methods of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CouponSupplierOperateLogFacade;
import com.xz.rpc.service.CouponSupplierOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponSupplierOperateLogFacade")
public class CouponSupplierOperateLogFacadeImpl implements CouponSupplierOperateLogFacade {

    @Resource
    private CouponSupplierOperateLogService couponSupplierOperateLogService;

}
