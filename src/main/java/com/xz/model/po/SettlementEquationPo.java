/*
 * Carries the same id, settlementBasicsId, settlementType, settlementName and settlementCode
 * properties as SettlementDict, plus an accountingId, customerId, equationMark and startDate. All
 * accessors are plain field reads and writes, so the two groups are independent and any field may
 * be null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class SettlementEquationPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer settlementBasicsId;
	private Integer settlementType;
	private String settlementName;
	private String settlementCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSettlementBasicsId() {
		return settlementBasicsId;
	}

	public void setSettlementBasicsId(Integer settlementBasicsId) {
		this.settlementBasicsId = settlementBasicsId;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public String getSettlementName() {
		return settlementName;
	}

	public void setSettlementName(String settlementName) {
		this.settlementName = settlementName;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	/**
	 * accountingId, customerId and equationMark accept any Integer or null; nothing here relates
	 * them to settlementBasicsId or settlementType.
	 */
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

	/**
	 * startDate keeps the Date instance passed in rather than a copy, so later changes to that
	 * object show through getStartDate.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
