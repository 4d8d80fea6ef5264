/*
 * Splits a transport plan into daily plan records and keeps the plan's split totals in step as
 * those records are added, edited or deleted. spitPlan checks the requested day count against the
 * plan's inclusive date span. It builds one record per consecutive day with the floored daily
 * average and the first matching customer price, inserts them and flags the plan as split.
 * saveTransportDayPlan adds records for uncovered dates or edits one record, and
 * deleteTransportDayPlan removes those without waybills; both re-sum stored amounts into the
 * plan's splitSum. Results return as a JSONObject with "success" and "msg".
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.date.DateUtils;
import com.xz.facade.api.TransportDayPlanFacade;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.EvaluationEnterpriceService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.TransportDayPlanService;
import com.xz.rpc.service.TransportPriceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 日计划Facade实现
 *
 */
@Service("transportDayPlanFacade")
public class TransportDayPlanFacadeImpl implements TransportDayPlanFacade{

	/**
	 * Service beans injected by Spring; every public method reads from or writes through them, and
	 * this class keeps no other state between calls.
	 */
	@Resource
	private TransportDayPlanService transportDayPlanService;
	@Resource
	private PlanInfoService planInfoService;
	@Resource
	private TransportPriceService transportPriceService;
	@Resource
	private EvaluationEnterpriceService evaluationEnterpriceService;

	/**
	 * 计划拆分为日计划
	 */
	@Override
	public JSONObject spitPlan(UserInfo userInfo, Integer planId, Integer transportDays) throws Exception {
		
		// Every outcome, including validation failures, returns in this object rather than as an
		// exception, with "success" as the flag and "msg" as the text shown to the user.
		JSONObject json = new JSONObject();
		if(planId==null){
			json.put("success", false);
			json.put("msg", "请选择一条计划");
			return json;
		}
		// Zero or negative day counts are rejected here, so the per-day division further down
		// never divides by zero.
		if(transportDays == null || transportDays <= 0){
			json.put("success", false);
			json.put("msg", "运输天数不能为空");
			return json;
		}
		
		PlanInfoPo planInfo = planInfoService.selectPlanInfoById(planId);
		Integer isSplitPlan = planInfo.getIsSplitPlan();
		// A value of 1 means the plan was already split, which blocks a second split;
		// setPlanInfoToSplit at the end of this method sets that state.
		if( isSplitPlan != null && isSplitPlan == 1 ){
			json.put("success", false);
			json.put("msg", "计划已拆分");
			return json;
		}
		Integer maxDays = null;
		Date startDate = planInfo.getStartDate();
		Date endDate = planInfo.getEndDate();
		try {
			// Counts days inclusively, so a plan starting and ending on the same day gives 1; any
			// exception from the count is reported as a bad start or end date.
			maxDays = calculateDaysFromA2B(startDate, endDate);
		} catch (Exception e) {
			json.put("success", false);
			json.put("msg", "起始日期或结束日期异常");
			return json;
		}
		// For a plan running from the 1st to the 5th of a month, maxDays is 5, so up to 5
		// transport days are accepted.
		if( transportDays > maxDays ){
			json.put("success", false);
			json.put("msg", "运输天数不可大于起始日期与结束日期之间的天数："+maxDays);
			return json;
		}
		List<TransportDayPlanPo> list = new ArrayList<TransportDayPlanPo>();
		Date planDate = planInfo.getStartDate();
		TransportDayPlanPo transportDayPlanPo = null;
		// Builds one record per transport day in memory; nothing is written until every record,
		// including its price lookup, is ready.
		for( int i=0 ; i<transportDays ; i++){
			transportDayPlanPo = new TransportDayPlanPo();
			// 计划id
			transportDayPlanPo.setPlanInfoId(planInfo.getId());
			// 组织机构id
			transportDayPlanPo.setOrgRootId(userInfo.getOrgRootId());
			// 类别、分组字段
			String conditionGroup = null;
			Integer userRole = userInfo.getUserRole();
			// The grouping key depends on the user's role: role 1 joins goods and line ids, role 2
			// puts the entrust party in front; any other or null role leaves the key null.
			if( userRole!=null && userRole==1 ){
				conditionGroup = planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
			}else if( userRole!=null && userRole==2 ){
				conditionGroup = planInfo.getEntrust()+","+planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
			}
			transportDayPlanPo.setConditionGroup(conditionGroup);
			// 合同id
			transportDayPlanPo.setContractInfoId(planInfo.getContractInfoId());
			// 承运商项目
			transportDayPlanPo.setEntrustProject(planInfo.getEntrustProject());
			// 货主项目
			transportDayPlanPo.setShipperProject(planInfo.getShipperProject());
			// 委托方
			transportDayPlanPo.setEntrust(planInfo.getEntrust());
			// 货主
			transportDayPlanPo.setShipper(planInfo.getShipper());
			// 货品信息id
			transportDayPlanPo.setGoodsInfoId(planInfo.getGoodsInfoId());
			// 线路信息id
			transportDayPlanPo.setLineInfoId(planInfo.getLineInfoId());
			// 创建者id
			transportDayPlanPo.setCreateUser(userInfo.getId());
			// 创建时间
			transportDayPlanPo.setCreateTime(Calendar.getInstance().getTime());
			// 运单数
			transportDayPlanPo.setWaybillAmount(0);
			// A new daily plan has nothing formed yet, so its formed amount starts at zero.
			transportDayPlanPo.setFormationAmount(new BigDecimal("0.00"));
			// 运输量差额(平均一天的运量)
			BigDecimal transportAmountDifference = planInfo.getPlanSum().divide(new BigDecimal(transportDays),2,RoundingMode.FLOOR);
			transportDayPlanPo.setTransportAmountDifference(transportAmountDifference);
			
			// 计划日期
			if(i==0){
				transportDayPlanPo.setPlanDate(planDate);
			}else{
				planDate = getNextDay(planDate);
				transportDayPlanPo.setPlanDate(planDate);
			}
			// 客户运价
				Map<String,Object> params = new HashMap<String,Object>();
				// Lookup criteria for the customer price, matched on the same organisation, group
				// key, parties, goods, line and this record's date.
				params.put("orgRootId", userInfo.getOrgRootId());
				params.put("conditionGroup", transportDayPlanPo.getConditionGroup());
				params.put("entrust", planInfo.getEntrust());
				params.put("shipper", planInfo.getShipper());
				params.put("goodsInfoId", planInfo.getGoodsInfoId());
				params.put("lineInfoId", planInfo.getLineInfoId());
				params.put("forwardingUnit", planInfo.getForwardingUnit());
				params.put("consignee", planInfo.getConsignee());
				params.put("planDate", transportDayPlanPo.getPlanDate());
				// Plan type 1 also filters on price type 1, and type 2 filters only on classify 2;
				// both ask for price status 3, and other plan types add none of these filters.
				if( planInfo.getPlanType()==1 ){
					params.put("transportPriceClassify", 1);
					params.put("transportPriceType", 1);
					params.put("transportPriceStatus", 3);
			}else if( planInfo.getPlanType()==2 ){
					params.put("transportPriceClassify", 2);
					params.put("transportPriceStatus", 3);
			}
			List<TransportPrice> list2 = transportPriceService.selectTransportPricePosByParams(params);
			// Takes the unit price of the first row returned, or 0.00 when no price matches.
			if( list2!=null && list2.size()>0 ){
				transportDayPlanPo.setCustomerTransportPrice(list2.get(0).getUnitPrice());
			}else{
				transportDayPlanPo.setCustomerTransportPrice(new BigDecimal("0.00"));
			}
			// 合作状态
			transportDayPlanPo.setCooperateStatus(planInfo.getCooperateStatus());
			
			list.add(transportDayPlanPo);
		}
		// 批量保存
		for( int i=0 ; i<list.size() ; i++ ){
			// Records are inserted one by one only after the loop has built all of them.
			transportDayPlanService.insertTransportDayPlan(list.get(i));
		}
		// Marking the plan split after the inserts is what makes the isSplitPlan check above
		// reject a repeat call.
		planInfoService.setPlanInfoToSplit(planId);
		json.put("success", true);
		json.put("msg", "拆分成功");
		return json;
	}
	

	@Override
	public Integer selectCountByPlanId(Integer planInfoId) {
		return transportDayPlanService.selectCountByPlanId(planInfoId);
	}

	@Override
	public List<TransportDayPlanPo> selectListByPlanId(Integer planId) {
		return transportDayPlanService.selectListByPlanId(planId);
	}

	/**
	 * transportDayPlanPo 属性赋值
	 * @param transportDayPlanPo
	 */
	@Override
	public void setParamsToTransportDayPlanPo(TransportDayPlanPo transportDayPlanPo,PlanInfoPo planInfo,UserInfo userInfo,Integer transportDays) {
		// 计划id
		transportDayPlanPo.setPlanInfoId(planInfo.getId());
		// 组织机构id
		transportDayPlanPo.setOrgRootId(userInfo.getOrgRootId());
		// 类别、分组字段
		String conditionGroup = null;
		Integer userRole = userInfo.getUserRole();
		if( 1 == userRole ){
			conditionGroup = planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
		}else if( 2 == userRole ){
			conditionGroup = planInfo.getEntrust()+","+planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
		}
		transportDayPlanPo.setConditionGroup(conditionGroup);
		// 合同id
		transportDayPlanPo.setContractInfoId(planInfo.getContractInfoId());
		// 承运商项目
		transportDayPlanPo.setEntrustProject(planInfo.getEntrustProject());
		// 货主项目
		transportDayPlanPo.setShipperProject(planInfo.getShipperProject());
		// 委托方
		transportDayPlanPo.setEntrust(planInfo.getEntrust());
		// 货主
		transportDayPlanPo.setShipper(planInfo.getShipper());
		// 货品信息id
		transportDayPlanPo.setGoodsInfoId(planInfo.getGoodsInfoId());
		// 线路信息id
		transportDayPlanPo.setLineInfoId(planInfo.getLineInfoId());
		// 创建者id
		transportDayPlanPo.setCreateUser(userInfo.getId());
		// 创建时间
		transportDayPlanPo.setCreateTime(Calendar.getInstance().getTime());
		// 运单数
		transportDayPlanPo.setWaybillAmount(0);
		transportDayPlanPo.setFormationAmount(new BigDecimal("0.00"));
		// 运输量差额(平均一天的运量)
		transportDayPlanPo.setTransportAmountDifference(twoNumDiv(planInfo.getPlanSum(),transportDays));
	}

	/**
	 * 算相差天数(含首尾两天)
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws Exception
	 */
	@Override
	public Integer calculateDaysFromA2B(Date startDate,Date endDate) throws Exception {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both values are
        // midnight and their difference is whole days.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String startDateStr = sdf.format(startDate);
        String endDateStr = sdf.format(endDate);
        startDate = sdf.parse(startDateStr);
        endDate = sdf.parse(endDateStr);  
        Calendar cal = Calendar.getInstance(); 
        cal.setTime(startDate);  
        long start = cal.getTimeInMillis();  
        cal.setTime(endDate);  
        long end = cal.getTimeInMillis();  
        // Integer division by the milliseconds in a day; adding 1 makes the count inclusive, so an
        // end one day before the start yields 0 and the same day yields 1.
        long daysLong = (end - start)/(1000*3600*24); 
        Integer days = Integer.parseInt(String.valueOf(daysLong))+1;
        return days;
	}


	@Override
	public Date getNextDay(Date date) {
		// Calendar.add on DATE rolls over month and year ends, so the day after the last of a
		// month is the first of the next.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, +1); // 加一天
		return calendar.getTime();
	}

	@Override
	public BigDecimal twoNumDiv(Number a, Number b) {
        // Going through toString keeps the decimal text of each number; 100 and 3 give 33.33 with
        // FLOOR rounding, and a zero divisor makes divide throw ArithmeticException.
        BigDecimal ag = new BigDecimal(a.toString());  
        BigDecimal bg = new BigDecimal(b.toString());   
        return ag.divide(bg, 2, RoundingMode.FLOOR); 
	}


	/**
	 * 更改日计划运输量差额
	 */
	@Override
	public JSONObject updateTransportAmountDifference(Integer id,
			BigDecimal transportAmountDifference) {
		// Remaining amount is the plan sum minus every record's formed amount minus the
		// differences of all records except the one being changed, whose old difference is freed
		// for the new value.
		JSONObject json = new JSONObject();
		TransportDayPlanPo info = transportDayPlanService.selectTransportDayPlanById(id);
		Integer planInfoId = info.getPlanInfoId();
		PlanInfoPo planInfo = planInfoService.selectPlanInfoById(planInfoId);
		// 计划运量
		BigDecimal planSum = planInfo.getPlanSum();
		List<TransportDayPlanPo> infoList = transportDayPlanService.selectListByPlanId(planInfoId);
		// 已编运量，运量差额
		BigDecimal formedAmountSum=new BigDecimal("0.00"),amountDifferenceSum=new BigDecimal("0.00");
		// 算剩余运量
		for( int i=0 ; i<infoList.size() ; i++ ){
			// Example: plan sum 100, record A (edited) formed 10 with difference 20, record B
			// formed 5 with difference 30; remaining is 100 - (15 + 30) = 55, so 60 is rejected
			// and 55 is accepted.
			Integer _id = infoList.get(i).getId();
			// Integer ids are compared with equals because == on boxed values only matches within
			// the cached small-value range.
			if( _id.equals(id) ){
				// 当前需要修改的运量差额不算进去
				formedAmountSum = formedAmountSum.add(infoList.get(i).getFormationAmount());
			}else{
				formedAmountSum = formedAmountSum.add(infoList.get(i).getFormationAmount());
				amountDifferenceSum = amountDifferenceSum.add(infoList.get(i).getTransportAmountDifference());
			}
		}
		// 剩余运量 = 计划运量 - 已编运量 - 运量差额
		BigDecimal remainingAmount = planSum.subtract(formedAmountSum.add(amountDifferenceSum));
		// 若修改的运量差额大于现有的剩余运量
		if( transportAmountDifference.compareTo(remainingAmount) > 0 ){
			json.put("success", false);
			json.put("msg", "运量差额不可大于剩余运量：" + remainingAmount);
			return json;
		}
		// 修改日计划的运量差额
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		params.put("transportAmountDifference", transportAmountDifference);
		// Only the difference column of this one record changes; the plan's totals are left as
		// they are.
		transportDayPlanService.updateTransportAmountDifference(params);
		
		json.put("success", true);
		json.put("msg","修改运量差额成功");
		return json;
	}


	/**
	 * 根据计划id查找日计划
	 */
	@Override
	public List<TransportDayPlanPo> searchInfoListByPlanId(Map<String, Object> params) {
		return transportDayPlanService.searchInfoListByPlanId(params);
	}


	/**
	 * 根据计划id集合查询计划日志
	 */
	@Override
	public List<TransportDayPlanPo> findAllLogMationByPlanInfoId(
			List<Integer> planIds) {
		return transportDayPlanService.findAllLogMationByPlanInfoId(planIds);
	}


	
	@Override
	public JSONObject saveTransportDayPlan(UserInfo userInfo,Map<String, Object> params) throws Exception {
		JSONObject json = new JSONObject();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Integer id = null,planInfoId=null;
		String opType=null;
		BigDecimal transportAmount=null;
		// 日计划id(新增时可为空)
		if( params.get("id")!=null && StringUtils.isNotBlank(params.get("id").toString()) ){
			id = Integer.valueOf(params.get("id").toString());
		}
		if( params.get("planInfoId")==null || !StringUtils.isNotBlank(params.get("planInfoId").toString()) ){
			json.put("success", false);
			json.put("msg", "参数异常：计划id不能为空");
			return json;
		}else{
			planInfoId = Integer.valueOf(params.get("planInfoId").toString());
		}
		if( params.get("transportAmount")==null || !StringUtils.isNotBlank(params.get("transportAmount").toString()) ){
			json.put("success", false);
			json.put("msg", "日计划运量不能为空");
			return json;
		}else{
			try{
				// Text that is not a number makes BigDecimal throw and is reported as an invalid
				// amount; zero and negative values are rejected just below.
				transportAmount = new BigDecimal(params.get("transportAmount").toString());
				int compareResult= transportAmount.compareTo(new BigDecimal("0"));
				if( compareResult==-1 || compareResult==0 ){
					json.put("success", false);
					json.put("msg", "日计划运量应大于0");
					return json;
				}
			}catch(Exception e){
				json.put("success", false);
				json.put("msg", "日计划运量不合法");
				return json;
			}
		}
		if( params.get("opType")==null || !StringUtils.isNotBlank(params.get("opType").toString()) ){
			json.put("success", false);
			json.put("msg", "参数异常：操作类型不能为空");
			return json;
		}else{
			opType = params.get("opType").toString();
			// 1.开始
			PlanInfoPo planInfo = planInfoService.selectPlanInfoById(planInfoId);
			Date startDate = planInfo.getStartDate();
			Date endDate = planInfo.getEndDate();
			BigDecimal planSum = planInfo.getPlanSum();    // 计划运量
			BigDecimal splitSum = planInfo.getSplitSum();  // 计划拆分过的运量
			// 计划未拆分运量 = 计划运量 - 已拆运量
			BigDecimal noSplitSum = planSum.subtract(splitSum);
			// 1.结束
			// 新增
			if( "add".equals(opType) ){
				// 开始日期
				Date tranStartDate = null;
				String tranStartDateStr = null;
				if( params.get("tranStartDate") == null || !StringUtils.isNotBlank(params.get("tranStartDate").toString()) ){
					json.put("success", false);
					json.put("msg", "参数异常：开始日期不能为空");
					return json;
				}else{
					tranStartDateStr = params.get("tranStartDate").toString();
					try{
						tranStartDate = sdf.parse(tranStartDateStr);
					}catch(Exception e){
						json.put("success", false);
						json.put("msg", "参数异常：开始日期格式不合法");
						return json;
					}
				}
				// 结束日期
				Date tranEndDate = null;
				String tranEndDateStr = null;
				if( params.get("tranEndDate") == null || !StringUtils.isNotBlank(params.get("tranEndDate").toString()) ){
					json.put("success", false);
					json.put("msg", "参数异常：结束日期不能为空");
					return json;
				}else{
					tranEndDateStr = params.get("tranEndDate").toString();
					try{
						tranEndDate = sdf.parse(tranEndDateStr);
					}catch(Exception e){
						json.put("success", false);
						json.put("msg", "参数异常：结束日期格式不合法");
						return json;
					}
				}
				// 1.验证开始日期不可大于结束日期
				int value = DateUtils.compareDate(tranStartDate, tranEndDate);
				if( value == 1){
					json.put("success", false);
					json.put("msg", "开始日期必须小于结束日期");
					return json;
				}
				// 2.开始时间不能小于计划的开始日期
				value = DateUtils.compareDate(tranStartDate, startDate);
				if( value == -1 ){
					json.put("success", false);
					json.put("msg", "开始日期必须大于或等于计划的开始日期");
					return json;
				}
				// 3.结束时间不能大于计划的结束日期
				value = DateUtils.compareDate(tranEndDate, endDate);
				if( value == 1 ){
					json.put("success", false);
					json.put("msg", "结束日期必须小于或等于计划的结束日期");
					return json;
				}
				// 2.按天数循环，数据库中没有则新增，否则不新增,并把有的数据排除
				int days = DateUtils.countDays(tranStartDate,tranEndDate);    // 开始日期和结束日期之间的天数
				List<Date> dateList = new ArrayList<Date>();       // 所有日期
				List<Date> userfulDateList = new ArrayList<Date>(); // 没有被排除的
				Date date=null;
				// Collects each date from the start for the counted number of days;
				// userfulDateList starts as a copy so dates can be removed from it safely while
				// dateList is walked.
				for( int i=0 ; i<days ; i++ ){
					if( i==0 ){
						date = tranStartDate;
					}else{
						date = DateUtils.nextDay(date);
					}
					dateList.add(date);
					userfulDateList.add(date);
				}
				// 再去调数据库
				List<Date> dateList2 = transportDayPlanService.getAllTransportDayPlanDate(planInfoId);
				if( dateList2 != null ){
					Date date2=null;
					for( int i=0 ; i<dateList.size() ; i++ ){
						date = dateList.get(i);
						for( int j=0 ; j<dateList2.size() ; j++ ){
							date2 = dateList2.get(j);
							
							if( DateUtils.isSameDate(date, date2) ){
								// Removal goes by equals, and the element passed is the same Date
								// object held in the list, so exactly that entry goes.
								userfulDateList.remove(date);
							}
						}
					}
				}
				// If every date in the range is taken, nothing is inserted and the range is
				// reported back.
				if( userfulDateList==null || userfulDateList.size()==0 ){
					json.put("success", false);
					json.put("msg", "从 "+tranStartDateStr+" 到 "+tranEndDateStr+" 的日计划均已存在");
					return json;
				}
				// 新增运量如果大于剩余运量
					// 2.运量小于计划未拆分运量
					// 新增日期积累的总量
				BigDecimal transportAmountSum = transportAmount.multiply(new BigDecimal(userfulDateList.size()));
				value = transportAmountSum.compareTo(noSplitSum);
				if( value == 1 ){
					json.put("success", false);
					json.put("msg", "日计划运量和不可超过计划未拆分运量");
					return json;
				}
					// 3.组装分组字段
				String conditionGroup=null;
				Integer userRole = userInfo.getUserRole();
				if( userRole.intValue()==1 ){
					conditionGroup = planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
				}else if( userRole.intValue()==2 ){
					conditionGroup = planInfo.getEntrust()+","+planInfo.getGoodsInfoId()+","+planInfo.getLineInfoId();
				}
					// 4.组装数据，批量保存
				List<TransportDayPlanPo> tranportDayPlanList = new ArrayList<TransportDayPlanPo>();
				for( int i=0 ; i<userfulDateList.size() ; i++ ){
					TransportDayPlanPo info = new TransportDayPlanPo();
					info.setPlanInfoId(planInfo.getId());
					info.setOrgRootId(userInfo.getOrgRootId());
					info.setContractInfoId(planInfo.getContractInfoId());
					info.setEntrustProject(planInfo.getEntrustProject());
					info.setShipperProject(planInfo.getShipperProject());
					info.setEntrust(planInfo.getEntrust());
					info.setShipper(planInfo.getShipper());
					info.setGoodsInfoId(planInfo.getGoodsInfoId());
					info.setLineInfoId(planInfo.getLineInfoId());
					info.setPlanDate(userfulDateList.get(i));
					info.setWaybillAmount(0);
					info.setTransportAmount(transportAmount);  // 日计划运量
					info.setFormationAmount(new BigDecimal("0"));  // 新增日计划编成量=0
					// With nothing formed yet, the difference equals the full daily amount.
					info.setTransportAmountDifference(transportAmount);    // 运量差额(日计划运量输入的是多少，值就是多少)
					info.setCooperateStatus(planInfo.getCooperateStatus());
					info.setCreateUser(userInfo.getId());
					info.setCreateTime(Calendar.getInstance().getTime());
					info.setConditionGroup(conditionGroup);
					info.setCustomerTransportPrice(new BigDecimal("0.00"));   // 客户运价
					tranportDayPlanList.add(info);
				}
				// Inserted as one batch; the price is fixed at 0.00 here, with no lookup as in
				// spitPlan.
				transportDayPlanService.largeInsert(tranportDayPlanList);   // 批量插入
					// 5.数据插完后，计算计划拆分过的量新计划未拆分运量，更改拆分状态    拆分运量应当从新数据库算
				BigDecimal countTransportAmount = transportDayPlanService.countAllTransportAmountByPlanInfoId(planInfoId);
				params = new HashMap<String,Object>();
				params.put("id", planInfoId);
				params.put("splitSum", countTransportAmount);
				params.put("isSplitPlan", 1);
				params.put("updateTime", Calendar.getInstance().getTime());
				params.put("updateUser", userInfo.getId());
				planInfoService.updateInfoSplitSum(params);
			}
			// 编辑
			if( "edit".equals(opType) ){
				// 修改日计划的日期、运量
				Date planDate = null;
				// An edit takes a new date and amount for the record loaded by the id above.
				if( params.get("planDate") == null || !StringUtils.isNotBlank(params.get("planDate").toString()) ){
					json.put("success", false);
					json.put("msg", "参数异常：日期不能为空");
					return json;
				}else{
					try{
						planDate = sdf.parse(params.get("planDate").toString());
					}catch(Exception e){
						json.put("success", false);
						json.put("msg", "参数异常：日期格式不合法");
						return json;
					}
				}
					// 1.根据日计划id查询数据库获取到原运量  已编成运量 原日期    从他最原始的运量算起
				TransportDayPlanPo transportDayPlan  = transportDayPlanService.selectTransportDayPlanById(id);
				// The stored amount, waybill count, date and formed amount are read before any
				// change and drive the checks that follow.
				BigDecimal transportAmount1 = transportDayPlan.getTransportAmount();
				int waybillAmount = transportDayPlan.getWaybillAmount();
				Date planDate1 = transportDayPlan.getPlanDate();
				BigDecimal formationAmount = transportDayPlan.getFormationAmount();
				
					// 2.新日期应该在 计划开始日期 与 结束日期 之间
				boolean flag = DateUtils.isInDate(planDate, startDate, endDate);
				if( !flag ){
					json.put("success", false);
					json.put("msg", "日计划日期必须在计划开始日期和结束日期之间");
					return json;
				}
				// 新运量 <= 计划未拆分运量+原运量
				BigDecimal remaingSum = noSplitSum.add(transportAmount1);
				int compareResult= transportAmount.compareTo(remaingSum);
				if( compareResult==1 ){
					json.put("success", false);
					json.put("msg", "日计划运量不可超过计划剩余运量");
					return json;
				}
				
				// 3.原日期与新日期不同
				boolean isSameDate = DateUtils.isSameDate(planDate, planDate1);
					// 若原日计划已生成运单
				if( waybillAmount>0 && !isSameDate ){
					json.put("success", false);
					json.put("msg", "已生成运单的日计划不可以修改日期");
					return json;
				}
					// 若已生成运单，则新计划的运量大于等于已编成运量
				if( waybillAmount>0 ){
					compareResult= transportAmount.compareTo(formationAmount);
					if( compareResult==-1 ){
						json.put("success", false);
						json.put("msg", "新的日运量不可小于已编制的运量");
						return json;
					}
				}
					// 日期变更时，该计划下不能已有该新日期的日计划
				if( !isSameDate ){
					String planDateStr = sdf.format(planDate);
					Integer total = transportDayPlanService.findTransDayPlanTotal(planInfoId, planDateStr);
					if( total!=null && total>0){
						json.put("success", false);
						json.put("msg", "日计划已存在");
						return json;
					}
				}
				
				//4.1 保存时间、运量、运量差额
				BigDecimal transportAmountDifference = transportAmount.subtract(formationAmount);
				params = new HashMap<String,Object>();
				params.put("id", id);
				params.put("planDate", planDate);
				params.put("transportAmount", transportAmount);
				params.put("transportAmountDifference", transportAmountDifference);
				params.put("updateUser", userInfo.getId());
				params.put("updateTime", Calendar.getInstance().getTime());
				transportDayPlanService.updateInfoDateAndTransportAmount(params);
				
				// 4.2 数据插完后，计算拆分总量，更改拆分状态
				BigDecimal countTransportAmount = transportDayPlanService.countAllTransportAmountByPlanInfoId(planInfoId);
				params = new HashMap<String,Object>();
				params.put("id", planInfoId);
				params.put("splitSum", countTransportAmount);
				params.put("isSplitPlan", 1);
				params.put("updateTime", Calendar.getInstance().getTime());
				params.put("updateUser", userInfo.getId());
				planInfoService.updateInfoSplitSum(params);
			}
		}
		json.put("success", true);
		json.put("msg", "保存成功");
		return json;
	}


	/**
	 * 根据id查询日计划
	 */
	@Override
	public TransportDayPlanPo selectTransportDayPlanById(Integer id) throws Exception {
		return transportDayPlanService.selectTransportDayPlanById(id);
	}


	/**
	 * 删除日计划
	 */
	@Override
	public JSONObject deleteTransportDayPlan(UserInfo userInfo, String ids) throws Exception {
		// Ids arrive as comma-separated text; a part that is not a number makes Integer.valueOf
		// throw, and the exception leaves the method.
		JSONObject json = new JSONObject();
		String[] idArr=null;
		 if( StringUtils.isBlank(ids) ){
			json.put("success", false);
			json.put("msg", "请选择数据");
			return json;
		}else{
			idArr = ids.split(",");
		}
		List<Integer> idList = new ArrayList<Integer>();
		for( int i=0 ; i<idArr.length ; i++ ){
			idList.add(Integer.valueOf(idArr[i]));
		}
		// The plan whose totals are recounted is taken from the first selected id.
		TransportDayPlanPo info = transportDayPlanService.selectTransportDayPlanById(idList.get(0));   // 选择的数据中首个
		Integer planInfoId = info.getPlanInfoId();
		// 筛选出可删除(未生成运单)的日计划
		List<Integer> canDelIdList = transportDayPlanService.findTransportDayPlanForCanDel(idList);
		if( canDelIdList==null || canDelIdList.size()==0 ){
			json.put("success", false);
			json.put("msg", "所选日计划已生成运单，不可删除");
			return json;
		}
		// 批量删除
		transportDayPlanService.deleteTransportDayPlan(canDelIdList);
		// 重新计算拆分运量，无剩余日计划时改为未拆分
		BigDecimal countTransportAmount = transportDayPlanService.countAllTransportAmountByPlanInfoId(planInfoId);
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", planInfoId);
		// A null sum is taken to mean no daily plans remain, so the plan returns to unsplit with
		// splitSum 0, which lets spitPlan run on it again.
		if( countTransportAmount == null ){
			params.put("splitSum", new BigDecimal("0"));
			params.put("isSplitPlan", 0);
		}else{
			params.put("splitSum", countTransportAmount);
			params.put("isSplitPlan", 1);
		}
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("updateUser", userInfo.getId());
		planInfoService.updateInfoSplitSum(params);
		json.put("success", true);
		json.put("msg", "删除成功");
		return json;
	}

	
	
}
