/*
 * Holds one set of settlement revision figures as a serializable bean: tonnages and prices as
 * BigDecimal, plus a creation time, creating user and orgRootId. Each field is read and written
 * only through its own getter and setter, with no validation, defaults or arithmetic linking the
 * figures. So settlementTonnage, for example, is never derived from confirmTonnage here and must
 * be set by the caller. All fields start as null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SettlementRevisePo implements Serializable {

	/**
	 * Fixed at 1L, so serialized objects stay readable after fields are added or removed; fields
	 * absent from the stream come back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Amounts use BigDecimal, whose equals also compares scale: 2.0 and 2.00 are not equal, so
	 * compare figures with compareTo.
	 */
	private BigDecimal confirmTonnage;
	private BigDecimal confirmTransportPrice;
	private BigDecimal currentTransportPrice;
	private Date makeTime;
	private Integer makeUser;
	private Integer orgRootId;
	private BigDecimal otherProjectRevise;
	private BigDecimal reviseArriveTonnage;
	private BigDecimal revisePrice;
	private BigDecimal reviseTransportPrice;
	private BigDecimal settlementTonnage;
	private BigDecimal shipperPrice;

	public BigDecimal getConfirmTonnage() {
		return confirmTonnage;
	}

	public void setConfirmTonnage(BigDecimal confirmTonnage) {
		this.confirmTonnage = confirmTonnage;
	}

	public BigDecimal getConfirmTransportPrice() {
		return confirmTransportPrice;
	}

	public void setConfirmTransportPrice(BigDecimal confirmTransportPrice) {
		this.confirmTransportPrice = confirmTransportPrice;
	}

	public BigDecimal getCurrentTransportPrice() {
		return currentTransportPrice;
	}

	public void setCurrentTransportPrice(BigDecimal currentTransportPrice) {
		this.currentTransportPrice = currentTransportPrice;
	}

	/**
	 * Returns the stored Date reference itself, not a copy, so changing it with setTime also
	 * changes this object.
	 */
	public Date getMakeTime() {
		return makeTime;
	}

	public void setMakeTime(Date makeTime) {
		this.makeTime = makeTime;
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

	public BigDecimal getOtherProjectRevise() {
		return otherProjectRevise;
	}

	public void setOtherProjectRevise(BigDecimal otherProjectRevise) {
		this.otherProjectRevise = otherProjectRevise;
	}

	public BigDecimal getReviseArriveTonnage() {
		return reviseArriveTonnage;
	}

	public void setReviseArriveTonnage(BigDecimal reviseArriveTonnage) {
		this.reviseArriveTonnage = reviseArriveTonnage;
	}

	public BigDecimal getRevisePrice() {
		return revisePrice;
	}

	public void setRevisePrice(BigDecimal revisePrice) {
		this.revisePrice = revisePrice;
	}

	public BigDecimal getReviseTransportPrice() {
		return reviseTransportPrice;
	}

	public void setReviseTransportPrice(BigDecimal reviseTransportPrice) {
		this.reviseTransportPrice = reviseTransportPrice;
	}

	public BigDecimal getSettlementTonnage() {
		return settlementTonnage;
	}

	public void setSettlementTonnage(BigDecimal settlementTonnage) {
		this.settlementTonnage = settlementTonnage;
	}

	public BigDecimal getShipperPrice() {
		return shipperPrice;
	}

	public void setShipperPrice(BigDecimal shipperPrice) {
		this.shipperPrice = shipperPrice;
	}
}
