/*
 * Declares the operations on PrePaymentInfoPo records: a save that takes a PrePaymentInfoModel
 * with user, root organisation and role ids, a list and a count over one map type, a single read,
 * a delete and a status update. It also declares a save for PaymentInfoModel. Writes answer with a
 * JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.PrePaymentInfoPo;
import com.xz.model.vo.PaymentInfoModel;
import com.xz.model.vo.PrePaymentInfoModel;
import java.util.List;
import java.util.Map;

public interface PrePaymentInfoFacade {

	JSONObject addOrUpdatePrePaymentInfoMation(PrePaymentInfoModel prePaymentInfoModel, Integer uId, Integer uOrgRootId, Integer userRole);

	List<PrePaymentInfoPo> findPrePaymentMationAll(Map<String, Object> prePaymentParams);

	Integer getPrePaymentMationAllCount(Map<String, Object> prePaymentParams);

	PrePaymentInfoPo findPrePaymentStatusById(Map<String, Object> params);

	/**
	 * Keyed by a parameter map rather than by an id.
	 */
	JSONObject deletePrePaymentMationById(Map<String, Object> params);

	/**
	 * One auditOption text travels with the new Integer status.
	 */
	JSONObject updatePrePaymentStatusById(Integer pPIds, Integer uOrgRootId, Integer uId, Integer status, String auditOption);

	JSONObject saveOrUpdatePaymentInfoMation(PaymentInfoModel paymentInfoModel, Integer uId, Integer uOrgRoorId, Integer userRole);
}
