package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PlanAuditLogPo;

import java.util.Map;

/**
 * 计划相关操作
 */
public interface    PlanAuditLogPoMapper {

    /**
     * 审核操作，新增审核日志信息
     * @param params
     */
    public void addPlanAuditMation(Map<String, Object> params);

    /**
     * 根据运力计划表id，查询本条运力计划信息
     * @param planInfoId
     * @return
     */
    public PlanAuditLogPo findPlanLogMationByPlanInfoId(Integer planInfoId);

}
