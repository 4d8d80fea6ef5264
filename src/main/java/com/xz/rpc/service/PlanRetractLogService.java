package com.xz.rpc.service;

import java.util.Map;

/**
 * <p>
 * 收回记录表 服务类
 * </p>
 *
 */
public interface PlanRetractLogService {

    /**
     * Log fields travel as map entries; a misspelled key is not caught by the compiler.
     */
    void addPlanRetractLogMation(Map<String, Object> map);
}
