/*
 * Maintains proxy records through ProxyInfoPoMapper: adding and updating from a ProxyInfoPo,
 * lookups by id and by ID card, deletion, paged listing with a count, lookup by several ids,
 * availability and status updates, and a fuzzy search by payment company. Each method passes its
 * argument on unchanged, so filters and update values come entirely from the caller's map or
 * object.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ProxyInfoPo;
import com.xz.rpc.mapper.comdb.ProxyInfoPoMapper;
import com.xz.rpc.service.ProxyInfoPoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("proxyInfoPoService")
public class ProxyInfoPoServiceImpl implements ProxyInfoPoService {
    @Resource
    private ProxyInfoPoMapper proxyInfoPoMapper;

    @Override
    public void addProxyInfoPo(ProxyInfoPo proxyInfoPo) {
        this.proxyInfoPoMapper.addProxyInfoPo(proxyInfoPo);
    }

    /**
     * This lookup takes Map<String, Integer>, while the ID card lookup below takes Map<String,
     * Object>, so the id map cannot carry non-Integer values.
     */
    @Override
    public ProxyInfoPo getProxyInfoPoById(Map<String, Integer> queryMap) {
        return this.proxyInfoPoMapper.getProxyInfoPoById(queryMap);
    }

    @Override
    public ProxyInfoPo getProxyInfoPoByIdCard(Map<String, Object> queryMap) {
        return this.proxyInfoPoMapper.getProxyInfoPoByIdCard(queryMap);
    }

    @Override
    public void deleteProxyInfoPoById(Map<String, Object> params) {
        proxyInfoPoMapper.deleteProxyInfoPoById(params);
    }

    @Override
    public void updateProxyInfoPoById(ProxyInfoPo proxyInfoPo) {
        this.proxyInfoPoMapper.updateProxyInfoPoById(proxyInfoPo);
    }

    @Override
    public List<ProxyInfoPo> findProxyInfoPoForPage(Map<String, Object> queryMap) {
        return this.proxyInfoPoMapper.findProxyInfoPoForPage(queryMap);
    }

    @Override
    public Integer countProxyInfoPoForPage(Map<String, Object> queryMap) {
        return this.proxyInfoPoMapper.countProxyInfoPoForPage(queryMap);
    }

    @Override
    public List<ProxyInfoPo> findProxyInfoPoByIds(Map<String, Object> queryMap) {
        return this.proxyInfoPoMapper.findProxyInfoPoByIds(queryMap);
    }

    @Override
    public void updateIsAvailableById(Map<String, Object> updateMap) {
        // Availability and proxy status are changed through separate calls, each with its own
        // update map built by the caller.
        this.proxyInfoPoMapper.updateIsAvailableById(updateMap);
    }

    @Override
    public void updateProxyStatusById(Map<String, Object> updateMap) {
        this.proxyInfoPoMapper.updateProxyStatusById(updateMap);
    }
    @Override
    public List<ProxyInfoPo> findProxyIdByFuzzyCondition(String paymentCompany) {
        // The paymentCompany string is passed on as is, so any wildcard handling for the fuzzy
        // match is done by the mapper's query.
        return proxyInfoPoMapper.findProxyIdByFuzzyCondition(paymentCompany);
    }
}
