/*
 * Holds one prepayment against a waybill: the amount, a String payment type, an Integer
 * classification, a status code, the root organisation, the user role, and maker/updater audit
 * fields. It is a mutable serializable bean; every field is nullable and set without checks.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrePaymentInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Date makeTime;
	private Integer makeUser;
	private Integer orgRootId;
	/**
	 * A String here, while prePaymentClassify is an Integer code; the two are unrelated fields and
	 * are not derived from each other.
	 */
	private String paymentType;
	private Integer prePaymentClassify;
	/**
	 * String business number, separate from the Integer id key; both are set independently.
	 */
	private String prePaymentId;
	/**
	 * Exact BigDecimal amount; null means not set, not zero, so callers summing prepayments must
	 * handle null.
	 */
	private BigDecimal prePaymentPrice;
	/**
	 * Raw Integer status code with no transitions enforced in this class.
	 */
	private Integer prePaymentStatus;
	private Date updateTime;
	private Integer updateUser;
	private Integer userRole;
	/**
	 * waybillId (String) and waybillInfoId (Integer) refer to the waybill in two ways. Each is set
	 * on its own, so nothing keeps them pointing at the same waybill.
	 */
	private String waybillId;
	private Integer waybillInfoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public Integer getPrePaymentClassify() {
		return prePaymentClassify;
	}

	public void setPrePaymentClassify(Integer prePaymentClassify) {
		this.prePaymentClassify = prePaymentClassify;
	}

	public String getPrePaymentId() {
		return prePaymentId;
	}

	public void setPrePaymentId(String prePaymentId) {
		this.prePaymentId = prePaymentId;
	}

	public BigDecimal getPrePaymentPrice() {
		return prePaymentPrice;
	}

	public void setPrePaymentPrice(BigDecimal prePaymentPrice) {
		this.prePaymentPrice = prePaymentPrice;
	}

	public Integer getPrePaymentStatus() {
		return prePaymentStatus;
	}

	public void setPrePaymentStatus(Integer prePaymentStatus) {
		this.prePaymentStatus = prePaymentStatus;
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

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}

	public String getWaybillId() {
		return waybillId;
	}

	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}
}
