/*
 * Persistence contract for coupon records: inserts, lookups by id or by parameter map, listings
 * with matching counts, audit, deletion, and single or batch updates. Most operations take a
 * Map<String, Object> whose keys the interface does not fix, so callers must put in each entry
 * that the query expects. List queries such as findCouponInfoByMap have a count counterpart that
 * takes the same kind of map.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponInfoPo;

import java.util.List;
import java.util.Map;

public interface CouponInfoMapper {

    /**
     * Returns a boxed Integer rather than a boolean, so the caller decides which value means a
     * duplicate and should check for null before unboxing.
     */
    Integer isExistSameSupplierCode(Map<String, Object> map);

    /**
     * Uses the same Map-based filter style as countCouponInfoForPage, so pass both the same filter
     * entries to keep the page and its total in step.
     */
    List<CouponInfoPo> getCouponInfoByOrgInfoRootId(Map<String, Object> map);

    Integer countCouponInfoForPage(Map<String, Object> map);

    /**
     * Returns a single object for one id, so the caller must handle the case where no coupon
     * matches.
     */
    CouponInfoPo findCouponById(Integer couponId);

    /**
     * 增加CouponInfo
     * @param couponInfo
     */
    void addCouponInfo(CouponInfoPo couponInfo);

    /**
     * 根据优惠券模板id查询优惠券引用次数
     * @param couponTypeId
     */
    Integer countCouponTypeUsed(Integer couponTypeId);

    /**
     * The coupon id and the new audit values all travel as map entries, not as typed arguments.
     */
    void auditCouponById(Map<String, Object> params);

    /**
     * Existence check keyed through the map, returning an Integer rather than a boolean.
     */
    Integer isExistSameCouponOrgInfoRootId(Map<String, Object> params);

    /**
     * 根据优惠券id和组织机构id删除
     * @param params
     */
    void deleteCouponInfoById(Map<String, Object> params);

    /**
     * 编辑优惠券基本信息
     * @param couponInfo
     */
    void updateCouponInfoById(CouponInfoPo couponInfo);

    /**
     * 根据优惠券id修改优惠券其余信息
     * @param couponInfo
     */
    void updateCouponInfoByCouponInfoId(CouponInfoPo couponInfo);

    /**
     * A second id lookup besides findCouponById; both take an Integer and return one CouponInfoPo.
     */
    CouponInfoPo getCouponInfoByCouponInfoId(Integer id);

    /**
     * 根据map获取优惠券信息
     * @param params
     */
    CouponInfoPo getCouponInfoByMap(Map<String, Object> params);

    /**
     * Give this the same map as findCouponInfoByMap so the total matches the listed rows.
     */
    Integer countCouponInfoByMap(Map<String, Object> params);

    List<CouponInfoPo> findCouponInfoByMap(Map<String, Object> params);

    /**
     * 批量更新优惠券
     * @param couponInfoList
     */
    void updateCouponInfoByList(List<CouponInfoPo> couponInfoList);

    /**
     * 根据ids获取优惠券信息
     * @param params
     */
    List<CouponInfoPo> findCouponInfoByCouponIds(Map<String, Object> params);

    /**
     * 根据couponIds更新优惠券信息
     * @param params
     */
    void updateCouponMationByCouponIds(Map<String, Object> params);
}
