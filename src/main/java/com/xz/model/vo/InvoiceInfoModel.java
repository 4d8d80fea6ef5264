/*
 * Carries an InvoiceDetailInfoPo and an InvoiceInfoPo together with two BigDecimal amounts,
 * updateConfirmPrice and updateNoAmount, all set independently with no validation.
 */
package com.xz.model.vo;

import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.model.po.InvoiceInfoPo;
import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private InvoiceDetailInfoPo invoiceDetailInfoPo;
	private InvoiceInfoPo invoiceInfoPo;
	/**
	 * Both amounts are BigDecimal; compare them with compareTo, since equals treats 5.0 and 5.00
	 * as different because their scales differ.
	 */
	private BigDecimal updateConfirmPrice;
	private BigDecimal updateNoAmount;

	public InvoiceDetailInfoPo getInvoiceDetailInfoPo() {
		return invoiceDetailInfoPo;
	}

	public void setInvoiceDetailInfoPo(InvoiceDetailInfoPo invoiceDetailInfoPo) {
		this.invoiceDetailInfoPo = invoiceDetailInfoPo;
	}

	public InvoiceInfoPo getInvoiceInfoPo() {
		return invoiceInfoPo;
	}

	public void setInvoiceInfoPo(InvoiceInfoPo invoiceInfoPo) {
		this.invoiceInfoPo = invoiceInfoPo;
	}

	public BigDecimal getUpdateConfirmPrice() {
		return updateConfirmPrice;
	}

	public void setUpdateConfirmPrice(BigDecimal updateConfirmPrice) {
		this.updateConfirmPrice = updateConfirmPrice;
	}

	public BigDecimal getUpdateNoAmount() {
		return updateNoAmount;
	}

	public void setUpdateNoAmount(BigDecimal updateNoAmount) {
		this.updateNoAmount = updateNoAmount;
	}
}
