/*
 * Declares three inserts of dispatch log entries: one from a loose parameter map, one from a typed
 * object, and a batch over a list that returns an int.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DistributeWaybillLogPo;

import java.util.List;
import java.util.Map;

public interface DistributeWaybillLogMapper {


    /**
     * Unlike insertInfo, this takes an untyped map, so column values come from map entries.
     */
    void addDistributeScatteredGoodsLog(Map<String, Object> params);

    /**
     * 增加派发零担日志
     * @param distributeLog
     */
    void insertInfo(DistributeWaybillLogPo distributeLog);

    /**
     * 批量增加派单日志
     * @param distributeWaybillLogs
     */
    int batchInsert(List<DistributeWaybillLogPo> distributeWaybillLogs);
}
