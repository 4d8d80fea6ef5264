/*
 * Ties an amount paid in this payment (thisPayPrice) to a payment and a settlement entry, with who
 * made it and when. It is a serializable bean with nullable fields and no checks.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PaymentDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date makeTime;
	private Integer makeUser;
	private Integer paymentInfoId;
	private String settlementId;
	/**
	 * The doubled "InfoInfo" also appears in the getter and setter. Any mapping by property name
	 * must use settlementInfoInfoId exactly.
	 */
	private Integer settlementInfoInfoId;
	/**
	 * Exact BigDecimal amount; use compareTo rather than equals when comparing, since equals also
	 * weighs scale.
	 */
	private BigDecimal thisPayPrice;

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

	public Integer getSettlementInfoInfoId() {
		return settlementInfoInfoId;
	}

	public void setSettlementInfoInfoId(Integer settlementInfoInfoId) {
		this.settlementInfoInfoId = settlementInfoInfoId;
	}

	public BigDecimal getThisPayPrice() {
		return thisPayPrice;
	}

	public void setThisPayPrice(BigDecimal thisPayPrice) {
		this.thisPayPrice = thisPayPrice;
	}
}
