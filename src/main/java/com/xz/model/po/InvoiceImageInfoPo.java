/*
 * Serializable bean pairing an invoiceInfoId with one invoiceImage String and its own Integer id.
 */
package com.xz.model.po;

import java.io.Serializable;

public class InvoiceImageInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * These fields are declared after the id accessors. That placement changes nothing at runtime
	 * or in serialization.
	 */
	private Integer invoiceInfoId;
	private String invoiceImage;

	public Integer getInvoiceInfoId() {
		return invoiceInfoId;
	}

	public void setInvoiceInfoId(Integer invoiceInfoId) {
		this.invoiceInfoId = invoiceInfoId;
	}

	public String getInvoiceImage() {
		return invoiceImage;
	}

	public void setInvoiceImage(String invoiceImage) {
		this.invoiceImage = invoiceImage;
	}
}
