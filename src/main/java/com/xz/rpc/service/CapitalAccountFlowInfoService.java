/*
 * Declares adding, listing, counting and id-list lookups of capital account flow records, plus
 * fetching the largest flow number as a String.
 */
package com.xz.rpc.service;

import com.xz.model.po.CapitalAccountFlowInfoPo;

import java.util.List;
import java.util.Map;

/**
 * The list and count methods take the same Map type, so one filter map can serve both.
 */
public interface CapitalAccountFlowInfoService {
    /**
     * 添加资金流水信息
     * @param capitalAccountFlowInfo 资金流水信息
     */
   void addCapitalAccountFlowInfoMation(CapitalAccountFlowInfoPo capitalAccountFlowInfo);

    /**
     * 查询所有的流水信息
     */
    List<CapitalAccountFlowInfoPo> findCapitalAccountFlowInfo(Map<String, Object> params);

    /**
     * 查询流水数量
     */
    Integer getCapitalAccountFlowInfoCount(Map<String, Object> params);

    /**
     * 根据id集合查询流水信息
     */
    List<CapitalAccountFlowInfoPo> findAllMationByIds(List<Integer> integers);

    /**
     * 查询最大流水单号
     */
    String findMaxLSDH();
}
