/*
 * Declares paged listing and counting of ReceivablesInfoPo over one map type, and a single read.
 * Writes take either a ReceivablesModel or a list of ids, and answer with a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ReceivablesInfoPo;
import com.xz.model.vo.ReceivablesModel;
import java.util.List;
import java.util.Map;

public interface ReceivablesInfoFacade {

	List<ReceivablesInfoPo> findReceivablesInfoForPage(Map<String, Object> params);

	Integer countReceivablesInfoForPage(Map<String, Object> params);

	/**
	 * The caller supplies cooperateState as a separate argument, outside the model.
	 */
	JSONObject addOrUpdateReceivableInfo(ReceivablesModel receivablesModel, Integer userInfoId, Integer userRole, Integer orgRootId, Integer cooperateState);

	ReceivablesInfoPo getReceivablesInfoById(Integer receivablesInfoId);

	JSONObject deleteReceivablesInfoById(List<Integer> receivablesInfoIdList, Integer orgRootId);

	JSONObject updateReceivableStatusByOrgRootId(Integer userInfoId, Integer userRole, List<Integer> receivablesInfoIdList, Integer operateType);
}
