package com.xz.rpc.mapper.comdb;

import com.xz.model.po.MyOfferPo;

import java.util.Map;

/**
 * findIsExists returns a Po, not a count; null means no matching record.
 */
public interface MyOfferPoMapper {

	/**
	 * 生成我的报价主表     
	 * @param myOfferPo
	 */
	public void insertMyOfferMation(MyOfferPo myOfferPo);

	/**
	 * 根据是否为最新数据以及报价详细信息id来判断我的报价主表中是否存在该记录
	 * @param map
	 * @return MyOfferPo
	 */
	public MyOfferPo findIsExists(Map<String, Object> map);

	
	
}
