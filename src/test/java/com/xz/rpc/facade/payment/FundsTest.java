/*
 * Tests receivables, recharge and withdrawal, and the capital flow records they produce. Each test
 * works under a random org or user number from `rnd`. Money calls take a verification code, so a
 * matching code row is inserted into sms_code first. A successful recharge or withdrawal writes
 * its own row plus one capital flow row, and both serial numbers are also stored in Redis. The
 * last test uses a second JDBC connection that holds row locks, which makes a concurrent
 * withdrawal wait and then see the reduced balance.
 */
package com.xz.rpc.facade.payment;

import static com.xz.rpc.facade.payment.PaymentTest.map;
import static com.xz.rpc.facade.payment.PaymentTest.rnd;
import static org.junit.Assert.*;

import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.CapitalAccountFlowInfoFacade;
import com.xz.facade.api.ReceivablesInfoFacade;
import com.xz.facade.api.RechargeOrWithdrawalsInfoPoFacade;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.ReceivablesInfoPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.vo.ReceivablesModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.sql.DataSource;
import org.junit.Test;

/** Receivables, recharge and withdrawal, and the capital flows they write. */
public class FundsTest extends ProviderTestBase {
    private final ReceivablesInfoFacade rec = facade(ReceivablesInfoFacade.class);
    private final RechargeOrWithdrawalsInfoPoFacade rw = facade(RechargeOrWithdrawalsInfoPoFacade.class);
    private final CapitalAccountFlowInfoFacade flows = facade(CapitalAccountFlowInfoFacade.class);

    /**
     * Every receivable built here has the price 12.345678, which has more decimals than the store
     * keeps, and a date in yyyy-MM-dd form.
     */
    private ReceivablesModel receivable(Integer id, String classify, String type) {
        ReceivablesInfoPo po = new ReceivablesInfoPo();
        po.setId(id);
        po.setReceivableClassify(classify);
        po.setReceivableType(type);
        po.setReceivablePrice(new BigDecimal("12.345678"));
        po.setArrivalPriceDateStr("2024-05-06");
        ReceivablesModel m = new ReceivablesModel();
        m.setReceivablesInfoPo(po);
        return m;
    }

    @Test
    public void receivablesAddUpdateConfirmListAndDelete() {
        int org = rnd();
        // The results are maps, and their "msg" entry holds the message text.
        assertEquals("收款信息新增成功", rec.addOrUpdateReceivableInfo(receivable(null, "A", "1"), 5, 2, org, 1).get("msg"));
        assertEquals("收款信息新增成功", rec.addOrUpdateReceivableInfo(receivable(null, "B", "2"), 5, 2, org, 1).get("msg"));
        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        List<ReceivablesInfoPo> list = rec.findReceivablesInfoForPage(q);
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(2), rec.countReceivablesInfoForPage(q));
        // The listing is newest first, so the second add (B) comes before the first (A).
        ReceivablesInfoPo b = list.get(0), a = list.get(1);
        assertEquals("B", b.getReceivableClassify());
        // `setScale(4)` without a rounding mode throws if digits would be lost. The assertion
        // therefore passes only if the stored price is already 12.3457, meaning 12.345678 was
        // rounded to four places on save.
        assertEquals(new BigDecimal("12.3457"), rec.getReceivablesInfoById(a.getId()).getReceivablePrice().setScale(4));

        assertEquals("收款信息修改成功", rec.addOrUpdateReceivableInfo(receivable(a.getId(), "C", "3"), 6, 2, org, 1).get("msg"));
        assertEquals("C", rec.getReceivablesInfoById(a.getId()).getReceivableClassify());

        // Type 2 confirms the receivable. Confirming it again returns the already-confirmed
        // message.
        assertEquals("收款信息确认成功", rec.updateReceivableStatusByOrgRootId(6, 2, Collections.singletonList(a.getId()), 2).get("msg"));
        assertEquals(Integer.valueOf(2), rec.getReceivablesInfoById(a.getId()).getReceivableStatus());
        assertEquals("收款单已确认!", rec.updateReceivableStatusByOrgRootId(6, 2, Collections.singletonList(a.getId()), 2).get("msg"));
        // Deleting a batch that includes a confirmed receivable returns the already-confirmed
        // message. The unconfirmed B is still removed, while A stays.
        assertEquals("收款单已确认!", rec.deleteReceivablesInfoById(Arrays.asList(b.getId(), a.getId()), org).get("msg"));
        assertNull(rec.getReceivablesInfoById(b.getId()));
        assertNotNull(rec.getReceivablesInfoById(a.getId()));
    }

    @Test
    public void receivablesRules() {
        int org = rnd();
        assertEquals("收款分类不能为空!", rec.addOrUpdateReceivableInfo(receivable(null, null, "1"), 5, 2, org, 1).get("msg"));
        assertEquals("收款类型不能为空!", rec.addOrUpdateReceivableInfo(receivable(null, "A", null), 5, 2, org, 1).get("msg"));
        ReceivablesModel badDate = receivable(null, "A", "1");
        // A date with slashes makes the add fail ("success" false), and nothing is saved for the
        // org.
        badDate.getReceivablesInfoPo().setArrivalPriceDateStr("2024/05/06");
        assertEquals(false, rec.addOrUpdateReceivableInfo(badDate, 5, 2, org, 1).get("success"));
        assertEquals(Integer.valueOf(0), rec.countReceivablesInfoForPage(map("orgRootId", org)));
        // A null type, an unknown type (3) and an empty id list each stop the call. The empty list
        // returns an empty map rather than a message.
        assertEquals("操作类型不能为空", rec.updateReceivableStatusByOrgRootId(6, 2, Collections.singletonList(1), null).get("msg"));
        assertEquals("操作类型不存在", rec.updateReceivableStatusByOrgRootId(6, 2, Collections.singletonList(1), 3).get("msg"));
        assertTrue(rec.updateReceivableStatusByOrgRootId(6, 2, Collections.emptyList(), 2).isEmpty());
    }

    @Test
    public void listedFlowsCarryTheirIds() {
        int org = rnd();
        // B is inserted after A, so A is the second entry of the newest-first listing below.
        jdbc().update("INSERT INTO capital_account_flow_info (org_root_id, serial_number) VALUES (?, 'A'), (?, 'B')", org, org);
        List<CapitalAccountFlowInfoPo> list = flows.findCapitalAccountFlowInfo(map("orgRootId", org));
        assertEquals("A", list.get(1).getSerialNumber());
        // Looking up by id returns the same record that the listing shows.
        List<CapitalAccountFlowInfoPo> got = flows.findAllMationByIds(Collections.singletonList(list.get(1).getId()));
        assertEquals(1, got.size());
        assertEquals("A", got.get(0).getSerialNumber());
    }

    @Test
    public void amountThatIsNoNumberIsRefused() {
        // "1,000" does not parse as a number and ends in the same refusal as a zero amount.
        assertEquals("本次交易金额必须大于0!", rw.rechargeOrWithdrawals("n", "0", "0", "CZ99" + rnd(), "1,000", "1",
                "13900000000", "654321", "1", rnd(), rnd(), 1, 3, "LSDH9999" + rnd()).get("msg"));
    }

    @Test
    public void rechargeWithdrawFlowsAndExport() {
        int user = rnd(), org = rnd();
        // For a non-negative `rnd()`, the suffix is between 10,000,000 and 99,999,998, which makes
        // an 11-digit number.
        String phone = "139" + (10_000_000 + rnd() % 89_999_999);
        int orgInfo = PaymentTest.org("funds-" + org, null, 1);
        // The verification code 654321 is stored for this phone number; any other code is refused.
        jdbc().update("INSERT INTO sms_code (mobile_phone, code, create_time) VALUES (?, '654321', NOW())", phone);
        long t = System.currentTimeMillis();
        String cz = "CZ99" + t, ls = "LSDH9999" + t;   // flow numbers are LSDH + yyyyMMdd + 4 digits

        // Each of these checks fails with its own message and writes nothing.
        assertEquals("验证码错误!", rw.rechargeOrWithdrawals("n", "0", "0", cz, "100", "1", phone, "111111", "1", user, org, orgInfo, 3, ls).get("msg"));
        assertEquals("本次交易金额必须大于0!", rw.rechargeOrWithdrawals("n", "0", "0", cz, "0", "1", phone, "654321", "1", user, org, orgInfo, 3, ls).get("msg"));
        assertEquals("请选择支付方式!", rw.rechargeOrWithdrawals("n", "0", "0", cz, "5", "", phone, "654321", "1", user, org, orgInfo, 3, ls).get("msg"));

        assertEquals("充值成功!", rw.rechargeOrWithdrawals("n", "0", "0", cz, "100", "1", phone, "654321", "1", user, org, orgInfo, 3, ls).get("msg"));
        // each code is kept in Redis under itself less its last four characters
        assertEquals(cz, RedisUtil.get(cz.substring(0, cz.length() - 4)));
        assertEquals(ls, RedisUtil.get(ls.substring(0, ls.length() - 4)));
        // The max-number lookups return the codes just used, so this recharge holds the highest
        // numbers.
        assertEquals(cz, rw.findMaxRechargeOddNumber());
        assertEquals(ls, flows.findMaxLSDH());

        // Withdrawing 150 when 100 is available is refused.
        assertEquals("本次提现金额不能大于账户可用金额!", rw.rechargeOrWithdrawals("n", "100", "100", "TX" + t, "150", "2", phone, "654321", "2", user, org, orgInfo, 3, ls + "1").get("msg"));
        // A withdrawal of 40 succeeds and also gets the highest withdrawal number.
        assertEquals("提现成功!", rw.rechargeOrWithdrawals("n", "100", "100", "TX99" + t, "40", "2", phone, "654321", "2", user, org, orgInfo, 3, ls + "1").get("msg"));
        assertEquals("TX99" + t, rw.findMaxWithdrawalsOddNumber());
        // Filtering by payment type 2 returns the withdrawal alone (40); without the filter both
        // rows return.
        List<RechargeOrWithdrawalsInfoPo> got = rw.findAccountAmountByUserInfoId(map("id", user, "paymentType", 2));
        assertEquals(1, got.size());
        assertEquals(0, new BigDecimal("40").compareTo(got.get(0).getThisAmount()));
        assertEquals(2, rw.findAccountAmountByUserInfoId(map("id", user)).size());

        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        List<CapitalAccountFlowInfoPo> list = flows.findCapitalAccountFlowInfo(q);
        assertEquals(Integer.valueOf(2), flows.getCapitalAccountFlowInfoCount(q));
        // Flows are listed newest first: the withdrawal, then the recharge.
        CapitalAccountFlowInfoPo w = list.get(0), r = list.get(1);
        assertEquals(Integer.valueOf(2), w.getBalanceOfPaymentsType());
        assertEquals(Integer.valueOf(4), w.getTransactionInformation());   // withdrawal by method 2
        assertEquals(0, new BigDecimal("60").compareTo(w.getAccountBalance()));  // balance after the withdrawal
        assertEquals(Integer.valueOf(1), r.getTransactionInformation());
        // The recharge flow shows an available balance of 100, recorded before the withdrawal.
        assertEquals(0, new BigDecimal("100").compareTo(r.getAvailableBalance()));

        // Ordered by id ascending, the first flow belongs to the recharge and carries its serial
        // number.
        List<Integer> ids = jdbc().queryForList("SELECT id FROM capital_account_flow_info WHERE org_root_id = ? ORDER BY id", Integer.class, org);
        assertEquals(ls, flows.findAllMationByIds(ids.subList(0, 1)).get(0).getSerialNumber());
        // An empty id list returns an empty list.
        assertTrue(flows.findAllMationByIds(Collections.emptyList()).isEmpty());

        // The export maps each listed flow to labelled text columns under 14 titles.
        Map<String, Object> export = flows.exportCapInfo(list);
        assertEquals(14, ((List<?>) export.get("titleList")).size());
        @SuppressWarnings("unchecked")
        Map<String, Object> row = ((List<Map<String, Object>>) export.get("list")).get(1);
        assertEquals("支付宝支付", row.get("transactionInformation"));
        assertEquals("充值", row.get("balanceOfPaymentsType"));
        assertEquals("网络银行", row.get("transactionChannel"));
        assertEquals("funds-" + org, row.get("paymentCompany"));
        // The transaction date is today's date in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row.get("transactionDate"));
    }

    @Test
    public void failedFlowLeavesNoRowAndWithdrawalsTakeTurns() throws Exception {
        int user = rnd(), org = rnd();
        String phone = "139" + (10_000_000 + rnd() % 89_999_999);
        jdbc().update("INSERT INTO sms_code (mobile_phone, code, create_time) VALUES (?, '654321', NOW())", phone);
        long t = System.currentTimeMillis();
        // the flow record cannot be written: the recharge row goes too
        assertEquals(false, rw.rechargeOrWithdrawals("n", "0", "0", "CZ98" + t, "100", "1", phone, "654321", "1", user, org, org, 3,
                "LSDH" + "9".repeat(300)).get("success"));
        assertTrue(rw.findAccountAmountByUserInfoId(map("id", user)).isEmpty());

        // Reusing the same recharge number now succeeds, which confirms the failed attempt left
        // nothing behind.
        assertEquals("充值成功!", rw.rechargeOrWithdrawals("n", "0", "0", "CZ98" + t, "100", "1", phone, "654321", "1", user, org, org, 3,
                "LSDH9998" + t).get("msg"));
        // another withdrawal of 80 holds the account's recharge rows and has not committed yet
        try (Connection other = context().getBean("dataSource", DataSource.class).getConnection()) {
            // The second connection works in a manual transaction, so its lock and insert stay
            // held until `commit`.
            other.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            other.setAutoCommit(false);
            try (PreparedStatement lock = other.prepareStatement(
                    "SELECT id FROM recharge_or_withdrawals_info WHERE user_info_id = ? AND payment_type = 1 FOR UPDATE");
                 PreparedStatement row = other.prepareStatement(
                    "INSERT INTO recharge_or_withdrawals_info (user_info_id, payment_type, this_amount) VALUES (?, 2, 80)")) {
                lock.setInt(1, user);
                // FOR UPDATE locks this user's recharge rows on the second connection.
                lock.executeQuery().close();
                row.setInt(1, user);
                row.executeUpdate();
            }
            // The test expects this withdrawal of 50 to wait on those locked rows. After the
            // commit it sees 100 − 80 = 20 available, which is less than 50, so it is refused.
            CompletableFuture<Object> second = CompletableFuture.supplyAsync(() -> rw.rechargeOrWithdrawals("n", "100", "100", "TX98" + t,
                    "50", "2", phone, "654321", "2", user, org, org, 3, "LSDH9998" + t + "1").get("msg"));
            // The pause lets the async call reach the locked rows before the commit releases them.
            Thread.sleep(1500);
            other.commit();
            assertEquals("本次提现金额不能大于账户可用金额!", second.get());
        }
    }
}
