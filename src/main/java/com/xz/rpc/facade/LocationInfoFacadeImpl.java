/*
 * Exposes location lookups to the facade layer by passing each call straight to
 * LocationInfoService. Only the filtered location search builds its own query map; the other
 * methods hand over the caller's map, id or id list unchanged.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.LocationInfoFacade;
import com.xz.model.po.LocationInfoPo;
import com.xz.rpc.service.LocationInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("locationInfoFacade")
public class LocationInfoFacadeImpl implements LocationInfoFacade {
    @Resource
    LocationInfoService locationInfoService;
    @Override
    public List<LocationInfoPo> findLocationInfo(String province, String city, String county, Integer page, Integer rows) {
        // Province, city, county and the page/rows pair go in under fixed keys. Null arguments are
        // stored as null values, which HashMap accepts, so how such filters and paging values act
        // is decided by the service query.
        Map<String, Object>params=new HashMap<String, Object>();
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("page", page);
        params.put("rows", rows);
        List<LocationInfoPo>locationInfoList=locationInfoService.findLocationInfo(params);
        return locationInfoList;
    }

    /**
     * Unlike findLocationInfo, this takes the caller's own map, so its keys must match what the
     * service query expects.
     */
    @Override
    public Integer countLocationInfoForPage(Map<String, Object> params) {
        return locationInfoService.countLocationInfoForPage(params);
    }

    @Override
    public List<LocationInfoPo> findLocationByName(Map<String, Object> queryMap) {
        return locationInfoService.findLocationByName(queryMap);
    }

    @Override
    public List<LocationInfoPo> findLocationCityByProvince(Map<String, Object> params) {
        return locationInfoService.findLocationCityByProvince(params);
    }

    @Override
    public List<LocationInfoPo> findLocationCountyByCity(Map<String, Object> params) {
        return locationInfoService.findLocationCountyByCity(params);
    }

    /**
     * 获取所有省级地点
     */
    @Override
    public List<LocationInfoPo> findLocationProvince() {
        return locationInfoService.findLocationProvince();
    }

    @Override
    public List<LocationInfoPo> findLocationById(Integer locationInfoId) {
        return locationInfoService.findLocationById(locationInfoId);
    }

    @Override
    public List<LocationInfoPo> findLocationNameByIds(List<Integer> lineInfoIds) {
        return locationInfoService.findLocationNameByIds(lineInfoIds);
    }

    @Override
    public Integer findCarLocationId(Map<String,Object> params) {
        return locationInfoService.findCarLocationId(params);
    }
}
