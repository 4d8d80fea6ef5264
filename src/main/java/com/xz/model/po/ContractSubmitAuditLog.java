/*
 * Holds one submit-for-audit event on a contract: contract and org root ids, the submitter's
 * Integer id and the time. Each is a nullable field set through its own setter.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ContractSubmitAuditLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contractInfoId;
	private Integer orgRootId;
	private Integer submitAuditPerson;
	/**
	 * Shares its Date instance with the caller, so later changes to that object are visible
	 * through the getter.
	 */
	private Date submitAuditTime;

	public Integer getContractInfoId() {
		return contractInfoId;
	}

	public void setContractInfoId(Integer contractInfoId) {
		this.contractInfoId = contractInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getSubmitAuditPerson() {
		return submitAuditPerson;
	}

	public void setSubmitAuditPerson(Integer submitAuditPerson) {
		this.submitAuditPerson = submitAuditPerson;
	}

	public Date getSubmitAuditTime() {
		return submitAuditTime;
	}

	public void setSubmitAuditTime(Date submitAuditTime) {
		this.submitAuditTime = submitAuditTime;
	}
}
