/*
 * Handles account recharges and withdrawals for a user and records each one twice: as a
 * recharge/withdrawal row and as a capital-account flow row. rechargeOrWithdrawals validates the
 * string inputs and checks the SMS code through userInfoService, then branches on sign. Both
 * branches total the user's recharge and withdrawal rows and subtract role-dependent frozen
 * deposits to get an available amount, which goes into the flow row. A withdrawal larger than that
 * amount is refused. All writes share one READ_COMMITTED transaction, and both document numbers
 * are cached in Redis only after both inserts succeed.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.RechargeOrWithdrawalsInfoPoFacade;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;
import com.xz.rpc.service.UserInfoService;
import com.xz.rpc.service.WaybillFrozenInfoService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("rechargeOrWithdrawalsInfoPoFacade")
public class RechargeOrWithdrawalsInfoPoFacadeImpl implements RechargeOrWithdrawalsInfoPoFacade{
	
	private final  Logger log = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Each service is injected by Spring; apart from these references and the logger the facade
	 * keeps no state between calls.
	 */
	@Resource
	private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
	@Resource
    private UserInfoService userInfoService;
	@Resource
    private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	
	@Override
	public List<RechargeOrWithdrawalsInfoPo> findAccountAmountByUserInfoId(Map<String, Object> params) {
		
		// Pure delegation. The callers below build params with "id" for the user, "paymentType" 1
		// for recharge rows or 2 for withdrawal rows, and optionally "forUpdate".
		return rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
	}

	/**
	 * Any exception thrown out of the method, checked or not, rolls the transaction back. An
	 * exception caught inside would otherwise let it commit, so each catch calls setRollbackOnly.
	 * That call needs an active transaction, which exists only when the method is entered through
	 * the Spring proxy. Every return carries "success" and "msg", except when sign is neither 1
	 * nor 2.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_COMMITTED, rollbackFor = Exception.class)
	public JSONObject rechargeOrWithdrawals(String cZZHName, String cZZHPrice, String cZKYPrice, String cZRedis,
			String thisPrice, String paymentMethod, String mobilePhone, String code, String sign, Integer id, 
			Integer orgRootId, Integer orgInfoId, Integer uUserRole, String lSRedis) {
		JSONObject jo=new JSONObject();
		// The first four checks cover values supplied by the calling layer rather than typed by
		// the user, so they all share the generic system-error message.
		if(StringUtils.isBlank(cZZHName)){
			jo.put("success",false);
			jo.put("msg","系统异常，请稍后再试!");
			return jo;
		}
		if(StringUtils.isBlank(cZZHPrice)){
			jo.put("success",false);
			jo.put("msg","系统异常，请稍后再试!");
			return jo;
		}
		if(StringUtils.isBlank(cZKYPrice)){
			jo.put("success",false);
			jo.put("msg","系统异常，请稍后再试!");
			return jo;
		}
		if(StringUtils.isBlank(cZRedis)){
			jo.put("success",false);
			jo.put("msg","系统异常，请稍后再试!");
			return jo;
		}
		if(StringUtils.isBlank(thisPrice)){
			jo.put("success",false);
			jo.put("msg","本次交易金额不能为空!");
			return jo;
		}
		// A non-numeric thisPrice is mapped to zero instead of throwing, so the positive-amount
		// check below reports it. "abc" becomes 0 and fails signum()<=0, and so do "0" and "-5".
		BigDecimal thisAmount;
		try {
			thisAmount=new BigDecimal(thisPrice);
		} catch (NumberFormatException e) {
			thisAmount=BigDecimal.ZERO;
		}
		if(thisAmount.signum()<=0){
			jo.put("success",false);
			jo.put("msg","本次交易金额必须大于0!");
			return jo;
		}
		if(StringUtils.isBlank(paymentMethod)){
			jo.put("success",false);
			jo.put("msg","请选择支付方式!");
			return jo;
		}
		if(StringUtils.isBlank(mobilePhone)){
			jo.put("success",false);
			jo.put("msg","请输入正确的手机号!");
			return jo;
		}
		if(StringUtils.isBlank(code)){
			jo.put("success",false);
			jo.put("msg","请输入正确的验证码!");
			return jo;
		}
		//判断验证码是否正确
		String realCode = userInfoService.findCodeByPhone(mobilePhone);
		// Calling equals on the user's code means a null realCode (no code stored for the phone)
		// fails as a mismatch instead of throwing.
		if(!code.equals(realCode)) {
			jo.put("success", false);
			jo.put("msg", "验证码错误!");
			return jo;
		}
		//1为充值,2为提现
		if(Integer.parseInt(sign)==1){
			// Reached when sign parses to 1; a null or non-numeric sign throws
			// NumberFormatException out of the method, rolling back the transaction. The snapshot
			// amounts come from the caller's cZZHPrice and cZKYPrice strings, not from the totals
			// computed later. A malformed value throws here, before the try.
			RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo=new RechargeOrWithdrawalsInfoPo();
			rechargeOrWithdrawalsInfoPo.setAccountAmount(new BigDecimal(cZZHPrice));
			rechargeOrWithdrawalsInfoPo.setAvailableAmount(new BigDecimal(cZKYPrice));
			rechargeOrWithdrawalsInfoPo.setUserInfoId(id);
			rechargeOrWithdrawalsInfoPo.setRechargeOddNumber(cZRedis);
			rechargeOrWithdrawalsInfoPo.setThisAmount(new BigDecimal(thisPrice));
			rechargeOrWithdrawalsInfoPo.setPaymentMethod(Integer.parseInt(paymentMethod));
			rechargeOrWithdrawalsInfoPo.setMobilePhone(mobilePhone);
			rechargeOrWithdrawalsInfoPo.setPaymentType(1);
			rechargeOrWithdrawalsInfoPo.setCreateUser(id);
			rechargeOrWithdrawalsInfoPo.setCreateTime(Calendar.getInstance().getTime());
			try {
				// The row is inserted before the totals are read, so within this transaction the
				// recharge sum below can include the amount just added. The flow row then shows
				// the balance after this recharge.
				rechargeOrWithdrawalsInfoPoService.rechargeAccountMation(rechargeOrWithdrawalsInfoPo);
				
				//获取此人交易金额总和
				BigDecimal accountAmount=BigDecimal.ZERO;
				//交易总提现
				BigDecimal withdrawalsMoney=BigDecimal.ZERO;
				//账户余额
				BigDecimal accountBalance=BigDecimal.ZERO;
				//运单冻结
				BigDecimal coverFreezingAmount=BigDecimal.ZERO;
				//投标冻结
				BigDecimal freezingAmount=BigDecimal.ZERO;
				//可用金额
				BigDecimal availableAmount=BigDecimal.ZERO;
				
				// Sums thisAmount over every recharge row of this user. CollectionUtils.isNotEmpty
				// also accepts null, so a null or empty result leaves the total at zero.
				Map<String, Object> params=new HashMap<String, Object>();
				//充值金额
				params.put("id", id);
				params.put("paymentType", 1);
				List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfos = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
				if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)){
					for(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo:rechargeOrWithdrawalsInfos){
						accountAmount=accountAmount.add(rechargeOrWithdrawalsInfo.getThisAmount());
					}
				}
				
				//提现金额
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("id", id);
				map.put("paymentType", 2);
				// Same summing for withdrawal rows.
				List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfoList = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
				if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)){
					for(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo:rechargeOrWithdrawalsInfoList){
						withdrawalsMoney=withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
					}
				}
				
				//货主
				if(uUserRole==2){
					//投标冻结
					Map<String, Object> paramsMap=new HashMap<String, Object>();
					//挂靠公司
					paramsMap.put("offerOrgRootId", orgRootId);
					paramsMap.put("offerOrgInfoId", orgInfoId);
					paramsMap.put("frozenType", 2);
					paramsMap.put("isFrozen", 2);
					// For role 2, frozenType 2 deposits feed coverFreezingAmount. This query
					// collects bidding deposits where this company is the offering org; the next
					// one collects waybill deposits for the same root and company ids. Every
					// frozen query here filters on isFrozen 2.
					List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
					if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
						for(BiddingFrozenInfoPo biddingFrozenInfoPo:biddingFrozenInfoPos){
							coverFreezingAmount=coverFreezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
						}
					}
					
					//挂靠公司运单冻结保证金
					Map<String, Object> paramsS=new HashMap<String, Object>();
					paramsS.put("userRole", uUserRole);
					paramsS.put("orgRootId", orgRootId);
					paramsS.put("orgInfoId", orgInfoId);
					paramsS.put("frozenType", 2);
					paramsS.put("isFrozen", 2);
					List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsS);
					if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
						for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
							coverFreezingAmount=coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
						}
					}
					
				}else if(uUserRole==4){//物流经纪人
					// Role 4 has no separate company ids here, so the user id is passed as both
					// orgRootId and orgInfoId when looking up its frozenType 2 waybill deposits.
					Map<String, Object> paramsMap=new HashMap<String, Object>();
					paramsMap.put("userRole", uUserRole);
					paramsMap.put("orgRootId", id);
					paramsMap.put("orgInfoId", id);
					paramsMap.put("frozenType", 2);
					paramsMap.put("isFrozen", 2);
					List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
					if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
						for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
							coverFreezingAmount=coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
						}
					}
				}
				
				
				//投标保证金冻结
				if(uUserRole==2||uUserRole==1){
					// frozenType 1 deposits are gathered into freezingAmount, separately from
					// coverFreezingAmount. Bidding ones are matched by root id for roles 1 and 2.
					// Waybill ones are matched below for roles 1, 2 and 3, with entrust also
					// compared against orgInfoId.
					Map<String, Object> paramsMap=new HashMap<String, Object>();
					paramsMap.put("biddingOrgRootId", orgRootId);
					paramsMap.put("frozenType", 1);
					paramsMap.put("isFrozen", 2);
					List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
					if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
						for(BiddingFrozenInfoPo biddingFrozenInfoPo:biddingFrozenInfoPos){
							freezingAmount=freezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
						}
					}
				}
				
				//运单冻结保证金
				if(uUserRole==2||uUserRole==1||uUserRole==3){
					// Role 4, and any role value outside 1 to 3, adds nothing here.
					Map<String, Object> paramsMap=new HashMap<String, Object>();
					paramsMap.put("userRole", uUserRole);
					paramsMap.put("orgRootId", orgRootId);
					paramsMap.put("orgInfoId", orgInfoId);
					paramsMap.put("entrust", orgInfoId);
					paramsMap.put("frozenType", 1);
					paramsMap.put("isFrozen", 2);
					List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
					if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
						for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
							freezingAmount=freezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
						}
					}
				}
				
				
				// Only coverFreezingAmount is subtracted to get the available figure. Example:
				// recharges totalling 1000, withdrawals 300 and cover-frozen 200 give a balance of
				// 700 and an available amount of 500.
				accountBalance=accountAmount.subtract(withdrawalsMoney);
				availableAmount=accountBalance.subtract(coverFreezingAmount);
				
				// The flow row records the cash amount as thisPrice. The coupon amount and both
				// frozen columns are fixed at zero.
				CapitalAccountFlowInfoPo capitalAccountFlowInfoPo=new CapitalAccountFlowInfoPo();
				//资金流水
				capitalAccountFlowInfoPo.setSerialNumber(lSRedis);
				//作业单号(充值单号)
				capitalAccountFlowInfoPo.setDocumentNumber(cZRedis);
				//交易信息
				if(Integer.parseInt(paymentMethod)==1){
					// The transaction-information code follows paymentMethod: for recharges 1 maps
					// to 1 and 2 maps to 3. Any other method leaves the field unset, and a
					// non-numeric method throws into the outer catch.
					capitalAccountFlowInfoPo.setTransactionInformation(1);
				}else if(Integer.parseInt(paymentMethod)==2){
					capitalAccountFlowInfoPo.setTransactionInformation(3);
				}
				
				//收支类型(充值为1)
				capitalAccountFlowInfoPo.setBalanceOfPaymentsType(1);
				//交易类型(充值为1)
				capitalAccountFlowInfoPo.setTransactionType(1);
				//账户余额
				capitalAccountFlowInfoPo.setAccountBalance(accountBalance);
				//优惠券交易金额
				capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
				//现金交易金额
				capitalAccountFlowInfoPo.setCashTransactionAmount(new BigDecimal(thisPrice));
				//覆蓋冻结金额
				capitalAccountFlowInfoPo.setCoverFreezingAmount(BigDecimal.ZERO);
				//冻结金额
				capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
				//可用余额(账户余额-覆盖冻结金额)
				capitalAccountFlowInfoPo.setAvailableBalance(availableAmount);
				//交易日期
				capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());
				//交易渠道(网关)
				capitalAccountFlowInfoPo.setTransactionChannel(1);
				//付款公司角色
				capitalAccountFlowInfoPo.setPaymentCompanyRole(uUserRole);
				//根id
				capitalAccountFlowInfoPo.setOrgRootId(orgRootId);
				//公司id
				capitalAccountFlowInfoPo.setOrgInfoId(orgInfoId);
				capitalAccountFlowInfoPo.setCreateUser(id);
				capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());
				//付款公司id
				capitalAccountFlowInfoPo.setPaymentCompany(orgInfoId);
				//用户角色
				capitalAccountFlowInfoPo.setUserRole(uUserRole);
				
				// The flow insert has its own catch, so its failure is logged with a distinct
				// message. Either way the transaction is marked rollback-only, which also removes
				// the recharge row inserted above.
				try {
					capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
				} catch (Exception e) {
					log.error("新增到资金账户流水信息异常!", e);
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					jo.put("success", false);
					jo.put("msg", "系统异常，请稍后再试!");
					return jo;
				}
				
				// Both numbers reach Redis only after both inserts have succeeded, so a failed
				// insert leaves Redis unchanged.
				this.saveCodeIntoRedis(lSRedis);

				this.saveCodeIntoRedis(cZRedis);

				jo.put("success",true);
				jo.put("msg","充值成功!");
			} catch (Exception e) {
				log.error("账户充值异常",e);
				// Catches a failure from any step in this branch, including the totals queries and
				// unboxing uUserRole. The exception never leaves the method, so setRollbackOnly is
				// what undoes the insert.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				jo.put("success",false);
				jo.put("msg","系统异常，请稍后再试!");
				return jo;
			}
		}else if(Integer.parseInt(sign)==2){
			//获取此人交易金额总和
			BigDecimal accountAmount=BigDecimal.ZERO;
			//交易总提现
			BigDecimal withdrawalsMoney=BigDecimal.ZERO;
			//账户余额
			BigDecimal accountBalance=BigDecimal.ZERO;
			//运单冻结
			BigDecimal coverFreezingAmount=BigDecimal.ZERO;
			//投标冻结
			BigDecimal freezingAmount=BigDecimal.ZERO;
			//可用金额
			BigDecimal availableAmount=BigDecimal.ZERO;
			
			// Unlike the recharge branch, the totals here are computed before anything is written,
			// so the check below compares against the balance before this withdrawal. This part is
			// not inside a try, so an exception here leaves the method and rolls back through the
			// annotation.
			Map<String, Object> params=new HashMap<String, Object>();
			//充值金额
			params.put("id", id);
			params.put("paymentType", 1);
			// Locks this account's recharge rows until commit, so a second withdrawal waits and then
			// reads the first one's row.
			params.put("forUpdate", true);
			List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfos = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
			if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)){
				for(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo:rechargeOrWithdrawalsInfos){
					accountAmount=accountAmount.add(rechargeOrWithdrawalsInfo.getThisAmount());
				}
			}
			
			//提现金额
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("id", id);
			map.put("paymentType", 2);
			// Summed the same way as recharges; this map carries no forUpdate key.
			List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfoList = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
			if(CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)){
				for(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo:rechargeOrWithdrawalsInfoList){
					withdrawalsMoney=withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
				}
			}
			
			//货主
			if(uUserRole==2){
				//投标冻结
				Map<String, Object> paramsMap=new HashMap<String, Object>();
				//挂靠公司
				paramsMap.put("offerOrgRootId", orgRootId);
				paramsMap.put("offerOrgInfoId", orgInfoId);
				paramsMap.put("frozenType", 2);
				paramsMap.put("isFrozen", 2);
				// Same role-2 cover-frozen rules as in the recharge branch.
				List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
				if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
					for(BiddingFrozenInfoPo biddingFrozenInfoPo:biddingFrozenInfoPos){
						coverFreezingAmount=coverFreezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
					}
				}
				
				//挂靠公司运单冻结保证金
				Map<String, Object> paramsS=new HashMap<String, Object>();
				paramsS.put("userRole", uUserRole);
				paramsS.put("orgRootId", orgRootId);
				paramsS.put("orgInfoId", orgInfoId);
				paramsS.put("frozenType", 2);
				paramsS.put("isFrozen", 2);
				List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsS);
				if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
					for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
						coverFreezingAmount=coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
					}
				}
				
			}else if(uUserRole==4){//物流经纪人
				// Same role-4 rule: the user id stands in for both org ids.
				Map<String, Object> paramsMap=new HashMap<String, Object>();
				paramsMap.put("userRole", uUserRole);
				paramsMap.put("orgRootId", id);
				paramsMap.put("orgInfoId", id);
				paramsMap.put("frozenType", 2);
				paramsMap.put("isFrozen", 2);
				List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
				if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
					for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
						coverFreezingAmount=coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
					}
				}
			}
			
			
			//投标保证金冻结
			if(uUserRole==2||uUserRole==1){
				Map<String, Object> paramsMap=new HashMap<String, Object>();
				paramsMap.put("biddingOrgRootId", orgRootId);
				paramsMap.put("frozenType", 1);
				paramsMap.put("isFrozen", 2);
				List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
				if(CollectionUtils.isNotEmpty(biddingFrozenInfoPos)){
					for(BiddingFrozenInfoPo biddingFrozenInfoPo:biddingFrozenInfoPos){
						freezingAmount=freezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
					}
				}
			}
			
			//运单冻结保证金
			if(uUserRole==2||uUserRole==1||uUserRole==3){
				Map<String, Object> paramsMap=new HashMap<String, Object>();
				paramsMap.put("userRole", uUserRole);
				paramsMap.put("orgRootId", orgRootId);
				paramsMap.put("orgInfoId", orgInfoId);
				paramsMap.put("entrust", orgInfoId);
				paramsMap.put("frozenType", 1);
				paramsMap.put("isFrozen", 2);
				List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
				if(CollectionUtils.isNotEmpty(waybillFrozenInfoPos)){
					for(WaybillFrozenInfoPo waybillFrozenInfoPo:waybillFrozenInfoPos){
						freezingAmount=freezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
					}
				}
			}
			
			
			// Same formula as in the recharge branch, applied before the new withdrawal exists.
			accountBalance=accountAmount.subtract(withdrawalsMoney);
			availableAmount=accountBalance.subtract(coverFreezingAmount);
			
			// compareTo returning -1 means available is below the requested amount, so withdrawing
			// exactly the available amount is allowed. With available 500, a request of 600 is
			// refused and 500 passes. No rollback is needed on this return because nothing has
			// been written yet in this branch.
			if(availableAmount.compareTo(new BigDecimal(thisPrice))==-1){
				jo.put("success",false);
				jo.put("msg","本次提现金额不能大于账户可用金额!");
				return jo;
			}
			// The flow row shows balances after this withdrawal. From a balance of 700 and
			// available 500, withdrawing 500 records 200 and 0.
			accountBalance=accountBalance.subtract(thisAmount);
			availableAmount=availableAmount.subtract(thisAmount);
			
			// Same shape as the recharge row, except paymentType is 2 and cZRedis is stored as the
			// withdrawal number.
			RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo=new RechargeOrWithdrawalsInfoPo();
			rechargeOrWithdrawalsInfoPo.setAccountAmount(new BigDecimal(cZZHPrice));
			rechargeOrWithdrawalsInfoPo.setAvailableAmount(new BigDecimal(cZKYPrice));
			rechargeOrWithdrawalsInfoPo.setUserInfoId(id);
			rechargeOrWithdrawalsInfoPo.setWithdrawalsOddNumber(cZRedis);
			rechargeOrWithdrawalsInfoPo.setThisAmount(new BigDecimal(thisPrice));
			rechargeOrWithdrawalsInfoPo.setPaymentMethod(Integer.parseInt(paymentMethod));
			rechargeOrWithdrawalsInfoPo.setMobilePhone(mobilePhone);
			rechargeOrWithdrawalsInfoPo.setPaymentType(2);
			rechargeOrWithdrawalsInfoPo.setCreateUser(id);
			rechargeOrWithdrawalsInfoPo.setCreateTime(Calendar.getInstance().getTime());
			try {
				// Inserted only after the availability check has passed.
				rechargeOrWithdrawalsInfoPoService.rechargeAccountMation(rechargeOrWithdrawalsInfoPo);
				
				CapitalAccountFlowInfoPo capitalAccountFlowInfoPo=new CapitalAccountFlowInfoPo();
				//资金流水
				capitalAccountFlowInfoPo.setSerialNumber(lSRedis);
				//作业单号(提现单号)
				capitalAccountFlowInfoPo.setDocumentNumber(cZRedis);
				//交易信息
				if(Integer.parseInt(paymentMethod)==1){
					// For withdrawals, payment methods 1 and 2 map to codes 2 and 4.
					capitalAccountFlowInfoPo.setTransactionInformation(2);
				}else if(Integer.parseInt(paymentMethod)==2){
					capitalAccountFlowInfoPo.setTransactionInformation(4);
				}
				
				//收支类型(提现为2)
				capitalAccountFlowInfoPo.setBalanceOfPaymentsType(2);
				//交易类型(提现为2)
				capitalAccountFlowInfoPo.setTransactionType(2);
				//账户余额
				capitalAccountFlowInfoPo.setAccountBalance(accountBalance);
				//优惠券交易金额
				capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
				//现金交易金额
				capitalAccountFlowInfoPo.setCashTransactionAmount(new BigDecimal(thisPrice));
				//覆蓋冻结金额
				capitalAccountFlowInfoPo.setCoverFreezingAmount(BigDecimal.ZERO);
				//冻结金额
				capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
				//可用余额(账户余额-覆盖冻结金额)
				capitalAccountFlowInfoPo.setAvailableBalance(availableAmount);
				//交易日期
				capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());
				//交易渠道(网关)
				capitalAccountFlowInfoPo.setTransactionChannel(1);
				//付款公司角色
				capitalAccountFlowInfoPo.setPaymentCompanyRole(uUserRole);
				//根id
				capitalAccountFlowInfoPo.setOrgRootId(orgRootId);
				//公司id
				capitalAccountFlowInfoPo.setOrgInfoId(orgInfoId);
				capitalAccountFlowInfoPo.setCreateUser(id);
				capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());
				//付款公司id
				capitalAccountFlowInfoPo.setPaymentCompany(orgInfoId);
				//用户角色
				capitalAccountFlowInfoPo.setUserRole(uUserRole);
				
				try {
					capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
				} catch (Exception e) {
					log.error("新增到资金账户流水信息异常!", e);
					// Rolling back here also removes the withdrawal row inserted above, so the two
					// records are kept or dropped together.
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					jo.put("success", false);
					jo.put("msg", "系统异常，请稍后再试!");
					return jo;
				}
				
				// As with recharges, the numbers are cached only after both inserts succeed.
				this.saveCodeIntoRedis(lSRedis);

				this.saveCodeIntoRedis(cZRedis);

				jo.put("success",true);
				jo.put("msg","提现成功!");
			} catch (Exception e) {
				log.error("账户提现异常", e);
				// Covers the insert, the flow-row building and the Redis writes. The method
				// returns normally, so the rollback comes only from the rollback-only mark.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				jo.put("success",false);
				jo.put("msg","系统异常，请稍后再试!");
				return jo;
			}
		}
		// Reached after a successful branch. When sign is neither 1 nor 2 it returns an empty
		// object and nothing has been written.
		return jo;
	}
	
	/**
	 * 入redis 前部分为key后部分为value
	 */
	private void saveCodeIntoRedis(String code){
		//截取掉后4位, 前面的部分为key
		if(code.length()<5){
			// Codes shorter than five characters are skipped, so the derived key always keeps at
			// least one character. A null code throws NullPointerException at length().
			return ;
		}
		// Example: "AB1230007" (nine characters) gives key "AB123" with the whole code as value.
		// Codes that differ only in their last four characters share a key, and the latest one
		// written replaces the earlier one.
		String key = code.substring(0,code.length()-4);
		RedisUtil.set(key, code);
	}

	@Override
	public String findMaxRechargeOddNumber() {
		// Delegates to the service; the query behind it decides what counts as the maximum
		// recharge number.
		return rechargeOrWithdrawalsInfoPoService.findMaxRechargeOddNumber();
	}

	@Override
	public String findMaxWithdrawalsOddNumber() {
		// Same delegation, for withdrawal numbers.
		return rechargeOrWithdrawalsInfoPoService.findMaxWithdrawalsOddNumber();
	}

}
