/*
 * Spring service bean that hands capital account flow records to the injected mapper and returns
 * its results unchanged, adding no checks of its own. Only findAllMationByIds reshapes its input,
 * wrapping the id list in a map before the query runs.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.rpc.mapper.comdb.CapitalAccountFlowInfoPoMapper;
import com.xz.rpc.service.CapitalAccountFlowInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("capitalAccountFlowInfoService")
public class CapitalAccountFlowInfoServiceImpl implements
		CapitalAccountFlowInfoService {

	@Resource
	private CapitalAccountFlowInfoPoMapper capitalAccountFlowInfoPoMapper;

	@Override
	public void addCapitalAccountFlowInfoMation(
			CapitalAccountFlowInfoPo capitalAccountFlowInfoPo) {
		capitalAccountFlowInfoPoMapper
				.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
	}

	@Override
	public List<CapitalAccountFlowInfoPo> findCapitalAccountFlowInfo(
			Map<String, Object> params) {
		return capitalAccountFlowInfoPoMapper
				.findCapitalAccountFlowInfo(params);
	}

	@Override
	public Integer getCapitalAccountFlowInfoCount(Map<String, Object> params) {
		return capitalAccountFlowInfoPoMapper
				.getCapitalAccountFlowInfoCount(params);
	}

	@Override
	public List<CapitalAccountFlowInfoPo> findAllMationByIds(
			List<Integer> idsList) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The ids go under the key "list", so the mapper's statement must read them from that key;
		// a null or empty list is passed on as is.
		params.put("list", idsList);
		return capitalAccountFlowInfoPoMapper.findAllMationByIds(params);
	}

	/**
	 * Whatever string the mapper yields, null included, reaches the caller with no parsing here.
	 */
	@Override
    public String findMaxLSDH() {
        return capitalAccountFlowInfoPoMapper.findMaxLSDH();
    }

}
