/*
 * Validates plan data, fills it from the chosen contract or organisation records, and moves plans
 * through a numeric status cycle, writing a history record for each submission, audit, withdrawal
 * and distribution. The state-changing methods return a JSONObject whose "success" and "msg" keys
 * carry the outcome, and they catch exceptions from the persistence calls instead of passing them
 * on. A plan is in status 1 after an add or edit and 2 after submission. Approval gives 3 or 5
 * depending on planType, rejection gives 4, withdrawal moves 5 to 6, and distribution moves 6 back
 * to 5. Deletion is allowed only in states 1, 4 and 6, while the read methods delegate to
 * PlanInfoService and getPlanInfoById adds display names from the organisation, goods and line
 * services.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.ContractDetailInfoFacade;
import com.xz.facade.api.ContractInfoFacade;
import com.xz.facade.api.PlanAuditLogFacade;
import com.xz.facade.api.PlanDistributeLogFacade;
import com.xz.facade.api.PlanInfoFacade;
import com.xz.facade.api.PlanSubmitAuditLogFacade;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.vo.PlanInfoModel;
import com.xz.rpc.service.EvaluationEnterpriceService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.PlanRetractLogService;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("planInfoFacade")
public class PlanInfoFacadeImpl implements PlanInfoFacade{

	private final Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * Every read, insert, update and status change of a plan in this class goes through this
	 * service.
	 */
	@Resource
	private PlanInfoService planInfoService;
	
	/**
	 * The two contract facades are used only by addOrUpdatePlanInfoMation, to resolve the contract
	 * header and detail row from contractDetailInfoId.
	 */
	@Resource
	private ContractDetailInfoFacade contractDetailInfoFacade;
	
	@Resource
	private ContractInfoFacade contractInfoFacade;
	
	/**
	 * This and the next three collaborators each write one kind of history record: audit results,
	 * submissions, retractions and distributions.
	 */
	@Resource
	private PlanAuditLogFacade planAuditLogFacade;
	
	@Resource
	private PlanSubmitAuditLogFacade planSubmitAuditLogFacade;
	
	@Resource
	private PlanRetractLogService planRetractLogService;
	
	@Resource
	private PlanDistributeLogFacade planDistributeLogFacade;
	/**
	 * Used for the entrusting organisation's root id in the proprietary path and for the batched
	 * name lookup in getPlanInfoById.
	 */
	@Resource
	private OrgInfoService orgInfoService;
	/**
	 * Receives the evaluation record created when a plan is approved.
	 */
	@Resource
	private EvaluationEnterpriceService evaluationEnterpriceService;
	/**
	 * The goods and line services are read only by getPlanInfoById to attach display names.
	 */
	@Resource
	private GoodsInfoService goodsInfoService;
	@Resource
	private LineInfoService lineInfoService;
	/**
	 * Validates and then adds (sign 1) or edits (sign 2) a contract-based plan. uUserRole 1 and 2
	 * select two variants that differ in the allowance over the contract quantity, the
	 * cooperateStatus that is set and the shape of conditionGroup. Contract ids, parties, goods,
	 * line, distance and units are copied from the contract records in every role branch and
	 * replace what the caller sent. A sign or role other than 1 or 2 passes validation but returns
	 * an empty JSONObject with no success key.
	 */
	@Override
	public JSONObject addOrUpdatePlanInfoMation(Integer uId, Integer uOrgRootId, PlanInfoModel planInfo,Integer uUserRole) {
		JSONObject jo = new JSONObject();
		if(planInfo!=null){
			PlanInfoPo planInfoPo =  planInfo.getPlanInfoPo();
			if(planInfoPo!=null){
				// The checks run in order and stop at the first failure, so the caller sees one
				// message per request; the name length is measured with String.length().
				if(planInfoPo.getPlanName()==null || StringUtils.isBlank(planInfoPo.getPlanName())){
					jo.put("success", false);
					jo.put("msg", "计划名称不能为空!");
					return jo;
				}
				if(planInfoPo.getPlanName().length()>200){
					jo.put("success", false); 
					jo.put("msg", "计划名称不能超过100个字符!");
					return jo;
				}
				if(planInfoPo.getPlanSum()==null){
					jo.put("success", false); 
					jo.put("msg", "计划总量不能为空!");
					return jo;
				}
				// Dates arrive as strings and are parsed with yyyy-MM-dd only later, after the
				// contract has been found.
				if(planInfo.getStartDate() == null || StringUtils.isBlank(planInfo.getStartDate())){
					jo.put("success", false); 
					jo.put("msg", "起始日期不能为空!");
					return jo;
				}
				if(planInfo.getEndDate() == null || StringUtils.isBlank(planInfo.getEndDate())){
					jo.put("success", false); 
					jo.put("msg", "结束日期不能为空!");
					return jo;
				}
				// The detail id is the only contract input the caller supplies; everything else
				// about the contract is looked up from it.
				if(planInfoPo.getContractDetailInfoId() ==null){
					jo.put("success", false); 
					jo.put("msg", "请选择合同信息!");
					return jo;
				}
					if(planInfo.getSign() == 1){
						if(uUserRole == 1){
							// A null result means the detail id points at no contract, and the
							// request stops before anything is written.
							ContractInfo contractInfo = contractInfoFacade.findConInfoIdByConDInfoId(planInfoPo.getContractDetailInfoId());
							if(contractInfo == null ){
								jo.put("success", false); 
								jo.put("msg", "所选合同明细信息不存在!");
								return jo;
							}
							// These header fields are overwritten from the contract, so any values
							// the client sent for them are not kept.
							planInfoPo.setContractInfoId(contractInfo.getId()); //合同id
							planInfoPo.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot()); //委托方orgId
							planInfoPo.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
							planInfoPo.setEntrustProject(contractInfo.getEntrustProject());
							planInfoPo.setShipperProject(contractInfo.getShipperProject());
							//复用判断：获取所选合同明细的 总量
							ContractDetailInfo contractDetailInfo = contractDetailInfoFacade.findContractDetailInfoAllById(planInfoPo.getContractDetailInfoId());
							// When the detail row is missing, the quantity and date-window checks
							// are skipped entirely.
							if(contractDetailInfo != null ){
								BigDecimal contractDetailQuantity = contractDetailInfo.getQuantity();
								// The allowed total is the detail quantity plus 12 percent, with
								// the product passed through doubleValue and back into BigDecimal;
								// for example, a quantity of 100 gives an allowance of about 112.
								BigDecimal quantity = contractDetailQuantity
										.add(new BigDecimal(contractDetailQuantity.multiply(new BigDecimal(0.12)).doubleValue()));
								// The window runs from the detail's effective date to ten days
								// after its end date, both held as epoch milliseconds so they
								// compare directly with the parsed plan dates.
								long effectiveDate = contractDetailInfo.getEffectiveDate().getTime();
								Calendar c = Calendar.getInstance();
								c.setTime(contractDetailInfo.getEndDate());
								c.add(Calendar.DATE, 10);//失效日期后10天
								long endDate = c.getTime().getTime();
								// The query keys select the caller's root organisation, the
								// contract and the detail; the planSum values of the returned
								// plans make up the amount already committed.
								Map<String, Object> params = new HashMap<String,Object>();
								params.put("orgRootId", uOrgRootId);
								params.put("contractInfoId", planInfoPo.getContractInfoId());
								params.put("contractDetailInfoId", planInfoPo.getContractDetailInfoId());
								BigDecimal planInfoSum = new BigDecimal("0");
								List<PlanInfoPo> planInfos = planInfoService.queryPlanInfos(params);
								for (PlanInfoPo planInfoPo2 : planInfos) {
									// Each addend is built from the decimal text of planSum, so
									// the running total stays a BigDecimal.
									planInfoSum = planInfoSum.add(new BigDecimal(planInfoPo2.getPlanSum().toString()));
								}
								// Rejects when the remainder (allowance minus committed) is below
								// the requested planSum, while equality is accepted. For example,
								// with an allowance of about 112 and 90 committed, a request for
								// 25 fails and the message shows the remainder, while 22 passes.
								if(quantity.subtract(planInfoSum).compareTo(planInfoPo.getPlanSum()) == -1){
									jo.put("success", false); 
									jo.put("msg", "计划总量不得大于所选合同的剩余总量!"+"["+quantity.subtract(planInfoSum)+"]");
									return jo;
								}
								// A ParseException in this block is only logged, so a badly
								// formatted date skips the window check here and is reported by
								// the second parse further down.
								try {
									long startDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()).getTime();
									long planEndDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()).getTime();
									// The start may equal the effective date; both error messages
									// show the full allowed range, built from the effective date
									// and the end date plus ten days.
									if(startDate < effectiveDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
									// The end bound includes the ten-day grace, so a plan ending
									// on the tenth day after the contract end still passes.
									if(planEndDate > endDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
								} catch (ParseException e) {
									log.error("日期转换异常");
									e.printStackTrace();
								}
							}
							// From here the party, goods, line, distance and unit fields are
							// copied from the detail row.
							planInfoPo.setEntrust(contractDetailInfo.getEntrust()); //委托方
							planInfoPo.setShipper(contractDetailInfo.getShipper()); //托运方
							planInfoPo.setGoodsInfoId(contractDetailInfo.getGoodsInfoId());  //货物
							
							planInfoPo.setLineInfoId(contractDetailInfo.getLineInfoId());  //线路
							planInfoPo.setDistance(contractDetailInfo.getDistance());  //合同距离
							planInfoPo.setForwardingUnit(contractDetailInfo.getForwardingUnit());  //发货单位
							planInfoPo.setConsignee(contractDetailInfo.getConsignee());  //到货单位
							// Only contract cooperateStatus 1 or 2 is carried over; any other
							// value leaves the plan's field as it arrived.
							if(contractInfo.getCooperateStatus() == 1){
								planInfoPo.setCooperateStatus(1); //置为集团
							}else if(contractInfo.getCooperateStatus() == 2){
								planInfoPo.setCooperateStatus(2); //置为代理
							}
							// New plans start in status 1, which delPlanInfoMation accepts and
							// submitAduitPlanById moves to 2; planType 1 makes a later approval
							// set status 5 rather than 3.
							planInfoPo.setPlanStatus(1);  //置为待审核
							planInfoPo.setPlanType(1);  //置为合作商
							planInfoPo.setCreateUser(uId);
							// isSplitPlan 0 is one of the two states (with null) in which
							// validateIsSplitPlan computes the plan's day count.
							planInfoPo.setIsSplitPlan(0); //未拆分 未产生运单
							planInfoPo.setCreateTime(Calendar.getInstance().getTime());
							planInfoPo.setOrgRootId(uOrgRootId);
							planInfoPo.setConditionGroup(contractDetailInfo.getGoodsInfoId()+","+contractDetailInfo.getLineInfoId());
							// Each parse uses a fresh SimpleDateFormat, and a date-only pattern
							// yields midnight in the default time zone.
							try {
								planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
								planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
							} catch (ParseException e) {
								log.error("日期转换异常",e);
								e.printStackTrace();
								jo.put("success", false);
								jo.put("msg", "日期格式不正确!");
								return jo;
							}
							
							// Persistence errors are caught and turned into a failure message
							// rather than thrown to the caller.
							try {
								planInfoService.addPlanInfoMation(planInfoPo);
								jo.put("success", true);
								jo.put("msg", "计划信息添加成功!");
							} catch (Exception e) {
								log.error("企业货主计划信息添加异常!",e);
								jo.put("success", false);
								jo.put("msg", "计划信息添加失败!");
							}
						}else if(uUserRole == 2){
							// Same lookups as the role 1 branch. The differences are a 20 percent
							// allowance rounded to two places, cooperateStatus fixed at 3,
							// isSplitPlan left unset and the entrust id leading conditionGroup.
							ContractInfo contractInfo = contractInfoFacade.findConInfoIdByConDInfoId(planInfoPo.getContractDetailInfoId());
							if(contractInfo == null ){
								jo.put("success", false); 
								jo.put("msg", "所选合同明细信息不存在!");
								return jo;
							}
							planInfoPo.setContractInfoId(contractInfo.getId()); //合同id
							planInfoPo.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot()); //委托方orgId
							planInfoPo.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
							planInfoPo.setEntrustProject(contractInfo.getEntrustProject());
							planInfoPo.setShipperProject(contractInfo.getShipperProject());
							
							//复用判断：获取所选合同明细的 总量
							ContractDetailInfo contractDetailInfo = contractDetailInfoFacade.findContractDetailInfoAllById(planInfoPo.getContractDetailInfoId());
							if(contractDetailInfo != null ){
								BigDecimal contractDetailQuantity = contractDetailInfo.getQuantity();
								// The allowance is the quantity times 1.2, rounded half-up to two
								// decimals. For example, a quantity of 100 gives 120.00; with
								// existing plans of 50 and 40 the remainder is 30.00, so a planSum
								// of 35 is rejected with [30.00] and 30 is accepted.
								BigDecimal quantity = contractDetailQuantity
										.add(contractDetailQuantity.multiply(new BigDecimal(0.2))).setScale(2, BigDecimal.ROUND_HALF_UP);
								
								
								long effectiveDate = contractDetailInfo.getEffectiveDate().getTime();
								Calendar c = Calendar.getInstance();
								c.setTime(contractDetailInfo.getEndDate());
								c.add(Calendar.DATE, 10);//失效日期后10天
								long endDate = c.getTime().getTime();
								Map<String, Object> params = new HashMap<String,Object>();
								params.put("orgRootId", uOrgRootId);
								params.put("contractInfoId", planInfoPo.getContractInfoId());
								params.put("contractDetailInfoId", planInfoPo.getContractDetailInfoId());
								BigDecimal planInfoSum = new BigDecimal("0");
								List<PlanInfoPo> planInfos = planInfoService.queryPlanInfos(params);
								for (PlanInfoPo planInfoPo2 : planInfos) {
									planInfoSum = planInfoSum.add(new BigDecimal(planInfoPo2.getPlanSum().toString()));
								}
								if(quantity.subtract(planInfoSum).compareTo(planInfoPo.getPlanSum()) == -1){
									jo.put("success", false); 
									jo.put("msg", "计划总量不得大于所选合同的剩余总量!"+"["+quantity.subtract(planInfoSum)+"]");
									return jo;
								}
								try {
									long startDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()).getTime();
									long planEndDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()).getTime();
									if(startDate < effectiveDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
									if(planEndDate > endDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
								} catch (ParseException e) {
									log.error("日期转换异常");
									e.printStackTrace();
								}
							}
							planInfoPo.setEntrust(contractDetailInfo.getEntrust()); //委托方
							planInfoPo.setShipper(contractDetailInfo.getShipper()); //托运方
							planInfoPo.setGoodsInfoId(contractDetailInfo.getGoodsInfoId());  //货物
							planInfoPo.setLineInfoId(contractDetailInfo.getLineInfoId());  //线路
							planInfoPo.setDistance(contractDetailInfo.getDistance());  //合同距离
							planInfoPo.setForwardingUnit(contractDetailInfo.getForwardingUnit());  //发货单位
							planInfoPo.setConsignee(contractDetailInfo.getConsignee());  //到货单位
							// Status 3 marks every plan created through this role, whatever the
							// contract's own cooperateStatus is.
							planInfoPo.setCooperateStatus(3); //合作商计划
							planInfoPo.setPlanStatus(1);  //置为待审核
							planInfoPo.setPlanType(1);  //置为合作商
							planInfoPo.setCreateUser(uId);
							planInfoPo.setCreateTime(Calendar.getInstance().getTime());
							planInfoPo.setOrgRootId(uOrgRootId);
							planInfoPo.setConditionGroup(contractDetailInfo.getEntrust()+","+contractDetailInfo.getGoodsInfoId()+","+contractDetailInfo.getLineInfoId());
							
							try {
								planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
								planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
							} catch (ParseException e) {
								log.error("日期转换异常",e);
								e.printStackTrace();
								jo.put("success", false);
								jo.put("msg", "日期格式不正确!");
								return jo;
							}
							try {
								planInfoService.addPlanInfoMation(planInfoPo);
								jo.put("success", true);
								jo.put("msg", "计划信息添加成功!");
							} catch (Exception e) {
								log.error("物流公司计划信息添加异常!",e);
								jo.put("success", false);
								jo.put("msg", "计划信息添加失败!");
							}
						}
						
					}else if(planInfo.getSign() == 2) {
						if(uUserRole == 1){
							ContractInfo contractInfo = contractInfoFacade.findConInfoIdByConDInfoId(planInfoPo.getContractDetailInfoId());
							if(contractInfo == null ){
								jo.put("success", false); 
								jo.put("msg", "所选合同明细信息不存在!");
								return jo;
							}
							planInfoPo.setContractInfoId(contractInfo.getId()); //合同id
							planInfoPo.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot()); //委托方orgId
							planInfoPo.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
							planInfoPo.setEntrustProject(contractInfo.getEntrustProject());
							planInfoPo.setShipperProject(contractInfo.getShipperProject());
							//复用判断：获取所选合同明细的 总量
							ContractDetailInfo contractDetailInfo = contractDetailInfoFacade.findContractDetailInfoAllById(planInfoPo.getContractDetailInfoId());
							if(contractDetailInfo != null ){
								BigDecimal contractDetailQuantity = contractDetailInfo.getQuantity();
								BigDecimal quantity = contractDetailQuantity
										.add(contractDetailQuantity.multiply(new BigDecimal(0.12)));
								long effectiveDate = contractDetailInfo.getEffectiveDate().getTime();
								Calendar c = Calendar.getInstance();
								c.setTime(contractDetailInfo.getEndDate());
								c.add(Calendar.DATE, 10);//失效日期后10天
								long endDate = c.getTime().getTime();
								Map<String, Object> params = new HashMap<String,Object>();
								params.put("orgRootId", uOrgRootId);
								params.put("contractInfoId", planInfoPo.getContractInfoId());
								params.put("contractDetailInfoId", planInfoPo.getContractDetailInfoId());
								// Adding the plan id is the only difference from the add path's
								// query keys.
								params.put("id", planInfoPo.getId());
								BigDecimal planInfoSum = new BigDecimal("0");
								List<PlanInfoPo> planInfos = planInfoService.queryPlanInfos(params);
								for (PlanInfoPo planInfoPo2 : planInfos) {
									planInfoSum = planInfoSum.add(new BigDecimal(planInfoPo2.getPlanSum().toString()));
								}
								if(quantity.subtract(planInfoSum).compareTo(planInfoPo.getPlanSum()) == -1){
									jo.put("success", false); 
									jo.put("msg", "计划总量不得大于所选合同的剩余总量!"+"["+quantity.subtract(planInfoSum)+"]");
									return jo;
								}
								try {
									long startDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()).getTime();
									long planEndDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()).getTime();
									if(startDate < effectiveDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
									if(planEndDate > endDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
								} catch (ParseException e) {
									log.error("日期转换异常");
									e.printStackTrace();
								}
							}
							planInfoPo.setEntrust(contractDetailInfo.getEntrust()); //委托方
							planInfoPo.setShipper(contractDetailInfo.getShipper()); //托运方
							planInfoPo.setGoodsInfoId(contractDetailInfo.getGoodsInfoId());  //货物
							
							planInfoPo.setLineInfoId(contractDetailInfo.getLineInfoId());  //线路
							planInfoPo.setDistance(contractDetailInfo.getDistance());  //合同距离
							planInfoPo.setForwardingUnit(contractDetailInfo.getForwardingUnit());  //发货单位
							planInfoPo.setConsignee(contractDetailInfo.getConsignee());  //到货单位
							if(contractInfo.getCooperateStatus() == 1){
								planInfoPo.setCooperateStatus(1); //置为集团
							}else if(contractInfo.getCooperateStatus() == 2){
								planInfoPo.setCooperateStatus(2); //置为代理
							}
							// The object passed to the update carries status 1 whatever status the
							// plan had, so an edited plan goes back through submission and audit.
							planInfoPo.setPlanStatus(1);  //置为待审核
							planInfoPo.setPlanType(1);  //置为合作商
							planInfoPo.setUpdateUser(uId);
							planInfoPo.setUpdateTime(Calendar.getInstance().getTime());
							planInfoPo.setOrgRootId(uOrgRootId);
							planInfoPo.setConditionGroup(contractDetailInfo.getGoodsInfoId()+","+contractDetailInfo.getLineInfoId());
							try {
								planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
								planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
							} catch (ParseException e) {
								log.error("日期转换异常",e);
								e.printStackTrace();
								jo.put("success", false);
								jo.put("msg", "日期格式不正确!");
								return jo;
							}
							
							try {
								planInfoService.updatePlanInfoMation(planInfoPo);
								jo.put("success", true);
								jo.put("msg", "计划信息修改成功!");
							} catch (Exception e) {
								log.error("企业货主计划信息修改异常!",e);
								jo.put("success", false);
								jo.put("msg", "计划信息修改失败!");
							}
						}else if(uUserRole == 2){
							ContractInfo contractInfo = contractInfoFacade.findConInfoIdByConDInfoId(planInfoPo.getContractDetailInfoId());
							if(contractInfo == null ){
								jo.put("success", false); 
								jo.put("msg", "所选合同明细信息不存在!");
								return jo;
							}
							planInfoPo.setContractInfoId(contractInfo.getId()); //合同id
							planInfoPo.setEntrustOrgRoot(contractInfo.getEntrustOrgRoot()); //委托方orgId
							planInfoPo.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
							planInfoPo.setEntrustProject(contractInfo.getEntrustProject());
							planInfoPo.setShipperProject(contractInfo.getShipperProject());
							
							//复用判断：获取所选合同明细的 总量
							ContractDetailInfo contractDetailInfo = contractDetailInfoFacade.findContractDetailInfoAllById(planInfoPo.getContractDetailInfoId());
							if(contractDetailInfo != null ){
								BigDecimal contractDetailQuantity = contractDetailInfo.getQuantity();
								// This role 2 edit uses the 12 percent allowance without rounding,
								// unlike the 20 percent used when a role 2 user adds a plan.
								BigDecimal quantity = contractDetailQuantity
										.add(contractDetailQuantity.multiply(new BigDecimal(0.12)));
								long effectiveDate = contractDetailInfo.getEffectiveDate().getTime();
								Calendar c = Calendar.getInstance();
								c.setTime(contractDetailInfo.getEndDate());
								c.add(Calendar.DATE, 10);//失效日期后10天
								long endDate = c.getTime().getTime();
								Map<String, Object> params = new HashMap<String,Object>();
								params.put("orgRootId", uOrgRootId);
								params.put("contractInfoId", planInfoPo.getContractInfoId());
								params.put("contractDetailInfoId", planInfoPo.getContractDetailInfoId());
								params.put("id", planInfoPo.getId());
								BigDecimal planInfoSum = new BigDecimal("0");
								List<PlanInfoPo> planInfos = planInfoService.queryPlanInfos(params);
								for (PlanInfoPo planInfoPo2 : planInfos) {
									planInfoSum = planInfoSum.add(new BigDecimal(planInfoPo2.getPlanSum().toString()));
								}
								if(quantity.subtract(planInfoSum).compareTo(planInfoPo.getPlanSum()) == -1){
									jo.put("success", false); 
									jo.put("msg", "计划总量不得大于所选合同的剩余总量!"+"["+quantity.subtract(planInfoSum)+"]");
									return jo;
								}
								try {
									long startDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()).getTime();
									long planEndDate = new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()).getTime();
									if(startDate < effectiveDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
									if(planEndDate > endDate){
										jo.put("success", false); 
										jo.put("msg", "计划开始日期不可小于选择的合同生效日期!"+"["+new SimpleDateFormat("yyyy-MM-dd").format(contractDetailInfo.getEffectiveDate()) + "~"+ new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + "]");
										return jo;
									}
								} catch (ParseException e) {
									log.error("日期转换异常");
									e.printStackTrace();
								}
							}
							planInfoPo.setEntrust(contractDetailInfo.getEntrust()); //委托方
							planInfoPo.setShipper(contractDetailInfo.getShipper()); //托运方
							planInfoPo.setGoodsInfoId(contractDetailInfo.getGoodsInfoId());  //货物
							planInfoPo.setLineInfoId(contractDetailInfo.getLineInfoId());  //线路
							planInfoPo.setDistance(contractDetailInfo.getDistance());  //合同距离
							planInfoPo.setForwardingUnit(contractDetailInfo.getForwardingUnit());  //发货单位
							planInfoPo.setConsignee(contractDetailInfo.getConsignee());  //到货单位
							planInfoPo.setCooperateStatus(3); //合作商计划
							planInfoPo.setPlanStatus(1);  //置为待审核
							planInfoPo.setPlanType(1);  //置为合作商
							planInfoPo.setUpdateUser(uId);
							planInfoPo.setUpdateTime(Calendar.getInstance().getTime());
							planInfoPo.setOrgRootId(uOrgRootId);
							// Same three-part conditionGroup as the role 2 add path.
							planInfoPo.setConditionGroup(contractDetailInfo.getEntrust()+","+contractDetailInfo.getGoodsInfoId()+","+contractDetailInfo.getLineInfoId());
							
							try {
								planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
								planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
							} catch (ParseException e) {
								log.error("日期转换异常",e);
								e.printStackTrace();
								jo.put("success", false);
								jo.put("msg", "日期格式不正确!");
								return jo;
							}
							try {
								planInfoService.updatePlanInfoMation(planInfoPo);
								jo.put("success", true);
								jo.put("msg", "计划信息修改成功!");
							} catch (Exception e) {
								log.error("物流公司计划信息修改异常!",e);
								jo.put("success", false);
								jo.put("msg", "计划信息修改失败!");
							}
						}
					}

			}else{
				// A model without a plan object and a null model (below) get the same message.
				jo.put("success", false); 
				jo.put("msg", "计划信息不能为空");
			}
		}else{
			jo.put("success", false); 
			jo.put("msg", "计划信息不能为空");
		}
		
		return jo;
	}

	/**
	 * The read methods that follow pass their argument maps straight to PlanInfoService, which
	 * interprets the keys.
	 */
	@Override
	public List<PlanInfoPo> findPlanInfoByUOrgRootIdAndConditionGroup(
			Map<String, Object> params1) {
		return planInfoService.findPlanInfoByUOrgRootIdAndConditionGroup(params1);
	}

	@Override
	public Integer getPlanInfoCount(Map<String, Object> params) {
		return planInfoService.getPlanInfoCount(params);
	}

	/**
	 * Deletes only plans in status 1 (new or edited), 4 (rejected) or 6 (withdrawn); submitted (2)
	 * and approved (3 or 5) plans are refused. The status is read by id alone, and orgRootId is
	 * applied only in the delete call itself.
	 */
	@Override
	public JSONObject delPlanInfoMation(Integer planInfoIds,Integer orgRootId) {
		JSONObject jo = new JSONObject();
		PlanInfoPo planInfoPo = planInfoService.findPlanInfoMationById(planInfoIds);
		if(planInfoPo.getPlanStatus() == 1 || planInfoPo.getPlanStatus() == 4 || planInfoPo.getPlanStatus() == 6){
			try {
				planInfoService.delPlanInfoMation(orgRootId,planInfoIds);
				jo.put("success", true);
				jo.put("msg", "删除计划信息成功!");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "删除计划信息异常!");
				log.error("删除计划信息失败!",e);
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "计划已提交审核,无法删除！");
		}
		return jo;
	}

	@Override
	public PlanInfoPo findPlanInfoMationById(Integer planInfoIds) {
		return planInfoService.findPlanInfoMationById(planInfoIds);
	}

	/**
	 * Moves the plan to status 2 and then writes a submission history row. The current status is
	 * not read first, and an exception from either write is reported as failure.
	 */
	@Override
	public JSONObject submitAduitPlanById(Integer planInfoIds,Integer uId,Integer orgRootId) {
		JSONObject jo = new JSONObject();
		try {
			Map<String ,Object> params = new HashMap<String,Object>();
			params.put("planInfoIds", planInfoIds);
			params.put("orgRootId", orgRootId);
			// Status 2 is not in the set delPlanInfoMation accepts, so a submitted plan can no
			// longer be deleted.
			params.put("planStatus", 2);
			params.put("updateUser", uId);
			params.put("updateTime", Calendar.getInstance().getTime());
			planInfoService.updatePlanStatusByIdAndOrgRootId(params); 
			
			Map<String,Object> params1 = new HashMap<String,Object>();
			params1.put("planInfoId", planInfoIds);
			params1.put("orgRootId", orgRootId);
			params1.put("submitAuditPerson", uId);
			params1.put("submitAuditTime", Calendar.getInstance().getTime());
			planSubmitAuditLogFacade.addPlanSubmitAuditLogMation(params1);
			jo.put("success", true);
			jo.put("msg", "提交计划成功!");
		} catch (Exception e) {
			log.error("提交计划信息异常!",e);
			jo.put("success", false);
			jo.put("msg", "提交计划失败!");
		}
		return jo;
	}

	/**
	 * Sign 1 approves and sign 2 rejects; any other sign returns an empty JSONObject. Approval
	 * sets status 5 for planType 1 (contract plans) and 3 for planType 2 (proprietary plans),
	 * creates an evaluation record and writes an audit row with result 1. Rejection sets status 4
	 * and writes result 2, and auditOption becomes the row's auditOpinion in both cases.
	 */
	@Override
	public JSONObject updatePlanStatusByPlanId(Integer uId, String auditOption,
			Integer planInfoIds, Integer sign, Integer orgRootId,Integer signs, Integer planType) {
		JSONObject jo = new JSONObject();
		if(sign == 1){
			try {
				Map<String ,Object> params = new HashMap<String,Object>();
				params.put("updateUser", uId);
				params.put("orgRootId", orgRootId);
				params.put("planInfoIds", planInfoIds);
				params.put("updateTime", Calendar.getInstance().getTime());
				// With a planType other than 1 or 2 no planStatus key is added, and the update
				// runs with the other keys only.
				if(planType == 1){
					params.put("planStatus", 5);
				}else if(planType == 2){
					params.put("planStatus", 3);
				}
				planInfoService.updatePlanStatusByIdAndOrgRootId(params);
				// 计划通过审核后  生成评价企业 -----------------start
				if (planInfoIds != null) {
                    //根据planId查询相关信息
                    PlanInfoPo planInfoView = planInfoService.selectPlanInfoById(planInfoIds);

                    // The plan is re-read after the status update so the evaluation record can
                    // copy the party ids and names; a missing plan skips the record, but the audit
                    // row is still written.
                    if (planInfoView != null) {

                        //新增一条评价企业
						EvaluationEnterprice evaluationEnterprice = new EvaluationEnterprice();
                        // billNo holds the plan id as text, so plan 42 gives "42"; billType 1 ties
                        // the record to a plan and billStatus 1 means it has not been evaluated
                        // yet.
                        evaluationEnterprice.setBillNo(String.valueOf(planInfoIds));  //单号
                        evaluationEnterprice.setBillType(1);  //任务类型 1 计划
                        evaluationEnterprice.setBillStatus(1); //未评价
                        evaluationEnterprice.setEntrust(planInfoView.getEntrust());  //委托方
                        evaluationEnterprice.setEntrustName(planInfoView.getEntrustName());
                        evaluationEnterprice.setShipper(planInfoView.getShipper());  //托运方
                        evaluationEnterprice.setShipperName(planInfoView.getShipperName());
                        // This Date is java.sql.Date from the imports, built from the current time
                        // in milliseconds.
                        evaluationEnterprice.setCreatTime(new Date(new java.util.Date().getTime()));

                        evaluationEnterpriceService.insertEvaluationEnterprice(evaluationEnterprice);
                    }
                }
				// 计划通过审核后  生成评价企业 -----------------end
				Map<String,Object> params1 = new HashMap<String,Object>();
				// The audit row is written last, so an exception from the evaluation insert skips
				// it and the whole call reports failure.
				params1.put("auditPerson", uId);
				params1.put("auditResult", 1);
				params1.put("auditOpinion", auditOption);
				params1.put("orgRootId", orgRootId);
				params1.put("auditTime", Calendar.getInstance().getTime());
				params1.put("planInfoIds", planInfoIds);
				planAuditLogFacade.addPlanAuditMation(params1);
				jo.put("success", true);
				jo.put("msg", "计划信息审核通过!");
			} catch (Exception e) {
				log.error("修改审核状态异常!",e);
				jo.put("success", false);
				jo.put("msg", "计划审核异常!");
			}
		}else if(sign == 2){
			try {
				Map<String ,Object> params = new HashMap<String,Object>();
				params.put("updateUser", uId);
				params.put("orgRootId", orgRootId);
				params.put("planInfoIds", planInfoIds);
				params.put("updateTime", Calendar.getInstance().getTime());
				// A rejection creates no evaluation record; status 4 lets delPlanInfoMation remove
				// the plan.
				params.put("planStatus", 4);
				planInfoService.updatePlanStatusByIdAndOrgRootId(params); 
				
				Map<String,Object> params1 = new HashMap<String,Object>();
				params1.put("auditPerson", uId);
				params1.put("auditResult", 2);
				params1.put("auditOpinion", auditOption);
				params1.put("orgRootId", orgRootId);
				params1.put("auditTime", Calendar.getInstance().getTime());
				params1.put("planInfoIds", planInfoIds);
				planAuditLogFacade.addPlanAuditMation(params1);
				jo.put("success", true);
				jo.put("msg", "计划信息驳回成功成功!");
			} catch (Exception e) {
				log.error("修改审核状态异常!",e);
				jo.put("success", false);
				jo.put("msg", "计划信息驳回异常!");
			}
		}
		return jo;
	}

	/**
	 * Only a plan in status 5 can be withdrawn; it moves to 6 and a retraction row is written
	 * after the status update. Any other status, including approved proprietary plans in 3, is
	 * refused and nothing is written.
	 */
	@Override
	public JSONObject withdrawPlanInfoMationById(Integer uId, Integer planInfoIds, Integer orgRootId) {
		JSONObject jo = new JSONObject();
		PlanInfoPo planInfoPo =  planInfoService.findPlanInfoMationById(planInfoIds);
		Integer planStatus = planInfoPo.getPlanStatus();
		if(planStatus == 5){
			try {
				Map<String, Object> params = new HashMap<String,Object>();
				params.put("updateUser", uId);
				params.put("updateTime", Calendar.getInstance().getTime());
				params.put("planStatus", 6);
				params.put("planInfoIds", planInfoIds);
				params.put("orgRootId", orgRootId);
				planInfoService.updatePlanStatusByIdAndOrgRootId(params);
				
				Map<String, Object> params1 = new HashMap<String,Object>();
				params1.put("retractPerson",uId);
				params1.put("retractTime", Calendar.getInstance().getTime());
				params1.put("planInfoIds", planInfoIds);
				params1.put("orgRootId", orgRootId);
				planRetractLogService.addPlanRetractLogMation(params1);
				jo.put("success", true);
				jo.put("msg", "撤回计划信息成功!");
			} catch (Exception e) {
				log.error("撤回日志信息异常!",e);
				jo.put("success", false);
				jo.put("msg", "撤回计划信息失败!");
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "计划未派发！");
		}
		return jo;
	}

	/**
	 * Reverses a withdrawal: only status 6 returns to 5, after which a distribution row is
	 * written. Plans in any other status are refused with the same message.
	 */
	@Override
	public JSONObject distributePlanInfoById(Integer uId, Integer orgRootId,Integer planInfoIds) {
		JSONObject jo = new JSONObject();
		PlanInfoPo planInfoPo = planInfoService.findPlanInfoMationById(planInfoIds);
		Integer planStatus = planInfoPo.getPlanStatus();
		if(planStatus == 6){
			try {
				Map<String, Object> params = new HashMap<String,Object>();
				params.put("planInfoIds", planInfoIds);
				params.put("orgRootId", orgRootId);
				params.put("updateUser", uId);
				params.put("updateTime", Calendar.getInstance().getTime());
				params.put("planStatus", 5);
				planInfoService.updatePlanStatusByIdAndOrgRootId(params);
				
				Map<String, Object> params1 = new HashMap<String,Object>();
				params1.put("planInfoIds", planInfoIds);
				params1.put("orgRootId", orgRootId);
				params1.put("distributePerson", uId);
				params1.put("distributeTime", Calendar.getInstance().getTime());
				planDistributeLogFacade.addDistributePlanInfoMation(params1);
				jo.put("success", true);
				jo.put("msg", "计划信息派发成功!");
			} catch (Exception e) {
				log.error("计划信息派发异常!",e);
				jo.put("success", false);
				jo.put("msg", "计划信息派发失败!");
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "计划已派发或未审核！");
		}
		return jo;
	}

	@Override
	public PlanInfoPo queryPlanInfoByIdAndOrgRootIdAndConditionGroup(
			Map<String, Object> params) {
		return planInfoService.queryPlanInfoByIdAndOrgRootIdAndConditionGroup(params);
	}

	/**
	 * Adds (sign 1) or edits (sign 2) a proprietary plan with no contract behind it. The client
	 * supplies entrust, goods, line, units and remarks, and distance arrives as a separate
	 * argument. Both paths set planType 2 and status 1, so a later approval gives status 3; there
	 * is no quantity or date-window check.
	 */
	@Override
	public JSONObject addOrUpdateProprietaryPlanInfoMation(Integer uId, Integer uOrgRootId, PlanInfoModel planInfo,String distance) {
		JSONObject jo = new JSONObject();
		if(planInfo != null){
			PlanInfoPo planInfoPo = planInfo.getPlanInfoPo();
			if(planInfoPo == null){
				jo.put("success", false);
				jo.put("msg", "自营计划信息不能为空!");
				return jo;
			}
			if(planInfoPo.getPlanName() ==null || StringUtils.isBlank(planInfoPo.getPlanName())){
				jo.put("success", false);
				jo.put("msg", "计划名称不能为空!");
				return jo;
			}
			if(planInfoPo.getPlanName().length()>200){
				jo.put("success", false);
				jo.put("msg", "计划名称不能超过100个字符!");
				return jo;
			}
			if(planInfoPo.getPlanSum() == null){
				jo.put("success", false);
				jo.put("msg", "计划总量不能为空!");
				return jo;
			}
			// Unit names and remarks are limited by String.length(): 100 for each unit and 200 for
			// remarks, and a null remark is accepted.
			if(planInfoPo.getForwardingUnit() == null || StringUtils.isBlank(planInfoPo.getForwardingUnit())){
				jo.put("success", false);
				jo.put("msg", "发货单位不能为空!");
				return jo;
			}
			if(planInfoPo.getForwardingUnit().length() > 100){
				jo.put("success", false);
				jo.put("msg", "发货单位的长度不能超过50个字符!");
				return jo;
			}
			if(planInfoPo.getConsignee() == null || StringUtils.isBlank(planInfoPo.getConsignee())){
				jo.put("success", false);
				jo.put("msg", "到货单位不能为空!");
				return jo;
			}
			if(planInfoPo.getConsignee().length() > 100){
				jo.put("success", false);
				jo.put("msg", "到货单位的长度不能超过50个字符!");
				return jo;
			}
			if(planInfo.getStartDate() == null || StringUtils.isBlank(planInfo.getStartDate())){
				jo.put("success", false);
				jo.put("msg", "起始日期不能为空!");
				return jo;
			}
			if(planInfo.getEndDate() == null || StringUtils.isBlank(planInfo.getEndDate())){
				jo.put("success", false);
				jo.put("msg", "结束日期不能为空!");
				return jo;
			}
			// Entrust, goods and line are required because conditionGroup and the organisation
			// lookup below are built from them.
			if(planInfoPo.getEntrust() == null){
				jo.put("success", false);
				jo.put("msg", "委托方不能为空!");
				return jo;
			}
			if(planInfoPo.getGoodsInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "货物不能为空!");
				return jo;
			}
			if(planInfoPo.getLineInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "线路不能为空!");
				return jo;
			}
			if(planInfoPo.getRemarks() != null && planInfoPo.getRemarks().length() > 200){
				jo.put("success", false);
				jo.put("msg", "备注信息长度不能超过100个字符!");
				return jo;
			}
			if(planInfo.getSign() == 1){
				
				// The entrust organisation's root id is stored as entrustOrgRoot.
				OrgInfoPo orgInfoPo = orgInfoService.findOrgInfoByIdId(planInfoPo.getEntrust());
				planInfoPo.setOrgRootId(uOrgRootId);
				planInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId()+","+planInfoPo.getLineInfoId());
				planInfoPo.setPlanType(2);
				planInfoPo.setPlanStatus(1);
				// Distance comes from the argument here, and shipper is not set on this path.
				planInfoPo.setDistance(distance);
				planInfoPo.setCreateUser(uId);
				planInfoPo.setEntrustOrgRoot(orgInfoPo.getRootOrgInfoId());  //委托方机构的根ID
				planInfoPo.setCreateTime(Calendar.getInstance().getTime());
				// A bad date stops the request with the format message before anything is written.
				try {
					planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
					planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
				} catch (ParseException e) {
					log.error("日期转换异常!",e);
					jo.put("success", false);
					jo.put("msg", "日期格式不正确!");
					return jo;
				}
				try {
					planInfoService.addPlanInfoMation(planInfoPo);
					jo.put("success", true);
					jo.put("msg", "添加计划信息成功!");
				} catch (Exception e) {
					log.error("添加自营计划信息异常!",e);
					jo.put("success", false);
					jo.put("msg", "添加计划信息失败!");
				}
			}else if(planInfo.getSign() == 2){
				// The edit differs from the add only in stamping update user and time instead of
				// create user and time, and status again goes back to 1.
				OrgInfoPo orgInfoPo = orgInfoService.findOrgInfoByIdId(planInfoPo.getEntrust());
				planInfoPo.setOrgRootId(uOrgRootId);
				planInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId()+","+planInfoPo.getLineInfoId());
				planInfoPo.setPlanType(2);
				planInfoPo.setPlanStatus(1);
				planInfoPo.setDistance(distance);
				planInfoPo.setUpdateUser(uId);
				planInfoPo.setEntrustOrgRoot(orgInfoPo.getRootOrgInfoId());  //委托方机构的根ID
				planInfoPo.setUpdateTime(Calendar.getInstance().getTime());
				try {
					planInfoPo.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getStartDate()));
					planInfoPo.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(planInfo.getEndDate()));
				} catch (ParseException e) {
					log.error("日期转换异常!",e);
					jo.put("success", false);
					jo.put("msg", "日期格式不正确!");
					return jo;
				}
				try {
					planInfoService.updatePlanInfoMation(planInfoPo);
					jo.put("success", true);
					jo.put("msg", "修改计划信息成功!");
				} catch (Exception e) {
					log.error("修改自营计划信息异常!",e);
					jo.put("success", false);
					jo.put("msg", "修改计划信息失败!");
				}
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "自营计划信息不能为空!");
		}
		return jo;
	}

	@Override
	public List<Map<String, Object>> findPlanInfoAllLogMation(Map<String, Object> queryMap) {
		return planInfoService.findPlanInfoAllLogMation(queryMap);
	}

	@Override
	public Integer getPlanInfoLogAllMationCount(Map<String, Object> queryMap) {
		return planInfoService.getPlanInfoLogAllMationCount(queryMap);
	}

	@Override
	public List<Map<String, Object>> findProprietaryPlanInfoLogAllMation(Map<String, Object> queryMap) {
		return planInfoService.findProprietaryPlanInfoLogAllMation(queryMap);
	}

	@Override
	public Integer getProprietaryPlanInfoLogAllMationCount(Map<String, Object> queryMap) {
		return planInfoService.getProprietaryPlanInfoLogAllMationCount(queryMap);
	}
 
	@Override
	public Integer selectCountByParams(Map<String, Object> params) {
		return planInfoService.selectCountByParams(params);
	}

	@Override
	public List<PlanInfoPo> selectPlanInfosByParams(Map<String, Object> params) {
		return planInfoService.selectPlanInfosByParams(params);
	}

	/**
	 * Reports whether the plan has been split and, for unsplit plans (null or 0), the number of
	 * days it spans counting both ends. Formatting and then reparsing each date with yyyy-MM-dd
	 * drops any time of day, so both values sit at midnight before the difference is taken.
	 */
	@Override
	public JSONObject validateIsSplitPlan(Integer id)throws Exception{
		JSONObject json = new JSONObject();
		PlanInfoPo planInfo = planInfoService.selectPlanInfoById(id);
		Integer isSplitPlan = planInfo.getIsSplitPlan();
			if(isSplitPlan == null || isSplitPlan == 0){
				java.util.Date startDate = planInfo.getStartDate() ;
				java.util.Date endDate = planInfo.getEndDate() ;
				//将 日期格式更换(处理部分数据中时分秒的问题）
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String startDateStr = format.format(startDate);
				String endDateStr = format.format(endDate);
				startDate = format.parse(startDateStr);
				endDate = format.parse(endDateStr);
				
				Calendar cal=Calendar.getInstance(); //使用日历类
				cal.setTime(startDate);
				long startTime=cal.getTimeInMillis();
				cal.setTime(endDate);
				long endTime=cal.getTimeInMillis();
				// Integer division by the milliseconds in a day, plus one so both ends count:
				// start and end on the same day give 1, and an end three days after the start
				// gives 4.
				long daysLong=(endTime-startTime)/(1000*60*60*24);//此结果为相差天数
				Integer days = Integer.parseInt(String.valueOf(daysLong))+1;
				json.put("days", days);
				
			}
			// success is true whenever the lookup completes, while "days" is present only for
			// unsplit plans.
			json.put("success", true);
			json.put("isSplitPlan", isSplitPlan);
		return json;
	}
	/**
	 * Bundles three aggregated result lists for a report under list1, list2 and list3, taken in
	 * the order of the three service calls (by status, by split state, by creation).
	 */
	@Override
	public JSONObject getDataForReportByParams(Map<String, Object> params) {
		JSONObject json = new JSONObject();
		List<Map<String,Object>> list1 = planInfoService.getCountByStatusByParams(params);
		List<Map<String,Object>> list2=  planInfoService.getCountBySplitByParams(params);
		List<Map<String,Object>> list3= planInfoService.getCountByCreateByParams(params);
		json.put("list1", list1);
		json.put("list2", list2);
		json.put("list3", list3);
		return json;
	}

	
	@Override
	public List<PlanInfoPo> findPlanInfoAllMation(Map<String, Object> planInfoMap) {
		return planInfoService.findPlanInfoAllMation(planInfoMap);
	}

	@Override
	public Integer getPlanSplitWaybillMationCount(Map<String, Object> planInfoMap) {
		return planInfoService.getPlanSplitWaybillMationCount(planInfoMap);
	}

	/**
	 * Loads a plan and fills in its display names: entrust and shipper names from one batched
	 * organisation query, and goods and line names from separate lookups. Each name is set only
	 * when its id is present, and goods and line names stay unset when their lookup returns null.
	 */
	@Override
	public PlanInfoPo getPlanInfoById(Integer id) {
		PlanInfoPo plan = planInfoService.getPlanInfoById(id);
		List<Integer> orgInfoIdList = new ArrayList<Integer>();
		if(plan.getEntrust() != null){
			orgInfoIdList.add(plan.getEntrust());
		}
		if(plan.getShipper() != null){
			orgInfoIdList.add(plan.getShipper());
		}
		// Keying by id lets one query serve both parties, even when entrust and shipper are the
		// same organisation; rows with a null id are left out.
		Map<Integer,String> orgInfoMap = new HashMap<Integer,String>();
		if(orgInfoIdList != null && orgInfoIdList.size() >0){
			List<OrgInfoPo> orgInfoList = orgInfoService.findOrgNameByIds(orgInfoIdList);
			for (OrgInfoPo orgInfoPo : orgInfoList) {
				if(orgInfoPo.getId() != null){
					orgInfoMap.put(orgInfoPo.getId(), orgInfoPo.getOrgName());
				}
			}
		}
		if(plan.getEntrust() != null){
			// An id the organisation query did not return yields a null name.
			plan.setEntrustName(orgInfoMap.get(plan.getEntrust()));
		}
		if(plan.getShipper() != null){
			plan.setShipperName(orgInfoMap.get(plan.getShipper()));
		}
		if(plan.getGoodsInfoId() != null){
			GoodsInfo goodsInfo = goodsInfoService.getGoodsInfoById(plan.getGoodsInfoId());
			if(goodsInfo != null){
				plan.setGoodsName(goodsInfo.getGoodsName());
			}
		}
		if(plan.getLineInfoId() != null){
			LineInfoPo lineInfo = lineInfoService.getLineInfoById(plan.getLineInfoId());
			if(lineInfo != null){
				plan.setLineName(lineInfo.getLineName());
			}
		}
		return plan;
	}
	
}
