/*
 * Holds one formula detail row: an id, an orgRootId and orgInfoId, a settlementFormulaId, and four
 * tax values kept as Strings. It repeats the four tax properties of SettlementFormulaPo with the
 * same String types, so they copy across unchanged.
 */
package com.xz.model.po;

import java.io.Serializable;

public class SettlementFormulaDetailPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgRootId;
	private Integer orgInfoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	/**
	 * These rates are text here but BigDecimal in SettlementInfo, so moving them across needs new
	 * BigDecimal(text). That constructor throws NumberFormatException for non-numeric text and
	 * NullPointerException for null.
	 */
	private String incomeTaxRate;
	private String individualIncomeTax;
	private String overallTaxRate;
	private Integer settlementFormulaId;
	private String withholdingTaxRate;

	public String getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(String incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}

	public String getIndividualIncomeTax() {
		return individualIncomeTax;
	}

	public void setIndividualIncomeTax(String individualIncomeTax) {
		this.individualIncomeTax = individualIncomeTax;
	}

	public String getOverallTaxRate() {
		return overallTaxRate;
	}

	public void setOverallTaxRate(String overallTaxRate) {
		this.overallTaxRate = overallTaxRate;
	}

	public Integer getSettlementFormulaId() {
		return settlementFormulaId;
	}

	public void setSettlementFormulaId(Integer settlementFormulaId) {
		this.settlementFormulaId = settlementFormulaId;
	}

	public String getWithholdingTaxRate() {
		return withholdingTaxRate;
	}

	public void setWithholdingTaxRate(String withholdingTaxRate) {
		this.withholdingTaxRate = withholdingTaxRate;
	}
}
