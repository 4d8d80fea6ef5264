/*
 * Tests root organisations in OrgInfoFacade. The tests add customers under a root and edit root
 * details, checking versioning, audit status and the edit limit. They also audit and list roots,
 * change an org's status through the operate call, and look roots up by id and name. Most roots
 * are seeded by SQL with status 3. One test gets its root by registering a user through
 * UserInfoFacade, then edits it before and after approval.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.xz.facade.api.OrgInfoFacade;
import com.xz.facade.api.UserInfoFacade;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.OrgOperateLogPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.OrgModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class OrgRootTest extends OrgTestSupport {
    private final OrgInfoFacade f = facade(OrgInfoFacade.class);

    @Test
    public void addOrgInfoMationAddsACustomerUnderTheRoot() {
        int root = root(uniq("R"));
        String name = uniq("C");
        OrgDetailInfoPo d = detail(name);
        assertEquals("true:添加成功!", msg(f.addOrgInfoMation(model(d), root, 7, 1, 2)));
        // Joining on version 0 picks the first detail row written for the new org.
        Map<String, Object> row = jdbc().queryForMap("SELECT o.* FROM org_info o JOIN org_detail_info d"
                + " ON d.org_info_id = o.id AND d.org_version = 0 WHERE d.org_name = ?", name);
        // The arguments root, 7, 1, 2 show up as root and parent both equal to the root, with
        // create_user 7, user_role 1 and cooperate_state 2.
        assertEquals(Arrays.asList(root, root, 2, 1, 7), Arrays.asList(row.get("root_org_info_id"),
                row.get("parent_org_info_id"), row.get("cooperate_state"), row.get("user_role"), row.get("create_user")));
        OrgDetailInfoPo again = detail(uniq("C"));
        // Reusing the first customer's phone triggers the duplicate-phone check.
        again.setMobilePhone(d.getMobilePhone());
        assertEquals("false:该手机号已被注册,请重新输入!", msg(f.addOrgInfoMation(model(again), root, 7, 1, 2)));
        // A name of a single space counts as empty.
        assertEquals("false:组织机构名称不能为空!", msg(f.addOrgInfoMation(model(detail(" ")), root, 7, 1, 2)));
    }

    @Test
    public void addOrgInfoMationChecksTheFormAndLeavesNoHalfAdd() {
        int root = root(uniq("R"));
        // A model with no detail record is rejected first.
        assertEquals("false:组织机构明细信息不能为空", msg(f.addOrgInfoMation(new OrgModel(), root, 7, 1, 2)));

        // the optional fields may be left out
        OrgDetailInfoPo d = detail(uniq("C"));
        // These five fields are optional, so the add still succeeds without them.
        d.setLicenseNum(null);
        d.setContactAddress(null);
        d.setPostcode(null);
        d.setFax(null);
        d.setRemarks(null);
        assertEquals("true:添加成功!", msg(f.addOrgInfoMation(model(d), root, 7, 1, 2)));

        // a detail row that cannot be stored leaves no org row behind
        OrgDetailInfoPo tooLong = detail(uniq("C"));
        // "img/" plus 300 letters plus ".png" gives a 308-character image path, and the detail row
        // cannot be stored.
        tooLong.setCreditImg("img/" + String.join("", Collections.nCopies(300, "a")) + ".png");
        assertEquals("false:添加失败!", msg(f.addOrgInfoMation(model(tooLong), root, 7, 1, 2)));
        // Only the customer from the earlier add sits under the root, so the failed add kept no
        // org row.
        assertEquals(Integer.valueOf(1), intOf("SELECT COUNT(*) FROM org_info WHERE parent_org_info_id = ?", root));
    }

    @Test
    public void updateRootOrgInfoVersionsAnApprovedRoot() {
        String name = uniq("R");
        int root = root(name);
        OrgDetailInfoPo d = detail(name + "x");
        // An org code is set on a combined-certificate form, yet the assert below finds none on
        // the stored detail.
        d.setOrgNum("num");
        assertEquals("true:修改主机构信息成功", msg(f.updateRootOrgInfo(model(d), root, 9)));
        OrgInfoPo po = f.getOrgInfoByOrgInfoId(root);
        // A single edit of an approved root raises the version and the update count from 0 to 1
        // and writes detail version 1.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(po.getCurrentVersion(), po.getUpdateTimes()));
        assertEquals(name + "x", po.getOrgName());
        assertEquals(Integer.valueOf(1), po.getOrgDetailInfo().getOrgVersion());
        assertEquals(null, po.getOrgDetailInfo().getOrgNum());
    }

    @Test
    public void aRegisteredRootIsEditedAgainOnceApproved() {
        UserInfoFacade users = facade(UserInfoFacade.class);
        UserInfo u = new UserInfo();
        u.setUserName(uniq("u"));
        u.setPassword("pw");
        u.setMobilePhone(phone());
        u.setUserRole(1);
        assertEquals("用户注册成功!", users.addUserRole(u).get("msg"));
        // Registration creates the user's root, and its id is taken from the user record.
        int root = users.findUserByUsername(u.getUserName()).getOrgRootId();
        // This first edit happens before approval. After approval and a second edit, the counts
        // are still 1 and 1, so only the edit after approval was counted.
        assertEquals("true:修改主机构信息成功", msg(f.updateRootOrgInfo(model(detail(uniq("R"))), root, 9)));
        assertEquals("true:操作成功!", msg(f.auditRootOrgInfo(map("orgInfoId", root, "orgStatus", 3, "auditPerson", 5))));
        assertEquals("true:修改主机构信息成功", msg(f.updateRootOrgInfo(model(detail(uniq("R"))), root, 9)));
        OrgInfoPo po = f.getOrgInfoByOrgInfoId(root);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(po.getCurrentVersion(), po.getUpdateTimes()));
    }

    @Test
    public void updateRootOrgInfoSendsAnUnapprovedRootToAudit() {
        // The root is seeded with status 1, not yet approved.
        int root = org(null, null, 1, 1, 1, uniq("R"));
        String name = uniq("R");
        assertEquals("true:修改主机构信息成功", msg(f.updateRootOrgInfo(model(detail(name)), root, 9)));
        // The edit sends the root to status 2 and rewrites its single detail row in place rather
        // than adding a version.
        assertEquals(Integer.valueOf(2), f.getOrgInfoById(root).getOrgStatus());
        assertEquals(name, f.getOrgInfoById(root).getOrgName());
        assertEquals(Integer.valueOf(1), intOf("SELECT COUNT(*) FROM org_detail_info WHERE org_info_id = ?", root));
    }

    @Test
    public void updateRootOrgInfoChecks() {
        String other = uniq("R");
        // The other root exists only so that its name can be reused below.
        root(other);
        int root = root(uniq("R"));
        OrgDetailInfoPo d = detail(uniq("R"));
        // A missing bank account fails the form.
        d.setBankAccount(null);
        assertFalse(f.updateRootOrgInfo(model(d), root, 9).getBoolean("success"));
        d = detail(uniq("R"));
        // With isCombine 0, the separate org code and tax fields become required. Once those are
        // supplied below, the missing id card is the fault left.
        d.setIsCombine(0);
        assertFalse(f.updateRootOrgInfo(model(d), root, 9).getBoolean("success"));
        d.setOrgNum("n"); d.setOrgImg("o.png"); d.setTaxNum("t"); d.setTaxImg("t.png");
        d.setIdCard(null);
        assertFalse(f.updateRootOrgInfo(model(d), root, 9).getBoolean("success"));
        assertEquals("false:组织机构名称重复", msg(f.updateRootOrgInfo(model(detail(other)), root, 9)));
        // The update count is set straight to 5, the limit for edits after approval.
        jdbc().update("UPDATE org_info SET update_times = 5 WHERE id = ?", root);
        assertEquals("false:主机构审核通过后最多只能修改5次", msg(f.updateRootOrgInfo(model(detail(uniq("R"))), root, 9)));
    }

    @Test
    public void auditAndListRoots() {
        String name = uniq("R");
        // Two pending roots (status 2) share a name prefix, so the name filter matches both.
        int a = org(null, null, 1, 1, 2, name + "a");
        int b = org(null, null, 1, 1, 2, name + "b");
        Map<String, Object> p = map("orgName", name, "orgStatus", 2);
        assertEquals(Integer.valueOf(2), f.countRootOrgInfoForPage(p));
        List<OrgInfoPo> list = f.findRootOrgInfoForPage(p);
        // The later root, b, comes first in the page.
        assertEquals(name + "b", list.get(0).getOrgDetailInfo().getOrgName());
        assertEquals("true:操作成功!", msg(f.auditRootOrgInfo(map("orgInfoId", a, "orgStatus", 3, "auditPerson", 5))));
        assertEquals(Integer.valueOf(3), intOf("SELECT org_status FROM org_info WHERE id = ?", a));
        // The batch sets status 4 on both roots, including a, which the single audit had just set
        // to 3.
        f.batchAuditOrgInfoByIds(5, Arrays.asList(a, b), "no", 4);
        assertEquals(Integer.valueOf(2), intOf("SELECT COUNT(*) FROM org_info WHERE id IN (?, ?) AND org_status = 4", a, b));
    }

    @Test
    public void operateOrgInfoStatus() {
        int root = root(uniq("R"));
        int sub = org(root, root, 2, 1, 3, uniq("S"));
        OrgOperateLogPo log = new OrgOperateLogPo();
        log.setOrgInfoId(sub);
        // Operate type 2 makes the sub-org unavailable and logs the operator. Type 3 then sets its
        // status to 4.
        log.setOperateType(2);
        log.setOperateReason("why");
        log.setOperateUser(8);
        assertEquals("true:操作成功", msg(f.operateOrgInfoStatus(log, root)));
        assertEquals(Integer.valueOf(0), f.getOrgInfoById(sub).getIsAvailable());
        assertEquals(Integer.valueOf(8), intOf("SELECT operate_user FROM org_operate_log WHERE org_info_id = ?", sub));
        log.setOperateType(3);
        f.operateOrgInfoStatus(log, root);
        assertEquals(Integer.valueOf(4), f.getOrgInfoById(sub).getOrgStatus());
        // A reason of a single space counts as empty.
        log.setOperateReason(" ");
        assertEquals("false:操作原因不能为空", msg(f.operateOrgInfoStatus(log, root)));
        // The root itself cannot be operated on through this call.
        log.setOrgInfoId(root);
        assertEquals("false:非法操作", msg(f.operateOrgInfoStatus(log, root)));
    }

    @Test
    public void lookupsByIdAndName() {
        String name = uniq("R");
        int root = root(name);
        assertEquals(name, f.findOrgInfoByIdId(root).getOrgName());
        assertEquals(name, f.findOrgNameByIds(Arrays.asList(root)).get(0).getOrgName());
        assertEquals(root, f.findOrgInfoByOrgNames(Arrays.asList(name)).get(0).getId().intValue());
        // Part of the name is enough for this lookup.
        assertEquals(root, f.findOrgInfoIdByOrgName(name.substring(1)).get(0).getId().intValue());
        // A root's root id is its own id.
        assertEquals(Integer.valueOf(root), f.findRootOrgInfoId(root));
        assertEquals(name, f.getOrgInfoByOrgIdAndRootOrgId(map("orgInfoId", root, "orgRootId", root)).getOrgName());
    }
}
