/*
 * Serializable bean for an organisation cancellation request and its review: the organisation id,
 * reason, creator and creation time, then the audit result, opinion, auditor and audit time. The
 * audit fields stay null until set, and nothing here requires them to be filled together.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class OrgCancelApplyPo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Refers to the organisation by id only; no organisation object is held.
	 */
	private Integer orgInfoId;
	private String cancelReason;
	private Integer createUser;
	private Date createTime;
	/**
	 * auditResult is an Integer code, so null tells an application that has not been reviewed
	 * apart from any numeric result.
	 */
	private Integer auditResult;
	private String auditOpinion;
	private Integer auditPerson;
	private Date auditTime;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getAuditResult() {
		return auditResult;
	}

	public void setAuditResult(Integer auditResult) {
		this.auditResult = auditResult;
	}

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

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}
}
