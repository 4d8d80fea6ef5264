/*
 * Serializable bean holding a numbered record with status and type codes, a creation time, and two
 * pairs of an id with a name. It only stores values and enforces no link between an id and its
 * name.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class EvaluationEnterprice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String billNo;
	/**
	 * The status and type codes are boxed Integers, so null means unset. Unboxing a null one into
	 * an int throws NullPointerException.
	 */
	private Integer billStatus;
	private Integer billType;
	/**
	 * getCreatTime returns this same Date object, not a copy, so a caller that mutates it changes
	 * the stored value.
	 */
	private Date creatTime;
	/**
	 * entrust and entrustName are set independently, and nothing here updates the name when the id
	 * changes.
	 */
	private Integer entrust;
	private String entrustName;
	private Integer id;
	private Integer shipper;
	private String shipperName;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Integer getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(Integer billStatus) {
		this.billStatus = billStatus;
	}

	public Integer getBillType() {
		return billType;
	}

	public void setBillType(Integer billType) {
		this.billType = billType;
	}

	public Date getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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
}
