/*
 * Declares how plan audit log entries are written from a parameter Map and read back as a single
 * PlanAuditLogPo for a given plan info id.
 */
package com.xz.rpc.service;

import com.xz.model.po.PlanAuditLogPo;

import java.util.Map;

/**
 * <p>
 * 计划审核记录表 服务类
 * </p>
 *
 */
public interface PlanAuditLogService {

    void addPlanAuditMation(Map<String, Object> map);

    PlanAuditLogPo findPlanLogMationByPlanInfoId(Integer planInfoId);
}
