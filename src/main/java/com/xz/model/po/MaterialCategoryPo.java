/*
 * Serializable bean for one material category row: the ids of the category itself, its parent and
 * its root, level, type and operation strings, and create and update stamps. Each field is reached
 * only through a plain accessor, and nothing here checks or links the values.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class MaterialCategoryPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date createTime;
	private Integer createUser;
	private Integer id;
	/**
	 * Level is a String, not a number, so ordering it as text puts "10" before "2".
	 */
	private String materialLevel;
	private String materialType;
	private String operateType;
	private Integer parentMaterialCategoryId;
	/**
	 * Parent and root ids are independent fields; setting one never updates the other, so callers
	 * keep the hierarchy consistent.
	 */
	private Integer rootMaterialCategoryId;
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

	public String getMaterialLevel() {
		return materialLevel;
	}

	public void setMaterialLevel(String materialLevel) {
		this.materialLevel = materialLevel;
	}

	public String getMaterialType() {
		return materialType;
	}

	public void setMaterialType(String materialType) {
		this.materialType = materialType;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public Integer getParentMaterialCategoryId() {
		return parentMaterialCategoryId;
	}

	public void setParentMaterialCategoryId(Integer parentMaterialCategoryId) {
		this.parentMaterialCategoryId = parentMaterialCategoryId;
	}

	public Integer getRootMaterialCategoryId() {
		return rootMaterialCategoryId;
	}

	public void setRootMaterialCategoryId(Integer rootMaterialCategoryId) {
		this.rootMaterialCategoryId = rootMaterialCategoryId;
	}

	/**
	 * Returns the held Date reference, so mutating it alters this object's update time.
	 */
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
