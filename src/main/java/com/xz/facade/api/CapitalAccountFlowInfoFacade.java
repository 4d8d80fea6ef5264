package com.xz.facade.api;

import com.xz.model.po.CapitalAccountFlowInfoPo;
import java.util.List;
import java.util.Map;

/**
 * Declares queries on capital account flow records: a map-filtered list with a count, a lookup by
 * a list of ids, an export of a record list into a map, and a String lookup with no parameters.
 */
public interface CapitalAccountFlowInfoFacade {

	List<CapitalAccountFlowInfoPo> findCapitalAccountFlowInfo(Map<String, Object> params);

	Integer getCapitalAccountFlowInfoCount(Map<String, Object> params);

	List<CapitalAccountFlowInfoPo> findAllMationByIds(List<Integer> idsList);

	Map<String,Object> exportCapInfo(List<CapitalAccountFlowInfoPo> capitalAccountFlowInfoPos);

	String findMaxLSDH();
}
