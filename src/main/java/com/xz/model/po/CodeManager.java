/*
 * Serializable holder for a single nullable Integer id, with one getter and one setter.
 */
package com.xz.model.po;

import java.io.Serializable;

public class CodeManager implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
