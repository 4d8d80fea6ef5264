/*
 * Declares the operations on bidding detail records (BiddingDetailInfoPo). They cover creating,
 * reading, full and partial updates, and deleting by detail id or by parent bidding id. They also
 * cover a paged list with a separate count, and lookups by id lists, by offer id or by a user's
 * offer detail id. findBiddingDetailInfoForPage and countBiddingDetailInfoForPage take the same
 * Map<String, Object> type, so one filter map can serve both a page and its total.
 */
package com.xz.rpc.service;

import com.xz.model.po.BiddingDetailInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Lookups and deletes by a single id take Map<String, Integer>, partial updates and filtered
 * queries take Map<String, Object>, and full updates take a whole BiddingDetailInfoPo.
 * isAllConfirmBidder returns an Integer, not a boolean, so callers read the number themselves.
 */
public interface BiddingDetailInfoService {
    /**
     * 根据id来删除竞价明细信息
     * @param id  竞价明细id
     */
    void deleteBiddingDetailInfoById(Map<String,Integer> id);

    /**
     * 添加竞价明细信息
     * @param biddingDetailInfo  竞价明细完整信息
     */
    void addBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfo);

    /**
     * 根据竞价明细id查询明细信息
     * @param id  竞价明细id
     * @return  竞价表完整信息
     */
    BiddingDetailInfoPo getBiddingDetailInfoById(Map<String,Integer> id);

    /**
     * 根据竞价明细id修改明细信息
     * @param biddingDetailInfo  竞价表完整信息
     */
    void updateBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfo);

    /**
     * 根据竞价明细id修改部分信息
     * @param id 竞价明的信息
     */
    void updateBiddingDetailInfoById(Map<String,Object> id);

    /**
     * 根据竞价id删除所有同一竞价id的明细
     * @param id BiddingInfoId竞价表对应id
     */
    void deleteBiddingDetailInfoByBiddingInfoId(Map<String,Integer> id);

    /**
     * 分页查询发布人的竞价明细
     * @return List<BiddingDetailInfoPo>
     */
    List<BiddingDetailInfoPo> findBiddingDetailInfoForPage(Map<String, Object> params);

    /**
     * 查询count
     * @return Integer
     */
    Integer countBiddingDetailInfoForPage(Map<String, Object> params);

    /**
     * 根据id查询的竞价详情
     */
    List<BiddingDetailInfoPo> findBiddingDetailInfoByBiddingIds(Map<String, Object> params);

    /**
     * 根据条件查询竞价详情信息
     * @return Integer
     */
    Integer getBiddingDetailMationCountByBiddingInfoId(Map<String, Object> params);

    /**
     * 根据id集合查询竞价详情
     */
    List<BiddingDetailInfoPo> findBiddingDetailInfoByIds(List<Integer> ids);

    /**
     * 根据条件查询竞价信息
     */
    List<BiddingDetailInfoPo> getBiddingDetailInfosByIds(Map<String, Object> params);

    /**
     * 根据报价主证id查询竞价明细里面的主证id
     */
    BiddingDetailInfoPo getBiddingDetailInfoByOfferId(Map<String, Object> params);

    /**
     * 根据竞价明细id修改竞价明细信息
     */
    void updateBiddingDetailOfferInfo(BiddingDetailInfoPo biddingDetailInfo);

    /**
     * 根据条件判断竞价单是否分析结束
     */
    Integer isAllConfirmBidder(Map<String, Object> params);

    /**
     * 根据id修改竞价明细信息
     */
    void updateBiddingDetailIsconfirmById(Map<String, Object> params);

    /**
     * (APP)我的报价查询明细
     */
    BiddingDetailInfoPo findBiddingDetailMationByMyOfferDetailId(Integer id);
}
