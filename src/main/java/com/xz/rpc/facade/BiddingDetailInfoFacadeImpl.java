/*
 * Handles bidding detail records and the money movements that follow when a winning offer is
 * confirmed. Most methods hand their arguments straight to BiddingDetailInfoService. The save,
 * batch-delete and confirm methods check the parent bidding's status first and report the outcome
 * as a JSONObject with "success" and "msg" keys. confirmWinBidder releases the deposits found for
 * the losing bidders, freezes the winner's deposit, and writes one capital-flow entry per
 * movement. Each entry gets a daily serial number read from and written back to Redis, and its
 * balances come from accountBalanceAndavailableBalance.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.BiddingDetailInfoFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.BiddingInfoPo;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.service.BiddingDetailInfoService;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.BiddingInfoService;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;
import com.xz.rpc.service.UserInfoService;
import com.xz.rpc.service.WaybillFrozenInfoService;

import java.math.BigDecimal;
import java.text.NumberFormat;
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

/**
 * Callers must look the bean up by this exact name as spelled.
 */
@Service("biddiingDetailInfoFacade")
public class BiddingDetailInfoFacadeImpl implements
		BiddingDetailInfoFacade {
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private BiddingDetailInfoService biddingDetailInfoService;
	@Resource
	private BiddingInfoService biddingInfoService;
	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
	@Resource
	private UserInfoService userInfoService;
	@Resource
	private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	
	/**
	 * 
	 * description:删除指定 招标明细信息
	 * @param delMap  [biddingDetailInfoId 招标明细ID,orgRootId 操作者根机构id]
	 */
	@Override
	public void deleteBiddingDetailInfoById(Map<String, Integer> delMap) {
		// No bidding-status check is made here, unlike deleteBiddingDetailInfo, which checks
		// status before calling the same service method.
		this.biddingDetailInfoService.deleteBiddingDetailInfoById(delMap);
	}

	/**
	 * 
	 * description:新增或修改招标明细信息
	 * @param biddingDetailInfoPo 明细信息
	 * @param userInfoId 操作者id
	 * @param orgRootId 操作者根机构id
	 * @return 保存结果
	 */
	public JSONObject addOrUpdateBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo,Integer userInfoId,Integer orgRootId) {
		// Every exit below returns this object with both keys set, so callers can read "success"
		// without a null check.
		JSONObject jo = new JSONObject();
		if(biddingDetailInfoPo == null){
			jo.put("success", false);
			jo.put("msg", "保存的明细信息不存在！");
			return jo;
		}
		// The parent lookup is scoped by the caller's root org id; the same params map is reused
		// on update, with biddingDetailInfoId added.
		Integer biddingInfoId = biddingDetailInfoPo.getBiddingInfoId();
		Map<String, Integer> params = new HashMap<String, Integer>();
		params.put("biddingInfoId", biddingInfoId);
		params.put("orgRootId", orgRootId);
		BiddingInfoPo biddingInfo = this.biddingInfoService.getBiddingInfoById(params);
		if(biddingInfo == null){
			jo.put("success", false);
			jo.put("msg", "主招标信息不存在！");
			return jo;
		}
		// Used only to word the rejection message below.
		String operateStr = "新增";
		if(biddingDetailInfoPo.getId() != null){
			operateStr = "修改";
		}
		//仅状态为1或3时可修改明细
		if(!(biddingInfo.getBiddingStatus() == 1 || biddingInfo.getBiddingStatus() == 3)){
			jo.put("success", false);
			jo.put("msg", "招标信息已提交审核，无法" + operateStr + "明细信息！");
			return jo;
		}
		String startDateStr  = biddingDetailInfoPo.getStartDateStr();
		// isBlank is true for null, empty and whitespace-only text, so both strings reaching the
		// parse step hold at least one non-space character.
		if(StringUtils.isBlank(startDateStr)){
			jo.put("success", false);
			jo.put("msg", "起始日期不能为空！");
			return jo;
		}
		String endDateStr  = biddingDetailInfoPo.getEndDateStr();
		if(StringUtils.isBlank(endDateStr)){
			jo.put("success", false);
			jo.put("msg", "截止日期不能为空！");
			return jo;
		}
		try {
			// A string that passed the blank checks is never the same reference as the empty
			// literal, so both parse branches run for any input that gets here.
			if (startDateStr != "") {
				// A new formatter is built for each parse because SimpleDateFormat is not
				// thread-safe. Parsing is strict, so an out-of-range day or month fails, but any
				// text after a valid date is ignored.
				SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd");
				startFormat.setLenient(false);
				Date startDate = startFormat.parse(startDateStr);
				biddingDetailInfoPo.setStartDate(startDate);
			}
			if (endDateStr != "") {
				SimpleDateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd");
				endFormat.setLenient(false);
				Date entDate = endFormat.parse(endDateStr);
				biddingDetailInfoPo.setEndDate(entDate);
			}
		} catch (ParseException e) {
			// On a bad date nothing has been saved yet; the method returns before any insert or
			// update.
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "日期格式错误！");
			return jo;
		}
		// The root org always comes from the caller, overriding whatever the incoming record
		// carried.
		biddingDetailInfoPo.setOrgRootId(orgRootId);
		// A null id means insert with create stamps; any id means update of an existing record.
		if (biddingDetailInfoPo.getId() == null) {
			biddingDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
			biddingDetailInfoPo.setCreateUser(userInfoId);
			this.biddingDetailInfoService.addBiddingDetailInfo(biddingDetailInfoPo);
		} else {
			params.put("biddingDetailInfoId", biddingDetailInfoPo.getId());
			// The stored record is loaded by detail id and root org before the update is allowed.
			BiddingDetailInfoPo currentBiddingDetailInfoPo = this.biddingDetailInfoService.getBiddingDetailInfoById(params);
			if(currentBiddingDetailInfoPo == null){
				jo.put("success", false);
				jo.put("msg", "修改的明细信息无效！");
				return jo;
			}
			// The stored record must belong to the caller's root org; otherwise the update is
			// refused.
			if(!currentBiddingDetailInfoPo.getOrgRootId().equals(orgRootId)){
				jo.put("success", false);
				jo.put("msg", "非法操作！");
				return jo;
			}
			// Only update stamps are set, so create fields keep whatever the incoming record
			// holds.
			biddingDetailInfoPo.setUpdateUser(userInfoId);
			biddingDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
			this.biddingDetailInfoService.updateBiddingDetailInfo(biddingDetailInfoPo);
		}
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}

	@Override
	public BiddingDetailInfoPo getBiddingDetailInfoById(
			Map<String, Integer> params) {		
		return this.biddingDetailInfoService.getBiddingDetailInfoById(params);
	}

	@Override
	public void updateBiddingDetailInfoById(Map<String, Object> updateMap) {
		this.biddingDetailInfoService.updateBiddingDetailInfoById(updateMap);		
	}

	@Override
	public JSONObject deleteBiddingDetailInfo(	List<Integer> biddingDetailInfoIdList, Integer userInfoId, Integer orgRootId) {
		// All requested ids are loaded in one query scoped to the caller's root org; ids not found
		// are skipped and never deleted.
		JSONObject jo = new JSONObject();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId);
		params.put("list", biddingDetailInfoIdList);
		List<BiddingDetailInfoPo> biddingDetailInfoList = this.biddingDetailInfoService.getBiddingDetailInfosByIds(params);
		if(CollectionUtils.isNotEmpty(biddingDetailInfoList)){
			// The loops below look records up in this map by detail id instead of scanning the
			// list.
			Map<Integer, BiddingDetailInfoPo> biddingDetailMap = CommonUtils.listforMap(biddingDetailInfoList, "id", null);
			BiddingDetailInfoPo biddingDetailInfo = null;
			Map<String, Integer> deleteMap = new HashMap<String, Integer>();
			deleteMap.put("orgRootId", orgRootId);
			// First pass checks every found record before any delete, so one submitted record
			// blocks the whole batch and nothing is removed.
			for(Integer checkId : biddingDetailInfoIdList){
				biddingDetailInfo = biddingDetailMap.get(checkId);
				//已提交审核的明细不能删除
				if(biddingDetailInfo != null && !(biddingDetailInfo.getBiddingStatus() == 1 || biddingDetailInfo.getBiddingStatus() == 3)){
					jo.put("success", false);
					jo.put("msg", "招标已提交审核，无法删除明细信息！");
					return jo;
				}
			}
			// Second pass deletes one record per service call; on an exception the loop stops, and
			// records deleted earlier in this call are not restored by this method.
			for(Integer biddingDetailInfoId : biddingDetailInfoIdList){
				biddingDetailInfo = biddingDetailMap.get(biddingDetailInfoId);
				if(biddingDetailInfo == null){
					continue;
				}
				//已提交审核的明细不能删除
				if(!(biddingDetailInfo.getBiddingStatus() == 1 || biddingDetailInfo.getBiddingStatus() == 3)){
					jo.put("success", false);
					jo.put("msg", "招标已提交审核，无法删除明细信息！");
					return jo;
				}
				// The same map is reused for each call, with only the detail id overwritten.
				deleteMap.put("biddingDetailInfoId", biddingDetailInfoId);
				try {
					this.biddingDetailInfoService.deleteBiddingDetailInfoById(deleteMap);
				} catch (Exception e) {
					e.printStackTrace();
					jo.put("success", false);
					jo.put("msg", "删除招标明细信息异常！");
					return jo;
				}
			}
		}
		// An empty id list or one with no matching records still reports success.
		jo.put("success", true);
		jo.put("msg", "删除成功！");
		return jo;
	}

	/**
	 * 分页查询招标明细信息
	 */
	@Override
	public List<BiddingDetailInfoPo> findBiddingDetailInfoForPage(Map<String, Object> queryMap) {
		return this.biddingDetailInfoService.findBiddingDetailInfoForPage(queryMap);
	}

	/**
	 * 分页查询数量
	 */
	@Override
	public Integer countBiddingDetailInfoForPage(Map<String, Object> queryMap) {
		// Takes the same query map as the page query so the count matches the listed rows.
		return this.biddingDetailInfoService.countBiddingDetailInfoForPage(queryMap);
	}

	/**
	 * 根据招标ID 查询招标明细
	 */
	@Override
	public List<BiddingDetailInfoPo> findBiddingDetailInfoByBiddingIds(Map<String, Object> biddingDetailMap) {
		return this.biddingDetailInfoService.findBiddingDetailInfoByBiddingIds(biddingDetailMap);
	}

	/**
	 * 
	 * description:根据招标ID 查询明细条数
	 * @param biddingDetailMap
	 * @return 明细条数
	 */
	@Override
	public Integer getBiddingDetailMationCountByBiddingInfoId(Map<String, Object> biddingDetailMap) {
		return this.biddingDetailInfoService.getBiddingDetailMationCountByBiddingInfoId(biddingDetailMap);
	}

	/**
	 * description:根据明细ID 查询招标明细信息
	 * @param biddingDetailIds 明细ID
	 */
	@Override
	public List<BiddingDetailInfoPo> findBiddingDetailInfoByIds(List<Integer> biddingDetailIds) {
		return this.biddingDetailInfoService.findBiddingDetailInfoByIds(biddingDetailIds);
	}

	/**
	 * 确认中标报价信息
	 */
	@Override
	public JSONObject confirmWinBidder(Integer orgInfoId, Integer orgRootId, Integer offerId, Integer userId, Integer userRole) {
		JSONObject jo = new JSONObject();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId);
		params.put("offerId", offerId);
		try {
			//验证这个人是否有权限选中标单位
			BiddingDetailInfoPo biddingDetailInfoPo = this.biddingDetailInfoService.getBiddingDetailInfoByOfferId(params);
			if(biddingDetailInfoPo == null){
				jo.put("success", false);
				jo.put("msg", "非法操作！");
				return jo;
			}
			Map<String, Integer> queryMap = new HashMap<String, Integer>();
			Integer biddingInfoId = biddingDetailInfoPo.getBiddingInfoId();
			queryMap.put("biddingInfoId", biddingInfoId);
			queryMap.put("orgRootId", orgRootId);
			BiddingInfoPo biddingInfoPo = this.biddingInfoService.getBiddingInfoById(queryMap);
			if(biddingInfoPo == null){
				jo.put("success", false);
				jo.put("msg", "无效的招标信息！");
				return jo;
			}
			// Only a bidding in status 5 can have its winner confirmed.
			if(biddingInfoPo.getBiddingStatus() !=5){
				jo.put("success", false);
				jo.put("msg", "招标信息未回收报价或已提交中标单位审核！");
				return jo;
			}
			//报价不足三家需二次挂网
			if(biddingInfoPo.getQuotationNum() < 3){
				jo.put("success", false);
				jo.put("msg", "报价家数未满三家，请二次挂网！");
				return jo;
			}
			//确认投标报价
			this.biddingDetailInfoService.updateBiddingDetailOfferInfo(biddingDetailInfoPo);
			BiddingDetailInfoPo biddingDetailInfo = new BiddingDetailInfoPo();
			List<Integer> biddingDetailIds = new ArrayList<Integer>();
			biddingDetailIds.add(biddingDetailInfoPo.getId());
			// The detail is reloaded after the update so bidder and offerPrice reflect the
			// confirmed offer; with several rows the last one wins, and with none
			// biddingDetailInfo stays the empty object built above.
			List<BiddingDetailInfoPo> biddingDetailInfos = this.biddingDetailInfoService.findBiddingDetailInfoByIds(biddingDetailIds );
			if(CollectionUtils.isNotEmpty(biddingDetailInfos)){
				for (BiddingDetailInfoPo biddingDetailInfoPo2 : biddingDetailInfos) {
					biddingDetailInfo = biddingDetailInfoPo2;
				}
			}
			/**
			 * 确认中标报价后，修改投标冻结信息中的中标金额
			 */
			Map<String, Object> paramsMap= new HashMap<String, Object>();
			// The winner's frozen record is located by bidder org and detail id and given the
			// confirmed offer price.
			paramsMap.put("offerOrgInfoId", biddingDetailInfo.getBidder());
			paramsMap.put("offerPrice", biddingDetailInfo.getOfferPrice());
			paramsMap.put("biddingDetailInfoId", biddingDetailInfo.getId());
			// A failure here is logged and reported, and the losing bidders are not processed.
			try {
				this.biddingFrozenInfoService.updateBiddingFrozenMationByOfferRootAndInfoId(paramsMap);
			} catch (Exception e) {
				log.error("选择中标方后修改招标资金账户中标金额信息异常", e);
				jo.put("success", false);
				jo.put("msg", "系统异常，请稍后再试!");
				return jo;
			}
			/** 
			 * 选择出中标方的其余未中标的保证金资金账户信息
			 */
			Map<String, Object> selectParams = new HashMap<String, Object>();
			selectParams.put("offerOrgInfoId", biddingDetailInfo.getBidder());
			selectParams.put("biddingDetailInfoId", biddingDetailInfo.getId());
			List<BiddingFrozenInfoPo> biddingCoverFrozenIds = this.biddingFrozenInfoService.findbiddingCoverFrozenIdByBiddingDetailIdAndOfferInfoId(selectParams);
			if(CollectionUtils.isNotEmpty(biddingCoverFrozenIds)){
				for (BiddingFrozenInfoPo bcf : biddingCoverFrozenIds) {
					// Each record is released with its own call; the "list" key holds a single id,
					// not a list.
					Map<String, Object> coverFrozenParamsMap= new HashMap<String, Object>();
					coverFrozenParamsMap.put("list", bcf.getId());
					coverFrozenParamsMap.put("isFrozen", 1);
					// Setting isFrozen to 1 and the end date to now marks the deposit as released.
					coverFrozenParamsMap.put("freezingEndDate", Calendar.getInstance().getTime());
					// A failed release records the error and moves to the next record, skipping
					// this record's flow entry; the error flag then stops the final success
					// message being written.
					try {
						this.biddingFrozenInfoService.coverFrozenFailureToWinBidAccount(coverFrozenParamsMap);
					} catch (Exception e) {
						log.error("选择中标方后解冻其余未中标的招标资金账户信息异常", e);
						jo.put("success", false);
						jo.put("msg", "系统异常，请稍后再试!");
						continue;
					}
					//查询账户余额和可用余额
					List<BigDecimal> accountBalanceAndavailableBalance = accountBalanceAndavailableBalance(bcf.getOfferOrgRootId(), bcf.getOfferOrgInfoId(), 2, bcf.getCreateUser());
					CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
					//生成流水号
					String code = null;
					// Serial numbers are "LSDH", eight date digits and a counter; with no stored
					// value the counter starts at 0001.
					String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
					String codeKey = "LSDH"+date;
					String currentCode = (String)RedisUtil.get(codeKey);
					if(StringUtils.isBlank(currentCode)){
						code = codeKey+"0001";
					}else{
						// The counter is the text after the 12-character prefix plus one; a stored
						// code ending 0041 gives 42, padded to 0042, and a counter past 9999 grows
						// to five digits.
						Integer currentNum = Integer.valueOf(currentCode.substring("LSDH".length()+8))+1;
						NumberFormat formatter = NumberFormat.getNumberInstance();
						formatter.setMinimumIntegerDigits(4);
						formatter.setGroupingUsed(false);
						String currentNumStr = formatter.format(currentNum);
						code = codeKey+currentNumStr;
					}
					capitalAccountFlowInfoPo.setSerialNumber(code);// 流水号
					capitalAccountFlowInfoPo.setDocumentNumber(biddingInfoPo.getBiddingCode());//单据号
					capitalAccountFlowInfoPo.setTransactionInformation(10);//交易信息
					capitalAccountFlowInfoPo.setBalanceOfPaymentsType(4);//收支类型:4、未中标解冻
					capitalAccountFlowInfoPo.setTransactionType(1);//交易类型1、收入
					capitalAccountFlowInfoPo.setAccountBalance(accountBalanceAndavailableBalance.get(0));//账户余额
					capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);//代金券交易金额
					// Each released deposit is recorded as the bidding's full caution money, both
					// as cash and as the released amount.
					capitalAccountFlowInfoPo.setCashTransactionAmount(biddingInfoPo.getCautionMoney());//现金交易金额
					capitalAccountFlowInfoPo.setCoverFreezingAmount(biddingInfoPo.getCautionMoney());//解冻金额
					capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);//冻结金额
					capitalAccountFlowInfoPo.setAvailableBalance(accountBalanceAndavailableBalance.get(1));//可用余额
					capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());//交易日期
					capitalAccountFlowInfoPo.setTransactionChannel(1);//交易渠道
					Map<String, Object> paramss = new HashMap<String, Object>();
					paramss.put("orgInfoId", biddingInfoPo.getOrgRootId());
					paramss.put("userInfoId", biddingInfoPo.getCreateUser());
					// When several users are returned, the role of the last one is kept.
					List<UserInfo> userInfos =  this.userInfoService.findUserInfoMationByOrgRootId(paramss);
					if(CollectionUtils.isNotEmpty(userInfos)){
						for (UserInfo userInfo2 : userInfos) {
							capitalAccountFlowInfoPo.setPaymentCompanyRole(userInfo2.getUserRole());//收款公司角色
						}
					}
					// Released deposits always belong to the bidder side, hence the fixed role 2.
					capitalAccountFlowInfoPo.setUserRole( 2);//用户角色     1、招标方    2、投标方   
					capitalAccountFlowInfoPo.setOrgRootId(bcf.getOfferOrgRootId());//所属组织机构根ID
					capitalAccountFlowInfoPo.setOrgInfoId(bcf.getOfferOrgInfoId());
					capitalAccountFlowInfoPo.setCreateUser(bcf.getCreateUser());//创建用户
					capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());//创建日期
					capitalAccountFlowInfoPo.setPaymentCompany(biddingInfoPo.getBiddingOrg());
					try {
						this.capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
					} catch (Exception e) {
						log.error("未中标解冻时新增到资金账户流水异常!", e);
						jo.put("success", false);
						jo.put("msg", "系统异常，请稍后再试!");
					}
					// The code is saved even if the insert above failed, so the next serial number
					// skips it.
					saveCodeIntoRedis(code);
				}
			}
			/**
			 * 冻结中标方的保证金
			 */
			BiddingFrozenInfoPo biddingFrozenInfoPo = new BiddingFrozenInfoPo();
			biddingFrozenInfoPo.setBiddingInfoId(biddingInfoPo.getId());//招标信息id
			biddingFrozenInfoPo.setBiddingDetailInfoId(biddingDetailInfoPo.getId());//招标信息明细ID
			biddingFrozenInfoPo.setBiddingCode(biddingInfoPo.getBiddingCode());// 招标单号
			biddingFrozenInfoPo.setBiddingOrgRootId(biddingInfoPo.getOrgRootId());//招标方组织机构根id
			biddingFrozenInfoPo.setBiddingOrgInfoId(biddingInfoPo.getBiddingOrg());//招标方ID
			biddingFrozenInfoPo.setOfferOrgInfoId(biddingDetailInfoPo.getBidder());//投标方ID
			// The bidder's org is loaded only to find its root org id for the frozen record.
			OrgInfoPo orgInfoPo = this.orgInfoService.findOrgInfoByIdId(biddingDetailInfoPo.getBidder());
			biddingFrozenInfoPo.setOfferOrgRootId(orgInfoPo.getRootOrgInfoId());//投标方根组织机构ID
			biddingFrozenInfoPo.setBiddingName(biddingInfoPo.getBiddingName());//招标名称
			biddingFrozenInfoPo.setPaymentMethod(biddingInfoPo.getPaymentMethod());//付款方式
			biddingFrozenInfoPo.setForwardingUnit(biddingDetailInfoPo.getForwardingUnit());//转发单位
			biddingFrozenInfoPo.setConsignee(biddingDetailInfoPo.getConsignee());//收货人
			biddingFrozenInfoPo.setGoodsInfoId(biddingDetailInfoPo.getGoodsInfoId());//明细商品
			biddingFrozenInfoPo.setLineInfoId(biddingDetailInfoPo.getLineInfoId());//明细路线
			biddingFrozenInfoPo.setOfferPrice(biddingDetailInfoPo.getOfferPrice());//报价价格
			// These values come from biddingDetailInfoPo, read before
			// updateBiddingDetailOfferInfo, not from the reloaded copy.
			biddingFrozenInfoPo.setBidPrice(biddingDetailInfoPo.getOfferPrice());//中标价 ：招标明细的报价就是中标价
			biddingFrozenInfoPo.setCautionMoney(biddingInfoPo.getCautionMoney());//保证金
			biddingFrozenInfoPo.setFreezingStartDate(Calendar.getInstance().getTime());// 冻结开始日期
			biddingFrozenInfoPo.setFrozenType( 1);/** 冻结类别 */
			// 2 marks the deposit as frozen, the opposite of the 1 used when releasing losers
			// above.
			biddingFrozenInfoPo.setIsFrozen(2);/** 是否冻结：1解冻，2冻结 */
			biddingFrozenInfoPo.setCreateUser(userId);/** 创建人*/
			biddingFrozenInfoPo.setCreateTime(Calendar.getInstance().getTime());/** 创建日期*/
			try {
				// A failure here returns at once, after the losers' releases and flow entries have
				// already been written.
				this.biddingFrozenInfoService.addBiddingFrozenInfoMation(biddingFrozenInfoPo);
			} catch (Exception e) {
				log.error("选择中标方后新增资金招标冻结我冻结别人的信息异常!", e);
				jo.put("success", false);
				jo.put("msg", "系统异常，请稍后再试!");
				return jo;
			}
			
			//新增流水信息
			//查询账户余额和可用余额
			List<BigDecimal> accountBalanceAndavailableBalance = accountBalanceAndavailableBalance(orgRootId, orgInfoId, userRole, userId);
			CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
			//生成流水号
			String code = null;
			String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
			String codeKey = "LSDH"+date;
			String currentCode = (String)RedisUtil.get(codeKey);
			if(StringUtils.isBlank(currentCode)){
				code = codeKey+"0001";
			}else{
				Integer currentNum = Integer.valueOf(currentCode.substring("LSDH".length()+8))+1;
				NumberFormat formatter = NumberFormat.getNumberInstance();
				formatter.setMinimumIntegerDigits(4);
				formatter.setGroupingUsed(false);
				String currentNumStr = formatter.format(currentNum);
				code = codeKey+currentNumStr;
			}
			/** 中标方冻结保证金流水 */
			capitalAccountFlowInfoPo.setSerialNumber(code);// 流水号
			capitalAccountFlowInfoPo.setDocumentNumber(biddingInfoPo.getBiddingCode());//单据号
			capitalAccountFlowInfoPo.setTransactionInformation(9);//交易信息    9、冻结
			capitalAccountFlowInfoPo.setBalanceOfPaymentsType(3);//收支类型:3、中标冻结
			capitalAccountFlowInfoPo.setTransactionType(2);//交易类型 2、支出
			capitalAccountFlowInfoPo.setAccountBalance(accountBalanceAndavailableBalance.get(0));//账户余额
			capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);//代金券交易金额
			capitalAccountFlowInfoPo.setCashTransactionAmount(biddingInfoPo.getCautionMoney());//现金交易金额
			capitalAccountFlowInfoPo.setCoverFreezingAmount( BigDecimal.ZERO);//解冻金额
			// Frozen and cash amounts both equal the caution money, while the released amount is
			// zero.
			capitalAccountFlowInfoPo.setFreezingAmount(biddingInfoPo.getCautionMoney());//冻结金额
			capitalAccountFlowInfoPo.setAvailableBalance(accountBalanceAndavailableBalance.get(1));//可用余额
			capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());//交易日期
			capitalAccountFlowInfoPo.setTransactionChannel(1);//交易渠道
			// The counterparty fields describe the winning bidder, while org and user fields
			// describe the caller.
			capitalAccountFlowInfoPo.setPaymentCompanyRole(biddingDetailInfoPo.getBidderRole());//投标单位角色
			capitalAccountFlowInfoPo.setOrgRootId(orgRootId);//所属组织机构根ID
			capitalAccountFlowInfoPo.setOrgInfoId(orgInfoId);
			capitalAccountFlowInfoPo.setCreateUser(userId);//创建用户
			capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());//创建日期
			capitalAccountFlowInfoPo.setPaymentCompany(biddingDetailInfoPo.getBidder());
			capitalAccountFlowInfoPo.setUserRole(userRole);//用户角色
			try {
				this.capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
			} catch (Exception e) {
				log.error("选择中标方冻结信息时新增到资金账户流水异常!", e);
				jo.put("success", false);
				jo.put("msg", "系统异常，请稍后再试!");
			}
			// Saved after the insert attempt, as in the loop above.
			saveCodeIntoRedis(code);
			// Success is written only when no earlier step set the key, so any failed release or
			// flow insert leaves its error message even though later steps ran.
			if(!jo.containsKey("success")){
				jo.put("success", true);
				jo.put("msg", "保存成功！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "确认中标报价信息异常！");
		}
		return jo;
	}
	/**
	 * Drops the four-digit counter to recover the day key; for a code ending 0042 the key is its
	 * first twelve characters and its value becomes the whole code, which the next generation
	 * increments. Codes under five characters are ignored.
	 */
	private void saveCodeIntoRedis(String code) {
		if(code.length()<5){
			return;
		}
		String key = code.substring(0, code.length()-4);
		RedisUtil.set(key,code);
	}
	/**
	 * 查询账户余额和可用余额
	 */
	private List<BigDecimal> accountBalanceAndavailableBalance(Integer orgRootId,Integer orgInfoId,Integer userRole,Integer userId){
		//账户余额
		BigDecimal accountAmount = BigDecimal.ZERO;//总充值
		BigDecimal withdrawalsMoney = BigDecimal.ZERO;//总提现
		BigDecimal accountBalance = BigDecimal.ZERO;//账户余额=总充值-总提现
		BigDecimal coverFreezingAmount = BigDecimal.ZERO;//冻结金额
		BigDecimal freezingAmount = BigDecimal.ZERO;//不划款金额
		BigDecimal availableAmount = BigDecimal.ZERO;//可用余额=账户余额-冻结金额
		List<BigDecimal> accountBalanceAndavailableBalance= new ArrayList<BigDecimal>();
		//查询总充值金额
		Map<String, Object> params = new HashMap<String, Object>();
		// Recharges and withdrawals are filtered by user id only, not by org; paymentType 1 is
		// recharge and 2 is withdrawal.
		params.put("id", userId);
		params.put("paymentType", 1);
		List<RechargeOrWithdrawalsInfoPo>  rechargeOrWithdrawalsInfos = this.rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
		if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)){
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfos) {
				accountAmount = accountAmount.add(rechargeOrWithdrawalsInfo.getThisAmount());
			}
		}
		//查询总提现金额
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", userId);
		map.put("paymentType", 2);
		List<RechargeOrWithdrawalsInfoPo>  rechargeOrWithdrawalsInfoList = this.rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
		if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)){
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfoList) {
				withdrawalsMoney = withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
			}
		}
		// Role 2 collects bidding deposits and waybill deposits with frozenType 2 and isFrozen 2
		// for the given root and org.
		if(userRole == 2){
			Map<String, Object> paramsMap= new HashMap<String, Object>();
			paramsMap.put("offerOrgRootId", orgRootId);
			paramsMap.put("offerOrgInfoId", orgInfoId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
			if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
				for (BiddingFrozenInfoPo biddingFrozenInfoPo : biddingFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
				}
			}
			Map<String, Object> paramsS = new HashMap<String, Object>();
			paramsS.put("userRole", userRole);
			paramsS.put("orgRootId", orgRootId);
			paramsS.put("orgInfoId", orgInfoId);
			paramsS.put("frozenType", 2);
			paramsS.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsS);
			if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		}else if(userRole == 4){
			Map<String, Object> paramsMap= new HashMap<String, Object>();
			paramsMap.put("userRole", userRole);
			// For role 4 the user id is passed as both root and org id.
			paramsMap.put("orgRootId", userId);
			paramsMap.put("orgInfoId", userId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
			if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		}
		
		//查询不划款金额
		if(userRole == 2|| userRole == 1){
			// Sums bidding-side frozen deposits for the root org with frozenType 1 and isFrozen 2
			// into freezingAmount.
			Map<String, Object> paramsMap= new HashMap<String, Object>();
			paramsMap.put("biddingOrgRootId", orgRootId);
			paramsMap.put("frozenType", 1);
			paramsMap.put("isFrozen", 2);
			List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
			if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
				for (BiddingFrozenInfoPo biddingFrozenInfoPo : biddingFrozenInfoPos) {
					freezingAmount = freezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
				}
			}
		}
		if(userRole == 2|| userRole == 1 || userRole == 3 ){
			Map<String, Object> paramsMap= new HashMap<String, Object>();
			paramsMap.put("userRole", userRole);
			paramsMap.put("orgRootId", orgRootId);
			paramsMap.put("orgInfoId", orgInfoId);
			// The entrust key is set to the same org id as orgInfoId.
			paramsMap.put("entrust", orgInfoId);
			paramsMap.put("frozenType", 1);
			paramsMap.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
			if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					freezingAmount = freezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		}
		// For example, recharges 1000 and 500 with a withdrawal of 300 give 1200; a frozen sum of
		// 200 leaves 1000 available. Roles other than 2 and 4 collect no frozen sum, so available
		// equals balance.
		accountBalance = accountAmount.subtract(withdrawalsMoney);
		availableAmount = accountBalance.subtract(coverFreezingAmount);
		// Order matters: callers read index 0 as account balance and index 1 as available balance.
		accountBalanceAndavailableBalance.add(accountBalance);
		accountBalanceAndavailableBalance.add(availableAmount);
		return accountBalanceAndavailableBalance;
	}
}
