/*
 * Tests customers that OrgInfoFacade.addOrgInfoMation adds under a root. The customers are read,
 * paged, renamed, looked up by name and deleted through both that facade and OrgDetailInfoFacade.
 * Each test creates its own root and customers with run-unique names. Facade results are checked
 * against rows read directly by SQL.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.OrgDetailInfoFacade;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.vo.OrgModel;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Customers (contract subjects) that addOrgInfoMation adds, seen through both facades. */
public class OrgCustomerTest extends OrgTestSupport {
    private final OrgInfoFacade orgs = facade(OrgInfoFacade.class);
    private final OrgDetailInfoFacade details = facade(OrgDetailInfoFacade.class);

    /**
     * The trailing arguments 1, 1, 2 become create_user, user_role and cooperate_state, as
     * OrgRootTest checks. The new org id is then read back by the customer's name, which is unique
     * to the run.
     */
    private static int customer(OrgInfoFacade orgs, int root, String name) {
        orgs.addOrgInfoMation(model(detail(name)), root, 1, 1, 2);
        return intOf("SELECT org_info_id FROM org_detail_info WHERE org_name = ?", name);
    }

    @Test
    public void listCustomersAndContractSubjects() {
        int root = root(uniq("R"));
        String name = uniq("C");
        int a = customer(orgs, root, name + "a");
        customer(orgs, root, name + "b");
        Map<String, Object> p = map("orgRootId", root);
        // Both facades count the two customers added under this root.
        assertEquals(Integer.valueOf(2), details.getCount(p));
        assertEquals(Integer.valueOf(2), orgs.countContractSubjectForPage(p));
        // With curPostion 1 and pageSize 10, the asserts expect a single row: customer a, the
        // first one added.
        p.put("curPostion", 1);
        p.put("pageSize", 10);
        List<OrgDetailInfoPo> customers = details.findCustomerAll(p);
        assertEquals(1, customers.size());
        assertEquals(name + "a", customers.get(0).getOrgName());
        List<OrgInfoPo> subjects = orgs.findContractSubjectForPage(p);
        assertEquals(a, subjects.get(0).getId().intValue());
        assertEquals(name + "a", subjects.get(0).getOrgDetailInfo().getOrgName());
    }

    @Test
    public void findAndUpdateACustomer() {
        int root = root(uniq("R"));
        String name = uniq("C");
        int org = customer(orgs, root, name);
        OrgDetailInfoPo d = details.findOrgRootIdByCIorgRootId(org);
        assertEquals(name, d.getOrgName());
        assertEquals(name, details.findCostOmerMationById(d.getId()).getOrgName());
        // The edit keeps the detail row id and the customer's own phone, so the update hits the
        // same customer and the phone check does not flag its own number.
        OrgDetailInfoPo edit = detail(name + "x");
        edit.setId(d.getId());
        edit.setMobilePhone(d.getMobilePhone());
        OrgModel m = model(edit);
        // The model carries an empty OrgInfoPo next to the edited detail.
        m.setOrgInfoPo(new OrgInfoPo());
        assertEquals("true:客户信息修改成功!", msg(details.updateCMationById(m, 4)));
        Map<String, Object> o = jdbc().queryForMap("SELECT * FROM org_info WHERE id = ?", org);
        // After one edit, the version and the update count both go from 0 to 1, and the current
        // detail row carries the new name.
        assertEquals(1, o.get("current_version"));
        assertEquals(1, o.get("update_times"));
        assertEquals(name + "x", details.getCurrentOrgDetailInfoByOrgInfoId(org).getOrgName());
        // a phone that another customer already has
        edit.setMobilePhone(details.findOrgRootIdByCIorgRootId(customer(orgs, root, uniq("C"))).getMobilePhone());
        // m still refers to edit, so the phone copied from a second customer goes out with this
        // call.
        assertEquals("false:该手机号已被注册,请重新输入!", msg(details.updateCMationById(m, 4)));
        // The own phone is restored, so the missing telephone is the only fault left.
        edit.setMobilePhone(d.getMobilePhone());
        edit.setTelephone(null);
        assertEquals("false:固定电话不能为空!", msg(details.updateCMationById(m, 4)));
    }

    @Test
    public void namesOfCustomers() {
        int root = root(uniq("R"));
        String name = uniq("C");
        int org = customer(orgs, root, name);
        assertEquals(name, details.selectOrgNameByORgInfoId(org));
        // Version 0 is the detail version that customer() creates.
        Map<String, Object> p = map("orgInfoId", org, "orgVersion", 0);
        assertEquals(name, details.findOdiNameByOrgInfoId(p).getOrgName());
        OrgDetailInfoPo q = new OrgDetailInfoPo();
        q.setOrgName(name);
        assertEquals(1, details.selectOrgNameTotal(q));
        assertEquals(name, details.selectOrgName(q).get(0).getOrgName());
        String car = uniq("car");
        // The car row names the customer's org as its root org, which is what the car-code lookup
        // goes through.
        insert("INSERT INTO car_info (car_code, root_org_info_id) VALUES (?, ?)", car, org);
        assertEquals(name, details.selectOrgNameByCarCode(car));
    }

    @Test
    public void deleteCustomers() {
        int root = root(uniq("R"));
        int a = customer(orgs, root, uniq("C"));
        int b = customer(orgs, root, uniq("C"));
        int da = details.findOrgRootIdByCIorgRootId(a).getId();
        // The detail id maps back to its org id. The deletion then runs in both facades, org rows
        // by org id and detail rows by detail id.
        List<Integer> orgIds = details.findOrgRootIdByCId(Arrays.asList(da));
        assertEquals(Arrays.asList(a), orgIds);
        orgs.deleteContractInfoById(orgIds);
        details.deleteContractInfoById(Arrays.asList(da));
        assertNull(orgs.getOrgInfoById(a));
        // Here both facades take the org id itself.
        orgs.deleteContractInfo(b);
        details.deleteContractInfo(b);
        // A zero count for both orgs shows that each deletion path removed the detail rows.
        assertEquals(Integer.valueOf(0), intOf("SELECT COUNT(*) FROM org_detail_info WHERE org_info_id IN (?, ?)", a, b));
    }

    @Test
    public void partnerEntrustShipperAndOfferViews() {
        int root = root(uniq("R"));
        int owner = root(uniq("E"));
        int carrier = root(uniq("L"));
        // Both partner rows have the root as origin, with origin_role 2. The owner gets
        // partner_role 1 and the carrier gets partner_role 2.
        String p = "INSERT INTO partner_info (origin_team_code, origin_code, origin_role, partner_code, partner_role,"
                + " partner_team_code, is_available) VALUES (?, ?, 2, ?, ?, ?, 1)";
        insert(p, root, root, owner, 1, owner);
        insert(p, root, root, carrier, 2, carrier);
        Map<String, Object> q = map("orgRootId", root);
        // Without a role filter both partners count. With partnerRole 2, only the carrier is
        // returned.
        assertEquals(Integer.valueOf(2), orgs.countPartnerEntrustOrShipper(q));
        q.put("partnerRole", 2);
        assertEquals(carrier, orgs.findPartnerEntrustOrShipper(q).get(0).getId().intValue());
        Map<String, Object> e = map("rootOrgInfoId", root);
        // The entrust queries find one partner, the owner, which is the role-1 partner.
        assertEquals(Integer.valueOf(1), orgs.getEntrustCount(e));
        assertEquals(owner, orgs.findEntrustMationByRootOrgInfoId(e).get(0).getId().intValue());
        // The owner holds a bidding with status 2 and the carrier makes an offer on it. Querying
        // as the carrier with status "2" therefore returns the owner.
        int bidding = insert("INSERT INTO bidding_info (bidding_org, org_root_id, bidding_status) VALUES (?, ?, 2)", owner, owner);
        insert("INSERT INTO my_offer (bidding_info_id, offer_org_root_id) VALUES (?, ?)", bidding, carrier);
        Map<String, Object> o = map("orgRootId", carrier, "status", "2");
        assertEquals(Integer.valueOf(1), orgs.findOrgInfoByOfferPartyCount(o));
        assertEquals(owner, orgs.findOrgInfoByOfferParty(o).get(0).getId().intValue());
    }
}
