/*
 * Handles road-sheet data and settlement listings built from sliced imported data. The road-sheet
 * methods use raw Map types, while the settlement pair uses typed maps and shares one filter for
 * the count and the list.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

public interface CuteInfoMapper {
        /**
         * Raw Map in and out means neither the keys nor the value types are checked at compile
         * time.
         */
        Map getRoadSheetInfo(Map param);
        int logUploadRoadSheet(Map param);
        int updateReportStatus(Map param);

    /**
     * 切片数据导入且已填写结算单之中的结算单行数
     * @param params
     */
    Integer countCuteinfoSettlementInfoForPage(Map<String, Object> params);

    /**
     * Pass the same map given to countCuteinfoSettlementInfoForPage so the page and its total
     * agree.
     */
    List<SettlementInfo> findCuteinfoSettlementInfoForPage(Map<String, Object> params);
}
