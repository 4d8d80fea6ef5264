/*
 * Carries one coupon or card batch: name, type and status codes, amounts and balance, card code
 * numbering, the owning and parent organization, purchase and receive details, and audit fields.
 * Every field is a nullable value behind one getter and setter, and no member computes one value
 * from another. Money-like values use BigDecimal, counts and ids are Integers, and the starting
 * card number is a Long.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CouponInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * amount, money, couponBalance and receiveMoney are four separate BigDecimals. Nothing here
	 * subtracts or sums them, so any balance arithmetic happens in callers.
	 */
	private BigDecimal amount;
	/**
	 * A String, while cardCodeStart is a Long and cardCodeNum an Integer. The class never builds
	 * cardCode from the other two.
	 */
	private String cardCode;
	private Integer cardCodeNum;
	/**
	 * A Long can hold starting numbers above Integer.MAX_VALUE (2147483647), for example
	 * 10000000000, which an Integer field could not hold.
	 */
	private Long cardCodeStart;
	private Integer cardNum;
	private BigDecimal couponBalance;
	private String couponName;
	/**
	 * couponStatus and couponType are Integer codes, and no range is checked here.
	 */
	private Integer couponStatus;
	private Integer couponType;
	private Date createTime;
	private Integer createUser;
	private Integer id;
	private BigDecimal money;
	private Integer orgInfoId;
	private String orgInfoName;
	/**
	 * orgInfoRootId, orgInfoId and parentOrgInfoId are independent ids, with orgInfoName and
	 * parentOrgName kept beside them. Setting an id does not look up or change a name.
	 */
	private Integer orgInfoRootId;
	private Integer parentOrgInfoId;
	private String parentOrgName;
	/**
	 * purchaseTime and purchaseTimeStr are separate, and neither setter updates the other.
	 */
	private Date purchaseTime;
	private String purchaseTimeStr;
	private BigDecimal receiveMoney;
	private Date receiveTime;
	/**
	 * A String, unlike createUser and updateUser, which are Integer ids.
	 */
	private String receiveUser;
	/**
	 * An Integer, so any leading zeros in the code are not kept.
	 */
	private Integer supplierCode;
	private Date updateTime;
	private Integer updateUser;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public Integer getCardCodeNum() {
		return cardCodeNum;
	}

	public void setCardCodeNum(Integer cardCodeNum) {
		this.cardCodeNum = cardCodeNum;
	}

	public Long getCardCodeStart() {
		return cardCodeStart;
	}

	public void setCardCodeStart(Long cardCodeStart) {
		this.cardCodeStart = cardCodeStart;
	}

	public Integer getCardNum() {
		return cardNum;
	}

	public void setCardNum(Integer cardNum) {
		this.cardNum = cardNum;
	}

	public BigDecimal getCouponBalance() {
		return couponBalance;
	}

	public void setCouponBalance(BigDecimal couponBalance) {
		this.couponBalance = couponBalance;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public Integer getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(Integer couponStatus) {
		this.couponStatus = couponStatus;
	}

	public Integer getCouponType() {
		return couponType;
	}

	public void setCouponType(Integer couponType) {
		this.couponType = couponType;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public String getOrgInfoName() {
		return orgInfoName;
	}

	public void setOrgInfoName(String orgInfoName) {
		this.orgInfoName = orgInfoName;
	}

	public Integer getOrgInfoRootId() {
		return orgInfoRootId;
	}

	public void setOrgInfoRootId(Integer orgInfoRootId) {
		this.orgInfoRootId = orgInfoRootId;
	}

	public Integer getParentOrgInfoId() {
		return parentOrgInfoId;
	}

	public void setParentOrgInfoId(Integer parentOrgInfoId) {
		this.parentOrgInfoId = parentOrgInfoId;
	}

	public String getParentOrgName() {
		return parentOrgName;
	}

	public void setParentOrgName(String parentOrgName) {
		this.parentOrgName = parentOrgName;
	}

	public Date getPurchaseTime() {
		return purchaseTime;
	}

	public void setPurchaseTime(Date purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	public String getPurchaseTimeStr() {
		return purchaseTimeStr;
	}

	public void setPurchaseTimeStr(String purchaseTimeStr) {
		this.purchaseTimeStr = purchaseTimeStr;
	}

	public BigDecimal getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(BigDecimal receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public Date getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getReceiveUser() {
		return receiveUser;
	}

	public void setReceiveUser(String receiveUser) {
		this.receiveUser = receiveUser;
	}

	public Integer getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(Integer supplierCode) {
		this.supplierCode = supplierCode;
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
