/*
 * Declares the contract for ProxyInfoPo records: add, update, delete, lookup by id or by id card,
 * paged search with a count, and separate updates for availability and status.
 */
package com.xz.rpc.service;

import com.xz.model.po.ProxyInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 代收货单位表 服务类
 * </p>
 *
 */
public interface ProxyInfoPoService {

    void addProxyInfoPo(ProxyInfoPo ProxyInfoPo);

    /**
     * Unlike most Map parameters in this interface, this one is Map<String, Integer>, so every
     * value put in it must be an Integer.
     */
    ProxyInfoPo getProxyInfoPoById(Map<String, Integer> map);

    ProxyInfoPo getProxyInfoPoByIdCard(Map<String, Object> map);

    void deleteProxyInfoPoById(Map<String, Object> map);

    void updateProxyInfoPoById(ProxyInfoPo ProxyInfoPo);

    List<ProxyInfoPo> findProxyInfoPoForPage(Map<String, Object> map);

    Integer countProxyInfoPoForPage(Map<String, Object> map);

    List<ProxyInfoPo> findProxyInfoPoByIds(Map<String, Object> map);

    void updateIsAvailableById(Map<String, Object> map);

    void updateProxyStatusById(Map<String, Object> map);

    /**
     * Takes a single free-text condition String instead of a parameter Map and returns the
     * matching list.
     */
    List<ProxyInfoPo> findProxyIdByFuzzyCondition(String fuzzyCondition);
}
