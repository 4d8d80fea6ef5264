/*
 * Serves coupon records for CouponInfoService by forwarding calls to CouponInfoMapper. Two methods
 * turn a mapper count into a boolean, and they do so with opposite senses. isExistSameSupplierCode
 * is true when the count is positive, while isExistSameCouponOrgInfoRootId is true only when the
 * count is zero. All other methods return or pass on the mapper's result unchanged, with no checks
 * of their own.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponInfoPo;
import com.xz.rpc.mapper.comdb.CouponInfoMapper;
import com.xz.rpc.service.CouponInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponInfoService")
public class CouponInfoServiceImpl implements CouponInfoService{

	@Resource
	private CouponInfoMapper couponInfoMapper;
	
	/**
	 * A null count is handled like zero: null gives false, 0 gives false, 3 gives true.
	 */
	@Override
	public boolean isExistSameSupplierCode(Map<String, Object> params) {
		Integer countNum = couponInfoMapper.isExistSameSupplierCode(params);
		if(countNum != null && countNum > 0){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public List<CouponInfoPo> getCouponInfoByOrgInfoRootId(
			Map<String, Object> params) {
		return couponInfoMapper.getCouponInfoByOrgInfoRootId(params);
	}

	@Override
	public Integer countCouponInfoForPage(Map<String, Object> params) {
		return couponInfoMapper.countCouponInfoForPage(params);
	}

	@Override
	public CouponInfoPo findCouponById(Integer couponId) {
		return couponInfoMapper.findCouponById(couponId);
	}

	@Override
	public void addCouponInfo(CouponInfoPo couponInfoPo) {
		couponInfoMapper.addCouponInfo(couponInfoPo);
	}

	/**
	 * Returns the raw count; the caller compares it with zero itself.
	 */
	@Override
	public Integer countCouponTypeUsed(Integer couponTypeInfoId) {
		return couponInfoMapper.countCouponTypeUsed(couponTypeInfoId);
	}

	@Override
	public void auditCouponById(Map<String, Object> params) {
		couponInfoMapper.auditCouponById(params);
	}

	/**
	 * True only for a count of exactly 0; null gives false and 2 gives false, so a null count and
	 * a positive count give the same answer here.
	 */
	@Override
	public boolean isExistSameCouponOrgInfoRootId(Map<String, Object> params) {
		Integer countNum = couponInfoMapper.isExistSameCouponOrgInfoRootId(params);
		if(countNum != null && countNum == 0){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void deleteCouponInfoById(Map<String, Object> params) {
		couponInfoMapper.deleteCouponInfoById(params);
	}

	@Override
	public void updateCouponInfoById(CouponInfoPo couponInfoPo) {
		couponInfoMapper.updateCouponInfoById(couponInfoPo);
	}

	@Override
	public void updateCouponInfoByCouponInfoId(CouponInfoPo couponInfoPo) {
		couponInfoMapper.updateCouponInfoByCouponInfoId(couponInfoPo);
	}

	@Override
	public CouponInfoPo getCouponInfoByCouponInfoId(Integer couponInfoId) {
		return couponInfoMapper.getCouponInfoByCouponInfoId(couponInfoId);
	}

	@Override
	public CouponInfoPo getCouponInfoByMap(Map<String, Object> params) {
		return couponInfoMapper.getCouponInfoByMap(params);
	}

	@Override
	public Integer countCouponInfoByMap(Map<String, Object> params) {
		return couponInfoMapper.countCouponInfoByMap(params);
	}

	@Override
	public List<CouponInfoPo> findCouponInfoByMap(Map<String, Object> params) {
		return couponInfoMapper.findCouponInfoByMap(params);
	}

	/**
	 * The whole list is sent in one mapper call; an empty list is passed through unchanged.
	 */
	@Override
	public void updateCouponInfoByList(List<CouponInfoPo> couponInfoList) {
		couponInfoMapper.updateCouponInfoByList(couponInfoList);
	}

    @Override
    public List<CouponInfoPo> findCouponInfoByCouponIds(
            Map<String, Object> params) {
        return couponInfoMapper.findCouponInfoByCouponIds(params);
    }

    @Override
    public void updateCouponMationByCouponIds(
            Map<String, Object> paramsMap) {
        couponInfoMapper.updateCouponMationByCouponIds(paramsMap);
    }

}
