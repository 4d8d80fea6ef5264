/*
 * Reads and updates waybill frozen-deposit records by delegating to the injected
 * WaybillFrozenInfoPoMapper. Most methods pass their map or entity on unchanged.
 * findWayFrozenMationByIds instead builds its own parameter map around the id list. The service
 * keeps no state beyond the mapper reference.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.mapper.comdb.WaybillFrozenInfoPoMapper;
import com.xz.rpc.service.WaybillFrozenInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 运单货主冻结的保证金表(WaybillFrozenInfo)表服务实现类
 */
@Service("waybillFrozenInfoService")
public class WaybillFrozenInfoServiceImpl  implements WaybillFrozenInfoService {
    /**
     * Injected by the container; every query and update in this class goes through it.
     */
    @Resource
    private WaybillFrozenInfoPoMapper waybillFrozenInfoPoMapper;

	@Override
	public List<WaybillFrozenInfoPo> findCautionMoneyByUserRoleAndRootAndInfo(Map<String, Object> paramsMap) {
		return this.waybillFrozenInfoPoMapper.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
	}

	@Override
	public void addWayFrozenMation(WaybillFrozenInfoPo waybillFrozenInfoPo) {
		this.waybillFrozenInfoPoMapper.addWayFrozenMation(waybillFrozenInfoPo);
	}

	@Override
	public void updateWayFrozenMation(Map<String, Object> params) {
		this.waybillFrozenInfoPoMapper.updateWayFrozenMation(params);
	}

	@Override
	public void updateWayCoverFrozenMation(Map<String, Object> params) {
		this.waybillFrozenInfoPoMapper.updateWayCoverFrozenMation(params);
	}

	@Override
	public List<WaybillFrozenInfoPo> findWayNoBiddingOrgMation(Map<String, Object> params) {
		return this.waybillFrozenInfoPoMapper.findWayNoBiddingOrgMation(params);
	}

	@Override
	public Integer getWayCoverFrozenListCount(Map<String, Object> params) {
		return this.waybillFrozenInfoPoMapper.getWayCoverFrozenListCount(params);
	}

	@Override
	public void updateShipperAndUserInfoId(Map<String, Object> params) {
		this.waybillFrozenInfoPoMapper.updateShipperAndUserInfoId(params);
	}

	@Override
	public List<WaybillFrozenInfoPo> findWayFrozenMationByIds(List<Integer> idList) {
		// A fresh map is built on each call, so nothing carries over between lookups.
		Map<String, Object> params = new HashMap<String, Object>();
		// The ids reach the mapper only under the key "list", so renaming this key changes what
		// the mapper's query receives.
		params.put("list", idList);
		return this.waybillFrozenInfoPoMapper.findWayFrozenMationByIds(params);
	}
}
