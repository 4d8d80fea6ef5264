/*
 * Stores and pages proxy audit log entries through ProxyAuditLogPoMapper, with a list query and a
 * count query that take the same kind of filter map. Unlike most of these services, the filter
 * maps are typed Map<String, Integer>, so every filter value must be an Integer.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ProxyAuditLogPo;
import com.xz.rpc.mapper.comdb.ProxyAuditLogPoMapper;
import com.xz.rpc.service.ProxyAuditLogService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("proxyAuditLogService")
public class ProxyAuditLogServiceImpl implements ProxyAuditLogService {

    @Resource
    private ProxyAuditLogPoMapper proxyAuditLogPoMapper;

    @Override
    public void addProxyAuditLogPo(ProxyAuditLogPo proxyAuditLogPo) {
        this.proxyAuditLogPoMapper.addProxyAuditLogPo(proxyAuditLogPo);
    }

    @Override
    public List<ProxyAuditLogPo> findProxyAuditLogPoForPage(Map<String, Integer> queryMap) {
        // The list is held in a local variable only to be returned, and nothing is filtered or
        // copied before that.
        List<ProxyAuditLogPo> proxyInfoPoList = this.proxyAuditLogPoMapper
                .findProxyAuditLogPoForPage(queryMap);
        return proxyInfoPoList;
    }

    @Override
    public Integer countProxyAuditLogPoForPage(Map<String, Integer> queryMap) {
        return this.proxyAuditLogPoMapper.countProxyAuditLogPoForPage(queryMap);
    }
}
