/*
 * Holds one DriverWaybillMaintainPo inside a Serializable wrapper; serializing it requires the
 * held object to be null or Serializable, otherwise NotSerializableException is thrown.
 */
package com.xz.model.vo;

import com.xz.model.po.DriverWaybillMaintainPo;
import java.io.Serializable;

public class DriverWaybillMaintainPoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private DriverWaybillMaintainPo driverWaybillMaintainPo;

	public DriverWaybillMaintainPo getDriverWaybillMaintainPo() {
		return driverWaybillMaintainPo;
	}

	public void setDriverWaybillMaintainPo(DriverWaybillMaintainPo driverWaybillMaintainPo) {
		this.driverWaybillMaintainPo = driverWaybillMaintainPo;
	}
}
