/*
 * Holds one payment record: dispatch and arrival times and tonnages, and a set of BigDecimal
 * amounts (cost, transport, tax, coupon, insurance, other, payable and paid now). It also holds
 * the paying company, the root organisation, status and classification codes, the user role, and
 * the maker. It is a mutable serializable bean. No amount is derived from another here: setting
 * transportPrice leaves payablePrice unchanged, so any totals must be computed and set by the
 * caller.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PaymentInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given; nothing orders it against forwardingTime, and the setter keeps the caller's
	 * Date reference.
	 */
	private Date arriveTime;
	/**
	 * Tonnage is a BigDecimal, so fractional weights stay exact; it is independent of
	 * forwardingTonnage, and no difference between them is kept here.
	 */
	private BigDecimal arriveTonnage;
	/**
	 * The amount fields from here on are independent, nullable BigDecimals. A null means "not
	 * set", not zero, so sums over them need a null check first.
	 */
	private BigDecimal costPrice;
	private BigDecimal couponIncomeTax;
	private BigDecimal couponPrice;
	private BigDecimal driverInvoiceTax;
	private Date forwardingTime;
	private BigDecimal forwardingTonnage;
	/**
	 * Integer row key, separate from the String paymentId; the two are set independently and can
	 * disagree.
	 */
	private Integer id;
	private BigDecimal incomeTax;
	private Date makeTime;
	private Integer makeUser;
	/**
	 * orgRootId and orgRootName are stored separately; renaming the organisation does not update
	 * this copy.
	 */
	private Integer orgRootId;
	private String orgRootName;
	private BigDecimal otherPrice;
	/**
	 * Not computed from the other amounts in this class. Whatever the caller set is returned as
	 * is.
	 */
	private BigDecimal payablePrice;
	/**
	 * Raw Integer code; this class defines no values for it.
	 */
	private Integer paymentClassify;
	/**
	 * paymentCompany and paymentCompanyName are set independently, so the name is a stored copy,
	 * not a lookup.
	 */
	private Integer paymentCompany;
	private String paymentCompanyName;
	/**
	 * String business number, distinct from the Integer id key.
	 */
	private String paymentId;
	/**
	 * Raw Integer status code with no transitions enforced here; any value, including null, can be
	 * set at any time.
	 */
	private Integer paymentStatus;
	private BigDecimal singleCarInsurance;
	/**
	 * Amount paid in this payment, stored separately from payablePrice; nothing here checks that
	 * it is at most payablePrice.
	 */
	private BigDecimal thisPayPrice;
	private BigDecimal transportPrice;
	/**
	 * transportPrice, transportPriceCost and transportPriceIncomeTax are three separate stored
	 * values; none is computed from the others.
	 */
	private BigDecimal transportPriceCost;
	private BigDecimal transportPriceIncomeTax;
	/**
	 * Raw Integer code; no values are defined in this class.
	 */
	private Integer userRole;

	public Date getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(Date arriveTime) {
		this.arriveTime = arriveTime;
	}

	public BigDecimal getArriveTonnage() {
		return arriveTonnage;
	}

	public void setArriveTonnage(BigDecimal arriveTonnage) {
		this.arriveTonnage = arriveTonnage;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getCouponIncomeTax() {
		return couponIncomeTax;
	}

	public void setCouponIncomeTax(BigDecimal couponIncomeTax) {
		this.couponIncomeTax = couponIncomeTax;
	}

	public BigDecimal getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(BigDecimal couponPrice) {
		this.couponPrice = couponPrice;
	}

	public BigDecimal getDriverInvoiceTax() {
		return driverInvoiceTax;
	}

	public void setDriverInvoiceTax(BigDecimal driverInvoiceTax) {
		this.driverInvoiceTax = driverInvoiceTax;
	}

	public Date getForwardingTime() {
		return forwardingTime;
	}

	public void setForwardingTime(Date forwardingTime) {
		this.forwardingTime = forwardingTime;
	}

	public BigDecimal getForwardingTonnage() {
		return forwardingTonnage;
	}

	public void setForwardingTonnage(BigDecimal forwardingTonnage) {
		this.forwardingTonnage = forwardingTonnage;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getIncomeTax() {
		return incomeTax;
	}

	public void setIncomeTax(BigDecimal incomeTax) {
		this.incomeTax = incomeTax;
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

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public String getOrgRootName() {
		return orgRootName;
	}

	public void setOrgRootName(String orgRootName) {
		this.orgRootName = orgRootName;
	}

	public BigDecimal getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
	}

	public BigDecimal getPayablePrice() {
		return payablePrice;
	}

	public void setPayablePrice(BigDecimal payablePrice) {
		this.payablePrice = payablePrice;
	}

	public Integer getPaymentClassify() {
		return paymentClassify;
	}

	public void setPaymentClassify(Integer paymentClassify) {
		this.paymentClassify = paymentClassify;
	}

	public Integer getPaymentCompany() {
		return paymentCompany;
	}

	public void setPaymentCompany(Integer paymentCompany) {
		this.paymentCompany = paymentCompany;
	}

	public String getPaymentCompanyName() {
		return paymentCompanyName;
	}

	public void setPaymentCompanyName(String paymentCompanyName) {
		this.paymentCompanyName = paymentCompanyName;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public Integer getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public BigDecimal getSingleCarInsurance() {
		return singleCarInsurance;
	}

	public void setSingleCarInsurance(BigDecimal singleCarInsurance) {
		this.singleCarInsurance = singleCarInsurance;
	}

	public BigDecimal getThisPayPrice() {
		return thisPayPrice;
	}

	public void setThisPayPrice(BigDecimal thisPayPrice) {
		this.thisPayPrice = thisPayPrice;
	}

	public BigDecimal getTransportPrice() {
		return transportPrice;
	}

	public void setTransportPrice(BigDecimal transportPrice) {
		this.transportPrice = transportPrice;
	}

	public BigDecimal getTransportPriceCost() {
		return transportPriceCost;
	}

	public void setTransportPriceCost(BigDecimal transportPriceCost) {
		this.transportPriceCost = transportPriceCost;
	}

	public BigDecimal getTransportPriceIncomeTax() {
		return transportPriceIncomeTax;
	}

	public void setTransportPriceIncomeTax(BigDecimal transportPriceIncomeTax) {
		this.transportPriceIncomeTax = transportPriceIncomeTax;
	}

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}
}
