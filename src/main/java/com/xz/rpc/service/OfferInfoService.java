package com.xz.rpc.service;

import com.xz.model.po.OfferInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 报价信息Service
 */
public interface OfferInfoService {
	/**
	 * 新增报价信息
	 * @param offerinfo
	 */
	void addOfferInfo(OfferInfoPo offerinfo);
	
	/**
	 * 根据运单id查询
	 * @param param
	 * @return
	 */
	Integer isExistSameOfferInfoByWaybillInfoId(Map<String,Integer> param);
	
	/**
	 * 根据运单id查询报价信息
	 * @param param
	 * @return
	 */
	OfferInfoPo findOfferInfoByWaybillInfoId(Map<String,Object> param);
	
	/**
	 * 根据id更新报价信息
	 * @param offerInfo
	 */
	void updateOfferInfoById(OfferInfoPo offerInfo);
	
	/**
	 * 根据运单id查询平台接收信息id
	 * @param waybillInfoId
	 * @return
	 */
	Integer getOfferInfoByWaybillInfoId(Integer waybillInfoId);
	
	/**
	 * 分页查询平台竞标运单信息
	 * @param param
	 * @return
	 */
	List<OfferInfoPo> findPlatformBiddingMation(Map<String,Object> param);
	
	/**
	 * 根据id更改报价状态
	 * @param param
	 */
	void updateOfferInfoStatusById(Map<String,Object> param);
	
	/**
	 * 根据id和业务方id和运单id查询出报价信息
	 * @param param
	 * @return
	 */
	OfferInfoPo findOfferInfoByIdAndOrgRootIdAndWayId(Map<String,Object> param);
	
	/**
	 * 根据平台运单id查询报价总条数
	 * @param param
	 * @return
	 */
	Integer getPlatformBiddingCount(Integer param);

}
