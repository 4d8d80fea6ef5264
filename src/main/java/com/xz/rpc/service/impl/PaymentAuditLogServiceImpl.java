/*
 * Records payment-order audit log entries by passing the caller's map to PaymentAuditLogPoMapper,
 * with no checks, defaults or changes in between.
 */
package com.xz.rpc.service.impl;

import com.xz.rpc.mapper.comdb.PaymentAuditLogPoMapper;
import com.xz.rpc.service.PaymentAuditLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 付款单审核日志信息表
 */
@Service("paymentAuditLogService")
public class PaymentAuditLogServiceImpl implements PaymentAuditLogService {
    @Resource
    private PaymentAuditLogPoMapper paymentAuditLogPoMapper;

    @Override
    public void addPayAuditLogMation(Map<String, Object> auditLog) {
        // Nothing renames or fills keys here, so the caller must supply every key the mapper's
        // insert reads.
        paymentAuditLogPoMapper.addPayAuditLogMation(auditLog);
    }
}
