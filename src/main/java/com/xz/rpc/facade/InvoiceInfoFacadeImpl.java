/*
 * Creates, edits, deletes and moves invoices through their statuses, and keeps linked
 * account-check amounts and settlement-loss invoiced flags in step with each change. An invoice
 * write starts from the model passed in. Its fields are checked, then the header is inserted or
 * updated and one detail row is written for each comma-separated account-check id. After that, the
 * account check's already/not-yet amounts are rewritten and the settlement-loss isInvoice flag is
 * set for those ids. Deletion runs the same amount arithmetic in reverse. Invoice numbers come
 * from a per-day Redis counter that invoice creation also writes back.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.InvoiceInfoFacade;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.InvoiceAuditLogInfoPo;
import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.model.po.InvoiceInfoPo;
import com.xz.model.vo.InvoiceInfoModel;
import com.xz.rpc.service.AccountCheckDetailInfoService;
import com.xz.rpc.service.AccountCheckInfoService;
import com.xz.rpc.service.InvoiceAuditLogInfoService;
import com.xz.rpc.service.InvoiceDetailInfoService;
import com.xz.rpc.service.InvoiceInfoService;
import com.xz.rpc.service.SettlementLossesService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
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
import org.springframework.stereotype.Service;

/**
 * Spring bean that carries out the invoice facade API by delegating to the injected services. Its
 * only cross-call coordination is the synchronized number generator, which locks on this instance.
 */
@Service("invoiceInfoFacade")
public class InvoiceInfoFacadeImpl implements InvoiceInfoFacade {
	/**
	 * Dubbo logger, used where a settlement-flag update or a service write fails but the outcome
	 * is still reported through the returned JSON.
	 */
	private final Logger log = LoggerFactory.getLogger(getClass());
	
    /**
     * Header table access: paging, lookups by id or account check, insert, update, status change,
     * delete and the max invoice id fallback.
     */
    @Resource
    private InvoiceInfoService invoiceInfoService;
    /**
     * Detail row access; details link a header to one account-check id each.
     */
    @Resource
    private InvoiceDetailInfoService invoiceDetailInfoService;
    /**
     * Receives one audit log entry per audited invoice in the status-update method.
     */
    @Resource
    private InvoiceAuditLogInfoService invoiceAuditLogInfoService;
    /**
     * Only used to flip isInvoice (0 or 1) for a list of account-check ids.
     */
    @Resource
    private SettlementLossesService settlementLossesService;
    /**
     * Reads account checks and rewrites their alreadyAmount/noAmount pair.
     */
    @Resource
	private AccountCheckInfoService accountCheckInfoService;
    @Resource
	private AccountCheckDetailInfoService accountCheckDetailInfoService;

    /**
     * Page query for headers; the same params map is meant to be passed to countInvoiceInfoForPage
     * so rows and total match.
     */
    public List<InvoiceInfoPo> findInvoiceInfoForPage(Map<String, Object> params){
        return invoiceInfoService.findInvoiceInfoForPage(params);
    }

    public Integer countInvoiceInfoForPage(Map<String, Object> params){
        return invoiceInfoService.countInvoiceInfoForPage(params);
    }

    /**
     * Adds a new invoice when invoiceInfoPo.getId() is null, otherwise updates the stored one.
     * Returns a JSONObject with "success" and "msg" and does not throw for validation failures.
     * invoiceInfoModel itself must be non-null. The two update amounts from the model are read
     * only on the update path, where null values end in the failure response.
     */
    public JSONObject addOrUpdateInvoiceInfo(InvoiceInfoModel invoiceInfoModel,Integer userInfoId,Integer userRole,Integer orgRootId,Integer cooperateState){
        JSONObject jo =  new JSONObject();
        InvoiceInfoPo invoiceInfoPo = invoiceInfoModel.getInvoiceInfoPo();
        InvoiceDetailInfoPo invoiceDetailInfoPo = invoiceInfoModel.getInvoiceDetailInfoPo();
        //修改专用
        BigDecimal updateConfirmPrice = invoiceInfoModel.getUpdateConfirmPrice();
        // updateNoAmount is the account check's not-yet amount before this edit;
        // updateConfirmPrice is its confirmed total. Both feed the update arithmetic below.
        BigDecimal updateNoAmount = invoiceInfoModel.getUpdateNoAmount(); 
        // Checks run in a fixed order and the first failure returns at once, so nothing is written
        // until every field has passed.
        if(invoiceInfoPo ==null){
        	jo.put("success", false);
            jo.put("msg", "发票信息不能为空");
            return jo;
        }
        if(invoiceDetailInfoPo ==null){
        	jo.put("success", false);
            jo.put("msg", "发票明细信息不能为空");
            return jo;
        }
        //实体校验（可优化）
        if(invoiceInfoPo.getInvoiceId()==null){
        	jo.put("success", false);
            jo.put("msg", "发票编号不能为空!");
            return jo;
        }else if(invoiceInfoPo.getInvoiceId().length()>100){
        	jo.put("success", false);
            jo.put("msg", "发票编号的长度不能超过100个字符!");
            return jo;
        }
        if(invoiceInfoPo.getInvoiceCode()==null){
        	jo.put("success", false);
            jo.put("msg", "发票号码不能为空!");
            return jo;
        }else if(invoiceInfoPo.getInvoiceCode().length()>60){
        	jo.put("success", false);
            jo.put("msg", "发票号码的长度不能超过60个字符!");
            return jo;
        }
        if(invoiceInfoPo.getSales()==null){
        	jo.put("success", false);
            jo.put("msg", "销售方不能为空!");
            return jo;
        }else if(invoiceInfoPo.getSales().length()>60){
        	jo.put("success", false);
            jo.put("msg", "销售方的长度不能超过60个字符!");
            return jo;
        }
        
        if(invoiceInfoPo.getSalesTaxDistinguishId()==null){
        	jo.put("success", false);
            jo.put("msg", "销售方纳税识别号不能为空!");
            return jo;
        }else if(invoiceInfoPo.getSalesTaxDistinguishId().length()>100){
        	jo.put("success", false);
            jo.put("msg", "销售方纳税识别号的长度不能超过100个字符!");
            return jo;
        }
        if(invoiceInfoPo.getQuantity()==null){
        	jo.put("success", false);
            jo.put("msg", "数量（重量）不能为空!");
            return jo;
        }else{
        	// Amounts are normalised to 4 decimals with banker's rounding: 1.23455 becomes 1.2346
        	// (the kept digit 5 is odd) and 1.23445 becomes 1.2344 (the kept digit 4 is even).
        	invoiceInfoPo.setQuantity(invoiceInfoPo.getQuantity().setScale(4, RoundingMode.HALF_EVEN));
        }
        if(invoiceInfoPo.getOtherPrice()==null){
        	jo.put("success", false);
            jo.put("msg", "其他费用不能为空!");
            return jo;
        }else{
        	invoiceInfoPo.setOtherPrice(invoiceInfoPo.getOtherPrice().setScale(4, RoundingMode.HALF_EVEN));
        }
        if(invoiceInfoPo.getProjectInfoId()==null){
        	jo.put("success", false);
            jo.put("msg", "组织部门不能为空!");
            return jo;
        }
        if(invoiceInfoPo.getCustomerId()==null){
        	jo.put("success", false);
            jo.put("msg", "客户编号不能为空!");
            return jo;
        }
        // accountCheckIds is a comma-separated list of integer ids. Each piece is later parsed
        // with Integer.parseInt, so a non-numeric piece fails inside the write blocks.
        if(invoiceInfoPo.getAccountCheckIds()==null){
        	jo.put("success", false);
            jo.put("msg", "对账单编号不能为空!");
            return jo;
        }
        if(invoiceInfoPo.getInvoiceClassify()==null){
        	jo.put("success", false);
            jo.put("msg", "发票分类不能为空!");
            return jo;
        }
        if(invoiceInfoPo.getTransportPriceSubtotal()==null){
        	jo.put("success", false);
            jo.put("msg", "运费小计不能为空!");
            return jo;
        }else{
        	invoiceInfoPo.setTransportPriceSubtotal(invoiceInfoPo.getTransportPriceSubtotal().setScale(4, RoundingMode.HALF_EVEN));
        }
        if(invoiceInfoPo.getTotalPrice()==null){
        	jo.put("success", false);
            jo.put("msg", "合计金额不能为空!");
            return jo;
        }
        //对账单未开金额为0时不允许再开票
        if(invoiceDetailInfoPo.getNoAmount().compareTo(BigDecimal.ZERO)==0){
        	// Reached when the detail's noAmount equals zero in value (0 or 0.0000). A null
        	// noAmount throws from the compareTo above, outside any try, so the exception reaches
        	// the caller.
        	jo.put("success", false);
            jo.put("msg", "该对账单金额已全部开完！");
            return jo;
        }else{
        	// totalPrice is scaled only after the not-yet check passes, like the other amounts
        	// above.
        	invoiceInfoPo.setTotalPrice(invoiceInfoPo.getTotalPrice().setScale(4, RoundingMode.HALF_EVEN));
        }
        // Org root, billing, maker and updater stamps are set on both paths before branching, each
        // from its own Calendar call.
        invoiceInfoPo.setOrgRootId(orgRootId);
        invoiceInfoPo.setBillingDate(Calendar.getInstance().getTime());
        invoiceInfoPo.setMakeUser(userInfoId);
        invoiceInfoPo.setMakeTime(Calendar.getInstance().getTime());
        invoiceInfoPo.setUpdateUser(userInfoId);
        invoiceInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        String accountCheckIds = invoiceInfoPo.getAccountCheckIds();
		// Example: "12,15" gives ["12","15"]; an empty string gives one empty element, which
		// parseInt then rejects. Trailing commas produce no extra elements.
		String[] accountCheckIdArray = accountCheckIds.split(",");
        //判断为修改还是新增
        if(invoiceInfoPo.getId()!=null){
        	// The stored row is reloaded so the edit check uses the persisted status, not whatever
        	// status the client sent.
        	InvoiceInfoPo storedInvoiceInfo = invoiceInfoService.findInvoiceInfoById(invoiceInfoPo.getId());
        	if(storedInvoiceInfo==null){
        		jo.put("success", false);
	            jo.put("msg", "发票信息不存在!");
        		return jo;
        	}
        	//判断发票状态-未提交审核和审核未通过才可修改
        	if(storedInvoiceInfo.getInvoiceStatus()==1||storedInvoiceInfo.getInvoiceStatus()==4){
        		// Update order: clear isInvoice for the account checks the invoice had before,
        		// update the header, then for each new id rewrite the detail and the account
        		// check's amounts, and finally set isInvoice=1 for the new ids. Clearing first
        		// leaves ids dropped from the invoice at 0 while kept ids end at 1.
        		try{
        			//重新绑定主表与从表关系
        			invoiceDetailInfoPo.setInvoiceInfoId(invoiceInfoPo.getId());
        			
        			//收集当前发票明细对应的对账单ID
        			List<Integer> accIds = new ArrayList<Integer>();
        			//根据发票ID取出当前明细的对账单
        			Map<String ,Object> params = new HashMap<String ,Object>();
        			// Old details are looked up by invoiceInfoId alone; their account-check ids
        			// are the ones reset below.
        			params.put("invoiceInfoId",invoiceInfoPo.getId());
        			List<InvoiceDetailInfoPo> invoiceDetailInfoPos = invoiceDetailInfoService.findInvoiceDetailInfoByInvoiceInfoId(params);
        			for (InvoiceDetailInfoPo invoiceDetailInfoPo2 : invoiceDetailInfoPos) {
						accIds.add(invoiceDetailInfoPo2.getAccountCheckId());
					}
        			Map<String ,Object> paramsMap = new HashMap<String ,Object>();
        			paramsMap.put("isInvoice",0);
        			paramsMap.put("accIds",accIds);
        			// A failure here is logged and ignored so the header and details are still
        			// updated.
        			try {
						settlementLossesService.updateIsInvoiceByAccIds(paramsMap);
					} catch (Exception e) {
						log.error("根据对账id修改结算单是否开票状态异常!",e);
					}
        			//更新发票主表
        			invoiceInfoService.updateInvoiceInfo(invoiceInfoPo);
        			//循环计算每个对账单的金额，并更新至从表
        			for (int i = 0; i < accountCheckIdArray.length; i++) {
        				// One detail object is reused for every id; each update call writes its
        				// field values as they are at that iteration.
        				invoiceDetailInfoPo.setAccountCheckId(Integer.parseInt(accountCheckIdArray[i]));
        				invoiceDetailInfoPo.setOrgRootId(orgRootId);
        				//实际开票金额为发票的运费小计
        				invoiceDetailInfoPo.setAlreadyAmount(invoiceInfoPo.getTransportPriceSubtotal().setScale(4, RoundingMode.HALF_EVEN));
        				//未开票金额为修改前的未开票金额减去发票运费小计
        				invoiceDetailInfoPo.setNoAmount(updateNoAmount.subtract(invoiceInfoPo.getTransportPriceSubtotal()) );
        				invoiceDetailInfoPo.setCreateUser(userInfoId);
        				invoiceDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
        				invoiceDetailInfoPo.setUpdateUser(userInfoId);
        				invoiceDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        				invoiceDetailInfoService.updateInvoiceDetailInfo(invoiceDetailInfoPo);
        				//更新对账单已开/未开金额
        				Map<String ,Object> updateMap = new HashMap<String ,Object>();
        				updateMap.put("updateUser",userInfoId);
        				updateMap.put("updateTime",Calendar.getInstance().getTime());
        				// Worked example: updateNoAmount 1000 and transport subtotal 300 give
        				// noAmount 700; with updateConfirmPrice 1000, alreadyAmount is 1000 − 700
        				// = 300. Every id in the list gets these same two figures.
        				BigDecimal noAmount = updateNoAmount.subtract(invoiceInfoPo.getTransportPriceSubtotal());
        				BigDecimal alreadyAmount = updateConfirmPrice.subtract(noAmount);
        				updateMap.put("alreadyAmount", alreadyAmount);
        				updateMap.put("noAmount", noAmount);
        				updateMap.put("orgRootId", orgRootId);
    					updateMap.put("accountCheckInfoId",Integer.parseInt(accountCheckIdArray[i]));
        				accountCheckInfoService.updateAlreadyAmountByAccountCheckId(updateMap);
        				// The response is set on each pass; an exception later in this try
        				// replaces it with the failure message.
        				jo.put("success", true);
        	            jo.put("msg", "发票信息修改成功");
					}
        			//将最新从表的key遍历一下，修改对账单的id存储结算损益表是否开票字段
        			List<Integer> accIdsMap = new ArrayList<Integer>();
        			if (accountCheckIdArray.length>0) {
    					for (String accId : accountCheckIdArray) {
    						accIdsMap.add(Integer.parseInt(accId));
    					}
					}
        			Map<String ,Object> paramsa = new HashMap<String ,Object>();
        			// Marks every account check now on the invoice as invoiced, including ones
        			// reset to 0 at the start.
        			paramsa.put("isInvoice",1);
        			paramsa.put("accIds", accIdsMap);
        			try {
        				settlementLossesService.updateIsInvoiceByAccIds(paramsa);
					} catch (Exception e) {
						log.error("根据对账id修改结算单是否开票状态异常!",e);
					}
        		}catch(Exception e){
        			jo.put("success", false);
 	            	jo.put("msg", "发票信息修改失败");
        		}
        	}else{
        		// Any stored status other than 1 or 4 blocks the edit.
        		jo.put("success", false);
	            jo.put("msg", "发票已提交审核或已审核通过!");
        		return jo;
        	}
        }else{
        	// New invoices start at status 1, which the edit and delete paths accept.
        	invoiceInfoPo.setInvoiceStatus(1);
        	try {
        		try {
	        		// The header is inserted first. getId() is read after this to link each detail
	        		// row to it.
	        		invoiceInfoService.addInvoiceInfo(invoiceInfoPo);
        		}catch (Exception e) {
					log.error("csc",e);
					throw e;
				}
        		// With more than one account check, each one is invoiced in full: the detail
        		// copies the check's confirmed figures, alreadyAmount becomes confirmPrice and
        		// noAmount becomes 0. A single check is invoiced partially by the transport
        		// subtotal in the else branch.
        		if(accountCheckIdArray.length>1){
        			for (int i = 0; i < accountCheckIdArray.length; i++) {
	        			Map<String,Object> params2 = new HashMap<String,Object>();
	        			params2.put("accountCheckInfoId", accountCheckIdArray[i]);
	        			// This lookup passes the id as the raw String piece, while the amount
	        			// update below passes the parsed Integer.
	        			AccountCheckInfo accountCheckInfo = accountCheckInfoService.getAccountCheckInfoById(params2);
	        			//取出对账单信息填充至明细中
		        		//重新绑定主表与从表关系
		        		invoiceDetailInfoPo.setInvoiceInfoId(invoiceInfoPo.getId());
		        		//将生成的发票编号添加至redis中
						RedisUtil.set(invoiceInfoPo.getInvoiceId().substring(0, 10), invoiceInfoPo.getInvoiceId());
		        		//循环遍历所有对账单并添加至发票明细
		        			invoiceDetailInfoPo.setAccountCheckId(Integer.parseInt(accountCheckIdArray[i]));
		        			invoiceDetailInfoPo.setOrgRootId(orgRootId);
		        			// alreadyAmount and confirmPrice both take the check's confirmed
		        			// price, so nothing is left open on it.
		        			invoiceDetailInfoPo.setAlreadyAmount(accountCheckInfo.getConfirmPrice());
		        			invoiceDetailInfoPo.setConfirmPrice(accountCheckInfo.getConfirmPrice());
							invoiceDetailInfoPo.setConfirmArriveTonnage(accountCheckInfo.getConfirmArriveTonnage());
							invoiceDetailInfoPo.setConfirmLossTonnage(accountCheckInfo.getConfirmLossTonnage());
							invoiceDetailInfoPo.setConfirmOutCar(accountCheckInfo.getConfirmOutCar());
							invoiceDetailInfoPo.setConfirmForwardingTonnage(accountCheckInfo.getConfirmForwardingTonnage());
							invoiceDetailInfoPo.setLossDifference(accountCheckInfo.getLossDifference());
							invoiceDetailInfoPo.setOtherDifference(accountCheckInfo.getOtherDifference());
							invoiceDetailInfoPo.setIncomeTaxRate(accountCheckInfo.getIncomeTaxRate());
							invoiceDetailInfoPo.setDifferenceIncome(accountCheckInfo.getDifferenceIncome());
							invoiceDetailInfoPo.setReceivableTotal(accountCheckInfo.getReceivableTotal());
							invoiceDetailInfoPo.setPayableTotal(accountCheckInfo.getPayableTotal());
							invoiceDetailInfoPo.setProxyInvoiceTotal(accountCheckInfo.getProxyInvoiceTotal());
							invoiceDetailInfoPo.setOutCar(accountCheckInfo.getOutCar());
							invoiceDetailInfoPo.setDocumentsTotal(accountCheckInfo.getDocumentsTotal());
		        			invoiceDetailInfoPo.setNoAmount(new BigDecimal(0));
		        			invoiceDetailInfoPo.setCreateUser(userInfoId);
		        			invoiceDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
		        			invoiceDetailInfoPo.setUpdateUser(userInfoId);
		        			invoiceDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		        			invoiceDetailInfoService.addInvoiceDetailInfo(invoiceDetailInfoPo);
		        			//更新对账单已开/未开金额
		        			Map<String ,Object> updateMap = new HashMap<String ,Object>();
		        			updateMap.put("updateUser",userInfoId);
		        			updateMap.put("updateTime",Calendar.getInstance().getTime());
		        			updateMap.put("alreadyAmount", accountCheckInfo.getConfirmPrice());
		    				updateMap.put("noAmount", new BigDecimal(0));
		    				updateMap.put("orgRootId", orgRootId);
		        			updateMap.put("accountCheckInfoId",Integer.parseInt(accountCheckIdArray[i]));
		    				// The account check row is set to already = confirmed price and
		    				// not-yet = 0, matching the detail just written.
		    				accountCheckInfoService.updateAlreadyAmountByAccountCheckId(updateMap);
		    				jo.put("success", true);
		    	            jo.put("msg", "发票信息新增成功");
	        			    }
					}else{
						// split always returns at least one element, so this branch runs its loop
						// exactly once.
						for (int i = 0; i < accountCheckIdArray.length; i++) {
		        				//重新绑定主表与从表关系
		        				invoiceDetailInfoPo.setInvoiceInfoId(invoiceInfoPo.getId());
		        				// The invoice id is stored under its first 10 characters. For ids
		        				// built by getNewInvoiceId that prefix is "FP" plus the yyyyMMdd
		        				// date, which is the counter key, so the counter moves to this
		        				// saved id. An id shorter than 10 characters throws here.
		        				RedisUtil.set(invoiceInfoPo.getInvoiceId().substring(0, 10), invoiceInfoPo.getInvoiceId());
		        				//循环遍历所有对账单并添加至发票明细
		        					invoiceDetailInfoPo.setAccountCheckId(Integer.parseInt(accountCheckIdArray[i]));
		        					invoiceDetailInfoPo.setOrgRootId(orgRootId);
		        					// Partial invoicing: with a detail noAmount of 1000, a
		        					// subtotal of 300 and a confirmPrice of 1000, noAmount becomes
		        					// 700 and alreadyAmount 300. These figures come from the
		        					// client's detail object, not from a stored account check.
		        					BigDecimal noAmount = invoiceDetailInfoPo.getNoAmount().subtract(invoiceInfoPo.getTransportPriceSubtotal());
		        					invoiceDetailInfoPo.setAlreadyAmount(invoiceDetailInfoPo.getConfirmPrice().subtract(noAmount));
		        					invoiceDetailInfoPo.setNoAmount(noAmount);
		        					invoiceDetailInfoPo.setCreateUser(userInfoId);
		        					invoiceDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
		        					invoiceDetailInfoPo.setUpdateUser(userInfoId);
		        					invoiceDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		        					// The insert failure is logged and rethrown so the outer catch
		        					// reports failure; the account check amounts are then left
		        					// unchanged.
		        					try {
		        						invoiceDetailInfoService.addInvoiceDetailInfo(invoiceDetailInfoPo);
									} catch (Exception e) {
										log.error("新增明细异常",e);
										throw e;
									}
			        				//更新对账单已开/未开金额
			        				Map<String ,Object> updateMap = new HashMap<String ,Object>();
			        				updateMap.put("updateUser",userInfoId);
			        				updateMap.put("updateTime",Calendar.getInstance().getTime());
			        				updateMap.put("alreadyAmount", invoiceDetailInfoPo.getAlreadyAmount());
			        				updateMap.put("noAmount", noAmount);
			        				updateMap.put("orgRootId", orgRootId);
			        				updateMap.put("accountCheckInfoId",Integer.parseInt(accountCheckIdArray[i]));
			        				accountCheckInfoService.updateAlreadyAmountByAccountCheckId(updateMap);
			        				jo.put("success", true);
			                    	jo.put("msg", "发票信息新增成功");
					   }
					}	
					//将最新从表的key遍历一下，修改对账单的id存储结算损益表是否开票字段
					List<Integer> accIds = new ArrayList<Integer>();
					// Every id on the new invoice gets isInvoice=1; a failure is only logged.
					if (accountCheckIdArray.length>=1) {
    					for (String accId : accountCheckIdArray) {
    						accIds.add(Integer.parseInt(accId));
    					}
					}
					Map<String ,Object> params = new HashMap<String ,Object>();
        			params.put("isInvoice",1);
        			params.put("accIds", accIds);
        			try {
	        			settlementLossesService.updateIsInvoiceByAccIds(params);
					} catch (Exception e) {
						log.error("根据对账id修改结算单是否开票状态异常!",e);
					}
        	}catch(Exception e){
        		// Any rethrown insert error, parse error or null amount ends here with the failure
        		// message, after whatever writes already happened.
        		jo.put("success", false);
	            jo.put("msg", "发票信息新增失败");
        	}
        }        
        return jo;
    }

    public InvoiceInfoPo findInvoiceInfoById(Integer invoiceInfoId){
        return invoiceInfoService.findInvoiceInfoById(invoiceInfoId);
    }

    /**
     * For each requested id whose header exists, it puts back the account-check amounts, deletes
     * the header and its details, and resets isInvoice to 0. Ids not found are skipped. The first
     * header with status 2 or 3 returns a failure, and headers earlier in the list stay deleted.
     * If no headers are found, an empty JSONObject is returned.
     */
    public JSONObject deleteInvoiceInfo(List<Integer> invoiceInfoIdList,Integer orgRootId,Integer userInfoId){
        JSONObject jo = new JSONObject();
    	//根据ids查询已存在的发票头，状态为未提交审核或者审核不通过的发票头才允许删除,否则不允许删除
        List<InvoiceInfoPo> invoiceInfoList = invoiceInfoService.findInvoiceInfoByIds(invoiceInfoIdList);
        if(CollectionUtils.isNotEmpty(invoiceInfoList)){
            // Turns the loaded headers into a map keyed by id, so request order drives the loop
            // and missing ids give null.
            Map<Integer, InvoiceInfoPo> invoiceMap = CommonUtils.listforMap(invoiceInfoList, "id",null);
            for (Integer invoiceInfoId : invoiceInfoIdList) {
                InvoiceInfoPo invoiceInfo = invoiceMap.get(invoiceInfoId);
                if(invoiceInfo==null){
                    continue;
                }
                if(invoiceInfo.getInvoiceStatus()!=2&&invoiceInfo.getInvoiceStatus()!=3){
                	//根据发票编号取出所有对应从表数据
                	Map<String ,Object> invoiceDetailMap = new HashMap<String ,Object>();
                	invoiceDetailMap.put("invoiceInfoId", invoiceInfoId);
                	invoiceDetailMap.put("orgRootId",orgRootId);
					invoiceDetailMap.put("start", 0);
					invoiceDetailMap.put("rows", 10);
                	// The account-check ids of the returned detail rows are the ones whose amounts
                	// are put back and whose isInvoice flag is cleared.
                	List<InvoiceDetailInfoPo> invoiceDetailInfoList = invoiceDetailInfoService.findInvoiceDetailInfoByInvoiceInfoId(invoiceDetailMap);
                	//循环明细，根据明细数据更新对应对账单的已开/未开金额
					if (invoiceDetailInfoList.size()>1) {
                		// Several details mirror the multi-check add, which set already =
                		// confirmed and not-yet = 0. Swapping the pair reverses that: already 1000
                		// and not-yet 0 become already 0 and not-yet 1000.
                		for (InvoiceDetailInfoPo invoiceDetailInfoPo : invoiceDetailInfoList) {
                			try {
                				//删除发票及明细所用的参数
                    			Map<String ,Object> params = new HashMap<String ,Object>();
                    			params.put("invoiceInfoId", invoiceInfoId);
                    			params.put("orgRootId",orgRootId);
                    			//根据对账单编号取出对账单
                    			Map<String,Object> queryMap = new HashMap<String,Object>();
                    			queryMap.put("orgRootId",orgRootId);
                    			queryMap.put("accountCheckInfoId",invoiceDetailInfoPo.getAccountCheckId());
                    			AccountCheckInfo accountCheckInfo = accountCheckInfoService.getAccountCheckInfoById(queryMap);
                    			//取出已开金额和未开金额
                    			BigDecimal noAmount = accountCheckInfo.getNoAmount();
                    			BigDecimal alreadyAmount = accountCheckInfo.getAlreadyAmount();
                    			//将已开交换成未开
                    			Map<String ,Object> updateMap = new HashMap<String ,Object>();
                				updateMap.put("updateUser",userInfoId);
                				updateMap.put("updateTime",Calendar.getInstance().getTime());
                				updateMap.put("alreadyAmount", noAmount);
                				updateMap.put("noAmount", alreadyAmount);
                				updateMap.put("orgRootId", orgRootId);
                					updateMap.put("accountCheckInfoId",invoiceDetailInfoPo.getAccountCheckId());
                				accountCheckInfoService.updateAlreadyAmountByAccountCheckId(updateMap);
                				//后删除
                    			//删除发票
                				invoiceInfoService.deleteInvoiceInfo(params);
                    			invoiceDetailInfoService.deleteInvoiceDetailInfoByInvoiceInfoId(params);
                    			jo.put("success", true);
    		                	jo.put("msg", "发票信息删除成功");
                			}catch (Exception e) {
                				jo.put("success", false);
	                    		jo.put("msg", "发票信息删除成功");
              				}	
		                }
            		}else{
            			// Zero or one detail: the invoice's transport subtotal is moved back. The
            			// local names are crossed, so alreadyAmount holds the new not-yet figure.
            			// Example: not-yet 700, already 300 and subtotal 300 give not-yet 1000 and
            			// already 0. With no details, nothing is deleted and no message is set.
            			for (InvoiceDetailInfoPo invoiceDetailInfoPo : invoiceDetailInfoList) {
                    		try {
                    			//删除发票及明细所用的参数
	                    		Map<String ,Object> params = new HashMap<String ,Object>();
	                    		params.put("invoiceInfoId", invoiceInfoId);
	                    		params.put("orgRootId",orgRootId);
	                    		//根据对账单编号取出对账单，按发票的运费小计回退金额
	                    		Map<String,Object> queryMap = new HashMap<String,Object>();
	                    		queryMap.put("orgRootId",orgRootId);
	                    		queryMap.put("accountCheckInfoId",invoiceDetailInfoPo.getAccountCheckId());
	                    		AccountCheckInfo accountCheckInfo = accountCheckInfoService.getAccountCheckInfoById(queryMap);
	                    		BigDecimal alreadyAmount = accountCheckInfo.getNoAmount().add(invoiceInfo.getTransportPriceSubtotal());
	                    		//已开金额
	                    		BigDecimal noAmount = accountCheckInfo.getAlreadyAmount().subtract(invoiceInfo.getTransportPriceSubtotal());
	                    		//更新对账单金额
	                    		Map<String ,Object> updateMap = new HashMap<String ,Object>();
	                    		updateMap.put("updateUser",userInfoId);
	                    		updateMap.put("updateTime",Calendar.getInstance().getTime());
	                    		updateMap.put("alreadyAmount", noAmount);
		        				updateMap.put("noAmount", alreadyAmount);
		        				updateMap.put("orgRootId", orgRootId);
		        				updateMap.put("accountCheckInfoId",invoiceDetailInfoPo.getAccountCheckId());
		        				accountCheckInfoService.updateAlreadyAmountByAccountCheckId(updateMap);
	                			//后删除
	                			//删除发票
	                			invoiceInfoService.deleteInvoiceInfo(params);
	                			invoiceDetailInfoService.deleteInvoiceDetailInfoByInvoiceInfoId(params);
	                			jo.put("success", true);
	    		                jo.put("msg", "发票信息删除成功");
                    		}catch (Exception e) {
                    			jo.put("success", false);
	                    		jo.put("msg", "发票信息删除成功");
      				     	}	
            			}
					}		
                	//循环发票头对应的明细，将明细中的对账单ID存入集合中
					List<Integer> accIds = new ArrayList<Integer>();
					// The same detail list supplies the ids whose settlement flag goes back to 0;
					// a failure is only logged.
					for (InvoiceDetailInfoPo invoiceDetailInfoPo : invoiceDetailInfoList) {
						accIds.add(invoiceDetailInfoPo.getAccountCheckId());
					}
					Map<String ,Object> params = new HashMap<String ,Object>();
        			params.put("accIds",accIds);
        			params.put("isInvoice", 0);
				try {
        				//更新结算单为未开票
        				settlementLossesService.updateIsInvoiceByAccIds(params);
        				} catch (Exception e) {
							log.error("修改开票状态异常!",e);
				}	
			    }else{
                    // Status 2 or 3 stops the whole call at this id.
                    jo.put("success", false);
                    jo.put("msg", "发票已提交审核或已审核通过!");
                    return jo;
                }
            }
        }
       return jo;
    }

    /**
     * Sets invoice status for each found id. auditResult, when given, is the status written;
     * otherwise operateType is written. operateType must be 1 to 3. A header already at status 3
     * aborts the call at that id. Writes happen only for operateType 2 or a non-null auditResult,
     * so other calls leave the response empty.
     */
    public JSONObject updateInvoiceInfoByIdsAndOrgRootId(List<Integer> invoiceInfoIdList,Integer orgRootId,Integer operateType,Integer userInfoId,Integer auditResult,String auditOpinion){
        JSONObject jo = new JSONObject();
        //判断操作类型
        if(operateType==null){
            jo.put("success", false);
            jo.put("msg", "操作类型不能为空");
            return jo;
        }else{
            if(operateType>3||operateType<1){
                jo.put("success", false);
                jo.put("msg", "操作类型不存在");
                return jo;
            }
        }
        //根据ids查询已存在的发票头，状态为未提交审核或者审核不通过的发票头才允许提交审核,否则不允许提交审核
        List<InvoiceInfoPo> invoiceInfoList = invoiceInfoService.findInvoiceInfoByIds(invoiceInfoIdList);
        if(CollectionUtils.isNotEmpty(invoiceInfoList)){
            Map<Integer, InvoiceInfoPo> invoiceMap = CommonUtils.listforMap(invoiceInfoList, "id",null);
            for (Integer invoiceInfoId : invoiceInfoIdList) {
                InvoiceInfoPo invoiceInfo = invoiceMap.get(invoiceInfoId);
                if(invoiceInfo==null){
                    continue;
                }
                // Checked before any write for this id, so an approved invoice is never changed
                // here.
                if(invoiceInfo.getInvoiceStatus()==3){
                	jo.put("success", false);
                    jo.put("msg", "发票已审核通过！");
                    return jo;
                }
                Map<String ,Object> updateMap = new HashMap<String ,Object>();
                if(auditResult!=null){
                	updateMap.put("invoiceStatus", auditResult);
	        	}else{
	        		updateMap.put("invoiceStatus", operateType);
	        	}
                updateMap.put("invoiceInfoId", invoiceInfoId);
                updateMap.put("orgRootId", orgRootId);
                updateMap.put("updateUser",userInfoId);
                updateMap.put("updateTime",Calendar.getInstance().getTime());
                // Submission: an invoice already at status 2 aborts the call.
                if(operateType==2){
                	//判断发票状态-未提交审核和审核未通过才可提交审核
                	if(invoiceInfo.getInvoiceStatus()==2){
                		jo.put("success", false);
                		jo.put("msg", "发票已在待审核！");
                		return jo;
                	}
                	
                	if(invoiceInfo.getInvoiceStatus()!=2&&invoiceInfo.getInvoiceStatus()!=3){
                        //更新状态为提交审核
                        try {
                            invoiceInfoService.updateInvoiceInfoByIdsAndOrgRootId(updateMap);
                            jo.put("success", true);
                        	jo.put("msg", "发票信息操作成功");
                        }catch (Exception e) {
	                    	jo.put("success", false);
	                    	jo.put("msg", "发票信息操作成功");
  				     	}
                    }else{
                    	jo.put("success", false);
                        jo.put("msg", "发票已提交审核或已审核通过!");
                    	return jo;
                    }
	         }
                // Audit path: writes the status and then adds a log row with the auditor, time and
                // opinion, both inside one try.
                if(auditResult!=null){
                    //插入日志数据
                	InvoiceAuditLogInfoPo invoiceAuditLogInfoPo = new InvoiceAuditLogInfoPo();
                	invoiceAuditLogInfoPo.setInvoiceInfoId(invoiceInfoId);
                	invoiceAuditLogInfoPo.setOrgRootId(orgRootId);
                	invoiceAuditLogInfoPo.setAuditPerson(userInfoId);
                	invoiceAuditLogInfoPo.setAuditTime(Calendar.getInstance().getTime());
                	invoiceAuditLogInfoPo.setAuditOpinion(auditOpinion);
                    // Status 3 is logged as result 1 and status 4 as result 2; any other value
                    // leaves the log's result unset.
                    if(auditResult==3){
                    	invoiceAuditLogInfoPo.setAuditResult(1);
                    }else if(auditResult==4){
                    	invoiceAuditLogInfoPo.setAuditResult(2);
                    }
                    try{
                        invoiceInfoService.updateInvoiceInfoByIdsAndOrgRootId(updateMap);
                        invoiceAuditLogInfoService.addInvoiceAuditLogInfo(invoiceAuditLogInfoPo);
                        jo.put("success", true);
                        jo.put("msg", "发票信息操作成功");
                    }catch (Exception e) {
                        jo.put("success", false);
                        jo.put("msg", "发票信息操作成功");
                    }
                }
            }            
        }
        return jo;
    }

    /**
     * Deletes each found detail whose header is not at status 2 or 3. Afterwards it asks the
     * detail service about remaining details for that header and deletes the header when the
     * answer is true. A blocked header returns a failure at once. A detail whose header lookup
     * returns null throws outside the try.
     */
    public JSONObject deleteInvoiceDetailInfo(List<Integer> invoiceDetailIdList,Integer orgRootId){
        JSONObject jo = new JSONObject();
        //根据ids查询已存在的发票明细，判断其是否为唯一一条，更新为未提交审核或者审核不通过才允许删除,否则不允许删除
        List<InvoiceDetailInfoPo> invoiceDetailInfoList = invoiceDetailInfoService.findInvoiceDetailInfoByIds(invoiceDetailIdList);
        if(CollectionUtils.isNotEmpty(invoiceDetailInfoList)){
            Map<Integer, InvoiceDetailInfoPo> invoiceDetailMap = CommonUtils.listforMap(invoiceDetailInfoList, "id",null);
            for (Integer invoiceDetailId : invoiceDetailIdList) {
                InvoiceDetailInfoPo invoiceDetailInfo = invoiceDetailMap.get(invoiceDetailId);
                if(invoiceDetailInfo==null){
                    continue;
                }
                InvoiceInfoPo invoiceInfoPo = invoiceInfoService.findInvoiceInfoById(invoiceDetailInfo.getInvoiceInfoId());
                if(invoiceInfoPo.getInvoiceStatus()!=2&&invoiceInfoPo.getInvoiceStatus()!=3){
                    try{
                        //删除数据
                        Map<String ,Object> params = new HashMap<String ,Object>();
                        params.put("invoiceDetailId",invoiceDetailId);
                        params.put("orgRootId",orgRootId);
                        invoiceDetailInfoService.deleteInvoiceDetailInfo(params);
                        //判断对应发票头下是否还有明细，如无，则将发票头也一起删除
                        params.put("invoiceInfoId",invoiceInfoPo.getId());
                        boolean isExistSameInvoiceDetailInfoByInvoiceInfoId = invoiceDetailInfoService.isExistSameInvoiceDetailInfoByInvoiceInfoId(params);
						if (isExistSameInvoiceDetailInfoByInvoiceInfoId) {
		                    invoiceInfoService.deleteInvoiceInfo(params);
						}
                        jo.put("success", true);
                        jo.put("msg", "发票明细信息删除成功");
                    }catch (Exception e) {
                        jo.put("success", false);
                        jo.put("msg", "发票明细信息删除成功");
                    }
                }else{
                	jo.put("success", false);
                    jo.put("msg", "发票已提交审核或已审核通过!");
                    return jo;
                }
            }
        }
        return jo;
    }

    public InvoiceInfoPo findInvoiceInfoByAccountCheckId(Integer accountCheckId){
		return invoiceInfoService.findInvoiceInfoByAccountCheckId(accountCheckId);
	}
	
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params){
		return invoiceDetailInfoService.findInvoiceDetailInfoByInvoiceInfoId(params);
	}
	/**
	 * Builds the next invoice number "FP" + yyyyMMdd + sequence. The last issued number is read
	 * from Redis under the day key, or from the table's max id if the Redis read throws. With no
	 * value, the first number is suffix 0001. Otherwise the part after the first 10 characters is
	 * parsed and incremented: a stored suffix of 0041 gives 0042. The minimum of four digits pads
	 * but does not cap, so 9999 is followed by 10000. synchronized serialises callers on this bean
	 * only.
	 */
	public synchronized String getNewInvoiceId(){
		//根据redis中的id编号取出最大值进行发票编号
		String invoiceInfoId = null;
		//获取当前日期yyyyMMdd
		String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String invoiceInfoIdKey = "FP" + date;
		String currentInvoiceInfoId = null;
		try {
			currentInvoiceInfoId = (String)RedisUtil.get(invoiceInfoIdKey);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
			currentInvoiceInfoId = invoiceInfoService.getMaxInvoiceId();
		}
		if(StringUtils.isBlank(currentInvoiceInfoId)){
			invoiceInfoId = invoiceInfoIdKey + "0001";
			// The new number is written back at once so the next call in the same day continues
			// from it.
			RedisUtil.set(invoiceInfoIdKey, invoiceInfoId);
		}else{
			//取出最大单号后四位
			Integer currentNum = Integer.valueOf(currentInvoiceInfoId.substring(10))+ 1;
			//生成新四位单号，实现自增长
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumIntegerDigits(4); 
			formatter.setGroupingUsed(false); 
			String currentNumStr = formatter.format(currentNum);
			invoiceInfoId = invoiceInfoIdKey + currentNumStr;
			RedisUtil.set(invoiceInfoIdKey, invoiceInfoId);
		}
		return invoiceInfoId;
	}
    /**
     * Calls through this, so the call still takes the same instance lock as getNewInvoiceId.
     */
    public String getNewInvoiceIdFa(){
    	return this.getNewInvoiceId();
	}
}
