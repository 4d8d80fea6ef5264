/*
 * Manages partner applications, which are held as temporary records until the other side answers.
 * addApplyPartnerInfo validates a new application and refuses forbidden role pairs and duplicates
 * in either direction. It then resolves the partner's team code, stores the record with relation
 * status 1 and sends a message to the partner team. confirmApplyPartnerInfo later moves a batch of
 * applications to a new relation status. Status 3 also writes two permanent partner records, one
 * for each side, and updates the message; statuses 2 and 3 are logged. The listing and counting
 * methods hand their parameter maps straight to PartnerInfoTempService.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.PartnerInfoTempFacade;
import com.xz.model.po.MyMessages;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.PartnerInfoTempPo;
import com.xz.model.po.PartnerOperateLogTempPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.PartnerApplyModel;
import com.xz.rpc.service.OrgDetailInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.PartnerInfoTempService;
import com.xz.rpc.service.PartnerOperateLogTempService;
import com.xz.rpc.service.UserInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("partnerInfoTempFacade")
public class PartnerInfoTempFacadeImpl implements PartnerInfoTempFacade {

	@Resource
	private PartnerInfoTempService partnerInfoTempService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private OrgDetailInfoService orgDetailInfoService;
	@Resource
	private UserInfoService userInfoService;
	@Resource
	private PartnerInfoService partnerInfoService;
	@Resource
	private PartnerOperateLogTempService partnerOperateLogTempService;
	
	@Resource
	private MyMessagesFacade myMessagesFacade;

	public Integer countApplyPartnerInfoForPagePartner(Map<String, Object> params) {
		return partnerInfoTempService.countApplyPartnerInfoForPagePartner(params);
	}

	public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartner(Map<String, Object> params) {
		return partnerInfoTempService.findApplyPartnerInfoForPagePartner(params);
	}

	public Integer countApplyPartnerInfoForPageOrigin(Map<String, Object> params) {
		return partnerInfoTempService.countApplyPartnerInfoForPageOrigin(params);
	}

	public List<PartnerInfoTempPo> findApplyPartnerInfoForPageOrigin(Map<String, Object> params) {
		return partnerInfoTempService.findApplyPartnerInfoForPageOrigin(params);
	}

	/**
	 * Returns a JSON object with success and msg. teamCode and originRole describe the caller and
	 * overwrite whatever the submitted record carries. userInfoId becomes the creator and, for
	 * roles 3 and 4, also the origin code. Checks run in this order: input present, required
	 * fields, forbidden role pairs, duplicates both ways, origin organisation exists, partner
	 * exists. Nothing is written until all of them pass.
	 */
	public JSONObject addApplyPartnerInfo(PartnerApplyModel partnerApplyModel, Integer teamCode, Integer originRole, Integer userInfoId) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		// A null model falls through to the shared return at the end with success false.
		if (partnerApplyModel == null) {
			msg = "合作伙伴申请信息不能为空";
		}else{
			PartnerInfoTempPo partnerInfoTempPo = partnerApplyModel.getPartnerInfoTempPo();
			if (partnerInfoTempPo == null) {
				jo.put("success", isSuccess);
				jo.put("msg", "合作伙伴申请详细信息不能为空");
				return jo;
			}
			partnerInfoTempPo.setOriginTeamCode(teamCode);
			partnerInfoTempPo.setOriginRole(originRole);
			// Roles 3 and 4 are identified by a user id, so the origin code becomes the caller's
			// id. For roles 1 and 2 the submitted origin code is kept, and it is checked as an
			// organisation id further down.
			if (originRole == 3 || originRole == 4) {
				partnerInfoTempPo.setOriginCode(userInfoId);
			}
			// isCheck runs after the origin fields above have been set, so it sees the caller's
			// team, role and, for roles 3 and 4, the caller's code.
			if (!partnerInfoTempPo.isCheck()) {
				jo.put("success", isSuccess);
				jo.put("msg", "发起方编码、伙伴角色、伙伴编号、业务类型必须填写");
				return jo;
			}else if( (originRole == 3 && partnerInfoTempPo.getPartnerRole() == 1) || 
					   (originRole == 1 && partnerInfoTempPo.getPartnerRole() == 3)) {
				jo.put("success", isSuccess);
				jo.put("msg", "企业货主与个体货主间不能建立合作伙伴关系");
				return jo;
			}else if((originRole == 3 && partnerInfoTempPo.getPartnerRole() == 3) ){
				jo.put("success", isSuccess);
				jo.put("msg", "个体货主与个体货主间不能建立合作伙伴关系");
				return jo;
			}else if((originRole == 1 && partnerInfoTempPo.getPartnerRole() == 1) ){
				jo.put("success", isSuccess);
				jo.put("msg", "企业货主与企业货主间不能建立合作伙伴关系");
				return jo;
			}else if((originRole == 4 && partnerInfoTempPo.getPartnerRole() == 4)){
				jo.put("success", isSuccess);
				jo.put("msg", "司机与司机间不能建立合作伙伴关系");
				return jo;
			}
			Map<String, Object> originQueryMap = new HashMap<String, Object>();
			originQueryMap.put("originCode", partnerInfoTempPo.getOriginCode());
			originQueryMap.put("originRole", originRole);
			originQueryMap.put("partnerCode", partnerInfoTempPo.getPartnerCode());
			originQueryMap.put("partnerRole", partnerInfoTempPo.getPartnerRole());
			// An existing application with the same origin, partner and roles is refused as a
			// repeat.
			boolean isExistsSameApplyForOrigin = partnerInfoTempService.isExistsSameApply(originQueryMap);
			if (isExistsSameApplyForOrigin) {
				jo.put("success", isSuccess);
				jo.put("msg", "已经申请过该合作伙伴，请勿重复申请");
				return jo;
			}
			// The same query with both sides swapped finds an application the partner already sent
			// to the caller, and in that case the caller is told to confirm it rather than create
			// a second one.
			Map<String, Object> partnerQueryMap = new HashMap<String, Object>();
			partnerQueryMap.put("originCode", partnerInfoTempPo.getPartnerCode());
			partnerQueryMap.put("originRole", partnerInfoTempPo.getPartnerRole());
			partnerQueryMap.put("partnerCode", partnerInfoTempPo.getOriginCode());
			partnerQueryMap.put("partnerRole", originRole);
			boolean isExistsSameApplyForPartner = partnerInfoTempService.isExistsSameApply(partnerQueryMap);
			if (isExistsSameApplyForPartner) {
				jo.put("success", isSuccess);
				jo.put("msg", "对方已申请，请及时确认");
				return jo;
			}

			// For organisation roles the origin code must be an organisation under the caller's
			// root organisation teamCode, otherwise the application is refused.
			if (originRole == 1 || originRole == 2) {
				Map<String,Object> params = new HashMap<String, Object>();
				params.put("orgInfoId", partnerInfoTempPo.getOriginCode());
				params.put("rootOrgInfoId", teamCode);
				OrgInfoPo orgInfo = orgInfoService.getOrgInfoByIdAndRootOrgId(params);
				if (orgInfo == null) {
					jo.put("success", false);
					jo.put("msg", "所属组织不存在");
					return jo;
				}
			}

			// For organisation partners the team code is the partner organisation's root id, and
			// for user partners it is the partner code itself. A partner role outside 1 to 4
			// leaves the team code unset here.
			if (partnerInfoTempPo.getPartnerRole() == 1 || 
				partnerInfoTempPo.getPartnerRole() == 2) {
				OrgInfoPo  orgInfoPo = orgInfoService.getOrgInfoById(partnerInfoTempPo.getPartnerCode());
				if (orgInfoPo == null) {
					jo.put("success", isSuccess);
					jo.put("msg", "合作伙伴不存在");
					return jo;
				}
				partnerInfoTempPo.setPartnerTeamCode(orgInfoPo.getRootOrgInfoId());
			} else if (partnerInfoTempPo.getPartnerRole() == 3 ||
					   partnerInfoTempPo.getPartnerRole() == 4 ) {
				partnerInfoTempPo.setPartnerTeamCode(partnerInfoTempPo.getPartnerCode());
			}
			
			// New applications start at relation status 1, which is the status
			// confirmApplyPartnerInfo requires before it applies any status other than 1.
			partnerInfoTempPo.setRelationStatus(1);
			partnerInfoTempPo.setCreateUser(userInfoId);
			partnerInfoTempPo.setCreateTime(Calendar.getInstance().getTime());
			partnerInfoTempPo.setUpdateUser(userInfoId);
			partnerInfoTempPo.setUpdateTime(Calendar.getInstance().getTime());
			// The returned id becomes the message's business id, which confirmApplyPartnerInfo
			// later uses to find this message again.
			Integer partnerInfoTempId = partnerInfoTempService.addApplyPartnerInfo(partnerInfoTempPo);
			UserInfo userInfo = new UserInfo();
			String partnerName = "";
			if (partnerInfoTempPo.getPartnerRole() == 1 || 
				partnerInfoTempPo.getPartnerRole() == 2) {
				// This lookup uses the new record's id, so it has to follow the insert above.
				PartnerInfoTempPo partnerInfo = partnerInfoTempService.selectpartnerName(partnerInfoTempId);
				if(partnerInfo!=null) {
					partnerName = partnerInfo.getOrgName();
				}
			} 
			if (partnerInfoTempPo.getPartnerRole() == 3 ||
					   partnerInfoTempPo.getPartnerRole() == 4 ) {
				 // If neither lookup finds a name, partnerName stays empty and the title ends with
				 // an empty field.
				 userInfo = userInfoService.getUserInfoById(partnerInfoTempPo.getPartnerCode());
				 if(userInfo!=null) {
					 partnerName = userInfo.getUserName();
				 }
			}
			MyMessages myMessages = new MyMessages();
			myMessages.setOwnedModuleName("合作伙伴管理");
			// The title joins the fixed prefix, the temp id and the partner name with commas; for
			// example, temp id 57 gives the prefix, then ",57,", then the name.
			String title ="hzhb,";
			title =title+partnerInfoTempId+","+partnerName;
			myMessages.setMessageTitle(title);
			myMessages.setSendPerson(partnerInfoTempPo.getCreateUser());
			myMessages.setOwnedModuleBusinessId(String.valueOf(partnerInfoTempId));
			// Sign 2 is also the value confirmApplyPartnerInfo sets when it updates this message
			// by business id.
			myMessages.setMessageSign(2);
			// The receiver is the partner team code, which for user partners equals the partner's
			// user id.
			myMessages.setReceivePerson(partnerInfoTempPo.getPartnerTeamCode());
			myMessages.setOwnedModuleUrl("/partner/showApplyPartnerInfoPage");
			myMessagesFacade.insertMessage(myMessages);
			isSuccess = true;
			msg = "申请成功!";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	/**
	 * Applies relationStatus to each listed application that the caller's team may act on, and
	 * returns success and msg. relationStatus 1 re-submits applications that the caller's team
	 * originated and requires their current status to be 2. Any other value acts on applications
	 * addressed to the caller's team and requires current status 1. Ids not found for the team are
	 * skipped, and a batch where none is found still reports success.
	 */
	public JSONObject confirmApplyPartnerInfo(List<Integer> partnerInfoTempIds, Integer relationStatus,
			Integer teamCode, Integer userInfoId) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		// An empty or null id list, or a null status, skips all work and returns success false
		// through the shared tail.
		if (CollectionUtils.isNotEmpty(partnerInfoTempIds) == false || relationStatus == null) {
			msg = "合作伙伴申请记录及确认操作类型不能为空";
		} else {
			Map<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("partnerInfoTempIds", partnerInfoTempIds);
			// Status 1 is looked up by origin team and every other status by partner team, so only
			// the side allowed to take that step gets the records.
			if (relationStatus == 1) {
				queryMap.put("originTeamCode", teamCode);
			} else {
				queryMap.put("partnerTeamCode", teamCode);
			}
			List<PartnerInfoTempPo> partnerInfoTempPoList = partnerInfoTempService
					.findApplyPartnerInfoByIdAndTeamCode(queryMap);
			if (CollectionUtils.isNotEmpty(partnerInfoTempPoList)) {
				// Indexes the loaded records by their id field so that requested ids can be
				// matched in both loops.
				Map<Integer, PartnerInfoTempPo> partnerInfoTempPoMap = (Map<Integer, PartnerInfoTempPo>) CommonUtils
						.listforMap(partnerInfoTempPoList, "id", null);
				// Every record is checked before any is changed, so a refused batch is left untouched.
				for (Integer checkId : partnerInfoTempIds) {
					PartnerInfoTempPo checkPo = partnerInfoTempPoMap.get(checkId);
					if (checkPo == null) {
						continue;
					}
					if (relationStatus != 1 && checkPo.getRelationStatus() != 1) {
						jo.put("success", isSuccess);
						jo.put("msg", "合作伙伴申请记录已经处理");
						return jo;
					}
					if (relationStatus == 1 && checkPo.getRelationStatus() != 2) {
						jo.put("success", isSuccess);
						jo.put("msg", "合作伙伴申请记录未被拒绝,不能再次申请");
						return jo;
					}
				}
				for (Integer partnerInfoTempId : partnerInfoTempIds) {
					PartnerInfoTempPo partnerInfoTempPo = partnerInfoTempPoMap.get(partnerInfoTempId);
					if (partnerInfoTempPo == null) {
						continue;
					}
					if (relationStatus != 1 && partnerInfoTempPo.getRelationStatus() != 1) {
						// The loop above has already checked every record before any update, so
						// no id is changed when this reports failure.
						jo.put("success", isSuccess);
						jo.put("msg", "合作伙伴申请记录已经处理");
						return jo;
					}
					if (relationStatus == 1 && partnerInfoTempPo.getRelationStatus() != 2) {
						jo.put("success", isSuccess);
						jo.put("msg", "合作伙伴申请记录未被拒绝,不能再次申请");
						return jo;
					}
					// The update carries the same team-code filter chosen for the lookup, together
					// with the new status, user and time.
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("partnerInfoTempId", partnerInfoTempId);
					if (relationStatus == 1) {
						updateMap.put("originTeamCode", teamCode);
					} else {
						updateMap.put("partnerTeamCode", teamCode);
					}
					updateMap.put("relationStatus", relationStatus);
					updateMap.put("updateUser", userInfoId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					// Only status 3 stores a confirm time on the application.
					if (relationStatus == 3) {
						updateMap.put("confirmTime", Calendar.getInstance().getTime());
					}
					partnerInfoTempService.modifyApplyPartnerInfoStatus(updateMap);

					if (relationStatus == 3) {
						// a confirmed application creates one record for each side
						PartnerInfoPo pInfoOrigin = new PartnerInfoPo();
						pInfoOrigin.setOriginTeamCode(partnerInfoTempPo.getOriginTeamCode());
						pInfoOrigin.setOriginCode(partnerInfoTempPo.getOriginCode());
						pInfoOrigin.setOriginRole(partnerInfoTempPo.getOriginRole());
						pInfoOrigin.setPartnerTeamCode(partnerInfoTempPo.getPartnerTeamCode());
						pInfoOrigin.setPartnerCode(partnerInfoTempPo.getPartnerCode());
						pInfoOrigin.setPartnerRole(partnerInfoTempPo.getPartnerRole());
						pInfoOrigin.setBusinessType(partnerInfoTempPo.getBusinessType());
						pInfoOrigin.setIsAvailable(1);
						pInfoOrigin.setConfirmTime(Calendar.getInstance().getTime());
						pInfoOrigin.setCreateUser(userInfoId);
						pInfoOrigin.setCreateTime(Calendar.getInstance().getTime());
						pInfoOrigin.setUpdateUser(userInfoId);
						pInfoOrigin.setUpdateTime(Calendar.getInstance().getTime());
						pInfoOrigin.setPartnerType(1);
						partnerInfoService.addPartnerInfo(pInfoOrigin);

						// This record mirrors the first with team codes, codes and roles swapped,
						// which is the pair that modifyPartnerInfoAvailable later updates. Partner
						// type is 1 on the origin-side record and 2 on the mirrored one.
						PartnerInfoPo pInfoPartner = new PartnerInfoPo();
						pInfoPartner.setOriginTeamCode(partnerInfoTempPo.getPartnerTeamCode());
						pInfoPartner.setOriginCode(partnerInfoTempPo.getPartnerCode());
						pInfoPartner.setOriginRole(partnerInfoTempPo.getPartnerRole());
						pInfoPartner.setPartnerTeamCode(partnerInfoTempPo.getOriginTeamCode());
						pInfoPartner.setPartnerCode(partnerInfoTempPo.getOriginCode());
						pInfoPartner.setPartnerRole(partnerInfoTempPo.getOriginRole());
						pInfoPartner.setBusinessType(partnerInfoTempPo.getBusinessType());
						pInfoPartner.setIsAvailable(1);
						pInfoPartner.setConfirmTime(Calendar.getInstance().getTime());
						pInfoPartner.setCreateUser(userInfoId);
						pInfoPartner.setCreateTime(Calendar.getInstance().getTime());
						pInfoPartner.setUpdateUser(userInfoId);
						pInfoPartner.setUpdateTime(Calendar.getInstance().getTime());
						pInfoPartner.setPartnerType(2);
						partnerInfoService.addPartnerInfo(pInfoPartner);

						// Updates the message that addApplyPartnerInfo sent, matched by the temp
						// id as business id and by sign 2, and records the confirming user as
						// handler.
						MyMessages myMessages = new MyMessages();
						myMessages.setOwnedModuleBusinessId(String.valueOf(partnerInfoTempId));
						myMessages.setMessageSign(2);
						myMessages.setHandlePerson(userInfoId);
						myMessagesFacade.updateMessageForStatus(myMessages);
					}
					// Only statuses 2 and 3 are logged, with deal type 1 for status 3 and deal
					// type 2 for status 2, so a re-submission with status 1 writes no log.
					if (relationStatus == 2 || relationStatus == 3) {
						PartnerOperateLogTempPo tempLog = new PartnerOperateLogTempPo();
						tempLog.setPartnerInfoTempId(partnerInfoTempId);
						tempLog.setUserInfoId(userInfoId);
						if (relationStatus == 3) {
							tempLog.setDealType(1);
						} else {
							tempLog.setDealType(2);
						}
						tempLog.setDealTime(Calendar.getInstance().getTime());
						partnerOperateLogTempService.addPartnerOperateLogTemp(tempLog);
					}
				}
			}
			// Reached after the loop whether or not any record matched.
			isSuccess = true;
			msg = "操作成功!";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	/**
	 * These variants hand the caller's map unchanged to their own service queries.
	 */
	public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params) {
		return partnerInfoTempService.findApplyPartnerInfoForPagePartnerAPP(params);
	}
	
	public Integer countApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params) {
		return partnerInfoTempService.countApplyPartnerInfoForPagePartnerAPP(params);
	}
}
