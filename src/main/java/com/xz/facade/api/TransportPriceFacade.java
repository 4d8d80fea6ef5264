/*
 * Declares lookups that resolve a TransportPrice from a WaybillInfoPo or a SettlementInfo, plus a
 * list and a count over one parameter map type.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;
import java.util.List;
import java.util.Map;

public interface TransportPriceFacade {

	TransportPrice getProxyTransportPrice(WaybillInfoPo waybillInfoPo);

	/**
	 * The out-driver and logistics-company variants also take a List<String>, which
	 * getProxyTransportPrice does not.
	 */
	TransportPrice getOutDriverTransportPrice(WaybillInfoPo waybillInfo, List<String> uStrList);

	TransportPrice getLogisticsCompanySubTransportPrice(WaybillInfoPo waybillInfo,List<String> uStrList);

	Integer getCountByParams(Map<String, Object> params);

	List<TransportPrice> getListByParams(Map<String, Object> params);

	TransportPrice getTransportPrice(SettlementInfo settlementInfo);
}
