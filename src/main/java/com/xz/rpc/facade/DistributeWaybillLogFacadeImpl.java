/*
 * Records a scheduling log entry for scattered goods by handing the caller's parameter map
 * straight to DistributeWaybillLogService.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.rpc.service.DistributeWaybillLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 运单订单调度操作日志表接口实现类
 **/
@Service("distributeWaybillLogFacade")
public class DistributeWaybillLogFacadeImpl implements DistributeWaybillLogFacade {
    @Resource
    private DistributeWaybillLogService distributeWaybillLogService;

    /**
     * Nothing is returned or checked here; the map's keys and any exception are left to the
     * service.
     */
    @Override
    public void addDistributeScatteredGoodsLog(Map<String, Object> params) {
        distributeWaybillLogService.addDistributeScatteredGoodsLog(params);
    }
}
