/*
 * Holds one node of a tree of named entries with permission, type and url strings, keeping both
 * the direct parentId and a slash-separated parentIds path. makeSelfAsParentIds derives the path
 * that a child of this node would store.
 */
package com.xz.model.po;

import java.io.Serializable;

public class ResourceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private Integer parentId;
	private String parentIds;
	private String permission;
	private String type;
	private String url;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	// 以自身作为下级的所有父ID
	public String makeSelfAsParentIds() {
		// This is plain concatenation, so parentIds must already end in a slash: "0/1/" with id 5
		// gives "0/1/5/", but "0/1" gives "0/15/". A null parentIds or id is printed as "null".
		return getParentIds() + getId() + "/";
	}
}
