/*
 * Holds one retraction of a contract: the contract and org root ids, the Integer id of the person
 * and the time. Each is a nullable field with plain accessors.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ContractRetractLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contractInfoId;
	private Integer orgRootId;
	private Integer retractPerson;
	/**
	 * Kept by reference; the Date is not copied on set or get.
	 */
	private Date retractTime;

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

	public Integer getRetractPerson() {
		return retractPerson;
	}

	public void setRetractPerson(Integer retractPerson) {
		this.retractPerson = retractPerson;
	}

	public Date getRetractTime() {
		return retractTime;
	}

	public void setRetractTime(Date retractTime) {
		this.retractTime = retractTime;
	}
}
