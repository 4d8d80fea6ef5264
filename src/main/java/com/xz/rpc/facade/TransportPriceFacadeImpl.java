/*
 * Exposes transport price lookups over RPC, with each method delegating one-to-one to
 * TransportPriceService and passing its arguments unchanged. Three lookups resolve a price for a
 * waybill through different service queries: one uses the waybill alone, and two others also take
 * the uStrList string list. The remaining methods count or list by params, or resolve a price from
 * a settlement record.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.TransportPriceFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.TransportPriceService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("transportPriceFacade")
public class TransportPriceFacadeImpl implements TransportPriceFacade {

	@Resource
	private TransportPriceService transportPriceService;
	
	@Override
	public TransportPrice getProxyTransportPrice(WaybillInfoPo waybillInfoPo) {
		return transportPriceService.selectTPIngoForBill(waybillInfoPo);
	}

	@Override
	public TransportPrice getOutDriverTransportPrice(WaybillInfoPo waybillInfo, List<String> uStrList) {
		return transportPriceService.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
	}
	
	@Override
	public TransportPrice getLogisticsCompanySubTransportPrice(WaybillInfoPo waybillInfo,List<String> uStrList) {
		return transportPriceService.selectTPIngoForBillNotProxyForzbNoDriver(waybillInfo,uStrList);
	}

	/**
	 * getCountByParams and getListByParams take the same params map, passed through unchanged.
	 */
	@Override
	public Integer getCountByParams(Map<String, Object> params) {
		return transportPriceService.getCountByParams(params);
	}

	@Override
	public List<TransportPrice> getListByParams(Map<String, Object> params) {
		return transportPriceService.getListByParams(params);
	}

	@Override
	public TransportPrice getTransportPrice(SettlementInfo settlementInfo) {
		return transportPriceService.getTransportPrice(settlementInfo);
	}

}
