/*
 * Exposes enterprise user lookups by passing every call unchanged to EnterpriseUserInfoService.
 * Users can be found by a filled-in example object, by one user id, by a list of user ids, or by
 * organisation root id. The org-root list and the org-root count take the same kind of query map,
 * so a caller can fetch a page with one and the total with the other.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.EnterpriseUserInfoFacade;
import com.xz.model.po.EnterpriseUserInfo;
import com.xz.rpc.service.EnterpriseUserInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("enterpriseUserInfoFacade")
public class EnterpriseUserInfoFacadeImpl implements EnterpriseUserInfoFacade {
	
	@Resource
	private EnterpriseUserInfoService enterpriseUserInfoService;

	public EnterpriseUserInfo getEnterpriseUserByPo(EnterpriseUserInfo enterpriseUserInfo) {
		return this.enterpriseUserInfoService.getEnterpriseUserByPo(enterpriseUserInfo);
	}

	public EnterpriseUserInfo getEnterpriseUserInfoByUserInfoId(
			Integer userInfoId) {
		return this.enterpriseUserInfoService.getEnterpriseUserInfoByUserInfoId(userInfoId);
	}

	public List<EnterpriseUserInfo> getEnterpriseUserInfoByUserInfoIds(List<Integer> userInfoIds){
		return this.enterpriseUserInfoService.getEnterpriseUserInfoByUserInfoIds(userInfoIds);
	}
	
	public List<EnterpriseUserInfo> getEnterpriseUserInfoByOrgRootId(Map<String, Object> queryMap){
		return this.enterpriseUserInfoService.getEnterpriseUserInfoByOrgRootId(queryMap);
	}
	
	public Integer getEnterpriseUserInfoCountByOrgRootId(Map<String, Object> queryMap){
		return this.enterpriseUserInfoService.getEnterpriseUserInfoCountByOrgRootId(queryMap);
	}
}
