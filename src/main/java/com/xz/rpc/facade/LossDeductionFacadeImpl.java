/*
 * Looks up a LossDeduction for a waybill through one of two service queries, selectLDInfoForBill
 * or selectLDInfoForBillForZBNotDriver, chosen by which facade method the caller uses; nothing is
 * computed here.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.LossDeductionFacade;
import com.xz.model.po.LossDeduction;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.LossDeductionService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("lossDeductionFacade")
public class LossDeductionFacadeImpl implements LossDeductionFacade {

    @Resource
    private LossDeductionService lossDeductionService;

    @Override
    public LossDeduction getOutDriverLossDeductionFacade(WaybillInfoPo waybillInfo) {
        return lossDeductionService.selectLDInfoForBill(waybillInfo);
    }

    @Override
    public LossDeduction getLogisticsCompanySubLossDeductionFacade(WaybillInfoPo waybillInfo) {
        return lossDeductionService.selectLDInfoForBillForZBNotDriver(waybillInfo);
    }
}
