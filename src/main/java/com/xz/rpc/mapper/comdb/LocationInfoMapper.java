package com.xz.rpc.mapper.comdb;

import com.xz.model.po.LocationInfoPo;

import java.util.List;
import java.util.Map;

/**
 * findCarLocationId returns one Integer, so a name matching more than one row makes MyBatis throw,
 * and no match gives null. getLongtudeAndLatitudeByPoint and getLocationById behave the same way
 * for their single Po. The list finders return an empty list, never null, when nothing matches.
 */
public interface LocationInfoMapper {

	/**
	 * 查询所有区域信息
	 * @param params 模糊地址名
	 * @return List<LocationInfoPo> 区域Po集合
	 */
	public List<LocationInfoPo> findLocationInfo(Map<String, Object> params);

	/**
	 * 区域个数
	 * @param params 模糊地址名
	 * @return Integer
	 */
	public Integer countLocationInfoForPage(Map<String, Object> params);

	/**
	 * 根据行政区名查询地区信息
	 * @param params 地址名
	 * @return List<LocationInfoPo> 所要查询的地址信息PO集合
	 */
	public List<LocationInfoPo> findLocationByName(Map<String, Object> params);

	/**
	 * 根据省级区域名查询市级区域信息
	 * @param params 省级区域名
	 * @return List<LocationInfoPo>
	 */
	public List<LocationInfoPo> findLocationCityByProvince(Map<String, Object> params);

	/**
	 * 根据市级区域名查询县级区域信息
	 * @param params 市级区域名称
	 * @return List<LocationInfoPo>
	 */
	public List<LocationInfoPo> findLocationCountyByCity(Map<String, Object> params);

	/**
	 * 查询省级区域名
	 * @param
	 * @return List<LocationInfoPo>
	 */
	public List<LocationInfoPo> findLocationProvince();

	/**
	 * 根据locationLevelId查询出区域信息
	 * @param id 父类区域id
	 * @return List<LocationInfoPo>
	 */
	public List<LocationInfoPo> findLocationById(Integer id);

	/**
	 * 根据区域id查询区域名
	 * @param locationIds
	 * @return List<LocationInfoPo>
	 */
	public List<LocationInfoPo> findLocationNameByIds(List<Integer> locationIds);

	/**
	 * 根据区域名称查询区域信息id
	 * @param params 区域名称
	 * @return Integer
	 */
	public Integer findCarLocationId(Map<String, Object> params);

	/**
	 * 根据id查出地址信息
	 * @param id 地址id
	 * @return LocationInfoPo
	 */
	public LocationInfoPo getLocationById(Integer id);

	/**
	 * 根据id修改地址信息
	 * @param params 
	 * @return void
	 */
	public void updateInfoById(Map<String, Object> params);

	/**
	 * 根据点查出经纬度
	 * @param point 点
	 * @return LocationInfoPo
	 */
	public LocationInfoPo getLongtudeAndLatitudeByPoint(String point);
	
}
