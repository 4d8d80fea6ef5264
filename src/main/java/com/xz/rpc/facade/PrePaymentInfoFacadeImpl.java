/*
 * Records prepayments and payments against waybills, settlement documents and account-check
 * documents, and keeps the remaining amounts on those documents in step. Prepayments are
 * validated, given a business ID of the form prefix + two-digit serial + "_" + waybill id + "_1",
 * and then moved through statuses 1 to 4, with an audit log written on approval or rejection.
 * Payments are saved in one Spring transaction. A save first lowers the open amounts on the chosen
 * settlements or account checks, then inserts the payment and its detail rows. An edit first
 * reverses and deletes the earlier payment. Both store the last issued payment ID in Redis, keyed
 * by the ID's suffix. The write methods report results as a JSONObject with success and msg keys,
 * and most failures are caught and logged into it.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.AccountCheckInfoFacade;
import com.xz.facade.api.PrePaymentInfoFacade;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.PaymentAccountDetailInfoPo;
import com.xz.model.po.PaymentDetailInfoPo;
import com.xz.model.po.PaymentInfoPo;
import com.xz.model.po.PrePaymentInfoPo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.vo.PaymentInfoModel;
import com.xz.model.vo.PrePaymentInfoModel;
import com.xz.rpc.service.PaymentAccountDetailInfoPoService;
import com.xz.rpc.service.PaymentAuditLogService;
import com.xz.rpc.service.PaymentDetailInfoPoService;
import com.xz.rpc.service.PaymentInfoService;
import com.xz.rpc.service.PrePaymentInfoService;
import com.xz.rpc.service.SettlementLossesService;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 预付款信息接口实现
 * 
 */
@Service(value="prePaymentInfoFacade")
public class PrePaymentInfoFacadeImpl implements PrePaymentInfoFacade {
	/**
	 * Shared by every method. Errors that are swallowed into a failed JSONObject are still logged
	 * here with their stack trace.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private PrePaymentInfoService prePaymentInfoService;
	@Resource 
	private PaymentAuditLogService paymentAuditLogService;
	@Resource
	private PaymentInfoService paymentInfoService;
	@Resource
	private SettlementLossesService settlementLossesService;
	/**
	 * Account checks are read and updated through this facade rather than a service. Both payment
	 * paths depend on findAccountCheckInfoByIds, getAccountCheckInfoById and
	 * updateAccountCheckInfoById.
	 */
	@Resource
	private AccountCheckInfoFacade accountCheckInfoFacade;
	@Resource
	private PaymentDetailInfoPoService paymentDetailInfoPoService;
	@Resource
	private PaymentAccountDetailInfoPoService paymentAccountDetailInfoPoService;
	
	

	/**
	 * 新增或修改预付款信息
	 */
	public JSONObject addOrUpdatePrePaymentInfoMation(PrePaymentInfoModel prePaymentInfoModel, Integer uId,
			Integer uOrgRootId,Integer userRole) {
		// Every outcome, including validation failures, is returned in this object. A sign value
		// other than 1 or 2 returns it empty.
		JSONObject jo = new JSONObject();
		if (prePaymentInfoModel != null) {
			PrePaymentInfoPo prePaymentInfoPo = prePaymentInfoModel.getPrePaymentInfoPo();
			// Validation runs in a fixed order: amount present, amount format, waybill chosen,
			// payment type chosen. The first failure returns at once, before anything is read or
			// written.
			if (prePaymentInfoModel.getPrePaymentPrice() == null || StringUtils.isBlank(prePaymentInfoModel.getPrePaymentPrice())) {
				jo.put("success", false);
				jo.put("msg", "预付款金额不能为空!");
				return jo;
			}
			//匹配数字的正则表达式
	        Pattern pattern = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");  
	        Matcher match=pattern.matcher(prePaymentInfoModel.getPrePaymentPrice());
	        // matches() needs the whole string to fit the pattern, so "12abc" is rejected. A
	        // find() would have accepted it.
	        if(!match.matches()) {
	        	jo.put("success", false);
				jo.put("msg", "请输入正确的预付款金额!");
				return jo;
	        }
			// The business ID below is built from waybillId, while the duplicate lookup uses
			// waybillInfoId. Both must be set on the incoming record.
			if (prePaymentInfoPo.getWaybillId() == null || StringUtils.isBlank(prePaymentInfoPo.getWaybillId())) {
				jo.put("success", false);
				jo.put("msg", "请选择运单信息!");
				return jo;
			}
			if (prePaymentInfoPo.getPaymentType() == null) {
				jo.put("success", false);
				jo.put("msg", "请选择支付类型!");
				return jo;
			}
			Map<String, Object> params=new HashMap<String, Object>();
			// The existing prepayment for this waybill is looked up once. Both the add and edit
			// branches use the result to refuse a second prepayment on the same waybill.
			params.put("waybillInfoId", prePaymentInfoPo.getWaybillInfoId());
			PrePaymentInfoPo prePaymentInfoPoW=prePaymentInfoService.findPrePaymentStatusById(params);
			String prePayInfoId = null;
			// The pieces of the ID are prefix "YFK", starting serial "01", and the waybill id,
			// which is also the Redis key.
			String frontPrePaymentId = "YFK";
			String serialNumber = "01";
			String waybillIdKey = prePaymentInfoPo.getWaybillId();
			String redisKey = "";
			try {
				// Redis holds the last ID issued for this waybill, under the raw waybill id string
				// as key.
				redisKey = (String) RedisUtil.get(waybillIdKey);
				if(StringUtils.isBlank(redisKey)) {
					// First ID for a waybill. For waybill "W123" this gives "YFK01_W123_1". It is
					// written to Redis at once, before the sign and duplicate checks below, so a
					// request rejected later still moves the stored value on.
					prePayInfoId = new StringBuilder(frontPrePaymentId).append(serialNumber).append("_").append(waybillIdKey).append("_1").toString();
					 RedisUtil.set(waybillIdKey, prePayInfoId);
				}else {
					// Characters 3–5 are the serial after "YFK". With "YFK07_W123_1" stored, this
					// reads 7 and yields 8.
					Integer serialNum = Integer.valueOf(redisKey.substring(3, 5)) + 1;
					// NumberFormat pads to at least two integer digits and drops grouping, so 8
					// becomes "08" and 12 stays "12". There is no upper width limit.
					NumberFormat form = NumberFormat.getInstance();
					form.setMinimumIntegerDigits(2);
					form.setGroupingUsed(false);
					String serialStr = form.format(serialNum);
					prePayInfoId = new StringBuilder(frontPrePaymentId).append(serialStr).append("_").append(waybillIdKey).append("_1").toString();
					RedisUtil.set(waybillIdKey, prePayInfoId);
				}
			}catch (Exception e1) {
				// Any failure in the Redis read or parse lands here. The serial then comes from
				// the largest prepayment ID in the database, not from this waybill's own, and
				// Redis is not written on this path.
				String prePaymentId=prePaymentInfoService.findMaxPrePaymentId();
				Integer serialNum = Integer.valueOf(prePaymentId.substring(3, 5)) + 1;
				NumberFormat form = NumberFormat.getInstance();
				form.setMinimumIntegerDigits(2);
				form.setGroupingUsed(false);
				String serialStr = form.format(serialNum);
				prePayInfoId = new StringBuilder(frontPrePaymentId).append(serialStr).append("_").append(waybillIdKey).append("_1").toString();
			}
			// sign selects the operation: 1 adds and 2 edits. parseInt is outside any try, so a
			// null or non-numeric sign throws out of the method instead of returning a message.
			if (Integer.parseInt(prePaymentInfoModel.getSign()) == 1) {
				// On add, any existing prepayment for the waybill blocks the request, whatever its
				// status.
				if(prePaymentInfoPoW!=null) {
					jo.put("success", false);
					jo.put("msg", "运单已做预付款！");
					return jo;
				}
				prePaymentInfoPo.setPrePaymentId(prePayInfoId);
				prePaymentInfoPo.setOrgRootId(uOrgRootId);
				prePaymentInfoPo.setMakeUser(uId);
				prePaymentInfoPo.setMakeTime(Calendar.getInstance().getTime());
				// Classify 1 marks a prepayment; the audit log below also uses 1. Status 1 is the
				// value that the submit step in updatePrePaymentStatusById moves to 2.
				prePaymentInfoPo.setPrePaymentClassify(1);
				prePaymentInfoPo.setPrePaymentStatus(1);
				prePaymentInfoPo.setUserRole(userRole);
				// The string already passed the pattern above, so BigDecimal parses it. "12."
				// becomes 12.
				prePaymentInfoPo.setPrePaymentPrice(new BigDecimal(prePaymentInfoModel.getPrePaymentPrice()));
				try {
					// A service failure is logged and turned into a failure message. The method
					// does not throw.
					prePaymentInfoService.addPrePaymentInfoMation(prePaymentInfoPo);
					jo.put("success", true);
					jo.put("msg", "新增预付款信息成功");
				}catch (Exception e) {
                   log.error("新增预付款信息失败!", e);
                   jo.put("success", false);
                   jo.put("msg", "新增预付款信息失败!");
				}
			} else if (Integer.parseInt(prePaymentInfoModel.getSign()) == 2) {
				// On edit, the request is blocked only when the existing prepayment for the
				// waybill is a different record from the one being edited. If the incoming id is
				// null, the check passes.
				if(prePaymentInfoPoW!=null && prePaymentInfoPo.getId()!=null && !prePaymentInfoPoW.getId().equals(prePaymentInfoPo.getId()) 
						&& prePaymentInfoPoW!=null) {
					jo.put("success", false);
					jo.put("msg", "运单已做预付款！");
					return jo;
				}
				// An edit also takes the newly generated ID, so the business ID changes on each
				// edit. The status goes back to 1, which needs a new submission.
				prePaymentInfoPo.setPrePaymentId(prePayInfoId);
				prePaymentInfoPo.setOrgRootId(uOrgRootId);
				prePaymentInfoPo.setUpdateUser(uId);
				prePaymentInfoPo.setUpdateTime(Calendar.getInstance().getTime());
				prePaymentInfoPo.setPrePaymentClassify(1);
				prePaymentInfoPo.setPrePaymentStatus(1);
				prePaymentInfoPo.setPrePaymentPrice(new BigDecimal(prePaymentInfoModel.getPrePaymentPrice()));
				try {
					prePaymentInfoService.updatePrePaymentByIdAndOrgRootId(prePaymentInfoPo);
					jo.put("success", true);
					jo.put("msg", "修改预付款信息成功！");
				}catch (Exception e) {
					log.error("修改预付款信息异常!", e);
					jo.put("success", false);
					jo.put("msg", "修改预付款信息失败！");
				}
			}
		} else {
			// A null model is the only case reported before any lookup.
			jo.put("success", false);
			jo.put("msg", "预付款信息不能为空!");
		}
		return jo;
	}

	/**
	 * 查询预付款信息
	 */
	public List<PrePaymentInfoPo> findPrePaymentMationAll(Map<String, Object> prePaymentParams) {
		// Pass-through. The filter and paging keys in the map are read only by the service.
		return prePaymentInfoService.findPrePaymentMationAll(prePaymentParams);
	}

	/**
	 * 查询预付款信息总数
	 */
	public Integer getPrePaymentMationAllCount(Map<String, Object> prePaymentParams) {
		// Count for the same filter map, used with findPrePaymentMationAll for paging.
		return prePaymentInfoService.getPrePaymentMationAllCount(prePaymentParams);
	}

	/**
	 * 查看预付款状态
	 */
	public PrePaymentInfoPo findPrePaymentStatusById(Map<String, Object> params) {
		// Same lookup the add/edit path uses to detect an existing prepayment. The map is passed
		// on unchanged.
		return prePaymentInfoService.findPrePaymentStatusById(params);
	}

	/**
	 * 删除预付款信息
	 */
	public JSONObject deletePrePaymentMationById(Map<String,Object> params) {
		// Any service exception becomes a failure message, so callers always get a JSONObject
		// back.
		JSONObject jo = new JSONObject();
		try {
			prePaymentInfoService.deletePrePaymentMationById(params);
			jo.put("success", true);
			jo.put("msg", "删除预付款信息成功!");
		}catch (Exception e) {
            log.error("删除预付款信息异常!",e);
            jo.put("success", false);
            jo.put("msg","删除预付款信息失败!");
		}
		return jo;
	}

	/**
	 * 修改预付款审核状态（提交审核、审核通过、审核驳回）
	 */
	public JSONObject updatePrePaymentStatusById(Integer pPIds, Integer uOrgRootId, Integer uId, Integer status,
			String auditOption) {
		JSONObject jo=new JSONObject();
		// These update parameters are shared by all three transitions. Only prePaymentStatus
		// differs between them.
		Map<String,Object> params=new HashMap<String, Object>();
		params.put("id", pPIds);
		params.put("orgRootId", uOrgRootId);
		params.put("updateUser", uId);
		params.put("updateTime", Calendar.getInstance().getTime());
		//审核日志
		Map<String,Object> auditLog=new HashMap<String, Object>();
		auditLog.put("paymentInfoId", pPIds);
		auditLog.put("paymentClassify", 1);
		auditLog.put("orgRootId", uOrgRootId);
		auditLog.put("auditPerson", uId);
		auditLog.put("auditTime", Calendar.getInstance().getTime());
		auditLog.put("auditOpinion", auditOption);
		// status is unboxed here, so null throws. The mapping is 1 → status 2 (submit), 2 → 3
		// (approve, auditResult 1) and 3 → 4 (reject, auditResult 2). Any other value returns an
		// empty object and changes nothing.
		if(status==1) {
			try {
				params.put("prePaymentStatus", 2);
				prePaymentInfoService.updatePrePaymentStatusById(params);
				jo.put("success", true);
				jo.put("msg","提交审核成功!");
			}catch (Exception e) {
				log.error("提交审核信息异常!",e);
				jo.put("success", false);
				jo.put("msg","提交审核失败!");
			}
		}else if(status==2) {
			params.put("prePaymentStatus", 3);
			try {
				// The inner catch logs and rethrows, so a failed status change reaches the outer
				// catch and reports failure.
				try {
					prePaymentInfoService.updatePrePaymentStatusById(params);
				}catch (Exception e) {
                   log.error("修改预付款审核通过状态异常!", e);
                   throw e;
				}
				auditLog.put("auditResult", 1);
				try {
					// A failed audit log write is only logged. The approval still reports success,
					// since the status is already changed.
					paymentAuditLogService.addPayAuditLogMation(auditLog);
				} catch (Exception e) {
					log.error("新增预付款审核通过日志异常",e);
				}
				jo.put("success", true);
				jo.put("msg","审核通过成功!");
			}catch (Exception e) {
				jo.put("success", false);
				jo.put("msg","审核通过失败!");
			}
		}else if(status==3) {
			try {
				params.put("prePaymentStatus", 4);
				try {
					// As with approval, a failed status change is rethrown, while a failed log
					// write below is only logged.
					prePaymentInfoService.updatePrePaymentStatusById(params);
				} catch (Exception e) {
                   log.error("修改预付款审核驳回状态异常", e);
                   throw e;
				}
				auditLog.put("auditResult", 2);
				try {
					paymentAuditLogService.addPayAuditLogMation(auditLog);
				} catch (Exception e) {
					log.error("新增预付款审核驳回日志异常", e);
				}
				jo.put("success", true);
				jo.put("msg","审核驳回成功!");
			}catch (Exception e) {
				jo.put("success", false);
				jo.put("msg","审核驳回失败!");
			}
		}
		return jo;
	}

	/**
	 * 新增或修改付款信息
	 */
	@Transactional(rollbackFor = Exception.class)
	public JSONObject saveOrUpdatePaymentInfoMation(PaymentInfoModel paymentInfoModel, Integer uId,Integer uOrgRoorId,
			Integer userRole) {
		// The method runs in one transaction that rolls back on any exception. Most exceptions are
		// caught further down, though, and the transaction is marked rollback-only there, so a
		// failure message is returned while every database write is undone.
		JSONObject jo=new JSONObject();
		if(paymentInfoModel!=null) {
			PaymentInfoPo paymentInfoPo=paymentInfoModel.getPaymentInfoPo();
			if(paymentInfoPo!=null) {
				//结算单id
				List<Integer> settIds=new ArrayList<Integer>();
				if(StringUtils.isNotEmpty(paymentInfoModel.getSettlementInfoInfoIds())) {
					String[] settId=paymentInfoModel.getSettlementInfoInfoIds().split(",");
					if(settId.length>0) {
						for(String id:settId) {
							settIds.add(Integer.parseInt(id));
						}
					}
				}
				//对账单id
				List<Integer> accIds=new ArrayList<Integer>();
				if(StringUtils.isNotEmpty(paymentInfoModel.getAccountInfoIds())) {
					String[] accId=paymentInfoModel.getAccountInfoIds().split(",");
					if(accId.length>0) {
						for(String id:accId) {
							accIds.add(Integer.parseInt(id));
						}
					}
				}
				String waybillId="";
				String accInfoId="";
				// The waybill id for the payment ID comes from the first settlement the service
				// returns.
				if(settIds.size()>0) {
					List<SettlementInfo> settlementInfos=settlementLossesService.findSettlementInfoByIds(settIds);
					waybillId=settlementInfos.get(0).getWaybillId();
				}
				if(accIds.size()>0) {
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("list", accIds);
					// The account-check business ID for the payment ID comes from the first record
					// returned.
					List<AccountCheckInfo> accountCheckInfos=accountCheckInfoFacade.findAccountCheckInfoByIds(map);
					accInfoId=accountCheckInfos.get(0).getAccountCheckId();
				}
				// sign 1 adds a payment. sign 2 edits one by reversing and deleting the old record
				// and then inserting a new one.
				if(paymentInfoModel.getSign()==1) {
					String payInfoId=null;
					String frontPrePaymentId = "FK";
					String serialNumber = "01";
					String backpaymentId="";
					// settOrAcc picks the suffix: 2 uses the account-check ID and 1 the waybill
					// id. Any other value leaves the suffix empty, giving ID "FK01" and Redis key
					// "".
					if(paymentInfoModel.getSettOrAcc()==2) {
						 backpaymentId="_"+accInfoId+"_1";
					}else if(paymentInfoModel.getSettOrAcc()==1){
						backpaymentId="_"+waybillId+"_1";
					}
					// Default ID when Redis has nothing. Waybill "W9" gives "FK01_W9_1".
					String paymentId = new StringBuilder(frontPrePaymentId).append(serialNumber).append(backpaymentId).toString();
					String redisKey="";
					try {
						// The Redis key is the suffix itself, for example "_W9_1", not the full
						// ID. The value is the last ID stored at the end of a successful save.
						redisKey = (String) RedisUtil.get(backpaymentId);
						if(StringUtils.isBlank(redisKey)) {
							payInfoId = paymentId;
						}else {
							// Characters 2–4 are the serial after "FK". "FK03_W9_1" yields 4 and
							// so "FK04_W9_1". Redis is not written until all database writes have
							// succeeded.
							Integer serialNum = Integer.valueOf(redisKey.substring(2, 4)) + 1;
							NumberFormat form = NumberFormat.getInstance();
							form.setMinimumIntegerDigits(2);
							form.setGroupingUsed(false);
							String serialStr = form.format(serialNum);
							paymentId = new StringBuilder(frontPrePaymentId).append(serialStr).append(backpaymentId).toString();
							payInfoId = paymentId;
						}
					}catch (Exception e1) {
						// On any Redis or parse failure, the serial comes from the largest payment
						// ID in the table.
						String paymentInfoId=paymentInfoService.findMaxPaymentId();
						Integer serialNum = Integer.valueOf(paymentInfoId.substring(2, 4)) + 1;
						NumberFormat form = NumberFormat.getInstance();
						form.setMinimumIntegerDigits(2);
						form.setGroupingUsed(false);
						String serialStr = form.format(serialNum);
						paymentId = new StringBuilder(frontPrePaymentId).append(serialStr).append(backpaymentId).toString();
						payInfoId=paymentId;
					}
				    // The overpayment check runs only for exactly one settlement. Several
				    // settlements are each paid in full below, so no cap applies.
				    if(settIds.size() > 1) {
				    	
				    }else if(settIds.size()==1) {
				    	BigDecimal thisPayPriceSum=new BigDecimal("0");
				    	BigDecimal proxyPayPriceSum=new BigDecimal("0");
				    	BigDecimal difference=new BigDecimal("0");
				    	BigDecimal settPayablePrice=null;
				    	// These amounts are converted outside the try, so a null thisPayPrice or
				    	// payablePrice throws out of the method.
				    	BigDecimal payPrice=new BigDecimal(paymentInfoModel.getThisPayPrice().toString());
				    	BigDecimal payablePrice=new BigDecimal(paymentInfoModel.getPayablePrice().toString());
				    	Map<String, Object> params=new HashMap<String, Object>();
				    	params.put("orgRootId", uOrgRoorId);
				    	params.put("settlementInfoInfoId", settIds.get(0));
				    	//判断结算单付款时当前本次实付运费总额是否大于结算单中的应付运费总额
				    	List<PaymentInfoPo> paymentInfoPos=paymentInfoService.findPaymentMationByOrgRootIdAndSettlementId(params);
				    	List<BigDecimal> sumList=new ArrayList<BigDecimal>();
				    	if(CollectionUtils.isNotEmpty(paymentInfoPos)) {
				    		for(PaymentInfoPo paymentInfoPo2:paymentInfoPos) {
				    			thisPayPriceSum=thisPayPriceSum.add(new BigDecimal(paymentInfoPo2.getThisPayPrice().toString()));
						    	sumList.add(paymentInfoPo2.getPayablePrice());
							}
				    		// The remaining payable is the first earlier payment's payablePrice
				    		// minus the sum of all earlier payments. With payable 1000 and earlier
				    		// payments 300 and 200, 500 remains. A new payment of 600 is then
				    		// rejected and one of 500 is allowed.
				    		difference=sumList.get(0).subtract(thisPayPriceSum);
				    	}else {
				    		List<Integer> settlementInfoInfoIds=new ArrayList<Integer>();
				    		settlementInfoInfoIds.add(settIds.get(0));
				        	List<SettlementInfo> settlements=settlementLossesService.findSettlementInfoByIds(settlementInfoInfoIds);
				        	if(CollectionUtils.isNotEmpty(settlements)) {
					        	for(SettlementInfo settlementInfo:settlements) {
					        		settPayablePrice = new BigDecimal(settlementInfo.getThisPayPrice().toString());
					        	}
				        	}
				    	}
				    	// compareTo == -1 means the allowed amount is below this payment. Only
				    	// reads have happened so far, so returning here without marking rollback
				    	// leaves the data unchanged.
				    	if(paymentInfoPos.size()>=1 && difference.compareTo(payPrice)==-1) {
				    		jo.put("success", false);
				    		jo.put("msg", "已超出结算单应付运费！");
				    		return jo;    			
				    	}else if(paymentInfoPos.size()<1 && (settPayablePrice!=null?settPayablePrice:payablePrice).compareTo(payPrice)==-1){
				    		jo.put("success", false);
				    		jo.put("msg", "已超出结算单应付运费！");
				    		return jo;   
				    	}
				    }
					try {
						try {
							// Dates must be "yyyy-MM-dd". A parse error is rethrown to the outer
							// catch, which rolls back.
							if(paymentInfoModel.getForwardingTime()!=null && !"".equals(paymentInfoModel.getForwardingTime())) {
								paymentInfoPo.setForwardingTime(new SimpleDateFormat("yyyy-MM-dd").parse(paymentInfoModel.getForwardingTime()));
							}
							if(paymentInfoModel.getArriveTime()!=null && !"".equals(paymentInfoModel.getArriveTime())) {
								paymentInfoPo.setArriveTime(new SimpleDateFormat("yyyy-MM-dd").parse(paymentInfoModel.getArriveTime()));
							}
						}catch (ParseException e) {
							log.error("日期转换异常!",e);
							throw e;
						}
						List<BigDecimal> thisPriceMap=new ArrayList<BigDecimal>();
						// Unpaid amount of each account check just before it is settled. Used as
						// the detail-row amount when several checks are paid at once.
						Map<Integer, BigDecimal> accPayMap=new HashMap<Integer, BigDecimal>();
						if(StringUtils.isNotEmpty(paymentInfoModel.getAccountInfoIds())) {
				    		// Each of several account checks is paid in full: already-paid takes
				    		// the unpaid amount, and unpaid and confirmPrice become zero. For
				    		// example, already 300 and unpaid 700 become 1000 and 0, and 700 is
				    		// recorded. The request's thisPayPrice is not used in this case.
				    		if(accIds.size()>1) {
				    			Map<String,Object> queryMap=new HashMap<String,Object>();
				    			queryMap.put("orgRootId", uOrgRoorId);
				    			queryMap.put("list", accIds);
				    			List<AccountCheckInfo> accountCheckInfos=accountCheckInfoFacade.findAccountCheckInfoByIds(queryMap);
				    			if(CollectionUtils.isNotEmpty(accountCheckInfos)) {
				    				for(AccountCheckInfo accountCheckInfo:accountCheckInfos) {
				    					BigDecimal paymentNoAmount=BigDecimal.ZERO;
				    					BigDecimal paymentAlreadyAmount=accountCheckInfo.getPaymentAlreadyAmount().add(accountCheckInfo.getPaymentNoAmount());
				    					accPayMap.put(accountCheckInfo.getId(), accountCheckInfo.getPaymentNoAmount());
				    					AccountCheckInfo accountCheck=new AccountCheckInfo();
				    					accountCheck.setPaymentAlreadyAmount(paymentAlreadyAmount);
				    					accountCheck.setPaymentNoAmount(paymentNoAmount);
				    					accountCheck.setId(accountCheckInfo.getId());
				    					accountCheck.setConfirmPrice(BigDecimal.ZERO);
				    					accountCheckInfoFacade.updateAccountCheckInfoById(accountCheck);
				    				}
				    			}		
				    		}else {
				    			Map<String,Object> params=new HashMap<String,Object>();
				    			params.put("accountCheckInfoId", accIds.get(0));
				    			AccountCheckInfo aCheckInfo=accountCheckInfoFacade.getAccountCheckInfoById(params);
				    			if(aCheckInfo!=null) {
				    				try {
					    				// A single account check is paid by thisPayPrice. Already
					    				// 300, unpaid 700 and a payment of 200 give 500 and 500,
					    				// and confirmPrice follows the new unpaid amount. A
					    				// failure is rethrown so the whole payment rolls back.
					    				BigDecimal paymentAlreadyAmount=aCheckInfo.getPaymentAlreadyAmount().add(new BigDecimal(paymentInfoModel.getThisPayPrice()));
					    				BigDecimal paymentNoAmount=aCheckInfo.getPaymentNoAmount().subtract(new BigDecimal(paymentInfoModel.getThisPayPrice()));
					    				AccountCheckInfo accountCheckInfo=new AccountCheckInfo();
					    				accountCheckInfo.setPaymentAlreadyAmount(paymentAlreadyAmount);
					    				accountCheckInfo.setPaymentNoAmount(paymentNoAmount);
					    				accountCheckInfo.setConfirmPrice(paymentNoAmount);
					    				accountCheckInfo.setId(accIds.get(0));
					    				accountCheckInfoFacade.updateAccountCheckInfoById(accountCheckInfo);
				    				}catch (Exception e) {
				    					log.error("新增对账信息时修改付款已付金额和未付金额异常!", e);
				    					throw e;
				    				}
				    			}
				    		}
						}else if(StringUtils.isNotEmpty(paymentInfoModel.getSettlementInfoInfoIds())) {
				    		if(settIds.size()>1) {
				    			List<SettlementInfo> settlementInfos2=settlementLossesService.findSettlementInfoByIds(settIds);
				    			for(SettlementInfo settlementInfo:settlementInfos2) {
				    				// A settlement with a non-null proxy is settled through
				    				// proxyInvoiceTotal with status 1. Others use thisPayPrice
				    				// with status 2. The amount recorded is the total before it is
				    				// cleared.
				    				if(settlementInfo.getProxy()!=null) {
				    					thisPriceMap.add(settlementInfo.getProxyInvoiceTotal());
				    					Map<String, Object> params=new HashMap<String, Object>();
					    				params.put("id", settlementInfo.getId());
					    				params.put("status", 1);
					    				// x minus x sets the total to zero while keeping x's
					    				// scale. settlementStatus 5 is the value this code uses
					    				// when the whole open amount is paid.
					    				params.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal().subtract(settlementInfo.getProxyInvoiceTotal()));
					    				params.put("settlementStatus", 5);
					    				try {
					    					// Unlike the single-account case, a failed settlement
					    					// update is only logged, and the payment is still
					    					// saved.
					    					settlementLossesService.updateSettlementInfoBySettId(params);
					    				}catch (Exception e) {
					    					log.error("当结算信息司机编号不为空，是否代理付款为是时，修改代开总额异常!",e);
					    				}
				    				}else {
				    					thisPriceMap.add(settlementInfo.getThisPayPrice());
				    					Map<String, Object> params=new HashMap<String, Object>();
					    				params.put("id", settlementInfo.getId());
					    				params.put("status", 2);
					    				params.put("thisPayPrice", settlementInfo.getThisPayPrice().subtract(settlementInfo.getThisPayPrice()));
					    				params.put("settlementStatus", 5);
					    				try {
					    					settlementLossesService.updateSettlementInfoBySettId(params);
					    				}catch (Exception e) {
					    			      log.error("当结算信息司机编号不为空，是否代理付款为否时，修改代开总额异常!",e);
					    				}
				    				}
				    			}
				    		}else if(settIds.size()==1) {
				    			// For one settlement, only the requested amount is subtracted. The
				    			// status then depends on the amount before the payment: equal
				    			// gives 5, larger gives 6. Proxy total 800 with a payment of 800
				    			// leaves 0 and status 5; a payment of 300 leaves 500 and status 6.
				    			SettlementInfo settlementInfo=settlementLossesService.findSettlementInfoMationById(settIds.get(0));
				    			if(settlementInfo!=null) {
				    				if(settlementInfo.getProxy()!=null) {
				    					Map<String, Object> params=new HashMap<String, Object>();
				    					params.put("id", settlementInfo.getId());
				    					params.put("status", 1);
				    					params.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal().subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
				    					try {
				    						settlementLossesService.updateSettlementInfoBySettId(params);
				    						// These comparisons use the object read before the
				    						// update, so they see the pre-payment total. compareTo
				    						// ignores scale, so 800.00 equals 800.
				    						if(settlementInfo.getProxyInvoiceTotal().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==0) {
					    							Map<String, Object> updateParams=new HashMap<String, Object>();
					    							updateParams.put("settlementStatus", 5);
					    							updateParams.put("id", settIds.get(0));
					    							settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}else if(settlementInfo.getProxyInvoiceTotal().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==1) {
					    							Map<String, Object> updateParams=new HashMap<String, Object>();
					    							updateParams.put("settlementStatus", 6);
					    							updateParams.put("id", settIds.get(0));
					    							settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}
				    					}catch (Exception e) {
				    						log.error("当结算信息司机编号不为空，是否代理付款为是时，修改代开总额异常!",e);
				    					}
				    				}else {
				    					Map<String, Object> params=new HashMap<String, Object>();
				    					params.put("id", settlementInfo.getId());
				    					params.put("status", 2);
				    					// The non-proxy case follows the same subtract-then-status
				    					// rules on thisPayPrice, with status 2 marking which
				    					// amount changed.
				    					params.put("thisPayPrice", settlementInfo.getThisPayPrice().subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
				    					try {
				    						settlementLossesService.updateSettlementInfoBySettId(params);
				    						if(settlementInfo.getThisPayPrice().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==0) {
					    							Map<String, Object> updateParams=new HashMap<String, Object>();
					    							updateParams.put("settlementStatus", 5);
					    							updateParams.put("id", settIds.get(0));
					    							settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}else if(settlementInfo.getThisPayPrice().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==1) {
					    							Map<String, Object> updateParams=new HashMap<String, Object>();
					    							updateParams.put("settlementStatus", 6);
					    							updateParams.put("id", settIds.get(0));
					    							settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}
				    					}catch (Exception e) {
				    						log.error("当结算信息司机编号不为空，是否代理付款为否时，修改代开总额异常!",e);
				    					}
				    				}
				    			}
				    		}
				    	}
						// The payment is stored with classify 1 and status 1. The creator and time
						// are those of this request.
						paymentInfoPo.setPaymentId(payInfoId);
						paymentInfoPo.setOrgRootId(uOrgRoorId);
						paymentInfoPo.setPaymentClassify(1);
						paymentInfoPo.setPaymentStatus(1);
						paymentInfoPo.setMakeUser(uId);
						paymentInfoPo.setUserRole(userRole);
						paymentInfoPo.setMakeTime(Calendar.getInstance().getTime());
						paymentInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
						// Optional amounts are set only when present. Forwarding and arrival
						// tonnage, payablePrice and thisPayPrice are always converted, so a null
						// there throws and the outer catch rolls back.
						if(paymentInfoModel.getTransportPrice()!=null && !"".equals(paymentInfoModel.getTransportPrice())) {
							paymentInfoPo.setTransportPrice(new BigDecimal(paymentInfoModel.getTransportPrice()));
						}
						paymentInfoPo.setForwardingTonnage(new BigDecimal(paymentInfoModel.getForwardingTonnage()));
						paymentInfoPo.setArriveTonnage(new BigDecimal(paymentInfoModel.getArriveTonnage()));
						if(paymentInfoModel.getDriverInvoiceTax()!=null && !"".equals(paymentInfoModel.getDriverInvoiceTax())) {
							paymentInfoPo.setDriverInvoiceTax(new BigDecimal(paymentInfoModel.getDriverInvoiceTax()));
						}
						if(paymentInfoModel.getSingleCarInsurance()!=null && !"".equals(paymentInfoModel.getSingleCarInsurance())) {
							paymentInfoPo.setSingleCarInsurance(new BigDecimal(paymentInfoModel.getSingleCarInsurance()));
						}
						if(paymentInfoModel.getCostPrice()!=null && !"".equals(paymentInfoModel.getCostPrice())) {
							paymentInfoPo.setCostPrice(new BigDecimal(paymentInfoModel.getCostPrice()));
						}
						if(paymentInfoModel.getOtherPrice()!=null && !"".equals(paymentInfoModel.getOtherPrice())) {
							paymentInfoPo.setOtherPrice(new BigDecimal(paymentInfoModel.getOtherPrice()));
						}
						if(paymentInfoModel.getTransportPriceCost()!=null && !"".equals(paymentInfoModel.getTransportPriceCost())) {
							paymentInfoPo.setTransportPriceCost(new BigDecimal(paymentInfoModel.getTransportPriceCost()));
						}
						if(paymentInfoModel.getTransportPriceIncomeTax()!=null && !"".equals(paymentInfoModel.getTransportPriceIncomeTax())) {
							paymentInfoPo.setTransportPriceIncomeTax(new BigDecimal(paymentInfoModel.getTransportPriceIncomeTax()));
						}
						if(paymentInfoModel.getIncomeTax()!=null && !"".equals(paymentInfoModel.getIncomeTax())) {
							paymentInfoPo.setIncomeTax(new BigDecimal(paymentInfoModel.getIncomeTax()));
						}
						paymentInfoPo.setPayablePrice(new BigDecimal(paymentInfoModel.getPayablePrice()));
						paymentInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
						if(paymentInfoModel.getCouponPrice()!=null && !"".equals(paymentInfoModel.getCouponPrice())) {
							paymentInfoPo.setCouponPrice(new BigDecimal(paymentInfoModel.getCouponPrice()));
						}
						if(paymentInfoModel.getCouponIncomeTax()!=null && !"".equals(paymentInfoModel.getCouponIncomeTax())) {
							paymentInfoPo.setCouponIncomeTax(new BigDecimal(paymentInfoModel.getCouponIncomeTax()));
						}
						// Detail rows below are linked through the id read back from paymentInfoPo
						// after this save.
						paymentInfoService.savePaymentInfoMation(paymentInfoPo);
						//付款信息id
						Integer paymentInfoId=paymentInfoPo.getId();
						//保存选单条，则传递过来的结算单id只有一个；选多条，则结算单id有多个
						if(settIds.size()>0) {
							if(settIds.size()==1) {
								PaymentDetailInfoPo paymentDetailInfoPo=new PaymentDetailInfoPo();
								paymentDetailInfoPo.setSettlementInfoInfoId(settIds.get(0));
								// The loop leaves the last name in place. "JS01,JS02" stores
								// "JS02". split is called directly, so a null name list throws and
								// rolls back.
								String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
								if(sett.length>0) {
									for(String string:sett) {
										paymentDetailInfoPo.setSettlementId(string);
									}
								}
								paymentDetailInfoPo.setPaymentInfoId(paymentInfoId);
								paymentDetailInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
								paymentDetailInfoPo.setMakeUser(uId);
								paymentDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
								try {
									paymentDetailInfoPoService.addPayMentDetailInfoMation(paymentDetailInfoPo);
								}catch (Exception e) {
								  log.error("选择单条结算单信息新增到付款明细表异常", e);	
								}
							}else if(settIds.size()>1) {
								for(int i=0;i<settIds.size();i++) {
									PaymentDetailInfoPo paymentDetailInfoPo=new PaymentDetailInfoPo();
									paymentDetailInfoPo.setSettlementInfoInfoId(settIds.get(i));
									paymentDetailInfoPo.setPaymentInfoId(paymentInfoId);
									paymentDetailInfoPo.setThisPayPrice(thisPriceMap.get(i));
									paymentDetailInfoPo.setMakeUser(uId);
									paymentDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
									String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
									if(sett.length>0) {
										paymentDetailInfoPo.setSettlementId(sett[Math.min(i, sett.length-1)]);
									}
									try {
										paymentDetailInfoPoService.addPayMentDetailInfoMation(paymentDetailInfoPo);
									} catch (Exception e) {
									 log.error("选择多条结算单信息新增到付款明细表异常", e);
									}
								}
							}
						}else if(accIds.size()>0){
							if(accIds.size()>1) {
								for(int i=0;i<accIds.size();i++) {
									PaymentAccountDetailInfoPo paymentAccountDetailInfoPo=new PaymentAccountDetailInfoPo();
									paymentAccountDetailInfoPo.setPaymentInfoId(paymentInfoId);
									paymentAccountDetailInfoPo.setAccountInfoId(accIds.get(i));
									// With several checks, each row records the unpaid amount
									// cleared for that check, taken from accPayMap.
									paymentAccountDetailInfoPo.setAccountPrice(accPayMap.get(accIds.get(i)));
									paymentAccountDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
									paymentAccountDetailInfoPo.setMakeUser(uId);
									String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
									if(sett.length>0) {
										for(String string:sett) {
											paymentAccountDetailInfoPo.setSettlementId(string);
										}
									}
									// This insert is not wrapped, so a failure rolls back the
									// whole payment. Settlement detail inserts, by contrast, only
									// log.
									paymentAccountDetailInfoPoService.addPaymentAccountMation(paymentAccountDetailInfoPo);
								}
							}else if(accIds.size()==1){
								PaymentAccountDetailInfoPo paymentAccountDetailInfoPo=new PaymentAccountDetailInfoPo();
								paymentAccountDetailInfoPo.setPaymentInfoId(paymentInfoId);
								paymentAccountDetailInfoPo.setAccountInfoId(accIds.get(0));
								paymentAccountDetailInfoPo.setAccountPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
								paymentAccountDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
								paymentAccountDetailInfoPo.setMakeUser(uId);
								String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
								if(sett.length>0) {
									for(String string:sett) {
										paymentAccountDetailInfoPo.setSettlementId(string);
									}
								}
								paymentAccountDetailInfoPoService.addPaymentAccountMation(paymentAccountDetailInfoPo);
							}
						}
						// Runs only after every database write succeeded. The Redis value is not
						// part of the database transaction.
						RedisUtil.set(backpaymentId, payInfoId);
						jo.put("success", true);
						jo.put("msg", "新增付款信息成功！");
					}catch (Exception e) {
						log.error("新增付款信息异常!", e);
						// The exception is swallowed, so this call is what makes the transaction
						// roll back. It relies on the method being entered through the Spring
						// proxy, because currentTransactionStatus throws when no transaction is
						// active.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						jo.put("success", false);
						jo.put("msg", "新增付款信息失败！");
					}
				} else if (paymentInfoModel.getSign()==2) {
					//修改
					List<BigDecimal> thisPriceMap=new ArrayList<BigDecimal>();
					Map<Integer, BigDecimal> accPayMap=new HashMap<Integer, BigDecimal>();
					try {
						try {
							if(paymentInfoModel.getForwardingTime()!=null && !"".equals(paymentInfoModel.getForwardingTime())) {
								paymentInfoPo.setForwardingTime(new SimpleDateFormat("yyyy-MM-dd").parse(paymentInfoModel.getForwardingTime()));
							}
							if(paymentInfoModel.getArriveTime()!=null && !"".equals(paymentInfoModel.getArriveTime())) {
								paymentInfoPo.setArriveTime(new SimpleDateFormat("yyyy-MM-dd").parse(paymentInfoModel.getArriveTime()));
							}
						}catch (ParseException e) {
							log.error("日期转换异常!",e);
							throw e;
						}
						// An edit is delete-then-insert. With account ids, the old payment's
						// effect on its account checks is undone first. If neither id list is
						// sent, nothing is reversed or deleted, and a new payment is still
						// inserted.
						if(StringUtils.isNotEmpty(paymentInfoModel.getAccountInfoIds())) {
							//先查询----用明细表---查到之前付款明细表中的对账单和付款金额
							List<PaymentAccountDetailInfoPo> paymentAccountDetailInfoPos=paymentAccountDetailInfoPoService.findPaymentAccDetailByPaymentId(paymentInfoPo.getId());
							Map<Integer, BigDecimal> accPrice=null;
							List<Integer> accIdList=new ArrayList<Integer>();
							if(CollectionUtils.isNotEmpty(paymentAccountDetailInfoPos)) {
								// Old detail rows are turned into a map passed the property names
								// accountInfoId and accountPrice. It is looked up by account-check
								// id in the reversal loop.
								accPrice=com.xz.common.utils.collection.CommonUtils.listforMap(paymentAccountDetailInfoPos, "accountInfoId","accountPrice");
								for(PaymentAccountDetailInfoPo payPo:paymentAccountDetailInfoPos) {
									accIdList.add(payPo.getAccountInfoId());
								}
							}
							//然后对账单的已付金额减去原付款金额，未付金额加回原付款金额
							Map<Integer, BigDecimal> alreadyPrice=null;
							Map<Integer, BigDecimal> noPrice=null;
							Map<String, Object> queryMap = new HashMap<String, Object>();
							queryMap.put("list", accIdList);
							List<AccountCheckInfo> accountCheckInfos=accountCheckInfoFacade.findAccountCheckInfoByIds(queryMap);
							if(CollectionUtils.isNotEmpty(accountCheckInfos)) {
								alreadyPrice=com.xz.common.utils.collection.CommonUtils.listforMap(accountCheckInfos, "id", "paymentAlreadyAmount");
								noPrice=com.xz.common.utils.collection.CommonUtils.listforMap(accountCheckInfos, "id", "paymentNoAmount");
							}
							// Reversal. Already-paid loses the old amount, and unpaid and
							// confirmPrice gain it. With already 1000, unpaid 0 and an old amount
							// of 700, the result is 300 and 700. With no old detail rows the loop
							// does nothing.
							for(Integer accId:accIdList) {
								AccountCheckInfo accountCheckInfo=new AccountCheckInfo();
								accountCheckInfo.setPaymentAlreadyAmount(alreadyPrice.get(accId).subtract(accPrice.get(accId)));
								accountCheckInfo.setPaymentNoAmount(noPrice.get(accId).add(accPrice.get(accId)));
								accountCheckInfo.setConfirmPrice(noPrice.get(accId).add(accPrice.get(accId)));
								accountCheckInfo.setId(accId);
								accountCheckInfoFacade.updateAccountCheckInfoById(accountCheckInfo);
							}
							//删除付款明细信息
							try {
								// Old detail rows, then the old payment, are removed. Failures
								// here are only logged.
								paymentAccountDetailInfoPoService.deletePaymentAccDetailMationByPaymentId(paymentInfoPo.getId());
							} catch (Exception e) {
								log.error("单条修改时，删除付款明细信息异常!", e);
							}
							//删除付款信息
							try {
								paymentInfoService.deletePaymentMationById(paymentInfoPo.getId());
							} catch (Exception e) {
								log.error("单条修改时，删除付款信息异常!", e);
							}
							//按新选的对账单更新已付和未付金额
							Map<String, Object> paramsMap=new HashMap<String, Object>();
							paramsMap.put("list", accIds);
							// Balances are read again after the reversal, so a check that is in
							// both the old and new selection starts from its restored values.
							List<AccountCheckInfo> accountCheckInfos2=accountCheckInfoFacade.findAccountCheckInfoByIds(paramsMap);
							Map<Integer, BigDecimal> alreadyPriceTwo=null;
							Map<Integer, BigDecimal> noPriceTwo=null;
							if(CollectionUtils.isNotEmpty(accountCheckInfos2)) {
								alreadyPriceTwo=com.xz.common.utils.collection.CommonUtils.listforMap(accountCheckInfos2, "id", "paymentAlreadyAmount");
								noPriceTwo=com.xz.common.utils.collection.CommonUtils.listforMap(accountCheckInfos2, "id", "paymentNoAmount");
							}
							// Several new checks are each paid in full and the cleared amount goes
							// into accPayMap, as in the add path.
							if(accIds.size()>1) {
								for(Integer accId:accIds) {
									AccountCheckInfo accountCheckInfo=new AccountCheckInfo();
									accountCheckInfo.setPaymentAlreadyAmount(alreadyPriceTwo.get(accId).add(noPriceTwo.get(accId)));
									accPayMap.put(accId, noPriceTwo.get(accId));
									accountCheckInfo.setPaymentNoAmount(BigDecimal.ZERO);
									accountCheckInfo.setConfirmPrice(BigDecimal.ZERO);
									accountCheckInfo.setId(accId);
									accountCheckInfoFacade.updateAccountCheckInfoById(accountCheckInfo);
								}
							}else if(accIds.size()==1) {
								AccountCheckInfo accountCheckInfo=new AccountCheckInfo();
								// A single new check is paid by thisPayPrice. From 300 already and
								// 700 unpaid, a payment of 400 gives 700 and 300.
								accountCheckInfo.setPaymentAlreadyAmount(alreadyPriceTwo.get(accIds.get(0)).add(new BigDecimal(paymentInfoModel.getThisPayPrice())));
								accountCheckInfo.setPaymentNoAmount(noPriceTwo.get(accIds.get(0)).subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
								accountCheckInfo.setConfirmPrice(noPriceTwo.get(accIds.get(0)).subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
								accountCheckInfo.setId(accIds.get(0));
								accountCheckInfoFacade.updateAccountCheckInfoById(accountCheckInfo);
							}
						
						}else if(StringUtils.isNotEmpty(paymentInfoModel.getSettlementInfoInfoIds())) {
							//---------------------------处理原结算单-------------------------------
							
						    //先查询----用明细表---查到之前付款明细表中的结算信息和付款金额
							Map<Integer, BigDecimal> thisPriceAndProxyPriceMap=null;
							// Without the old payment id nothing can be reversed. Nothing has been
							// written yet in this branch, so it returns without marking rollback.
							if(paymentInfoPo.getId()==null) {
								jo.put("success", false);
								jo.put("msg", "系统异常!");
								return jo;
							}
							List<PaymentDetailInfoPo> paymentDetailInfoPos=paymentDetailInfoPoService.findPaymentDetailMationByPaymentId(paymentInfoPo.getId());
							if(CollectionUtils.isNotEmpty(paymentDetailInfoPos)) {
								// Old detail amounts keyed by settlement id. The loop below finds
								// each entry through the settlement's own id.
								thisPriceAndProxyPriceMap=com.xz.common.utils.collection.CommonUtils.listforMap(paymentDetailInfoPos, "settlementInfoInfoId", "thisPayPrice");
							}
							//然后把原付款金额加回结算单的代开总额或本次应付金额
							for(PaymentDetailInfoPo paymentDetailInfoPo:paymentDetailInfoPos) {
								SettlementInfo settlementInfo=settlementLossesService.findSettlementInfoMationById(paymentDetailInfoPo.getSettlementInfoInfoId());
								//结算单
								if(settlementInfo==null) {
									jo.put("success", false);
									jo.put("msg", "系统异常!");
									TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
									return jo;
								}
								if(settlementInfo.getProxy()!=null) {
									Map<String,Object> settMap=new HashMap<String,Object>();
									settMap.put("status", 1);
									// The old amount is added back to the proxy total and the
									// settlement returns to status 3. A settlement cleared to 0 by
									// an 800 payment goes back to 800.
									settMap.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal().add(thisPriceAndProxyPriceMap.get(settlementInfo.getId())));
									settMap.put("settlementStatus", 3);
									settMap.put("id", settlementInfo.getId());
									try {
										// Unlike forward updates, a failed reversal marks rollback
										// and returns, so no half-reversed state is committed.
										settlementLossesService.updateSettlementInfoBySettId(settMap);
									} catch (Exception e) {
										jo.put("success", false);
										jo.put("msg", "系统异常!");
										TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
										return jo;
									}
								}else {
									Map<String,Object> settMap=new HashMap<String,Object>();
									settMap.put("status", 2);
									settMap.put("thisPayPrice", settlementInfo.getThisPayPrice().add(thisPriceAndProxyPriceMap.get(settlementInfo.getId())));
									settMap.put("settlementStatus", 3);
									settMap.put("id", settlementInfo.getId());
									try {
										settlementLossesService.updateSettlementInfoBySettId(settMap);
									} catch (Exception e) {
										jo.put("success", false);
										jo.put("msg", "系统异常!");
										TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
										return jo;
									}
								}
								
							}
							//删除付款明细信息
							try {
								// Old detail rows and the old payment are removed before the new
								// selection is applied. Failures are only logged.
								paymentDetailInfoPoService.deletePaymentDetailMationByPaymentId(paymentInfoPo.getId());
							} catch (Exception e) {
								log.error("单条修改时，删除付款明细信息异常!", e);
							}
							//删除付款信息
							try {
								paymentInfoService.deletePaymentMationById(paymentInfoPo.getId());
							} catch (Exception e) {
								log.error("单条修改时，删除付款信息异常!", e);
							}
							
					    	// The new selection is applied with the same rules as the add path:
					    	// several settlements are cleared in full, and one settlement is
					    	// reduced by thisPayPrice and set to status 5 or 6.
					    	if(settIds.size()>1) {
								//结算单
								List<SettlementInfo> settlementInfos2=settlementLossesService.findSettlementInfoByIds(settIds);
								for(SettlementInfo settlementInfo:settlementInfos2) {
									if(settlementInfo.getProxy()!=null) {
										thisPriceMap.add(settlementInfo.getProxyInvoiceTotal());
										Map<String, Object> params=new HashMap<String, Object>();
										params.put("id", settlementInfo.getId());
										params.put("status", 1);
										params.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal().subtract(settlementInfo.getProxyInvoiceTotal()));
										params.put("settlementStatus", 5);
										try {
											settlementLossesService.updateSettlementInfoBySettId(params);
										}catch (Exception e) {
											log.error("当结算信息司机编号不为空，是否代理付款为是时，修改代开总额异常!",e);
										}
									}else {
										thisPriceMap.add(settlementInfo.getThisPayPrice());
										Map<String, Object> params=new HashMap<String, Object>();
										params.put("id", settlementInfo.getId());
										params.put("status", 2);
										params.put("thisPayPrice", settlementInfo.getThisPayPrice().subtract(settlementInfo.getThisPayPrice()));
										params.put("settlementStatus", 5);
										try {
											settlementLossesService.updateSettlementInfoBySettId(params);
										}catch (Exception e) {
											log.error("当结算信息司机编号不为空，是否代理付款为否时，修改代开总额异常!",e);
										}
									}
								}
							}else if(settIds.size()==1) {
								// Read after the reversal above, so a settlement that is in both
								// the old and new selection is reduced from its restored amount.
								SettlementInfo settlementInfo=settlementLossesService.findSettlementInfoMationById(settIds.get(0));
								if(settlementInfo!=null) {
									if(settlementInfo.getProxy()!=null) {
										Map<String, Object> params=new HashMap<String, Object>();
										params.put("id", settlementInfo.getId());
										params.put("status", 1);
										params.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal().subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
										try {
											settlementLossesService.updateSettlementInfoBySettId(params);
                                            if(settlementInfo.getProxyInvoiceTotal().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==0) {
												Map<String, Object> updateParams=new HashMap<String, Object>();
												updateParams.put("settlementStatus", 5);
												updateParams.put("id", settIds.get(0));
												settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}else if(settlementInfo.getProxyInvoiceTotal().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==1) {
												Map<String, Object> updateParams=new HashMap<String, Object>();
												updateParams.put("settlementStatus", 6);
												updateParams.put("id", settIds.get(0));
												settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}
										}catch (Exception e) {
											log.error("当结算信息司机编号不为空，是否代理付款为是时，修改代开总额异常!",e);
										}
									}else {
										Map<String, Object> params=new HashMap<String, Object>();
										params.put("id", settlementInfo.getId());
										params.put("status", 2);
										params.put("thisPayPrice", settlementInfo.getThisPayPrice().subtract(new BigDecimal(paymentInfoModel.getThisPayPrice())));
										try {
											settlementLossesService.updateSettlementInfoBySettId(params);
											if(settlementInfo.getThisPayPrice().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==0) {
												Map<String, Object> updateParams=new HashMap<String, Object>();
												updateParams.put("settlementStatus", 5);
												updateParams.put("id", settIds.get(0));
												settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}else if(settlementInfo.getThisPayPrice().compareTo(new BigDecimal(paymentInfoModel.getThisPayPrice()))==1) {
												Map<String, Object> updateParams=new HashMap<String, Object>();
												updateParams.put("settlementStatus", 6);
												updateParams.put("id", settIds.get(0));
												settlementLossesService.updateSettlementInfoBySettId(updateParams);
											}
										}catch (Exception e) {
											log.error("当结算信息司机编号不为空，是否代理付款为否时，修改代开总额异常!",e);
										}
									}
								}
							}
						}
					    //---------------------------新增-----------------------------------
						String payInfoId=null;
						String frontPrePaymentId = "FK";
						String serialNumber = "01";
						String backpaymentId="";
						if(paymentInfoModel.getSettOrAcc()==2) {
							 backpaymentId="_"+accInfoId+"_1";
						}else if(paymentInfoModel.getSettOrAcc()==1){
							backpaymentId="_"+waybillId+"_1";
						}
						String paymentId = new StringBuilder(frontPrePaymentId).append(serialNumber).append(backpaymentId).toString();
						String redisKey="";
						try {
							redisKey = (String) RedisUtil.get(backpaymentId);
							if(StringUtils.isBlank(redisKey)) {
								payInfoId = paymentId;
							}else {
								// Same serial rule as in the add path. "FK04_W9_1" in Redis gives
								// "FK05_W9_1".
								Integer serialNum = Integer.valueOf(redisKey.substring(2, 4)) + 1;
								NumberFormat form = NumberFormat.getInstance();
								form.setMinimumIntegerDigits(2);
								form.setGroupingUsed(false);
								String serialStr = form.format(serialNum);
								paymentId = new StringBuilder(frontPrePaymentId).append(serialStr).append(backpaymentId).toString();
								payInfoId = paymentId;
							}
						}catch (Exception e1) {
							String maxPaymentId=paymentInfoService.findMaxPaymentId();
							Integer serialNum = Integer.valueOf(maxPaymentId.substring(2, 4)) + 1;
							NumberFormat form = NumberFormat.getInstance();
							form.setMinimumIntegerDigits(2);
							form.setGroupingUsed(false);
							String serialStr = form.format(serialNum);
							paymentId = new StringBuilder(frontPrePaymentId).append(serialStr).append(backpaymentId).toString();
							payInfoId=paymentId;
						}
						// The replacement record carries the editor as maker and the edit time,
						// with status back at 1.
						paymentInfoPo.setPaymentId(payInfoId);
						paymentInfoPo.setOrgRootId(uOrgRoorId);
						paymentInfoPo.setPaymentClassify(1);
						paymentInfoPo.setPaymentStatus(1);
						paymentInfoPo.setMakeUser(uId);
						paymentInfoPo.setUserRole(userRole);
						paymentInfoPo.setMakeTime(Calendar.getInstance().getTime());
						paymentInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
						if(paymentInfoModel.getTransportPrice()!=null && !"".equals(paymentInfoModel.getTransportPrice())) {
							paymentInfoPo.setTransportPrice(new BigDecimal(paymentInfoModel.getTransportPrice()));
						}
						paymentInfoPo.setForwardingTonnage(new BigDecimal(paymentInfoModel.getForwardingTonnage()));
						paymentInfoPo.setArriveTonnage(new BigDecimal(paymentInfoModel.getArriveTonnage()));
						if(paymentInfoModel.getDriverInvoiceTax()!=null && !"".equals(paymentInfoModel.getDriverInvoiceTax())) {
							paymentInfoPo.setDriverInvoiceTax(new BigDecimal(paymentInfoModel.getDriverInvoiceTax()));
						}
						if(paymentInfoModel.getSingleCarInsurance()!=null && !"".equals(paymentInfoModel.getSingleCarInsurance())) {
							paymentInfoPo.setSingleCarInsurance(new BigDecimal(paymentInfoModel.getSingleCarInsurance()));
						}
						if(paymentInfoModel.getCostPrice()!=null && !"".equals(paymentInfoModel.getCostPrice())) {
							paymentInfoPo.setCostPrice(new BigDecimal(paymentInfoModel.getCostPrice()));
						}
						if(paymentInfoModel.getOtherPrice()!=null && !"".equals(paymentInfoModel.getOtherPrice())) {
							paymentInfoPo.setOtherPrice(new BigDecimal(paymentInfoModel.getOtherPrice()));
						}
						if(paymentInfoModel.getTransportPriceCost()!=null && !"".equals(paymentInfoModel.getTransportPriceCost())) {
							paymentInfoPo.setTransportPriceCost(new BigDecimal(paymentInfoModel.getTransportPriceCost()));
						}
						if(paymentInfoModel.getTransportPriceIncomeTax()!=null && !"".equals(paymentInfoModel.getTransportPriceIncomeTax())) {
							paymentInfoPo.setTransportPriceIncomeTax(new BigDecimal(paymentInfoModel.getTransportPriceIncomeTax()));
						}
						if(paymentInfoModel.getIncomeTax()!=null && !"".equals(paymentInfoModel.getIncomeTax())) {
							paymentInfoPo.setIncomeTax(new BigDecimal(paymentInfoModel.getIncomeTax()));
						}
						paymentInfoPo.setPayablePrice(new BigDecimal(paymentInfoModel.getPayablePrice()));
						paymentInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
						if(paymentInfoModel.getCouponPrice()!=null && !"".equals(paymentInfoModel.getCouponPrice())) {
							paymentInfoPo.setCouponPrice(new BigDecimal(paymentInfoModel.getCouponPrice()));
						}
						if(paymentInfoModel.getCouponIncomeTax()!=null && !"".equals(paymentInfoModel.getCouponIncomeTax())) {
							paymentInfoPo.setCouponIncomeTax(new BigDecimal(paymentInfoModel.getCouponIncomeTax()));
						}
						// Detail rows below link to the id read back after this save.
						paymentInfoService.savePaymentInfoMation(paymentInfoPo);
						//付款信息id
						Integer paymentInfoId=paymentInfoPo.getId();
						//保存选单条，则传递过来的结算单id只有一个；选多条，则结算单id有多个
						if(settIds.size()>0) {
							if(settIds.size()==1) {
								PaymentDetailInfoPo paymentDetailInfoPo=new PaymentDetailInfoPo();
								paymentDetailInfoPo.setSettlementInfoInfoId(settIds.get(0));
								paymentDetailInfoPo.setPaymentInfoId(paymentInfoId);
								paymentDetailInfoPo.setThisPayPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
								paymentDetailInfoPo.setMakeUser(uId);
								paymentDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
								String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
								if(sett.length>0) {
									for(String string:sett) {
										paymentDetailInfoPo.setSettlementId(string);
									}
								}
								try {
									paymentDetailInfoPoService.addPayMentDetailInfoMation(paymentDetailInfoPo);
								}catch (Exception e) {
									log.error("选择单条结算单信息新增到付款明细表异常", e);	
								}
							}else if(settIds.size()>1) {
								for(int i=0;i<settIds.size();i++) {
									PaymentDetailInfoPo paymentDetailInfoPo=new PaymentDetailInfoPo();
									paymentDetailInfoPo.setSettlementInfoInfoId(settIds.get(i));
									paymentDetailInfoPo.setPaymentInfoId(paymentInfoId);
									paymentDetailInfoPo.setThisPayPrice(thisPriceMap.get(i));
									paymentDetailInfoPo.setMakeUser(uId);
									paymentDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
									String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
									if(sett.length>0) {
										paymentDetailInfoPo.setSettlementId(sett[Math.min(i, sett.length-1)]);
									}
									try {
										paymentDetailInfoPoService.addPayMentDetailInfoMation(paymentDetailInfoPo);
									} catch (Exception e) {
									 log.error("选择多条结算单信息新增到付款明细表异常", e);
									}
								}
							}
						}else if(accIds.size()>0){
							if(accIds.size()>1) {
								for(Integer accId:accIds) {
									PaymentAccountDetailInfoPo paymentAccountDetailInfoPo=new PaymentAccountDetailInfoPo();
									paymentAccountDetailInfoPo.setAccountInfoId(accId);
									paymentAccountDetailInfoPo.setPaymentInfoId(paymentInfoId);
									// The amount is the unpaid balance cleared for this check when
									// several were paid in full.
									paymentAccountDetailInfoPo.setAccountPrice(accPayMap.get(accId));
									paymentAccountDetailInfoPo.setMakeUser(uId);
									paymentAccountDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
									String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
									if(sett.length>0) {
										for(String string:sett) {
											paymentAccountDetailInfoPo.setSettlementId(string);
										}
									}
									// In the edit path a failed account detail insert is only
									// logged, while in the add path it rolls back.
									try {
										paymentAccountDetailInfoPoService.addPaymentAccountMation(paymentAccountDetailInfoPo);
									} catch (Exception e) {
										log.error("修改时，新增到付款对账明细表异常!",e);
									}
								}
							}else if(accIds.size()==1){
								PaymentAccountDetailInfoPo paymentAccountDetailInfoPo=new PaymentAccountDetailInfoPo();
								paymentAccountDetailInfoPo.setAccountInfoId(accIds.get(0));
								paymentAccountDetailInfoPo.setPaymentInfoId(paymentInfoId);
								paymentAccountDetailInfoPo.setAccountPrice(new BigDecimal(paymentInfoModel.getThisPayPrice()));
								paymentAccountDetailInfoPo.setMakeUser(uId);
								paymentAccountDetailInfoPo.setMakeTime(Calendar.getInstance().getTime());
								String[] sett = paymentInfoModel.getSettlementInfoInfoIdName().split(",");
								if(sett.length>0) {
									for(String string:sett) {
										paymentAccountDetailInfoPo.setSettlementId(string);
									}
								}
								try {
									paymentAccountDetailInfoPoService.addPaymentAccountMation(paymentAccountDetailInfoPo);	
								} catch (Exception e) {
									log.error("修改时，新增到付款对账明细表异常!",e);
								}
							}
						}
						// The Redis counter advances only after all database writes of the edit
						// succeeded.
						RedisUtil.set(backpaymentId, payInfoId);
						jo.put("success", true);
						jo.put("msg", "修改付款信息成功！");
					}catch (Exception e) {
						log.error("修改付款信息异常!", e);
						// The swallowed exception still undoes the reversal, deletes and inserts,
						// because the transaction is marked rollback-only.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						jo.put("success", false);
						jo.put("msg", "修改付款信息失败！");
					}
				}
			}else {
				// A model without a payment record is reported the same way as a null model.
				jo.put("success", false);
				jo.put("msg", "付款信息不能为空!");
			}
		}else {
			jo.put("success", false);
			jo.put("msg", "付款信息不能为空!");
		}
		return jo;
	}
}
