/*
 * Wraps a single DriverInfo for transfer; the getter returns null until the setter has stored an
 * instance.
 */
package com.xz.model.vo;

import com.xz.model.po.DriverInfo;
import java.io.Serializable;

public class DriverModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private DriverInfo driverInfo;

	public DriverInfo getDriverInfo() {
		return driverInfo;
	}

	public void setDriverInfo(DriverInfo driverInfo) {
		this.driverInfo = driverInfo;
	}
}
