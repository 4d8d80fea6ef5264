/*
 * Manages coupon type (template) records: insert, update, status change, delete, paged listing
 * with a count, and lookups by id, id list, name list or name count. Two queries return a
 * BigDecimal tax rate, one keyed by a type string and one by a settlement id.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponTypeInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface CouponTypeInfoMapper {

    /**
     * 新增优惠券模板
     * @param couponTypeInfo
     */
    void addCouponTypeInfo(CouponTypeInfo couponTypeInfo);

    /**
     * Pass the same map to countCouponTypeInfoForPage so the page and its total agree.
     */
    List<CouponTypeInfo> findCouponTypeInfoForPage(Map<String, Object> params);

    /**
     * Overloads getCouponTypeInfoById with no argument and returns a list, unlike the single-row
     * variant that takes an id; which one runs depends on the number of arguments.
     */
    List<CouponTypeInfo> getCouponTypeInfoById();


    Integer countCouponTypeInfoForPage(Map<String, Object> params);

    /**
     * Returns how many types carry the given name, as a boxed Integer.
     */
    Integer countCouponType(String couponTypeName);

    void updateCouponTypeInfo(CouponTypeInfo couponTypeInfo);

    /**
     * Single-row variant of the overload; returns one CouponTypeInfo or needs a null check when
     * nothing matches.
     */
    CouponTypeInfo getCouponTypeInfoById(Integer id);

    /**
     * 删除优惠券模板
     * @param id
     */
    void deleteCouponTypeInfo(Integer id);

    /**
     * The target type and its new status are passed as map entries.
     */
    void updateCouponTypeStatus(Map<String, Object> params);

    /**
     * 获取所有优惠券类型
     */
    List<CouponTypeInfo> getCouponTypeInfo();

    /**
     * 根据ids获取优惠券类型
     * @param couponTypeIds
     */
    List<CouponTypeInfo> findCouponTypeInfoByIds(List<Integer> couponTypeIds);

    /**
     * 根据couponTypeNames获取优惠券类型
     * @param couponTypeNames
     */
    List<CouponTypeInfo> findCouponTypeInfoByCouponTypeNames(List<String> couponTypeNames);

    /**
     * BigDecimal keeps tax rates exact for money arithmetic; this variant looks up by type string,
     * while selectTaxRateBySettlementId looks up by settlement id.
     */
    BigDecimal selectTaxRateByCouponType(String couponType);
    /**
     * 通过结算单id获取优惠券相应的税率
     * @param settlementId
     */
    BigDecimal selectTaxRateBySettlementId(Integer settlementId);
}
