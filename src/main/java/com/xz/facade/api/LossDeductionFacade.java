/*
 * Declares two loss deduction lookups, named for the OutDriver and LogisticsCompanySub cases, that
 * each take a waybill and return a LossDeduction.
 */
package com.xz.facade.api;

import com.xz.model.po.LossDeduction;
import com.xz.model.po.WaybillInfoPo;

public interface LossDeductionFacade {

	LossDeduction getOutDriverLossDeductionFacade(WaybillInfoPo waybillInfo);

	LossDeduction getLogisticsCompanySubLossDeductionFacade(WaybillInfoPo waybillInfo);
}
