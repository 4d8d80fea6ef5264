/*
 * Tests the evaluation facades: template items, template edits and the same-data count, driver
 * score averages, and the detail rows of driver and enterprise evaluations. Ids come from a random
 * generator so rows from other runs are not matched. Most checks read back through the facades;
 * raw SQL only finds the ids of new driver evaluations. The last test shows the paged list calls
 * failing when their page-size string cannot be parsed.
 */
package com.xz.rpc.facade.evaluation;

import static org.junit.Assert.*;

import com.xz.facade.api.EvaluationDriverFacade;
import com.xz.facade.api.EvaluationEnterpriceFacade;
import com.xz.facade.api.EvaluationTemplateFacade;
import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationDriverDetail;
import com.xz.model.po.EvaluationEnterpriceDetail;
import com.xz.model.po.EvaluationTemplate;
import com.xz.model.po.EvaluationTemplateDetail;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import org.junit.Test;

/** Evaluation templates with their items, driver scores and the detail rows of evaluations. */
public class EvaluationDetailTest extends ProviderTestBase {
    /**
     * Both facades are shared by the tests; the enterprise facade is created inside its own test.
     */
    private final EvaluationTemplateFacade templates = facade(EvaluationTemplateFacade.class);
    private final EvaluationDriverFacade drivers = facade(EvaluationDriverFacade.class);

    /**
     * nextInt gives values from 100000000 up to 1999999999. Tests use rnd() + 1 as a second id,
     * which still fits in an int.
     */
    private static int rnd() { return ThreadLocalRandom.current().nextInt(100_000_000, 2_000_000_000); }

    /**
     * Inserts a template, then looks one up by organization and type and returns that template's
     * id.
     */
    private int template(int org, int type) {
        EvaluationTemplate t = new EvaluationTemplate();
        t.setOrgInfoId(org);
        t.setEvaluationTemplateType(type);
        templates.insertEvaluationTemplate(t);
        Map<String, Object> q = new HashMap<>();
        q.put("orgInfoIdList", Arrays.asList(org));
        q.put("evaluationTemplateType", type);
        return templates.findEvaluationTemplate(q).getId();
    }

    private static EvaluationTemplateDetail item(int templateId, String module) {
        EvaluationTemplateDetail d = new EvaluationTemplateDetail();
        d.setEvaluationTemplateId(templateId);
        d.setEvaluateModule(module);
        return d;
    }

    private static List<String> modules(List<EvaluationTemplateDetail> list) {
        return list.stream().map(EvaluationTemplateDetail::getEvaluateModule).collect(Collectors.toList());
    }

    @Test
    public void templateItems() {
        int type = rnd();
        int id = template(rnd(), type);
        // "speed" twice in one batch and "care" in both batches are kept once each. The stored
        // order is speed, care, manner, the order in which each module first appears.
        templates.insertEvaluationTemplateDetail(Arrays.asList(item(id, "speed"), item(id, "care"), item(id, "speed")));
        templates.insertEvaluationTemplateDetail(Arrays.asList(item(id, "care"), item(id, "manner")));
        List<EvaluationTemplateDetail> items = templates.selectEvaluateDetailInfo(id);
        assertEquals(Arrays.asList("speed", "care", "manner"), modules(items));
        Map<String, Object> q = new HashMap<>();
        q.put("evaluationTemplateId", id);
        assertEquals(modules(items), modules(templates.findEvaluationTemplateDetailByEvaluationTemplateId(q)));
        // Looking up by template type alone returns the same three items, since the type is random
        // and so only this template has it.
        assertEquals(modules(items), modules(templates.selectEvaluationTemplateForDriverEvaluation(type)));
        // Deleting the first item by primary key leaves care and manner; deleting by template id
        // then removes the rest.
        templates.deleteEvaluateTemplateDetailByPK(items.get(0).getId());
        assertEquals(Arrays.asList("care", "manner"), modules(templates.selectEvaluateDetailInfo(id)));
        templates.deleteEvaluateTemplateDetailByETId(id);
        assertTrue(templates.selectEvaluateDetailInfo(id).isEmpty());
    }

    @Test
    public void templateEditAndSameData() {
        int org = rnd(), type = rnd();
        int first = template(org, type);
        int second = template(org, type);
        int otherOrg = template(org + 1, type);
        // With two templates for one organization and type, first sees one other match, while the
        // template under org + 1 sees none.
        assertEquals((Integer) 1, templates.selectSameDataCount(first));
        assertEquals((Integer) 0, templates.selectSameDataCount(otherOrg));
        EvaluationTemplate edit = new EvaluationTemplate();
        edit.setId(second);
        edit.setEvaluationTemplateType(type + 1);
        // The edit sets only id and type, yet the organization is kept. Moving second to type + 1
        // drops first's count to 0.
        templates.editEvaluationTemplateById(edit);
        EvaluationTemplate edited = templates.selectEvaluateTemplateByPrimaryKey(second);
        assertEquals((Integer) (type + 1), edited.getEvaluationTemplateType());
        assertEquals((Integer) org, edited.getOrgInfoId());
        assertEquals((Integer) 0, templates.selectSameDataCount(first));
    }

    @Test
    public void driverScores() {
        int driver = rnd(), entrust = rnd();
        // Three evaluations share one driver and one entrust id, so the driver and enterprise
        // averages cover the same rows.
        for (int i = 0; i < 3; i++) {
            EvaluationDriver e = new EvaluationDriver();
            e.setDriverId(driver);
            e.setEntrust(entrust);
            drivers.insertEvaluationDriver(e);
        }
        List<Integer> ids = jdbc().queryForList("SELECT id FROM evaluation_driver WHERE driver_id = ? ORDER BY id", Integer.class, driver);
        String[] scores = {"4", "5"}; // the third evaluation stays unscored
        for (int i = 0; i < scores.length; i++) {
            EvaluationDriver s = new EvaluationDriver();
            s.setId(ids.get(i));
            s.setScore(new BigDecimal(scores[i]));
            drivers.updateEvaluationDriverScore(s);
        }
        assertEquals(0, new BigDecimal("4").compareTo(drivers.selectEvaluationByPrimaryKey(ids.get(0)).getScore()));
        EvaluationDriver byDriver = drivers.calculateAndStatisticsEvaluateForDriver(driver);
        assertEquals((Integer) driver, byDriver.getDriverId());
        // Only the two scored rows count: (4 + 5) / 2 = 4.5, and the unscored third is left out. A
        // driver with no rows gets a null score.
        assertEquals(0, new BigDecimal("4.5").compareTo(byDriver.getScore()));
        EvaluationDriver byEnterprise = drivers.calculateAndStatisticsEvaluateForEnterprice(entrust);
        assertEquals((Integer) entrust, byEnterprise.getEntrust());
        assertEquals(0, new BigDecimal("4.5").compareTo(byEnterprise.getScore()));
        assertNull(drivers.calculateAndStatisticsEvaluateForDriver(driver + 1).getScore());
    }

    @Test
    public void driverEvaluationDetails() {
        int evaluation = rnd(), me = rnd(), other = me + 1;
        // Each pair is {appraiser, template detail id}, and the score equals the detail id. "me"
        // scores items 3 and 5, "other" scores item 1.
        int[][] rows = {{me, 3}, {me, 5}, {other, 1}};
        List<EvaluationDriverDetail> list = Arrays.stream(rows).map(r -> {
            EvaluationDriverDetail d = new EvaluationDriverDetail();
            d.setEvaluationDriverId(evaluation);
            d.setEvaluationTemplateDetailId(r[1]);
            d.setAppraiser(r[0]);
            d.setScore(BigDecimal.valueOf(r[1]));
            return d;
        }).collect(Collectors.toList());
        drivers.insertEvaluationDriverDetail(list);
        List<EvaluationDriverDetail> mine = drivers.findEvaluateDriverByUIdAndEId(evaluation, me);
        assertEquals(2, mine.size());
        // The two rows for "me" come back with detail 3 first and detail 5 second.
        assertEquals((Integer) 5, mine.get(1).getEvaluationTemplateDetailId());
        assertEquals(0, BigDecimal.valueOf(5).compareTo(mine.get(1).getScore()));
        assertEquals((Integer) evaluation, mine.get(0).getEvaluationDriverId());
        assertTrue(drivers.findEvaluateDriverByUIdAndEId(evaluation + 1, me).isEmpty());
    }

    @Test
    public void enterpriseEvaluationDetails() {
        EvaluationEnterpriceFacade f = facade(EvaluationEnterpriceFacade.class);
        int evaluation = rnd(), shipper = rnd(), carrier = shipper + 1;
        // Row a is filled in fully, while b has only the evaluation and appraiser, so the
        // appraiser filter must separate them.
        EvaluationEnterpriceDetail a = new EvaluationEnterpriceDetail(), b = new EvaluationEnterpriceDetail();
        a.setEvaluationEnterpriceId(evaluation);
        a.setAppraiser(shipper);
        a.setEvaluationTemplateDetailId(7);
        a.setScore(new BigDecimal("4.5"));
        b.setEvaluationEnterpriceId(evaluation);
        b.setAppraiser(carrier);
        f.addEvaluationEnterpriceMation(Arrays.asList(a, b));
        Map<String, Object> q = new HashMap<>();
        q.put("evaluationEnterpriceId", evaluation);
        assertEquals(2, f.findEvaluationEnterpriceDetailById(q).size());
        // Adding the appraiser narrows the two rows to a, with its detail id 7 and score 4.5.
        q.put("appraiser", shipper);
        List<EvaluationEnterpriceDetail> byShipper = f.findEvaluationEnterpriceDetailById(q);
        assertEquals(1, byShipper.size());
        assertEquals((Integer) 7, byShipper.get(0).getEvaluationTemplateDetailId());
        assertEquals(0, new BigDecimal("4.5").compareTo(byShipper.get(0).getScore()));
    }

    @Test
    public void pagedListsNeedAPageSize() {
        EvaluationTemplate t = new EvaluationTemplate();
        t.setCurPage("1");
        // A current page with no page-size string throws NumberFormatException, and the
        // non-numeric size "ten" does the same.
        assertThrows(NumberFormatException.class, () -> templates.selectEvaluationInfo(t));
        EvaluationDriver d = new EvaluationDriver();
        d.setPageSizeStr("ten");
        assertThrows(NumberFormatException.class, () -> drivers.selectEvaluationForDriver(d));
    }
}
