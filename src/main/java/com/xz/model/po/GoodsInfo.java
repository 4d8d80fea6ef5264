/*
 * Serializable bean for a goods row: descriptive strings, status codes, organization ids, creator
 * and updater fields, plus paging inputs for when it serves as a query. Getters return stored
 * values as they are, Date objects included, and no field is derived from another.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class GoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * auditStatus and goodsStatus are separate Integer codes; changing one never touches the other
	 * here.
	 */
	private Integer auditStatus;
	/**
	 * Callers must set createTime and updateTime, because the class does not stamp them. The
	 * getters hand out the stored Date objects themselves.
	 */
	private Date createTime;
	/**
	 * createUser and updateUser are Integer ids here, unlike the String user fields in
	 * LossDeduction, so copying between the two needs a conversion.
	 */
	private Integer createUser;
	/**
	 * curPage and pageSizeStr are Strings beside the Integer curPostion and pageSize. None of them
	 * is computed from the others, and all are serialized with the row because none is transient.
	 */
	private String curPage;
	private Integer curPostion;
	private String goodsName;
	private Integer goodsStatus;
	private Integer id;
	private Integer orgInfoId;
	private Integer orgRootId;
	private Integer pageSize;
	private String pageSizeStr;
	private String specModel;
	private String units;
	private Date updateTime;
	private Integer updateUser;

	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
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

	public String getCurPage() {
		return curPage;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public Integer getCurPostion() {
		return curPostion;
	}

	public void setCurPostion(Integer curPostion) {
		this.curPostion = curPostion;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getGoodsStatus() {
		return goodsStatus;
	}

	public void setGoodsStatus(Integer goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageSizeStr() {
		return pageSizeStr;
	}

	public void setPageSizeStr(String pageSizeStr) {
		this.pageSizeStr = pageSizeStr;
	}

	public String getSpecModel() {
		return specModel;
	}

	public void setSpecModel(String specModel) {
		this.specModel = specModel;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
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
