/*
 * Holds one send-for-confirmation event on a contract: contract and org root ids, the sender's
 * Integer id and the time. Each field is independent and nullable.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ContractSendConfirmLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contractInfoId;
	private Integer orgRootId;
	/**
	 * An Integer id, not a name, and null until set.
	 */
	private Integer sendPerson;
	private Date sendTime;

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

	public Integer getSendPerson() {
		return sendPerson;
	}

	public void setSendPerson(Integer sendPerson) {
		this.sendPerson = sendPerson;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
}
