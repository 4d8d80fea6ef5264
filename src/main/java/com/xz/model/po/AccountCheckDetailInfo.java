/*
 * Represents one line of an account check, linked to its parent by accountCheckId. It carries ids
 * of a settlement record and a waybill, plus copied descriptive text such as car code, consignee,
 * goods and line name. It is a plain serializable bean: setters assign directly and getters return
 * the stored value, so nothing here checks that the ids point to existing records.
 */
package com.xz.model.po;

import java.io.Serializable;

public class AccountCheckDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * This field is an Integer, matching AccountCheckAuditLogInfo, while AccountCheckInfo types
	 * its own accountCheckId as a String, so comparing values across these beans needs a
	 * conversion.
	 */
	private Integer accountCheckId;
	private String carCode;
	private String consignee;
	private String entrustName;
	private String forwardingUnit;
	private String goodsName;
	private String lineName;
	private String scatteredGoods;
	private Integer settlementInfoId;
	/**
	 * waybillId is free text and waybillInfoId is a numeric key. The class stores them
	 * independently, so nothing here ties them to the same waybill.
	 */
	private String waybillId;
	private Integer waybillInfoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAccountCheckId() {
		return accountCheckId;
	}

	public void setAccountCheckId(Integer accountCheckId) {
		this.accountCheckId = accountCheckId;
	}

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getEntrustName() {
		return entrustName;
	}

	public void setEntrustName(String entrustName) {
		this.entrustName = entrustName;
	}

	public String getForwardingUnit() {
		return forwardingUnit;
	}

	public void setForwardingUnit(String forwardingUnit) {
		this.forwardingUnit = forwardingUnit;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public String getScatteredGoods() {
		return scatteredGoods;
	}

	public void setScatteredGoods(String scatteredGoods) {
		this.scatteredGoods = scatteredGoods;
	}

	public Integer getSettlementInfoId() {
		return settlementInfoId;
	}

	public void setSettlementInfoId(Integer settlementInfoId) {
		this.settlementInfoId = settlementInfoId;
	}

	public String getWaybillId() {
		return waybillId;
	}

	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}
}
