/*
 * Declares region lookups: Map-filtered searches with a page count, a province, city and county
 * chain, and fetches by id or id list.
 */
package com.xz.rpc.service;

import com.xz.model.po.LocationInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 地区信息Service
 */
public interface LocationInfoService {
	
	List<LocationInfoPo> findLocationInfo(Map<String,Object> param);
	
	Integer countLocationInfoForPage(Map<String,Object> param);
	
	List<LocationInfoPo> findLocationByName(Map<String,Object> param);
	
	List<LocationInfoPo> findLocationCityByProvince(Map<String,Object> param);
	
	List<LocationInfoPo> findLocationCountyByCity(Map<String,Object> param);
	
	List<LocationInfoPo> findLocationProvince();
	
	/**
	 * Takes a single id yet returns a list, so callers must handle an empty result or more than
	 * one entry.
	 */
	List<LocationInfoPo> findLocationById(Integer id);

    List<LocationInfoPo> findLocationNameByIds(List<Integer> ids);
	
	Integer findCarLocationId(Map<String,Object> param);
	
	
}
