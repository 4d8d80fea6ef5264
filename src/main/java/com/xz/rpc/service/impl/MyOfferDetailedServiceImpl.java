/*
 * Acts as the bean myOfferDetailedServiceImpl, forwarding offer-detail inserts, lookups, counts
 * and bid-status updates to MyOfferDetailedPoMapper and returning results unchanged. Lookups by
 * bidding detail come as a single-record find and a count that take the same map, and the bid
 * listings pair a list call with a count call over one params map. The three map-based update
 * methods differ only in the mapper statement they reach.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.MyOfferDetailedPo;
import com.xz.rpc.mapper.comdb.MyOfferDetailedPoMapper;
import com.xz.rpc.service.MyOfferDetailedService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("myOfferDetailedServiceImpl")
public class MyOfferDetailedServiceImpl implements MyOfferDetailedService {
	
	@Resource
	private MyOfferDetailedPoMapper myOfferDetailedPoMapper;

	@Override
	public void insertMyOfferDetailMation(MyOfferDetailedPo myofferDetailPo) {
		
		myOfferDetailedPoMapper.insertMyOfferDetailMation(myofferDetailPo);
		
	}

	/**
	 * Returns a single object, not a list, for the map's criteria; the count method below can be
	 * called with the same map to see how many rows match.
	 */
	@Override
	public MyOfferDetailedPo findMyOfferDetailMationByBiddingDetailId(
			Map<String, Object> myOfferDetailMap) {
		
		return myOfferDetailedPoMapper.findMyOfferDetailMationByBiddingDetailId(myOfferDetailMap);
	}

	@Override
	public void updateMyOfferDetailMationById(
			MyOfferDetailedPo myofferDetailPo) {
		
		myOfferDetailedPoMapper.updateMyOfferDetailMationById(myofferDetailPo);
		
	}

	/**
	 * Hands back the mapper's Integer unchanged, so null is not turned into zero, unlike the
	 * boolean checks in the line and material category services.
	 */
	@Override
	public Integer findMyOfferDetailMationCountByBiddingDetailId(
			Map<String, Object> myOfferDetailMap) {
		
		return myOfferDetailedPoMapper.findMyOfferDetailMationCountByBiddingDetailId(myOfferDetailMap);
	}

	@Override
	public List<MyOfferDetailedPo> findOfferInfoByBiddingDetailInfoId(Map<String, Object> params) {
		
		return myOfferDetailedPoMapper.findOfferInfoByBiddingDetailInfoId(params);
	}

	@Override
	public Integer countOfferInfoByBiddingDetailInfoId(Map<String, Object> params) {
		
		return myOfferDetailedPoMapper.countOfferInfoByBiddingDetailInfoId(params);
	}

	@Override
	public List<MyOfferDetailedPo> findMyBidMationByLoginUser(
			Map<String, Object> params) {
		
		return myOfferDetailedPoMapper.findMyBidMationByLoginUser(params);
	}

	/**
	 * Forms the total for findMyBidMationByLoginUser and should get the same params map so paging
	 * lines up.
	 */
	@Override
	public Integer getMyBidInfoMationAllCount(Map<String, Object> params) {
		
		return myOfferDetailedPoMapper.getMyBidInfoMationAllCount(params);
	}

	@Override
	public MyOfferDetailedPo findMyOfferDetailMationById(Integer id) {
		
		return myOfferDetailedPoMapper.findMyOfferDetailMationById(id);
	}

	/**
	 * Updates bid status from a params map; the keys the map must hold are set by the mapper
	 * statement.
	 */
	@Override
	public void updateMyofferDetailIsBidStatusById(Map<String, Object> params) {
		
		myOfferDetailedPoMapper.updateMyofferDetailIsBidStatusById(params);
	}

	/**
	 * Same kind of map-driven status update as above, through a separate mapper statement.
	 */
	@Override
	public void updateIsBidByBidderInfoId(Map<String, Object> params) {
		
		myOfferDetailedPoMapper.updateIsBidByBidderInfoId(params);
	}

	@Override
	public void updateMyOfferIsBid(Map<String, Object> map) {
		myOfferDetailedPoMapper.updateMyOfferIsBid(map);
	}

}
