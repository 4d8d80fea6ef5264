/*
 * Drives the plan facades and shares the fixtures that the bidding and offer tests use. uniqueRoot
 * gives each test its own tenant root, insertOrg makes an organization with a detail row, and map
 * builds the loose query maps that the facades take. Proprietary plans are added with their own
 * goods, line and entrust org. Contract plans take those values from a contract detail and must
 * stay within its remaining quantity and dates. The tests trace plan statuses: 1 when added, 2
 * when submitted, 3 or 5 after a passed audit depending on the last audit argument, 4 when
 * rejected and 6 when withdrawn. They also check the logs written at each step.
 */
package com.xz.rpc.facade.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.PlanInfoFacade;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.vo.PlanInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class PlanInfoFacadeTest extends ProviderTestBase {
    /**
     * Returns a root from 1,000,000 to 900,999,999. Offsets of up to root + 20 used by other tests
     * cannot overflow an int, and two tests drawing the same root is unlikely.
     */
    static int uniqueRoot() {
        return 1_000_000 + ThreadLocalRandom.current().nextInt(900_000_000);
    }

    static Integer insertOrg(String name, int root) {
        jdbc().update("INSERT INTO org_info (root_org_info_id, current_version) VALUES (?, 1)", root);
        // MAX(id) under this root is taken as the row just inserted, so two calls with the same
        // root must not overlap.
        Integer id = jdbc().queryForObject("SELECT MAX(id) FROM org_info WHERE root_org_info_id = ?", Integer.class, root);
        jdbc().update("INSERT INTO org_detail_info (org_info_id, org_name, org_version) VALUES (?, ?, 1)", id, name);
        return id;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Reads alternating key and value arguments. An odd count fails on the missing value, and
        // a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A proprietary plan (planType 2) added through the facade; returns its id. */
    static Integer addProprietaryPlan(int root, String name, String start, String end, String sum) {
        // The entrust org sits under root + 1, which the tests read back as entrustOrgRoot.
        Integer entrust = insertOrg("委托方" + root, root + 1);
        PlanInfoPo po = new PlanInfoPo();
        po.setPlanName(name);
        po.setPlanSum(new BigDecimal(sum));
        po.setForwardingUnit("发货单位");
        po.setConsignee("到货单位");
        po.setEntrust(entrust);
        po.setGoodsInfoId(7);
        po.setLineInfoId(8);
        PlanInfoModel model = new PlanInfoModel();
        model.setPlanInfoPo(po);
        model.setSign(1);
        model.setStartDate(start);
        model.setEndDate(end);
        // The last argument is stored as the plan's distance ("120"), and sign 1 marks this call
        // as an add.
        JSONObject r = facade(PlanInfoFacade.class).addOrUpdateProprietaryPlanInfoMation(5, root, model, "120");
        assertEquals("添加计划信息成功!", r.getString("msg"));
        // The add call returns only a message, so the id is found by root and plan name. Tests
        // therefore give each plan a different name.
        return jdbc().queryForObject("SELECT id FROM plan_info WHERE org_root_id = ? AND plan_name = ?", Integer.class, root, name);
    }

    /**
     * Covers a proprietary plan from add through submit, a passed audit, a rejection and a delete.
     */
    @Test
    public void proprietaryPlanIsAddedSubmittedAuditedAndDeletedOnlyWhileEditable() {
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        int root = uniqueRoot();
        Integer id = addProprietaryPlan(root, "自营计划", "2030-01-01", "2030-01-10", "100");
        PlanInfoPo po = f.findPlanInfoMationById(id);
        // planType 2 marks a proprietary plan. The condition group "7,8" is its goods and line ids
        // joined in order.
        assertEquals(Integer.valueOf(2), po.getPlanType());
        assertEquals(Integer.valueOf(1), po.getPlanStatus());
        assertEquals("7,8", po.getConditionGroup());
        assertEquals("120", po.getDistance());
        assertEquals(Integer.valueOf(root + 1), po.getEntrustOrgRoot());

        assertEquals("提交计划成功!", f.submitAduitPlanById(id, 5, root).getString("msg"));
        assertEquals(Integer.valueOf(2), f.findPlanInfoMationById(id).getPlanStatus());
        JSONObject del = f.delPlanInfoMation(id, root);
        // A plan at status 2 cannot be deleted.
        assertEquals("计划已提交审核,无法删除！", del.getString("msg"));

        // audit passes: a proprietary plan goes to 3 and an evaluation row is made for the plan
        assertEquals("计划信息审核通过!", f.updatePlanStatusByPlanId(6, "同意", id, 1, root, null, 2).getString("msg"));
        assertEquals(Integer.valueOf(3), f.findPlanInfoMationById(id).getPlanStatus());
        // The evaluation row is keyed by the plan id as a string, with bill_type 1, and holds the
        // entrust org's name.
        assertEquals("委托方" + root, jdbc().queryForObject(
                "SELECT entrust_name FROM evaluation_enterprice WHERE bill_no = ? AND bill_type = 1", String.class, String.valueOf(id)));

        // audit rejects: status 4, which may be deleted again
        assertEquals("计划信息驳回成功成功!", f.updatePlanStatusByPlanId(6, "驳回", id, 2, root, null, 2).getString("msg"));
        assertEquals(Integer.valueOf(4), f.findPlanInfoMationById(id).getPlanStatus());
        assertTrue(f.delPlanInfoMation(id, root).getBooleanValue("success"));
        assertNull(f.findPlanInfoMationById(id));
    }

    /**
     * Covers the required-field checks in order, then an update with sign 2.
     */
    @Test
    public void proprietaryPlanChecksItsRequiredFieldsAndUpdates() {
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        PlanInfoModel model = new PlanInfoModel();
        PlanInfoPo po = new PlanInfoPo();
        model.setPlanInfoPo(po);
        // The checks stop at the first missing field: name, then total, then forwarding unit. A
        // null model is refused on its own.
        assertEquals("计划名称不能为空!", f.addOrUpdateProprietaryPlanInfoMation(1, 1, model, "1").getString("msg"));
        po.setPlanName("x");
        assertEquals("计划总量不能为空!", f.addOrUpdateProprietaryPlanInfoMation(1, 1, model, "1").getString("msg"));
        po.setPlanSum(BigDecimal.ONE);
        assertEquals("发货单位不能为空!", f.addOrUpdateProprietaryPlanInfoMation(1, 1, model, "1").getString("msg"));
        assertEquals("自营计划信息不能为空!", f.addOrUpdateProprietaryPlanInfoMation(1, 1, null, "1").getString("msg"));

        int root = uniqueRoot();
        Integer id = addProprietaryPlan(root, "待改计划", "2030-02-01", "2030-02-05", "50");
        PlanInfoPo stored = f.findPlanInfoMationById(id);
        stored.setPlanName("已改计划");
        stored.setPlanSum(new BigDecimal("60"));
        model = new PlanInfoModel();
        model.setPlanInfoPo(stored);
        model.setSign(2);
        model.setStartDate("2030-02-02");
        model.setEndDate("2030-02-06");
        // Sign 2 with the stored record updates it, and user 9 becomes updateUser. The entrust
        // name is resolved from the entrust org on read.
        assertEquals("修改计划信息成功!", f.addOrUpdateProprietaryPlanInfoMation(9, root, model, "130").getString("msg"));
        PlanInfoPo changed = f.getPlanInfoById(id);
        assertEquals("已改计划", changed.getPlanName());
        assertEquals(0, new BigDecimal("60").compareTo(changed.getPlanSum()));
        assertEquals(Integer.valueOf(9), changed.getUpdateUser());
        assertEquals("委托方" + root, changed.getEntrustName());
    }

    /** A contract of quantity 100 between 2030-03-01 and 2030-03-31, with one detail; returns the detail id. */
    static Integer insertContractDetail(int root) {
        // The contract's entrust root (root + 1) is copied onto the plans made from it.
        jdbc().update("INSERT INTO contract_info (contract_name, cooperate_status, entrust_org_root, shipper_org_root, org_root_id)"
                + " VALUES (?, 2, ?, ?, ?)", "合同" + root, root + 1, root + 2, root);
        Integer contractId = jdbc().queryForObject("SELECT MAX(id) FROM contract_info WHERE org_root_id = ?", Integer.class, root);
        jdbc().update("INSERT INTO contract_detail_info (contract_info_id, quantity, effective_date, end_date, entrust, shipper,"
                + " goods_info_id, line_info_id, distance, forwarding_unit, consignee, org_root_id)"
                + " VALUES (?, 100, '2030-03-01', '2030-03-31', 11, 12, 13, 14, '300', '甲地', '乙地', ?)", contractId, root);
        return jdbc().queryForObject("SELECT MAX(id) FROM contract_detail_info WHERE contract_info_id = ?", Integer.class, contractId);
    }

    /**
     * Builds a contract plan with sign 1 (add), linked only by its contract detail id. Its other
     * fields come from that detail.
     */
    static PlanInfoModel contractPlan(Integer detailId, String name, String sum, String start, String end) {
        PlanInfoPo po = new PlanInfoPo();
        po.setPlanName(name);
        po.setPlanSum(new BigDecimal(sum));
        po.setContractDetailInfoId(detailId);
        PlanInfoModel model = new PlanInfoModel();
        model.setPlanInfoPo(po);
        model.setSign(1);
        model.setStartDate(start);
        model.setEndDate(end);
        return model;
    }

    /**
     * Covers the contract checks on a plan, then audit, withdraw and redistribute, and the logs
     * each step writes.
     */
    @Test
    public void contractPlanIsCheckedAgainstItsContractThenAuditedWithdrawnAndDistributed() {
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        int root = uniqueRoot();
        // The detail's quantity is 100, so with the 20% margin the cap is 120.00, and 121 is
        // refused.
        Integer detailId = insertContractDetail(root);
        // a logistics company (role 2) may plan 20% above the contract quantity
        assertEquals("计划总量不得大于所选合同的剩余总量![120.00]", f.addOrUpdatePlanInfoMation(5, root,
                contractPlan(detailId, "合作计划", "121", "2030-03-01", "2030-03-10"), 2).getString("msg"));
        // The start of 2030-02-01 falls before the contract's effective date. The message shows
        // the allowed window as 2030-03-01 to 2030-04-10, which ends ten days after the detail's
        // end date.
        assertTrue(f.addOrUpdatePlanInfoMation(5, root, contractPlan(detailId, "超早计划", "1", "2030-02-01", "2030-03-10"), 2)
                .getString("msg").startsWith("计划开始日期不可小于选择的合同生效日期![2030-03-01~2030-04-10]"));
        assertEquals("请选择合同信息!", f.addOrUpdatePlanInfoMation(5, root, contractPlan(null, "x", "1", "2030-03-01", "2030-03-02"), 2)
                .getString("msg"));
        // Saving 100 leaves 120 - 100 = 20.00, so the next request for 30 is refused.
        assertEquals("计划信息添加成功!", f.addOrUpdatePlanInfoMation(5, root,
                contractPlan(detailId, "合作计划", "100", "2030-03-01", "2030-03-10"), 2).getString("msg"));
        // the plans already made count against the contract
        assertEquals("计划总量不得大于所选合同的剩余总量![20.00]", f.addOrUpdatePlanInfoMation(5, root,
                contractPlan(detailId, "第二计划", "30", "2030-03-01", "2030-03-10"), 2).getString("msg"));

        PlanInfoPo plan = f.selectPlanInfosByParams(map("orgRootId", root)).get(0);
        Integer id = plan.getId();
        // The condition group is the detail's entrust, goods and line ids, "11,13,14". The test
        // expects cooperateStatus 3 on the plan.
        assertEquals("11,13,14", plan.getConditionGroup());
        assertEquals(Integer.valueOf(3), plan.getCooperateStatus());
        assertEquals(Integer.valueOf(root + 1), plan.getEntrustOrgRoot());
        assertEquals("甲地", plan.getForwardingUnit());
        assertEquals(Integer.valueOf(1), f.selectCountByParams(map("orgRootId", root)));

        // A plan that has not been audited cannot be distributed.
        assertEquals("计划已派发或未审核！", f.distributePlanInfoById(5, root, id).getString("msg"));
        f.submitAduitPlanById(id, 5, root);
        // With last argument 1, a passed audit puts a contract plan at 5, where a proprietary plan
        // went to 3.
        f.updatePlanStatusByPlanId(6, "ok", id, 1, root, null, 1);
        assertEquals(Integer.valueOf(5), f.findPlanInfoMationById(id).getPlanStatus());
        // Withdrawing moves the plan from 5 to 6 and records user 7 and an update time. A second
        // withdraw at 6 is refused as not distributed.
        assertEquals("撤回计划信息成功!", f.withdrawPlanInfoMationById(7, id, root).getString("msg"));
        PlanInfoPo withdrawn = f.findPlanInfoMationById(id);
        assertEquals(Integer.valueOf(6), withdrawn.getPlanStatus());
        assertEquals(Integer.valueOf(7), withdrawn.getUpdateUser());
        assertTrue(withdrawn.getUpdateTime() != null);
        assertEquals("计划未派发！", f.withdrawPlanInfoMationById(7, id, root).getString("msg"));
        // Distributing from 6 brings the plan back to 5.
        assertEquals("计划信息派发成功!", f.distributePlanInfoById(8, root, id).getString("msg"));
        assertEquals(Integer.valueOf(5), f.findPlanInfoMationById(id).getPlanStatus());

        // the logs of these steps, newest first, and the proprietary log (planType 2) has none of them
        List<Map<String, Object>> logs = f.findPlanInfoAllLogMation(map("orgRootId", root));
        // Four logs were written: submit, audit, withdraw and distribute. A page starting at
        // position 1 with size 1 returns one of them.
        assertEquals(4, logs.size());
        assertEquals(Integer.valueOf(4), f.getPlanInfoLogAllMationCount(map("orgRootId", root)));
        assertEquals(1, f.findPlanInfoAllLogMation(map("orgRootId", root, "curPostion", 1, "pageSize", 1)).size());
        // operatePerson holds the user passed to each step: 6 for the audit and 7 for the
        // withdraw.
        assertTrue(logs.stream().anyMatch(l -> "ok".equals(l.get("auditOpinion")) && Integer.valueOf(6).equals(l.get("operatePerson"))));
        assertTrue(logs.stream().anyMatch(l -> "撤回".equals(l.get("operateName")) && Integer.valueOf(7).equals(l.get("operatePerson"))));
        assertEquals(Integer.valueOf(0), f.getProprietaryPlanInfoLogAllMationCount(map("orgRootId", root)));
        assertTrue(f.findProprietaryPlanInfoLogAllMation(map("orgRootId", root)).isEmpty());
    }

    /**
     * Bad dates or a missing contract detail save nothing, for either kind of plan.
     */
    @Test
    public void plansWithUnreadableDatesOrAMissingContractDetailAreNotSaved() {
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        int root = uniqueRoot();
        Integer detailId = insertContractDetail(root);
        // Slashes in the date are refused with the date-format message. Detail id -1 finds no
        // contract detail.
        assertEquals("日期格式不正确!", f.addOrUpdatePlanInfoMation(5, root, contractPlan(detailId, "坏日期", "10", "2030/03/01", "2030-03-10"), 2)
                .getString("msg"));
        assertEquals("所选合同明细信息不存在!", f.addOrUpdatePlanInfoMation(5, root, contractPlan(-1, "无明细", "10", "2030-03-01", "2030-03-10"), 2)
                .getString("msg"));
        // This proprietary model passes every field check, so only its dotted end date can fail
        // it.
        PlanInfoModel own = contractPlan(null, "坏自营", "10", "2030-01-01", "2030.01.10");
        own.getPlanInfoPo().setForwardingUnit("发货单位");
        own.getPlanInfoPo().setConsignee("到货单位");
        own.getPlanInfoPo().setEntrust(insertOrg("委托方" + root, root + 1));
        own.getPlanInfoPo().setGoodsInfoId(7);
        own.getPlanInfoPo().setLineInfoId(8);
        assertEquals("日期格式不正确!", f.addOrUpdateProprietaryPlanInfoMation(5, root, own, "120").getString("msg"));
        // None of the three attempts stored a plan under this root. insertOrg writes only org
        // tables.
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM plan_info WHERE org_root_id = ?", Integer.class, root));
    }

    /**
     * Two proprietary plans under one root, with b submitted and marked as split, feed the lists,
     * lookups, split checks and report.
     */
    @Test
    public void listsLookupsAndReportCountTheTenantsPlans() throws Exception {
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        int root = uniqueRoot();
        Integer a = addProprietaryPlan(root, "列表计划A", "2030-01-01", "2030-01-10", "10");
        Integer b = addProprietaryPlan(root, "列表计划B", "2030-01-01", "2030-01-31", "20");
        f.submitAduitPlanById(b, 5, root);
        // Set directly, because no facade call here marks a plan as split.
        jdbc().update("UPDATE plan_info SET is_split_plan = 1 WHERE id = ?", b);

        assertEquals(2, f.findPlanInfoByUOrgRootIdAndConditionGroup(map("orgRootId", root, "conditionGroup", "7,8")).size());
        assertEquals(Integer.valueOf(2), f.getPlanInfoCount(map("orgRootId", root)));
        List<PlanInfoPo> page = f.findPlanInfoByUOrgRootIdAndConditionGroup(map("orgRootId", root, "curPostion", 0, "pageSize", 1));
        // The test expects b, the plan added later, on a one-row first page.
        assertEquals(b, page.get(0).getId());
        assertEquals("委托方" + root, page.get(0).getEntrustName());
        assertEquals(Integer.valueOf(1), f.getPlanInfoCount(map("orgRootId", root, "planStatus", 2)));
        assertEquals(a, f.queryPlanInfoByIdAndOrgRootIdAndConditionGroup(map("id", a, "orgRootId", root, "conditionGroup", "7,8")).getId());
        // The same id under another root returns null.
        assertNull(f.queryPlanInfoByIdAndOrgRootIdAndConditionGroup(map("id", a, "orgRootId", root + 5)));

        // Only the split plan b is listed here and counted by getPlanSplitWaybillMationCount.
        List<PlanInfoPo> split = f.findPlanInfoAllMation(map("orgRootId", root));
        assertEquals(1, split.size());
        assertEquals(b, split.get(0).getId());
        assertEquals(Integer.valueOf(1), f.getPlanSplitWaybillMationCount(map("orgRootId", root)));

        JSONObject valid = f.validateIsSplitPlan(a);
        // For 2030-01-01 to 2030-01-10 the days count is 10, counting both ends. A split plan's
        // result has no "days" key, only isSplitPlan 1.
        assertEquals(10, valid.getIntValue("days"));
        assertEquals(0, valid.getIntValue("isSplitPlan"));
        JSONObject splitValid = f.validateIsSplitPlan(b);
        assertFalse(splitValid.containsKey("days"));
        assertEquals(1, splitValid.getIntValue("isSplitPlan"));

        JSONObject report = f.getDataForReportByParams(map("orgRootId", root));
        // list1 and list2 group the plans by status and by the split flag, in key order, one plan
        // each. list3 has a single group holding both plans.
        assertEquals("[{\"planStatus\":1,\"total\":1},{\"planStatus\":2,\"total\":1}]", report.getJSONArray("list1").toJSONString());
        assertEquals("[{\"isSplitPlan\":0,\"total\":1},{\"isSplitPlan\":1,\"total\":1}]", report.getJSONArray("list2").toJSONString());
        assertEquals(1, report.getJSONArray("list3").size());
        assertEquals(2, report.getJSONArray("list3").getJSONObject(0).getIntValue("total"));
    }

    /**
     * The three log kinds are written straight through their own facades and read back as one
     * proprietary plan history.
     */
    @Test
    public void planLogsAreAddedOverDubboAndListedForProprietaryPlans() {
        int root = uniqueRoot();
        Integer id = addProprietaryPlan(root, "日志计划", "2030-01-01", "2030-01-02", "5");
        // All three logs share one timestamp.
        java.util.Date t = new java.util.Date();
        facade(com.xz.facade.api.PlanSubmitAuditLogFacade.class).addPlanSubmitAuditLogMation(
                map("planInfoId", id, "orgRootId", root, "submitAuditPerson", 21, "submitAuditTime", t));
        // The audit and distribute facades take the id under "planInfoIds", while the submit log
        // takes it under "planInfoId".
        facade(com.xz.facade.api.PlanAuditLogFacade.class).addPlanAuditMation(map("planInfoIds", id, "orgRootId", root,
                "auditPerson", 22, "auditResult", 2, "auditOpinion", "重填", "auditTime", t));
        facade(com.xz.facade.api.PlanDistributeLogFacade.class).addDistributePlanInfoMation(
                map("planInfoIds", id, "orgRootId", root, "distributePerson", 23, "distributeTime", t));
        PlanInfoFacade f = facade(PlanInfoFacade.class);
        Map<String, Object> q = map("orgRootId", root, "planInfoId", id);
        assertEquals(Integer.valueOf(3), f.getProprietaryPlanInfoLogAllMationCount(q));
        List<Map<String, Object>> logs = f.findProprietaryPlanInfoLogAllMation(q);
        // The test expects the logs in reverse order of adding, and each row carries the plan
        // name.
        assertEquals(Arrays.asList("派发", "审核", "提交审核"),
                logs.stream().map(l -> l.get("operateName")).collect(java.util.stream.Collectors.toList()));
        assertEquals("重填", logs.get(1).get("auditOpinion"));
        assertEquals("日志计划", logs.get(2).get("planName"));
        // The general log count, filtered by this plan, also finds the three logs.
        assertEquals(Integer.valueOf(3), f.getPlanInfoLogAllMationCount(q));
        // The audit log is found by plan id and keeps the opinion it was given.
        assertEquals("重填", facade(com.xz.facade.api.PlanAuditLogFacade.class).findPlanLogMationByPlanInfoId(id).getAuditOpinion());
    }
}
