/*
 * Writes and reads plan-order audit log entries through PlanAuditLogPoMapper: an insert from a
 * caller-built map and a lookup by plan info id, both forwarded unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PlanAuditLogPo;
import com.xz.rpc.mapper.comdb.PlanAuditLogPoMapper;
import com.xz.rpc.service.PlanAuditLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 计划单审核日志信息表
 */
@Service("planAuditLogService")
public class PlanAuditLogServiceImpl implements PlanAuditLogService {
    @Resource
    private PlanAuditLogPoMapper planAuditLogPoMapper;
    @Override
    public void addPlanAuditMation(Map<String, Object> params) {
        planAuditLogPoMapper.addPlanAuditMation(params);
    }

    /**
     * Returns one entry rather than a list, and choosing it when a plan has several log rows is
     * left to the mapper.
     */
    @Override
    public PlanAuditLogPo findPlanLogMationByPlanInfoId(Integer planInfoId) {
        return planAuditLogPoMapper.findPlanLogMationByPlanInfoId(planInfoId);
    }

}
