/*
 * Car and car type service that routes each call to one of two injected mappers: car records go
 * through carInfoMapper and car type records through carTypeMapper, though some car type methods,
 * such as findCarTypeAndCarInfoByCarTypeId, return car records. Each method except
 * isExistSameCarCode returns the mapper result unchanged, null included; that one turns a count
 * row into a boolean. The two mappers are the only state, and no call order is required.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarInfoPo;
import com.xz.model.po.CarTypePo;
import com.xz.rpc.mapper.comdb.CarInfoMapper;
import com.xz.rpc.mapper.comdb.CarTypeMapper;
import com.xz.rpc.service.CarInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 车辆信息
 *
 */
@Service("carInfoService")
public class CarInfoServiceImpl implements CarInfoService {
	/**
	 * Serves the queries and updates on car records.
	 */
	@Resource
	private CarInfoMapper carInfoMapper;
	/**
	 * Serves the car type queries, including the lookup and delete by car type id that touch car
	 * records.
	 */
	@Resource
	private CarTypeMapper carTypeMapper;

	@Override
	public Map<String, Object> getCarInfoByUserId(Integer rootOrgInfoId) {
		return carInfoMapper.getCarInfoByUserId(rootOrgInfoId);
	}

	@Override
	public boolean isExistSameCarCode(Integer rootOrgInfoId) {
		// The mapper returns one row as a map, and the count is read from its "count" key.
		Map<String, Object> map = carInfoMapper.isExistSameCarCode(rootOrgInfoId);
		// Going through toString accepts any numeric type: a Long 3 becomes "3" and then 3. A null
		// map or a missing key throws NullPointerException, and non-integer text throws
		// NumberFormatException.
		int countNum = Integer.parseInt(map.get("count").toString());
		// The result is true only when nothing matched: a count of 0 gives true, and a count of 2
		// gives false.
		if (countNum == 0) {
			return true;
		}
		return false;
	}

	@Override
	public Integer addCarInfoPo(CarInfoPo carInfoPo) {
		return carInfoMapper.addCarInfoPo(carInfoPo);
	}

	@Override
	public void updateCarInfoPo(CarInfoPo carInfoPo) {
		carInfoMapper.updateCarInfoPo(carInfoPo);
	}

	@Override
	public List<CarTypePo> findAllCarType(Map<String, Object> params) {
		return carTypeMapper.findAllCarType(params);
	}

	@Override
	public CarTypePo findCarTypeIsExistByCarTypeId(String carTypeId) {
		return carTypeMapper.findCarTypeIsExistByCarTypeId(carTypeId);
	}

	@Override
	public void addCarType(CarTypePo carType) {
		carTypeMapper.addCarType(carType);
	}

	@Override
	public void updateCarTypeInformation(CarTypePo carType) {
		carTypeMapper.updateCarTypeInformation(carType);
	}

	@Override
	public List<CarInfoPo> findCarTypeAndCarInfoByCarTypeId(Integer id) {
		return carTypeMapper.findCarTypeAndCarInfoByCarTypeId(id);
	}

	/**
	 * Sends a single delete by car type id to the car type mapper, and which rows it removes is
	 * set by that mapper's statement.
	 */
	@Override
	public void delCarTypeAndCarInfoByCarTypeId(Integer id) {
		carTypeMapper.delCarTypeAndCarInfoByCarTypeId(id);
	}

	@Override
	public CarTypePo findCarTypeIsExistById(Integer id) {
		return carTypeMapper.findCarTypeIsExistById(id);
	}

	@Override
	public Integer getcount(Map<String, Object> params) {
		return carTypeMapper.getcount(params);
	}

	/**
	 * countOutCarInfoForPage and findOutCarInfoForPage take the same kind of params map, so one
	 * map can yield both a page and its total.
	 */
	@Override
	public Integer countOutCarInfoForPage(Map<String, Object> params) {
		return carInfoMapper.countOutCarInfoForPage(params);
	}

	@Override
	public List<CarInfoPo> findOutCarInfoForPage(Map<String, Object> params) {
		return carInfoMapper.findOutCarInfoForPage(params);
	}

	@Override
	public List<CarInfoPo> findCarInfoForPage(Map<String, Object> queryMap) {
		return carInfoMapper.findCarInfoForPage(queryMap);
	}

	@Override
	public Integer countCarInfoForPage(Map<String, Object> queryMap) {
		return carInfoMapper.countCarInfoForPage(queryMap);
	}

	@Override
	public List<CarTypePo> selectAllCarType() {
		return carTypeMapper.selectAllCarType();
	}

	@Override
	public void deleteCarInfoById(Map<String, Object> deleteMap) {
		carInfoMapper.deleteCarInfoById(deleteMap);
	}

	/**
	 * Takes an Integer-valued map, unlike the Object-valued parameter maps of the other queries.
	 */
	@Override
	public CarInfoPo getCarInfoByIdAndCarPart(Map<String, Integer> paramsMap) {
		return carInfoMapper.getCarInfoByIdAndCarPart(paramsMap);
	}

	@Override
	public CarInfoPo getCarInfoById(Integer carInfoId) {
		return carInfoMapper.getCarInfoById(carInfoId);
	}

	@Override
	public void batchDeleteCarInfoByIds(Map<String, Object> deleteMap) {
		carInfoMapper.batchDeleteCarInfoByIds(deleteMap);
	}

	@Override
	public Integer getRootOrgIdByCarIds(Map<String, Object> paramsMap) {
		return carInfoMapper.getRootOrgIdByCarIds(paramsMap);
	}

	@Override
	public void auditCarInfo(Map<String, Object> params) {
		carInfoMapper.auditCarInfo(params);
	}

	@Override
	public void batchAuditCarInfo(Map<String, Object> params) {
		carInfoMapper.batchAuditCarInfo(params);
	}

	@Override
	public void updateOperationStatus(CarInfoPo carInfoPo) {
		carInfoMapper.updateOperationStatus(carInfoPo);
	}

	/**
	 * Returns the mapper's raw Integer rather than a boolean, so callers must read the value and
	 * handle null themselves.
	 */
	@Override
	public Integer isCarCodeExisted(Map<String, Object> params) {

		return carInfoMapper.isCarCodeExisted(params);
	}

	@Override
	public void updateCarInfoPoByCarInfoId(CarInfoPo carInfoPo) {
		carInfoMapper.updateCarInfoPoByCarInfoId(carInfoPo);

	}

	@Override
	public void updateAllocateStatus(CarInfoPo carInfoPo) {
		carInfoMapper.updateAllocateStatus(carInfoPo);

	}

	@Override
	public List<CarInfoPo> findCarInfoByCarCode(Map<String, Object> params) {
		return carInfoMapper.findCarInfoByCarCode(params);
	}

	@Override
	public Integer countCarSourceSubByCarInfoIdForPage(
			Map<String, Object> params) {
		return carInfoMapper.countCarSourceSubByCarInfoIdForPage(params);
	}

	@Override
	public CarInfoPo findCarInfoByRootOrgInfoId(Integer offerParty) {
		return carInfoMapper.findCarInfoByRootOrgInfoId(offerParty);
	}

	/**
	 * Passes the id list straight to the mapper, unlike findAllMationByIds in
	 * CapitalAccountFlowInfoServiceImpl, which wraps its list in a map.
	 */
	@Override
	public List<CarInfoPo> findCarInfoByUserInfoId(List<Integer> useInfoIds) {
		return carInfoMapper.findCarInfoByUserInfoId(useInfoIds);
	}

	@Override
	public List<CarInfoPo> findCarCodeNameByIds(List<Integer> carInfoIds) {
		return carInfoMapper.findCarCodeNameByIds(carInfoIds);
	}

	@Override
	public Integer getCarTypeIsExistByCarTypeId(String carTypeId) {
		return carTypeMapper.getCarTypeIsExistByCarTypeId(carTypeId);
	}

	@Override
	public Integer findOperationStatusByCarCode(Map<String,Object> params) {
		return carInfoMapper.findOperationStatusByCarCode(params);
	}

	@Override
	public List<CarInfoPo> getCarInfoByUserInfoId(Integer userInfoId) {
		return carInfoMapper.getCarInfoByUserInfoId(userInfoId);
	}

	@Override
	public List<CarInfoPo> findCarInfoByIds(Map<String, Object> params) {
		return carInfoMapper.findCarInfoByIds(params);
	}

    /**
     * Runs a separate mapper statement from getCarInfoByUserId and returns a typed CarInfoPo
     * instead of a column map.
     */
    @Override
    public CarInfoPo getCarInfoByUserIdAPP(Integer rootOrgInfoId) {
        return carInfoMapper.getCarInfoByUserIdAPP(rootOrgInfoId);
    }

    @Override
    public Integer selectCarUnitByCarCode(String carCode) {
        return carInfoMapper.selectCarUnitByCarCode(carCode);
    }

	@Override
	public List<CarInfoPo> findCarInfoByPage(Map<String, Object> params) {
		return carInfoMapper.findCarInfoByPage(params);
	}

	/**
	 * Takes the same kind of params map as findCarInfoByPage, so a caller can pass one map to both
	 * to get a page and its total.
	 */
	@Override
	public Integer countCarInfoByPage(Map<String, Object> params) {
		return carInfoMapper.countCarInfoByPage(params);
	}

	/**
	 * Overloads findCarInfoByCarCode(Map) with a plain car code, calling the mapper's
	 * getCarInfoByCarCode and returning one record rather than a list.
	 */
	@Override
	public CarInfoPo findCarInfoByCarCode(String carCode) {
		return carInfoMapper.getCarInfoByCarCode(carCode);
	}
}
