/*
 * Holds one project row: its id and name, the owning organisation as both an id and a stored name,
 * the root organisation, and a contract count. It is a serializable bean with nullable fields and
 * no validation.
 */
package com.xz.model.po;

import java.io.Serializable;

public class ProjectInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored value only; nothing in this class counts contracts, so it shows whatever the caller
	 * set.
	 */
	private Integer contractCount;
	private Integer id;
	/**
	 * orgInfoName is a stored copy next to orgInfoId and is not refreshed when the organisation
	 * changes.
	 */
	private String orgInfoName;
	private String projectName;
	private Integer orgInfoId;
	private Integer orgRootId;

	public Integer getContractCount() {
		return contractCount;
	}

	public void setContractCount(Integer contractCount) {
		this.contractCount = contractCount;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrgInfoName() {
		return orgInfoName;
	}

	public void setOrgInfoName(String orgInfoName) {
		this.orgInfoName = orgInfoName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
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
}
