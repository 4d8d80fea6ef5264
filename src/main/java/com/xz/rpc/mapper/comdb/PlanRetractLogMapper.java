package com.xz.rpc.mapper.comdb;

import java.util.Map;

/**
 * 退回计划保存退回信息
 */
public interface PlanRetractLogMapper {

    /**
     * 退回保存退回日志信息
     * @param params
     */
    public void addPlanRetractLogMation(Map<String, Object> params);

}
