/*
 * Declares add, lookup and delete operations on PaymentDetailInfoPo records; lookups go either
 * through a single Integer payment id or through a list of settlement ids, and each returns a
 * list.
 */
package com.xz.rpc.service;

import com.xz.model.po.PaymentDetailInfoPo;

import java.util.List;

/**
 * <p>
 * 结算付款详情表 服务类
 * </p>
 *
 */
public interface PaymentDetailInfoPoService {

    void addPayMentDetailInfoMation(PaymentDetailInfoPo paymentDetailInfoPo);

    List<PaymentDetailInfoPo> findPaymentDetailMationByPaymentId(Integer paymentId);

    List<PaymentDetailInfoPo> findPaymentDetailMationBySettIds(List<Integer> settlementIds);

    void  deletePaymentDetailMationByPaymentId(Integer id);
}
