/*
 * Declares road sheet operations on raw maps: a detail lookup, upload logging, a report status
 * update, and a paged settlement list with its count.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

public interface CuteInfoService {

    //获取路单详细信息
    Map getRoadSheetInfo(Map params);

    //路单上传日志
    int logUploadRoadSheet(Map params);

    //修改结算单上传状态
    int updateReportStatus(Map params);

    Integer
    countCuteinfoSettlementInfoForPage(Map<String, Object> params);

    List<SettlementInfo>
    findCuteinfoSettlementInfoForPage(Map<String, Object> params);


}
