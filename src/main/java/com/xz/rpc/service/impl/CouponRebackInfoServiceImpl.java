/*
 * Stores and reads coupon return records through CouponRebackInfoMapper. Most methods forward
 * their argument unchanged, but addCouponRebackByCouponIds first wraps its list in a map before
 * calling the mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CouponRebackInfo;
import com.xz.rpc.mapper.comdb.CouponRebackInfoMapper;
import com.xz.rpc.service.CouponRebackInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("couponRebackInfoService")
public class CouponRebackInfoServiceImpl implements CouponRebackInfoService{

	@Resource
	private CouponRebackInfoMapper couponRebackInfoMapper;
	
	@Override
	public List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String, Object> params) {
		return couponRebackInfoMapper.getCouponRebackInfoByCouponInfoId(params);
	}

	@Override
	public Integer countCouponRebackInfoByCouponInfoId(Map<String, Object> params) {
		return couponRebackInfoMapper.countCouponRebackInfoByCouponInfoId(params);
	}

	@Override
	public void addCouponRebackInfoByCouponInfoId(CouponRebackInfo couponRebackInfo) {
		couponRebackInfoMapper.addCouponRebackInfoByCouponInfoId(couponRebackInfo);
	}

    @Override
    public void addCouponRebackByCouponIds(
            List<CouponRebackInfo> couponRebackInfoList) {
        // The list reaches the mapper only under the key couponRebackInfoList, so that key is the
        // name the mapper sees and renaming it changes what the mapper receives; a null or empty
        // list is stored in the map as is.
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("couponRebackInfoList", couponRebackInfoList);
        couponRebackInfoMapper.addCouponRebackByCouponIds(params);
    }
}
