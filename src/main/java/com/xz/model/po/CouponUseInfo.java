/*
 * Records one coupon use: the card and coupon, three organisation ids, the amount used, a balance
 * and when the use happened. Balance and money are separate fields, and nothing here derives one
 * from the other, so a caller that changes money must set balance itself. useTime and useTimeStr
 * are likewise independent: a string set in one is not parsed into the other, and a Date is not
 * formatted into the string.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CouponUseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Not computed from money; each holds whatever the caller last set.
	 */
	private BigDecimal balance;
	private String cardCode;
	private Integer couponInfoId;
	private Integer couponOrgInfoId;
	private Date createTime;
	private Integer createUser;
	private BigDecimal money;
	private Integer orgInfoId;
	private Integer parentOrgInfoId;
	private Date useTime;
	/**
	 * Setting useTime leaves this string unchanged, so the two values can disagree.
	 */
	private String useTimeStr;
	private String userName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public Integer getCouponInfoId() {
		return couponInfoId;
	}

	public void setCouponInfoId(Integer couponInfoId) {
		this.couponInfoId = couponInfoId;
	}

	public Integer getCouponOrgInfoId() {
		return couponOrgInfoId;
	}

	public void setCouponOrgInfoId(Integer couponOrgInfoId) {
		this.couponOrgInfoId = couponOrgInfoId;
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

	public Integer getParentOrgInfoId() {
		return parentOrgInfoId;
	}

	public void setParentOrgInfoId(Integer parentOrgInfoId) {
		this.parentOrgInfoId = parentOrgInfoId;
	}

	/**
	 * Returns the stored Date itself, and Date is mutable, so changing the returned object changes
	 * this record's use time without any setter call.
	 */
	public Date getUseTime() {
		return useTime;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}

	public String getUseTimeStr() {
		return useTimeStr;
	}

	public void setUseTimeStr(String useTimeStr) {
		this.useTimeStr = useTimeStr;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
