/*
 * Declares org detail and customer operations: a customer list and count, root id lookups,
 * contract deletes, lookups by id or org info id, an update returning JSONObject, and org name
 * lookups.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.vo.OrgModel;
import java.util.List;
import java.util.Map;

public interface OrgDetailInfoFacade {

	OrgDetailInfoPo getCurrentOrgDetailInfoByOrgInfoId(Integer orgInfoId);

	List<OrgDetailInfoPo> findCustomerAll(Map<String, Object> params);

	Integer getCount(Map<String, Object> params);

	/**
	 * Returns only root ids as Integers, not org records.
	 */
	List<Integer> findOrgRootIdByCId(List<Integer> customerIdList);

	OrgDetailInfoPo findOrgRootIdByCIorgRootId(Integer cIorgRootId);

	void deleteContractInfo(Integer cIorgRootId);

	/**
	 * Takes a list of customer ids, while deleteContractInfo above takes a single cIorgRootId.
	 */
	void deleteContractInfoById(List<Integer> customerIdList);

	OrgDetailInfoPo findCostOmerMationById(Integer odiId);

	JSONObject updateCMationById(OrgModel orgModel, Integer uId);

	OrgDetailInfoPo findOdiNameByOrgInfoId(Map<String, Object> params);

	List<OrgDetailInfoPo> selectOrgName(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * selectOrgNameTotal takes the same example object as selectOrgName and returns a primitive
	 * int.
	 */
	int selectOrgNameTotal(OrgDetailInfoPo orgDetailInfoPo);

	String selectOrgNameByCarCode(String carCode);

	String selectOrgNameByORgInfoId(Integer orgInfoId);
}
