/*
 * Carries the header of a contract: codes, name, clause text, money and currency, status and
 * classification, the entrusting and shipping sides with their projects and display names, and
 * sign, effective and end dates. Each field is an independent nullable value behind one getter and
 * setter, with no checks and no derived values. Ids sit beside their names, such as shipper and
 * shipperName, but are filled separately. Each date has a String twin that is never synchronized
 * with it.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ContractInfo implements Serializable {

	/**
	 * A fixed value of 1L keeps Java serialization accepting compatible field additions and
	 * removals. Changing a field's type still breaks reading older data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * businessType, contractClassify, contractStatus and cooperateStatus are Integer codes with no
	 * allowed range here, so any Integer or null is stored.
	 */
	private Integer businessType;
	private Integer contractClassify;
	private String contractClause;
	private String contractCode;
	/**
	 * A BigDecimal for exact decimal amounts. The currency is kept apart as a String, and nothing
	 * here ties the two together.
	 */
	private BigDecimal contractMoney;
	private String contractName;
	private Integer contractStatus;
	/**
	 * A String, while the other type and status fields are Integers, so comparing it needs text
	 * equality rather than numeric checks.
	 */
	private String contractType;
	private Integer cooperateStatus;
	private Date createTime;
	private Integer createUser;
	private String currency;
	/**
	 * Stored as given. Nothing here counts detail rows, so it can differ from the actual number of
	 * details unless callers update it.
	 */
	private Integer detailQuantity;
	/**
	 * effectiveDate and effectiveDateStr are set separately, and neither setter touches the other.
	 * An instance filled only through the String setter returns null from getEffectiveDate.
	 */
	private Date effectiveDate;
	private String effectiveDateStr;
	private Date endDate;
	private String endDateStr;
	/**
	 * An Integer id. entrustName, entrustOrgRoot, entrustOrgRootName and the entrustProject fields
	 * describe the same side, but each is set on its own.
	 */
	private Integer entrust;
	private String entrustAuthorizePerson;
	private String entrustName;
	private Integer entrustOrgRoot;
	private String entrustOrgRootName;
	private Integer entrustProject;
	private String entrustProjectName;
	private String entrustProjectOrgName;
	/**
	 * Boxed Integer, so it is null on a new instance until setId is called.
	 */
	private Integer id;
	private Integer orgInfoId;
	private Integer orgRootId;
	/**
	 * Mirrors entrust for the other side: an Integer id plus separate name, org root, project and
	 * authorize-person fields, none derived from the id.
	 */
	private Integer shipper;
	private String shipperAuthorizePerson;
	private String shipperName;
	private Integer shipperOrgRoot;
	private String shipperOrgRootName;
	private Integer shipperProject;
	private String shipperProjectName;
	private String shipperProjectOrgName;
	/**
	 * Holds the caller's Date instance by reference, so changing that Date after setSignDate also
	 * changes this contract's value.
	 */
	private Date signDate;
	private String signDateStr;
	/**
	 * A second, independent String beside contractCode. Nothing checks that it differs from, or
	 * relates to, contractCode.
	 */
	private String subContractCode;
	/**
	 * Free text with no fixed set of values in this class.
	 */
	private String transportMode;

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public Integer getContractClassify() {
		return contractClassify;
	}

	public void setContractClassify(Integer contractClassify) {
		this.contractClassify = contractClassify;
	}

	public String getContractClause() {
		return contractClause;
	}

	public void setContractClause(String contractClause) {
		this.contractClause = contractClause;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Integer getDetailQuantity() {
		return detailQuantity;
	}

	public void setDetailQuantity(Integer detailQuantity) {
		this.detailQuantity = detailQuantity;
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

	public String getEntrustAuthorizePerson() {
		return entrustAuthorizePerson;
	}

	public void setEntrustAuthorizePerson(String entrustAuthorizePerson) {
		this.entrustAuthorizePerson = entrustAuthorizePerson;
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

	public String getEntrustOrgRootName() {
		return entrustOrgRootName;
	}

	public void setEntrustOrgRootName(String entrustOrgRootName) {
		this.entrustOrgRootName = entrustOrgRootName;
	}

	public Integer getEntrustProject() {
		return entrustProject;
	}

	public void setEntrustProject(Integer entrustProject) {
		this.entrustProject = entrustProject;
	}

	public String getEntrustProjectName() {
		return entrustProjectName;
	}

	public void setEntrustProjectName(String entrustProjectName) {
		this.entrustProjectName = entrustProjectName;
	}

	public String getEntrustProjectOrgName() {
		return entrustProjectOrgName;
	}

	public void setEntrustProjectOrgName(String entrustProjectOrgName) {
		this.entrustProjectOrgName = entrustProjectOrgName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getShipper() {
		return shipper;
	}

	public void setShipper(Integer shipper) {
		this.shipper = shipper;
	}

	public String getShipperAuthorizePerson() {
		return shipperAuthorizePerson;
	}

	public void setShipperAuthorizePerson(String shipperAuthorizePerson) {
		this.shipperAuthorizePerson = shipperAuthorizePerson;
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

	public String getShipperOrgRootName() {
		return shipperOrgRootName;
	}

	public void setShipperOrgRootName(String shipperOrgRootName) {
		this.shipperOrgRootName = shipperOrgRootName;
	}

	public Integer getShipperProject() {
		return shipperProject;
	}

	public void setShipperProject(Integer shipperProject) {
		this.shipperProject = shipperProject;
	}

	public String getShipperProjectName() {
		return shipperProjectName;
	}

	public void setShipperProjectName(String shipperProjectName) {
		this.shipperProjectName = shipperProjectName;
	}

	public String getShipperProjectOrgName() {
		return shipperProjectOrgName;
	}

	public void setShipperProjectOrgName(String shipperProjectOrgName) {
		this.shipperProjectOrgName = shipperProjectOrgName;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public String getSignDateStr() {
		return signDateStr;
	}

	public void setSignDateStr(String signDateStr) {
		this.signDateStr = signDateStr;
	}

	public String getSubContractCode() {
		return subContractCode;
	}

	public void setSubContractCode(String subContractCode) {
		this.subContractCode = subContractCode;
	}

	public String getTransportMode() {
		return transportMode;
	}

	public void setTransportMode(String transportMode) {
		this.transportMode = transportMode;
	}
}
