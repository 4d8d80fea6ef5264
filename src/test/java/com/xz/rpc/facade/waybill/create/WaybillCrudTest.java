/*
 * Checks the plain create, update, delete and numbering calls of WaybillInfoFacade. Each test
 * inserts its rows straight through JDBC with row, calls the facade, and then compares the stored
 * columns read back by get. po builds sparse update objects: whatever it leaves null shows which
 * fields an update must not touch. ScatteredGoodsTest imports get, so these helpers are
 * package-visible and static.
 */
package com.xz.rpc.facade.waybill.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.WaybillInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillCrudTest extends ProviderTestBase {

    /**
     * Random org root in 1200000..1299999, picked once per class load and shared by every test in
     * the class.
     */
    static final int ORG = 1200000 + ThreadLocalRandom.current().nextInt(100000);

    /** Inserts a waybill row with the given columns and values, and returns its generated id. */
    static int row(String columns, Object... values) {
        // Makes one placeholder per value, so three values give "?, ?, ?". columns must name the
        // same number of columns, in the same order as values.
        String marks = String.join(", ", java.util.Collections.nCopies(values.length, "?"));
        return insert("INSERT INTO waybill_info (" + columns + ") VALUES (" + marks + ")", values);
    }

    static Map<String, Object> get(int id) {
        return jdbc().queryForMap("SELECT * FROM waybill_info WHERE id = ?", id);
    }

    /**
     * Only id, waybill number, status and org are set; a null argument leaves that field unset, so
     * the update tests can see which fields get written.
     */
    static WaybillInfoPo po(Integer id, String waybillId, Integer status) {
        WaybillInfoPo po = new WaybillInfoPo();
        po.setId(id);
        po.setWaybillId(waybillId);
        po.setWaybillStatus(status);
        po.setOrgRootId(ORG);
        return po;
    }

    static WaybillInfoFacade facade() {
        return facade(WaybillInfoFacade.class);
    }

    @Test
    public void addWaybillInfoInsertsTheModelsWaybill() {
        WaybillInfoModel model = new WaybillInfoModel();
        WaybillInfoPo po = po(null, "ADD-" + ORG, 1);
        po.setPlanTransportAmount(new BigDecimal("12.5"));
        model.setWaybillInfoPo(po);
        // The row is found by its waybill_id "ADD-" + ORG, which is unique per run. The amount is
        // compared with compareTo, because BigDecimal.equals would fail on a difference in scale
        // such as 12.5 against 12.50.
        facade().addWaybillInfo(9, ORG, model);
        Map<String, Object> row = jdbc().queryForMap("SELECT * FROM waybill_info WHERE waybill_id = ?", "ADD-" + ORG);
        assertEquals(0, new BigDecimal("12.5").compareTo((BigDecimal) row.get("plan_transport_amount")));
        assertEquals(ORG, row.get("org_root_id"));
    }

    @Test
    public void updatesWriteOnlyTheSetFields() {
        int a = row("waybill_id, waybill_status, car_code", "UP-A", 1, "CAR-A");
        int b = row("waybill_id, waybill_status, car_code", "UP-B", 1, "CAR-B");
        // Only the status is set, so car_code keeps CAR-A.
        facade().updateWaybillInfo(po(a, null, 2));
        assertEquals(2, get(a).get("waybill_status"));
        assertEquals("CAR-A", get(a).get("car_code"));

        WaybillInfoPo second = po(b, null, null);
        second.setCarCode("CAR-B2");
        // Each object in the batch writes only its own non-null fields: a gets a new number and
        // keeps status 2, while b gets a new car and keeps status 1.
        facade().updateWaybillInfoById(Arrays.asList(po(a, "UP-A2", null), second));
        assertEquals("UP-A2", get(a).get("waybill_id"));
        assertEquals(2, get(a).get("waybill_status"));
        assertEquals("CAR-B2", get(b).get("car_code"));
        assertEquals(1, get(b).get("waybill_status"));

        // The fields of a root are written to the children under it, not to the root itself.
        int root = row("waybill_id, waybill_status", "UP-R", 2);
        // Makes the root point at itself, the same shape that DispatchSupport.waybill gives its
        // waybills.
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id WHERE id = ?", root);
        int child = row("waybill_id, waybill_status, root_waybill_info_id", "UP-R-1", 1, root);
        facade().updateWaybillInfoByRootWaybillInfoId(Arrays.asList(po(root, null, 7)));
        assertEquals(7, get(child).get("waybill_status"));
        assertEquals(2, get(root).get("waybill_status"));
        // The child keeps its waybill_id, because the update object carries none.
        assertEquals("UP-R-1", get(child).get("waybill_id"));
    }

    @Test
    public void deleteWaybillInfoByIdOnlyDeletesNewWaybills() {
        // Only the status-1 waybill can be deleted; the status-2 one is refused with success false
        // and the row stays.
        int fresh = row("waybill_id, waybill_status", "DEL-1", 1);
        int sent = row("waybill_id, waybill_status", "DEL-2", 2);
        JSONObject ok = facade().deleteWaybillInfoById(fresh);
        assertEquals("删除成功", ok.get("msg"));
        assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM waybill_info WHERE id = ?", Integer.class, fresh));
        JSONObject refused = facade().deleteWaybillInfoById(sent);
        assertEquals(false, refused.get("success"));
        assertEquals("运单已生效，无法删除", refused.get("msg"));
    }

    @Test
    public void getNewWaybillIdCountsOnFromTodaysNumberAndSkipsTakenOnes() {
        String first = facade().getNewWaybillId();
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        assertTrue(first.startsWith(today));
        // A waybill already holds the next number: it is skipped.
        String taken = String.valueOf(Long.parseLong(first) + 1);
        row("waybill_id, waybill_status", taken, 1);
        String next = facade().getNewWaybillId();
        assertTrue(Long.parseLong(next) >= Long.parseLong(taken) + 1);
    }

    @Test
    public void batchSaveWaybillUpdatesStandingWaybillsAndInsertsTheRest() throws Exception {
        int standing = row("waybill_id, waybill_status, org_root_id", "BS-1", 1, ORG);
        // An object with an id updates that row, and one without an id is inserted; the inserted
        // number includes ORG so it stays unique across runs.
        facade().batchSaveWaybill(Arrays.asList(po(standing, "BS-1b", 2), po(null, "BS-2-" + ORG, 1)));
        assertEquals("BS-1b", get(standing).get("waybill_id"));
        assertEquals(2, get(standing).get("waybill_status"));
        assertEquals(1, (int) jdbc().queryForObject("SELECT COUNT(*) FROM waybill_info WHERE waybill_id = ?", Integer.class,
                "BS-2-" + ORG));
    }
}
