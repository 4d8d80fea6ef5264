/*
 * Declares settlement formula operations: a list and count pair, deletes of a formula or its
 * details returning JSONObject, equation and detail inserts, an equation update, dictionary
 * lookups, and a read of basics for a user.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;
import java.util.List;
import java.util.Map;

public interface FormulaInfoFacade {

	Integer countFormulaInfoForPage(Map<String,Object> params);

	List<SettlementEquationPo> findFormulaInfoForPage(Map<String,Object> params);

	JSONObject deleteFormulaInfoById(Integer formulaInfoId);

	JSONObject deleteFormulaDetailInfoById(Integer formulaInfoId);

	List<SettlementDict> findSettlementDictList();

	int insertSettlementEquation(SettlementEquationPo settlementEquationPo);

	void insertSettlementEquationDetail( SettlementEquationDetailInfoPo equationDetailInfoPo);

	/**
	 * type is a primitive int, so null cannot be passed.
	 */
	List<SettlementDict> findSettlementDictListBytype(int type);

	/**
	 * Takes a primitive int, so a null id cannot be passed, unlike the Integer ids in the two
	 * delete methods.
	 */
	SettlementEquationPo findFormulaInfoById(int formulaInfoId);

	int updateSettlementEquation( SettlementEquationPo settlementEquationPo);

	void insertSettlementBasics( SettlementEquationPo settlementEquationPo);

	/**
	 * Each result row is a String-to-String map rather than a typed object.
	 */
	List<Map<String, String>> findSettlementBasic(UserInfo userInfo);
}
