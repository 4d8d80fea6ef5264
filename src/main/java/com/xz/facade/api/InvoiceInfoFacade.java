/*
 * Declares invoice operations: a list and count pair, add-or-update, delete, a batch audit update,
 * detail deletion, lookups by invoice info id or account check id, and two generators of new
 * invoice id strings.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.model.po.InvoiceInfoPo;
import com.xz.model.vo.InvoiceInfoModel;
import java.util.List;
import java.util.Map;

public interface InvoiceInfoFacade {

	List<InvoiceInfoPo> findInvoiceInfoForPage(Map<String, Object> params);

	Integer countInvoiceInfoForPage(Map<String, Object> params);

	/**
	 * cooperateState is passed with userRole and orgRootId, beside the acting userInfoId.
	 */
	JSONObject addOrUpdateInvoiceInfo(InvoiceInfoModel invoiceInfoModel, Integer userInfoId, Integer userRole, Integer orgRootId, Integer cooperateState);

	InvoiceInfoPo findInvoiceInfoById(Integer invoiceInfoId);

	JSONObject deleteInvoiceInfo(List<Integer> invoiceInfoIdList, Integer orgRootId, Integer userInfoId);

	/**
	 * Takes operateType, auditResult and auditOpinion once for the whole list of invoice ids in
	 * one org root.
	 */
	JSONObject updateInvoiceInfoByIdsAndOrgRootId(List<Integer> invoiceInfoIdList, Integer orgRootId, Integer operateType, Integer userInfoId, Integer auditResult, String auditOpinion);

	JSONObject deleteInvoiceDetailInfo(List<Integer> invoiceDetailIdList, Integer orgRootId);

	InvoiceInfoPo findInvoiceInfoByAccountCheckId(Integer accountCheckId);

	List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params);

	/**
	 * Neither generator takes any input, so what it returns depends only on state held by the
	 * implementation.
	 */
	String getNewInvoiceId();

	String getNewInvoiceIdFa();
}
