/*
 * Appends capital account flow entries and reads them back through a filter map with a matching
 * count, or by ids; findMaxLSDH returns the largest stored value as a String.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CapitalAccountFlowInfoPo;

import java.util.List;
import java.util.Map;

public interface CapitalAccountFlowInfoPoMapper {

    void addCapitalAccountFlowInfoMation(CapitalAccountFlowInfoPo capitalAccountFlowInfoPo);

    List<CapitalAccountFlowInfoPo> findCapitalAccountFlowInfo(Map<String, Object> paraMap);

    Integer getCapitalAccountFlowInfoCount(Map<String, Object> paraMap);

    List<CapitalAccountFlowInfoPo> findAllMationByIds(Map<String, Object> paraMap);

    String findMaxLSDH();

}
