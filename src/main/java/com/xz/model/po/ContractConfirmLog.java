/*
 * Holds one confirmation step on a contract: the Integer person id, the time, a result code and
 * the written opinion. It is linked to a contract and an org root by Integer ids, and each field
 * is set on its own.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ContractConfirmLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private String confirmOpinion;
	private Integer confirmPerson;
	private Integer confirmResult;
	/**
	 * Stored as the caller's Date instance, not a copy, so later changes to that object show up
	 * here.
	 */
	private Date confirmTime;
	private Integer contractInfoId;
	private Integer orgRootId;

	public String getConfirmOpinion() {
		return confirmOpinion;
	}

	public void setConfirmOpinion(String confirmOpinion) {
		this.confirmOpinion = confirmOpinion;
	}

	public Integer getConfirmPerson() {
		return confirmPerson;
	}

	public void setConfirmPerson(Integer confirmPerson) {
		this.confirmPerson = confirmPerson;
	}

	public Integer getConfirmResult() {
		return confirmResult;
	}

	public void setConfirmResult(Integer confirmResult) {
		this.confirmResult = confirmResult;
	}

	public Date getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}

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
}
