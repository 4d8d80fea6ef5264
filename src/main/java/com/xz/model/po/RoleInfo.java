/*
 * Holds one role as a tree node with a description, role text, a roleType code and a single
 * resourceId, keeping the direct parentId and a slash-separated parentIds path.
 * makeSelfAsParentIds builds the path a child role would store, the same way ResourceInfo does.
 */
package com.xz.model.po;

import java.io.Serializable;

public class RoleInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String description;
	private Integer id;
	private Integer parentId;
	private String parentIds;
	private Integer resourceId;
	private String role;
	private Integer roleType;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getParentIds() {
		return parentIds;
	}

	public void setParentIds(String parentIds) {
		this.parentIds = parentIds;
	}

	public Integer getResourceId() {
		return resourceId;
	}

	public void setResourceId(Integer resourceId) {
		this.resourceId = resourceId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Integer getRoleType() {
		return roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	// 以自身作为下级的所有父ID
	public String makeSelfAsParentIds() {
		// The result is parentIds, then id, then "/": "0/2/" with id 7 gives "0/2/7/". Without a
		// trailing slash on parentIds the segments run together, and null parts print as "null".
		return getParentIds() + getId() + "/";
	}
}
