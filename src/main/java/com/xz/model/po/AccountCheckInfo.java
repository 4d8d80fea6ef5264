/*
 * Holds the header of an account check: tonnages, amounts, counts, status and type codes, a tax
 * rate, and make and update stamps for one shipper within an organization root. Money and tonnage
 * values are BigDecimal and counts and codes are Integer, so any of them may be null until set. No
 * field is computed here: pairs such as forwardingTonnage and confirmForwardingTonnage, or
 * receivableTotal and payableTotal, are stored independently, and callers must keep derived
 * figures consistent. Accessors neither validate nor copy.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountCheckInfo implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is a String business identifier, separate from the Integer primary key id further down.
	 * The detail and audit log beans type their accountCheckId as Integer.
	 */
	private String accountCheckId;
	/**
	 * accountCheckStatus and accountType are bare Integer codes, and this class gives no meaning
	 * to any of their values.
	 */
	private Integer accountCheckStatus;
	private Integer accountType;
	/**
	 * alreadyAmount and noAmount, like paymentAlreadyAmount and paymentNoAmount, are set
	 * separately. The class does not enforce that either pair adds up to a total.
	 */
	private BigDecimal alreadyAmount;
	/**
	 * Tonnages and amounts are BigDecimal, whose equals also compares scale, so 10.0 and 10.00 are
	 * not equal. Use compareTo when checking them.
	 */
	private BigDecimal arriveTonnage;
	private BigDecimal confirmArriveTonnage;
	private BigDecimal confirmForwardingTonnage;
	private BigDecimal confirmLossTonnage;
	private Integer confirmOutCar;
	private BigDecimal confirmPrice;
	private BigDecimal differenceIncome;
	private Integer documentsTotal;
	private BigDecimal forwardingTonnage;
	private Integer id;
	/**
	 * The rate is stored exactly as given. Nothing here fixes whether it is a fraction or a
	 * percentage, so every caller must use the same scale.
	 */
	private BigDecimal incomeTaxRate;
	private BigDecimal lossDifference;
	private BigDecimal lossTonnage;
	/**
	 * makeTime and updateTime keep the caller's Date reference, so changing that Date afterwards
	 * changes this record too.
	 */
	private Date makeTime;
	private Integer makeUser;
	private BigDecimal noAmount;
	private Integer orgRootId;
	private String orgRootName;
	private BigDecimal otherDifference;
	private Integer outCar;
	private BigDecimal payableTotal;
	private BigDecimal paymentAlreadyAmount;
	private BigDecimal paymentNoAmount;
	private BigDecimal proxyInvoiceTotal;
	private BigDecimal receivableTotal;
	private String remarks;
	/**
	 * Several settlement ids are kept in one String. This class neither splits nor validates it,
	 * so its format is whatever the writer used.
	 */
	private String settlementInfoIds;
	/**
	 * shipper and shipperName are independent fields, and setting one does not update the other.
	 * The same holds for orgRootId and orgRootName.
	 */
	private Integer shipper;
	private String shipperName;
	private Date updateTime;
	private Integer updateUser;

	public String getAccountCheckId() {
		return accountCheckId;
	}

	public void setAccountCheckId(String accountCheckId) {
		this.accountCheckId = accountCheckId;
	}

	public Integer getAccountCheckStatus() {
		return accountCheckStatus;
	}

	public void setAccountCheckStatus(Integer accountCheckStatus) {
		this.accountCheckStatus = accountCheckStatus;
	}

	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public BigDecimal getArriveTonnage() {
		return arriveTonnage;
	}

	public void setArriveTonnage(BigDecimal arriveTonnage) {
		this.arriveTonnage = arriveTonnage;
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

	public BigDecimal getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(BigDecimal incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}

	public BigDecimal getLossDifference() {
		return lossDifference;
	}

	public void setLossDifference(BigDecimal lossDifference) {
		this.lossDifference = lossDifference;
	}

	public BigDecimal getLossTonnage() {
		return lossTonnage;
	}

	public void setLossTonnage(BigDecimal lossTonnage) {
		this.lossTonnage = lossTonnage;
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

	public String getOrgRootName() {
		return orgRootName;
	}

	public void setOrgRootName(String orgRootName) {
		this.orgRootName = orgRootName;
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

	public BigDecimal getPaymentAlreadyAmount() {
		return paymentAlreadyAmount;
	}

	public void setPaymentAlreadyAmount(BigDecimal paymentAlreadyAmount) {
		this.paymentAlreadyAmount = paymentAlreadyAmount;
	}

	public BigDecimal getPaymentNoAmount() {
		return paymentNoAmount;
	}

	public void setPaymentNoAmount(BigDecimal paymentNoAmount) {
		this.paymentNoAmount = paymentNoAmount;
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

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getSettlementInfoIds() {
		return settlementInfoIds;
	}

	public void setSettlementInfoIds(String settlementInfoIds) {
		this.settlementInfoIds = settlementInfoIds;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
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
