/*
 * Declares a map-filtered lookup of RechargeOrWithdrawalsInfoPo rows, one combined
 * recharge-or-withdrawal call, and two reads that return Strings.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import java.util.List;
import java.util.Map;

public interface RechargeOrWithdrawalsInfoPoFacade {

	List<RechargeOrWithdrawalsInfoPo> findAccountAmountByUserInfoId(Map<String, Object> params);

	/**
	 * Every argument except the four Integer ids is a String, so no numeric type is enforced at
	 * this boundary.
	 */
	JSONObject rechargeOrWithdrawals(String cZZHName, String cZZHPrice, String cZKYPrice, String cZRedis, String thisPrice, String paymentMethod, String mobilePhone, String code, String sign, Integer id, Integer orgRootId, Integer orgInfoId, Integer uUserRole, String lSRedis);

	String findMaxRechargeOddNumber();

	String findMaxWithdrawalsOddNumber();
}
