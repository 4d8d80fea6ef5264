package com.xz.rpc.mapper.comdb;

import com.xz.model.po.MyOfferDetailedPo;

import java.util.List;
import java.util.Map;

/**
 * The insert and update take a parameter named like its type. With a single object parameter the
 * SQL reads its properties directly, so that name does not matter. The three status updates return
 * void, so one that matches no rows goes unnoticed. findMyOfferDetailMationByBiddingDetailId must
 * match at most one row.
 */
public interface MyOfferDetailedPoMapper {
	
	/**
	 * 新增报价详细信息    
	 * @param MyOfferDetailedPo
	 */
	public void insertMyOfferDetailMation(MyOfferDetailedPo MyOfferDetailedPo);

	/**
	 * 根据对应处理报价信息id,查询报价信息    
	 * @param map
	 * @return MyOfferDetailedPo
	 */
	public MyOfferDetailedPo findMyOfferDetailMationByBiddingDetailId(Map<String, Object> map);

	/**
	 * 根据报价详细信息id修改报价详细信息   
	 * @param MyOfferDetailedPo
	 */
	public void updateMyOfferDetailMationById(MyOfferDetailedPo MyOfferDetailedPo);
	
	/**
	 * 判断报价要求是否存在    
	 * @param map
	 * @return Integer
	 */
	public Integer findMyOfferDetailMationCountByBiddingDetailId(Map<String,Object> map);

	/**
	 * 根据投标信息id查询投标详细信息     
	 * @param map 投标信息ID
	 * @return List<MyOfferDetailedPo>
	 */
	public List<MyOfferDetailedPo> findOfferInfoByBiddingDetailInfoId(Map<String, Object> map);

	/**
	 * 根据投标信息id查询投标详细信息总个数     
	 * @param map 投标信息ID
	 * @return Integer
	 */
	public Integer countOfferInfoByBiddingDetailInfoId(Map<String, Object> map);

	/**
	 * 我要中标查询投标信息     
	 * @param map
	 * @return List<MyOfferDetailedPo>
	 */
	public List<MyOfferDetailedPo> findMyBidMationByLoginUser(Map<String, Object> map);
	
	/**
	 * 我要中标查询投标信息总条数     
	 * @param map
	 * @return Integer
	 */
	public Integer getMyBidInfoMationAllCount(Map<String, Object> map);

	/**
	 * 根据id查询投标信息详细     
	 * @param id
	 * @return MyOfferDetailedPo
	 */
	public MyOfferDetailedPo findMyOfferDetailMationById(Integer id);

	/**
	 * 根据记录修改是否中标     
	 * @param map
	 * @return void
	 */
	public void updateMyofferDetailIsBidStatusById(Map<String, Object> map);

	/**
	 * 根据投标的司机中标修改其他同车牌的司机的灰色状态
	 * @param map
	 * @return void
	 */
	public void updateIsBidByBidderInfoId(Map<String, Object> map);

	/**
	 * 根据司机跟车牌是否ID一样查询出所有相同的是否中标状态更改
	 * @param map
	 * @return void
	 */
	public void updateMyOfferIsBid(Map<String, Object> map);

	
}
