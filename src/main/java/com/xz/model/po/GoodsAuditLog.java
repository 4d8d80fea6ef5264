/*
 * Serializable record of one audit step against a goods row, referenced by goodsInfoId. It has no
 * id field of its own and defines no equals, so two logs with equal values are still distinct
 * objects.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class GoodsAuditLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private String auditOpinion;
	private Integer auditPerson;
	/**
	 * auditResult is a bare Integer code, and the class does not restrict which values it takes.
	 */
	private Integer auditResult;
	private Date auditTime;
	private Integer goodsInfoId;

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

	public Integer getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setGoodsInfoId(Integer goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}
}
