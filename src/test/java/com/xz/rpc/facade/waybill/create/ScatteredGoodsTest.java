/*
 * Drives the scattered-goods calls of the waybill facade from the outside: each test builds an
 * input with model(), sends it through the facade, and then reads waybill_info and the two log
 * tables back with plain SQL. Every test in the class shares the one random OWNER, so the
 * org-filtered queries here see this run's rows, and addDispatched finds the waybill it just added
 * as the newest parent-less row under OWNER. Row lookups go through get, which comes from
 * WaybillCrudTest.
 */
package com.xz.rpc.facade.waybill.create;

import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.get;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.WaybillInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ScatteredGoodsTest extends ProviderTestBase {

    /** An individual owner (role 3) is its own organization: its user id is the org root. */
    private static final int OWNER = 1300000 + ThreadLocalRandom.current().nextInt(100000);

    /**
     * Fills every field that the add checks look at, so a test can blank out one field and expect
     * that field's message. releaseMode decides which extra field becomes required: mode 1 needs a
     * deposit and mode 3 a carrier, as requiredFieldsAreChecked shows. A null shipper leaves the
     * model with no carrier.
     */
    private static WaybillInfoModel model(int releaseMode, Integer shipper) {
        WaybillInfoPo po = new WaybillInfoPo();
        po.setScatteredGoods("Bricks");
        po.setDistance("120");
        po.setPlanTransportAmount(new BigDecimal("30"));
        po.setCurrentTransportPrice(new BigDecimal("50"));
        po.setReasonableLossRatio(new BigDecimal("1"));
        po.setReasonableLossTonnage(new BigDecimal("0.3"));
        po.setLossDeductionPrice(new BigDecimal("20"));
        po.setForwardingUnit("Plant A");
        po.setConsignee("Site B");
        po.setEntrust(OWNER);
        po.setLineInfoId(1);
        po.setEndPoints(2);
        po.setReleaseMode(releaseMode);
        po.setUnits("1");
        WaybillInfoModel model = new WaybillInfoModel();
        model.setWaybillInfoPo(po);
        model.setPlanTransportDate("2030-05-06");
        model.setRole(2);
        model.setShipper(shipper);
        model.setSign(1);
        return model;
    }

    private static WaybillInfoFacade facade() {
        return facade(WaybillInfoFacade.class);
    }

    /** Adds a scattered-goods waybill dispatched to a carrier, and returns the main waybill's id. */
    private static int addDispatched() {
        // Release mode 2 with carrier OWNER + 1 gets through every required-field check; the test
        // below later finds OWNER + 1 as the main waybill's shipper.
        JSONObject added = facade().addOrUpdateDistributeScatteredGoods(model(2, OWNER + 1), OWNER, null, 3);
        assertEquals("新增零散货物信息成功!", added.get("msg"));
        // The facade answers only with a message, so the id is read back from the table. The
        // parent filter leaves out the child row the add also creates, and MAX picks this call's
        // row over the rows that earlier tests added under the same OWNER.
        return jdbc().queryForObject("SELECT MAX(id) FROM waybill_info WHERE org_root_id = ? AND parent_waybill_info_id IS NULL",
                Integer.class, OWNER);
    }

    @Test
    public void addingADispatchedOneMakesTheMainWaybillItsChildAndTheLog() {
        int main = addDispatched();
        Map<String, Object> row = get(main);
        assertEquals(2, row.get("waybill_status"));
        assertEquals(2, row.get("waybill_classify"));
        assertEquals(main, row.get("root_waybill_info_id"));
        // The units code "1" given in model() is stored as its unit text, not as the code.
        assertEquals("吨", row.get("units"));
        assertEquals(OWNER + 1, row.get("shipper"));
        // queryForMap needs exactly one matching row, so this also checks that the add made a
        // single child.
        Map<String, Object> child = jdbc().queryForMap("SELECT * FROM waybill_info WHERE parent_waybill_info_id = ?", main);
        assertEquals(1, child.get("waybill_status"));
        assertEquals(main, child.get("root_waybill_info_id"));
        // The dispatch log in distribute_waybill_log records OWNER as distribute_user.
        assertEquals(Integer.valueOf(OWNER), jdbc().queryForObject("SELECT distribute_user FROM distribute_waybill_log WHERE waybill_info_id = ?",
                Integer.class, main));
        assertEquals(Integer.valueOf(1), facade().findDistributeScatteredGoodsIsMany(main));
        assertEquals("Bricks", facade().findDistributeScatteredGoodsWaybillStatus(main).getScatteredGoods());

        Map<String, Object> params = new HashMap<>();
        params.put("orgRootId", OWNER);
        List<WaybillInfoPo> list = facade().findDistributeScatteredGoodsAllMation(params);
        // The count call must agree with the list length. Other tests in this class add waybills
        // under the same OWNER, so get(0) matches only when the list puts the newest main waybill
        // first.
        assertEquals(Integer.valueOf(list.size()), facade().getDistributeScatteredGoodsAllCount(params));
        assertEquals(main, (int) list.get(0).getId());
    }

    @Test
    public void theDaysSerialKeepsCountingPastTen() {
        // Overwrites the Redis counter kept under today's yyyyMMdd key, which other waybills
        // numbered today then continue from. Seeded with day + "000101", the next waybill number
        // must be day + "000111".
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        RedisUtil.set(day, day + "000101");
        assertEquals(day + "000111", get(addDispatched()).get("waybill_id"));
    }

    @Test
    public void requiredFieldsAreChecked() {
        WaybillInfoModel noName = model(2, null);
        // A name made only of a space is rejected like an empty one.
        noName.getWaybillInfoPo().setScatteredGoods(" ");
        assertEquals("零散货物名称不能为空!", facade().addOrUpdateDistributeScatteredGoods(noName, OWNER, null, 3).get("msg"));
        WaybillInfoModel noDistance = model(2, null);
        noDistance.getWaybillInfoPo().setDistance(null);
        assertEquals("运距不能为空!", facade().addOrUpdateDistributeScatteredGoods(noDistance, OWNER, null, 3).get("msg"));
        // A published (tendered) waybill needs its deposit; an offered one its carrier.
        assertEquals("保证金金额(元)不能为空!", facade().addOrUpdateDistributeScatteredGoods(model(1, null), OWNER, null, 3).get("msg"));
        assertEquals("承运方不能为空!", facade().addOrUpdateDistributeScatteredGoods(model(3, null), OWNER, null, 3).get("msg"));
        // A model with no waybill data gets its own message rather than failing on the missing
        // object.
        assertEquals("零散货物信息不能为空!", facade().addOrUpdateDistributeScatteredGoods(new WaybillInfoModel(), OWNER, null, 3).get("msg"));
    }

    @Test
    public void withdrawRecoverRepublishAndDelete() {
        int main = addDispatched();
        int child = jdbc().queryForObject("SELECT id FROM waybill_info WHERE parent_waybill_info_id = ?", Integer.class, main);
        // Withdrawing puts both the main waybill and its child at status 3, and the retraction is
        // logged in waybill_distribute_log, a different table from the dispatch log.
        assertEquals("运单撤回成功!", facade().withdrawDistributeScatteredGoods(OWNER, null, main, 3).get("msg"));
        assertEquals(3, get(main).get("waybill_status"));
        assertEquals(3, get(child).get("waybill_status"));
        assertEquals(Integer.valueOf(OWNER), jdbc().queryForObject("SELECT retract_user FROM waybill_distribute_log WHERE waybill_info_id = ?",
                Integer.class, main));

        // Recovering the quotations and republishing take the organization of the waybill.
        assertEquals("回收报价成功!", facade().recoveryQuotationByIds(OWNER, OWNER, main).get("msg"));
        assertEquals(11, get(main).get("waybill_status"));
        // With an org that is not the waybill's, the call leaves the status at 11; its message is
        // not checked.
        facade().hangUpTheNetAgainById(OWNER, OWNER + 9, main);
        assertEquals(11, get(main).get("waybill_status"));
        assertEquals("重新挂网成功!", facade().hangUpTheNetAgainById(OWNER, OWNER, main).get("msg"));
        assertEquals(10, get(main).get("waybill_status"));

        Map<String, Object> params = new HashMap<>();
        params.put("id", main);
        params.put("orgRootId", OWNER);
        // Deleting the main waybill also removes its child, as the count of both ids shows.
        assertEquals("零散货物信息删除成功!", facade().deleteDistributeScatteredGoodsById(params, main).get("msg"));
        assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM waybill_info WHERE id IN (?, ?)", Integer.class, main, child));
    }
}
