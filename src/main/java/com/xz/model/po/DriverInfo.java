/*
 * Holds one driver's record: name, mobile phone, an ID-card image string, a car code and a car id,
 * status, type and availability codes, the root organisation and linked user ids, and
 * create/update audit fields. The car appears twice, as the String carCode and the Integer
 * carInfo, and nothing in the class keeps the two in step. Status, type and availability are
 * unchecked Integers whose codes are not defined here.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DriverInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Independent of carInfo: setting one leaves the other unchanged.
	 */
	private String carCode;
	private Integer carInfo;
	private Date createTime;
	private Integer createUser;
	private String driverName;
	private Integer driverStatus;
	private Integer driverType;
	private Integer id;
	private String idCardImg;
	/**
	 * Typed Integer, so bean tools see a getIsAvailable getter and an isAvailable property rather
	 * than a boolean is-style accessor. Values are not limited to any set of codes.
	 */
	private Integer isAvailable;
	private String mobilePhone;
	private Integer rootOrgInfoId;
	private Date updateTime;
	private Integer updateUser;
	/**
	 * Separate from id; this class does not load or verify the user this number refers to.
	 */
	private Integer userInfoId;

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public Integer getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(Integer carInfo) {
		this.carInfo = carInfo;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public Integer getDriverStatus() {
		return driverStatus;
	}

	public void setDriverStatus(Integer driverStatus) {
		this.driverStatus = driverStatus;
	}

	public Integer getDriverType() {
		return driverType;
	}

	public void setDriverType(Integer driverType) {
		this.driverType = driverType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIdCardImg() {
		return idCardImg;
	}

	public void setIdCardImg(String idCardImg) {
		this.idCardImg = idCardImg;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public Integer getRootOrgInfoId() {
		return rootOrgInfoId;
	}

	public void setRootOrgInfoId(Integer rootOrgInfoId) {
		this.rootOrgInfoId = rootOrgInfoId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(Integer updateUser) {
		this.updateUser = updateUser;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}
}
