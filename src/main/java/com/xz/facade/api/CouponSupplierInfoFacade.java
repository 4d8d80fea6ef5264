/*
 * Declares supplier operations scoped by an org root id: a paged list and a count that share three
 * filters, writes that report through a JSONObject, and batch lookups by lists of names or ids.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.model.po.CouponSupplierOperateLogPo;
import com.xz.model.vo.CouponSupplierInfoModel;
import java.util.List;

public interface CouponSupplierInfoFacade {

	/**
	 * page and rows are boxed Integers, so null can be passed; countCouponSupplierInfoForPage
	 * takes the same three filters without them, in the same order.
	 */
	List<CouponSupplierInfoPo> getCouponSupplierInfoById(String supplierName, Integer isAvailable, Integer orgInfoRootId, Integer page, Integer rows);

	Integer countCouponSupplierInfoForPage(String supplierName, Integer isAvailable, Integer orgInfoRootId);

	JSONObject addCouponSupplier(CouponSupplierInfoModel couponSupplierInfoModel, Integer orgInfoRootId, Integer userInfoId);

	CouponSupplierInfoPo findCouponSupplierById(Integer couponSupplierInfoId);

	JSONObject deleteCouponSupplierByIdAndOrgInfoRootId(Integer orgInfoRootId, List<Integer> couponSupplierInfoIdList, Integer userInfoId);

	/**
	 * The log object carries the status change; orgInfoRootId is passed beside it rather than
	 * inside it.
	 */
	JSONObject operateCouponSupplierStatus(CouponSupplierOperateLogPo couponSupplierOperateLogPo, Integer orgInfoRootId);

	CouponSupplierInfoPo getSupplierNameBySupplierCode(Integer couponSupplierId);

	List<CouponSupplierInfoPo> getCouponSupplierInfoByOrgInfoRootId(Integer orgInfoRootId);

	List<CouponSupplierInfoPo> findCouponSupplierBySupplierNames(List<String> supplierNames);

	List<CouponSupplierInfoPo> findCouponSupplierByIds(List<Integer> couponSupplierIds);
}
