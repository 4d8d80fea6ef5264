package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.MyMessages;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.IndividualOwnerService;
import com.xz.rpc.service.WaybillDistributeLogService;
import com.xz.rpc.service.WaybillInfoService;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 货主货物主运单信息表运单对外接口实现
 */
@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade{
	@SuppressWarnings("unused")
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	@Resource	
	private MyMessagesFacade myMessagesFacade;
	
	@Override
	public List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> params) {
		return this.waybillInfoService.findDistributeScatteredGoodsAllMation(params);
	}
	@Override
	public List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> params) {
		return this.waybillInfoService.findDriverWaybillInfoForPage(params);
	}
	@Override
	public Integer countDriverWaybillInfoForPage(Map<String, Object> params) {
		return this.waybillInfoService.countDriverWaybillInfoForPage(params);
	}
	@Override
	public JSONObject operateWaybillInfo(Integer userInfoId,List<Integer> waybillInfoIdList,Integer operateType) {
		JSONObject jo = new JSONObject();
		// The null check must come first, because the comparisons below unbox operateType and
		// would throw on null.
		if(operateType == null){
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		if(operateType != 1 && operateType != 2 && operateType != 3 && operateType != 4 && operateType != 5 && operateType != 6){
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("list", waybillInfoIdList);
		params.put("userInfoId", userInfoId);
		List<WaybillInfoPo> waybillInfoList = this.waybillInfoService.getDriverWaybillByIds(params);
		// Keyed by id so the loop can follow the caller's id order while reading the looked-up
		// rows.
		Map<Integer, WaybillInfoPo> waybillMap = CommonUtils.listforMap(waybillInfoList, "id", null);
		Map<String,Object> updateMap = new HashMap<String,Object>();
		updateMap.put("userInfoId", userInfoId);
		updateMap.put("updateTime", Calendar.getInstance().getTime());
		updateMap.put("updateUser", userInfoId);
		if(CollectionUtils.isNotEmpty(waybillInfoList)){
			WaybillInfoPo waybillInfoPo = null;
			// On the first failed status check the method returns at once, and waybills earlier in
			// the list stay updated.
			for(Integer id : waybillInfoIdList){
				waybillInfoPo = waybillMap.get(id);
				if(waybillInfoPo == null){
					continue;
				}
				if(operateType == 1){
					if(waybillInfoPo.getWaybillStatus() != 2 && waybillInfoPo.getWaybillStatus() != 1){
						jo.put("success", false);
						jo.put("msg", "运单已接单或已拒单！");
						return jo;
					}
					// Acceptance sets status 5 for every waybill that shares this row's root
					// waybill id, not only for this id.
					updateMap.put("waybillStatus", 5);
					updateMap.put("rootWaybillInfoId", waybillInfoPo.getRootWaybillInfoId());
					updateMap.put("driverReceiveTime", Calendar.getInstance().getTime());
					this.waybillInfoService.updateWaybillStatusByRootWaybillInfoId(updateMap);
					jo.put("success", true);
					jo.put("msg", "接单成功！");
				}else if(operateType == 2){
					if(waybillInfoPo.getWaybillStatus() != 2 && waybillInfoPo.getWaybillStatus() != 1){
						jo.put("success", false);
						jo.put("msg", "运单已接单或已拒单！");
						return jo;
					}
					updateMap.put("waybillStatus", 4);
					updateMap.put("waybillInfoId", id);
					// Rejection sets status 4 on this waybill, then on its parent waybill with the
					// user id cleared.
					this.waybillInfoService.updateWaybillStatusById(updateMap);
					updateMap.put("waybillInfoId", waybillInfoPo.getParentWaybillInfoId());
					updateMap.put("userInfoId", null);
					this.waybillInfoService.updateWaybillStatusById(updateMap);
					jo.put("success", true);
					jo.put("msg", "拒单成功！");
				}else if(operateType == 3){
					// Types 3, 4 and 6 only check the first matched waybill and return. They
					// change no rows and no messages.
					if(waybillInfoPo.getWaybillStatus() != 5){
						jo.put("success", false);
						jo.put("msg", "运单已装货或没有接单！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}else if(operateType == 4){
					if(waybillInfoPo.getWaybillStatus() != 7){
						jo.put("success", false);
						jo.put("msg", "运单已卸货或没有装货！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}else if(operateType == 6){
					if(waybillInfoPo.getWaybillStatus() != 7){
						jo.put("success", false);
						jo.put("msg", "运单没有装货或已卸货！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}
				// Only types 1, 2 and 5 reach this point. It updates the messages for this waybill
				// id with sign 3 and this user as handler.
				if(userInfoId!=null){
					MyMessages myMessages=new MyMessages();
					myMessages.setOwnedModuleBusinessId(String.valueOf(id));
					myMessages.setMessageSign(3);
					myMessages.setHandlePerson(userInfoId);
					myMessagesFacade.updateMessageForStatus(myMessages);
					}
			}
		}
		jo.put("success", true);
		return jo;
	}
	@Override
	public Integer getDistributeScatteredGoodsAllCount(Map<String, Object> params) {
		return this.waybillInfoService.getDistributeScatteredGoodsAllCount(params);
	}
	
	@Override
	public WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer dGIds){
		return this.waybillInfoService.findDistributeScatteredGoodsWaybillStatus(dGIds);
	}
	@Override
	public JSONObject deleteDistributeScatteredGoodsById(Map<String, Object> params,Integer dGIds) {
		JSONObject jo=new JSONObject();
		try {
			// Each delete has its own catch, so a failure is only logged. The other delete still
			// runs, and the reply still reports success.
			try {
				this.waybillInfoService.deleteDistributeScatteredGoodsById(params);
			} catch (Exception e) {
				log.error("删除零散货物主运单信息异常",e);
			}
			try {
				this.waybillInfoService.deleteSunWaybillByParentId(dGIds);
			} catch (Exception e) {
				log.error("删除零散货物子运单信息异常",e);
			}
			jo.put("success", true);
			jo.put("msg", "零散货物信息删除成功!");
		} catch (Exception e) {
			log.error("删除零散货物信息异常!",e);
			jo.put("success", false);
			jo.put("msg", "零散货物信息删除失败!");
		}
		return jo;
	}

	@Override
	public Integer findDistributeScatteredGoodsIsMany(Integer dGIds) {
		return this.waybillInfoService.findDistributeScatteredGoodsIsMany(dGIds);
	}
	
	
	@Override
	public JSONObject withdrawDistributeScatteredGoods(Integer uId,Integer uorgRootId, Integer dGIds, Integer uUserRole) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		// uUserRole is unboxed here. Role 3 uses the user's own id as the org root.
		if (uUserRole==3) {
			params.put("orgRootId",uId);
		}else {
			params.put("orgRootId",uorgRootId);
		}
		
		params.put("id",dGIds);
		params.put("waybillStatus",3);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
	    try {
	    	// Failures of the main and child status updates are only logged. Only failures from
	    	// the re-read or the log insert produce the failure reply.
	    	try {//主运单状态
	    		this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			} catch (Exception e1) {
				log.error("修改主运单状态异常", e1);
			}
	    	try {//修改子运单状态
	    		this.waybillInfoService.updateSunWaybillStatus(params);
			} catch (Exception e) {
				log.error("修改子运单撤回状态异常", e);
			}
	    	// Re-read after the updates so the log entry gets this waybill's root id and id.
	    	WaybillInfoPo waybillInfoPo=this.waybillInfoService.findDistributeScatteredGoodsWaybillStatus(dGIds);
			Map<String,Object> params1=new HashMap<String,Object>();
	    	params1.put("rootWaybillInfoId",waybillInfoPo.getRootWaybillInfoId());
	    	params1.put("waybillInfoId",waybillInfoPo.getId());
	    	if (uUserRole==3) {
	    		params1.put("orgRootId",uId);
	    	}else {
	    		params1.put("orgRootId",uorgRootId);
	    	}
	    	params1.put("retractUser",uId);
	    	params1.put("retractTime",Calendar.getInstance().getTime());
			this.waybillDistributeLogService.addWaybillDistributeLogMation(params1);
			jo.put("success", true);
		    jo.put("msg", "运单撤回成功!");
		} catch (Exception e) {
			log.error("修改运单状态失败!",e);
			jo.put("success", false);
		    jo.put("msg", "运单撤回失败!");
		}
		return jo;
	}

	@Override
	public WaybillInfoPo getDriverWaybillById(Map<String, Integer> params) {
		WaybillInfoPo waybillInfoPo=this.waybillInfoService.getDriverWaybillById(params);
		// The null checks come before == 3 because getEntrustUserRole is unboxed. A blank owner
		// name leaves entrustName unchanged.
		if(waybillInfoPo!=null && waybillInfoPo.getEntrustUserRole()!= null&&  waybillInfoPo.getEntrustUserRole()==3){	
			String entrustName = individualOwnerService.getIndividualOwnerNameByUserInfoId(waybillInfoPo.getEntrust());
			if(StringUtils.isNotBlank(entrustName)) {
				waybillInfoPo.setEntrustName(entrustName);
			}
		}
		return waybillInfoPo;
	}

	@Override
	public JSONObject recoveryQuotationByIds(Integer uId, Integer uorgRootId, Integer dGIds) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		params.put("orgRootId",uorgRootId);
		params.put("id",dGIds);
		params.put("waybillStatus",11);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
		try {
			// Same service call as the withdraw, with status 11. Only this waybill is updated: no
			// child update and no log entry.
			this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			jo.put("success", true);
			jo.put("msg", "回收报价成功!");
		} catch (Exception e) {
			log.error("回收报价异常!", e);
			jo.put("success", false);
		    jo.put("msg", "回收报价异常!");
		}
		return jo;
	}

	@Override
	public JSONObject hangUpTheNetAgainById(Integer uId, Integer uorgRootId, Integer dGIds) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		params.put("orgRootId",uorgRootId);
		params.put("id",dGIds);
		params.put("waybillStatus",10);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
		try {
			// Same service call as the withdraw, with status 10. Child waybills and the distribute
			// log are not touched.
			this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			jo.put("success", true);
			jo.put("msg", "重新挂网成功!");
		} catch (Exception e) {
			log.error("重新挂网异常!", e);
			jo.put("success", false);
		    jo.put("msg", "重新挂网异常!");
		}
		return jo;
	}


}
