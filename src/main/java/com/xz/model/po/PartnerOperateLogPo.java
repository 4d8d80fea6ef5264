/*
 * Records one action on a partner record: the record's id, the acting user, when it happened, an
 * action code and optional remarks. It is a plain serializable bean with nullable fields and no
 * validation.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class PartnerOperateLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dealTime;
	/**
	 * Raw Integer code; no meanings are defined here, so callers must agree on them.
	 */
	private Integer dealType;
	private Integer partnerInfoId;
	private String remarks;
	private Integer userInfoId;

	public Date getDealTime() {
		return dealTime;
	}

	public void setDealTime(Date dealTime) {
		this.dealTime = dealTime;
	}

	public Integer getDealType() {
		return dealType;
	}

	public void setDealType(Integer dealType) {
		this.dealType = dealType;
	}

	public Integer getPartnerInfoId() {
		return partnerInfoId;
	}

	public void setPartnerInfoId(Integer partnerInfoId) {
		this.partnerInfoId = partnerInfoId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}
}
