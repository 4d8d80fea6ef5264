/*
 * Records money frozen against a bid. It joins a bidding (code, name, id and organization) with a
 * bid detail and the offering organization, and holds the caution money, prices and the freezing
 * period. The bidding side and the offer side each have their own org-info-id and org-root-id
 * pair, so one row describes both parties. Accessors only assign and return fields, so whether
 * isFrozen, frozenType and the freezing dates agree is left to callers.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BiddingFrozenInfoPo implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * bidPrice and offerPrice are separate BigDecimal fields with no relation enforced here.
	 * Compare them with compareTo, since equals also checks scale.
	 */
	private BigDecimal bidPrice;
	/**
	 * biddingCode and biddingName are plain copies stored in this bean. They do not change when
	 * the matching BiddingInfoPo fields change.
	 */
	private String biddingCode;
	private Integer biddingDetailInfoId;
	private Integer biddingInfoId;
	private String biddingName;
	private Integer biddingOrgInfoId;
	private Integer biddingOrgRootId;
	private BigDecimal cautionMoney;
	private String consignee;
	private Date createTime;
	private Integer createUser;
	private String forwardingUnit;
	/**
	 * The freezing period is two independent Dates: nothing checks that the start precedes the
	 * end, and the setters keep the caller's Date references.
	 */
	private Date freezingEndDate;
	private Date freezingStartDate;
	private Integer frozenType;
	private Integer goodsInfoId;
	private Integer id;
	/**
	 * This flag is an Integer rather than a boolean, so it can be null or any number. This class
	 * defines no allowed values.
	 */
	private Integer isFrozen;
	private Integer lineInfoId;
	private Integer offerOrgInfoId;
	private Integer offerOrgRootId;
	private BigDecimal offerPrice;
	/**
	 * The payment method is stored as text, as in BiddingInfoPo, and is not parsed or validated
	 * here.
	 */
	private String paymentMethod;

	public BigDecimal getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(BigDecimal bidPrice) {
		this.bidPrice = bidPrice;
	}

	public String getBiddingCode() {
		return biddingCode;
	}

	public void setBiddingCode(String biddingCode) {
		this.biddingCode = biddingCode;
	}

	public Integer getBiddingDetailInfoId() {
		return biddingDetailInfoId;
	}

	public void setBiddingDetailInfoId(Integer biddingDetailInfoId) {
		this.biddingDetailInfoId = biddingDetailInfoId;
	}

	public Integer getBiddingInfoId() {
		return biddingInfoId;
	}

	public void setBiddingInfoId(Integer biddingInfoId) {
		this.biddingInfoId = biddingInfoId;
	}

	public String getBiddingName() {
		return biddingName;
	}

	public void setBiddingName(String biddingName) {
		this.biddingName = biddingName;
	}

	public Integer getBiddingOrgInfoId() {
		return biddingOrgInfoId;
	}

	public void setBiddingOrgInfoId(Integer biddingOrgInfoId) {
		this.biddingOrgInfoId = biddingOrgInfoId;
	}

	public Integer getBiddingOrgRootId() {
		return biddingOrgRootId;
	}

	public void setBiddingOrgRootId(Integer biddingOrgRootId) {
		this.biddingOrgRootId = biddingOrgRootId;
	}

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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
}
