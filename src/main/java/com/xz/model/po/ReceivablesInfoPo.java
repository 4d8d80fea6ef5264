/*
 * Holds one receivable: its amount, classification, type, status, root organisation, and
 * maker/updater audit fields. Three dates are each kept twice, once as a Date and once as a
 * String. It is a mutable serializable bean, and nothing in it converts between the two forms of a
 * date.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReceivablesInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * arrivalPriceDate and arrivalPriceDateStr are set separately. Setting one leaves the other
	 * unchanged, so they can disagree and callers must fill both.
	 */
	private Date arrivalPriceDate;
	private String arrivalPriceDateStr;
	/**
	 * Same Date/String pairing as the arrival date; no format for the String form is defined here.
	 */
	private Date draftEndDate;
	private String draftEndDateStr;
	/**
	 * drawerDate and drawerDateStr likewise have no link in code; each setter touches only its own
	 * field.
	 */
	private Date drawerDate;
	private String drawerDateStr;
	private Integer id;
	private Date makeTime;
	private Integer makeUser;
	private Integer orgRootId;
	/**
	 * receivableClassify and receivableType are free Strings, not codes, so no set of allowed
	 * values is checked here.
	 */
	private String receivableClassify;
	/**
	 * Exact BigDecimal amount; compare with compareTo, because equals treats 10.0 and 10.00 as
	 * different.
	 */
	private BigDecimal receivablePrice;
	/**
	 * Raw Integer status code; no transitions are enforced and any value can be set.
	 */
	private Integer receivableStatus;
	private String receivableType;
	private Date updateTime;
	private Integer updateUser;

	public Date getArrivalPriceDate() {
		return arrivalPriceDate;
	}

	public void setArrivalPriceDate(Date arrivalPriceDate) {
		this.arrivalPriceDate = arrivalPriceDate;
	}

	public String getArrivalPriceDateStr() {
		return arrivalPriceDateStr;
	}

	public void setArrivalPriceDateStr(String arrivalPriceDateStr) {
		this.arrivalPriceDateStr = arrivalPriceDateStr;
	}

	public Date getDraftEndDate() {
		return draftEndDate;
	}

	public void setDraftEndDate(Date draftEndDate) {
		this.draftEndDate = draftEndDate;
	}

	public String getDraftEndDateStr() {
		return draftEndDateStr;
	}

	public void setDraftEndDateStr(String draftEndDateStr) {
		this.draftEndDateStr = draftEndDateStr;
	}

	public Date getDrawerDate() {
		return drawerDate;
	}

	public void setDrawerDate(Date drawerDate) {
		this.drawerDate = drawerDate;
	}

	public String getDrawerDateStr() {
		return drawerDateStr;
	}

	public void setDrawerDateStr(String drawerDateStr) {
		this.drawerDateStr = drawerDateStr;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getMakeTime() {
		return makeTime;
	}

	public void setMakeTime(Date makeTime) {
		this.makeTime = makeTime;
	}

	public Integer getMakeUser() {
		return makeUser;
	}

	public void setMakeUser(Integer makeUser) {
		this.makeUser = makeUser;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public String getReceivableClassify() {
		return receivableClassify;
	}

	public void setReceivableClassify(String receivableClassify) {
		this.receivableClassify = receivableClassify;
	}

	public BigDecimal getReceivablePrice() {
		return receivablePrice;
	}

	public void setReceivablePrice(BigDecimal receivablePrice) {
		this.receivablePrice = receivablePrice;
	}

	public Integer getReceivableStatus() {
		return receivableStatus;
	}

	public void setReceivableStatus(Integer receivableStatus) {
		this.receivableStatus = receivableStatus;
	}

	public String getReceivableType() {
		return receivableType;
	}

	public void setReceivableType(String receivableType) {
		this.receivableType = receivableType;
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
