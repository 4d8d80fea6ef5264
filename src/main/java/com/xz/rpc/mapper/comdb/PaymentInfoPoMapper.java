package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PaymentInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Payment order table. getPaymentMationAllCount is the page total for
 * findPaymentMationAllByOrgRootId, so both need the same filters. findMaxPaymentId hands back the
 * next number as a String, and the caller builds the new payment number from that text.
 */
public interface PaymentInfoPoMapper {
    /**
     * 查询付款单权限过滤
     * @param params
     * @return
     */
    public List<PaymentInfoPo> findPaymentMationByOrgRootIdAndSettlementId(Map<String, Object> params);

    /**
     * 新增付款单，保存付款单信息
     * @param paymentInfoPo
     */
    public void savePaymentInfoMation(PaymentInfoPo paymentInfoPo);

    /**
     * 查询付款单根据条件查询
     * @param params
     * @return
     */
    public List<PaymentInfoPo> findPaymentMationAllByOrgRootId(Map<String, Object> params);

    /**
     * 查询付款单表根据条件的总条数，用于分页显示
     * @param params
     * @return
     */
    public Integer getPaymentMationAllCount(Map<String, Object> params);

    /**
     * 查看本条付款单信息根据付款单Id
     * @param params
     * @return
     */
    public PaymentInfoPo findPaymentInfoMationById(Map<String, Object> params);

    /**
     * 根据删除付款单id
     * @param id
     */
    public void deletePaymentMationById(Integer id);

    /**
     * 根据付款单Id以及本租户Id更新付款单的当前状态
     * @param params
     */
    public void submitAuditOrAuditPaymentMation(Map<String, Object> params);

    /**
     * 根据付款单id更新付款单表信息
     * @param paymentInfoPo
     */
    public void updatePaymentInfoMation(PaymentInfoPo paymentInfoPo);

    /**
     * 根据结算表id查询付款单信息集合
     * @param settlementId
     * @return
     */
    public List<PaymentInfoPo> findPaymentMationBySettId(Integer settlementId);

    /**
     * 查询付款申请表中的最大一个编号+1
     * @return
     */
    public String findMaxPaymentId();
}
