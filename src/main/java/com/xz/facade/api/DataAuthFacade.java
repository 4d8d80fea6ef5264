/*
 * Declares data authorization operations: a list and count pair over one params map, an
 * add-or-update and a delete returning JSONObject, and lookups by one id or a list of ids.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.DataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.DataAuthModel;

import java.util.List;
import java.util.Map;

public interface DataAuthFacade {

	Integer countDataAuthForPage(Map<String, Object> params);

	List<DataAuthPo> findDataAuthForPage(Map<String, Object> params);

	JSONObject addOrUpdateDataAuth(DataAuthModel dataAuthModel, UserInfo userInfo);

	/**
	 * ids arrives as one String, not a list, so any splitting into separate ids happens in the
	 * implementation.
	 */
	JSONObject deleteDataAuth(Integer orgRootId, String ids);

	DataAuthPo getDataAuthPoById(Integer id);

	List<DataAuthPo> findDataAuthNameByIds(List<Integer> dataAuthIds);
}
