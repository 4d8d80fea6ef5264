/*
 * Serializable holder for a PrePaymentInfoPo with a price and a sign, both kept as strings. The
 * accessors pass references in and out without parsing, so the price keeps whatever format the
 * caller put in.
 */
package com.xz.model.vo;

import com.xz.model.po.PrePaymentInfoPo;
import java.io.Serializable;

public class PrePaymentInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private PrePaymentInfoPo prePaymentInfoPo;
	private String prePaymentPrice;
	private String sign;

	public PrePaymentInfoPo getPrePaymentInfoPo() {
		return prePaymentInfoPo;
	}

	public void setPrePaymentInfoPo(PrePaymentInfoPo prePaymentInfoPo) {
		this.prePaymentInfoPo = prePaymentInfoPo;
	}

	public String getPrePaymentPrice() {
		return prePaymentPrice;
	}

	public void setPrePaymentPrice(String prePaymentPrice) {
		this.prePaymentPrice = prePaymentPrice;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
