/*
 * Describes one coupon type: an id, a type name, a tax rate, a status code and create/update audit
 * fields. Each field is read and written through a matching getter and setter, with no validation.
 * The tax rate is a BigDecimal whose scale is kept as set, and nothing limits it to a range.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CouponTypeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer status with no allowed values defined here; null is accepted.
	 */
	private Integer couponStatus;
	private Integer id;
	private String couponType;
	/**
	 * No scale or rounding is applied. A rate set as 0.13 and one set as 0.130 differ under equals
	 * but match under compareTo.
	 */
	private BigDecimal taxRate;
	private Integer createUser;
	private Date createTime;
	private Integer updateUser;
	private Date updateTime;

	public Integer getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(Integer couponStatus) {
		this.couponStatus = couponStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(Integer updateUser) {
		this.updateUser = updateUser;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
