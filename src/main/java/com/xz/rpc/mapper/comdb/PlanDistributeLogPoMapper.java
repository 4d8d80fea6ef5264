/*
 * Saves one stowage log entry built from a parameter map.
 */
package com.xz.rpc.mapper.comdb;

import java.util.Map;

public interface PlanDistributeLogPoMapper {
    /**
     * 配载操作，保存配载日志
     * @param params
     */
    public void addDistributePlanInfoMation(Map<String, Object> params);

}
