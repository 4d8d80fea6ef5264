/*
 * Carries one record of amounts and references for a user as a mutable bean: three BigDecimal
 * amounts, a creation Date, Integer ids and codes, and String phone and reference numbers. Each
 * getter returns exactly what the matching setter last stored. Nothing is validated or derived,
 * and every field reads null until it is set.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RechargeOrWithdrawalsInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * accountAmount, availableAmount and thisAmount keep the scale they were given. BigDecimal
	 * equals treats 10.0 and 10.00 as different while compareTo returns 0 for them, so numeric
	 * checks should use compareTo.
	 */
	private BigDecimal accountAmount;
	private BigDecimal availableAmount;
	private Date createTime;
	private Integer createUser;
	private String mobilePhone;
	/**
	 * paymentMethod and paymentType accept any Integer, including null; unboxing a null one into
	 * an int throws NullPointerException.
	 */
	private Integer paymentMethod;
	private Integer paymentType;
	/**
	 * rechargeOddNumber and withdrawalsOddNumber are separate fields, and no code here keeps one
	 * empty when the other is set.
	 */
	private String rechargeOddNumber;
	private BigDecimal thisAmount;
	private Integer userInfoId;
	private String withdrawalsOddNumber;

	public BigDecimal getAccountAmount() {
		return accountAmount;
	}

	public void setAccountAmount(BigDecimal accountAmount) {
		this.accountAmount = accountAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public Integer getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(Integer paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public String getRechargeOddNumber() {
		return rechargeOddNumber;
	}

	public void setRechargeOddNumber(String rechargeOddNumber) {
		this.rechargeOddNumber = rechargeOddNumber;
	}

	public BigDecimal getThisAmount() {
		return thisAmount;
	}

	public void setThisAmount(BigDecimal thisAmount) {
		this.thisAmount = thisAmount;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}

	public String getWithdrawalsOddNumber() {
		return withdrawalsOddNumber;
	}

	public void setWithdrawalsOddNumber(String withdrawalsOddNumber) {
		this.withdrawalsOddNumber = withdrawalsOddNumber;
	}
}
