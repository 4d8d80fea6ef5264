/*
 * Exposes offer lookups to remote callers by handing each call to OfferInfoService. It adds logic
 * in only two places: one method turns a match count into a boolean, and another wraps an offer id
 * in a parameter map before querying.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.OfferInfoFacade;
import com.xz.model.po.OfferInfoPo;
import com.xz.rpc.service.OfferInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("offerInfoFacade")
public class OfferInfoFacadeImpl implements OfferInfoFacade {

    @Resource
    private OfferInfoService offerInfoService;

    @Override
    public boolean isExistSameOfferInfoByWaybillInfoId(Map<String, Integer> params) {
        Integer countNum = offerInfoService.isExistSameOfferInfoByWaybillInfoId(params);
        // A null count is treated like zero, so only a positive count of matching offers returns
        // true.
        if (countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

    @Override
	public OfferInfoPo findOfferInfoByWaybillInfoId(Map<String, Object> params) {
		return offerInfoService.findOfferInfoByWaybillInfoId(params);
	}

	@Override
	public Integer getOfferInfoByWaybillInfoId(Integer waybillInfoId) {
		return offerInfoService.getOfferInfoByWaybillInfoId(waybillInfoId);
	}

	@Override
	public List<OfferInfoPo> findPlatformBiddingMation(Map<String, Object> pBParams) {
		return offerInfoService.findPlatformBiddingMation(pBParams);
	}

	@Override
	public Integer getPlatformBiddingCount(Integer dGIds) {
		return offerInfoService.getPlatformBiddingCount(dGIds);
	}

	@Override
	public OfferInfoPo findOfferMationById(String offerId) {
		// The map holds just the id key, so the service query is called with no org or waybill
		// entries from this path.
		Map<String, Object> wayAndOfferParams = new HashMap<>();
		wayAndOfferParams.put("id", offerId);
		return offerInfoService.findOfferInfoByIdAndOrgRootIdAndWayId(wayAndOfferParams);
	}
}
