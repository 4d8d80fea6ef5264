/*
 * Holds one user record as a serializable bean with several parts. It has text fields (userName,
 * mobilePhone, password, salt), organisation ids (orgInfoId, parentOrgInfoId, orgRootId), role and
 * state codes, and create and update stamps. Each field is read and written only through its plain
 * getter and setter, with no validation or derived values. So codes such as isAvailable, isSuper
 * and userState are stored as given and never checked against each other. All fields start as
 * null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class UserInfo implements Serializable {

	/**
	 * Fixed at 1L. The password and salt fields take part in Java serialization, since neither is
	 * marked transient.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cooperateState;
	private Date createTime;
	private Integer createUser;
	private Integer enterpriseUserType;
	private Integer id;
	/**
	 * isAvailable and isSuper are Integer codes, not booleans. Unboxing a null one throws
	 * NullPointerException, so a check like getIsSuper() == 1 fails on an object where it was
	 * never set.
	 */
	private Integer isAvailable;
	private Integer isSuper;
	private String mobilePhone;
	private Integer orgInfoId;
	private Integer orgRootId;
	private Integer parentOrgInfoId;
	/**
	 * setPassword stores the string exactly as passed and does not combine it with salt; the two
	 * are independent fields.
	 */
	private String password;
	/**
	 * roleId, roleType and userRole are three separate Integer fields; setting one leaves the
	 * others unchanged.
	 */
	private Integer roleId;
	private Integer roleType;
	private String salt;
	private Date updateTime;
	private Integer updateUser;
	private String userName;
	private Integer userRole;
	private Integer userState;

	public Integer getCooperateState() {
		return cooperateState;
	}

	public void setCooperateState(Integer cooperateState) {
		this.cooperateState = cooperateState;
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

	public Integer getEnterpriseUserType() {
		return enterpriseUserType;
	}

	public void setEnterpriseUserType(Integer enterpriseUserType) {
		this.enterpriseUserType = enterpriseUserType;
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

	public Integer getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(Integer isSuper) {
		this.isSuper = isSuper;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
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

	public Integer getParentOrgInfoId() {
		return parentOrgInfoId;
	}

	public void setParentOrgInfoId(Integer parentOrgInfoId) {
		this.parentOrgInfoId = parentOrgInfoId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getRoleType() {
		return roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}

	public Integer getUserState() {
		return userState;
	}

	public void setUserState(Integer userState) {
		this.userState = userState;
	}
}
