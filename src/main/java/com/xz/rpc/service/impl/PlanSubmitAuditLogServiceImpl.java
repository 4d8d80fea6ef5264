/*
 * Adds plan submit-for-audit log entries by handing the caller's map directly to
 * PlanSubmitAuditLogPoMapper, with no checks or defaults applied in between.
 */
package com.xz.rpc.service.impl;

import com.xz.rpc.mapper.comdb.PlanSubmitAuditLogPoMapper;
import com.xz.rpc.service.PlanSubmitAuditLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 计划单提交审核日志信息表
 */
@Service("planSubmitAuditLogService")
public class PlanSubmitAuditLogServiceImpl implements PlanSubmitAuditLogService {
    @Resource
    private PlanSubmitAuditLogPoMapper planSubmitAuditLogPoMapper;
    @Override
    public void addPlanSubmitAuditLogMation(Map<String, Object> params1) {
        // The parameter named params1 is the whole insert payload and is forwarded as is, so
        // missing keys are never filled at this layer.
        planSubmitAuditLogPoMapper.addPlanSubmitAuditLogMation(params1);
    }
}
