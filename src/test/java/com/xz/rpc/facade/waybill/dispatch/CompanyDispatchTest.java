/*
 * Tests dispatching a waybill to a logistics company under a contract, to a proxy with a driver,
 * and publishing it to the platform, together with the matching retractions. All rows come from
 * DispatchSupport, and each test makes its own random user and org, so the counts here see only
 * that test's rows. A contract dispatch builds a two-level chain, a child and a grandchild of type
 * 4, and moves the parent to status 2; checkChain checks that chain for both contract tests. The
 * last test uses DistributeWaybillFacade to find a driver's latest distribution.
 */
package com.xz.rpc.facade.waybill.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.DistributeWaybillFacade;
import com.xz.model.po.DistributeWaybillPo;
import com.xz.model.po.UserInfo;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CompanyDispatchTest extends DispatchSupport {

    /** A project id that no project row takes, so other tests' projects never count these contracts. */
    static final int PROJECT = 900_000_005;

    /** A contract whose carrier is shipperOrg (root shipperOrg + 1, project PROJECT). */
    static int contract(int shipperOrg) {
        // The carrier is shipperOrg, its org root is shipperOrg + 1, and the contract code is
        // random; checkChain expects these carrier values copied onto both rows of the chain.
        return ins("contract_info", "contract_code, shipper, shipper_org_root, shipper_project", "C-" + rnd(), shipperOrg, shipperOrg + 1, PROJECT);
    }

    /** Checks the child and grandchild that a dispatch to the contract's carrier made, and returns the child's id. */
    static int checkChain(UserInfo u, int parent, int shipperOrg, String price) {
        List<Map<String, Object>> sons = sons(parent);
        assertEquals(1, sons.size());
        Map<String, Object> son = sons.get(0);
        int sonId = (Integer) son.get("id");
        List<Map<String, Object>> sonsons = sons(sonId);
        assertEquals(1, sonsons.size());
        // The child and the grandchild must each carry the contract's carrier, the user's org as
        // entrust, the waybills' condition group and the audited price given by the test.
        for (Map<String, Object> w : Arrays.asList(son, sonsons.get(0))) {
            assertEquals(4, w.get("waybill_type"));
            assertEquals(1, w.get("waybill_status"));
            assertEquals(shipperOrg, w.get("shipper"));
            assertEquals(shipperOrg + 1, w.get("shipper_org_root"));
            assertEquals(u.getOrgInfoId(), w.get("entrust"));
            assertEquals(group(u), w.get("condition_group"));
            assertDec(price, w.get("current_transport_price"));
        }
        // Only the child is checked for the contract's project.
        assertEquals(PROJECT, son.get("shipper_project"));
        assertEquals(2, wb(parent).get("waybill_status"));
        assertEquals(1, count("SELECT COUNT(*) FROM distribute_waybill_log WHERE waybill_info_id = ?", parent));
        return sonId;
    }

    @Test
    public void distributedlogisticsCompanyMakesAChainThatLogisticsRetractTakesBack() throws Exception {
        UserInfo u = user();
        int id = waybill(u, 1);
        int shipperOrg = rnd();
        // The price is set before dispatching, under the user's org root with classify 1 and type
        // 2; its 63 must reach both rows of the chain.
        price(u.getOrgRootId(), u, 1, 2, "63");
        assertEquals("派发运单成功", facade().distributedlogisticsCompany(u, id, contract(shipperOrg)).get("msg"));
        int son = checkChain(u, id, shipperOrg, "63");
        // A second dispatch of the same waybill is refused.
        assertEquals("运单已派发", facade().distributedlogisticsCompany(u, id, contract(shipperOrg)).get("msg"));

        // A child of type 4 is retracted with its own child.
        assertEquals("撤回运单成功", facade().logisticsRetract(u, id).get("msg"));
        // The retraction reaches all three levels: the waybill, its type-4 child and the
        // grandchild all end at status 3.
        assertEquals(3, wb(id).get("waybill_status"));
        assertEquals(3, wb(son).get("waybill_status"));
        assertEquals(3, sons(son).get(0).get("waybill_status"));

        int notCooperating = waybill(u, 1);
        // A waybill with cooperate_status 2 cannot go to a logistics company and gets a message of
        // its own.
        jdbc().update("UPDATE waybill_info SET cooperate_status = 2 WHERE id = ?", notCooperating);
        assertEquals("“下游不协同”的运单,不能派发给物流公司",
                facade().distributedlogisticsCompany(u, notCooperating, contract(shipperOrg)).get("msg"));
    }

    @Test
    public void logisticCompaniesDistributeLogisticsCompaniesDispatchesEachWaybillOnce() throws Exception {
        UserInfo u = user();
        int a = waybill(u, 1);
        int b = waybill(u, 1);
        int shipperOrg = rnd();
        int contract = contract(shipperOrg);
        price(u.getOrgRootId(), u, 1, 2, "70");
        // One call dispatches both waybills, and each gets its own chain at the price of 70.
        assertEquals("派发运单成功", facade().logisticCompaniesDistributeLogisticsCompanies(u, Arrays.asList(a, b), contract).get("msg"));
        int sonA = checkChain(u, a, shipperOrg, "70");
        checkChain(u, b, shipperOrg, "70");
        // Dispatched again, the standing children are rewritten in place.
        assertEquals("派发运单成功", facade().logisticCompaniesDistributeLogisticsCompanies(u, Arrays.asList(a), contract).get("msg"));
        // The child id is unchanged and there is still a single grandchild, so dispatching again
        // adds no rows.
        assertEquals(sonA, sons(a).get(0).get("id"));
        assertEquals(1, sons(sonA).size());
    }

    @Test
    public void logisticsProxyDistributedGivesTheDriverAProxyChild() throws Exception {
        UserInfo u = user();
        int id = waybill(u, 1);
        jdbc().update("UPDATE waybill_info SET forwarding_tonnage = 30 WHERE id = ?", id);
        // The proxy's own price is chosen by id; the driver's price is looked up under the user's org id.
        int proxyPrice = price(u.getOrgRootId(), u, 3, null, "9");
        price(u.getOrgInfoId(), u, 2, null, "48");
        int du = rnd();
        int driver = driver(du, "CAR-X" + du);
        assertEquals("派发运单成功", facade().logisticsProxyDistributed(u, id, proxyPrice, driver, 3, null, group(u)).get("msg"));
        Map<String, Object> son = sons(id).get(0);
        assertEquals(1, son.get("is_proxy_mode"));
        // 77 is the proxy value that price() writes on every price row, carried here from the
        // chosen proxy price.
        assertEquals(77, son.get("proxy"));
        assertDec("9", son.get("proxy_price"));
        assertDec("48", son.get("current_transport_price"));
        assertEquals(du, son.get("user_info_id"));
        assertEquals(driver, son.get("shipper"));
        assertEquals("CAR-X" + du, son.get("car_code"));
        // Unlike a contract dispatch, this gives the child type 3 and puts the parent at status 8.
        assertEquals(3, son.get("waybill_type"));
        assertEquals(8, wb(id).get("waybill_status"));
        assertEquals("运单已派发", facade().logisticsProxyDistributed(u, id, proxyPrice, driver, 3, null, group(u)).get("msg"));
    }

    @Test
    public void distributePlatformPublishesTheWaybillWithinItsPlan() throws Exception {
        UserInfo u = user();
        int id = waybill(u, 1);
        int plan = ins("plan_info", "plan_name, start_date, end_date", "P", "2030-05-01", "2030-05-31");
        // The waybill is tied to a plan running from 2030-05-01 to 2030-05-31 through a
        // transport_day_plan row, and that plan bounds the offer end date.
        jdbc().update("UPDATE waybill_info SET transport_day_plan_id = ? WHERE id = ?", ins("transport_day_plan", "plan_info_id", plan), id);
        Map<String, String> p = new HashMap<>();
        // The checks run in order: missing id, missing date, unparsable date, and a date outside
        // the plan.
        assertEquals("运单id不能为空", facade().distributePlatform(u, p).get("msg"));
        p.put("waybillInfoId", String.valueOf(id));
        assertEquals("报价截止日期不能为空", facade().distributePlatform(u, p).get("msg"));
        p.put("offerEndDate", "June");
        assertEquals("报价截止日期格式不合法", facade().distributePlatform(u, p).get("msg"));
        p.put("offerEndDate", "2030-06-01");
        assertEquals("报价截止日期必须在计划的开始日期[2030-05-01]和结束日期[2030-05-31]之间", facade().distributePlatform(u, p).get("msg"));
        // The rejected out-of-range date created no child.
        assertEquals(0, sons(id).size());
        // The plan's last day is accepted, so the range includes its ends; the date is stored at
        // midnight.
        p.put("offerEndDate", "2030-05-31");
        assertEquals("运单派发成功", facade().distributePlatform(u, p).get("msg"));
        assertEquals(10, wb(id).get("waybill_status"));
        Map<String, Object> son = sons(id).get(0);
        assertEquals(10, son.get("waybill_status"));
        assertEquals(1, son.get("release_mode"));
        assertEquals(java.sql.Timestamp.valueOf("2030-05-31 00:00:00"), son.get("offer_end_date"));
        assertEquals("运单已派发", facade().distributePlatform(u, p).get("msg"));

        // Published with no offer taken (status 10), it can be retracted; after that it is no longer on offer.
        assertEquals("撤回运单成功", facade().logisticsRetract(u, id).get("msg"));
        assertEquals(3, wb(id).get("waybill_status"));
        assertEquals(3, wb((Integer) son.get("id")).get("waybill_status"));
        // After the retraction the waybill is at 3, no longer 10, so a second retraction is
        // refused.
        assertEquals("运单已接单或者没有派发", facade().logisticsRetract(u, id).get("msg"));
    }

    @Test
    public void findDistributeWaybillByDriverIdGivesTheLatest() {
        int driverId = rnd();
        ins("distribute_waybill", "driver_id, waybill_info_id, distribute_time", driverId, 11, "2030-01-01 08:00:00");
        // The later distribution also has the larger id, so this test cannot tell ordering by time
        // from ordering by id.
        int latest = ins("distribute_waybill", "driver_id, waybill_info_id, distribute_time", driverId, 12, "2030-01-02 08:00:00");
        DistributeWaybillPo po = facade(DistributeWaybillFacade.class).findDistributeWaybillByDriverId(driverId);
        assertEquals(Integer.valueOf(latest), po.getId());
        assertEquals(Integer.valueOf(12), po.getWaybillInfoId());
        // A driver with no distribution rows gives null.
        assertNull(facade(DistributeWaybillFacade.class).findDistributeWaybillByDriverId(driverId + 1));
    }
}
