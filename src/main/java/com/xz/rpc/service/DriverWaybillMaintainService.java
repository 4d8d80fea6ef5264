/*
 * Declares driver waybill maintain records: insert, update and fetch by id, a lookup by settlement
 * and road sheet id, deletion by criteria map, and fetch by id list.
 */
package com.xz.rpc.service;

import com.xz.model.po.DriverWaybillMaintainPo;

import java.util.List;
import java.util.Map;

public interface DriverWaybillMaintainService {

	void addDriverWaybillMaintainInfo(DriverWaybillMaintainPo driverWaybillMaintainPo);
	
	void updateDriverWaybillMaintainInfoById(DriverWaybillMaintainPo driverWaybillMaintainPo);
	
	DriverWaybillMaintainPo getDriverWaybillMaintainInfoById(Integer id);
	
	/**
	 * Both a settlement id and a road sheet id are needed for this lookup.
	 */
	DriverWaybillMaintainPo selectDateBySettlement(Integer settlementId, Integer roadSheetId);

	void deleteDriverWaybillMaintain(Map<String, Object> map);
	
	List<DriverWaybillMaintainPo> getDriverWaybillMaintain(List<Integer> list);
	
}
