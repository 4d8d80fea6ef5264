/*
 * Declares driver waybill maintenance operations: a plain insert, a lookup by waybillInfoId, two
 * model-based writes returning JSONObject, and a delete driven by a params map.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.vo.DriverWaybillMaintainPoModel;
import java.util.Map;
import com.xz.model.po.DriverWaybillMaintainPo;

public interface DriverWaybillMaintainPoFacade {

	void addDriverWaybillMaintainInfo( DriverWaybillMaintainPo driverWaybillMaintainPo);

	DriverWaybillMaintainPo getDriverWaybillMaintainInfoById(Integer waybillInfoId);

	/**
	 * Both JSONObject writes take the acting userInfoId before the model, unlike the plain insert,
	 * which takes only the po.
	 */
	JSONObject addOrUpdateDriverWaybillMaintainInfo(Integer userInfoId, DriverWaybillMaintainPoModel driverWaybillMaintainPoModel);

	JSONObject uploadOnpassageImgInfo(Integer userInfoId, DriverWaybillMaintainPoModel driverWaybillMaintainPoModel);

	void deleteDriverWaybillMaintain(Map<String, Object> params);
}
