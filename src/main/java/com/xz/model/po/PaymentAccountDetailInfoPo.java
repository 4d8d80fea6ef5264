/*
 * Books an amount from a payment (paymentInfoId) against an account (accountInfoId), with a
 * settlement identifier and who made the entry and when. It is a serializable bean; every field
 * may be null and nothing is validated.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PaymentAccountDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer accountInfoId;
	/**
	 * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
	 * compares scale, so 10.0 and 10.00 are not equal.
	 */
	private BigDecimal accountPrice;
	/**
	 * The setter stores the caller's Date reference, so later changes to that Date object show
	 * through this bean.
	 */
	private Date makeTime;
	private Integer makeUser;
	private Integer paymentInfoId;
	private String settlementId;

	public Integer getAccountInfoId() {
		return accountInfoId;
	}

	public void setAccountInfoId(Integer accountInfoId) {
		this.accountInfoId = accountInfoId;
	}

	public BigDecimal getAccountPrice() {
		return accountPrice;
	}

	public void setAccountPrice(BigDecimal accountPrice) {
		this.accountPrice = accountPrice;
	}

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

	public Integer getPaymentInfoId() {
		return paymentInfoId;
	}

	public void setPaymentInfoId(Integer paymentInfoId) {
		this.paymentInfoId = paymentInfoId;
	}

	public String getSettlementId() {
		return settlementId;
	}

	public void setSettlementId(String settlementId) {
		this.settlementId = settlementId;
	}
}
