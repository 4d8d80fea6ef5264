package com.xz.rpc.service;

import java.util.Map;

/**
 * <p>
 * 配载记录表 服务类
 * </p>
 *
 */
public interface PlanDistributeLogService {

    /**
     * Fields arrive as untyped map entries, so key names are not checked at compile time.
     */
    void addDistributePlanInfoMation(Map<String, Object> map);
}
