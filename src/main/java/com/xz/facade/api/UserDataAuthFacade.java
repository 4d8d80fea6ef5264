/*
 * Declares reads of UserDataAuthPo by map or by root organisation and user ids, a paged list with
 * its count, and add and delete operations that answer with a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import java.util.List;
import java.util.Map;

public interface UserDataAuthFacade {

	List<UserDataAuthPo> findUserDataAuthByUidAndUorgRootId(Map<String, Object> params);

	Integer countUserDataAuthForPage(Map<String, Object> params);

	List<UserDataAuthPo> findUserDataAuthForPage(Map<String, Object> params);

	/**
	 * userInfoIds is a single String paired with one dataAuthId. deleteUserDataAuth likewise takes
	 * its ids as a String.
	 */
	JSONObject addUserDataAuth(UserInfo userInfo,String userInfoIds,Integer dataAuthId);

	JSONObject deleteUserDataAuth(String ids);

	/**
	 * Has the same parameters and return type as WaybillInfoFacade.getUserDataAuthPoList.
	 */
	List<UserDataAuthPo> getUserDataAuth(Integer orgRootId, Integer userInfoId);
}
