package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.CarTypePo;
import com.xz.model.vo.CarInfoModel;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on vehicles and vehicle types. These cover adding, updating and temporary
 * records from a CarInfoModel, lookups by id, code or user, map-filtered paged lists with counts,
 * and single and batch audit or delete calls. Vehicle-type methods take either a String type code
 * or an Integer id, so callers must choose the right key. Several write operations return a
 * fastjson JSONObject.
 */
public interface CarInfoFacade {

	boolean isExistSameCarCode(Integer rootOrgInfoId);

	JSONObject addCarInfoPo(CarInfoModel carInfoModel, Integer rootOrgInfoId,Integer userRole);

	JSONObject updateCarInfoPo(CarInfoModel carInfoModel, Integer rootOrgInfoId,Integer userRole);

	/**
	 * This takes currentPage, while getcount takes skips with the same other filters, so the two
	 * calls expect different paging values for one query.
	 */
	List<CarTypePo> findAllCarType(String carTypeId,String carTypeName,Integer currentPage, Integer rows);

	CarTypePo findCarTypeIsExistByCarTypeId(String carTypeId);

	JSONObject addCarType(CarTypePo carType);

	JSONObject updateCarTypeInformation(CarTypePo carType);

	List<CarInfoPo> findCarTypeAndCarInfoByCarTypeId(Integer id);

	void delCarTypeAndCarInfoByCarTypeId(Integer id);

	CarTypePo findCarTypeIsExistById(Integer id);

	Integer getcount(String carTypeId,String carTypeName,Integer skips, Integer rows);

	List<CarInfoPo> findCarInfoForPage(Map<String, Object> queryMap);

	Integer countCarInfoForPage(Map<String, Object> queryMap);

	JSONObject addOrUpdateCarInfoPo(CarInfoModel carInfoModel, Integer userInfoId, Integer rootOrgInfoId);

	List<CarTypePo> selectAllCarType();

	void deleteCarInfoById(Map<String, Object> deleteMap);

	CarInfoPo getCarInfoByIdAndCarPart(Map<String,Integer> paramsMap);

	CarInfoPo getCarInfoById(Integer carInfoId);

	Integer countOutCarInfoForPage(Map<String, Object> params);

	List<CarInfoPo> findOutCarInfoForPage(Map<String, Object> params);

	/**
	 * Besides the root organization and the list of ids, carPart is passed as an Integer; it also
	 * appears in getCarInfoByIdAndCarPart's key set.
	 */
	JSONObject batchDeleteCarInfoByIds(Integer rootOrgInfoId,List<Integer> carInfoIdList,Integer carPart);

	Integer getRootOrgIdByCarIds(Map<String, Object> paramsMap);

	void auditCarInfo(Map<String, Object> params);

	void batchAuditCarInfo(Map<String, Object> params);

	void updateOperationStatus(CarInfoPo carInfoPo);

	JSONObject carAllocate(Map<String, Object> params,Integer userInfoId,Integer rootOrgInfoId);

	JSONObject addOrUpdateTempCarInfoPo(CarInfoModel carInfoModel, Integer userInfoId, Integer rootOrgInfoId);

	/**
	 * This overload takes a map and returns a list. The String overload further down returns a
	 * single CarInfoPo.
	 */
	List<CarInfoPo> findCarInfoByCarCode(Map<String, Object> params);

	Integer countCarSourceSubByCarInfoIdForPage(Map<String, Object> params);

	List<CarInfoPo> findCarInfoByUserInfoId(List<Integer> useInfoIds);

	List<CarInfoPo> findCarCodeNameByIds(List<Integer> carInfoIds);

	Integer getCarTypeIsExistByCarTypeId(String carTypeId);

	CarInfoPo getCarInfoByUserIdAPP(Integer rootOrgInfoId);

	Integer selectCarUnitByCarCode(String carCode);

	List<CarInfoPo> findCarInfoByPage(Map<String, Object> params);

	Integer countCarInfoByPage(Map<String, Object> params);

	CarInfoPo findCarInfoByCarCode(String carCode);

	Map<String, Object> getCarInfoByUserId(Integer rootOrgInfoId);
}
