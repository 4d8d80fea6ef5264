/*
 * Holds one row carrying both a userInfoId and a dataAuthId as a serializable bean, with
 * conditionGroup, cooperateState, realName and create and update stamps. Every field has a plain
 * getter and setter with no validation. Nothing here stops two objects from carrying the same
 * userInfoId and dataAuthId pair. All fields start as null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class UserDataAuthPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String conditionGroup;
	/**
	 * cooperateState is a String here, while UserInfo stores cooperateState as an Integer, so
	 * copying between the two needs conversion.
	 */
	private String cooperateState;
	/**
	 * createTime and updateTime are Date objects kept by reference; nothing sets updateTime
	 * automatically when a setter runs.
	 */
	private Date createTime;
	private Integer createUser;
	private Integer dataAuthId;
	private Integer id;
	private Integer orgRootId;
	private String realName;
	private Date updateTime;
	private Integer updateUser;
	private Integer userInfoId;

	public String getConditionGroup() {
		return conditionGroup;
	}

	public void setConditionGroup(String conditionGroup) {
		this.conditionGroup = conditionGroup;
	}

	public String getCooperateState() {
		return cooperateState;
	}

	public void setCooperateState(String cooperateState) {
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

	public Integer getDataAuthId() {
		return dataAuthId;
	}

	public void setDataAuthId(Integer dataAuthId) {
		this.dataAuthId = dataAuthId;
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
}
