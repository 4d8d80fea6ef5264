package com.xz.rpc.service;

import com.xz.model.po.MaterialCategoryPo;

import java.util.List;
import java.util.Map;

/**
 * 物料Service
 */
public interface MaterialCategoryService {
	/**
	 * 分页查询物料分类列表(查询一级分类下数据)
	 * @param param
	 * @return 物料分类列表
	 */
	List<MaterialCategoryPo> findMaterialCategoryForPage(Map<String, Object> param);
	
	/**
	 * 统计物料分类总数（查询所有已存在的二级分类）
	 * @param param
	 * @return 物料分类总数
	 */
	Integer countMaterialCategoryForPage(Map<String, Object> param);
	
	/**
	 * 新增物料分类信息
	 * @param materialCategoryPo
	 */
	void addMaterialCategory(MaterialCategoryPo materialCategoryPo);
	
	/**
	 * 查询最大的物料一级分类id
	 * @return
	 */
	Integer findMaxrootMaterialCategoryId();
	
	/**
	 * 根据ID查询物料分类
	 * @param id 父级ID
	 * @return 物料分类
	 */
	MaterialCategoryPo findMaterialCategoryById(Integer id);
	
	/**
	 * 根据父级id找到同级物料分类中最大的index
	 * @param id 父级ID
	 * @return
	 */
	Integer findMaxMaterialLevelById(Integer id);
	
	/**
	 * 判断业务方是否存在相同的物料分类
	 * @param param 分类名称和上级分类ID
	 * @return 是否存在相同的分类
	 */
	boolean isExistSameMaterialType(Map<String, Object> param);
	
	/**
	 * 根据ID更新物料分类信息
	 * @param materialCategory
	 */
	void updateMaterialCategory(MaterialCategoryPo materialCategory);
	
	/**
	 * 根据当前物料分类的名称和父级id，查询是否重复
	 * @param param 当前物料分类的名称和父级id
	 * @return 
	 */
	boolean isExistSameParentMaterialCategoryIdById(Map<String, Object> param);
	
	/**
	 * 根据ID删除物料分类信息
	 * @param id 物料id
	 */
	void deleteMaterialCategory(Integer id);
	
	
	/**
	 * Batch lookup of categories by id. The result is a plain list, not keyed by id, so callers
	 * match entries back to ids through each entry's own id field.
	 */
	List<MaterialCategoryPo> findMaterialCategoryByIds(List<Integer> ids);
}
