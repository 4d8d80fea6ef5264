/*
 * Integration tests for SettlementFormulaFacade, which holds settlement formulas with tax rates,
 * and SettlementFormulaDetailFacade, which assigns a formula to an org root and customer pair.
 * Requests are string-keyed maps built by map(), and most results come back as a JSONObject whose
 * success and msg fields assertResult checks. Each test instance draws a random org root, so
 * counts and pages include only its own formulas and assignments.
 */
package com.xz.rpc.facade.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.SettlementFormulaDetailFacade;
import com.xz.facade.api.SettlementFormulaFacade;
import com.xz.model.po.SettlementFormulaDetailPo;
import com.xz.model.po.SettlementFormulaPo;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

public class SettlementFormulaFacadeTest extends ProviderTestBase {
    /**
     * A new value for each test, in 800000000..899999999. Customers are derived from it as org + 1
     * and so on.
     */
    private final int org = 800000000 + new Random().nextInt(100000000);
    private final SettlementFormulaFacade formulas = facade(SettlementFormulaFacade.class);
    private final SettlementFormulaDetailFacade details = facade(SettlementFormulaDetailFacade.class);

    /**
     * Reads its arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
     * and a key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void assertResult(boolean success, String msg, JSONObject jo) {
        assertEquals(success, jo.get("success"));
        assertEquals(msg, jo.get("msg"));
    }

    /**
     * Adds a formula with fixed rates 0.09, 0.01, 0.25 and 0.02, asserts the success message, and
     * returns the highest settlement_formula id for org, which is the row just added.
     */
    private int addFormula(String name) {
        assertResult(true, "添加结算公式成功!", formulas.addSettlementFormulaFacadeMation(map("orgRootId", org, "formulaName", name,
                "overallTaxRate", "0.09", "withholdingTaxRate", "0.01", "incomeTaxRate", "0.25", "individualIncomeTax", "0.02", "createUser", 1)));
        return jdbc().queryForObject("SELECT MAX(id) FROM settlement_formula WHERE org_root_id = ?", Integer.class, org);
    }

    @Test
    public void testFormulaAddListUpdateAndDelete() {
        int id = addFormula("公式A");
        addFormula("公式B");
        Map<String, Object> q = map("orgRootId", org);
        assertEquals(2, (int) formulas.getSettlementFormulaMaxCount(q));
        q.put("formulaName", "A");
        // The name filter "A" matches 公式A but not 公式B.
        assertEquals(1, (int) formulas.getSettlementFormulaMaxCount(q));
        List<SettlementFormulaPo> list = formulas.findSettlementFormulaAll(map("orgRootId", org, "curPostion", 0, "pageSize", 1));
        assertEquals(1, list.size());
        // The first page of one holds 公式B, the formula added later.
        assertEquals("公式B", list.get(0).getFormulaName());

        assertResult(true, "修改结算公式成功!", formulas.updateSettlementFormulaFacadeMation(map("id", id, "formulaName", "公式C", "overallTaxRate", "0.13")));
        SettlementFormulaPo f = formulas.findSettlementFormulaData(id);
        assertEquals("公式C", f.getFormulaName());
        assertEquals("0.13", f.getOverallTaxRate());
        assertEquals("0.01", f.getWithholdingTaxRate());
        assertEquals(org, (int) f.getOrgRootId());

        assertResult(true, "删除结算公式成功!", formulas.delSettlementFormulaData(map("id", id)));
        assertEquals(1, (int) formulas.getSettlementFormulaMaxCount(map("orgRootId", org)));
        assertEquals("公式C", formulas.findSettlementFormulaData(id).getFormulaName());
    }

    @Test
    public void testFormulaFailuresComeBackAsMessages() {
        // The non-numeric org root makes the add fail, and the failure is returned as a message
        // rather than thrown.
        assertResult(false, "添加结算公式异常!", formulas.addSettlementFormulaFacadeMation(map("orgRootId", "x")));
        int id = addFormula("公式A");
        // The non-numeric updateUser makes the update fail, and the failure is likewise returned
        // as a message.
        assertResult(false, "修改结算公式失败!", formulas.updateSettlementFormulaFacadeMation(map("id", id, "updateUser", "x")));
    }

    @Test
    public void testFormulaForABillIsTheOneAssignedToTheCustomer() {
        int id = addFormula("公式A");
        int customer = org + 1;
        // Assigns the formula to customer org + 1 under this org root.
        details.addSettlementFormulaDetailMation(map("settlementFormulaId", id, "orgRootId", org, "orgInfoId", customer));
        assertEquals("公式A", formulas.selectSettlementforBill(String.valueOf(org), String.valueOf(customer)).getFormulaName());
        // A customer with no assignment gets null.
        assertNull(formulas.selectSettlementforBill(String.valueOf(org), String.valueOf(customer + 1)));
        // An empty org root string yields an empty formula object with no id rather than null.
        SettlementFormulaPo empty = formulas.selectSettlementforBill("", String.valueOf(customer));
        assertNotNull(empty);
        assertNull(empty.getId());
        formulas.delSettlementFormulaData(map("id", id));
        // Once its formula is deleted, the assignment no longer leads to a formula for the bill.
        assertNull(formulas.selectSettlementforBill(String.valueOf(org), String.valueOf(customer)));
    }

    @Test
    public void testAssignmentsAddCheckUpdateAndDelete() {
        int customer = org + 1;
        Map<String, Object> key = map("orgRootId", org, "orgInfoId", customer);
        // Before any assignment, the check returns success false with a message saying the data
        // does not exist.
        assertResult(false, "数据不存在,可以修改!", details.findMationIsExits(key));
        // Formula 11 is never created in this test, and the assignment is still accepted.
        assertResult(true, "分配核算主体成功!", details.addSettlementFormulaDetailMation(map("settlementFormulaId", 11, "orgRootId", org, "orgInfoId", customer, "createUser", 1)));
        details.addSettlementFormulaDetailMation(map("settlementFormulaId", 11, "orgRootId", org, "orgInfoId", customer + 1));
        assertResult(true, "结算公式已分配核算主体！", details.findMationIsExits(key));
        assertEquals(11, (int) details.findSettlementFormulaDetailIsExist(key).get(0).getSettlementFormulaId());
        // Two customers under this org are assigned to formula 11.
        assertEquals(2, (int) details.getSettlementFormulaDetailMaxCount(map("orgRootId", org, "settlementFormulaId", 11)));
        List<SettlementFormulaDetailPo> page = details.findSettlementFormulaMation(map("orgRootId", org, "curPostion", 0, "pageSize", 1));
        assertEquals(1, page.size());
        // The first page of one holds the assignment added later, for customer + 1.
        assertEquals(customer + 1, (int) page.get(0).getOrgInfoId());

        // The update is keyed by org root and customer and moves the pair from formula 11 to 12.
        // It reports the same message as an add.
        assertResult(true, "分配核算主体成功!", details.updateSettlementFormulaDetailMation(map("settlementFormulaId", 12, "orgRootId", org, "orgInfoId", customer)));
        assertEquals(12, (int) details.findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(key).getSettlementFormulaId());
        // findIsDistribution finds the assignment by the customer id alone.
        assertEquals(12, (int) details.findIsDistribution(customer).getSettlementFormulaId());

        details.deleteSettlementFormulaDetailMation(key);
        assertNull(details.findIsDistribution(customer));
        assertNull(details.findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(key));
        // Deleting by key removes only that customer's assignment; the one for customer + 1
        // remains.
        assertEquals(1, (int) details.getSettlementFormulaDetailMaxCount(map("orgRootId", org)));
    }

    @Test
    public void testAssignmentFailuresComeBackAsMessages() {
        assertResult(false, "分配核算主体失败!", details.addSettlementFormulaDetailMation(map("orgRootId", "x")));
        details.addSettlementFormulaDetailMation(map("settlementFormulaId", 11, "orgRootId", org, "orgInfoId", org + 1));
        // A non-numeric formula id makes the update fail, and the failure comes back as a message.
        assertResult(false, "分配核算主体失败!", details.updateSettlementFormulaDetailMation(map("settlementFormulaId", "x", "orgRootId", org, "orgInfoId", org + 1)));
    }

    @Test
    public void testAssignmentByIdCarriesItsFormulasTaxRates() {
        int formula = addFormula("公式税率");
        // Sets the overall rate to 0.06 and clears the withholding rate directly in the table.
        jdbc().update("UPDATE settlement_formula SET overall_tax_rate = '0.06', withholding_tax_rate = NULL WHERE id = ?", formula);
        details.addSettlementFormulaDetailMation(map("settlementFormulaId", formula, "orgRootId", org, "orgInfoId", org + 7));
        int id = jdbc().queryForObject("SELECT MAX(id) FROM settlement_formula_detail WHERE org_root_id = ?", Integer.class, org);
        // Reading the assignment by id brings along its formula's current rates: 0.06 as updated,
        // 0.25 as added, and null where the column was cleared.
        SettlementFormulaDetailPo detail = details.findSettlementFormulaDetailById(id);
        assertEquals("0.06", detail.getOverallTaxRate());
        assertEquals("0.25", detail.getIncomeTaxRate());
        assertNull(detail.getWithholdingTaxRate());
        // An unknown id gives null.
        assertNull(details.findSettlementFormulaDetailById(-1));
    }
}
