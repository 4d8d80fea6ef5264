package com.xz.rpc.service;

import com.xz.model.po.MyOfferPo;

import java.util.Map;

/**
 * 我的报价Service
 */
public interface MyOfferPoService {
	/**
	 * 新增我的报价
	 * @param myOffer
	 */
	void insertMyOfferMation(MyOfferPo myOffer);
	/**
	 * 查询我是否已接收该运单
	 * @param param
	 * @return
	 */
	MyOfferPo findIsExists(Map<String,Object> param);
	
}
