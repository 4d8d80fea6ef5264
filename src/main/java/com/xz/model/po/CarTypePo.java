/*
 * Pairs a car type's String code and name with a separate Integer id. The two identifiers are
 * independent fields and nothing keeps them in step. The class is Serializable with a fixed
 * version number.
 */
package com.xz.model.po;

import java.io.Serializable;

public class CarTypePo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carTypeId;
	private String carTypeName;
	private Integer id;

	public String getCarTypeId() {
		return carTypeId;
	}

	public void setCarTypeId(String carTypeId) {
		this.carTypeId = carTypeId;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
