package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.LossDeductionFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class LossDeductionTest extends ProviderTestBase {

    /**
     * Between 500000 and 599999, fixed once per class load, so each run uses its own organization.
     */
    private static final int ORG = 500000 + ThreadLocalRandom.current().nextInt(100000);

    private static void deduction(int classify, Integer type, int status, int priority, String price) {
        jdbc().update("INSERT INTO loss_deduction (org_root_id, entrust, goods_info_id, line_info_id,"
                + " loss_deduction_classify, loss_deduction_type, loss_deduction_status, priority,"
                + " loss_deduction_price, start_date, end_date) VALUES (?, '7', 1, 2, ?, ?, ?, ?, ?, '2026-01-01', '2026-12-31')",
                ORG, classify, type, status, priority, new BigDecimal(price));
    }

    @Test
    public void deductionInForceForOutsideDriversAndSubsidiaries() throws Exception {
        // Of the classify-2 rows, the two with status 3 compete by priority. The status-1 row is
        // expected to be ignored despite its priority 9, so the answer is 6.
        deduction(2, null, 3, 1, "5");
        deduction(2, null, 3, 2, "6");
        deduction(2, null, 1, 9, "99");
        // The only classify-1 row, of type 2, is the one the subsidiary lookup is expected to
        // return.
        deduction(1, 2, 3, 1, "8");
        WaybillInfoPo waybill = new WaybillInfoPo();
        waybill.setOrgRootId(ORG);
        waybill.setEntrust(7);
        waybill.setGoodsInfoId(1);
        waybill.setLineInfoId(2);
        waybill.setForwardingTime(new SimpleDateFormat("yyyy-MM-dd").parse("2026-05-05"));
        LossDeductionFacade facade = facade(LossDeductionFacade.class);
        // compareTo ignores scale, so 6 equals a stored 6.00.
        assertEquals(0, new BigDecimal("6").compareTo(facade.getOutDriverLossDeductionFacade(waybill).getLossDeductionPrice()));
        assertEquals(0, new BigDecimal("8").compareTo(facade.getLogisticsCompanySubLossDeductionFacade(waybill).getLossDeductionPrice()));
        waybill.setForwardingTime(new SimpleDateFormat("yyyy-MM-dd").parse("2027-01-01"));
        assertNull(facade.getOutDriverLossDeductionFacade(waybill));
    }
}
