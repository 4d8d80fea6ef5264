/*
 * Exercises the bidding flow of WaybillInfoFacade: account balances, adding and changing a
 * driver's offer with its deposit freeze, and the owner choosing a winning offer. driverWithMoney
 * seeds a driver's money rows, offer wraps an OfferInfoPo in an OfferModel, and user builds the
 * acting UserInfo. The offer test chains its steps: the first offer freezes 300 and leaves 400
 * available, which then blocks a 500 deposit, and the offer is afterwards edited by its id. The
 * winner test seeds one offer and two frozen deposits, then checks dispatch to the winner and
 * release of the loser.
 */
package com.xz.rpc.facade.waybill.create;

import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.get;
import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.row;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.OfferInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.OfferModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class OfferTest extends ProviderTestBase {

    private static WaybillInfoFacade facade() {
        return facade(WaybillInfoFacade.class);
    }

    private static UserInfo user(int id, int role, int orgRootId, int orgInfoId) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setUserRole(role);
        user.setOrgRootId(orgRootId);
        user.setOrgInfoId(orgInfoId);
        return user;
    }

    /** A driver (its own organization) with 1000 paid in, 100 paid out and a deposit of 200 frozen. */
    private static int driverWithMoney() {
        // Random id in 1400000..1499999, used as user id, org root and org info id alike.
        int driver = 1400000 + ThreadLocalRandom.current().nextInt(100000);
        jdbc().update("INSERT INTO recharge_or_withdrawals_info (user_info_id, payment_type, this_amount) VALUES (?, 1, 1000), (?, 2, 100)",
                driver, driver);
        jdbc().update("INSERT INTO waybill_frozen_info (user_role, org_root_id, org_info_id, frozen_type, is_frozen, caution_money)"
                + " VALUES (4, ?, ?, 2, 2, 200)", driver, driver);
        return driver;
    }

    private static OfferModel offer(Integer id, int waybill, String price) {
        OfferInfoPo po = new OfferInfoPo();
        po.setId(id);
        po.setWaybillInfoId(waybill);
        // A null price leaves offerPrice unset, which addOrUpdateOffer refuses with the
        // empty-price message.
        po.setOfferPrice(price == null ? null : new BigDecimal(price));
        OfferModel model = new OfferModel();
        model.setOfferInfoPo(po);
        return model;
    }

    @Test
    public void accountBalanceAndAvailableBalance() {
        int driver = driverWithMoney();
        // The balance is 1000 - 100 = 900, and 900 - 200 frozen = 700 is available; both carry
        // four decimal places because list equality uses BigDecimal.equals, which compares scale.
        assertEquals(Arrays.asList(new BigDecimal("900.0000"), new BigDecimal("700.0000")),
                facade().accountBalanceAndavailableBalance(driver, driver, 4, driver));
    }

    @Test
    public void aDriversOfferFreezesTheDepositAndCanBeChanged() {
        int driver = driverWithMoney();
        // Status-10 waybill with a deposit of 300.
        int waybill = row("waybill_id, waybill_status, caution_money, entrust, entrust_user_role", "OF-" + driver, 10, 300, 5, 3);
        UserInfo user = user(driver, 4, driver, driver);
        // Serial number under which the capital flow row of the freeze is recorded and found
        // below.
        String code = "T12X" + driver + "0001";
        assertEquals("报价不能为空", facade().addOrUpdateOffer(offer(null, waybill, null), driver, 4, null, null, user, code).get("msg"));

        JSONObject added = facade().addOrUpdateOffer(offer(null, waybill, "45.678"), driver, 4, null, null, user, code);
        assertEquals("报价信息添加成功", added.get("msg"));
        Map<String, Object> offer = jdbc().queryForMap("SELECT * FROM offer_info WHERE waybill_info_id = ?", waybill);
        // 45.678 is stored as 45.68, rounded to two places.
        assertEquals(0, new BigDecimal("45.68").compareTo((BigDecimal) offer.get("offer_price")));
        assertEquals(driver, offer.get("offer_party"));
        // The test passes no location, yet the offer row gets a longitude from the facade.
        assertEquals("116.40387397", offer.get("location_longitude"));
        Map<String, Object> frozen = jdbc().queryForMap("SELECT * FROM waybill_frozen_info WHERE waybill_info_id = ?", waybill);
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) frozen.get("caution_money")));
        Map<String, Object> flow = jdbc().queryForMap("SELECT * FROM capital_account_flow_info WHERE serial_number = ?", code);
        // The 700 available less the 300 deposit leaves 400 in the flow record.
        assertEquals(0, new BigDecimal("400").compareTo((BigDecimal) flow.get("available_balance")));

        Map<String, Object> mine = new HashMap<>();
        mine.put("orgRootId", driver);
        assertEquals(waybill, (int) facade().findMyOfferForPage(mine).get(0).getId());
        assertEquals(Integer.valueOf(1), facade().countMyOfferForPage(mine));

        // The available 400 no longer covers a second deposit of 500.
        int dear = row("waybill_id, waybill_status, caution_money, entrust_user_role", "OF2-" + driver, 10, 500, 3);
        assertEquals("请保证您的账户可用金额大于或等于运单保证金金额！",
                facade().addOrUpdateOffer(offer(null, dear, "1"), driver, 4, null, null, user, code).get("msg"));

        int offerId = ((Number) offer.get("id")).intValue();
        // Passing the existing offer id updates instead of inserting, and the new price is also
        // written to the waybill's frozen record.
        assertEquals("报价信息修改成功", facade().addOrUpdateOffer(offer(offerId, waybill, "40"), driver, 4, null, null, user, code).get("msg"));
        assertEquals(0, new BigDecimal("40").compareTo(jdbc().queryForObject(
                "SELECT offer_price FROM waybill_frozen_info WHERE waybill_info_id = ?", BigDecimal.class, waybill)));
    }

    @Test
    public void choosingTheWinnerDispatchesToItAndReleasesTheOtherDeposits() {
        int owner = 1500000 + ThreadLocalRandom.current().nextInt(100000);
        // Status 10 and classify 2, with the owner as org root, creator and entrust.
        int waybill = row("waybill_id, waybill_status, caution_money, org_root_id, create_user, entrust, entrust_user_role, waybill_classify",
                "PF-" + owner, 10, 300, owner, owner, owner, 3, 2);
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id WHERE id = ?", waybill);
        int winner = owner + 1;
        int loser = owner + 2;
        // Only the winner has an offer row, while winner and loser both have a 300 deposit frozen
        // (is_frozen 2).
        jdbc().update("INSERT INTO offer_info (waybill_info_id, org_root_id, offer_party, offer_user_role, offer_price, is_bid)"
                + " VALUES (?, ?, ?, 1, 88, 0)", waybill, winner, winner);
        int offerId = jdbc().queryForObject("SELECT id FROM offer_info WHERE waybill_info_id = ?", Integer.class, waybill);
        for (int org : new int[] {winner, loser}) {
            jdbc().update("INSERT INTO waybill_frozen_info (waybill_info_id, user_role, org_root_id, org_info_id, frozen_type, is_frozen,"
                    + " caution_money) VALUES (?, 2, ?, ?, 2, 2, 300)", waybill, org, org);
        }
        // The owner id fills several arguments; the string is the flow serial number.
        JSONObject chosen = facade().updatePlatformMationAndStatus(owner, waybill, offerId, owner, user(owner, 3, owner, owner),
                "T12Y" + owner + "0001", owner);
        assertEquals("选择中标方成功!", chosen.get("msg"));
        assertEquals(1, jdbc().queryForObject("SELECT is_bid FROM offer_info WHERE id = ?", Integer.class, offerId).intValue());
        Map<String, Object> row = get(waybill);
        // The waybill goes to status 2 with the winner as shipper and 88 as the price, and a child
        // waybill carries the same shipper.
        assertEquals(2, row.get("waybill_status"));
        assertEquals(winner, row.get("shipper"));
        assertEquals(0, new BigDecimal("88").compareTo((BigDecimal) row.get("winning_bidder_price")));
        assertEquals(Integer.valueOf(winner), jdbc().queryForObject("SELECT shipper FROM waybill_info WHERE parent_waybill_info_id = ?", Integer.class, waybill));
        // The loser's deposit is released to is_frozen 1, while the winner's frozen row gets the
        // winner as shipper.
        assertEquals(Collections.singletonList(1), jdbc().queryForList(
                "SELECT is_frozen FROM waybill_frozen_info WHERE waybill_info_id = ? AND org_root_id = ?", Integer.class, waybill, loser));
        assertEquals(Integer.valueOf(winner), jdbc().queryForObject(
                "SELECT shipper FROM waybill_frozen_info WHERE waybill_info_id = ? AND org_root_id = ? AND frozen_type = 2",
                Integer.class, waybill, winner));
        // The owner's own frozen record of the deposit it holds.
        assertEquals(Integer.valueOf(1), jdbc().queryForObject(
                "SELECT COUNT(*) FROM waybill_frozen_info WHERE waybill_info_id = ? AND frozen_type = 1 AND org_root_id = ?",
                Integer.class, waybill, owner));
    }
}
