/*
 * Checks that the contract list for a set of waybills returns the subcontracts that cover them. A
 * base contract, a project and a subcontract pointing to both are inserted under one random code,
 * then a detail row and a waybill whose goods, line, units and planned date fall within that
 * detail. The list call must return the subcontract with its project name filled in, and a count
 * by contract id must agree. An empty id list, or a waybill with no match, returns an error
 * message instead.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.ContractInfo;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillContractTest extends ProviderTestBase {

    private static final String CODE = "WC" + ThreadLocalRandom.current().nextInt(1000000);

    /**
     * Looks up one integer id by a unique value written just before.
     */
    private static int id(String sql, Object... args) {
        return jdbc().queryForObject(sql, Integer.class, args);
    }

    /**
     * Asks for the first page of up to ten contracts for the given waybill ids.
     */
    private static JSONObject contracts(List<Integer> waybillInfoIds) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("start", 0);
        params.put("rows", 10);
        params.put("waybillInfoIds", waybillInfoIds);
        return facade(WaybillInfoFacade.class).getContractListByParams(params);
    }

    @Test
    public void subcontractsThatCoverTheWaybills() throws Exception {
        jdbc().update("INSERT INTO contract_info (contract_code, contract_classify) VALUES (?, 1)", CODE);
        int base = id("SELECT id FROM contract_info WHERE contract_code = ?", CODE);
        jdbc().update("INSERT INTO project_info (project_name) VALUES (?)", CODE + "P");
        int project = id("SELECT id FROM project_info WHERE project_name = ?", CODE + "P");
        // The subcontract names the base contract's code in sub_contract_code and points to the
        // project.
        jdbc().update("INSERT INTO contract_info (contract_code, sub_contract_code, contract_classify, shipper_project)"
                + " VALUES (?, ?, 2, ?)", CODE + "S", CODE, project);
        int sub = id("SELECT id FROM contract_info WHERE contract_code = ?", CODE + "S");
        jdbc().update("INSERT INTO contract_detail_info (contract_info_id, goods_info_id, line_info_id, forwarding_unit,"
                + " consignee, effective_date, end_date) VALUES (?, 1, 2, 'F', 'C', '2026-01-01', '2026-12-31')", sub);
        // The waybill is on the base contract, not on the subcontract.
        jdbc().update("INSERT INTO waybill_info (waybill_id, contract_info_id, goods_info_id, line_info_id, forwarding_unit,"
                + " consignee, plan_transport_date) VALUES (?, ?, 1, 2, 'F', 'C', '2026-06-01')", CODE, base);
        int waybill = id("SELECT id FROM waybill_info WHERE waybill_id = ?", CODE);

        JSONObject found = contracts(Arrays.asList(waybill));
        assertEquals(true, found.get("success"));
        assertEquals(1, found.get("count"));
        ContractInfo contract = (ContractInfo) ((List<?>) found.get("list")).get(0);
        assertEquals(CODE + "S", contract.getContractCode());
        assertEquals(CODE + "P", contract.getShipperProjectName());
        Map<String, Object> count = new HashMap<String, Object>();
        count.put("contractInfoIds", Arrays.asList(sub));
        // Counting by the subcontract's id finds exactly that one contract.
        assertEquals(Integer.valueOf(1), facade(WaybillInfoFacade.class).getContractCountByParams(count));

        assertEquals("运单id不能为空", contracts(Arrays.<Integer>asList()).get("msg"));
        // A waybill with only its code set has nothing a subcontract could cover.
        jdbc().update("INSERT INTO waybill_info (waybill_id) VALUES (?)", CODE + "N");
        assertEquals("未找到转包合同", contracts(Arrays.asList(id("SELECT id FROM waybill_info WHERE waybill_id = ?", CODE + "N"))).get("msg"));
    }
}
