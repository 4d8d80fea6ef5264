/*
 * Forwards every payment-order operation to PaymentInfoPoMapper and adds no logic of its own. The
 * operations are queries by organisation root with or without a settlement id, a count, lookup,
 * save, update and delete by id, the audit status change, a lookup by settlement id, and the
 * current maximum payment id. Methods that take a Map pass it on unchanged, so the caller builds
 * every key the mapper expects.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PaymentInfoPo;
import com.xz.rpc.mapper.comdb.PaymentInfoPoMapper;
import com.xz.rpc.service.PaymentInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("paymentInfoService")
public class PaymentInfoServiceImpl implements PaymentInfoService {

    @Resource
    private PaymentInfoPoMapper paymentInfoPoMapper;
    @Override
    public List<PaymentInfoPo> findPaymentMationByOrgRootIdAndSettlementId(Map<String, Object> params)
    {
        return paymentInfoPoMapper.findPaymentMationByOrgRootIdAndSettlementId(params);
    }

    @Override
    public void savePaymentInfoMation(PaymentInfoPo paymentInfoPo) {
        paymentInfoPoMapper.savePaymentInfoMation(paymentInfoPo);
    }

    @Override
    public List<PaymentInfoPo> findPaymentMationAllByOrgRootId(Map<String, Object> params) {
        return paymentInfoPoMapper.findPaymentMationAllByOrgRootId(params);
    }

    @Override
    public Integer getPaymentMationAllCount(Map<String, Object> paymentMap) {
        return paymentInfoPoMapper.getPaymentMationAllCount(paymentMap);
    }

    @Override
    public PaymentInfoPo findPaymentInfoMationById(Map<String, Object> params) {
        return paymentInfoPoMapper.findPaymentInfoMationById(params);
    }

    @Override
    public void deletePaymentMationById(Integer id) {

        paymentInfoPoMapper.deletePaymentMationById(id);
    }

    /**
     * The same call serves both submitting for audit and auditing, and which change happens is
     * decided only by the contents of auditParams, never by this layer.
     */
    @Override
    public void submitAuditOrAuditPaymentMation(Map<String, Object> auditParams) {
        paymentInfoPoMapper.submitAuditOrAuditPaymentMation(auditParams);
    }

    @Override
    public void updatePaymentInfoMation(PaymentInfoPo paymentInfoPo) {

        paymentInfoPoMapper.updatePaymentInfoMation(paymentInfoPo);
    }

    @Override
    public List<PaymentInfoPo> findPaymentMationBySettId(Integer settlementInfoInfoId) {

        return paymentInfoPoMapper.findPaymentMationBySettId(settlementInfoInfoId);
    }

    /**
     * The maximum id comes back as a String, so any numbering derived from it is worked out by the
     * caller.
     */
    @Override
    public String findMaxPaymentId() {

        return paymentInfoPoMapper.findMaxPaymentId();
    }
}
