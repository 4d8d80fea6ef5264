/*
 * Holds one detail row under a formulaInfoId, with settlementEquation and settlementResult kept as
 * plain Strings.
 */
package com.xz.model.po;

import java.io.Serializable;

public class SettlementEquationDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer formulaInfoId;
	/**
	 * Neither string is parsed or evaluated here, so a result that does not match its equation is
	 * stored without complaint. Numeric use needs parsing, for example new BigDecimal(text), which
	 * throws NumberFormatException on non-numeric text.
	 */
	private String settlementResult;
	private String settlementEquation;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getFormulaInfoId() {
		return formulaInfoId;
	}

	public void setFormulaInfoId(Integer formulaInfoId) {
		this.formulaInfoId = formulaInfoId;
	}

	public String getSettlementResult() {
		return settlementResult;
	}

	public void setSettlementResult(String settlementResult) {
		this.settlementResult = settlementResult;
	}

	public String getSettlementEquation() {
		return settlementEquation;
	}

	public void setSettlementEquation(String settlementEquation) {
		this.settlementEquation = settlementEquation;
	}
}
