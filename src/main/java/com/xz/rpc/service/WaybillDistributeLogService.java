/*
 * Records waybill dispatch log entries, either from a parameter map or from a log object.
 */
package com.xz.rpc.service;

import com.xz.model.po.WaybillDistributeLogPo;

import java.util.Map;

/**
 * 运单派车日志服务接口
 *
 */
public interface WaybillDistributeLogService {

	void addWaybillDistributeLogMation(Map<String, Object> params);

	Integer insertInfo(WaybillDistributeLogPo waybillDistributeLogPo);



}
