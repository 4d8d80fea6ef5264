/*
 * Exposes offer-detail queries and a bid confirm/reject action as a Spring service. Each query
 * passes its argument unchanged to the offer-detail service, or to the bidding-detail service for
 * the last lookup, and returns that result. The status update is the only method with its own
 * logic. It writes the bid status on the offer record, reads the record back to find its bidding
 * detail, then writes the matching confirm flag there, and it turns any failure into a JSON
 * result.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.MyOfferDetailedFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.MyOfferDetailedPo;
import com.xz.rpc.service.BiddingDetailInfoService;
import com.xz.rpc.service.MyOfferDetailedService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("myOfferDetailedFacade")
public class MyOfferDetailedFacadeImpl implements MyOfferDetailedFacade{

	/**
	 * Used only by the status update, to log failing service calls before rethrowing them.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Resource
	private MyOfferDetailedService myOfferDetailedServiceImpl;
	
	/**
	 * Used for the confirm-flag write in the status update and for the final lookup.
	 */
	@Resource
	private BiddingDetailInfoService biddingDetailInfoService;
	
	@Override
	public MyOfferDetailedPo findMyOfferDetailMationByBiddingDetailId(
			Map<String, Object> myOfferDetailMap) {
		return myOfferDetailedServiceImpl.findMyOfferDetailMationByBiddingDetailId(myOfferDetailMap);
	}

	@Override
	public Integer findMyOfferDetailMationCountByBiddingDetailId(
			Map<String, Object> myOfferDetailMap) {
		return myOfferDetailedServiceImpl.findMyOfferDetailMationCountByBiddingDetailId(myOfferDetailMap);
	}

	@Override
	public List<MyOfferDetailedPo> findOfferInfoByBiddingDetailInfoId(
			Map<String, Object> params) {
		return myOfferDetailedServiceImpl.findOfferInfoByBiddingDetailInfoId(params);
	}

	@Override
	public Integer countOfferInfoByBiddingDetailInfoId(Map<String, Object> params) {
		return myOfferDetailedServiceImpl.countOfferInfoByBiddingDetailInfoId(params);
	}

	@Override
	public List<MyOfferDetailedPo> findMyBidMationByLoginUser(
			Map<String, Object> params) {
		return myOfferDetailedServiceImpl.findMyBidMationByLoginUser(params);
	}

	@Override
	public Integer getMyBidInfoMationAllCount(Map<String, Object> params) {
		return myOfferDetailedServiceImpl.getMyBidInfoMationAllCount(params);
	}

	@Override
	public MyOfferDetailedPo findMyOfferDetailMationById(Integer id) {
		return myOfferDetailedServiceImpl.findMyOfferDetailMationById(id);
	}

	/**
	 * Returns JSON with "success" and "msg": status 0 confirms the offer and status 1 rejects it.
	 * Any other status returns an empty object with neither key. A null status throws
	 * NullPointerException on unboxing before any try block, so that exception reaches the caller.
	 */
	@Override
	public JSONObject updateMyOfferDetailIsBidStatusById(Integer id,
			Integer status, Integer userId) {
		JSONObject jo = new JSONObject();
		if(status==0){
			try {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id", id);
				params.put("isBidStatus", 1);
				params.put("ordersUser", userId);
				// getTime() is called separately for ordersTime and updateTime, so the two
				// timestamps may differ slightly.
				params.put("ordersTime", Calendar.getInstance().getTime());
				params.put("updateUser", userId);
				params.put("updateTime", Calendar.getInstance().getTime());
				// A failure here is logged and then reaches the outer catch, which reports
				// "系统异常!".
				try {
					myOfferDetailedServiceImpl.updateMyofferDetailIsBidStatusById(params);
				} catch (Exception e) {
					log.error("修改确认中标状态异常!",e);
					throw e;
				}
				//修改招标明细中是否确认中标状态
				MyOfferDetailedPo myOfferDetailedPo = myOfferDetailedServiceImpl.findMyOfferDetailMationById(id);
				Integer biddingDetailId = myOfferDetailedPo.getBiddingDetailedInfoId();
				try {
					Map<String, Object> biddingDetailMap = new HashMap<String, Object>();
					biddingDetailMap.put("id", biddingDetailId);
					// Mirrors the offer: isBidStatus 1 pairs with isConfirm 1, and the reject
					// branch sets both to 0.
					biddingDetailMap.put("isConfirm", 1);//是否处理
					biddingDetailInfoService.updateBiddingDetailIsconfirmById(biddingDetailMap);
				} catch (Exception e) {
					log.error("修改招标明细是否确认中标状态异常!",e);
					throw e;
				}
				// Reached only when the offer update, the read-back and the bidding-detail update
				// all succeed.
				jo.put("success", true);
				jo.put("msg", "确认成功!");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "系统异常!");
			}
		}else if(status==1){
			try {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id", id);
				params.put("isBidStatus", 0);
				params.put("updateUser", userId);
				params.put("updateTime", Calendar.getInstance().getTime());
				try {
					myOfferDetailedServiceImpl.updateMyofferDetailIsBidStatusById(params);
				} catch (Exception e) {
					log.error("修改确认中标状态异常!",e);
					throw e;
				}
				//修改招标明细中是否确认中标状态
				MyOfferDetailedPo myOfferDetailedPo = myOfferDetailedServiceImpl.findMyOfferDetailMationById(id);
				Integer biddingDetailId = myOfferDetailedPo.getBiddingDetailedInfoId();
				try {
					Map<String, Object> biddingDetailMap = new HashMap<String, Object>();
					biddingDetailMap.put("id", biddingDetailId);
					biddingDetailMap.put("isConfirm", 0);//是否处理
					biddingDetailInfoService.updateBiddingDetailIsconfirmById(biddingDetailMap);
				} catch (Exception e) {
					log.error("修改招标明细是否确认中标状态异常!",e);
					throw e;
				}
				jo.put("success", true);
				jo.put("msg", "拒绝成功!");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "系统异常!");
			}
		}
		return jo;
	}

	/**
	 * Looks up the bidding detail by offer id, through the bidding-detail service.
	 */
	@Override
	public BiddingDetailInfoPo findBiddingDetailMationByMyOfferDetailId(
			Integer myBidId) {
		return biddingDetailInfoService.findBiddingDetailMationByMyOfferDetailId(myBidId);
	}

}
