/*
 * Declares partner operations: several list and count pairs over params maps, including lists by
 * org root id, temporary partner records and an app list, and a batch availability change
 * returning JSONObject.
 */
package com.xz.facade.api;

import com.xz.model.po.PartnerOperateLogPo;
import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.PartnerInfoPo;
import java.util.List;
import java.util.Map;

public interface PartnerInfoFacade {

	/**
	 * searchPartnerInfoCount further down takes the same params map.
	 */
	List<PartnerInfoPo> searchPartnerInfoList(Map<String, Object> params);

	Integer countPartnerInfoForPage(Map<String, Object> params);
	List<PartnerInfoPo> findPartnerInfoForPage(Map<String, Object> params);
	/**
	 * Takes the id list, an operate log object, the new isAvailable value and a teamCode together.
	 */
	JSONObject modifyPartnerInfoAvailable(List<Integer> partnerInfoIds, PartnerOperateLogPo partnerOperateLogPo, Integer isAvailable, Integer teamCode);
	List<PartnerInfoPo> findPartnerInfoTempMation(Map<String, Object> params);
	Integer getPartnerInfoTempCount(Map<String, Object> params);
	PartnerInfoPo findPartnerInfoTempById(Map<String, Object> params);
	List<PartnerInfoPo> findPartnerInfoForPageByOrgRootId(Map<String, Object> params);
	Integer countPartnerInfoForPageByOrgRootId(Map<String, Object> params);
	Integer searchPartnerInfoCount(Map<String, Object> params);
	List<PartnerInfoPo> findPartnerInfoForPageAPP(Map<String, Object> params);
}
