/*
 * Tests the proxy-info facade through its save, submit, audit, stop and delete flow. Each test
 * uses a random root in 900,000,000–999,999,999 to keep its rows apart. It calls the facade with
 * models built by `form` and reads rows back with `byId`, scoped to that root. Every step depends
 * on the status left by the one before: saved as 1, submitted with operation 2, approved to 3 by
 * audit, then stopped with operation 0.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.ProxyInfoPoFacade;
import com.xz.model.po.ProxyInfoPo;
import com.xz.model.vo.ProxyInfoModel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ProxyInfoTest extends OrgTestSupport {
    /**
     * Facade obtained from the shared support; all calls in this class go through it.
     */
    private final ProxyInfoPoFacade f = facade(ProxyInfoPoFacade.class);

    /**
     * A null id makes the save a new record; a set id updates that record's id card.
     */
    private static ProxyInfoModel form(Integer id, String idCard) {
        ProxyInfoPo p = new ProxyInfoPo();
        p.setId(id);
        p.setIdCard(idCard);
        ProxyInfoModel m = new ProxyInfoModel();
        m.setProxyInfoPo(p);
        return m;
    }

    /**
     * The lookup is scoped by both id and root. It returns null once the record is gone or belongs
     * to another root.
     */
    private ProxyInfoPo byId(int id, int root) {
        Map<String, Integer> p = new HashMap<>();
        p.put("id", id);
        p.put("orgRootId", root);
        return f.getProxyInfoPoById(p);
    }

    @Test
    public void saveSubmitAuditAndOperate() {
        // 900,000,000 plus a value below 100,000,000 stays within int range and keeps this root
        // away from other tests' roots.
        int root = 900_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
        String card = uniq("ID");
        // The second argument becomes the record's org-info id (5, checked below), and a new
        // record starts at proxy status 1.
        assertEquals("true:保存成功！", msg(f.saveProxyInfo(root, 5, 3, form(null, card))));
        Map<String, Object> q = map("orgRootId", root, "idCard", card);
        ProxyInfoPo p = f.getProxyInfoPoByIdCard(q);
        assertEquals(Integer.valueOf(1), p.getProxyStatus());
        assertEquals(Integer.valueOf(5), p.getOrgInfoId());
        int id = p.getId();
        // Saving a new record with an id card already used under this root is refused.
        assertEquals("false:证件号已存在！", msg(f.saveProxyInfo(root, 5, 3, form(null, card))));
        // Saving with the id changes the card, and the duplicate check does not block the record's
        // own update.
        assertEquals("true:保存成功！", msg(f.saveProxyInfo(root, 5, 3, form(id, card + "b"))));
        assertEquals(card + "b", byId(id, root).getIdCard());
        // The fuzzy search on the old card still finds the record, because the new card begins
        // with it.
        assertEquals(id, f.findProxyIdByFuzzyCondition(card).get(0).getId().intValue());

        List<Integer> ids = Arrays.asList(id);
        // Operation 0 is refused while the record is not approved.
        assertEquals("false:代理信息未审核通过或已停用！", msg(f.operateProxyInfo(3, root, ids, 0)));
        // Operation 2 submits the record for audit; submitting twice is refused.
        assertEquals("true:操作成功！", msg(f.operateProxyInfo(3, root, ids, 2)));
        assertEquals("false:代理信息已提交审核或已审核通过！", msg(f.operateProxyInfo(3, root, ids, 2)));
        // Audit result 1 approves the record, which moves proxy status to 3 and logs the opinion
        // text.
        assertEquals("true:审核成功！", msg(f.auditProxyInfo(4, root, 5, ids, "fine", 1)));
        assertEquals(Integer.valueOf(3), byId(id, root).getProxyStatus());
        assertEquals("fine", jdbc().queryForObject("SELECT audit_opinion FROM proxy_audit_log WHERE proxy_info_id = ?", String.class, id));
        // A second audit is refused once the record has been audited.
        assertEquals("false:信息已审核！", msg(f.auditProxyInfo(4, root, 5, ids, "again", 2)));
        // Operation 0 is allowed after approval and sets is_available to 0.
        assertEquals("true:操作成功！", msg(f.operateProxyInfo(3, root, ids, 0)));
        assertEquals(Integer.valueOf(0), byId(id, root).getIsAvailable());
        // Operation 3 (delete) is refused once the record has been approved.
        assertEquals("false:代理信息已提交审核或已审核通过！", msg(f.operateProxyInfo(3, root, ids, 3)));
        // Operation codes outside the handled set are refused, and so is a root that does not own
        // the ids.
        assertEquals("false:操作类型不存在", msg(f.operateProxyInfo(3, root, ids, 9)));
        assertEquals("false:操作的代理信息不存在！", msg(f.operateProxyInfo(3, root + 1, ids, 1)));
    }

    @Test
    public void anApprovedProxyWithoutAvailabilityCanBeStopped() {
        int root = 900_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
        // The row is inserted approved (status 3) without an is_available value, so stopping must
        // not depend on that column being set.
        int id = insert("INSERT INTO proxy_info (id_card, org_root_id, proxy_status) VALUES (?, ?, 3)", uniq("ID"), root);
        assertEquals("true:操作成功！", msg(f.operateProxyInfo(3, root, Arrays.asList(id), 0)));
        assertEquals(Integer.valueOf(0), byId(id, root).getIsAvailable());
    }

    @Test
    public void listUpdateAndDelete() {
        int root = 900_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
        String card = uniq("ID");
        f.saveProxyInfo(root, 5, 3, form(null, card + "1"));
        f.saveProxyInfo(root, 5, 3, form(null, card + "2"));
        Map<String, Object> q = map("orgRootId", root);
        assertEquals(Integer.valueOf(2), f.countProxyInfoPoForPage(q));
        // With a page size of 1, the first row is the second save, so listing returns newest
        // first.
        q.put("curPostion", 0);
        q.put("pageSize", 1);
        ProxyInfoPo last = f.findProxyInfoPoForPage(q).get(0);
        assertEquals(card + "2", last.getIdCard());
        // The "list" key carries the ids to fetch, still scoped by root.
        Map<String, Object> byIds = map("list", Arrays.asList(last.getId()), "orgRootId", root);
        assertEquals(1, f.findProxyInfoPoByIds(byIds).size());
        last.setIdCard(card + "3");
        last.setUpdateUser(8);
        // The update writes the edited card back, and the scoped lookup sees it.
        f.updateProxyInfoPoById(last);
        assertEquals(card + "3", byId(last.getId(), root).getIdCard());
        // Operation 3 on a record still at status 1 removes it, so the scoped lookup then returns
        // null.
        assertEquals("true:操作成功！", msg(f.operateProxyInfo(3, root, Arrays.asList(last.getId()), 3)));
        assertNull(byId(last.getId(), root));
        // The remaining record is deleted by id, which leaves a count of 0 for the root.
        Map<String, Object> del = map("proxyInfoId", f.findProxyInfoPoForPage(q).get(0).getId(), "orgRootId", root);
        f.deleteProxyInfoPoById(del);
        q.remove("curPostion");
        assertEquals(Integer.valueOf(0), f.countProxyInfoPoForPage(q));
    }
}
