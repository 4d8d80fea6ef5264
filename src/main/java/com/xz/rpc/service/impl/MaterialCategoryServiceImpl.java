/*
 * Backs the materialCategoryService bean, delegating material category reads and writes to
 * MaterialCategoryMapper. Two checks, for a duplicate type and for a shared parent id, turn mapper
 * counts into booleans by one rule: a positive count means true, and null or zero means false.
 * findMaxrootMaterialCategoryId and findMaxMaterialLevelById return the mapper's Integer
 * unchanged, so a caller that derives a next id or level from them has to handle null itself.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.MaterialCategoryPo;
import com.xz.rpc.mapper.comdb.MaterialCategoryMapper;
import com.xz.rpc.service.MaterialCategoryService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("materialCategoryService")
public class MaterialCategoryServiceImpl implements MaterialCategoryService {
	
	@Resource
	private MaterialCategoryMapper materialCategoryMapper;

	@Override
	public List<MaterialCategoryPo> findMaterialCategoryForPage(
			Map<String, Object> params) {
		
		return materialCategoryMapper.findMaterialCategoryForPage(params);
	}

	@Override
	public Integer countMaterialCategoryForPage(Map<String, Object> params) {
		
		return materialCategoryMapper.countMaterialCategoryForPage(params);
	}

	@Override
	public void addMaterialCategory(MaterialCategoryPo materialCategoryPo) {
		
		materialCategoryMapper.addMaterialCategory(materialCategoryPo);
	}

	/**
	 * No arithmetic happens here; any increment to get a new id is up to the caller.
	 */
	@Override
	public Integer findMaxrootMaterialCategoryId() {
		
		return materialCategoryMapper.findMaxrootMaterialCategoryId();
	}

	@Override
	public MaterialCategoryPo findMaterialCategoryById(
			Integer materialCategoryId) {
		
		return materialCategoryMapper.findMaterialCategoryById(materialCategoryId);
	}

	@Override
	public Integer findMaxMaterialLevelById(Integer materialCategoryId) {
		
		return materialCategoryMapper.findMaxMaterialLevelById(materialCategoryId);
	}

	@Override
	public boolean isExistSameMaterialType(Map<String, Object> params) {
		
		boolean flag = false;
		// The mapper reports a count, which this method reduces to a flag below.
		Integer countNum = materialCategoryMapper.isExistSameMaterialType(params);
		
		// Null and zero both leave flag false; for example, a count of 2 returns true.
		if( countNum != null && countNum > 0 ){
			
			flag = true ;
			
		}
		
		return flag;
	}

	@Override
	public void updateMaterialCategory(MaterialCategoryPo materialCategoryPo) {
		
		materialCategoryMapper.updateMaterialCategory(materialCategoryPo);
	}

	@Override
	public boolean isExistSameParentMaterialCategoryIdById(
			Map<String, Object> params) {
		
		boolean flag = false;
		// Uses the same count-to-flag rule as isExistSameMaterialType: 0 or null gives false, and
		// any positive count gives true.
		Integer countNum = materialCategoryMapper.isExistSameParentMaterialCategoryIdById(params);
		
		if( countNum != null && countNum > 0 ){
			
			flag = true ;
			
		}
		
		return flag;
	}

	@Override
	public void deleteMaterialCategory(Integer materialCategoryId) {
		
		// Deletes without calling either existence check, so any such check before deleting is up
		// to the caller.
		materialCategoryMapper.deleteMaterialCategory(materialCategoryId);
	}

	@Override
	public List<MaterialCategoryPo> findMaterialCategoryByIds(List<Integer> materialCategoryIds) {
		return materialCategoryMapper.findMaterialCategoryByIds(materialCategoryIds);
	}

}
