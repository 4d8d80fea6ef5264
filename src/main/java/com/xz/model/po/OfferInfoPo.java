/*
 * Serializable bean for one offer made against a waybill: price and time, offering party and user
 * role, organisation root, a bid flag, a location as latitude and longitude strings, and create
 * and update stamps. Values are stored and returned exactly as given, with no parsing or checks.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OfferInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date createTime;
	private Integer createUser;
	private Integer id;
	/**
	 * isBid is an Integer flag, not a boolean, so null, 0, 1 or any other number can be stored.
	 */
	private Integer isBid;
	/**
	 * Coordinates are Strings, so any text is accepted; a caller has to parse them before
	 * computing distances and should expect null or malformed values.
	 */
	private String locationLatitude;
	private String locationLongitude;
	private Integer offerParty;
	/**
	 * Offer price as an exact BigDecimal; null when no price has been set.
	 */
	private BigDecimal offerPrice;
	private Date offerTime;
	private Integer offerUserRole;
	private Integer orgRootId;
	private Date updateTime;
	private Integer updateUser;
	/**
	 * The waybill id is the only link to the waybill; no object reference is held.
	 */
	private Integer waybillInfoId;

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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIsBid() {
		return isBid;
	}

	public void setIsBid(Integer isBid) {
		this.isBid = isBid;
	}

	public String getLocationLatitude() {
		return locationLatitude;
	}

	public void setLocationLatitude(String locationLatitude) {
		this.locationLatitude = locationLatitude;
	}

	public String getLocationLongitude() {
		return locationLongitude;
	}

	public void setLocationLongitude(String locationLongitude) {
		this.locationLongitude = locationLongitude;
	}

	public Integer getOfferParty() {
		return offerParty;
	}

	public void setOfferParty(Integer offerParty) {
		this.offerParty = offerParty;
	}

	public BigDecimal getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}

	/**
	 * Returns the stored Date reference, so changing the result changes this offer's time.
	 */
	public Date getOfferTime() {
		return offerTime;
	}

	public void setOfferTime(Date offerTime) {
		this.offerTime = offerTime;
	}

	public Integer getOfferUserRole() {
		return offerUserRole;
	}

	public void setOfferUserRole(Integer offerUserRole) {
		this.offerUserRole = offerUserRole;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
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
