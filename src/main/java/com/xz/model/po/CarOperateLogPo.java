/*
 * Holds one operation entry for a car: an Integer link to the car, the time, an Integer operation
 * type, the Integer user and free-text remarks. Each field is nullable and sits behind a plain
 * getter and setter with no checks.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class CarOperateLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer carInfoId;
	/**
	 * Stored by reference, not copied, so later changes to the caller's Date show up through the
	 * getter.
	 */
	private Date operateTime;
	private Integer operateType;
	private Integer operateUser;
	private String remarks;

	public Integer getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(Integer carInfoId) {
		this.carInfoId = carInfoId;
	}

	public Date getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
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
