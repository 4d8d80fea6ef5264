package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class SettlementEquationPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer accountingId;
	private Integer customerId;
	private Integer equationMark;
	private Date startDate;

	public Integer getAccountingId() {
		return accountingId;
	}

	public void setAccountingId(Integer accountingId) {
		this.accountingId = accountingId;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public Integer getEquationMark() {
		return equationMark;
	}

	public void setEquationMark(Integer equationMark) {
		this.equationMark = equationMark;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
