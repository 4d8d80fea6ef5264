/*
 * Serializable bean for an offer header: the bidding it answers (by both code and id), the
 * offering organisation and its root, the role, the maker and make time, and one offer price. It
 * has only unchecked accessors.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MyOfferPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Bidding code and bidding id are stored side by side, with no check that they refer to the
	 * same bidding.
	 */
	private String biddingCode;
	private Integer biddingInfoId;
	private Integer id;
	private Date makeTime;
	private Integer makeUser;
	private Integer offerOrgInfoId;
	private Integer offerOrgRootId;
	/**
	 * The price is a BigDecimal, so decimal amounts stay exact; null means no price has been set.
	 */
	private BigDecimal offerPrice;
	private Integer offerRole;

	public String getBiddingCode() {
		return biddingCode;
	}

	public void setBiddingCode(String biddingCode) {
		this.biddingCode = biddingCode;
	}

	public Integer getBiddingInfoId() {
		return biddingInfoId;
	}

	public void setBiddingInfoId(Integer biddingInfoId) {
		this.biddingInfoId = biddingInfoId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the same Date instance that was set, so mutating it changes this offer.
	 */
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

	public Integer getOfferOrgInfoId() {
		return offerOrgInfoId;
	}

	public void setOfferOrgInfoId(Integer offerOrgInfoId) {
		this.offerOrgInfoId = offerOrgInfoId;
	}

	public Integer getOfferOrgRootId() {
		return offerOrgRootId;
	}

	public void setOfferOrgRootId(Integer offerOrgRootId) {
		this.offerOrgRootId = offerOrgRootId;
	}

	public BigDecimal getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}

	public Integer getOfferRole() {
		return offerRole;
	}

	public void setOfferRole(Integer offerRole) {
		this.offerRole = offerRole;
	}
}
