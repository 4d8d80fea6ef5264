/*
 * Declares reads and writes on bidding frozen-money records, selected by offer root and info ids
 * or by bidding detail id. Every method except the insert takes a Map<String, Object>, so filters
 * and new values arrive as map entries.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.BiddingFrozenInfoPo;

import java.util.List;
import java.util.Map;

public interface BiddingFrozenInfoPoMapper {

    List<BiddingFrozenInfoPo> getFindCautionMoneyByOfferRootAndInfo(Map<String, Object> paraMap);

    void addBiddingFrozenInfoMation(BiddingFrozenInfoPo biddingFrozenInfoPo);

    Integer getBiddingCoverFrozenListCount(Map<String, Object> paraMap);

    void updateBiddingFrozenMationByOfferRootAndInfoId(Map<String, Object> paraMap);

    void coverFrozenFailureToWinBidAccount(Map<String, Object> paraMap);

    List<BiddingFrozenInfoPo> findbiddingCoverFrozenIdByBiddingDetailIdAndOfferInfoId(Map<String, Object> paraMap);

    List<BiddingFrozenInfoPo> findBiddingFrozenMationByIds(Map<String, Object> paraMap);

}
