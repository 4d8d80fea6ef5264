/*
 * Serializable bean holding three nullable values, an audit result, an audit time and a
 * loss-deduction id, set and read through unchecked accessors.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class LossDeductionAuditLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer auditResult;
	private Date auditTime;
	private Integer lossDeductionId;

	public Integer getAuditResult() {
		return auditResult;
	}

	public void setAuditResult(Integer auditResult) {
		this.auditResult = auditResult;
	}

	/**
	 * Returns the stored Date itself, so changing it afterwards changes this log.
	 */
	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public Integer getLossDeductionId() {
		return lossDeductionId;
	}

	public void setLossDeductionId(Integer lossDeductionId) {
		this.lossDeductionId = lossDeductionId;
	}
}
