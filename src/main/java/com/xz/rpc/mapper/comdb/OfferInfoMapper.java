package com.xz.rpc.mapper.comdb;

import com.xz.model.po.OfferInfoPo;

import java.util.List;
import java.util.Map;

/**
 * isExistSameOfferInfoByWaybillInfoId takes Map<String, Integer>, so every value put in it must be
 * an Integer. getPlatformBiddingCount has one simple parameter, which the SQL may reference under
 * any name.
 */
public interface OfferInfoMapper {

	/**
	 * 新增投标主信息     
	 * @param offerInfoPo
	 */
	public void addOfferInfo(OfferInfoPo offerInfoPo);

	/**
	 * 判断运单Id是否存在     
	 * @param map 运单ID
	 * @return Integer 报价统计数量
	 */
	public Integer isExistSameOfferInfoByWaybillInfoId(Map<String, Integer> map);

	/**
	 * 根据运单Id查询运单信息详细     
	 * @param map
	 * @return OfferInfoPo 投标信息
	 */
	public OfferInfoPo findOfferInfoByWaybillInfoId(Map<String,Object> map);

	/**
	 * 根据id修改     
	 * @param offerInfoPo
	 */
	public void updateOfferInfoById(OfferInfoPo offerInfoPo);

	/**
	 * 通过运单ID查询投标ID     
	 * @param waybillInfoId
	 * @return Integer
	 */
	public Integer getOfferInfoByWaybillInfoId(Integer waybillInfoId);

	/**
	 * 查询平台报价     
	 * @param map
	 * @return List<OfferInfoPo>
	 */
	public List<OfferInfoPo> findPlatformBiddingMation(Map<String, Object> map);

	/**
	 * 根据id修改状态     
	 * @param map
	 * @return void
	 */
	public void updateOfferInfoStatusById(Map<String, Object> map);

	/**
	 * 客服中标查询对象     
	 * @param map
	 * @return OfferInfoPo
	 */
	public OfferInfoPo findOfferInfoByIdAndOrgRootIdAndWayId(Map<String, Object> map);

	/**
	 * 查询已报价数量    
	 * @param OrgRootId
	 * @return Integer
	 */
	public Integer getPlatformBiddingCount(Integer OrgRootId);
	
	
}
