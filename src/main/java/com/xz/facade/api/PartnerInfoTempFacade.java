/*
 * Declares partner application operations: list and count pairs from the partner side, the origin
 * side and the app, an add from a PartnerApplyModel, and a batch confirm.
 */
package com.xz.facade.api;

import java.util.Map;
import java.util.List;
import com.xz.model.vo.PartnerApplyModel;
import com.xz.model.po.PartnerInfoTempPo;
import com.alibaba.fastjson.JSONObject;
public interface PartnerInfoTempFacade {

	Integer countApplyPartnerInfoForPagePartner(Map<String, Object> params);
	List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartner(Map<String, Object> params);
	Integer countApplyPartnerInfoForPageOrigin(Map<String, Object> params);
	List<PartnerInfoTempPo> findApplyPartnerInfoForPageOrigin(Map<String, Object> params);
	/**
	 * teamCode and originRole sit between the model and userInfoId.
	 */
	JSONObject addApplyPartnerInfo(PartnerApplyModel partnerApplyModel, Integer teamCode, Integer originRole, Integer userInfoId);
	/**
	 * Takes one relationStatus for the whole list of temp ids.
	 */
	JSONObject confirmApplyPartnerInfo(List<Integer> partnerInfoTempIds, Integer relationStatus, Integer teamCode, Integer userInfoId);
	List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params);
	Integer countApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params);
}
