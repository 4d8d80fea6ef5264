/*
 * A Spring service that exposes receivable records to callers. Reads pass straight through to
 * ReceivablesInfoService. Writes are validated first and report their outcome as a fastjson
 * JSONObject holding a boolean "success" and a "msg" text, never by throwing. Saves always set
 * status 1, and the status method accepts only 2; records already at status 2 are refused by both
 * delete and confirm. Delete and confirm work one record at a time and stop at the first refusal
 * or failure, so records handled earlier in the same list stay changed.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.ReceivablesInfoFacade;
import com.xz.model.po.ReceivablesInfoPo;
import com.xz.model.vo.ReceivablesModel;
import com.xz.rpc.service.ReceivablesInfoService;

import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * <p>Description：收款信息Service实现</p>
 *
 */
@Service("receivablesInfoFacade")
public class ReceivablesInfoFacadeImpl implements ReceivablesInfoFacade {

	@Resource
	private ReceivablesInfoService receivablesInfoService;
	

	/**
	 *<p>Description：分页查询收款信息</p>
	 * @see com.xz.rpc.service.ReceivablesInfoService#findReceivablesInfoForPage(java.util.Map)
	 */
	@Override
	public List<ReceivablesInfoPo> findReceivablesInfoForPage(Map<String, Object> params) {
		
		return receivablesInfoService.findReceivablesInfoForPage(params);
	}


	/**
	 *<p>Description：查询收款总数量</p>
	 * @see com.xz.rpc.service.ReceivablesInfoService#countReceivablesInfoForPage(java.util.Map)
	 */
	@Override
	public Integer countReceivablesInfoForPage(Map<String, Object> params) {
		
		return receivablesInfoService.countReceivablesInfoForPage(params);
	}


	/**
	 *<p>Description：新增或者更新收款信息</p>
	 * @see com.xz.facade.api.ReceivablesInfoFacade#addOrUpdateReceivableInfo(com.xz.model.vo.ReceivablesModel, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	@Override
	public JSONObject addOrUpdateReceivableInfo(ReceivablesModel receivablesModel, Integer userInfoId, 
			Integer userRole, Integer orgRootId, Integer cooperateState) {
		
		JSONObject jo = new JSONObject();
		ReceivablesInfoPo receivablesInfoPo = receivablesModel.getReceivablesInfoPo();
		if (receivablesInfoPo == null) {
			jo.put("success", false );
			jo.put("msg", "收款信息不能为空");
			return jo;
		}
		if (receivablesInfoPo.getReceivableClassify() == null) {
			jo.put("success", false );
			jo.put("msg", "收款分类不能为空!");
			return jo;
		}
		if (receivablesInfoPo.getReceivableType() == null) {
			jo.put("success", false);
			jo.put("msg", "收款类型不能为空!");
			return jo;
		}
		// Rounds the price to four decimal places with banker's rounding, so an exact half goes to
		// the even digit: 12.34565 becomes 12.3456, while 12.34575 becomes 12.3458.
		if (receivablesInfoPo.getReceivablePrice() != null) {
			receivablesInfoPo.setReceivablePrice(receivablesInfoPo.getReceivablePrice().setScale(4,RoundingMode.HALF_EVEN));
		}
		// Only non-empty date strings are parsed, each with pattern yyyy-MM-dd. The first bad
		// string ends the whole save with "日期格式错误" before anything is written. SimpleDateFormat is
		// lenient by default, so a month of 13 rolls into the next year instead of failing.
		try {
			String arrivalPriceDateStr = receivablesInfoPo.getArrivalPriceDateStr();
			String drawerDateStr = receivablesInfoPo.getDrawerDateStr();
			String draftEndDateStr = receivablesInfoPo.getDraftEndDateStr();
			if (arrivalPriceDateStr != null && !arrivalPriceDateStr.isEmpty()) {
				Date arrivalPriceDate = new SimpleDateFormat("yyyy-MM-dd").parse(arrivalPriceDateStr);
				receivablesInfoPo.setArrivalPriceDate(arrivalPriceDate);
			}
			if (drawerDateStr != null && !drawerDateStr.isEmpty()) {
				Date drawerDate = new SimpleDateFormat("yyyy-MM-dd").parse(drawerDateStr);
				receivablesInfoPo.setDrawerDate(drawerDate);
			}
			if (draftEndDateStr != null && !draftEndDateStr.isEmpty()) {
				Date draftEndDate = new SimpleDateFormat("yyyy-MM-dd").parse(draftEndDateStr);
				receivablesInfoPo.setDraftEndDate(draftEndDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "日期格式错误");
			return jo;
		}
		// These server-side fields are set before the insert/update branch, so an update also
		// receives status 1 and the current user and time as maker.
		receivablesInfoPo.setOrgRootId(orgRootId);
		receivablesInfoPo.setReceivableStatus(1);
		receivablesInfoPo.setMakeUser(userInfoId);
		receivablesInfoPo.setMakeTime(Calendar.getInstance().getTime());
		receivablesInfoPo.setUpdateUser(userInfoId);
		receivablesInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		
		//更新收款信息
		if (receivablesInfoPo.getId() != null) {
			// A non-null id selects update and a null id selects insert. A service exception in
			// either branch becomes a failure message and is not logged.
			try {
				receivablesInfoService.updateReceivablesInfo(receivablesInfoPo);
				jo.put("success", true);
				jo.put("msg", "收款信息修改成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "收款信息修改失败");
			}
		//新增收款信息
		} else {
			try {
				receivablesInfoService.addReceivablesInfo(receivablesInfoPo);
				jo.put("success", true);
				jo.put("msg", "收款信息新增成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "收款信息新增失败");
			}
		}
		
		return jo;
	}


	/**
	 *<p>Description：根据收款信息ID获取收款信息</p>
	 * @see com.xz.rpc.service.ReceivablesInfoService#getReceivablesInfoById(java.lang.Integer)
	 */
	@Override
	public ReceivablesInfoPo getReceivablesInfoById(Integer receivablesInfoId) {
		
		return receivablesInfoService.getReceivablesInfoById(receivablesInfoId);
	}

	/**
	 * Loads the stored records for the requested ids, then walks the ids in request order. Ids
	 * with no stored record are skipped. A record at status 2 ends the loop with a failure, but
	 * ids before it have already been deleted. Each delete is scoped by orgRootId. An empty list,
	 * or one whose ids all miss, returns an object with no keys.
	 */
	public JSONObject deleteReceivablesInfoById(List<Integer> receivablesInfoIdList, Integer orgRootId) {
		
		JSONObject jo = new JSONObject();
		List<ReceivablesInfoPo> receivablesInfoList = receivablesInfoService.findReceivablesInfoByIds(receivablesInfoIdList);
		if (CollectionUtils.isNotEmpty(receivablesInfoIdList)) {
			// The map is read with each requested id as key, so a lookup is constant time instead
			// of a scan of the loaded list.
			Map<Integer,ReceivablesInfoPo> receivablesMap = CommonUtils.listforMap(receivablesInfoList, "id", null);
			//已确认的收款信息不能删除
			for (Integer receivablesInfoId : receivablesInfoIdList) {
				ReceivablesInfoPo receivablesInfo = receivablesMap.get(receivablesInfoId);
				if (receivablesInfo == null) {
					continue;
				} else if (receivablesInfo.getReceivableStatus() == 2) {
					jo.put("success", false);
					jo.put("msg", "收款单已确认!");
					return jo;
				}
				
				try {
					Map<String,Object> params = new HashMap<String,Object>();
					params.put("receivablesInfoId", receivablesInfoId);
					params.put("orgRootId", orgRootId);
					receivablesInfoService.deleteReceivablesInfoById(params);
					// Written on every pass, so the reply reflects only the last deleted id.
					jo.put("success", true);
					jo.put("msg", "收款信息删除成功");
				} catch (Exception e) {
					jo.put("success", false);
					jo.put("msg", "收款信息删除失败");
					return jo;
				}
			}
		} 
		
		return jo;
	}


	/**
	 *<p>Description：根据收款信息ID修改收款的状态</p>
	 * @see com.xz.facade.api.ReceivablesInfoFacade#updateReceivableStatusByOrgRootId(java.lang.Integer, java.lang.Integer, java.util.List, java.lang.Integer)
	 */
	@Override
	public JSONObject updateReceivableStatusByOrgRootId(Integer userInfoId, Integer userRole,
			List<Integer> receivablesInfoIdList, Integer operateType) {
		
		JSONObject jo = new JSONObject();
		if (operateType == null) {
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo;
		} 
		// Only operateType 2 passes; any other value is rejected before the database is touched.
		if (operateType == 2) {} else {
			jo.put("success", false);
			jo.put("msg", "操作类型不存在");
			return jo;
		}
		
		List<ReceivablesInfoPo> receivablesInfoList = receivablesInfoService.findReceivablesInfoByIds(receivablesInfoIdList);
		if (CollectionUtils.isNotEmpty(receivablesInfoIdList)) {
			Map<Integer,ReceivablesInfoPo> receivablesMap = CommonUtils.listforMap(receivablesInfoList, "id", null);
			//已确认的收款信息不能再次确认
			for (Integer receivablesInfoId : receivablesInfoIdList) {
				ReceivablesInfoPo receivablesInfo = receivablesMap.get(receivablesInfoId);
				if (receivablesInfo == null) {
					continue;
				} else if (receivablesInfo.getReceivableStatus() == 2) {
					jo.put("success", false);
					jo.put("msg", "收款单已确认!");
					return jo;
				}
				// Stamps the loaded record with the operator, the current time and the new status,
				// then sends the whole record to the service. A record already at 2 was turned
				// away above, so each record is confirmed at most once.
				receivablesInfo.setUpdateUser(userInfoId);
				receivablesInfo.setUpdateTime(Calendar.getInstance().getTime());
				receivablesInfo.setReceivableStatus(operateType);
				try {
					receivablesInfoService.updateReceivableStatusByOrgRootId(receivablesInfo);
					jo.put("success", true);
					jo.put("msg", "收款信息确认成功");
				} catch (Exception e) {
					jo.put("success", false);
					jo.put("msg", "收款信息确认失败");
					return jo;
				}
			}
		} 
		// As in delete, an empty or all-missing id list leaves the object without a "success" key.
		return jo;
	}
	
}
