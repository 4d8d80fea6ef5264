/*
 * Serves coupon supplier records by passing each request straight to the injected mapper. The
 * requests cover paged queries with a matching count, lookups by id, name, code or root org id,
 * inserts, updates, deletes and availability changes. Most methods return the mapper's result
 * unchanged. The two existence checks turn a row count into a boolean, and the insert returns the
 * id read back from the object it was given. The mapper is the only state, so calls need no
 * particular order.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.rpc.mapper.comdb.CouponSupplierInfoMapper;
import com.xz.rpc.service.CouponSupplierInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponSupplierInfoService")
public class CouponSupplierInfoServiceImpl implements CouponSupplierInfoService {
	
	/**
	 * Injected by the container, and every method dereferences it, so the service works only as a
	 * managed bean and not when built with new.
	 */
	@Resource
	private CouponSupplierInfoMapper couponSupplierInfoMapper;

	/**
	 * Returns the rows for one page. countCouponSupplierInfoForPage takes the same params map to
	 * give the total, so both should be called with identical filters.
	 */
	@Override
	public List<CouponSupplierInfoPo> getCouponSupplierInfoById(
			Map<String, Object> params) {
		return couponSupplierInfoMapper.getCouponSupplierInfoById(params);
	}

	@Override
	public Integer countCouponSupplierInfoForPage(Map<String, Object> params) {
		return couponSupplierInfoMapper.countCouponSupplierInfoForPage(params);
	}

	@Override
	public Integer addCouponSupplier(CouponSupplierInfoPo couponSupplierInfoPo) {
		// The id returned below is whatever the po holds after this insert. It is the new key only
		// if the mapper writes it back; otherwise it is the caller's own value, possibly null.
		couponSupplierInfoMapper.addCouponSupplier(couponSupplierInfoPo);
		/** Id为自增长的 */
		return couponSupplierInfoPo.getId();
	}

	@Override
	public CouponSupplierInfoPo findCouponSupplierById(
			Integer couponSupplierInfoId) {
		return couponSupplierInfoMapper.findCouponSupplierById(couponSupplierInfoId);
	}

	@Override
	public void updateCouponSupplierById(
			CouponSupplierInfoPo couponSupplierInfoPo) {
		couponSupplierInfoMapper.updateCouponSupplierById(couponSupplierInfoPo);
	}

	@Override
	public boolean isExistSamesupplierName(Map<String, Object> params) {
		// A null count is treated like zero: 3 gives true, while 0 or null give false.
		Integer countNum = couponSupplierInfoMapper.isExistSamesupplierName(params);
		if(countNum != null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public boolean isExistSameOrgInfoRootId(Map<String, Object> params) {
		// Like the name check, a count of one or more gives true.
		Integer countNum = couponSupplierInfoMapper.isExistSameOrgInfoRootId(params);
		if(countNum != null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public void deleteCouponSupplierByIdAndOrgInfoRootId(
			Map<String, Object> params) {
		couponSupplierInfoMapper.deleteCouponSupplierByIdAndOrgInfoRootId(params);
	}

	@Override
	public void updateCouponSupplierAvailableStatus(Map<String, Object> params) {
		couponSupplierInfoMapper.updateCouponSupplierAvailableStatus(params);
	}

	@Override
	public CouponSupplierInfoPo getSupplierNameBySupplierCode(
			Integer couponSupplierId) {
		return couponSupplierInfoMapper.getSupplierNameBySupplierCode(couponSupplierId);
	}

	@Override
	public List<CouponSupplierInfoPo> getCouponSupplierInfoByOrgInfoRootId(Integer orgInfoRootId) {
		return couponSupplierInfoMapper.getCouponSupplierInfoByOrgInfoRootId(orgInfoRootId);
	}

	@Override
	public List<CouponSupplierInfoPo> findCouponSupplierBySupplierNames(
			List<String> supplierNames) {
		return couponSupplierInfoMapper.findCouponSupplierBySupplierNames(supplierNames);
	}

	@Override
	public Integer getCouponSupplierIdBySupplierName( Map<String, Object> params) {
		return couponSupplierInfoMapper.getCouponSupplierIdBySupplierName(params);
	}

	@Override
	public List<CouponSupplierInfoPo> findCouponSupplierByIds(
			List<Integer> couponSupplierIds) {
		return couponSupplierInfoMapper.findCouponSupplierByIds(couponSupplierIds);
	}

}
