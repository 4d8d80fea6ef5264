/*
 * Gathers in one mutable bean the fields of a settlement record together with waybill, project,
 * line, goods and party references, timing fields, tonnages, many price and tax amounts, flag-like
 * Integers and paging values. Every accessor is a plain read or write of its own field. No setter
 * checks a value, derives another field or keeps related fields in step, so keeping an id
 * consistent with its name, or a Date with its string form, is up to the caller. All fields are
 * boxed or reference types and start as null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so instances are built empty and filled
 * through setters. equals and hashCode are not overridden, so two instances with identical fields
 * are different keys in a HashMap.
 */
public class SettlementInfo implements Serializable {

	/**
	 * The UID is fixed, so adding a field keeps older serialized streams readable, with the new
	 * field left null after reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * accountingEntity and accountingEntityName are stored separately, so updating the id does not
	 * update the name. The same holds for entrust, shipper, lineInfoId, projectInfoId and
	 * goodsInfoId with their name fields.
	 */
	private Integer accountingEntity;
	private String accountingEntityName;
	/**
	 * Every BigDecimal here keeps the scale it was given: equals says 100.0 and 100.00 differ
	 * while compareTo returns 0. add keeps the larger scale, so 100.0 plus 0.25 gives 100.25.
	 */
	private BigDecimal actualPaymentPrice;
	private BigDecimal advancePrice;
	private Integer arriveId;
	private Integer arriveStatus;
	/**
	 * arriveTime, arriveTime1, arriveTimeStr and arriveTime1Str are four independent fields.
	 * Nothing here formats the Dates into the strings or parses the strings back, and the
	 * forwarding and make time groups follow the same pattern.
	 */
	private Date arriveTime;
	private Date arriveTime1;
	private String arriveTime1Str;
	private String arriveTimeStr;
	/**
	 * arriveTonnage is a BigDecimal, while settlementTonnage and roughWeightTonnage further down
	 * are Strings. Any arithmetic that mixes them first needs new BigDecimal(text), which throws
	 * NumberFormatException for non-numeric text.
	 */
	private BigDecimal arriveTonnage;
	private String carCode;
	private BigDecimal charteredPrice;
	/**
	 * computeMode, deductionMode, driverType, releaseMode, settlementType, settlementStatus,
	 * arriveStatus and cooperateStatus accept any Integer or null; no allowed values are defined
	 * or checked in this class.
	 */
	private Integer computeMode;
	private String conditionGroup;
	private String consignee;
	private Integer cooperateStatus;
	private BigDecimal costPrice;
	private BigDecimal couponIncomeTax;
	private BigDecimal couponUseTotalPrice;
	/**
	 * Paging values travel on the same object as the data. curPage and pageSizeStr are Strings
	 * while pageSize and curPostion are Integers, and none of them is converted into another here.
	 */
	private String curPage;
	private Integer curPostion;
	private BigDecimal currentTransportPrice;
	private BigDecimal customerCurrentTransportPrice;
	private BigDecimal customerPrice;
	private Integer deductionMode;
	/**
	 * deductionPrice, deductionTonnage and deductionUnitPrice are set independently; nothing here
	 * computes one of them from the others.
	 */
	private BigDecimal deductionPrice;
	private BigDecimal deductionTonnage;
	private BigDecimal deductionUnitPrice;
	private Integer driverType;
	/**
	 * driverWaybillId, parentWaybillInfoId, rootWaybillInfoId, waybillInfoId and waybillInfoIdTemp
	 * are Integers, but waybillId is a String, so it cannot be assigned to or compared with them
	 * without conversion.
	 */
	private Integer driverWaybillId;
	private Integer entrust;
	private String entrustName;
	/**
	 * expensePrice pairs with isExpense only by name; setting a price does not set the flag.
	 */
	private BigDecimal expensePrice;
	private Integer forwardingId;
	private Date forwardingTime;
	private Date forwardingTime1;
	private String forwardingTime1Str;
	private String forwardingTimeStr;
	private BigDecimal forwardingTonnage;
	private String forwardingUnit;
	private Integer goodsInfoId;
	private String goodsName;
	/**
	 * highwayToll, superHighwayToll and otherToll sit beside highwayInputTax and
	 * superHighwayInputTax, but no tax is worked out from its toll inside this class.
	 */
	private BigDecimal highwayInputTax;
	private BigDecimal highwayToll;
	private Integer id;
	private BigDecimal incomeTax;
	/**
	 * incomeTaxRate, overallTaxRate, withholdingTaxRate and taxRate are BigDecimal here but String
	 * in SettlementFormulaPo and SettlementFormulaDetailPo. Copying between them needs an explicit
	 * conversion in each direction, for example toPlainString on the way out.
	 */
	private BigDecimal incomeTaxRate;
	/**
	 * insurancePrice and singleCarInsurance are separate amounts; nothing here sums or compares
	 * them.
	 */
	private BigDecimal insurancePrice;
	/**
	 * The is-prefixed fields are Integers, not Booleans, so null, 0, 1 and any other number are
	 * all distinct states. Compare them with equals or intValue, because == on two Integer objects
	 * compares identity once values leave the cached range of -128 to 127.
	 */
	private Integer isChartered;
	private Integer isExpense;
	private Integer isInvert;
	private Integer isProxyMode;
	private Integer isRevise;
	private Integer isWriteOff;
	private Integer lineInfoId;
	private String lineName;
	/**
	 * lossTonnage is stored as given and is not computed from forwardingTonnage or arriveTonnage.
	 */
	private BigDecimal lossTonnage;
	private Date makeTime;
	private Date makeTime1;
	private String makeTime1Str;
	private String makeTimeStr;
	/**
	 * makeUser is an Integer but updateUser is a String, so neither can be copied into the other
	 * without conversion.
	 */
	private Integer makeUser;
	private Integer orgRootId;
	private BigDecimal otherPrice;
	private BigDecimal otherTaxPrice;
	private BigDecimal otherToll;
	private BigDecimal outputTax;
	private BigDecimal overallTaxRate;
	private Integer pageSize;
	private String pageSizeStr;
	private Integer parentWaybillInfoId;
	/**
	 * payablePrice, actualPaymentPrice, thisPayPrice and advancePrice are separate fields, and no
	 * total is kept in step when one of them changes.
	 */
	private BigDecimal payablePrice;
	private String printNumber;
	private Integer projectInfoId;
	private String projectName;
	private Integer proxy;
	/**
	 * proxyCostRatio is a BigDecimal like the amounts, while proxyFormula, proxyTotalType and
	 * proxyTransportPriceMode are unchecked Integer codes. proxy is an Integer stored apart from
	 * proxyName.
	 */
	private BigDecimal proxyCostRatio;
	private Integer proxyFormula;
	private BigDecimal proxyInvoiceTotal;
	private String proxyName;
	private BigDecimal proxyPrice;
	private Integer proxyTotalType;
	private Integer proxyTransportPriceMode;
	private Integer releaseMode;
	private String remarks;
	private String returnSingleUser;
	/**
	 * reviseType is a String while isRevise is an Integer, and setting one leaves the other
	 * unchanged.
	 */
	private String reviseType;
	private Integer rootWaybillInfoId;
	/**
	 * roughWeightTonnage is free text, so an empty string and null are different stored values and
	 * neither is rejected.
	 */
	private String roughWeightTonnage;
	private String scatteredGoods;
	/**
	 * settlementId and id are separate Integer fields; neither setter fills the other.
	 */
	private Integer settlementId;
	private Integer settlementStatus;
	private String settlementTonnage;
	private Integer settlementType;
	private Integer shipper;
	private String shipperName;
	private BigDecimal shipperPrice;
	/**
	 * shipperPrice, customerPrice, costPrice and winningBidderPrice are plain amounts; the class
	 * does not order or compare them.
	 */
	private BigDecimal singleCarInsurance;
	private BigDecimal superHighwayInputTax;
	private BigDecimal superHighwayToll;
	private BigDecimal taxRate;
	private BigDecimal thisPayPrice;
	private BigDecimal transportPriceCost;
	private BigDecimal transportPriceIncomeTax;
	private Date updateTime;
	private String updateUser;
	private Integer userInfoId;
	private Integer userRole;
	private Integer waybillClassify;
	private String waybillId;
	private Integer waybillInfoId;
	/**
	 * waybillInfoIdTemp is an ordinary field with no link to waybillInfoId in this class.
	 */
	private Integer waybillInfoIdTemp;
	private BigDecimal winningBidderPrice;
	private BigDecimal withholdingTax;
	private BigDecimal withholdingTaxRate;

	/**
	 * Each getter returns the field itself, so for BigDecimal and String values the caller gets
	 * the same immutable object that was set.
	 */
	public Integer getAccountingEntity() {
		return accountingEntity;
	}

	public void setAccountingEntity(Integer accountingEntity) {
		this.accountingEntity = accountingEntity;
	}

	public String getAccountingEntityName() {
		return accountingEntityName;
	}

	public void setAccountingEntityName(String accountingEntityName) {
		this.accountingEntityName = accountingEntityName;
	}

	public BigDecimal getActualPaymentPrice() {
		return actualPaymentPrice;
	}

	public void setActualPaymentPrice(BigDecimal actualPaymentPrice) {
		this.actualPaymentPrice = actualPaymentPrice;
	}

	public BigDecimal getAdvancePrice() {
		return advancePrice;
	}

	public void setAdvancePrice(BigDecimal advancePrice) {
		this.advancePrice = advancePrice;
	}

	public Integer getArriveId() {
		return arriveId;
	}

	public void setArriveId(Integer arriveId) {
		this.arriveId = arriveId;
	}

	public Integer getArriveStatus() {
		return arriveStatus;
	}

	public void setArriveStatus(Integer arriveStatus) {
		this.arriveStatus = arriveStatus;
	}

	public Date getArriveTime() {
		return arriveTime;
	}

	/**
	 * The setter keeps the caller's Date instance rather than a copy, so mutating that Date
	 * afterwards changes what getArriveTime returns; the other Date setters behave the same way.
	 */
	public void setArriveTime(Date arriveTime) {
		this.arriveTime = arriveTime;
	}

	public Date getArriveTime1() {
		return arriveTime1;
	}

	public void setArriveTime1(Date arriveTime1) {
		this.arriveTime1 = arriveTime1;
	}

	public String getArriveTime1Str() {
		return arriveTime1Str;
	}

	public void setArriveTime1Str(String arriveTime1Str) {
		this.arriveTime1Str = arriveTime1Str;
	}

	public String getArriveTimeStr() {
		return arriveTimeStr;
	}

	public void setArriveTimeStr(String arriveTimeStr) {
		this.arriveTimeStr = arriveTimeStr;
	}

	public BigDecimal getArriveTonnage() {
		return arriveTonnage;
	}

	public void setArriveTonnage(BigDecimal arriveTonnage) {
		this.arriveTonnage = arriveTonnage;
	}

	public String getCarCode() {
		return carCode;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public BigDecimal getCharteredPrice() {
		return charteredPrice;
	}

	public void setCharteredPrice(BigDecimal charteredPrice) {
		this.charteredPrice = charteredPrice;
	}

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

	public Integer getCooperateStatus() {
		return cooperateStatus;
	}

	public void setCooperateStatus(Integer cooperateStatus) {
		this.cooperateStatus = cooperateStatus;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getCouponIncomeTax() {
		return couponIncomeTax;
	}

	public void setCouponIncomeTax(BigDecimal couponIncomeTax) {
		this.couponIncomeTax = couponIncomeTax;
	}

	public BigDecimal getCouponUseTotalPrice() {
		return couponUseTotalPrice;
	}

	public void setCouponUseTotalPrice(BigDecimal couponUseTotalPrice) {
		this.couponUseTotalPrice = couponUseTotalPrice;
	}

	public String getCurPage() {
		return curPage;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	/**
	 * The getter and setter keep the curPostion spelling, so bean tools that bind by property name
	 * derive curPostion from them.
	 */
	public Integer getCurPostion() {
		return curPostion;
	}

	public void setCurPostion(Integer curPostion) {
		this.curPostion = curPostion;
	}

	/**
	 * currentTransportPrice and customerCurrentTransportPrice are read and written independently;
	 * setting one never changes the other.
	 */
	public BigDecimal getCurrentTransportPrice() {
		return currentTransportPrice;
	}

	public void setCurrentTransportPrice(BigDecimal currentTransportPrice) {
		this.currentTransportPrice = currentTransportPrice;
	}

	public BigDecimal getCustomerCurrentTransportPrice() {
		return customerCurrentTransportPrice;
	}

	public void setCustomerCurrentTransportPrice(BigDecimal customerCurrentTransportPrice) {
		this.customerCurrentTransportPrice = customerCurrentTransportPrice;
	}

	public BigDecimal getCustomerPrice() {
		return customerPrice;
	}

	public void setCustomerPrice(BigDecimal customerPrice) {
		this.customerPrice = customerPrice;
	}

	public Integer getDeductionMode() {
		return deductionMode;
	}

	public void setDeductionMode(Integer deductionMode) {
		this.deductionMode = deductionMode;
	}

	public BigDecimal getDeductionPrice() {
		return deductionPrice;
	}

	public void setDeductionPrice(BigDecimal deductionPrice) {
		this.deductionPrice = deductionPrice;
	}

	public BigDecimal getDeductionTonnage() {
		return deductionTonnage;
	}

	public void setDeductionTonnage(BigDecimal deductionTonnage) {
		this.deductionTonnage = deductionTonnage;
	}

	public BigDecimal getDeductionUnitPrice() {
		return deductionUnitPrice;
	}

	public void setDeductionUnitPrice(BigDecimal deductionUnitPrice) {
		this.deductionUnitPrice = deductionUnitPrice;
	}

	public Integer getDriverType() {
		return driverType;
	}

	public void setDriverType(Integer driverType) {
		this.driverType = driverType;
	}

	public Integer getDriverWaybillId() {
		return driverWaybillId;
	}

	public void setDriverWaybillId(Integer driverWaybillId) {
		this.driverWaybillId = driverWaybillId;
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

	public BigDecimal getExpensePrice() {
		return expensePrice;
	}

	public void setExpensePrice(BigDecimal expensePrice) {
		this.expensePrice = expensePrice;
	}

	public Integer getForwardingId() {
		return forwardingId;
	}

	public void setForwardingId(Integer forwardingId) {
		this.forwardingId = forwardingId;
	}

	public Date getForwardingTime() {
		return forwardingTime;
	}

	public void setForwardingTime(Date forwardingTime) {
		this.forwardingTime = forwardingTime;
	}

	public Date getForwardingTime1() {
		return forwardingTime1;
	}

	public void setForwardingTime1(Date forwardingTime1) {
		this.forwardingTime1 = forwardingTime1;
	}

	public String getForwardingTime1Str() {
		return forwardingTime1Str;
	}

	public void setForwardingTime1Str(String forwardingTime1Str) {
		this.forwardingTime1Str = forwardingTime1Str;
	}

	public String getForwardingTimeStr() {
		return forwardingTimeStr;
	}

	public void setForwardingTimeStr(String forwardingTimeStr) {
		this.forwardingTimeStr = forwardingTimeStr;
	}

	public BigDecimal getForwardingTonnage() {
		return forwardingTonnage;
	}

	public void setForwardingTonnage(BigDecimal forwardingTonnage) {
		this.forwardingTonnage = forwardingTonnage;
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

	public BigDecimal getHighwayInputTax() {
		return highwayInputTax;
	}

	public void setHighwayInputTax(BigDecimal highwayInputTax) {
		this.highwayInputTax = highwayInputTax;
	}

	public BigDecimal getHighwayToll() {
		return highwayToll;
	}

	public void setHighwayToll(BigDecimal highwayToll) {
		this.highwayToll = highwayToll;
	}

	/**
	 * getId returns the boxed Integer, so code that assigns it to an int before the record has an
	 * id throws NullPointerException.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getIncomeTax() {
		return incomeTax;
	}

	public void setIncomeTax(BigDecimal incomeTax) {
		this.incomeTax = incomeTax;
	}

	public BigDecimal getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(BigDecimal incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}

	public BigDecimal getInsurancePrice() {
		return insurancePrice;
	}

	public void setInsurancePrice(BigDecimal insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

	/**
	 * getIsChartered uses the get prefix, not is, so bean tools derive the property name
	 * isChartered from it, matching the field name.
	 */
	public Integer getIsChartered() {
		return isChartered;
	}

	public void setIsChartered(Integer isChartered) {
		this.isChartered = isChartered;
	}

	public Integer getIsExpense() {
		return isExpense;
	}

	public void setIsExpense(Integer isExpense) {
		this.isExpense = isExpense;
	}

	public Integer getIsInvert() {
		return isInvert;
	}

	public void setIsInvert(Integer isInvert) {
		this.isInvert = isInvert;
	}

	public Integer getIsProxyMode() {
		return isProxyMode;
	}

	public void setIsProxyMode(Integer isProxyMode) {
		this.isProxyMode = isProxyMode;
	}

	public Integer getIsRevise() {
		return isRevise;
	}

	public void setIsRevise(Integer isRevise) {
		this.isRevise = isRevise;
	}

	public Integer getIsWriteOff() {
		return isWriteOff;
	}

	public void setIsWriteOff(Integer isWriteOff) {
		this.isWriteOff = isWriteOff;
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

	public BigDecimal getLossTonnage() {
		return lossTonnage;
	}

	public void setLossTonnage(BigDecimal lossTonnage) {
		this.lossTonnage = lossTonnage;
	}

	public Date getMakeTime() {
		return makeTime;
	}

	public void setMakeTime(Date makeTime) {
		this.makeTime = makeTime;
	}

	public Date getMakeTime1() {
		return makeTime1;
	}

	public void setMakeTime1(Date makeTime1) {
		this.makeTime1 = makeTime1;
	}

	public String getMakeTime1Str() {
		return makeTime1Str;
	}

	public void setMakeTime1Str(String makeTime1Str) {
		this.makeTime1Str = makeTime1Str;
	}

	public String getMakeTimeStr() {
		return makeTimeStr;
	}

	public void setMakeTimeStr(String makeTimeStr) {
		this.makeTimeStr = makeTimeStr;
	}

	public Integer getMakeUser() {
		return makeUser;
	}

	public void setMakeUser(Integer makeUser) {
		this.makeUser = makeUser;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public BigDecimal getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
	}

	public BigDecimal getOtherTaxPrice() {
		return otherTaxPrice;
	}

	public void setOtherTaxPrice(BigDecimal otherTaxPrice) {
		this.otherTaxPrice = otherTaxPrice;
	}

	public BigDecimal getOtherToll() {
		return otherToll;
	}

	public void setOtherToll(BigDecimal otherToll) {
		this.otherToll = otherToll;
	}

	public BigDecimal getOutputTax() {
		return outputTax;
	}

	public void setOutputTax(BigDecimal outputTax) {
		this.outputTax = outputTax;
	}

	public BigDecimal getOverallTaxRate() {
		return overallTaxRate;
	}

	public void setOverallTaxRate(BigDecimal overallTaxRate) {
		this.overallTaxRate = overallTaxRate;
	}

	/**
	 * getPageSize can return null when only pageSizeStr was set, because the two are never
	 * converted into each other.
	 */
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

	public Integer getParentWaybillInfoId() {
		return parentWaybillInfoId;
	}

	public void setParentWaybillInfoId(Integer parentWaybillInfoId) {
		this.parentWaybillInfoId = parentWaybillInfoId;
	}

	public BigDecimal getPayablePrice() {
		return payablePrice;
	}

	public void setPayablePrice(BigDecimal payablePrice) {
		this.payablePrice = payablePrice;
	}

	public String getPrintNumber() {
		return printNumber;
	}

	public void setPrintNumber(String printNumber) {
		this.printNumber = printNumber;
	}

	public Integer getProjectInfoId() {
		return projectInfoId;
	}

	public void setProjectInfoId(Integer projectInfoId) {
		this.projectInfoId = projectInfoId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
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

	public BigDecimal getProxyInvoiceTotal() {
		return proxyInvoiceTotal;
	}

	public void setProxyInvoiceTotal(BigDecimal proxyInvoiceTotal) {
		this.proxyInvoiceTotal = proxyInvoiceTotal;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public BigDecimal getProxyPrice() {
		return proxyPrice;
	}

	public void setProxyPrice(BigDecimal proxyPrice) {
		this.proxyPrice = proxyPrice;
	}

	public Integer getProxyTotalType() {
		return proxyTotalType;
	}

	public void setProxyTotalType(Integer proxyTotalType) {
		this.proxyTotalType = proxyTotalType;
	}

	public Integer getProxyTransportPriceMode() {
		return proxyTransportPriceMode;
	}

	public void setProxyTransportPriceMode(Integer proxyTransportPriceMode) {
		this.proxyTransportPriceMode = proxyTransportPriceMode;
	}

	public Integer getReleaseMode() {
		return releaseMode;
	}

	public void setReleaseMode(Integer releaseMode) {
		this.releaseMode = releaseMode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getReturnSingleUser() {
		return returnSingleUser;
	}

	public void setReturnSingleUser(String returnSingleUser) {
		this.returnSingleUser = returnSingleUser;
	}

	public String getReviseType() {
		return reviseType;
	}

	public void setReviseType(String reviseType) {
		this.reviseType = reviseType;
	}

	public Integer getRootWaybillInfoId() {
		return rootWaybillInfoId;
	}

	public void setRootWaybillInfoId(Integer rootWaybillInfoId) {
		this.rootWaybillInfoId = rootWaybillInfoId;
	}

	public String getRoughWeightTonnage() {
		return roughWeightTonnage;
	}

	public void setRoughWeightTonnage(String roughWeightTonnage) {
		this.roughWeightTonnage = roughWeightTonnage;
	}

	public String getScatteredGoods() {
		return scatteredGoods;
	}

	public void setScatteredGoods(String scatteredGoods) {
		this.scatteredGoods = scatteredGoods;
	}

	public Integer getSettlementId() {
		return settlementId;
	}

	public void setSettlementId(Integer settlementId) {
		this.settlementId = settlementId;
	}

	public Integer getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	/**
	 * getSettlementTonnage returns the text as stored, possibly null or non-numeric, so callers
	 * must parse it before summing it with the BigDecimal tonnages.
	 */
	public String getSettlementTonnage() {
		return settlementTonnage;
	}

	public void setSettlementTonnage(String settlementTonnage) {
		this.settlementTonnage = settlementTonnage;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public BigDecimal getShipperPrice() {
		return shipperPrice;
	}

	public void setShipperPrice(BigDecimal shipperPrice) {
		this.shipperPrice = shipperPrice;
	}

	public BigDecimal getSingleCarInsurance() {
		return singleCarInsurance;
	}

	public void setSingleCarInsurance(BigDecimal singleCarInsurance) {
		this.singleCarInsurance = singleCarInsurance;
	}

	public BigDecimal getSuperHighwayInputTax() {
		return superHighwayInputTax;
	}

	public void setSuperHighwayInputTax(BigDecimal superHighwayInputTax) {
		this.superHighwayInputTax = superHighwayInputTax;
	}

	public BigDecimal getSuperHighwayToll() {
		return superHighwayToll;
	}

	public void setSuperHighwayToll(BigDecimal superHighwayToll) {
		this.superHighwayToll = superHighwayToll;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	/**
	 * thisPayPrice is returned exactly as set, including a negative value, since no setter checks
	 * the sign.
	 */
	public BigDecimal getThisPayPrice() {
		return thisPayPrice;
	}

	public void setThisPayPrice(BigDecimal thisPayPrice) {
		this.thisPayPrice = thisPayPrice;
	}

	public BigDecimal getTransportPriceCost() {
		return transportPriceCost;
	}

	public void setTransportPriceCost(BigDecimal transportPriceCost) {
		this.transportPriceCost = transportPriceCost;
	}

	public BigDecimal getTransportPriceIncomeTax() {
		return transportPriceIncomeTax;
	}

	public void setTransportPriceIncomeTax(BigDecimal transportPriceIncomeTax) {
		this.transportPriceIncomeTax = transportPriceIncomeTax;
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

	/**
	 * userInfoId and userRole are independent Integers; nothing here checks that a role fits the
	 * user.
	 */
	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}

	public Integer getUserRole() {
		return userRole;
	}

	public void setUserRole(Integer userRole) {
		this.userRole = userRole;
	}

	public Integer getWaybillClassify() {
		return waybillClassify;
	}

	public void setWaybillClassify(Integer waybillClassify) {
		this.waybillClassify = waybillClassify;
	}

	/**
	 * waybillId is returned as the stored String and is not derived from waybillInfoId.
	 */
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

	public Integer getWaybillInfoIdTemp() {
		return waybillInfoIdTemp;
	}

	public void setWaybillInfoIdTemp(Integer waybillInfoIdTemp) {
		this.waybillInfoIdTemp = waybillInfoIdTemp;
	}

	/**
	 * winningBidderPrice has no derived relation to shipperPrice or customerPrice inside this
	 * class.
	 */
	public BigDecimal getWinningBidderPrice() {
		return winningBidderPrice;
	}

	public void setWinningBidderPrice(BigDecimal winningBidderPrice) {
		this.winningBidderPrice = winningBidderPrice;
	}

	public BigDecimal getWithholdingTax() {
		return withholdingTax;
	}

	public void setWithholdingTax(BigDecimal withholdingTax) {
		this.withholdingTax = withholdingTax;
	}

	/**
	 * withholdingTaxRate is the last of the BigDecimal rates. Like the others it is returned as
	 * set, with its original scale, and passing it as null to multiply throws
	 * NullPointerException.
	 */
	public BigDecimal getWithholdingTaxRate() {
		return withholdingTaxRate;
	}

	public void setWithholdingTaxRate(BigDecimal withholdingTaxRate) {
		this.withholdingTaxRate = withholdingTaxRate;
	}
}
