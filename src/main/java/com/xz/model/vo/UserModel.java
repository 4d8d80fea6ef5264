/*
 * Serializable holder that carries an EnterpriseUserInfo and a UserInfo side by side. The
 * accessors only read and write the fields, so nothing ties the two objects together, and either
 * may be null.
 */
package com.xz.model.vo;

import com.xz.model.po.EnterpriseUserInfo;
import com.xz.model.po.UserInfo;
import java.io.Serializable;

public class UserModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private EnterpriseUserInfo enterpriseUserInfo;
	private UserInfo userInfo;

	public EnterpriseUserInfo getEnterpriseUserInfo() {
		return enterpriseUserInfo;
	}

	public void setEnterpriseUserInfo(EnterpriseUserInfo enterpriseUserInfo) {
		this.enterpriseUserInfo = enterpriseUserInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
