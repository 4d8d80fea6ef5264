package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.MyMessages;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillDistributeLogPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.TransportDayPlanService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.WaybillDistributeLogService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {

	@Resource
	private WaybillInfoService waybillInfoService = null;

	@Resource
	private PartnerInfoService partnerInfoService;

	@Resource
	private DriverInfoService driverInfoService;

	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;

	@Resource
	private CarInfoService carInfoService;

	@Resource
	private PlanInfoService planInfoService;

	@Resource
	private TransportDayPlanService transportDayPlanService;

	@Resource
	private TransportPriceService transportPriceService;

	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;

	@Resource
	private MyMessagesFacade myMessagesFacade;

	@Override
	public JSONObject deleteByIds(UserInfo user, String ids) throws Exception {
		// 获取要删除的id列表
		JSONObject json = new JSONObject();
		if (ids != null && !ids.equals("")) {
			String[] idArray = ids.split(",");
			List<Integer> idList = new ArrayList<Integer>();
			for (int i = 0; i < idArray.length; i++) {
				idList.add(Integer.valueOf(idArray[i]));
			}
			List<Integer> canDelIdList = waybillInfoService.getCanDelWaybillInfoByIdList(idList);
			if (canDelIdList != null && canDelIdList.size() != 0) {
				List<Integer> transportDayPlanIdList = waybillInfoService.getRelatedTransportDayPlanIdByWaybillInfoIds(idList);
				if (transportDayPlanIdList != null && transportDayPlanIdList.size() != 0) {
					Integer transportDayPlanId = transportDayPlanIdList.get(0);
					TransportDayPlanPo transportDayPlan = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
					Integer planInfoId = transportDayPlan.getPlanInfoId();
					BigDecimal transportAmount = transportDayPlan.getTransportAmount();
					PlanInfoPo planInfo = planInfoService.selectPlanInfoById(planInfoId);

					// 合作计划下，母运单一并删除
					if (planInfo != null && planInfo.getPlanType().intValue() == 1 && planInfo.getCooperateStatus().intValue() == 1) {
						List<Integer> parentIdList = waybillInfoService.getParentIdByIdList(canDelIdList);
						if (parentIdList != null && parentIdList.size() > 0) {
							canDelIdList.addAll(parentIdList);
						}
					}

					waybillInfoService.deleteByIds(canDelIdList);
					// 计算并更新日计划的运量组成、运量差额 运单数量
					BigDecimal tempAmount = waybillInfoService.sumWaybillPlanTransportAmount(transportDayPlanId);
					if (tempAmount == null) {
						tempAmount = new BigDecimal("0");
					}
					BigDecimal ylce = transportAmount.subtract(tempAmount);
					int waybillAmount = waybillInfoService.countWaybillByTransportDayPlanId(transportDayPlanId);
					Map<String, Object> params = new HashMap<>();
					params.put("id", transportDayPlanId);
					params.put("formationAmount", tempAmount);
					params.put("transportAmountDifference", ylce);
					params.put("waybillAmount", waybillAmount);
					transportDayPlanService.updateTransportDayPlanByParams(params);
					json.put("success", true);
					json.put("msg", "删除成功");
				} else {
					json.put("success", false);
					json.put("msg", "数据异常，未找到相应的日计划，请重新刷新列表");
				}
			} else {
				json.put("success", false);
				json.put("msg", "非新建状态运单不可删除");
			}
		} else {
			json.put("success", false);
			json.put("msg", "请选择数据");
		}

		return json;
	}

	@Override
	public WaybillInfoPo getInfo(Integer id) {
		return waybillInfoService.selectWaybillInfoById(id);
	}

	@Override
	public Integer selectWaybillInfoCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectWaybillInfoCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> selectWaybillInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectWaybillInfosByParams(params);
	}

	@Override
	public JSONObject proprietaryDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = parent.getWaybillStatus();
		if (status != 1 && status != 3 && status != 4) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		if (driverUserRole == 1) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}

		String conditionGroup = getConditionGroup(user.getOrgRootId(), user.getId());
		parent.setDriverUserRole(driverUserRole);
		if (driverUserRole == 1) {
			parent.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			parent.setUserInfoId(partnerInfo.getPartnerCode());
		}

		if (driverUserRole == 1) {
			parent.setCurrentTransportPrice(new BigDecimal(0));
		} else if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", user.getOrgRootId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", parent.getEntrust());
			params.put("goodsInfoId", parent.getGoodsInfoId());
			params.put("lineInfoId", parent.getLineInfoId());
			params.put("forwardingUnit", parent.getForwardingUnit());
			params.put("consignee", parent.getConsignee());
			params.put("planDate", parent.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
			if (transportPricePoList != null && transportPricePoList.size() > 0) {
				parent.setCurrentTransportPrice(transportPricePoList.get(0).getUnitPrice());
			} else {
				parent.setCurrentTransportPrice(new BigDecimal(0));
			}
		}

		if (driverUserRole == 1) {
			parent.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null) {
				if (driver.getCarCode() != null)
				{
					parent.setCarCode(driver.getCarCode());
				}else
				{ 
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						parent.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

		}

		parent.setWaybillStatus(2);
		parent.setUpdateUser(user.getId());
		parent.setUpdateTime(Calendar.getInstance().getTime());
		parent.setDistributeTime(Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoForProprietary(parent);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(parent.getId());
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setDistributeUser(user.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());

		// 发送消息
		WaybillInfoPo son = parent;
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleName("运单管理");
		String title = "ydpf" + "," + son.getId() + "," + son.getWaybillId();
		myMessages.setMessageTitle(title);
		myMessages.setSendPerson(son.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(son.getId()));
		myMessages.setMessageSign(3);
		myMessages.setReceivePerson(son.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	@Override
	public JSONObject proprietaryRetract(UserInfo user, Integer waybillInfoId) {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = parent.getWaybillStatus();
		if (waybillStatus.intValue() != 2) {
			json.put("success", true);
			json.put("msg", "运单状态不是“已派发”，不可撤回");
			return json;
		}
		parent.setDriverUserRole(null);
		parent.setUserInfoId(null);
		parent.setCarCode(null);
		parent.setCurrentTransportPrice(null);
		parent.setWaybillStatus(3);
		parent.setUpdateUser(user.getId());
		parent.setUpdateTime(Calendar.getInstance().getTime());
		parent.setDistributeTime(null);
		waybillInfoService.updateWaybillInfoForProprietary(parent);
		WaybillDistributeLogPo logInfo = new WaybillDistributeLogPo();
		logInfo.setWaybillInfoId(parent.getId());
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setRetractUser(user.getId());
		logInfo.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(logInfo);
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}

	@Override
	public JSONObject companyOwnerDistribution(Integer waybillInfoId, Integer userInfoId) {

		JSONObject json = new JSONObject();
		WaybillInfoPo info = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = info.getWaybillStatus();
		if (waybillStatus.intValue() == 2) {
			json.put("success", true);
			json.put("msg", "运单已派发");
			return json;
		}
		Map<String,Object> params=new HashMap<>();
		params.put("id", waybillInfoId);
		params.put("waybillStatus", waybillStatus);
		params.put("updateUser", userInfoId);
		params.put("updateTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);
		json.put("success", true);
		json.put("msg", "派发成功");
		return json;

	}

	@Override
	public JSONObject logisticsDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null;
		WaybillInfoPo sonWaybill = null;
		WaybillInfoPo sonsonWaybill = null;
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		BigDecimal currentTransportPrice = null;
		String sonWaybillId = null;
		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		if (status != 1 && status != 3 && status != 4) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}

		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		if (waybillList != null && waybillList.size() > 0) {
			sonWaybill = waybillList.get(0);
		}
		if (sonWaybill != null) {
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		if (driverUserRole == 1 || driverUserRole == 3) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}

		String conditionGroup = getConditionGroup(user.getOrgRootId(), user.getId());

		if (driverUserRole == 1) {
			currentTransportPrice = new BigDecimal(0);
		}
		if (driverUserRole == 2 || driverUserRole == 3) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", user.getOrgRootId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", currentWaybill.getEntrust());
			params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
			params.put("lineInfoId", currentWaybill.getLineInfoId());
			params.put("forwardingUnit", currentWaybill.getForwardingUnit());
			params.put("consignee", currentWaybill.getConsignee());
			params.put("planDate", currentWaybill.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
			if (transportPricePoList != null && transportPricePoList.size() > 0 && transportPricePoList.get(0) != null
					&& transportPricePoList.get(0).getUnitPrice() != null) {
				currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
			} else {
				currentTransportPrice = new BigDecimal(0);
			}
		}

		boolean isNew = false;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(user.getOrgRootId());
		sonWaybill.setConditionGroup(user.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
		sonWaybill.setEntrustUserRole(2);
		sonWaybill.setEntrustOrgRoot(user.getOrgRootId());
		
		if (driverUserRole == 1) {
			sonWaybill.setShipperOrgRoot(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setShipperOrgRoot(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setShipperOrgRoot(driverInfo.getId());
		} 
		sonWaybill.setEntrust(user.getOrgInfoId());
		
		if (driverUserRole == 1) {
			sonWaybill.setShipper(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setShipper(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setShipper(driverInfo.getId());
		} 
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());

		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonWaybill.setIsProxyMode(0);

		if (driverUserRole == 1) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null && driver.getCarCode() != null) {
				sonWaybill.setCarCode(driver.getCarCode());
			}else
			{
				List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (carList != null && carList.size() > 0) {
					sonWaybill.setCarCode(carList.get(0).getCarCode());
				}
			}
		}else if (driverUserRole == 3) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		}

		if (driverUserRole == 1) {
			sonWaybill.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setUserInfoId(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setUserInfoId(driverInfo.getId());
		}
		sonWaybill.setDriverUserRole(driverUserRole);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
		sonWaybill.setWaybillClassify(1);
		sonWaybill.setWaybillType(1);
		sonWaybill.setWaybillStatus(1);
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		sonWaybill.setCreateUser(user.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());
		if (isNew) {
			if (sonWaybill.getDriverUserRole()!=3)
			{
				waybillInfoService.insertWaybillinfo(sonWaybill);
			}
		} else {
			if (sonWaybill.getDriverUserRole()!=3)
			{
				waybillInfoService.updateByPrimaryKey(sonWaybill);
			}
		}
		Map<String,Object> params=new HashMap<>();
		params.put("id", currentWaybill.getId());
		if (driverUserRole == 1 || driverUserRole == 2) {
			
			params.put("waybillStatus", 2);
		}if (driverUserRole == 3) {
			
			params.put("waybillStatus", 8);
		}
		params.put("updateUser", user.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setDistributeUser(user.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		// 发送消息
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleName("运单管理");
		String title = "ydpf" + "," + sonWaybill.getId() + "," + sonWaybill.getWaybillId();
		myMessages.setMessageTitle(title);
		myMessages.setSendPerson(sonWaybill.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(sonWaybill.getId()));
		myMessages.setMessageSign(3);
		myMessages.setReceivePerson(sonWaybill.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

}
