/*
 * Serves location lookups as the Spring bean locationInfoService by delegating each method to
 * LocationInfoMapper and returning its result unchanged. findLocationProvince takes no filter,
 * while the city and county queries take a params map that goes unread to the mapper. Paged
 * listings pair findLocationInfo with countLocationInfoForPage over one params map.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.LocationInfoPo;
import com.xz.rpc.mapper.comdb.LocationInfoMapper;
import com.xz.rpc.service.LocationInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("locationInfoService")
public class LocationInfoServiceImpl implements LocationInfoService {

	/**
	 * Package-private rather than private, so same-package code can reach or replace it; injection
	 * works the same either way.
	 */
	@Resource
	LocationInfoMapper locationInfoMapper;
	
	@Override
	public List<LocationInfoPo> findLocationInfo(Map<String, Object> params) {
		
		return locationInfoMapper.findLocationInfo(params);
	}

	@Override
	public Integer countLocationInfoForPage(Map<String, Object> params) {
		
		return locationInfoMapper.countLocationInfoForPage(params);
	}

	@Override
	public List<LocationInfoPo> findLocationByName(Map<String, Object> params) {
		
		return locationInfoMapper.findLocationByName(params);
	}

	@Override
	public List<LocationInfoPo> findLocationCityByProvince(
			Map<String, Object> params) {
		
		return locationInfoMapper.findLocationCityByProvince(params);
	}

	@Override
	public List<LocationInfoPo> findLocationCountyByCity(
			Map<String, Object> params) {
		
		return locationInfoMapper.findLocationCountyByCity(params);
	}

	@Override
	public List<LocationInfoPo> findLocationProvince() {
		
		return locationInfoMapper.findLocationProvince();
	}

	@Override
	public List<LocationInfoPo> findLocationById(Integer locationInfoId) {
		
		// Returns a list even for one id, so callers must cope with zero or several rows.
		return locationInfoMapper.findLocationById(locationInfoId);
	}

	@Override
	public List<LocationInfoPo> findLocationNameByIds(List<Integer> lineInfoIds) {
		
		return locationInfoMapper.findLocationNameByIds(lineInfoIds);
	}

	/**
	 * Returns the mapper's Integer as is, so a null result reaches the caller and is not turned
	 * into zero.
	 */
	@Override
	public Integer findCarLocationId(Map<String, Object> params) {
		return locationInfoMapper.findCarLocationId(params);
	}

	
	
}
