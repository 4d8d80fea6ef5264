package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.po.LocationInfoPo;
import com.xz.model.po.MyMessages;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillDistributeLogPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.WaybillInfoModel;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.IndividualOwnerService;
import com.xz.rpc.service.LocationInfoService;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.WaybillDistributeLogService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private PartnerInfoService partnerInfoService;
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private OrgInfoFacade orgInfoFacade;
	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;
	@Resource
	private CarInfoService carInfoService;
	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;
	@Resource
	private LocationInfoService locationInfoService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	@Resource
	private MyMessagesFacade myMessagesFacade;
	@Resource
	private ContractInfoService contractInfoService;
	
	@Override
	public JSONObject getContractListByParams(Map<String, Object> params) throws Exception {
		JSONObject json = new JSONObject();
		Integer start = Integer.parseInt(params.get("start").toString());
		Integer rows = Integer.parseInt(params.get("rows").toString());
		String shipperOrgRootName = null;
		if (params.get("shipperOrgRootName") != null) {
			shipperOrgRootName = params.get("shipperOrgRootName").toString();
		}
		String shipperName = null;
		if (params.get("shipperName") != null) {
			shipperName = params.get("shipperName").toString();
		}
		//获取运单id
		List<Integer> waybillInfoIds = (List<Integer>) params.get("waybillInfoIds");
		if (waybillInfoIds == null || waybillInfoIds.size() == 0) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		}
		/**
		 * 1、通过运单id找到运单的货物和线路
		 */
		List<Map<String, Object>> mapList = waybillInfoService.getGoodsLineForwrdingConsigee(waybillInfoIds);
		if (mapList == null || mapList.size() <= 2) {
			
			
		} else {
			json.put("success", false);
			json.put("msg", "所选运单的货物、线路、发货单位、到货单位必须一样");
			return json;
		}
		//所选运单必须是同样的货物、同一条线路、同一个发货单位、同一个到货单位
		Integer goodsInfoId = null;
		Integer lineInfoId = null;
		String forwardingUnit = null;
		String consignee = null;
		// The goods, line and both units are read from the first row only; they become the filters
		// for the detail contract search.
		if (mapList != null && mapList.size() > 0 && mapList.get(0) != null) {
			Map<String, Object> map = mapList.get(0);
			if (map.get("goodsInfoId") != null) {
				goodsInfoId = Integer.valueOf(map.get("goodsInfoId").toString());
			}
			if (map.get("lineInfoId") != null) {
				lineInfoId = Integer.valueOf(map.get("lineInfoId").toString());
			}
			if (map.get("forwardingUnit") != null) {
				forwardingUnit = map.get("forwardingUnit").toString();
			}
			if (map.get("consignee") != null) {
				consignee = map.get("consignee").toString();
			}
		}
		/**
		 * 2、查出运单所属合同的转包合同，没有则提示
		 */
		List<Integer> contractInfoIds = waybillInfoService.getContractInfoIds(waybillInfoIds);
		List<Integer> subcontractInfoIds = contractInfoService.getSubcontract(contractInfoIds);
		if (subcontractInfoIds == null || subcontractInfoIds.size() == 0) {
			json.put("success", false);
			json.put("msg", "未找到转包合同");
			return json;
		}
		/**
		 * 3、在转包合同中查出符合货物、线路、收发货单位及运输日期的明细合同
		 */
		Date minDate = waybillInfoService.getWaybillMinTransportDate(waybillInfoIds);
		Date maxDate = waybillInfoService.getWaybillMaxTransportDate(waybillInfoIds);
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("contractInfoIds", subcontractInfoIds);
		params1.put("goodsInfoId", goodsInfoId);
		params1.put("lineInfoId", lineInfoId);
		params1.put("forwardingUnit", forwardingUnit);
		params1.put("consignee", consignee);
		params1.put("minDate", minDate);
		params1.put("maxDate", maxDate);
		List<Integer> contractInfoIds1 = contractInfoService.getContractDetailInfoIds(params1);
		// With several waybills, more than one matching detail contract is refused, since they
		// must share one. A single waybill may match several.
		if (waybillInfoIds != null && waybillInfoIds.size() > 1) {
			if (contractInfoIds1 != null && contractInfoIds1.size() > 1) {
				json.put("success", false);
				json.put("msg", "所选运单涉及到多个转包合同，请重新选择运单或终止其中一个合同");
				return json;
			}
		}
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("contractInfoIds", contractInfoIds1);
		queryMap.put("shipperOrgRootName", shipperOrgRootName);
		queryMap.put("shipperName", shipperName);
		queryMap.put("start", start);
		queryMap.put("rows", rows);
		// The paged query only supplies the ids of the contracts on this page; the records
		// returned are then re-read by those ids.
		List<ContractInfo> contractInfoList = contractInfoService.getContractInfos(queryMap);
		contractInfoIds = new ArrayList<Integer>();
		for(ContractInfo contractInfo:contractInfoList){
			if (contractInfo.getId() != null) {
				contractInfoIds.add(contractInfo.getId());
			}
		}
		contractInfoList = contractInfoService.getContractInfos(contractInfoIds);
		// The count uses the same filter map as the page, so list and count follow one set of
		// conditions.
		Integer count = contractInfoService.getContractInfoCount(queryMap);
		json.put("success", true);
		json.put("list", contractInfoList);
		json.put("count", count);
		return json;
	}

	@Override
	public List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.findAllWaybillInfo(params);
	}

	@Override
	public WaybillInfoPo findWaybillById(Integer id) {
		return waybillInfoService.findWaybillById(id);
	}

	@Override
	public JSONObject addWaybillInfo(Integer userInfoId, Integer orgRootId, WaybillInfoModel waybillModel) {
		waybillInfoService.addWaybillInfo(waybillModel.getWaybillInfoPo());
		return null;
	}

	/**
	 * 零担货物派单给司机或共享承运商
	 * 
	 * @param userInfo 当前操作用户信息
	 * @param waybillInfoId 运单id
	 * @param driverUserRole 接单人角色
	 * @param driverInfoId 司机或合作商id
	 * @param currentTransportPrice 运单运输单价
	 * @return JSONObject
	 */
	@Override
	public JSONObject bulkCargoDistributeDriver(UserInfo userInfo, Integer waybillInfoId, Integer driverUserRole, Integer driverInfoId,
			BigDecimal currentTransportPrice) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		WaybillInfoPo son = waybillInfoService.selectByParentId(waybillInfoId);
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		// Role 1 reads an internal driver, role 2 a partner; these decide which id is written to
		// the child waybill below.
		if (driverUserRole == 1) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			// 获取合作商信息
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}
		// A parent has at most one child waybill here, found by parent id; it is created on first
		// dispatch and reused afterwards.
		if (son == null) { // 子运单不存在，新增子运单
			son = new WaybillInfoPo();
			// Root ids come from the parent so every child stays on the same root chain; the
			// parent id links it back.
			son.setRootWaybillInfoId(parent.getRootWaybillInfoId());
			son.setParentWaybillInfoId(parent.getId());
			son.setWaybillId(getNewWaybillId());
			son.setRootWaybillId(parent.getRootWaybillId());
			son.setEntrustUserRole(2);
			son.setDriverUserRole(driverUserRole);
			if (driverUserRole == 1) {
				son.setUserInfoId(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setUserInfoId(partnerInfo.getPartnerCode());
			}
			son.setEntrustOrgRoot(userInfo.getOrgRootId());
			son.setIsProxyMode(0);
			if (driverUserRole == 1) {
				son.setShipperOrgRoot(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setShipperOrgRoot(partnerInfo.getPartnerCode());
			}
			// Goods, line, contract, pricing and loss settings are copied from the parent so the
			// child is settled on the same terms.
			son.setScatteredGoods(parent.getScatteredGoods());
			son.setLineInfoId(parent.getLineInfoId());
			son.setCooperateStatus(parent.getCooperateStatus());
			son.setDistance(parent.getDistance());
			son.setContractInfoId(parent.getContractInfoId());
			son.setContractDetailInfoId(parent.getContractDetailInfoId()); // 合同明细id
			son.setPlanTransportDate(parent.getPlanTransportDate());
			son.setPlanTransportAmount(parent.getPlanTransportAmount());
			son.setUnits(parent.getUnits());
			son.setComputeMode(parent.getComputeMode());
			son.setDeductionMode(parent.getDeductionMode());
			son.setIsInvert(parent.getIsInvert());
			son.setReasonableLossRatio(parent.getReasonableLossRatio());
			son.setReasonableLossTonnage(parent.getReasonableLossTonnage());
			son.setLossDeductionPrice(parent.getLossDeductionPrice());
			son.setCautionMoney(parent.getCautionMoney());
			son.setAdvanceCharge(parent.getAdvanceCharge());
			son.setEntrust(userInfo.getOrgInfoId());
			if (driverUserRole == 1 || driverUserRole == 3) {
				son.setCarCode(driverInfo.getCarCode());
			} else if (driverUserRole == 2) {
				// 接单人车辆id carCode
				DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (driver != null && driver.getCarCode() != null) {
					son.setCarCode(driver.getCarCode());
				} else {
					// 获取车辆信息
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						son.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

			// The price passed in overrides the parent's, so each dispatch can carry its own unit
			// price.
			son.setCurrentTransportPrice(currentTransportPrice);
			son.setWaybillClassify(2);
			son.setWaybillStatus(1);
			son.setCreateUser(userInfo.getId());
			son.setCreateTime(Calendar.getInstance().getTime());
			son.setOrgRootId(userInfo.getOrgRootId());
			son.setForwardingUnit(parent.getForwardingUnit());
			son.setConsignee(parent.getConsignee());
			waybillInfoService.insertWaybillinfo(son);
		} else {
			Integer status = son.getWaybillStatus();
			// Only a child in status null, 1, 3 or 4 can be dispatched again; 1 is what dispatch
			// sets and 3 is what revoke sets.
			if (status == null || status == 1 || status == 3 || status == 4) { // 子运单处于这些状态时可重新派发
			} else {
				// Reports success without changing anything, so callers must read msg to tell this
				// from a real dispatch.
				json.put("success", true);
				json.put("msg", "派发已派发");
				return json;
			}
			son.setDriverUserRole(driverUserRole);
			if (driverUserRole == 1) {
				son.setUserInfoId(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setUserInfoId(partnerInfo.getPartnerCode());
			}
			son.setIsProxyMode(0);
			son.setEntrust(userInfo.getOrgInfoId());
			if (driverUserRole == 1 || driverUserRole == 3) {
				son.setCarCode(driverInfo.getCarCode());
			} else if (driverUserRole == 2) {
				// 接单人车辆id carCode
				DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (driver != null && driver.getCarCode() != null) {
					son.setCarCode(driver.getCarCode());
				} else {
					// 获取车辆信息
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						son.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

			son.setCurrentTransportPrice(currentTransportPrice);
			son.setWaybillClassify(2);
			son.setWaybillStatus(1);
			son.setUpdateUser(userInfo.getId());
			son.setUpdateTime(Calendar.getInstance().getTime());
			waybillInfoService.updateSonByParams(son);
		}
		// 更新父运单
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", parent.getId());
		params.put("waybillStatus", 2);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);
		// 增加派发记录
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(parent.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);
		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 零担货物撤销派单
	 * 
	 * @param userInfo 当前操作用户信息
	 * @param id 运单id
	 */
	@Override
	public JSONObject bulkCargoRevoke(UserInfo userInfo, Integer id) {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(id);
		// The child is looked up with the caller's org root and user id as well as the parent id;
		// if none matches, nothing is revoked.
		WaybillInfoPo son = waybillInfoService.getBulkCargoSonWaybill(userInfo.getOrgRootId(),
				userInfo.getId(), id);
		if (son == null) {
			json.put("success", false);
			json.put("msg", "运单没有派发司机或已撤回或司机已接单");
			return json;
		}
		// Revoke is allowed only while the child is in status 1; once the receiver acts on it the
		// status changes and this path refuses.
		if (son.getWaybillStatus() != 1) { // 子运单必须是已派发
			json.put("success", false);
			json.put("msg", "运单没有派发司机或已撤回或司机已接单");
			return json;
		}
		// 更新父运单状态并清除派单时间
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("waybillInfoId",parent.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", null);
		waybillInfoService.updateWaybillInfoByParams(params);
		// 子运单改为撤销
		waybillInfoService.updateInfoForLogisticRetract(son.getId());
		params = new HashMap<String, Object>();
		params.put("waybillInfoId",son.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		// The child also moves to status 3, which the dispatch path accepts for reuse.
		waybillInfoService.updateWaybillStatusById(params);
		// 增加派单撤回记录
		WaybillDistributeLogPo log = new WaybillDistributeLogPo();
		log.setWaybillInfoId(parent.getId());
		log.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		log.setOrgRootId(userInfo.getOrgInfoId());
		log.setRetractUser(userInfo.getId());
		log.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(log);
		// 给接单人发送撤回消息
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleName("运单管理");
		// The title joins the fixed prefix, the child id and the child waybill number with commas.
		String title = "ydpf," + son.getId() + "," + son.getWaybillId();
		myMessages.setMessageTitle(title);
		// The message goes from the child's creator to the child's receiver, so the receiver
		// learns the order was withdrawn.
		myMessages.setSendPerson(son.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(son.getId()));
		myMessages.setMessageSign(3);
		myMessages.setReceivePerson(son.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}

	@Override
	public JSONObject updateWaybillInfo(WaybillInfoPo record) {
		waybillInfoService.updateWaybillInfo(record);
		return null;
	}
	
	@Override
	public int findAllWaybillInfoCount(Map<String, Object> params) {
		return waybillInfoService.findAllWaybillInfoCount(params);
	}

	@Override
	public List<Map<String, Object>> selectAllLineInfo(Map<String, Object> params) {
		return waybillInfoService.selectAllLineInfo(params);
	}

	@Override
	public List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> params) {
		return waybillInfoService.selectAllDriverInfo(params);
	}

	@Override
	public int selectAllLineInfoCount(Map<String, Object> params) {
		return waybillInfoService.selectAllLineInfoCount(params);
	}

	@Override
	public int selectAllDriverInfoCount(Map<String, Object> params) {
		return waybillInfoService.selectAllDriverInfoCount(params);
	}

	// 运单数据存入到Redis缓存的方法
	@Override
	public void insertReleaseWaybill() {
		try {
			List<WaybillInfoPo> waybillList = waybillInfoService.findReleaseWaybill();
			if (waybillList != null && waybillList.size() > 0) {
				for (WaybillInfoPo waybillInfoPo : waybillList) {
					// 获取委托方名称，保存到entrustName字段中
					if (waybillInfoPo.getEntrustUserRole() == 3) {
						IndividualOwnerPo individualOwnerPo = individualOwnerService
								.findIndividualOwnerById(waybillInfoPo.getEntrust());
						if (individualOwnerPo != null) {
							waybillInfoPo.setEntrustName(individualOwnerPo.getRealName());
						}
					} else if (waybillInfoPo.getEntrustUserRole() == 1 || waybillInfoPo.getEntrustUserRole() == 2) {
						List<Integer> EntrustList = new ArrayList<Integer>();
						EntrustList.add(waybillInfoPo.getEntrust());
						List<OrgInfoPo> org1 = orgInfoFacade.findOrgNameByIds(EntrustList);
						if (CollectionUtils.isNotEmpty(org1)) {
							// If several orgs come back, the last one's name is kept.
							for (OrgInfoPo orgInfoPo : org1) {
								waybillInfoPo.setEntrustName(orgInfoPo.getOrgName());
							}
						}
					}
					// 获取线路名称
					Integer lineInfoId = waybillInfoPo.getLineInfoId();
					List<LocationInfoPo> lineInfoList = locationInfoService.findLocationById(lineInfoId);
					String lineInfoName = null;
					// Only the last location is kept, joined as province/city/county, for example
					// "A/B/C". An empty list leaves the name null.
					for (LocationInfoPo locationInfoPo : lineInfoList) {
						lineInfoName = locationInfoPo.getProvince() + "/" + locationInfoPo.getCity()+ "/" + locationInfoPo.getCounty();
					}
					waybillInfoPo.setLineInfoName(lineInfoName);
				}
				Map<String, Object> waybillMap = new HashMap<String, Object>();
				waybillMap.put("waybill", waybillList);
				// 将waybillList存入redis
				RedisUtil.set("waybill1010", waybillMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject getWaybillStatusForBulkCargo(Integer id) {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(id);
		Integer status = parent.getWaybillStatus();
		// The parent can be dispatched in status null, 1, 3 or 4, the same set the dispatch method
		// accepts for a child.
		if (status == null || status == 1 || status == 3 || status == 4) { // 运单处于这些状态时可以派发
			json.put("success", true);
			json.put("distribute", true);
			return json;
		} else if (status == 2) { // 运单已派发，判断子运单的状态是否可以再派发
			WaybillInfoPo son = waybillInfoService.selectByParentId(id);
			if (son == null) {
				json.put("success", true);
				json.put("distribute", true);
				return json;
			} else {
				Integer sonStatus = son.getWaybillStatus();
				if (sonStatus == null || sonStatus == 1 || sonStatus == 3 || sonStatus == 4) { // 子运单处于这些状态时可以派发
					json.put("success", true);
					json.put("distribute", true);
					return json;
				} else {
					json.put("success", true);
					json.put("distribute", false);
					json.put("msg", "运单已派发");
					return json;
				}
			}
		} else {
			// Any other parent status means the order has gone past dispatch, so dispatch is
			// refused.
			json.put("success", true);
			json.put("distribute", false);
			json.put("msg", "司机已接单或已装货");
			return json;
		}
	}

	@Override
	public List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getBulkCargoWaybillByParams(params);
	}

	@Override
	public Integer getBulkCargoWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getBulkCargoWaybillCountByParams(params);
	}
	@Override
	public List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsWaybillByParams(params);
	}
	@Override
	public Integer getLogisticsWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsWaybillCountByParams(params);
	}
	
	
}
