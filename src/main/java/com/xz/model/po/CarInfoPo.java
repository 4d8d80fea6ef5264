/*
 * Holds a car's registration and operating data: code and type, driver, certificate and load
 * details, several expiry dates, status codes, audit stamps and a waybill count. Most dates come
 * in pairs of a Date field and a String field with a Str suffix. The setters for each pair are
 * independent, so neither form is derived from the other. Every field is a wrapper type or a
 * reference and starts null, and accessors assign and return values without validation or copying.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class CarInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allocateStatus, carStatus, operationStatus, carPart and certType are Integer codes, and this
	 * class gives no meaning to any of their values.
	 */
	private Integer allocateStatus;
	/**
	 * Expiry dates such as this one are stored but never compared with the current time here, so
	 * this class does not flag an expired insurance or operation period.
	 */
	private Date businessInsuranceEndTime;
	/**
	 * This is a String copy of businessInsuranceEndTime, and the Date field's setter does not
	 * update it. Code that fills one must also fill the other if both are read.
	 */
	private String businessInsuranceEndTimeStr;
	private String carCode;
	private String carCodeType;
	/**
	 * carMadeTime, registerTime and sendCertTime are independent Dates, and nothing checks their
	 * order.
	 */
	private Date carMadeTime;
	private String carMadeTimeStr;
	private Integer carPart;
	private String carPartPerson;
	private Integer carStatus;
	private String carType;
	private Integer certType;
	/**
	 * checkLoad and gabarite are text, so load and dimension values are not parsed or
	 * range-checked here.
	 */
	private String checkLoad;
	private Date createTime;
	private Integer createUser;
	/**
	 * This field holds a single driver id. Setting it writes no CarAllocateLogPo entry, and this
	 * class has no link to that log.
	 */
	private Integer driverInfoId;
	private String gabarite;
	private Integer id;
	private Date operationEndTime;
	private String operationEndTimeStr;
	private Integer operationStatus;
	/**
	 * recordPerson and recordTime are kept apart from the create and update stamps, and no setter
	 * fills one pair from another.
	 */
	private Integer recordPerson;
	private Date recordTime;
	private Date registerTime;
	private String registerTimeStr;
	private Integer rootOrgInfoId;
	private Date sendCertTime;
	private String sendCertTimeStr;
	private Date trafficInsuranceEndTime;
	private String trafficInsuranceEndTimeStr;
	private Date updateTime;
	private Integer updateUser;
	/**
	 * The waybill count is stored, not derived from waybill records in this class, so it changes
	 * only through setWaybillCount.
	 */
	private Integer waybillCount;

	public Integer getAllocateStatus() {
		return allocateStatus;
	}

	public void setAllocateStatus(Integer allocateStatus) {
		this.allocateStatus = allocateStatus;
	}

	public Date getBusinessInsuranceEndTime() {
		return businessInsuranceEndTime;
	}

	public void setBusinessInsuranceEndTime(Date businessInsuranceEndTime) {
		this.businessInsuranceEndTime = businessInsuranceEndTime;
	}

	public String getBusinessInsuranceEndTimeStr() {
		return businessInsuranceEndTimeStr;
	}

	public void setBusinessInsuranceEndTimeStr(String businessInsuranceEndTimeStr) {
		this.businessInsuranceEndTimeStr = businessInsuranceEndTimeStr;
	}

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public String getCarCodeType() {
		return carCodeType;
	}

	public void setCarCodeType(String carCodeType) {
		this.carCodeType = carCodeType;
	}

	public Date getCarMadeTime() {
		return carMadeTime;
	}

	public void setCarMadeTime(Date carMadeTime) {
		this.carMadeTime = carMadeTime;
	}

	public String getCarMadeTimeStr() {
		return carMadeTimeStr;
	}

	public void setCarMadeTimeStr(String carMadeTimeStr) {
		this.carMadeTimeStr = carMadeTimeStr;
	}

	public Integer getCarPart() {
		return carPart;
	}

	public void setCarPart(Integer carPart) {
		this.carPart = carPart;
	}

	public String getCarPartPerson() {
		return carPartPerson;
	}

	public void setCarPartPerson(String carPartPerson) {
		this.carPartPerson = carPartPerson;
	}

	public Integer getCarStatus() {
		return carStatus;
	}

	public void setCarStatus(Integer carStatus) {
		this.carStatus = carStatus;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public Integer getCertType() {
		return certType;
	}

	public void setCertType(Integer certType) {
		this.certType = certType;
	}

	public String getCheckLoad() {
		return checkLoad;
	}

	public void setCheckLoad(String checkLoad) {
		this.checkLoad = checkLoad;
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

	public Integer getDriverInfoId() {
		return driverInfoId;
	}

	public void setDriverInfoId(Integer driverInfoId) {
		this.driverInfoId = driverInfoId;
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

	public Date getOperationEndTime() {
		return operationEndTime;
	}

	public void setOperationEndTime(Date operationEndTime) {
		this.operationEndTime = operationEndTime;
	}

	public String getOperationEndTimeStr() {
		return operationEndTimeStr;
	}

	public void setOperationEndTimeStr(String operationEndTimeStr) {
		this.operationEndTimeStr = operationEndTimeStr;
	}

	public Integer getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(Integer operationStatus) {
		this.operationStatus = operationStatus;
	}

	public Integer getRecordPerson() {
		return recordPerson;
	}

	public void setRecordPerson(Integer recordPerson) {
		this.recordPerson = recordPerson;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public Date getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public String getRegisterTimeStr() {
		return registerTimeStr;
	}

	public void setRegisterTimeStr(String registerTimeStr) {
		this.registerTimeStr = registerTimeStr;
	}

	public Integer getRootOrgInfoId() {
		return rootOrgInfoId;
	}

	public void setRootOrgInfoId(Integer rootOrgInfoId) {
		this.rootOrgInfoId = rootOrgInfoId;
	}

	public Date getSendCertTime() {
		return sendCertTime;
	}

	public void setSendCertTime(Date sendCertTime) {
		this.sendCertTime = sendCertTime;
	}

	public String getSendCertTimeStr() {
		return sendCertTimeStr;
	}

	public void setSendCertTimeStr(String sendCertTimeStr) {
		this.sendCertTimeStr = sendCertTimeStr;
	}

	public Date getTrafficInsuranceEndTime() {
		return trafficInsuranceEndTime;
	}

	public void setTrafficInsuranceEndTime(Date trafficInsuranceEndTime) {
		this.trafficInsuranceEndTime = trafficInsuranceEndTime;
	}

	public String getTrafficInsuranceEndTimeStr() {
		return trafficInsuranceEndTimeStr;
	}

	public void setTrafficInsuranceEndTimeStr(String trafficInsuranceEndTimeStr) {
		this.trafficInsuranceEndTimeStr = trafficInsuranceEndTimeStr;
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

	public Integer getWaybillCount() {
		return waybillCount;
	}

	public void setWaybillCount(Integer waybillCount) {
		this.waybillCount = waybillCount;
	}
}
