/*
 * Serializable bean describing one message: sender, receiver and handler ids, send and handle
 * times, a title, status and sign codes, and the name, URL and business id of the module it points
 * at. It declares no id field and no logic, and every value is nullable and stored as given.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class MyMessages implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer handlePerson;
	/**
	 * Handle person and handle time are separate fields with nothing tying them together, so one
	 * may be set while the other stays null.
	 */
	private Date handleTime;
	private Integer messageSign;
	/**
	 * Status and sign are Integer codes that stay null until set; unboxing a null one into an int
	 * throws NullPointerException.
	 */
	private Integer messageStatus;
	private String messageTitle;
	/**
	 * The owning module's business id is a String while the person ids are Integer, so it can hold
	 * non-numeric keys.
	 */
	private String ownedModuleBusinessId;
	private String ownedModuleName;
	private String ownedModuleUrl;
	private Integer receivePerson;
	private Integer sendPerson;
	private Date sendTime;

	public Integer getHandlePerson() {
		return handlePerson;
	}

	public void setHandlePerson(Integer handlePerson) {
		this.handlePerson = handlePerson;
	}

	public Date getHandleTime() {
		return handleTime;
	}

	public void setHandleTime(Date handleTime) {
		this.handleTime = handleTime;
	}

	public Integer getMessageSign() {
		return messageSign;
	}

	public void setMessageSign(Integer messageSign) {
		this.messageSign = messageSign;
	}

	public Integer getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(Integer messageStatus) {
		this.messageStatus = messageStatus;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getOwnedModuleBusinessId() {
		return ownedModuleBusinessId;
	}

	public void setOwnedModuleBusinessId(String ownedModuleBusinessId) {
		this.ownedModuleBusinessId = ownedModuleBusinessId;
	}

	public String getOwnedModuleName() {
		return ownedModuleName;
	}

	public void setOwnedModuleName(String ownedModuleName) {
		this.ownedModuleName = ownedModuleName;
	}

	public String getOwnedModuleUrl() {
		return ownedModuleUrl;
	}

	public void setOwnedModuleUrl(String ownedModuleUrl) {
		this.ownedModuleUrl = ownedModuleUrl;
	}

	public Integer getReceivePerson() {
		return receivePerson;
	}

	public void setReceivePerson(Integer receivePerson) {
		this.receivePerson = receivePerson;
	}

	public Integer getSendPerson() {
		return sendPerson;
	}

	public void setSendPerson(Integer sendPerson) {
		this.sendPerson = sendPerson;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
}
