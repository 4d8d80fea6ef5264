/*
 * Declares coupon operations: duplicate checks that return a boolean, a list by organisation root
 * with its count, and audit and delete driven by criteria maps. It also declares single and batch
 * updates, and generic map-driven get, count and list queries.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponInfoPo;

import java.util.List;
import java.util.Map;

public interface CouponInfoService {

	/**
	 * Answers with a boolean, unlike the count methods here, so no comparison against zero is
	 * needed.
	 */
	boolean isExistSameSupplierCode(Map<String,Object> map);
	
	List<CouponInfoPo> getCouponInfoByOrgInfoRootId(Map<String,Object> map);
	
	Integer countCouponInfoForPage(Map<String,Object> map);
	
	CouponInfoPo findCouponById(Integer id);
	
	void addCouponInfo(CouponInfoPo couponInfoPo);
	
	Integer countCouponTypeUsed(Integer couponTypeId);
	
	void auditCouponById(Map<String,Object> map);
	
	boolean isExistSameCouponOrgInfoRootId(Map<String,Object> map);
	
	void deleteCouponInfoById(Map<String,Object> map);
	
	/**
	 * Sibling of updateCouponInfoByCouponInfoId; both take a whole CouponInfoPo and return
	 * nothing.
	 */
	void updateCouponInfoById(CouponInfoPo couponInfoPo);
	
	void updateCouponInfoByCouponInfoId(CouponInfoPo couponInfoPo);
	
	CouponInfoPo getCouponInfoByCouponInfoId(Integer CouponInfoId);

	
	/**
	 * 通过查询条件获取
	 * @param map 
	 * @return 查询出的实体对象
	 */
	CouponInfoPo getCouponInfoByMap(Map<String,Object> map);
	
	/**
	 * 通过查询条件获取记录数
	 * @param map 
	 * @return 记录数
	 */
	Integer countCouponInfoByMap(Map<String,Object> map);
	
	/**
	 * 通过查询条件获取
	 * @param map 
	 * @return 查询出的实体对象集合
	 */
	List<CouponInfoPo> findCouponInfoByMap(Map<String,Object> map);
	
	/**
	 * 更新
	 * @param list 更新对象集合
	 */
	void updateCouponInfoByList(List<CouponInfoPo> list);
	
	/**
	 * 通过ids获取优惠券
	 * @param map
	 * @return
	 */
    List<CouponInfoPo> findCouponInfoByCouponIds(Map<String, Object> map);
    
    /**
     * 通过ids批量更新优惠券
     * @param map
     */
    void updateCouponMationByCouponIds(Map<String,Object> map);
}
