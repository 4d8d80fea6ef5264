/*
 * Looks up transport prices for a waybill or a settlement, and lists or exports price records,
 * with each method forwarding to the injected mapper. Several waybill lookups come in variants
 * that add uStrList next to the waybill, and those variants hand both arguments over together.
 * Single-price lookups return one TransportPrice, while the map-driven and id-list calls return
 * lists.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.mapper.comdb.TransportPriceMapper;
import com.xz.rpc.service.TransportPriceService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TransportPriceServiceImpl implements TransportPriceService {
	@Resource
    private TransportPriceMapper transportPriceMapper;
    @Override
    public TransportPrice selectTPIngoForBill(WaybillInfoPo waybillInfo) {
        return transportPriceMapper.selectTPIngoForBill(waybillInfo);
    }

    /**
     * The waybill and uStrList travel together to the mapper; neither is changed or filtered here.
     */
    @Override
    public TransportPrice selectTPIngoForBillNotProxy(WaybillInfoPo waybillInfo,List<String> uStrList) {
        return transportPriceMapper.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
    }

    @Override
    public TransportPrice selectTPIngoForBillNotProxyForwlNoDriver(WaybillInfoPo waybillInfo, List<String> uStrList) {
        return transportPriceMapper.selectTPIngoForBillNotProxyForwlNoDriver(waybillInfo,uStrList);
    }

    @Override
    public TransportPrice selectTPIngoForBillNotProxyForzbNoDriver(WaybillInfoPo waybillInfo, List<String> uStrList) {
        return transportPriceMapper.selectTPIngoForBillNotProxyForzbNoDriver(waybillInfo,uStrList);
    }

    @Override
    public TransportPrice selectTPIngoForCustomerCost(WaybillInfoPo waybillInfo) {
        return transportPriceMapper.selectTPIngoForCustomerCost(waybillInfo);
    }

    @Override
    public List<TransportPrice> selectTransportPricePosByParams(Map<String, Object> map) {
        return transportPriceMapper.selectTransportPricePosByParams(map);
    }

	@Override
	public Integer getCountByParams(Map<String, Object> params) {
		return transportPriceMapper.getCountByParams(params);
	}

	@Override
	public List<TransportPrice> getListByParams(Map<String, Object> params) {
		return transportPriceMapper.getListByParams(params);
	}

	/**
	 * This overload takes a SettlementInfo and yields one price; the map overload further down
	 * yields a list from a differently named mapper method.
	 */
	@Override
	public TransportPrice getTransportPrice(SettlementInfo settlementInfo) {
		return transportPriceMapper.getTransportPrice(settlementInfo);
	}

	@Override
	public TransportPrice getInfoById(Integer id) {
		return transportPriceMapper.getInfoById(id);
	}

	@Override
	public List<TransportPrice> getTransportPriceByParams(Map<String, Object> params) {
		
		return transportPriceMapper.getTransportPriceByParams(params);
	}

	@Override
	public List<TransportPrice> selectTrafficForExport(List<Integer> idsList) {
		return transportPriceMapper.selectTrafficForExport(idsList);
	}

	/**
	 * Reaches the mapper's getTransportPriceu, not getTransportPrice, so the map is read by that
	 * method.
	 */
	@Override
	public List<TransportPrice> getTransportPrice(Map<String, Object> params) {
		return transportPriceMapper.getTransportPriceu(params);
	}

}
