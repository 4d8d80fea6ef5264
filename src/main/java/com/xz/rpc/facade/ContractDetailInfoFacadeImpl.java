/*
 * Spring service that reads and writes the detail lines (goods, route, dates, prices) of a master
 * contract. Plain queries pass straight to ContractDetailInfoService. Write methods first check
 * that the master contract, or for deletes each detail row, has status 1, 3, 6 or 7. After a
 * successful write they call ContractInfoService.updateContractMoneyById so the master's money is
 * recomputed from its details. Outcomes come back as a fastjson JSONObject holding a boolean
 * "success" and a text "msg" instead of an exception. The class keeps no mutable state beyond its
 * injected services.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.ContractDetailInfoFacade;
import com.xz.facade.api.MyOfferDetailedFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.vo.ContractInfoModel;
import com.xz.rpc.service.ContractDetailInfoService;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LineInfoService;

import java.text.ParseException;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("contractDetailInfoFacade")
public class ContractDetailInfoFacadeImpl implements ContractDetailInfoFacade{
	/**
	 * Only addBiddingDetailToContractDetailInfo logs through this; the other catch blocks print
	 * the stack trace to standard error.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private ContractDetailInfoService contractDetailInfoService;
	@Resource
	private ContractInfoService contractInfoService;
	@Resource
	private GoodsInfoService goodsInfoService;
	@Resource
	private LineInfoService lineInfoService;
	/**
	 * Supplies the bid-offer detail that addBiddingDetailToContractDetailInfo copies into a new
	 * contract detail.
	 */
	@Resource
	private MyOfferDetailedFacade myOfferDetailedFacade;

	/**
	 * 查询合同执行情况
	 * @param params
	 * @return
	 */
	public List<ContractDetailInfo> getContractInfoByUserOrgRootId(Map<String, Object> params) {
		return contractDetailInfoService.getContractInfoByUserOrgRootId(params);
	}
	
	/**
	 * Pure delegate; the keys the params map must carry are defined by the service's query and are
	 * not checked here.
	 */
	public Integer getPlanInfoMaxCount(Map<String, Object> params) {
		return contractDetailInfoService.getPlanInfoMaxCount(params);
	}

	public String findCNameById(Integer cId) {
		return contractDetailInfoService.findCNameById(cId);
	}

	@Override
	public ContractDetailInfo findContractDetailInfoAllById(Integer contractDetailInfoId){
		return contractDetailInfoService.findContractDetailInfoAllById(contractDetailInfoId);
	}

	/**
	 * Takes the same queryMap as countContractDetailInfoForPage below; both delegate unchanged,
	 * giving a page of rows and its total.
	 */
	public List<ContractDetailInfo> findContractDetailInfoForPage(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractDetailInfoForPage(queryMap);
	}

	public Integer countContractDetailInfoForPage(Map<String, Object> queryMap) {
		return contractDetailInfoService.countContractDetailInfoForPage(queryMap);
	}

	public void deleteContractDetailInfoByContractInfoId(Map<String, Integer> deleteMap) {
		contractDetailInfoService.deleteContractDetailInfoByContractInfoId(deleteMap);
	}

	/**
	 * Returns null when no row matches params. Otherwise it fills the goods name, units and line
	 * name from their own services before returning.
	 */
	public ContractDetailInfo getContractDetailInfoById(Map<String, Integer> params) {
		ContractDetailInfo contractDetailInfo = contractDetailInfoService.getContractDetailInfoById(params);
		
		if(contractDetailInfo != null) {
			
			// Both lookups always run. Each name is copied only when its source row exists, so a
			// missing goods row leaves goodsName and units as loaded.
			GoodsInfo goodsInfo = goodsInfoService.getGoodsInfoById(contractDetailInfo.getGoodsInfoId());
			
			LineInfoPo lineInfo = lineInfoService.getLineInfoById(contractDetailInfo.getLineInfoId());
			
			if(goodsInfo != null) {
				contractDetailInfo.setGoodsName(goodsInfo.getGoodsName());
				contractDetailInfo.setUnits(goodsInfo.getUnits());
			}
			if(lineInfo != null) {
				contractDetailInfo.setLineName(lineInfo.getLineName());
			}
		}
		
		return contractDetailInfo;
	}

	/**
	 * Flow: validate the model, load the master contract for this org root, creator and contract
	 * classify 1, and check its status. Then parse both dates, insert when the detail has no id or
	 * update after an ownership check, and finally recompute the master's money.
	 */
	public JSONObject addOrUpdateContractDetailInfo(ContractInfoModel contractDetailInfoModel,Integer orgRootId,Integer orgInfoId, Integer createUser) {
		JSONObject jo = new JSONObject();
		if(contractDetailInfoModel == null){
			jo.put("success",false);
			jo.put("msg","保存的明细信息不存在！");
			return jo;
		}

		ContractDetailInfo contractDetailInfo = contractDetailInfoModel.getContractDetailInfo();
		
		if(contractDetailInfo == null) {
			jo.put("success",false);
			jo.put("msg","保存的明细信息不存在！");
			return jo;
		}
		
		Integer contractInfoId = contractDetailInfo.getContractInfoId();
		
		// This map is reused three times: to fetch the master, with contractDetailInfoId added for
		// the ownership lookup, and for the money recompute. Its keys must therefore suit all
		// three service calls.
		Map<String, Integer> params = new HashMap<String, Integer>();
		
		params.put("contractInfoId", contractInfoId);
		params.put("orgRootId", orgRootId);
		params.put("createUser", createUser);
		params.put("contractClassify", 1);
		ContractInfo contractInfo = contractInfoService.getContractInfoById(params);
		
		if(contractInfo == null) {
			jo.put("success",false);
			jo.put("msg","主合同信息不存在！");
			return jo;
		}
		
		// Only the wording of the status-rejection message depends on this: "新增" when adding, "修改"
		// when the detail already has an id.
		String operateStr = "新增";
		
		if(contractDetailInfo.getId() != null) {
			operateStr = "修改";
		}
		
		// The empty branch lets statuses 1, 3, 6 and 7 continue; any other status rejects the
		// save.
		if(contractInfo.getContractStatus() == 1 
				|| contractInfo.getContractStatus() == 3 
				|| contractInfo.getContractStatus() == 6 
				|| contractInfo.getContractStatus() == 7) {
			
		}else {
			jo.put("success",false);
			jo.put("msg","合同已提交操作，无法"+operateStr+"明细信息！");
			return jo;
		}
		
		// commons-lang isBlank treats null, empty and whitespace-only strings as blank, so each
		// date must carry visible text before parsing.
		String effectiveDateStr = contractDetailInfo.getEffectiveDateStr();
		if(StringUtils.isBlank(effectiveDateStr)){
			jo.put("success",false);
			jo.put("msg","生效日期不能为空！");
			return jo;
		}
		
		String endDateStr = contractDetailInfo.getEndDateStr();
		if(StringUtils.isBlank(endDateStr)){
			jo.put("success",false);
			jo.put("msg","截止日期不能为空！");
			return jo;
		}
		
		// Dates use the pattern yyyy-MM-dd with a default, lenient formatter, so a month of 13
		// rolls into the next year instead of failing. DateFormat.parse also ignores trailing text
		// after a valid date. Each parse builds its own formatter because SimpleDateFormat is not
		// thread-safe.
		try {
			if(effectiveDateStr != ""){
				Date effectiveDate = new SimpleDateFormat("yyyy-MM-dd").parse(effectiveDateStr);
				contractDetailInfo.setEffectiveDate(effectiveDate);
			}
			if(endDateStr != ""){
				Date entDate = new SimpleDateFormat("yyyy-MM-dd").parse(endDateStr);
				contractDetailInfo.setEndDate(entDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			jo.put("success",false);
			jo.put("msg","日期格式错误！");
			return jo;
		}
		
		// Whatever the model carried for createUser and orgRootId is replaced with the caller's
		// values on both paths.
		contractDetailInfo.setCreateUser(createUser);
		contractDetailInfo.setOrgRootId(orgRootId);
		// Insert path: copies the master contract's name, code, entrust and shipper parties and
		// their org roots onto the detail, then stamps creation time, org info and classify 1.
		if(contractDetailInfo.getId() == null) {
			
			contractDetailInfo.setContractName(contractInfo.getContractName());
			contractDetailInfo.setContractCode(contractInfo.getContractCode());
			contractDetailInfo.setEntrust(contractInfo.getEntrust());
			contractDetailInfo.setShipper(contractInfo.getShipper());
			contractDetailInfo.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot());
			contractDetailInfo.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
			
			contractDetailInfo.setCreateTime(Calendar.getInstance().getTime());
			contractDetailInfo.setCreateUser(createUser);
			contractDetailInfo.setOrgRootId(orgRootId);
			contractDetailInfo.setOrgInfoId(orgInfoId);
			
			contractDetailInfo.setContractClassify(1);
			
			contractDetailInfoService.addContractDetailInfo(contractDetailInfo);
			
		}else {
			
			// Update path: reloads the stored detail by id under the same scope and compares its
			// contractInfoId with the submitted one. For example, detail 10 stored under contract
			// 5 but sent with contract 7 is rejected, so this call cannot move a detail to another
			// contract.
			params.put("contractDetailInfoId", contractDetailInfo.getId());
			ContractDetailInfo currentContractDetailInfo = contractDetailInfoService.getContractDetailInfoById(params);
			if(currentContractDetailInfo == null || !currentContractDetailInfo.getContractInfoId().equals(contractInfoId)) {
				jo.put("success",false);
				jo.put("msg","合同主信息与明细信息不匹配！");
				return jo;
			}
			
			// The caller becomes updateUser; createUser was already overwritten with the same
			// caller above.
			contractDetailInfo.setUpdateUser(createUser);
			contractDetailInfo.setUpdateTime(Calendar.getInstance().getTime());
			
			contractDetailInfoService.updateContractDetailInfo(contractDetailInfo);
		}
		
		// Both paths reach this step only after the row is written, so the recomputed money
		// includes the change.
		contractInfoService.updateContractMoneyById(params);
		
		jo.put("success",true);
		jo.put("msg","保存成功！");
		return jo;
		
	}
	
	/**
	 * Loads the requested rows scoped by orgRootId, then deletes them one by one in list order.
	 * Requested ids with no loaded row are skipped. The first row with a blocked status, or the
	 * first delete that throws, ends the method with a failure.
	 */
	public JSONObject deleteContractDetailInfo(Integer orgRootId, Integer createUser, List<Integer> contractDetailInfoIdList) {
		
		JSONObject jo = new JSONObject();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("orgRootId", orgRootId);
		paramsMap.put("list", contractDetailInfoIdList);
		
		List<ContractDetailInfo> contractDetailInfoList = contractDetailInfoService.findContractDetailInfoByIds(paramsMap);
		
		Integer contractInfoId = null;
		
		if(CollectionUtils.isNotEmpty(contractDetailInfoList)){
			
			// The loop looks up each requested id in this map, built by CommonUtils.listforMap
			// with the "id" argument.
			Map<Integer,ContractDetailInfo> contractDetailMap = CommonUtils.listforMap(contractDetailInfoList,"id", null);
			ContractDetailInfo contractDetailInfo = null;
			// Shared across iterations; only contractDetailInfoId is overwritten for each row.
			Map<String, Integer> deleteMap = new HashMap<String, Integer>();
			deleteMap.put("orgRootId", orgRootId);
			deleteMap.put("createUser", createUser);
			
			for (Integer contractDetailInfoId : contractDetailInfoIdList) {
				contractDetailInfo = contractDetailMap.get(contractDetailInfoId);
				
				if(contractDetailInfo == null) {
					continue;
				}
				
				contractInfoId = contractDetailInfo.getContractInfoId();
				
				// The status checked here comes from the loaded detail row itself, not from a
				// fresh load of the master contract.
				if(contractDetailInfo.getContractStatus() == 1 
						|| contractDetailInfo.getContractStatus() == 3 
						|| contractDetailInfo.getContractStatus() == 6 
						|| contractDetailInfo.getContractStatus() == 7) {
				}else {
					jo.put("success",false);
					jo.put("msg","合同已提交操作，无法删除明细信息！");
					return jo;
				}
				
				deleteMap.put("contractDetailInfoId", contractDetailInfoId);
				
				try {
					
					contractDetailInfoService.deleteContractDetailInfo(deleteMap);
					
				} catch (Exception e) {
					e.printStackTrace();
					jo.put("success",false);
					jo.put("msg","删除合同明细信息异常！");
					return jo;
				}
			}
		}else{
			// Reached when the id list is empty or none of the ids exist under this org root.
			jo.put("success",false);
			jo.put("msg","非法操作！");
			return jo;
		}
		
		// contractInfoId holds the master of the last row processed. With ids [4, 9] where only 4
		// is found, 9 is skipped and the money of row 4's contract is recomputed; if the rows span
		// several contracts, only that last one is recomputed.
		Map<String, Integer> params = new HashMap<String, Integer>();
		params.put("orgRootId", orgRootId);
		params.put("createUser", createUser);
		params.put("contractInfoId", contractInfoId);
		
		contractInfoService.updateContractMoneyById(params);
		
		jo.put("success",true);
		jo.put("msg","删除成功！");
		return jo;
		
	}
	
	public List<ContractDetailInfo> findContractInfoForPage(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractInfoForPage(queryMap);
	}

	public Integer findContractInfoForPageCount(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractInfoForPageCount(queryMap);
	}

	public List<ContractDetailInfo> findContractDetailInfoByContractCode(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractDetailInfoByContractCode(queryMap);
	}

	public Integer countContractDetailInfoByContractCode(Map<String, Object> queryMap) {
		return contractDetailInfoService.countContractDetailInfoByContractCode(queryMap);
	}

	/**
	 * Checks the id list and the target contract, then passes the whole list plus target contract,
	 * org, creator and a creation time to the service in one call. The master is looked up by
	 * contractInfoId and orgRootId only, without the creator or classify filters that
	 * addOrUpdateContractDetailInfo uses.
	 */
	public JSONObject addSubContractDetailInfo(List<Integer> contractDetailInfoIdList,Integer contractInfoId,Integer orgRootId,Integer orgInfoId, Integer userInfoId) {
		
		JSONObject jo = new JSONObject();
		if(CollectionUtils.isEmpty(contractDetailInfoIdList)){
			jo.put("success", false);
			jo.put("msg", "转包的合同明细不存在！");
			return jo;
		}
		
		if(contractInfoId == null) {
			jo.put("success", false);
			jo.put("msg", "合同主信息不存在！");
			return jo;
		}
		
		Map<String, Integer> queryMap = new HashMap<String, Integer>();
		queryMap.put("contractInfoId", contractInfoId);
		queryMap.put("orgRootId", orgRootId);		
		ContractInfo contractInfo = contractInfoService.getContractInfoById(queryMap);
		
		if(contractInfo == null) {
			jo.put("success", false);
			jo.put("msg", "合同主信息不存在！");
			return jo;
		}
		
		// Same status gate as the other write methods: only 1, 3, 6 and 7 allow adding.
		if(contractInfo.getContractStatus() == 1 
				|| contractInfo.getContractStatus() == 3 
				|| contractInfo.getContractStatus() == 6 
				|| contractInfo.getContractStatus() == 7) {
			
		}else {
			jo.put("success",false);
			jo.put("msg","合同已提交操作，无法新增明细信息！");
			return jo;
		}
		
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("list", contractDetailInfoIdList);
		paramsMap.put("contractInfoId", contractInfoId);
		paramsMap.put("orgRootId", orgRootId);
		paramsMap.put("orgInfoId", orgInfoId);
		paramsMap.put("createUser", userInfoId);
		paramsMap.put("createTime", Calendar.getInstance().getTime());
		
		// Both service calls share one try block. If the add succeeds but the money update throws,
		// the method still reports failure, and the exception is neither logged nor rethrown.
		try {

			contractDetailInfoService.addSubContractDetailInfo(paramsMap);
			contractInfoService.updateContractMoneyById(queryMap);
			jo.put("success", true);
			jo.put("msg", "保存成功 ！");
			
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "添加明细异常！");
		}
		
		return jo;
	}

	public List<ContractDetailInfo> findContractPerformanceByDetailIds(Map<String, Object> paramsMap) {
		return contractDetailInfoService.findContractPerformanceByDetailIds(paramsMap);
	}

	/**
	 * Builds one new contract detail from a bid-offer detail, found through MyOfferDetailedFacade
	 * by myBidId, and from the target contract. It then inserts the detail and recomputes the
	 * contract's money.
	 */
	public JSONObject addBiddingDetailToContractDetailInfo(Integer contractId, Integer myBidId,
														   Integer rootOrgInfoId, Integer orgInfoId, Integer userInfoId) {
		JSONObject jo = new JSONObject();
		if (contractId == null) {
			jo.put("success", false);
			jo.put("msg", "系统异常，请稍后再试!");
			return jo;
		}
		if (myBidId == null) {
			jo.put("success", false);
			jo.put("msg", "招标明细信息异常，请稍后再试!");
			return jo;
		}
		if (contractId != null && myBidId != null) {
			BiddingDetailInfoPo biddingDetailInfoPo = myOfferDetailedFacade.findBiddingDetailMationByMyOfferDetailId(myBidId);
			if (biddingDetailInfoPo != null) {
				List<Integer> list = new ArrayList<>();
				list.add(contractId);
				Map<String, Object> params = new HashMap<>();
				params.put("list", list);
				params.put("orgRootId", rootOrgInfoId);
				// The id list holds only contractId, so at most one matching row is expected; the
				// loop keeps the last row returned.
				List<ContractInfo> contractInfos = contractInfoService.findContractInfoByIds(params);
				if (CollectionUtils.isNotEmpty(contractInfos)) {
					ContractInfo contractInfo = null;
					for (ContractInfo contractInfoPo : contractInfos) {
						contractInfo = contractInfoPo;
					}
					if (!(contractInfo.getContractStatus() == 1
							|| contractInfo.getContractStatus() == 3
							|| contractInfo.getContractStatus() == 6
							|| contractInfo.getContractStatus() == 7)) {
						jo.put("success", false);
						jo.put("msg", "合同已提交操作，无法新增明细信息！");
						return jo;
					}
					// Contract-level fields are copied the same way as in the insert path of
					// addOrUpdateContractDetailInfo, including classify 1.
					ContractDetailInfo con = new ContractDetailInfo();
					con.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot());
					con.setContractInfoId(contractInfo.getId());
					con.setOrgRootId(rootOrgInfoId);
					//合同编码
					con.setContractCode(contractInfo.getContractCode());
					con.setContractName(contractInfo.getContractName());
					con.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
					con.setOrgInfoId(orgInfoId);
					con.setContractClassify(1);
					con.setEntrust(contractInfo.getEntrust());
					con.setShipper(contractInfo.getShipper());
					con.setCreateUser(userInfoId);
					con.setCreateTime(Calendar.getInstance().getTime());

					// Line-level values come from the bid: transport price becomes the unit price,
					// offer price the total money, and loss money the loss deduction. Distance is
					// stored as its toString text.
					con.setGoodsInfoId(biddingDetailInfoPo.getGoodsInfoId());
					con.setLineInfoId(biddingDetailInfoPo.getLineInfoId());
					con.setDistance(biddingDetailInfoPo.getDistance().toString());
					con.setQuantity(biddingDetailInfoPo.getQuantity());
					con.setUnitPrice(biddingDetailInfoPo.getTransportPrice());
					con.setTotalMoney(biddingDetailInfoPo.getOfferPrice());
					con.setLossDeductMoney(biddingDetailInfoPo.getLossMoney());
					con.setForwardingUnit(biddingDetailInfoPo.getForwardingUnit());
					con.setConsignee(biddingDetailInfoPo.getConsignee());
					con.setEffectiveDate(biddingDetailInfoPo.getStartDate());
					con.setEffectiveDate(biddingDetailInfoPo.getStartDate());
					con.setEndDate(biddingDetailInfoPo.getEndDate());
					// Every outcome inside this try returns directly; a failure is logged with its
					// exception before the failure JSON is returned.
					try {
						contractDetailInfoService.addContractDetailInfo(con);
						Map<String, Integer> moneyMap = new HashMap<String, Integer>();
						moneyMap.put("contractInfoId", contractInfo.getId());
						moneyMap.put("orgRootId", rootOrgInfoId);
						contractInfoService.updateContractMoneyById(moneyMap);
						jo.put("success", true);
						jo.put("msg", "保存成功!");
						return jo;
					} catch (Exception e) {
						log.error("新增合同明细信息选择招标明细异常!", e);
						jo.put("success", false);
						jo.put("msg", "系统异常，请稍候再试!");
						return jo;
					}
				}else {
					// The contract was not found under rootOrgInfoId; the failure JSON is returned
					// by the final return below.
					jo.put("success", false);
					jo.put("msg", "系统异常，请稍候再试!");
				}
			} else {
				jo.put("success", false);
				jo.put("msg", "招标明细信息异常，请稍后再试!");
			}
		} else {
			jo.put("success", false);
			jo.put("msg", "系统异常，请稍候再试!");
		}
		return jo;
	}

	/**
	 * Takes the same queryMap as findContractDetailInfoCount below; both delegate unchanged,
	 * giving the rows and their count.
	 */
	public List<ContractDetailInfo> findContractDetailInfo(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractDetailInfo(queryMap);
	}

	public Integer findContractDetailInfoCount(Map<String, Object> queryMap) {
		return contractDetailInfoService.findContractDetailInfoCount(queryMap);
	}
}
