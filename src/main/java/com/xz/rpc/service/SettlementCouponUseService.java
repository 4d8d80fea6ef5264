/*
 * Declares batch insert and delete of SettlementCouponUse rows, lookups through parameter Maps or
 * coupon use id lists, and a paged search with a matching count.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementCouponUse;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 结算单优惠券使用表 服务类
 * </p>
 *
 */
public interface SettlementCouponUseService {

    void insertSettlementCouponUse(List<SettlementCouponUse> settlementCouponUseList);

    /**
     * Deletes by a list of coupon use info ids, the same List<Integer> type that
     * getCouponUseInfoIdByList returns.
     */
    void deleteSettlementCouponUse(List<Integer> couponUseInfoIdList);

    List<SettlementCouponUse> getSettlementCouponUseBySettlementInfoId(Map<String, Object> map);

    List<Integer> getCouponUseInfoIdByList(Map<String, Object> map);

    List<SettlementCouponUse> findSettlementCouponUsePage(Map<String, Object> map);


    Integer countSettlementCouponUsePage(Map<String, Object> map);

    List<SettlementCouponUse> findSettlementCouponUseByCouponInfoIds(List<Integer> couponUseInfoIds);
}
