/*
 * Saves, edits, logically deletes and reads driver waybill maintenance records by id, by id list,
 * or by settlement id plus bank account type.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DriverWaybillMaintainPo;

import java.util.List;
import java.util.Map;

public interface DriverWaybillMaintainPoMapper {
    /**
     * Inserts one typed record.
     */
    void addDriverWaybillMaintainInfo(DriverWaybillMaintainPo driverWaybillMaintainPo);

    /**
     * The record's own id selects the row to update.
     */
    void updateDriverWaybillMaintainInfoById(DriverWaybillMaintainPo driverWaybillMaintainPo);

    /**
     * Returns one record, or needs a null check when the id matches nothing.
     */
    DriverWaybillMaintainPo getDriverWaybillMaintainInfoById(Integer driverWaybillMaintainId);

    /**
     * Both positional Integer arguments are needed, so one settlement can be read separately for
     * each bank account type.
     */
    DriverWaybillMaintainPo selectDateBySettlement(Integer settlementId,Integer bankAccountType);
    /**
     * 逻辑删除
     * @param updateMap
     */
    void deleteDriverWaybillMaintain(Map<String, Object> updateMap);

    /**
     * Batch read; takes the id list directly.
     */
    List<DriverWaybillMaintainPo> getDriverWaybillMaintain(List<Integer> driverWaybillMaintainIdList);
}
