/*
 * Validates, saves, deletes and reads main contracts and subcontracts, and moves them through a
 * numbered status workflow. Every result goes back to callers as a JSON object with a success flag
 * and a message. Writes go through ContractInfoService and ContractDetailInfoService. A per-action
 * log service records each submit, audit, send, retract or confirm, and MyMessagesFacade raises
 * and later closes the pending-confirmation message. Statuses move in order: 1, 3, 6 or 7 to
 * submitted 2; audit to rejected 3 or approved 4; approved to sent 5 or straight to 8; sent to
 * retracted 6, rejected 7 or confirmed 8. Most other methods forward their query maps unchanged to
 * ContractInfoService.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.ContractInfoFacade;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.model.po.ContractAuditLog;
import com.xz.model.po.ContractConfirmLog;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.ContractRetractLog;
import com.xz.model.po.ContractSendConfirmLog;
import com.xz.model.po.ContractSubmitAuditLog;
import com.xz.model.po.MyMessages;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.ProjectInfoPo;
import com.xz.model.vo.ContractInfoModel;
import com.xz.rpc.service.ContractAuditLogService;
import com.xz.rpc.service.ContractConfirmLogService;
import com.xz.rpc.service.ContractDetailInfoService;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.ContractRetractLogService;
import com.xz.rpc.service.ContractSendConfirmLogService;
import com.xz.rpc.service.ContractSubmitAuditLogService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.ProjectInfoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean named contractInfoFacade and holds no state beyond the injected
 * services, so each call works only on its arguments and on what those services return.
 */
@Service("contractInfoFacade")
public class ContractInfoFacadeImpl implements ContractInfoFacade{

	
	/**
	 * ContractInfoService backs the contract lookups and status changes. The other services serve
	 * detail rows, organisation and project names, the per-action logs and messages.
	 */
	@Resource
	private ContractInfoService contractInfoService;
	@Resource
	private ContractDetailInfoService contractDetailInfoService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private ProjectInfoService projectInfoService;
	@Resource
	private ContractSubmitAuditLogService contractSubmitAuditLogService;
	@Resource
	private ContractAuditLogService contractAuditLogService;
	@Resource
	private ContractConfirmLogService contractConfirmLogService;
	@Resource
	private ContractRetractLogService contractRetractLogService;
	@Resource
	private ContractSendConfirmLogService contractSendConfirmLogService;
	@Resource
	private MyMessagesFacade myMessagesFacade;
	
	/**
	 * Saves a main contract (classify 1): a null id inserts and a present id updates. Checks run
	 * in order: model and contract present, the three date strings non-blank, all three parse,
	 * then the contract code is unique for the root org. Any failed check returns success false
	 * before anything is persisted.
	 */
	@Override
	public JSONObject addOrUpdateContractInfo(ContractInfoModel contractInfoModel, Integer rootOrgInfoId,
			Integer orgInfoId, Integer userInfoId) {
		JSONObject jo=new JSONObject();
		if(contractInfoModel == null){
			jo.put("success", false);
			jo.put("msg", "保存的合同信息不存在！");
			return jo;
		}
		ContractInfo contractInfo=contractInfoModel.getContractInfo();
		if(contractInfo == null){
			jo.put("success", false);
			jo.put("msg", "保存的合同信息不存在！");
			return jo;
		}
		String signDateStr = contractInfo.getSignDateStr();
		if (StringUtils.isBlank(signDateStr)) {
			jo.put("success", false);
			jo.put("msg", "合同签订日期不能为空！");
			return jo;
		}
		String effectiveDateStr = contractInfo.getEffectiveDateStr();
		if (StringUtils.isBlank(effectiveDateStr)) {
			jo.put("success", false);
			jo.put("msg", "生效日期不能为空！");
			return jo;
		}
		String endDateStr = contractInfo.getEndDateStr();
		if (StringUtils.isBlank(endDateStr)) {
			jo.put("success", false);
			jo.put("msg", "截止日期不能为空！");
			return jo;
		} 
		try {
			if(signDateStr != ""){
				// Each parse uses a fresh SimpleDateFormat, which is lenient by default, so
				// 2021-13-01 rolls over to 2022-01-01 rather than failing, and text after a valid
				// date is ignored.
				Date signDate = new SimpleDateFormat("yyyy-MM-dd").parse(signDateStr);
				contractInfo.setSignDate(signDate);
			}
			if(effectiveDateStr != ""){
				Date effectiveDate = new SimpleDateFormat("yyyy-MM-dd").parse(effectiveDateStr);
				contractInfo.setEffectiveDate(effectiveDate);
			}
			if(endDateStr != ""){
				Date entDate = new SimpleDateFormat("yyyy-MM-dd").parse(endDateStr);
				contractInfo.setEndDate(entDate);
			}

		} catch (ParseException e) {
			// A parse failure stops the save. Dates already set on the contract object stay there,
			// but nothing is written.
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "日期格式错误！");
			return jo;
		}
		// Root org, org and creator are overwritten from the caller's arguments on both insert and
		// update, so any values sent in the model for these fields are dropped.
		contractInfo.setOrgRootId(rootOrgInfoId);
		contractInfo.setOrgInfoId(orgInfoId);
		contractInfo.setCreateUser(userInfoId);
		Map<String,Object> params=new HashMap<String,Object>();
		// The uniqueness check is always passed the root org id together with the code;
		// contractCode is added only just before each check.
		params.put("orgRootId",rootOrgInfoId);
		if(contractInfo.getId() == null){
			// New main contracts start as classify 1, business type 1, status 1 and money 0.
			// Status 1 is one of the states from which deletion and submit-for-audit are allowed.
			contractInfo.setCreateTime(Calendar.getInstance().getTime());
			contractInfo.setContractClassify(1);
			contractInfo.setBusinessType(1);
			contractInfo.setContractStatus(1);
			contractInfo.setContractMoney(new BigDecimal(0));
			params.put("contractCode",contractInfo.getContractCode());
			if(contractInfoService.isContractCodeExists(params)>0){
				jo.put("success", false);
				jo.put("msg", "合同编号已存在，请重新填写！");
				return jo;
			}
			contractInfoService.addContractInfo(contractInfo);
		}else{
			//修改：只可以修改自己机构下自己创建的合同
			Map<String,Integer> paramsMap=new HashMap<String,Integer>();
			// The classify 1 key also stops this path from updating a subcontract: a subcontract
			// id reads as not found.
			paramsMap.put("contractClassify",1);
			paramsMap.put("contractInfoId",contractInfo.getId());
			paramsMap.put("createUser",userInfoId);
			paramsMap.put("orgRootId",rootOrgInfoId);
			ContractInfo oldContractInfo=contractInfoService.getContractInfoById(paramsMap);
			if(oldContractInfo == null){
				jo.put("success", false);
				jo.put("msg", "修改的合同信息不存在！");
				return jo;
			}
			if(contractInfo.getContractCode() == null){
				jo.put("success", false);
				jo.put("msg", "合同编号不能为空！");
				return jo;
			}
			// Uniqueness is re-checked only when the code changes, so an unchanged code does not
			// collide with the contract's own row. Example: with old code A1, a new A1 skips the
			// check and a new A2 runs it.
			if(!contractInfo.getContractCode().equals(oldContractInfo.getContractCode())){
				params.put("contractCode",contractInfo.getContractCode());
				if(contractInfoService.isContractCodeExists(params)>0){
					jo.put("success", false);
					jo.put("msg", "合同编号已存在，请重新填写！");
					return jo;
				}
			}
			contractInfoService.updateContractInfo(contractInfo);
			//同步修改合同明细
			contractDetailInfoService.updateContractDetailInfoByContractInfoId(contractInfo);
		}
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}

	/**
	 * Deletes each listed contract owned by this creator and root org. If one is missing or not
	 * deletable, none is deleted.
	 */
	@Override
	public JSONObject deleteContractInfo(List<Integer> contractInfoIdList, Integer orgRootId, Integer createUser) {
		JSONObject jo=new JSONObject();
		// One map serves both passes. Only contractInfoId changes per id, while creator and root
		// org limit every lookup and delete to the caller's own contracts.
		Map<String,Integer> deleteMap=new HashMap<String,Integer>();
		deleteMap.put("createUser",createUser);
		deleteMap.put("orgRootId",orgRootId);
		//删除前先判断所有合同是否存在且可删除
		try{
			// Example: ids [10, 11] with statuses 1 and 2 fail on 11 before any delete. An empty
			// list passes both loops and reports success. A null list throws inside this try and
			// returns the exception message.
			for (Integer contractInfoId : contractInfoIdList) {
				deleteMap.put("contractInfoId", contractInfoId);
				ContractInfo contractInfo=contractInfoService.getContractInfoById(deleteMap);
				if(contractInfo==null){
					jo.put("success", false);
					jo.put("msg", "合同信息不存在，无法删除！");
					return jo;
				}
				if (!(contractInfo.getContractStatus() == 1 || contractInfo.getContractStatus() == 3 || 
					contractInfo.getContractStatus() == 6 || contractInfo.getContractStatus() == 7)){
					jo.put("success", false);
					jo.put("msg", "合同已提交审核，无法删除！");
					return jo;
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "删除合同异常！");
			return jo;
		}
		// If one delete throws, the method returns failure and the later ids are left in place.
		// This method does not undo deletes already made for earlier ids.
		for (Integer contractInfoId : contractInfoIdList) {
			deleteMap.put("contractInfoId", contractInfoId);
			try{
				// Every listed contract was found deletable (status 1, 3, 6 or 7) above. The
				// header and its detail rows are deleted with the same key map.
				contractInfoService.  deleteContractInfo(deleteMap);
				contractDetailInfoService.deleteContractDetailInfoByContractInfoId(deleteMap);
			}catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "删除合同异常！");
				return jo;
			}
		}
		jo.put("success", true);
		jo.put("msg", "删除成功！");
		return jo;
	}

	@Override
	public ContractInfo getContractInfoById(Map<String, Integer> params) {
		ContractInfo contractInfo=contractInfoService.getContractInfoById(params);
		if(contractInfo != null){
			//设置委托、承运机构名称
			List<Integer> orgInfoIds = new ArrayList<Integer>();
			orgInfoIds.add(contractInfo.getEntrust());
			orgInfoIds.add(contractInfo.getEntrustOrgRoot());
			orgInfoIds.add(contractInfo.getShipper());
			orgInfoIds.add(contractInfo.getShipperOrgRoot());
			List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
			// The map is built from each OrgInfoPo's id and orgName, so a repeated id, such as an
			// org that is also its own root, resolves to one name used twice. An id with no match
			// leaves its name null.
			Map<Integer, String> orgMap = CommonUtils.listforMap(orgInfoPos, "id", "orgName");
			// If no map comes back, all four org names stay unset.
			if(orgMap != null){
				contractInfo.setEntrustName(orgMap.get(contractInfo.getEntrust()));
				contractInfo.setEntrustOrgRootName(orgMap.get(contractInfo.getEntrustOrgRoot()));
				contractInfo.setShipperName(orgMap.get(contractInfo.getShipper()));
				contractInfo.setShipperOrgRootName(orgMap.get(contractInfo.getShipperOrgRoot()));
			}
			//设置委托方项目部名称
			if(contractInfo.getEntrustProject() != null){
				// Project name and project org name both come from the same ProjectInfoPo; a
				// project that is not found leaves both unset.
				ProjectInfoPo entrustProject = projectInfoService.getProjectInfoPoById(contractInfo.getEntrustProject());
				if(entrustProject != null){
					contractInfo.setEntrustProjectName(entrustProject.getProjectName());
					contractInfo.setEntrustProjectOrgName(entrustProject.getOrgInfoName());
				}
			}
			//设置承运方项目部名称
			if(contractInfo.getShipperProject() != null){
				ProjectInfoPo shipperProject = projectInfoService.getProjectInfoPoById(contractInfo.getShipperProject());
				if(shipperProject != null){
					contractInfo.setShipperProjectName(shipperProject.getProjectName());
					contractInfo.setShipperProjectOrgName(shipperProject.getOrgInfoName());
				}
			}
		}
		return contractInfo;
	}

	/**
	 * This and the list and count methods below forward the map unchanged to the matching
	 * ContractInfoService method.
	 */
	@Override
	public List<ContractInfo> findContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.findContractInfoForPage(queryMap);
	}

	@Override
	public Integer countContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.countContractInfoForPage(queryMap);
	}

	@Override
	public List<ContractInfo> findContractInfoByOrgRootId(List<Integer> orgRootId) {
		return contractInfoService.findContractInfoByOrgRootId(orgRootId);
	}
	
	@Override
	public ContractInfo findContractInfoByCustomerOrgRootId(Integer odiId) {
		return contractInfoService.findContractInfoByCustomerOrgRootId(odiId);
	}

	@Override
	public Integer findCooperateStatusByContractInfoId(Integer contractInfoId) {
		return contractInfoService.findCooperateStatusByContractInfoId(contractInfoId);
	}
	
	@Override
	public ContractInfo findConInfoIdByConDInfoId(Integer contractDetailInfoId) {
		return contractInfoService.findConInfoIdByConDInfoId(contractDetailInfoId);
	}

	@Override
	public List<ContractInfo> findReceiveContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.findReceiveContractInfoForPage(queryMap);
	}

	@Override
	public Integer countReceiveContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.countReceiveContractInfoForPage(queryMap);
	}
	
	/**
	 * Applies one action to a batch of the caller's own contracts: 2 submits for audit, 5 sends
	 * for confirmation, 6 retracts. Contracts are handled in list order, and each is written and
	 * logged at once. If a later contract fails its check, earlier contracts in the same call have
	 * already changed. Ids the lookup did not return are skipped; if none are found, the call
	 * fails.
	 */
	@Override
	public JSONObject operateContractInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> contractInfoIdList,
			Integer operateType) {
		JSONObject jo=new JSONObject();
		// Checked first because the comparisons below unbox operateType and would throw on null.
		if(operateType==null){
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo;
		}
		//操作类型：2-提交审核，5-送确认，6-撤回
		if(operateType!=2 && operateType!=5 && operateType!=6){
			jo.put("success", false);
			jo.put("msg", "操作类型不存在");
			return jo;
		}
		Map<String,Object> params=new HashMap<String,Object>();
		// The lookup is keyed by the id list plus creator and root org, so only contracts the
		// caller created are returned.
		params.put("list",contractInfoIdList);
		params.put("createUser",userInfoId);
		params.put("orgRootId",rootOrgInfoId);
		List<ContractInfo> contractInfoList=contractInfoService.findContractInfoByIds(params);
		if(CollectionUtils.isNotEmpty(contractInfoList)){
			// Indexed by id so the loop can follow the caller's order and pass over ids the lookup
			// dropped.
			Map<Integer,ContractInfo> contractMap=CommonUtils.listforMap(contractInfoList, "id", null);
			ContractSubmitAuditLog contractSubmitAuditLog=null;
			ContractSendConfirmLog contractSendConfirmLog=null;
			ContractRetractLog contractRetractLog=null;
			// Only the log object for the chosen action is created, and each branch below tests
			// the same operateType, so it uses only its own object. That one instance is refilled
			// and passed to the log service for every contract in the batch.
			if(operateType==2){
				contractSubmitAuditLog=new ContractSubmitAuditLog();
			}else if(operateType == 5){
				contractSendConfirmLog=new ContractSendConfirmLog();
			}else if(operateType == 6){
				contractRetractLog=new ContractRetractLog();
			}
			for (Integer contractInfoId : contractInfoIdList) {
				ContractInfo contractInfo=contractMap.get(contractInfoId);
				if(contractInfo==null){
					continue;
				}
				Map<String,Object> updateMap=new HashMap<String,Object>();
				updateMap.put("createUser",userInfoId);
				updateMap.put("orgRootId",rootOrgInfoId);
				// The new status defaults to operateType itself: submit sets 2, send sets 5 and
				// retract sets 6. The send branch may replace it with 8.
				updateMap.put("contractStatus",operateType);
				updateMap.put("updateUser",userInfoId);
				updateMap.put("updateTime",Calendar.getInstance().getTime());
				updateMap.put("contractInfoId", contractInfoId);
				if(operateType==2){
					// Submit is allowed from new (1), audit-rejected (3), retracted (6) or
					// confirm-rejected (7), the same states that allow deletion.
					if(contractInfo.getContractStatus()==1 || contractInfo.getContractStatus()==3 || 
						contractInfo.getContractStatus()==6 || contractInfo.getContractStatus()==7){
						//提交审核必须有合同明细
						if(contractInfo.getDetailQuantity()<1){
							jo.put("success", false);
							jo.put("msg", "请添加合同明细！");
							return jo;
						}
						
						contractInfoService.updateContractStatus(updateMap);
						//插入提交审核日志
						contractSubmitAuditLog.setContractInfoId(contractInfoId);
						contractSubmitAuditLog.setOrgRootId(rootOrgInfoId);
						contractSubmitAuditLog.setSubmitAuditPerson(userInfoId);
						contractSubmitAuditLog.setSubmitAuditTime(Calendar.getInstance().getTime());
						contractSubmitAuditLogService.addContractSubmitAuditLog(contractSubmitAuditLog);
					}else{
						jo.put("success", false);
						jo.put("msg", "合同已提交审核！");
						return jo;
					}
				}else if(operateType==5){
					// Sending requires approved status 4. With cooperateStatus 2 the status
					// becomes 8 and no message is raised. Otherwise a pending-confirmation message
					// goes to the counterpart and the status becomes 5.
					if(contractInfo.getContractStatus()==4){
						if(contractInfo.getCooperateStatus() == 2){
							updateMap.put("contractStatus",8);
						}else{	
							//创建我的消息，待确认合同
							MyMessages myMessages = new MyMessages();
							// If the caller is the entrust root, the shipper root receives the
							// message, and the other way round. If both roots equal the caller's,
							// the second check wins and the caller's own root receives it. If
							// neither matches, no receiver is set.
							if(contractInfo.getEntrustOrgRoot().equals(rootOrgInfoId)){
								myMessages.setReceivePerson(contractInfo.getShipperOrgRoot());
							}
							if(contractInfo.getShipperOrgRoot().equals(rootOrgInfoId)){
								myMessages.setReceivePerson(contractInfo.getEntrustOrgRoot());
							}
							myMessages.setOwnedModuleName("合同管理");
							// The title joins a fixed module tag, the contract code and the name
							// with commas, for example htgl,C001,Freight. contractConfirm later
							// passes the same business id and messageSign 1 when it marks the
							// message handled.
							String title= new StringBuilder().append("htgl,")
									.append(contractInfo.getContractCode()).append(",")
									.append(contractInfo.getContractName()).toString();
							myMessages.setMessageTitle(title);
							myMessages.setSendPerson(userInfoId);
							myMessages.setOwnedModuleBusinessId(String.valueOf(contractInfo.getId()));
							myMessages.setMessageSign(1);
							myMessages.setOwnedModuleUrl("/contractInfo/showContractInfoPage");
							myMessagesFacade.insertMessage(myMessages);
						}
						// Runs after the message insert, so if that insert throws, this contract's
						// status and log are not written.
						contractInfoService.updateContractStatus(updateMap);
						//插入送确认日志
						contractSendConfirmLog.setContractInfoId(contractInfoId);
						contractSendConfirmLog.setOrgRootId(rootOrgInfoId);
						contractSendConfirmLog.setSendPerson(userInfoId);
						contractSendConfirmLog.setSendTime(Calendar.getInstance().getTime());
						contractSendConfirmLogService.addContractSendConfirmLog(contractSendConfirmLog);
					}else{
						jo.put("success", false);
						jo.put("msg", "合同已确认或未审核通过！");
						return jo;
					}
				}else if(operateType==6){
					// Retract is allowed only from sent-for-confirmation (5). The resulting status
					// 6 is one of the states that again allow submit and delete.
					if(contractInfo.getContractStatus()==5){
						contractInfoService.updateContractStatus(updateMap);
						//插入撤回日志
						contractRetractLog.setContractInfoId(contractInfoId);
						contractRetractLog.setOrgRootId(rootOrgInfoId);
						contractRetractLog.setRetractPerson(userInfoId);
						contractRetractLog.setRetractTime(Calendar.getInstance().getTime());
						contractRetractLogService.addContractRetractLog(contractRetractLog);
					}else{
						jo.put("success", false);
						jo.put("msg", "合同等待确认时方可撤回！");
						return jo;
					}
				}
			}
			// Reached only when every found contract passed its check; ids the lookup missed do
			// not cause a failure.
			jo.put("success", true);
			jo.put("msg", "操作成功");
			return jo;
		}
		jo.put("success", false);
		jo.put("msg", "合同信息不存在！");
		return jo;
	}

	/**
	 * Audits a batch of submitted contracts (status 2). The lookup uses the auditor's id as
	 * creator, so only contracts that user created are returned. Result 2 sets status 3 and result
	 * 1 sets 4 or 8. One audit log per contract stores the opinion and result. As in
	 * operateContractInfo, a later contract that is not at status 2 returns failure after earlier
	 * ones were already audited.
	 */
	@Override
	public JSONObject contractAudit(Integer userInfoId, Integer rootOrgInfoId, List<Integer> contractInfoIdList,
			String opinion, Integer result) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("list",contractInfoIdList);
		params.put("createUser",userInfoId);
		params.put("orgRootId",rootOrgInfoId);
		List<ContractInfo> contractInfoList=contractInfoService.findContractInfoByIds(params);
		if(CollectionUtils.isNotEmpty(contractInfoList)){
			Map<Integer,ContractInfo> contractMap=CommonUtils.listforMap(contractInfoList, "id", null);
			for (Integer contractInfoId : contractInfoIdList) {
				ContractInfo contractInfo=contractMap.get(contractInfoId);
				if(contractInfo==null){
					continue;
				}
				if(contractInfo.getContractStatus()!=2){
					jo.put("success", false);
					jo.put("msg", "合同已审核！");
					return jo;
				}
				Map<String,Object> updateMap=new HashMap<String,Object>();
				updateMap.put("createUser",userInfoId);
				updateMap.put("orgRootId",rootOrgInfoId);
				updateMap.put("contractInfoId",contractInfoId);
				updateMap.put("updateUser",userInfoId);
				updateMap.put("updateTime",Calendar.getInstance().getTime());
				// A result other than 1 or 2 puts no contractStatus in the map, but the status
				// update call and the audit log still run.
				if(result==2){//审核不通过
					updateMap.put("contractStatus",3);
				}else if(result==1){//审核通过
					// An approved contract skips confirmation (status 8) when cooperateStatus is
					// 2. Otherwise it becomes approved (status 4) and can be sent for confirmation.
					if(contractInfo.getCooperateStatus() == 2){
						updateMap.put("contractStatus",8);
					}else{
						updateMap.put("contractStatus",4);
					}
				}
				contractInfoService.updateContractStatus(updateMap);
				//插入审核日志
				ContractAuditLog contractAuditLog=new ContractAuditLog();
				contractAuditLog.setContractInfoId(contractInfoId);
				contractAuditLog.setOrgRootId(rootOrgInfoId);
				contractAuditLog.setAuditOpinion(opinion);
				contractAuditLog.setAuditResult(result);
				contractAuditLog.setAuditPerson(userInfoId);
				contractAuditLog.setAuditTime(Calendar.getInstance().getTime());
				contractAuditLogService.addContractAuditLog(contractAuditLog);
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "合同信息不存在！");
			return jo;
		}
		jo.put("success", true);
		jo.put("msg", "审核成功！");
		return jo;
	}

	/**
	 * Records the receiving side's answer to a contract sent for confirmation (status 5). The
	 * lookup is keyed by contract id and the caller's root org, not by creator. The role chooses
	 * which side gets the chosen project and root org, written in the same update as the status: 1
	 * entrust, 2 shipper. Result 2 sets 7 and result 1 sets 8. A confirm log follows, and then the
	 * pending message for this contract is marked handled by the caller.
	 */
	@Override
	public JSONObject contractConfirm(Integer userInfoId, Integer rootOrgInfoId, Integer userRole, Integer contractInfoId,
			Integer projectInfoId, String opinion, Integer result) {
		
		JSONObject jo=new JSONObject();
		Map<String,Integer> params=new HashMap<String,Integer>();
		params.put("contractInfoId",contractInfoId);
		params.put("orgRootId",rootOrgInfoId);
		ContractInfo contractInfo=contractInfoService.getReceiveContractInfoById(params);
		if(contractInfo == null){
			jo.put("success", false);
			jo.put("msg", "合同信息不存在！");
			return jo;
		}
		if(contractInfo.getContractStatus()!=5){
			jo.put("success", false);
			jo.put("msg", "合同已确认！");
			return jo;
		}
		Map<String,Object> updateMap=new HashMap<String,Object>();
		// A role other than 1 or 2 writes no project or root org, but the status still changes.
		if(userRole == 1){
			updateMap.put("entrustProject",projectInfoId);
			updateMap.put("entrustOrgRoot",rootOrgInfoId);
		}else if(userRole == 2){
			updateMap.put("shipperProject",projectInfoId);
			updateMap.put("shipperOrgRoot",rootOrgInfoId);
		}
		updateMap.put("contractInfoId",contractInfoId);
		updateMap.put("updateUser",userInfoId);
		updateMap.put("updateTime",Calendar.getInstance().getTime());
		// As in the audit, a result other than 1 or 2 leaves the status out of the map, and the
		// confirm log is still written.
		if(result==2){//确认不同意
			updateMap.put("contractStatus",7);
		}else if(result==1){//确认同意
			updateMap.put("contractStatus",8);
		}
		contractInfoService.updateContractStatus(updateMap);
		//插入确认日志
		ContractConfirmLog contractConfirmLog = new ContractConfirmLog();
		contractConfirmLog.setContractInfoId(contractInfoId);
		contractConfirmLog.setOrgRootId(rootOrgInfoId);
		contractConfirmLog.setConfirmOpinion(opinion);
		contractConfirmLog.setConfirmResult(result);
		contractConfirmLog.setConfirmPerson(userInfoId);
		contractConfirmLog.setConfirmTime(Calendar.getInstance().getTime());
		contractConfirmLogService.addContractConfirmLog(contractConfirmLog);
		//修改待确认消息为已处理
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleBusinessId(String.valueOf(contractInfoId));
		myMessages.setMessageSign(1);
		myMessages.setHandlePerson(userInfoId);
		myMessagesFacade.updateMessageForStatus(myMessages);
		jo.put("success", true);
		jo.put("msg", "已成功确认！");
		return jo;
	}

	@Override
	public ContractInfo getReceiveContractInfoById(Map<String, Integer> params) {
		ContractInfo contractInfo=contractInfoService.getReceiveContractInfoById(params);
		if(contractInfo != null){
			//设置委托、承运机构名称
			List<Integer> orgInfoIds = new ArrayList<Integer>();
			orgInfoIds.add(contractInfo.getEntrust());
			orgInfoIds.add(contractInfo.getEntrustOrgRoot());
			orgInfoIds.add(contractInfo.getShipper());
			orgInfoIds.add(contractInfo.getShipperOrgRoot());
			List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
			Map<Integer, String> orgMap = CommonUtils.listforMap(orgInfoPos, "id", "orgName");
			if(orgMap != null){
				contractInfo.setEntrustName(orgMap.get(contractInfo.getEntrust()));
				contractInfo.setEntrustOrgRootName(orgMap.get(contractInfo.getEntrustOrgRoot()));
				contractInfo.setShipperName(orgMap.get(contractInfo.getShipper()));
				contractInfo.setShipperOrgRootName(orgMap.get(contractInfo.getShipperOrgRoot()));
			}
			//设置委托方项目部名称
			if(contractInfo.getEntrustProject() != null){
				ProjectInfoPo entrustProject = projectInfoService.getProjectInfoPoById(contractInfo.getEntrustProject());
				if(entrustProject != null){
					contractInfo.setEntrustProjectName(entrustProject.getProjectName());
					contractInfo.setEntrustProjectOrgName(entrustProject.getOrgInfoName());
				}
			}
			//设置承运方项目部名称
			if(contractInfo.getShipperProject() != null){
				ProjectInfoPo shipperProject = projectInfoService.getProjectInfoPoById(contractInfo.getShipperProject());
				if(shipperProject != null){
					contractInfo.setShipperProjectName(shipperProject.getProjectName());
					contractInfo.setShipperProjectOrgName(shipperProject.getOrgInfoName());
				}
			}
		}
		return contractInfo;
	}

	@Override
	public List<ContractInfo> findContractInfoByIds(Map<String, Object> params) {
		return contractInfoService.findContractInfoByIds(params);
	}

	@Override
	public List<Map<String,Object>> findContractLogForPage(Map<String, Integer> params) {
		return contractInfoService.findContractLogForPage(params);
	}

	@Override
	public Integer countContractLogForPage(Map<String, Integer> params) {
		return contractInfoService.countContractLogForPage(params);
	}
	
	/**
	 * Saves a subcontract (classify 2) that passes on a contract the caller's root org received as
	 * shipper. The source contract supplies the entrust side and the shared terms, and the
	 * caller's root becomes the entrust root. Checks run in a different order from the main save:
	 * code, source contract and uniqueness come before the date checks. Still, nothing is written
	 * until every check passes.
	 */
	@Override
	public JSONObject addOrUpdateSubContractInfo(ContractInfoModel contractInfoModel, Integer rootOrgInfoId,
			Integer orgInfoId, Integer userInfoId) {
		JSONObject jo=new JSONObject();
		if(contractInfoModel == null){
			jo.put("success", false);
			jo.put("msg", "保存的合同信息不存在！");
			return jo;
		}
		ContractInfo contractInfo=contractInfoModel.getContractInfo();
		if(contractInfo == null){
			jo.put("success", false);
			jo.put("msg", "保存的合同信息不存在！");
			return jo;
		}
		if(StringUtils.isBlank(contractInfo.getContractCode())){
			jo.put("success", false);
			jo.put("msg", "合同编号不能为空！");
			return jo;
		}
		if(StringUtils.isBlank(contractInfo.getContractCode())){
			jo.put("success", false);
			jo.put("msg", "合同编号不能为空！");
			return jo;
		}
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("orgRootId",rootOrgInfoId);
		//根据合同编号查找被转包的合同信息
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("shipperOrgRoot",rootOrgInfoId);
		// The source is matched by subContractCode, not by this contract's own code, with the
		// caller as shipper root. An unmatched value fails with the invalid-source message.
		queryMap.put("contractCode",contractInfo.getSubContractCode());
		ContractInfo subcontractedcontractInfo = contractInfoService.getReceiveContractInfoByContractCode(queryMap);
		if(subcontractedcontractInfo == null){
			jo.put("success", false);
			jo.put("msg", "被转包的合同无效或不存在！");
			return jo;
		}
		if(contractInfo.getId() == null){
			params.put("contractCode",contractInfo.getContractCode());
			if(contractInfoService.isContractCodeExists(params)>0){
				jo.put("success", false);
				jo.put("msg", "合同编号已存在，请重新填写！");
				return jo;
			}
		}else{
			Map<String,Integer> paramsMap=new HashMap<String,Integer>();
			// Classify 2 limits updates to the caller's own subcontracts; a main contract id reads
			// as not found here.
			paramsMap.put("contractClassify",2);
			paramsMap.put("contractInfoId",contractInfo.getId());
			paramsMap.put("createUser",userInfoId);
			paramsMap.put("orgRootId",rootOrgInfoId);
			ContractInfo oldContractInfo=contractInfoService.getContractInfoById(paramsMap);
			if(oldContractInfo == null){
				jo.put("success", false);
				jo.put("msg", "修改的合同信息不存在！");
				return jo;
			}
			// The code is non-blank here because of the check at the top, so equals cannot throw
			// on it.
			if(!contractInfo.getContractCode().equals(oldContractInfo.getContractCode())){
				params.put("contractCode",contractInfo.getContractCode());
				if(contractInfoService.isContractCodeExists(params)>0){
					jo.put("success", false);
					jo.put("msg", "合同编号已存在，请重新填写！");
					return jo;
				}
			}
		}
		// Create time, status 1 and money 0 are set for a new subcontract only, so an update keeps
		// the contract's workflow state, as the main contract's update does.
		contractInfo.setOrgRootId(rootOrgInfoId);
		contractInfo.setOrgInfoId(orgInfoId);
		contractInfo.setCreateUser(userInfoId);
		if(contractInfo.getId() == null){
			contractInfo.setCreateTime(Calendar.getInstance().getTime());
			contractInfo.setContractStatus(1);
			contractInfo.setContractMoney(new BigDecimal(0));
		}
		// Classify, business type and the copied terms are applied again on every save. Edits to
		// them in the model are dropped, and an update takes them afresh from the source contract.
		contractInfo.setContractClassify(2);
		contractInfo.setBusinessType(1);
		// Example: a source contract with shipper org S under root R. Saving a subcontract from
		// root R gives entrust S, entrust root R, and an entrust project equal to the source's
		// shipper project.
		contractInfo.setEntrustOrgRoot(rootOrgInfoId);
		contractInfo.setEntrust(subcontractedcontractInfo.getShipper());
		contractInfo.setEntrustAuthorizePerson(subcontractedcontractInfo.getShipperAuthorizePerson());
		contractInfo.setCurrency(subcontractedcontractInfo.getCurrency());
		contractInfo.setContractType(subcontractedcontractInfo.getContractType());
		contractInfo.setEntrustProject(subcontractedcontractInfo.getShipperProject());
		contractInfo.setContractClause(subcontractedcontractInfo.getContractClause());
		contractInfo.setTransportMode(subcontractedcontractInfo.getTransportMode());
		String signDateStr = contractInfo.getSignDateStr();
		if (StringUtils.isBlank(signDateStr)) {
			jo.put("success", false);
			jo.put("msg", "合同签订日期不能为空！");
			return jo;
		}
		String effectiveDateStr = contractInfo.getEffectiveDateStr();
		if (StringUtils.isBlank(effectiveDateStr)) {
			jo.put("success", false);
			jo.put("msg", "生效日期不能为空！");
			return jo;
		}
		String endDateStr = contractInfo.getEndDateStr();
		if (StringUtils.isBlank(endDateStr)) {
			jo.put("success", false);
			jo.put("msg", "截止日期不能为空！");
			return jo;
		} 
		try {
			if(signDateStr != ""){
				Date signDate = new SimpleDateFormat("yyyy-MM-dd").parse(signDateStr);
				contractInfo.setSignDate(signDate);
			}
			if(effectiveDateStr != ""){
				Date effectiveDate = new SimpleDateFormat("yyyy-MM-dd").parse(effectiveDateStr);
				contractInfo.setEffectiveDate(effectiveDate);
			}
			if(endDateStr != ""){
				Date entDate = new SimpleDateFormat("yyyy-MM-dd").parse(endDateStr);
				contractInfo.setEndDate(entDate);
			}

		} catch (ParseException e) {
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "日期格式错误！");
			return jo;
		}
		// On update, the detail rows are synchronised from the header, as in the main contract
		// save.
		if(contractInfo.getId() == null){
			contractInfoService.addContractInfo(contractInfo);
		}else{
			contractInfoService.updateContractInfo(contractInfo);
			contractDetailInfoService.updateContractDetailInfoByContractInfoId(contractInfo);//同步更新合同明细
		}
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}

	@Override
	public List<ContractInfo> findContractInfoReOrderSettlementForPage(Map<String, Object> params) {
		return contractInfoService.findContractInfoReOrderSettlementForPage(params);
	}

	@Override
	public Integer countContractInfoReOrderSettlementForPage(Map<String, Object> params) {
		return  contractInfoService.countContractInfoReOrderSettlementForPage(params);
	}

	@Override
	public List<ContractInfo> findSubcontractedContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.findSubcontractedContractInfoForPage(queryMap);
	}

	@Override
	public Integer countSubcontractedContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoService.countSubcontractedContractInfoForPage(queryMap);
	}
	
	@Override
	public List<ContractInfo> findContractPerformanceInfo(Map<String, Object> params) {
		return contractInfoService.findContractPerformanceInfo(params);
	}
	
	@Override
	public JSONObject updateContractStatusByConIds(List<Integer> conIds, Integer uId) {
		JSONObject jo = new JSONObject();
		Map<String,Object> params =new HashMap<String,Object>();
		params.put("list", conIds);
		params.put("contractStatus", 9);
		params.put("updateUser", uId);
		params.put("updateTime", Calendar.getInstance().getTime());
		try {
			contractInfoService.updateContractStatusByConIds(params);
			jo.put("success", true);
			jo.put("msg", "操作成功!");
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "操作失败!");
		}
		return jo;
	}

	@Override
	public List<ContractInfo> getContractInfoListForReceive(Map<String, Object> params) {
		return contractInfoService.getContractInfoListForReceive(params);
	}
	
	@Override
	public Integer getContractInfoCountForReceive(Map<String, Object> params) {
		return contractInfoService.getContractInfoCountForReceive(params);
	}

	@Override
	public List<ContractInfo> getBaseContractInfoByIds(List<Integer> list) {
		return  contractInfoService.getBaseContractInfoByIds(list);
	}

}
