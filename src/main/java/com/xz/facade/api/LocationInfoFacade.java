/*
 * Declares location lookups: a paged search by province, city and county, a count over a params
 * map, a name search, city-by-province and county-by-city lookups, the province list, and lookups
 * by id.
 */
package com.xz.facade.api;

import com.xz.model.po.LocationInfoPo;
import java.util.List;
import java.util.Map;

public interface LocationInfoFacade {

	/**
	 * Takes explicit filters with page and rows, while countLocationInfoForPage takes a params
	 * map, so the two calls are filled from different shapes.
	 */
	List<LocationInfoPo> findLocationInfo(String province, String city, String county, Integer page, Integer rows);

	Integer countLocationInfoForPage(Map<String, Object> params);

	List<LocationInfoPo> findLocationByName(Map<String, Object> queryMap);

	List<LocationInfoPo> findLocationCityByProvince(Map<String, Object> params);

	List<LocationInfoPo> findLocationCountyByCity(Map<String, Object> params);

	List<LocationInfoPo> findLocationProvince();

	/**
	 * Returns a list even though it takes a single id.
	 */
	List<LocationInfoPo> findLocationById(Integer locationInfoId);

	List<LocationInfoPo> findLocationNameByIds(List<Integer> lineInfoIds);

	Integer findCarLocationId(Map<String,Object> params);
}
