/*
 * Carries one detail line of a contract: goods, route, quantity, price and money, the parties on
 * both sides with their org roots, validity dates and paging inputs. Every field is nullable and
 * has one getter and setter. Several dates come as a Date plus a String form, and the paging
 * values mix Integer and String types. Setters never convert within these pairs, so a caller must
 * read the same form that was set. Quantity and total use BigDecimal, while unit price and loss
 * deduction are Strings.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ContractDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String consignee;
	private Integer contractClassify;
	private String contractCode;
	/**
	 * Links the detail to a contract by id, separate from this row's own id. Neither id is checked
	 * against the other.
	 */
	private Integer contractInfoId;
	private String contractName;
	private Integer contractStatus;
	private Date createTime;
	/**
	 * A second Date beside createTime, with its own string form createTime1Str. All four of these
	 * fields are set independently.
	 */
	private Date createTime1;
	private String createTime1Str;
	private String createTimeStr;
	private Integer createUser;
	/**
	 * curPage is a String, while curPostion and pageSize are Integers, and pageSize also has a
	 * String twin, pageSizeStr. Reading pageSize returns null if only pageSizeStr was set.
	 */
	private String curPage;
	private Integer curPostion;
	private String distance;
	private Date effectiveDate;
	private String effectiveDateStr;
	private Date endDate;
	private String endDateStr;
	/**
	 * entrust and shipper are Integer ids with matching entrustOrgRoot and shipperOrgRoot fields.
	 * The class never derives one from the other.
	 */
	private Integer entrust;
	private Integer entrustOrgRoot;
	private String forwardingUnit;
	private Integer goodsInfoId;
	private String goodsName;
	private Integer id;
	private Integer lineInfoId;
	private String lineName;
	/**
	 * Held as a String, so using it in arithmetic with the BigDecimal totals needs parsing first,
	 * for example new BigDecimal(lossDeductMoney).
	 */
	private String lossDeductMoney;
	private Integer orgInfoId;
	private Integer orgRootId;
	/**
	 * Null until set. Unboxing it to an int, for example to compute an offset, throws
	 * NullPointerException.
	 */
	private Integer pageSize;
	private String pageSizeStr;
	/**
	 * BigDecimal keeps decimal quantities exact. BigDecimal.equals treats 2.0 and 2.00 as
	 * different, while compareTo treats them as equal.
	 */
	private BigDecimal quantity;
	private Integer shipper;
	private Integer shipperOrgRoot;
	/**
	 * Stored, not computed. Nothing here multiplies quantity by unitPrice, so the three values can
	 * disagree unless callers keep them consistent.
	 */
	private BigDecimal totalMoney;
	/**
	 * A String, unlike quantity and totalMoney, so a value such as "12.50" must be parsed before
	 * it can be multiplied.
	 */
	private String unitPrice;
	private String units;
	/**
	 * updateTime and updateUser change only through their setters. Nothing in this class stamps
	 * them automatically.
	 */
	private Date updateTime;
	private Integer updateUser;

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public Integer getContractClassify() {
		return contractClassify;
	}

	public void setContractClassify(Integer contractClassify) {
		this.contractClassify = contractClassify;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public Integer getContractInfoId() {
		return contractInfoId;
	}

	public void setContractInfoId(Integer contractInfoId) {
		this.contractInfoId = contractInfoId;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public Integer getContractStatus() {
		return contractStatus;
	}

	public void setContractStatus(Integer contractStatus) {
		this.contractStatus = contractStatus;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getCreateTime1() {
		return createTime1;
	}

	public void setCreateTime1(Date createTime1) {
		this.createTime1 = createTime1;
	}

	public String getCreateTime1Str() {
		return createTime1Str;
	}

	public void setCreateTime1Str(String createTime1Str) {
		this.createTime1Str = createTime1Str;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getEffectiveDateStr() {
		return effectiveDateStr;
	}

	public void setEffectiveDateStr(String effectiveDateStr) {
		this.effectiveDateStr = effectiveDateStr;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public Integer getEntrust() {
		return entrust;
	}

	public void setEntrust(Integer entrust) {
		this.entrust = entrust;
	}

	public Integer getEntrustOrgRoot() {
		return entrustOrgRoot;
	}

	public void setEntrustOrgRoot(Integer entrustOrgRoot) {
		this.entrustOrgRoot = entrustOrgRoot;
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

	public String getLossDeductMoney() {
		return lossDeductMoney;
	}

	public void setLossDeductMoney(String lossDeductMoney) {
		this.lossDeductMoney = lossDeductMoney;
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

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public Integer getShipperOrgRoot() {
		return shipperOrgRoot;
	}

	public void setShipperOrgRoot(Integer shipperOrgRoot) {
		this.shipperOrgRoot = shipperOrgRoot;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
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
