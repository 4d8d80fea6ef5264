/*
 * Declares persistence for car source postings: paged searches with counts, insert, update, status
 * change and delete, and lookups by id, id list or car code.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarSourceInfoPo;

import java.util.List;
import java.util.Map;

public interface CarSourceInfoMapper {

    List<CarSourceInfoPo> findCarSourceInfoForPage(Map<String, Object> paraMap);

    Integer countCarSourceInfoForPage(Map<String, Object> paraMap);

    void addCarSourceInfo(CarSourceInfoPo carSourceInfoPo);

    Integer isExistSameCarSourceStatus(Map<String, Object> paraMap);

    /**
     * Takes a bare List<Integer> of ids instead of a map, unlike most lookups here.
     */
    List<CarSourceInfoPo> findCarSourceInfoByIds(List<Integer> paraList);

    void updateCarSourceStatus(Map<String, Object> map);

    void deleteCarSourceById(Integer carSourceId);

    CarSourceInfoPo getCarSourceById(Integer carSourceId);

    void updateCarSourceInfo(CarSourceInfoPo carSourceInfoPo);

    List<CarSourceInfoPo> findCarSourceMation(Map<String, Object> paraMap);

    Integer getCarSourceCount(Map<String, Object> paraMap);

    CarSourceInfoPo getCarSourceByCSId(Integer carSourceId);

    /**
     * Takes no parameters, so any filtering is fixed inside the query itself.
     */
    List<CarSourceInfoPo> findReleaseCarSource();

    /**
     * This method and getCarSourseIdByCarCode both take a map holding the car code and return an
     * Integer.
     */
    Integer findCarSourseByCarCode(Map<String, Object> paramMap);

    List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> paraMap);

    Integer getCarSourseIdByCarCode(Map<String, Object> paramMap);
}
