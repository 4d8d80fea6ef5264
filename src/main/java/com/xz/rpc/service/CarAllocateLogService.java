package com.xz.rpc.service;

import com.xz.model.po.CarAllocateLogPo;

/**
 * 车辆配置日志Service
 */
public interface CarAllocateLogService {
    /**
     * @param carAllocateLog 车辆配置日志
     * @method 增加车辆配置日志
     */
    public void addCarAllocateLog (CarAllocateLogPo carAllocateLog);

}
