/*
 * Serves payment records through Spring: the read methods pass their parameter maps straight to
 * PaymentInfoService, while the delete and audit methods coordinate several services and report
 * the outcome in a JSONObject with success and msg keys. Deleting a payment first reverses the
 * amounts it added to its account-check records or, when it has none, to its settlement records.
 * Only then does it remove the detail rows and the main row, and finally it resets settlement
 * statuses. Auditing sets a new payment status, and after a successful approval or rejection it
 * writes an audit log. Approval also inserts a shipper evaluation and driver evaluations built
 * from the waybills behind the payment's settlements.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.AccountCheckInfoFacade;
import com.xz.facade.api.PaymentInfoFacade;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.PaymentAccountDetailInfoPo;
import com.xz.model.po.PaymentDetailInfoPo;
import com.xz.model.po.PaymentInfoPo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.EvaluationDriverService;
import com.xz.rpc.service.EvaluationEnterpriceService;
import com.xz.rpc.service.PaymentAccountDetailInfoPoService;
import com.xz.rpc.service.PaymentAuditLogService;
import com.xz.rpc.service.PaymentDetailInfoPoService;
import com.xz.rpc.service.PaymentInfoService;
import com.xz.rpc.service.SettlementLossesService;
import com.xz.rpc.service.WaybillInfoService;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 付款信息
 */
@Service("paymentInfoFacade")
public class PaymentInfoFacadeImpl implements PaymentInfoFacade {

    /**
     * Logger for the runtime class; each catch block below writes here before it builds its
     * failure result or carries on.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Owns the main payment row: listing, counting, lookup by id, status updates and deletion.
     */
    @Resource
    private PaymentInfoService paymentInfoService;

    /**
     * Used only by deletion, to read and rewrite the paid and unpaid totals of the account-check
     * records linked to the payment.
     */
    @Resource
    private AccountCheckInfoFacade accountCheckInfoFacade;  //对账

    /**
     * Receives one audit log row after an approval or rejection status update has succeeded;
     * submission writes none.
     */
    @Resource
    private PaymentAuditLogService paymentAuditLogService; //付款审核日志

    /**
     * Reads and updates settlement records during deletion, and lists a payment's settlements
     * during approval.
     */
    @Resource
    private SettlementLossesService settlementLossesService; //结算单

    /**
     * Payment detail rows link a payment to settlements, each with the thisPayPrice that payment
     * put on the settlement; deletion reads and removes them.
     */
    @Resource
    private PaymentDetailInfoPoService paymentDetailInfoPoService; //付款明细

    /**
     * Account detail rows link a payment to account-check records with an accountPrice, and
     * whether any exist decides which deletion path runs.
     */
    @Resource
    private PaymentAccountDetailInfoPoService paymentAccountDetailInfoPoService; //付款对账明细

    /**
     * Approval looks up the waybill behind each settlement here to fill the driver evaluations.
     */
    @Resource
    private WaybillInfoService waybillInfoService; //运单

    /**
     * Inserts the single shipper evaluation written on approval.
     */
    @Resource
    private EvaluationEnterpriceService evaluationEnterpriceService; //货主评价

    /**
     * Inserts the driver evaluations written on approval, at most one per settlement of the
     * payment.
     */
    @Resource
    private EvaluationDriverService evaluationDriverService; //司机评价

    /**
     * 查询公司付款信息记录
     * @param paramMap
     * @return
     */
    @Override
    public List<PaymentInfoPo> findPaymentMationAllByOrgRootId(Map<String,Object> paramMap){
        // The filter map goes through unchanged; its keys are interpreted by the service, not
        // here.
        return paymentInfoService.findPaymentMationAllByOrgRootId(paramMap);
    }

    /**
     * 查询公司付款信息记录数
     * @param paramMap
     * @return
     */
    @Override
    public Integer getPaymentMationAllCount(Map<String,Object> paramMap){
        // Delegates the same kind of filter map unchanged to the service's count query.
        return paymentInfoService.getPaymentMationAllCount(paramMap);
    }

    /**
     * 根据id查询付款记录
     * @param paramMap
     * @return
     */
    @Override
    public PaymentInfoPo findPaymentInfoMationById(Map<String,Object> paramMap){
        // Callers pass at least an id; the approval branch below also passes orgRootId.
        return paymentInfoService.findPaymentInfoMationById(paramMap);
    }

    /**
     *  删除付款信息
     * @param id
     * @return
     */
    @Override
    public JSONObject deletePaymentMationById(Integer id){
        // Each exit writes success and msg into this object, except the one taken when no payment
        // has this id.
        JSONObject jo = new JSONObject();
        // Settlement ids taken from the payment details; they drive both the settlement reversals
        // and the status updates at the end.
        List<Integer> settIds = new ArrayList<Integer>();
        try{
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("id", id);
            //查询付款信息
            PaymentInfoPo paymentInfoPo = paymentInfoService.findPaymentInfoMationById(params);
            if(paymentInfoPo != null){
                Map<Integer, BigDecimal> payAccPriceMap = null;
                List<Integer> accIds = new ArrayList<Integer>();
                //查询对账金额
                List<PaymentAccountDetailInfoPo> payAccDetailList = paymentAccountDetailInfoPoService.
                        findPaymentAccDetailByPaymentId(id);
                // accIds gets one entry per account detail, in list order, and becomes the list
                // parameter of the account-check query below.
                for (PaymentAccountDetailInfoPo paymentAccountDetailInfoPo : payAccDetailList) {
                    accIds.add(paymentAccountDetailInfoPo.getAccountInfoId());
                }
                if(CollectionUtils.isNotEmpty(payAccDetailList)){
                    // Maps each accountInfoId to the amount this payment applied to it. It stays
                    // null when there are no account details, and it is only read inside the
                    // non-empty branch.
                    payAccPriceMap = CommonUtils.
                            listforMap(payAccDetailList,"accountInfoId","accountPrice");
                }
                Map<Integer, BigDecimal> accAlreadyPriceMap = null;
                Map<Integer, BigDecimal> accNoPriceMap = null;
                //创建查询参数
                Map<String,Object> queryMap = new HashMap<String, Object>();
                queryMap.put("list",accIds);
                // The query runs even when accIds is empty; its result is only read in the
                // account-detail branch.
                List<AccountCheckInfo> accountCheckInfos = accountCheckInfoFacade.findAccountCheckInfoByIds(queryMap);
                if(CollectionUtils.isNotEmpty(accountCheckInfos)){
                    // The current paid and unpaid totals of each account-check record, keyed by
                    // id, are the base values the reversal adjusts.
                    accAlreadyPriceMap = CommonUtils.
                            listforMap(accountCheckInfos,"id","paymentAlreadyAmount");
                    accNoPriceMap = CommonUtils.
                            listforMap(accountCheckInfos,"id","paymentNoAmount");
                }
                //循环修改对账金额数据
                if(payAccDetailList.size() > 0){
                    for (PaymentAccountDetailInfoPo payAccPo : payAccDetailList) {
                        AccountCheckInfo accountCheckInfo2 = new AccountCheckInfo();
                        // Moves this payment's amount back from paid to unpaid: paid 500, unpaid
                        // 200 and accountPrice 300 give paid 200 and unpaid 500. If a record is
                        // missing from the query result, the lookup yields null and the resulting
                        // exception reaches the outer catch.
                        accountCheckInfo2.setPaymentAlreadyAmount(accAlreadyPriceMap.get
                                (payAccPo.getAccountInfoId()).subtract(payAccPriceMap.get(payAccPo.getAccountInfoId())));
                        accountCheckInfo2.setPaymentNoAmount(accNoPriceMap.get
                                (payAccPo.getAccountInfoId()).add(payAccPriceMap.get(payAccPo.getAccountInfoId())));
                        // confirmPrice receives the same new unpaid total, 500 in the example
                        // above.
                        accountCheckInfo2.setConfirmPrice(accNoPriceMap.get
                                (payAccPo.getAccountInfoId()).add(payAccPriceMap.get(payAccPo.getAccountInfoId())));
                        // Only the fields set above and the account-check id are sent in the
                        // update.
                        accountCheckInfo2.setId(payAccPo.getAccountInfoId());
                        try {
                            //修改对账已付款金额
                            accountCheckInfoFacade.updateAccountCheckInfoById(accountCheckInfo2);
                        } catch (Exception e) {
                            log.error("删除付款信息时，修改对账付款已开金额、未开金额异常!", e);
                            jo.put("success", false);
                            jo.put("msg","付款信息删除失败!");
                            return jo;
                        }
                    }
                    // From here on, a failure is logged and returns at once with a failure
                    // result.
                    try {
                        //删除付款对账明细信息
                        paymentAccountDetailInfoPoService.deletePaymentAccDetailMationByPaymentId(id);
                    } catch (Exception e) {
                        log.error("删除付款对账信息异常!", e);
                        jo.put("success", false);
                        jo.put("msg","付款信息删除失败!");
                        return jo;
                    }

                    // The main row is deleted last, after its account details are gone.
                    try {
                        //删除付款主信息
                        paymentInfoService.deletePaymentMationById(id);
                    } catch (Exception e) {
                        log.error("删除付款主信息异常!", e);
                        jo.put("success", false);
                        jo.put("msg","付款信息删除失败!");
                        return jo;
                    }

                    // Success is reported only after every adjustment and both deletes have gone
                    // through.
                    jo.put("success", true);
                    jo.put("msg","删除付款信息成功!");
                    return jo;
                }else{
                    //查询付款信息明细
                    List<PaymentDetailInfoPo> paymentDetailInfoPos = paymentDetailInfoPoService.findPaymentDetailMationByPaymentId(id);
                    if(CollectionUtils.isNotEmpty(paymentDetailInfoPos)){
                        for (PaymentDetailInfoPo paymentDetailInfoPo : paymentDetailInfoPos) {
                            // One settlement id is collected per detail, in detail order.
                            settIds.add(paymentDetailInfoPo.getSettlementInfoInfoId());
                        }
                        Map<Integer, BigDecimal> settMap = null;
                        if(CollectionUtils.isNotEmpty(settIds)){
                            //查询结算单付款信息明细
                            List<PaymentDetailInfoPo> paymentDetailInfos = paymentDetailInfoPos;
                            if(CollectionUtils.isNotEmpty(paymentDetailInfos)){
                                // settMap maps each settlement id to the thisPayPrice this payment
                                // put on it.
                                settMap = CommonUtils.listforMap
                                        (paymentDetailInfos,"settlementInfoInfoId","thisPayPrice");
                            }
                        }
                        // The several-settlement loop and the one-settlement branch apply the same
                        // per-settlement adjustment.
                        if(settIds.size() > 1){
                            //循环修改
                            for(int i=0; i<settIds.size(); i++){
                                // Reads the settlement's current totals so that this payment's
                                // amount can be added back onto them.
                                SettlementInfo sett = settlementLossesService.findSettlementInfoMationById(settIds.get(i));
                                // A settlement with a proxy value has its proxyInvoiceTotal
                                // restored and its status set to 1. For example, a total of 1000
                                // plus a thisPayPrice of 300 stores 1300.
                                if(sett.getProxy() != null){
                                    //修改结算单代开总额
                                    Map<String, Object> settParams = new HashMap<String, Object>();
                                    settParams.put("id", sett.getId());
                                    settParams.put("status", 1);
                                    settParams.put("proxyInvoiceTotal",
                                            sett.getProxyInvoiceTotal().add(settMap.get(sett.getId())));
                                    try {
                                        settlementLossesService.updateSettlementInfoBySettId(settParams);
                                    } catch (Exception e) {
                                        log.error("删除付款信息时，修改结算单代开总额异常!", e);
                                        jo.put("success", false);
                                        jo.put("msg","付款信息删除失败!");
                                        return jo;
                                    }
                                }else{
                                    // Otherwise thisPayPrice is restored and the status set to 2.
                                    // For example, 800 plus 300 stores 1100.
                                    Map<String, Object> settParams = new HashMap<String, Object>();
                                    settParams.put("id", sett.getId());
                                    settParams.put("status", 2);
                                    settParams.put("thisPayPrice",
                                            sett.getThisPayPrice().add(settMap.get(sett.getId())));
                                    try {
                                        settlementLossesService.updateSettlementInfoBySettId(settParams);
                                    } catch (Exception e) {
                                        log.error("删除付款信息时，修改结算单代开总额异常!", e);
                                        jo.put("success", false);
                                        jo.put("msg","付款信息删除失败!");
                                        return jo;
                                    }
                                }
                            }
                        }else if(settIds.size() == 1){
                            // The same adjustment as in the loop, applied to the only settlement.
                            SettlementInfo sett = settlementLossesService.findSettlementInfoMationById(settIds.get(0));
                            //修改结算单代开总额
                            if(sett.getProxy() !=  null){
                                Map<String, Object> settParams = new HashMap<String, Object>();
                                settParams.put("id", sett.getId());
                                settParams.put("status", 1);
                                settParams.put("proxyInvoiceTotal",
                                        sett.getProxyInvoiceTotal().add(settMap.get(sett.getId())));
                                try {
                                    settlementLossesService.updateSettlementInfoBySettId(settParams);
                                } catch (Exception e) {
                                    log.error("删除付款信息时，修改结算单代开总额异常!", e);
                                    jo.put("success", false);
                                    jo.put("msg","付款信息删除失败!");
                                    return jo;
                                }
                            }else{
                                Map<String, Object> settParams = new HashMap<String, Object>();
                                settParams.put("id", sett.getId());
                                settParams.put("status", 2);
                                settParams.put("thisPayPrice",
                                        sett.getThisPayPrice().add(settMap.get(sett.getId())));
                                try {
                                    settlementLossesService.updateSettlementInfoBySettId(settParams);
                                } catch (Exception e) {
                                    log.error("删除付款信息时，修改结算单代开总额异常!", e);
                                    jo.put("success", false);
                                    jo.put("msg","付款信息删除失败!");
                                    return jo;
                                }
                            }
                        }else {
                            jo.put("success", false);
                            jo.put("msg","系统异常!");
                            return jo;
                        }

                        // Details are deleted before the main row, in the same order as the
                        // account-detail path.
                        try {
                            //删除付款明细信息
                            paymentDetailInfoPoService.deletePaymentDetailMationByPaymentId(id);
                        } catch (Exception e) {
                            log.error("删除付款明细信息异常!", e);
                            jo.put("success", false);
                            jo.put("msg","系统异常!");
                            return jo;
                        }
                        try {
                            //删除付款主信息
                            paymentInfoService.deletePaymentMationById(id);
                        } catch (Exception e) {
                            log.error("删除付款信息异常!", e);
                            jo.put("success", false);
                            jo.put("msg","系统异常!");
                            return jo;
                        }
                        //查询付款信息明细
                        List<PaymentDetailInfoPo> paymentDetailInfos = paymentDetailInfoPoService.
                                findPaymentDetailMationBySettIds(settIds);
                        // This query runs after this payment's details were deleted. If any
                        // details are still found for these settlement ids, their settlements get
                        // settlementStatus 6, once per detail, and settlements not named by them
                        // keep the status set above. If none are found, every collected settlement
                        // gets settlementStatus 3.
                        if(CollectionUtils.isNotEmpty(paymentDetailInfos)){
                            for (PaymentDetailInfoPo paymentDetailInfoPo : paymentDetailInfos) {
                                Map<String,Object> updateParams = new HashMap<String, Object>();
                                updateParams.put("settlementStatus",6);
                                updateParams.put("id", paymentDetailInfoPo.getSettlementInfoInfoId());
                                //修改结算单状态
                                settlementLossesService.updateSettlementInfoBySettId(updateParams);
                            }
                        }else if(CollectionUtils.isEmpty(paymentDetailInfos)){
                            for (Integer settId : settIds) {
                                Map<String,Object> updateParams = new HashMap<String, Object>();
                                updateParams.put("settlementStatus",3);
                                updateParams.put("id", settId);
                                //修改结算单状态
                                settlementLossesService.updateSettlementInfoBySettId(updateParams);
                            }
                        }

                        jo.put("success", true);
                        jo.put("msg","付款信息删除成功!");
                        return jo;
                    }
                    // Reached when the payment has neither account details nor payment details;
                    // nothing has been changed or deleted.
                    jo.put("success", false);
                    jo.put("msg","系统异常!");
                    return jo;
                }
            }
            // Reached only when no payment has this id, so jo is still empty.
            return jo;
        }catch(Exception e){
            // Catches anything not handled above, including failed lookups and the final
            // settlement status updates.
            log.error("删除付款信息异常!", e);
            jo.put("success", false);
            jo.put("msg","付款信息删除失败!");
            return jo;
        }
    }

    /**
     * 付款信息提交审核和审核
     * @param id
     * @param sign
     * @param uId
     * @return
     */
    @Override
    public JSONObject submitAuditOrAuditPaymentMation(Integer id, Integer sign, Integer uId,String auditOption,Integer uOrgRootId){
        // Stays empty when sign is not 1, 2 or 3, because no branch runs.
        JSONObject jo = new JSONObject();
        Map<String,Object> auditParams = new HashMap<String, Object>();
        // All three status updates share this map; only paymentStatus differs between them.
        auditParams.put("id",id);
        auditParams.put("orgRootId",uOrgRootId);
        auditParams.put("updateUser",uId);
        // updateTime comes from the server clock at the moment of the call.
        auditParams.put("updateTime",Calendar.getInstance().getTime());
        // sign is unboxed for each comparison, so a null sign throws before any update. A sign of
        // 1 submits with paymentStatus 2, 2 approves with 3, and 3 rejects with 4.
        if(sign == 1){
            auditParams.put("paymentStatus",2);
            try{
                paymentInfoService.submitAuditOrAuditPaymentMation(auditParams);
                jo.put("success",true);
                jo.put("msg","提交审核信息成功!");
            }catch (Exception e){
                log.error("提交审核信息异常!",e);
                jo.put("success",false);
                jo.put("msg","提交审核信息失败!");
            }
        }else if(sign == 2 ){
            try{
                auditParams.put("paymentStatus",3);
                // A failed status update is logged and returns a failure result without writing
                // the audit log. A failure in the evaluation inserts after it is only logged.
                try{
                    paymentInfoService.submitAuditOrAuditPaymentMation(auditParams);
                }catch(Exception e){
                    log.error("修改审核状态为审核通过发生异常!",e);
                    jo.put("success",false);
                    jo.put("msg","审核通过失败!");
                    return jo;
                }
                // The evaluation inserts share one try, so the first failure skips every later
                // insert, yet the approval is still reported as a success.
                try{
                    Map<String,Object> paramMap = new HashMap<String,Object>();
                    PaymentInfoPo paymentInfoPo = new PaymentInfoPo();
                    paramMap.put("id",id);
                    paramMap.put("orgRootId", uOrgRootId);
                    // Re-reads the payment after the status update, by id and orgRootId, to copy
                    // its organization and payment company into the shipper evaluation.
                    paymentInfoPo = paymentInfoService.findPaymentInfoMationById(paramMap);
                    if(paymentInfoPo != null){
                        // A shipper evaluation is written only when the payment has a payment
                        // company; its billType and billStatus are both fixed at 3.
                        if(paymentInfoPo != null &&
                                paymentInfoPo.getPaymentCompany()!= null){
                            EvaluationEnterprice evaluationEnterprice = new EvaluationEnterprice();
                            evaluationEnterprice.setBillNo(paymentInfoPo.getPaymentId());
                            evaluationEnterprice.setBillType(3);
                            evaluationEnterprice.setBillStatus(3);
                            evaluationEnterprice.setEntrust(paymentInfoPo.getOrgRootId());
                            evaluationEnterprice.setEntrustName(paymentInfoPo.getOrgRootName());
                            evaluationEnterprice.setShipper(paymentInfoPo.getPaymentCompany());
                            evaluationEnterprice.setShipperName(paymentInfoPo.getPaymentCompanyName());
                            evaluationEnterprice.setCreatTime(new Date(new java.util.Date().getTime()));
                            //新增货主评价记录
                            evaluationEnterpriceService.insertEvaluationEnterprice(evaluationEnterprice);

                        }
                    }

                    List<SettlementInfo> settlementList = new ArrayList<SettlementInfo>();
                    WaybillInfoPo waybillInfo = new WaybillInfoPo();
                    // One EvaluationDriver object is reused for the whole loop, and each of its
                    // fields is reassigned before each insert.
                    EvaluationDriver evaluationDriver = new EvaluationDriver();
                    // The settlements tied to this payment supply the waybill ids and the paid
                    // amounts for the driver evaluations.
                    settlementList = settlementLossesService.selectWayBillIdByPaymentId(id);
                    if(settlementList != null && settlementList.size() > 0){
                        for(SettlementInfo settlementInfo : settlementList){
                            // A settlement without a waybill id, or whose waybill has no user id,
                            // gets no driver evaluation.
                            if(settlementInfo.getWaybillInfoId() != null) {
                                waybillInfo = waybillInfoService.selectWaybillInfoById(settlementInfo.getWaybillInfoId());
                                if (waybillInfo != null && waybillInfo.getUserInfoId() != null) {
                                    //根据运单信息，新增司机评价记录
                                    evaluationDriver.setWaybillInfoId(waybillInfo.getWaybillInfoId());
                                    evaluationDriver.setWaybillId(waybillInfo.getWaybillId());
                                    evaluationDriver.setRootWaybillInfoId(waybillInfo.getRootWaybillInfoId());
                                    evaluationDriver.setRootWaybillId(waybillInfo.getRootWaybillId());
                                    evaluationDriver.setEntrust(waybillInfo.getEntrust());
                                    evaluationDriver.setEntrustName(waybillInfo.getEntrustName());
                                    evaluationDriver.setDriverId(waybillInfo.getUserInfoId());
                                    evaluationDriver.setDriverName(waybillInfo.getDriverName());
                                    evaluationDriver.setCarCode(waybillInfo.getCarCode());
                                    evaluationDriver.setGoodInfoId(waybillInfo.getGoodsInfoId());
                                    evaluationDriver.setGoodsName(waybillInfo.getGoodsName());
                                    evaluationDriver.setLineInfoId(waybillInfo.getLineInfoId());
                                    evaluationDriver.setLineName(waybillInfo.getLineName());
                                    evaluationDriver.setForwardingUnit(waybillInfo.getForwardingUnit());
                                    evaluationDriver.setConsignee(waybillInfo.getConsignee());
                                    evaluationDriver.setPlanTime(waybillInfo.getPlanTransportDate());
                                    evaluationDriver.setCreatTime(new Date(new java.util.Date().getTime()));
                                    // A settlement with isProxyMode 1 records its
                                    // proxyInvoiceTotal as the paid amount; any other value
                                    // records its thisPayPrice.
                                    if(settlementInfo.getIsProxyMode() == 1){
                                        evaluationDriver.setThisPayPrice(settlementInfo.getProxyInvoiceTotal());
                                    }else {
                                        evaluationDriver.setThisPayPrice(settlementInfo.getThisPayPrice());
                                    }
                                    evaluationDriverService.insertEvaluationDriver(evaluationDriver);
                                }
                            }
                        }
                    }
                }catch(Exception e){
                    log.error("修改审核状态为审核通过发生异常!",e);
                }

                // Written only after the status update succeeded. auditResult is 1 here and 2 for a
                // rejection, and paymentClassify is 2 in both.
                Map<String, Object> auditLog = new HashMap<String, Object>();
                auditLog.put("paymentInfoId", id);
                auditLog.put("paymentClassify", 2);
                auditLog.put("orgRootId", uOrgRootId);
                auditLog.put("auditPerson", uId);
                auditLog.put("auditTime", Calendar.getInstance().getTime());
                auditLog.put("auditResult", 1);
                auditLog.put("auditOpinion",auditOption);

                try {
                    // A failed log insert is only logged; the approval still reports success
                    // because the new status is already saved.
                    paymentAuditLogService.addPayAuditLogMation(auditLog);
                }catch (Exception e){
                    log.error("新增审核通过日志发生异常!",e);
                }
                jo.put("success",true);
                jo.put("msg","审核通过成功!");
            }catch (Exception e){
                log.error("修改审核状态异常!",e);
                jo.put("success",false);
                jo.put("msg","审核通过失败!");
            }
        }else if(sign == 3){
            try{
                // Rejection sets paymentStatus 4 and writes no evaluations.
                auditParams.put("paymentStatus",4);
                // A failed rejection update is logged and returns a failure result without
                // writing the audit log.
                try {
                    paymentInfoService.submitAuditOrAuditPaymentMation(auditParams);
                }catch (Exception e){
                    log.error("修改审核状态为审核驳回发生异常!",e);
                    jo.put("success",false);
                    jo.put("msg","驳回失败!");
                    return jo;
                }

                Map<String, Object> auditLog = new HashMap<String, Object>();
                auditLog.put("paymentInfoId", id);
                auditLog.put("paymentClassify", 2);
                auditLog.put("orgRootId", uOrgRootId);
                auditLog.put("auditPerson", uId);
                auditLog.put("auditTime", Calendar.getInstance().getTime());
                auditLog.put("auditResult", 2);
                auditLog.put("auditOpinion",auditOption);

                try {
                    // As with approval, a failed log insert leaves the success result unchanged.
                    paymentAuditLogService.addPayAuditLogMation(auditLog);
                }catch (Exception e){
                    log.error("新增审核驳回日志发生异常!",e);
                }
                jo.put("success",true);
                jo.put("msg","驳回成功!");
            }catch (Exception e){
                log.error("修改审核状态异常!",e);
                jo.put("success",false);
                jo.put("msg","驳回失败!");
            }
        }
        // Without a matching sign this returns the untouched empty object.
        return jo;
    }
}
