/*
 * Holds one transport plan. It records the contract and contract detail it belongs to, the goods
 * and line (each as an id plus a stored name), and the planned period and quantities. It names two
 * parties, entrust and shipper, each described by an id, a name, a root organisation and a
 * project, plus status, type and create/update audit fields. It is a mutable serializable bean:
 * every field is nullable and set independently, and no rule between fields is checked here.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PlanInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Free-text value stored as given; no format is parsed or enforced in this class.
	 */
	private String conditionGroup;
	private String consignee;
	private Integer contractDetailInfoId;
	private Integer contractInfoId;
	/**
	 * Raw Integer code; no values are defined in this class.
	 */
	private Integer cooperateStatus;
	private Date createTime;
	private Integer createUser;
	/**
	 * Kept as a String, not a number, so it is neither parsed nor range-checked here; arithmetic
	 * needs conversion by the caller.
	 */
	private String distance;
	/**
	 * Nothing checks endDate against startDate, so an end before the start is accepted. The setter
	 * keeps the caller's Date reference.
	 */
	private Date endDate;
	/**
	 * entrust, entrustName, entrustOrgRoot and entrustProject describe one party and mirror the
	 * four shipper fields below; each is set on its own, so the name is not kept in step with the
	 * id.
	 */
	private Integer entrust;
	private String entrustName;
	private Integer entrustOrgRoot;
	private Integer entrustProject;
	private String forwardingUnit;
	/**
	 * goodsInfoId and goodsName are stored separately; the name is a copy that does not follow
	 * changes to the goods record.
	 */
	private Integer goodsInfoId;
	private String goodsName;
	private Integer id;
	/**
	 * Integer flag, not boolean, so null is a third state distinct from any set value; no values
	 * are defined here.
	 */
	private Integer isSplitPlan;
	/**
	 * lineInfoId and lineName are independent copies in the same way as the goods fields.
	 */
	private Integer lineInfoId;
	private String lineName;
	private Integer orgRootId;
	private String planName;
	/**
	 * Raw Integer status code; no transitions are enforced, so any value can be set at any time.
	 */
	private Integer planStatus;
	/**
	 * Exact BigDecimal quantity; use compareTo, not equals, when comparing, since equals also
	 * compares scale.
	 */
	private BigDecimal planSum;
	/**
	 * Raw Integer code with no values defined here.
	 */
	private Integer planType;
	private String remarks;
	/**
	 * Shipper party fields mirroring the entrust group above; id, name, org root and project are
	 * each set independently.
	 */
	private Integer shipper;
	private String shipperName;
	private Integer shipperOrgRoot;
	private Integer shipperProject;
	/**
	 * Stored separately from planSum; no relation between the two, such as splitSum not exceeding
	 * planSum, is kept in this class.
	 */
	private BigDecimal splitSum;
	private Date startDate;
	private Date updateTime;
	private Integer updateUser;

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

	public Integer getIsSplitPlan() {
		return isSplitPlan;
	}

	public void setIsSplitPlan(Integer isSplitPlan) {
		this.isSplitPlan = isSplitPlan;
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

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public Integer getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}

	public BigDecimal getPlanSum() {
		return planSum;
	}

	public void setPlanSum(BigDecimal planSum) {
		this.planSum = planSum;
	}

	public Integer getPlanType() {
		return planType;
	}

	public void setPlanType(Integer planType) {
		this.planType = planType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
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

	public BigDecimal getSplitSum() {
		return splitSum;
	}

	public void setSplitSum(BigDecimal splitSum) {
		this.splitSum = splitSum;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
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
