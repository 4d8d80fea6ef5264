/*
 * Exposes settlement coupon-use records over RPC, mostly as direct pass-throughs to
 * SettlementCouponUseService. The one method with logic, getCouponUseInfoCardCodeByList, joins two
 * services: it fetches coupon-use ids for the given params from the settlement side, then loads
 * the matching CouponUseInfo rows and concatenates their card codes.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.SettlementCouponUseFacade;
import com.xz.model.po.CouponUseInfo;
import com.xz.model.po.SettlementCouponUse;
import com.xz.rpc.service.CouponUseInfoService;
import com.xz.rpc.service.SettlementCouponUseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class SettlementCouponUseFacadeImpl implements SettlementCouponUseFacade {

	@Resource
	private SettlementCouponUseService settlementCouponUseService;
	@Resource
	private CouponUseInfoService couponUseInfoService;

	@Override
	public void insertSettlementCouponUse(List<SettlementCouponUse> settlementCouponUseList) {
		settlementCouponUseService.insertSettlementCouponUse(settlementCouponUseList);
	}

	@Override
	public void deleteSettlementCouponUse(List<Integer> delList) {
		settlementCouponUseService.deleteSettlementCouponUse(delList);
	}

	@Override
	public List<SettlementCouponUse> getSettlementCouponUseBySettlementInfoId(Map<String, Object> params) {
		return settlementCouponUseService.getSettlementCouponUseBySettlementInfoId(params);
	}

	@Override
	public String getCouponUseInfoCardCodeByList(Map<String, Object> params) {
		StringBuffer cardCode = new StringBuffer();
		List<Integer> couponUseInfoIds = settlementCouponUseService.getCouponUseInfoIdByList(params);
		List<CouponUseInfo> couponUseInfoList = new ArrayList<CouponUseInfo>();
		// The second lookup is skipped when no ids come back, which leaves the list empty so the
		// method returns an empty string.
		if (CollectionUtils.isNotEmpty(couponUseInfoIds)) {
			couponUseInfoList = couponUseInfoService.getCouponCardCodeByCouponUserInfoIds(couponUseInfoIds);
		}
		if (CollectionUtils.isNotEmpty(couponUseInfoList)) {
			int i = 0;
			// The counter i adds a comma after every code except the last. For example, codes X, Y
			// and Z give X,Y,Z, and a single code is returned alone with no comma.
			for (CouponUseInfo couponUseInfo : couponUseInfoList) {
				cardCode.append(couponUseInfo.getCardCode());
				if (couponUseInfoList.size() - 1 != i) {
					cardCode.append(",");
				}
				i++;
			}
		}
		return cardCode.toString();
	}

	/**
	 * Both paging methods take the same params map and pass it through unchanged.
	 */
	@Override
	public List<SettlementCouponUse> findSettlementCouponUsePage(Map<String, Object> params) {
		return settlementCouponUseService.findSettlementCouponUsePage(params);
	}

	@Override
	public Integer countSettlementCouponUsePage(Map<String, Object> params) {
		return settlementCouponUseService.countSettlementCouponUsePage(params);
	}

	@Override
	public List<SettlementCouponUse> findSettlementCouponUseByCouponInfoIds(List<Integer> couponInfoIds) {
		return settlementCouponUseService.findSettlementCouponUseByCouponInfoIds(couponInfoIds);
	}

}
