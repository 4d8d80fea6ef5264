/*
 * Holds one transport price record as a serializable bean: unit price, compute mode, validity
 * dates, proxy settings, status codes and create and update stamps. Beside these it carries name
 * fields such as goodsName and lineName, the paging-style fields curPage, curPostion and pageSize,
 * and String copies of its dates. No method keeps related fields in step; each field changes only
 * through its own setter. So a caller that fills startDate must fill startDateStr separately if
 * both are read later. All fields start as null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TransportPrice implements Serializable {

	/**
	 * Set to 1L; fields added later deserialize as null from older streams instead of failing on a
	 * version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * computeMode, priority and the other Integer codes are boxed and start as null; unboxing an
	 * unset one throws NullPointerException.
	 */
	private Integer computeMode;
	private String conditionGroup;
	private String consignee;
	private Integer contractDetailInfoId;
	private Date createTime;
	/**
	 * createUser and updateUser are Strings here, while TransportDayPlanPo and UserDataAuthPo hold
	 * fields of the same names as Integer. Values cannot be copied between them without
	 * conversion.
	 */
	private String createUser;
	/**
	 * curPage is a String, pageSize an Integer and pageSizeStr a String. Nothing converts between
	 * pageSize and pageSizeStr, so a setter call on one leaves the other unchanged.
	 */
	private String curPage;
	private Integer curPostion;
	/**
	 * distance is held as a String, not a number, so any arithmetic on it needs parsing by the
	 * caller.
	 */
	private String distance;
	/**
	 * endDate, endDate1, startDate and startDate1 are four independent Date fields, each paired
	 * with a String copy. Nothing enforces that a start precedes its end. The Date getters return
	 * the stored reference, so mutating the returned Date changes this record.
	 */
	private Date endDate;
	private Date endDate1;
	private String endDate1Str;
	private String endDateStr;
	/**
	 * entrust is a String here, unlike the Integer entrust in TransportDayPlanPo and
	 * WaybillFrozenInfoPo.
	 */
	private String entrust;
	private String entrustName;
	private String forwardingUnit;
	private Integer goodsInfoId;
	private String goodsName;
	private Integer id;
	private Integer lineInfoId;
	private String lineName;
	private Integer orgRootId;
	private Integer pageSize;
	private String pageSizeStr;
	private Integer priority;
	/**
	 * proxy, proxyFormula, proxyTransportPriceMode and proxyCostRatio are set independently, and
	 * no code here applies proxyCostRatio to unitPrice.
	 */
	private Integer proxy;
	/**
	 * proxyCostRatio is a BigDecimal, so equality checks should use compareTo: 0.10 and 0.1 are
	 * numerically equal but not equal by equals.
	 */
	private BigDecimal proxyCostRatio;
	private Integer proxyFormula;
	private String proxyName;
	private Integer proxyTransportPriceMode;
	private String remarks;
	private String shipperName;
	private Date startDate;
	private Date startDate1;
	private String startDate1Str;
	private String startDateStr;
	/**
	 * transportPriceClassify, transportPriceStatus and transportPriceType are three separate
	 * Integer codes; setting one never changes the others.
	 */
	private Integer transportPriceClassify;
	private Integer transportPriceStatus;
	private Integer transportPriceType;
	/**
	 * unitPrice accepts any BigDecimal, including negative values or null; no range or scale is
	 * applied on set.
	 */
	private BigDecimal unitPrice;
	private Date updateTime;
	private String updateUser;

	public Integer getComputeMode() {
		return computeMode;
	}

	public void setComputeMode(Integer computeMode) {
		this.computeMode = computeMode;
	}

	public String getConditionGroup() {
		return conditionGroup;
	}

	public void setConditionGroup(String conditionGroup) {
		this.conditionGroup = conditionGroup;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public Integer getContractDetailInfoId() {
		return contractDetailInfoId;
	}

	public void setContractDetailInfoId(Integer contractDetailInfoId) {
		this.contractDetailInfoId = contractDetailInfoId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEndDate1() {
		return endDate1;
	}

	public void setEndDate1(Date endDate1) {
		this.endDate1 = endDate1;
	}

	public String getEndDate1Str() {
		return endDate1Str;
	}

	public void setEndDate1Str(String endDate1Str) {
		this.endDate1Str = endDate1Str;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public String getEntrust() {
		return entrust;
	}

	public void setEntrust(String entrust) {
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

	public Integer getGoodsInfoId() {
		return goodsInfoId;
	}

	public void setGoodsInfoId(Integer goodsInfoId) {
		this.goodsInfoId = goodsInfoId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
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

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Integer getProxy() {
		return proxy;
	}

	public void setProxy(Integer proxy) {
		this.proxy = proxy;
	}

	public BigDecimal getProxyCostRatio() {
		return proxyCostRatio;
	}

	public void setProxyCostRatio(BigDecimal proxyCostRatio) {
		this.proxyCostRatio = proxyCostRatio;
	}

	public Integer getProxyFormula() {
		return proxyFormula;
	}

	public void setProxyFormula(Integer proxyFormula) {
		this.proxyFormula = proxyFormula;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public Integer getProxyTransportPriceMode() {
		return proxyTransportPriceMode;
	}

	public void setProxyTransportPriceMode(Integer proxyTransportPriceMode) {
		this.proxyTransportPriceMode = proxyTransportPriceMode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getStartDate1() {
		return startDate1;
	}

	public void setStartDate1(Date startDate1) {
		this.startDate1 = startDate1;
	}

	public String getStartDate1Str() {
		return startDate1Str;
	}

	public void setStartDate1Str(String startDate1Str) {
		this.startDate1Str = startDate1Str;
	}

	public String getStartDateStr() {
		return startDateStr;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}

	public Integer getTransportPriceClassify() {
		return transportPriceClassify;
	}

	public void setTransportPriceClassify(Integer transportPriceClassify) {
		this.transportPriceClassify = transportPriceClassify;
	}

	public Integer getTransportPriceStatus() {
		return transportPriceStatus;
	}

	public void setTransportPriceStatus(Integer transportPriceStatus) {
		this.transportPriceStatus = transportPriceStatus;
	}

	public Integer getTransportPriceType() {
		return transportPriceType;
	}

	public void setTransportPriceType(Integer transportPriceType) {
		this.transportPriceType = transportPriceType;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
}
