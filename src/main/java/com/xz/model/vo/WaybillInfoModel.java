/*
 * Serializable carrier that places a WaybillInfoPo beside extra fields: a car code, two dates held
 * as strings, and Integer role, shipper, sign and userInfoId. Each accessor reads or writes one
 * field with no parsing or checks. Date formats and allowed values are left to whoever fills and
 * reads the object, and Integer fields that are never set stay null rather than 0.
 */
package com.xz.model.vo;

import com.xz.model.po.WaybillInfoPo;
import java.io.Serializable;

public class WaybillInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carCode;
	private String offerEndDate;
	private String planTransportDate;
	private Integer role;
	private Integer shipper;
	private Integer sign;
	private Integer userInfoId;
	private WaybillInfoPo waybillInfoPo;

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public String getOfferEndDate() {
		return offerEndDate;
	}

	public void setOfferEndDate(String offerEndDate) {
		this.offerEndDate = offerEndDate;
	}

	public String getPlanTransportDate() {
		return planTransportDate;
	}

	public void setPlanTransportDate(String planTransportDate) {
		this.planTransportDate = planTransportDate;
	}

	public Integer getRole() {
		return role;
	}

	public void setRole(Integer role) {
		this.role = role;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}

	public WaybillInfoPo getWaybillInfoPo() {
		return waybillInfoPo;
	}

	public void setWaybillInfoPo(WaybillInfoPo waybillInfoPo) {
		this.waybillInfoPo = waybillInfoPo;
	}
}
