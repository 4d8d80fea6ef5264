/*
 * Checks many waybill list and count queries of the facade against three waybills of one random
 * organization, then against smaller fixtures for condition groups, settlement, drivers, lines and
 * partners. The three waybills differ in shipper organization, classify and condition group, so
 * each expected size shows which filter a query applies. Classify-2 rows are the bulk and
 * scattered cargo ones, classify-1 rows the logistics ones, and the shipper root selects received
 * waybills. Condition groups are passed as a string of quoted groups joined by commas, the same
 * form getConditionGroup returns. The tests use separate offsets from ORG, so their waybill rows
 * do not mix.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;

import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillListTest extends ProviderTestBase {

    /**
     * Between 700000 and 799999.
     */
    private static final int ORG = 700000 + ThreadLocalRandom.current().nextInt(100000);

    private static void waybill(String waybillId, int orgRootId, int shipperOrgRoot, int classify, String group) {
        // Every waybill is inserted with status 1.
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id, shipper_org_root, waybill_classify,"
                + " waybill_status, condition_group) VALUES (?, ?, ?, ?, 1, ?)",
                waybillId, orgRootId, shipperOrgRoot, classify, group);
    }

    /**
     * Builds a query map from alternating key and value arguments.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    @Test
    public void listsPageAndCountByTheSameFilters() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // A and B belong to ORG with shipper ORG + 1, and C belongs to ORG with shipper ORG + 2. A
        // and C are classify 1 with group 1,2,3, and B is classify 2.
        waybill("WL-A", ORG, ORG + 1, 1, "1,2,3");
        waybill("WL-B", ORG, ORG + 1, 2, "4,5,6");
        waybill("WL-C", ORG, ORG + 2, 1, "1,2,3");

        Map<String, Object> page = params("orgRootId", ORG, "curPostion", 0, "pageSize", 2);
        List<WaybillInfoPo> first = facade.findWaybillInfoForPage(page);
        assertEquals(2, first.size());
        // C, inserted last, comes first.
        assertEquals("WL-C", first.get(0).getWaybillId());
        // The count ignores paging and sees all three.
        assertEquals(Integer.valueOf(3), facade.countWaybillInfoForPage(page));

        // Only B has classify 2.
        assertEquals(1, facade.findBulkCargoWaybillByParams(params("orgRootId", ORG)).size());
        // A and C have classify 1.
        assertEquals(Integer.valueOf(2), facade.getLogisticsWaybillCountByParams(params("orgRootId", ORG)));
        // C is the only waybill shipped to ORG + 2.
        List<WaybillInfoPo> received = facade.getLogisticsReceiveWaybillByParams(params("orgRootId", ORG + 2));
        assertEquals("WL-C", received.get(0).getWaybillId());
        // A and C carry 1,2,3, and 7,8,9 matches nothing.
        assertEquals(Integer.valueOf(2), facade.findWaybillInfoCountByParams(
                params("orgRootId", ORG, "conditionGroup", "'1,2,3','7,8,9'")));

        Map<String, Object> org = params("orgRootId", ORG);
        // The scattered-cargo queries find B alone, the classify-2 row.
        assertEquals(1, facade.findScatteredCargoTrackingData(org).size());
        assertEquals(Integer.valueOf(1), facade.getFindScatteredCargoTrackingAllCount(org));
        assertEquals(1, facade.findScatteredCargoTrackingAllMation(org).size());
        assertEquals(Integer.valueOf(1), facade.getScatteredCargoTrackingCount(org));
        // The unfiltered lists and counts see all three waybills.
        assertEquals(3, facade.findAllWaybillInfo(org).size());
        assertEquals(3, facade.findAllWaybillInfoCount(org));
        assertEquals(3, facade.findWaybillInfoForPageAPP(org).size());
        assertEquals(3, facade.selectSimpleInfosByParams(org).size());
        assertEquals(Integer.valueOf(3), facade.selectSimpleCountByParams(org));
        assertEquals(3, facade.selectWaybillInfosByParams(org).size());
        assertEquals(Integer.valueOf(3), facade.selectWaybillInfoCountByParams(org));
        assertEquals(3, facade.getDataListForWaybillQuery_scroll(org).size());
        assertEquals(Integer.valueOf(3), facade.getDataCountForWaybillQuery(org));
        assertEquals(3, facade.findWaybillInfoStatisticsReportFormForPage(org).size());
        assertEquals(Integer.valueOf(3), facade.findWaybillCount(org));
        // The classify filter keeps A and C.
        assertEquals(2, facade.findLogisticsWaybillByParams(params("orgRootId", ORG, "waybillClassify", 1)).size());
        assertEquals(Integer.valueOf(3), facade.findLogisticsWaybillCountByParams(org));
        // This list is expected to hold A and C without any classify parameter.
        assertEquals(2, facade.getLogisticsWaybillByParams(org).size());
        assertEquals(1, facade.getBulkCargoWaybillByParams(org).size());
        assertEquals(Integer.valueOf(1), facade.getBulkCargoWaybillCountByParams(org));
        assertEquals(Integer.valueOf(1), facade.findBulkCargoWaybillCountByParams(org));
        // A and B are shipped to ORG + 1.
        assertEquals(Integer.valueOf(2), facade.getLogisticsReceiveWaybillCountByParams(params("orgRootId", ORG + 1)));
        assertEquals(3, facade.findWaybillInfosByParams(org).size());
        assertEquals(3, facade.getDataListForWaybillQuery(org).size());
        assertEquals(Integer.valueOf(3), facade.getDataCountForWaybillQuery_scroll(org));
    }

    @Test
    public void waybillsOfTheOrganizationWithinConditionGroupsAndTheirCount() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int org = ORG + 7;
        // CG-OUT has another group and CG-OTHER another organization, so only CG-IN matches both
        // filters.
        waybill("CG-IN", org, 0, 1, "1,2,3");
        waybill("CG-OUT", org, 0, 1, "4,5,6");
        waybill("CG-OTHER", org + 1, 0, 1, "1,2,3");
        List<WaybillInfoPo> list = facade.findWaybillInfoByOrgRootIdAndConditionGroup(
                params("orgRootId", org, "conditionGroup", "'1,2,3','7,8,9'"));
        assertEquals(1, list.size());
        assertEquals("CG-IN", list.get(0).getWaybillId());
        // The count is 1 when the id and organization belong together, and 0 when the organization
        // differs.
        assertEquals(Integer.valueOf(1), facade.getSelectWaybillInfoAllMationCount(params("id", list.get(0).getId(), "orgRootId", org)));
        assertEquals(Integer.valueOf(0), facade.getSelectWaybillInfoAllMationCount(params("id", list.get(0).getId(), "orgRootId", org + 1)));
    }

    @Test
    public void conditionGroupOfAUsersDataAuthorities() throws Exception {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // Two data-authority rows for user 9 at ORG.
        jdbc().update("INSERT INTO user_data_auth (org_root_id, user_info_id, condition_group) VALUES (?, 9, ?)", ORG, "1,2,3");
        jdbc().update("INSERT INTO user_data_auth (org_root_id, user_info_id, condition_group) VALUES (?, 9, ?)", ORG, "4,5,6");
        // Each group is quoted, and the groups are joined by commas.
        assertEquals("'1,2,3','4,5,6'", facade.getConditionGroup(ORG, 9));
        assertEquals(2, facade.getUserDataAuthPoList(ORG, 9).size());
    }

    @Test
    public void reorderSettlementListsTheSettledWaybills() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int org = ORG + 5;
        waybill("RS-OPEN", org, 0, 1, null);
        waybill("RS-SETTLED", org, 0, 1, null);
        // INSERT ... SELECT links a settlement row to RS-SETTLED by its generated id.
        jdbc().update("INSERT INTO settlement_info (waybill_info_id) SELECT id FROM waybill_info"
                + " WHERE waybill_id = 'RS-SETTLED' AND org_root_id = ?", org);
        // Only the settled waybill's id comes back, and getById confirms which one it is.
        List<Integer> ids = facade.findWaybillInfoIsReOrderSettlementByOrgRootId(org);
        assertEquals(1, ids.size());
        assertEquals("RS-SETTLED", facade.getById(ids.get(0)).getWaybillId());
        assertEquals(Integer.valueOf(1), facade.countWaybillInfoIsReOrderSettlementForPage(params("orgRootId", org)));
        assertEquals("RS-SETTLED", facade.findWaybillInfoIsReOrderSettlementForPage(params("orgRootId", org)).get(0).getWaybillId());
    }

    @Test
    public void driversAndLinesOfTheOrganizationsWaybills() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int org = ORG + 6;
        // The driver's root organization and user id both equal org, and the waybill below carries
        // the same user id.
        jdbc().update("INSERT INTO driver_info (driver_name, root_org_info_id, user_info_id) VALUES ('李四', ?, ?)", org, org);
        jdbc().update("INSERT INTO line_info (line_name) VALUES (?)", "L" + org);
        // The waybill takes the generated id of the new line.
        jdbc().update("INSERT INTO waybill_info (org_root_id, user_info_id, line_info_id)"
                + " SELECT ?, ?, id FROM line_info WHERE line_name = ?", org, org, "L" + org);
        // The single character matches part of the stored driver name.
        assertEquals("李四", facade.selectDriverInfosByParams(params("orgRootId", org, "driverName", "李")).get(0).getDriverName());
        // These rows are maps keyed by camel-case names such as driverName.
        assertEquals("李四", facade.selectAllDriverInfo(params("orgRootId", org)).get(0).get("driverName"));
        assertEquals(1, facade.selectAllDriverInfoCount(params("orgRootId", org)));
        assertEquals(Integer.valueOf(1), facade.selectDriverCountByParams(params("orgRootId", org)));
        assertEquals("L" + org, facade.selectAllLineInfo(params("orgRootId", org)).get(0).get("lineName"));
        assertEquals(1L, (long) facade.selectAllLineInfoCount(params("orgRootId", org)));
        // The line list is read after the waybill's shipper root is set to org.
        jdbc().update("UPDATE waybill_info SET shipper_org_root = ? WHERE org_root_id = ?", org, org);
        assertEquals("L" + org, facade.getLineList(params("orgRootId", org)).get(0).getLineName());
        assertEquals(Integer.valueOf(1), facade.getLineListCount(params("orgRootId", org)));
        // A partner row for team org with code 5 and role 4; the count below also filters on role
        // 4.
        jdbc().update("INSERT INTO partner_info (origin_team_code, partner_code, partner_role) VALUES (?, 5, 4)", org);
        assertEquals(Integer.valueOf(5), facade.selectPartnerInfosByParams(params("orgRootId", org)).get(0).getPartnerCode());
        assertEquals(Integer.valueOf(1), facade.selectPartnerCountByParams(params("orgRootId", org, "partnerRole", 4)));
    }
}
