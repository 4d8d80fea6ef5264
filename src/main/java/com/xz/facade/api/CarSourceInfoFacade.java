package com.xz.facade.api;

import com.xz.model.po.CarSourceInfoPo;
import java.util.List;
import com.alibaba.fastjson.JSONObject;
import com.xz.model.vo.CarSourceModel;
import java.util.Map;

/**
 * Declares operations on car-source records. These are lookups by id, map-filtered lists with
 * counts (including an APP variant), add-or-update from a CarSourceModel, and status changes and
 * deletion over lists of ids. The write methods take the acting user id and role.
 */
public interface CarSourceInfoFacade {

	CarSourceInfoPo getCarSourceById(Integer carSourceInfoId);

	List<CarSourceInfoPo> findCarSourceMation(Map<String,Object> params);

	Integer getCarSourceCount(Map<String,Object> params);

	CarSourceInfoPo getCarSourceByCSId(Integer cids);

	void insertReleaseCarSource();

	List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> params);

	List<CarSourceInfoPo> findCarSourceInfoForPage(Map<String, Object> params);

	Integer countCarSourceInfoForPage(Map<String, Object> params);

	JSONObject addOrUpdateCarSourceInfo(CarSourceModel carSourceModel, Integer userInfoId, Integer userRole, Integer orgInfoRootId);

	/**
	 * A single operateType applies to every id in the list, which decides the status change made.
	 */
	JSONObject updateCarSourceStatus(List<Integer> carSourceInfoIdList, Integer userInfoId, Integer userRole, Integer operateType);

	JSONObject deleteCarSourceInfo(List<Integer> carSourceInfoIdList, Integer userInfoId, Integer userRole);
}
