/*
 * Registers a Spring bean named planRetractLogFacade implementing PlanRetractLogFacade, with
 * PlanRetractLogService injected into its one field.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PlanRetractLogFacade;
import com.xz.rpc.service.PlanRetractLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* @Description: 计划单撤回日志
*/
@Service("planRetractLogFacade")
public class PlanRetractLogFacadeImpl implements PlanRetractLogFacade {

        @Resource
        private PlanRetractLogService planRetractLogService;

}
