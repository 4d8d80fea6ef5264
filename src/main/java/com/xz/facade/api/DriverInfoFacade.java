/*
 * Declares driver operations: lookups by user, car or record key, list and count pairs, and writes
 * that report through JSONObject results. Most list and count pairs share a params map.
 * findDriverAll with getCountAll, and findTDriverAll with getTDriverCountAll, take explicit
 * filters instead. Batch lookups take lists of ids.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.DriverInfo;
import com.xz.model.vo.DriverModel;
import java.util.List;
import java.util.Map;

public interface DriverInfoFacade {

	DriverInfo getDriverInfoByUserId(Integer rootOrgInfoId);

	void updateDriverInfo(DriverInfo driverInfo);

	/**
	 * The DriverModel comes first here, but addTDriverInfo takes it last, after userInfoId,
	 * orgRootId and userRole.
	 */
	JSONObject updateIndivdualDriver(DriverModel driverModel, Integer rootOrgInfoId, Integer userRole);

	List<DriverInfo> findDriverByName(Map<String, Object> params);

	/**
	 * The filter order differs from getCountAll: here driverStatus1 is first and orgRootId second,
	 * while getCountAll takes orgRootId first and driverStatus fourth, so arguments cannot be
	 * copied position by position between the two calls.
	 */
	List<DriverInfo> findDriverAll(String driverStatus1, Integer orgRootId, Integer currentPage, Integer rows, String driverName, String mobilePhone, Integer driverType);

	Integer getCountAll(Integer orgRootId, String driverName, String mobilePhone, String driverStatus, Integer driverType);

	String getDriverNameByUserInfoId(Integer userInfoId);

	Integer findDriverRootOrgInfoId(Map<String, Object> params);

	DriverInfo findDriverInfoMationById(Integer id, Integer driverType);

	JSONObject updateOwnDriverInfoMation(DriverModel driverModel, Integer id);

	DriverInfo findDriverTypeByIdMobilePhone(Map<String, Object> params);

	Integer countOutDriverInfoForPage(Map<String, Object> params);

	List<DriverInfo> findOutDriverInfoForPage(Map<String, Object> params);

	Integer findIsAvailable(Integer id);

	/**
	 * The new available value comes first and the Integer key second.
	 */
	JSONObject updateOwnDriverIsAvailable(Integer available, Integer id);

	List<DriverInfo> findAllTDriver(Integer orgInfoId);

	JSONObject addTDriverInfo(Integer userInfoId, Integer orgRootId, Integer userRole, DriverModel driverModel);

	List<DriverInfo> findDriverInfosByRootOrgInfoId( Map<String,Object> params);

	DriverInfo getDriverInfoByCarInfoId(Integer carInfoId);

	JSONObject deleteTDriverInfiMation(Integer id);

	List<DriverInfo> findInternalDriverMation(Map<String, Object> params);

	Integer getInternalDriverCount(Map<String, Object> params);

	DriverInfo findInternalDriverById(Integer id);

	List<DriverInfo> findDriverInfoForPage(Map<String, Object> params);

	Integer countDriverInfoForPage(Map<String, Object> params);

	DriverInfo findOwnDriverInfoMationById(Map<String, Object> params);

	/**
	 * Takes a list of org info ids instead of the single root id that findDriverAll takes;
	 * getTDriverCountAll keeps this same order without currentPage and rows.
	 */
	List<DriverInfo> findTDriverAll(String driverStatus, List<Integer> orgInfoId, Integer currentPage, Integer rows, String driverName, String mobilePhone, Integer driverType);

	Integer getTDriverCountAll(String driverStatus, List<Integer> orgInfoId, String driverName, String mobilePhone, Integer driverType);

	DriverInfo findTDriverInfoMationById(Integer id);

	DriverInfo findDriverInfoByUserInfoId(Integer userInfoId);

	List<DriverInfo> searchInternalDriverList(Map<String, Object> params);

	Integer searchInternalDriverCount(Map<String, Object> params);

	List<DriverInfo> getDriverInfoByDriverInfoIds( List<Integer> driverInfoIds);

	List<DriverInfo> findDriverNameByCarInfo(List<Integer> carIds);

	List<DriverInfo> findDriverByUserInfoIds(List<Integer> userInfoIds);

	/**
	 * Takes a single String, the paymentCompany value, rather than a params map.
	 */
	List<DriverInfo> findDriverUserInfoIdByFuzzyCondition(String paymentCompany);
}
