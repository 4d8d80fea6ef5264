/*
 * Holds one audit entry that ties an Integer auditResult and an auditTime Date to a
 * settlementInfoId; the accessors only store and return, so all three stay null until set.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class SettlementAuditLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer auditResult;
	private Date auditTime;
	private Integer settlementInfoId;

	public Integer getAuditResult() {
		return auditResult;
	}

	public void setAuditResult(Integer auditResult) {
		this.auditResult = auditResult;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public Integer getSettlementInfoId() {
		return settlementInfoId;
	}

	public void setSettlementInfoId(Integer settlementInfoId) {
		this.settlementInfoId = settlementInfoId;
	}
}
