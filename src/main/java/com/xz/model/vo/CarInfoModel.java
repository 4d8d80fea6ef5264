/*
 * Carries one CarInfoPo through a Serializable wrapper; the getter returns the same instance the
 * setter stored, not a copy.
 */
package com.xz.model.vo;

import com.xz.model.po.CarInfoPo;
import java.io.Serializable;

public class CarInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private CarInfoPo carInfoPo;

	public CarInfoPo getCarInfoPo() {
		return carInfoPo;
	}

	public void setCarInfoPo(CarInfoPo carInfoPo) {
		this.carInfoPo = carInfoPo;
	}
}
