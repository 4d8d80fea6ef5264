package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ProxyAuditLogPo;

import java.util.List;
import java.util.Map;

/**
 * The paging methods take Map<String, Integer>, so every filter value put in the map must be an
 * Integer.
 */
public interface ProxyAuditLogPoMapper {
	
	/**
	 * 保存代理审核日志
	 * @param proxyAuditLogPo
	 */
	void addProxyAuditLogPo(ProxyAuditLogPo proxyAuditLogPo);
	
	/**
	 * 分页查询代理审核日志
	 * @param params
	 * @return
	 */
	List<ProxyAuditLogPo> findProxyAuditLogPoForPage(Map<String, Integer> params);
	
	/**
	 * 查询代理审核日志总数量
	 * @param params
	 * @return
	 */
	Integer countProxyAuditLogPoForPage(Map<String, Integer> params);

}
