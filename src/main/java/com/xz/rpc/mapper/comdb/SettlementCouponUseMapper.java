/*
 * Stores and queries coupon-use records tied to settlement documents, with inserts and deletes
 * taking whole lists in one call.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementCouponUse;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SettlementCouponUseMapper {

    /**
     * 新增结算单优惠卷使用记录
     * @param settlementCouponUseList
     */
    void insertSettlementCouponUse(@Param("settlementCouponUseList") List<SettlementCouponUse> settlementCouponUseList);

    /**
     * 删除结算单优惠卷使用记录
     * @param delList
     */
    void deleteSettlementCouponUse(@Param("delList")List<Integer> delList);

    /**
     * 根据结算单信息id查询结算单优惠卷使用记录
     * @param params
     */
    List<SettlementCouponUse> getSettlementCouponUseBySettlementInfoId(Map<String, Object> params);

    /**
     * 根据传入的查询结算单优惠卷记录
     * @param params
     */
    List<Integer> getCouponUseInfoIdByList(Map<String, Object> params);

    /**
     * 根据查询条件分页根据结算单得出优惠卷使用情况
     * @param params
     */
    List<SettlementCouponUse> findSettlementCouponUsePage(Map<String, Object> params);

    /**
     * 根据查询条件分页根据结算单得到对应的总条数
     * @param params
     */
    Integer countSettlementCouponUsePage(Map<String, Object> params);

    List<SettlementCouponUse> findSettlementCouponUseByCouponInfoIds(List<Integer> couponUseInfoIds);
}
