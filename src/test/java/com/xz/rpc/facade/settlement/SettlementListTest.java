/*
 * Covers the read side of SettlementInfoFacade: paged lists and counts with joined names, the
 * fuzzy query limited by a user's condition groups, and print views. It also covers the general
 * and EAS exports, yearly settlement numbers, bill checks by root waybill, return-sheet data and
 * customer cost. The instance fields seed one tenant with entrust and shipper org rows, one goods,
 * line and waybill row, and two settlements. The two settlements differ in status, number, group,
 * date, chartering, proxy mode, arrive status and type, so each query can be judged by which of
 * them it returns.
 */
package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.SettlementInfoFacade;
import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SettlementListTest extends SettlementTestSupport {

    /**
     * Field initializers run in declaration order, so org is set before the names use it and cols
     * is set before the two settlements. Each test gets its own instance and therefore its own
     * seeded rows.
     */
    private final int org = rnd(), entrust = org("委托方" + org), shipper = org("承运方" + org);
    private final int goods = insert("INSERT INTO goods_info (goods_name) VALUES ('煤')");
    private final int line = insert("INSERT INTO line_info (line_name) VALUES ('甲-乙')");
    private final int waybill = insert("INSERT INTO waybill_info (waybill_id) VALUES (?)", "WB" + org);
    private final String cols = "entrust, shipper, goods_info_id, line_info_id, waybill_info_id, settlement_status, settlement_id,"
            + " condition_group, scattered_goods, make_time, is_chartered, is_proxy_mode, is_write_off, arrive_status, settlement_type";
    /** audited, then awaiting audit */
    private final int audited = settlement(org, cols, entrust, shipper, goods, line, waybill, 3, 41, "g1", "碎煤", "2024-03-01", 0, 0, 0, 1, 1);
    private final int waiting = settlement(org, cols, entrust, shipper, goods, line, waybill, 2, 42, "g2", null, "2024-04-01", 1, 1, 0, 2, 2);

    private Map<String, Object> page() {
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("orgRootId", org);
        p.put("curPostion", 0);
        p.put("pageSize", 10);
        return p;
    }

    @Test
    public void listsAndCountsWithNames() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        Map<String, Object> p = page();
        List<SettlementInfo> list = facade.findSettlementInfoForPage(p);
        assertEquals(2, list.size());
        // The audited row, made first, is expected second, so the list puts the later row first.
        SettlementInfo first = list.get(1);
        assertEquals(Integer.valueOf(audited), first.getId());
        assertEquals("委托方" + org, first.getEntrustName());
        assertEquals("煤", first.getGoodsName());
        assertEquals("WB" + org, first.getWaybillId());
        assertEquals(Integer.valueOf(2), facade.countSettlementInfoForPage(p));
        assertEquals(2, facade.findSettlementInfoMationAll(p).size());
        p.put("settlementStatus", 2);
        // "B" + org is a substring of the stored "WB" + org, so the waybill filter is expected to
        // match on part of the value.
        p.put("waybillId", "B" + org);
        assertEquals(Integer.valueOf(waiting), facade.findSettlementInfoForPage(p).get(0).getId());
        assertEquals(Integer.valueOf(1), facade.getSettlementInfoMationAllCount(p));
        // A fresh page map, so only the tenant filter applies to this call.
        assertEquals(1, facade.findSettlementByList(page()).size());   // audited ones only
        assertEquals(2, facade.findSettMationByShipper(shipper).size());
        assertEquals(2, facade.findSettlementInfoByIds(Arrays.asList(audited, waiting)).size());

        int user = rnd();
        // The user is granted only group g1, so only the audited row is within reach of
        // selectSLossesInfo.
        insert("INSERT INTO user_data_auth (org_root_id, user_info_id, condition_group) VALUES (?, ?, 'g1')", org, user);
        SettlementInfo query = new SettlementInfo();
        query.setOrgRootId(org);
        query.setPageSizeStr("10");
        query.setCurPage("1");
        // makeTimeStr acts as a lower bound: 2024-02-01 keeps the row made on 2024-03-01, while
        // 2024-03-02 below excludes it.
        query.setMakeTimeStr("2024-02-01");
        Map<String, Object> fuzzy = facade.selectSLossesInfo(query, org, user);
        assertEquals(1, fuzzy.get("sInfoTotalCount"));
        assertEquals(Integer.valueOf(audited), ((List<SettlementInfo>) fuzzy.get("tpList")).get(0).getId());
        query.setMakeTimeStr("2024-03-02");
        assertEquals(0, facade.selectSLossesInfo(query, org, user).get("sInfoTotalCount"));
    }

    @Test
    public void printAndExport() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        assertEquals("委托方" + org, facade.selectSettlementForPrint(audited).getEntrustName());
        // For this print view the scattered_goods text is expected in place of the goods name.
        assertEquals("碎煤", facade.selectSettlementForPrintForScatteredGoods(audited).getGoodsName());
        List<SettlementInfo> rows = facade.selectSettlementByExport(Arrays.asList(audited, waiting));
        Map<String, Object> export = facade.exportSettlementInfo(rows);
        // The export holds 53 column titles and one row map per settlement, with status and type
        // codes turned into labels and ids turned into names.
        assertEquals(53, ((List<?>) export.get("titleList")).size());
        List<Map<String, Object>> out = (List<Map<String, Object>>) export.get("list");
        assertEquals("审核通过", out.get(0).get("settlementStatus"));
        assertEquals("委托方" + org, out.get(0).get("entrust"));
        assertEquals("煤", out.get(0).get("goodsInfoId"));
        assertEquals("待审核", out.get(1).get("settlementStatus"));
        assertEquals("返单结算", out.get(1).get("settlementType"));

        List<Map<String, Object>> eas = facade.selectSettlementByEASExport(Arrays.asList(audited));
        assertEquals(1, eas.size());
        Map<String, Object> easOut = (Map<String, Object>) ((List<?>) facade.EASexportSettlementInfo(eas).get("list")).get(0);
        // FNumber carries settlement_id 41 and FBillDate carries the make time as yyyy-MM-dd. The
        // number is compared through String.valueOf, whatever type it comes back as.
        assertEquals("41", String.valueOf(easOut.get("FNumber")));
        assertEquals("2024-03-01", easOut.get("FBillDate"));
        assertEquals("煤", easOut.get("FMaterialID"));
        assertEquals("WB" + org, easOut.get("FCoreBillNum"));

        Map<String, Object> year = new HashMap<String, Object>();
        year.put("orgInfoId", entrust);
        year.put("year", 2024);
        // Both settlements of this entrust were made in 2024, with numbers 41 and 42. The expected
        // result is 42 as text, and a year with no settlements gives null.
        assertEquals("42", facade.getSettlementIdByOrgInfoIdAndYear(year));
        year.put("year", 2023);
        assertNull(facade.getSettlementIdByOrgInfoIdAndYear(year));
    }

    @Test
    public void billCheckAndReturnSheets() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int root = rnd();
        settlement(rnd(), "root_waybill_info_id, shipper, is_write_off", root, entrust, 0);   // the customer's, carried by us
        settlement(rnd(), "root_waybill_info_id, shipper, is_write_off", root, entrust, 1);   // written off
        SettlementInfo ours = new SettlementInfo();
        ours.setOrgRootId(org);
        ours.setEntrust(entrust);
        ours.setRootWaybillInfoId(root);
        // Both seeded rows belong to other tenants and name our entrust as shipper. Only the row
        // that is not written off is expected to count.
        assertEquals(1, facade.selectIsBill(ours));
        ours.setRootWaybillInfoId(root + 1);
        assertEquals(0, facade.selectIsBill(ours));

        // One maintain row links root and waybill; its two image rows are expected back in
        // insertion order.
        int m = insert("INSERT INTO driver_waybill_maintain (root_waybill_info_id, waybill_info_id, loading_amount, is_delete)"
                + " VALUES (?, ?, '30', 0)", root, waybill);
        insert("INSERT INTO driver_waybill_img_detail_info (driver_waybill_maintain_id, loading_img) VALUES (?, 'a.jpg')", m);
        insert("INSERT INTO driver_waybill_img_detail_info (driver_waybill_maintain_id, loading_img) VALUES (?, 'b.jpg')", m);
        assertEquals("30", facade.selectDateBySettlement(root, waybill).getLoadingAmount());
        // A waybill with no maintain row gives null.
        assertNull(facade.selectDateBySettlement(root, waybill + 1));
        List<DriverWaybillImgDetailInfo> imgs = facade.selectEnclosureByWaybillInfoId(root);
        assertEquals(2, imgs.size());
        assertEquals("b.jpg", imgs.get(1).getLoadingImg());
    }

    @Test
    public void customerCost() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int orgInfo = rnd();
        // An LTL child of classify 2 is priced from this parent's current price of 38.3333.
        int parent = insert("INSERT INTO waybill_info (org_info_id, current_transport_price, org_root_id, entrust, goods_info_id,"
                + " line_info_id) VALUES (?, 38.3333, ?, ?, ?, ?)", orgInfo, org, entrust, goods, line);
        int ltl = insert("INSERT INTO waybill_info (waybill_classify, parent_waybill_info_id, release_mode) VALUES (2, ?, 0)", parent);
        WaybillInfoPo view = new WaybillInfoPo();
        view.setId(ltl);
        view.setOrgInfoId(orgInfo);
        view.setIsChartered(0);
        view.setArriveTonnage(bd("12.5"));
        // 12.5 × 38.3333 = 479.16625, expected as 479.1663, that is four places with the trailing
        // 5 rounded up.
        assertEquals("479.1663", facade.selectCustomerCost(view, 2));   // 12.5 x the parent's price
        assertEquals("0", facade.selectCustomerCost(view, 1));
        // The second argument decides the outcome here: 1 gives "0" and null gives "-1".
        assertEquals("-1", facade.selectCustomerCost(view, null));
        insert("INSERT INTO transport_price (transport_price_classify, transport_price_status, org_root_id, entrust, goods_info_id,"
                + " line_info_id, unit_price, start_date) VALUES (1, 3, ?, ?, ?, ?, 38.333, '2020-01-01')", org, entrust, goods, line);
        view.setId(insert("INSERT INTO waybill_info (waybill_classify, parent_waybill_info_id) VALUES (1, ?)", parent));
        // A classify 1 child is priced from the parent's bulk price instead: 12.5 × 38.333 =
        // 479.1625, expected as 479.16 with two places.
        assertEquals("479.16", facade.selectCustomerCost(view, 2));     // the parent's bulk price
        view.setIsChartered(1);
        // A chartered waybill gives "-1" even with type 2.
        assertEquals("-1", facade.selectCustomerCost(view, 2));
    }
}
