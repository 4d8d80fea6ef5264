/*
 * Serves partner-relationship queries by passing each parameter map unchanged to
 * PartnerInfoService, and adds one write operation that enables or disables a batch of partner
 * relations. The batch operation first loads the relations whose origin team is the caller's team.
 * For each relation found, it updates the caller's own record by id, then updates the other side's
 * mirrored record by swapping origin and partner codes and roles, then writes one operate-log
 * entry. The caller's PartnerOperateLogPo instance is reused for every log entry, and its id, time
 * and deal type are overwritten on each pass.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.PartnerInfoFacade;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.PartnerOperateLogPo;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.PartnerOperateLogService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("partnerInfoFacade")
public class PartnerInfoFacadeImpl implements PartnerInfoFacade {

	@Resource
	private PartnerInfoService partnerInfoService;
	@Resource
	private PartnerOperateLogService partnerOperateLogService;

	/**
	 * The count and page methods receive the same map shape, so the same filters must go to both
	 * for the total to match the pages.
	 */
	public Integer countPartnerInfoForPage(Map<String, Object> params) {
		return partnerInfoService.countPartnerInfoForPage(params);
	}

	public List<PartnerInfoPo> findPartnerInfoForPage(Map<String, Object> params) {
		return partnerInfoService.findPartnerInfoForPage(params);
	}

	/**
	 * Returns a JSON object with success and msg, and the validation failure is the only path that
	 * reports false. Requested ids that the team lookup does not return are skipped silently. An
	 * empty lookup still reports success with nothing changed.
	 */
	public JSONObject modifyPartnerInfoAvailable(List<Integer> partnerInfoIds, PartnerOperateLogPo partnerOperateLogPo,
			Integer isAvailable, Integer teamCode) {
		JSONObject jo = new JSONObject();
		// Validation runs before any query, and partnerOperateLogPo must be non-null because its
		// remarks are read here.
		if (CollectionUtils.isEmpty(partnerInfoIds) || StringUtils.isBlank(partnerOperateLogPo.getRemarks())
				|| isAvailable == null) {
			jo.put("success", false);
			jo.put("msg", "所选记录、操作类型、备注信息均不能为空");
			return jo;
		}
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("partnerInfoIds", partnerInfoIds);
		// Filtering by originTeamCode limits the batch to relations whose origin team is the
		// caller's team.
		queryMap.put("originTeamCode", teamCode);
		List<PartnerInfoPo> pInfoOriginList = partnerInfoService.findPartnerInfoByIdAndTeamCode(queryMap);
		if (CollectionUtils.isNotEmpty(pInfoOriginList)) {
			// Indexes the loaded relations by their id field so that each requested id can be
			// matched in the loop below.
			Map<String, PartnerInfoPo> pInfoOriginMap = (Map<String, PartnerInfoPo>) CommonUtils
					.listforMap(pInfoOriginList, "id", null);
			for (Integer partnerInfoId : partnerInfoIds) {
				PartnerInfoPo pInfoOrigin = pInfoOriginMap.get(partnerInfoId);
				// A requested id that was not returned for this team is not updated and not
				// logged.
				if (pInfoOrigin == null) {
					continue;
				}
				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("partnerInfoId", partnerInfoId);
				updateMap.put("originTeamCode", teamCode);
				updateMap.put("isAvailable", isAvailable);
				updateMap.put("updateUser", partnerOperateLogPo.getUserInfoId());
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				partnerInfoService.modifyPartnerAvailableById(updateMap);
				// the mirrored record of the partner side has origin and partner swapped
				updateMap.put("originCode", pInfoOrigin.getPartnerCode());
				updateMap.put("originRole", pInfoOrigin.getPartnerRole());
				updateMap.put("partnerCode", pInfoOrigin.getOriginCode());
				updateMap.put("partnerRole", pInfoOrigin.getOriginRole());
				// The same map is reused, so this call also carries the id, team code, flag,
				// update user and time from above, along with the swapped codes and roles.
				partnerInfoService.modifyPartnerAvailableByCode(updateMap);

				// This log object is shared across iterations, so each addPartnerOperateLog call
				// has to persist it before the next pass overwrites these fields.
				partnerOperateLogPo.setPartnerInfoId(partnerInfoId);
				partnerOperateLogPo.setDealTime(Calendar.getInstance().getTime());
				// An isAvailable of 1 logs deal type 1, and any other value, for example 0, logs
				// deal type 2.
				if (isAvailable == 1) {
					partnerOperateLogPo.setDealType(1);
				} else {
					partnerOperateLogPo.setDealType(2);
				}
				partnerOperateLogService.addPartnerOperateLog(partnerOperateLogPo);
			}
		}
		jo.put("success", true);
		jo.put("msg", "操作成功");
		return jo;
	}

	public List<PartnerInfoPo> findPartnerInfoTempMation(Map<String, Object> params) {
		return partnerInfoService.findPartnerInfoTempMation(params);
	}
	
	public Integer getPartnerInfoTempCount(Map<String, Object> params) {
		return partnerInfoService.getPartnerInfoTempCount(params);
	}

	public PartnerInfoPo findPartnerInfoTempById(Map<String, Object> params) {
		return partnerInfoService.findPartnerInfoTempById(params);
	}

	public List<PartnerInfoPo> findPartnerInfoForPageByOrgRootId(Map<String, Object> params) {
		return partnerInfoService.findPartnerInfoForPageByOrgRootId(params);
	}

	public Integer countPartnerInfoForPageByOrgRootId(Map<String, Object> params) {
		return partnerInfoService.countPartnerInfoForPageByOrgRootId(params);
	}

	@Override
	public List<PartnerInfoPo> searchPartnerInfoList(Map<String, Object> params) {
		return partnerInfoService.searchPartnerInfoList(params);
	}

	public Integer searchPartnerInfoCount(Map<String, Object> params) {
		return partnerInfoService.searchPartnerInfoCount(params);
	}

	public List<PartnerInfoPo> findPartnerInfoForPageAPP(Map<String, Object> params) {
		return partnerInfoService.findPartnerInfoForPageAPP(params);
	}
}
