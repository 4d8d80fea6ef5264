/*
 * Tests the driver waybill maintenance facade, which keeps one loading, on-passage and unloading
 * record per waybill, and the image-detail facade. A waybill is seeded with status 6; a save with
 * no record id is the loading step and moves the status to 7, and a save with the record id and an
 * unloading date is the unloading step and moves it to 8. The refusal messages for missing or bad
 * dates, a foreign user, a wrong record id and absent input are checked in that order, and images
 * are added in bulk and deleted by id.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.xz.facade.api.DriverWaybillImgDetailInfoFacade;
import com.xz.facade.api.DriverWaybillMaintainPoFacade;
import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.vo.DriverWaybillMaintainPoModel;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DriverWaybillMaintainTest extends CarTestSupport {
    /**
     * Seeds a waybill in status 6 and returns the highest id for the random user, which is the row
     * just inserted.
     */
    static int waybill(int user, int root) {
        jdbc().update("INSERT INTO waybill_info (user_info_id, root_waybill_info_id, forwarding_unit, consignee, waybill_status) VALUES (?, ?, 'FU', 'CN', 6)", user, root);
        return one("SELECT MAX(id) FROM waybill_info WHERE user_info_id = ?", user);
    }

    static DriverWaybillMaintainPoModel model(DriverWaybillMaintainPo p) {
        DriverWaybillMaintainPoModel m = new DriverWaybillMaintainPoModel();
        m.setDriverWaybillMaintainPo(p);
        return m;
    }

    static DriverWaybillMaintainPo po(Integer id, int waybill) {
        DriverWaybillMaintainPo p = new DriverWaybillMaintainPo();
        p.setId(id);
        p.setWaybillInfoId(waybill);
        return p;
    }

    static int status(int waybill) {
        return one("SELECT waybill_status FROM waybill_info WHERE id = ?", waybill);
    }

    @Test
    public void loadPassageUnloadAndDelete() {
        DriverWaybillMaintainPoFacade f = facade(DriverWaybillMaintainPoFacade.class);
        int user = rnd(), root = rnd();
        int w = waybill(user, root);
        // No id plus a loading date makes this the loading step.
        DriverWaybillMaintainPo load = po(null, w);
        load.setLoadingDateStr("2024-03-04");
        load.setLoadingImg2("l2.png");
        load.setLoadingImg4("l4.png");
        assertEquals(true, f.addOrUpdateDriverWaybillMaintainInfo(user, model(load)).get("success"));
        assertEquals(7, status(w));
        // The lookup takes the waybill id, not the record id, and returns waybill fields (root
        // waybill, forwarding unit) along with the record.
        DriverWaybillMaintainPo got = f.getDriverWaybillMaintainInfoById(w);
        assertEquals((Integer) root, got.getRootWaybillInfoId());
        assertEquals("FU", got.getForwardingUnit());
        // Images sent in slots 2 and 4 come back in slots 0 and 1 with slot 2 empty, so the facade
        // moves the loading images into the lowest slots.
        assertEquals("l2.png", got.getLoadingImg());
        assertEquals("l4.png", got.getLoadingImg1());
        assertNull(got.getLoadingImg2());
        int id = got.getId();

        DriverWaybillMaintainPo pass = po(id, w);
        pass.setOnpassageImg3("p3.png");
        assertEquals(true, f.uploadOnpassageImgInfo(user, model(pass)).get("success"));
        // On-passage slot 3 is likewise stored in the first on-passage slot.
        assertEquals("p3.png", f.getDriverWaybillMaintainInfoById(w).getOnpassageImg());

        DriverWaybillMaintainPo unload = po(id, w);
        unload.setUnloadingDateStr("2024-03-06");
        unload.setUnloadingAmount("29.5");
        unload.setUnloadingImg("u.png");
        assertEquals(true, f.addOrUpdateDriverWaybillMaintainInfo(user, model(unload)).get("success"));
        assertEquals(8, status(w));
        got = f.getDriverWaybillMaintainInfoById(w);
        assertEquals("29.5", got.getUnloadingAmount());
        assertEquals("u.png", got.getUnloadingImg());
        // The unloading save leaves the loading image set earlier in place, so fields absent from
        // the model are not cleared.
        assertEquals("l2.png", got.getLoadingImg());

        Map<String, Object> del = map("waybillInfoId", w);
        f.deleteDriverWaybillMaintain(del);
        // Deletion sets is_delete to 1 and keeps the row, so it is a soft delete.
        assertEquals((Integer) 1, one("SELECT is_delete FROM driver_waybill_maintain WHERE id = ?", id));
    }

    @Test
    public void maintainChecks() {
        DriverWaybillMaintainPoFacade f = facade(DriverWaybillMaintainPoFacade.class);
        int user = rnd();
        int w = waybill(user, 0);
        assertEquals("装货日期不能为空！", f.addOrUpdateDriverWaybillMaintainInfo(user, model(po(null, w))).get("msg"));
        DriverWaybillMaintainPo bad = po(null, w);
        bad.setLoadingDateStr("x");
        assertEquals("装货日期无效，请重新填写！", f.addOrUpdateDriverWaybillMaintainInfo(user, model(bad)).get("msg"));
        // An id in the model selects the unloading step, whose date is then required.
        assertEquals("卸货日期不能为空！", f.addOrUpdateDriverWaybillMaintainInfo(user, model(po(1, w))).get("msg"));
        DriverWaybillMaintainPo other = po(null, w);
        other.setLoadingDateStr("2024-01-01");
        // A user other than the waybill's owner is refused.
        assertEquals("非法操作！", f.addOrUpdateDriverWaybillMaintainInfo(user + 1, model(other)).get("msg"));
        // Stores a real loading record so the next case reaches the record-id check rather than
        // the create path.
        f.addOrUpdateDriverWaybillMaintainInfo(user, model(other));
        DriverWaybillMaintainPo wrongId = po(-5, w);
        wrongId.setUnloadingDateStr("2024-01-02");
        // An id that is not this waybill's record is refused.
        assertEquals("非法操作！", f.addOrUpdateDriverWaybillMaintainInfo(user, model(wrongId)).get("msg"));
        assertEquals("运单维护信息不存在！", f.uploadOnpassageImgInfo(user, model(po(null, w))).get("msg"));
        assertEquals("装卸货信息不存在！", f.uploadOnpassageImgInfo(user, null).get("msg"));
    }

    @Test
    public void reorderImages() {
        DriverWaybillImgDetailInfoFacade f = facade(DriverWaybillImgDetailInfoFacade.class);
        // m is a random maintain id with no parent row; the image rows are keyed only by it.
        int m = rnd();
        DriverWaybillImgDetailInfo a = new DriverWaybillImgDetailInfo(), b = new DriverWaybillImgDetailInfo();
        a.setDriverWaybillMaintainId(m);
        a.setLoadingImg("a.png");
        b.setDriverWaybillMaintainId(m);
        b.setLoadingImg("b.png");
        f.addReOrderDriverWaybillImgDetailInfo(Arrays.asList(a, b));
        List<Integer> ids = jdbc().queryForList("SELECT id FROM driver_waybill_img_detail_info WHERE driver_waybill_maintain_id = ? ORDER BY id", Integer.class, m);
        assertEquals(2, ids.size());
        // Deleting the first id by insertion order leaves only b.png.
        f.deleteDriverWaybillImgDetailInfo(ids.subList(0, 1));
        assertEquals(Arrays.asList("b.png"), jdbc().queryForList("SELECT loading_img FROM driver_waybill_img_detail_info WHERE driver_waybill_maintain_id = ?", String.class, m));
    }
}
