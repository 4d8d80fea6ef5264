package com.xz.rpc.mapper.comdb;

import com.xz.model.po.MaterialCategoryPo;

import java.util.List;
import java.util.Map;

/**
 * findMaxrootMaterialCategoryId and findMaxMaterialLevelById return boxed Integer, so callers must
 * allow for null before doing arithmetic or unboxing. The isExist checks return counts, where 0
 * means absent and any value above 0 means present.
 */
public interface MaterialCategoryMapper {

	/**
	 * 查询物料等级
	 * @param params 模糊名称
	 * @return List<MaterialCategoryPo>
	 */
	public List<MaterialCategoryPo> findMaterialCategoryForPage(Map<String, Object> params);

	/**
	 * 根据名称模糊查询物料等级个数
	 * @param params 模糊名称
	 * @return Integer
	 */
	public Integer countMaterialCategoryForPage(Map<String, Object> params);

	/**
	 * 添加大的物料等级
	 * @param materialCategoryPo 物料
	 * @return void
	 */
	public void addMaterialCategory(MaterialCategoryPo materialCategoryPo);

	/**
	 * 查询最大大等级id
	 * @param null
	 * @return Integer
	 */
	public Integer findMaxrootMaterialCategoryId();

	/**
	 * 根据id获取物料信息
	 * @param id 物料id
	 * @return MaterialCategoryPo
	 */
	public MaterialCategoryPo findMaterialCategoryById(Integer id);

	/**
	 * 根据id查询最大的物料等级 
	 * @param id 物料id
	 * @return Integer 物料等级
	 */
	public Integer findMaxMaterialLevelById(Integer id);

	/**
	 * 判断是否存在相同的物料名称
	 * @param params param
	 * @return Integer 0 不存在
	 */
	public Integer isExistSameMaterialType(Map<String, Object> params);

	/**
	 * 根据id修改物料信息
	 * @param materialCategory
	 * @return void
	 */
	public void updateMaterialCategory(MaterialCategoryPo materialCategory);

	/**
	 * 根据id查询是否存在相同的父物料等级信息
	 * @param params param
	 * @return Integer 相同个数 0不存在
	 */
	public Integer isExistSameParentMaterialCategoryIdById(Map<String, Object> params);

	/**
	 * 根据id删除物料等级
	 * @param id 物料等级id
	 * @return void
	 */
	public void deleteMaterialCategory(Integer id);

	/**
	 * 根据一系列id查询物料信息
	 * @param materialCategoryIds 物料系列id
	 * @return List<MaterialCategoryPo> 物料Po
	 */
	public List<MaterialCategoryPo> findMaterialCategoryByIds(List<Integer> materialCategoryIds);
}
