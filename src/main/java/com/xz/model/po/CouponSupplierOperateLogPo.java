/*
 * Holds one operation log entry: a supplier id, an operation type code, the operating user's id
 * and free-text remarks. Unlike most records in this package it has no id or timestamp field, so
 * the class itself carries no time for the operation.
 */
package com.xz.model.po;

import java.io.Serializable;

public class CouponSupplierOperateLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer couponSupplierInfoId;
	/**
	 * Plain Integer; no type codes are defined or checked here, and null is allowed.
	 */
	private Integer operateType;
	private Integer operateUser;
	private String remarks;

	public Integer getCouponSupplierInfoId() {
		return couponSupplierInfoId;
	}

	public void setCouponSupplierInfoId(Integer couponSupplierInfoId) {
		this.couponSupplierInfoId = couponSupplierInfoId;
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

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
