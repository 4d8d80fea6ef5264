/*
 * Declares coupon supplier operations: a map-driven list with a companion count, an insert that
 * returns an Integer, and update, availability change and delete by map. It also has duplicate
 * checks on name and organisation, and lookups by code, organisation root, name list or id list.
 */
package com.xz.rpc.service;

import com.xz.model.po.CouponSupplierInfoPo;

import java.util.List;
import java.util.Map;

public interface CouponSupplierInfoService {
	
	/**
	 * Returns a list from a criteria map; countCouponSupplierInfoForPage takes the same map type
	 * and gives the total for paging.
	 */
	List<CouponSupplierInfoPo> getCouponSupplierInfoById(Map<String,Object> map);
	
	Integer countCouponSupplierInfoForPage(Map<String,Object> map);
	
	/**
	 * Returns an Integer, unlike the void update and delete calls here.
	 */
	Integer addCouponSupplier(CouponSupplierInfoPo couponSupplierInfoPo);
	
	CouponSupplierInfoPo findCouponSupplierById(Integer id);
	
	void updateCouponSupplierById(CouponSupplierInfoPo couponSupplierInfoPo);
	
	boolean isExistSamesupplierName(Map<String,Object> map);
	
	boolean isExistSameOrgInfoRootId(Map<String,Object> map);
	
	void deleteCouponSupplierByIdAndOrgInfoRootId(Map<String,Object> map);
	
	void updateCouponSupplierAvailableStatus(Map<String,Object> map);
	
	CouponSupplierInfoPo getSupplierNameBySupplierCode(Integer supplierCode);
	
	List<CouponSupplierInfoPo> getCouponSupplierInfoByOrgInfoRootId(Integer orgInfoRootId);
	
	List<CouponSupplierInfoPo> findCouponSupplierBySupplierNames(List<String> list);
	
	 /**
     * 通过组织机构根id和供应商名称获取供应商id
     * @param map
     * @return
     */
	Integer getCouponSupplierIdBySupplierName(Map<String,Object> map);

	/**
	 * 根据供应商ID列表，查询供应商信息
	 * @param couponSupplierIds
	 * @return
	 */
	List<CouponSupplierInfoPo> findCouponSupplierByIds(List<Integer> couponSupplierIds);
}
