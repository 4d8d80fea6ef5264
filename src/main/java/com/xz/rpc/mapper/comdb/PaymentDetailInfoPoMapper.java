/*
 * Stores the link between a payment document and the waybills it covers, one detail row per link.
 * Rows can be read back by payment id or by a set of settlement ids in the params map, and all of
 * a payment's rows are deleted together by payment id.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PaymentDetailInfoPo;

import java.util.List;
import java.util.Map;

public interface PaymentDetailInfoPoMapper {

    /**
     * 新增付款单的时候保存运单id与付款单id
     * @param paymentDetailInfoPo
     */
    public void addPayMentDetailInfoMation(PaymentDetailInfoPo paymentDetailInfoPo);

    /**
     * 查询付款单明细表根据付款单id
     * @param paymentId
     * @return
     */
    public List<PaymentDetailInfoPo> findPaymentDetailMationByPaymentId(Integer paymentId);

    /**
     * 查询付款单id集合，根据结算编号ids
     * @return
     */
    public List<PaymentDetailInfoPo> findPaymentDetailMationBySettIds(Map<String, Object> params);

    /**
     * 根据付款单Id批量删除付款单明细表运单id与付款单id
     * @param paymentId
     */
    public void deletePaymentDetailMationByPaymentId(Integer paymentId);
}
