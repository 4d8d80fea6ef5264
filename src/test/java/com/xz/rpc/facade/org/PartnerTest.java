/*
 * Exercises the partner application and partnership services against a real database. Each test
 * creates fresh root organisations through the shared test support and builds application models
 * with `apply`. It then calls the temp and partner facades and checks both the returned results
 * and table rows read directly. An application starts as a temp record with relation status 1.
 * Confirming it with status 3 creates partnership rows that the partner facade lists and can
 * disable. Within a test the steps must run in order, because later calls read ids and statuses
 * written by earlier ones.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.PartnerInfoFacade;
import com.xz.facade.api.PartnerInfoTempFacade;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.PartnerInfoTempPo;
import com.xz.model.po.PartnerOperateLogPo;
import com.xz.model.vo.PartnerApplyModel;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PartnerTest extends OrgTestSupport {
    /**
     * Facade for application (temp) records: adding, listing, counting and confirming
     * applications.
     */
    private final PartnerInfoTempFacade temp = facade(PartnerInfoTempFacade.class);
    /**
     * Facade for partnership records, which exist only after an application is confirmed or a row
     * is inserted directly.
     */
    private final PartnerInfoFacade partners = facade(PartnerInfoFacade.class);

    /**
     * Sets only the four fields the tests vary on the temp record and wraps it in the model the
     * add call expects; every other field is left unset.
     */
    private static PartnerApplyModel apply(Integer originCode, Integer partnerCode, Integer partnerRole, String type) {
        PartnerInfoTempPo t = new PartnerInfoTempPo();
        t.setOriginCode(originCode);
        t.setPartnerCode(partnerCode);
        t.setPartnerRole(partnerRole);
        t.setBusinessType(type);
        PartnerApplyModel m = new PartnerApplyModel();
        m.setPartnerInfoTempPo(t);
        return m;
    }

    @Test
    public void applyConfirmAndDisableAPartnership() {
        // The partner organisation's name, kept so the origin-side listing can be checked to show
        // it.
        String name = uniq("L");
        int origin = root(uniq("E"));
        int partner = root(name);
        // Assertions compare the `msg` output with strings of the form "true:..." or "false:...".
        // Here partner role 2 with caller role 1 is accepted, while `applicationRules` shows the
        // role pairs that are refused.
        assertEquals("true:申请成功!", msg(temp.addApplyPartnerInfo(apply(origin, partner, 2, "1"), origin, 1, 11)));
        // The origin-side listing shows the partner's organisation name and relation status 1,
        // which is the state every new application starts in.
        PartnerInfoTempPo t = temp.findApplyPartnerInfoForPageOrigin(map("originTeamCode", origin)).get(0);
        assertEquals(name, t.getOrgName());
        assertEquals(Integer.valueOf(1), t.getRelationStatus());
        // The same single application must appear in each partner-side and origin-side count and
        // list, including the APP variants.
        assertEquals(Integer.valueOf(1), temp.countApplyPartnerInfoForPagePartner(map("partnerTeamCode", partner)));
        assertEquals(Integer.valueOf(1), temp.countApplyPartnerInfoForPagePartnerAPP(map("partnerTeamCode", partner)));
        assertEquals(1, temp.findApplyPartnerInfoForPagePartnerAPP(map("partnerTeamCode", partner)).size());
        assertEquals(Integer.valueOf(1), temp.countApplyPartnerInfoForPageOrigin(map("originTeamCode", origin)));
        // Adding an application also writes one message row, keyed by the temp id as a string and
        // titled "hzhb," + id + "," + partner name.
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM my_messages"
                + " WHERE owned_module_business_id = ? AND message_title = ?", Integer.class, "" + t.getId(),
                "hzhb," + t.getId() + "," + name));
        // The partner side confirms with status 3. Confirming the same record again, even with
        // another status, is refused because it has already been handled.
        assertEquals("true:操作成功!", msg(temp.confirmApplyPartnerInfo(Arrays.asList(t.getId()), 3, partner, 12)));
        assertEquals(Integer.valueOf(3), temp.findApplyPartnerInfoForPagePartner(map("partnerTeamCode", partner)).get(0).getRelationStatus());
        assertEquals("false:合作伙伴申请记录已经处理", msg(temp.confirmApplyPartnerInfo(Arrays.asList(t.getId()), 2, partner, 12)));

        // After confirmation, the origin sees exactly one partnership pointing at the partner. The
        // count queried with the partner as origin returns 1, so a row also exists in the reverse
        // direction.
        List<PartnerInfoPo> mine = partners.findPartnerInfoForPageByOrgRootId(map("orgRootId", origin));
        assertEquals(1, mine.size());
        assertEquals(Integer.valueOf(partner), mine.get(0).getPartnerCode());
        assertEquals(Integer.valueOf(1), partners.countPartnerInfoForPage(map("originTeamCode", partner)));
        PartnerOperateLogPo log = new PartnerOperateLogPo();
        log.setRemarks("stop");
        log.setUserInfoId(11);
        // Disabling with type 0 needs the remarks and user set on the log.
        assertEquals("true:操作成功", msg(partners.modifyPartnerInfoAvailable(Arrays.asList(mine.get(0).getId()), log, 0, origin)));
        // Disabling one partnership turns off both direction rows, so the count is 2.
        assertEquals(Integer.valueOf(2), intOf("SELECT COUNT(*) FROM partner_info WHERE is_available = 0"
                + " AND ((origin_code = ? AND partner_code = ?) OR (origin_code = ? AND partner_code = ?))", origin, partner, partner, origin));
        // The operate log records deal_type 2 for a disable sent as type 0.
        assertEquals(Integer.valueOf(2), intOf("SELECT deal_type FROM partner_operate_log WHERE partner_info_id = ?", mine.get(0).getId()));
        // An empty log has no remarks, so the call is refused before any record changes.
        assertEquals("false:所选记录、操作类型、备注信息均不能为空",
                msg(partners.modifyPartnerInfoAvailable(Arrays.asList(mine.get(0).getId()), new PartnerOperateLogPo(), 1, origin)));
    }

    @Test
    public void applicationRules() {
        int origin = root(uniq("E"));
        int partner = root(uniq("L"));
        // A business type of a single space counts as missing, so blank strings are treated like
        // empty ones.
        assertEquals("false:发起方编码、伙伴角色、伙伴编号、业务类型必须填写",
                msg(temp.addApplyPartnerInfo(apply(origin, partner, 2, " "), origin, 1, 11)));
        // Partner roles 1 and 3 with caller role 1, and role 4 with caller role 4, are each
        // refused with their own role-pair message.
        assertEquals("false:企业货主与企业货主间不能建立合作伙伴关系", msg(temp.addApplyPartnerInfo(apply(origin, partner, 1, "1"), origin, 1, 11)));
        assertEquals("false:企业货主与个体货主间不能建立合作伙伴关系", msg(temp.addApplyPartnerInfo(apply(origin, partner, 3, "1"), origin, 1, 11)));
        assertEquals("false:司机与司机间不能建立合作伙伴关系", msg(temp.addApplyPartnerInfo(apply(origin, partner, 4, "1"), origin, 4, 11)));
        // Passing the partner code as the caller's organisation is refused with the
        // organisation-not-found message.
        assertEquals("false:所属组织不存在", msg(temp.addApplyPartnerInfo(apply(origin, partner, 2, "1"), partner, 1, 11)));
        // Partner code -1 matches no organisation.
        assertEquals("false:合作伙伴不存在", msg(temp.addApplyPartnerInfo(apply(origin, -1, 2, "1"), origin, 1, 11)));
        temp.addApplyPartnerInfo(apply(origin, partner, 2, "1"), origin, 1, 11);
        // A second identical application is refused as a duplicate while the first one is pending.
        assertEquals("false:已经申请过该合作伙伴，请勿重复申请", msg(temp.addApplyPartnerInfo(apply(origin, partner, 2, "1"), origin, 1, 11)));
        // The reverse application, from partner to origin, is refused because the pending one only
        // needs confirming.
        assertEquals("false:对方已申请，请及时确认", msg(temp.addApplyPartnerInfo(apply(partner, origin, 1, "1"), partner, 2, 11)));
        // reject, then the originator applies again
        int id = temp.findApplyPartnerInfoForPageOrigin(map("originTeamCode", origin)).get(0).getId();
        // The originator can re-apply with type 1 only after a rejection. While the record is
        // still pending this is refused.
        assertEquals("false:合作伙伴申请记录未被拒绝,不能再次申请", msg(temp.confirmApplyPartnerInfo(Arrays.asList(id), 1, origin, 11)));
        // The partner rejects with 2, and the temp operate log stores deal_type 2.
        temp.confirmApplyPartnerInfo(Arrays.asList(id), 2, partner, 12);
        assertEquals(Integer.valueOf(2), intOf("SELECT deal_type FROM partner_operate_log_temp WHERE partner_info_temp_id = ?", id));
        // After the rejection the same type-1 call succeeds and resets the record to relation
        // status 1.
        assertEquals("true:操作成功!", msg(temp.confirmApplyPartnerInfo(Arrays.asList(id), 1, origin, 11)));
        assertEquals(Integer.valueOf(1), intOf("SELECT relation_status FROM partner_info_temp WHERE id = ?", id));
        // A null confirm type is refused by the empty-input check.
        assertEquals("false:合作伙伴申请记录及确认操作类型不能为空", msg(temp.confirmApplyPartnerInfo(Arrays.asList(id), null, origin, 11)));
    }

    @Test
    public void aRefusedBatchChangesNoApplication() {
        int partner = root(uniq("L"));
        int first = root(uniq("E")), second = root(uniq("E"));
        temp.addApplyPartnerInfo(apply(first, partner, 2, "1"), first, 1, 11);
        temp.addApplyPartnerInfo(apply(second, partner, 2, "1"), second, 1, 11);
        int handled = temp.findApplyPartnerInfoForPageOrigin(map("originTeamCode", first)).get(0).getId();
        int pending = temp.findApplyPartnerInfoForPageOrigin(map("originTeamCode", second)).get(0).getId();
        // Only the first application is confirmed; the second stays pending.
        temp.confirmApplyPartnerInfo(Arrays.asList(handled), 3, partner, 12);

        // The batch lists the pending id first and the handled id second. The whole call is
        // refused, the pending record keeps status 1, and no partnership exists for the second
        // origin.
        assertEquals("false:合作伙伴申请记录已经处理", msg(temp.confirmApplyPartnerInfo(Arrays.asList(pending, handled), 3, partner, 12)));
        assertEquals(Integer.valueOf(1), intOf("SELECT relation_status FROM partner_info_temp WHERE id = ?", pending));
        assertEquals(Integer.valueOf(0), intOf("SELECT COUNT(*) FROM partner_info WHERE origin_code = ? OR partner_code = ?", second, second));
    }

    @Test
    public void partnerListsAndLookups() {
        int root = root(uniq("R"));
        String user = uniq("drv");
        // A user row serves as the driver partner; its generated id becomes both the partner code
        // and the partner team code.
        int driver = insert("INSERT INTO user_info (user_name) VALUES (?)", user);
        // The partnership is inserted directly with partner role 4, available, and business type
        // '3', without going through an application.
        int id = insert("INSERT INTO partner_info (origin_team_code, origin_code, origin_role, partner_code, partner_role,"
                + " partner_team_code, partner_type, is_available, business_type) VALUES (?, ?, 2, ?, 4, ?, 1, 1, '3')",
                root, root, driver, driver);
        // The query map is reused and changed in place by the keyword steps below.
        Map<String, Object> q = map("orgRootId", root, "partnerRole", 4);
        assertEquals(Integer.valueOf(1), partners.searchPartnerInfoCount(q));
        assertEquals(id, partners.searchPartnerInfoList(q).get(0).getId().intValue());
        assertEquals(Integer.valueOf(1), partners.countPartnerInfoForPageByOrgRootId(q));
        // Dropping the first two characters of the user name still matches, so the keyword search
        // finds partial names.
        q.put("keyword", user.substring(2));
        assertEquals(id, partners.findPartnerInfoForPageAPP(q).get(0).getId().intValue());
        // A keyword that contains the name but adds a prefix matches nothing.
        q.put("keyword", "nobody" + user);
        assertTrue(partners.findPartnerInfoForPageAPP(q).isEmpty());
        // These lookups, despite their names, return the partner_info row inserted above, keyed by
        // the origin team code or by id.
        Map<String, Object> t = map("originTeamCode", root);
        assertEquals(Integer.valueOf(1), partners.getPartnerInfoTempCount(t));
        assertEquals(id, partners.findPartnerInfoTempMation(t).get(0).getId().intValue());
        assertEquals(Integer.valueOf(driver), partners.findPartnerInfoTempById(map("id", id)).getPartnerCode());
        assertEquals(id, partners.findPartnerInfoForPage(t).get(0).getId().intValue());
    }
}
