/*
 * Wraps a single AccountCheckInfo in a Serializable holder whose field starts null and changes
 * only through its setter.
 */
package com.xz.model.vo;

import com.xz.model.po.AccountCheckInfo;
import java.io.Serializable;

public class AccountCheckInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private AccountCheckInfo accountCheckInfo;

	public AccountCheckInfo getAccountCheckInfo() {
		return accountCheckInfo;
	}

	public void setAccountCheckInfo(AccountCheckInfo accountCheckInfo) {
		this.accountCheckInfo = accountCheckInfo;
	}
}
