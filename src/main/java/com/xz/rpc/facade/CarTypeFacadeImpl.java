/*
 * Exposes car-type lookups through CarTypeFacade by handing each call unchanged to CarTypeService,
 * which does all querying.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CarTypeFacade;
import com.xz.model.po.CarTypePo;
import com.xz.rpc.service.CarTypeService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("carTypeFacade")
public class CarTypeFacadeImpl implements CarTypeFacade{
	
	/**
	 * Sole collaborator for all three lookups; the facade adds no checks or caching of its own.
	 */
	@Resource
	private CarTypeService carTypeService;
	
	/**
	 * 根据车型ID集合查询车型信息
	 * @param carTypeIds
	 * @return
	 */
	@Override
	public List<CarTypePo> findCarTypeByIds(List<Integer> carTypeIds) {
		// The id list reaches the service as given, so empty or null lists behave however its
		// query does.
		return carTypeService.findCarTypeByIds(carTypeIds);
	}

	@Override
	public List<CarTypePo> findAllCarTypeInfo() {
		return carTypeService.findAllCarTypeInfo();
	}


    @Override
    public CarTypePo findCarTypeByIdAPP(Integer carTypeId) {
        return carTypeService.findCarTypeByIdAPP(carTypeId);
    }
}
