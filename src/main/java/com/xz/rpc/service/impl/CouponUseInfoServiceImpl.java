/*
 * Reads and writes coupon use records through one injected mapper. It offers single and batch
 * inserts, paged lookups with counts, lookups by use id, user info ids or coupon info ids, a batch
 * update and deletes. All methods pass straight through, except
 * deleteCouponUserInfoByCouponInfoId. That method wraps its single id in a list so both delete
 * paths share one mapper query.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponUseInfo;
import com.xz.rpc.mapper.comdb.CouponUseInfoMapper;
import com.xz.rpc.service.CouponUseInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponUseInfoService")
public class CouponUseInfoServiceImpl implements CouponUseInfoService {
	
	@Resource
	private CouponUseInfoMapper couponUseInfoMapper;

	/**
	 * Returns one page of uses for a coupon. countCouponUseInfoByCouponInfoId takes the same
	 * params map to give the matching total.
	 */
	@Override
	public List<CouponUseInfo> getCouponUseInfoByCouponInfoId(
			Map<String, Object> params) {
		return couponUseInfoMapper.getCouponUseInfoByCouponInfoId(params);
	}

	@Override
	public Integer countCouponUseInfoByCouponInfoId(Map<String, Object> params) {
		return couponUseInfoMapper.countCouponUseInfoByCouponInfoId(params);
	}

	@Override
	public void addCouponUseInfoByCouponInfoId(CouponUseInfo couponUseInfo) {
		couponUseInfoMapper.addCouponUseInfoByCouponInfoId(couponUseInfo);
	}

	@Override
	public List<CouponUseInfo> selectCUInfoByOInfoId(CouponUseInfo couponUseInfo) {
		return couponUseInfoMapper.selectCUInfoByOInfoId(couponUseInfo);
	}

	/**
	 * Gives the total for selectCUInfoByOInfoId and takes the same filter object, so the count
	 * agrees with the listed rows.
	 */
	@Override
	public int selectCUInfoByOInfoIdTotal(CouponUseInfo couponUseInfo) {
		return couponUseInfoMapper.selectCUInfoByOInfoIdTotal(couponUseInfo);
	}

	@Override
	public CouponUseInfo selectCUInfoByCUId(Integer id) {
		return couponUseInfoMapper.selectCUInfoByCUId(id);
	}

	@Override
	public CouponUseInfo getCouponInfoIdByCouponUserInfoId(Integer couponUserInfoId) {
		return couponUseInfoMapper.getCouponInfoIdByCouponUserInfoId(couponUserInfoId);
	}

	@Override
	public List<CouponUseInfo> getCouponInfoIdByCouponUserInfoIds(
			Map<String, Object> params) {
		return couponUseInfoMapper.getCouponInfoIdByCouponUserInfoIds(params);
	}

	@Override
	public void updateCouponUseInfoByCouponUserInfoIds(
			Map<String, Object> params) {
		couponUseInfoMapper.updateCouponUseInfoByCouponUserInfoIds(params); 
	}

	@Override
	public List<CouponUseInfo> getCouponCardCodeByCouponUserInfoIds(List<Integer> couponUserInfoIds) {
		return couponUseInfoMapper.getCouponCardCodeByCouponUserInfoIds(couponUserInfoIds);
	}

	/**
	 * Inserts the whole list in a single mapper call rather than one call per item.
	 */
	@Override
	public void batchAddCouponUseInfo(List<CouponUseInfo> couponUseInfoList) {
		couponUseInfoMapper.batchAddCouponUseInfo(couponUseInfoList);
	};
	
	
	@Override
	public List<CouponUseInfo> getCouponUseInfoByCouponInfoIds(List<Integer> couponInfoIds){
		return couponUseInfoMapper.getCouponUseInfoByCouponInfoIds(couponInfoIds);
	}

	/**
	 * Returns the mapper's int result for all the given ids. The single-id variant below returns
	 * the same value through this same query.
	 */
	@Override
	public int deleteCouponUserInfoByCouponInfoIds(List<Integer> couponInfoIds) {
		return couponUseInfoMapper.deleteCouponUserInfoByCouponInfoIds(couponInfoIds);
	}

	@Override
	public int deleteCouponUserInfoByCouponInfoId(Integer couponInfoId) {
		// Wraps the one id in a one-element list to reuse the batch delete: for id 7 the mapper
		// receives [7]. A null id still becomes a list holding null.
		List<Integer> couponInfoIds = new ArrayList<Integer>();
		couponInfoIds.add(couponInfoId);
		return couponUseInfoMapper.deleteCouponUserInfoByCouponInfoIds(couponInfoIds);
	}

	@Override
	public List<CouponUseInfo> findCouponUseInfoByCouponInfoIds(
			Map<String, Object> params) {
		return couponUseInfoMapper.findCouponUseInfoByCouponInfoIds(params);
		
	}
	
}
