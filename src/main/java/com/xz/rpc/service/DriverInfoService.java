/*
 * Declares driver operations for own, internal and outside drivers: lookups by user, car, mobile
 * phone or id lists, and paged and search lists each paired with a count over the same map. It
 * also has inserts, updates, availability changes and removal by car id. Many queries pass
 * criteria in loose maps, so the key names must match the ones the implementation reads.
 */
package com.xz.rpc.service;

import com.xz.model.po.DriverInfo;

import java.util.List;
import java.util.Map;

public interface DriverInfoService {
	
	DriverInfo getDriverInfoByUserId(Integer id);
	
	void updateDriverInfo(DriverInfo driverInfo);
	
	void addDriverInfoToUserInfoId(DriverInfo driverInfo);
	
	/**
	 * Takes the organisation id as a String, while the other ids here are Integer.
	 */
	void updateCreateUserAndCreateTimeFromDriverInfo(Integer id,String orgInfoId);
	
	void updateDriverIsAvailable(Map<String,Object> map);
	
	/**
	 * Returns an Integer, unlike addDriverInfoToUserInfoId, which returns nothing.
	 */
	Integer addCompanyDriverInfo(DriverInfo driverInfo);
	
	void modifyDriverInfoByUserInfoId(Map<String,Object> map);
	
	void carInfoDriverInfoByUserInfoId(Map<String,Object> map);
	
	List<DriverInfo> findDriverByName(Map<String,Object> map);
	
	/**
	 * findDriverAll and getCountAll take the same map type and form a list-and-total pair.
	 */
	List<DriverInfo> findDriverAll(Map<String, Object> map);
	
	Integer getCountAll(Map<String, Object> map);
	
	String getDriverNameByUserInfoId(Integer id);
	
	Integer findDriverRootOrgInfoId(Map<String,Object> map);
	
	List<DriverInfo> findDriverByUserInfoIds(List<Integer> list);
	
	/**
	 * Takes the driver id and a root organisation id as two plain arguments.
	 */
	DriverInfo findDriverInfoMationById(Integer id,Integer rootId);
	
	void updateOwnDriverInfoMation(DriverInfo driverInfo);
	
	DriverInfo findDriverTypeByIdMobilePhone(Map<String,Object> map);
	
	/**
	 * Count for findOutDriverInfoForPage; both take the same criteria map.
	 */
	Integer countOutDriverInfoForPage(Map<String,Object> map);
	
	List<DriverInfo> findOutDriverInfoForPage(Map<String,Object> map);
	
	/**
	 * Returns the availability flag as an Integer, the same type that updateOwnDriverIsAvailable
	 * accepts.
	 */
	Integer findIsAvailable(Integer id);
	
	void updateOwnDriverIsAvailable(Integer id,Integer isAvailable);
	
	/**
	 * 查找所有外部司机
	 * @param id
	 * @return
	 */
	List<DriverInfo> findAllTDriver(Integer id);
	
	List<DriverInfo> findDriverInfosByRootOrgInfoId(Map<String,Object> map);
	
	/**
	 * 根据车辆id查询司机信息
	 * @param id 车辆id
	 * @return driverInfo 司机信息
	 */
	DriverInfo getDriverInfoByCarInfoId(Integer id);
	
	DriverInfo findDriverByMobilePhone(String mobilePhone);
	
	void updateCarInfoOfDriverInfo(DriverInfo driverInfo);
	
	/**
	 * 删除选中的司机
	 * @param carInfoId
	 */
	void deleteTDriverInfiMation(Integer carInfoId);
	
	List<DriverInfo> findInternalDriverMation(Map<String,Object> map);
	
	Integer getInternalDriverCount(Map<String, Object> map);
	
	DriverInfo findInternalDriverById(Integer id);
	
	List<DriverInfo> findDriverUserInfoIdByFuzzyCondition(String userInfoId);
	
	/**
	 * Lists a page; countDriverInfoForPage takes the same map and gives the total.
	 */
	List<DriverInfo> findDriverInfoForPage(Map<String, Object> map);
	
	Integer countDriverInfoForPage(Map<String, Object> map);
	
	DriverInfo findOwnDriverInfoMationById(Map<String,Object> map);
	
	/**
	 * findTDriverAll and getTDriverCountAll form a list-and-total pair over the same map.
	 */
	List<DriverInfo> findTDriverAll(Map<String, Object> map);
	
	Integer getTDriverCountAll(Map<String, Object> map);
	
	DriverInfo findTDriverInfoMationById(Integer id);
	
	DriverInfo findDriverInfoByUserInfoId(Integer id);
	
	/**
     * 根据外部司机名称，手机号，车牌号，内部车牌号，外部车牌号 搜索司机信息
     * @param map
     * @return
     */
    List<DriverInfo> searchInternalDriverList(Map<String, Object> map);
    
    /**
     * 根据外部司机名称，手机号，车牌号，内部车牌号，外部车牌号 搜索司机信息的记录数
     * @param map
     * @return
     */
    Integer searchInternalDriverCount(Map<String,Object> map);
    
    /**
     * 通过用户信息id获取司机信息
     * @param userInfoId
     * @return
     */
    DriverInfo getDriverInfoByUserInfoId(Integer userInfoId);
    
    /**
     * 通过多个司机id获取司机信息
     * @param params
     * @return
     */
   List<DriverInfo> getDriverInfoByDriverInfoIds(List<Integer> params);
	
	/**
	 * 根据车辆的id去查询司机信息
	 * @param carInfoIds
	 * @return
	 */
	List<DriverInfo> findDriverNameByCarInfo(List<Integer> carInfoIds);

}
