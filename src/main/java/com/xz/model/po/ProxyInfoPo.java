/*
 * Holds one proxy record for an organisation under a root organisation. It carries an identity
 * card number, an availability flag, a status code, and create/update audit fields. It is a
 * mutable serializable bean and validates nothing.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class ProxyInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date createTime;
	private Integer createUser;
	private Integer id;
	/**
	 * Stored as given; no length or format check is made here.
	 */
	private String idCard;
	/**
	 * Integer flag rather than boolean, so null is a separate state from any set value.
	 */
	private Integer isAvailable;
	private Integer orgInfoId;
	private Integer orgRootId;
	/**
	 * Raw Integer status code; no values or transitions are defined in this class.
	 */
	private Integer proxyStatus;
	/**
	 * The setter keeps the caller's Date reference; changing that Date later changes this field
	 * too.
	 */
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

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getProxyStatus() {
		return proxyStatus;
	}

	public void setProxyStatus(Integer proxyStatus) {
		this.proxyStatus = proxyStatus;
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
