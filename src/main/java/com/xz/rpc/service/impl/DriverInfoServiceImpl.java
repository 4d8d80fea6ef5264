/*
 * Delegates each driver-record operation in one call to the injected DriverInfoMapper. Nearly
 * every method forwards its arguments unchanged and returns what the mapper returns. Three methods
 * do more than forward: addCompanyDriverInfo reads the id back from the object it was given,
 * updateOwnDriverIsAvailable swaps its two arguments, and findDriverNameByCarInfo wraps its list
 * in a map. Several methods come in pairs, a list query and a count query, and each takes a params
 * map. The caller builds that map, and the service never reads or changes it.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DriverInfo;
import com.xz.rpc.mapper.comdb.DriverInfoMapper;
import com.xz.rpc.service.DriverInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

// 司机
@Service("driverInfoService")
public class DriverInfoServiceImpl implements DriverInfoService {

    @Resource
    private DriverInfoMapper driverInfoMapper;

    @Override
    public DriverInfo getDriverInfoByUserId(Integer rootOrgInfoId) {
        return driverInfoMapper.getDriverInfoByUserId(rootOrgInfoId);
    }

    @Override
    public void updateDriverInfo(DriverInfo driverInfo) {
        driverInfoMapper.updateDriverInfo(driverInfo);
    }

    @Override
    public void addDriverInfoToUserInfoId(DriverInfo driverInfo) {
        driverInfoMapper.addDriverInfoToUserInfoId(driverInfo);
    }

    @Override
    public void updateCreateUserAndCreateTimeFromDriverInfo(Integer id, String dateTime) {
        driverInfoMapper.updateCreateUserAndCreateTimeFromDriverInfo(id, dateTime);
    }

    @Override
    public void updateDriverIsAvailable(Map<String, Object> params) {
        driverInfoMapper.updateDriverIsAvailable(params);
    }

    @Override
    public Integer addCompanyDriverInfo(DriverInfo driverInfo) {
        driverInfoMapper.addCompanyDriverInfo(driverInfo);
        // The result is read from the argument object after the insert, so a new id appears here
        // only if the mapper writes the generated key back into that object. Otherwise this
        // returns whatever id the caller had set, possibly null.
        return driverInfo.getId();
    }

    @Override
    public void modifyDriverInfoByUserInfoId(Map<String, Object> params) {
        driverInfoMapper.modifyDriverInfoByUserInfoId(params);
    }

    @Override
    public void carInfoDriverInfoByUserInfoId(Map<String, Object> params) {
        driverInfoMapper.carInfoDriverInfoByUserInfoId(params);
    }

    @Override
    public List<DriverInfo> findDriverAll(Map<String, Object> params) {
        return driverInfoMapper.findDriverAll(params);
    }

    @Override
    public List<DriverInfo> findDriverByName(Map<String, Object> params) {
        return driverInfoMapper.findDriverByName(params);
    }

    @Override
    public Integer getCountAll(Map<String, Object> params) {
        return driverInfoMapper.getCountAll(params);
    }

    @Override
    public String getDriverNameByUserInfoId(Integer userInfoId) {
        return driverInfoMapper.getDriverNameByUserInfoId(userInfoId);
    }

    @Override
    public Integer findDriverRootOrgInfoId(Map<String, Object> params) {
        return driverInfoMapper.findDriverRootOrgInfoId(params);
    }

    @Override
    public List<DriverInfo> findDriverByUserInfoIds(List<Integer> userInfoIds) {
        return driverInfoMapper.findDriverByUserInfoIds(userInfoIds);
    }

    @Override
    public DriverInfo findDriverInfoMationById(Integer id,Integer driverType) {
        return driverInfoMapper.findDriverInfoMationById(id,driverType);
    }

    @Override
    public void updateOwnDriverInfoMation(DriverInfo driverInfo) {
        driverInfoMapper.updateOwnDriverInfoMation(driverInfo);
    }

    @Override
    public DriverInfo findDriverTypeByIdMobilePhone(Map<String, Object> params) {
        return driverInfoMapper.findDriverTypeByIdMobilePhone(params);
    }

    @Override
    public Integer countOutDriverInfoForPage(Map<String, Object> params) {
        return driverInfoMapper.countOutDriverInfoForPage(params);
    }

    @Override
    public List<DriverInfo> findOutDriverInfoForPage(Map<String, Object> params) {
        return driverInfoMapper.findOutDriverInfoForPage(params);
    }

    @Override
    public Integer findIsAvailable(Integer id) {
        return driverInfoMapper.findIsAvailable(id);
    }

    /**
     * The mapper takes the driver id first, then the availability.
     */
    @Override
    public void updateOwnDriverIsAvailable(Integer available,Integer id) {
        driverInfoMapper.updateOwnDriverIsAvailable(id,available);
    }

    @Override
    public List<DriverInfo> findAllTDriver(Integer orgInfoId) {
        return driverInfoMapper.findAllTDriver(orgInfoId);
    }

    @Override
    public List<DriverInfo> findDriverInfosByRootOrgInfoId(Map<String, Object> params) {
        return driverInfoMapper.findDriverInfosByRootOrgInfoId(params);
    }

    @Override
    public DriverInfo getDriverInfoByCarInfoId(Integer carInfoId) {
        return driverInfoMapper.getDriverInfoByCarInfoId(carInfoId);
    }

    @Override
    public DriverInfo findDriverByMobilePhone(String mobilePhone) {
        return driverInfoMapper.findDriverByMobilePhone(mobilePhone);
    }

    @Override
    public void updateCarInfoOfDriverInfo(DriverInfo driverInfo) {
        driverInfoMapper.updateCarInfoOfDriverInfo(driverInfo);
    }

    @Override
    public void deleteTDriverInfiMation(Integer id) {
        driverInfoMapper.deleteTDriverInfiMation(id);
    }

    @Override
    public List<DriverInfo> findInternalDriverMation(Map<String,Object> params) {
        return driverInfoMapper.findInternalDriverMation(params);
    }

    @Override
    public Integer getInternalDriverCount(Map<String,Object> params) {
        return driverInfoMapper.getInternalDriverCount(params);
    }

    @Override
    public DriverInfo findInternalDriverById(Integer id) {
        return driverInfoMapper.findInternalDriverById(id);
    }

    @Override
    public List<DriverInfo> findDriverUserInfoIdByFuzzyCondition(String paymentCompany) {
        return driverInfoMapper.findDriverUserInfoIdByFuzzyCondition(paymentCompany);
    }

    @Override
    public List<DriverInfo> findDriverInfoForPage(Map<String, Object> params) {
        return driverInfoMapper.findDriverInfoForPage(params);
    }

    @Override
    public Integer countDriverInfoForPage(Map<String, Object> params) {
        return driverInfoMapper.countDriverInfoForPage(params);
    }

    @Override
    public DriverInfo findOwnDriverInfoMationById(Map<String, Object> params) {
        return driverInfoMapper.findOwnDriverInfoMationById(params);
    }

    @Override
    public List<DriverInfo> findTDriverAll(Map<String, Object> params) {
        return driverInfoMapper.findTDriverAll(params);
    }

    @Override
    public Integer getTDriverCountAll(Map<String, Object> params) {
        return driverInfoMapper.getTDriverCountAll(params);
    }

    @Override
    public DriverInfo findTDriverInfoMationById(Integer id) {
        return driverInfoMapper.findTDriverInfoMationById(id);
    }

    @Override
    public DriverInfo findDriverInfoByUserInfoId(Integer userInfoId) {
        return driverInfoMapper.findDriverInfoByUserInfoId(userInfoId);
    }

    @Override
    public List<DriverInfo> searchInternalDriverList(Map<String, Object> params) {
        return driverInfoMapper.searchInternalDriverList(params);
    }

    @Override
    public Integer searchInternalDriverCount(Map<String, Object> params) {
        return driverInfoMapper.searchInternalDriverCount(params);
    }

    @Override
    public DriverInfo getDriverInfoByUserInfoId(Integer userInfoId) {
        return driverInfoMapper.getDriverInfoByUserInfoId(userInfoId);
    }

    @Override
    public List<DriverInfo> getDriverInfoByDriverInfoIds(List<Integer> driverInfoIds) {
        return driverInfoMapper.getDriverInfoByDriverInfoIds(driverInfoIds);
    }
    @Override
    public List<DriverInfo> findDriverNameByCarInfo(List<Integer> carIds) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("list", carIds);
        return driverInfoMapper.findDriverNameByCarInfo(parmas);
    }


}
