/*
 * Forwards coupon usage queries, counts, a batch insert and an update to the injected
 * CouponUseInfoService, returning its results unchanged and adding no checks of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CouponUseInfoFacade;
import com.xz.model.po.CouponUseInfo;
import com.xz.rpc.service.CouponUseInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponUseInfoFacade")
public class CouponUseInfoFacadeImpl implements CouponUseInfoFacade{
	
	@Resource
	private CouponUseInfoService couponUseInfoService;
	
	/**
	 * Pairs with countCouponUseInfoByCouponInfoId, which takes the same kind of parameter map; any
	 * key handling happens in the service.
	 */
	public List<CouponUseInfo> getCouponUseInfoByCouponInfoId(Map<String, Object> params) {
		return couponUseInfoService.getCouponUseInfoByCouponInfoId(params);
	}

	public Integer countCouponUseInfoByCouponInfoId(Map<String, Object> params) {
		return couponUseInfoService.countCouponUseInfoByCouponInfoId(params);
	}

	/**
	 * Paired with selectCUInfoByOInfoIdTotal below; both take the same CouponUseInfo as the query.
	 */
	public List<CouponUseInfo> selectCUInfoByOInfoId(CouponUseInfo couponUseInfo) {
		return couponUseInfoService.selectCUInfoByOInfoId(couponUseInfo);
	}

	public int selectCUInfoByOInfoIdTotal(CouponUseInfo couponUseInfo) {
		return couponUseInfoService.selectCUInfoByOInfoIdTotal(couponUseInfo);
	}

	public CouponUseInfo selectCUInfoByCUId(Integer id) {
		return couponUseInfoService.selectCUInfoByCUId(id);
	}

	public List<CouponUseInfo> getCouponInfoIdByCouponUserInfoIds(Map<String, Object> params) {
		return couponUseInfoService.getCouponInfoIdByCouponUserInfoIds(params);
	}

	public void updateCouponUseInfoByCouponUserInfoIds(Map<String, Object> params) {
		couponUseInfoService.updateCouponUseInfoByCouponUserInfoIds(params);
	}

	/**
	 * The whole list goes to the service in one call; an empty or null list is passed on as given.
	 */
	public void batchAddCouponUseInfo(List<CouponUseInfo> couponUseInfoList) {
		couponUseInfoService.batchAddCouponUseInfo(couponUseInfoList);
	}

	/**
	 * Takes a bare id list, whereas findCouponUseInfoByCouponInfoIds below takes a parameter map.
	 */
	public List<CouponUseInfo> getCouponUseInfoByCouponInfoIds(List<Integer> couponInfoIds) {
		return couponUseInfoService.getCouponUseInfoByCouponInfoIds(couponInfoIds);
	}

	public List<CouponUseInfo> findCouponUseInfoByCouponInfoIds(Map<String, Object> params) {
		return couponUseInfoService.findCouponUseInfoByCouponInfoIds(params);
	}
}
