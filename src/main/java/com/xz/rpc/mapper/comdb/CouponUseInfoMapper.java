/*
 * Records and reads coupon usage: per-coupon listing and counting by map, lookups by usage id or
 * id list, single and batch inserts, updates by id list, and deletion by coupon id list. Two query
 * styles exist side by side: map-based filters, and example objects where a CouponUseInfo carries
 * the criteria for both a list and its total.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponUseInfo;

import java.util.List;
import java.util.Map;

public interface CouponUseInfoMapper {

    /**
     * Give countCouponUseInfoByCouponInfoId the same map so the list and the count agree.
     */
    List<CouponUseInfo> getCouponUseInfoByCouponInfoId(Map<String, Object> params);

    Integer countCouponUseInfoByCouponInfoId(Map<String, Object> params);

    /**
     * 根据couponInfoId增加一条使用信息
     * @param couponUseInfo
     */
    void addCouponUseInfoByCouponInfoId(CouponUseInfo couponUseInfo);



    /**
     * Filters by the fields of a CouponUseInfo instead of a map; give selectCUInfoByOInfoIdTotal
     * the same object for the matching total.
     */
    public  List<CouponUseInfo> selectCUInfoByOInfoId(CouponUseInfo couponUseInfo);

    /**
     * Returns a primitive int, so unlike the boxed counts elsewhere it cannot be null.
     */
    public  int  selectCUInfoByOInfoIdTotal(CouponUseInfo couponUseInfo);

    /**
     * Takes a usage id and returns the whole CouponUseInfo; the caller reads the coupon id from
     * it.
     */
    CouponUseInfo getCouponInfoIdByCouponUserInfoId(Integer couponUserInfoId);

    /**
     * Same argument as getCouponInfoIdByCouponUserInfoId and also returns one CouponUseInfo.
     */
    CouponUseInfo selectCUInfoByCUId(Integer couponUserInfoId);

    /**
     * 根据ids获取couponUseInfos
     * @param params
     */
    List<CouponUseInfo> getCouponInfoIdByCouponUserInfoIds(Map<String, Object> params);

    /**
     * 根据couponUserInfoIds更新couponUseInfo
     * @param params
     */
    void updateCouponUseInfoByCouponUserInfoIds(Map<String, Object> params);

    /**
     * Takes the id list directly, whereas getCouponInfoIdByCouponUserInfoIds wraps its ids in a
     * map.
     */
    List<CouponUseInfo> getCouponCardCodeByCouponUserInfoIds(List<Integer> couponUserInfoIds);

    /**
     * 批量增加优惠券使用信息
     * @param couponUseInfos
     */
    void batchAddCouponUseInfo(List<CouponUseInfo> couponUseInfos);

    /**
     * 通过优惠券ids查找CouponUseInfo
     * @param couponInfoIds
     */
    List<CouponUseInfo> getCouponUseInfoByCouponInfoIds(List<Integer> couponInfoIds);

    /**
     * Takes the same id list as getCouponUseInfoByCouponInfoIds, so a caller can read the rows
     * before removing them.
     */
    int deleteCouponUserInfoByCouponInfoIds(List<Integer> couponInfoIds);

    /**
     * 通过couponInfoIds和orgINfoId，isAvailable查找couponUseInfo
     * @param params
     */
    List<CouponUseInfo> findCouponUseInfoByCouponInfoIds(Map<String, Object> params);
}
