/*
 * Manages proxy records for the proxyInfoPoFacade bean: plain reads and writes go straight to
 * ProxyInfoPoService, while operateProxyInfo, saveProxyInfo and auditProxyInfo check state first
 * and return a JSONObject with success and msg keys. The proxyStatus field follows a path these
 * checks enforce. New records start at 1, submission sets 2 from 1 or 4, an audit of a status 2
 * record sets 3 or 4 and writes a ProxyAuditLogPo through ProxyAuditLogService, and enabling or
 * disabling requires status 3.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.ProxyInfoPoFacade;
import com.xz.model.po.ProxyAuditLogPo;
import com.xz.model.po.ProxyInfoPo;
import com.xz.model.vo.ProxyInfoModel;
import com.xz.rpc.service.ProxyAuditLogService;
import com.xz.rpc.service.ProxyInfoPoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("proxyInfoPoFacade")
public class ProxyInfoPoFacadeImpl implements ProxyInfoPoFacade {

    @Resource
    private ProxyInfoPoService proxyInfoPoService;
    @Resource
    private ProxyAuditLogService proxyAuditLogService;

    @Override
    public ProxyInfoPo getProxyInfoPoById(Map<String, Integer> params) {
        return this.proxyInfoPoService.getProxyInfoPoById(params);
    }

    @Override
    public ProxyInfoPo getProxyInfoPoByIdCard(Map<String, Object> params) {
        return this.proxyInfoPoService.getProxyInfoPoByIdCard(params);
    }

    @Override
    public void deleteProxyInfoPoById(Map<String, Object> params){
    	this.proxyInfoPoService.deleteProxyInfoPoById(params);
    }

    @Override
    public void updateProxyInfoPoById(ProxyInfoPo proxyInfoPo){
    	this.proxyInfoPoService.updateProxyInfoPoById(proxyInfoPo);
    }

    @Override
    public List<ProxyInfoPo> findProxyInfoPoForPage(Map<String, Object> queryMap) {
        return this.proxyInfoPoService.findProxyInfoPoForPage(queryMap);
    }

    @Override
    public Integer countProxyInfoPoForPage(Map<String, Object> queryMap) {
        return this.proxyInfoPoService.countProxyInfoPoForPage(queryMap);
    }

	@Override
	public JSONObject operateProxyInfo(Integer userInfoId,Integer rootOrgInfoId,
			List<Integer> proxyInfoIdList,Integer operateType) {
		JSONObject jo = new JSONObject();
		if(operateType == null){
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo;  
		} else if(operateType != 0 && operateType != 1 && operateType != 2 && operateType != 3){
			jo.put("success", false);
			jo.put("msg", "操作类型不存在");
			return jo;  
		}
		// The lookup is limited to the caller's root org, so ids loaded from nowhere give null
		// below and are skipped.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", proxyInfoIdList);
		params.put("orgRootId", rootOrgInfoId);
		List<ProxyInfoPo> proxyInfoList = this.proxyInfoPoService.findProxyInfoPoByIds(params);
		if(CollectionUtils.isNotEmpty(proxyInfoList)) {
			Map<Integer, ProxyInfoPo> proxyMap = CommonUtils.listforMap(proxyInfoList, "id", null);
			ProxyInfoPo proxyInfo = null;
			for(Integer proxyInfoId : proxyInfoIdList) {
				proxyInfo = proxyMap.get(proxyInfoId);
				if(proxyInfo == null) {
					continue;
				}
				// A fresh map per record carries the audit fields and the proxyInfoId and
				// orgRootId that the status, availability and delete calls receive.
				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("orgRootId", rootOrgInfoId);
				updateMap.put("updateUser", userInfoId);
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				updateMap.put("proxyInfoId", proxyInfoId);
				if(operateType == 2){
					// Only records in status 1 or 4 can be submitted; a record already at 2 or 3
					// ends the whole call with a failure.
					if(proxyInfo.getProxyStatus() == 1 || proxyInfo.getProxyStatus() == 4) {
						updateMap.put("proxyStatus", operateType);
				    } else {
				    	jo.put("success", false);
				    	jo.put("msg", "代理信息已提交审核或已审核通过！");
				    	return jo;   
				    }
					this.proxyInfoPoService.updateProxyStatusById(updateMap);
				} else if(operateType == 0) {
					// Disabling needs status 3 and an isAvailable not already 0;
					// Integer.valueOf(0).equals treats a null isAvailable as not 0, so such a
					// record passes.
					if(proxyInfo.getProxyStatus() != 3 || Integer.valueOf(0).equals(proxyInfo.getIsAvailable())) {
						jo.put("success", false);
						jo.put("msg", "代理信息未审核通过或已停用！");
						return jo;
					}
					updateMap.put("isAvailable", operateType);
				    this.proxyInfoPoService.updateIsAvailableById(updateMap);
				} else if(operateType == 1) {
					// Enabling mirrors the disable check, refusing records not at status 3 or
					// already at isAvailable 1.
					if(proxyInfo.getProxyStatus() != 3 || Integer.valueOf(1).equals(proxyInfo.getIsAvailable())) {
						jo.put("success", false);
						jo.put("msg", "代理信息未审核通过已启用！");
						return jo;
					}
					updateMap.put("isAvailable", operateType);
				    this.proxyInfoPoService.updateIsAvailableById(updateMap);
				} else if(operateType == 3) {
					if(proxyInfo.getProxyStatus() == 1 || proxyInfo.getProxyStatus() == 4) {
						// Deletion follows the same status rule as submission and receives the
						// same map, including proxyInfoId and orgRootId.
						this.proxyInfoPoService.deleteProxyInfoPoById(updateMap);
				    } else {
				    	jo.put("success", false);
				    	jo.put("msg", "代理信息已提交审核或已审核通过！");
				    	return jo;   
				    }
				}
			}
		} else {
			// Reached when none of the ids matched a record in the root org.
			jo.put("success", false);
			jo.put("msg", "操作的代理信息不存在！");
			return jo;
		}
		jo.put("success", true);
		jo.put("msg", "操作成功！");
		return jo;  
	}

	@Override
	public JSONObject saveProxyInfo(Integer orgRootId, Integer orgInfoId, Integer userInfoId,
			ProxyInfoModel proxyInfoModel){
		JSONObject jo = new JSONObject();
		if(proxyInfoModel == null){
			jo.put("success", false);
			jo.put("msg", "代理信息不存在！");
			return jo; 
		}
		ProxyInfoPo proxyInfoPo = proxyInfoModel.getProxyInfoPo();
		if(proxyInfoPo == null){
			jo.put("success", false);
			jo.put("msg", "代理信息不存在！");
			return jo; 
		}
		String idCard = proxyInfoPo.getIdCard();
		//从数据库中查询身份证号记录是否唯一
		Map<String, Object> params = new HashMap<String, Object>();
		// When idCard is null the key is left out, so only orgRootId and isAvailable are passed to
		// the lookup.
		if(idCard != null){
			params.put("idCard", idCard);
		}
		params.put("orgRootId", orgRootId);
		params.put("isAvailable", 1);
		//判断身份证号是否唯一
		ProxyInfoPo oldProxyInfoPo = this.proxyInfoPoService.getProxyInfoPoByIdCard(params);
		// For a new record any match is a conflict; otherwise it is stamped with creator, time and
		// both org ids and starts at proxyStatus 1 and isAvailable 1.
		if(proxyInfoPo.getId() == null){
			if(oldProxyInfoPo != null){
				jo.put("success", false);
				jo.put("msg", "证件号已存在！");
				return jo; 
		    } else {
		    	proxyInfoPo.setCreateUser(userInfoId);
		    	proxyInfoPo.setCreateTime(Calendar.getInstance().getTime());
			    proxyInfoPo.setOrgRootId(orgRootId);
			    proxyInfoPo.setOrgInfoId(orgInfoId);
			    proxyInfoPo.setProxyStatus(1);
			    proxyInfoPo.setIsAvailable(1);
		    }
		} else {
			// On update a match is allowed only if it is the record itself; saving id 7 passes
			// when the lookup returns id 7 but fails when it returns id 9.
			if(oldProxyInfoPo != null && !proxyInfoPo.getId().equals(oldProxyInfoPo.getId())){
				jo.put("success", false);
				jo.put("msg", "证件号已存在！");
				return jo; 
		    } else {
			    proxyInfoPo.setUpdateTime(Calendar.getInstance().getTime());
			    proxyInfoPo.setUpdateUser(userInfoId);
				// Only orgRootId is overwritten here; orgInfoId and the status fields keep
				// whatever the incoming object carries.
				proxyInfoPo.setOrgRootId(orgRootId);
		    }
		}
		if(proxyInfoPo.getId() == null){
			this.proxyInfoPoService.addProxyInfoPo(proxyInfoPo);
		} else {
			this.proxyInfoPoService.updateProxyInfoPoById(proxyInfoPo);
		}
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo; 
	}

	@Override
	public List<ProxyInfoPo> findProxyInfoPoByIds(Map<String, Object> queryMap) {
		return this.proxyInfoPoService.findProxyInfoPoByIds(queryMap);
	}

	@Override
	public JSONObject auditProxyInfo(Integer userInfoId, Integer rootOrgInfoId, Integer orgInfoId,
			List<Integer> proxyInfoIdList, String opinion, Integer result) {
		JSONObject jo = new JSONObject();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", proxyInfoIdList);
		params.put("orgRootId", rootOrgInfoId);
		List<ProxyInfoPo> proxyInfoList = this.proxyInfoPoService.findProxyInfoPoByIds(params);
		// If no ids match, nothing is written and the call still reports success.
		if(CollectionUtils.isNotEmpty(proxyInfoList)) {
			Map<Integer, ProxyInfoPo> proxyMap = CommonUtils.listforMap(proxyInfoList, "id", null);
			ProxyInfoPo proxyInfoPo = null;
			for(Integer proxyInfoId : proxyInfoIdList){
				proxyInfoPo = proxyMap.get(proxyInfoId);
				if(proxyInfoPo == null) {
					continue;
				}
				// One record not at status 2 stops the loop with a failure, while records
				// processed before it keep their new status and log entries.
				if(proxyInfoPo.getProxyStatus() != 2){
					jo.put("success", false);
					jo.put("msg", "信息已审核！");
					return jo; 
				}
				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("orgRootId", rootOrgInfoId);
				updateMap.put("proxyInfoId", proxyInfoId);
				updateMap.put("updateUser", userInfoId);
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				// result is unboxed here, so it must not be null; a value other than 1 or 2 puts
				// no proxyStatus key into the update map.
				if(result == 2){
					updateMap.put("proxyStatus", 4);
				} else if(result == 1) {
					updateMap.put("proxyStatus", 3);
				}
				this.proxyInfoPoService.updateProxyStatusById(updateMap);
				// The log keeps the opinion and raw result as given, along with the auditing user,
				// org ids and time.
				ProxyAuditLogPo proxyAuditLogPo = new ProxyAuditLogPo();
				proxyAuditLogPo.setProxyInfoId(proxyInfoId);
				proxyAuditLogPo.setOrgRootId(rootOrgInfoId);
				proxyAuditLogPo.setOrgInfoId(orgInfoId);
				proxyAuditLogPo.setAuditOpinion(opinion);
				proxyAuditLogPo.setAuditResult(result);
				proxyAuditLogPo.setAuditPerson(userInfoId);
				proxyAuditLogPo.setAuditTime(Calendar.getInstance().getTime());
				this.proxyAuditLogService.addProxyAuditLogPo(proxyAuditLogPo);
			}
		}
		jo.put("success", true);
		jo.put("msg", "审核成功！");
		return jo; 
	}

	@Override
	public List<ProxyInfoPo> findProxyIdByFuzzyCondition(String paymentCompany) {
		return this.proxyInfoPoService.findProxyIdByFuzzyCondition(paymentCompany);
	}

}
