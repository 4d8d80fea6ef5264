/*
 * Declares loosely typed operations: a road sheet read returning a map, two writes returning int,
 * and a SettlementInfo list with its count over params maps.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementInfo;
import java.util.List;
import java.util.Map;

public interface CuteInfoFacade {

	Map<String, Object> getRoadSheetInfo(Map<String, Object> params);

	int logUploadRoadSheet(Map<String, Object> params);

	int updateReportStatus(Map<String, Object> params);

	Integer countCuteinfoSettlementInfoForPage(Map<String, Object> params);

	List<SettlementInfo> findCuteinfoSettlementInfoForPage(Map<String, Object> params);
}
