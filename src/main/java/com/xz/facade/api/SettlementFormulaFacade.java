/*
 * Declares add, update and delete for SettlementFormulaPo through parameter maps that answer with
 * a JSONObject. It also declares a paged list with a count and two single-row lookups.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.SettlementFormulaPo;
import java.util.List;
import java.util.Map;

public interface SettlementFormulaFacade {

	JSONObject addSettlementFormulaFacadeMation(Map<String, Object> params);

	List<SettlementFormulaPo> findSettlementFormulaAll(Map<String, Object> params);

	Integer getSettlementFormulaMaxCount(Map<String, Object> params);

	SettlementFormulaPo findSettlementFormulaData(Integer sIds);

	JSONObject updateSettlementFormulaFacadeMation(Map<String, Object> params);

	JSONObject delSettlementFormulaData(Map<String, Object> params);

	/**
	 * Both arguments are Strings, whereas findSettlementFormulaData takes an Integer id.
	 */
	SettlementFormulaPo selectSettlementforBill(String entrustOrgId, String entrust);
}
