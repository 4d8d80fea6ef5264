/*
 * Carries one supplier record as a serializable JavaBean: a name, tax and organisation numbers,
 * two strings ending in Img, a root organisation id, two integer flags and create/update audit
 * fields. The class only stores what callers set; it neither fills the audit times nor relates
 * updateTime to createTime. No constructor is declared, so the default one leaves every field
 * null. Because equals is not overridden, comparison is by object identity, and two instances with
 * the same id are not equal.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class CouponSupplierInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date createTime;
	private Integer createUser;
	private Integer id;
	/**
	 * Typed Integer rather than boolean, so the JavaBeans property is named isAvailable and
	 * reached through getIsAvailable. Any integer or null is accepted, and the class defines no
	 * allowed codes.
	 */
	private Integer isAvailable;
	/**
	 * An unchecked Integer like isAvailable, with no codes defined in this class.
	 */
	private Integer isCombine;
	private String orgImg;
	private Integer orgInfoRootId;
	private String orgNum;
	private String supplierName;
	/**
	 * Stored as text only; nothing here loads or checks what it names. orgImg is handled the same
	 * way.
	 */
	private String taxImg;
	private String taxNum;
	private Date updateTime;
	private Integer updateUser;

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

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsCombine() {
		return isCombine;
	}

	public void setIsCombine(Integer isCombine) {
		this.isCombine = isCombine;
	}

	public String getOrgImg() {
		return orgImg;
	}

	public void setOrgImg(String orgImg) {
		this.orgImg = orgImg;
	}

	public Integer getOrgInfoRootId() {
		return orgInfoRootId;
	}

	public void setOrgInfoRootId(Integer orgInfoRootId) {
		this.orgInfoRootId = orgInfoRootId;
	}

	public String getOrgNum() {
		return orgNum;
	}

	public void setOrgNum(String orgNum) {
		this.orgNum = orgNum;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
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
