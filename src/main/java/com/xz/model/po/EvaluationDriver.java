/*
 * Carries one driver evaluation row: a score and a payment amount for a waybill, and names for the
 * driver, car, goods, line, consignee and entruster. It also has fields named for paging and plan
 * times. Several values come in pairs of a typed field and a String twin, such as
 * pageSize/pageSizeStr, planTime/planTimeStr and planTime1/planTimeStr1. The class never converts
 * between the two halves of a pair, so each side holds only what was set on it. Waybills are
 * identified both by Integer ids and by String ids, also unsynchronised, and equals is not
 * overridden, so equality is object identity.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EvaluationDriver implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carCode;
	private String consignee;
	/**
	 * Spelled creatTime, so the JavaBeans property and any name-based mapping use creatTime, not
	 * createTime; renaming it changes that property name.
	 */
	private Date creatTime;
	/**
	 * A String, while curPostion and pageSize are Integers. A caller needing a number must parse
	 * it, and a non-numeric value is not rejected here.
	 */
	private String curPage;
	/**
	 * The property name is curPostion as spelled, taken from getCurPostion and setCurPostion.
	 */
	private Integer curPostion;
	private Integer driverId;
	private String driverName;
	private Integer entrust;
	private String entrustName;
	private String forwardingUnit;
	private Integer id;
	private Integer goodInfoId;
	private String goodsName;
	private Integer lineInfoId;
	private String lineName;
	/**
	 * Holds its own value apart from pageSizeStr; setting one leaves the other unchanged.
	 */
	private Integer pageSize;
	private String pageSizeStr;
	/**
	 * planTime and planTime1 are two separate dates with no order enforced, so planTime1 may be
	 * earlier than planTime. Both getters return the stored mutable Date, not a copy.
	 */
	private Date planTime;
	private Date planTime1;
	private String planTimeStr;
	private String planTimeStr1;
	/**
	 * String value independent of the Integer rootWaybillInfoId; waybillId and waybillInfoId are
	 * likewise unrelated in this class.
	 */
	private String rootWaybillId;
	private Integer rootWaybillInfoId;
	/**
	 * BigDecimal with no range or scale imposed. A score of 4.5 and one of 4.50 are unequal under
	 * equals, so compare scores with compareTo.
	 */
	private BigDecimal score;
	/**
	 * Set directly with no rounding, so it keeps whatever scale the caller supplied.
	 */
	private BigDecimal thisPayPrice;
	private String waybillId;
	private Integer waybillInfoId;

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

	public Date getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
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

	public Integer getDriverId() {
		return driverId;
	}

	public void setDriverId(Integer driverId) {
		this.driverId = driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public Integer getEntrust() {
		return entrust;
	}

	public void setEntrust(Integer entrust) {
		this.entrust = entrust;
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

	public Integer getGoodInfoId() {
		return goodInfoId;
	}

	public void setGoodInfoId(Integer goodInfoId) {
		this.goodInfoId = goodInfoId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getLineInfoId() {
		return lineInfoId;
	}

	public void setLineInfoId(Integer lineInfoId) {
		this.lineInfoId = lineInfoId;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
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

	public Date getPlanTime() {
		return planTime;
	}

	public void setPlanTime(Date planTime) {
		this.planTime = planTime;
	}

	public Date getPlanTime1() {
		return planTime1;
	}

	public void setPlanTime1(Date planTime1) {
		this.planTime1 = planTime1;
	}

	public String getPlanTimeStr() {
		return planTimeStr;
	}

	public void setPlanTimeStr(String planTimeStr) {
		this.planTimeStr = planTimeStr;
	}

	public String getPlanTimeStr1() {
		return planTimeStr1;
	}

	public void setPlanTimeStr1(String planTimeStr1) {
		this.planTimeStr1 = planTimeStr1;
	}

	public String getRootWaybillId() {
		return rootWaybillId;
	}

	public void setRootWaybillId(String rootWaybillId) {
		this.rootWaybillId = rootWaybillId;
	}

	public Integer getRootWaybillInfoId() {
		return rootWaybillInfoId;
	}

	public void setRootWaybillInfoId(Integer rootWaybillInfoId) {
		this.rootWaybillInfoId = rootWaybillInfoId;
	}

	public BigDecimal getThisPayPrice() {
		return thisPayPrice;
	}

	public void setThisPayPrice(BigDecimal thisPayPrice) {
		this.thisPayPrice = thisPayPrice;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
}
