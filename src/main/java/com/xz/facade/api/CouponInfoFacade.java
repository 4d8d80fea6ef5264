package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.CouponInfoPo;
import com.xz.model.vo.CouponInfoModel;
import java.util.List;
import java.util.Map;

/**
 * Declares coupon operations. These are map-filtered lists with counts, lookups by id, adding from
 * a model or from a spreadsheet row, and audit and delete calls over lists of ids. They also
 * include updating a coupon together with its use records and batch updates. Write operations take
 * the root organization and user ids and return a fastjson JSONObject.
 */
public interface CouponInfoFacade {

	List<CouponInfoPo> getCouponInfoByOrgInfoRootId(Map<String, Object> params);

	Integer countCouponInfoForPage(Map<String, Object> params);

	CouponInfoPo findCouponById(Integer couponId);

	JSONObject addCouponInfo(CouponInfoModel couponInfoPoModel, Integer orgInfoId, Integer orgInfoRootId, Integer userInfoId);

	boolean isCouponTypeUsed(Integer couponTypeInfoId);

	JSONObject auditCouponById(List<Integer> couponInfoIdList, Integer couponStatus, Integer userInfoId, Integer orgInfoRootId);

	JSONObject deleteCouponInfoById(List<Integer> couponInfoIdList, Integer orgInfoRootId, Integer userInfoId);

	/**
	 * operateType selects the update that is made, and the call also adds a coupon use record.
	 */
	JSONObject updateCouponInfoAndAddCouponUseInfo(CouponInfoModel couponInfoPoModel, Integer orgInfoRootId, Integer orgInfoId, Integer userInfoId, Integer operateType);

	JSONObject loadExceladdCouponInfo(CouponInfoPo couponInfoPo, Integer orgInfoId, Integer orgInfoRootId, Integer userInfoId);

	CouponInfoPo getCouponInfoByCouponInfoId(Integer couponUserInfoId);

	CouponInfoPo getCouponInfoByMap(Map<String, Object> params);

	Integer countCouponInfoByMap(Map<String, Object> params);

	List<CouponInfoPo> findCouponInfoByMap(Map<String, Object> params);

	void updateCouponInfoByList(List<CouponInfoPo> couponInfoList);

	List<CouponInfoPo> findCouponInfoByCouponIds(Map<String, Object> params);
}
