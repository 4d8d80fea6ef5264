/*
 * Serves bidding freeze records and turns them into an export table. Three methods forward their
 * arguments unchanged to BiddingFrozenInfoService. biddingFreezeInformationExport builds a heading
 * list and a matching key list, then builds one row map per record. For each record it resolves
 * organisation, goods, line and creator ids to names through the other injected services, formats
 * dates and maps numeric codes to labels. Heading i and key i describe the same column, so the two
 * lists must always be edited together.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.xz.facade.api.BiddingFrozenInfoFacade;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.UserInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("biddingFrozenInfoFacade")
public class BiddingFrozenInfoFacadeImpl implements BiddingFrozenInfoFacade {

	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	
	/**
	 * Used only by the export, to turn organisation ids into names.
	 */
	@Resource
	private OrgInfoService orgInfoService;
	
	/**
	 * Used by the export to resolve the goods id to a goods name.
	 */
	@Resource
	private GoodsInfoService goodsInfoService;
	
	/**
	 * Used by the export to resolve the line id to a line name.
	 */
	@Resource
	private LineInfoService lineInfoService;
	
	/**
	 * Used by the export to resolve the creator id to a user name.
	 */
	@Resource
	private UserInfoService userInfoService;
	
	@Override
	public List<BiddingFrozenInfoPo> getFindCautionMoneyByOfferRootAndInfo(Map<String, Object> paramsMap) {
		// Pure delegation; filtering by the parameter map happens in the service.
		return biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
	}

	@Override
	public Integer getBiddingCoverFrozenListCount(Map<String, Object> paramsMap) {
		// Count counterpart of the list queries, also delegated with the map unchanged.
		return biddingFrozenInfoService.getBiddingCoverFrozenListCount(paramsMap);
	}

	@Override
	public List<BiddingFrozenInfoPo> findBiddingFrozenMationByIds(List<Integer> idList) {
		// Fetches full freeze records for the given ids, for example as input to the export below.
		return biddingFrozenInfoService.findBiddingFrozenMationByIds(idList);
	}
	
	/*
	 * 批量导出招投标冻结信息集合
	 * @see
	 * com.xz.facade.api.BiddingFrozenInfoFacade#biddingFreezeInformationExport
	 * (java.util.List)
	 */
	@Override
	public Map<String, Object> biddingFreezeInformationExport(List<BiddingFrozenInfoPo> biddingFrozenInfos) {
		
		// 制作标题
		List<String> titleList = new ArrayList<String>();
		// Column headings in display order. The nth heading labels the value stored under the nth
		// key in keyList, so inserting or reordering an entry in one list without the other shifts
		// every later column.
		titleList.add("招标编号");
		titleList.add("招标主单位");
		titleList.add("招标单位");
		titleList.add("报价主单位");
		titleList.add("报价单位");
		titleList.add("招标名称");
		titleList.add("付款方式");
		titleList.add("发货单位");
		titleList.add("到货单位");
		titleList.add("货物");
		titleList.add("线路");
		titleList.add("报价总额");
		titleList.add("中标总额");
		titleList.add("保证金金额");
		titleList.add("冻结日期");
		titleList.add("解冻日期");
		titleList.add("冻结类型");
		titleList.add("是否解冻");
		titleList.add("创建人");
		titleList.add("创建时间");
		
		List<String> keyList = new ArrayList<String>();
		// Keys name the entries of each row map. Several keep an id-style name although the row
		// stores a resolved name under them: goodsInfoId holds the goods name, and createUser
		// holds the user name.
		keyList.add("biddingCode");
		keyList.add("biddingOrgRootId");
		keyList.add("biddingOrgInfoId");
		keyList.add("offerOrgRootId");
		keyList.add("offerOrgInfoId");
		keyList.add("biddingName");
		keyList.add("paymentMethod");
		keyList.add("forwardingUnit");
		keyList.add("consignee");
		keyList.add("goodsInfoId");
		keyList.add("lineInfoId");
		keyList.add("offerPrice");
		keyList.add("bidPrice");
		keyList.add("cautionMoney");
		keyList.add("freezingStartDate");
		keyList.add("freezingEndDate");
		keyList.add("frozenType");
		keyList.add("isFrozen");
		keyList.add("createUser");
		keyList.add("createTime");
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// 创建map
		Map<String, Object> map;
		
		// An empty input gives an empty row list, while headings and keys are still returned. Each
		// record costs up to seven single-id service calls (four organisations, goods, line and
		// creator), and no lookups are shared between rows.
		for (BiddingFrozenInfoPo biddingFrozenInfo : biddingFrozenInfos) {
			// 组装导出结果集
			map = new HashMap<String, Object>();
			
			// 招标主单位名称显示的问题
			String biddingRootName = "";
			// 判断招标主单位是否存在
			if (biddingFrozenInfo.getBiddingOrgRootId() != null) {
				// 创建存放招标单位主id集合
				List<Integer> orgInfoIds = new ArrayList<Integer>();
				orgInfoIds.add(biddingFrozenInfo.getBiddingOrgRootId());
				// Lookup with a one-element id list. If several records come back, the loop keeps
				// the last name; an empty result or a null id leaves the empty string. The three
				// organisation blocks below follow the same pattern.
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						biddingRootName = orgInfoPo.getOrgName();
					}
				}
			}
			
			// 招标单位名称显示的问题
			String biddingInfoName = "";
			// 判断招标单位是否存在
			if (biddingFrozenInfo.getBiddingOrgInfoId() != null) {
				// 创建存放招标单位id集合
				List<Integer> orgInfoIds = new ArrayList<Integer>();
				orgInfoIds.add(biddingFrozenInfo.getBiddingOrgInfoId());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						biddingInfoName = orgInfoPo.getOrgName();
					}
				}
			}
			
			// 报价主单位名称显示的问题
			String offerRootName = "";
			// 判断报价主单位是否存在
			if (biddingFrozenInfo.getOfferOrgRootId() != null) {
				// 创建存放报价主单位id集合
				List<Integer> orgInfoIds = new ArrayList<Integer>();
				orgInfoIds.add(biddingFrozenInfo.getOfferOrgRootId());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						offerRootName = orgInfoPo.getOrgName();
					}
				}
			}
			
			// 报价单位名称显示的问题
			String offerInfoName = "";
			// 判断报价单位是否存在
			if (biddingFrozenInfo.getOfferOrgInfoId() != null) {
				// 创建存放报价单位id集合
				List<Integer> orgInfoIds = new ArrayList<Integer>();
				orgInfoIds.add(biddingFrozenInfo.getOfferOrgInfoId());
				List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
				if (CollectionUtils.isNotEmpty(orgInfoPos)) {
					for (OrgInfoPo orgInfoPo : orgInfoPos) {
						offerInfoName = orgInfoPo.getOrgName();
					}
				}
			}
			
			// 付款方式名称显示的问题
			String paymentTypeName = "";
			// Payment method is copied as stored, so even a null value replaces the initial empty
			// string.
			paymentTypeName = biddingFrozenInfo.getPaymentMethod();
			
			// 货物名称显示的问题
			String goodsName = "";
			// 判断货物是否存在
			if (biddingFrozenInfo.getGoodsInfoId() != null) {
				// 创建存放货物id集合
				List<Integer> goodsInfoIds = new ArrayList<Integer>();
				goodsInfoIds.add(biddingFrozenInfo.getGoodsInfoId());
				// Same one-id lookup pattern, resolving the goods id to its name.
				List<GoodsInfo> goodsInfos = goodsInfoService.findGoodsInfoByIds(goodsInfoIds);
				if (CollectionUtils.isNotEmpty(goodsInfos)) {
					for (GoodsInfo goodsInfo : goodsInfos) {
						goodsName = goodsInfo.getGoodsName();
					}
				}
			}
			
			// 线路名称显示的问题
			String lineName = "";
			// 判断线路是否存在
			if (biddingFrozenInfo.getLineInfoId() != null) {
				// 创建存放线路id集合
				List<Integer> lineInfoIds = new ArrayList<Integer>();
				lineInfoIds.add(biddingFrozenInfo.getLineInfoId());
				// Same pattern again; the last matching line's name wins.
				List<LineInfoPo> lineInfoPos = lineInfoService.findLineInfoByIds(lineInfoIds);
				if (CollectionUtils.isNotEmpty(lineInfoPos)) {
					for (LineInfoPo lineInfo : lineInfoPos) {
						// 承运商具体线路
						lineName = lineInfo.getLineName();
					}
				}
			}
			
			// 冻结日期格式化显示问题
			String freezingStartDateStr = "";
			if (biddingFrozenInfo.getFreezingStartDate() != null) {
				// The yyyy-MM-dd pattern drops the time of day, and a null date leaves the cell
				// empty. A new formatter is built for each use.
				freezingStartDateStr = new SimpleDateFormat("yyyy-MM-dd").format(biddingFrozenInfo.getFreezingStartDate());
			}
			
			// 解冻日期格式化显示问题
			String freezingEndDateStr = "";
			if (biddingFrozenInfo.getFreezingEndDate() != null) {
				freezingEndDateStr = new SimpleDateFormat("yyyy-MM-dd").format(biddingFrozenInfo.getFreezingEndDate());
			}
			
			// 冻结类型描述
			String frozenTypeStr = "";
			// Only codes 1 and 2 have labels; any other code exports an empty cell.
			if (biddingFrozenInfo.getFrozenType() == 1) {
				frozenTypeStr = "冻结";
			}else if (biddingFrozenInfo.getFrozenType() == 2) {
				frozenTypeStr = "被冻结";
			}
			
			// 是否解冻状态描述
			String isFrozenStr = "";
			// Code 1 exports as already thawed and code 2 as not yet thawed; other codes give an
			// empty cell.
			if (biddingFrozenInfo.getIsFrozen() == 1) {
				isFrozenStr = "已解冻";
			}else if (biddingFrozenInfo.getIsFrozen() == 2) {
				isFrozenStr = "未解冻";
			}
			
			// 创建人名称显示问题
			String userName = "";
			// 判断创建人ID是否存在
			if (biddingFrozenInfo.getCreateUser() != null) {
				// 创建存放用户id集合
				List<Integer> useInfoIds = new ArrayList<Integer>();
				useInfoIds.add(biddingFrozenInfo.getCreateUser());
				// Creator id is resolved to a user name with the same single-id pattern as the
				// other lookups.
				List<UserInfo> userInfos = userInfoService.findUserNameByIds(useInfoIds);
				if (CollectionUtils.isNotEmpty(userInfos)) {
					for (UserInfo userInfo : userInfos) {
						userName = userInfo.getUserName();
					}
				}
			}
			
			// 创建时间格式化显示问题
			String createTimeStr = "";
			if (biddingFrozenInfo.getCreateTime() != null) {
				// Creation time is also reduced to a date without time of day.
				createTimeStr = new SimpleDateFormat("yyyy-MM-dd").format(biddingFrozenInfo.getCreateTime());
			}
			
			// Prices and caution money are put in exactly as the getters return them, with no
			// formatting. Every other cell is either a string resolved above or a field copied
			// directly.
			map.put("biddingCode", biddingFrozenInfo.getBiddingCode());
			map.put("biddingOrgRootId", biddingRootName);
			map.put("biddingOrgInfoId", biddingInfoName);
			map.put("offerOrgRootId", offerRootName);
			map.put("offerOrgInfoId", offerInfoName);
			map.put("biddingName", biddingFrozenInfo.getBiddingName());
			map.put("paymentMethod", paymentTypeName);
			map.put("forwardingUnit", biddingFrozenInfo.getForwardingUnit());
			map.put("consignee", biddingFrozenInfo.getConsignee());
			map.put("goodsInfoId", goodsName);
			map.put("lineInfoId", lineName);
			map.put("offerPrice", biddingFrozenInfo.getOfferPrice());
			map.put("bidPrice", biddingFrozenInfo.getBidPrice());
			map.put("cautionMoney", biddingFrozenInfo.getCautionMoney());
			map.put("freezingStartDate", freezingStartDateStr);
			map.put("freezingEndDate", freezingEndDateStr);
			map.put("frozenType", frozenTypeStr);
			map.put("isFrozen", isFrozenStr);
			map.put("createUser", userName);
			map.put("createTime", createTimeStr);
			
			list.add(map);
		}
		
		// Callers get the headings, keys and rows under titleList, keyList and list.
		Map<String, Object> tmap = new HashMap<String, Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", list);
		
		return tmap;
	}

}
