/*
 * Declares storage of frozen bidding deposits: adding and counting frozen records, finding them by
 * offer and detail ids or by an id list, and unfreezing one record or, in bulk, those that did not
 * win.
 */
package com.xz.rpc.service;

import com.xz.model.po.BiddingFrozenInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Every lookup and unfreeze takes a Map<String, Object>, except findBiddingFrozenMationByIds,
 * which takes a plain id list.
 */
public interface BiddingFrozenInfoService {
    /**
     * 根据竞价详情主证id和报价详情id查询用的冻结保证金Id
     * @return 冻结保证金Id
     */
    List<BiddingFrozenInfoPo> getFindCautionMoneyByOfferRootAndInfo(Map<String, Object> params);

    /**
     * 添加竞价冻结信息
     */
    void addBiddingFrozenInfoMation(BiddingFrozenInfoPo biddingFrozenInfoPo);

    /**
     * 查询竞价冻结信息数量
     */
    Integer getBiddingCoverFrozenListCount(Map<String, Object> params);

    /**
     * 解冻单个没有竞价成功的保证金
     */
    void updateBiddingFrozenMationByOfferRootAndInfoId(Map<String, Object> params);

    /**
     * 批量解冻没有竞价单成功的保证金
     */
    void coverFrozenFailureToWinBidAccount(Map<String, Object> params);

    /**
     * 根据竞价详情和报价详情id查询用的冻结保证金信息
     */
    List<BiddingFrozenInfoPo> findbiddingCoverFrozenIdByBiddingDetailIdAndOfferInfoId(Map<String, Object> params);

    /**
     * 根据id集合查询对应的冻结资金信息
     */
    List<BiddingFrozenInfoPo> findBiddingFrozenMationByIds(List<Integer> integerList);
}
