/*
 * Exposes plan audit logs to callers of PlanAuditLogFacade by forwarding each call, arguments
 * unchanged, to PlanAuditLogService and returning its result.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PlanAuditLogFacade;
import com.xz.model.po.PlanAuditLogPo;
import com.xz.rpc.service.PlanAuditLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* @Description: 计划单审核日志
*/
@Service("planAuditLogFacade")
public class PlanAuditLogFacadeImpl implements PlanAuditLogFacade {

    @Resource
    private PlanAuditLogService planAuditLogService;

    /**
    * @Description: 新增计划单审核日志
    * @param : paramMap
    * @return: void
    */
    @Override
    public void addPlanAuditMation(Map<String, Object> paramMap){
        planAuditLogService.addPlanAuditMation(paramMap);
    }

    /**
     * 查询审核日志信息
     * @param planInfoId
     * @return
     */
    public PlanAuditLogPo findPlanLogMationByPlanInfoId(Integer planInfoId){
        // Adds no check of its own: the plan id and whatever record the service finds pass
        // straight through.
        return planAuditLogService.findPlanLogMationByPlanInfoId(planInfoId);
    }
}
