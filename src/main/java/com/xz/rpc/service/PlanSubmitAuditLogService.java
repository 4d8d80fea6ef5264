package com.xz.rpc.service;

import java.util.Map;

/**
 * <p>
 * 计划提交审核记录表 服务类
 * </p>
 *
 */
public interface PlanSubmitAuditLogService {

    /**
     * The submit log is built from map entries whose key names the compiler does not check.
     */
    void addPlanSubmitAuditLogMation(Map<String, Object> map);
}
