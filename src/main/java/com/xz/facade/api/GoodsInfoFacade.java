/*
 * Declares goods operations: two list and count pairs over params maps, an add-or-update, a batch
 * delete, audit and status updates returning JSONObject, lookups by one id or a list of ids, and
 * the list of unit names.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.GoodsInfo;
import com.xz.model.vo.GoodsInfoModel;
import java.util.List;
import java.util.Map;

public interface GoodsInfoFacade {

	List<GoodsInfo> selectGoodsInfoAll(Map<String, Object> params);

	Integer getCountGoods(Map<String, Object> params);

	List<String> findUnitsAll();

	/**
	 * After the model come five Integers in the order id, orgInfoId, orgRootId, isSuper, userRole;
	 * swapping two of them still compiles, so keep the order.
	 */
	JSONObject addOrUpdateGoodsInfoMation(GoodsInfoModel goodsInfo, Integer id, Integer orgInfoId, Integer orgRootId, Integer isSuper, Integer userRole);

	Integer findAuditStatusById(Integer id);

	GoodsInfo getGoodsInfoById(Integer id);

	JSONObject deleteGoodsInfoById(List<Integer> goodsIds);

	JSONObject updateAuditStatus(Integer userInfoId, List<Integer> goodsIds);

	Integer findGoodsInfoStatus(Integer id);

	JSONObject updateGoodsInfoStatus(Integer id, Integer status);

	/**
	 * Takes auditOption as text and auditStatus as an Integer, while updateAuditStatus takes only
	 * the user id and the goods ids.
	 */
	JSONObject updateGoodsInfoAudit(Integer uId, List<Integer> goodsInfoIds, String auditOption, Integer auditStatus);

	List<GoodsInfo> findGoodsInfoByIds(List<Integer> goodsInfoIds);

	void updateMaterialTypeById(Map<String, Object> params);

	List<GoodsInfo> findGoodsInfoForPage(Map<String, Object> params);

	Integer countGoodsInfoForPage(Map<String, Object> params);
}
