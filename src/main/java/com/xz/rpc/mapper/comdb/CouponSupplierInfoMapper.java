/*
 * Maintains coupon supplier records: insert, update, availability changes, deletion, and lookups
 * by id, supplier code, organisation root id, name list or id list. Existence checks and deletion
 * take parameter maps and return Integer counts or nothing, while the batch lookups take plain
 * lists.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CouponSupplierInfoPo;

import java.util.List;
import java.util.Map;

public interface CouponSupplierInfoMapper {

    /**
     * Returns a list despite the ById name; its map filter should match the one given to
     * countCouponSupplierInfoForPage.
     */
    List<CouponSupplierInfoPo> getCouponSupplierInfoById(Map<String, Object> params);

    Integer countCouponSupplierInfoForPage(Map<String, Object> params);

    /**
     * 新增优惠券供应商
     * @param couponSupplier
     */
    void addCouponSupplier(CouponSupplierInfoPo couponSupplier);

    /**
     * Returns one supplier for a single id, so the caller must handle an absent row.
     */
    CouponSupplierInfoPo findCouponSupplierById(Integer couponSupplierId);

    void updateCouponSupplierById(CouponSupplierInfoPo couponSupplier);

    /**
     * Name-duplicate check that returns a boxed Integer; the caller reads its value and guards
     * against null.
     */
    Integer isExistSamesupplierName(Map<String, Object> params);

    /**
     * Second existence check, this one on organisation root id, also map-driven and
     * Integer-valued.
     */
    Integer isExistSameOrgInfoRootId(Map<String, Object> params);

    /**
     * The supplier id and the organisation root id both go in as map entries.
     */
    void deleteCouponSupplierByIdAndOrgInfoRootId(Map<String, Object> params);

    /**
     * The target supplier and its new availability status are passed as map entries.
     */
    void updateCouponSupplierAvailableStatus(Map<String, Object> params);

    /**
     * 根据供应商的编码获取供应商
     */
    CouponSupplierInfoPo getSupplierNameBySupplierCode(Integer supplierCode);

    /**
     * 根据组织机构id获取供应商
     * @param orgInfoRootId
     */
    List<CouponSupplierInfoPo> getCouponSupplierInfoByOrgInfoRootId(Integer orgInfoRootId);

    /**
     * 根据供应商名称获取供应商
     * @param supplierName （供应商名称）
     */
    List<CouponSupplierInfoPo> findCouponSupplierBySupplierNames(List<String> supplierName);

    /**
     * Returns only the boxed id, not the supplier, so a name with no match must be handled by the
     * caller.
     */
    Integer getCouponSupplierIdBySupplierName(Map<String, Object> params);

    /**
     * 根据ids查找供应商
     * @param couponSupplierIds
     */
    List<CouponSupplierInfoPo> findCouponSupplierByIds(List<Integer> couponSupplierIds);
}
