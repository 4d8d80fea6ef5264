/*
 * Serializable bean holding eight String fields, among them idCard, bankAccount and realName, plus
 * the Integer id and userInfoId. Every value is stored exactly as set, with no format checks.
 */
package com.xz.model.po;

import java.io.Serializable;

public class IndividualOwnerPo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These Integers are declared before the Strings but their accessors come last. Declaration
	 * order has no effect on default serialization, which matches fields by name.
	 */
	private Integer id;
	private Integer userInfoId;

	private String accountName;
	private String address;
	private String bankAccount;
	/**
	 * idCard is kept as a String, so leading zeros or letters survive; no length or pattern check
	 * is applied.
	 */
	private String idCard;
	/**
	 * idCardImage and idCardImageCopy are independent Strings; setting one does not fill the
	 * other.
	 */
	private String idCardImage;
	private String idCardImageCopy;
	private String openingBank;
	private String realName;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getIdCardImage() {
		return idCardImage;
	}

	public void setIdCardImage(String idCardImage) {
		this.idCardImage = idCardImage;
	}

	public String getIdCardImageCopy() {
		return idCardImageCopy;
	}

	public void setIdCardImageCopy(String idCardImageCopy) {
		this.idCardImageCopy = idCardImageCopy;
	}

	public String getOpeningBank() {
		return openingBank;
	}

	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}
}
