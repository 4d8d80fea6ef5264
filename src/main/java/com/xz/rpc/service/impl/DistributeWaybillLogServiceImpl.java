/*
 * Writes distribution waybill log rows through the injected mapper. A row can come from a plain
 * map or from a single object, whose id is then returned, or rows can be written as one batch
 * list.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.rpc.mapper.comdb.DistributeWaybillLogMapper;
import com.xz.rpc.service.DistributeWaybillLogService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("distributeWaybillLogService")
public class DistributeWaybillLogServiceImpl implements DistributeWaybillLogService {
	
	@Resource
	private DistributeWaybillLogMapper distributeWaybillLogMapper;

	@Override
	public void addDistributeScatteredGoodsLog(Map<String, Object> params) {
		distributeWaybillLogMapper.addDistributeScatteredGoodsLog(params);
	}

	@Override
	public Integer insertInfo(DistributeWaybillLogPo info) {
		distributeWaybillLogMapper.insertInfo(info);
		// The id is read from the object after the insert, so it is the generated key only if the
		// mapper sets it.
		return info.getId();
	}

	@Override
	public int batchInsert(List<DistributeWaybillLogPo> list) {
		return distributeWaybillLogMapper.batchInsert(list);
	}
	
}
