/*
 * Describes one bid line under a bidding, tied to it by biddingInfoId and pointing at goods and
 * line records by id, with bidder, quantity, price, period and status. It is a plain serializable
 * bean: every setter assigns directly, so the class enforces no rule between fields, such as start
 * before end or a positive quantity. Numeric values are split between BigDecimal (offerPrice,
 * quantity) and String (distance, lossMoney, transportPrice). The String ones are carried as text
 * and never parsed here.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BiddingDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer bidder;
	/**
	 * bidderRole and biddingStatus are Integer codes, and this class defines no mapping for their
	 * values.
	 */
	private Integer bidderRole;
	private Integer biddingInfoId;
	private Integer biddingStatus;
	private String consignee;
	/**
	 * createTime and updateTime hold the caller's Date reference, so mutating that Date later
	 * changes this record.
	 */
	private Date createTime;
	private Integer createUser;
	private String distance;
	/**
	 * endDate and endDateStr are separate fields, and neither setter updates the other, so setting
	 * only one leaves the other stale or null. The same applies to startDate and startDateStr.
	 */
	private Date endDate;
	private String endDateStr;
	private String forwardingUnit;
	private Integer goodsInfoId;
	private Integer id;
	private Integer lineInfoId;
	private String lossMoney;
	/**
	 * BigDecimal equality includes scale, so offer prices of 5.0 and 5.00 differ under equals but
	 * are equal under compareTo.
	 */
	private BigDecimal offerPrice;
	private Integer orgRootId;
	private BigDecimal quantity;
	private Date startDate;
	private String startDateStr;
	private String transportPrice;
	private Date updateTime;
	private Integer updateUser;

	public Integer getBidder() {
		return bidder;
	}

	public void setBidder(Integer bidder) {
		this.bidder = bidder;
	}

	public Integer getBidderRole() {
		return bidderRole;
	}

	public void setBidderRole(Integer bidderRole) {
		this.bidderRole = bidderRole;
	}

	public Integer getBiddingInfoId() {
		return biddingInfoId;
	}

	public void setBiddingInfoId(Integer biddingInfoId) {
		this.biddingInfoId = biddingInfoId;
	}

	public Integer getBiddingStatus() {
		return biddingStatus;
	}

	public void setBiddingStatus(Integer biddingStatus) {
		this.biddingStatus = biddingStatus;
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public String getForwardingUnit() {
		return forwardingUnit;
	}

	public void setForwardingUnit(String forwardingUnit) {
		this.forwardingUnit = forwardingUnit;
	}

	public Integer getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setGoodsInfoId(Integer goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLineInfoId() {
		return lineInfoId;
	}

	public void setLineInfoId(Integer lineInfoId) {
		this.lineInfoId = lineInfoId;
	}

	public String getLossMoney() {
		return lossMoney;
	}

	public void setLossMoney(String lossMoney) {
		this.lossMoney = lossMoney;
	}

	public BigDecimal getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(BigDecimal offerPrice) {
		this.offerPrice = offerPrice;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStartDateStr() {
		return startDateStr;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}

	public String getTransportPrice() {
		return transportPrice;
	}

	public void setTransportPrice(String transportPrice) {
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
