/*
 * Records one capital account flow entry. It holds a transaction with its cash and coupon parts,
 * the resulting account, available and frozen balances, and who paid, when and through which
 * channel. The balances are stored snapshots, and nothing in the class recomputes one from
 * another, so they stay consistent only if the writer sets them together. Transaction type,
 * channel, information, role and balance-of-payments type are bare Integer codes with no mapping
 * here, and every accessor simply assigns or returns its field.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapitalAccountFlowInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * accountBalance, availableBalance and freezingAmount are set independently. The class does
	 * not check, for example, that available plus frozen equals the account balance.
	 */
	private BigDecimal accountBalance;
	private BigDecimal availableBalance;
	private Integer balanceOfPaymentsType;
	/**
	 * The transaction is split into cash and coupon amounts, and there is no total field.
	 * BigDecimal.add throws NullPointerException on a null argument, so an unset part must be
	 * handled before the two are summed.
	 */
	private BigDecimal cashTransactionAmount;
	/**
	 * couponSupplierInfoId is set independently of couponTransactionAmount, and no rule here ties
	 * the two together.
	 */
	private Integer couponSupplierInfoId;
	private BigDecimal couponTransactionAmount;
	private BigDecimal coverFreezingAmount;
	private Date createTime;
	private Integer createUser;
	/**
	 * documentNumber and serialNumber are both free text. This class enforces no format or
	 * uniqueness on either.
	 */
	private String documentNumber;
	private BigDecimal freezingAmount;
	private Integer id;
	private Integer orgInfoId;
	private Integer orgRootId;
	/**
	 * paymentCompany and paymentCompanyRole pair an id with a role code. They are kept apart from
	 * userRole and orgInfoId and are not filled from them.
	 */
	private Integer paymentCompany;
	private Integer paymentCompanyRole;
	private String serialNumber;
	private Integer transactionChannel;
	/**
	 * transactionDate and createTime are distinct Dates. Their setters keep the caller's reference
	 * rather than a copy.
	 */
	private Date transactionDate;
	private Integer transactionInformation;
	private Integer transactionType;
	private Integer userRole;

	public BigDecimal getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public BigDecimal getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(BigDecimal availableBalance) {
		this.availableBalance = availableBalance;
	}

	public Integer getBalanceOfPaymentsType() {
		return balanceOfPaymentsType;
	}

	public void setBalanceOfPaymentsType(Integer balanceOfPaymentsType) {
		this.balanceOfPaymentsType = balanceOfPaymentsType;
	}

	public BigDecimal getCashTransactionAmount() {
		return cashTransactionAmount;
	}

	public void setCashTransactionAmount(BigDecimal cashTransactionAmount) {
		this.cashTransactionAmount = cashTransactionAmount;
	}

	public Integer getCouponSupplierInfoId() {
		return couponSupplierInfoId;
	}

	public void setCouponSupplierInfoId(Integer couponSupplierInfoId) {
		this.couponSupplierInfoId = couponSupplierInfoId;
	}

	public BigDecimal getCouponTransactionAmount() {
		return couponTransactionAmount;
	}

	public void setCouponTransactionAmount(BigDecimal couponTransactionAmount) {
		this.couponTransactionAmount = couponTransactionAmount;
	}

	public BigDecimal getCoverFreezingAmount() {
		return coverFreezingAmount;
	}

	public void setCoverFreezingAmount(BigDecimal coverFreezingAmount) {
		this.coverFreezingAmount = coverFreezingAmount;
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

	public String getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public BigDecimal getFreezingAmount() {
		return freezingAmount;
	}

	public void setFreezingAmount(BigDecimal freezingAmount) {
		this.freezingAmount = freezingAmount;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getPaymentCompany() {
		return paymentCompany;
	}

	public void setPaymentCompany(Integer paymentCompany) {
		this.paymentCompany = paymentCompany;
	}

	public Integer getPaymentCompanyRole() {
		return paymentCompanyRole;
	}

	public void setPaymentCompanyRole(Integer paymentCompanyRole) {
		this.paymentCompanyRole = paymentCompanyRole;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Integer getTransactionChannel() {
		return transactionChannel;
	}

	public void setTransactionChannel(Integer transactionChannel) {
		this.transactionChannel = transactionChannel;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public Integer getTransactionInformation() {
		return transactionInformation;
	}

	public void setTransactionInformation(Integer transactionInformation) {
		this.transactionInformation = transactionInformation;
	}

	public Integer getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}
}
