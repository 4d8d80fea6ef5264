/*
 * Declares material category operations: a list and count pair over one params map, an add and a
 * batch delete returning JSONObject with the acting user id and role, and lookups by one id or a
 * list of ids.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.MaterialCategoryPo;
import com.xz.model.vo.MaterialCategoryModel;
import java.util.List;
import java.util.Map;

public interface MaterialCategoryFacade {

	List<MaterialCategoryPo> findMaterialCategoryForPage(Map<String, Object> params);

	Integer countMaterialCategoryForPage(Map<String, Object> params);

	JSONObject addMaterialCategory(MaterialCategoryModel materialCategoryModel, Integer userInfoId, Integer userRole);

	MaterialCategoryPo findMaterialCategoryById(Integer materialCategoryId);

	/**
	 * The batch delete takes the same userInfoId and userRole as addMaterialCategory.
	 */
	JSONObject deleteMaterialCategory(List<Integer> materialCategoryIdList, Integer userInfoId, Integer userRole);

	List<MaterialCategoryPo> findMaterialCategoryByIds(List<Integer> mateTypeIds);
}
