/*
 * Looks up the distributed waybill for a driver id by passing it to DistributeWaybillService and
 * returning its record unchanged.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.DistributeWaybillFacade;
import com.xz.model.po.DistributeWaybillPo;
import com.xz.rpc.service.DistributeWaybillService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("distributeWaybillFacade")
public class DistributeWaybillFacadeImpl implements DistributeWaybillFacade {

	@Resource
	private DistributeWaybillService distributeWaybillService;

	/**
	 * Whatever the service returns for an unknown id is passed back as is.
	 */
	@Override
	public DistributeWaybillPo findDistributeWaybillByDriverId(Integer id) {
		return distributeWaybillService.findDistributeWaybillByDriverId(id);
	}

}
