/*
 * Fills in the derived settlement-revision figures and audit fields on a SettlementRevisePo, then
 * saves it through SettlementReviseService. A null record, or one without orgRootId, is skipped
 * with nothing saved and no error.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.SettlementReviseFacade;
import com.xz.model.po.SettlementRevisePo;
import com.xz.rpc.service.SettlementReviseService;

import java.util.Calendar;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("settlementReviseFacade")
public class SettlementReviseFacadeImpl implements SettlementReviseFacade {
    @Resource
    private SettlementReviseService settlementReviseService;

    @Override
    public void addSettlementRevise(SettlementRevisePo settlementRevisePo,Integer userInfoId) {
        if(null!=settlementRevisePo&&null!=settlementRevisePo.getOrgRootId()) {
            //公路基准 确认价=当前基准+修正基准
            if(null!=settlementRevisePo.getCurrentTransportPrice()&&null!=settlementRevisePo.getReviseTransportPrice()) {
                settlementRevisePo.setConfirmTransportPrice(settlementRevisePo.getCurrentTransportPrice().add(settlementRevisePo.getReviseTransportPrice()));
            }
            //公路吨位 确认吨位=结算吨位+修正到货吨位
            if(null!=settlementRevisePo.getSettlementTonnage()&&null!=settlementRevisePo.getReviseArriveTonnage()) {
                settlementRevisePo.setConfirmTonnage(settlementRevisePo.getSettlementTonnage().add(settlementRevisePo.getReviseArriveTonnage()));
            }
            //修正总价=确认价*确认吨位+其他项目修正-货主定价
            if(null!=settlementRevisePo.getConfirmTransportPrice()&&null!=settlementRevisePo.getConfirmTonnage()&&null!=settlementRevisePo.getOtherProjectRevise()&&null!=settlementRevisePo.getShipperPrice()) {
                // This must follow the two sums above, because it reads the confirm price and
                // tonnage they set. For example, current 100 + revise 5 = 105, tonnage 30 + 2 =
                // 32, and with other 40 and shipper 3000 the result is 105×32+40−3000 = 400. When
                // any input is null, the matching result field keeps whatever the caller set.
                settlementRevisePo.setRevisePrice(
                        settlementRevisePo.getConfirmTransportPrice()//确认价
                                .multiply(settlementRevisePo.getConfirmTonnage())//确认吨位
                                .add(settlementRevisePo.getOtherProjectRevise()//其他项目修正
                                ).subtract(settlementRevisePo.getShipperPrice()//货主定价
                                ));
            }
            // Author and time are set on every save; the time is the server clock at the moment of
            // the call.
            settlementRevisePo.setMakeUser(userInfoId);
            settlementRevisePo.setMakeTime(Calendar.getInstance().getTime());
            settlementReviseService.addSettlementRevise(settlementRevisePo);
        }
    }
}
