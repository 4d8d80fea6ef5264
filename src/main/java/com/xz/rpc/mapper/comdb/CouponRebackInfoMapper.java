/*
 * Reads and adds repayment records tied to coupons. A list query and a count query share one
 * map-based filter. Inserts come either as one typed object or as a batch described by a map of
 * coupon ids.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponRebackInfo;

import java.util.List;
import java.util.Map;

public interface CouponRebackInfoMapper {

    /**
     * Pass the same map to countCouponRebackInfoByCouponInfoId so the rows and the total agree.
     */
    List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String, Object> params);

    Integer countCouponRebackInfoByCouponInfoId(Map<String, Object> params);

    /**
     * 根据couponInfoId增加一条回款信息
     * @param couponRebackInfo
     */
    void addCouponRebackInfoByCouponInfoId(CouponRebackInfo couponRebackInfo);

    /**
     * 根据couponIds批量增加回款信息
     * @param params
     */
    void addCouponRebackByCouponIds(Map<String, Object> params);
}
