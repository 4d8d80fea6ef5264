/*
 * Exposes coupon type operations by passing each call to the injected CouponTypeInfoService. Only
 * the existence check and the status toggle add logic of their own. updateCouponTypeStatus checks
 * the requested status, loads the listed types and refuses if any found type already has that
 * status. It updates the rest one at a time and reports the outcome as a JSONObject with success
 * and msg keys instead of throwing.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.CouponTypeInfoFacade;
import com.xz.model.po.CouponTypeInfo;
import com.xz.rpc.service.CouponTypeInfoService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 有价券类型信息
 **/
@Service("couponTypeInfoFacade")
public class CouponTypeInfoFacadeImpl implements CouponTypeInfoFacade{
	
	/**
	 * Injected by the container; every method here calls it and none checks it for null.
	 */
	@Resource
	private CouponTypeInfoService couponTypeInfoService;
	
	// 添加有价券类型
	public void addCouponTypeInfo(CouponTypeInfo couponTypeInfo) {
		couponTypeInfoService.addCouponTypeInfo(couponTypeInfo);
	}
	
	// 查询有价券类型
	public List<CouponTypeInfo> findCouponTypeInfoForPage(Map<String, Object> queryMap) {
		return couponTypeInfoService.findCouponTypeInfoForPage(queryMap);
	}

	public Integer countCouponTypeInfoForPage(Map<String, Object> queryMap) {
		return couponTypeInfoService.countCouponTypeInfoForPage(queryMap);
	}

	/**
	 * True only when the service counts at least one record with this type name; a count of zero
	 * gives false.
	 */
	public boolean isCouponTypeExisted(String couponType) {
		boolean isExisted = false;
		if (couponTypeInfoService.countCouponType(couponType) > 0) {
			isExisted = true;
		}
		return isExisted;
	}

	public void updateCouponTypeInfo(CouponTypeInfo couponTypeInfo) {
		couponTypeInfoService.updateCouponTypeInfo(couponTypeInfo);
	}
	
	public CouponTypeInfo getCouponTypeInfoById(Integer couponTypeInfoId) {
		return couponTypeInfoService.getCouponTypeInfoById(couponTypeInfoId);
	}

	public List<CouponTypeInfo> getCouponTypeInfo(){
		return couponTypeInfoService.getCouponTypeInfo();
	}
	
	public void deleteCouponTypeInfo(Integer couponTypeInfoId) {
		couponTypeInfoService.deleteCouponTypeInfo(couponTypeInfoId);
	}
	
	public JSONObject updateCouponTypeStatus(Integer userInfoId,Integer couponStatus,List<Integer> couponTypeInfoIdList){
		JSONObject jo = new JSONObject();
		// A null status is rejected before any record is loaded.
		if(null==couponStatus){
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo ;
		}
		String operateType = "";
		// Only 0 (disable) and 1 (enable) are accepted, and the label chosen here is reused in
		// every message below. Any other value fails before any record is loaded.
		if(couponStatus==0){
			operateType = "停用";
		}else if(couponStatus==1){
			operateType = "启用";
		}else{
			jo.put("success", false);
			jo.put("msg", "有价券类型操作无效！");
			return jo ;
		}
		List<CouponTypeInfo> couponTypeInfoList = couponTypeInfoService.findCouponTypeInfoByIds(couponTypeInfoIdList);
		if(CollectionUtils.isNotEmpty(couponTypeInfoList)){
			// Loaded types are keyed by id, so the loop follows the caller's id order. Ids with no
			// loaded record are skipped; if none match, nothing is updated and the success message
			// is still returned.
			Map<Integer, CouponTypeInfo> couponTypeMap = CommonUtils.listforMap(couponTypeInfoList, "id", null);
			Map<String,Object> paramsMap  = new HashMap<String, Object>();
			for (Integer couponTypeInfoId : couponTypeInfoIdList) {
				CouponTypeInfo couponTypeInfo = couponTypeMap.get(couponTypeInfoId);
				if(couponTypeInfo==null){
					continue ;
				}
				// The first found type that already has the target status stops the loop with a
				// failure; types earlier in the list have already been passed to
				// updateCouponTypeStatus by then.
				if(couponTypeInfo.getCouponStatus()==couponStatus){
					jo.put("success", false);
					jo.put("msg", "有价券类型已"+operateType+"！");
					return jo ;
				}
				// One map is reused for every id; each key is overwritten on each pass, so the
				// service sees only the current id, status, user and time.
				paramsMap.put("couponTypeInfoId", couponTypeInfoId);
				paramsMap.put("couponStatus", couponStatus);
				paramsMap.put("couponTypeInfoId", couponTypeInfoId);
				paramsMap.put("updateUser", userInfoId);
				paramsMap.put("updateTime", Calendar.getInstance().getTime());
				// An exception from any single update ends the whole operation with a failure
				// message naming the operation.
				try {
					couponTypeInfoService.updateCouponTypeStatus(paramsMap);
				} catch (Exception e) {
					jo.put("success", false);
					jo.put("msg", operateType+"有价券类型异常！");
					return jo ;
				}
			}
		}
		jo.put("success", true);
		jo.put("msg", "有价券类型已成功"+operateType+"！");
		return jo ;
	}

	public List<CouponTypeInfo> findCouponTypeInfoByCouponTypeNames(List<String> couponTypes) {
		return couponTypeInfoService.findCouponTypeInfoByCouponTypeNames(couponTypes);
	}

	public List<CouponTypeInfo> findCouponTypeInfoByIds(List<Integer> couponTypeInfoIdList) {
		return couponTypeInfoService.findCouponTypeInfoByIds(couponTypeInfoIdList);
	}
	
	public BigDecimal selectTaxRateByCouponType(String couponType) {
		return couponTypeInfoService.selectTaxRateByCouponType(couponType);
	}

	
	public BigDecimal selectTaxRateBySettlementId(Integer settlementInfoId) {
		return couponTypeInfoService.selectTaxRateBySettlementId(settlementInfoId);
	}
	
}
