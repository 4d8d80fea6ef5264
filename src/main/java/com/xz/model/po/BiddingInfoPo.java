/*
 * Holds the header of a bidding: its code and name, owning organization, status, caution money,
 * payment method, tax rate, quotation deadline and count, plus create and update stamps.
 * BiddingDetailInfoPo and BiddingFrozenInfoPo each carry a biddingInfoId of the same Integer type
 * as this id. The accessors store and return values without checks, so every field may be null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BiddingInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The attachment is a single String, and this class imposes no format on how it lists files.
	 */
	private String attachment;
	private String biddingCode;
	private String biddingName;
	private Integer biddingOrg;
	private Integer biddingStatus;
	private BigDecimal cautionMoney;
	private Date createTime;
	private Integer createUser;
	private Integer id;
	private Integer orgRootId;
	private String paymentMethod;
	/**
	 * quotationDeadline and quotationDeadlineStr are independent, and setting one does not update
	 * the other. Code that reads the String form must make sure it was filled.
	 */
	private Date quotationDeadline;
	private String quotationDeadlineStr;
	/**
	 * quotationNum is a stored count, not computed from any list here, so it keeps whatever value
	 * was last set.
	 */
	private Integer quotationNum;
	/**
	 * The tax rate is text: any arithmetic needs parsing first, and this class imposes no format.
	 */
	private String taxRate;
	private Date updateTime;
	private Integer updateUser;

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getBiddingCode() {
		return biddingCode;
	}

	public void setBiddingCode(String biddingCode) {
		this.biddingCode = biddingCode;
	}

	public String getBiddingName() {
		return biddingName;
	}

	public void setBiddingName(String biddingName) {
		this.biddingName = biddingName;
	}

	public Integer getBiddingOrg() {
		return biddingOrg;
	}

	public void setBiddingOrg(Integer biddingOrg) {
		this.biddingOrg = biddingOrg;
	}

	public Integer getBiddingStatus() {
		return biddingStatus;
	}

	public void setBiddingStatus(Integer biddingStatus) {
		this.biddingStatus = biddingStatus;
	}

	public BigDecimal getCautionMoney() {
		return cautionMoney;
	}

	public void setCautionMoney(BigDecimal cautionMoney) {
		this.cautionMoney = cautionMoney;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public Date getQuotationDeadline() {
		return quotationDeadline;
	}

	public void setQuotationDeadline(Date quotationDeadline) {
		this.quotationDeadline = quotationDeadline;
	}

	public String getQuotationDeadlineStr() {
		return quotationDeadlineStr;
	}

	public void setQuotationDeadlineStr(String quotationDeadlineStr) {
		this.quotationDeadlineStr = quotationDeadlineStr;
	}

	public Integer getQuotationNum() {
		return quotationNum;
	}

	public void setQuotationNum(Integer quotationNum) {
		this.quotationNum = quotationNum;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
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
