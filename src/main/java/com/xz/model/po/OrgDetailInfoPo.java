/*
 * Serializable bean holding an organisation's registration details, namely names, addresses,
 * contacts, bank account, licence, tax and credit numbers and their image fields, plus two
 * completeness checks. isSubCheck requires the name, registered address, legal person,
 * combined-certificate flag, road transport permit and bank details, the credit code with its
 * image, and the licence image. Unless the flag is 1, it also requires the licence, org and tax
 * numbers with the org and tax images. isCheck also requires contact name, mobile, landline and ID
 * card. Both only read this object's fields.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

/**
 * Being Serializable matters when an OrgInfoPo that carries this detail is serialized, because
 * that nests this object in the stream.
 */
public class OrgDetailInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String accountName;
	private String bankAccount;
	private String bankName;
	private String contactAddress;
	private String contactName;
	private Date createTime;
	private Integer createUser;
	private String creditCode;
	/**
	 * Image fields are plain Strings; the checks only test that they are non-blank, not what they
	 * refer to.
	 */
	private String creditImg;
	private String fax;
	private Integer id;
	private String idCard;
	/**
	 * Combined-certificate flag: only the value 1 relaxes isSubCheck; null fails it, and every
	 * other number demands the separate numbers and images.
	 */
	private Integer isCombine;
	private String legalPersonName;
	private String licenseImg;
	private String licenseNum;
	private String mobilePhone;
	private String orgImg;
	private Integer orgInfoId;
	private String orgName;
	private String orgNum;
	/**
	 * orgVersion is stored as given; nothing here compares it with any other version field.
	 */
	private Integer orgVersion;
	private String postcode;
	private String registerAddress;
	private String remarks;
	private String roadTransportPermitNum;
	private String taxImg;
	private String taxNum;
	private String telephone;
	private Date updateTime;
	private Integer updateUser;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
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

	public String getCreditCode() {
		return creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public String getCreditImg() {
		return creditImg;
	}

	public void setCreditImg(String creditImg) {
		this.creditImg = creditImg;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Integer getIsCombine() {
		return isCombine;
	}

	public void setIsCombine(Integer isCombine) {
		this.isCombine = isCombine;
	}

	public String getLegalPersonName() {
		return legalPersonName;
	}

	public void setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
	}

	public String getLicenseImg() {
		return licenseImg;
	}

	public void setLicenseImg(String licenseImg) {
		this.licenseImg = licenseImg;
	}

	public String getLicenseNum() {
		return licenseNum;
	}

	public void setLicenseNum(String licenseNum) {
		this.licenseNum = licenseNum;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getOrgImg() {
		return orgImg;
	}

	public void setOrgImg(String orgImg) {
		this.orgImg = orgImg;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgNum() {
		return orgNum;
	}

	public void setOrgNum(String orgNum) {
		this.orgNum = orgNum;
	}

	public Integer getOrgVersion() {
		return orgVersion;
	}

	public void setOrgVersion(Integer orgVersion) {
		this.orgVersion = orgVersion;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRoadTransportPermitNum() {
		return roadTransportPermitNum;
	}

	public void setRoadTransportPermitNum(String roadTransportPermitNum) {
		this.roadTransportPermitNum = roadTransportPermitNum;
	}

	public String getTaxImg() {
		return taxImg;
	}

	public void setTaxImg(String taxImg) {
		this.taxImg = taxImg;
	}

	public String getTaxNum() {
		return taxNum;
	}

	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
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

	// 机构名称、注册地址、联系人、移动电话、固定电话、法人姓名、法人身份证号与子机构的必填项
	public boolean isCheck() {
		// Because && short-circuits, the subordinate check runs first and the four contact fields
		// are tested only when it passes. For example, a record that passes isSubCheck but has
		// telephone "  " returns false, because blank trims it to empty. As an is-prefixed boolean
		// method, it is exposed by JavaBeans introspection as a read-only property named check.
		return isSubCheck() && !blank(contactName) && !blank(mobilePhone) && !blank(telephone) && !blank(idCard);
	}

	// 机构名称、注册地址、法人姓名、是否三证合一、三证信息及其附件、统一社会信用代码及其附件、
	// 道路运输许可证号、开户行、开户名、银行账号必填
	public boolean isSubCheck() {
		// isCombine == null is tested here so that the later isCombine == 1 can unbox without a
		// NullPointerException.
		if (blank(orgName) || blank(registerAddress) || blank(legalPersonName) || isCombine == null
				|| blank(roadTransportPermitNum) || blank(bankName) || blank(accountName) || blank(bankAccount)) {
			// Any single missing base field rejects the record before the certificate fields are
			// examined.
			return false;
		}
		// 统一社会信用代码及其附件 always; 三证: the licence attachment, and without 三证合一 also the three numbers
		// and the org code and tax attachments (the ones updateRootOrgInfo clears for a combined certificate)
		if (blank(creditCode) || blank(creditImg) || blank(licenseImg)) {
			return false;
		}
		// Trace: isCombine 1 with creditCode, creditImg and licenseImg set returns true even when
		// taxNum is null; isCombine 0 or 2 with everything but orgImg set returns false.
		return isCombine == 1 || (!blank(licenseNum) && !blank(orgNum) && !blank(orgImg) && !blank(taxNum)
				&& !blank(taxImg));
	}

	/**
	 * Treats null, "" and whitespace-only strings such as " \t" alike as missing; trim drops
	 * characters at or below U+0020 from both ends.
	 */
	private static boolean blank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
