/*
 * Declares data authority records: a paged list with its count, an insert that returns an Integer,
 * an update, and a delete by id list. Duplicate checks answer as a count, a boolean or a matching
 * record.
 */
package com.xz.rpc.service;

import com.xz.model.po.DataAuthPo;

import java.util.List;
import java.util.Map;

public interface DataAuthService {

	Integer countDataAuthForPage(Map<String,Object> map);
	
	List<DataAuthPo> findDataAuthForPage(Map<String,Object> map);
	
	Integer isExistSameAuthName(Map<String,Object> map);
	
	Integer addDataAuth(DataAuthPo dataAuthPo);
	
	void updateDataAuth(DataAuthPo dataAuthPo);
	
	void deleteDataAuth(List<Integer> ids);
	
	boolean isExistSameDataAuth(Map<String,Object> map);
	
	DataAuthPo getDataAuthPoById(Integer id);
	
	List<DataAuthPo> findDataAuthNameByIds(List<Integer> list);
	
	/**
	 * Returns the matching DataAuthPo instead of a flag or a count.
	 */
	DataAuthPo isExistSameAuthNameData(Map<String,Object> map);
	
	DataAuthPo isExistSameDataAuthByParams(Map<String,Object> map);
}
