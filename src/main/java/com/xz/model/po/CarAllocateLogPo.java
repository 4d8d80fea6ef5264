/*
 * Logs one reassignment of a car between drivers: the car by id and code, the origin and current
 * driver ids, the operator, the time and free-text remarks. It is a serializable bean with plain
 * accessors and no checks, so the origin and current driver may be equal or null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class CarAllocateLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date allocateTime;
	/**
	 * carCode is a copy stored next to carInfoId and is not looked up, so it can differ from the
	 * car's later code.
	 */
	private String carCode;
	private Integer carInfoId;
	private Integer currentDriver;
	private Integer operateUser;
	private Integer originDriver;
	private String remarks;

	public Date getAllocateTime() {
		return allocateTime;
	}

	public void setAllocateTime(Date allocateTime) {
		this.allocateTime = allocateTime;
	}

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public Integer getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(Integer carInfoId) {
		this.carInfoId = carInfoId;
	}

	public Integer getCurrentDriver() {
		return currentDriver;
	}

	public void setCurrentDriver(Integer currentDriver) {
		this.currentDriver = currentDriver;
	}

	public Integer getOperateUser() {
		return operateUser;
	}

	public void setOperateUser(Integer operateUser) {
		this.operateUser = operateUser;
	}

	public Integer getOriginDriver() {
		return originDriver;
	}

	public void setOriginDriver(Integer originDriver) {
		this.originDriver = originDriver;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
