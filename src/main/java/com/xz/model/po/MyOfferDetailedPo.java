/*
 * Serializable bean for one detail line of an offer, linking an offer id and a bidding-detail id
 * to the offering organisation, its role and its maker, and carrying the quoted, transport,
 * loss-deduction and sum amounts. All amounts are BigDecimal and are only stored. No method
 * computes one amount from another, so keeping them consistent is up to whoever sets them.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MyOfferDetailedPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps decimal amounts exact; its equals treats 1.0 and 1.00 as different, while
	 * compareTo treats them as equal.
	 */
	private BigDecimal biddingDetailSum;
	private Integer biddingDetailedInfoId;
	private Integer id;
	private BigDecimal lossDeductionPrice;
	private Date makeTime;
	private Integer makeUser;
	private Integer myOfferId;
	/**
	 * Both the organisation id and its root id are stored; nothing here derives one from the
	 * other.
	 */
	private Integer offerOrgInfoId;
	private Integer offerOrgRootId;
	private Integer offerRole;
	private String quotationDescription;
	/**
	 * The loss ratio is a String, not a number, so it is kept exactly as entered and has to be
	 * parsed before any arithmetic.
	 */
	private String reasonableLossRatio;
	/**
	 * Sign is a nullable Integer code, and this class gives it no fixed meaning.
	 */
	private Integer sign;
	private BigDecimal totalQuotedPrice;
	private BigDecimal transportPrice;
	/**
	 * Make time and user and update time and user are set independently; no setter touches any
	 * other field.
	 */
	private Date updateTime;
	private Integer updateUser;

	public BigDecimal getBiddingDetailSum() {
		return biddingDetailSum;
	}

	public void setBiddingDetailSum(BigDecimal biddingDetailSum) {
		this.biddingDetailSum = biddingDetailSum;
	}

	public Integer getBiddingDetailedInfoId() {
		return biddingDetailedInfoId;
	}

	public void setBiddingDetailedInfoId(Integer biddingDetailedInfoId) {
		this.biddingDetailedInfoId = biddingDetailedInfoId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getLossDeductionPrice() {
		return lossDeductionPrice;
	}

	public void setLossDeductionPrice(BigDecimal lossDeductionPrice) {
		this.lossDeductionPrice = lossDeductionPrice;
	}

	/**
	 * Returns the stored Date reference, not a copy, so edits to the result change this object.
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

	public Integer getMyOfferId() {
		return myOfferId;
	}

	public void setMyOfferId(Integer myOfferId) {
		this.myOfferId = myOfferId;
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

	public Integer getOfferRole() {
		return offerRole;
	}

	public void setOfferRole(Integer offerRole) {
		this.offerRole = offerRole;
	}

	public String getQuotationDescription() {
		return quotationDescription;
	}

	public void setQuotationDescription(String quotationDescription) {
		this.quotationDescription = quotationDescription;
	}

	public String getReasonableLossRatio() {
		return reasonableLossRatio;
	}

	public void setReasonableLossRatio(String reasonableLossRatio) {
		this.reasonableLossRatio = reasonableLossRatio;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	public BigDecimal getTotalQuotedPrice() {
		return totalQuotedPrice;
	}

	public void setTotalQuotedPrice(BigDecimal totalQuotedPrice) {
		this.totalQuotedPrice = totalQuotedPrice;
	}

	public BigDecimal getTransportPrice() {
		return transportPrice;
	}

	public void setTransportPrice(BigDecimal transportPrice) {
		this.transportPrice = transportPrice;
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
