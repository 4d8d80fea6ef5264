/*
 * Declares two reads of settlement equation detail rows, one from an Integer-valued query map and
 * one from a SettlementEquationPo.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import java.util.List;
import java.util.Map;

public interface FormulaDetailInfoFacade {

	/**
	 * The map values are Integer here, not the Object values most query maps in these interfaces
	 * use.
	 */
	List<SettlementEquationDetailInfoPo> getFormulaCheckDetailData(Map<String,Integer> queryMap);

	List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingId(SettlementEquationPo settlementEquationPo);
}
