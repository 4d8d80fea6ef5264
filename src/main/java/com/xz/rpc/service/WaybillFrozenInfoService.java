package com.xz.rpc.service;

import com.xz.model.po.WaybillFrozenInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 运单的冻结信息服务层接口
 *
 */
public interface WaybillFrozenInfoService {
	/**
	 * 根据用户名称、机构根ID、运单信息ID查询保证金
	 * @param params
	 * @return 运单的冻结信息的集合
	 */
	List<WaybillFrozenInfoPo> findCautionMoneyByUserRoleAndRootAndInfo(Map<String, Object> params);

	/**
	 * Inserts from a typed WaybillFrozenInfoPo, while the updates below take untyped Maps.
	 */
	void addWayFrozenMation(WaybillFrozenInfoPo waybillFrozenMation);

	
	/**
	 * 更新运单保证金总数
	 * @param params
	 */
	void updateWayFrozenMation(Map<String, Object> params);
	
	/**
	 * 更新运单覆盖保证金总数
	 * @param params
	 */
	void updateWayCoverFrozenMation(Map<String, Object> params);

	
	/**
	 * 根据前端传的值查询资质信息
	 * @param params
	 * @return 资质信息
	 */
	List<WaybillFrozenInfoPo> findWayNoBiddingOrgMation(Map<String, Object> params);

	/**
	 * Returns boxed Integer, which may be null, so callers that unbox must allow for it.
	 */
	Integer getWayCoverFrozenListCount(Map<String, Object> params);

	void updateShipperAndUserInfoId(Map<String, Object> params);

	/**
	 * 查询相关信息
	 * @param ids
	 * @return
	 */
	List<WaybillFrozenInfoPo> findWayFrozenMationByIds(List<Integer> ids);
}
