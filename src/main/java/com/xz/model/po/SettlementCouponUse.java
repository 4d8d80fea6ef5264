/*
 * Links a coupon-use id, an org id and a settlementInfoId with two BigDecimal amounts, balance and
 * usePrice, as a mutable bean whose accessors neither check nor derive values.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;

public class SettlementCouponUse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * balance is stored as given and is not recomputed when usePrice changes; compare amounts with
	 * compareTo, since equals also compares scale.
	 */
	private BigDecimal balance;
	private Integer couponUseInfoId;
	private Integer orgInfoId;
	private Integer settlementInfoId;
	private BigDecimal usePrice;

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public Integer getCouponUseInfoId() {
		return couponUseInfoId;
	}

	public void setCouponUseInfoId(Integer couponUseInfoId) {
		this.couponUseInfoId = couponUseInfoId;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public Integer getSettlementInfoId() {
		return settlementInfoId;
	}

	public void setSettlementInfoId(Integer settlementInfoId) {
		this.settlementInfoId = settlementInfoId;
	}

	public BigDecimal getUsePrice() {
		return usePrice;
	}

	public void setUsePrice(BigDecimal usePrice) {
		this.usePrice = usePrice;
	}
}
