/*
 * Declares MyBatis reads and updates for WaybillFrozenInfoPo rows; most calls take a map whose
 * keys must match the names the bound SQL reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.WaybillFrozenInfoPo;

import java.util.List;
import java.util.Map;

public interface WaybillFrozenInfoPoMapper{

	List<WaybillFrozenInfoPo> findCautionMoneyByUserRoleAndRootAndInfo(Map<String, Object> map);

	void addWayFrozenMation(WaybillFrozenInfoPo waybillFrozenInfo);

	void updateWayFrozenMation(Map<String, Object> map);

	void updateWayCoverFrozenMation(Map<String, Object> map);

	List<WaybillFrozenInfoPo> findWayNoBiddingOrgMation(Map<String, Object> map);

	/**
	 * Returns only a total as an Integer; the rows themselves come from a separate list query, so
	 * the two agree only when given the same map.
	 */
	Integer getWayCoverFrozenListCount(Map<String, Object> map);

	/**
	 * 根据ID集合修改货主机构ID,货主机构名称,竞价用户ID,竞价用户名称
	 */
	public void updateShipperAndUserInfoId(Map<String,Object> params);

    /**
     * 方法说明：根据货运订单ID批量查询流水信息
     */
    List<WaybillFrozenInfoPo> findWayFrozenMationByIds(Map<String,Object> params);

}
