/*
 * Holds the data kept for one waybill: consignee and forwarding unit, loading and unloading
 * amounts and dates, image strings for three stages, the entrusting party and its root
 * organisation, waybill and root waybill ids, and audit fields. Each stage has a base image field
 * plus four numbered ones. Each date comes as both a Date and a String. No parsing, formatting or
 * arithmetic happens in this class, and every field starts null and changes only through its own
 * setter.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DriverWaybillMaintainPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String consignee;
	private Date createTime;
	private Integer createUser;
	/**
	 * Integer id paired with entrustOrgRoot. The two are set separately and never checked against
	 * each other.
	 */
	private Integer entrust;
	private Integer entrustOrgRoot;
	private String forwardingUnit;
	private Integer id;
	/**
	 * Kept as a String, so a value such as "12.5" is not checked to be numeric and cannot be
	 * summed until a caller parses it. unloadingAmount behaves the same way.
	 */
	private String loadingAmount;
	private Date loadingDate;
	/**
	 * Not derived from loadingDate: after setLoadingDate(d), getLoadingDateStr still returns
	 * whatever string was set last, or null. unloadingDateStr relates to unloadingDate in the same
	 * way.
	 */
	private String loadingDateStr;
	/**
	 * Base slot of five loading image fields. Setting loadingImg does not shift or clear
	 * loadingImg1 to loadingImg4, so a caller that wants a list must gather the non-null values of
	 * all five itself, with no ordering rule imposed here.
	 */
	private String loadingImg;
	private String loadingImg1;
	private String loadingImg2;
	private String loadingImg3;
	private String loadingImg4;
	/**
	 * Same five-slot layout as loading: onpassageImg plus onpassageImg1 to onpassageImg4, each set
	 * independently. The unloading fields follow the same pattern.
	 */
	private String onpassageImg;
	private String onpassageImg1;
	private String onpassageImg2;
	private String onpassageImg3;
	private String onpassageImg4;
	/**
	 * Stored next to waybillInfoId with no rule between them; they may be equal or differ.
	 */
	private Integer rootWaybillInfoId;
	private String unloadingAmount;
	private Date unloadingDate;
	private String unloadingDateStr;
	private String unloadingImg;
	private String unloadingImg1;
	private String unloadingImg2;
	private String unloadingImg3;
	private String unloadingImg4;
	private Date updateTime;
	private Integer updateUser;
	private Integer waybillInfoId;

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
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

	public Integer getEntrust() {
		return entrust;
	}

	public void setEntrust(Integer entrust) {
		this.entrust = entrust;
	}

	public Integer getEntrustOrgRoot() {
		return entrustOrgRoot;
	}

	public void setEntrustOrgRoot(Integer entrustOrgRoot) {
		this.entrustOrgRoot = entrustOrgRoot;
	}

	public String getForwardingUnit() {
		return forwardingUnit;
	}

	public void setForwardingUnit(String forwardingUnit) {
		this.forwardingUnit = forwardingUnit;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLoadingAmount() {
		return loadingAmount;
	}

	public void setLoadingAmount(String loadingAmount) {
		this.loadingAmount = loadingAmount;
	}

	/**
	 * Returns the same mutable Date the setter received, so edits to it change this record without
	 * a setter call. unloadingDate behaves the same way.
	 */
	public Date getLoadingDate() {
		return loadingDate;
	}

	public void setLoadingDate(Date loadingDate) {
		this.loadingDate = loadingDate;
	}

	public String getLoadingDateStr() {
		return loadingDateStr;
	}

	public void setLoadingDateStr(String loadingDateStr) {
		this.loadingDateStr = loadingDateStr;
	}

	public String getLoadingImg() {
		return loadingImg;
	}

	public void setLoadingImg(String loadingImg) {
		this.loadingImg = loadingImg;
	}

	public String getLoadingImg1() {
		return loadingImg1;
	}

	public void setLoadingImg1(String loadingImg1) {
		this.loadingImg1 = loadingImg1;
	}

	public String getLoadingImg2() {
		return loadingImg2;
	}

	public void setLoadingImg2(String loadingImg2) {
		this.loadingImg2 = loadingImg2;
	}

	public String getLoadingImg3() {
		return loadingImg3;
	}

	public void setLoadingImg3(String loadingImg3) {
		this.loadingImg3 = loadingImg3;
	}

	public String getLoadingImg4() {
		return loadingImg4;
	}

	public void setLoadingImg4(String loadingImg4) {
		this.loadingImg4 = loadingImg4;
	}

	public String getOnpassageImg() {
		return onpassageImg;
	}

	public void setOnpassageImg(String onpassageImg) {
		this.onpassageImg = onpassageImg;
	}

	public String getOnpassageImg1() {
		return onpassageImg1;
	}

	public void setOnpassageImg1(String onpassageImg1) {
		this.onpassageImg1 = onpassageImg1;
	}

	public String getOnpassageImg2() {
		return onpassageImg2;
	}

	public void setOnpassageImg2(String onpassageImg2) {
		this.onpassageImg2 = onpassageImg2;
	}

	public String getOnpassageImg3() {
		return onpassageImg3;
	}

	public void setOnpassageImg3(String onpassageImg3) {
		this.onpassageImg3 = onpassageImg3;
	}

	public String getOnpassageImg4() {
		return onpassageImg4;
	}

	public void setOnpassageImg4(String onpassageImg4) {
		this.onpassageImg4 = onpassageImg4;
	}

	public Integer getRootWaybillInfoId() {
		return rootWaybillInfoId;
	}

	public void setRootWaybillInfoId(Integer rootWaybillInfoId) {
		this.rootWaybillInfoId = rootWaybillInfoId;
	}

	public String getUnloadingAmount() {
		return unloadingAmount;
	}

	public void setUnloadingAmount(String unloadingAmount) {
		this.unloadingAmount = unloadingAmount;
	}

	public Date getUnloadingDate() {
		return unloadingDate;
	}

	public void setUnloadingDate(Date unloadingDate) {
		this.unloadingDate = unloadingDate;
	}

	public String getUnloadingDateStr() {
		return unloadingDateStr;
	}

	public void setUnloadingDateStr(String unloadingDateStr) {
		this.unloadingDateStr = unloadingDateStr;
	}

	public String getUnloadingImg() {
		return unloadingImg;
	}

	public void setUnloadingImg(String unloadingImg) {
		this.unloadingImg = unloadingImg;
	}

	public String getUnloadingImg1() {
		return unloadingImg1;
	}

	public void setUnloadingImg1(String unloadingImg1) {
		this.unloadingImg1 = unloadingImg1;
	}

	public String getUnloadingImg2() {
		return unloadingImg2;
	}

	public void setUnloadingImg2(String unloadingImg2) {
		this.unloadingImg2 = unloadingImg2;
	}

	public String getUnloadingImg3() {
		return unloadingImg3;
	}

	public void setUnloadingImg3(String unloadingImg3) {
		this.unloadingImg3 = unloadingImg3;
	}

	public String getUnloadingImg4() {
		return unloadingImg4;
	}

	public void setUnloadingImg4(String unloadingImg4) {
		this.unloadingImg4 = unloadingImg4;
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

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}
}
