/*
 * Declares data operations for bidding detail rows: delete, fetch and update of single rows by id,
 * bulk delete by bidding info id, a paged search with its count, lookups by id list or offer, and
 * confirm-flag updates. Operations that need only ids take Map<String, Integer>, while filters and
 * partial updates take Map<String, Object>. There are two update paths: one writes a whole entity,
 * the other writes fields from a map.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.BiddingDetailInfoPo;

import java.util.List;
import java.util.Map;

public interface BiddingDetailInfoPoMapper {

    void deleteBiddingDetailInfoById(Map<String, Integer> paraMap);

    void addBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo);

    BiddingDetailInfoPo getBiddingDetailInfoById(Map<String, Integer> paraMap);

    void updateBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo);

    void updateBiddingDetailInfoById(Map<String, Object> paraMap);

    void deleteBiddingDetailInfoByBiddingInfoId(Map<String, Integer> paraMap);

    /**
     * Pairs with countBiddingDetailInfoForPage, which accepts the same map type.
     */
    List<BiddingDetailInfoPo> findBiddingDetailInfoForPage(Map<String, Object> paraMap);

    Integer countBiddingDetailInfoForPage(Map<String, Object> paraMap);

    List<BiddingDetailInfoPo> findBiddingDetailInfoByBiddingIds(Map<String, Object> paramMap);

    Integer getBiddingDetailMationCountByBiddingInfoId(Map<String, Object> paraMap);

    List<BiddingDetailInfoPo> findBiddingDetailInfoByIds(Map<String, Object> paraMap);

    List<BiddingDetailInfoPo> getBiddingDetailInfosByIds(Map<String, Object> paraMap);

    BiddingDetailInfoPo getBiddingDetailInfoByOfferId(Map<String, Object> paraMap);

    void updateBiddingDetailOfferInfo(BiddingDetailInfoPo biddingDetailInfoPo);

    /**
     * Returns an Integer rather than a boolean, so the caller decides how to read the number.
     */
    Integer isAllConfirmBidder(Map<String, Object> paraMap);

    void updateBiddingDetailIsconfirmById(Map<String, Object> paraMap);

    /**
     * Takes a bare Integer instead of a map.
     */
    BiddingDetailInfoPo findBiddingDetailMationByMyOfferDetailId(Integer myOfferDetailId);

}
