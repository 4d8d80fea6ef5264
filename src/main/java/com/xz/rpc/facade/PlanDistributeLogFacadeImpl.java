/*
 * Records plan distribution log entries by handing the caller's parameter map unchanged to
 * PlanDistributeLogService; the class keeps no state beyond that injected service.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PlanDistributeLogFacade;
import com.xz.rpc.service.PlanDistributeLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* @Description: 计划单分配日志
*/
@Service("planDistributeLogFacade")
public class PlanDistributeLogFacadeImpl implements PlanDistributeLogFacade {

        @Resource
        private PlanDistributeLogService planDistributeLogService;
    /**
     * @Description:  新增分配计划单日志信息
     * @param : paramMap
     * @return: void
     */
    @Override
    public void addDistributePlanInfoMation(Map<String,Object> paramMap){
        // Returns nothing, so a failure in the service reaches the caller as an exception.
        planDistributeLogService.addDistributePlanInfoMation(paramMap);
    }
}
