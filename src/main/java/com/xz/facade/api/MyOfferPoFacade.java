/*
 * Declares one add-or-update of an offer from a detail object plus user, role and org context.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.MyOfferDetailedPo;

public interface MyOfferPoFacade {

	/**
	 * myOfferDetailId comes last, after both org ids.
	 */
	JSONObject addOrUpdateMyOfferInfo(MyOfferDetailedPo myOfferDetailedPo, Integer userId, Integer userRole,
			Integer userOrgRootId, Integer userOrgInfoId, Integer myOfferDetailId);
}
