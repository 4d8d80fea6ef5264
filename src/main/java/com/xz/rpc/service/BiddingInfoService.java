package com.xz.rpc.service;

import com.xz.model.po.BiddingInfoPo;

import java.util.List;
import java.util.Map;

/**
 * findMaxBiddingCode returns the code as a String, so any caller deriving a new code from it must
 * parse it itself. The paged reads pair up as findBiddingInfoForPage with countBiddingInfoForPage
 * and findBiddingResultInfoForPage with countBiddingResultInfoForPage. Each pair should receive
 * the same params map.
 */
public interface BiddingInfoService {

    /**
     * 根据竞价id删除竞价信息
     * @param id  竞价id
     */
    void deleteBiddingInfoById(Map<String,Integer> id);

    /**
     * 添加竞价信息
     * @param biddingInfo  竞价完整信息
     */
    void addBiddingInfo(BiddingInfoPo biddingInfo);

    /**
     * 根据id查询竞价完整信息
     * @param id  竞价id
     * @return  竞价完整信息表
     */
    BiddingInfoPo getBiddingInfoById(Map<String,Integer> id);

    /**
     * 根据竞价id修改竞价完整信息
     * @param biddingInfo  竞价完整信息
     */
    void updateBiddingInfo(BiddingInfoPo biddingInfo);

    /**
     * 根据竞价id修改部分信息
     */
    void updateBiddingInfoById(Map<String, Object> id);

    /**
     * 分页查询发布人的信息，根据用户id查询竞价单信息
     * @return List<BiddingInfoPo>
     */
    List<BiddingInfoPo> findBiddingInfoForPage(Map<String, Object> params);

    /**
     * 查询符合条件数量
     * @return int
     */
    Integer countBiddingInfoForPage(Map<String, Object> id);

    /**
     * 根据条件查询竞价信息
     */
    List<BiddingInfoPo> findBiddingInfoByOrgRootId(Map<String, Object> params);

    /**
     * 根据参加报价的人的id来查询相应个信息
     */
    Integer getMyOfferMationCountByPartner(Map<String, Object> param);

    /**
     * 根据竞价详情id查询完整的信息（表关联）
     * @return 完整的（表关联出来的完整的信息）
     */
    BiddingInfoPo findbiddingInfoMationBybiddingDetailId(Integer id);

    /**
     * 根据code判断是否存在
     */
    Integer isBiddingCodeExisted(String id);

    /**
     * 根据id集合查询竞价单信息
     */
    List<BiddingInfoPo> findBiddingInfoByIds(Map<String,Object> id);

    /**
     * 根据条件查询竞价结果
     */
    List<BiddingInfoPo> findBiddingResultInfoForPage(Map<String, Object> params);

    /**
     * 根据条件统计竞价结果
     */
    Integer countBiddingResultInfoForPage(Map<String, Object> params);

    /**
     * 获取最大的竞价编号
     */
    String findMaxBiddingCode();
}
