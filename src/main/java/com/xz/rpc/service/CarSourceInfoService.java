package com.xz.rpc.service;

import com.xz.model.po.CarSourceInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 车源RPC服务层
 */
public interface CarSourceInfoService {

    /**
     * 统计车源信息car_source_info表信息
     * @param map   查询参数
     * @return      查询后的信息结果
     */
    Integer countCarSourceInfoForPage(Map<String, Object> map);

    /**
     * 查询车源信息car_source_info表信息
     * @param map 查询参数  id:查询值(状态),key：关键字
     * @return 对应结果
     */
    List<CarSourceInfoPo> findCarSourceInfoForPage(Map<String, Object> map);

    /**
     * 添加car_source_info
     * @param carSourceInfo 车源信息
     */
    void addCarSourceInfo(CarSourceInfoPo carSourceInfo);

    /**
     * 判断是否存在相同状态的车源
     */
    boolean isExistSameCarSourceStatus(Map<String, Object> map);

    /**
     * 查询车源信息car_source_info表信息
     * @param ids 车源id集合
     * @return 对应结果
     */
    List<CarSourceInfoPo> findCarSourceInfoByIds(List<Integer> ids);

    /**
     * 更新车源信息
     * @param map  扩展属性值  id:更新值,key默认值
     */
    void updateCarSourceStatus(Map<String, Object> map);

    /**
     * 删除车源信息
     * @param id 车源id
     */
    void deleteCarSourceById(Integer id);

    /**
     * 通过车源id获取车源信息
     * @param id 车源id
     * @return 车源信息
     */
    CarSourceInfoPo getCarSourceById(Integer id);

    /**
     * 更新车源信息
     * @param carSourceInfo 传递车源信息
     */
    void updateCarSourceInfo(CarSourceInfoPo carSourceInfo);

    /**
     * 查询车源信息
     * @param map 查询车源信息条件
     * @return 车源信息
     */
    List<CarSourceInfoPo> findCarSourceMation(Map<String, Object> map);

    /**
     * 查询车源信息数量
     * @param map 查询车源信息数量
     * @return 车源信息数量
     */
    Integer getCarSourceCount(Map<String, Object> map);

    /**
     * 根据车源id查询车源信息
     * @param id carSourceId
     * @return 对应的车源信息
     */
    CarSourceInfoPo getCarSourceByCSId(Integer id);

    /**
     * 查询发布中的车源
     */
    List<CarSourceInfoPo> findReleaseCarSource();

    /**
     * 查询车源信息car_source_info表信息
     * @param map 执行条件
     * @return 对应的结果
     */
    Integer findCarSourseByCarCode(Map<String, Object> map);

    /**
     * APP查看车源信息car_source_info表信息
     *
     * @param map : carTypeId:车辆类型ID；width，long：车辆面积；tonnage：载重；id：查询值，key：关键字
     */
    List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> map);

    /**
     * 通过车辆信息获取车源ID
     *
     * @param map 查询条件
     */
    Integer getCarSourseIdByCarCode(Map<String, Object> map);
}
