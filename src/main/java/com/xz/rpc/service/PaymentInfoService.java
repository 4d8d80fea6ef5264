/*
 * Declares the contract for PaymentInfoPo records: save, update and delete, Map-driven queries,
 * and a submit-or-audit call, with query parameters passed in String-keyed Maps.
 */
package com.xz.rpc.service;

import com.xz.model.po.PaymentInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 结算付款表 服务类
 * </p>
 *
 */
public interface PaymentInfoService {

    //按照分公司编号和结算单ID查询付款单ID   判断是否已有付款单
    List<PaymentInfoPo> findPaymentMationByOrgRootIdAndSettlementId(Map<String, Object> map);


    void savePaymentInfoMation(PaymentInfoPo paymentInfoPo);

    List<PaymentInfoPo>findPaymentMationAllByOrgRootId(Map<String, Object> map);

    /**
     * Takes the same kind of parameter Map as findPaymentMationAllByOrgRootId, which lets a caller
     * pair a list of payments with their total for paging.
     */
    Integer getPaymentMationAllCount(Map<String, Object> map);

    PaymentInfoPo findPaymentInfoMationById(Map<String, Object> map);

    void  deletePaymentMationById(Integer paymentId);

    void submitAuditOrAuditPaymentMation(Map<String, Object> map);

    void updatePaymentInfoMation(PaymentInfoPo paymentInfoPo);

    List<PaymentInfoPo>findPaymentMationBySettId(Integer settId);

    /**
     * Returns the largest payment id as a String rather than as a number.
     */
    String findMaxPaymentId();
}
