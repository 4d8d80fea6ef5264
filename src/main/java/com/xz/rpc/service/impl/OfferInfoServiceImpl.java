/*
 * Backs the offerInfoService bean by passing offer inserts, lookups, updates and counts to
 * OfferInfoMapper unchanged. Unlike the boolean existence checks in the line and material category
 * services, isExistSameOfferInfoByWaybillInfoId returns the raw Integer, so the caller applies its
 * own zero or null test. The existence check takes a Map<String, Integer>, while the other
 * map-based methods take Map<String, Object>.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.OfferInfoPo;
import com.xz.rpc.mapper.comdb.OfferInfoMapper;
import com.xz.rpc.service.OfferInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("offerInfoService")
public class OfferInfoServiceImpl implements OfferInfoService {
	
	@Resource
	private OfferInfoMapper offerInfoMapper;

	@Override
	public void addOfferInfo(OfferInfoPo offerInfoPo) {
		
		offerInfoMapper.addOfferInfo(offerInfoPo);
	}

	/**
	 * The count comes back as is, so null and 0 both reach the caller.
	 */
	@Override
	public Integer isExistSameOfferInfoByWaybillInfoId(Map<String, Integer> params) {
		
		return offerInfoMapper.isExistSameOfferInfoByWaybillInfoId(params);
	}

	@Override
	public OfferInfoPo findOfferInfoByWaybillInfoId(Map<String, Object> params) {
		
		return offerInfoMapper.findOfferInfoByWaybillInfoId(params);
	}

	@Override
	public void updateOfferInfoById(OfferInfoPo offerInfoPo) {
		
		offerInfoMapper.updateOfferInfoById(offerInfoPo);
	}

	@Override
	public Integer getOfferInfoByWaybillInfoId(Integer waybillInfoId) {
		
		return offerInfoMapper.getOfferInfoByWaybillInfoId(waybillInfoId);
	}

	@Override
	public List<OfferInfoPo> findPlatformBiddingMation(Map<String, Object> pBParams) {
		
		return offerInfoMapper.findPlatformBiddingMation(pBParams);
	}

	@Override
	public void updateOfferInfoStatusById(Map<String, Object> offerInfoParams) {
		
		offerInfoMapper.updateOfferInfoStatusById(offerInfoParams);
	}

	@Override
	public OfferInfoPo findOfferInfoByIdAndOrgRootIdAndWayId(
			Map<String, Object> wayAndOfferParams) {
		
		return offerInfoMapper.findOfferInfoByIdAndOrgRootIdAndWayId(wayAndOfferParams);
	}

	/**
	 * dGIds is one Integer passed straight through as the only filter.
	 */
	@Override
	public Integer getPlatformBiddingCount(Integer dGIds) {
		
		return offerInfoMapper.getPlatformBiddingCount(dGIds);
	}

}
