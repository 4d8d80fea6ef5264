/*
 * Carries one day-plan row as a serializable bean: a plan date, ids for contract, goods, line,
 * plan and party records, and the day's amounts and prices. The fields are independent. No method
 * here computes transportAmountDifference from transportAmount or formationAmount, or counts
 * waybillAmount, so the caller sets every value. All fields are wrapper types that start as null,
 * and each getter returns the stored value as is.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TransportDayPlanPo implements Serializable {

	/**
	 * Kept at 1L so serialized plans stay readable across field changes; fields missing from a
	 * stream are restored as null.
	 */
	private static final long serialVersionUID = 1L;

	private String conditionGroup;
	private Integer contractInfoId;
	/**
	 * cooperateStatus, entrust, shipper and the other Integer fields are boxed. Unboxing one that
	 * was never set, as in an int assignment, throws NullPointerException.
	 */
	private Integer cooperateStatus;
	private Date createTime;
	private Integer createUser;
	private BigDecimal customerTransportPrice;
	private Integer entrust;
	private Integer entrustProject;
	private BigDecimal formationAmount;
	private Integer goodsInfoId;
	/**
	 * id is null on a new object until set; nothing in this class assigns it.
	 */
	private Integer id;
	private Integer lineInfoId;
	private Integer orgRootId;
	/**
	 * planDate and createTime are mutable Date objects stored and returned by reference. A caller
	 * who later changes the Date passed to setPlanDate also changes this plan's date.
	 */
	private Date planDate;
	private Integer planInfoId;
	private Integer shipper;
	private Integer shipperProject;
	/**
	 * transportAmount and transportAmountDifference are separate BigDecimal fields with no link
	 * between them. Setting transportAmount to 100 leaves the difference at whatever value it had
	 * before, or null.
	 */
	private BigDecimal transportAmount;
	private BigDecimal transportAmountDifference;
	/**
	 * waybillAmount is an Integer count, unlike the BigDecimal amounts above, so it cannot hold
	 * fractional values.
	 */
	private Integer waybillAmount;

	public String getConditionGroup() {
		return conditionGroup;
	}

	public void setConditionGroup(String conditionGroup) {
		this.conditionGroup = conditionGroup;
	}

	public Integer getContractInfoId() {
		return contractInfoId;
	}

	public void setContractInfoId(Integer contractInfoId) {
		this.contractInfoId = contractInfoId;
	}

	public Integer getCooperateStatus() {
		return cooperateStatus;
	}

	public void setCooperateStatus(Integer cooperateStatus) {
		this.cooperateStatus = cooperateStatus;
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

	public BigDecimal getCustomerTransportPrice() {
		return customerTransportPrice;
	}

	public void setCustomerTransportPrice(BigDecimal customerTransportPrice) {
		this.customerTransportPrice = customerTransportPrice;
	}

	public Integer getEntrust() {
		return entrust;
	}

	public void setEntrust(Integer entrust) {
		this.entrust = entrust;
	}

	public Integer getEntrustProject() {
		return entrustProject;
	}

	public void setEntrustProject(Integer entrustProject) {
		this.entrustProject = entrustProject;
	}

	public BigDecimal getFormationAmount() {
		return formationAmount;
	}

	public void setFormationAmount(BigDecimal formationAmount) {
		this.formationAmount = formationAmount;
	}

	public Integer getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setGoodsInfoId(Integer goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLineInfoId() {
		return lineInfoId;
	}

	public void setLineInfoId(Integer lineInfoId) {
		this.lineInfoId = lineInfoId;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Date getPlanDate() {
		return planDate;
	}

	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	public Integer getPlanInfoId() {
		return planInfoId;
	}

	public void setPlanInfoId(Integer planInfoId) {
		this.planInfoId = planInfoId;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public Integer getShipperProject() {
		return shipperProject;
	}

	public void setShipperProject(Integer shipperProject) {
		this.shipperProject = shipperProject;
	}

	public BigDecimal getTransportAmount() {
		return transportAmount;
	}

	public void setTransportAmount(BigDecimal transportAmount) {
		this.transportAmount = transportAmount;
	}

	public BigDecimal getTransportAmountDifference() {
		return transportAmountDifference;
	}

	public void setTransportAmountDifference(BigDecimal transportAmountDifference) {
		this.transportAmountDifference = transportAmountDifference;
	}

	public Integer getWaybillAmount() {
		return waybillAmount;
	}

	public void setWaybillAmount(Integer waybillAmount) {
		this.waybillAmount = waybillAmount;
	}
}
