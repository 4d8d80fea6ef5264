/*
 * Read-only car type lookups by an id list, for all types, and for one id in the APP variant, each
 * passed to the injected mapper with results unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarTypePo;
import com.xz.rpc.mapper.comdb.CarTypeMapper;
import com.xz.rpc.service.CarTypeService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 车辆类型业务
 *
 */
@Service("carTypeService")
public class CarTypeServiceImpl implements CarTypeService {

	@Resource
	private CarTypeMapper carTypeMapper;

	@Override
	public List<CarTypePo> findCarTypeByIds(List<Integer> carTypeIds) {
		return carTypeMapper.findCarTypeByIds(carTypeIds);
	}

	@Override
	public List<CarTypePo> findAllCarTypeInfo() {
		return carTypeMapper.findAllCarTypeInfo();
	}

    @Override
    public CarTypePo findCarTypeByIdAPP(Integer carTypeId) {
        return carTypeMapper.findCarTypeByIdAPP(carTypeId);
    }
}
