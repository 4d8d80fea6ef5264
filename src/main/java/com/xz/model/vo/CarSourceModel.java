/*
 * Holds one CarSourceInfoPo for transfer; Java serialization of this wrapper succeeds only when
 * the held object is null or itself Serializable.
 */
package com.xz.model.vo;

import com.xz.model.po.CarSourceInfoPo;
import java.io.Serializable;

public class CarSourceModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private CarSourceInfoPo carSourceInfoPo;

	public CarSourceInfoPo getCarSourceInfoPo() {
		return carSourceInfoPo;
	}

	public void setCarSourceInfoPo(CarSourceInfoPo carSourceInfoPo) {
		this.carSourceInfoPo = carSourceInfoPo;
	}
}
