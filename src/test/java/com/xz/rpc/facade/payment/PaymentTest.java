/*
 * Drives the prepayment and payment facades end to end against a database: each test seeds rows
 * through the inherited jdbc() helper, calls a facade, then checks the msg text of the returned
 * JSONObject and the rows the call changed. Random ids and org roots from rnd() make clashes with
 * other rows unlikely, so list and count queries filtered by that org root expect to see only this
 * test's rows. The serials inside generated ids come from Redis, which one test seeds directly
 * through RedisUtil. Payments are checked against settlements (settOrAcc 1) and against account
 * checks (settOrAcc 2), including how adding, editing and deleting move the amounts still owed.
 */
package com.xz.rpc.facade.payment;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.PaymentAccountDetailInfoPoFacade;
import com.xz.facade.api.PaymentDetailInfoPoFacade;
import com.xz.facade.api.PaymentInfoFacade;
import com.xz.facade.api.PrePaymentInfoFacade;
import com.xz.model.po.PaymentAccountDetailInfoPo;
import com.xz.model.po.PaymentDetailInfoPo;
import com.xz.model.po.PaymentInfoPo;
import com.xz.model.po.PrePaymentInfoPo;
import com.xz.model.vo.PaymentInfoModel;
import com.xz.model.vo.PrePaymentInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

/** Prepayments, saving a payment against a settlement, and the payment jobs. */
public class PaymentTest extends ProviderTestBase {
    /**
     * Both facades are looked up once per test instance; prepayments and the saving of payments go
     * through pre, while listing, auditing and deleting payments go through pay.
     */
    private final PrePaymentInfoFacade pre = facade(PrePaymentInfoFacade.class);
    private final PaymentInfoFacade pay = facade(PaymentInfoFacade.class);

    /**
     * Draws from 100,000,000 up to but not including 2,000,000,000, so the value always fits an
     * int and is large enough to pass as an id or org root.
     */
    static int rnd() {
        return ThreadLocalRandom.current().nextInt(100_000_000, 2_000_000_000);
    }

    /**
     * Reads the arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException,
     * a non-String key throws ClassCastException, a repeated key keeps the later value, and no
     * arguments give an empty map.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An org whose current detail version carries the name, as the org statements read it. */
    static int org(String name, Integer parent, int type) {
        // The row is made available with current_version 1, which the detail row below must match.
        jdbc().update("INSERT INTO org_info (org_name, parent_org_info_id, org_type, is_available, current_version) VALUES (?,?,?,1,1)",
                name, parent, type);
        // The new id is read back as the largest id carrying that name, so a name reused by an
        // earlier row still resolves to the newest one.
        int id = jdbc().queryForObject("SELECT MAX(id) FROM org_info WHERE org_name = ?", Integer.class, name);
        // Writes version 1 of the detail, matching current_version above, so queries that join the
        // current detail find the name.
        jdbc().update("INSERT INTO org_detail_info (org_info_id, org_version, org_name) VALUES (?,1,?)", id, name);
        return id;
    }

    /**
     * A null id with sign "1" adds a prepayment, and an existing id with sign "2" updates it, as
     * the tests below use it; the price stays a string so that empty and negative input can be
     * checked.
     */
    private PrePaymentInfoModel preModel(Integer id, String waybillId, int waybillInfoId, String price, String sign) {
        PrePaymentInfoPo po = new PrePaymentInfoPo();
        po.setId(id);
        po.setWaybillId(waybillId);
        po.setWaybillInfoId(waybillInfoId);
        po.setPaymentType("1");
        PrePaymentInfoModel m = new PrePaymentInfoModel();
        m.setPrePaymentInfoPo(po);
        m.setPrePaymentPrice(price);
        m.setSign(sign);
        return m;
    }

    @Test
    public void prepaymentAddUpdateStatusListAndDelete() {
        int org = rnd(), wbInfo = rnd();
        String wb = "WB" + rnd();
        // First add for this waybill: expects the success message, and the row starts in status 1.
        JSONObject jo = pre.addOrUpdatePrePaymentInfoMation(preModel(null, wb, wbInfo, "100.5", "1"), 7, org, 2);
        assertEquals("新增预付款信息成功", jo.get("msg"));
        // The same waybill a second time is refused, yet the comment below shows that this call
        // still uses up a serial.
        assertEquals("运单已做预付款！", pre.addOrUpdatePrePaymentInfoMation(preModel(null, wb, wbInfo, "1", "1"), 7, org, 2).get("msg"));

        // Paging keys start at offset 0 with 10 rows; the same map serves the list and the count
        // so that both see the same filter.
        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        List<PrePaymentInfoPo> list = pre.findPrePaymentMationAll(q);
        assertEquals(1, list.size());
        assertEquals(Integer.valueOf(1), pre.getPrePaymentMationAllCount(q));
        PrePaymentInfoPo p = list.get(0);
        // The first serial is 01, built as YFK + serial + _ + waybill id + _1.
        assertEquals("YFK01_" + wb + "_1", p.getPrePaymentId());
        assertEquals(Integer.valueOf(1), p.getPrePaymentStatus());

        // sign 2 updates the row; the serial kept in Redis went up on every call, the refused one too
        assertEquals("修改预付款信息成功！", pre.addOrUpdatePrePaymentInfoMation(preModel(p.getId(), wb, wbInfo, "88", "2"), 8, org, 2).get("msg"));
        p = pre.findPrePaymentStatusById(map("id", p.getId()));
        assertEquals("YFK03_" + wb + "_1", p.getPrePaymentId());
        assertEquals(0, new BigDecimal("88").compareTo(p.getPrePaymentPrice()));

        // Audit action 1 submits and moves the status from 1 to 2; action 2 below approves it to 3
        // and writes an audit log row with result 1 and classify 1 carrying the opinion.
        assertEquals("提交审核成功!", pre.updatePrePaymentStatusById(p.getId(), org, 8, 1, null).get("msg"));
        assertEquals(Integer.valueOf(2), pre.findPrePaymentStatusById(map("id", p.getId())).getPrePaymentStatus());
        assertEquals("审核通过成功!", pre.updatePrePaymentStatusById(p.getId(), org, 8, 2, "ok").get("msg"));
        assertEquals(Integer.valueOf(3), pre.findPrePaymentStatusById(map("id", p.getId())).getPrePaymentStatus());
        assertEquals(Integer.valueOf(1), jdbc().queryForObject(
                "SELECT audit_result FROM payment_audit_log WHERE payment_info_id = ? AND payment_classify = 1 AND audit_opinion = 'ok'",
                Integer.class, p.getId()));

        // After deletion, the count for the same query drops from 1 to 0.
        assertEquals("删除预付款信息成功!", pre.deletePrePaymentMationById(map("id", p.getId(), "orgRootId", org)).get("msg"));
        assertEquals(Integer.valueOf(0), pre.getPrePaymentMationAllCount(q));
    }

    @Test
    public void prepaymentRequiredFields() {
        int org = rnd();
        // Each call breaks one rule: a null model, an empty price, a negative price, a null
        // waybill id; each expects its own message, and the other fields are valid so that only
        // that check can fail.
        assertEquals("预付款信息不能为空!", pre.addOrUpdatePrePaymentInfoMation(null, 1, org, 2).get("msg"));
        assertEquals("预付款金额不能为空!", pre.addOrUpdatePrePaymentInfoMation(preModel(null, "W", 1, "", "1"), 1, org, 2).get("msg"));
        assertEquals("请输入正确的预付款金额!", pre.addOrUpdatePrePaymentInfoMation(preModel(null, "W", 1, "-3", "1"), 1, org, 2).get("msg"));
        assertEquals("请选择运单信息!", pre.addOrUpdatePrePaymentInfoMation(preModel(null, null, 1, "3", "1"), 1, org, 2).get("msg"));
    }

    /**
     * The settlement starts in status 3, which the tests below expect to come back after every
     * payment on it is gone.
     */
    private int settlement(int org, String waybillId, String thisPayPrice) {
        int id = rnd();
        jdbc().update("INSERT INTO settlement_info (id, org_root_id, waybill_id, this_pay_price, settlement_status) VALUES (?,?,?,?,3)",
                id, org, waybillId, new BigDecimal(thisPayPrice));
        return id;
    }

    /**
     * Sign 1 adds a payment and settOrAcc 1 ties it to the settlement listed in
     * settlementInfoInfoIds; the name string is what each payment detail stores as its settlement
     * id.
     */
    private PaymentInfoModel payModel(int settId, String thisPay, String payable) {
        PaymentInfoModel m = new PaymentInfoModel();
        m.setPaymentInfoPo(new PaymentInfoPo());
        m.setSettlementInfoInfoIds(String.valueOf(settId));
        m.setSettlementInfoInfoIdName("JS" + settId);
        m.setSign(1);
        m.setSettOrAcc(1);
        m.setThisPayPrice(thisPay);
        m.setPayablePrice(payable);
        m.setForwardingTonnage("30");
        m.setArriveTonnage("29.5");
        return m;
    }

    /**
     * Read fresh on each call, so every assertion sees the value after the last facade call.
     */
    private Map<String, Object> settRow(int id) {
        return jdbc().queryForMap("SELECT this_pay_price, settlement_status FROM settlement_info WHERE id = ?", id);
    }

    @Test
    public void savePaymentAuditListDetailsAndDelete() {
        int org = rnd();
        String wb = "WB" + rnd();
        int sett = settlement(org, wb, "1000");
        // Paying 300 of 1000 is expected to cut the settlement to 700 and set status 6.
        JSONObject jo = pre.saveOrUpdatePaymentInfoMation(payModel(sett, "300", "1000"), 9, org, 2);
        assertEquals(jo.toJSONString(), "新增付款信息成功！", jo.get("msg"));
        // the settlement keeps what is still to pay and is marked part paid (6)
        assertEquals(0, new BigDecimal("700").compareTo((BigDecimal) settRow(sett).get("this_pay_price")));
        assertEquals(6, ((Number) settRow(sett).get("settlement_status")).intValue());

        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        // Lists by org root with the paging keys; this org has just the one payment.
        List<PaymentInfoPo> list = pay.findPaymentMationAllByOrgRootId(q);
        assertEquals(1, list.size());
        assertEquals(Integer.valueOf(1), pay.getPaymentMationAllCount(q));
        PaymentInfoPo p = pay.findPaymentInfoMationById(map("id", list.get(0).getId(), "orgRootId", org));
        // Payment ids follow the prepayment pattern with the FK prefix and serial 01.
        assertEquals("FK01_" + wb + "_1", p.getPaymentId());
        assertEquals(0, new BigDecimal("300").compareTo(p.getThisPayPrice()));

        List<PaymentDetailInfoPo> details = facade(PaymentDetailInfoPoFacade.class).findPayMentDetailMationByPaymentId(p.getId());
        assertEquals(1, details.size());
        // The detail stores the settlement name passed in the model, not the numeric id.
        assertEquals("JS" + sett, details.get(0).getSettlementId());
        assertTrue(facade(PaymentAccountDetailInfoPoFacade.class).findPaymentAccDetailMationByPaymentId(p.getId()).isEmpty());

        // 1000 payable with 300 paid leaves 700: 800 more is refused
        assertEquals("已超出结算单应付运费！", pre.saveOrUpdatePaymentInfoMation(payModel(sett, "800", "1000"), 9, org, 2).get("msg"));

        // Action 1 submits (status 2), 3 rejects (status 4) and 2 approves (status 3); the
        // approval follows the rejection here, so approval is expected to be allowed from status
        // 4.
        assertEquals("提交审核信息成功!", pay.submitAuditOrAuditPaymentMation(p.getId(), 1, 9, null, org).get("msg"));
        assertEquals(Integer.valueOf(2), pay.findPaymentInfoMationById(map("id", p.getId())).getPaymentStatus());
        assertEquals("驳回成功!", pay.submitAuditOrAuditPaymentMation(p.getId(), 3, 9, "no", org).get("msg"));
        assertEquals(Integer.valueOf(4), pay.findPaymentInfoMationById(map("id", p.getId())).getPaymentStatus());
        assertEquals("审核通过成功!", pay.submitAuditOrAuditPaymentMation(p.getId(), 2, 9, "yes", org).get("msg"));
        assertEquals(Integer.valueOf(3), pay.findPaymentInfoMationById(map("id", p.getId())).getPaymentStatus());
        // Three audit calls leave two classify-2 log rows, the reject and the approve; the
        // submission is expected to add none.
        assertEquals(2, jdbc().queryForList("SELECT audit_result FROM payment_audit_log WHERE payment_info_id = ? AND payment_classify = 2",
                Integer.class, p.getId()).size());

        // deleting gives the 300 back to the settlement, which has no payment left (3)
        assertEquals("付款信息删除成功!", pay.deletePaymentMationById(p.getId()).get("msg"));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) settRow(sett).get("this_pay_price")));
        assertEquals(3, ((Number) settRow(sett).get("settlement_status")).intValue());
        assertTrue(pay.deletePaymentMationById(p.getId()).isEmpty());   // no such payment: an empty result
    }

    @Test
    public void paymentAgainstAnAccountCheck() {
        int org = rnd(), acc = rnd();
        String dz = "DZ" + rnd();
        jdbc().update("INSERT INTO account_check_info (id, org_root_id, account_check_id, payment_already_amount, payment_no_amount)"
                + " VALUES (?,?,?,0,1000)", acc, org, dz);
        // Settlement 0 is never read: the settlement ids are cleared and the account check id is
        // set instead, with settOrAcc 2.
        PaymentInfoModel m = payModel(0, "250", "1000");
        m.setSettlementInfoInfoIds(null);
        m.setAccountInfoIds(String.valueOf(acc));
        m.setSettOrAcc(2);
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        Map<String, Object> a = jdbc().queryForMap("SELECT payment_already_amount, payment_no_amount, confirm_price FROM account_check_info WHERE id = ?", acc);
        assertEquals(0, new BigDecimal("250").compareTo((BigDecimal) a.get("payment_already_amount")));
        // Paying 250 on a check that owed 1000 moves 250 to payment_already_amount and leaves 750
        // as confirm_price.
        assertEquals(0, new BigDecimal("750").compareTo((BigDecimal) a.get("confirm_price")));

        PaymentInfoPo p = pay.findPaymentMationAllByOrgRootId(map("orgRootId", org)).get(0);
        // For account-check payments the id is built from the check's own number in place of the
        // waybill id.
        assertEquals("FK01_" + dz + "_1", p.getPaymentId());
        assertEquals(Integer.valueOf(acc), facade(PaymentAccountDetailInfoPoFacade.class).findPaymentAccDetailMationByPaymentId(p.getId()).get(0).getAccountInfoId());
        assertEquals("删除付款信息成功!", pay.deletePaymentMationById(p.getId()).get("msg"));
        a = jdbc().queryForMap("SELECT payment_already_amount, payment_no_amount FROM account_check_info WHERE id = ?", acc);
        // Deleting restores both sides of the check: 0 already paid and 1000 still owed.
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) a.get("payment_already_amount")));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) a.get("payment_no_amount")));
    }

    @Test
    public void serialsPastNineKeepCounting() {
        int org = rnd();
        String wb = "WB" + rnd();
        RedisUtil.set(wb, "YFK10_" + wb + "_1");   // ten prepayment ids issued for this waybill
        assertEquals("新增预付款信息成功", pre.addOrUpdatePrePaymentInfoMation(preModel(null, wb, rnd(), "5", "1"), 7, org, 2).get("msg"));
        // Seeding serial 10 gives 11, so the serial is read as a full number rather than as one
        // digit.
        assertEquals("YFK11_" + wb + "_1", pre.findPrePaymentMationAll(map("orgRootId", org)).get(0).getPrePaymentId());

        int sett = settlement(org, wb, "1000");
        // Payment serials are kept under the key _ + waybill id + _1, separate from the prepayment
        // key, which is the bare waybill id.
        RedisUtil.set("_" + wb + "_1", "FK10_" + wb + "_1");   // and ten payment ids
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(payModel(sett, "300", "1000"), 9, org, 2).get("msg"));
        assertEquals("FK11_" + wb + "_1", pay.findPaymentMationAllByOrgRootId(map("orgRootId", org)).get(0).getPaymentId());
    }

    @Test
    public void refusedPaymentsLeaveTheSettlementAlone() {
        int org = rnd();
        int sett = settlement(org, "WB" + rnd(), "1000");
        // the settlement's own 1000 bounds the payment, not the payable figure the caller sends
        assertEquals("已超出结算单应付运费！", pre.saveOrUpdatePaymentInfoMation(payModel(sett, "2000", "5000"), 9, org, 2).get("msg"));
        PaymentInfoModel m = payModel(sett, "300", "1000");
        m.setForwardingTime("2024/05/06");
        // The amount is within bounds here, yet the forwarding time set in this form is expected
        // to make the save fail.
        assertEquals("新增付款信息失败！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        // a missing tonnage fails the payment after the settlement was reduced: the reduction is undone
        m = payModel(sett, "300", "1000");
        m.setForwardingTonnage(null);
        assertEquals("新增付款信息失败！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) settRow(sett).get("this_pay_price")));
        assertEquals(3, settRow(sett).get("settlement_status"));
        // The failed saves leave no payment row behind for this org.
        assertEquals(Integer.valueOf(0), pay.getPaymentMationAllCount(map("orgRootId", org)));
    }

    @Test
    public void paymentDetailsKeepTheirOwnSettlementNumbers() {
        int org = rnd();
        String wb = "WB" + rnd();
        int s1 = settlement(org, wb, "400"), s2 = settlement(org, wb, "600");
        PaymentInfoModel m = payModel(s1, "1000", "1000");
        // Ids and names are parallel comma-separated lists; the single 1000 payment covers 400 +
        // 600 across both settlements.
        m.setSettlementInfoInfoIds(s1 + "," + s2);
        m.setSettlementInfoInfoIdName("JS" + s1 + ",JS" + s2);
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        PaymentInfoPo p = pay.findPaymentMationAllByOrgRootId(map("orgRootId", org)).get(0);
        List<PaymentDetailInfoPo> details = facade(PaymentDetailInfoPoFacade.class).findPayMentDetailMationByPaymentId(p.getId());
        // Each detail's name must pair with its own id, so the names are expected to be matched by
        // position and not all set to the first one.
        assertEquals("JS" + details.get(0).getSettlementInfoInfoId(), details.get(0).getSettlementId());
        assertEquals("JS" + details.get(1).getSettlementInfoInfoId(), details.get(1).getSettlementId());
    }

    @Test
    public void deletingAPaymentGivesBackItsOwnAmount() {
        int org = rnd();
        int sett = settlement(org, "WB" + rnd(), "1000");
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(payModel(sett, "300", "1000"), 9, org, 2).get("msg"));
        // The settlement goes 1000 to 700 to 500; the list comes back newest first, which is why
        // index 1 below is the 300 payment.
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(payModel(sett, "200", "1000"), 9, org, 2).get("msg"));
        List<PaymentInfoPo> list = pay.findPaymentMationAllByOrgRootId(map("orgRootId", org));
        assertEquals("付款信息删除成功!", pay.deletePaymentMationById(list.get(1).getId()).get("msg"));   // the 300 one
        // 500 plus the 300 given back is 800; giving back the 200 would have left 700.
        assertEquals(0, new BigDecimal("800").compareTo((BigDecimal) settRow(sett).get("this_pay_price")));
    }

    /**
     * The payable amount equals the amount paid, and settlement 0 is cleared, as in
     * paymentAgainstAnAccountCheck.
     */
    private PaymentInfoModel accModel(String accIds, String thisPay) {
        PaymentInfoModel m = payModel(0, thisPay, thisPay);
        m.setSettlementInfoInfoIds(null);
        m.setAccountInfoIds(accIds);
        m.setSettOrAcc(2);
        return m;
    }

    /**
     * Compares by compareTo, so the scale the column returns does not matter.
     */
    private void assertPaid(int acc, String already, String no) {
        Map<String, Object> a = jdbc().queryForMap("SELECT payment_already_amount, payment_no_amount FROM account_check_info WHERE id = ?", acc);
        assertEquals(0, new BigDecimal(already).compareTo((BigDecimal) a.get("payment_already_amount")));
        assertEquals(0, new BigDecimal(no).compareTo((BigDecimal) a.get("payment_no_amount")));
    }

    @Test
    public void paymentsOnAccountChecksAddToWhatWasPaid() {
        // Three adjacent ids share one check number: a owes 900 after 100 paid, b owes 500, c owes
        // 1000.
        int org = rnd(), a = rnd(), b = a + 1, c = a + 2;
        String dz = "DZ" + rnd();
        jdbc().update("INSERT INTO account_check_info (id, org_root_id, account_check_id, payment_already_amount, payment_no_amount)"
                + " VALUES (?,?,?,100,900), (?,?,?,0,500), (?,?,?,0,1000)", a, org, dz, b, org, dz, c, org, dz);
        // two checks at once pay what each still owes; a's earlier 100 stays paid, also after an edit
        PaymentInfoModel m = accModel(a + "," + b, "1400");
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        assertPaid(a, "1000", "0");
        assertPaid(b, "500", "0");
        PaymentInfoPo p = pay.findPaymentMationAllByOrgRootId(map("orgRootId", org)).get(0);
        List<PaymentAccountDetailInfoPo> d = facade(PaymentAccountDetailInfoPoFacade.class).findPaymentAccDetailMationByPaymentId(p.getId());
        // The first detail, for a, records the 900 it still owed rather than a share of 1400.
        assertEquals(0, new BigDecimal("900").compareTo(d.get(0).getAccountPrice()));
        m.getPaymentInfoPo().setId(p.getId());
        m.setSign(2);
        // Sign 2 with the payment's own id edits it; the same 1400 again must not count the
        // amounts twice, so a stays at 1000 and b at 500.
        assertEquals("修改付款信息成功！", pre.saveOrUpdatePaymentInfoMation(m, 9, org, 2).get("msg"));
        assertPaid(a, "1000", "0");
        assertPaid(b, "500", "0");

        // one check: editing the second payment keeps the first one's 250
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(accModel(String.valueOf(c), "250"), 9, org, 2).get("msg"));
        // After 250 and 100, c stands at 350 paid and 650 owed.
        assertEquals("新增付款信息成功！", pre.saveOrUpdatePaymentInfoMation(accModel(String.valueOf(c), "100"), 9, org, 2).get("msg"));
        PaymentInfoModel edit = accModel(String.valueOf(c), "150");
        // The newest payment, the 100 one, is edited up to 150.
        edit.getPaymentInfoPo().setId(pay.findPaymentMationAllByOrgRootId(map("orgRootId", org)).get(0).getId());
        edit.setSign(2);
        assertEquals("修改付款信息成功！", pre.saveOrUpdatePaymentInfoMation(edit, 9, org, 2).get("msg"));
        // 250 + 150 = 400 paid and 1000 - 400 = 600 owed: the edit replaces the 100 instead of
        // adding on top of it.
        assertPaid(c, "400", "600");
    }
}
