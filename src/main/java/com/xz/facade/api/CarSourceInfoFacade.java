package com.xz.facade.api;

import com.xz.model.po.CarSourceInfoPo;
import java.util.List;
import java.util.Map;

public interface CarSourceInfoFacade {

	CarSourceInfoPo getCarSourceById(Integer carSourceInfoId);

	List<CarSourceInfoPo> findCarSourceMation(Map<String,Object> params);

	Integer getCarSourceCount(Map<String,Object> params);

	CarSourceInfoPo getCarSourceByCSId(Integer cids);

	void insertReleaseCarSource();

	List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> params);
}
