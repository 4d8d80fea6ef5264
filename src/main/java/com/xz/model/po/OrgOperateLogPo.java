/*
 * Serializable bean recording one operation on an organisation: its id, the operating user, an
 * Integer operation type and a reason, with no timestamp field.
 */
package com.xz.model.po;

import java.io.Serializable;

public class OrgOperateLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String operateReason;
	/**
	 * operateType is an Integer here, unlike the String operateType in MaterialCategoryPo, so
	 * values do not carry over between the two.
	 */
	private Integer operateType;
	private Integer operateUser;
	private Integer orgInfoId;

	public String getOperateReason() {
		return operateReason;
	}

	public void setOperateReason(String operateReason) {
		this.operateReason = operateReason;
	}

	public Integer getOperateType() {
		return operateType;
	}

	public void setOperateType(Integer operateType) {
		this.operateType = operateType;
	}

	public Integer getOperateUser() {
		return operateUser;
	}

	public void setOperateUser(Integer operateUser) {
		this.operateUser = operateUser;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}
}
