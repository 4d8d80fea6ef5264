/*
 * Carries the fields of a car source entry, from identity and contact details to release, end and
 * audit times. Each value is nullable and has one getter and one setter. Setters store what they
 * receive without conversion or checks, and getters hand back the same references. Ids of people
 * are Integers, while contact data, size and load figures are free-form Strings.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class CarSourceInfoPo implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization still reads older streams after compatible field changes.
	 * Added fields then read as null and removed ones are dropped, but changing a field's type
	 * still fails.
	 */
	private static final long serialVersionUID = 1L;

	private String carCode;
	private String carImage;
	private String carLocation;
	private Integer carSourceStatus;
	private String carType;
	private String contactName;
	private Date createTime;
	private Integer createUser;
	/**
	 * The Date and its string form in endTimeStr are separate fields. Setting one never updates
	 * the other, so a caller that reads both must fill both.
	 */
	private Date endTime;
	private String endTimeStr;
	private String gabarite;
	/**
	 * Boxed Integer, so it is null until set. Unboxing an unset id into an int throws
	 * NullPointerException.
	 */
	private Integer id;
	/**
	 * loads and gabarite are kept as Strings, so any numeric comparison on them needs parsing by
	 * the caller first.
	 */
	private String loads;
	private String mobilePhone;
	private String releaseContent;
	private Integer releasePerson;
	/**
	 * Stored next to releasePerson, but the class never checks that the role matches that person.
	 */
	private Integer releasePersonRole;
	private Date releaseTime;
	private Integer rootReleasePerson;
	private Date updateTime;
	private Integer updateUser;

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public String getCarImage() {
		return carImage;
	}

	public void setCarImage(String carImage) {
		this.carImage = carImage;
	}

	public String getCarLocation() {
		return carLocation;
	}

	public void setCarLocation(String carLocation) {
		this.carLocation = carLocation;
	}

	public Integer getCarSourceStatus() {
		return carSourceStatus;
	}

	public void setCarSourceStatus(Integer carSourceStatus) {
		this.carSourceStatus = carSourceStatus;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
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

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getGabarite() {
		return gabarite;
	}

	public void setGabarite(String gabarite) {
		this.gabarite = gabarite;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLoads() {
		return loads;
	}

	public void setLoads(String loads) {
		this.loads = loads;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getReleaseContent() {
		return releaseContent;
	}

	public void setReleaseContent(String releaseContent) {
		this.releaseContent = releaseContent;
	}

	public Integer getReleasePerson() {
		return releasePerson;
	}

	public void setReleasePerson(Integer releasePerson) {
		this.releasePerson = releasePerson;
	}

	public Integer getReleasePersonRole() {
		return releasePersonRole;
	}

	public void setReleasePersonRole(Integer releasePersonRole) {
		this.releasePersonRole = releasePersonRole;
	}

	public Date getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Date releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Integer getRootReleasePerson() {
		return rootReleasePerson;
	}

	public void setRootReleasePerson(Integer rootReleasePerson) {
		this.rootReleasePerson = rootReleasePerson;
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
}
