/*
 * Holds one coupon record as plain mutable state: a card code, a coupon id, an organisation id,
 * two user ids, a user name, an amount and two timestamps. There is no logic beyond reading and
 * writing each field. Every instance field is a reference type, so a new instance starts with all
 * of them null, and no setter checks its value.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CouponRebackInfo implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still accepts streams written before compatible field
	 * changes; changing this number makes previously serialized instances fail to load with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String cardCode;
	private Integer couponInfoId;
	private Date createTime;
	private Integer createUser;
	/**
	 * BigDecimal keeps the scale it was given, so 5.0 and 5.00 are unequal under equals; compare
	 * amounts with compareTo instead.
	 */
	private BigDecimal money;
	private Integer orgInfoId;
	private Date useTime;
	private Integer user;
	private String userName;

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

	public Date getUseTime() {
		return useTime;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}

	public Integer getUser() {
		return user;
	}

	public void setUser(Integer user) {
		this.user = user;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
