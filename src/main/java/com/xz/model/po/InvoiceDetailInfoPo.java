/*
 * Serializable bean for one invoice detail row: tonnages, prices, totals and differences as
 * BigDecimal, car and document counts as Integer, links by accountCheckId and invoiceInfoId, and
 * creator and updater fields. No method computes any amount, so totals such as payableTotal or
 * noAmount hold whatever the caller set and need not agree with the other figures. Every instance
 * field is an object type and starts null, because no constructor sets it.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvoiceDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * accountCheckId is a single Integer here, while InvoiceInfoPo keeps accountCheckIds as one
	 * String. This class does not split or join them.
	 */
	private Integer accountCheckId;
	private Integer id;
	/**
	 * The BigDecimal amounts keep whatever scale they were set with. equals distinguishes 5.0 from
	 * 5.00, so compare with compareTo, which returns 0 for those two.
	 */
	private BigDecimal alreadyAmount;
	/**
	 * The confirmed tonnages are stored independently. For example, arrive 30 and forwarding 32
	 * with loss 1 are accepted, because confirmLossTonnage is never recomputed as their
	 * difference.
	 */
	private BigDecimal confirmArriveTonnage;
	private BigDecimal confirmForwardingTonnage;
	private BigDecimal confirmLossTonnage;
	/**
	 * confirmOutCar and outCar are separate Integer counts, and unboxing either while it is null
	 * throws NullPointerException.
	 */
	private Integer confirmOutCar;
	private BigDecimal confirmPrice;
	/**
	 * The class does not stamp createTime and updateTime automatically, and the getters return the
	 * stored Date objects, not copies.
	 */
	private Date createTime;
	private Integer createUser;
	private BigDecimal differenceIncome;
	/**
	 * documentsTotal is an Integer count and is not derived from any collection held here.
	 */
	private Integer documentsTotal;
	/**
	 * incomeTaxRate is not applied to any amount in this class, so no tax is calculated from it
	 * here.
	 */
	private BigDecimal incomeTaxRate;
	private Integer invoiceInfoId;
	private BigDecimal lossDifference;
	private BigDecimal noAmount;
	private Integer orgRootId;
	private BigDecimal otherDifference;
	private Integer outCar;
	private BigDecimal payableTotal;
	private BigDecimal proxyInvoiceTotal;
	private BigDecimal receivableTotal;
	private Date updateTime;
	private Integer updateUser;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAccountCheckId() {
		return accountCheckId;
	}

	public void setAccountCheckId(Integer accountCheckId) {
		this.accountCheckId = accountCheckId;
	}

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public BigDecimal getConfirmArriveTonnage() {
		return confirmArriveTonnage;
	}

	public void setConfirmArriveTonnage(BigDecimal confirmArriveTonnage) {
		this.confirmArriveTonnage = confirmArriveTonnage;
	}

	public BigDecimal getConfirmForwardingTonnage() {
		return confirmForwardingTonnage;
	}

	public void setConfirmForwardingTonnage(BigDecimal confirmForwardingTonnage) {
		this.confirmForwardingTonnage = confirmForwardingTonnage;
	}

	public BigDecimal getConfirmLossTonnage() {
		return confirmLossTonnage;
	}

	public void setConfirmLossTonnage(BigDecimal confirmLossTonnage) {
		this.confirmLossTonnage = confirmLossTonnage;
	}

	public Integer getConfirmOutCar() {
		return confirmOutCar;
	}

	public void setConfirmOutCar(Integer confirmOutCar) {
		this.confirmOutCar = confirmOutCar;
	}

	public BigDecimal getConfirmPrice() {
		return confirmPrice;
	}

	public void setConfirmPrice(BigDecimal confirmPrice) {
		this.confirmPrice = confirmPrice;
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

	public BigDecimal getDifferenceIncome() {
		return differenceIncome;
	}

	public void setDifferenceIncome(BigDecimal differenceIncome) {
		this.differenceIncome = differenceIncome;
	}

	public Integer getDocumentsTotal() {
		return documentsTotal;
	}

	public void setDocumentsTotal(Integer documentsTotal) {
		this.documentsTotal = documentsTotal;
	}

	public BigDecimal getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(BigDecimal incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}

	public Integer getInvoiceInfoId() {
		return invoiceInfoId;
	}

	public void setInvoiceInfoId(Integer invoiceInfoId) {
		this.invoiceInfoId = invoiceInfoId;
	}

	public BigDecimal getLossDifference() {
		return lossDifference;
	}

	public void setLossDifference(BigDecimal lossDifference) {
		this.lossDifference = lossDifference;
	}

	public BigDecimal getNoAmount() {
		return noAmount;
	}

	public void setNoAmount(BigDecimal noAmount) {
		this.noAmount = noAmount;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public BigDecimal getOtherDifference() {
		return otherDifference;
	}

	public void setOtherDifference(BigDecimal otherDifference) {
		this.otherDifference = otherDifference;
	}

	public Integer getOutCar() {
		return outCar;
	}

	public void setOutCar(Integer outCar) {
		this.outCar = outCar;
	}

	public BigDecimal getPayableTotal() {
		return payableTotal;
	}

	public void setPayableTotal(BigDecimal payableTotal) {
		this.payableTotal = payableTotal;
	}

	public BigDecimal getProxyInvoiceTotal() {
		return proxyInvoiceTotal;
	}

	public void setProxyInvoiceTotal(BigDecimal proxyInvoiceTotal) {
		this.proxyInvoiceTotal = proxyInvoiceTotal;
	}

	public BigDecimal getReceivableTotal() {
		return receivableTotal;
	}

	public void setReceivableTotal(BigDecimal receivableTotal) {
		this.receivableTotal = receivableTotal;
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
