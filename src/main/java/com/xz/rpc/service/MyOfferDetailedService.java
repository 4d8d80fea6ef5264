package com.xz.rpc.service;

import com.xz.model.po.MyOfferDetailedPo;

import java.util.List;
import java.util.Map;

/**
 * 我的报价明细Service
 */
public interface MyOfferDetailedService {
	/**
	 * 新增我的报价明细信息
	 * @param myOfferDetailed
	 */
	void insertMyOfferDetailMation(MyOfferDetailedPo myOfferDetailed);
	/**
	 * 根据物流服务商id查询我的报价明细信息
	 * @param param
	 * @return
	 */
	MyOfferDetailedPo findMyOfferDetailMationByBiddingDetailId(Map<String,Object> param);
	/**
	 * 根据id更新我的报价明细信息
	 * @param myOfferDetailed
	 */
	void updateMyOfferDetailMationById(MyOfferDetailedPo myOfferDetailed);
	/**
	 * 根据明细id查询总条数
	 * @param param
	 * @return
	 */
	Integer findMyOfferDetailMationCountByBiddingDetailId(Map<String,Object> param);
	/**
	 * 根据物料明细表id查询报价信息
	 * @param param param
	 * @return
	 */
	List<MyOfferDetailedPo> findOfferInfoByBiddingDetailInfoId(Map<String,Object> param);
	/**
	 * 根据物料明细表id查询总条数
	 * @param param
	 * @return
	 */
	Integer countOfferInfoByBiddingDetailInfoId(Map<String,Object> param);
	/**
	 * 根据登陆用户查询竞标信息
	 * @param param
	 * @return
	 */
	List<MyOfferDetailedPo> findMyBidMationByLoginUser(Map<String,Object> param);
    /**
     * 查询所有竞标信息总条数
     * @return
     */
	Integer getMyBidInfoMationAllCount(Map<String,Object> param);
	
	/**
	 * 根据id查询我的报价明细
	 * @param id
	 * @return
	 */
	MyOfferDetailedPo findMyOfferDetailMationById(Integer id);
	
	/**
	 * 根据id更改是否中标状态
	 * @param param
	 */
	void updateMyofferDetailIsBidStatusById(Map<String,Object> param);
	/**
	 * 根据竞标信息id更新是否竞标
	 * @param param
	 */
	void updateIsBidByBidderInfoId(Map<String,Object> param);

    /**
     * This is a third is-bid update, beside updateMyofferDetailIsBidStatusById and
     * updateIsBidByBidderInfoId. All three take a parameter map, so the keys the implementation
     * reads decide which rows change. Check those keys before using one method in place of
     * another.
     */
    void updateMyOfferIsBid(Map<String,Object> param);
}
