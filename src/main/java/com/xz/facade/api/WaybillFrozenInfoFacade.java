/*
 * Declares a map-filtered list of WaybillFrozenInfoPo with its count, a lookup by id list, and an
 * export that turns rows into a String-keyed map.
 */
package com.xz.facade.api;

import com.xz.model.po.WaybillFrozenInfoPo;
import java.util.List;
import java.util.Map;

public interface WaybillFrozenInfoFacade {

	List<WaybillFrozenInfoPo> findCautionMoneyByUserRoleAndRootAndInfo(Map<String, Object> paramsMap);

	Integer getWayCoverFrozenListCount(Map<String, Object> params);

	List<WaybillFrozenInfoPo> findWayFrozenMationByIds(List<Integer> idList);

	/**
	 * Takes the typed rows returned by findWayFrozenMationByIds.
	 */
	Map<String,Object> wayFreezeInformationExport(List<WaybillFrozenInfoPo> waybillFrozenInfoPos);
}
