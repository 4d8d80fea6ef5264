/*
 * Exercises the road-sheet side of CuteInfoFacade against settlements of the test's ORG. Two
 * settlements get cute_info rows and a third has none. The test then checks counting and paging,
 * updating the report status, reading the combined road-sheet view, and logging an upload. The
 * same parameter map `one` is reused and grows from step to step, and the final lookup with an
 * unknown settlement id must return null.
 */
package com.xz.rpc.facade.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.CuteInfoFacade;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RoadSheetTest extends AccountTestSupport {

    @Test
    public void roadSheetsOfSettlements() {
        CuteInfoFacade facade = facade(CuteInfoFacade.class);
        // Only s1 and s2 get cute_info rows below. RS-3 has none, so the count for the org is
        // expected to be 2, not 3.
        int s1 = insert("INSERT INTO settlement_info (org_root_id, waybill_id, car_code) VALUES (?, 'RS-1', '晋B1')", ORG);
        int s2 = insert("INSERT INTO settlement_info (org_root_id, waybill_id, car_code) VALUES (?, 'RS-2', '晋B2')", ORG);
        insert("INSERT INTO settlement_info (org_root_id, waybill_id) VALUES (?, 'RS-3')", ORG);
        insert("INSERT INTO cute_info (settlement_info_id, road_sheet_no, report_status) VALUES (?, 'LD-1', 0)", s1);
        insert("INSERT INTO cute_info (settlement_info_id, road_sheet_no, report_status) VALUES (?, 'LD-2', 0)", s2);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgRootId", ORG);
        assertEquals(Integer.valueOf(2), facade.countCuteinfoSettlementInfoForPage(params));
        params.put("curPostion", 0);
        params.put("pageSize", 1);
        // With offset 0 and page size 1, the assertion expects the later-inserted RS-2 to come
        // first.
        assertEquals("RS-2", facade.findCuteinfoSettlementInfoForPage(params).get(0).getWaybillId());

        Map<String, Object> one = new HashMap<String, Object>();
        one.put("settlementInfoId", s1);
        one.put("reportStatus", 1);
        // Marks only s1 as reported. The filtered count below therefore drops from 2 to 1.
        assertEquals(1, facade.updateReportStatus(one));
        params.put("reportStatus", 1);
        assertEquals(Integer.valueOf(1), facade.countCuteinfoSettlementInfoForPage(params));
        Map<String, Object> sheet = facade.getRoadSheetInfo(one);
        assertEquals("LD-1", sheet.get("roadSheetNo"));
        // carCode comes from settlement_info while roadSheetNo and reportStatus come from
        // cute_info, so the sheet combines both tables.
        assertEquals("晋B1", sheet.get("carCode"));
        assertEquals(1, sheet.get("reportStatus"));

        one.put("roadSheetNo", "LD-1");
        one.put("uploadUser", 5);
        one.put("uploadResult", 1);
        one.put("uploadMsg", "上报成功");
        assertEquals(1, facade.logUploadRoadSheet(one));
        // The query also requires a non-null upload_time, so the log call must stamp the time
        // itself.
        assertEquals("上报成功", jdbc().queryForObject("SELECT upload_msg FROM cute_info_upload_log WHERE settlement_info_id = ?"
                + " AND upload_time IS NOT NULL", String.class, s1));
        // Reuses the same map with an id that matches no settlement, so getRoadSheetInfo must
        // return null rather than an empty map.
        one.put("settlementInfoId", -1);
        assertNull(facade.getRoadSheetInfo(one));
    }
}
