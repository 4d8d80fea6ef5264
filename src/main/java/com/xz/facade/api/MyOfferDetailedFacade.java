/*
 * Declares offer detail operations: a single read and a count by bidding detail id, offer lists
 * and counts, the logged-in user's bids with a count, a lookup by id, a bid status update
 * returning JSONObject, and the bidding detail behind an offer.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.MyOfferDetailedPo;
import java.util.List;
import java.util.Map;

public interface MyOfferDetailedFacade {

	/**
	 * Returns one MyOfferDetailedPo, while the count method that takes the same map reports how
	 * many rows there are.
	 */
	MyOfferDetailedPo findMyOfferDetailMationByBiddingDetailId( Map<String, Object> myOfferDetailMap);

	Integer findMyOfferDetailMationCountByBiddingDetailId( Map<String, Object> myOfferDetailMap);

	List<MyOfferDetailedPo> findOfferInfoByBiddingDetailInfoId( Map<String, Object> params);

	Integer countOfferInfoByBiddingDetailInfoId(Map<String, Object> params);

	List<MyOfferDetailedPo> findMyBidMationByLoginUser( Map<String, Object> params);

	Integer getMyBidInfoMationAllCount(Map<String, Object> params);

	MyOfferDetailedPo findMyOfferDetailMationById(Integer id);

	JSONObject updateMyOfferDetailIsBidStatusById(Integer id, Integer status, Integer userId);

	BiddingDetailInfoPo findBiddingDetailMationByMyOfferDetailId( Integer myBidId);
}
