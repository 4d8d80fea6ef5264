/*
 * Serializable wrapper around one ReceivablesInfoPo, with a plain getter and setter that do no
 * checks; the field stays null until it is set.
 */
package com.xz.model.vo;

import com.xz.model.po.ReceivablesInfoPo;
import java.io.Serializable;

public class ReceivablesModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private ReceivablesInfoPo receivablesInfoPo;

	public ReceivablesInfoPo getReceivablesInfoPo() {
		return receivablesInfoPo;
	}

	public void setReceivablesInfoPo(ReceivablesInfoPo receivablesInfoPo) {
		this.receivablesInfoPo = receivablesInfoPo;
	}
}
