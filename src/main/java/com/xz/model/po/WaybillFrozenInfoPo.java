/*
 * Gathers one waybill's freeze-related data as a serializable bean: the isFrozen flag, frozenType
 * and freezing period, money figures, party, goods and line ids, and waybill status and type
 * codes. Fields are independent and change only through their setters, with no validation or
 * derived values. Setting isFrozen does not set the freezing dates, and setting the dates does not
 * set isFrozen. All fields start as null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WaybillFrozenInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * cautionMoney and offerPrice are BigDecimal. Compare them with compareTo, since equals also
	 * compares scale and treats 50.0 and 50.00 as different.
	 */
	private BigDecimal cautionMoney;
	private String consignee;
	private Date createTime;
	private Integer createUser;
	/**
	 * endPoints is an Integer; unboxing it while null throws NullPointerException.
	 */
	private Integer endPoints;
	private Integer entrust;
	/**
	 * entrustUserRole and userRole are separate Integer codes; setting one leaves the other
	 * unchanged.
	 */
	private Integer entrustUserRole;
	private String forwardingUnit;
	/**
	 * No ordering between freezingStartDate and freezingEndDate is enforced here: an end earlier
	 * than the start is stored as given. Both getters return the stored Date reference.
	 */
	private Date freezingEndDate;
	private Date freezingStartDate;
	private Integer frozenType;
	private Integer goodsInfoId;
	/**
	 * isFrozen is an Integer code rather than a boolean, so it may be null as well as any int
	 * value.
	 */
	private Integer isFrozen;
	private Integer lineInfoId;
	private BigDecimal offerPrice;
	/**
	 * orgInfoId and orgRootId are independent here; nothing requires them to match or to differ.
	 */
	private Integer orgInfoId;
	private Integer orgRootId;
	private String scatteredGoods;
	private Integer shipper;
	private Integer userInfoId;
	private Integer userRole;
	/**
	 * waybillId is a String while waybillInfoId is an Integer; they are separate fields and
	 * neither is derived from the other.
	 */
	private String waybillId;
	private Integer waybillInfoId;
	/**
	 * waybillStatus and waybillType accept any Integer, including null; no allowed range is
	 * checked on set.
	 */
	private Integer waybillStatus;
	private Integer waybillType;

	public BigDecimal getCautionMoney() {
		return cautionMoney;
	}

	public void setCautionMoney(BigDecimal cautionMoney) {
		this.cautionMoney = cautionMoney;
	}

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

	public Integer getEndPoints() {
		return endPoints;
	}

	public void setEndPoints(Integer endPoints) {
		this.endPoints = endPoints;
	}

	public Integer getEntrust() {
		return entrust;
	}

	public void setEntrust(Integer entrust) {
		this.entrust = entrust;
	}

	public Integer getEntrustUserRole() {
		return entrustUserRole;
	}

	public void setEntrustUserRole(Integer entrustUserRole) {
		this.entrustUserRole = entrustUserRole;
	}

	public String getForwardingUnit() {
		return forwardingUnit;
	}

	public void setForwardingUnit(String forwardingUnit) {
		this.forwardingUnit = forwardingUnit;
	}

	public Date getFreezingEndDate() {
		return freezingEndDate;
	}

	public void setFreezingEndDate(Date freezingEndDate) {
		this.freezingEndDate = freezingEndDate;
	}

	public Date getFreezingStartDate() {
		return freezingStartDate;
	}

	public void setFreezingStartDate(Date freezingStartDate) {
		this.freezingStartDate = freezingStartDate;
	}

	public Integer getFrozenType() {
		return frozenType;
	}

	public void setFrozenType(Integer frozenType) {
		this.frozenType = frozenType;
	}

	public Integer getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setGoodsInfoId(Integer goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}

	public Integer getIsFrozen() {
		return isFrozen;
	}

	public void setIsFrozen(Integer isFrozen) {
		this.isFrozen = isFrozen;
	}

	public Integer getLineInfoId() {
		return lineInfoId;
	}

	public void setLineInfoId(Integer lineInfoId) {
		this.lineInfoId = lineInfoId;
	}

	public BigDecimal getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public String getScatteredGoods() {
		return scatteredGoods;
	}

	public void setScatteredGoods(String scatteredGoods) {
		this.scatteredGoods = scatteredGoods;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}

	public String getWaybillId() {
		return waybillId;
	}

	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}

	public Integer getWaybillStatus() {
		return waybillStatus;
	}

	public void setWaybillStatus(Integer waybillStatus) {
		this.waybillStatus = waybillStatus;
	}

	public Integer getWaybillType() {
		return waybillType;
	}

	public void setWaybillType(Integer waybillType) {
		this.waybillType = waybillType;
	}
}
