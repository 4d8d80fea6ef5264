/*
 * Drives the bidding and bidding-detail facades end to end through the provider from
 * ProviderTestBase. Each test checks the "msg" and "flag" fields of the returned JSON and reads
 * stored rows back through jdbc(). Each test takes a random tenant root from uniqueRoot and builds
 * its bidding code from it, so rows left by other tests stay out of its counts. The static
 * builders here (bidding, detail, addBidding, code, idMap) are reused by OfferFacadeTest. The
 * tests trace one status path: 1 when added, 3 after a rejected audit, 4 after a passed audit, 5
 * once quotes are collected and 6 after a second hanging.
 */
package com.xz.rpc.facade.plan;

import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.map;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.uniqueRoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.BiddingDetailInfoFacade;
import com.xz.facade.api.BiddingInfoFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.BiddingInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class BiddingInfoFacadeTest extends ProviderTestBase {
    /**
     * Builds an unsaved bidding with the fields the add checks look at filled in. The deadline is
     * a parameter because tests vary it: the full date-and-time form is accepted, and a date with
     * no time is refused.
     */
    static BiddingInfoPo bidding(String code, String deadline) {
        BiddingInfoPo po = new BiddingInfoPo();
        po.setBiddingCode(code);
        po.setBiddingName("招标" + code);
        po.setBiddingOrg(31);
        po.setTaxRate("0.11");
        po.setPaymentMethod("月结");
        po.setAttachment("a.pdf");
        po.setCautionMoney(new BigDecimal("500"));
        po.setQuotationDeadlineStr(deadline);
        return po;
    }

    /** A bidding added through the facade, with one detail; returns the bidding id. */
    static Integer addBidding(int root, String code) {
        assertEquals("保存成功！", facade(BiddingInfoFacade.class).addBiddingInfo(bidding(code, "2099-01-01 10:00:00"), root, 3)
                .getString("msg"));
        // The add call returns only a message, so the new id is read back by code. A code holds
        // one row, because a second add with the same code is refused.
        Integer id = jdbc().queryForObject("SELECT id FROM bidding_info WHERE bidding_code = ?", Integer.class, code);
        assertEquals("保存成功！", facade(BiddingDetailInfoFacade.class).addOrUpdateBiddingDetailInfo(detail(id), 3, root)
                .getString("msg"));
        return id;
    }

    /**
     * Builds a detail whose dates are real calendar days in date-only form. Tests change one field
     * of it at a time to reach each validation message.
     */
    static BiddingDetailInfoPo detail(Integer biddingId) {
        BiddingDetailInfoPo d = new BiddingDetailInfoPo();
        d.setBiddingInfoId(biddingId);
        d.setStartDateStr("2030-05-01");
        d.setEndDateStr("2030-05-31");
        d.setQuantity(new BigDecimal("1000"));
        d.setForwardingUnit("甲地");
        d.setConsignee("乙地");
        d.setGoodsInfoId(7);
        d.setLineInfoId(8);
        return d;
    }

    /**
     * The code is tied to the tenant root, so root 1234567 gives "ZB1234567". Other tests use the
     * prefixes "ZC" and "ZD" for a second bidding under the same root.
     */
    static String code(int root) {
        return "ZB" + root;
    }

    /**
     * Key map for getBiddingInfoById and deleteBiddingInfoById; every lookup these tests make
     * passes the org root together with the id.
     */
    static Map<String, Integer> idMap(Integer id, int root) {
        Map<String, Integer> m = new HashMap<>();
        m.put("biddingInfoId", id);
        m.put("orgRootId", root);
        return m;
    }

    /**
     * Covers add validation, the duplicate-code refusal, the Redis entry, listing and counting, an
     * update while the status is still 1, and deletion.
     */
    @Test
    public void biddingIsAddedWithAUniqueCodeKeptInRedisAndUpdatedWhileADraft() {
        BiddingInfoFacade f = facade(BiddingInfoFacade.class);
        int root = uniqueRoot();
        BiddingInfoPo bad = bidding(code(root), "2099-01-01 10:00:00");
        // A name of a single space gets the same message as an empty name.
        bad.setBiddingName(" ");
        assertEquals("招标名称不能为空！", f.addBiddingInfo(bad, root, 3).getString("msg"));
        // The same code with a date-only deadline fails the deadline check, so nothing is saved
        // and the code stays free for the valid add below.
        bad = bidding(code(root), "2099-01-01");
        assertEquals("报价截止日期无效！", f.addBiddingInfo(bad, root, 3).getString("msg"));
        assertEquals("保存的招标信息无效！", f.addBiddingInfo(null, root, 3).getString("msg"));

        JSONObject ok = f.addBiddingInfo(bidding(code(root), "2099-01-01 10:00:00"), root, 3);
        assertEquals("保存成功！", ok.getString("msg"));
        // flag 0 marks a save; the duplicate add below returns flag 1 with its own message.
        assertEquals(0, ok.getIntValue("flag"));
        // The Redis key is the code without its last four characters, and the value is the full
        // code. For example, "ZB1234567" is stored under "ZB123".
        assertEquals(code(root), RedisUtil.get(code(root).substring(0, code(root).length() - 4)));
        JSONObject dup = f.addBiddingInfo(bidding(code(root), "2099-01-01 10:00:00"), root, 3);
        assertEquals("招标编号已存在，请重新保存！", dup.getString("msg"));
        assertEquals(1, dup.getIntValue("flag"));
        // findMaxBiddingCode is not limited to this tenant, and codes from other roots can sort
        // higher as strings, so only "at least this code" is asserted.
        assertTrue(f.findMaxBiddingCode().compareTo(code(root)) >= 0);

        List<BiddingInfoPo> page = f.findBiddingInfoForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 10));
        assertEquals(1, page.size());
        BiddingInfoPo stored = page.get(0);
        // A newly added bidding starts at status 1 with a quotation count of 0.
        assertEquals(Integer.valueOf(1), stored.getBiddingStatus());
        assertEquals(Integer.valueOf(0), stored.getQuotationNum());
        // The name filter "招标" finds the one bidding named "招标" plus its code, so the filter does
        // not need an exact name.
        assertEquals(Integer.valueOf(1), f.countBiddingInfoForPage(map("orgRootId", root, "biddingName", "招标")));
        assertEquals(1, f.findBiddingInfoByOrgRootId(map("orgRootId", root)).size());

        stored.setBiddingName("改名");
        stored.setQuotationDeadlineStr("2099-02-01 08:00:00");
        // The update is accepted at status 1. The user passed here, 4, is read back below as
        // updateUser.
        assertEquals("保存成功！", f.updateBiddingInfo(stored, root, 4).getString("msg"));
        BiddingInfoPo changed = f.getBiddingInfoById(idMap(stored.getId(), root));
        assertEquals("改名", changed.getBiddingName());
        assertEquals(Integer.valueOf(4), changed.getUpdateUser());
        assertEquals(1, f.findbiddingInfoMationByIds(Collections.singletonList(stored.getId())).size());
        // After the delete by id and root, the lookup returns null instead of an emptied record.
        f.deleteBiddingInfoById(idMap(stored.getId(), root));
        assertNull(f.getBiddingInfoById(idMap(stored.getId(), root)));
    }

    @Test
    public void biddingMovesThroughSubmitAuditCollectSecondHangingAndDelete() {
        BiddingInfoFacade f = facade(BiddingInfoFacade.class);
        int root = uniqueRoot();
        // -1 is an id that no bidding has, so the first two calls can only fail on the operate
        // type.
        List<Integer> none = Collections.singletonList(-1);
        // The checks run in this order: a null type, then an unknown type (7), then a bidding that
        // does not exist.
        assertEquals("操作类型不能为空", f.operateBiddingInfo(3, root, none, null).getString("msg"));
        assertEquals("操作类型不存在", f.operateBiddingInfo(3, root, none, 7).getString("msg"));
        assertEquals("招标信息不存在！", f.operateBiddingInfo(3, root, none, 1).getString("msg"));

        assertEquals("保存成功！", f.addBiddingInfo(bidding(code(root), "2099-01-01 10:00:00"), root, 3).getString("msg"));
        Integer id = jdbc().queryForObject("SELECT id FROM bidding_info WHERE bidding_code = ?", Integer.class, code(root));
        List<Integer> ids = Collections.singletonList(id);
        // Type 1 submits for audit, and it is refused while the bidding has no detail.
        assertEquals("请先建立招标明细信息,再提交审核!", f.operateBiddingInfo(3, root, ids, 1).getString("msg"));
        facade(BiddingDetailInfoFacade.class).addOrUpdateBiddingDetailInfo(detail(id), 3, root);

        assertEquals("操作成功", f.operateBiddingInfo(3, root, ids, 1).getString("msg"));
        // A submitted bidding can no longer be edited through updateBiddingInfo.
        assertEquals("招标信息已提交审核或已审核通过！", f.updateBiddingInfo(f.getBiddingInfoById(idMap(id, root)), root, 3).getString("msg"));
        // Audit result 3 is refused as invalid. Result 2 rejects (status 3) and result 1 passes
        // (status 4), as the next lines show.
        assertEquals("无效操作！", f.auditBiddingInfo(3, root, ids, 3, "x", 2).getString("msg"));
        assertEquals("已审核！", f.auditBiddingInfo(3, root, ids, 2, "不行", 2).getString("msg"));
        assertEquals(Integer.valueOf(3), f.getBiddingInfoById(idMap(id, root)).getBiddingStatus());
        // A rejected bidding at status 3 can be submitted again; this pass and its audit are not
        // checked by message, only by the status read after them.
        f.operateBiddingInfo(3, root, ids, 1);
        f.auditBiddingInfo(3, root, ids, 1, "可以", 2);
        assertEquals(Integer.valueOf(4), f.getBiddingInfoById(idMap(id, root)).getBiddingStatus());
        // A bidding that has already passed cannot be audited a second time.
        assertEquals("招标信息未提交审核或已审核！", f.auditBiddingInfo(3, root, ids, 1, "", 2).getString("msg"));

        // Type 4 collects quotes only after the deadline, and this bidding's deadline is in 2099.
        assertEquals("未到报价截止日期，不允许回收报价！", f.operateBiddingInfo(3, root, ids, 4).getString("msg"));
        // collectQuotation itself accepts the still-open bidding and moves it to 5; a second call
        // at 5 is refused.
        assertEquals("报价已回收！", f.collectQuotation(3, root, ids).getString("msg"));
        BiddingInfoPo collected = f.getBiddingInfoById(idMap(id, root));
        assertEquals(Integer.valueOf(5), collected.getBiddingStatus());
        assertEquals("当前状态无法回收报价！", f.collectQuotation(3, root, ids).getString("msg"));
        // Type 5 is refused while any detail has no confirmed winning bidder, and no offers exist
        // here.
        assertEquals("存在明细未确认中标单位！", f.operateBiddingInfo(3, root, ids, 5).getString("msg"));

        // second hanging reopens it (6) with a new deadline, here already past, so it may be collected again
        collected.setQuotationDeadlineStr("2020-01-01 00:00:00");
        // The collected record is sent back with a deadline in the past, which moves the bidding
        // to 6. A repeat at 6 is refused because the bidding is no longer in the collected state.
        assertEquals("保存成功！", f.secondHangingNetwork(collected, root, 3).getString("msg"));
        assertEquals(Integer.valueOf(6), f.getBiddingInfoById(idMap(id, root)).getBiddingStatus());
        assertEquals("招标信息未回收报价！", f.secondHangingNetwork(collected, root, 3).getString("msg"));
        // Now that the deadline has passed, operate type 4 is accepted and the bidding returns to
        // 5.
        assertEquals("操作成功", f.operateBiddingInfo(3, root, ids, 4).getString("msg"));
        assertEquals(Integer.valueOf(5), f.getBiddingInfoById(idMap(id, root)).getBiddingStatus());
        // At status 5, type 3 is refused with the already-submitted message. The same type deletes
        // a bidding that is still at 1, as shown next.
        assertEquals("招标信息已提交审核！", f.operateBiddingInfo(3, root, ids, 3).getString("msg"));

        // a draft is deleted with its details
        String other = "ZC" + root;
        f.addBiddingInfo(bidding(other, "2099-01-01 10:00:00"), root, 3);
        Integer draft = jdbc().queryForObject("SELECT id FROM bidding_info WHERE bidding_code = ?", Integer.class, other);
        facade(BiddingDetailInfoFacade.class).addOrUpdateBiddingDetailInfo(detail(draft), 3, root);
        // The draft has a detail, and both go in one call. The COUNT below confirms no detail rows
        // remain under its id.
        assertEquals("操作成功", f.operateBiddingInfo(3, root, Arrays.asList(draft), 3).getString("msg"));
        assertNull(f.getBiddingInfoById(idMap(draft, root)));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject(
                "SELECT COUNT(*) FROM bidding_detail_info WHERE bidding_info_id = ?", Integer.class, draft));
    }

    /**
     * Detail add, update, lookup and delete, with each refusal once the bidding leaves status 1.
     */
    @Test
    public void biddingDetailsAreAddedUpdatedListedAndDeletedWhileTheBiddingIsADraft() {
        BiddingDetailInfoFacade f = facade(BiddingDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer id = addBidding(root, code(root));
        BiddingDetailInfoPo bad = detail(id);
        // An empty start date is refused before the parent bidding is looked up.
        bad.setStartDateStr("");
        assertEquals("起始日期不能为空！", f.addOrUpdateBiddingDetailInfo(bad, 3, root).getString("msg"));
        // A detail under another tenant root does not find its bidding, so the parent lookup is
        // scoped to the root.
        assertEquals("主招标信息不存在！", f.addOrUpdateBiddingDetailInfo(detail(id), 3, root + 1).getString("msg"));

        Map<String, Object> q = map("biddingInfoId", id, "orgRootId", root);
        List<BiddingDetailInfoPo> details = f.findBiddingDetailInfoForPage(q);
        assertEquals(1, details.size());
        assertEquals(Integer.valueOf(1), f.countBiddingDetailInfoForPage(q));
        assertEquals(Integer.valueOf(1), f.getBiddingDetailMationCountByBiddingInfoId(q));
        BiddingDetailInfoPo d = details.get(0);
        // The detail's bidding status is its parent's, which is 1 here.
        assertEquals(Integer.valueOf(1), d.getBiddingStatus());
        d.setStartDateStr("2030-06-01");
        d.setEndDateStr("2030-06-30");
        d.setConsignee("丙地");
        // The detail carries its id, so this call updates the row instead of adding one. The user
        // 9 becomes updateUser.
        assertEquals("保存成功！", f.addOrUpdateBiddingDetailInfo(d, 9, root).getString("msg"));
        Map<String, Integer> byId = new HashMap<>();
        byId.put("biddingDetailInfoId", d.getId());
        BiddingDetailInfoPo changed = f.getBiddingDetailInfoById(byId);
        assertEquals("丙地", changed.getConsignee());
        assertEquals(Integer.valueOf(9), changed.getUpdateUser());
        assertEquals(1, f.findBiddingDetailInfoByIds(Arrays.asList(d.getId())).size());
        assertEquals(1, f.findBiddingDetailInfoByBiddingIds(map("biddingIds", Arrays.asList(id))).size());
        f.updateBiddingDetailInfoById(map("biddingDetailInfoId", d.getId(), "quantity", new BigDecimal("900"), "updateUser", 8));
        // compareTo ignores scale, so a stored 900.00 still matches 900, where equals would fail.
        assertEquals(0, new BigDecimal("900").compareTo(f.getBiddingDetailInfoById(byId).getQuantity()));

        facade(BiddingInfoFacade.class).operateBiddingInfo(3, root, Arrays.asList(id), 1);
        // After submission, both editing and deleting details are refused.
        assertEquals("招标信息已提交审核，无法修改明细信息！", f.addOrUpdateBiddingDetailInfo(d, 9, root).getString("msg"));
        assertEquals("招标已提交审核，无法删除明细信息！", f.deleteBiddingDetailInfo(Arrays.asList(d.getId()), 9, root).getString("msg"));
        // With the status forced to 3 (what a rejected audit leaves), the delete goes through.
        // Deletion is therefore allowed at 3 as well as at 1.
        jdbc().update("UPDATE bidding_info SET bidding_status = 3 WHERE id = ?", id);
        assertEquals("删除成功！", f.deleteBiddingDetailInfo(Arrays.asList(d.getId()), 9, root).getString("msg"));
        assertNull(f.getBiddingDetailInfoById(byId));
    }

    /**
     * Batch submit and batch detail delete are all or nothing: one failing member stops the whole
     * list.
     */
    @Test
    public void aSubmissionOrDeletionOfSeveralIsRefusedWholeWhenOneFails() {
        BiddingInfoFacade biddings = facade(BiddingInfoFacade.class);
        BiddingDetailInfoFacade f = facade(BiddingDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer withDetail = addBidding(root, code(root));
        assertEquals("保存成功！", biddings.addBiddingInfo(bidding("ZD" + root, "2099-01-01 10:00:00"), root, 3).getString("msg"));
        Integer bare = jdbc().queryForObject("SELECT id FROM bidding_info WHERE bidding_code = ?", Integer.class, "ZD" + root);
        // The bare bidding has no detail, so the pair is refused, and both stay at 1. The one with
        // a detail was not submitted on its own either.
        assertEquals("请先建立招标明细信息,再提交审核!", biddings.operateBiddingInfo(3, root, Arrays.asList(withDetail, bare), 1).getString("msg"));
        assertEquals(Integer.valueOf(1), biddings.getBiddingInfoById(idMap(withDetail, root)).getBiddingStatus());
        assertEquals(Integer.valueOf(1), biddings.getBiddingInfoById(idMap(bare, root)).getBiddingStatus());

        // a detail of a draft and one of a submitted bidding: neither is deleted
        f.addOrUpdateBiddingDetailInfo(detail(bare), 3, root);
        // The bare bidding now has a detail and is submitted, so the second list mixes a detail of
        // a draft with a detail of a submitted bidding.
        biddings.operateBiddingInfo(3, root, Arrays.asList(bare), 1);
        Integer draftDetail = jdbc().queryForObject("SELECT id FROM bidding_detail_info WHERE bidding_info_id = ?", Integer.class, withDetail);
        Integer sentDetail = jdbc().queryForObject("SELECT id FROM bidding_detail_info WHERE bidding_info_id = ?", Integer.class, bare);
        assertEquals("招标已提交审核，无法删除明细信息！", f.deleteBiddingDetailInfo(Arrays.asList(draftDetail, sentDetail), 9, root).getString("msg"));
        // The draft's detail still exists after the refused batch.
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM bidding_detail_info WHERE id = ?", Integer.class, draftDetail));
    }

    @Test
    public void aDetailWithADayThatDoesNotExistIsRefused() {
        int root = uniqueRoot();
        Integer id = addBidding(root, code(root));
        BiddingDetailInfoPo d = detail(id);
        // February 30 is not a real day. It is refused with the date-format message instead of
        // being read as a later date.
        d.setEndDateStr("2030-02-30");
        assertEquals("日期格式错误！", facade(BiddingDetailInfoFacade.class).addOrUpdateBiddingDetailInfo(d, 3, root).getString("msg"));
        // The one row counted is the detail that addBidding made, so the bad detail added nothing.
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM bidding_detail_info WHERE bidding_info_id = ?", Integer.class, id));
    }

    @Test
    public void aDetailIsDeletedByIdOnlyWithinItsOrganization() {
        BiddingDetailInfoFacade f = facade(BiddingDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer id = addBidding(root, code(root));
        Map<String, Integer> del = new HashMap<>();
        del.put("biddingDetailInfoId", jdbc().queryForObject("SELECT id FROM bidding_detail_info WHERE bidding_info_id = ?", Integer.class, id));
        // With a foreign root the delete matches nothing, and the detail is still found. With the
        // right root it is deleted.
        del.put("orgRootId", root + 1);
        f.deleteBiddingDetailInfoById(del);
        assertNotNull(f.getBiddingDetailInfoById(del));
        del.put("orgRootId", root);
        f.deleteBiddingDetailInfoById(del);
        assertNull(f.getBiddingDetailInfoById(del));
    }
}
