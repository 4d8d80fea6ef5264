/*
 * Gathers payment values alongside a PaymentInfoPo: ids, times, tonnages, prices and taxes are all
 * kept as String, with only settOrAcc and sign held as Integer. No field is parsed, formatted or
 * checked against another, so every value reaches the caller exactly as set. Callers doing
 * arithmetic must convert the strings themselves, and non-numeric text then fails at that point
 * rather than here.
 */
package com.xz.model.vo;

import com.xz.model.po.PaymentInfoPo;
import java.io.Serializable;

public class PaymentInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * accountInfoIds and settlementInfoInfoIds are single Strings; any list of ids they hold is
	 * not split or checked here, so its format is whatever the filling code wrote.
	 */
	private String accountInfoIds;
	/**
	 * arriveTime and forwardingTime are text, not Date; no format is enforced, so ordering or
	 * comparing them needs parsing first.
	 */
	private String arriveTime;
	private String arriveTonnage;
	/**
	 * costPrice through transportPriceIncomeTax are amounts as text; new BigDecimal(value) turns
	 * one into a number, throwing NumberFormatException on non-numeric text and
	 * NullPointerException when it is unset.
	 */
	private String costPrice;
	private String couponIncomeTax;
	private String couponPrice;
	private String driverInvoiceTax;
	private String forwardingTime;
	private String forwardingTonnage;
	private String incomeTax;
	private String otherPrice;
	private String payablePrice;
	/**
	 * The only field that is neither String nor Integer; getter and setter share the reference, so
	 * edits to the returned PaymentInfoPo are seen through this model.
	 */
	private PaymentInfoPo paymentInfoPo;
	/**
	 * settOrAcc and sign are Integer, so they may be null; unboxing an unset one, as in int s =
	 * getSign(), throws NullPointerException.
	 */
	private Integer settOrAcc;
	/**
	 * Stored apart from settlementInfoInfoIds; setting one leaves the other unchanged.
	 */
	private String settlementInfoInfoIdName;
	private String settlementInfoInfoIds;
	private Integer sign;
	private String singleCarInsurance;
	/**
	 * thisPayPrice is independent of payablePrice; nothing here computes one from the other.
	 */
	private String thisPayPrice;
	private String transportPrice;
	private String transportPriceCost;
	private String transportPriceIncomeTax;

	public String getAccountInfoIds() {
		return accountInfoIds;
	}

	public void setAccountInfoIds(String accountInfoIds) {
		this.accountInfoIds = accountInfoIds;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getArriveTonnage() {
		return arriveTonnage;
	}

	public void setArriveTonnage(String arriveTonnage) {
		this.arriveTonnage = arriveTonnage;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getCouponIncomeTax() {
		return couponIncomeTax;
	}

	public void setCouponIncomeTax(String couponIncomeTax) {
		this.couponIncomeTax = couponIncomeTax;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getDriverInvoiceTax() {
		return driverInvoiceTax;
	}

	public void setDriverInvoiceTax(String driverInvoiceTax) {
		this.driverInvoiceTax = driverInvoiceTax;
	}

	public String getForwardingTime() {
		return forwardingTime;
	}

	public void setForwardingTime(String forwardingTime) {
		this.forwardingTime = forwardingTime;
	}

	public String getForwardingTonnage() {
		return forwardingTonnage;
	}

	public void setForwardingTonnage(String forwardingTonnage) {
		this.forwardingTonnage = forwardingTonnage;
	}

	public String getIncomeTax() {
		return incomeTax;
	}

	public void setIncomeTax(String incomeTax) {
		this.incomeTax = incomeTax;
	}

	public String getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}

	public String getPayablePrice() {
		return payablePrice;
	}

	public void setPayablePrice(String payablePrice) {
		this.payablePrice = payablePrice;
	}

	public PaymentInfoPo getPaymentInfoPo() {
		return paymentInfoPo;
	}

	public void setPaymentInfoPo(PaymentInfoPo paymentInfoPo) {
		this.paymentInfoPo = paymentInfoPo;
	}

	public Integer getSettOrAcc() {
		return settOrAcc;
	}

	public void setSettOrAcc(Integer settOrAcc) {
		this.settOrAcc = settOrAcc;
	}

	public String getSettlementInfoInfoIdName() {
		return settlementInfoInfoIdName;
	}

	public void setSettlementInfoInfoIdName(String settlementInfoInfoIdName) {
		this.settlementInfoInfoIdName = settlementInfoInfoIdName;
	}

	public String getSettlementInfoInfoIds() {
		return settlementInfoInfoIds;
	}

	public void setSettlementInfoInfoIds(String settlementInfoInfoIds) {
		this.settlementInfoInfoIds = settlementInfoInfoIds;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	public String getSingleCarInsurance() {
		return singleCarInsurance;
	}

	public void setSingleCarInsurance(String singleCarInsurance) {
		this.singleCarInsurance = singleCarInsurance;
	}

	public String getThisPayPrice() {
		return thisPayPrice;
	}

	public void setThisPayPrice(String thisPayPrice) {
		this.thisPayPrice = thisPayPrice;
	}

	public String getTransportPrice() {
		return transportPrice;
	}

	public void setTransportPrice(String transportPrice) {
		this.transportPrice = transportPrice;
	}

	public String getTransportPriceCost() {
		return transportPriceCost;
	}

	public void setTransportPriceCost(String transportPriceCost) {
		this.transportPriceCost = transportPriceCost;
	}

	public String getTransportPriceIncomeTax() {
		return transportPriceIncomeTax;
	}

	public void setTransportPriceIncomeTax(String transportPriceIncomeTax) {
		this.transportPriceIncomeTax = transportPriceIncomeTax;
	}
}
