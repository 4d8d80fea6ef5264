package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.OfferInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.OfferInfoService;
import com.xz.rpc.service.WaybillFrozenInfoService;
import com.xz.rpc.service.WaybillInfoService;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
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

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private OfferInfoService offerInfoService;
	@Resource
	private DistributeWaybillLogFacade distributeWaybillLogFacade;
	@Resource
	private CarInfoService carInfoService;
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	@Resource
	private CapitalAccountFlowInfoService capitalAccountFlowInfoService;

	@Override
	public JSONObject updatePlatformMationAndStatus(Integer uOrgRootId, Integer wId, Integer oId,
			Integer uId, UserInfo userInfo, String lSRedis, Integer uOrgInfoId) {
		JSONObject jo = new JSONObject();
		Map<String, Object> OfferParams = new HashMap<>();
		OfferParams.put("id", oId);
		// The offer is looked up by id alone. Everything below reads its org root, offer party,
		// role and price.
		OfferInfoPo offerInfoPo = offerInfoService.findOfferInfoByIdAndOrgRootIdAndWayId(OfferParams);
		Map<String, Object> OfferInfoParams = new HashMap<>();
		OfferInfoParams.put("waybillInfoId", wId); 
		OfferInfoParams.put("id", oId); 
		OfferInfoParams.put("orgRootId", offerInfoPo.getOrgRootId()); 
		OfferInfoParams.put("updateUser", uId);
		OfferInfoParams.put("isBid", 1);
		OfferInfoParams.put("updateTime", Calendar.getInstance().getTime());
		// Any exception not caught by an inner block ends here and returns "选择中标方失败!!". Each inner
		// block returns its own "系统异常!" and skips every later step.
		try {
			try {
				offerInfoService.updateOfferInfoStatusById(OfferInfoParams);
			} catch (Exception e) {
				log.error("修改报价信息中标异常!",e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			Map<String, Object> waybillInfoParams = new HashMap<>();
			waybillInfoParams.put("orgRootId", uOrgRootId); 
			waybillInfoParams.put("createUser", uId); 
			waybillInfoParams.put("id", wId); 
			waybillInfoParams.put("shipperOrgRoot", offerInfoPo.getOrgRootId()); 
			// Offer role 1 stores the offer party as shipper. Role 2 stores it as the driver user,
			// with driverUserRole 2 and the car code of that party's car when one is found. Any
			// other role sets neither.
			if(offerInfoPo.getOfferUserRole() == 1){
				waybillInfoParams.put("shipper",offerInfoPo.getOfferParty());		
			}else if(offerInfoPo.getOfferUserRole() == 2){
				waybillInfoParams.put("userInfoId",offerInfoPo.getOfferParty());		
				waybillInfoParams.put("driverUserRole",2);
				CarInfoPo carInfoPo = carInfoService.findCarInfoByRootOrgInfoId(offerInfoPo.getOfferParty());
				if(carInfoPo != null){
					waybillInfoParams.put("carCode",carInfoPo.getCarCode());
				}
			}
			waybillInfoParams.put("winningBidderPrice", offerInfoPo.getOfferPrice());	
			waybillInfoParams.put("waybillStatus", 2);
			waybillInfoParams.put("updateUser", uId);
			waybillInfoParams.put("updateTime", Calendar.getInstance().getTime());
			try {
				waybillInfoService.updateWaybillInfoMationByIdAndOrgRootIdAndCreateUser(waybillInfoParams);	
				// The waybill is read again after the update, so the child copy carries the new
				// winner fields.
				WaybillInfoPo waybillInfoPoW = waybillInfoService.findDistributeScatteredGoodsWaybillStatus(wId); 
				// Only a role-1 offer creates a scattered-goods child waybill.
				if(offerInfoPo.getOfferUserRole() == 1 ){
					String scatteredGoodsWayIds = null; 	//定义各个承运公司零散 的子运单号的各个规则
					String DateStr = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()); 	//时间+流水号+认领方流水号
					String fiveBitSerialNumber = "00001";
					String num = "1";
					String wayId = DateStr;
					String redisKey = (String) (RedisUtil.get(wayId)); 			//运单号的redis值
					if(redisKey != null){
						// Only the single character at index 12 is read. The stored value is 8
						// date digits, a 5-digit serial and a trailing "1", so index 12 is the
						// last digit of the serial. For example, a stored serial of "00003" gives
						// 3 + 1 = 4, which is formatted as "00004".
						Integer serialNum =Integer.valueOf(redisKey.substring(12,13))+1;		//截取redis值的第13位
						NumberFormat form = NumberFormat.getInstance();
						form.setMinimumIntegerDigits(5);
						form.setGroupingUsed(false);
						String serialStr = form.format(serialNum);
						scatteredGoodsWayIds = wayId+serialStr+num;
					}else if (redisKey == null) {
						scatteredGoodsWayIds = wayId+fiveBitSerialNumber+num; 		//生成新的00001
					}
					if(waybillInfoPoW != null){
						WaybillInfoPo waybillInfoPo2 = new WaybillInfoPo();
						waybillInfoPo2.setWaybillId(scatteredGoodsWayIds);
						waybillInfoPo2.setOrgRootId(waybillInfoPoW.getOrgRootId());
						waybillInfoPo2.setPlanTransportDate(waybillInfoPoW.getPlanTransportDate());
						waybillInfoPo2.setPlanTransportAmount(waybillInfoPoW.getPlanTransportAmount());
						waybillInfoPo2.setEntrustUserRole(waybillInfoPoW.getEntrustUserRole());
						waybillInfoPo2.setEntrustOrgRoot(waybillInfoPoW.getEntrustOrgRoot());
						waybillInfoPo2.setShipperOrgRoot(waybillInfoPoW.getShipperOrgRoot());
						waybillInfoPo2.setEntrust(waybillInfoPoW.getEntrust());
						waybillInfoPo2.setShipper(waybillInfoPoW.getShipper());
						waybillInfoPo2.setScatteredGoods(waybillInfoPoW.getScatteredGoods());
						waybillInfoPo2.setLineInfoId(waybillInfoPoW.getLineInfoId());
						waybillInfoPo2.setDistance(waybillInfoPoW.getDistance());
						waybillInfoPo2.setForwardingUnit(waybillInfoPoW.getForwardingUnit());
						waybillInfoPo2.setConsignee(waybillInfoPoW.getConsignee());
						waybillInfoPo2.setUnits(waybillInfoPoW.getUnits());
						waybillInfoPo2.setComputeMode(waybillInfoPoW.getComputeMode());
						waybillInfoPo2.setDeductionMode(waybillInfoPoW.getDeductionMode());
						waybillInfoPo2.setIsInvert(waybillInfoPoW.getIsInvert());
						waybillInfoPo2.setReasonableLossRatio(waybillInfoPoW.getReasonableLossRatio());
						waybillInfoPo2.setReasonableLossTonnage(waybillInfoPoW.getReasonableLossTonnage());
						waybillInfoPo2.setLossDeductionPrice(waybillInfoPoW.getLossDeductionPrice());
						waybillInfoPo2.setOfferEndDate(waybillInfoPoW.getOfferEndDate());
						waybillInfoPo2.setComputeMode(waybillInfoPoW.getComputeMode());
						waybillInfoPo2.setAdvancePrice(waybillInfoPoW.getAdvancePrice());
						waybillInfoPo2.setCurrentTransportPrice(waybillInfoPoW.getCurrentTransportPrice());
						waybillInfoPo2.setWinningBidderPrice(waybillInfoPoW.getWinningBidderPrice());
						waybillInfoPo2.setIsProxyMode(waybillInfoPoW.getIsProxyMode());
						waybillInfoPo2.setCarCode(waybillInfoPoW.getCarCode());
						waybillInfoPo2.setUserInfoId(waybillInfoPoW.getUserInfoId());
						waybillInfoPo2.setDriverUserRole(waybillInfoPoW.getDriverUserRole());
						waybillInfoPo2.setWaybillClassify(waybillInfoPoW.getWaybillClassify());
						waybillInfoPo2.setReleaseMode(waybillInfoPoW.getReleaseMode());
						// The child starts at status 1, while the parent was set to 2 above.
						waybillInfoPo2.setWaybillStatus(1);
						waybillInfoPo2.setEndPoints(waybillInfoPoW.getEndPoints());
						waybillInfoPo2.setCreateUser(waybillInfoPoW.getCreateUser());
						waybillInfoPo2.setCreateTime(waybillInfoPoW.getCreateTime());     
						waybillInfoService.addDistributeScatteredGoods(waybillInfoPo2);
						// The date-only key is written only after the child waybill insert
						// returns. A failed insert leaves the stored serial as it was.
						RedisUtil.set(wayId, scatteredGoodsWayIds);
						Integer newWay = waybillInfoPo2.getId();
						Map<String, Object> wayTwoParams = new HashMap<>();
						wayTwoParams.put("rootWaybillInfoId", wId);
						wayTwoParams.put("parentWaybillInfoId", wId);
						wayTwoParams.put("id", newWay);
						// Root and parent both point to wId. The id comes from waybillInfoPo2
						// after the insert.
						waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(wayTwoParams);
					}
				}
			} catch (Exception e) {
				log.error("中标后，修改运单信息异常!",e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			// This re-read picks up rootWaybillInfoId and the fields written by the update, for
			// the log and the frozen record.
			WaybillInfoPo waybillInfoPo = waybillInfoService.findDistributeScatteredGoodsWaybillStatus(wId); 
			Map<String, Object> dWLogparams = new HashMap<>();
			dWLogparams.put("rootWaybillInfoId", waybillInfoPo.getRootWaybillInfoId()); 
			dWLogparams.put("waybillInfoId", wId); 
			dWLogparams.put("orgRootId", uOrgRootId); 
			dWLogparams.put("distributeUser", uId); 
			dWLogparams.put("distributeTime", Calendar.getInstance().getTime());
			try {
				distributeWaybillLogFacade.addDistributeScatteredGoodsLog(dWLogparams);	
			} catch (Exception e) {
				log.error("中标后，新增运单派发日志表异常!" ,e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			WaybillFrozenInfoPo waybillFrozenInfoPo = new WaybillFrozenInfoPo();
			waybillFrozenInfoPo.setWaybillInfoId(wId);
			waybillFrozenInfoPo.setWaybillId(waybillInfoPo.getWaybillId());
			waybillFrozenInfoPo.setWaybillStatus(waybillInfoPo.getWaybillStatus());
			waybillFrozenInfoPo.setWaybillType(waybillInfoPo.getWaybillType());//运单类别
			waybillFrozenInfoPo.setShipper(waybillInfoPo.getShipper());
			waybillFrozenInfoPo.setUserInfoId(waybillInfoPo.getUserInfoId());//司机
			waybillFrozenInfoPo.setScatteredGoods(waybillInfoPo.getScatteredGoods());
			waybillFrozenInfoPo.setGoodsInfoId(waybillInfoPo.getGoodsInfoId());
			waybillFrozenInfoPo.setLineInfoId(waybillInfoPo.getLineInfoId());
			waybillFrozenInfoPo.setEndPoints(waybillInfoPo.getEndPoints());
			waybillFrozenInfoPo.setCautionMoney(waybillInfoPo.getCautionMoney());
			waybillFrozenInfoPo.setOfferPrice(offerInfoPo.getOfferPrice());
			waybillFrozenInfoPo.setFreezingStartDate(Calendar.getInstance().getTime());
			waybillFrozenInfoPo.setForwardingUnit(waybillInfoPo.getForwardingUnit());//零散运单转发公司id
			waybillFrozenInfoPo.setConsignee(waybillInfoPo.getConsignee()); //收货方id	
			waybillFrozenInfoPo.setFrozenType(1);//冻结类型
			// A new frozen record gets isFrozen 2. The unfreeze update below writes 1.
			waybillFrozenInfoPo.setIsFrozen(2); //是否已解冻
			waybillFrozenInfoPo.setEntrustUserRole(waybillInfoPo.getEntrustUserRole());//委托方角色
			waybillFrozenInfoPo.setUserRole(userInfo.getUserRole());//登录人（委托方）角色
			// Roles 1 and 2 take entrust, org root and org info from the user's org ids. Role 3
			// uses the user's own id for all three. Other roles leave them unset.
			if(userInfo.getUserRole() == 1 || userInfo.getUserRole() == 2){
				waybillFrozenInfoPo.setEntrust(userInfo.getOrgInfoId()); //委托方id
				waybillFrozenInfoPo.setOrgRootId(userInfo.getOrgRootId());
				waybillFrozenInfoPo.setOrgInfoId(userInfo.getOrgInfoId()); //个人—id or公司—id
			}else if(userInfo.getUserRole() == 3){
				waybillFrozenInfoPo.setEntrust(userInfo.getId()); //委托方id
				waybillFrozenInfoPo.setOrgRootId(userInfo.getId());
				waybillFrozenInfoPo.setOrgInfoId(userInfo.getId()); //个人—id or公司—id 
			}
			waybillFrozenInfoPo.setCreateUser(userInfo.getId());
			waybillFrozenInfoPo.setCreateTime(Calendar.getInstance().getTime());
			try {
				waybillFrozenInfoService.addWayFrozenMation(waybillFrozenInfoPo);
			} catch (Exception e) {
				log.error("新增我冻结别人的运单冻结信息" ,e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			//　中标后，解冻其他报价方冻结信息
			Map<String, Object> params = new HashMap<>();
			params.put("freezingEndDate", Calendar.getInstance().getTime());
			params.put("isFrozen", 1);
			params.put("transaction_information", 6);
			params.put("balance_of_payments_type", 4);
			params.put("transaction_type", 1);
			params.put("waybillInfoId", wId);
			params.put("entrust", waybillInfoPo.getEntrust()); 
			// The offer role maps 1 to 2 and 2 to 4. The same mapping is repeated for paramsMap
			// and the payment company role below.
			if(offerInfoPo.getOfferUserRole() == 1){
				params.put("offerRole", 2); 
			}else if(offerInfoPo.getOfferUserRole() == 2){
				params.put("offerRole", 4); 
			}
			params.put("orgRootId", offerInfoPo.getOrgRootId()); 
			params.put("orgInfoId", offerInfoPo.getOfferParty()); 
			try {
				// This fetches the frozen records that match these params. Each one found gets a
				// flow row with type 6/4/1, equal to the map values above.
				List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findWayNoBiddingOrgMation(params);
				if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
					// All matching frozen records are unfrozen by this one update before any flow
					// rows are written. If a row insert in the loop fails, the method returns with
					// the records already unfrozen.
					waybillFrozenInfoService.updateWayCoverFrozenMation(params);
					for (WaybillFrozenInfoPo waybillFrozenInfoPo2 : waybillFrozenInfoPos) {
						// Index 0 is used as the account balance and index 1 as the available
						// balance, matching the setters below.
						List<BigDecimal> accountBalanceAndavailableBalance = accountBalanceAndavailableBalance(waybillFrozenInfoPo2.getOrgRootId(),waybillFrozenInfoPo2.getOrgInfoId(),waybillFrozenInfoPo2.getUserRole(), waybillFrozenInfoPo2.getCreateUser());
						CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
						/* 在这里生成流水号*/
						String code = null;
						// Redis is read again on each pass, so each unfrozen bidder's flow row
						// builds on the code saved by the previous pass.
						String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
						String codeKey = "LSDH" + date; //流水单号规则：时间+流水号
						String currentCode = (String) RedisUtil.get(codeKey);
						if (StringUtils.isBlank(currentCode)){
							code = codeKey + "0001";
						}else{
							// The counter starts after the 4-character "LSDH" prefix and the 8
							// date digits, at index 12. For example, "LSDH" + date + "0007" gives
							// 7 + 1 = 8, which is formatted as "0008". Past 9999 it grows to 5
							// digits, because 4 is only a minimum.
							Integer currentNum= Integer.valueOf(currentCode.substring("LSDH".length()+8)) +1;
							NumberFormat formatter=NumberFormat.getNumberInstance();
							formatter.setMinimumIntegerDigits(4);
							formatter.setGroupingUsed(false);
							String currentNumStr = formatter.format(currentNum);
							code = codeKey +currentNumStr;
						}
						capitalAccountFlowInfoPo.setSerialNumber(code);
						capitalAccountFlowInfoPo.setDocumentNumber(waybillInfoPo.getWaybillId());
						capitalAccountFlowInfoPo.setTransactionInformation(6);
						capitalAccountFlowInfoPo.setBalanceOfPaymentsType(4);
						capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
						// The cash amount and the cover-freezing amount are both the waybill's
						// caution money, and the freezing amount is zero.
						capitalAccountFlowInfoPo.setCashTransactionAmount(waybillInfoPo.getCautionMoney());
						capitalAccountFlowInfoPo.setTransactionType(1);
						capitalAccountFlowInfoPo.setAccountBalance(accountBalanceAndavailableBalance.get(0)); 
						capitalAccountFlowInfoPo.setCoverFreezingAmount(waybillInfoPo.getCautionMoney());
						capitalAccountFlowInfoPo.setAvailableBalance(accountBalanceAndavailableBalance.get(1)); 
						capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
						capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());//交易日期
						capitalAccountFlowInfoPo.setTransactionChannel(1);//交易方式
						capitalAccountFlowInfoPo.setPaymentCompany(waybillFrozenInfoPo2.getOrgInfoId());//付款公司,收款公司
						capitalAccountFlowInfoPo.setPaymentCompanyRole(waybillFrozenInfoPo2.getUserRole());//付款公司角色,收款公司角色
						capitalAccountFlowInfoPo.setOrgRootId(waybillFrozenInfoPo2.getOrgRootId());
						capitalAccountFlowInfoPo.setOrgInfoId(waybillFrozenInfoPo2.getOrgInfoId());//个人—id or公司—id
						capitalAccountFlowInfoPo.setCreateUser(userInfo.getId());
						capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());
						capitalAccountFlowInfoPo.setUserRole(waybillFrozenInfoPo2.getUserRole());
						try {
							capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
							// The code is handed to saveCodeIntoRedis only after the flow row
							// insert returns, so a failed insert does not consume a number.
							saveCodeIntoRedis(code);
						} catch (Exception e) {
							log.error("运单冻结时新增到资金账户数据信息异常!" ,e);
							jo.put("success", false);
							jo.put("msg", "系统异常!");
							return jo;
						}
					}
				}
				Map<String, Object> paramsMap = new HashMap<>();
				paramsMap.put("waybillInfoId", wId); 
				paramsMap.put("entrust", waybillInfoPo.getEntrust()); 
				paramsMap.put("frozenType", 2); 
				paramsMap.put("isFrozen", 2); 
				paramsMap.put("waybillStatus", 2);
				paramsMap.put("orgRootId", offerInfoPo.getOrgRootId()); 
				paramsMap.put("orgInfoId", offerInfoPo.getOfferParty());
				if(offerInfoPo.getOfferUserRole() == 1){
					paramsMap.put("offerUserRole", 2); 
					paramsMap.put("shipper", offerInfoPo.getOfferParty());
				}else if(offerInfoPo.getOfferUserRole() == 2){
					paramsMap.put("offerUserRole", 4); 
					paramsMap.put("userInfoId", offerInfoPo.getOfferParty());
				}
				// This runs whether or not any other bidder was unfrozen. It fills the shipper or
				// the driver on the remaining frozen-type-2 record from the offer party.
				waybillFrozenInfoService.updateShipperAndUserInfoId(paramsMap);
			} catch (Exception e) {
				log.error("选择中标方后解冻其他报价方数据信息异常" ,e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			// This balance lookup is for the logged-in user's own org, not for the winning bidder.
			List<BigDecimal> accountBalanceAndavailableBalanceList = accountBalanceAndavailableBalance(
					uOrgRootId,uOrgInfoId,userInfo.getUserRole(),uId);
			CapitalAccountFlowInfoPo capitalAccountFlowInfo = new CapitalAccountFlowInfoPo();
			/* 在这里生成流水号*/
			String code = null;
			String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
			String codeKey = "LSDH" + date; //流水单号规则：时间+流水号
			String currentCode = (String) RedisUtil.get(codeKey);
			if (StringUtils.isBlank(currentCode)){
				code = codeKey + "0001";
			}else{
				Integer currentNum= Integer.valueOf(currentCode.substring("LSDH".length()+8)) +1;
				NumberFormat formatter=NumberFormat.getNumberInstance();
				formatter.setMinimumIntegerDigits(4);
				formatter.setGroupingUsed(false);
				String currentNumStr = formatter.format(currentNum);
				code = codeKey +currentNumStr;
			}
			capitalAccountFlowInfo.setSerialNumber(code);
			capitalAccountFlowInfo.setDocumentNumber(waybillInfoPo.getWaybillId());
			capitalAccountFlowInfo.setTransactionInformation(5);
			capitalAccountFlowInfo.setBalanceOfPaymentsType(3);
			capitalAccountFlowInfo.setCouponTransactionAmount(BigDecimal.ZERO);
			// Here the caution money goes into the freezing amount with type 5/3/2, the reverse of
			// the unfreeze rows above.
			capitalAccountFlowInfo.setCashTransactionAmount(waybillInfoPo.getCautionMoney());
			capitalAccountFlowInfo.setTransactionType(2);
			capitalAccountFlowInfo.setAccountBalance(accountBalanceAndavailableBalanceList.get(0)); 
			capitalAccountFlowInfo.setCoverFreezingAmount(BigDecimal.ZERO);
			capitalAccountFlowInfo.setAvailableBalance(accountBalanceAndavailableBalanceList.get(1));
			capitalAccountFlowInfo.setFreezingAmount(waybillInfoPo.getCautionMoney());
			capitalAccountFlowInfo.setTransactionDate(Calendar.getInstance().getTime());//交易日期
			capitalAccountFlowInfo.setTransactionChannel(1);//交易方式
			capitalAccountFlowInfo.setPaymentCompany(offerInfoPo.getOfferParty());
			if(offerInfoPo.getOfferUserRole() == 1){
				capitalAccountFlowInfo.setPaymentCompanyRole(2);//付款方角色,收款方角色
			}else if(offerInfoPo.getOfferUserRole() == 2){
				capitalAccountFlowInfo.setPaymentCompanyRole(4);//付款方角色,收款方角色
			}
			// Unlike the frozen record, role 4 is handled here together with role 3, and both take
			// the user's own id.
			if(userInfo.getUserRole() == 2 || userInfo.getUserRole() == 1){
				capitalAccountFlowInfo.setOrgRootId(userInfo.getOrgRootId());
				capitalAccountFlowInfo.setOrgInfoId(userInfo.getOrgInfoId());//个人—id or公司—id
			}else if(userInfo.getUserRole() == 4 || userInfo.getUserRole() == 3){
				capitalAccountFlowInfo.setOrgRootId(userInfo.getId());
				capitalAccountFlowInfo.setOrgInfoId(userInfo.getId());//个人—id or公司—id
			}
			capitalAccountFlowInfo.setCreateUser(userInfo.getId());
			capitalAccountFlowInfo.setCreateTime(Calendar.getInstance().getTime());
			capitalAccountFlowInfo.setUserRole(userInfo.getUserRole());
			try {
				capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfo);
				saveCodeIntoRedis(code);
			} catch (Exception e) {
				log.error("运单冻结时新增到资金账户数据信息异常!" ,e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			jo.put("success", true);
			jo.put("msg", "选择中标方成功!");
			return jo;
		} catch (Exception e) {
			log.error("选择中标方异常!" ,e);
			jo.put("success", false);
			jo.put("msg", "选择中标方失败!!");
			return jo;
		}
	}
}
