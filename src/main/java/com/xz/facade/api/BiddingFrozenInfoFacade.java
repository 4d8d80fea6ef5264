package com.xz.facade.api;

import com.xz.model.po.BiddingFrozenInfoPo;
import java.util.List;
import java.util.Map;

/**
 * Declares queries on frozen bidding records: a map-filtered list with a count taking the same
 * map, a lookup by a list of ids, and an export that turns a list of records into a result map.
 */
public interface BiddingFrozenInfoFacade {

	List<BiddingFrozenInfoPo> getFindCautionMoneyByOfferRootAndInfo(Map<String, Object> paramsMap);

	Integer getBiddingCoverFrozenListCount(Map<String, Object> paramsMap);

	List<BiddingFrozenInfoPo> findBiddingFrozenMationByIds(List<Integer> idList);

	Map<String, Object> biddingFreezeInformationExport(List<BiddingFrozenInfoPo> biddingFrozenInfos);
}
