/*
 * Holds one set of image strings for a waybill, one each for loading, on-passage and unloading.
 * The set is keyed by its own id, a waybill id and a driverWaybillMaintainId, with create/update
 * audit fields. It keeps a single string per stage, whereas DriverWaybillMaintainPo has five per
 * stage, and nothing here converts between the two layouts. Values are stored as given, with no
 * check that anything they name exists.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DriverWaybillImgDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date createTime;
	private Integer createUser;
	/**
	 * Held as a bare Integer; the class does not load or check the record with this id.
	 */
	private Integer driverWaybillMaintainId;
	private Integer id;
	private String loadingImg;
	private String onpassageImg;
	private String unloadingImg;
	private Date updateTime;
	private Integer updateUser;
	private Integer waybillInfoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getDriverWaybillMaintainId() {
		return driverWaybillMaintainId;
	}

	public void setDriverWaybillMaintainId(Integer driverWaybillMaintainId) {
		this.driverWaybillMaintainId = driverWaybillMaintainId;
	}

	public String getLoadingImg() {
		return loadingImg;
	}

	public void setLoadingImg(String loadingImg) {
		this.loadingImg = loadingImg;
	}

	public String getOnpassageImg() {
		return onpassageImg;
	}

	public void setOnpassageImg(String onpassageImg) {
		this.onpassageImg = onpassageImg;
	}

	public String getUnloadingImg() {
		return unloadingImg;
	}

	public void setUnloadingImg(String unloadingImg) {
		this.unloadingImg = unloadingImg;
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

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}
}
