/*
 * Exposes payment detail rows through four pass-through calls to PaymentDetailInfoPoMapper: add
 * one detail, find or delete all details of a payment id, and find the details for a list of
 * settlement ids. Only the settlement lookup reshapes its input, wrapping the id list in a map
 * before the query runs.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PaymentDetailInfoPo;
import com.xz.rpc.mapper.comdb.PaymentDetailInfoPoMapper;
import com.xz.rpc.service.PaymentDetailInfoPoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("paymentDetailInfoPoService")
public class PaymentDetailInfoPoServiceImpl implements PaymentDetailInfoPoService {
    @Resource
    private PaymentDetailInfoPoMapper paymentDetailInfoPoMapper;
    @Override
    public void addPayMentDetailInfoMation(PaymentDetailInfoPo paymentDetailInfoPo) {
        paymentDetailInfoPoMapper.addPayMentDetailInfoMation(paymentDetailInfoPo);
    }

    @Override
    public List<PaymentDetailInfoPo> findPaymentDetailMationByPaymentId(Integer id) {

        return paymentDetailInfoPoMapper.findPaymentDetailMationByPaymentId(id);
    }

    @Override
    public List<PaymentDetailInfoPo> findPaymentDetailMationBySettIds(List<Integer> settId) {
        // The id list goes into a fresh map under the key "settIds", which gives the mapper a
        // named parameter, so that key and the mapper's use of it must change together. A null or
        // empty list is passed on without a check.
        Map<String, Object> settIdsMap = new HashMap<>();
        settIdsMap.put("settIds", settId);
        return paymentDetailInfoPoMapper.findPaymentDetailMationBySettIds(settIdsMap);
    }

    @Override
    public void deletePaymentDetailMationByPaymentId(Integer id) {

         paymentDetailInfoPoMapper.deletePaymentDetailMationByPaymentId(id);
    }
}
