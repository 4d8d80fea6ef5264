/*
 * Forwards driver waybill maintenance records to DriverWaybillMaintainPoMapper, with each method
 * making exactly one mapper call using the caller's arguments. Writes take a
 * DriverWaybillMaintainPo or a params map, and reads return a single record or a list for several
 * root waybill ids. The class adds no validation or transformation of its own.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.rpc.mapper.comdb.DriverWaybillMaintainPoMapper;
import com.xz.rpc.service.DriverWaybillMaintainService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("driverWaybillMaintainService")
public class DriverWaybillMaintainServiceImpl implements DriverWaybillMaintainService {

    @Resource
    private DriverWaybillMaintainPoMapper driverWaybillMaintainPoMapper;

    @Override
    public void addDriverWaybillMaintainInfo(DriverWaybillMaintainPo driverWaybillMaintainPo) {
        driverWaybillMaintainPoMapper.addDriverWaybillMaintainInfo(driverWaybillMaintainPo);
    }

    @Override
    public void updateDriverWaybillMaintainInfoById(DriverWaybillMaintainPo driverWaybillMaintainPo) {
        driverWaybillMaintainPoMapper.updateDriverWaybillMaintainInfoById(driverWaybillMaintainPo);
    }

    @Override
    public DriverWaybillMaintainPo getDriverWaybillMaintainInfoById(Integer waybillInfoId) {
        return driverWaybillMaintainPoMapper.getDriverWaybillMaintainInfoById(waybillInfoId);
    }

    @Override
    public DriverWaybillMaintainPo selectDateBySettlement(Integer rootWaybillInfoId, Integer waybillInfoId) {
        return driverWaybillMaintainPoMapper.selectDateBySettlement(rootWaybillInfoId, waybillInfoId);

    }

    @Override
    public void deleteDriverWaybillMaintain(Map<String, Object> params) {
        driverWaybillMaintainPoMapper.deleteDriverWaybillMaintain(params);
    }

    @Override
    public List<DriverWaybillMaintainPo> getDriverWaybillMaintain(List<Integer> rootWaybillIdList) {
        return driverWaybillMaintainPoMapper.getDriverWaybillMaintain(rootWaybillIdList);
    }
}
