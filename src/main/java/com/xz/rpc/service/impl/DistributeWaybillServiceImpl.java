/*
 * Looks up a distribution waybill for the given driver id by delegating to the injected mapper and
 * returns its result unchanged. The service keeps no state besides the mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DistributeWaybillPo;
import com.xz.rpc.mapper.comdb.DistributeWaybillMapper;
import com.xz.rpc.service.DistributeWaybillService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("distributeWaybillService")
public class DistributeWaybillServiceImpl implements DistributeWaybillService{

	@Resource
	private DistributeWaybillMapper distributeWaybillMapper;
	
	@Override
	public DistributeWaybillPo findDistributeWaybillByDriverId(Integer id) {
		return distributeWaybillMapper.findDistributeWaybillByDriverId(id);
	}
}
