package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DriverInfo;

import java.util.List;
import java.util.Map;

public interface DriverInfoMapper {

    DriverInfo getDriverInfoByUserId(Integer userId);

    void updateDriverInfo(DriverInfo driverInfo);

    void addDriverInfoToUserInfoId(DriverInfo driverInfo);

    /**
     * 根据用户id编辑驾驶员信息
     * @param userInfoId
     * @param createTime
     */
    void updateCreateUserAndCreateTimeFromDriverInfo(Integer userInfoId, String createTime);
    /**
     * 更新车辆绑定信息
     * @param param
     */
    void updateDriverIsAvailable(Map<String, Object> param);

    /**
     * 根据用户id增加司机信息
     * @param driverInfo
     */
    void addCompanyDriverInfo(DriverInfo driverInfo);
    /**根据用户id修改自有司机信息*/
    void modifyDriverInfoByUserInfoId(Map<String, Object> param);
    /**
     * Map-based update; keys are untyped, so a wrong key name is read as null.
     */
    void carInfoDriverInfoByUserInfoId(Map<String, Object> param);

    List<DriverInfo> findDriverByName(Map<String, Object> param);

    /**
     * Paged list; getCountAll gives its total.
     */
    List<DriverInfo> findDriverAll(Map<String, Object> param);

    /**
     * Total for findDriverAll; pass the same map so count and rows agree.
     */
    Integer getCountAll(Map<String, Object> countAll);

    /**
     * Returns only the name string; null when no driver row matches.
     */
    String getDriverNameByUserInfoId(Integer userInfoId);

    /**
     * Returns the root org id as an Integer; null when nothing matches.
     */
    Integer findDriverRootOrgInfoId(Map<String, Object> map);

    /**
     * 根据userIds获取驾驶员的姓名
     * @param userInfoid
     */
    List<DriverInfo> findDriverByUserInfoIds(List<Integer> userInfoid);

    /**
     * 根据id获取driver的信息
     * @param driverId （id）
     * @param driverType （司机类型）
     */
    DriverInfo findDriverInfoMationById(Integer driverId, Integer driverType);

    /**
     * 更新自有司机信息
     * @param driverInfo
     */
    void updateOwnDriverInfoMation(DriverInfo driverInfo);

    /**
     * 根据driverId获取driverInfo的类型
     * @param params
     */
    DriverInfo findDriverTypeByIdMobilePhone(Map<String, Object> params);

    /**
     * 查询外部司机信息总数
     * @param params
     */
    Integer countOutDriverInfoForPage(Map<String, Object> params);

    /**
     * 查询外部司机信息
     * @param params
     */
    List<DriverInfo> findOutDriverInfoForPage(Map<String, Object> params);

    /**
     * 根据id获取isAvailable
     * @param driverId
     */
    Integer findIsAvailable(Integer driverId);

    /**
     * 根据id和是否可用更新
     * @param driverId
     * @param isAvailable
     */
    void updateOwnDriverIsAvailable(Integer driverId, Integer isAvailable);

    /**
     * 查找所有的托管司机
     * @param orgRootId （id）
     */
    List<DriverInfo> findAllTDriver(Integer orgRootId);

    /**
     * 根据组织机构和托管司机状态找到对应的司机信息
     * @param params
     */
    List<DriverInfo> findDriverInfosByRootOrgInfoId(Map<String, Object> params);

    /**
     * 根据车辆信息获取司机信息
     * @param carInfoId
     */
    DriverInfo getDriverInfoByCarInfoId(Integer carInfoId);

    /**
     * 根据手机号查找司机信息
     * @param mobilePhone
     */
    DriverInfo findDriverByMobilePhone(String mobilePhone);

    /**
     * 通过信息为车辆绑定司机
     * @param driverInfo
     */
    void updateCarInfoOfDriverInfo(DriverInfo driverInfo);

    /**
     * 删除托管司机信息
     * @param driverInfoId
     */
    void deleteTDriverInfiMation(Integer driverInfoId);

    /**
     * 查找内部司机的信息
     * @param params
     */
    List<DriverInfo> findInternalDriverMation(Map<String, Object> params);

    /**
     * Total for findInternalDriverMation; use the same params map.
     */
    Integer getInternalDriverCount(Map<String, Object> params);

    DriverInfo findInternalDriverById(Integer driverId);

    /**
     * Returns a list, since one fuzzy term can match many drivers.
     */
    List<DriverInfo> findDriverUserInfoIdByFuzzyCondition(String fuzzyCondition);

    /**
     * （驾驶员管理）（分页）查询已录入的驾驶员信息
     * @param params
     */
    List<DriverInfo> findDriverInfoForPage(Map<String, Object> params);

    /**
     * 获取已录入的驾驶员的总数
     * @param params
     */
    Integer countDriverInfoForPage(Map<String, Object> params);

    /**
     * 根据driverInfoId获取已录入的驾驶员
     * @param params
     */
    DriverInfo findOwnDriverInfoMationById(Map<String, Object> params);

    /**
     * Paged list; getTDriverCountAll gives its total.
     */
    List<DriverInfo> findTDriverAll(Map<String, Object> params);

    /**
     * Total for findTDriverAll; use the same params map.
     */
    Integer getTDriverCountAll(Map<String, Object> params);

    DriverInfo findTDriverInfoMationById(Integer driverId);

    /**
     * 根据userInfoId查找driver
     * @param userInfoId
     */
    DriverInfo findDriverInfoByUserInfoId(Integer userInfoId);
    /**
     * 内部司机
     */
    List<DriverInfo> searchInternalDriverList(Map<String, Object> params);

    /**
     * Total for searchInternalDriverList; use the same params map.
     */
    Integer searchInternalDriverCount(Map<String, Object> params);

    /**
     * 根据用户id查找司机信息
     * @param userId
     */
    DriverInfo getDriverInfoByUserInfoId(Integer userId);

    /**
     * 根据ids查询驾驶员信息
     * @param driverInfoIds
     */
    List<DriverInfo> getDriverInfoByDriverInfoIds(List<Integer> driverInfoIds);

    /**
     * 根据车辆信息查找司机
     * @param params
     */
    List<DriverInfo> findDriverNameByCarInfo(Map<String, Object> params);


}
