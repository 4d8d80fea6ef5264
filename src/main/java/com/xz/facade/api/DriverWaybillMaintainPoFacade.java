package com.xz.facade.api;

import com.xz.model.po.DriverWaybillMaintainPo;

public interface DriverWaybillMaintainPoFacade {

	void addDriverWaybillMaintainInfo( DriverWaybillMaintainPo driverWaybillMaintainPo);
}
