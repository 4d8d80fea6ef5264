/*
 * Passes road sheet lookup, upload logging, report status updates and paged settlement queries
 * straight to the injected CuteInfoService, with no checks of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CuteInfoFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.rpc.service.CuteInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CuteInfoFacadeImpl implements CuteInfoFacade{
	
	@Resource
	private CuteInfoService cuteInfoService;

	public Map<String, Object> getRoadSheetInfo(Map<String, Object> params){
		return cuteInfoService.getRoadSheetInfo(params);
	}

	/**
	 * Returns the service's int result as is, as updateReportStatus does.
	 */
	public int logUploadRoadSheet(Map<String, Object> params) {
		return cuteInfoService.logUploadRoadSheet(params);
	}

	public int updateReportStatus(Map<String, Object> params){
		return cuteInfoService.updateReportStatus(params);
	}
	
	/**
	 * The count here and the page list below take the same kind of params map, and the service
	 * answers both.
	 */
	public Integer countCuteinfoSettlementInfoForPage(Map<String, Object> params){
		return cuteInfoService.countCuteinfoSettlementInfoForPage(params);
	}
	
	public List<SettlementInfo> findCuteinfoSettlementInfoForPage(Map<String, Object> params){
		return cuteInfoService.findCuteinfoSettlementInfoForPage(params);
	}

}
