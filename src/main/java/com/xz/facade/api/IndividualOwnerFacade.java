/*
 * Declares individual owner operations: lookups by user info id, by a list of them, by a name
 * params map or by another Integer, an update from a model, and a read of the name alone.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.vo.IndividualOwnerModel;
import java.util.List;
import java.util.Map;

public interface IndividualOwnerFacade {

	IndividualOwnerPo findIndividualOwnerByUserInfoId(Integer userInfoId);

	/**
	 * The update takes only the model, so the user info id it is keyed by has to travel inside the
	 * model.
	 */
	JSONObject updateIndividualOwnerByUserInfoId(IndividualOwnerModel individualOwnerModel);

	List<IndividualOwnerPo> findIndividualOwnerByName(Map<String, Object> params);

	String getIndividualOwnerNameByUserInfoId(Integer userInfoId);

	List<IndividualOwnerPo> findIndividualOwnerByUserInfoIds(List<Integer> userInfoIds);

	IndividualOwnerPo findIndividualOwnerById(Integer entrust);
}
