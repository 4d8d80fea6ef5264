/*
 * Declares the operations on plan records. Writes and state changes take the caller's ids and a
 * root organisation id, and report back through a fastjson JSONObject. Reads take a String-keyed
 * map and return PlanInfoPo rows, counts or single records. Several list methods sit beside a
 * count method with the same map type, so one filter map can drive both a page and its total.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.vo.PlanInfoModel;
import java.util.List;
import java.util.Map;

public interface PlanInfoFacade {

	/**
	 * Takes a PlanInfoModel view object rather than a PlanInfoPo, and answers with a JSONObject
	 * instead of the saved record.
	 */
	JSONObject addOrUpdatePlanInfoMation(Integer uId, Integer uOrgRootId, PlanInfoModel planInfo,Integer uUserRole);

	/**
	 * Shares its Map<String, Object> parameter type with getPlanInfoCount, so the same filter map
	 * can be passed to both.
	 */
	List<PlanInfoPo> findPlanInfoByUOrgRootIdAndConditionGroup( Map<String, Object> params1);

	Integer getPlanInfoCount(Map<String, Object> params);

	JSONObject delPlanInfoMation(Integer planInfoIds,Integer orgRootId);

	/**
	 * Has the same shape as getPlanInfoById: one Integer id in, one PlanInfoPo out.
	 */
	PlanInfoPo findPlanInfoMationById(Integer planInfoIds);

	JSONObject submitAduitPlanById(Integer planInfoIds,Integer uId,Integer orgRootId);

	/**
	 * sign, signs and planType are plain Integers, and no range for any of them is declared here.
	 * auditOption is the only free-text argument.
	 */
	JSONObject updatePlanStatusByPlanId(Integer uId, String auditOption, Integer planInfoIds, Integer sign, Integer orgRootId,Integer signs, Integer planType);

	JSONObject withdrawPlanInfoMationById(Integer uId, Integer planInfoIds, Integer orgRootId);

	JSONObject distributePlanInfoById(Integer uId, Integer orgRootId,Integer planInfoIds);

	PlanInfoPo queryPlanInfoByIdAndOrgRootIdAndConditionGroup( Map<String, Object> params);

	/**
	 * Unlike addOrUpdatePlanInfoMation, takes a String distance and no user role.
	 */
	JSONObject addOrUpdateProprietaryPlanInfoMation(Integer uId, Integer uOrgRootId, PlanInfoModel planInfo,String distance);

	List<Map<String, Object>> findPlanInfoAllLogMation(Map<String, Object> queryMap);

	Integer getPlanInfoLogAllMationCount(Map<String, Object> queryMap);

	List<Map<String, Object>> findProprietaryPlanInfoLogAllMation(Map<String, Object> queryMap);

	Integer getProprietaryPlanInfoLogAllMationCount(Map<String, Object> queryMap);

	Integer selectCountByParams(Map<String, Object> params);

	List<PlanInfoPo> selectPlanInfosByParams(Map<String, Object> params);

	/**
	 * The only method in this interface declared to throw a checked Exception, so callers must
	 * catch it or propagate it.
	 */
	JSONObject validateIsSplitPlan(Integer id) throws Exception;

	/**
	 * Returns a JSONObject rather than a typed list, so callers read the report fields by key.
	 */
	JSONObject getDataForReportByParams(Map<String, Object> params);

	List<PlanInfoPo> findPlanInfoAllMation(Map<String, Object> planInfoMap);

	Integer getPlanSplitWaybillMationCount(Map<String, Object> planInfoMap);

	PlanInfoPo getPlanInfoById(Integer id);
}
