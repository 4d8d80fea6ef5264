/*
 * Tests the invoice facades: invoice numbers, adding against an account check, details, images,
 * status and audit changes, and deletes. `accountCheck` inserts an account check of 1000, a
 * settlement and the link between them. `model` builds an invoice request naming that check, and
 * `acc` reads the check's amounts back. Adding or updating an invoice moves money between the
 * check's invoiced and not-invoiced amounts and marks the settlement as invoiced. Deleting gives
 * the amounts back. The status rules let an invoice be submitted, audited or edited only from the
 * states shown.
 */
package com.xz.rpc.facade.payment;

import static com.xz.rpc.facade.payment.PaymentTest.map;
import static com.xz.rpc.facade.payment.PaymentTest.rnd;
import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.InvoiceDetailInfoFacade;
import com.xz.facade.api.InvoiceImageInfoPoFacade;
import com.xz.facade.api.InvoiceInfoFacade;
import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.model.po.InvoiceInfoPo;
import com.xz.model.vo.InvoiceImageModel;
import com.xz.model.vo.InvoiceInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Invoices: numbering, add, details, images, status and audit, deletes. */
public class InvoiceTest extends ProviderTestBase {
    /**
     * Facade used by most calls; the detail and image facades are fetched where they are needed.
     */
    private final InvoiceInfoFacade inv = facade(InvoiceInfoFacade.class);

    /** An account check of 1000 with nothing invoiced, and one settlement in it. */
    private int accountCheck(int org, int settId) {
        // The random id is written as the check's explicit id, so the caller can refer to it.
        int acc = rnd();
        jdbc().update("INSERT INTO account_check_info (id, org_root_id, confirm_price, already_amount, no_amount) VALUES (?,?,1000,0,1000)", acc, org);
        jdbc().update("INSERT INTO settlement_info (id, org_root_id) VALUES (?,?)", settId, org);
        jdbc().update("INSERT INTO account_check_detail_info (account_check_id, settlement_info_id) VALUES (?,?)", acc, settId);
        return acc;
    }

    /**
     * The subtotal is used as both the transport subtotal and the total. `noAmount` is the
     * caller's figure for what the check has not yet invoiced, and the confirm price is fixed at
     * 1000.
     */
    private InvoiceInfoModel model(String invoiceId, int acc, String subtotal, String noAmount) {
        InvoiceInfoPo po = new InvoiceInfoPo();
        po.setInvoiceId(invoiceId);
        po.setInvoiceCode("C" + acc);
        po.setSales("seller");
        po.setSalesTaxDistinguishId("91650000");
        po.setQuantity(new BigDecimal("30"));
        po.setOtherPrice(BigDecimal.ZERO);
        po.setProjectInfoId(3);
        po.setCustomerId(4);
        po.setAccountCheckIds(String.valueOf(acc));
        po.setInvoiceClassify("1");
        po.setTransportPriceSubtotal(new BigDecimal(subtotal));
        po.setTotalPrice(new BigDecimal(subtotal));
        InvoiceDetailInfoPo d = new InvoiceDetailInfoPo();
        d.setNoAmount(new BigDecimal(noAmount));
        d.setConfirmPrice(new BigDecimal("1000"));
        InvoiceInfoModel m = new InvoiceInfoModel();
        m.setInvoiceInfoPo(po);
        m.setInvoiceDetailInfoPo(d);
        return m;
    }

    private Map<String, Object> acc(int id) {
        // Reads the invoiced and not-invoiced amounts of one account check.
        return jdbc().queryForMap("SELECT already_amount, no_amount FROM account_check_info WHERE id = ?", id);
    }

    @Test
    public void addListDetailsStatusAndAudit() {
        int org = rnd(), sett = rnd(), acc = accountCheck(org, sett);
        // An invoice number is "FP", the 8-digit date, then 4 characters, 14 in all;
        // `substring(10)` gives those last four.
        String id1 = inv.getNewInvoiceId();
        assertTrue(id1.startsWith("FP" + new SimpleDateFormat("yyyyMMdd").format(new Date())));
        assertEquals(14, id1.length());
        // Two calls in a row give different numbers.
        assertNotEquals(id1, inv.getNewInvoiceId());
        JSONObject jo = inv.addOrUpdateInvoiceInfo(model(id1, acc, "400", "1000"), 5, 2, org, 1);
        assertEquals("发票信息新增成功", jo.get("msg"));
        // the number just used is kept in Redis, so the next one follows it
        assertEquals(Integer.parseInt(id1.substring(10)) + 1, Integer.parseInt(inv.getNewInvoiceIdFa().substring(10)));
        // 1000 to invoice, 400 invoiced: 600 remain
        assertEquals(0, new BigDecimal("400").compareTo((BigDecimal) acc(acc).get("already_amount")));
        assertEquals(0, new BigDecimal("600").compareTo((BigDecimal) acc(acc).get("no_amount")));
        // Adding the invoice marks the check's settlement as invoiced (1).
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT is_invoice FROM settlement_info WHERE id = ?", Integer.class, sett));

        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        List<InvoiceInfoPo> list = inv.findInvoiceInfoForPage(q);
        assertEquals(1, list.size());
        assertEquals(Integer.valueOf(1), inv.countInvoiceInfoForPage(q));
        InvoiceInfoPo p = inv.findInvoiceInfoById(list.get(0).getId());
        assertEquals(id1, p.getInvoiceId());
        assertEquals(Integer.valueOf(1), p.getInvoiceStatus());
        // The invoice can also be found through its account check id.
        assertEquals(p.getId(), inv.findInvoiceInfoByAccountCheckId(acc).getId());

        Map<String, Object> dq = map("invoiceInfoId", p.getId(), "orgRootId", org, "curPostion", 0, "pageSize", 10);
        List<InvoiceDetailInfoPo> details = facade(InvoiceDetailInfoFacade.class).findInvoiceDetailInfoByInvoiceInfoId(dq);
        assertEquals(1, details.size());
        assertEquals(Integer.valueOf(1), facade(InvoiceDetailInfoFacade.class).countInvoiceDetailInfoByInvoiceInfoId(dq));
        // The detail stores the remaining 600, not the 1000 passed in.
        assertEquals(0, new BigDecimal("600").compareTo(details.get(0).getNoAmount()));
        assertEquals(Integer.valueOf(acc), inv.findInvoiceDetailInfoByInvoiceInfoId(dq).get(0).getAccountCheckId());

        List<Integer> ids = Collections.singletonList(p.getId());
        // Operation 2 submits the invoice for audit; submitting again is refused while it waits.
        assertEquals("发票信息操作成功", inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 2, 5, null, null).get("msg"));
        assertEquals("发票已在待审核！", inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 2, 5, null, null).get("msg"));
        // While pending, both delete and edit are refused.
        assertEquals("发票已提交审核或已审核通过!", inv.deleteInvoiceInfo(ids, org, 5).get("msg"));
        assertEquals("发票已提交审核或已审核通过!", inv.addOrUpdateInvoiceInfo(withId(model(id1, acc, "1", "1"), p.getId()), 5, 2, org, 1).get("msg"));
        // Operation 3 audits it. Result 4 sets status 4, and result 3 then sets status 3.
        inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 3, 6, 4, "bad");
        assertEquals(Integer.valueOf(4), inv.findInvoiceInfoById(p.getId()).getInvoiceStatus());
        inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 3, 6, 3, "good");
        assertEquals(Integer.valueOf(3), inv.findInvoiceInfoById(p.getId()).getInvoiceStatus());
        // The audit log records 2 for the status-4 audit and 1 for the status-3 audit, in that
        // order.
        assertEquals(Arrays.asList(2, 1), jdbc().queryForList(
                "SELECT audit_result FROM invoice_audit_log_info WHERE invoice_info_id = ? ORDER BY id", Integer.class, p.getId()));
        // An approved invoice cannot be submitted again, and operation 4 is unknown.
        assertEquals("发票已审核通过！", inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 2, 5, null, null).get("msg"));
        assertEquals("操作类型不存在", inv.updateInvoiceInfoByIdsAndOrgRootId(ids, org, 4, 5, null, null).get("msg"));
    }

    /**
     * Sets the id that turns the add into an update, plus the two amounts the update recomputes
     * from.
     */
    private static InvoiceInfoModel withId(InvoiceInfoModel m, Integer id) {
        m.getInvoiceInfoPo().setId(id);
        m.setUpdateNoAmount(new BigDecimal("1000"));
        m.setUpdateConfirmPrice(new BigDecimal("1000"));
        return m;
    }

    @Test
    public void updateAndDeletes() {
        int org = rnd(), acc = accountCheck(org, rnd());
        // The number is built here rather than taken from `getNewInvoiceId`.
        String id = "FP" + rnd() + "0001";
        inv.addOrUpdateInvoiceInfo(model(id, acc, "400", "1000"), 5, 2, org, 1);
        InvoiceInfoPo p = inv.findInvoiceInfoByAccountCheckId(acc);
        // an update recomputes from the amounts the caller gives: 1000 not invoiced less 250 leaves 750
        assertEquals("发票信息修改成功", inv.addOrUpdateInvoiceInfo(withId(model(id, acc, "250", "1000"), p.getId()), 5, 2, org, 1).get("msg"));
        assertEquals(0, new BigDecimal("750").compareTo((BigDecimal) acc(acc).get("no_amount")));
        assertEquals(0, new BigDecimal("250").compareTo((BigDecimal) acc(acc).get("already_amount")));

        Integer detailId = inv.findInvoiceDetailInfoByInvoiceInfoId(map("invoiceInfoId", p.getId())).get(0).getId();
        assertEquals("发票明细信息删除成功", inv.deleteInvoiceDetailInfo(Collections.singletonList(detailId), org).get("msg"));
        // the last detail gone, the invoice goes with it
        assertNull(inv.findInvoiceInfoById(p.getId()));
        // Deleting the same detail again returns an empty map.
        assertTrue(inv.deleteInvoiceDetailInfo(Collections.singletonList(detailId), org).isEmpty());
    }

    @Test
    public void deleteGivesTheAmountsBack() {
        int org = rnd(), sett = rnd(), acc = accountCheck(org, sett);
        inv.addOrUpdateInvoiceInfo(model("FP" + rnd() + "0001", acc, "400", "1000"), 5, 2, org, 1);
        InvoiceInfoPo p = inv.findInvoiceInfoByAccountCheckId(acc);
        // Deleting the invoice sets the check back to 0 invoiced and 1000 not invoiced, and clears
        // the settlement's invoiced flag.
        assertEquals("发票信息删除成功", inv.deleteInvoiceInfo(Collections.singletonList(p.getId()), org, 5).get("msg"));
        assertNull(inv.findInvoiceInfoById(p.getId()));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) acc(acc).get("already_amount")));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) acc(acc).get("no_amount")));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT is_invoice FROM settlement_info WHERE id = ?", Integer.class, sett));
    }

    @Test
    public void addRules() {
        int org = rnd();
        // The checks run on the model's own values; account check 1 is never looked up before they
        // fail.
        assertEquals("发票编号不能为空!", inv.addOrUpdateInvoiceInfo(model(null, 1, "1", "1"), 5, 2, org, 1).get("msg"));
        InvoiceInfoModel m = model("FP1", 1, "1", "1");
        m.setInvoiceDetailInfoPo(null);
        assertEquals("发票明细信息不能为空", inv.addOrUpdateInvoiceInfo(m, 5, 2, org, 1).get("msg"));
        // A not-invoiced amount of zero means nothing is left to invoice.
        assertEquals("该对账单金额已全部开完！", inv.addOrUpdateInvoiceInfo(model("FP1", 1, "1", "0"), 5, 2, org, 1).get("msg"));
        // the amount as the account check stores it, four places
        assertEquals("该对账单金额已全部开完！", inv.addOrUpdateInvoiceInfo(model("FP1", 1, "1", "0.0000"), 5, 2, org, 1).get("msg"));
        // Updating with id -1 is refused because no such invoice exists.
        assertEquals("发票信息不存在!", inv.addOrUpdateInvoiceInfo(withId(model("FP1", 1, "1", "1"), -1), 5, 2, org, 1).get("msg"));
    }

    @Test
    public void imagesAddListAndDelete() {
        InvoiceImageInfoPoFacade img = facade(InvoiceImageInfoPoFacade.class);
        int invoiceId = rnd();
        InvoiceImageModel a = new InvoiceImageModel(), b = new InvoiceImageModel();
        a.setInvoiceInfoId(invoiceId);
        a.setInvoiceImage("a.png");
        b.setInvoiceInfoId(invoiceId);
        b.setInvoiceImage("b.png");
        // Both images are saved for the same invoice id and list back in the order they were
        // added.
        img.addInvoiceImage(Arrays.asList(a, b));
        assertEquals(Arrays.asList("a.png", "b.png"), img.findInvoiceImageByInvoiceId(invoiceId).stream().map(x -> x.getInvoiceImage()).collect(java.util.stream.Collectors.toList()));
        // The delete is given the invoice id and removes both images.
        img.deleteInvoiceImageById(invoiceId);
        assertTrue(img.findInvoiceImageByInvoiceId(invoiceId).isEmpty());
    }
}
