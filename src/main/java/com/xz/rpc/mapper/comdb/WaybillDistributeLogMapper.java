/*
 * Declares two MyBatis inserts for waybill distribution log rows, one built from a map and one
 * from a WaybillDistributeLogPo.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.WaybillDistributeLogPo;

import java.util.Map;

public interface WaybillDistributeLogMapper{
    void addWaybillDistributeLogMation(Map<String, Object> map);

    void insertInfo(WaybillDistributeLogPo waybillDistributeLogPo);
}
