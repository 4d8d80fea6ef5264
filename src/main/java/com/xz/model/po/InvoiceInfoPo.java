/*
 * Serializable bean for an invoice header: ids for customer, project and organization, String
 * codes, BigDecimal amounts, a maker and updater with times, and an Integer status. It only keeps
 * values and adds up nothing, so totalPrice need not equal transportPriceSubtotal plus otherPrice
 * unless the caller makes it so.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvoiceInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * accountCheckIds is one String, unlike the Integer accountCheckId in InvoiceDetailInfoPo.
	 * This class neither splits nor validates it.
	 */
	private String accountCheckIds;
	/**
	 * billingDate, makeTime and updateTime are returned as the same Date objects that were set, so
	 * callers that change them change this bean.
	 */
	private Date billingDate;
	private Integer customerId;
	/**
	 * id is the Integer key, and invoiceId is a separate String; the two are never compared or
	 * copied here.
	 */
	private Integer id;
	private String invoiceClassify;
	private String invoiceCode;
	private String invoiceId;
	/**
	 * invoiceStatus is an Integer code with no range check, and unboxing a null value to int
	 * throws NullPointerException.
	 */
	private Integer invoiceStatus;
	private Date makeTime;
	private Integer makeUser;
	private Integer orgRootId;
	private BigDecimal otherPrice;
	private Integer projectInfoId;
	/**
	 * quantity is a BigDecimal, so fractional amounts are kept exactly instead of being rounded as
	 * a double would be.
	 */
	private BigDecimal quantity;
	/**
	 * sales and salesTaxDistinguishId are plain Strings, with no length or format check here.
	 */
	private String sales;
	private String salesTaxDistinguishId;
	private BigDecimal totalPrice;
	private BigDecimal transportPriceSubtotal;
	private Date updateTime;
	private Integer updateUser;

	public String getAccountCheckIds() {
		return accountCheckIds;
	}

	public void setAccountCheckIds(String accountCheckIds) {
		this.accountCheckIds = accountCheckIds;
	}

	public Date getBillingDate() {
		return billingDate;
	}

	public void setBillingDate(Date billingDate) {
		this.billingDate = billingDate;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getInvoiceClassify() {
		return invoiceClassify;
	}

	public void setInvoiceClassify(String invoiceClassify) {
		this.invoiceClassify = invoiceClassify;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public Integer getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(Integer invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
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

	public BigDecimal getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
	}

	public Integer getProjectInfoId() {
		return projectInfoId;
	}

	public void setProjectInfoId(Integer projectInfoId) {
		this.projectInfoId = projectInfoId;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getSalesTaxDistinguishId() {
		return salesTaxDistinguishId;
	}

	public void setSalesTaxDistinguishId(String salesTaxDistinguishId) {
		this.salesTaxDistinguishId = salesTaxDistinguishId;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getTransportPriceSubtotal() {
		return transportPriceSubtotal;
	}

	public void setTransportPriceSubtotal(BigDecimal transportPriceSubtotal) {
		this.transportPriceSubtotal = transportPriceSubtotal;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(Integer updateUser) {
		this.updateUser = updateUser;
	}
}
