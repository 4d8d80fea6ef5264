/*
 * Declares operations that produce and manage TransportDayPlanPo rows for a plan id. It also
 * declares a void method that takes a row together with a PlanInfoPo, a UserInfo and a day count,
 * plus date and division helpers on the same contract. spitPlan, calculateDaysFromA2B,
 * saveTransportDayPlan, selectTransportDayPlanById and deleteTransportDayPlan declare throws
 * Exception.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.UserInfo;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface TransportDayPlanFacade {

	/**
	 * transportDays is an Integer with no range declared. The same value can be passed on to
	 * setParamsToTransportDayPlanPo.
	 */
	JSONObject spitPlan(UserInfo userInfo, Integer planId, Integer transportDays) throws Exception;

	Integer selectCountByPlanId(Integer planInfoId);

	List<TransportDayPlanPo> selectListByPlanId(Integer planId);

	/**
	 * Returns void, so its effect lands on the TransportDayPlanPo passed in or elsewhere, not in a
	 * return value.
	 */
	void setParamsToTransportDayPlanPo(TransportDayPlanPo transportDayPlanPo,PlanInfoPo planInfo,UserInfo userInfo,Integer transportDays);

	/**
	 * Takes two Dates, returns an Integer, and may throw a checked Exception.
	 */
	Integer calculateDaysFromA2B(Date startDate,Date endDate) throws Exception;

	Date getNextDay(Date date);

	/**
	 * Accepts any Number for both operands and returns a BigDecimal. The signature does not rule
	 * out a zero divisor.
	 */
	BigDecimal twoNumDiv(Number a, Number b);

	JSONObject updateTransportAmountDifference(Integer id, BigDecimal transportAmountDifference);

	List<TransportDayPlanPo> searchInfoListByPlanId(Map<String, Object> params);

	List<TransportDayPlanPo> findAllLogMationByPlanInfoId( List<Integer> planIds);

	JSONObject saveTransportDayPlan(UserInfo userInfo,Map<String, Object> params) throws Exception;

	TransportDayPlanPo selectTransportDayPlanById(Integer id) throws Exception;

	/**
	 * ids is a single String, not a list.
	 */
	JSONObject deleteTransportDayPlan(UserInfo userInfo, String ids) throws Exception;
}
