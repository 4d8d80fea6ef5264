/*
 * Tests the offer side of bidding: bidders' offers on a detail, confirming the winner, freezing
 * and thawing deposits with their capital-flow rows, the frozen-deposit export, a bidder's own
 * offer views, and waybill offers. addBidding gives a bidding with one detail, and insertOrg makes
 * each bidder organization under its own root (root + 10, root + 20 and so on). States that longer
 * flows would reach, such as status 4 with a past deadline, are written straight to the table with
 * jdbc(). Expected amounts come from the detail sum of 1000 times the transport price, so a price
 * of 9 gives a total of 9000.
 */
package com.xz.rpc.facade.plan;

import static com.xz.rpc.facade.plan.BiddingInfoFacadeTest.addBidding;
import static com.xz.rpc.facade.plan.BiddingInfoFacadeTest.code;
import static com.xz.rpc.facade.plan.BiddingInfoFacadeTest.idMap;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.insertOrg;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.map;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.uniqueRoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.BiddingDetailInfoFacade;
import com.xz.facade.api.BiddingFrozenInfoFacade;
import com.xz.facade.api.BiddingInfoFacade;
import com.xz.facade.api.MyOfferDetailedFacade;
import com.xz.facade.api.MyOfferPoFacade;
import com.xz.facade.api.OfferInfoFacade;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.MyOfferDetailedPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class OfferFacadeTest extends ProviderTestBase {
    /**
     * The tests pair sign 1 and a null offer id to add an offer, and sign 2 and an existing offer
     * id to change one. The total quoted price is read back as 1000 times the price.
     */
    static MyOfferDetailedPo offer(Integer detailId, String price) {
        MyOfferDetailedPo o = new MyOfferDetailedPo();
        o.setBiddingDetailedInfoId(detailId);
        o.setBiddingDetailSum(new BigDecimal("1000"));
        o.setTransportPrice(new BigDecimal(price));
        o.setReasonableLossRatio("0.1");
        o.setLossDeductionPrice(new BigDecimal("5"));
        o.setQuotationDescription("报价说明");
        o.setSign(1);
        return o;
    }

    /**
     * Finds a bidder's offer on a detail by detail id and bidder org id. The tests expect one such
     * row per bidder and detail.
     */
    static Integer offerId(Integer detailId, Integer bidder) {
        return jdbc().queryForObject("SELECT id FROM my_offer_detailed WHERE bidding_detailed_info_id = ? AND offer_org_info_id = ?",
                Integer.class, detailId, bidder);
    }

    /**
     * Follows one bidding from three offers through collecting quotes, confirming the winner and
     * thawing the other deposits, to the winner review.
     */
    @Test
    public void offersAreMadeOnABiddingTheWinnerIsConfirmedAndTheLosersDepositsThawed() {
        MyOfferPoFacade offers = facade(MyOfferPoFacade.class);
        BiddingInfoFacade biddings = facade(BiddingInfoFacade.class);
        BiddingDetailInfoFacade details = facade(BiddingDetailInfoFacade.class);
        MyOfferDetailedFacade mine = facade(MyOfferDetailedFacade.class);
        int root = uniqueRoot();
        Integer biddingId = addBidding(root, code(root));
        Integer detailId = details.findBiddingDetailInfoForPage(map("biddingInfoId", biddingId)).get(0).getId();
        // Status 4 is the passed-audit state, and the past deadline lets quotes be collected at
        // once. Both are set directly so that offers are accepted.
        jdbc().update("UPDATE bidding_info SET bidding_status = 4, quotation_deadline = '2020-01-01' WHERE id = ?", biddingId);
        Integer[] bidders = new Integer[3];
        // The bidders sit under roots root + 10, root + 11 and root + 12, and their names include
        // the root so they stay distinct between tests.
        for (int i = 0; i < 3; i++) bidders[i] = insertOrg("投标方" + i + "-" + root, root + 10 + i);

        MyOfferDetailedPo bad = offer(detailId, "1");
        // A missing transport price is refused before anything is stored.
        bad.setTransportPrice(null);
        assertEquals("请输入运价!", offers.addOrUpdateMyOfferInfo(bad, 50, 2, root + 10, bidders[0], null).getString("msg"));
        String[] prices = {"10", "12", "11"};
        for (int i = 0; i < 3; i++) {
            assertEquals("报价成功,请耐心等待消息!", offers.addOrUpdateMyOfferInfo(offer(detailId, prices[i]), 50 + i, 2,
                    root + 10 + i, bidders[i], null).getString("msg"));
            // With only two offers, the quotes are collected and the winner confirmation is
            // refused for having fewer than three. The status is then reset to 4 so the third
            // bidder can still offer.
            if (i == 1) {
                biddings.collectQuotation(3, root, Arrays.asList(biddingId));
                assertEquals("报价家数未满三家，请二次挂网！", details.confirmWinBidder(31, root, offerId(detailId, bidders[0]), 3, 1)
                        .getString("msg"));
                jdbc().update("UPDATE bidding_info SET bidding_status = 4 WHERE id = ?", biddingId);
            }
        }
        // an offer is changed in place
        MyOfferDetailedPo change = offer(detailId, "9");
        // Bidder 0 changes its own offer from 10 to 9. Its offer id stays the same, and it becomes
        // the winner below.
        change.setSign(2);
        assertEquals("修改报价信息成功!", offers.addOrUpdateMyOfferInfo(change, 50, 2, root + 10, bidders[0],
                offerId(detailId, bidders[0])).getString("msg"));
        Integer winner = offerId(detailId, bidders[0]);
        assertEquals(0, new BigDecimal("9000").compareTo(mine.findMyOfferDetailMationById(winner).getTotalQuotedPrice()));
        // Four offer calls were made, but the change does not count, so the count is 3.
        assertEquals(Integer.valueOf(3), biddings.getBiddingInfoById(idMap(biddingId, root)).getQuotationNum());
        assertEquals(Integer.valueOf(1), biddings.getMyOfferMationCountByPartner(map("offerOrgRootId", root + 10)));
        // Type-3 flow rows are keyed by the bidding code: one per new offer, with none added for
        // the change.
        assertEquals(Integer.valueOf(3), jdbc().queryForObject(
                "SELECT COUNT(*) FROM capital_account_flow_info WHERE document_number = ? AND balance_of_payments_type = 3",
                Integer.class, code(root)));

        // This second collect moves the bidding from 4 to 5 with three offers in place, which
        // confirmWinBidder requires.
        biddings.collectQuotation(3, root, Arrays.asList(biddingId));
        // A caller under another tenant root is refused before the offer is touched.
        assertEquals("非法操作！", details.confirmWinBidder(31, root + 1, winner, 3, 1).getString("msg"));
        assertEquals("保存成功！", details.confirmWinBidder(31, root, winner, 3, 1).getString("msg"));
        Map<String, Integer> byId = new HashMap<>();
        byId.put("biddingDetailInfoId", detailId);
        assertEquals(bidders[0], details.getBiddingDetailInfoById(byId).getBidder());
        // The detail stores the winner's total of 9000, not the transport price of 9.
        assertEquals(0, new BigDecimal("9000").compareTo(details.getBiddingDetailInfoById(byId).getOfferPrice()));

        BiddingFrozenInfoFacade frozen = facade(BiddingFrozenInfoFacade.class);
        // The winner's deposit is held as a type-2 frozen row with its bid price of 9000.
        List<BiddingFrozenInfoPo> won = frozen.getFindCautionMoneyByOfferRootAndInfo(
                map("offerOrgRootId", root + 10, "frozenType", 2));
        assertEquals(1, won.size());
        assertEquals(0, new BigDecimal("9000").compareTo(won.get(0).getBidPrice()));
        // The two losing bidders' rows carry isFrozen 1, which the export test shows as thawed.
        // The bidding org has one frozenType 1 row of its own.
        assertEquals(Integer.valueOf(2), frozen.getBiddingCoverFrozenListCount(map("biddingInfoId", biddingId, "isFrozen", 1)));
        assertEquals(Integer.valueOf(1), frozen.getBiddingCoverFrozenListCount(
                map("biddingInfoId", biddingId, "frozenType", 1, "biddingOrgRootId", root)));
        // One type-4 flow row per thawed bidder gives two.
        assertEquals(Integer.valueOf(2), jdbc().queryForObject(
                "SELECT COUNT(*) FROM capital_account_flow_info WHERE document_number = ? AND balance_of_payments_type = 4",
                Integer.class, code(root)));

        // the winning-bidder review marks the winner's offer as won
        assertEquals("操作成功", biddings.operateBiddingInfo(3, root, Arrays.asList(biddingId), 5).getString("msg"));
        // Audit result 1 with last argument 6 passes the winner review. The bidding ends at status
        // 8 and the winner's offer gets is_bid 1.
        assertEquals("已审核！", biddings.auditBiddingInfo(3, root, Arrays.asList(biddingId), 1, "ok", 6).getString("msg"));
        assertEquals(Integer.valueOf(8), biddings.getBiddingInfoById(idMap(biddingId, root)).getBiddingStatus());
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT is_bid FROM my_offer_detailed WHERE id = ?", Integer.class, winner));
        assertEquals(Integer.valueOf(1), biddings.countBiddingResultInfoForPage(map("orgRootId", root)));
        assertEquals(biddingId, biddings.findBiddingResultInfoForPage(map("orgRootId", root)).get(0).getId());
        // The bidding can also be found from its detail id.
        assertEquals(biddingId, biddings.findbiddingInfoMationBybiddingDetailId(detailId).getId());
    }

    /**
     * Covers listings by detail and by bidder, and the confirm or refuse flip of the bid status.
     */
    @Test
    public void myOffersAndBidsAreListedAndTheBidStatusFlips() {
        MyOfferDetailedFacade mine = facade(MyOfferDetailedFacade.class);
        int root = uniqueRoot();
        Integer biddingId = addBidding(root, code(root));
        Integer detailId = facade(BiddingDetailInfoFacade.class).findBiddingDetailInfoForPage(map("biddingInfoId", biddingId)).get(0).getId();
        Integer a = insertOrg("甲" + root, root + 10);
        Integer b = insertOrg("乙" + root, root + 20);
        facade(MyOfferPoFacade.class).addOrUpdateMyOfferInfo(offer(detailId, "12"), 50, 2, root + 10, a, null);
        facade(MyOfferPoFacade.class).addOrUpdateMyOfferInfo(offer(detailId, "10"), 51, 2, root + 20, b, null);

        Map<String, Object> onDetail = map("biddingDetailedInfoId", detailId);
        List<MyOfferDetailedPo> list = mine.findOfferInfoByBiddingDetailInfoId(onDetail);
        // The offer priced 10 is listed before the one priced 12.
        assertEquals(Arrays.asList(b, a), Arrays.asList(list.get(0).getOfferOrgInfoId(), list.get(1).getOfferOrgInfoId()));
        assertEquals(Integer.valueOf(2), mine.countOfferInfoByBiddingDetailInfoId(onDetail));
        Map<String, Object> mineQ = map("offerOrgRootId", root + 10);
        // Queried by root + 10, only bidder a's offer is listed.
        assertEquals(1, mine.findMyBidMationByLoginUser(mineQ).size());
        assertEquals(Integer.valueOf(1), mine.getMyBidInfoMationAllCount(mineQ));
        Map<String, Object> oneQ = map("biddingDetailedInfoId", detailId, "offerOrgInfoId", a);
        MyOfferDetailedPo ofA = mine.findMyOfferDetailMationByBiddingDetailId(oneQ);
        // 12 times the detail sum of 1000 gives 12000.
        assertEquals(0, new BigDecimal("12000").compareTo(ofA.getTotalQuotedPrice()));
        assertEquals(Integer.valueOf(1), mine.findMyOfferDetailMationCountByBiddingDetailId(oneQ));
        assertEquals(detailId, mine.findBiddingDetailMationByMyOfferDetailId(ofA.getId()).getId());

        // Value 0 confirms: the user 77 is stored as orders_user and the detail's is_confirm
        // becomes 1.
        assertEquals("确认成功!", mine.updateMyOfferDetailIsBidStatusById(ofA.getId(), 0, 77).getString("msg"));
        assertEquals(Integer.valueOf(77), jdbc().queryForObject("SELECT orders_user FROM my_offer_detailed WHERE id = ?",
                Integer.class, ofA.getId()));
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT is_confirm FROM bidding_detail_info WHERE id = ?",
                Integer.class, detailId));
        // Value 1 refuses and sets is_bid_status to 0. Any other value, such as 2, returns a
        // result without a "success" key.
        assertEquals("拒绝成功!", mine.updateMyOfferDetailIsBidStatusById(ofA.getId(), 1, 77).getString("msg"));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT is_bid_status FROM my_offer_detailed WHERE id = ?",
                Integer.class, ofA.getId()));
        assertFalse(mine.updateMyOfferDetailIsBidStatusById(ofA.getId(), 2, 77).containsKey("success"));
    }

    @Test
    public void anOfferWithoutDescriptionIsMade() {
        int root = uniqueRoot();
        Integer biddingId = addBidding(root, code(root));
        Integer detailId = facade(BiddingDetailInfoFacade.class).findBiddingDetailInfoForPage(map("biddingInfoId", biddingId)).get(0).getId();
        Integer bidder = insertOrg("无说明" + root, root + 10);
        MyOfferDetailedPo o = offer(detailId, "10");
        // An offer with no quotation description is still saved, and the count below shows one
        // row.
        o.setQuotationDescription(null);
        assertEquals("报价成功,请耐心等待消息!", facade(MyOfferPoFacade.class).addOrUpdateMyOfferInfo(o, 50, 2, root + 10, bidder, null)
                .getString("msg"));
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM my_offer_detailed WHERE bidding_detailed_info_id = ?",
                Integer.class, detailId));
    }

    @Test
    public void frozenDepositsAreExportedWithNames() {
        int root = uniqueRoot();
        Integer org = insertOrg("冻结方" + root, root);
        // A frozen row is written directly with frozen_type 2, is_frozen 1 and no end date, to
        // test how the export renders each field.
        jdbc().update("INSERT INTO bidding_frozen_info (bidding_code, bidding_org_root_id, offer_org_info_id, caution_money,"
                + " frozen_type, is_frozen, freezing_start_date, payment_method) VALUES (?, ?, ?, 500, 2, 1, '2030-01-02 10:00', '月结')",
                "DJ" + root, root, org);
        Integer id = jdbc().queryForObject("SELECT id FROM bidding_frozen_info WHERE bidding_code = ?", Integer.class, "DJ" + root);
        BiddingFrozenInfoFacade f = facade(BiddingFrozenInfoFacade.class);
        List<BiddingFrozenInfoPo> rows = f.findBiddingFrozenMationByIds(Arrays.asList(id));
        Map<String, Object> export = f.biddingFreezeInformationExport(rows);
        // The export holds 20 column titles, beginning with "招标编号", plus one map per row.
        assertEquals(20, ((List<?>) export.get("titleList")).size());
        assertEquals("招标编号", ((List<?>) export.get("titleList")).get(0));
        @SuppressWarnings("unchecked")
        Map<String, Object> row = ((List<Map<String, Object>>) export.get("list")).get(0);
        // The offer org id is replaced by its org name. The test expects an empty string for both
        // the bidding org root and the missing end date.
        assertEquals("冻结方" + root, row.get("offerOrgInfoId"));
        assertEquals("", row.get("biddingOrgRootId"));
        // frozenType 2 reads as "被冻结" and isFrozen 1 as "已解冻". The start time is cut down to its
        // date.
        assertEquals("被冻结", row.get("frozenType"));
        assertEquals("已解冻", row.get("isFrozen"));
        assertEquals("2030-01-02", row.get("freezingStartDate"));
        assertEquals("", row.get("freezingEndDate"));
        // The count by bidding org root finds the single inserted row.
        assertEquals(Integer.valueOf(1), f.getBiddingCoverFrozenListCount(map("biddingOrgRootId", root)));
    }

    @Test
    public void waybillOffersAndPlatformBiddingAreLookedUp() {
        OfferInfoFacade f = facade(OfferInfoFacade.class);
        int root = uniqueRoot();
        // The waybill id reuses the random root, so other tests' offers are unlikely to share it.
        int waybill = root;
        // Party 5 offers 300 and does not win; party 6 offers 280 and wins, with is_bid 1.
        jdbc().update("INSERT INTO offer_info (waybill_info_id, org_root_id, offer_party, offer_price, is_bid) VALUES (?, ?, 5, 300, 0)",
                waybill, root);
        jdbc().update("INSERT INTO offer_info (waybill_info_id, org_root_id, offer_party, offer_price, is_bid) VALUES (?, ?, 6, 280, 1)",
                waybill, root);
        Integer won = jdbc().queryForObject("SELECT id FROM offer_info WHERE waybill_info_id = ? AND is_bid = 1", Integer.class, waybill);
        Map<String, Integer> same = new HashMap<>();
        same.put("waybillInfoId", waybill);
        same.put("offerParty", 5);
        // The same-offer check matches on waybill and party: party 5 has an offer, party 7 does
        // not.
        assertTrue(f.isExistSameOfferInfoByWaybillInfoId(same));
        same.put("offerParty", 7);
        assertFalse(f.isExistSameOfferInfoByWaybillInfoId(same));
        assertEquals(0, new BigDecimal("300").compareTo(f.findOfferInfoByWaybillInfoId(map("waybillInfoId", waybill, "offerParty", 5)).getOfferPrice()));
        // This returns the id of the winning offer, or null for a waybill with none.
        assertEquals(won, f.getOfferInfoByWaybillInfoId(waybill));
        assertNull(f.getOfferInfoByWaybillInfoId(waybill + 1));
        List<?> platform = f.findPlatformBiddingMation(map("waybillInfoId", waybill));
        assertEquals(2, platform.size());
        // On a one-row first page, the test expects the winning offer priced 280.
        assertEquals(won, f.findPlatformBiddingMation(map("waybillInfoId", waybill, "curPostion", 0, "pageSize", 1)).get(0).getId());
        assertEquals(Integer.valueOf(2), f.getPlatformBiddingCount(root));
        // This lookup takes the offer id as a string.
        assertEquals(Integer.valueOf(6), f.findOfferMationById(String.valueOf(won)).getOfferParty());
    }
}
