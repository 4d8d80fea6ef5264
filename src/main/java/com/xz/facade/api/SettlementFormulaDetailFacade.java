/*
 * Declares existence checks, writes and lookups for SettlementFormulaDetailPo, mostly keyed by a
 * String-keyed parameter map. The add and update writes return a JSONObject, while
 * deleteSettlementFormulaDetailMation returns void.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.SettlementFormulaDetailPo;
import java.util.List;
import java.util.Map;

public interface SettlementFormulaDetailFacade {

	/**
	 * Answers as a JSONObject, while findSettlementFormulaDetailIsExist returns the matching rows
	 * themselves.
	 */
	JSONObject findMationIsExits(Map<String, Object> params);

	List<SettlementFormulaDetailPo> findSettlementFormulaDetailIsExist(Map<String, Object> params);

	JSONObject updateSettlementFormulaDetailMation(Map<String, Object> params);

	JSONObject addSettlementFormulaDetailMation(Map<String, Object> params);

	List<SettlementFormulaDetailPo> findSettlementFormulaMation(Map<String, Object> params);

	Integer getSettlementFormulaDetailMaxCount(Map<String, Object> params);

	SettlementFormulaDetailPo findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(Map<String, Object> params);

	void deleteSettlementFormulaDetailMation(Map<String, Object> params);

	/**
	 * findIsDistribution and findSettlementFormulaDetailById are the only lookups here keyed by a
	 * bare Integer.
	 */
	SettlementFormulaDetailPo findIsDistribution(Integer orgInfoId);

	SettlementFormulaDetailPo findSettlementFormulaDetailById(Integer id);
}
