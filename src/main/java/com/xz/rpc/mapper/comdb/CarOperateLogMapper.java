/*
 * Inserts one car operation log entity and offers no reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarOperateLogPo;

public interface CarOperateLogMapper {
    void addCarOperateLog(CarOperateLogPo carOperateLog);
}
