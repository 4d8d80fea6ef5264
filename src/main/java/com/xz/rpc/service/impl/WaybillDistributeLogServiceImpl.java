/*
 * Stores waybill dispatch log entries through the injected mapper. One method inserts from a
 * parameter map; the other inserts a WaybillDistributeLogPo and returns its id.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.WaybillDistributeLogPo;
import com.xz.rpc.mapper.comdb.WaybillDistributeLogMapper;
import com.xz.rpc.service.WaybillDistributeLogService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 运单调度日志表(WaybillDistributeLog)表服务实现类
 */
@Service("waybillDistributeLogService")
public class WaybillDistributeLogServiceImpl implements WaybillDistributeLogService  {
    @Resource
    private WaybillDistributeLogMapper waybillDistributeLogMapper;

	@Override
	public void addWaybillDistributeLogMation(Map<String, Object> insertParams) {
		this.waybillDistributeLogMapper.addWaybillDistributeLogMation(insertParams);
	}

	@Override
	public Integer insertInfo(WaybillDistributeLogPo info) {
		this.waybillDistributeLogMapper.insertInfo(info);
		// The id is read from the object after the insert, so the caller gets whatever key the
		// mapper has written back into info.
		return info.getId();
	}
}
