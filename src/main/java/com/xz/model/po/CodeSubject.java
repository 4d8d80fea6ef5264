package com.xz.model.po;

import java.io.Serializable;

public class CodeSubject implements Serializable {

	private static final long serialVersionUID = 1L;
}
