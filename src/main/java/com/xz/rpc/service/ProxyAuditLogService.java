/*
 * Declares adding ProxyAuditLogPo entries and reading them page by page with a matching count; the
 * paging Map here is typed Map<String, Integer>, so only Integer values can be passed.
 */
package com.xz.rpc.service;

import com.xz.model.po.ProxyAuditLogPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 代收货审核日志表 服务类
 * </p>
 *
 */
public interface ProxyAuditLogService {

    void addProxyAuditLogPo(ProxyAuditLogPo ProxyAuditLogPo);

    List<ProxyAuditLogPo> findProxyAuditLogPoForPage(Map<String, Integer> map);

    Integer countProxyAuditLogPoForPage(Map<String, Integer> map);
}
