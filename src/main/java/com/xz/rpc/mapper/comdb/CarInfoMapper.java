/*
 * Declares persistence for car rows: insert and several update paths, single and batch delete and
 * audit, paged searches that each pair with a count, and lookups by id, user, org, car code or id
 * lists. Depending on the method, parameters arrive as maps, a bare Integer, a String car code or
 * a List<Integer>. Two lookups return column-keyed maps instead of CarInfoPo.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarInfoPo;

import java.util.List;
import java.util.Map;

public interface CarInfoMapper {

    /**
     * Takes a single Integer named parentId and returns a column-keyed map rather than an entity.
     */
    Map<String, Object> getCarInfoByUserId(Integer parentId);

    /**
     * Takes a car source id, not a car code, and returns a column-keyed map.
     */
    Map<String, Object> isExistSameCarCode(Integer carSourceId);

    /**
     * Returns an Integer, unlike the void update methods.
     */
    Integer addCarInfoPo(CarInfoPo carInfoPo);

    void updateCarInfoPo(CarInfoPo carInfoPo);

    /**
     * Pairs with findOutCarInfoForPage, just as countCarInfoForPage pairs with findCarInfoForPage.
     */
    Integer countOutCarInfoForPage(Map<String, Object> paraMap);

    List<CarInfoPo> findOutCarInfoForPage(Map<String, Object> paraMap);

    List<CarInfoPo> findCarInfoForPage(Map<String, Object> paraMap);

    Integer countCarInfoForPage(Map<String, Object> paraMap);

    void deleteCarInfoById(Map<String, Object> map);

    void batchDeleteCarInfoByIds(Map<String, Object> map);

    /**
     * Takes Map<String, Integer>, so every value put into it must be an Integer.
     */
    CarInfoPo getCarInfoByIdAndCarPart(Map<String, Integer> map);

    CarInfoPo getCarInfoById(Integer carInfoId);

    Integer getRootOrgIdByCarIds(Map<String, Object> paraMap);

    void auditCarInfo(Map<String, Object> paraMap);

    void batchAuditCarInfo(Map<String, Object> paraMap);

    void updateOperationStatus(CarInfoPo carInfoPo);

    void updateAllocateStatus(CarInfoPo carInfoPo);

    Integer isCarCodeExisted(Map<String, Object> paraMap);

    void updateCarInfoPoByCarInfoId(CarInfoPo carInfoPo);

    List<CarInfoPo> findCarInfoByCarCode(Map<String, Object> paraMap);

    Integer countCarSourceSubByCarInfoIdForPage(Map<String, Object> paraMap);

    CarInfoPo findCarInfoByRootOrgInfoId(Integer rootOrgInfoId);

    List<CarInfoPo> findCarCodeNameByIds(List<Integer> carInfoIds);

    List<CarInfoPo> findCarInfoByUserInfoId(List<Integer> userInfoIds);

    /**
     * Returns a list for one user id, while getCarInfoByUserIdAPP returns a single entity for the
     * same kind of argument.
     */
    List<CarInfoPo> getCarInfoByUserInfoId(Integer userId);

    Integer findOperationStatusByCarCode(Map<String, Object> paraMap);

    List<CarInfoPo> findCarInfoByIds(Map<String, Object> paraMap);

    CarInfoPo getCarInfoByUserIdAPP(Integer userId);




    /**
     * Looks up an Integer by the String car code alone.
     */
    Integer selectCarUnitByCarCode(String carCode );

    /**
     * A third paged search, which pairs with countCarInfoByPage.
     */
    List<CarInfoPo> findCarInfoByPage(Map<String, Object> paraMap);

    Integer countCarInfoByPage(Map<String, Object> paraMap);

    CarInfoPo getCarInfoByCarCode(String carCode);
}
