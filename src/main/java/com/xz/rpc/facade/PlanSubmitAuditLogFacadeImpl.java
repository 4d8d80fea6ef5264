/*
 * Exposes plan submit audit logging as the planSubmitAuditLogFacade bean, passing the parameter
 * map unchanged to the injected service that does the work.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PlanSubmitAuditLogFacade;
import com.xz.rpc.service.PlanSubmitAuditLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("planSubmitAuditLogFacade")
public class PlanSubmitAuditLogFacadeImpl implements PlanSubmitAuditLogFacade {

    @Resource
    private PlanSubmitAuditLogService planSubmitAuditLogService;

    @Override
    public void addPlanSubmitAuditLogMation(Map<String, Object> params) {
        planSubmitAuditLogService.addPlanSubmitAuditLogMation(params);
    }
}
