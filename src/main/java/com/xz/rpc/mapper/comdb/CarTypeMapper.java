/*
 * Declares reads and writes for car types, plus a lookup and delete of car rows by car type id,
 * which is why this mapper returns CarInfoPo.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarInfoPo;
import com.xz.model.po.CarTypePo;

import java.util.List;
import java.util.Map;

public interface CarTypeMapper {

    List<CarTypePo> findAllCarType(Map<String, Object> map);

    /**
     * Car types have two identifiers: the String carTypeId used here and the Integer id used by
     * findCarTypeIsExistById.
     */
    CarTypePo findCarTypeIsExistByCarTypeId(String carTypeId);

    void addCarType(CarTypePo carTypePo);

    void updateCarTypeInformation(CarTypePo carTypePo);

    List<CarInfoPo> findCarTypeAndCarInfoByCarTypeId(Integer id);

    /**
     * Goes through the Integer id and removes car info data as well as the car type.
     */
    void delCarTypeAndCarInfoByCarTypeId(Integer id);

    CarTypePo findCarTypeIsExistById(Integer carTypeId);

    Integer getcount(Map<String, Object> map);

    List<CarTypePo> selectAllCarType();

    List<CarTypePo> findCarTypeByIds(List<Integer> carTypeIds);

    List<CarTypePo> findAllCarTypeInfo();

    Integer getCarTypeIsExistByCarTypeId(String carTypeId);

    CarTypePo findCarTypeByIdAPP(Integer carTypeId);

}
