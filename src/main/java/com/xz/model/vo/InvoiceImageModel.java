/*
 * Pairs an invoice id with an image value held as a String; the class neither checks that they
 * match nor parses or validates the image text.
 */
package com.xz.model.vo;

import java.io.Serializable;

public class InvoiceImageModel implements Serializable {

	private static final long serialVersionUID = 1L;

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
