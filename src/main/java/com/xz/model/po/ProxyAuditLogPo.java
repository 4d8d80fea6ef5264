/*
 * Logs one audit decision on a proxy record: the proxy id, the organisation and root organisation,
 * who audited, the result code, a free-text opinion and the time. It is a serializable bean with
 * nullable fields and no checks.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ProxyAuditLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String auditOpinion;
	private Integer auditPerson;
	/**
	 * Raw Integer code; this class defines no values and accepts any, including null.
	 */
	private Integer auditResult;
	/**
	 * The setter keeps the caller's Date reference rather than copying it.
	 */
	private Date auditTime;
	private Integer orgInfoId;
	private Integer orgRootId;
	/**
	 * The proxy id is stored as an Integer with no check that it refers to an existing record.
	 */
	private Integer proxyInfoId;

	public String getAuditOpinion() {
		return auditOpinion;
	}

	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	public Integer getAuditPerson() {
		return auditPerson;
	}

	public void setAuditPerson(Integer auditPerson) {
		this.auditPerson = auditPerson;
	}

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

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getProxyInfoId() {
		return proxyInfoId;
	}

	public void setProxyInfoId(Integer proxyInfoId) {
		this.proxyInfoId = proxyInfoId;
	}
}
