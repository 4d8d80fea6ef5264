package com.xz.model.vo;

import java.io.Serializable;

public class InvoiceImageModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
