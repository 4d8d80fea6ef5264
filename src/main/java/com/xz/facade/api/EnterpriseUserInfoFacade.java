/*
 * Declares enterprise user lookups: by an example object, by one or many user info ids, and a list
 * and count pair over one query map.
 */
package com.xz.facade.api;

import com.xz.model.po.EnterpriseUserInfo;

import java.util.List;
import java.util.Map;

public interface EnterpriseUserInfoFacade {

	EnterpriseUserInfo getEnterpriseUserByPo(EnterpriseUserInfo enterpriseUserInfo);

	EnterpriseUserInfo getEnterpriseUserInfoByUserInfoId(Integer userInfoId);

	List<EnterpriseUserInfo> getEnterpriseUserInfoByUserInfoIds(List<Integer> userInfoIds);

	/**
	 * The list and the count take the same query map.
	 */
	List<EnterpriseUserInfo> getEnterpriseUserInfoByOrgRootId(Map<String, Object> queryMap);

	Integer getEnterpriseUserInfoCountByOrgRootId(Map<String, Object> queryMap);
}
