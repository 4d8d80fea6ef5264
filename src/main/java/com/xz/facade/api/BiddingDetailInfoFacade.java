package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.BiddingDetailInfoPo;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on bidding detail records. These are single and batch lookups by id,
 * map-filtered paged lists with matching counts, deletion of lists of ids, and add-or-update from
 * a BiddingDetailInfoPo. Write operations take the acting user and root organization ids and
 * return a fastjson JSONObject.
 */
public interface BiddingDetailInfoFacade {

	BiddingDetailInfoPo getBiddingDetailInfoById( Map<String, Integer> params);

	void updateBiddingDetailInfoById(Map<String, Object> updateMap);

	void deleteBiddingDetailInfoById(Map<String, Integer> delMap);

	JSONObject deleteBiddingDetailInfo( List<Integer> biddingDetailInfoIdList, Integer userInfoId, Integer orgRootId);

	List<BiddingDetailInfoPo> findBiddingDetailInfoForPage(Map<String, Object> queryMap);

	Integer countBiddingDetailInfoForPage(Map<String, Object> queryMap);

	List<BiddingDetailInfoPo> findBiddingDetailInfoByBiddingIds(Map<String, Object> biddingDetailMap);

	Integer getBiddingDetailMationCountByBiddingInfoId(Map<String, Object> biddingDetailMap);

	List<BiddingDetailInfoPo> findBiddingDetailInfoByIds(List<Integer> biddingDetailIds);

	JSONObject addOrUpdateBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo, Integer userInfoId, Integer orgRootId);

	/**
	 * The caller passes its own organization, root organization, user id and role along with the
	 * offer id.
	 */
	JSONObject confirmWinBidder(Integer orgInfoId, Integer orgRootId, Integer offerId, Integer userId, Integer userRole);
}
