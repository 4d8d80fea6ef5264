/*
 * Passes road sheet and settlement requests to the injected mapper. These cover fetching road
 * sheet data, logging uploads, updating report status, and a paged settlement list with its count.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementInfo;
import com.xz.rpc.mapper.comdb.CuteInfoMapper;
import com.xz.rpc.service.CuteInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * No bean name is given, so Spring registers this bean under its default name,
 * cuteInfoServiceImpl.
 */
@Service
public class CuteInfoServiceImpl implements CuteInfoService {

	@Resource
	private CuteInfoMapper cuteInfoMapper;
	
	/**
	 * Raw Map types carry any keys in and out, and the mapper decides which ones it reads.
	 */
	@Override
	public Map getRoadSheetInfo(Map params) {
		return cuteInfoMapper.getRoadSheetInfo(params);
	}

	@Override
	public int logUploadRoadSheet(Map params) {
		return cuteInfoMapper.logUploadRoadSheet(params);
	}

	@Override
	public int updateReportStatus(Map params) {
		return cuteInfoMapper.updateReportStatus(params);
	}

	@Override
	public Integer countCuteinfoSettlementInfoForPage(Map<String, Object> params) {
		return cuteInfoMapper.countCuteinfoSettlementInfoForPage(params);
	}

	@Override
	public List<SettlementInfo> findCuteinfoSettlementInfoForPage(Map<String, Object> params) {
		return cuteInfoMapper.findCuteinfoSettlementInfoForPage(params);
	}
}
