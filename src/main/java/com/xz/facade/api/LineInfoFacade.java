/*
 * Declares transport line operations: a list and count pair, the names of all lines,
 * add-or-update, delete and status changes returning JSONObject, and lookups by one id or a list
 * of ids.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.LineInfoPo;
import com.xz.model.vo.LineModel;
import java.util.List;
import java.util.Map;

public interface LineInfoFacade {

	List<LineInfoPo> findLineInfoForPage(Map<String, Object> params);

	List<LineInfoPo> findLineInfoNameAll();

	Integer countLineInfoForPage(Map<String, Object> params);

	JSONObject addOrUpdateLine(LineModel lineModel, Integer userInfoId, Integer userRole);

	LineInfoPo getLineInfoById(Integer lineInfoId);

	JSONObject deleteLineInfo(List<Integer> lineInfoIdList, Integer userInfoId, Integer userRole);

	/**
	 * operateType is passed as one value for the whole list of line ids.
	 */
	JSONObject updateLineStatus(Integer userInfoId, Integer userRole, List<Integer> lineInfoIdList, Integer operateType);

	List<LineInfoPo> findLineInfoByIds(List<Integer> lineInfoIds);
}
