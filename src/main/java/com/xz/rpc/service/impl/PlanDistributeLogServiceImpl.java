/*
 * Records plan distribution log entries by handing the caller's parameter map directly to
 * PlanDistributeLogPoMapper, with no validation or defaults applied here.
 */
package com.xz.rpc.service.impl;

import com.xz.rpc.mapper.comdb.PlanDistributeLogPoMapper;
import com.xz.rpc.service.PlanDistributeLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("planDistributeLogService")
public class PlanDistributeLogServiceImpl implements PlanDistributeLogService {

    @Resource
    private PlanDistributeLogPoMapper planDistributeLogPoMapper;

    @Override
    public void addDistributePlanInfoMation(Map<String, Object> params) {
        // The keys in params must match what the mapper's insert reads, since nothing here renames
        // or fills them.
        planDistributeLogPoMapper.addDistributePlanInfoMation(params);
    }
}
