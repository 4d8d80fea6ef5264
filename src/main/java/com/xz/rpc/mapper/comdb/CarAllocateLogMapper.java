/*
 * Inserts one car allocation log entity and offers no reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarAllocateLogPo;

public interface CarAllocateLogMapper {
    void addCarAllocateLog(CarAllocateLogPo carAllocateLog);
}
