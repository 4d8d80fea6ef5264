/*
 * Handles goods records for callers as the Spring bean goodsInfoFacade, passing queries and writes
 * to GoodsInfoService and review log rows to GoodsAuditLogService. Write operations check their
 * input and report the outcome in a JSONObject with a boolean "success" and a user-facing "msg"
 * rather than throwing. The audit status is a number that moves through fixed steps: a saved goods
 * record gets 1 or 3 depending on the user's role, submission sets 2, and review accepts only
 * status 2 goods and moves them to 3 or 4. Goods at status 2 or 3 cannot be deleted or submitted
 * again.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.GoodsInfoFacade;
import com.xz.model.enums.GoodsUnitsEnum;
import com.xz.model.po.GoodsAuditLog;
import com.xz.model.po.GoodsInfo;
import com.xz.model.vo.GoodsInfoModel;
import com.xz.rpc.service.GoodsAuditLogService;
import com.xz.rpc.service.GoodsInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("goodsInfoFacade")
public class GoodsInfoFacadeImpl implements GoodsInfoFacade {
	
	/**
	 * Only the enable/disable toggle and the audit review log exceptions here; deletion and
	 * submission print the stack trace instead.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Resource
	private GoodsInfoService goodsInfoService;
	
	@Resource
	private GoodsAuditLogService goodsAuditLogService;

	@Override
	public List<GoodsInfo> selectGoodsInfoAll(Map<String, Object> params) {
		return goodsInfoService.selectGoodsInfoAll(params);
	}
	
	@Override
	public Integer getCountGoods(Map<String, Object> params){
		return goodsInfoService.getCountGoods(params);
	}

	@Override
	public List<String> findUnitsAll() {
		return goodsInfoService.findUnitsAll();
	}

	/**
	 * 增加或修改货物信息
	 */
	@Override
	public JSONObject addOrUpdateGoodsInfoMation(GoodsInfoModel goodsInfo, Integer id, Integer orgInfoId, Integer orgRootId, Integer isSuper, Integer userRole) {
		JSONObject jo = new JSONObject();
		// The checks below run in a fixed order (blank name, name longer than 200, spec model
		// longer than 40, blank units), and the first one that fails returns at once.
		if(goodsInfo != null) {
			GoodsInfo goodsInfoPo = goodsInfo.getGoodsInfo();
			if (goodsInfoPo.getGoodsName() == null || StringUtils.isBlank(goodsInfoPo.getGoodsName())) {
				jo.put("success", false);
				jo.put("msg", "货物名称不能为空!");
				return jo;
			} else if(goodsInfoPo.getGoodsName().length() > 200){
				jo.put("success", false);
				jo.put("msg", "货物名称的长度不能超过100个字符!");
				return jo;
			} else if(goodsInfoPo.getSpecModel() != null && goodsInfoPo.getSpecModel().length() > 40){
				jo.put("success", false);
				jo.put("msg", "规格型号的长度不能超过20个字符!");
				return jo;
			} else if (goodsInfoPo.getUnits() == null || StringUtils.isBlank(goodsInfoPo.getUnits())) {
				jo.put("success", false);
				jo.put("msg", "计量单位不能为空!");
				return jo;
			} else {
				// When an id is present the call is an edit, so the name may already belong to
				// this same record: editing id 7 with a name found under id 7 passes, but a name
				// found under id 9 is rejected. When there is no id, any existing record with that
				// name is rejected.
				if (goodsInfoPo.getId() != null) {
					Integer goodsInfoId = goodsInfoService.getGoodsInfoByGoodsName(goodsInfoPo.getGoodsName());
					if (goodsInfoId != null && !goodsInfoId.equals(goodsInfoPo.getId())) {
						jo.put("success", false);
						jo.put("msg", "货物名称已经存在,请重新输入!");
						return jo;
					}
				} else {
					GoodsInfo existingGoodsInfo = goodsInfoService.findGoodsInfoByGoodsName(goodsInfoPo.getGoodsName());
					if (existingGoodsInfo != null) {
						jo.put("success", false);
						jo.put("msg", "货物名称已经存在,请重新输入!");
						return jo;
					}
				}
			}
			//将单位编码转换成相应的单位名称
			String unitsStr = GoodsUnitsEnum.valueofCode(Integer.parseInt(goodsInfoPo.getUnits()));
			// The units field is overwritten with the unit name, so the code sent by the caller is
			// not stored. A units value that is not numeric makes Integer.parseInt throw
			// NumberFormatException before this line is reached.
			goodsInfoPo.setUnits(unitsStr);
			goodsInfoPo.setOrgInfoId(orgInfoId);
			goodsInfoPo.setOrgRootId(orgRootId);
			// Goods status 0 means enabled, the same meaning updateGoodsInfoStatus uses.
			goodsInfoPo.setGoodsStatus(0);
			// userRole is unboxed here, so it must not be null. Roles 5 and 6 save with audit
			// status 3, and every other role saves with 1.
			if (userRole.intValue() != 5 && userRole.intValue() != 6) {
				goodsInfoPo.setAuditStatus(1);
			} else {
				goodsInfoPo.setAuditStatus(3);
			}			
			// Sign 1 adds and sign 2 updates. Any other sign falls through and returns a
			// JSONObject with no "success" or "msg" keys.
			if (goodsInfo.getSign() == 1) {
				goodsInfoPo.setCreateUser(id);
				goodsInfoPo.setCreateTime(Calendar.getInstance().getTime());
				goodsInfoService.addGoodsInfoMation(goodsInfoPo);
				jo.put("success", true);
				jo.put("msg", "添加货物信息成功!");
				return jo;
			}else if (goodsInfo.getSign() == 2) {
				//角色5、6修改时不更新所属单位
				if(userRole.intValue() == 5 || userRole.intValue() == 6) {
					goodsInfoPo.setOrgRootId(null);
					goodsInfoPo.setOrgInfoId(null);
				}	
				// An update stamps only updateUser and updateTime, and an add stamps only
				// createUser and createTime.
				goodsInfoPo.setUpdateUser(id);
				goodsInfoPo.setUpdateTime(Calendar.getInstance().getTime());
				goodsInfoService.updateGoodsInfoMation(goodsInfoPo);
				jo.put("success", true);
				jo.put("msg", "修改货物信息成功!");
				return jo;
			} 
		}else {
			jo.put("success", false);
			jo.put("msg", "货物信息不能为空!");
		}
		return jo;
	}

	@Override
	public Integer findAuditStatusById(Integer id) {
		return goodsInfoService.findAuditStatusById(id);
	}

	@Override
	public GoodsInfo getGoodsInfoById(Integer id) {
		return goodsInfoService.getGoodsInfoById(id);
	}

	@Override
	public JSONObject deleteGoodsInfoById(List<Integer> goodsIds) {
		JSONObject jo = new JSONObject();
		// All requested goods are loaded first, so one goods record at status 2 or 3 stops the
		// whole batch before anything is deleted. If none of the ids match a record, the method
		// reports a system error.
		List<GoodsInfo> goodsInfos = goodsInfoService.findGoodsInfoByIds(goodsIds);
		if (CollectionUtils.isNotEmpty(goodsInfos)) {
			for (GoodsInfo goodsInfo : goodsInfos) {
				//审核状态为2或3的货物不能删除
				Integer auditStatus = goodsInfo.getAuditStatus();
				if (auditStatus.intValue() == 2 || auditStatus.intValue() == 3) {
					jo.put("success", false);
					jo.put("msg", "货物已审核或已提交审核,无法删除!");
					return jo;
				}
			}
			try {
				goodsInfoService.deleteGoodsInfoById(goodsIds);
				jo.put("success", true);
				jo.put("msg", "删除货物信息成功!");
			}catch(Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "删除货物信息异常!");
			}
		}else {
			jo.put("success", false);
			jo.put("msg", "系统异常!");
		}	
		return jo;
	}

	/**
	 * 货主/个体货主提交货物信息审核
	 */
	@Override
	public JSONObject updateAuditStatus(Integer userInfoId, List<Integer> goodsIds) {
		JSONObject jo = new JSONObject();
		List<GoodsInfo> goodsInfos = goodsInfoService.findGoodsInfoByIds(goodsIds);
		if (CollectionUtils.isNotEmpty(goodsInfos)) {
			for (GoodsInfo goodsInfo : goodsInfos) {
				//审核状态为2或3的货物不能再次提交审核
				Integer auditStatus = goodsInfo.getAuditStatus();
				if (auditStatus.intValue() == 2 || auditStatus.intValue() == 3) {
					jo.put("success", false);
					jo.put("msg", "货物已提交或已审核通过!");
					return jo;
				}
			}
			// The service reads these four keys and sets audit status 2 on every listed id in one
			// call.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("auditStatus", 2);
			params.put("updateUser", userInfoId);
			params.put("updateTime", Calendar.getInstance().getTime());
			params.put("ids", goodsIds);
			try {
				goodsInfoService.updateAuditStatus(params);
				jo.put("success", true);
				jo.put("msg", "提交货物审核成功!");
			}catch(Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "提交货物审核异常!");
			}
		}else {
			jo.put("success", false);
			jo.put("msg", "系统异常!");
		}
		return jo;
	}
	
	/**
	 * 查询货物状态
	 */
	@Override
	public Integer findGoodsInfoStatus(Integer id) {
		return goodsInfoService.findGoodsInfoStatus(id);
	}

	/**
	 * 货物停用/启用
	 * @param id 货物id
	 * @param status 当前状态
	 * @return
	 */
	@Override
	public JSONObject updateGoodsInfoStatus(Integer id, Integer status) {
		JSONObject jo = new JSONObject();
		//1禁用 0启用
		if(status == 1) {
			status = 0;
			try {
				//启用
				goodsInfoService.updateGoodsInfoStatus(status,id);
				jo.put("success", true);
				jo.put("msg", "货物已启用!");
				return jo;
			}catch(Exception e) {
				log.error("启用货物异常!", e);
				jo.put("success", false);
				jo.put("msg", "启用货物异常!");
				return jo;
			}
		}else if(status == 0){
			status = 1;
			try {
				//停用
				goodsInfoService.updateGoodsInfoStatus(status,id);
				jo.put("success", true);
				jo.put("msg", "货物已停用!");
				return jo;
			}catch(Exception e) {
				log.error("停用货物异常!", e);
				jo.put("success", false);
				jo.put("msg", "停用货物异常!");
				return jo;
			}
		}
		return jo;
	}

	/**
	 * 更新货物信息的审核状态、记录货物信息的审核日志
	 * @param uId
	 * @param goodsInfoIds
	 * @param auditOption
	 * @param auditStatus
	 * @return
	 */
	@Override
	public JSONObject updateGoodsInfoAudit(Integer uId, List<Integer> goodsInfoIds, String auditOption, Integer auditStatus) {
		JSONObject jo = new JSONObject();
		Map<String, Object> params = new HashMap<String,Object>();
		// Every loaded goods record must be at status 2 before review. When none are found, this
		// check is skipped and the update still runs.
		List<GoodsInfo> goodsInfos = goodsInfoService.findGoodsInfoByIds(goodsInfoIds);
		if (CollectionUtils.isNotEmpty(goodsInfos)) {
			for (GoodsInfo goodsInfo : goodsInfos) {
				Integer aStatus = goodsInfo.getAuditStatus();
				//只有审核状态为2的货物可以审核
				if (aStatus.intValue() != 2) {
					jo.put("success", false);
					jo.put("msg", "数据已审核或未提交审核!");
					return jo;
				}
			}
		}
		// Only review results 3 and 4 are acted on. Any other value returns an empty JSONObject.
		if(auditStatus.intValue() == 3) {
			try {
				params.put("ids", goodsInfoIds);
				params.put("auditStatus", auditStatus);
				goodsInfoService.updateGoodsInfoStatusById(params);
				// One log row is written for each requested id, each with its own current time,
				// after all statuses have been updated in a single call.
				for(Integer goodsId : goodsInfoIds) {
					GoodsAuditLog goodsAutidLog = new GoodsAuditLog();
					goodsAutidLog.setGoodsInfoId(goodsId);
					goodsAutidLog.setAuditPerson(uId);
					goodsAutidLog.setAuditTime(Calendar.getInstance().getTime());
					goodsAutidLog.setAuditOpinion(auditOption);
					goodsAutidLog.setAuditResult(0);
					goodsAuditLogService.saveGoodsAuditLogMation(goodsAutidLog);
				}
				jo.put("success", true);
				jo.put("msg", "保存成功!");
				return jo;
			}catch(Exception e) {
				log.error("修改货物审核状态异常!", e);
				jo.put("success", false);
				// A failure does not return here; it falls through to the final return with
				// success false.
				jo.put("msg", "修改货物审核状态异常!");
			}
		}else if(auditStatus.intValue() == 4){
			try {
				params.put("ids", goodsInfoIds);
				params.put("auditStatus", auditStatus);
				goodsInfoService.updateGoodsInfoStatusById(params);
				for(Integer goodsId : goodsInfoIds) {
					GoodsAuditLog goodsAutidLog = new GoodsAuditLog();
					goodsAutidLog.setGoodsInfoId(goodsId);
					goodsAutidLog.setAuditPerson(uId);
					goodsAutidLog.setAuditTime(Calendar.getInstance().getTime());
					goodsAutidLog.setAuditOpinion(auditOption);
					goodsAutidLog.setAuditResult(0);
					goodsAuditLogService.saveGoodsAuditLogMation(goodsAutidLog);
				}
				jo.put("success", true);
				jo.put("msg", "保存成功!");
				return jo;
			}catch(Exception e) {
				log.error("修改货物审核状态异常!", e);
				jo.put("success", false);
				jo.put("msg", "修改货物审核状态异常!");
			}
		}
		return jo;
	}

	@Override
	public List<GoodsInfo> findGoodsInfoByIds(List<Integer> goodsInfoIds) {
		return goodsInfoService.findGoodsInfoByIds(goodsInfoIds);
	}

	@Override
	public void updateMaterialTypeById(Map<String, Object> params) {
		
		goodsInfoService.updateMaterialTypeById(params);
		
	}

	@Override
	public List<GoodsInfo> findGoodsInfoForPage(Map<String, Object> params) {
		
		return goodsInfoService.findGoodsInfoForPage(params);
	}

	@Override
	public Integer countGoodsInfoForPage(Map<String, Object> params) {
		return goodsInfoService.countGoodsInfoForPage(params);
	}

	
	
}
