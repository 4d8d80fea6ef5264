/*
 * Turns frozen-waybill records into an export table and passes query calls straight to
 * WaybillFrozenInfoService. Three methods delegate unchanged. wayFreezeInformationExport builds a
 * header list, a parallel key list and one row map per record. It resolves ids to names through
 * the org, individual owner, driver, goods, line, location and user services, and maps numeric
 * codes to Chinese labels. The returned map holds these under titleList, keyList and list, so a
 * caller renders column i with title i and each row's value under key i.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.xz.facade.api.WaybillFrozenInfoFacade;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.LocationInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.IndividualOwnerService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.LocationInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.UserInfoService;
import com.xz.rpc.service.WaybillFrozenInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *运单冻结
 *
 */
@Service("waybillFrozenInfoFacade")
public class WaybillFrozenInfoFacadeImpl implements WaybillFrozenInfoFacade {
	/**
	 * waybillFrozenInfoService serves only the three delegating methods; the other seven services
	 * are used only by the export to resolve names.
	 */
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private GoodsInfoService goodsInfoService;
	@Resource
	private LineInfoService lineInfoService;
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private UserInfoService userInfoService;
	@Resource
	private LocationInfoService locationInfoService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	
	/**
	 * The three query methods hand their arguments to WaybillFrozenInfoService unchanged, so the
	 * map keys and id semantics are whatever that service expects.
	 */
	@Override
	public List<WaybillFrozenInfoPo> findCautionMoneyByUserRoleAndRootAndInfo(Map<String, Object> paramsMap) {
		return waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
	}
	
	@Override
	public Integer getWayCoverFrozenListCount(Map<String, Object> params) {
		return waybillFrozenInfoService.getWayCoverFrozenListCount(params);
	}

	@Override
	public List<WaybillFrozenInfoPo> findWayFrozenMationByIds(List<Integer> idList) {
		return waybillFrozenInfoService.findWayFrozenMationByIds(idList);
	}




	@Override
	public Map<String,Object> wayFreezeInformationExport(List<WaybillFrozenInfoPo> waybillFrozenInfoPos) {
		
		// titleList and keyList are parallel, 23 entries each: title i heads the column whose
		// value sits under key i in each row map, e.g. index 5 pairs 司机姓名 with userInfoId. Keys
		// keep the record's field names even where the row holds a resolved name, so entries must
		// be added or reordered in both lists together.
		List<String> titleList = new ArrayList<String>();
		titleList.add("运单编号");titleList.add("运单状态");titleList.add("运单类型");titleList.add("委托方");titleList.add("承运方");
		titleList.add("司机姓名");titleList.add("货物");titleList.add("零散货物");titleList.add("线路起点");titleList.add("线路终点");
		titleList.add("保证金");titleList.add("中标总额");titleList.add("冻结日期");titleList.add("解冻日期");titleList.add("发货单位");
		titleList.add("到货单位");titleList.add("冻结类型");titleList.add("是否解冻");titleList.add("角色信息");
		titleList.add("主机构名称");titleList.add("组织机构名称");titleList.add("创建人");titleList.add("创建时间");
		
		List<String> keyList = new ArrayList<String>();
		keyList.add("waybillId");keyList.add("waybillStatus");keyList.add("waybillType");keyList.add("entrust");keyList.add("shipper");
		keyList.add("userInfoId");keyList.add("goodsInfoId");keyList.add("scatteredGoods");keyList.add("lineInfoId");keyList.add("endPoints");
		keyList.add("cautionMoney");keyList.add("offerPrice");keyList.add("freezingStartDate");keyList.add("freezingEndDate");
		keyList.add("forwardingUnit");keyList.add("consignee");keyList.add("frozenType");keyList.add("isFrozen");keyList.add("userRole");
		keyList.add("orgRootId");keyList.add("orgInfoId");keyList.add("createUser");keyList.add("createTime");

		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		// Each record is converted independently, and every id lookup below is its own service
		// call with a one-element list, so one row costs up to nine calls.
		for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
			Map<String, Object> map = new HashMap<String, Object>();
			//运单状态
			String wayStatus = "";
			// Codes 1 to 11 map to labels and any other code leaves an empty cell; the ==
			// comparison unboxes the status, so each record must carry one.
			if (waybillFrozenInfoPo.getWaybillStatus() == 1) {
				wayStatus = "新建";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 2) {
				wayStatus = "已派发";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 3) {
				wayStatus = "已撤回";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 4) {
				wayStatus = "已拒绝";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 5) {
				wayStatus = "已接单";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 6) {
				wayStatus = "已装货";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 7) {
				wayStatus = "在途";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 8) {
				wayStatus = "已卸货";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 9) {
				wayStatus = "已挂账";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 10) {
				wayStatus = "已发布";
			}else if (waybillFrozenInfoPo.getWaybillStatus() == 11) {
				wayStatus = "已回收报价";
			}
			
			//运单类型1：物流运单2：自营运单3：代理运单4：转包运单
			String wayType = "";
			// Unlike status, a null type is tolerated and gives an empty cell.
			if (waybillFrozenInfoPo.getWaybillType() != null) {
				if (waybillFrozenInfoPo.getWaybillType() == 1) {
					wayType = "物流运单";
				}else if (waybillFrozenInfoPo.getWaybillType() == 2) {
					wayType = "自营运单";
				}else if (waybillFrozenInfoPo.getWaybillType() == 3) {
					wayType = "代理运单";
				}else if (waybillFrozenInfoPo.getWaybillType() == 4) {
					wayType = "转包运单";
				}
			}
			
			//委托方
			String entrustName = "";
			// Roles 1 and 2 treat entrust as an org id and show the org name; role 3 treats it as
			// the individual owner's user info id and shows the owner's real name; any other role
			// leaves the cell empty.
			if (waybillFrozenInfoPo.getEntrustUserRole() == 1 || 
					waybillFrozenInfoPo.getEntrustUserRole() == 2) {
				if (waybillFrozenInfoPo.getEntrust() != null) {
					List<Integer> orgInfoIds = new ArrayList<Integer>();
					orgInfoIds.add(waybillFrozenInfoPo.getEntrust());
					List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
					if (CollectionUtils.isNotEmpty(orgInfoPos)) {
						// If the lookup returns several orgs the last one's name wins; every name
						// lookup below follows the same last-wins loop.
						for (OrgInfoPo orgInfoPo : orgInfoPos) {
							entrustName = orgInfoPo.getOrgName();
						}
					}
				}
			}else if (waybillFrozenInfoPo.getEntrustUserRole() == 3) {
				IndividualOwnerPo individualOwnerPo = individualOwnerService.findIndividualOwnerByUserInfoId(waybillFrozenInfoPo.getEntrust());
				if (individualOwnerPo != null) {
					entrustName = individualOwnerPo.getRealName();
				}
			}
			//承运方
			String shipperName = "";
			if (waybillFrozenInfoPo.getShipper() != null) {
				List<Integer> orgIds = new ArrayList<Integer>();
				orgIds.add(waybillFrozenInfoPo.getShipper());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						shipperName = orgInfoPo.getOrgName();
					}
				}
			}
			//司机姓名
			String driverName = "";
			if (waybillFrozenInfoPo.getUserInfoId() != null) {
				List<Integer> driverIds = new ArrayList<Integer>();
				driverIds.add(waybillFrozenInfoPo.getUserInfoId());
				// The record's userInfoId is resolved through the driver service, so this cell
				// holds the driver's name rather than a user name.
				List<DriverInfo> driverInfos = driverInfoService.findDriverByUserInfoIds(driverIds);
				if (CollectionUtils.isNotEmpty(driverInfos)) {
					for (DriverInfo driverInfo : driverInfos) {
						driverName = driverInfo.getDriverName();
					}
				}
			}
			//货物名称
			String goodsName = "";
			if (waybillFrozenInfoPo.getGoodsInfoId() != null) {
				List<Integer> goodsIds = new ArrayList<Integer>();
				goodsIds.add(waybillFrozenInfoPo.getGoodsInfoId());
				List<GoodsInfo> goodsInfos = goodsInfoService.findGoodsInfoByIds(goodsIds);
				if (CollectionUtils.isNotEmpty(goodsInfos)) {
					for (GoodsInfo goodsInfo : goodsInfos) {
						goodsName = goodsInfo.getGoodsName();
					}
				}
			}
			//线路起点，终点
			String lineStart = "";
			String lineEnd = "";
			//ScatteredGoods 非空为零散线路，反之为非零散线路
			if (waybillFrozenInfoPo.getScatteredGoods() == null || "".equals(waybillFrozenInfoPo.getScatteredGoods())) {
				if (waybillFrozenInfoPo.getGoodsInfoId() != null && waybillFrozenInfoPo.getLineInfoId() != null) {
					List<Integer> lineIds = new ArrayList<Integer>();
					lineIds.add(waybillFrozenInfoPo.getLineInfoId());
					List<LineInfoPo> lineInfoPos = lineInfoService.findLineInfoByIds(lineIds);
					if (CollectionUtils.isNotEmpty(lineInfoPos)) {
						for (LineInfoPo lineInfoPo : lineInfoPos) {
							lineStart = lineInfoPo.getStartPoints();
							lineEnd = lineInfoPo.getEndPoints();
						}
					}
				}
			}else {
				if (waybillFrozenInfoPo.getLineInfoId() != null) {
					List<LocationInfoPo> lineLocations = locationInfoService.findLocationById(waybillFrozenInfoPo.getLineInfoId());
					if (CollectionUtils.isNotEmpty(lineLocations)) {
						for (LocationInfoPo locationInfoPo : lineLocations) {
							lineStart = (locationInfoPo.getProvince() + "--" + locationInfoPo.getCity() + "--" + locationInfoPo.getCounty());
						}
					}
				}
				if (waybillFrozenInfoPo.getLineInfoId() != null) {
					List<LocationInfoPo> locations = locationInfoService.findLocationById(waybillFrozenInfoPo.getEndPoints());
					if (CollectionUtils.isNotEmpty(locations)) {
						for (LocationInfoPo locationInfoPo : locations) {
							lineEnd = (locationInfoPo.getProvince() + "--" + locationInfoPo.getCity() + "--" + locationInfoPo.getCounty());
						}
					}
				}
			}
			//冻结开始日期
			String freezingStartDateStr = "";
			if (waybillFrozenInfoPo.getFreezingStartDate() != null) {
				// The yyyy-MM-dd pattern keeps only the calendar day, dropping the time; a null
				// date stays an empty string.
				freezingStartDateStr = new SimpleDateFormat("yyyy-MM-dd").format(waybillFrozenInfoPo.getFreezingStartDate());
			}
			// 冻结解锁日期
			String freezingEndDateStr = "";
			if (waybillFrozenInfoPo.getFreezingEndDate() != null) {
				freezingEndDateStr = new SimpleDateFormat("yyyy-MM-dd").format(waybillFrozenInfoPo.getFreezingEndDate());
			}
			//冻结类型1：冻结 2：被冻结
			String frozenTypeStr = "";
			// frozenType, isFrozen and userRole are unboxed like status, so each needs a value,
			// and codes outside the listed ones give empty cells.
			if (waybillFrozenInfoPo.getFrozenType() == 1) {
				frozenTypeStr = "冻结";
			}else if (waybillFrozenInfoPo.getFrozenType() == 2) {
				frozenTypeStr = "被冻结";
			}

			//是否解冻 1: 已解冻 2:未解冻
			String isFrozenStr = "";
			if (waybillFrozenInfoPo.getIsFrozen() == 1) {
				isFrozenStr = "已解冻";
			}else if (waybillFrozenInfoPo.getIsFrozen() == 2) {
				isFrozenStr = "未解冻";
			}
			
			//角色类型 ：1：企业货主 2：物流公司 3：个体货主 4:司机
			String userRoleStr = "";
			if(waybillFrozenInfoPo.getUserRole() == 1) {
				userRoleStr = "企业货主";
			}else if(waybillFrozenInfoPo.getUserRole() == 2) {
			    userRoleStr = "物流公司";
			}else if(waybillFrozenInfoPo.getUserRole() == 3) {
			    userRoleStr = "个体货主";
			}else if(waybillFrozenInfoPo.getUserRole() == 4) {
			    userRoleStr = "司机";
			}
			String orgRootIdStr = "";
			// orgRootId and orgInfoId are both org ids and resolve through the same org-name
			// lookup as entrust and shipper.
			if (waybillFrozenInfoPo.getOrgRootId() != null) {
				List<Integer> orgRootIds = new ArrayList<Integer>();
				orgRootIds.add(waybillFrozenInfoPo.getOrgRootId());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgRootIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						orgRootIdStr = orgInfoPo.getOrgName();
					}
				}
			}
			String orgInfoIdStr = "";
			if (waybillFrozenInfoPo.getOrgInfoId() != null) {
				List<Integer> orgInfoIds = new ArrayList<Integer>();
				orgInfoIds.add(waybillFrozenInfoPo.getOrgInfoId());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						orgInfoIdStr = orgInfoPo.getOrgName();
					}
				}				
			}
			String userName = "";
			// createUser holds a user info id, and its cell shows that user's userName.
			if (waybillFrozenInfoPo.getCreateUser() != null) {
				List<Integer> useInfoIds = new ArrayList<Integer>();
				useInfoIds.add(waybillFrozenInfoPo.getCreateUser());
				List<UserInfo> userInfos = userInfoService.findUserInfoByIds(useInfoIds);
				if (CollectionUtils.isNotEmpty(userInfos)) {
					for (UserInfo userInfo : userInfos) {
						userName = userInfo.getUserName();
					}
				}				
			}
			String createTimeStr = "";
			if (waybillFrozenInfoPo.getCreateTime() != null) {
				createTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(waybillFrozenInfoPo.getCreateTime());
			}

			//填充map
			map.put("waybillId", waybillFrozenInfoPo.getWaybillId());
			map.put("waybillStatus", wayStatus);
			map.put("waybillType", wayType);
			map.put("entrust", entrustName);
			map.put("shipper", shipperName);
			map.put("userInfoId", driverName);
			map.put("scatteredGoods", waybillFrozenInfoPo.getScatteredGoods());
			map.put("goodsInfoId", goodsName);
			map.put("lineInfoId", lineStart);
			map.put("endPoints", lineEnd);
			map.put("cautionMoney", waybillFrozenInfoPo.getCautionMoney());
			map.put("offerPrice", waybillFrozenInfoPo.getOfferPrice());
			map.put("freezingStartDate", freezingStartDateStr);
			map.put("freezingEndDate", freezingEndDateStr);
			map.put("forwardingUnit", waybillFrozenInfoPo.getForwardingUnit());
			map.put("consignee", waybillFrozenInfoPo.getConsignee());
			map.put("frozenType", frozenTypeStr);
			map.put("isFrozen", isFrozenStr);
			map.put("userRole", userRoleStr);
			map.put("orgRootId", orgRootIdStr);
			map.put("orgInfoId", orgInfoIdStr);
			map.put("createUser", userName);
			map.put("createTime", createTimeStr);
			list.add(map);
		}
		Map<String, Object> tmap = new HashMap<String, Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", list);
		return tmap;
	}
	
}
