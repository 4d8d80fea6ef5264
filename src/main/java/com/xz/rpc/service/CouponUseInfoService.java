/*
 * Declares coupon use records: lookups by coupon info id, by use record id and by lists of either,
 * and single and batch inserts. It also has updates by id list, and deletes by one or many coupon
 * info ids that report the affected row count.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponUseInfo;

import java.util.List;
import java.util.Map;

public interface CouponUseInfoService {

	List<CouponUseInfo> getCouponUseInfoByCouponInfoId(Map<String,Object> map);
	
	Integer countCouponUseInfoByCouponInfoId(Map<String,Object> map);
	
	void addCouponUseInfoByCouponInfoId(CouponUseInfo couponUseInfo);
	
	/**
	 * Takes a CouponUseInfo as the query example rather than a map; selectCUInfoByOInfoIdTotal
	 * takes the same object for the total.
	 */
	List<CouponUseInfo> selectCUInfoByOInfoId(CouponUseInfo couponUseInfo);
	
	/**
	 * Returns a primitive int, so the total is always a value and never null.
	 */
	int selectCUInfoByOInfoIdTotal(CouponUseInfo couponUseInfo);
	
	CouponUseInfo getCouponInfoIdByCouponUserInfoId(Integer couponUserInfoId);
	
	CouponUseInfo selectCUInfoByCUId(Integer couponUserInfoId);
	
	List<CouponUseInfo> getCouponInfoIdByCouponUserInfoIds(Map<String,Object> map);
	
	void updateCouponUseInfoByCouponUserInfoIds(Map<String,Object> map);
	
	List<CouponUseInfo> getCouponCardCodeByCouponUserInfoIds(List<Integer> list);
	
	/**
	 * Inserts a whole list in one call, with no return value for how many rows were added.
	 */
	void batchAddCouponUseInfo(List<CouponUseInfo> list);
	/**
     * 
     * @Title: getCouponUseInfoByCouponInfoIds 
     * @Description: 得到优惠券使用记录
     * @param couponInfoIds
     * @return
     */
    List<CouponUseInfo> getCouponUseInfoByCouponInfoIds(List<Integer> couponInfoIds);
    
    /**
	 * 根据couponInfoId集合删除优惠券使用记录
	 * @param couponInfoIds id集合
	 * @return 受影响的行数
	 */
	int deleteCouponUserInfoByCouponInfoIds(List<Integer> couponInfoIds);
	
	 /**
     * 根据couponInfoId删除优惠券使用记录
     * @param couponInfoId 优惠券id
     * @return 受影响的行数
     */
    int deleteCouponUserInfoByCouponInfoId(Integer couponInfoId);

    /**
     * 根据couponInfoIds集合批量查找优惠券使用记录信息
     * @param map
     * @return
     */
    List<CouponUseInfo> findCouponUseInfoByCouponInfoIds(Map<String, Object> map);

}
