/*
 * Logs one audit decision on a plan: the plan id, the root organisation, who audited, the result
 * code, a free-text opinion and the time. It is a serializable bean with nullable fields and no
 * validation.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class PlanAuditLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer planInfoId;
	private Integer orgRootId;
	private Integer auditPerson;
	/**
	 * Raw Integer code; this class gives it no meaning and accepts any value.
	 */
	private Integer auditResult;
	/**
	 * Free text stored as given; it may be null or empty.
	 */
	private String auditOpinion;
	/**
	 * The setter stores the caller's Date reference, not a copy.
	 */
	private Date auditTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getPlanInfoId() {
		return planInfoId;
	}

	public void setPlanInfoId(Integer planInfoId) {
		this.planInfoId = planInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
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

	public String getAuditOpinion() {
		return auditOpinion;
	}

	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}
}
