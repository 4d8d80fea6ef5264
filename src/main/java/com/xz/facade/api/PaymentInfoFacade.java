/*
 * Declares payment operations: a list and count pair over one param map, a single lookup, a
 * delete, and a combined submit-or-audit that reports through a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.PaymentInfoPo;
import java.util.List;
import java.util.Map;

public interface PaymentInfoFacade {

	List<PaymentInfoPo> findPaymentMationAllByOrgRootId(Map<String,Object> paramMap);

	Integer getPaymentMationAllCount(Map<String,Object> paramMap);

	PaymentInfoPo findPaymentInfoMationById(Map<String,Object> paramMap);

	JSONObject deletePaymentMationById(Integer id);

	/**
	 * sign is passed with the user and org root ids, and auditOption carries the audit text.
	 */
	JSONObject submitAuditOrAuditPaymentMation(Integer id, Integer sign, Integer uId,String auditOption,Integer uOrgRootId);
}
