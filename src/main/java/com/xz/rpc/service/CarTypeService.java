package com.xz.rpc.service;

import com.xz.model.po.CarTypePo;

import java.util.List;

/**
 * findCarTypeByIds maps a list of ids to a list, while findCarTypeByIdAPP takes one id and returns
 * one CarTypePo.
 */
public interface CarTypeService {
    /**
     * 通过车型id集合查询车辆类型信息
     *
     * @param ids 车型集合
     * @return 车型信息
     */
    List<CarTypePo> findCarTypeByIds(List<Integer> ids);

    /**
     * 返回所有车型信息
     *
     * @return 车型信息
     */
    List<CarTypePo> findAllCarTypeInfo();

    /**
     * 根据id查询车辆类型
     *
     * @param carTypeId 车辆类型ID
     */
    CarTypePo findCarTypeByIdAPP(Integer carTypeId);
}
