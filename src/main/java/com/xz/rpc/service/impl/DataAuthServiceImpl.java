/*
 * Manages data authorization records through one injected mapper. It covers paged listing with a
 * count, add, update, bulk delete by id list, lookups by id or ids, and several duplicate checks.
 * Only isExistSameDataAuth turns a count into a boolean. The other checks hand back the raw count
 * or the matching record.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DataAuthPo;
import com.xz.rpc.mapper.comdb.DataAuthMapper;
import com.xz.rpc.service.DataAuthService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("dataAuthService")
public class DataAuthServiceImpl implements DataAuthService {
	
	@Resource
	private DataAuthMapper dataAuthMapper;

	@Override
	public Integer countDataAuthForPage(Map<String, Object> params) {
		return dataAuthMapper.countDataAuthForPage(params);
	}

	@Override
	public List<DataAuthPo> findDataAuthForPage(Map<String, Object> params) {
		return dataAuthMapper.findDataAuthForPage(params);
	}

	/**
	 * Returns the raw count, so callers must handle null and compare it with zero themselves.
	 */
	@Override
	public Integer isExistSameAuthName(Map<String, Object> params) {
		return dataAuthMapper.isExistSameAuthName(params);
	}

	@Override
	public Integer addDataAuth(DataAuthPo dataAuthPo) {
		dataAuthMapper.addDataAuth(dataAuthPo);
		// Returns the id on the po after the insert, which is the new key only if the mapper
		// writes it back.
		return dataAuthPo.getId();
	}

	@Override
	public void updateDataAuth(DataAuthPo dataAuthPo) {
		dataAuthMapper.updateDataAuth(dataAuthPo);
	}

	@Override
	public void deleteDataAuth(List<Integer> idList) {
		dataAuthMapper.deleteDataAuth(idList);
	}

	@Override
	public boolean isExistSameDataAuth(Map<String, Object> params) {
		// A null count means no match: 1 or more gives true, while 0 or null give false.
		Integer  count = dataAuthMapper.queryDataAuthNum(params);
		if(count != null && count > 0){
			return true;
		}
		return false;
	}

	@Override
	public DataAuthPo getDataAuthPoById(Integer id) {
		return dataAuthMapper.getDataAuthPoById(id);
	}

	@Override
	public List<DataAuthPo> findDataAuthNameByIds(List<Integer> dataAuthIds) {
		return dataAuthMapper.findDataAuthNameByIds(dataAuthIds);
	}

	@Override
	public DataAuthPo isExistSameAuthNameData(Map<String, Object> checkMap) {
		return dataAuthMapper.isExistSameAuthNameData(checkMap);
	}

	@Override
	public DataAuthPo isExistSameDataAuthByParams(Map<String, Object> dataParams) {
		return dataAuthMapper.isExistSameDataAuthByParams(dataParams);
	}
}
