/*
 * Declares offer operations: an existence check and lookups by waybill id, platform bidding lists
 * and counts, and a lookup by a String offer id.
 */
package com.xz.facade.api;

import com.xz.model.po.OfferInfoPo;
import java.util.List;
import java.util.Map;

public interface OfferInfoFacade {

	boolean isExistSameOfferInfoByWaybillInfoId(Map<String, Integer> params);

	OfferInfoPo findOfferInfoByWaybillInfoId(Map<String, Object> params);

	Integer getOfferInfoByWaybillInfoId(Integer waybillInfoId);

	List<OfferInfoPo> findPlatformBiddingMation(Map<String, Object> pBParams);

	/**
	 * Takes a single Integer, named dGIds.
	 */
	Integer getPlatformBiddingCount(Integer dGIds);

	/**
	 * offerId is a String here, unlike the Integer ids elsewhere.
	 */
	OfferInfoPo findOfferMationById(String offerId);
}
