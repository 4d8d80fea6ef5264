package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.DriverWaybillMaintainService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;
import com.xz.rpc.service.TransportDayPlanService;
import com.xz.rpc.service.WaybillFrozenInfoService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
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
 * 运单信息
 */
@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {


	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private PlanInfoService planInfoService;
	@Resource
	private TransportDayPlanService transportDayPlanService;
	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;
	@Resource
	private DriverWaybillMaintainService driverWaybillMaintainService;
	@Resource
	private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;

	@Override
	public JSONObject updateWaybillPlanTransportAmount(UserInfo userInfo, Map<String, String> params) {
		JSONObject json = new JSONObject();
		Integer id = null;
		if (StringUtils.isNotBlank(params.get("id"))) {
			id = Integer.valueOf(params.get("id"));
		} else {
			json.put("success", false);
			json.put("msg", "id不能为空");
			return json;
		}
		BigDecimal planTransportAmount = null;
		if (StringUtils.isNotBlank(params.get("planTransportAmountStr"))) {
			try {
				planTransportAmount = new BigDecimal(params.get("planTransportAmountStr"));
				int compareResult = planTransportAmount.compareTo(new BigDecimal("0"));
				if (compareResult == -1 || compareResult == 0) {
					json.put("success", false);
					json.put("msg", "计划拉运量应大于0");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "计划拉运量格式不合法");
				return json;
			}
		} else {
			json.put("success", false);
			json.put("msg", "计划拉运量不能为空");
			return json;
		}

		WaybillInfoPo waybillInfo = waybillInfoService.selectWaybillInfoById(id);
		Integer waybillStatus = waybillInfo.getWaybillStatus();
		Integer transportDayPlanId = waybillInfo.getTransportDayPlanId();
		BigDecimal oldPlanTransportAmount = waybillInfo.getPlanTransportAmount();

		TransportDayPlanPo transportDayPlan = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
		BigDecimal transportAmount = transportDayPlan.getTransportAmount();
		BigDecimal transportAmountDifference = transportDayPlan.getTransportAmountDifference();

		// 判断运单状态
		if (waybillStatus.intValue() != 1) {
			json.put("success", false);
			json.put("msg", "运单并非新建状态，不可修改");
			return json;
		}

		// 未编制运量加上原计划拉运量为可修改的上限
		BigDecimal lastAmount = transportAmountDifference.add(oldPlanTransportAmount);
		int compareResult = planTransportAmount.compareTo(lastAmount);
		if (compareResult == 1) {
			json.put("success", false);
			json.put("msg", "计划拉运量不能超过日计划的未编制运量");
			return json;
		}

		// 修改运单信息的计划拉运量
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("id", id);
		para.put("planTransportAmount", planTransportAmount);
		para.put("updateUser", userInfo.getId());
		para.put("updateTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillPlanTransportAmount(para);

		// 修改日计划的已编制运量以及剩余待编制运量
		BigDecimal tempAmount = waybillInfoService.sumWaybillPlanTransportAmount(transportDayPlanId);
		if (tempAmount == null) {
			tempAmount = new BigDecimal("0");
		}
		// 剩余待编制运量ylce
		BigDecimal ylce = transportAmount.subtract(tempAmount);

		para = new HashMap<String, Object>();
		para.put("id", transportDayPlanId);
		para.put("formationAmount", tempAmount);
		para.put("transportAmountDifference", ylce);
		transportDayPlanService.updateTransportDayPlanByParams(para);

		json.put("success", true);
		json.put("msg", "修改成功");
		return json;
	}

	@Override
	public JSONObject distributePlatform(UserInfo userInfo, Map<String, String> params) throws Exception {
		JSONObject json = new JSONObject();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Integer waybillInfoId = null;
		if (StringUtils.isBlank(params.get("waybillInfoId"))) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		} else {
			waybillInfoId = Integer.valueOf(params.get("waybillInfoId"));
		}
		Date offerEndDate = null;
		if (StringUtils.isBlank(params.get("offerEndDate"))) {
			json.put("success", false);
			json.put("msg", "报价截止日期不能为空");
			return json;
		} else {
			try {
				offerEndDate = sdf.parse(params.get("offerEndDate"));
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "报价截止日期格式不合法");
				return json;
			}
		}

		WaybillInfoPo currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		int waybillStatus = currentWaybill.getWaybillStatus();
		if (waybillStatus != 1 && waybillStatus != 3) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}

		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		WaybillInfoPo sonWaybill = null;
		if (waybillList != null && waybillList.size() > 0) {
			sonWaybill = waybillList.get(0);
		}
		WaybillInfoPo sonsonWaybill = null;
		if (sonWaybill != null) {
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		PlanInfoPo planInfo = planInfoService.getPlanInfoByWaybillInfoId(waybillInfoId);
		Date startDate = planInfo.getStartDate();
		String startDateStr = sdf.format(startDate);
		Date endDate = planInfo.getEndDate();
		String endDateStr = sdf.format(endDate);
		boolean flag = isInDate(offerEndDate, startDate, endDate);
		if (!flag) {
			json.put("success", false);
			json.put("msg", "报价截止日期必须在计划的开始日期[" + startDateStr + "]和结束日期[" + endDateStr + "]之间");
			return json;
		}

		boolean isNew = false;
		String redisKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		String sonWaybillId = null;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId());
		sonWaybill.setConditionGroup(
				userInfo.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
		sonWaybill.setEntrustUserRole(2);
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonWaybill.setEntrust(userInfo.getOrgInfoId());
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setOfferEndDate(offerEndDate);
		sonWaybill.setIsProxyMode(0);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
		sonWaybill.setWaybillClassify(1);
		sonWaybill.setWaybillType(4);
		sonWaybill.setReleaseMode(1);
		sonWaybill.setWaybillStatus(10);
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());
		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("waybillInfoId", currentWaybill.getId());
		params1.put("waybillStatus", 10);
		params1.put("updateUser", userInfo.getId());
		params1.put("updateTime", Calendar.getInstance().getTime());
		params1.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoByParams(params1);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		if (sonWaybillId != null) {
			RedisUtil.set(redisKey, sonWaybillId);
		}
		json.put("success", true);
		json.put("msg", "运单派发成功");
		return json;
	}

	/**
	 * 判断报价截止日期是否在开始日期与结束日期之间（按天比较，含首尾）
	 */
	public boolean isInDate(Date date, Date startDate, Date endDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dateStr = sdf.format(date);
		String startStr = sdf.format(startDate);
		String endStr = sdf.format(endDate);

		int dateInt = Integer.valueOf(dateStr);
		int startInt = Integer.valueOf(startStr);
		int endInt = Integer.valueOf(endStr);
		boolean flag = (dateInt >= startInt && dateInt <= endInt) ? true : false;
		return flag;
	}

	@Override
	public void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo> waybillInfoPoList) {
		waybillInfoService.updateWaybillInfoByRootWaybillInfoId(waybillInfoPoList);
	}

	@Override
	public List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> waybillInfoPoList) {
		return waybillInfoService.getWaybillInfoByRootWaybillInfoIds(waybillInfoPoList);
	}

	@Override
	public void updateWaybillInfoById(List<WaybillInfoPo> waybillInfoPoList) {
		waybillInfoService.updateWaybillInfoById(waybillInfoPoList);
	}

	@Override
	public JSONObject getWaybillLog(Integer waybillInfoId) throws Exception {
		JSONObject json = new JSONObject();
		if (waybillInfoId == null) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		}
		WaybillInfoPo waybillInfo = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = waybillInfo.getWaybillStatus();
		Integer rootWaybillInfoId = waybillInfo.getRootWaybillInfoId();
		if (waybillStatus == null || waybillStatus.intValue() == 1) {
			json.put("success", false);
			json.put("msg", "运单未派发");
			return json;
		}
		List<WaybillInfoPo> allWaybillInfoList = waybillInfoService
				.getWaybillInfoListByRootWaybillInfoId(rootWaybillInfoId);
		int length = 0;
		if (allWaybillInfoList != null) {
			length = allWaybillInfoList.size();
		}
		WaybillInfoPo lastWaybill = allWaybillInfoList.get(length - 1);
		Integer driverUserRole = lastWaybill.getDriverUserRole();
		if (driverUserRole == null || "".equals(driverUserRole)) {
			json.put("success", true);
			json.put("data", allWaybillInfoList);
			return json;
		}
		DriverWaybillMaintainPo dirverWaybillMaintain = driverWaybillMaintainService.getDriverWaybillMaintainInfoById(lastWaybill.getId());
		lastWaybill.setLoadingDate(dirverWaybillMaintain.getLoadingDate());
		lastWaybill.setUnloadingDate(dirverWaybillMaintain.getUnloadingDate());
		json.put("success", true);
		json.put("data", allWaybillInfoList);
		return json;
	}


	private void saveCodeIntoRedis(String code) {
		if (code.length() < 5) {
			return;
		}
		String key = code.substring(0, code.length() - 4);
		RedisUtil.set(key, code);
	}

	@Override
	public List<BigDecimal> accountBalanceAndavailableBalance(Integer orgRootId, Integer orgInfoId, Integer userRole, Integer userId) {
		BigDecimal accountAmount = BigDecimal.ZERO;  //充值
		BigDecimal withdrawalsMoney = BigDecimal.ZERO; //提现
		BigDecimal kyAccountAmount = BigDecimal.ZERO;  //账户余额

		BigDecimal coverFreezingAmount = BigDecimal.ZERO;  //冻结的履约保证金
		BigDecimal freezingAmount = BigDecimal.ZERO;

		BigDecimal availableAmount = BigDecimal.ZERO;  //可用余额

		List<BigDecimal> accountBalanceAndavailableBalance = new ArrayList<>();
		Map<String, Object> params = new HashMap<>();
		//根据userId +支付类型 查询充值金额
		params.put("id", userId);
		params.put("paymentType", 1);
		List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfos = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
		if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)) {
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo : rechargeOrWithdrawalsInfos) {
				accountAmount = accountAmount.add(rechargeOrWithdrawalsInfoPo.getThisAmount());
			}
		}
		//提现
		Map<String, Object> map = new HashMap<>();
		map.put("id", userId);
		map.put("paymentType", 2);
		List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfoList = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
		if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)) {
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfoList) {
				withdrawalsMoney = withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
			}
		}
		if (userRole.intValue() == 2) {
			//托运人作为竞价创建者的履约保证金（竞价履约保证金）
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("offerOrgRootId", orgRootId);
			paramsMap.put("offerOrgInfoId", orgInfoId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
			if (CollectionUtils.isNotEmpty(biddingFrozenInfoPos)) {
				for (BiddingFrozenInfoPo biddingFrozenInfoPo : biddingFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
				}
			}
			//托运人的运单履约保证金
			Map<String, Object> paramss = new HashMap<>();
			paramss.put("userRole", userRole);
			paramss.put("orgRootId", orgRootId);
			paramss.put("orgInfoId", orgInfoId);
			paramss.put("frozenType", 2);
			paramss.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramss);
			if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		} else if (userRole.intValue() == 4) {
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("userRole", userRole);
			paramsMap.put("orgRootId", orgRootId);
			paramsMap.put("orgInfoId", orgInfoId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
			if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		}
		kyAccountAmount = accountAmount.subtract(withdrawalsMoney);
		availableAmount = kyAccountAmount.subtract(coverFreezingAmount);
		accountBalanceAndavailableBalance.add(kyAccountAmount);  //账户余额
		accountBalanceAndavailableBalance.add(availableAmount);  //可用余额
		return accountBalanceAndavailableBalance;
	}

	@Override
	public List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.findLogisticsWaybillByParams(params);
	}

	@Override
	public Integer findLogisticsWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.findLogisticsWaybillCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.findBulkCargoWaybillByParams(params);
	}

	@Override
	public Integer findBulkCargoWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.findBulkCargoWaybillCountByParams(params);
	}

	@Override
	public Integer findWaybillInfoCountByParams(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfosByParams(params);
	}

	@Override
	public List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params) {
		return waybillInfoService.getDataListForWaybillQuery_scroll(params);
	}

	@Override
	public Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params) {
		return waybillInfoService.getDataCountForWaybillQuery_scroll(params);
	}

	@Override
	public List<WaybillInfoPo> getWaybillStatus(List<Integer> waybillInfoIds) {
		return waybillInfoService.getWaybillStatus(waybillInfoIds);
	}


}
