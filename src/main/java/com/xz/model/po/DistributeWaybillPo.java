/*
 * Pairs a driver id with a waybill id and a distribution time, plus its own id. Compared with
 * DistributeWaybillLogPo, it carries the driver rather than the distributing user and has no root
 * ids.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DistributeWaybillPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer driverId;
	private Integer waybillInfoId;
	private Date distributeTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDriverId() {
		return driverId;
	}

	public void setDriverId(Integer driverId) {
		this.driverId = driverId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}

	public Date getDistributeTime() {
		return distributeTime;
	}

	public void setDistributeTime(Date distributeTime) {
		this.distributeTime = distributeTime;
	}
}
