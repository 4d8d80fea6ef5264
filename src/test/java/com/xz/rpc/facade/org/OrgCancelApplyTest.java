/*
 * Tests organisation cancellation applications. The apply helper files an application with audit
 * result 1 for a fresh root. The tests then count and page applications by org and result, and
 * audit them one at a time or in a batch. Each audit is checked through the facade and through
 * org_cancel_apply and org_info rows read by SQL.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;

import com.xz.facade.api.OrgCancelApplyFacade;
import com.xz.model.po.OrgCancelApplyPo;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class OrgCancelApplyTest extends OrgTestSupport {
    private final OrgCancelApplyFacade f = facade(OrgCancelApplyFacade.class);

    /**
     * The id the facade returns is the application id that the audit calls need later.
     */
    private int apply(int org) {
        OrgCancelApplyPo a = new OrgCancelApplyPo();
        a.setOrgInfoId(org);
        a.setCancelReason("closing");
        a.setAuditResult(1);
        return f.addOrgCancelApply(a);
    }

    @Test
    public void addListAndAuditAnApplication() {
        int root = root(uniq("R"));
        int id = apply(root);
        Map<String, Object> q = map("orgInfoId", root, "auditResult", 1);
        assertEquals(Integer.valueOf(1), f.countOrgCancelApplyPoForPage(q));
        assertEquals("closing", f.findOrgCancelApplyPoForPage(q).get(0).getCancelReason());
        Map<String, Object> audit = map("orgCancelApplyPoId", id, "orgInfoId", root, "auditResult", 2, "auditOpinion", "ok", "auditPerson", 6);
        // Auditing with result 2 approves the cancellation. As the asserts below show, this sets
        // the org's org_status to 4 and is_available to 0.
        f.auditOrgCancelApplyById(audit);
        // The same filter map is reused with the result switched to 2, since the audited
        // application no longer matches result 1.
        q.put("auditResult", 2);
        OrgCancelApplyPo done = f.findOrgCancelApplyPoForPage(q).get(0);
        assertEquals("ok", done.getAuditOpinion());
        assertEquals(Integer.valueOf(6), done.getAuditPerson());
        Map<String, Object> o = jdbc().queryForMap("SELECT org_status, is_available FROM org_info WHERE id = ?", root);
        assertEquals(4, o.get("org_status"));
        assertEquals(0, o.get("is_available"));
    }

    @Test
    public void batchAuditCancelsOnlyOnResult2() {
        int a = root(uniq("R"));
        int b = root(uniq("R"));
        int ia = apply(a);
        int ib = apply(b);
        // Result 3 rejects the application. root() creates orgs with status 3, so the assert that
        // follows shows that a rejection leaves the org's status as it was.
        f.batchAuditOrgCancelApplyByIds(6, Arrays.asList(ia), Arrays.asList(a), "no", 3);
        assertEquals(Integer.valueOf(3), intOf("SELECT audit_result FROM org_cancel_apply WHERE id = ?", ia));
        assertEquals(Integer.valueOf(3), intOf("SELECT org_status FROM org_info WHERE id = ?", a));
        // Only result 2 moves the org to status 4, as the assert below shows.
        f.batchAuditOrgCancelApplyByIds(6, Arrays.asList(ib), Arrays.asList(b), "yes", 2);
        assertEquals(Integer.valueOf(2), intOf("SELECT audit_result FROM org_cancel_apply WHERE id = ?", ib));
        assertEquals(Integer.valueOf(4), intOf("SELECT org_status FROM org_info WHERE id = ?", b));
    }
}
