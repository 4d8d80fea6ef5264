/*
 * Holds one log entry as a serializable bean: its own id, a waybillInfoId, a rootWaybillInfoId,
 * retractTime, retractUser and orgRootId. The two waybill id fields are independent. Nothing here
 * fills rootWaybillInfoId from waybillInfoId, so when both should hold the same value the caller
 * sets both.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class WaybillDistributeLogPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgRootId;
	/**
	 * retractTime is stored and returned as the same Date reference, not a copy.
	 */
	private Date retractTime;
	private Integer retractUser;
	private Integer rootWaybillInfoId;
	private Integer waybillInfoId;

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

	public Date getRetractTime() {
		return retractTime;
	}

	public void setRetractTime(Date retractTime) {
		this.retractTime = retractTime;
	}

	public Integer getRetractUser() {
		return retractUser;
	}

	public void setRetractUser(Integer retractUser) {
		this.retractUser = retractUser;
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
