/*
 * Declares persistence for bidding headers: delete, fetch and update by id, two paged searches
 * that each pair with a count, lookups by org root, id list or detail id, and helpers for the
 * String bidding code. findMaxBiddingCode returns that code type and isBiddingCodeExisted takes
 * it.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.BiddingInfoPo;

import java.util.List;
import java.util.Map;

public interface BiddingInfoPoMapper {

    void deleteBiddingInfoById(Map<String, Integer> paraMap);

    void addBiddingInfo(BiddingInfoPo biddingInfoPo);

    BiddingInfoPo getBiddingInfoById(Map<String, Integer> paraMap);

    void updateBiddingInfo(BiddingInfoPo biddingInfoPo);

    void updateBiddingInfoById(Map<String, Object> paraMap);

    List<BiddingInfoPo> findBiddingInfoForPage(Map<String, Object> paraMap);

    Integer countBiddingInfoForPage(Map<String, Object> paraMap);

    List<BiddingInfoPo> findBiddingInfoByOrgRootId(Map<String, Object> paraMap);

    Integer getMyOfferMationCountByPartner(Map<String, Object> paraMap);

    /**
     * Takes a bare detail id instead of a map and returns a single header.
     */
    BiddingInfoPo findbiddingInfoMationBybiddingDetailId(Integer biddingDetailId);

    Integer isBiddingCodeExisted(String biddingCode);

    List<BiddingInfoPo> findBiddingInfoByIds(Map<String, Object> paraMap);

    /**
     * Pairs with countBiddingResultInfoForPage, not with countBiddingInfoForPage.
     */
    List<BiddingInfoPo> findBiddingResultInfoForPage(Map<String, Object> paraMap);

    Integer countBiddingResultInfoForPage(Map<String, Object> paraMap);

    String findMaxBiddingCode();
}
