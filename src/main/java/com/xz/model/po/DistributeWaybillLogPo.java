/*
 * Holds one distribution log entry: the waybill id, its root waybill id, the root organisation,
 * the distributing user and the time of distribution. It is a bare serializable bean with no
 * behaviour, so the time and user are only ever what the caller sets.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DistributeWaybillLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date distributeTime;
	private Integer distributeUser;
	private Integer id;
	private Integer orgRootId;
	/**
	 * Kept alongside waybillInfoId with no rule linking them; the two may hold the same id or
	 * different ones.
	 */
	private Integer rootWaybillInfoId;
	private Integer waybillInfoId;

	/**
	 * Returns the stored Date reference, not a copy, so a caller that mutates it alters the logged
	 * time.
	 */
	public Date getDistributeTime() {
		return distributeTime;
	}

	public void setDistributeTime(Date distributeTime) {
		this.distributeTime = distributeTime;
	}

	public Integer getDistributeUser() {
		return distributeUser;
	}

	public void setDistributeUser(Integer distributeUser) {
		this.distributeUser = distributeUser;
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

	public Integer getRootWaybillInfoId() {
		return rootWaybillInfoId;
	}

	public void setRootWaybillInfoId(Integer rootWaybillInfoId) {
		this.rootWaybillInfoId = rootWaybillInfoId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}
}
