/*
 * Holds one waybill record as a flat, mutable bean whose every instance field is read and written
 * through its own getter and setter pair. Amounts, tolls and tonnages use BigDecimal, whereas
 * several rates, prices and paging values are Strings, and timestamps appear as Date with some
 * String twins. Setters keep the reference they are given, so Date objects are shared with the
 * caller, not copied. Being Serializable, whole instances can be written and restored through Java
 * serialization.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The implicit no-argument constructor leaves every field null, and no method derives, checks or
 * defaults a value, so a half-filled bean is returned exactly as it was filled.
 */
public class WaybillInfoPo implements Serializable {

	/**
	 * Declared explicitly so Java serialization does not derive the value from the class shape;
	 * adding or removing a field then does not by itself reject instances serialized before the
	 * change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Money and tonnage amounts are BigDecimal, where equals also compares scale: 10.0 and 10.00
	 * are not equal while compareTo returns 0, so amount checks should use compareTo.
	 */
	private BigDecimal advanceCharge;
	private BigDecimal advancePrice;
	/**
	 * arriveTime and arriveTimeStr are separate fields; setting the Date leaves the String
	 * untouched, so a bean filled with only setArriveTime still returns null from
	 * getArriveTimeStr.
	 */
	private Date arriveTime;
	private String arriveTimeStr;
	private BigDecimal arriveTonnage;
	private String carCode;
	private BigDecimal cautionMoney;
	private BigDecimal charteredPrice;
	/**
	 * computeMode, deductionMode and releaseMode are plain Integer codes; no setter checks a
	 * range, so any value, including null or a negative number, is stored as given.
	 */
	private Integer computeMode;
	private String conditionGroup;
	private String consignee;
	private Integer contractDetailInfoId;
	/**
	 * contractInfoId and contractDetailInfoId are both kept as bare ids; nothing here checks that
	 * the detail belongs to the contract.
	 */
	private Integer contractInfoId;
	private Integer cooperateStatus;
	/**
	 * costPrice is a String although customerPrice and the other prices are BigDecimal; arithmetic
	 * needs new BigDecimal(costPrice), which throws NumberFormatException on non-numeric text and
	 * NullPointerException when unset.
	 */
	private String costPrice;
	/**
	 * creatTime1, createTime and createTime1Str are three independent fields; none is filled from
	 * another, so each must be set where it is needed.
	 */
	private Date creatTime1;
	private Date createTime;
	private String createTime1Str;
	private Integer createUser;
	/**
	 * Paging values come in mixed types: curPage and pageSizeStr are String while pageSize is
	 * Integer, and nothing here parses one into the other or keeps pageSize and pageSizeStr in
	 * step.
	 */
	private String curPage;
	private Integer curPostion;
	private BigDecimal currentTransportPrice;
	private BigDecimal customerPrice;
	private Integer deductionMode;
	/**
	 * distance is held as text, so numeric ordering requires parsing first; under
	 * String.compareTo, for example, 10 sorts before 9.
	 */
	private String distance;
	private Date distributeTime;
	private String driverName;
	private Integer driverUserRole;
	private Integer endPoints;
	/**
	 * entrust and shipper are Integer ids with matching name, org root and project fields; the
	 * names are stored text, not looked up, so they can differ from the ids if only one is
	 * updated.
	 */
	private Integer entrust;
	private String entrustName;
	private Integer entrustOrgRoot;
	private Integer entrustProject;
	private Integer entrustUserRole;
	/**
	 * forwardingTime pairs with forwardingTimeStr the same way arriveTime pairs with
	 * arriveTimeStr: two unconnected fields, each with its own setter.
	 */
	private Date forwardingTime;
	private String forwardingTimeStr;
	/**
	 * forwardingTonnage and arriveTonnage are stored as given; neither is derived from the other,
	 * and no check compares them.
	 */
	private BigDecimal forwardingTonnage;
	private String forwardingUnit;
	private Integer goodsInfoId;
	private String goodsName;
	/**
	 * Highway and super highway tolls each have a separate input tax field; no setter recomputes
	 * the tax when a toll changes, so callers update both.
	 */
	private BigDecimal highwayInputTax;
	private BigDecimal highwayToll;
	/**
	 * id and waybillInfoId are distinct Integer fields with their own accessors; setting one does
	 * not copy into the other.
	 */
	private Integer id;
	/**
	 * Tax rates and individualIncomeTax are kept as String, unlike the BigDecimal tolls, so any
	 * rate arithmetic must parse them first.
	 */
	private String incomeTaxRate;
	private String individualIncomeTax;
	/**
	 * The is* flags are Integer, not boolean, so each has an unset null state besides its numeric
	 * values; isChartered == 1 on an unset field throws NullPointerException during unboxing.
	 */
	private Integer isChartered;
	private Integer isExpense;
	private Integer isInvert;
	private Integer isProxyMode;
	private Integer lineInfoId;
	/**
	 * lineInfoId, lineInfoName and lineName are independent; the names are stored text, not
	 * resolved from lineInfoId.
	 */
	private String lineInfoName;
	private String lineName;
	private Date loadingDate;
	private BigDecimal lossDeductionPrice;
	/**
	 * money is one more BigDecimal amount with no link to the prices or tolls; it is not summed
	 * from them.
	 */
	private BigDecimal money;
	private Date offerEndDate;
	/**
	 * oldWaybillStatus is its own field: setWaybillStatus does not move the previous status into
	 * it, so code that needs the prior value must set it before overwriting waybillStatus.
	 */
	private Integer oldWaybillStatus;
	private Integer orgInfoId;
	private Integer orgRootId;
	private String otherPrice;
	private BigDecimal otherToll;
	private String overallTaxRate;
	private Integer pageSize;
	private String pageSizeStr;
	/**
	 * parentWaybillInfoId and rootWaybillInfoId refer to other waybill records by Integer id only,
	 * with rootWaybillId as a separate String; no object is held, so serializing this bean does
	 * not pull related records in.
	 */
	private Integer parentWaybillInfoId;
	private BigDecimal planTransportAmount;
	private Date planTransportDate;
	private Integer proxy;
	private BigDecimal proxyPrice;
	/**
	 * reasonableLossRatio and reasonableLossTonnage are both stored; neither is computed from the
	 * other or from forwardingTonnage, so changing one leaves the other as it was.
	 */
	private BigDecimal reasonableLossRatio;
	private BigDecimal reasonableLossTonnage;
	private Integer releaseMode;
	private String rootWaybillId;
	private Integer rootWaybillInfoId;
	private String scatteredGoods;
	/**
	 * settlementTonnage is a String while the other tonnages are BigDecimal, so comparing it with
	 * arriveTonnage first needs new BigDecimal(settlementTonnage).
	 */
	private String settlementTonnage;
	private Integer shipper;
	private String shipperName;
	private Integer shipperOrgRoot;
	private Integer shipperProject;
	private BigDecimal superHighwayInputTax;
	private BigDecimal superHighwayToll;
	private String taxRate;
	private Integer transportDayPlanId;
	private String units;
	private Date unloadingDate;
	private Date updateTime;
	private Integer updateUser;
	/**
	 * userRole, driverUserRole and entrustUserRole are separate Integer codes, each set on its
	 * own.
	 */
	private Integer userInfoId;
	private Integer userRole;
	private Integer waybillClassify;
	/**
	 * waybillId is a String identifier kept beside the Integer waybillInfoId; each has its own
	 * setter and they are not linked.
	 */
	private String waybillId;
	private Integer waybillInfoId;
	private Integer waybillStatus;
	private Integer waybillType;
	private BigDecimal winningBidderPrice;
	private String withholdingTaxRate;

	/**
	 * Returns the stored reference; BigDecimal is immutable, so sharing it with the caller cannot
	 * change this bean's amount.
	 */
	public BigDecimal getAdvanceCharge() {
		return advanceCharge;
	}

	public void setAdvanceCharge(BigDecimal advanceCharge) {
		this.advanceCharge = advanceCharge;
	}

	public BigDecimal getAdvancePrice() {
		return advancePrice;
	}

	public void setAdvancePrice(BigDecimal advancePrice) {
		this.advancePrice = advancePrice;
	}

	/**
	 * Returns the same Date object the setter stored; calling setTime on it changes this bean's
	 * arriveTime as well.
	 */
	public Date getArriveTime() {
		return arriveTime;
	}

	/**
	 * Stores the caller's Date without copying; later changes the caller makes to that object show
	 * up here.
	 */
	public void setArriveTime(Date arriveTime) {
		this.arriveTime = arriveTime;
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

	public BigDecimal getCautionMoney() {
		return cautionMoney;
	}

	public void setCautionMoney(BigDecimal cautionMoney) {
		this.cautionMoney = cautionMoney;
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

	public Integer getContractDetailInfoId() {
		return contractDetailInfoId;
	}

	public void setContractDetailInfoId(Integer contractDetailInfoId) {
		this.contractDetailInfoId = contractDetailInfoId;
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

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public Date getCreatTime1() {
		return creatTime1;
	}

	public void setCreatTime1(Date creatTime1) {
		this.creatTime1 = creatTime1;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime1Str() {
		return createTime1Str;
	}

	/**
	 * Sets only the String; creatTime1 is not parsed from it or changed.
	 */
	public void setCreateTime1Str(String createTime1Str) {
		this.createTime1Str = createTime1Str;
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

	public BigDecimal getCurrentTransportPrice() {
		return currentTransportPrice;
	}

	public void setCurrentTransportPrice(BigDecimal currentTransportPrice) {
		this.currentTransportPrice = currentTransportPrice;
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Date getDistributeTime() {
		return distributeTime;
	}

	public void setDistributeTime(Date distributeTime) {
		this.distributeTime = distributeTime;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public Integer getDriverUserRole() {
		return driverUserRole;
	}

	public void setDriverUserRole(Integer driverUserRole) {
		this.driverUserRole = driverUserRole;
	}

	public Integer getEndPoints() {
		return endPoints;
	}

	public void setEndPoints(Integer endPoints) {
		this.endPoints = endPoints;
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

	public Integer getEntrustOrgRoot() {
		return entrustOrgRoot;
	}

	public void setEntrustOrgRoot(Integer entrustOrgRoot) {
		this.entrustOrgRoot = entrustOrgRoot;
	}

	public Integer getEntrustProject() {
		return entrustProject;
	}

	public void setEntrustProject(Integer entrustProject) {
		this.entrustProject = entrustProject;
	}

	public Integer getEntrustUserRole() {
		return entrustUserRole;
	}

	public void setEntrustUserRole(Integer entrustUserRole) {
		this.entrustUserRole = entrustUserRole;
	}

	/**
	 * Like getArriveTime, hands back the stored Date itself rather than a copy.
	 */
	public Date getForwardingTime() {
		return forwardingTime;
	}

	public void setForwardingTime(Date forwardingTime) {
		this.forwardingTime = forwardingTime;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(String incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}

	public String getIndividualIncomeTax() {
		return individualIncomeTax;
	}

	public void setIndividualIncomeTax(String individualIncomeTax) {
		this.individualIncomeTax = individualIncomeTax;
	}

	public Integer getIsChartered() {
		return isChartered;
	}

	/**
	 * Accepts null as well as any int value; no set of flag values is enforced.
	 */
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

	public Integer getLineInfoId() {
		return lineInfoId;
	}

	public void setLineInfoId(Integer lineInfoId) {
		this.lineInfoId = lineInfoId;
	}

	public String getLineInfoName() {
		return lineInfoName;
	}

	public void setLineInfoName(String lineInfoName) {
		this.lineInfoName = lineInfoName;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public Date getLoadingDate() {
		return loadingDate;
	}

	public void setLoadingDate(Date loadingDate) {
		this.loadingDate = loadingDate;
	}

	public BigDecimal getLossDeductionPrice() {
		return lossDeductionPrice;
	}

	public void setLossDeductionPrice(BigDecimal lossDeductionPrice) {
		this.lossDeductionPrice = lossDeductionPrice;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Date getOfferEndDate() {
		return offerEndDate;
	}

	public void setOfferEndDate(Date offerEndDate) {
		this.offerEndDate = offerEndDate;
	}

	public Integer getOldWaybillStatus() {
		return oldWaybillStatus;
	}

	public void setOldWaybillStatus(Integer oldWaybillStatus) {
		this.oldWaybillStatus = oldWaybillStatus;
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

	public String getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}

	public BigDecimal getOtherToll() {
		return otherToll;
	}

	public void setOtherToll(BigDecimal otherToll) {
		this.otherToll = otherToll;
	}

	public String getOverallTaxRate() {
		return overallTaxRate;
	}

	public void setOverallTaxRate(String overallTaxRate) {
		this.overallTaxRate = overallTaxRate;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Stores any Integer, so zero, a negative number or null is kept as is; no lower or upper
	 * bound is applied here.
	 */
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

	public BigDecimal getPlanTransportAmount() {
		return planTransportAmount;
	}

	public void setPlanTransportAmount(BigDecimal planTransportAmount) {
		this.planTransportAmount = planTransportAmount;
	}

	public Date getPlanTransportDate() {
		return planTransportDate;
	}

	public void setPlanTransportDate(Date planTransportDate) {
		this.planTransportDate = planTransportDate;
	}

	public Integer getProxy() {
		return proxy;
	}

	public void setProxy(Integer proxy) {
		this.proxy = proxy;
	}

	public BigDecimal getProxyPrice() {
		return proxyPrice;
	}

	public void setProxyPrice(BigDecimal proxyPrice) {
		this.proxyPrice = proxyPrice;
	}

	public BigDecimal getReasonableLossRatio() {
		return reasonableLossRatio;
	}

	public void setReasonableLossRatio(BigDecimal reasonableLossRatio) {
		this.reasonableLossRatio = reasonableLossRatio;
	}

	public BigDecimal getReasonableLossTonnage() {
		return reasonableLossTonnage;
	}

	public void setReasonableLossTonnage(BigDecimal reasonableLossTonnage) {
		this.reasonableLossTonnage = reasonableLossTonnage;
	}

	public Integer getReleaseMode() {
		return releaseMode;
	}

	public void setReleaseMode(Integer releaseMode) {
		this.releaseMode = releaseMode;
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

	public String getScatteredGoods() {
		return scatteredGoods;
	}

	public void setScatteredGoods(String scatteredGoods) {
		this.scatteredGoods = scatteredGoods;
	}

	public String getSettlementTonnage() {
		return settlementTonnage;
	}

	public void setSettlementTonnage(String settlementTonnage) {
		this.settlementTonnage = settlementTonnage;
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

	public Integer getShipperOrgRoot() {
		return shipperOrgRoot;
	}

	public void setShipperOrgRoot(Integer shipperOrgRoot) {
		this.shipperOrgRoot = shipperOrgRoot;
	}

	public Integer getShipperProject() {
		return shipperProject;
	}

	public void setShipperProject(Integer shipperProject) {
		this.shipperProject = shipperProject;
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

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public Integer getTransportDayPlanId() {
		return transportDayPlanId;
	}

	public void setTransportDayPlanId(Integer transportDayPlanId) {
		this.transportDayPlanId = transportDayPlanId;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public Date getUnloadingDate() {
		return unloadingDate;
	}

	public void setUnloadingDate(Date unloadingDate) {
		this.unloadingDate = unloadingDate;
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

	public String getWaybillId() {
		return waybillId;
	}

	/**
	 * Any String, including null, is stored; no format or uniqueness is checked.
	 */
	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}

	public Integer getWaybillInfoId() {
		return waybillInfoId;
	}

	public void setWaybillInfoId(Integer waybillInfoId) {
		this.waybillInfoId = waybillInfoId;
	}

	public Integer getWaybillStatus() {
		return waybillStatus;
	}

	/**
	 * Only replaces waybillStatus; updateTime and updateUser are not touched, so callers set them
	 * separately if they track changes.
	 */
	public void setWaybillStatus(Integer waybillStatus) {
		this.waybillStatus = waybillStatus;
	}

	public Integer getWaybillType() {
		return waybillType;
	}

	public void setWaybillType(Integer waybillType) {
		this.waybillType = waybillType;
	}

	public BigDecimal getWinningBidderPrice() {
		return winningBidderPrice;
	}

	public void setWinningBidderPrice(BigDecimal winningBidderPrice) {
		this.winningBidderPrice = winningBidderPrice;
	}

	public String getWithholdingTaxRate() {
		return withholdingTaxRate;
	}

	public void setWithholdingTaxRate(String withholdingTaxRate) {
		this.withholdingTaxRate = withholdingTaxRate;
	}
}
