package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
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
	private WaybillInfoService waybillInfoService;

	@Resource
	private TransportPriceService transportPriceService;

	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;

	@Resource
	private ContractInfoService contractInfoService;

	/**
	 * 物流公司派发子运力
	 */
	public JSONObject logisticCompaniesDistributeLogisticsCompanies(UserInfo userInfo, List<Integer> waybillInfoIdList, Integer contractInfoId) throws Exception {
		JSONObject json = new JSONObject();
		List<WaybillInfoPo> waybillInfoList = waybillInfoService.getWaybillInfoList(waybillInfoIdList);
		ContractInfo contractInfo = contractInfoService.getContractById(contractInfoId);

		/************************ 第一层子运单处理 ***********************/
		List<WaybillInfoPo> sonWaybillList = waybillInfoService.getSonWaybills(waybillInfoIdList);
		// Keyed by parent id. If several children share a parent, the last one in the list is the
		// one reused.
		Map<Integer, WaybillInfoPo> sonWaybillMap = new HashMap<Integer, WaybillInfoPo>();
		for(WaybillInfoPo waybillInfoPo : sonWaybillList) {
			Integer parentWaybillInfoId = waybillInfoPo.getParentWaybillInfoId();
			if(parentWaybillInfoId != null) {
				sonWaybillMap.put(parentWaybillInfoId, waybillInfoPo);
			}
		}

		sonWaybillList = new ArrayList<WaybillInfoPo>();
		for(WaybillInfoPo currentWaybill  : waybillInfoList) {

			Integer id = currentWaybill.getId();
			WaybillInfoPo sonWaybill = sonWaybillMap.get(id);

			// An unmatched parent gets a fresh child with a new number. It has no id, so
			// batchSaveWaybill routes it to insert.
			if (sonWaybill == null) {
				sonWaybill = new WaybillInfoPo();
				sonWaybill.setWaybillId(this.getNewWaybillId());
				sonWaybill.setCreateUser(userInfo.getId());
				sonWaybill.setCreateTime(Calendar.getInstance().getTime());
			}

			sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
			sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
			sonWaybill.setParentWaybillInfoId(currentWaybill.getId());

			sonWaybill.setOrgRootId(userInfo.getOrgRootId());
			// Joins entrust, goods and line ids, e.g. 7, 12 and 3 give "7,12,3". The second level
			// puts the caller's org id first instead.
			sonWaybill.setConditionGroup(currentWaybill.getEntrust() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
			sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
			sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
			sonWaybill.setEntrustUserRole(2);
			sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
			sonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
			sonWaybill.setEntrust(userInfo.getOrgInfoId());
			sonWaybill.setShipper(contractInfo.getShipper());

			sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
			sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
			sonWaybill.setDistance(currentWaybill.getDistance());
			sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
			sonWaybill.setConsignee(currentWaybill.getConsignee());

			// 注入当前运价
			BigDecimal currentTransportPrice = new BigDecimal(0);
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
			if(transportPricePoList != null && transportPricePoList.size() > 0) {
				if(transportPricePoList.get(0) != null && transportPricePoList.get(0).getUnitPrice() != null) {
					currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
				}
			}
			sonWaybill.setCurrentTransportPrice(currentTransportPrice);

			sonWaybill.setIsProxyMode(0);
			sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
			sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
			sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
			sonWaybill.setShipperProject(contractInfo.getShipperProject());

			sonWaybill.setWaybillClassify(1);
			sonWaybill.setWaybillType(4);
			sonWaybill.setWaybillStatus(1);
			sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
			sonWaybill.setUpdateUser(userInfo.getId());
			sonWaybill.setUpdateTime(Calendar.getInstance().getTime());
			sonWaybillList.add(sonWaybill);
		}
		this.batchSaveWaybill(sonWaybillList);

		/************************ 第二层子运单处理 ***********************/
		// 批量处理子运单
		sonWaybillList = waybillInfoService.getSonWaybills(waybillInfoIdList);
		List<Integer> sonWaybillInfoIdList = new ArrayList<Integer>();
		for(WaybillInfoPo waybill : sonWaybillList) {
			Integer id = waybill.getId();
			if(id != null) {
				sonWaybillInfoIdList.add(id);
			}
		}
		List<WaybillInfoPo> sonsonWaybillList = new ArrayList<WaybillInfoPo>();
		// Skips the query when no child came back with an id; the second level then saves an empty
		// list.
		if(sonWaybillInfoIdList != null && sonWaybillInfoIdList.size() > 0) {
			sonsonWaybillList = waybillInfoService.getSonWaybills(sonWaybillInfoIdList);
		}

		Map<Integer, WaybillInfoPo> sonsonWaybillMap = new HashMap<Integer, WaybillInfoPo>();
		for(WaybillInfoPo waybillInfoPo : sonsonWaybillList) {
			Integer parentWaybillInfoId = waybillInfoPo.getParentWaybillInfoId();
			if(parentWaybillInfoId != null) {
				sonsonWaybillMap.put(parentWaybillInfoId, waybillInfoPo);
			}
		}

		sonsonWaybillList = new ArrayList<WaybillInfoPo>();
		// Walks the children read back from storage, not the list built in the first level.
		for(WaybillInfoPo sonWaybill  : sonWaybillList) {

			Integer id = sonWaybill.getId();
			WaybillInfoPo sonsonWaybill = sonsonWaybillMap.get(id);

			if (sonsonWaybill == null) {
				sonsonWaybill = new WaybillInfoPo();
				sonsonWaybill.setWaybillId(this.getNewWaybillId());
				sonsonWaybill.setCreateUser(userInfo.getId());
				sonsonWaybill.setCreateTime(Calendar.getInstance().getTime());
			}

			sonsonWaybill.setRootWaybillId(sonWaybill.getRootWaybillId());
			sonsonWaybill.setRootWaybillInfoId(sonWaybill.getRootWaybillInfoId());
			sonsonWaybill.setParentWaybillInfoId(sonWaybill.getId());

			sonsonWaybill.setOrgRootId(userInfo.getOrgRootId());
			sonsonWaybill.setConditionGroup(userInfo.getOrgInfoId() + "," + sonWaybill.getGoodsInfoId() + "," + sonWaybill.getLineInfoId());
			sonsonWaybill.setPlanTransportDate(sonWaybill.getPlanTransportDate());
			sonsonWaybill.setPlanTransportAmount(sonWaybill.getPlanTransportAmount());
			sonsonWaybill.setEntrustUserRole(2);
			sonsonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
			sonsonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot());

			sonsonWaybill.setEntrust(userInfo.getOrgInfoId());
			sonsonWaybill.setShipper(contractInfo.getShipper());
			sonsonWaybill.setGoodsInfoId(sonWaybill.getGoodsInfoId());
			sonsonWaybill.setLineInfoId(sonWaybill.getLineInfoId());
			sonsonWaybill.setDistance(sonWaybill.getDistance());
			sonsonWaybill.setForwardingUnit(sonWaybill.getForwardingUnit());
			sonsonWaybill.setConsignee(sonWaybill.getConsignee());
			// Inherits the child's price instead of querying prices again.
			sonsonWaybill.setCurrentTransportPrice(sonWaybill.getCurrentTransportPrice());

			sonsonWaybill.setIsProxyMode(0);
			sonsonWaybill.setContractInfoId(sonWaybill.getContractInfoId());
			sonsonWaybill.setContractDetailInfoId(sonWaybill.getContractDetailInfoId());
			// Both project fields take the child's shipper project.
			sonsonWaybill.setEntrustProject(sonWaybill.getShipperProject());
			sonsonWaybill.setShipperProject(sonWaybill.getShipperProject());

			sonsonWaybill.setWaybillClassify(1);
			sonsonWaybill.setWaybillType(4);
			sonsonWaybill.setWaybillStatus(1);
			sonsonWaybill.setCooperateStatus(sonWaybill.getCooperateStatus());
			sonsonWaybill.setUpdateUser(userInfo.getId());
			sonsonWaybill.setUpdateTime(Calendar.getInstance().getTime());
			sonsonWaybillList.add(sonsonWaybill);
		}
		this.batchSaveWaybill(sonsonWaybillList);


		/*********************		运单日志记录						**************************/
		/**
		 * 更新运单状态为已派发
		 */
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idList", waybillInfoIdList);
		params.put("waybillStatus", 2);
		params.put("distributeTime", Calendar.getInstance().getTime());
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		waybillInfoService.batchUpdateWaybillByParams(params);

		/**
		 * 将日志存储，批量处理
		 */
		List<DistributeWaybillLogPo> logList = new ArrayList<DistributeWaybillLogPo>();
		for(WaybillInfoPo currentWaybill : waybillInfoList) {
			DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
			logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
			logInfo.setWaybillInfoId(currentWaybill.getId());
			logInfo.setOrgRootId(userInfo.getOrgInfoId());
			logInfo.setDistributeUser(userInfo.getId());
			logInfo.setDistributeTime(Calendar.getInstance().getTime());
			logList.add(logInfo);
		}
		distributeWaybillLogService.batchInsert(logList);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}


	/**
	 * 获取新的运单编号
	 */
	public synchronized String getNewWaybillId() {
		String waybillId = null;
		/*redis保存日期，当前日期有key值获取,没有则设置*/
		String redisKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		try {
			waybillId = (String)RedisUtil.get(redisKey);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
			waybillId = waybillInfoService.getMaxWaybillId();
		}
		boolean flag = true;
		do {
			if (waybillId == null) {
				// With no counter yet, the first candidate is the yyyyMMdd digits followed by
				// 000011, a 14-digit number. That candidate is checked like any other.
				waybillId = redisKey + "000011";
			} else {
				// Increments numerically, so a value ending in 000011 becomes one ending in
				// 000012. Parsing assumes the stored value is all digits and fits in a long.
				long temp = Long.parseLong(waybillId);
				temp++;
				waybillId = String.valueOf(temp);
			}
			// 校验运单id是否可用
			Integer vCount = waybillInfoService.validateWaybillId(waybillId);
			// Keeps incrementing until validateWaybillId reports no row using the candidate (null
			// or 0).
			if (vCount != null && vCount > 0) {
				flag = false;
			} else {
				flag = true;
			}
		} while(!flag);
		try {
			// Stores the number just issued, so the next call starts one above it. A failed write
			// is only printed, and the number is still returned.
			RedisUtil.set(redisKey, waybillId);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
		}
		return waybillId;
	}

	/**
	 * Splits the list by whether getUpdateWaybills returns the waybill's id: those are updated,
	 * the rest inserted. Inserts run first, so an insert failure skips the updates.
	 */
	public void batchSaveWaybill(List<WaybillInfoPo> waybillList) throws Exception {
		List<Integer> idList = new ArrayList<Integer>();
		for(WaybillInfoPo waybill : waybillList) {
			idList.add(waybill.getId());
		}
		// 获取可修改的运单id列表
		List<Integer> updateIdList = waybillInfoService.getUpdateWaybills(idList);
		List<WaybillInfoPo> newWaybillList = new ArrayList<WaybillInfoPo>();
		List<WaybillInfoPo> updateWaybillList = new ArrayList<WaybillInfoPo>();
		for(WaybillInfoPo waybill : waybillList) {
			Integer id = waybill.getId();
			if(updateIdList.contains(id)) {
				updateWaybillList.add(waybill);
			} else {
				newWaybillList.add(waybill);
			}
		}
		if(newWaybillList != null && newWaybillList.size() > 0) {
			int a = waybillInfoService.batchInsertWaybill(newWaybillList);
			// Fewer affected rows than waybills counts as failure and aborts with an exception.
			if(a < newWaybillList.size()) {
				throw new Exception("批量新增失败");
			}
		}
		if(updateWaybillList != null && updateWaybillList.size() > 0) {
			int b = waybillInfoService.batchUpdateWaybill(updateWaybillList);
			if(b < updateWaybillList.size()) {
				throw new Exception("批量修改失败");
			}
		}
	}
}
