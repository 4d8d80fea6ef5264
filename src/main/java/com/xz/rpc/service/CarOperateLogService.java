package com.xz.rpc.service;

import com.xz.model.po.CarOperateLogPo;

/**
 * 车辆营运日志
 */
public interface CarOperateLogService {

    /**
     * @param carOperataLog 车辆营运日志
     * @method 增加车辆营运日志
     */
    public void addCarOperateLog (CarOperateLogPo carOperataLog);
}
