/*
 * Exposes payment detail lookups as a Spring bean named paymentDetailInfoPoFacadeImpl by
 * forwarding each call to PaymentDetailInfoPoService.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PaymentDetailInfoPoFacade;
import com.xz.model.po.PaymentDetailInfoPo;
import com.xz.rpc.service.PaymentDetailInfoPoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 支付详情
 * @ClassName:PaymentDetailInfoPoFacadeImpl
 */
@Service("paymentDetailInfoPoFacadeImpl")
public class PaymentDetailInfoPoFacadeImpl implements PaymentDetailInfoPoFacade {

    @Resource
    private PaymentDetailInfoPoService paymentDetailInfoPoService;

    /**
     * 根据支付id查询支付详情
     * @param id
     * @return
     */
    @Override
    public List<PaymentDetailInfoPo> findPayMentDetailMationByPaymentId(Integer id) {
        // The facade method is spelled PayMent while the service method is spelled Payment; the id
        // passes through and the list returns unchanged.
        return paymentDetailInfoPoService.findPaymentDetailMationByPaymentId(id);
    }
}
