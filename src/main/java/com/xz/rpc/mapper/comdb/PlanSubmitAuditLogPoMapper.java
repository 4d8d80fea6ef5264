package com.xz.rpc.mapper.comdb;

import java.util.Map;

/**
 * Insert-only log written when a plan is submitted for audit.
 */
public interface PlanSubmitAuditLogPoMapper {
    /**
     * 操作 提交审核 新增提交审核日志
     * @param params
     */
    public void addPlanSubmitAuditLogMation(Map<String, Object> params);
}
