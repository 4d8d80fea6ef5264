/*
 * Serves coupon type records as a thin layer over one injected mapper. It handles adding,
 * updating, deleting and status changes, paged listing with its count, lookups by id, id list or
 * type name, and tax-rate reads by coupon type or settlement. Every method forwards its arguments
 * unchanged and returns the mapper's result as is, so all filtering and paging live in the
 * mapper's queries.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponTypeInfo;
import com.xz.rpc.mapper.comdb.CouponTypeInfoMapper;
import com.xz.rpc.service.CouponTypeInfoService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponTypeInfoService")
public class CouponTypeInfoServiceImpl implements CouponTypeInfoService {
	
	@Resource
	private CouponTypeInfoMapper couponTypeInfoMapper;
	
	@Override
	public void addCouponTypeInfo(CouponTypeInfo couponTypeInfo) {
		couponTypeInfoMapper.addCouponTypeInfo(couponTypeInfo);
	}

	/**
	 * Returns one page of rows. The caller pairs it with countCouponTypeInfoForPage, passing the
	 * same filter map so the total matches the rows shown.
	 */
	@Override
	public List<CouponTypeInfo> findCouponTypeInfoForPage(
			Map<String, Object> params) {
		return couponTypeInfoMapper.findCouponTypeInfoForPage(params);
	}
	
	@Override
	public Integer countCouponTypeInfoForPage(Map<String, Object> queryMap) {
		return couponTypeInfoMapper.countCouponTypeInfoForPage(queryMap);
	}

	/**
	 * Gives the raw count for a type name as an Integer. Unlike the boolean checks in the supplier
	 * service, callers must judge zero or null themselves.
	 */
	@Override
	public Integer countCouponType(String couponType) {
		return couponTypeInfoMapper.countCouponType(couponType);
	}

	@Override
	public void updateCouponTypeInfo(CouponTypeInfo couponTypeInfo) {
		couponTypeInfoMapper.updateCouponTypeInfo(couponTypeInfo);
	}

	@Override
	public CouponTypeInfo getCouponTypeInfoById(Integer couponTypeInfoId) {
		return couponTypeInfoMapper.getCouponTypeInfoById(couponTypeInfoId);
	}

	@Override
	public List<CouponTypeInfo> getCouponTypeInfo() {
		return couponTypeInfoMapper.getCouponTypeInfo();
	}

	@Override
	public void deleteCouponTypeInfo(Integer couponTypeInfoId) {
		couponTypeInfoMapper.deleteCouponTypeInfo(couponTypeInfoId);
	}

	@Override
	public void updateCouponTypeStatus(Map<String,Object> params) {
		couponTypeInfoMapper.updateCouponTypeStatus(params);
	}

	@Override
	public List<CouponTypeInfo> findCouponTypeInfoByIds(
			List<Integer> couponTypeInfoIdList) {
		return couponTypeInfoMapper.findCouponTypeInfoByIds(couponTypeInfoIdList);
	}

	@Override
	public List<CouponTypeInfo> findCouponTypeInfoByCouponTypeNames(
			List<String> couponTypes) {
		return couponTypeInfoMapper.findCouponTypeInfoByCouponTypeNames(couponTypes);
	}

	/**
	 * Tax rates come back as BigDecimal, which keeps exact decimal values for money arithmetic
	 * instead of binary floating point.
	 */
	@Override
	public BigDecimal selectTaxRateByCouponType(String couponType) {
		return couponTypeInfoMapper.selectTaxRateByCouponType(couponType);
	}

	@Override
	public BigDecimal selectTaxRateBySettlementId(Integer settlementInfoId) {
		return couponTypeInfoMapper.selectTaxRateBySettlementId(settlementInfoId);
	}
}
