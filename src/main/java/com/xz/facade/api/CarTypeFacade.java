package com.xz.facade.api;

import com.xz.model.po.CarTypePo;
import java.util.List;

/**
 * Declares read-only vehicle-type lookups: by a list of ids, all records, and one record by id.
 */
public interface CarTypeFacade {

	List<CarTypePo> findCarTypeByIds(List<Integer> carTypeIds);

	List<CarTypePo> findAllCarTypeInfo();

	CarTypePo findCarTypeByIdAPP(Integer carTypeId);
}
