/*
 * Serializable bean for a partnership between two sides, each given as a code, a role and a team
 * code, plus a partner type, business type, availability flag, confirmation time, and create and
 * update stamps. The class stores each value as set. It does not check that the two sides differ
 * or that confirmTime comes after createTime.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class PartnerInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Nullable until assigned, like every wrapper field here.
	 */
	private Integer id;

	/**
	 * businessType is a String, while the other classification fields are Integer codes.
	 */
	private String businessType;
	private Date confirmTime;
	private Date createTime;
	private Integer createUser;
	/**
	 * isAvailable is an Integer, not a boolean, so null, 0, 1 or any other number can be stored.
	 */
	private Integer isAvailable;
	/**
	 * The origin and partner sides each use the same three Integer fields, code, role and team
	 * code, so every origin field has a matching partner field.
	 */
	private Integer originCode;
	private Integer originRole;
	private Integer originTeamCode;
	private Integer partnerCode;
	private Integer partnerRole;
	private Integer partnerTeamCode;
	private Integer partnerType;
	private Date updateTime;
	private Integer updateUser;

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * confirmTime stays null until set, and nothing here fills it from another field; the getter
	 * returns the stored Date reference.
	 */
	public Date getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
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

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getOriginCode() {
		return originCode;
	}

	public void setOriginCode(Integer originCode) {
		this.originCode = originCode;
	}

	public Integer getOriginRole() {
		return originRole;
	}

	public void setOriginRole(Integer originRole) {
		this.originRole = originRole;
	}

	public Integer getOriginTeamCode() {
		return originTeamCode;
	}

	public void setOriginTeamCode(Integer originTeamCode) {
		this.originTeamCode = originTeamCode;
	}

	public Integer getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(Integer partnerCode) {
		this.partnerCode = partnerCode;
	}

	public Integer getPartnerRole() {
		return partnerRole;
	}

	public void setPartnerRole(Integer partnerRole) {
		this.partnerRole = partnerRole;
	}

	public Integer getPartnerTeamCode() {
		return partnerTeamCode;
	}

	public void setPartnerTeamCode(Integer partnerTeamCode) {
		this.partnerTeamCode = partnerTeamCode;
	}

	public Integer getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
