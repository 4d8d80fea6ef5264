/*
 * Tests the three evaluation facades: driver evaluations filtered by plan date and paged,
 * enterprise evaluations matched by entrusting or shipping org and updated by id, and templates
 * inserted, found by date range and deleted. Paged selects return a map whose totalCount holds the
 * filtered total and whose tpList holds one page of rows.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.xz.facade.api.EvaluationDriverFacade;
import com.xz.facade.api.EvaluationEnterpriceFacade;
import com.xz.facade.api.EvaluationTemplateFacade;
import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.EvaluationTemplate;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class EvaluationFacadeTest extends CarTestSupport {
    @Test
    public void driverEvaluations() {
        EvaluationDriverFacade f = facade(EvaluationDriverFacade.class);
        int driver = rnd();
        // Three plan dates; the filter 2024-02-01 to 2024-02-10 keeps the first two, so the range
        // includes both ends and 2024-03-01 falls outside.
        for (String day : new String[] {"2024-02-01", "2024-02-10", "2024-03-01"}) {
            EvaluationDriver e = new EvaluationDriver();
            e.setDriverId(driver);
            e.setWaybillId("W" + day);
            e.setPlanTime(java.sql.Date.valueOf(day));
            f.insertEvaluationDriver(e);
        }
        EvaluationDriver q = new EvaluationDriver();
        q.setDriverId(driver);
        q.setPageSizeStr("1");
        q.setCurPage("2");
        q.setPlanTimeStr("2024-02-01");
        q.setPlanTimeStr1("2024-02-10");
        // Page size 1 and page 2 give one row, while totalCount is 2 for the whole filtered set.
        Map<String, Object> page = f.selectEvaluationForDriver(q);
        assertEquals((Integer) 2, page.get("totalCount"));
        @SuppressWarnings("unchecked")
        List<EvaluationDriver> list = (List<EvaluationDriver>) page.get("tpList");
        assertEquals(1, list.size());
        // The lowest id is the first insert, the one for 2024-02-01.
        int id = one("SELECT MIN(id) FROM evaluation_driver WHERE driver_id = ?", driver);
        assertEquals("W2024-02-01", f.selectEvaluationByPrimaryKey(id).getWaybillId());
    }

    @Test
    public void enterpriseEvaluations() {
        EvaluationEnterpriceFacade f = facade(EvaluationEnterpriceFacade.class);
        int org = rnd();
        EvaluationEnterprice e = new EvaluationEnterprice();
        e.setBillNo("B" + org);
        e.setBillStatus(3);
        e.setEntrust(org);
        e.setShipper(org + 1);
        f.insertEvaluationEnterprice(e);
        int id = one("SELECT id FROM evaluation_enterprice WHERE bill_no = ?", "B" + org);
        // Entrust is org and shipper org + 1; looking up by org + 1 finds the bill, so the org
        // filter covers the shipper side.
        Map<String, Object> q = map("orgInfoId", org + 1);
        assertEquals("B" + org, f.findEvaluationEnterpriseByOrgInfoId(q).get(0).getBillNo());
        assertEquals("B" + org, f.findEvaluationByMyIsEntrust(org).getBillNo());
        assertEquals("B" + org, f.findEvaluationByMyIsShipper(org + 1).getBillNo());
        // org is only the entrusting party, so the shipper lookup finds nothing.
        assertNull(f.findEvaluationByMyIsShipper(org));
        Map<String, Object> u = map("id", id, "billStatus", 4);
        f.updateEvaluationEnterpriceById(u);
        assertEquals((Integer) 4, f.findEvaluationEnterpriceById(id).getBillStatus());
    }

    @Test
    public void listedEnterpriseEvaluationsCarryTheirIds() {
        EvaluationEnterpriceFacade f = facade(EvaluationEnterpriceFacade.class);
        int org = rnd();
        for (String no : new String[] {"X", "Y"}) {
            EvaluationEnterprice e = new EvaluationEnterprice();
            e.setBillNo(no + org);
            e.setBillStatus(1);
            e.setEntrust(org);
            f.insertEvaluationEnterprice(e);
        }
        // The second entry is X, the first inserted, so this list comes back newest first.
        EvaluationEnterprice x = f.findEvaluationEnterpriseByOrgInfoId(map("orgInfoId", org)).get(1);
        f.updateEvaluationEnterpriceById(map("id", x.getId(), "billStatus", 2));
        assertEquals("X" + org, f.findEvaluationEnterpriceById(x.getId()).getBillNo());
        assertEquals((Integer) 2, f.findEvaluationEnterpriceById(x.getId()).getBillStatus());
        // X now has status 2, so the entrust lookup returns Y, still status 1.
        assertEquals((Integer) 1, f.findEvaluationByMyIsEntrust(org).getBillStatus());
    }

    @Test
    public void templates() {
        EvaluationTemplateFacade f = facade(EvaluationTemplateFacade.class);
        EvaluationTemplate t = new EvaluationTemplate();
        // The day is 1 to 9 from rnd() % 9; for example rnd() 23 gives 1 + 5 = 6 and "1999-07-06".
        t.setCreatTime(java.sql.Date.valueOf("1999-07-0" + (1 + rnd() % 9)));
        f.insertEvaluationTemplate(t);
        // Other runs may share the date, so the newest id is taken and totalCount is only checked
        // to be at least 1.
        int id = one("SELECT MAX(id) FROM evaluation_template WHERE creat_time = ?", t.getCreatTime());
        EvaluationTemplate q = new EvaluationTemplate();
        q.setPageSizeStr("50");
        q.setCreatTimeStr(t.getCreatTime().toString());
        q.setCreatTime1Str(t.getCreatTime().toString());
        Map<String, Object> page = f.selectEvaluationInfo(q);
        assertTrue((Integer) page.get("totalCount") >= 1);
        assertNotNull(f.selectEvaluateTemplateByPrimaryKey(id));
        // Compares millisecond values so the date type returned does not affect the check.
        assertEquals(t.getCreatTime().getTime(), f.findEvaluationTemplate(map("id", id)).getCreatTime().getTime());
        f.deleteEvaluateTemplate(id);
        assertNull(f.selectEvaluateTemplateByPrimaryKey(id));
    }

    @Test
    public void malformedDriverDateFilterIsRefused() {
        EvaluationDriver d = new EvaluationDriver();
        d.setPageSizeStr("10");
        d.setPlanTimeStr("2024/02/01");
        // A filter date written with slashes makes the facade throw IllegalArgumentException, so
        // dates must use dashes.
        assertThrows(IllegalArgumentException.class, () -> facade(EvaluationDriverFacade.class).selectEvaluationForDriver(d));
    }
}
