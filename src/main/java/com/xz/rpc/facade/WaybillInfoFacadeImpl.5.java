package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.TransportDayPlanService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.UserDataAuthService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Facade that mostly passes calls to WaybillInfoService; the paging, waybill creation and delete
 * rules are handled here.
 */
@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {

	@Resource
	private PlanInfoService planInfoService;

	@Resource
	private TransportDayPlanService transportDayPlanService;

	@Resource
	private WaybillInfoService waybillInfoService;

	@Resource
	private TransportPriceService transportPriceService;

	@Resource
	private UserDataAuthService userDataAuthService;

	@Override
	public List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> params) {
		return waybillInfoService.findScatteredCargoTrackingAllMation(params);
	}

	@Override
	public Integer getScatteredCargoTrackingCount(Map<String, Object> params) {
		return waybillInfoService.getScatteredCargoTrackingCount(params);
	}

	public List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> params) {
		return waybillInfoService.findScatteredCargoTrackingData(params);
	}

	public Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> params) {
		return waybillInfoService.getFindScatteredCargoTrackingAllCount(params);
	}

	public List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> conditonParams) {
		return waybillInfoService.findWaybillInfoByOrgRootIdAndConditionGroup(conditonParams);
	}

	public Integer getSelectWaybillInfoAllMationCount(Map<String, Object> idAndOrgRootIdParams) {
		return waybillInfoService.getSelectWaybillInfoAllMationCount(idAndOrgRootIdParams);
	}

	/**
	 * Fills paging and date fields on the given waybillInfo before querying, so the caller's
	 * object is changed.
	 */
	@Override
	public Map<String, Object> selectWaybillInfoForLosses(WaybillInfoPo waybillInfo, Integer orgRootId,
			Integer userId) {
		int curPostion = 0;
		int pageSize = 0;
		int totalCount = 0;
		List<WaybillInfoPo> waybillList = new ArrayList<WaybillInfoPo>();
		// pageSizeStr must be numeric; null or other text throws NumberFormatException.
		pageSize = Integer.valueOf(waybillInfo.getPageSizeStr());
		List<Integer> idsList = new ArrayList<Integer>();
		if (waybillInfo.getCurPage() != null && !waybillInfo.getCurPage().isEmpty()) {
			curPostion = Integer.valueOf(waybillInfo.getCurPage());
			//计算查询的起始位置
			curPostion = (curPostion - 1) * pageSize;
		}
		waybillInfo.setCurPostion(curPostion);
		waybillInfo.setPageSize(pageSize);

		Map<String, Object> tmap = new HashMap<>();
		//查询用户数据权限的条件组
		List<UserDataAuthPo> uList = userDataAuthService.selectConditionGroupById(orgRootId, userId);
		List<String> uStrList = new ArrayList<String>();
		// Waybill ids are collected only when the user has condition groups; otherwise both lists
		// reach the query empty.
		if (uList.size() > 0) {
			for (UserDataAuthPo userDataAuthPo : uList) {

				uStrList.add(userDataAuthPo.getConditionGroup());
			}
			List<WaybillInfoPo> widsList = new ArrayList<>();
			widsList = waybillInfoService.selectWaybillForshipper(orgRootId, uStrList);
			if (widsList != null && widsList.size() > 0) {
				for (WaybillInfoPo wids : widsList) {
					idsList.add(wids.getId());
				}
			}
		}
		//按用户角色设置委托方根组织，角色3时取用户ID
		if (waybillInfo.getUserRole() == 3) {
			waybillInfo.setEntrustOrgRoot(userId);
		} else if (waybillInfo.getUserRole() == 1 || waybillInfo.getUserRole() == 2) {
			waybillInfo.setEntrustOrgRoot(orgRootId);
		} else {
			return tmap;
		}

		//字符串转时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String forwardingTimeStr = waybillInfo.getForwardingTimeStr();
		String arriveTimeStr = waybillInfo.getArriveTimeStr();
		String creatTimeStr = waybillInfo.getCreateTime1Str();
		String creatTime1Str = waybillInfo.getCreateTime1Str();
		// A date that fails to parse is only printed; the query still runs with the dates parsed
		// before it and without the ones after.
		try {
			if (forwardingTimeStr != null && !forwardingTimeStr.isEmpty()) {
				Date forwardingTime = sdf.parse(forwardingTimeStr);
				waybillInfo.setForwardingTime(forwardingTime);
			}
			if (creatTimeStr != null && !creatTimeStr.isEmpty()) {
				Date creatTime = sdf.parse(creatTimeStr);
				waybillInfo.setCreateTime(creatTime);
			}
			if (arriveTimeStr != null && !arriveTimeStr.isEmpty()) {
				Date arriveTime = sdf.parse(arriveTimeStr);
				waybillInfo.setArriveTime(arriveTime);
			}
			if (creatTime1Str != null && !creatTime1Str.isEmpty()) {
				Date creatTime1 = sdf.parse(creatTime1Str);
				waybillInfo.setCreatTime1(creatTime1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		waybillList = waybillInfoService.selectWaybillInfoForLosser(waybillInfo, idsList, uStrList);
		totalCount = waybillInfoService.selectWaybillInfoForLosserTotal(waybillInfo, idsList, uStrList);
		tmap.put("waybillList", waybillList);
		tmap.put("totalCount", totalCount);

		return tmap;
	}

	@Override
	public WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> wayParams) {
		return waybillInfoService.findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(wayParams);
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoIsReOrderSettlementForPage(params);
	}

	@Override
	public Integer countWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params) {
		return waybillInfoService.countWaybillInfoIsReOrderSettlementForPage(params);
	}

	@Override
	public List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId) {
		return waybillInfoService.findWaybillInfoIsReOrderSettlementByOrgRootId(orgRootId);
	}

	@Override
	public WaybillInfoPo getWaybillInfoById(Integer waybillInfoId) {
		return waybillInfoService.getWaybillInfoById(waybillInfoId);
	}

	@Override
	public WaybillInfoPo getById(Integer id) {
		return waybillInfoService.selectWaybillInfoById(id);
	}

	/**
	 * Splits the day plan's remaining volume into waybills, either by a given truck count
	 * (createType 1) or by a minimum volume per truck (createType 2). Input errors come back as
	 * success false with a msg rather than as exceptions.
	 */
	@Override
	public JSONObject createWaybillInfo(UserInfo userInfo, Map<String, Object> params) throws Exception {
		JSONObject json = new JSONObject();

		// A missing transportDayPlanId or createType throws before any JSON result is built.
		Integer transportDayPlanId = Integer.parseInt(params.get("transportDayPlanId").toString());// 接收运量计划ID
		Integer createType = Integer.parseInt(params.get("createType").toString());// 接收生成方式
		Integer transportNum = null;
		BigDecimal minTransportAmount = null;

		if (createType == 1) {
			// 从请求参数获取运输车次
			try {
				transportNum = Integer.parseInt(params.get("transportNum").toString());
				// Missing or non-numeric input falls into the catch and gets the same message as
				// zero or negatives.
				if (transportNum <= 0) {
					json.put("success", false);
					json.put("msg", "运输车次必须为正整数");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "运输车次必须为正整数");
				return json;
			}
		}
		if (createType == 2) {
			try {
				minTransportAmount = new BigDecimal(params.get("minTransportAmount").toString());
				// compareTo yields -1, 0 or 1, so anything but 1 rejects both zero and negatives.
				if (minTransportAmount.compareTo(new BigDecimal(0)) != 1) {
					json.put("success", false);
					json.put("msg", "单车最低运量应大于0");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "单车最低运量不合法");
				return json;
			}
		}

		// 查询日运量计划数据
		TransportDayPlanPo transportDayPlanPo = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);

		// 若该日计划已无运量差额，直接返回
		BigDecimal transportAmountDifference = transportDayPlanPo.getTransportAmountDifference();
		// compareTo treats 0 and 0.00 as equal, so a zero difference at any scale stops here.
		if (transportAmountDifference.compareTo(new BigDecimal(0)) == 0) {
			json.put("success", false);
			json.put("msg", "该日计划已无运量差额");
			return json;
		}
		// 当前已成组的运量
		BigDecimal formationAmount = transportDayPlanPo.getFormationAmount();
		// 查询月度计划数据
		PlanInfoPo planInfoPo = planInfoService.selectPlanInfoById(transportDayPlanPo.getPlanInfoId());

		// 判断运价
		String conditionGroup = null;// 当前的组
		// Roles other than 1 and 2 leave the group null.
		if (userInfo.getUserRole() == 1)
			conditionGroup = planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId();
		else if (userInfo.getUserRole() == 2)
			conditionGroup = planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId();

		BigDecimal customerTransportPrice = null;// 当前的运价
		Map<String, Object> queryPriceParams = new HashMap<>();
		queryPriceParams.put("orgRootId", userInfo.getOrgRootId());
		queryPriceParams.put("conditionGroup", conditionGroup);
		queryPriceParams.put("entrust", planInfoPo.getEntrust());
		queryPriceParams.put("goodsInfoId", planInfoPo.getGoodsInfoId());
		queryPriceParams.put("lineInfoId", planInfoPo.getLineInfoId());
		queryPriceParams.put("forwardingUnit", planInfoPo.getForwardingUnit());
		queryPriceParams.put("consignee", planInfoPo.getConsignee());
		queryPriceParams.put("planDate", transportDayPlanPo.getPlanDate());
		if (planInfoPo.getPlanType() == 1) {
			params.put("shipper", planInfoPo.getShipper());
			params.put("transportPriceClassify", 1);
			params.put("transportPriceType", 1);
			params.put("transportPriceStatus", 3);
		} else if (planInfoPo.getPlanType() == 2) {
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
		}
		List<TransportPrice> list2 = transportPriceService.selectTransportPricePosByParams(queryPriceParams);
		// Only the first matching price is used; no match or a null unit price gives 0.00.
		if (list2 != null && list2.size() > 0) {
			if (list2.get(0).getUnitPrice() != null) {
				customerTransportPrice = list2.get(0).getUnitPrice();
			} else {
				customerTransportPrice = new BigDecimal("0.00");
			}
		} else {
			customerTransportPrice = new BigDecimal("0.00");
		}

		if (createType == 1) {
			// 按运输车次平分运量差额
			BigDecimal temp = null;
			BigDecimal num = new BigDecimal(transportNum);
			// The 4 is BigDecimal's half-up rounding mode, and the quotient keeps the scale of the
			// difference, so the split can leave a remainder: 100.00 over 3 trips gives 33.33
			// each, 99.99 formed and 0.01 still open.
			minTransportAmount = transportAmountDifference.divide(num, 4);// 计算单车最低运量
			temp = minTransportAmount.multiply(num);
			formationAmount = formationAmount.add(temp);
			transportAmountDifference = transportAmountDifference.subtract(temp);

			// 运量差额小于0时置为0
			if (transportAmountDifference.compareTo(new BigDecimal(0)) == -1)
				transportAmountDifference = new BigDecimal(0);
		}

		if (createType == 2) {
			// 当按单车最低运量生成整车次车辆时
			BigDecimal temp = null;
			// Only whole trucks are made, rounding down: a difference of 100 with a minimum of 30
			// gives 3 trucks, 90 formed and 10 left; a difference of 20 gives 0 trucks and is
			// rejected below.
			BigDecimal num = transportDayPlanPo.getTransportAmountDifference().divide(minTransportAmount, 0, RoundingMode.DOWN);// 计算车辆数量
			// The quotient has scale 0, so its string is a plain integer that parseInt accepts.
			transportNum = Integer.parseInt(num.toString());
			if (num.compareTo(new BigDecimal(0)) == 0) {
				json.put("success", false);
				json.put("msg", "未编制运量低于单车最低运量");
				return json;
			}
			temp = minTransportAmount.multiply(num);
			formationAmount = formationAmount.add(temp);
			transportAmountDifference = transportAmountDifference.subtract(temp);

			// 运量差额小于0时置为0
			if (transportAmountDifference.compareTo(new BigDecimal(0)) == -1)
				transportAmountDifference = new BigDecimal(0);
		}


		// 当日计划的运量差额不为0时
		if (transportDayPlanPo.getTransportAmountDifference() != null && transportDayPlanPo.getTransportAmountDifference().compareTo(new BigDecimal(0)) != 0) {
			for (int i = 0; i < transportNum; i++) {
				WaybillInfoPo waybillInfoPo = new WaybillInfoPo();
				waybillInfoPo.setTransportDayPlanId(transportDayPlanPo.getId());
				waybillInfoPo.setRootWaybillInfoId(1);
				waybillInfoPo.setOrgRootId(userInfo.getOrgRootId());
				// 根据用户类型设置不同组合条件
				if (userInfo.getUserRole() == 1) {
					waybillInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
				} else if (userInfo.getUserRole() == 2) {
					waybillInfoPo.setConditionGroup(planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
				}
				waybillInfoPo.setPlanTransportDate(transportDayPlanPo.getPlanDate());
				waybillInfoPo.setPlanTransportAmount(minTransportAmount);
				waybillInfoPo.setContractInfoId(transportDayPlanPo.getContractInfoId());
				waybillInfoPo.setContractDetailInfoId(planInfoPo.getContractDetailInfoId());
				waybillInfoPo.setEntrustProject(transportDayPlanPo.getEntrustProject());
				waybillInfoPo.setShipperProject(transportDayPlanPo.getShipperProject());
				waybillInfoPo.setEntrust(transportDayPlanPo.getEntrust());
				if (planInfoPo.getPlanType() == 1) {
					waybillInfoPo.setShipper(transportDayPlanPo.getShipper());
				}
				waybillInfoPo.setGoodsInfoId(transportDayPlanPo.getGoodsInfoId());
				waybillInfoPo.setLineInfoId(transportDayPlanPo.getLineInfoId());
				waybillInfoPo.setDistance(planInfoPo.getDistance());
				waybillInfoPo.setForwardingUnit(planInfoPo.getForwardingUnit());
				waybillInfoPo.setConsignee(planInfoPo.getConsignee());
				//按计划类型设置运单类型
				if (planInfoPo.getPlanType() == 1) {
					waybillInfoPo.setWaybillType(1);
				}
				if (planInfoPo.getPlanType() == 2) {
					waybillInfoPo.setWaybillType(2);
				}
				waybillInfoPo.setWaybillStatus(1);
				waybillInfoPo.setCreateUser(userInfo.getId());
				waybillInfoPo.setCreateTime(Calendar.getInstance().getTime());
				waybillInfoPo.setEntrustOrgRoot(planInfoPo.getEntrustOrgRoot());
				waybillInfoPo.setShipperOrgRoot(planInfoPo.getShipperOrgRoot());
				waybillInfoPo.setIsProxyMode(0);
				waybillInfoPo.setWaybillClassify(1);
				// 设置协同状态
				waybillInfoPo.setCooperateStatus(planInfoPo.getCooperateStatus());
				// 添加运价
				waybillInfoPo.setCurrentTransportPrice(customerTransportPrice);
				// 若是协同关系,则增加两条运单信息
				if (planInfoPo.getPlanType() == 1 && planInfoPo.getCooperateStatus() == 1) {
					// 人员身份为委托人的一条信息
					String newWaybillInfoId = this.getNewWaybillId();
					waybillInfoPo.setWaybillId(newWaybillInfoId);
					waybillInfoPo.setRootWaybillId(newWaybillInfoId);
					waybillInfoPo.setOrgInfoId(planInfoPo.getEntrust());
					waybillInfoPo.setOrgRootId(planInfoPo.getEntrustOrgRoot());
					waybillInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
					waybillInfoPo.setEntrust(planInfoPo.getEntrust());
					waybillInfoPo.setEntrustOrgRoot(planInfoPo.getEntrustOrgRoot());
					waybillInfoPo.setEntrustProject(planInfoPo.getEntrustProject());
					waybillInfoPo.setEntrustUserRole(1);
					waybillInfoPo.setShipper(planInfoPo.getShipper());
					waybillInfoPo.setShipperOrgRoot(planInfoPo.getShipperOrgRoot());
					waybillInfoPo.setShipperProject(planInfoPo.getShipperProject());
					waybillInfoPo.setWaybillStatus(2);
					// The returned id is passed back so the row's root waybill id can be updated;
					// rootWaybillInfoId is 1 until then.
					Integer pid = this.waybillInfoService.insertWaybillinfo(waybillInfoPo);
					this.waybillInfoService.updateRootWaybillInfoId(pid);
					// 人员身份为运输单位的一条信息，父运单为上一条
					String newWaybillInfoId2 = this.getNewWaybillId();
					// Fields not reset here carry over from the first insert, including the
					// entrust user role and the shipper.
					waybillInfoPo.setRootWaybillInfoId(pid);
					waybillInfoPo.setParentWaybillInfoId(pid);
					waybillInfoPo.setWaybillId(newWaybillInfoId2);
					waybillInfoPo.setRootWaybillId(newWaybillInfoId);
					waybillInfoPo.setOrgInfoId(userInfo.getOrgInfoId());
					waybillInfoPo.setOrgRootId(userInfo.getOrgRootId());
					waybillInfoPo.setConditionGroup(planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
					waybillInfoPo.setWaybillStatus(1);
					this.waybillInfoService.insertWaybillinfo(waybillInfoPo);

				} else {
					// 获取新运单号
					String newWaybillInfoId = this.getNewWaybillId();
					waybillInfoPo.setWaybillId(newWaybillInfoId);
					waybillInfoPo.setRootWaybillId(newWaybillInfoId);
					// 保存运单
					Integer id = this.waybillInfoService.insertWaybillinfo(waybillInfoPo);
					this.waybillInfoService.updateRootWaybillInfoId(id);
				}
				// 重新查询日运量计划数据
				TransportDayPlanPo dayPlanPo = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
				// 获取已派车辆数量
				Integer waybillAmount = dayPlanPo.getWaybillAmount();
				// 获取日运量计划运量差额
				BigDecimal transportAmountDifference1 = dayPlanPo.getTransportAmountDifference();
				// 当前已成组的运量
				BigDecimal formationAmount1 = dayPlanPo.getFormationAmount();
				//更新已派车辆（原有值+1）
				this.transportDayPlanService.updateWaybillAmount(transportDayPlanId, waybillAmount + 1);
				// 已成组运量加上单车运量，运量差额减去单车运量，差额小于0时置为0
				formationAmount1 = formationAmount1.add(minTransportAmount);
				transportAmountDifference1 = transportAmountDifference1.subtract(minTransportAmount);
				if (transportAmountDifference1.compareTo(new BigDecimal("0")) == -1) {
					transportAmountDifference1 = new BigDecimal("0");
				}
				params = new HashMap<>();
				params.put("id", transportDayPlanId);
				params.put("formationAmount", formationAmount1);
				params.put("transportAmountDifference", transportAmountDifference1);
				this.transportDayPlanService.updateFormationAmount(params);
				this.transportDayPlanService.updateTransportAmountDifference(params);
			}
			json.put("success", true);
			json.put("msg", "运单生成成功");
			return json;
		}
		json.put("success", false);
		json.put("msg", "请补充未编制运量");
		return json;
	}

	@Override
	public Integer selectSimpleCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectSimpleCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> selectSimpleInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectSimpleInfosByParams(params);
	}

	@Override
	public JSONObject deleteWaybillInfoById(Integer id) {
		JSONObject json = new JSONObject();
		//查询运单
		WaybillInfoPo waybillInfoPo = waybillInfoService.selectWaybillInfoById(id);
		//运单状态为1时才可删除
		if (waybillInfoPo.getWaybillStatus() != 1) {
			json.put("success", false);
			json.put("msg", "运单已生效，无法删除");
			return json;
		}
		//删除运单
		waybillInfoService.deleteWaybillInfoById(id);
		json.put("success", true);
		json.put("msg", "删除成功");
		return json;
	}


}
