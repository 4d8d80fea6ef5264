/*
 * Serializable bean for an organisation record: type, level, status, role, cooperation and
 * availability codes, parent and root ids, version and update-count numbers, create and update
 * stamps, and an optional nested OrgDetailInfoPo. Accessors store and return values as given, and
 * nothing keeps the nested detail in step with the fields here.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class OrgInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer cooperateState;
	private Date createTime;
	private Integer createUser;
	/**
	 * currentVersion sits beside OrgDetailInfoPo's orgVersion with no code linking the two.
	 */
	private Integer currentVersion;
	private Integer id;
	/**
	 * isAgreeProtocol and isAvailable are Integer flags, so they can be null and need a null check
	 * before unboxing.
	 */
	private Integer isAgreeProtocol;
	private Integer isAvailable;
	/**
	 * Holds the detail object by reference, so changes made through getOrgDetailInfo show up here.
	 * It may be null, and serializing this object writes the detail along with it.
	 */
	private OrgDetailInfoPo orgDetailInfo;
	private Integer orgLevel;
	/**
	 * orgName also exists on OrgDetailInfoPo; setting one does not update the other.
	 */
	private String orgName;
	private Integer orgStatus;
	private Integer orgType;
	/**
	 * Parent and root ids are set separately and are never derived from id or from each other.
	 */
	private Integer parentOrgInfoId;
	private Integer rootOrgInfoId;
	private Date updateTime;
	/**
	 * updateTimes is a plain stored Integer; nothing here increments it, so any counting is done
	 * by the caller.
	 */
	private Integer updateTimes;
	private Integer updateUser;
	private Integer userRole;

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

	public Integer getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(Integer currentVersion) {
		this.currentVersion = currentVersion;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIsAgreeProtocol() {
		return isAgreeProtocol;
	}

	public void setIsAgreeProtocol(Integer isAgreeProtocol) {
		this.isAgreeProtocol = isAgreeProtocol;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public OrgDetailInfoPo getOrgDetailInfo() {
		return orgDetailInfo;
	}

	public void setOrgDetailInfo(OrgDetailInfoPo orgDetailInfo) {
		this.orgDetailInfo = orgDetailInfo;
	}

	public Integer getOrgLevel() {
		return orgLevel;
	}

	public void setOrgLevel(Integer orgLevel) {
		this.orgLevel = orgLevel;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Integer getOrgStatus() {
		return orgStatus;
	}

	public void setOrgStatus(Integer orgStatus) {
		this.orgStatus = orgStatus;
	}

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	public Integer getParentOrgInfoId() {
		return parentOrgInfoId;
	}

	public void setParentOrgInfoId(Integer parentOrgInfoId) {
		this.parentOrgInfoId = parentOrgInfoId;
	}

	public Integer getRootOrgInfoId() {
		return rootOrgInfoId;
	}

	public void setRootOrgInfoId(Integer rootOrgInfoId) {
		this.rootOrgInfoId = rootOrgInfoId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getUpdateTimes() {
		return updateTimes;
	}

	public void setUpdateTimes(Integer updateTimes) {
		this.updateTimes = updateTimes;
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
}
