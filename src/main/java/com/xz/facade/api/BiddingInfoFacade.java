package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.BiddingInfoPo;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on bidding records. These are lookups by id, map-filtered paged lists with
 * counts taking the same map, and adding and updating from a BiddingInfoPo. It also covers batch
 * operate, collect and audit calls over lists of ids. Write operations take the root organization
 * and user ids and return a fastjson JSONObject.
 */
public interface BiddingInfoFacade {

	void deleteBiddingInfoById(Map<String, Integer> params);

	BiddingInfoPo getBiddingInfoById(Map<String, Integer> params);

	List<BiddingInfoPo> findBiddingInfoForPage(Map<String, Object> params);

	Integer countBiddingInfoForPage(Map<String, Object> params);

	List<BiddingInfoPo> findBiddingInfoByOrgRootId(Map<String, Object> params);

	Integer getMyOfferMationCountByPartner(Map<String, Object> partnerParams);

	BiddingInfoPo findbiddingInfoMationBybiddingDetailId(Integer biddingDetailId);

	JSONObject addBiddingInfo(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId);

	JSONObject updateBiddingInfo(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId);

	JSONObject operateBiddingInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList, Integer operateType);

	List<BiddingInfoPo> findbiddingInfoMationByIds(List<Integer> biddingInfoIds);

	JSONObject collectQuotation(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList);

	/**
	 * Besides the result code and opinion, an operateType is passed, so a single call selects
	 * which operation is applied to all the listed ids.
	 */
	JSONObject auditBiddingInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList, Integer result, String auditOpinion, Integer operateType);

	JSONObject secondHangingNetwork(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId);

	List<BiddingInfoPo> findBiddingResultInfoForPage(Map<String, Object> queryMap);

	Integer countBiddingResultInfoForPage(Map<String, Object> queryMap);

	/**
	 * Returns a code as a String with no parameters, so it looks across all bidding records.
	 */
	String findMaxBiddingCode();
}
