/*
 * Stores one data-permission entry: a name, a role id, a root organisation id, and string fields
 * for customer, customer name, goods, line and cooperate state, plus create/update audit data. The
 * customer, goods and line values are plain Strings, and whatever format they hold is not parsed
 * here. There is no validation and no derived state. Each getter returns exactly what the matching
 * setter stored, null included.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class DataAuthPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String authName;
	/**
	 * A String rather than an Integer code like the flags elsewhere in this package, so
	 * comparisons on it must use equals, not ==.
	 */
	private String cooperateState;
	private Date createTime;
	private Integer createUser;
	private String customer;
	private String customerName;
	private String goods;
	private Integer id;
	private String line;
	private Integer orgRootId;
	/**
	 * A bare Integer; nothing in this class resolves it to a role record or checks its value.
	 */
	private Integer role;
	private Date updateTime;
	private Integer updateUser;

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getCooperateState() {
		return cooperateState;
	}

	public void setCooperateState(String cooperateState) {
		this.cooperateState = cooperateState;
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

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public Integer getOrgRootId() {
		return orgRootId;
	}

	public void setOrgRootId(Integer orgRootId) {
		this.orgRootId = orgRootId;
	}

	public Integer getRole() {
		return role;
	}

	public void setRole(Integer role) {
		this.role = role;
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
