package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.MyMessages;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	/**
	 * 注入waybillInfoService接口
	 */
	@Resource
	private WaybillInfoService waybillInfoService;
	/**
	 * 注入partnerInfoService接口
	 */
	@Resource
	private PartnerInfoService partnerInfoService;
	/**
	 * 注入driverInfoService接口
	 */
	@Resource
	private DriverInfoService driverInfoService;
	/**
	 * 注入carInfoService接口
	 */
	@Resource
	private CarInfoService carInfoService;
	/**
	 * 注入transportPriceService接口
	 */
	@Resource
	private TransportPriceService transportPriceService;
	/**
	 * 注入distributeWaybillLogService接口
	 */
	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;

	
	//注入MyMessagesFacade对象
    @Resource
    private MyMessagesFacade myMessagesFacade;	
    
	
	/**
	 * 派发运单-给物流公司
	 */
	public JSONObject distributedlogisticsCompany(UserInfo userInfo, Integer waybillInfoId,Integer contractInfoId) {

		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; // 当前运单信息
		WaybillInfoPo sonWaybill = null; // 子运单信息（对于物流公司）
		WaybillInfoPo sonsonWaybill = null; // 孙子运单信息（对于承运商\司机）
		BigDecimal currentTransportPrice = null; // 当前运价
		String sonWaybillId = null; // 子运单Id
		String sonsonWaybillId = null; // 孙子运单Id
		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		if (!(status == 1 || status == 3 || status == 4)) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		Integer cooperateStatus = currentWaybill.getCooperateStatus();
		if (cooperateStatus != null && cooperateStatus == 2) {
			json.put("success", false);
			json.put("msg", "“下游不协同”的运单,不能派发给物流公司");
			return json;
		}

		ContractInfo contractInfo = waybillInfoService.getContractInfo(contractInfoId);
		sonWaybill = waybillInfoService.selectByParentId(waybillInfoId);
		if (sonWaybill != null) {
			sonsonWaybill = waybillInfoService.selectByParentId(sonWaybill.getId());
		}

		// 先处理子运单（对于委托单位）与子子运单（对于物流公司）
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", userInfo.getOrgRootId());
		params.put("conditionGroup", currentWaybill.getConditionGroup());
		params.put("entrust", currentWaybill.getEntrust());
		params.put("shipper", currentWaybill.getShipper());
		params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
		params.put("lineInfoId", currentWaybill.getLineInfoId());
		params.put("forwardingUnit", currentWaybill.getForwardingUnit());
		params.put("consignee", currentWaybill.getConsignee());
		params.put("planDate", currentWaybill.getPlanTransportDate());
		params.put("transportPriceClassify", 1);
		params.put("transportPriceType", 2);
		params.put("transportPriceStatus", 3);
		List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
		if (transportPricePoList != null && transportPricePoList.size() > 0
				&& transportPricePoList.get(0) != null
				&& transportPricePoList.get(0).getUnitPrice() != null) {
			currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
		} else {
			currentTransportPrice = new BigDecimal(0);
		}

		// 先处理子运单
		boolean isNew = false;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); // 运单追溯链
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId()); // 组织架构
		sonWaybill.setConditionGroup(currentWaybill.getEntrust() + ","
				+ currentWaybill.getGoodsInfoId() + ","
				+ currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonWaybill.setEntrustUserRole(2); // 委托单位主体的用户角色
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot()); // 承运单位主体的组织根
		sonWaybill.setEntrust(userInfo.getOrgInfoId()); // 委托单位主体
		sonWaybill.setShipper(contractInfo.getShipper()); // 承运单位主体
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonWaybill.setIsProxyMode(0);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonWaybill.setShipperProject(contractInfo.getShipperProject()); // 承运单位的项目
		sonWaybill.setWaybillClassify(1); // 正常运单
		sonWaybill.setWaybillType(4); // (第一次)派发给物流公司
		sonWaybill.setWaybillStatus(1); // 未运输
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());

		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		// 处理子子运单（对于物流公司）
		isNew = false;
		if (sonsonWaybill == null) {
			isNew = true;
			sonsonWaybill = new WaybillInfoPo();
			sonsonWaybillId = getNewWaybillId();
			sonsonWaybill.setWaybillId(sonsonWaybillId);
		}
		sonsonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); // 运单追溯链
		sonsonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonsonWaybill.setParentWaybillInfoId(sonWaybill.getId());
		sonsonWaybill.setOrgRootId(userInfo.getOrgRootId()); // 组织架构
		sonsonWaybill.setConditionGroup(userInfo.getOrgInfoId() + ","
				+ currentWaybill.getGoodsInfoId() + ","
				+ currentWaybill.getLineInfoId());
		sonsonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonsonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonsonWaybill.setEntrustUserRole(2); // 委托单位主体的用户角色
		sonsonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonsonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot()); // 承运单位主体的组织根
		sonsonWaybill.setEntrust(userInfo.getOrgInfoId()); // 委托单位主体
		sonsonWaybill.setShipper(contractInfo.getShipper()); // 承运单位主体
		sonsonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonsonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonsonWaybill.setDistance(currentWaybill.getDistance());
		sonsonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonsonWaybill.setConsignee(currentWaybill.getConsignee());
		sonsonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonsonWaybill.setIsProxyMode(0);
		sonsonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonsonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonsonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonsonWaybill.setShipperProject(contractInfo.getShipperProject()); // 承运单位的项目
		sonsonWaybill.setWaybillClassify(1); // 正常运单
		sonsonWaybill.setWaybillType(4); // (第一次)派发给物流公司
		sonsonWaybill.setWaybillStatus(1); // 未运输
		sonsonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonsonWaybill.setCreateUser(userInfo.getId());
		sonsonWaybill.setCreateTime(Calendar.getInstance().getTime());

		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonsonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonsonWaybill);
		}

		// 然后处理当前运单
		params = new HashMap<String, Object>();
		params.put("id", currentWaybill.getId());
		params.put("waybillStatus", 2);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		// 处理记录表信息
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 派发运单-给物流公司代理的承运商/司机
	 */
	public JSONObject logisticsProxyDistributed(UserInfo userInfo, Integer waybillInfoId,
			Integer transportPriceId, Integer driverInfoId, Integer driverUserRole,
			BigDecimal transportPriceP, String conditionGroup) {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; // 当前运单信息
		WaybillInfoPo sonWaybill = null; // 子运单信息（对于物流公司）
		WaybillInfoPo sonsonWaybill = null; // 孙子运单信息（对于承运商\司机）
		BigDecimal currentTransportPrice = null; // 当前运价
		String sonWaybillId = null; // 子运单Id

		TransportPrice transportPrice = null;
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;

		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		if (!(status == 1 || status == 3 || status == 4)) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		// 先处理当前运单，获取下来的子运单，在确立了是未处理（或未接单）的子运单后，就删除该子子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		// 只取第一个子运单
		if (waybillList != null && waybillList.size() > 0) {
			sonWaybill = waybillList.get(0);
		}

		if (sonWaybill != null) {
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				// 需要删除子子运单
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		transportPrice = transportPriceService.getInfoById(transportPriceId);
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}
		if (driverUserRole == 3) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}

		// 如果选择合作单位或者内部司机，则需要现在获取运价信息
		if (driverUserRole == 2 || driverUserRole == 3) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", userInfo.getOrgInfoId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", currentWaybill.getEntrust());
			params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
			params.put("lineInfoId", currentWaybill.getLineInfoId());
			params.put("forwardingUnit", currentWaybill.getForwardingTonnage());
			params.put("consignee", currentWaybill.getConsignee());
			params.put("planTransportDate", currentWaybill.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> list = transportPriceService.getTransportPriceByParams(params);
			if (list != null && list.size() > 0
					&& list.get(0) != null && list.get(0).getUnitPrice() != null) {
				currentTransportPrice = list.get(0).getUnitPrice();
			} else {
				currentTransportPrice = new BigDecimal("0");
			}
		}
		// 先处理子运单
		boolean isNew = false;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); //运单追溯链
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId()); //组织架构
		sonWaybill.setConditionGroup(userInfo.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonWaybill.setEntrustUserRole(2); //委托单位主体的用户角色
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		if (driverUserRole == 2) {
			sonWaybill.setShipperOrgRoot(partnerInfo.getPartnerCode());
		}
		if (driverUserRole == 3) {
			sonWaybill.setShipperOrgRoot(driverInfo.getId());
		}
		sonWaybill.setEntrust(userInfo.getOrgInfoId()); //委托单位主体
		if (driverUserRole == 2) {
			sonWaybill.setShipper(partnerInfo.getPartnerCode()); //承运单位主体
		}
		if (driverUserRole == 3) {
			sonWaybill.setShipper(driverInfo.getId()); //承运单位主体
		}
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonWaybill.setIsProxyMode(1);
		sonWaybill.setProxy(transportPrice.getProxy());
		sonWaybill.setProxyPrice(transportPrice.getUnitPrice());
		if (driverUserRole == 3) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null && driver.getCarCode() != null) {
				sonWaybill.setCarCode(driver.getCarCode());
			} else {
				List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (carList != null && carList.size() > 0) {
					sonWaybill.setCarCode(carList.get(0).getCarCode());
				}
			}
		}
		if (driverUserRole == 3) {
			sonWaybill.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setUserInfoId(partnerInfo.getPartnerCode());
		}
		sonWaybill.setDriverUserRole(driverUserRole);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonWaybill.setWaybillClassify(1); // 正常运单
		sonWaybill.setWaybillType(3); // (第一次/最后一次)派发给承运商\司机
		sonWaybill.setWaybillStatus(1); // 未运输
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());

		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		// 直接处理当前运单
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", currentWaybill.getId());
		if (driverUserRole == 2) {
			params.put("waybillStatus", 2); // 状态为派发（当前运单）
		} else if (driverUserRole == 3) {
			params.put("waybillStatus", 8); // 状态为交付（当前运单）
		}
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		// 处理记录表信息
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		//派发运单给司机，就给司机发一个待办提醒
		if(sonWaybill.getUserInfoId()!=null){
            //在代办事宜中添加提醒
			MyMessages myMessages = new MyMessages();
			myMessages.setOwnedModuleName("运单管理");
			StringBuilder title = new StringBuilder();	//标题拼接
			title.append("ydpf,");	//添加派发的关键字
			title.append(sonWaybill.getId()+",");	//本系统唯一表id
			title.append(sonWaybill.getWaybillId());	//运单编号
			myMessages.setMessageTitle(title.toString());
			myMessages.setSendPerson(sonWaybill.getCreateUser());
			myMessages.setOwnedModuleBusinessId(String.valueOf(sonWaybill.getId()));
			myMessages.setMessageSign(3);//代办事宜标记,3表示未接收的运单
			myMessages.setReceivePerson(sonWaybill.getUserInfoId());//接收人是子运单的司机
			myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");   //司机的运单管理路径
			myMessagesFacade.insertMessage(myMessages);	
		}

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 根据条件参数查询司机数量
	 * @param params
	 * @return
	 */
	public Integer selectDriverCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectDriverCountByParams(params);
	}

	@Override
	public List<DriverInfo> selectDriverInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectDriverInfosByParams(params);
	}

	/**
	 * 根据条件参数查询合作单位数量
	 * @param params
	 * @return
	 */
	public Integer selectPartnerCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectPartnerCountByParams(params);
	}
	@Override
	public List<PartnerInfoPo> selectPartnerInfosByParams(
			Map<String, Object> params) {
		return waybillInfoService.selectPartnerInfosByParams(params);
	}

	/**
	 * 根据组织id、用户id获取数据权限列表
	 */
	public List<UserDataAuthPo> getUserDataAuthPoList(Integer orgRootId, Integer userInfoId) {
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("orgRootId", orgRootId);
		params.put("userInfoId", userInfoId);
		return waybillInfoService.getUserDataAuthPoList(params);
	}

	/**
	 * 两个数相除
	 */
	public BigDecimal twoNumDiv(Number a, Number b) {
		BigDecimal ag = new BigDecimal(a.toString());
		BigDecimal bg = new BigDecimal(b.toString());
		return ag.divide(bg, 4);
	}

	/**
	 * 根据运单信息获取当前运价
	 */
	public BigDecimal getCurrentTransportPrice(WaybillInfoPo son) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", son.getOrgRootId());
		params.put("conditionGroup", son.getConditionGroup());
		params.put("entrust", son.getEntrust());
		params.put("shipper", son.getShipper());
		params.put("goodsInfoId", son.getGoodsInfoId());
		params.put("lineInfoId", son.getLineInfoId());
		params.put("forwardingUnit", son.getForwardingUnit());
		params.put("consignee", son.getConsignee());
		params.put("planDate", son.getPlanTransportDate());
		List<TransportPrice> transportPricePoList = transportPriceService
				.selectTransportPricePosByParams(params);
		if (transportPricePoList.size() > 0) {
			return transportPricePoList.get(0).getUnitPrice();
		}
		return new BigDecimal("0.00");
	}
	
	/**
	 * 通过参数搜索合同的数量
	 */
	@Override
	public Integer getContractCountByParams(Map<String, Object> params) {
		return waybillInfoService.getContractCountByParams(params);
	}

}
