/*
 * Stores plan retract log entries by passing the caller's map unchanged to PlanRetractLogMapper,
 * which is the only operation this service offers.
 */
package com.xz.rpc.service.impl;

import com.xz.rpc.mapper.comdb.PlanRetractLogMapper;
import com.xz.rpc.service.PlanRetractLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("planRetractLogService")
public class PlanRetractLogServiceImpl implements PlanRetractLogService {

    @Resource
    private PlanRetractLogMapper planRetractLogMapper;

    @Override
    public void addPlanRetractLogMation(Map<String, Object> params) {
        // No key is validated or filled here, so the caller is responsible for everything the
        // insert needs.
        planRetractLogMapper.addPlanRetractLogMation(params);
    }

}
