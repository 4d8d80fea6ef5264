/*
 * Holds one named formula for an orgRootId with four tax values as Strings. The same four
 * properties reappear in SettlementFormulaDetailPo, which also carries orgInfoId and a
 * settlementFormulaId field.
 */
package com.xz.model.po;

import java.io.Serializable;

public class SettlementFormulaPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgRootId;
	private String formulaName;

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

	public String getFormulaName() {
		return formulaName;
	}

	public void setFormulaName(String formulaName) {
		this.formulaName = formulaName;
	}

	/**
	 * No format is imposed on these strings, so "0.06", "6%" and "" are all stored alike; only
	 * callers that parse them decide which form is accepted.
	 */
	private String incomeTaxRate;
	private String individualIncomeTax;
	private String overallTaxRate;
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

	public String getWithholdingTaxRate() {
		return withholdingTaxRate;
	}

	public void setWithholdingTaxRate(String withholdingTaxRate) {
		this.withholdingTaxRate = withholdingTaxRate;
	}
}
