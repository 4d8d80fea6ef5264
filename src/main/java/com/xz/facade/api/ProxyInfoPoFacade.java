/*
 * Declares reads, writes and batch operations on ProxyInfoPo records. getProxyInfoPoById takes a
 * Map<String, Integer>, while the other map-keyed methods take Map<String, Object>. The batch
 * operate and audit methods take a list of ids together with the acting user and root organisation
 * ids, and report through a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ProxyInfoPo;
import com.xz.model.vo.ProxyInfoModel;
import java.util.List;
import java.util.Map;

public interface ProxyInfoPoFacade {

	ProxyInfoPo getProxyInfoPoById(Map<String, Integer> params);

	ProxyInfoPo getProxyInfoPoByIdCard(Map<String, Object> params);

	void deleteProxyInfoPoById(Map<String, Object> params);

	void updateProxyInfoPoById(ProxyInfoPo proxyInfoPo);

	List<ProxyInfoPo> findProxyInfoPoForPage(Map<String, Object> queryMap);

	Integer countProxyInfoPoForPage(Map<String, Object> queryMap);

	/**
	 * operateType is an Integer whose accepted values are not declared here.
	 */
	JSONObject operateProxyInfo(Integer userInfoId,Integer rootOrgInfoId, List<Integer> proxyInfoIdList,Integer operateType);

	JSONObject saveProxyInfo(Integer orgRootId, Integer orgInfoId, Integer userInfoId, ProxyInfoModel proxyInfoModel);

	List<ProxyInfoPo> findProxyInfoPoByIds(Map<String, Object> queryMap);

	/**
	 * A single opinion and a single result are passed for the whole proxyInfoIdList.
	 */
	JSONObject auditProxyInfo(Integer userInfoId, Integer rootOrgInfoId, Integer orgInfoId, List<Integer> proxyInfoIdList, String opinion, Integer result);

	List<ProxyInfoPo> findProxyIdByFuzzyCondition(String paymentCompany);
}
