/*
 * Builds, stores and exports freight settlement records for waybills, and computes their money
 * amounts. computeSettlementInfo loads a stored waybill, lays the values sent from the form over
 * it, and fills in price, loss-deduction and proxy settings from lookups chosen by waybill
 * classification, waybill type and driver role. It then hands the record to
 * settlementComputeMould. That template works out loss tonnage and deduction money itself and
 * takes the other amounts from configured formula strings. It swaps two-character variable keys in
 * each formula for current values and evaluates them through CalculateUtil in a fixed order, so
 * later formulas see earlier results. Insert, update, delete and write-off also move the linked
 * waybill's status, saving the previous status so it can be restored, and delete and write-off
 * give used coupon amounts back to their balances.
 */
package com.xz.rpc.facade;

import com.xz.common.util.calculate.CalculateUtil;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.initvalue.InitValue;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.SettlementInfoFacade;
import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.LossDeduction;
import com.xz.model.po.SettlementAuditLog;
import com.xz.model.po.SettlementCouponUse;
import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.CouponUseInfoService;
import com.xz.rpc.service.DriverWaybillImgDetailInfoService;
import com.xz.rpc.service.DriverWaybillMaintainService;
import com.xz.rpc.service.FormulaDetailInfoService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LossDeductionService;
import com.xz.rpc.service.OrgDetailInfoService;
import com.xz.rpc.service.ProjectInfoService;
import com.xz.rpc.service.SettlementCouponUseService;
import com.xz.rpc.service.SettlementFormulaService;
import com.xz.rpc.service.SettlementLossesService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.UserDataAuthService;
import com.xz.rpc.service.WaybillInfoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import javax.annotation.Resource;
import javax.script.ScriptException;

import org.springframework.stereotype.Service;

@Service("settlementInfoFacade")
public class SettlementInfoFacadeImpl implements SettlementInfoFacade {
	/**
	 * Carries every settlement read and write made here: paging and fuzzy search, insert, update,
	 * delete, submit and audit, audit-log reads, write-off marking, revision saves and print
	 * counts. Its declared type is SettlementLossesService.
	 */
	@Resource
	private SettlementLossesService settlementInfoService;				//结算单信息Service

	@Resource
	private SettlementFormulaService settlementFormulaService;			//结算公式Service

	/**
	 * Transport-price lookups for selectCustomerCost and computeSettlementInfo. In several
	 * computeSettlementInfo branches a null answer ends the method before the calculation template
	 * runs.
	 */
	@Resource
	private TransportPriceService transportPriceService;				//运价信息Service

	/**
	 * Loads waybills by id, including parent waybills whose entrust party replaces the child's for
	 * later lookups. It also reads and writes waybill status around settlement insert, update,
	 * delete and write-off.
	 */
	@Resource
	private WaybillInfoService waybillInfoService;						//运单信息Service
	
	/**
	 * Returns the user's data-authority rows. Their conditionGroup strings become the list that
	 * filters the settlement search and the transport-price lookups.
	 */
	@Resource
	private UserDataAuthService userDataAuthService;					//用户授权数据Service
	
	@Resource
	private GoodsInfoService goodsInfoService;							//货物信息Service
	
	@Resource
	private ProjectInfoService projectInfoService;						//项目信息Service
	
	@Resource
	private OrgDetailInfoService orgDetailInfoService;					//组织部门信息Service
	
	/**
	 * Supplies the deduction mode, unit price, ratio or tonnage allowance and invert flag that
	 * computeSettlementInfo copies onto the record for the template.
	 */
	@Resource
	private LossDeductionService lossDeductionService;					//扣损信息Service

	/**
	 * Used only by selectDateBySettlement, which passes both waybill ids straight through.
	 */
	@Resource
	private DriverWaybillMaintainService driverWaybillMaintainService;	//司机回单详维护息Service

	/**
	 * Used only by selectEnclosureByWaybillInfoId.
	 */
	@Resource
	private DriverWaybillImgDetailInfoService driverWaybillImgDetailInfoService; //司机回单附件信息Service

	/**
	 * Finds the coupon-use rows tied to settlements being deleted or written off, and deletes
	 * those rows once their amounts have been returned to the coupons.
	 */
	@Resource
	private SettlementCouponUseService settlementCouponUseService;		//结算明细表Service
	
	/**
	 * Receives the restored coupon balances computed in deleteSettlementInfo and writeOff.
	 */
	@Resource
	private CouponUseInfoService couponUseInfoService;					//运单使用优惠券Service
	
	/**
	 * Provides the formula rows that drive settlementComputeMould. The customer-specific set is
	 * asked for first and the entity-wide set second.
	 */
	@Resource
	private FormulaDetailInfoService formulaDetailInfoService;			//公式详细表Service

	/**
	 * Gives the unit a car belongs to. computeSettlementInfo and computeReOrderSettlement compare
	 * it with the record's entrust id and skip normal pricing on a match.
	 */
	@Resource
	private CarInfoService carInfoService;								//车辆信息Service


	@Override
	public List<SettlementInfo> findSettlementInfoForPage(Map<String, Object> queryMap) {
		// The page and its count take the same query map, so callers must pass identical filters
		// to both for the total to match the rows.
		return settlementInfoService.findSettlementInfoForPage(queryMap);
	}

	@Override
	public Integer countSettlementInfoForPage(Map<String, Object> queryMap) {
		return settlementInfoService.countSettlementInfoForPage(queryMap);
	}

	/**
	 * 自动计算客户成本
	 * @param waybillInfoView
	 */
	@Override
	public String selectCustomerCost(WaybillInfoPo waybillInfoView, Integer userRole)
	{
		// Returns a string rather than a number. "-1" means the cost could not be worked out here
		// and must be typed in on the form, "0" means no cost applies or no price was found, and
		// any other value is the computed cost. The stored waybill is the base, and the fields
		// copied below from waybillInfoView replace the stored ones, so unsaved form edits drive
		// the result. With a null view the method works on an empty WaybillInfoPo, whose null
		// flags are set to 0 further down.
		WaybillInfoPo waybillInfo = new WaybillInfoPo();
		if (waybillInfoView != null)
		{
			Integer waybillInfoId = waybillInfoView.getId();
			// Only the view's id is used for the lookup. Every field copied afterwards overrides
			// the stored value. Fields not copied, such as classification, parent id and release
			// mode, keep their stored values and pick the branch below.
			waybillInfo = waybillInfoService.getWaybillInfoById(waybillInfoId);
			waybillInfo.setIsChartered(waybillInfoView.getIsChartered());
			waybillInfo.setIncomeTaxRate(waybillInfoView.getIncomeTaxRate());
			waybillInfo.setWithholdingTaxRate(waybillInfoView.getWithholdingTaxRate());
			waybillInfo.setIndividualIncomeTax(waybillInfoView.getIndividualIncomeTax());
			waybillInfo.setOverallTaxRate(waybillInfoView.getOverallTaxRate());
			waybillInfo.setCostPrice(waybillInfoView.getCostPrice());
			waybillInfo.setAdvancePrice(waybillInfoView.getAdvancePrice());
			waybillInfo.setOtherPrice(waybillInfoView.getOtherPrice());
			waybillInfo.setTaxRate(waybillInfoView.getTaxRate());
			waybillInfo.setMoney(waybillInfoView.getMoney());
			waybillInfo.setSettlementTonnage(waybillInfoView.getSettlementTonnage());
			waybillInfo.setCharteredPrice(waybillInfoView.getCharteredPrice());
			waybillInfo.setArriveTonnage(waybillInfoView.getArriveTonnage());
			waybillInfo.setForwardingTonnage(waybillInfoView.getForwardingTonnage());
			waybillInfo.setForwardingTime(waybillInfoView.getForwardingTime());
			waybillInfo.setCreateUser(waybillInfoView.getCreateUser());
			// The organization copied here from the view is the one passed to
			// selectPricesForComputer below, so prices are read in the caller's organization
			// rather than the stored one.
			waybillInfo.setOrgInfoId(waybillInfoView.getOrgInfoId());			
		}
		String customerCost = "";
		// A null role gives "-1". Role 2 is the only value that computes anything, and every other
		// role gives "0".
		if (userRole != null)
		{
			if (userRole == 2)
		    {
		        //包车
		    	if (waybillInfo.getIsChartered() == null)
				{
					// A null flag becomes 0 so that the Integer comparison on the next line can
					// unbox it. A waybill with no chartered flag is therefore treated as not
					// chartered.
					waybillInfo.setIsChartered(0);
				}
		    	if (waybillInfo.getIsChartered() == 1)
		    	{
		    		// Chartered waybills get "-1", so their customer cost must come from the form.
		    		customerCost = "-1";
		    	}		        
		        else 
		        {
		            //运单分类（零担运单）
		        	if (waybillInfo.getWaybillClassify() == null)
					{
					   // A null classification becomes 0, which is not 2, so such waybills take
					   // the transport-price path in the final else.
					   waybillInfo.setWaybillClassify(0);
					}
		            // Classification 2 is priced from the parent waybill's stored prices. Every
		            // other classification is priced from the transport-price table.
		            if (waybillInfo.getWaybillClassify() == 2)
		            {
		            	//根运单
		                if (waybillInfo.getParentWaybillInfoId() == null)
		                {
		                    // A classification-2 waybill with no parent is a root waybill, and its
		                    // cost is "0".
		                    customerCost ="0";
		                }
		                else 
		                {
		                    //获取零担其他信息  组织部门  货运运单id
		                    // Prices come from the parent waybill within this organization. If
		                    // nothing is found, the result is "0", not "-1".
		                    WaybillInfoPo waybillInfoPo = waybillInfoService.selectPricesForComputer(waybillInfo.getOrgInfoId(),waybillInfo.getParentWaybillInfoId());//定义其他信息
		                    //运单发布模式（零担运单）
		                    if (waybillInfo.getReleaseMode() == null)
							{
								// A null release mode becomes 0, which sends the waybill to the
								// current-transport-price branch.
								waybillInfo.setReleaseMode(0);
							}
		                    // Release mode 1 prices by the parent's winning-bidder price. Any
		                    // other mode prices by its current transport price. In both cases a
		                    // missing parent record, price or arrived tonnage gives "0".
		                    if (waybillInfo.getReleaseMode() == 1)
		                    {
		                    	if (waybillInfoPo != null)
		                    	{
		                    		if (waybillInfoPo.getWinningBidderPrice() == null)
									{
										customerCost = "0";
									}                    		
		                    		else if (waybillInfo.getArriveTonnage() != null && waybillInfoPo.getWinningBidderPrice() != null)
		                    		{
		                    			// This product is not rounded, so its scale is the sum of
		                    			// the two input scales. For example, 30.50 tonnes times a
		                    			// price of 48.00 gives the string "1464.0000".
		                    			BigDecimal customerCostDecimal = waybillInfo.getArriveTonnage().multiply(waybillInfoPo.getWinningBidderPrice());
		                    			customerCost = String.valueOf(customerCostDecimal);
		                    		}
		                    		else
									{
										// Reached only when arrived tonnage is null, since the
										// price was already known to be non-null.
										customerCost = "0";
									}
		                    	}
		                    	else
								{
		                    		customerCost ="0";
								}
		                    }
		                    else
		                    {
		                    	if (waybillInfoPo != null)
		                    	{
		                    		// The same pattern as the winning-bid branch, but using the
		                    		// current transport price and rounding the product.
		                    		if (waybillInfoPo.getCurrentTransportPrice() == null)
									{
										customerCost ="0";
									}
		                    		else if (waybillInfo.getArriveTonnage() != null && waybillInfoPo.getCurrentTransportPrice() != null)
									{
										BigDecimal customerCostDecimal = waybillInfo.getArriveTonnage().multiply(waybillInfoPo.getCurrentTransportPrice());
										// Rounded half-up to 4 places and then turned into a
										// double, so trailing zeros disappear from the string. For
										// example, 31.2 times 52.35 gives 1633.320, and the result
										// is "1633.32".
										double customerCostdouble = customerCostDecimal.setScale(4, RoundingMode.HALF_UP).doubleValue();
										customerCost = String.valueOf(customerCostdouble);
									}
		                    		else
									{
										customerCost  ="0";
									}
		                    		
		                    	}
		                    	else
								{
		                    		customerCost  ="0";
								}
		                    	
		                    }
		                }
		            }
		            else
		            {
		                //获取运输运价
		            	WaybillInfoPo waybillInfoForCost = new WaybillInfoPo();
		            	// Both the organization id and the parent id are needed to find the
		            	// parent's prices and the matching transport price. Without them
		            	// customerCost becomes "-1", and the default TransportPrice created here
		            	// is then checked by the branch below.
		            	TransportPrice transportPrice = new TransportPrice();
		            	if (waybillInfo.getOrgInfoId() != null && waybillInfo.getParentWaybillInfoId() != null)
		            	{
		                    // The parent's prices are fetched first and then passed in as the key
		                    // for the transport-price lookup.
		                    waybillInfoForCost = waybillInfoService.selectPricesForComputer(waybillInfo.getOrgInfoId(),waybillInfo.getParentWaybillInfoId());
		                    transportPrice = transportPriceService.selectTPIngoForCustomerCost(waybillInfoForCost);
		                    
		            	}
		            	else
						{
							customerCost = "-1";  // -1表示后台没算出来，请去界面手动填
						}
		                // A null lookup result, or a price without a unit price or without arrived
		                // tonnage, ends in "-1". This branch differs from classification 2, where
		                // missing data gives "0".
		                if (transportPrice != null)
		                {
		                	if (transportPrice.getUnitPrice() != null && waybillInfo.getArriveTonnage() != null)
							{
								// Unit price times arrived tonnage, rounded half-up to 2 places
								// and returned through a double. For example, 52.50 times 31.20
								// gives 1638.0000, which rounds to 1638.00 and becomes the string
								// "1638.0".
								BigDecimal customerCostDecimal = transportPrice.getUnitPrice().multiply(waybillInfo.getArriveTonnage());
								double customerCostdouble = (customerCostDecimal.setScale(2, RoundingMode.HALF_UP)).doubleValue();
								customerCost = String.valueOf(customerCostdouble);
							}
		                	else
							{
								customerCost = "-1";  // -1表示后台没算出来，请去界面手动填
							}
		                	
		                }
		                else
						{
							customerCost = "-1";  // -1表示后台没算出来，请去界面手动填
						}
		            }
		        }
		    }
		    else
		    {
		        // Roles other than 2 have no customer cost to compute.
		        customerCost = "0";
		    }	
		}
		else
		{
			customerCost = "-1"; //-1表示后台没算出来，请去界面手动填
		}
		return customerCost;
	}
	
	
	//模糊查询及查询全部
	@Override
	public Map<String, Object> selectSLossesInfo(SettlementInfo settlementInfo,Integer orgRootId, Integer userId) {
		// Runs a paged settlement search. The returned map holds the page rows under "tpList" and
		// the matching total under "sInfoTotalCount". The current time is printed to standard
		// output at the start and the end.
		Timestamp start = new Timestamp(System.currentTimeMillis());
		System.out.println("start==================" + start);
		
		////////////////////////////////////////////////////分页开始/////////
		int curPostion = 0;
		int pageSize = 0;
		int sInfoTotalCount = 0;
		List<SettlementInfo> tpList = new ArrayList<SettlementInfo>();
		
		//分页关键字赋值
		pageSize = Integer.valueOf(settlementInfo.getPageSizeStr());
		if (settlementInfo.getCurPage()!= null && !"".equals(settlementInfo.getCurPage())) {
			// Turns a 1-based page number into a row offset. Page 3 with a page size of 20 gives
			// offset 40. A missing or empty curPage keeps offset 0, which is the first page.
			curPostion = Integer.valueOf(settlementInfo.getCurPage());
			curPostion = (curPostion-1)*pageSize;
		}
		// The offset and page size travel on the same settlementInfo object that serves as the
		// query filter.
		settlementInfo.setCurPostion(curPostion);
		settlementInfo.setPageSize(pageSize);

		// Date filters arrive as "yyyy-MM-dd" strings and are parsed into the Date fields the
		// query reads. A null or empty string leaves its Date field as it was.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String forwardingTimeStr = settlementInfo.getForwardingTimeStr();
		String forwardingTime1Str = settlementInfo.getForwardingTime1Str();
		String arriveTimeStr = settlementInfo.getArriveTimeStr();
		String arriveTime1Str = settlementInfo.getArriveTime1Str();
		String makeTimeStr = settlementInfo.getMakeTimeStr();
		String makeTime1Str = settlementInfo.getMakeTime1Str();
		// All six parses share one try block, so a ParseException skips every field after the one
		// that failed. The exception is printed and the search still runs with whatever was set
		// before it.
		try {
			if(!"".equals(makeTimeStr) && makeTimeStr != null){
				Date makeTime = sdf.parse(makeTimeStr);
				settlementInfo.setMakeTime(makeTime);
			}
			if(!"".equals(makeTime1Str) && makeTime1Str != null){
				Date makeTime1 = sdf.parse(makeTime1Str);
				settlementInfo.setMakeTime1(makeTime1);
			}			
			if(!"".equals(forwardingTimeStr) && forwardingTimeStr != null){
				Date forwardingTime = sdf.parse(forwardingTimeStr);
				settlementInfo.setForwardingTime(forwardingTime);
			}
			if(!"".equals(forwardingTime1Str) && forwardingTime1Str != null){
				Date forwardingTime1 = sdf.parse(forwardingTime1Str);
				settlementInfo.setForwardingTime1(forwardingTime1);
			}
			if(!"".equals(arriveTimeStr) && arriveTimeStr != null){
				Date arriveTime = sdf.parse(arriveTimeStr);
				settlementInfo.setArriveTime(arriveTime);
			}
			if(!"".equals(arriveTime1Str) && arriveTime1Str != null){
				Date arriveTime1 = sdf.parse(arriveTime1Str);
				settlementInfo.setArriveTime1(arriveTime1);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		Map<String,Object> tmap = new HashMap<String,Object>();
		// The user's condition groups limit which settlements are visible. A null or empty result
		// produces an empty group list, which is still passed to both queries.
		List<UserDataAuthPo> uList =  userDataAuthService.selectConditionGroupById(orgRootId,userId);
		List<String> uStrList = new ArrayList<String>();
		if (uList != null && uList.size()> 0) {
			for (UserDataAuthPo userDataAuthPo : uList) {
				uStrList.add(userDataAuthPo.getConditionGroup());
			}
			
		}
		// The page query and the count query receive the same filter object and group list, so the
		// total is computed under the same conditions as the listed rows.
		tpList = settlementInfoService.selectSettleInfoFuzzyQuery(settlementInfo,uStrList);
		sInfoTotalCount = settlementInfoService.selectSettleInfoFuzzyQueryTotal(settlementInfo,uStrList);
		tmap.put("tpList", tpList);
		tmap.put("sInfoTotalCount", sInfoTotalCount);


		Timestamp end = new Timestamp(System.currentTimeMillis());
		System.out.println("end==========================" + end);
		return tmap;
	}

	/**
	 * 结算计算模板
	 * @param settlementInfo
	 * @return
	 */
	@Override
	public SettlementInfo settlementComputeMould(SettlementInfo settlementInfo) 
	{
		//结算信息表单传入值赋值
		//传入的货量字段
		BigDecimal customerPrice = InitValue.getValue(settlementInfo.getCustomerPrice());//客户价格
		// Works out the settlement amounts for one record, writes them back onto the same object
		// and returns it. Every numeric input is read through InitValue.getValue into a local
		// variable. Loss tonnage and deduction money are computed directly in Java. Receivable and
		// payable freight, taxes, cost and payments come from formula strings configured for the
		// accounting entity, evaluated in a fixed order that feeds each result into the next.
		// Nothing is saved here; callers persist the returned object.
		BigDecimal forwardingTonnage = InitValue.getValue(settlementInfo.getForwardingTonnage());//货量-发货吨位
		BigDecimal arriveTonnage = InitValue.getValue(settlementInfo.getArriveTonnage());//货量-到货吨位
		BigDecimal currentTransportPrice = InitValue.getValue(settlementInfo.getCurrentTransportPrice());//运输价格-当前运价
		BigDecimal deductionTonnage = InitValue.getValue(settlementInfo.getDeductionTonnage());//损失扣损-扣损吨位
		BigDecimal deductionUnitPrice = InitValue.getValue(settlementInfo.getDeductionUnitPrice());//损失扣损-扣损单价
		BigDecimal charteredPrice = InitValue.getValue(settlementInfo.getCharteredPrice());//运输价格-包车价格
		BigDecimal highwayToll = InitValue.getValue(settlementInfo.getHighwayToll());//高速通行费
		BigDecimal superHighwayToll = InitValue.getValue(settlementInfo.getSuperHighwayToll());//超级高速通行费
		BigDecimal otherToll = InitValue.getValue(settlementInfo.getOtherToll());//其他通行费
		BigDecimal money = new BigDecimal(0);
		// isExpense must be non-null, because this comparison unboxes it. The value 0 takes the
		// coupon-use total as the money figure, and any other value takes the expense price. The
		// chosen amount fills the q0 key and the coupon input tax below.
		if (settlementInfo.getIsExpense() == 0)
		{
			money = InitValue.getValue(settlementInfo.getCouponUseTotalPrice());
		}
		else
		{
			money = InitValue.getValue(settlementInfo.getExpensePrice());//费用
		}		
		BigDecimal costPrice = InitValue.getValue(settlementInfo.getCostPrice());//承运方其他费用
		BigDecimal advancePrice = InitValue.getValue(settlementInfo.getAdvancePrice());//预付款项
		// These three deductions from the carrier's payment reach the formulas only as r0, t0 and
		// u0; no Java code below uses them directly.
		BigDecimal otherPrice = InitValue.getValue(settlementInfo.getOtherPrice());//其他扣款

		//传出值 后台计算
		BigDecimal payablePrice = new BigDecimal(0);   //应付运费
		// The outputs start at zero and enter the formula map as "0" until their own formula has
		// been evaluated. A formula that refers to a result evaluated later therefore sees zero.
		BigDecimal deductionPrice = new BigDecimal(0);   //扣款金额
		BigDecimal thisPayPrice = new BigDecimal(0);    //本次付款
		BigDecimal otherTaxPrice = new BigDecimal(0);   //其他税费
		BigDecimal transportPriceIncomeTax = new BigDecimal(0);   //运费进项税
		BigDecimal incomeTax = new BigDecimal(0);   //本次进项税
		BigDecimal couponIncomeTax = new BigDecimal(0);   //优惠券进项税
		//页面必传字段
		BigDecimal taxRate = InitValue.getValue(settlementInfo.getTaxRate()); //优惠券税率
		
		//传出字段
		BigDecimal lossTonnage = new BigDecimal(0);   //损失吨位
		BigDecimal shipperPrice = new BigDecimal(0);    //应收运费
		BigDecimal actualPaymentPrice = new BigDecimal(0);   //实际付款金额
		BigDecimal transportPriceCost = new BigDecimal(0);   //运费成本
		BigDecimal highwayInputTax = new BigDecimal(0);   //高速进项税
		BigDecimal superHighwayInputTax = new BigDecimal(0);   //超级高速进项税
		
		//货量，用于判断价格
		BigDecimal tonnageShortfall = forwardingTonnage.subtract(arriveTonnage);  //亏吨：发货吨位 - 到货吨位
		
				
		// Percent inputs are divided by this value. Dividing by 100 always gives a terminating
		// decimal, so the plain BigDecimal.divide call needs no rounding context.
		BigDecimal hundred = new BigDecimal(100); 
		//算扣损处空处理
		if (settlementInfo.getDeductionMode() ==  null)
		{
			// Null flags are replaced by 100, a value none of the branches below test. The Integer
			// comparisons therefore cannot unbox null, and a missing flag simply skips its branch.
			// For isChartered there is one more effect: 100 is not 0, so the receivable takes the
			// chartered-price path further down.
			settlementInfo.setDeductionMode(100);
		}
		if (settlementInfo.getIsChartered() == null)
		{
			settlementInfo.setIsChartered(100);
		}
		if (settlementInfo.getComputeMode() == null)
		{
			settlementInfo.setComputeMode(100);
		}
		if (settlementInfo.getIsInvert() == null)
		{
			settlementInfo.setIsInvert(100);
		}
		//传入值检验：代理模式但没有代理方时直接返回
		if (settlementInfo.getIsProxyMode() == 1 && settlementInfo.getProxy() == null)
		{
			// isProxyMode must be non-null here. A proxy-mode record with no proxy party is
			// returned exactly as received, with none of the amounts computed or rounded.
			return settlementInfo;
		}
		//计算扣损-扣损吨位
		if (settlementInfo.getDeductionMode() == 1) 
		{
			// Mode 1 treats deductionTonnage as a percentage of the forwarded tonnage that is
			// allowed as reasonable loss. A zero value skips the division and leaves the ratio at
			// 0.
			BigDecimal reasonableLossRatio = new BigDecimal(0); //合理损耗扣损比例
			if (deductionTonnage.compareTo(BigDecimal.ZERO) != 0) 
			{
				// For example, an input of 0.5 becomes a ratio of 0.005.
				reasonableLossRatio = deductionTonnage.divide(hundred);
			}
			// An isInvert of 0 counts only a shortfall: forwarded tonnage must exceed arrived
			// tonnage, and the shortfall must exceed the allowance. For example, forwarded 30 and
			// arrived 29.7 with a ratio of 0.005 give an allowance of 0.150 and a loss of 0.3
			// minus 0.150, which is 0.150.
			if (settlementInfo.getIsInvert() == 0) 
			{
				if ((forwardingTonnage.compareTo(arriveTonnage) == 1) && (tonnageShortfall.subtract(forwardingTonnage.multiply(reasonableLossRatio)).compareTo(BigDecimal.ZERO) == 1)) 
				{
					// The setScale applies only to the allowance product, before the subtraction,
					// not to the final difference.
					lossTonnage = (tonnageShortfall.subtract(forwardingTonnage.multiply(reasonableLossRatio).setScale(4, RoundingMode.HALF_EVEN)));
				}

			} else 
			{
				// Any other isInvert value uses the absolute difference, so delivering more than
				// was forwarded also counts as loss. Multiplying by forwarded tonnage makes the
				// test fail when forwarded tonnage is zero, because the product is then zero.
				if (((tonnageShortfall.abs().subtract(forwardingTonnage.multiply(reasonableLossRatio))).multiply(forwardingTonnage)).compareTo(BigDecimal.ZERO) == 1)
				{
					lossTonnage = ((tonnageShortfall.abs().subtract(forwardingTonnage.multiply(reasonableLossRatio))).setScale(4, RoundingMode.HALF_EVEN));
				}
			}
		}
		
		// Mode 2 treats deductionTonnage as a fixed tonnage allowance. For example, forwarded 30
		// and arrived 29.4 with an allowance of 0.2 give a loss of 0.6 minus 0.2, which is 0.4. A
		// shortfall at or below the allowance leaves the loss at 0.
		if (settlementInfo.getDeductionMode() == 2) 
		{
			if (settlementInfo.getIsInvert() == 0) 
			{
				if ((forwardingTonnage.compareTo(arriveTonnage) == 1) && (tonnageShortfall.subtract(deductionTonnage).compareTo(BigDecimal.ZERO)== 1)) 
				{
					lossTonnage = (tonnageShortfall.subtract(deductionTonnage));
				}
			} else 
			{
				// The same absolute-difference rule as in mode 1 applies, without the extra check
				// on forwarded tonnage.
				if ((tonnageShortfall.abs().subtract(deductionTonnage)).compareTo(BigDecimal.ZERO)== 1)
				{
					lossTonnage = (tonnageShortfall.abs().subtract(deductionTonnage));
				}
			}
		}
		// Deduction money is unit price times loss tonnage. For example, 600 times 0.4 gives
		// 240.0. It is rounded to whole units only when written back at the end, and the unrounded
		// value is what goes into n0.
		deductionPrice = deductionUnitPrice.multiply(lossTonnage);

		/******************************************结算公式计算**************************************************************************/
		List<SettlementEquationDetailInfoPo> settlementList = new ArrayList<SettlementEquationDetailInfoPo>();
		//计算条件
		SettlementEquationPo settlementEquationPo = new SettlementEquationPo();//参数
		// The formula lookup key is built from the entrust party as accounting subject and the
		// forwarding time as start date.
		settlementEquationPo.setAccountingId(settlementInfo.getEntrust());//主体ID
		settlementEquationPo.setStartDate(settlementInfo.getForwardingTime());//开始时间（等于发货时间）
		// A record with a non-zero userInfoId outside proxy mode gets equation mark 1 and no
		// customer id. With a proxy it gets mark 2 and the proxy as customer. A record with no
		// user gets mark 2, with the proxy as customer in proxy mode and the shipper otherwise.
		// Mark 1 later selects the branch that evaluates a0, i0, c0 and d0 with full substitution.
		if(settlementInfo.getUserInfoId() != null && settlementInfo.getUserInfoId()!= 0){//是否是司机
			if(settlementInfo.getIsProxyMode()==1){
				settlementEquationPo.setEquationMark(2);
				settlementEquationPo.setCustomerId(settlementInfo.getProxy());
			}else{
				settlementEquationPo.setEquationMark(1);
			}
		}else{
			settlementEquationPo.setEquationMark(2);
			if(settlementInfo.getIsProxyMode()==1){
				settlementEquationPo.setCustomerId(settlementInfo.getProxy());
			}else{
				settlementEquationPo.setCustomerId(settlementInfo.getShipper());
			}
		}
		//所有计算金额均被赋值后：：：：进行公式计算工具类的最终计算
		Map<String,String> calculationMap = new LinkedHashMap<String,String>();
		// 内部算好值
		calculationMap.put("g0", String.valueOf(superHighwayInputTax));//超级高速通行费进项税
		// Values keyed by the names that formulas refer to. A LinkedHashMap keeps this insertion
		// order for every substitution pass. Each formula has its keys replaced by these values as
		// plain text, and each evaluated result is written back under its own key so that later
		// formulas pick it up.
		calculationMap.put("p0", String.valueOf(currentTransportPrice));// 运输价格
		calculationMap.put("j0", String.valueOf(superHighwayToll));// 超级高速通行费
		calculationMap.put("b0", String.valueOf(couponIncomeTax));// 优惠券进项税
		calculationMap.put("a0", String.valueOf(transportPriceIncomeTax));// 运费进项税
		calculationMap.put("h0", String.valueOf(highwayInputTax));// 高速通行费进项税
		calculationMap.put("k0", String.valueOf(highwayToll));// 高速通行费
		calculationMap.put("l0", String.valueOf(otherToll));// 其他通行费
		calculationMap.put("u0", String.valueOf(otherPrice));// 其他扣款
		calculationMap.put("q0", String.valueOf(money));// 费用
		calculationMap.put("r0", String.valueOf(costPrice));// 承运方其他费用
		calculationMap.put("t0", String.valueOf(advancePrice));// 预付款项
		calculationMap.put("f0", String.valueOf(payablePrice));// 应付运费
		calculationMap.put("e0", String.valueOf(actualPaymentPrice));// 实际付款金额
		calculationMap.put("c0", String.valueOf(otherTaxPrice));// 其他税费
		calculationMap.put("n0", String.valueOf(deductionPrice));// 扣款金额
		calculationMap.put("d0", String.valueOf(transportPriceCost));// 运费成本
		calculationMap.put("i0", String.valueOf(incomeTax));// 本次进项税
		calculationMap.put("m0", String.valueOf(shipperPrice));// 应收运费
		calculationMap.put("s0", String.valueOf(thisPayPrice));// 本次付款
		// The o0 key holds the tonnage that freight is charged on. Mode 1 uses forwarded tonnage,
		// mode 2 arrived tonnage, and mode 3 the smaller of the two, taking arrived tonnage on a
		// tie. Any other value, including the 100 default, gives "0". For example, forwarded 30
		// and arrived 29.6 in mode 3 give "29.6".
		if (settlementInfo.getComputeMode() == 1) 
		{
			calculationMap.put("o0", String.valueOf(forwardingTonnage));
		} else if (settlementInfo.getComputeMode() == 2) 
		{
			calculationMap.put("o0", String.valueOf(arriveTonnage));
		} else if (settlementInfo.getComputeMode() == 3) 
		{
			if (forwardingTonnage.compareTo(arriveTonnage) == -1) {
				calculationMap.put("o0", String.valueOf(forwardingTonnage));
			} else {
				calculationMap.put("o0", String.valueOf(arriveTonnage));
			}
		} else {
			calculationMap.put("o0", String.valueOf(0));
		}
		//根据条件查询结算公式详细表
		settlementList = formulaDetailInfoService.selectFormulaDetailByAccountingIdAndShipper(settlementEquationPo);
		// Formulas configured for this customer take precedence, and the entity-wide set is used
		// only when that list is null or empty. If neither set exists, no formula runs, and only
		// loss, deduction, output tax and the zero defaults are written.
		if(settlementList == null || settlementList.size() == 0){
			settlementList = formulaDetailInfoService.selectFormulaDetailByAccountingId(settlementEquationPo);
		}
		if (settlementList != null && settlementList.size()> 0) 
		{
			// The accounting entity is recorded only when a formula set was found.
			settlementInfo.setAccountingEntity(settlementInfo.getEntrust());
			//封装成map
			Map<String,String> computeMap = CommonUtils.listforMap(settlementList, "settlementResult", "settlementEquation");
			//判断是否是包车
			if (settlementInfo.getIsChartered() == 0) 
			{
				// For records that are not chartered, receivable freight comes from the m0
				// formula. Only keys that occur in the text are replaced, and a missing or empty
				// formula leaves the receivable at zero.
				String shipperPriceFormula = computeMap.get("m0");
				if (shipperPriceFormula != null && !"".equals(shipperPriceFormula)) 
				{
					for (Entry<String, String> entry : calculationMap.entrySet()) {
						if(shipperPriceFormula.indexOf(entry.getKey()) != -1){
							shipperPriceFormula = shipperPriceFormula.replace(entry.getKey(), entry.getValue());
						}
					}
					try {
						// A ScriptException is printed and swallowed. The result stays zero, and
						// m0 keeps "0" for later formulas.
						shipperPrice = CalculateUtil.calculateStr(shipperPriceFormula);
						calculationMap.put("m0",String.valueOf(shipperPrice));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				}
			} 
			else 
			{
				// Any isChartered other than 0, including the 100 default, counts as chartered
				// here, and the receivable is simply the chartered price.
				shipperPrice = charteredPrice;
				calculationMap.put("m0",String.valueOf(shipperPrice));
			}

			if (computeMap != null && !computeMap.isEmpty()) 
			{
				//优惠券进项税
				String couponIncomeTaxFormula = "yjqje/(1+yjqjxssl)*yjqjxssl";
				if (couponIncomeTaxFormula != null && !"".equals(couponIncomeTaxFormula)) {
					// Coupon input tax uses this fixed formula instead of a configured one. Its
					// two placeholder names are replaced by the money figure and by taxRate
					// divided by 100. For example, money of 106 with a taxRate of 6 evaluates
					// 106/(1+0.06)*0.06, which is 6. The placeholders are replaced here, so
					// calculationMap keys never touch this formula.
					couponIncomeTaxFormula = couponIncomeTaxFormula.replace("yjqje", String.valueOf(money));// 替换
					couponIncomeTaxFormula = couponIncomeTaxFormula.replace("yjqjxssl", String.valueOf(taxRate.divide(hundred)));			
					try {
						couponIncomeTax = CalculateUtil.calculateStr(couponIncomeTaxFormula);// 计算
						calculationMap.put("b0", String.valueOf(couponIncomeTax));
					} catch (ScriptException e) {

						e.printStackTrace();
					}
				}
				//高速进项税
				String highwayInputTaxFormula = computeMap.get("h0");
				// The highway input tax (h0) and then the super-highway input tax (g0) are
				// evaluated next. Both can use values such as b0 and m0 that were already set, and
				// their results feed the formulas after them.
				if (highwayInputTaxFormula != null && !"".equals(highwayInputTaxFormula)) 
				{
					for (Entry<String, String> entry : calculationMap.entrySet()) {
						if(highwayInputTaxFormula.indexOf(entry.getKey()) != -1){
							highwayInputTaxFormula = highwayInputTaxFormula.replace(entry.getKey(), entry.getValue());
						}
					}
					try {
						highwayInputTax = CalculateUtil.calculateStr(highwayInputTaxFormula);
						calculationMap.put("h0",String.valueOf(highwayInputTax));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				}
				//超级高速进项税
				String superHighwayInputTaxFormula = computeMap.get("g0");
				if (superHighwayInputTaxFormula != null && !"".equals(superHighwayInputTaxFormula)) 
				{
					for (Entry<String, String> entry : calculationMap.entrySet()) {
						if(superHighwayInputTaxFormula.indexOf(entry.getKey()) != -1){
							superHighwayInputTaxFormula = superHighwayInputTaxFormula.replace(entry.getKey(), entry.getValue());
						}
					}
					try {
						superHighwayInputTax = CalculateUtil.calculateStr(superHighwayInputTaxFormula);
						calculationMap.put("g0",String.valueOf(superHighwayInputTax));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				}
				//应付运费
				String payablePriceFormula = computeMap.get("f0");// 应付运费公式
				// Unlike the other keys, f0 is read without a null check, so every formula set
				// that is found must define it. The payable freight is written to the record
				// straight away, rounded half-even to 2 places. The unrounded local value is what
				// feeds the proxy calculation.
				for (Entry<String, String> entry : calculationMap.entrySet()) {
					if(payablePriceFormula.indexOf(entry.getKey()) != -1){
						payablePriceFormula = payablePriceFormula.replace(entry.getKey(), entry.getValue());
					}
				}
				try {
					payablePrice = CalculateUtil.calculateStr(payablePriceFormula);
					calculationMap.put("f0", String.valueOf(payablePrice));// 保存应付运费
				} catch (ScriptException e) {
					e.printStackTrace();
				}				
				settlementInfo.setPayablePrice(payablePrice.setScale(2, RoundingMode.HALF_EVEN));
				//实际付款金额
				String actualPaymentPriceFormula = computeMap.get("e0");
				// The actual payment (e0) runs after f0, so a formula that uses f0 sees the
				// computed payable freight rather than zero.
				if (actualPaymentPriceFormula != null && !"".equals(actualPaymentPriceFormula)) {
					for (Entry<String, String> entry : calculationMap.entrySet()) {
						if(actualPaymentPriceFormula.indexOf(entry.getKey()) != -1){
							actualPaymentPriceFormula = actualPaymentPriceFormula.replace(entry.getKey(), entry.getValue());
						}
					}
					try {
						actualPaymentPrice = CalculateUtil.calculateStr(actualPaymentPriceFormula);
						calculationMap.put("e0", String.valueOf(actualPaymentPrice));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				}
				//本次付款
				String thisPayPriceFormula = computeMap.get("s0");
				// This payment (s0) runs after e0 for the same reason, so it can subtract advances
				// and deductions from the actual payment.
				if (thisPayPriceFormula != null && !"".equals(thisPayPriceFormula)) {
					for (Entry<String, String> entry : calculationMap.entrySet()) {
						if(thisPayPriceFormula.indexOf(entry.getKey()) != -1){
							thisPayPriceFormula = thisPayPriceFormula.replace(entry.getKey(), entry.getValue());
						}
					}
					try {
						thisPayPrice = CalculateUtil.calculateStr(thisPayPriceFormula);
						calculationMap.put("s0", String.valueOf(thisPayPrice));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
				}
				//是否代理
				BigDecimal proxyInvoiceTotal = new BigDecimal(0);  	 	  //代理总票开金额

				// The proxy invoice total is computed from local values, not from formulas.
				// Per-ton pricing (price mode 1) multiplies the proxy unit price by the tonnage
				// the compute mode selects. Otherwise, formula 1 raises the base by the ratio, and
				// any other formula divides the base by one minus the ratio. A null price mode or
				// formula leaves the total at 0.
				if (settlementInfo.getIsProxyMode() == 1) 
				{
					BigDecimal minTonnage = new BigDecimal(0);//最小量
					BigDecimal proxyPrice = InitValue.getValue(settlementInfo.getProxyPrice()); //传入代理单价
					BigDecimal proxyCostRatio = InitValue.getValue(settlementInfo.getProxyCostRatio()); //传入代理费率
					//不等于零
					if (proxyCostRatio.compareTo(BigDecimal.ZERO) != 0) 
					{
						// The ratio arrives as a percent and becomes a fraction. For example, 3
						// becomes 0.03.
						proxyCostRatio = proxyCostRatio.divide(new BigDecimal(100));
					}
					if (settlementInfo.getIsChartered() == null) 
					{
						settlementInfo.setIsChartered(100);
					}
					//不是包车
					if (settlementInfo.getIsChartered() == 0) 
					{
						//计算条件赋值
						if (settlementInfo.getComputeMode() == null)
						{
							settlementInfo.setComputeMode(100);
						}
						//运费计量模式  按照发货吨位计算  
						if (settlementInfo.getComputeMode() == 1 && settlementInfo.getProxyTransportPriceMode() != null) 
						{
							//代理运价模式 1.代理单价 2.代理费率
							if (settlementInfo.getProxyTransportPriceMode() == 1) 
							{
								// Per-ton proxy pricing on forwarded tonnage. For example, a proxy
								// price of 50 on 30 tonnes gives 1500.
								proxyInvoiceTotal = proxyPrice.multiply(forwardingTonnage);
							} 
							else if (settlementInfo.getProxyFormula() != null) 
							{
								//代理模式 上浮 下浮
								if (settlementInfo.getProxyFormula() == 1) 
								{
									// Mark-up on payable freight. For example, 1000.00 with a
									// ratio of 0.03 gives 1030.0000.
									proxyInvoiceTotal = payablePrice.multiply(BigDecimal.ONE.add(proxyCostRatio));
								}
								else if (payablePrice.compareTo(BigDecimal.ZERO) != 0)
								{
									// In this divide overload the second argument is a
									// rounding-mode constant (4 is ROUND_HALF_UP), not a scale, so
									// the quotient keeps the dividend's scale. For example,
									// 1000.00 divided by 0.97 gives 1030.93. A zero payable skips
									// the division and leaves the total at 0.
									proxyInvoiceTotal = payablePrice.divide((BigDecimal.ONE.subtract(proxyCostRatio)),4);
								}
							}
						}
						//运费计量模式 2.按照到货吨位计算
						if (settlementInfo.getComputeMode() == 2 && settlementInfo.getProxyTransportPriceMode() != null) 
						{
							//代理运价模式
							if (settlementInfo.getProxyTransportPriceMode() == 1) 
							{
								// Compute mode 2 follows the same rules as mode 1, using arrived
								// tonnage instead of forwarded tonnage.
								proxyInvoiceTotal = proxyPrice.multiply(arriveTonnage);
							} 
							else if (settlementInfo.getProxyFormula() != null)
							{
								//代理模式 上浮 下浮
								if (settlementInfo.getProxyFormula() == 1) 
								{
									proxyInvoiceTotal = payablePrice.multiply(BigDecimal.ONE.add(proxyCostRatio));
								} 
								else if (payablePrice.compareTo(BigDecimal.ZERO) != 0)
								{
									proxyInvoiceTotal = payablePrice.divide((BigDecimal.ONE.subtract(proxyCostRatio)),4);
								}
							}
						}
						//运费计量模式 3.按照较小吨位计算
						if (settlementInfo.getComputeMode() == 3) 
						{
							if (forwardingTonnage.compareTo(arriveTonnage) == -1) 
							{
								// In smaller-tonnage mode a tie takes arrived tonnage. Unlike
								// modes 1 and 2, this block does not need a price mode in order to
								// pick the tonnage.
								minTonnage = forwardingTonnage;
							} 
							else 
							{
								minTonnage = arriveTonnage;
							}
							if (settlementInfo.getProxyTransportPriceMode() != null) 
							{
								//代理运价模式
								if (settlementInfo.getProxyTransportPriceMode() == 1) 
								{
									proxyInvoiceTotal = proxyPrice.multiply(minTonnage);
									// Only this mode and price-mode combination subtracts the
									// deduction money, rounded half-even to whole units first. For
									// example, 1500 minus 240.4, rounded to 240, gives 1260.
									proxyInvoiceTotal = proxyInvoiceTotal.subtract(deductionPrice.setScale(0, RoundingMode.HALF_EVEN));
								} 
								else if (settlementInfo.getProxyFormula() != null) 
								{
									//代理模式
									if (settlementInfo.getProxyFormula() == 1) 
									{
										proxyInvoiceTotal = payablePrice.multiply(BigDecimal.ONE.add(proxyCostRatio));
									} 
									else if (payablePrice.compareTo(BigDecimal.ZERO) != 0)
									{
										proxyInvoiceTotal = payablePrice.divide((BigDecimal.ONE.subtract(proxyCostRatio)),4);
									}
								}
							}
						}
					} 
					//是包车
					else 
					{
						if (settlementInfo.getProxyTransportPriceMode() != null) 
						{
							//代理运价模式
							if (settlementInfo.getProxyTransportPriceMode() == 1) 
							{
								// For chartered records, price mode 1 makes the proxy total equal
								// to the chartered price. The formula modes apply the ratio to the
								// chartered price instead of to payable freight.
								proxyInvoiceTotal = charteredPrice;
							} 
							else if (settlementInfo.getProxyFormula() != null) 
							{
								//代理模式
								if (settlementInfo.getProxyFormula() == 1) 
								{
									proxyInvoiceTotal = charteredPrice.multiply(BigDecimal.ONE.add(proxyCostRatio));
								}
								else if (charteredPrice.compareTo(BigDecimal.ZERO) != 0){
									proxyInvoiceTotal = charteredPrice.divide((BigDecimal.ONE.subtract(proxyCostRatio)),4);
								}
							}
						}
					}
					//代理开票总额取整方式
					if(settlementInfo.getProxyTotalType() == 1){
						// proxyTotalType must be non-null. Type 1 truncates to whole units, type 3
						// rounds half-even to whole units, and type 2 or any other value rounds
						// half-even to 2 places. For example, 1030.93 gives 1030, 1031 or 1030.93
						// respectively.
						settlementInfo.setProxyInvoiceTotal(proxyInvoiceTotal.setScale(0, RoundingMode.DOWN));
					}else if(settlementInfo.getProxyTotalType() == 2){
						settlementInfo.setProxyInvoiceTotal(proxyInvoiceTotal.setScale(2, RoundingMode.HALF_EVEN));
					}else if(settlementInfo.getProxyTotalType() == 3){
						settlementInfo.setProxyInvoiceTotal(proxyInvoiceTotal.setScale(0, RoundingMode.HALF_EVEN));
					}else{
						settlementInfo.setProxyInvoiceTotal(proxyInvoiceTotal.setScale(2, RoundingMode.HALF_EVEN));
					}
				}
				//是否是司机(有、无)
				if (settlementEquationPo.getEquationMark() == 1) 
				{
					// Equation mark 1 evaluates a0, i0, c0 and d0 in that order with full
					// substitution. The cost formula d0 can therefore use the taxes just computed.
					String transportPriceIncomeTaxFormula = computeMap.get("a0");
					if (transportPriceIncomeTaxFormula != null && !"".equals(transportPriceIncomeTaxFormula)) {
						for (Entry<String, String> entry : calculationMap.entrySet()) {
							if(transportPriceIncomeTaxFormula.indexOf(entry.getKey()) != -1){
								transportPriceIncomeTaxFormula = transportPriceIncomeTaxFormula.replace(entry.getKey(), entry.getValue());
							}
						}
						try {
							transportPriceIncomeTax = CalculateUtil.calculateStr(transportPriceIncomeTaxFormula);
							calculationMap.put("a0", String.valueOf(transportPriceIncomeTax));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}
					String incomeTaxFormula = computeMap.get("i0");
					if (incomeTaxFormula != null && !"".equals(incomeTaxFormula)) {
						for (Entry<String, String> entry : calculationMap.entrySet()) {
							if(incomeTaxFormula.indexOf(entry.getKey()) != -1){
								incomeTaxFormula = incomeTaxFormula.replace(entry.getKey(), entry.getValue());
							}
						}
						try {
							incomeTax = CalculateUtil.calculateStr(incomeTaxFormula);
							calculationMap.put("i0", String.valueOf(incomeTax));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}				
					String otherTaxPriceFormula = computeMap.get("c0");
					if (otherTaxPriceFormula != null && !"".equals(otherTaxPriceFormula)) {
						for (Entry<String, String> entry : calculationMap.entrySet()) {
							if(otherTaxPriceFormula.indexOf(entry.getKey()) != -1){
								otherTaxPriceFormula = otherTaxPriceFormula.replace(entry.getKey(), entry.getValue());
							}
						}
						try {
							otherTaxPrice = CalculateUtil.calculateStr(otherTaxPriceFormula);
							calculationMap.put("c0", String.valueOf(otherTaxPrice));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}
					//运费成本
					String transportPriceCostFormula = computeMap.get("d0");
					// Freight cost comes last in this branch, so it sees a0, i0 and c0 as well as
					// the payment results already in the map.
					if (transportPriceCostFormula != null && !"".equals(transportPriceCostFormula)) {
						for (Entry<String, String> entry : calculationMap.entrySet()) {
							if(transportPriceCostFormula.indexOf(entry.getKey()) != -1){
								transportPriceCostFormula = transportPriceCostFormula.replace(entry.getKey(), entry.getValue());
							}
						}
						try {
							transportPriceCost = CalculateUtil.calculateStr(transportPriceCostFormula);
							calculationMap.put("d0", String.valueOf(transportPriceCost));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}
				} 
				else 
				{
					// Mark 2 evaluates the cost d0 first, and replaces only f0 and q0 in it. In
					// proxy mode f0 stands for the rounded proxy invoice total instead of payable
					// freight. The record's payable freight was already set from its formula, so
					// overwriting the local variable here does not change it.
					String transportPriceCostFormula = computeMap.get("d0");
					if (transportPriceCostFormula != null && !"".equals(transportPriceCostFormula)) {
						if (settlementInfo.getIsProxyMode() == null) 
						{
							// A null isProxyMode becomes 100 so that the comparison below can
							// unbox it, and the record keeps that value on return.
							settlementInfo.setIsProxyMode(100);
						}
						if (settlementInfo.getIsProxyMode() == 1) 
						{
							//代理运价方式
							if (settlementInfo.getProxyTransportPriceMode() == null) 
							{
								settlementInfo.setProxyTransportPriceMode(100);
							}
							// The proxy invoice total was stored by the proxy block above whenever
							// isProxyMode is 1, so this read finds a value.
							payablePrice = settlementInfo.getProxyInvoiceTotal();
							transportPriceCostFormula = transportPriceCostFormula.replace("f0", String.valueOf(payablePrice));
						} 
						else 
						{
							transportPriceCostFormula = transportPriceCostFormula.replace("f0", String.valueOf(payablePrice));
						}						
						// Only f0 and q0 are replaced in this branch, unlike the full map pass
						// used everywhere else.
						transportPriceCostFormula = transportPriceCostFormula.replace("q0", String.valueOf(money));
						try {
							transportPriceCost = CalculateUtil.calculateStr(transportPriceCostFormula);
							calculationMap.put("d0", String.valueOf(transportPriceCost));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}
					// The freight input tax a0 is then evaluated with full substitution, after d0
					// has been stored. This branch never evaluates i0, and the income tax simply
					// equals the freight input tax.
					String transportPriceIncomeTaxFormula = computeMap.get("a0");
					if (transportPriceIncomeTaxFormula != null && !"".equals(transportPriceIncomeTaxFormula)) {
						for (Entry<String, String> entry : calculationMap.entrySet()) {
							if(transportPriceIncomeTaxFormula.indexOf(entry.getKey()) != -1){
								transportPriceIncomeTaxFormula = transportPriceIncomeTaxFormula.replace(entry.getKey(), entry.getValue());
							}
						}
						try {
							transportPriceIncomeTax = CalculateUtil.calculateStr(transportPriceIncomeTaxFormula);
							calculationMap.put("a0", String.valueOf(transportPriceIncomeTax));
						} catch (ScriptException e) {
							e.printStackTrace();
						}
					}					
					incomeTax = transportPriceIncomeTax;
				}
			} 
		}

		// 销项税 -- 增值税公式计算
		BigDecimal outputTax = BigDecimal.ZERO;
		BigDecimal one = new BigDecimal(1);
		// The double literal 0.11 is not exact in binary, so setScale(2) is needed to get exactly
		// 0.11.
		BigDecimal outputTaxRate = new BigDecimal(0.11).setScale(2, RoundingMode.HALF_EVEN); //销项税-增值税税率
		//包车计算
		if (settlementInfo.getIsChartered() == 1) 
		{
			// Output tax applies only to records whose chartered flag is 1; the 100 default does
			// not match. It equals the customer price divided by 1.11, times 0.11. Here too,
			// divide(…, 4) takes 4 as the half-up rounding mode and keeps the customer price's
			// scale. For example, 11100.00 gives 10000.00 and an output tax of 1100.0000, which is
			// written as 1100.00.
			outputTax = customerPrice.divide((one.add(outputTaxRate)), 4).multiply(outputTaxRate);
		}

		//四舍五入 精准到分
		settlementInfo.setOutputTax(outputTax.setScale(2, RoundingMode.HALF_EVEN));
		// Loss tonnage is written with 4 places, deduction money in whole units, and every other
		// amount written here is rounded half-even to 2 places. Payable freight and the proxy
		// total were written earlier and are not touched here.
		settlementInfo.setHighwayInputTax(highwayInputTax.setScale(2, RoundingMode.HALF_EVEN));
		settlementInfo.setSuperHighwayInputTax(superHighwayInputTax.setScale(2, RoundingMode.HALF_EVEN));
		settlementInfo.setTransportPriceCost(transportPriceCost.setScale(2, RoundingMode.HALF_EVEN));
		//1.损失吨位
		settlementInfo.setLossTonnage(lossTonnage.setScale(4, RoundingMode.HALF_EVEN));
		//2.扣款金额
		settlementInfo.setDeductionPrice(deductionPrice.setScale(0, RoundingMode.HALF_EVEN));
		//3.应收运费
		settlementInfo.setShipperPrice(shipperPrice.setScale(2, RoundingMode.HALF_EVEN));
		//4.实际付款金额
		settlementInfo.setActualPaymentPrice(actualPaymentPrice.setScale(2, RoundingMode.HALF_EVEN));
		//5.本次付款
		settlementInfo.setThisPayPrice(thisPayPrice.setScale(2, RoundingMode.HALF_EVEN));
		//6.运输进项税
		settlementInfo.setTransportPriceIncomeTax(transportPriceIncomeTax.setScale(2, RoundingMode.HALF_EVEN));
		//7.进项税
		settlementInfo.setIncomeTax(incomeTax.setScale(2, RoundingMode.HALF_EVEN));
		//8.其他税费
		settlementInfo.setOtherTaxPrice(otherTaxPrice.setScale(2, RoundingMode.HALF_EVEN));
		//9.优惠券进项税
		settlementInfo.setCouponIncomeTax(couponIncomeTax.setScale(2, RoundingMode.HALF_EVEN));
		
		// The returned object is the same one that came in, now carrying the computed amounts.
		return settlementInfo;
	}

	/**
	 * 计算结算金额(根据前台传入的数据  直接返回值)
	 * @param waybillInfoView
	 */
	@Override
	public SettlementInfo computeSettlementInfo(WaybillInfoPo waybillInfoView) {
		// Prepares a SettlementInfo from a waybill and runs the calculation template, unless a
		// branch below returns first. The stored waybill is loaded by the view's id, and the
		// view's editable fields override it as in selectCustomerCost, here also including
		// customerPrice but not orgInfoId. Toll and highway input-tax fields are read straight
		// from the view, not from the stored waybill.
		WaybillInfoPo waybillInfo = new WaybillInfoPo();
		if (waybillInfoView != null) {
			Integer waybillInfoId = waybillInfoView.getId();
			waybillInfo = waybillInfoService.getWaybillInfoById(waybillInfoId);
			waybillInfo.setIsChartered(waybillInfoView.getIsChartered());
			waybillInfo.setIncomeTaxRate(waybillInfoView.getIncomeTaxRate());
			waybillInfo.setWithholdingTaxRate(waybillInfoView.getWithholdingTaxRate());
			waybillInfo.setIndividualIncomeTax(waybillInfoView.getIndividualIncomeTax());
			waybillInfo.setOverallTaxRate(waybillInfoView.getOverallTaxRate());
			waybillInfo.setCostPrice(waybillInfoView.getCostPrice());
			waybillInfo.setAdvancePrice(waybillInfoView.getAdvancePrice());
			waybillInfo.setOtherPrice(waybillInfoView.getOtherPrice());
			waybillInfo.setTaxRate(waybillInfoView.getTaxRate());
			waybillInfo.setMoney(waybillInfoView.getMoney());
			waybillInfo.setSettlementTonnage(waybillInfoView.getSettlementTonnage());
			waybillInfo.setCharteredPrice(waybillInfoView.getCharteredPrice());
			waybillInfo.setArriveTonnage(waybillInfoView.getArriveTonnage());
			waybillInfo.setForwardingTonnage(waybillInfoView.getForwardingTonnage());
			waybillInfo.setForwardingTime(waybillInfoView.getForwardingTime());
			waybillInfo.setCreateUser(waybillInfoView.getCreateUser());
			waybillInfo.setCustomerPrice(waybillInfoView.getCustomerPrice());
		}

		SettlementInfo settlementInfo = new SettlementInfo();
		
		//是否费用关联
		if (waybillInfoView.getIsExpense() == 0)
		{
			// The form's money figure goes into either the coupon total or the expense price, and
			// isExpense is set to match. isExpense is the flag settlementComputeMould reads to
			// pick the money figure back out.
			settlementInfo.setCouponUseTotalPrice(waybillInfo.getMoney());
			settlementInfo.setIsExpense(0);
		}
		else
		{
			settlementInfo.setExpensePrice(waybillInfo.getMoney());
			settlementInfo.setIsExpense(1);
		}

		// 运费应收：包车为客户成本
        settlementInfo.setCustomerPrice(waybillInfo.getCustomerPrice());
		// From here on the record is filled from the merged waybill. Classification, type, driver
		// role and proxy mode, as stored, decide which branch supplies the prices below.
		settlementInfo.setUserInfoId(waybillInfo.getUserInfoId());
		settlementInfo.setForwardingTime(waybillInfo.getForwardingTime());
		settlementInfo.setIsProxyMode(waybillInfo.getIsProxyMode());
		settlementInfo.setIsChartered(waybillInfo.getIsChartered());
		settlementInfo.setCharteredPrice(waybillInfo.getCharteredPrice());
		settlementInfo.setForwardingTonnage(waybillInfo.getForwardingTonnage());
		settlementInfo.setArriveTonnage(waybillInfo.getArriveTonnage());
		settlementInfo.setWaybillInfoId(waybillInfo.getId());
		settlementInfo.setRootWaybillInfoId(waybillInfo.getRootWaybillInfoId());
		settlementInfo.setParentWaybillInfoId(waybillInfo.getParentWaybillInfoId());
		settlementInfo.setCarCode(waybillInfo.getCarCode());
		// The entrust party is copied here, before any parent override below. The record keeps the
		// waybill's own entrust, and only the later lookups use the parent's.
		settlementInfo.setEntrust(waybillInfo.getEntrust());
		settlementInfo.setShipper(waybillInfo.getShipper());
		settlementInfo.setProxy(waybillInfo.getProxy());
		settlementInfo.setGoodsInfoId(waybillInfo.getGoodsInfoId());
		settlementInfo.setScatteredGoods(waybillInfo.getScatteredGoods());
		settlementInfo.setLineInfoId(waybillInfo.getLineInfoId());
		settlementInfo.setForwardingUnit(waybillInfo.getForwardingUnit());
		settlementInfo.setConsignee(waybillInfo.getConsignee());
		// The record's project comes from the waybill's entrust project field.
		settlementInfo.setProjectInfoId(waybillInfo.getEntrustProject());
		// The car's owning unit is compared with the record's entrust below. A role-1 driver on a
		// car owned by the entrust gets the waybill's own current price and skips the template.
		Integer carUnit = carInfoService.selectCarUnitByCarCode(settlementInfo.getCarCode());
		// Tolls and highway input taxes come from the view only, so values entered on the form
		// reach the template even when they were never saved.
		settlementInfo.setHighwayToll(waybillInfoView.getHighwayToll());
		settlementInfo.setSuperHighwayToll(waybillInfoView.getSuperHighwayToll());
		settlementInfo.setOtherToll(waybillInfoView.getOtherToll());
		settlementInfo.setHighwayInputTax(waybillInfoView.getHighwayInputTax());
		settlementInfo.setSuperHighwayInputTax(waybillInfoView.getSuperHighwayInputTax());
		// 1.直营运单
		if (waybillInfo.getWaybillClassify() == 1) {
			// Classification 1 is priced by waybill type from the transport-price table. The
			// stored advance price must be non-null, since setScale is called on it.
			settlementInfo.setAdvancePrice(waybillInfo.getAdvancePrice().setScale(2, RoundingMode.HALF_EVEN));
			// 普通运单（否代理模式）
			if (waybillInfo.getIsProxyMode() == 0) {
				if (waybillInfo.getWaybillType()==null) {
					// A null type or driver role becomes 0, which matches no type branch, so such
					// waybills get no price and no deduction here.
					waybillInfo.setWaybillType(0);
				}
				if (waybillInfo.getDriverUserRole()==null) {
					waybillInfo.setDriverUserRole(0);
				}
				// 运单类型.熟货运单
				if (waybillInfo.getWaybillType() == 2) {
					if (waybillInfo.getDriverUserRole()==null) {
						waybillInfo.setDriverUserRole(0);
					}
					// Role 1 with a car owned by the entrust returns at once with only the current
					// price set. No amounts are computed, because the template is not called.
					if (waybillInfo.getDriverUserRole() == 1&&Objects.equals(carUnit, settlementInfo.getEntrust())) {
						settlementInfo.setCurrentTransportPrice(waybillInfo.getCurrentTransportPrice().setScale(2, RoundingMode.HALF_EVEN));
						return settlementInfo;
					}
					TransportPrice transportPricenotProxy = new TransportPrice();
					// The creator's condition groups narrow the price lookup to what that user may
					// see.
					List<UserDataAuthPo> uList =  userDataAuthService.selectConditionGroupById(waybillInfo.getOrgRootId(),waybillInfo.getCreateUser());
					List<String> uStrList = new ArrayList<String>();
					for (UserDataAuthPo userDataAuthPo : uList) {
						uStrList.add(userDataAuthPo.getConditionGroup());
					}
					// A parent waybill's entrust replaces this one for the price lookup. The
					// change stays on waybillInfo for every later lookup in this call.
					if (waybillInfo.getParentWaybillInfoId() != null) {
						Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
						WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
						if(waybillInfoParent != null){
							waybillInfo.setEntrust(waybillInfoParent.getEntrust());
						}
					}
					transportPricenotProxy = transportPriceService.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
					// If no transport price matches, the method ends without running the template,
					// and the caller gets only the copied fields.
					if(transportPricenotProxy == null){
						return settlementInfo;
					}
					if (transportPricenotProxy != null) {
						// The unit price is rounded half-even to 2 places. The price's compute
						// mode becomes the record's and decides which tonnage fills o0 in the
						// template.
						settlementInfo.setCurrentTransportPrice(transportPricenotProxy.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
						settlementInfo.setComputeMode(transportPricenotProxy.getComputeMode());
					}
				}

				// 运单类型.物流运单  包括司机运单，和内部运单
				if (waybillInfo.getWaybillType() == 1) {
					TransportPrice transportPricenotProxy = new TransportPrice();

					List<UserDataAuthPo> uList =  userDataAuthService.selectConditionGroupById(waybillInfo.getOrgRootId(),waybillInfo.getCreateUser());
					List<String> uStrList = new ArrayList<String>();
					// Types 1 and 4 look up a price only when the user has at least one condition
					// group. Otherwise the record goes on with no price.
					if (uList != null && uList.size() > 0) {
						for (UserDataAuthPo userDataAuthPo : uList) {
							uStrList.add(userDataAuthPo.getConditionGroup());
						}
						if (waybillInfo.getDriverUserRole()==null) {

							waybillInfo.setDriverUserRole(0);
						}
						if (waybillInfo.getUserInfoId() == null) {

							// A waybill with no user uses the lookup for waybills without a
							// driver, and a missing price here does not stop the method.
							transportPricenotProxy = transportPriceService.selectTPIngoForBillNotProxyForwlNoDriver(waybillInfo,uStrList);//物流运单无司机
							if (transportPricenotProxy != null) {
								settlementInfo.setCurrentTransportPrice(transportPricenotProxy.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
								settlementInfo.setComputeMode(transportPricenotProxy.getComputeMode());
							}
						} else {
							// With a user, the same role-1 shortcut and parent-entrust override
							// apply as for type 2.
							if (waybillInfo.getDriverUserRole() == 1&&Objects.equals(carUnit, settlementInfo.getEntrust())) {
								settlementInfo.setCurrentTransportPrice(waybillInfo.getCurrentTransportPrice().setScale(2, RoundingMode.HALF_EVEN));
								return settlementInfo;
							} else {
								if (waybillInfo.getParentWaybillInfoId()!=null) {
									Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
									WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
									if(waybillInfoParent != null){
										waybillInfo.setEntrust(waybillInfoParent.getEntrust());
									}
								}
								transportPricenotProxy = transportPriceService.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
								if(transportPricenotProxy == null){
									return settlementInfo;
								}
								if (transportPricenotProxy != null) {
									settlementInfo.setCurrentTransportPrice(transportPricenotProxy.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
									settlementInfo.setComputeMode(transportPricenotProxy.getComputeMode());
								}
							}
						}
					}
				}
				// 运单类型.中包直运运单
				if (waybillInfo.getWaybillType() == 4) {
					TransportPrice transportPricenotProxy = new TransportPrice();

					// Type 4 mirrors type 1, with its own no-driver lookup and the shared driver
					// lookup.
					List<UserDataAuthPo> uList =  userDataAuthService.selectConditionGroupById(waybillInfo.getOrgRootId(),waybillInfo.getCreateUser());
					if (uList != null && uList.size() > 0) {
						List<String> uStrList = new ArrayList<String>();
						for (UserDataAuthPo userDataAuthPo : uList) {
							uStrList.add(userDataAuthPo.getConditionGroup());
						}
						if (waybillInfo.getDriverUserRole()==null) {

							waybillInfo.setDriverUserRole(0);
						}
						if (waybillInfo.getUserInfoId() == null) {

							transportPricenotProxy = transportPriceService.selectTPIngoForBillNotProxyForzbNoDriver(waybillInfo,uStrList);
							if (transportPricenotProxy != null) {
								settlementInfo.setCurrentTransportPrice(transportPricenotProxy.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
								settlementInfo.setComputeMode(transportPricenotProxy.getComputeMode());
							}
						} else {
							if (waybillInfo.getDriverUserRole() == 1&&Objects.equals(carUnit, settlementInfo.getEntrust())) {
								settlementInfo.setCurrentTransportPrice(waybillInfo.getCurrentTransportPrice().setScale(2, RoundingMode.HALF_EVEN));
								return settlementInfo;
							} else {
								if (waybillInfo.getParentWaybillInfoId()!=null) {
									Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
									WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
									if(waybillInfoParent != null){
										waybillInfo.setEntrust(waybillInfoParent.getEntrust());
									}
								}
								transportPricenotProxy = transportPriceService.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
								if(transportPricenotProxy == null){
									return settlementInfo;
								}
								settlementInfo.setCurrentTransportPrice(transportPricenotProxy.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
								settlementInfo.setComputeMode(transportPricenotProxy.getComputeMode());
							}
						}
					}
				}

				// Deduction settings are looked up only for types 1 and 4, by different lookups
				// depending on whether a user is set. Mode 1 copies the loss ratio into
				// deductionTonnage and mode 2 copies the tonnage allowance. A null mode becomes 0,
				// which copies neither, so the template computes no loss.
				LossDeduction lossDeduction = new LossDeduction();
				if (waybillInfo.getWaybillType() == null) {
					waybillInfo.setWaybillType(0);
				}

				//物流运单扣损信息获取
				if (waybillInfo.getWaybillType() == 1) {
					// Without a user, the no-driver lookup reads the waybill as it stands.
					if (waybillInfo.getUserInfoId() == null) {
						lossDeduction = lossDeductionService.selectLDInfoForBillForWLNotDriver(waybillInfo);
						if (lossDeduction != null) {
							settlementInfo.setDeductionUnitPrice(lossDeduction.getLossDeductionPrice());
							if (lossDeduction.getDeductionMode() == null) {
								lossDeduction.setDeductionMode(0);
							}
							settlementInfo.setDeductionMode(lossDeduction.getDeductionMode());
							if (lossDeduction.getDeductionMode() == 1) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossRatio());
							}
							if (lossDeduction.getDeductionMode() == 2) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossTonnage());
							}
							settlementInfo.setIsInvert(lossDeduction.getIsInvert());
						}
					}
					// With a user, the parent's entrust is set again before the lookup. A branch
					// above may already have set it, so this repeats the override for paths that
					// skipped it.
					if (waybillInfo.getUserInfoId() != null) {

						if (waybillInfo.getParentWaybillInfoId() != null) {
							Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
							WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
							if(waybillInfoParent != null){
								waybillInfo.setEntrust(waybillInfoParent.getEntrust());
							}
						}
						lossDeduction = lossDeductionService.selectLDInfoForBillHaveDriver(waybillInfo);
						if (lossDeduction != null) {
							settlementInfo.setDeductionUnitPrice(lossDeduction.getLossDeductionPrice());
							if (lossDeduction.getDeductionMode() == null) {
								lossDeduction.setDeductionMode(0);
							}
							settlementInfo.setDeductionMode(lossDeduction.getDeductionMode());
							if (lossDeduction.getDeductionMode() == 1) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossRatio());
							}
							if (lossDeduction.getDeductionMode() == 2) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossTonnage());
							}
							settlementInfo.setIsInvert(lossDeduction.getIsInvert());
						}

					}
				}
				//中包直运运单扣损信息获取
				if (waybillInfo.getWaybillType() == 4) {
					if (waybillInfo.getUserInfoId() == null) {
						lossDeduction = lossDeductionService.selectLDInfoForBillForZBNotDriver(waybillInfo);
						if (lossDeduction != null) {
							settlementInfo.setDeductionUnitPrice(lossDeduction.getLossDeductionPrice());
							if(lossDeduction.getDeductionMode()==null){
								lossDeduction.setDeductionMode(0);
							}
							settlementInfo.setDeductionMode(lossDeduction.getDeductionMode());
							if (lossDeduction.getDeductionMode() == 1) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossRatio());
							}
							if (lossDeduction.getDeductionMode() == 2) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossTonnage());
							}
							settlementInfo.setIsInvert(lossDeduction.getIsInvert());
						}
					}
					if (waybillInfo.getUserInfoId() != null) {

						if (waybillInfo.getParentWaybillInfoId() != null) {
							Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
							WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
							if(waybillInfoParent != null){
								waybillInfo.setEntrust(waybillInfoParent.getEntrust());
							}
						}
						lossDeduction = lossDeductionService.selectLDInfoForBillHaveDriver(waybillInfo);
						if (lossDeduction != null) {
							settlementInfo.setDeductionUnitPrice(lossDeduction.getLossDeductionPrice());
							if(lossDeduction.getDeductionMode()==null){
								lossDeduction.setDeductionMode(0);
							}
							settlementInfo.setDeductionMode(lossDeduction.getDeductionMode());
							if (lossDeduction.getDeductionMode() == 1) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossRatio());
							}
							if (lossDeduction.getDeductionMode() == 2) {
								settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossTonnage());
							}
							settlementInfo.setIsInvert(lossDeduction.getIsInvert());
						}
					}
				}
			}
			// 代理模式(code = 1为是)且有司机的运单
			if (waybillInfo.getIsProxyMode() == 1&&waybillInfo.getUserInfoId()!=null) {
				//1.根据运单信息拿 运价详情里面配置的 代理信息
				List<UserDataAuthPo> uList =  userDataAuthService.selectConditionGroupById(waybillInfo.getOrgRootId(),waybillInfo.getCreateUser());
				// In proxy mode with a user, price and deduction come from driver-specific
				// settings only for driver roles 2 and 3. The proxy party and its pricing rules
				// come from a separate lookup further down.
				List<String> uStrList = new ArrayList<String>();
				if (uList != null && uList.size()>0) {

					for (UserDataAuthPo userDataAuthPo : uList) {
						uStrList.add(userDataAuthPo.getConditionGroup());
					}
				}
				if (waybillInfo.getParentWaybillInfoId() != null) {
					Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
					WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
					if(waybillInfoParent != null){
						waybillInfo.setEntrust(waybillInfoParent.getEntrust());
					}
				}
				TransportPrice transportPriceDriver = transportPriceService.selectTPIngoForBillNotProxy(waybillInfo,uStrList);
				// A missing driver price ends the method before the proxy settings are read, so
				// the record keeps the waybill's proxy but none of the proxy pricing rules.
				if(transportPriceDriver == null){
					return settlementInfo;
				}
				// A null role becomes 0, which matches neither 2 nor 3, so the driver price and
				// deduction are skipped but the proxy settings are still read.
				if (waybillInfo.getDriverUserRole()==null) {
					waybillInfo.setDriverUserRole(0);
				}
				//2.查运价详情中如果有司机配置表 赋值为司机配置表里面的值 否则，赋值为代理配置的值
				if ((waybillInfo.getDriverUserRole() == 2||waybillInfo.getDriverUserRole() == 3)&&transportPriceDriver != null&&transportPriceDriver.getUnitPrice() != null) {
					settlementInfo.setCurrentTransportPrice(transportPriceDriver.getUnitPrice().setScale(2, RoundingMode.HALF_EVEN));
					settlementInfo.setComputeMode(transportPriceDriver.getComputeMode());
				}

				LossDeduction lossDeduction = new LossDeduction();
				if (waybillInfo.getDriverUserRole() == 2||waybillInfo.getDriverUserRole() == 3) {
					if (waybillInfo.getParentWaybillInfoId() != null) {
						Integer waybillInfoId = waybillInfo.getParentWaybillInfoId();
						WaybillInfoPo waybillInfoParent = waybillInfoService.getWaybillInfoById(waybillInfoId);
						if(waybillInfoParent != null){
							waybillInfo.setEntrust(waybillInfoParent.getEntrust());
						}
					}
					lossDeduction = lossDeductionService.selectLDInfoForBill(waybillInfo);
					//3.查扣损信息里面的司机配置表 如果有司机配置表 赋值为司机配置表里面的值 否则，赋值为代理配置的值
					if (lossDeduction != null) {
						// Unlike the other branches, the deduction unit price is rounded half-even
						// to 2 places here, so it must be non-null.
						settlementInfo.setDeductionUnitPrice(lossDeduction.getLossDeductionPrice().setScale(2, RoundingMode.HALF_EVEN));
						if(lossDeduction.getDeductionMode()==null){
							lossDeduction.setDeductionMode(0);
						}
						settlementInfo.setDeductionMode(lossDeduction.getDeductionMode());
						if (lossDeduction.getDeductionMode() == 1) {
							settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossRatio());
						}
						if (lossDeduction.getDeductionMode() == 2) {
							settlementInfo.setDeductionTonnage(lossDeduction.getReasonableLossTonnage());
						}
						settlementInfo.setIsInvert(lossDeduction.getIsInvert());
					}
				}

				//4.查运价里面配置的代理信息
				// The proxy party, its price mode, formula and cost ratio come from this separate
				// price lookup. They are read later by the proxy section of the template.
				TransportPrice transportPrice = transportPriceService.selectTPIngoForBill(waybillInfo);
				if (transportPrice != null) {
					settlementInfo.setProxy(transportPrice.getProxy());
					settlementInfo.setProxyName(transportPrice.getProxyName());
					settlementInfo.setProxyTransportPriceMode(transportPrice.getProxyTransportPriceMode());
					settlementInfo.setProxyFormula(transportPrice.getProxyFormula());
					settlementInfo.setProxyCostRatio(transportPrice.getProxyCostRatio());
				}

			}
		}
		// 2.零担运单（运单分为叶运单，根运单，在库的运单都为叶运单）
		if (waybillInfo.getWaybillClassify() == 2) {
			// Classification 2 reads everything from the waybill itself: advance charge, deduction
			// mode, ratio or tonnage, invert flag, unit price and compute mode. The advance charge
			// must be non-null, since setScale is called on it.
			settlementInfo.setAdvancePrice(waybillInfo.getAdvanceCharge().setScale(2, RoundingMode.HALF_EVEN));
			if (waybillInfo.getDriverUserRole()==null) {
				waybillInfo.setDriverUserRole(0);
			}
			// Role 1 returns right after the advance charge is set, without deduction settings,
			// price or calculation.
			if (waybillInfo.getDriverUserRole() == 1) {
				return settlementInfo;
			}
			// A null mode becomes 0, so no deduction tonnage is copied and the template computes
			// no loss.
			if (waybillInfo.getDeductionMode() == null) {
				waybillInfo.setDeductionMode(0);
			}
			settlementInfo.setDeductionMode(waybillInfo.getDeductionMode());
			if (waybillInfo.getDeductionMode() == 1) {
				settlementInfo.setDeductionTonnage(waybillInfo.getReasonableLossRatio());
			}
			if (waybillInfo.getDeductionMode() == 2) {
				settlementInfo.setDeductionTonnage(waybillInfo.getReasonableLossTonnage());
			}
			settlementInfo.setIsInvert(waybillInfo.getIsInvert());//扣损冲减标识
			settlementInfo.setDeductionUnitPrice(waybillInfo.getLossDeductionPrice()); //扣损单价
			// 运单发布模式（零担运单）
			if (waybillInfo.getReleaseMode() == null) {
				waybillInfo.setReleaseMode(0);
			}
			settlementInfo.setComputeMode(waybillInfo.getComputeMode());
			if (waybillInfo.getReleaseMode() == 1) {
				// Release mode 1 prices by the winning bid, and any other mode (null becomes 0) by
				// the current transport price. Whichever price is used must be non-null.
				settlementInfo.setCurrentTransportPrice(waybillInfo.getWinningBidderPrice().setScale(2, RoundingMode.HALF_EVEN));//当前运价取中标单价
			} else {
				settlementInfo.setCurrentTransportPrice(waybillInfo.getCurrentTransportPrice().setScale(2, RoundingMode.HALF_EVEN));
			}
		}

		// Only the paths that did not return early reach the template. It needs isExpense and
		// isProxyMode to be non-null: the first was always set above, and the second is whatever
		// the waybill stored.
		return settlementComputeMould(settlementInfo);
	}

	/**
	 * 添加结算信息
	 * @param settlementInfo
	 */
	@Override
	public void insertSettlementInfo(SettlementInfo settlementInfo, Integer userRole, Integer orgInfoId, String key) 
	{
		// Saves a new settlement in status 2 and marks its waybill. The condition group is built
		// only when scatteredGoods is exactly the empty string; a null value skips it. userRole
		// must be non-null when the group is built, because it is compared by unboxing.
		String conditionGroup = "";
		Integer waybillInfoId = 0;
		WaybillInfoPo waybillInfoPo = new WaybillInfoPo();
		if (settlementInfo != null) {

			if ("".equals(settlementInfo.getScatteredGoods())) {
				if (userRole == 2) {
					// For role 2, settlement type 1 takes the entrust of the parent waybill, or
					// the record's own entrust when there is no parent id. Other types take the
					// entrust of the record's own waybill. settlementType must be non-null here.
					if (settlementInfo.getSettlementType() == 1) {
						waybillInfoId = settlementInfo.getParentWaybillInfoId();
						if (waybillInfoId != null) {
							waybillInfoPo = waybillInfoService.getWaybillInfoById(waybillInfoId);
						}else{
							waybillInfoPo.setEntrust(settlementInfo.getEntrust());
						}
					}else{
						waybillInfoId = settlementInfo.getWaybillInfoId();
						if (waybillInfoId != null) {
							waybillInfoPo = waybillInfoService.getWaybillInfoById(waybillInfoId);
						}
					}
					if (waybillInfoPo != null) {
						// The group reads entrust, goods and line joined by commas, for example
						// "12,5,7". If the waybill lookup returns null, the group stays "".
						conditionGroup = waybillInfoPo.getEntrust()+","+settlementInfo.getGoodsInfoId()+","+settlementInfo.getLineInfoId();
					} 
				}
				if (userRole == 1) {
					// Role 1 leaves out the entrust, for example "5,7".
					conditionGroup = settlementInfo.getGoodsInfoId()+","+settlementInfo.getLineInfoId();
				}
				settlementInfo.setConditionGroup(conditionGroup);
			}
		}
		settlementInfo.setUserRole(userRole);
		// The make time is the current date as a java.sql.Date.
		settlementInfo.setMakeTime(new java.sql.Date((new Date()).getTime()));
		settlementInfo.setSettlementStatus(2);
		// 根据结算信息是否添加了到货时间来确定到货状态
		if (settlementInfo.getArriveTime() != null) {
			// The arrive status is 1 when an arrive time is present and 2 otherwise.
			settlementInfo.setArriveStatus(1);
		} else {
			settlementInfo.setArriveStatus(2);
		}
		settlementInfoService.insertSettlementInfo(settlementInfo);
		// After the insert, the settlement number is stored in Redis under the caller's key.
		RedisUtil.set(key,settlementInfo.getSettlementId());
		WaybillInfoPo waybillInfo = waybillInfoService.selectWayStatusByRootWayId(settlementInfo.getWaybillInfoId());
		if (waybillInfo != null)
		{
			// The waybill found by root id saves its current status as the old status before being
			// set to 9. Update, delete and write-off restore from that saved value.
			waybillInfo.setOldWaybillStatus(waybillInfo.getWaybillStatus());
			waybillInfo.setWaybillStatus(9);
			waybillInfoService.updateWayStatusById(waybillInfo);
		}		
	}

	/**
	 * 修改结算信息
	 * @param settlementInfo
	 */
	@Override
	public void updateSettlementInfo(SettlementInfo settlementInfo, Integer userRole) {
		// Update builds the condition group by the same rules as insert and puts the status back
		// to 2. Unlike insert, it does not touch make time or arrive status.
		String conditionGroup = "";
		Integer waybillInfoId = 0;
		WaybillInfoPo waybillInfoPo = new WaybillInfoPo();
		if (settlementInfo != null) {
			if("".equals(settlementInfo.getScatteredGoods())){
				if (userRole == 2) {
					if (settlementInfo.getSettlementType() == 1) {
						waybillInfoId = settlementInfo.getParentWaybillInfoId();
						if (waybillInfoId != null) {
							waybillInfoPo = waybillInfoService.getWaybillInfoById(waybillInfoId);
						}else{
							waybillInfoPo.setEntrust(settlementInfo.getEntrust());
						}
					}else{
						waybillInfoId = settlementInfo.getWaybillInfoId();
						if (waybillInfoId != null) {
							waybillInfoPo = waybillInfoService.getWaybillInfoById(waybillInfoId);
						}
					}
					if (waybillInfoPo != null) {
						conditionGroup = waybillInfoPo.getEntrust()+","+settlementInfo.getGoodsInfoId()+","+settlementInfo.getLineInfoId();
					} 
				}
				if (userRole == 1) {
					conditionGroup = settlementInfo.getGoodsInfoId()+","+settlementInfo.getLineInfoId();
				}
				settlementInfo.setConditionGroup(conditionGroup);
			}
		}
		settlementInfo.setSettlementStatus(2);
		settlementInfoService.updateSettlementInfo(settlementInfo);
		
		// waybillInfoIdTemp holds the previously linked waybill. When it differs from the new one,
		// the old waybill gets its saved status back, with its old status reset to 1, and the new
		// one saves its status and moves to 9. Objects.equals compares Integer values, where ==
		// would compare boxed identity and can fail for equal ids above 127.
		if (settlementInfo.getWaybillInfoIdTemp() != null && !Objects.equals(settlementInfo.getWaybillInfoIdTemp(), settlementInfo.getWaybillInfoId()))
		{
			WaybillInfoPo waybillInfo = waybillInfoService.selectWayStatusByRootWayId(settlementInfo.getWaybillInfoIdTemp());
			if (waybillInfo != null)
			{
				waybillInfo.setWaybillStatus(waybillInfo.getOldWaybillStatus());
				waybillInfo.setOldWaybillStatus(1);
				waybillInfoService.updateWayStatusById(waybillInfo);
			}		
			
			WaybillInfoPo waybillInfonew = waybillInfoService.selectWayStatusByRootWayId(settlementInfo.getWaybillInfoId());
			if (waybillInfonew != null)
			{
				waybillInfonew.setOldWaybillStatus(waybillInfonew.getWaybillStatus());
				waybillInfonew.setWaybillStatus(9);
				waybillInfoService.updateWayStatusById(waybillInfonew);
			}
		}
	}

	/**
	 * 删除业务表及附表信息
	 * @param ids
	 */
	@Override
	public void deleteSettlementInfo(String ids, String wIds, Integer orgInfoId) {
		// ids is a comma-separated list of settlement ids, and an empty string does nothing. split
		// drops trailing empty pieces, so "3,5," gives 3 and 5. An empty piece in the middle, as
		// in "3,,5", makes Integer.valueOf throw.
		List<Integer> delList = new ArrayList<Integer>();  //存放解析后的数组
		if (!"".equals(ids)) {
			for(String id : ids.split(",")){
				delList.add(Integer.valueOf(id));
			}
			// wIds lists the linked waybill ids. Each one gets its saved status back with its old
			// status reset to 1, and empty pieces are skipped.
			if(!"".equals(wIds)){
				for(String wid : wIds.split(",")){
					if(!"".equals(wid)){
						WaybillInfoPo waybillInfo = waybillInfoService.selectWayStatusByRootWayId(Integer.valueOf(wid));
						if (waybillInfo != null)
						{
							waybillInfo.setWaybillStatus(waybillInfo.getOldWaybillStatus());
							waybillInfo.setOldWaybillStatus(1);
							waybillInfoService.updateWayStatusById(waybillInfo);
						}		
					}
				}
			}
			settlementInfoService.deleteSettlementInfo(delList);
			//删除客票明细表
			Map<String,Object> scuMap = new HashMap<String,Object>();  //建立map集合
			List<SettlementCouponUse> settlementCouponUseList = new ArrayList<SettlementCouponUse>();//存放实体类集合数组
			// One probe object per settlement id, together with the organization id, forms the
			// query map for the coupon-use rows.
			for(String id : ids.split(",")){
				SettlementCouponUse settlementCouponUse = new SettlementCouponUse();
				settlementCouponUse.setSettlementInfoId(Integer.valueOf(id));	//结算单信息标识
				settlementCouponUseList.add(settlementCouponUse);
			}
			SettlementCouponUse settlementCouponUse = new SettlementCouponUse();
			settlementCouponUse.setOrgInfoId(orgInfoId);
			if(settlementCouponUseList.size() > 0 && settlementCouponUseList != null){
				scuMap.put("settlementCouponUseList", settlementCouponUseList);
				scuMap.put("settlementCouponUse", settlementCouponUse);
			}
			List<SettlementCouponUse> settlementCouponUseListOne = settlementCouponUseService.getSettlementCouponUseBySettlementInfoId(scuMap);//存放实体类集合数组
			if(settlementCouponUseListOne.size() > 0 && settlementCouponUseListOne != null){
				List<SettlementCouponUse> settlementCouponUseListTwo = new ArrayList<SettlementCouponUse>();//存放实体类集合数组
				Map<String,Object> updateMap = new HashMap<String,Object>();  //建立map集合
				// Each used amount goes back onto its coupon. For example, a balance of 40 with 60
				// used becomes 100. Balances are updated before the coupon-use rows are deleted,
				// and both steps run only when rows were found.
				for (SettlementCouponUse usedCoupon : settlementCouponUseListOne) {
					SettlementCouponUse settlementCouponUseTwo = new SettlementCouponUse();
					BigDecimal balance = usedCoupon.getUsePrice().add(usedCoupon.getBalance());
					settlementCouponUseTwo.setBalance(balance);
					settlementCouponUseTwo.setCouponUseInfoId(usedCoupon.getCouponUseInfoId());
					settlementCouponUseListTwo.add(settlementCouponUseTwo);
				}
				updateMap.put("settlementCouponUses", settlementCouponUseListTwo);
				updateMap.put("settlementCouponUseList", settlementCouponUseListTwo);
				updateMap.put("settlementCouponUse", settlementCouponUse);
				couponUseInfoService.updateCouponUseInfoByCouponUserInfoIds(updateMap);
				settlementCouponUseService.deleteSettlementCouponUse(delList);
			}
		}
	}

	@Override
	public void submitSettlementInfo(String id) {
		// Sets status 2 on the record with this id. The id must be a decimal integer string.
		SettlementInfo settlementInfo = new SettlementInfo();
		settlementInfo.setId(Integer.valueOf(id));
		settlementInfo.setSettlementStatus(2);
		settlementInfoService.submitSettlementInfo(settlementInfo);
	}

	@Override
	public List<SettlementInfo> findSettlementInfoMationAll(Map<String, Object> params) {
		return settlementInfoService.findSettlementInfoMationAll(params);
	}

	@Override
	public void auditSIAuditLog(SettlementAuditLog settlementAuditLog) {
		SettlementInfo settlementInfo = new SettlementInfo();
		Integer flag = settlementAuditLog.getAuditResult();
		// An audit result of 1 approves (status 3), and any other value rejects (status 4). The
		// result must be non-null.
		if(flag == 1){
			settlementInfo.setSettlementStatus(3); // 审核通过
		}else{
			settlementInfo.setSettlementStatus(4); // 审核驳回
		}
		settlementInfo.setId(settlementAuditLog.getSettlementInfoId());
		settlementAuditLog.setAuditTime(new java.sql.Date((new Date()).getTime()));
		// The status change goes through submitSettlementInfo, and then the log is saved with
		// today's date as audit time.
		settlementInfoService.submitSettlementInfo(settlementInfo);
		settlementInfoService.insertSIAuditLog(settlementAuditLog);
	}

	@Override
	public Integer getSettlementInfoMationAllCount(Map<String, Object> settParams) {
		return settlementInfoService.getSettlementInfoMationAllCount(settParams);
	}

	@Override
	public SettlementInfo findSettlementInfoMationById(Integer sSIds) {
		return settlementInfoService.findSettlementInfoMationById(sSIds);
	}

	@Override
	public List<SettlementInfo> findSettlementInfoByIds(
			List<Integer> settlementInfoInfoIds) {
		return settlementInfoService.findSettlementInfoByIds(settlementInfoInfoIds);
	}

	@Override
	public List<SettlementInfo> findReOrderSettlementInfoForPage(Map<String, Object> params) {
		return settlementInfoService.findReOrderSettlementInfoForPage(params);
	}

	@Override
	public Integer countReOrderSettlementInfoForPage(Map<String, Object> params) {
		return settlementInfoService.countReOrderSettlementInfoForPage(params);
	}

	@Override
	public void writeOff(SettlementInfo settlementInfo, Map<String, Object> params, String key) {
		if(settlementInfo != null){
			// Write-off runs only when the record's orgRootId equals params "orgRootId".
			// Integer.equals is false unless the param is an Integer with the same value, and the
			// record's orgRootId must be non-null. Otherwise nothing happens.
			if(settlementInfo.getOrgRootId().equals(params.get("orgRootId"))){
				//1.生成负数的结算数据，将原数值乘以负1(-1)
				BigDecimal value = new BigDecimal(-1);
				if(settlementInfo.getInsurancePrice() != null){
					settlementInfo.setInsurancePrice(settlementInfo.getInsurancePrice().multiply(value)); //保险费   
				}
				if(settlementInfo.getAdvancePrice() != null){
					settlementInfo.setAdvancePrice(settlementInfo.getAdvancePrice().multiply(value)); //预付款项  
				}
				if(settlementInfo.getCharteredPrice() != null){
					settlementInfo.setCharteredPrice(settlementInfo.getCharteredPrice().multiply(value)); //包车价格   
				}
				if(settlementInfo.getCustomerPrice() != null){
					settlementInfo.setCustomerPrice(settlementInfo.getCustomerPrice().multiply(value)); //客户价格  
				}
				if(settlementInfo.getDeductionUnitPrice() != null){
					settlementInfo.setDeductionUnitPrice(settlementInfo.getDeductionUnitPrice().multiply(value)); //扣损单价  
				}
				if(settlementInfo.getDeductionPrice() != null){
					settlementInfo.setDeductionPrice(settlementInfo.getDeductionPrice().multiply(value)); //扣款金额
				}
				if(settlementInfo.getCurrentTransportPrice() != null){
					settlementInfo.setCurrentTransportPrice(settlementInfo.getCurrentTransportPrice().multiply(value)); //当前运价  
				}
				if(settlementInfo.getShipperPrice() != null){
					settlementInfo.setShipperPrice(settlementInfo.getShipperPrice().multiply(value)); //应收运费
				}
				if(settlementInfo.getPayablePrice() != null){
					settlementInfo.setPayablePrice(settlementInfo.getPayablePrice().multiply(value)); //应付运费
				}
				if(settlementInfo.getTransportPriceCost() != null){
					settlementInfo.setTransportPriceCost(settlementInfo.getTransportPriceCost().multiply(value)); //运费成本 
				}
				if(settlementInfo.getTransportPriceIncomeTax() != null){
					settlementInfo.setTransportPriceIncomeTax(settlementInfo.getTransportPriceIncomeTax().multiply(value)); //运费进项税 
				}
				if(settlementInfo.getIncomeTax() != null){
					settlementInfo.setIncomeTax(settlementInfo.getIncomeTax().multiply(value)); //本次进项税 
				}
				if(settlementInfo.getThisPayPrice() != null){
					settlementInfo.setThisPayPrice(settlementInfo.getThisPayPrice().multiply(value)); //本次付款 
				}
				if(settlementInfo.getCostPrice() != null){
					settlementInfo.setCostPrice(settlementInfo.getCostPrice().multiply(value)); //承运方其他费用
				}
				if(settlementInfo.getWithholdingTax() != null){
					settlementInfo.setWithholdingTax(settlementInfo.getWithholdingTax().multiply(value)); //代扣税 
				}
				if(settlementInfo.getSingleCarInsurance() != null){
					settlementInfo.setSingleCarInsurance(settlementInfo.getSingleCarInsurance().multiply(value)); //单车保险
				}
				if(settlementInfo.getOtherPrice() != null){
					settlementInfo.setOtherPrice(settlementInfo.getOtherPrice().multiply(value)); //其他扣款
				}
				if(settlementInfo.getOtherTaxPrice() != null){
					settlementInfo.setOtherTaxPrice(settlementInfo.getOtherTaxPrice().multiply(value)); //其他税费 
				}
				if(settlementInfo.getProxyInvoiceTotal() != null){
					settlementInfo.setProxyInvoiceTotal(settlementInfo.getProxyInvoiceTotal().multiply(value)); //代开总额
				}
				if(settlementInfo.getActualPaymentPrice() != null){
					settlementInfo.setActualPaymentPrice(settlementInfo.getActualPaymentPrice().multiply(value)); //实际付款金额
				}
				if(settlementInfo.getExpensePrice() != null){
					settlementInfo.setExpensePrice(settlementInfo.getExpensePrice().multiply(value)); //费用
				}
				if(settlementInfo.getCouponIncomeTax() != null){
					settlementInfo.setCouponIncomeTax(settlementInfo.getCouponIncomeTax().multiply(value)); //优惠券进项税 
				}
				if(settlementInfo.getCouponUseTotalPrice() != null){
					settlementInfo.setCouponUseTotalPrice(settlementInfo.getCouponUseTotalPrice().multiply(value)); //客票使用总金额
				}
				if(settlementInfo.getHighwayToll() != null){
					settlementInfo.setHighwayToll(settlementInfo.getHighwayToll().multiply(value)); //高速通行费 
				}
				if(settlementInfo.getSuperHighwayToll() != null){
					settlementInfo.setSuperHighwayToll(settlementInfo.getSuperHighwayToll().multiply(value)); //超级高速通行费 
				}
				if(settlementInfo.getOtherToll() != null){
					settlementInfo.setOtherToll(settlementInfo.getOtherToll().multiply(value)); //其他通行费 
				}
				if(settlementInfo.getHighwayInputTax() != null){
					settlementInfo.setHighwayInputTax(settlementInfo.getHighwayInputTax().multiply(value)); //高速通行费进项税 
				}
				if(settlementInfo.getSuperHighwayInputTax() != null){
					settlementInfo.setSuperHighwayInputTax(settlementInfo.getSuperHighwayInputTax().multiply(value)); //超级高速通行费进项税  
				}
				if(settlementInfo.getOutputTax() != null){
					settlementInfo.setOutputTax(settlementInfo.getOutputTax().multiply(value)); //销项税    
				}
				//2.新增已冲销的负数结算单，并修改原结算单的冲销标识
				settlementInfo.setIsWriteOff(1);
				// The reversing record is made by the user in params "userInfoId" at the current
				// time.
				settlementInfo.setMakeUser((Integer)params.get("userInfoId"));
				settlementInfo.setMakeTime(Calendar.getInstance().getTime());
				// The id is put into params before the insert, so modifyWriteOffSettlementInfoById
				// receives the id the record arrived with.
				params.put("settlementInfoId",settlementInfo.getId());
				params.put("updateTime",settlementInfo.getMakeTime());
				settlementInfoService.insertSettlementInfo(settlementInfo);
				settlementInfoService.modifyWriteOffSettlementInfoById(params);
				// As in insert, the settlement number is stored in Redis under the caller's key
				// after the reversing row is saved.
				RedisUtil.set(key,settlementInfo.getSettlementId());	
				WaybillInfoPo waybillInfo = waybillInfoService.selectWayStatusByRootWayId(settlementInfo.getWaybillInfoId());
				if (waybillInfo != null){
					// The linked waybill goes back to its saved status, with the old status reset
					// to 1, as in delete.
					waybillInfo.setWaybillStatus(waybillInfo.getOldWaybillStatus());
					waybillInfo.setOldWaybillStatus(1);
					waybillInfoService.updateWayStatusById(waybillInfo);
				}
				//删除客票明细表
				List<Integer> delList = new ArrayList<Integer>();
				// params "id" plus a comma makes a one-element list; for example, 42 gives "42,"
				// and the single id 42. A missing id gives "null,", and Integer.valueOf throws.
				String ids = params.get("id") + ",";
				Map<String,Object> scuMap = new HashMap<String,Object>();  //建立map集合
				List<SettlementCouponUse> settlementCouponUseList = new ArrayList<SettlementCouponUse>();//存放实体类集合数组
				for(String id : ids.split(",")){
					SettlementCouponUse settlementCouponUse = new SettlementCouponUse();
					settlementCouponUse.setSettlementInfoId(Integer.valueOf(id));	//结算单信息标识
					settlementCouponUseList.add(settlementCouponUse);
					delList.add(Integer.valueOf(id));
				}
				SettlementCouponUse settlementCouponUse = new SettlementCouponUse();
				settlementCouponUse.setOrgInfoId((Integer)params.get("orgInfoId"));
				if(settlementCouponUseList.size() > 0 && settlementCouponUseList != null){
					scuMap.put("settlementCouponUseList", settlementCouponUseList);
					scuMap.put("settlementCouponUse", settlementCouponUse);
				}
				// Coupon amounts are returned exactly as in deleteSettlementInfo: each balance
				// gains its used amount, and then the coupon-use rows for the original settlement
				// are deleted.
				List<SettlementCouponUse> settlementCouponUseListOne = settlementCouponUseService.getSettlementCouponUseBySettlementInfoId(scuMap);//存放实体类集合数组
				if(settlementCouponUseListOne.size() > 0 && settlementCouponUseListOne != null){
					List<SettlementCouponUse> settlementCouponUseListTwo = new ArrayList<SettlementCouponUse>();//存放实体类集合数组
					Map<String,Object> updateMap = new HashMap<String,Object>();  //建立map集合
					for (SettlementCouponUse usedCoupon : settlementCouponUseListOne) {
						SettlementCouponUse settlementCouponUseTwo = new SettlementCouponUse();
						BigDecimal balance = usedCoupon.getUsePrice().add(usedCoupon.getBalance());
						settlementCouponUseTwo.setBalance(balance);
						settlementCouponUseTwo.setCouponUseInfoId(usedCoupon.getCouponUseInfoId());
						settlementCouponUseListTwo.add(settlementCouponUseTwo);
					}
					updateMap.put("settlementCouponUseList", settlementCouponUseListTwo);
					updateMap.put("settlementCouponUses", settlementCouponUseListTwo);
					updateMap.put("settlementCouponUse", settlementCouponUse);
					couponUseInfoService.updateCouponUseInfoByCouponUserInfoIds(updateMap);
					settlementCouponUseService.deleteSettlementCouponUse(delList);
				}
			}
		}
	}

	@Override
	public Map<String, Object> exportSettlementInfo(List<SettlementInfo> settlementInfos) {
		// titleList and keyList are parallel lists. The title at each index heads the column
		// filled from the key at that index, so any change must be made to both at the same
		// position.
		List<String> titleList = new ArrayList<String>();
		titleList.add("运单号");titleList.add("车牌号码");titleList.add("委托方");titleList.add("承运方");
		titleList.add("货物");titleList.add("零散货物");titleList.add("线路");titleList.add("发货单位");
		titleList.add("到货单位");titleList.add("组织部门");titleList.add("发货时间");titleList.add("到货时间");
		titleList.add("发货吨位");titleList.add("毛重吨位");titleList.add("到货吨位");titleList.add("结算吨位");titleList.add("发货单号");
		titleList.add("到货单号");titleList.add("司机运单号");titleList.add("保险费");titleList.add("预付款");
		titleList.add("是否包车");titleList.add("包车运费");titleList.add("客户运费");titleList.add("扣损吨位");
		titleList.add("扣款吨位");titleList.add("扣损单价");titleList.add("扣损金额");titleList.add("当前运价");
		titleList.add("承运方运费");titleList.add("应付运费");titleList.add("运费成本");titleList.add("运费进项税");
		titleList.add("进项税");titleList.add("本次付款");titleList.add("工本费");titleList.add("代扣税");
		titleList.add("单车保险");titleList.add("其他扣款");titleList.add("其他税费");titleList.add("制单人");
		titleList.add("制单日期");titleList.add("核算主体");titleList.add("回单人");titleList.add("打印次数");
		titleList.add("是否代理模式");titleList.add("代理方");titleList.add("代开总额");titleList.add("是否挂账红冲");
		titleList.add("结算单状态");titleList.add("到货状态");titleList.add("结算类型");titleList.add("备注");

		List<String> keyList = new ArrayList<String>();
		keyList.add("waybillId");keyList.add("carCode");keyList.add("entrust");keyList.add("shipper");
		keyList.add("goodsInfoId");keyList.add("scatteredGoods");keyList.add("lineInfoId");keyList.add("forwardingUnit");
		keyList.add("consignee");keyList.add("projectInfoId");keyList.add("forwardingTime");keyList.add("arriveTime");
		keyList.add("forwardingTonnage");keyList.add("roughWeightTonnage");keyList.add("arriveTonnage");keyList.add("settlementTonnage");keyList.add("forwardingId");
		keyList.add("arriveId");keyList.add("driverWaybillId");keyList.add("insurancePrice");keyList.add("advancePrice");
		keyList.add("isChartered");keyList.add("charteredPrice");keyList.add("customerPrice");keyList.add("lossTonnage");
		keyList.add("deductionTonnage");keyList.add("deductionUnitPrice");keyList.add("deductionPrice");keyList.add("currentTransportPrice");
		keyList.add("shipperPrice");keyList.add("payablePrice");keyList.add("transportPriceCost");keyList.add("transportPriceIncomeTax");
		keyList.add("incomeTax");keyList.add("thisPayPrice");keyList.add("costPrice");keyList.add("withholdingTax");
		keyList.add("singleCarInsurance");keyList.add("otherPrice");keyList.add("otherTaxPrice");keyList.add("makeUser");
		keyList.add("makeTime");keyList.add("accountingEntity");keyList.add("returnSingleUser");keyList.add("printNumber");
		keyList.add("isProxyMode");keyList.add("proxy");keyList.add("proxyInvoiceTotal");keyList.add("isWriteOff");
		keyList.add("settlementStatus");keyList.add("arriveStatus");keyList.add("settlementType");keyList.add("remarks");
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		// Each row shows names rather than ids for entrust, shipper, goods, line, project,
		// accounting entity and proxy, and shows words for flags. isChartered, isProxyMode,
		// isWriteOff, settlementStatus, arriveStatus and settlementType must be non-null, because
		// each is unboxed. A value that has no word gives an empty cell.
		for(SettlementInfo settlementInfo : settlementInfos){
			Map<String,Object> map = new HashMap<String,Object>();
			String isCharteredStr ="";
			if(settlementInfo.getIsChartered() == 1){
				isCharteredStr = "是";
			}
			if(settlementInfo.getIsChartered() == 0){
				isCharteredStr = "否";
			}
			String isProxyModeStr = "";
			if(settlementInfo.getIsProxyMode() == 1){
				isProxyModeStr = "是";
			}	
			if(settlementInfo.getIsProxyMode() == 0){
				isProxyModeStr = "否";
			}
			String isWriteOffStr ="";
			if(settlementInfo.getIsWriteOff() == 1){
				isWriteOffStr = "是";
			}
			if(settlementInfo.getIsWriteOff() == 0){
				isWriteOffStr = "否";
			}
			String settlementStatusStr = "";
			// Statuses 1 to 4 map to draft, pending audit, approved and rejected. The same numbers
			// are written by insert, submit and audit.
			if(settlementInfo.getSettlementStatus() == 1){
				settlementStatusStr = "起草";
			}
			if(settlementInfo.getSettlementStatus() == 2){
				settlementStatusStr = "待审核";
			}
			if(settlementInfo.getSettlementStatus() == 3){
				settlementStatusStr = "审核通过";
			}
			if(settlementInfo.getSettlementStatus() == 4){
				settlementStatusStr = "审核驳回";
			}
			String arriveStatusStr = "";
			if(settlementInfo.getArriveStatus() == 1){
				arriveStatusStr = "已到货";
			}
			if(settlementInfo.getArriveStatus() == 2){
				arriveStatusStr = "未到货";
			}	
			String settlementTypeStr = "";
			if(settlementInfo.getSettlementType() == 1){
				settlementTypeStr = "正常结算";
			}
			if(settlementInfo.getSettlementType() == 2){
				settlementTypeStr = "返单结算";
			}

			// Row keys must match keyList entries exactly, because the caller matches columns by
			// key.
			map.put("waybillId", settlementInfo.getWaybillId());
			map.put("carCode", settlementInfo.getCarCode());
			map.put("entrust", settlementInfo.getEntrustName());
			map.put("shipper", settlementInfo.getShipperName());
			map.put("goodsInfoId", settlementInfo.getGoodsName());
			map.put("scatteredGoods", settlementInfo.getScatteredGoods());
			map.put("lineInfoId", settlementInfo.getLineName());
			map.put("forwardingUnit", settlementInfo.getForwardingUnit());
			map.put("consignee", settlementInfo.getConsignee());
			map.put("projectInfoId", settlementInfo.getProjectName());
			map.put("forwardingTime", settlementInfo.getForwardingTime());
			map.put("arriveTime", settlementInfo.getArriveTime());
			map.put("forwardingTonnage", settlementInfo.getForwardingTonnage());
			map.put("roughWeightTonnage", settlementInfo.getRoughWeightTonnage());
			map.put("arriveTonnage", settlementInfo.getArriveTonnage());
			map.put("settlementTonnage", settlementInfo.getSettlementTonnage());
			map.put("forwardingId", settlementInfo.getForwardingId());
			map.put("arriveId", settlementInfo.getArriveId());
			map.put("driverWaybillId", settlementInfo.getDriverWaybillId());
			map.put("insurancePrice", settlementInfo.getInsurancePrice());
			map.put("advancePrice", settlementInfo.getAdvancePrice());
			map.put("isChartered", isCharteredStr);
			map.put("charteredPrice", settlementInfo.getCharteredPrice());
			map.put("customerPrice", settlementInfo.getCustomerPrice());
			map.put("lossTonnage", settlementInfo.getLossTonnage());
			map.put("deductionTonnage", settlementInfo.getDeductionTonnage());
			map.put("deductionUnitPrice", settlementInfo.getDeductionUnitPrice());
			map.put("deductionPrice", settlementInfo.getDeductionPrice());
			map.put("currentTransportPrice", settlementInfo.getCurrentTransportPrice());
			map.put("shipperPrice", settlementInfo.getShipperPrice());
			map.put("payablePrice", settlementInfo.getPayablePrice());
			map.put("transportPriceCost", settlementInfo.getTransportPriceCost());
			map.put("transportPriceIncomeTax", settlementInfo.getTransportPriceIncomeTax());
			map.put("incomeTax", settlementInfo.getIncomeTax());	
			map.put("thisPayPrice", settlementInfo.getThisPayPrice());
			map.put("costPrice", settlementInfo.getCostPrice());
			map.put("withholdingTax", settlementInfo.getWithholdingTax());
			map.put("singleCarInsurance", settlementInfo.getSingleCarInsurance());
			map.put("otherPrice", settlementInfo.getOtherPrice());
			map.put("otherTaxPrice", settlementInfo.getOtherTaxPrice());
			map.put("makeUser", settlementInfo.getMakeUser());
			map.put("makeTime", settlementInfo.getMakeTime());
			map.put("accountingEntity", settlementInfo.getAccountingEntityName());
			map.put("returnSingleUser", settlementInfo.getReturnSingleUser());
			map.put("printNumber", settlementInfo.getPrintNumber());
			map.put("isProxyMode", isProxyModeStr);
			map.put("proxy", settlementInfo.getProxyName());
			map.put("proxyInvoiceTotal", settlementInfo.getProxyInvoiceTotal());
			map.put("isWriteOff", isWriteOffStr);
			map.put("settlementStatus", settlementStatusStr);
			map.put("arriveStatus", arriveStatusStr);
			map.put("settlementType", settlementTypeStr);
			map.put("remarks", settlementInfo.getRemarks());
			list.add(map);
		}
		// The result carries the headers, the keys and the rows under "titleList", "keyList" and
		// "list".
		Map<String,Object> tmap = new HashMap<String,Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", list);
		return tmap;
	}

	@Override
	public Map<String, Object> EASexportSettlementInfo(List<Map<String, Object>> settlementInfos) {

		// The headers and keys form parallel lists in the same way as exportSettlementInfo. Each
		// row copies only these keys from its source map, and a key missing from the source gives
		// a null cell.
		List<String> titleList = new ArrayList<String>();
		titleList.add("单据编码");
		titleList.add("单据日期");
		titleList.add("单据类型");
		titleList.add("付款方式");
		titleList.add("业务日期");
		titleList.add("往来户类型编码");
		titleList.add("往来户编码");
		titleList.add("部门");
		titleList.add("采购组织");
		titleList.add("采购组");
		titleList.add("采购员");
		titleList.add("币别");
		titleList.add("汇率");
		titleList.add("业务板块编码，项目编码");
		titleList.add("现金折扣");
		titleList.add("结算方式");
		titleList.add("是否业务应付");
		
		titleList.add("行号");
		titleList.add("物料");
		titleList.add("辅助属性");
		titleList.add("费用项目");
		titleList.add("计量单位");
		titleList.add("数量");
		titleList.add("辅助单位");
		titleList.add("辅助数量");
		titleList.add("税率");
		titleList.add("单价");
		titleList.add("含税单价");
		titleList.add("折扣方式");
		titleList.add("折扣率");
		titleList.add("折扣额");
		titleList.add("折扣额本位币");
		titleList.add("实际单价");
		titleList.add("实际含税单价");
		titleList.add("金额");
		titleList.add("金额本位币");
		titleList.add("税额");
		titleList.add("税额本位币");
		titleList.add("对方科目");
		titleList.add("应付科目");
		titleList.add("应付金额");
		titleList.add("应付金额本位币");
		titleList.add("已结算金额");
		titleList.add("已结算金额本位币");
		titleList.add("核心单据类型");
		titleList.add("核心单据号");
		titleList.add("核心单据行号");
		titleList.add("备注");
		
		titleList.add("行号_付款计划");
		titleList.add("应付日期_付款计划");
		titleList.add("应付金额_付款计划");
		titleList.add("应付本位币金额_付款计划");
		titleList.add("已结算金额_付款计划");
		titleList.add("已结算金额本位币_付款计划");

		List<String> keyList = new ArrayList<String>();
		keyList.add("FNumber");
		keyList.add("FBillDate");
		keyList.add("FBillType");
		keyList.add("FPaymentTypeID");
		keyList.add("FBizDate");
		keyList.add("FAsstActTypeID");
		keyList.add("FAsstActNumber");
		keyList.add("FAdminOrgUnitID");
		keyList.add("FPurOrgID");
		keyList.add("FPurchaseGroupID");
		keyList.add("FPersonID");
		keyList.add("FCurrencyID");
		keyList.add("FExchangeRate");
		keyList.add("FAbstractName");
		keyList.add("FCashDiscountID");
		keyList.add("FSettleTypeID");
		keyList.add("FIsBizBill");
		
		keyList.add("FSeq_E");
		keyList.add("FMaterialID");
		keyList.add("FASSISTPROPERTYID");
		keyList.add("FExpenseItemID");
		keyList.add("FMeatureUnit");
		keyList.add("FQuantity");
		keyList.add("FAssistUnitID");
		keyList.add("FAssistQty");
		keyList.add("FTaxRate");
		keyList.add("FPrice");
		keyList.add("FTaxPrice");
		keyList.add("FDiscountType");
		keyList.add("FDiscountRate");
		keyList.add("FDiscountAmount");
		keyList.add("FDiscountAmountLocal");
		keyList.add("FRealPrice");
		keyList.add("FActualPrice");
		keyList.add("FAmount_E");
		keyList.add("FAmountLocal_E");
		keyList.add("FTaxAmount");
		keyList.add("FTaxAmountLocal");
		keyList.add("FOppAccountID");
		keyList.add("FAccountID");
		keyList.add("FRecievePayAmount_E");
		keyList.add("FRecievePayAmountLocal_E");
		keyList.add("FVerifyAmount_E");
		keyList.add("FVerifyAmountLocal_E");
		keyList.add("FCoreBillType");
		keyList.add("FCoreBillNum");
		keyList.add("FCoreBillSeq");
		keyList.add("FRemark_E");
		
		
		keyList.add("FSeq_PP");
		keyList.add("FRecievePayDate_PP");
		keyList.add("FRecievePayAmount_PP");
		keyList.add("FRecievePayAmountLocal_PP");
		keyList.add("FVerifyAmount_PP");
		keyList.add("FVerifyAmountLocal_PP");
		
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		for(Map<String,Object> settlementInfo : settlementInfos){
			Map<String,Object> map = new HashMap<String,Object>();

			// Values are copied unchanged, with no formatting or renaming.
			map.put("FNumber",settlementInfo.get("FNumber"));
			map.put("FBillDate",settlementInfo.get("FBillDate"));
			map.put("FBillType",settlementInfo.get("FBillType"));
			map.put("FPaymentTypeID",settlementInfo.get("FPaymentTypeID"));
			map.put("FBizDate",settlementInfo.get("FBizDate"));
			map.put("FAsstActTypeID",settlementInfo.get("FAsstActTypeID"));
			map.put("FAsstActNumber",settlementInfo.get("FAsstActNumber"));
			map.put("FAdminOrgUnitID",settlementInfo.get("FAdminOrgUnitID"));
			map.put("FPurOrgID",settlementInfo.get("FPurOrgID"));
			map.put("FPurchaseGroupID",settlementInfo.get("FPurchaseGroupID"));
			map.put("FPersonID",settlementInfo.get("FPersonID"));
			map.put("FCurrencyID",settlementInfo.get("FCurrencyID"));
			map.put("FExchangeRate",settlementInfo.get("FExchangeRate"));
			map.put("FAbstractName",settlementInfo.get("FAbstractName"));
			map.put("FCashDiscountID",settlementInfo.get("FCashDiscountID"));
			map.put("FSettleTypeID",settlementInfo.get("FSettleTypeID"));
			map.put("FIsBizBill",settlementInfo.get("FIsBizBill"));
			
			map.put("FSeq_E",settlementInfo.get("FSeq_E"));
			map.put("FMaterialID",settlementInfo.get("FMaterialID"));
			map.put("FASSISTPROPERTYID",settlementInfo.get("FASSISTPROPERTYID"));
			map.put("FExpenseItemID",settlementInfo.get("FExpenseItemID"));
			map.put("FMeatureUnit",settlementInfo.get("FMeatureUnit"));
			map.put("FQuantity",settlementInfo.get("FQuantity"));
			map.put("FAssistUnitID",settlementInfo.get("FAssistUnitID"));
			map.put("FAssistQty",settlementInfo.get("FAssistQty"));
			map.put("FTaxRate",settlementInfo.get("FTaxRate"));
			map.put("FPrice",settlementInfo.get("FPrice"));
			map.put("FTaxPrice",settlementInfo.get("FTaxPrice"));
			map.put("FDiscountType",settlementInfo.get("FDiscountType"));
			map.put("FDiscountRate",settlementInfo.get("FDiscountRate"));
			map.put("FDiscountAmount",settlementInfo.get("FDiscountAmount"));
			map.put("FDiscountAmountLocal",settlementInfo.get("FDiscountAmountLocal"));
			map.put("FRealPrice",settlementInfo.get("FRealPrice"));
			map.put("FActualPrice",settlementInfo.get("FActualPrice"));
			map.put("FAmount_E",settlementInfo.get("FAmount_E"));
			map.put("FAmountLocal_E",settlementInfo.get("FAmountLocal_E"));
			map.put("FTaxAmount",settlementInfo.get("FTaxAmount"));
			map.put("FTaxAmountLocal",settlementInfo.get("FTaxAmountLocal"));
			map.put("FOppAccountID",settlementInfo.get("FOppAccountID"));
			map.put("FAccountID",settlementInfo.get("FAccountID"));
			map.put("FRecievePayAmount_E",settlementInfo.get("FRecievePayAmount_E"));
			map.put("FRecievePayAmountLocal_E",settlementInfo.get("FRecievePayAmountLocal_E"));
			map.put("FVerifyAmount_E",settlementInfo.get("FVerifyAmount_E"));
			map.put("FVerifyAmountLocal_E",settlementInfo.get("FVerifyAmountLocal_E"));
			map.put("FCoreBillType",settlementInfo.get("FCoreBillType"));
			map.put("FCoreBillNum",settlementInfo.get("FCoreBillNum"));
			map.put("FCoreBillSeq",settlementInfo.get("FCoreBillSeq"));
			map.put("FRemark_E",settlementInfo.get("FRemark_E"));
			
			
			map.put("FSeq_PP",settlementInfo.get("FSeq_PP"));
			map.put("FRecievePayDate_PP",settlementInfo.get("FRecievePayDate_PP"));
			map.put("FRecievePayAmount_PP",settlementInfo.get("FRecievePayAmount_PP"));
			map.put("FRecievePayAmountLocal_PP",settlementInfo.get("FRecievePayAmountLocal_PP"));
			map.put("FVerifyAmount_PP",settlementInfo.get("FVerifyAmount_PP"));
			map.put("FVerifyAmountLocal_PP",settlementInfo.get("FVerifyAmountLocal_PP"));
			list.add(map);
		}
		Map<String,Object> tmap = new HashMap<String,Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", list);
		return tmap;
	}

	@Override
	public DriverWaybillMaintainPo selectDateBySettlement(Integer rootWaybillInfoId,Integer waybillInfoId) {
		return driverWaybillMaintainService.selectDateBySettlement(rootWaybillInfoId,waybillInfoId);
	}

	@Override
	public SettlementInfo selectSettlementById(Integer id) {
		return settlementInfoService.selectSettlementById(id);
	}

	@Override
	public List<SettlementInfo> selectSettlementByExport(List<Integer> idsList) {
		return settlementInfoService.selectSettlementByExport(idsList);
	}

	@Override
	public List<Map<String, Object>> selectSettlementByEASExport(List<Integer> idsList) {
		return settlementInfoService.selectSettlementByEASExport(idsList);
	}

	@Override
	public SettlementInfo findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(Map<String, Object> params) {
		return settlementInfoService.findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(params);
	}

	@Override
	public SettlementInfo computeReOrderSettlement(SettlementInfo settlementInfo) {
		// Recomputes a returned-order settlement. For driver type 1 on a car owned by the entrust,
		// a fresh record with zeroed amounts is returned instead of running the template, and its
		// other fields stay unset. Otherwise the template updates the given record and that same
		// object is returned. In both cases the customer price is then recalculated from the input
		// record and set on the result.
		SettlementInfo settlementInfoResult = new SettlementInfo();
		BigDecimal customerPrice = new BigDecimal(0);
		if(settlementInfo != null){
			//获取车辆所属单位
			Integer carUnit = carInfoService.selectCarUnitByCarCode(settlementInfo.getCarCode());
			// 司机运单：当司机运单的所属组织部门等于承运方时
			if(settlementInfo.getDriverType() != null && settlementInfo.getDriverType().intValue() == 1 && Objects.equals(settlementInfo.getEntrust(), carUnit)){
				// new BigDecimal(0.0) is exactly zero, with scale 0.
				BigDecimal value = new BigDecimal(0.0);
				settlementInfoResult.setThisPayPrice(value); 			// 本次付款
				settlementInfoResult.setLossTonnage(value); 			// 损失吨位
				settlementInfoResult.setDeductionPrice(value); 			// 扣款
				settlementInfoResult.setShipperPrice(value); 			// 应收金额
				settlementInfoResult.setPayablePrice(value); 			// 应付金额
				settlementInfoResult.setActualPaymentPrice(value); 		// 实际付款金额
				settlementInfoResult.setOtherTaxPrice(value); 			// 其他税费
				settlementInfoResult.setTransportPriceCost(value); 		// 运费成本
				settlementInfoResult.setTransportPriceIncomeTax(value); // 运费进项税
				settlementInfoResult.setIncomeTax(value); 				// 进项税
				settlementInfoResult.setCouponIncomeTax(value); 		// 优惠券进项税
				settlementInfoResult.setCouponUseTotalPrice(value); 	// 客票使用总金额
			} else{
				// The template may return the input unchanged when proxy mode has no proxy party,
				// and the customer price is still set below.
				settlementInfoResult = settlementComputeMould(settlementInfo); // 算核心数据
			}
			// The customer price is computed from the input record, not from the result, so in the
			// zero branch it still reflects the input's prices and deduction.
			customerPrice = computeCustomerPrice(settlementInfo);
			settlementInfoResult.setCustomerPrice(customerPrice);// 包车直接是传入客户价格，直营运单计算客户价格
		}

		return settlementInfoResult;
	}

	/**
	 * 不是代理模式的计算返单金额
	 * @param settlementInfo
	 * @return
	 */
	private SettlementInfo computeReOrderScatteredOrNotProxyMode(SettlementInfo settlementInfo){

		BigDecimal forwardingTonnage = InitValue.getValue(settlementInfo.getForwardingTonnage());//货量-发货吨位
		BigDecimal arriveTonnage = InitValue.getValue(settlementInfo.getArriveTonnage());//货量-到货吨位
		BigDecimal currentTransportPrice = InitValue.getValue(settlementInfo.getCurrentTransportPrice());//运输价格-当前运价
		BigDecimal deductionTonnage = InitValue.getValue(settlementInfo.getDeductionTonnage());//损失扣损-扣损吨位
		BigDecimal deductionUnitPrice = InitValue.getValue(settlementInfo.getDeductionUnitPrice());//损失扣损-扣损单价
		BigDecimal charteredPrice = InitValue.getValue(settlementInfo.getCharteredPrice());	//运输价格-包车价格
		BigDecimal money = new BigDecimal(0);
		if (settlementInfo.getIsExpense() == 0)
		{
			money = InitValue.getValue(settlementInfo.getCouponUseTotalPrice());
		}
		else
		{
			money = InitValue.getValue(settlementInfo.getExpensePrice());//费用
		}
		BigDecimal withholdingTaxRate = InitValue.getValue(settlementInfo.getWithholdingTaxRate());//代扣税税率
		BigDecimal incomeTaxRate = InitValue.getValue(settlementInfo.getIncomeTaxRate());//所得税税率
		BigDecimal overallTaxRate = InitValue.getValue(settlementInfo.getOverallTaxRate());//总进项税率
		BigDecimal costPrice = InitValue.getValue(settlementInfo.getCostPrice());//承运方其他费用
		BigDecimal advancePrice = InitValue.getValue(settlementInfo.getAdvancePrice());//预付款项
		BigDecimal otherPrice = InitValue.getValue(settlementInfo.getOtherPrice());//其他扣款
		//传出 后台计算
		BigDecimal payablePrice = new BigDecimal(0);   //应付运费
		BigDecimal deductionPrice = new BigDecimal(0);   //扣款金额
		BigDecimal thisPayPrice = new BigDecimal(0);    //本次付款
		BigDecimal otherTaxPrice = new BigDecimal(0);   //其他税费
		BigDecimal transportPriceIncomeTax = new BigDecimal(0);   //运费进项税
		BigDecimal incomeTax = new BigDecimal(0);   //本次进项税
		BigDecimal couponIncomeTax = new BigDecimal(0);   //优惠券进项税
		//传入
		BigDecimal taxRate = InitValue.getValue(settlementInfo.getTaxRate());//客票优惠券抵扣税率

		//传出
		BigDecimal lossTonnage = new BigDecimal(0);   //损失吨位
		BigDecimal shipperPrice = new BigDecimal(0);    //应收运费
		BigDecimal actualPaymentPrice = new BigDecimal(0);   //实际付款金额
		BigDecimal transportPriceCost = new BigDecimal(0);   //运费成本

		BigDecimal tonnageShortfall = forwardingTonnage.subtract(arriveTonnage);  //亏吨：发货吨位 - 到货吨位


		BigDecimal hundred = new BigDecimal(100); 
		//算扣损
		if (settlementInfo.getDeductionMode() == 1) {
			BigDecimal reasonableLossRatio = new BigDecimal(0); //合理损耗扣损比例
			if (deductionTonnage.compareTo(BigDecimal.ZERO) != 0) {
				reasonableLossRatio = deductionTonnage.divide(hundred);
			}
			if (settlementInfo.getIsInvert() == 0) {
				if ((forwardingTonnage.compareTo(arriveTonnage) == 1)
						&& (tonnageShortfall.subtract(forwardingTonnage.multiply(reasonableLossRatio)).compareTo(BigDecimal.ZERO) == 1)) {
					lossTonnage = (tonnageShortfall.subtract(forwardingTonnage.multiply(reasonableLossRatio)));
				}
			} else {
				if (((tonnageShortfall.abs().subtract(forwardingTonnage.multiply(reasonableLossRatio))).multiply(forwardingTonnage))
						.compareTo(BigDecimal.ZERO) == 1) {
					lossTonnage = ((tonnageShortfall.abs().subtract(forwardingTonnage.multiply(reasonableLossRatio))));
				}
			}
		}

		if (settlementInfo.getDeductionMode() == 2) {
			if (settlementInfo.getIsInvert() == 0) {
				if ((forwardingTonnage.compareTo(arriveTonnage) == 1)
						&& (tonnageShortfall.subtract(deductionTonnage).compareTo(BigDecimal.ZERO) == 1)) {
					lossTonnage = (tonnageShortfall.subtract(deductionTonnage));
				}
			} else {
				if ((tonnageShortfall.abs().subtract(deductionTonnage)).compareTo(BigDecimal.ZERO) == 1) {
					lossTonnage = (tonnageShortfall.abs().subtract(deductionTonnage));
				}
			}
		}
		deductionPrice = deductionUnitPrice.multiply(lossTonnage);
		/******************************************结算公式计算**************************************************************************/
		//是否是包车
		if(settlementInfo.getIsChartered() == 0)
		{
			//判断运费计量模式
			if(settlementInfo.getComputeMode() == 1)
			{
				//按发货吨位
				shipperPrice = forwardingTonnage.multiply(currentTransportPrice);
			}
			if(settlementInfo.getComputeMode() == 2)
			{
				//按到货吨位
				shipperPrice = arriveTonnage.multiply(currentTransportPrice);
			}
			if(settlementInfo.getComputeMode() == 3)
			{
				//按较小吨位
				if(forwardingTonnage.compareTo(arriveTonnage) == -1)
				{
					shipperPrice = forwardingTonnage.multiply(currentTransportPrice);
				}else{
					shipperPrice = arriveTonnage.multiply(currentTransportPrice);
				}
			}
		}else{
			//是包车
			shipperPrice = charteredPrice;
		}
		payablePrice = shipperPrice.subtract(deductionPrice);
		actualPaymentPrice = payablePrice.subtract(money);
		thisPayPrice = actualPaymentPrice.subtract(advancePrice).subtract(otherPrice).subtract(costPrice);
		if(money.compareTo(BigDecimal.ZERO) != 0){
			//算优惠券进项税 
			if(taxRate.compareTo(BigDecimal.ZERO) != 0){
				taxRate = taxRate.divide(hundred);
			}
			couponIncomeTax = money.divide((BigDecimal.ONE.add(taxRate)),4).multiply(taxRate);
		}
		//判断是否是司机
		if(overallTaxRate.compareTo(BigDecimal.ZERO) != 0){
			overallTaxRate = overallTaxRate.divide(hundred);
		}
		if(actualPaymentPrice.compareTo(BigDecimal.ZERO) != 0){
			if(settlementInfo.getUserInfoId() !=null){
				//算个人所得税   有总进项税率 
				if(incomeTaxRate.compareTo(BigDecimal.ZERO) != 0){
					incomeTaxRate = incomeTaxRate.divide(hundred);
				}
				transportPriceIncomeTax = (actualPaymentPrice.divide((BigDecimal.ONE.subtract(overallTaxRate)),4).multiply(incomeTaxRate));
			}else{
				//没总进项税率 用代扣税率
				if(withholdingTaxRate.compareTo(BigDecimal.ZERO) != 0){
					withholdingTaxRate = withholdingTaxRate.divide(hundred);
				}
				transportPriceIncomeTax = (actualPaymentPrice.divide((BigDecimal.ONE.subtract(withholdingTaxRate)),4).multiply(withholdingTaxRate));
			}
		}
		
		
		incomeTax = transportPriceIncomeTax.add(couponIncomeTax);
		//算其他税费
		if(actualPaymentPrice.compareTo(BigDecimal.ZERO) != 0){
			otherTaxPrice = ((actualPaymentPrice.divide((BigDecimal.ONE.subtract(overallTaxRate)),4)).multiply(overallTaxRate));
		}
		
		//算运费成本
		transportPriceCost = payablePrice.subtract(incomeTax).add(otherTaxPrice);

		settlementInfo.setTransportPriceCost(transportPriceCost.setScale(2, RoundingMode.HALF_EVEN));
		//1.损失吨位
		settlementInfo.setLossTonnage(lossTonnage.setScale(2, RoundingMode.HALF_EVEN));
		//2.扣款金额
		settlementInfo.setDeductionPrice(deductionPrice.setScale(2, RoundingMode.HALF_EVEN));
		//3.应收运费
		settlementInfo.setShipperPrice(shipperPrice.setScale(2, RoundingMode.HALF_EVEN));
		//4.应付运费
		settlementInfo.setPayablePrice(payablePrice.setScale(2, RoundingMode.HALF_EVEN));
		//5.实际付款金额
		settlementInfo.setActualPaymentPrice(actualPaymentPrice.setScale(2, RoundingMode.HALF_EVEN));
		//6.本次付款
		settlementInfo.setThisPayPrice(thisPayPrice.setScale(2, RoundingMode.HALF_EVEN));
		//7.优惠券进项税
		settlementInfo.setCouponIncomeTax(couponIncomeTax.setScale(2, RoundingMode.HALF_EVEN));
		//8.运输进项税
		settlementInfo.setTransportPriceIncomeTax(transportPriceIncomeTax.setScale(2, RoundingMode.HALF_EVEN));
		//9.进项税
		settlementInfo.setIncomeTax(incomeTax.setScale(2, RoundingMode.HALF_EVEN));
		//10.其他税费
		settlementInfo.setOtherTaxPrice(otherTaxPrice.setScale(2, RoundingMode.HALF_EVEN));
		return settlementInfo;
	}

	/**
	 * 代理模式计算代理开票总额。
	 * @param settlementInfo
	 * @return
	 */
	private BigDecimal computeReOrderProxyMode(SettlementInfo settlementInfo){
		BigDecimal proxyInvoiceTotal = new BigDecimal(0);  	 	  //代理总票开金额
		if(settlementInfo != null){
			BigDecimal forwardingTonnage = InitValue.getValue(settlementInfo.getForwardingTonnage());//货量-发货吨位
			BigDecimal arriveTonnage = InitValue.getValue(settlementInfo.getArriveTonnage());//货量-到货吨位
			BigDecimal minTonnage = new BigDecimal(0);//最小量
			BigDecimal proxyPrice = InitValue.getValue(settlementInfo.getProxyPrice()); //传入代理单价
			BigDecimal proxyCostRatio = InitValue.getValue(settlementInfo.getProxyCostRatio()); //传入代理费率
			BigDecimal charteredPrice = InitValue.getValue(settlementInfo.getCharteredPrice());	//运输价格-包车价格
			if (proxyCostRatio.compareTo(BigDecimal.ZERO) != 0) {
				proxyCostRatio = proxyCostRatio.divide(new BigDecimal(100));
			}
			if(settlementInfo.getIsChartered() == 0 ){  // 非包车算代理开票总额
				if(settlementInfo.getComputeMode() == 1 && settlementInfo.getProxyTransportPriceMode() != null){   // 包吨位  发货吨位
					if(settlementInfo.getProxyTransportPriceMode() == 1){
						proxyInvoiceTotal = proxyPrice.multiply(forwardingTonnage);
					}
					else if(settlementInfo.getProxyFormula() != null){
						if(settlementInfo.getProxyFormula() == 1){  // 上浮
							proxyInvoiceTotal = settlementInfo.getPayablePrice().multiply(BigDecimal.ONE.add(proxyCostRatio));
						}
						else if(settlementInfo.getPayablePrice().compareTo(BigDecimal.ZERO) != 0){
							proxyInvoiceTotal = settlementInfo.getPayablePrice().add(settlementInfo.getPayablePrice()).divide((BigDecimal.ONE.subtract(proxyCostRatio)).multiply(proxyCostRatio),4);
						}
					}
				}

				if(settlementInfo.getComputeMode() == 2 && settlementInfo.getProxyTransportPriceMode() != null){   // 包吨位  到货吨位
					if(settlementInfo.getProxyTransportPriceMode() == 1){
						proxyInvoiceTotal = proxyPrice.multiply(arriveTonnage);
					}
					else if(settlementInfo.getProxyFormula() != null){
						if(settlementInfo.getProxyFormula() == 1){  // 上浮
							proxyInvoiceTotal = settlementInfo.getPayablePrice().multiply(BigDecimal.ONE.add(proxyCostRatio));
						}
						else if(settlementInfo.getPayablePrice().compareTo(BigDecimal.ZERO) != 0){                                   // 返点
							proxyInvoiceTotal = settlementInfo.getPayablePrice().add(settlementInfo.getPayablePrice()).divide((BigDecimal.ONE.subtract(proxyCostRatio)).multiply(proxyCostRatio),4);
						}
					}
				}

				if(settlementInfo.getComputeMode() == 3){ //包小吨位
					if(forwardingTonnage.compareTo(arriveTonnage) == -1){
						minTonnage = forwardingTonnage;
					} else {
						minTonnage = arriveTonnage;
					}
					if(settlementInfo.getProxyTransportPriceMode() != null){
						if(settlementInfo.getProxyTransportPriceMode() == 1){ //  代理运价模式 代理单价
							proxyInvoiceTotal = proxyPrice.multiply(minTonnage);
						} else if(settlementInfo.getProxyFormula() != null){
							if(settlementInfo.getProxyFormula() == 1){
								proxyInvoiceTotal = settlementInfo.getPayablePrice().multiply(BigDecimal.ONE.add(proxyCostRatio));
							} else if(settlementInfo.getPayablePrice().compareTo(BigDecimal.ZERO) != 0){
								proxyInvoiceTotal = settlementInfo.getPayablePrice().add(settlementInfo.getPayablePrice()).divide((BigDecimal.ONE.subtract(proxyCostRatio)).multiply(proxyCostRatio),4);
							}
						}

					}
				}
			}
			else if(settlementInfo.getProxyTransportPriceMode() != null){  // 是包车算代理开票总额
				if(settlementInfo.getProxyTransportPriceMode() == 1){
					proxyInvoiceTotal = charteredPrice;
				} else if(settlementInfo.getProxyFormula() != null){
					if(settlementInfo.getProxyFormula() == 1){
						proxyInvoiceTotal = charteredPrice.multiply(BigDecimal.ONE.add(proxyCostRatio));
					} else if(charteredPrice.compareTo(BigDecimal.ZERO) != 0){
						proxyInvoiceTotal = charteredPrice.add(charteredPrice).divide((BigDecimal.ONE.subtract(proxyCostRatio)).multiply(proxyCostRatio),4);
					}
				}
			}
		}
		return proxyInvoiceTotal.setScale(2, RoundingMode.HALF_EVEN); // 四舍五入到分
	}
	/**
	 * 计算客户价格(包含直营运单和包车)
	 * @param settlementInfo
	 * @return
	 */
	private BigDecimal computeCustomerPrice(SettlementInfo settlementInfo){
		// Returns 0.00 when the record or its chartered flag is null. Chartered records return
		// their own customer price, which then must be non-null. For other records, the price is a
		// per-ton price times arrived tonnage minus the deduction money, so deductionPrice must be
		// non-null. The result is rounded half-even to 2 places.
		BigDecimal customerPrice = new BigDecimal(0);
		if(settlementInfo != null && settlementInfo.getIsChartered() != null){
			//渲染到页面的数值
			BigDecimal winningBidderPrice = InitValue.getValue(settlementInfo.getWinningBidderPrice());
			BigDecimal customerCurrentTransportPrice = InitValue.getValue(settlementInfo.getCustomerCurrentTransportPrice());
			BigDecimal arriveTonnage = InitValue.getValue(settlementInfo.getArriveTonnage());
			if(settlementInfo.getIsChartered() == 0){ //不是包车
				//运单分类
				if(settlementInfo.getWaybillClassify() != null){
					// Classification 2 uses the winning-bid price under release mode 1 and the
					// customer's current price otherwise. A null classification or release mode
					// leaves 0.00.
					if(settlementInfo.getWaybillClassify() == 2){ //零担运单（根运单）
						//判断运单发布模式（零担运单）
						if(settlementInfo.getReleaseMode() != null){
							if(settlementInfo.getReleaseMode() == 1){ //中标运价
								// For example, 48.50 times 30.00 minus 120 gives 1335.00.
								customerPrice = winningBidderPrice.multiply(arriveTonnage).subtract(settlementInfo.getDeductionPrice());
							} else {
								customerPrice = customerCurrentTransportPrice.multiply(arriveTonnage).subtract(settlementInfo.getDeductionPrice());
							}
						}
					} else { //直营运单
						// Every classification other than 2 uses the customer's current transport
						// price.
						customerPrice = customerCurrentTransportPrice.multiply(arriveTonnage).subtract(settlementInfo.getDeductionPrice());
					}
				}
			} else {//包车
				customerPrice = settlementInfo.getCustomerPrice();
			}
		}
		return customerPrice.setScale(2, RoundingMode.HALF_EVEN);
	}

	@Override
	public List<SettlementInfo> findSettlementByList(Map<String, Object> params) {
		return settlementInfoService.findSettlementByList(params);
	}

	@Override
	public int selectIsBill(SettlementInfo settlementInfo) {
		return settlementInfoService.selectIsBill(settlementInfo);
	}

	@Override
	public List<DriverWaybillImgDetailInfo> selectEnclosureByWaybillInfoId(Integer rootWaybillInfoId) {
		return driverWaybillImgDetailInfoService.selectEnclosureByWaybillInfoId(rootWaybillInfoId);
	}

	@Override
	public SettlementInfo selectSettlementForPrint(Integer id) {
		return settlementInfoService.selectSettlementForPrint(id);
	}

	@Override
	public SettlementInfo selectSettlementForPrintForScatteredGoods(Integer id) {
		return settlementInfoService.selectSettlementForPrintForScatteredGoods(id);
	}

	@Override
	public List<SettlementInfo> findSettMationByShipper(Integer orgInfoId) {
		return settlementInfoService.findSettMationByShipper(orgInfoId);
	}

	@Override
	public boolean saveSettlementForRecive(SettlementInfo settlementInfo, String key) {
		// Records a revision. It loads the stored record, overlays the revised amounts, tonnages,
		// revise type, updater and settlement number, and marks the record with isRevise 1. It
		// returns false when the id is null or no record is found, and true after saving.
		SettlementInfo settlementInfoView = new SettlementInfo();
		if(settlementInfo.getId() != null){
			settlementInfoView = settlementInfoService.selectSettlementById(settlementInfo.getId());  //根据ID查找数据
			if(settlementInfoView != null){
				settlementInfoView.setReviseType(settlementInfo.getReviseType()); 					  //修改类型
				settlementInfoView.setShipperPrice(settlementInfo.getShipperPrice());              	  //应收运费
				settlementInfoView.setForwardingTonnage(settlementInfo.getForwardingTonnage());		  //发货吨位
				settlementInfoView.setArriveTonnage(settlementInfo.getArriveTonnage()); 		      //到货吨位
				settlementInfoView.setPayablePrice(settlementInfo.getPayablePrice()); 			      //应付运费
				settlementInfoView.setActualPaymentPrice(settlementInfo.getActualPaymentPrice());     //实际付款金额
				settlementInfoView.setTransportPriceIncomeTax(settlementInfo.getTransportPriceIncomeTax()); //运费进项税
				settlementInfoView.setIncomeTax(settlementInfo.getIncomeTax());  					  //进项税
				settlementInfoView.setOtherPrice(settlementInfo.getOtherPrice());  					  //其他扣款
				settlementInfoView.setTransportPriceCost(settlementInfo.getTransportPriceCost());     //运费成本
				settlementInfoView.setUpdateUser(settlementInfo.getUpdateUser());
				settlementInfoView.setUpdateTime(new java.sql.Date((new Date()).getTime()));//更新时间
				settlementInfoView.setOtherTaxPrice(settlementInfo.getOtherTaxPrice());  			  //其他税费
				settlementInfoView.setIsRevise(1);
				settlementInfoView.setSettlementId(settlementInfo.getSettlementId());		//结算单号
				// The merged record is first inserted as a new row, so a copy of the revised state
				// is kept.
				settlementInfoService.insertSettlementInfo(settlementInfoView);				//复制一条主表结算单信息进行数据新增
				// The id is set back to the original before updateSettlementForRecive, so the
				// update targets the existing row, whatever id the object holds after the insert.
				settlementInfoView.setId(settlementInfo.getId());
				settlementInfoService.updateSettlementForRecive(settlementInfoView);   		//根据主键修改现有结算单信息
				// As with insert, the caller's key in Redis receives the settlement number, taken
				// here from the input record.
				RedisUtil.set(key,settlementInfo.getSettlementId());
				return true;
			}
			else{
				return false;
			}
		}
		return false;
	}

	@Override
	public void updatePrintCount(String ids) {
		List<Integer> idsList = new ArrayList<Integer>();  //存放解析后的数组
		// ids is parsed the same way as in deleteSettlementInfo. An empty string makes no service
		// call, and an empty piece in the middle throws.
		if (!"".equals(ids)) {
			for(String id : ids.split(",")){
				idsList.add(Integer.valueOf(id));
			}
			settlementInfoService.updatePrintCount(idsList);
		}
	}

	@Override
	public String getSettlementIdByOrgInfoIdAndYear(Map<String, Object> params) {
		return settlementInfoService.getSettlementIdByOrgInfoIdAndYear(params);
	}

	@Override
	public SettlementAuditLog viewAuditLog(Integer settlementId) {
		return settlementInfoService.viewAuditLog(settlementId);
	}
}
