/*
 * Exposes payment account detail lookups as a Spring bean named paymentAccountDetailInfoPoFacade
 * by forwarding each call to PaymentAccountDetailInfoPoService, which does the actual query.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PaymentAccountDetailInfoPoFacade;
import com.xz.model.po.PaymentAccountDetailInfoPo;
import com.xz.rpc.service.PaymentAccountDetailInfoPoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 账户明细信息
 * @ClassName:PaymentAccountDetailInfoPoFacadeImpl
 */
@Service("paymentAccountDetailInfoPoFacade")
public class PaymentAccountDetailInfoPoFacadeImpl implements PaymentAccountDetailInfoPoFacade{
    @Resource
    private PaymentAccountDetailInfoPoService paymentAccountDetailInfoPoService;

    @Override
    public List<PaymentAccountDetailInfoPo> findPaymentAccDetailMationByPaymentId(Integer id) {
        // Passes the payment id through unchanged and returns the service's list as is, with no
        // filtering or null handling here.
        return paymentAccountDetailInfoPoService.findPaymentAccDetailByPaymentId(id);
    }
}
