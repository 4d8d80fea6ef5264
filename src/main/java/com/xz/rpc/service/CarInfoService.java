package com.xz.rpc.service;

import com.xz.model.po.CarInfoPo;
import com.xz.model.po.CarTypePo;

import java.util.List;
import java.util.Map;

/**
 * getCarInfoByUserId returns a map meant to be serialized to JSON, not the car list itself.
 * findCarInfoByCarCode is overloaded: the Map form returns a List and the String form returns one
 * CarInfoPo. Passing a bare null literal therefore fails to compile as ambiguous. Three car-type
 * checks differ by signature: findCarTypeIsExistByCarTypeId takes a String and returns a
 * CarTypePo, getCarTypeIsExistByCarTypeId takes a String and returns an Integer, and
 * findCarTypeIsExistById takes an Integer. isExistSameCarCode takes an Integer. Paged reads pair
 * up: findOutCarInfoForPage with countOutCarInfoForPage, findCarInfoForPage with
 * countCarInfoForPage, and findCarInfoByPage with countCarInfoByPage.
 */
public interface CarInfoService {
    /**
     * 通过user_id获取车辆信息
     *
     * @param user_id
     * @return map(List<CarInfoPo>将map转化为json格式直接返回前端)
     */
    public Map<String, Object> getCarInfoByUserId(Integer user_id);

    /**
     * 判断车辆的某一部分code是否存在
     *
     * @param columnName 车辆code
     * @return true:已存在 , false:不存在
     */
    public boolean isExistSameCarCode(Integer columnName);

    /**
     * 添加车辆信息
     *
     * @param carInfo 通过carInfoPo来判断添加的车辆信息
     */

    public Integer addCarInfoPo(CarInfoPo carInfo);

    /**
     * 修改车辆信息
     *
     * @param carInfo 通过carInfoPo来判断修改的车辆信息
     */
    public void updateCarInfoPo(CarInfoPo carInfo);

    /**
     * 根据条件查询车辆类型以及拓展信息
     *
     * @param map 前台获取的查询条件
     * @return 返回所有车辆类型信息
     */
    public List<CarTypePo> findAllCarType(Map<String, Object> map);

    /**
     * 通过车辆类型id判断是否存在
     *
     * @param carTypeId 根据车辆的id
     * @return 车辆类型信息
     */

    public CarTypePo findCarTypeIsExistByCarTypeId(String carTypeId);

    /**
     * 增加车辆类型
     *
     * @param CarType 传入CarTypePo
     */
    public void addCarType(CarTypePo CarType);

    /**
     * 根据车辆修改车辆类型
     *
     * @param CarType 传入CarTypePo
     */
    public void updateCarTypeInformation(CarTypePo CarType);

    /**
     * 根据车辆类型id查询是否存在车辆信息
     *
     * @param carTypeId 车辆类型id
     */
    public List<CarInfoPo> findCarTypeAndCarInfoByCarTypeId(Integer carTypeId);

    /**
     * 根据车辆类型id删除车辆种类以及车辆信息
     *
     * @param carTypeId carTypeId
     */
    public void delCarTypeAndCarInfoByCarTypeId(Integer carTypeId);

    /**
     * 根据车辆类型id判断是否存车辆类型
     *
     * @param carTypeId 车辆类型id
     * @return 车辆类型信息
     */
    public CarTypePo findCarTypeIsExistById(Integer carTypeId);

    /**
     * 根据map统计数量
     *
     * @param map 传入map
     * @return 返回count
     */

    Integer getcount(Map<String, Object> map);

    /**
     * 分页统计运输项统计信息
     *
     * @param map 前台传入条件
     * @return 统计值
     */
    Integer countOutCarInfoForPage(Map<String, Object> map);

    /**
     * 分页查询运输项信息
     *
     * @param map 前台传入条件
     * @return 根据条件查询所得信息
     */
    List<CarInfoPo> findOutCarInfoForPage(Map<String, Object> map);

    /**
     * 分页查询车辆信息
     *
     * @param map 前台传入条件
     * @return 根据条件查询所得信息
     */
    List<CarInfoPo> findCarInfoForPage(Map<String, Object> map);

    /**
     * 分页统计车辆信息
     *
     * @param map 前台传入条件
     * @return 统计值
     */
    Integer countCarInfoForPage(Map<String, Object> map);

    /**
     * 查询所有车辆分类
     *
     * @return 返回所有车类型信息
     */
    List<CarTypePo> selectAllCarType();

    /**
     * 根据车辆id删除车辆
     *
     * @param map map
     */
    void deleteCarInfoById(Map<String, Object> map);

    /**
     * The map is typed to Integer values, so every value put into it must be an Integer.
     */
    CarInfoPo getCarInfoByIdAndCarPart(Map<String, Integer> id);

    /**
     * 通过车辆信息ID获取车辆信息
     *
     * @param id 车辆信息ID
     */
    CarInfoPo getCarInfoById(Integer id);

    /**
     * 根据车辆ids 批量删除车辆
     */
    void batchDeleteCarInfoByIds(Map<String, Object> ids);

    /**
     * 根据车辆信息ids 获取车辆归属机构ids
     */
    Integer getRootOrgIdByCarIds(Map<String, Object> ids);

    /**
     * 审核车辆信息
     */
    void auditCarInfo(Map<String, Object> ids);

    /**
     * 批量审核更新车辆信息
     */
    void batchAuditCarInfo(Map<String, Object> carIds);

    /**
     * 通过车辆信息ID更新分配状态
     */
    void updateAllocateStatus(CarInfoPo id);

    /**
     * 通过车辆信息ID更新营运状态
     */
    void updateOperationStatus(CarInfoPo id);

    /**
     * 查询车辆编码是否存在
     *
     * @param carCode 车辆编码
     */
    Integer isCarCodeExisted(Map<String, Object> carCode);

    /**
     * 通过车辆ID更新车辆信息
     */
    void updateCarInfoPoByCarInfoId(CarInfoPo id);

    /**
     * 通过车辆编号获取车辆信息
     *
     * @param carCode 车辆编码
     */
    List<CarInfoPo> findCarInfoByCarCode(Map<String, Object> carCode);

    /**
     * 根据车辆信息ID统计车源信息
     */
    Integer countCarSourceSubByCarInfoIdForPage(Map<String, Object> map);

    /**
     * 通过机构ID获取车辆信息
     *
     * @param rootOrgId 机构ID
     */
    public CarInfoPo findCarInfoByRootOrgInfoId(Integer rootOrgId);

    /**
     * 通过用户ID获取车辆信息
     *
     * @param uId 用户ID集合
     */
    List<CarInfoPo> findCarInfoByUserInfoId(List<Integer> uId);

    /**
     * 通过车辆ID集合获取车辆编号与名称
     *
     * @param carIds 车辆ID集合
     */
    List<CarInfoPo> findCarCodeNameByIds(List<Integer> carIds);

    /**
     * 通过车型ID 判断车型是否存在
     *
     * @param carTypeId 车型ID
     */
    Integer getCarTypeIsExistByCarTypeId(String carTypeId);

    /**
     * 通过车辆编号获取营运状态
     */
    Integer findOperationStatusByCarCode(Map<String, Object> map);

    /**
     * 通过用户ID查询用户相关车辆
     *
     * @param userId 用户ID
     */
    List<CarInfoPo> getCarInfoByUserInfoId(Integer userId);

    /**
     * 通过id,或车辆编号获取车辆信息
     *
     * @param params id:id值ID，key：车辆编号，type：id类型
     */
    List<CarInfoPo> findCarInfoByIds(Map<String, Object> params);

    /**
     * 通过userId获取车辆信息
     *
     * @param userId 用户ID
     */
    CarInfoPo getCarInfoByUserIdAPP(Integer userId);

    /**
     * 通过车辆编码获取已入住和申请入住车辆数量
     *
     * @param carCode 车辆编码
     */
    Integer selectCarUnitByCarCode(String carCode);

    /**
     * 通过用户ID或车辆状态获取车辆列表
     *
     * @param params type：查询默认值，id:查询值，key：关键字
     */
    List<CarInfoPo> findCarInfoByPage(Map<String, Object> params);

    /**
     * 通过用户ID或车辆状态 获取统计结果
     *
     * @param params id:id,key 查询关键字，type：转换查询类型
     */
    Integer countCarInfoByPage(Map<String, Object> params);

    /**
     * 通过车辆编号查询车辆信息
     *
     * @param carCode 车辆编号
     */
    CarInfoPo findCarInfoByCarCode(String carCode);

}
