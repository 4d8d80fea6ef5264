/*
 * Holds one enterprise user entry: real name, ID card text, account state and user type codes, the
 * root organisation, the linked user id and create/update audit fields. Its own id and userInfoId
 * are separate Integers. Nothing here ties one to the other or stops the same userInfoId from
 * appearing in several instances.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class EnterpriseUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked Integer; no states are defined here, and null is allowed.
	 */
	private Integer accountState;
	private Date createTime;
	private Integer createUser;
	private Integer id;
	/**
	 * Plain String with no format or length check.
	 */
	private String idCard;
	private Integer orgRootId;
	private String realName;
	private Date updateTime;
	private Integer updateUser;
	private Integer userInfoId;
	/**
	 * Unchecked Integer code, set independently of accountState.
	 */
	private Integer userType;

	public Integer getAccountState() {
		return accountState;
	}

	public void setAccountState(Integer accountState) {
		this.accountState = accountState;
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

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
