/*
 * Builds and manages reconciliation statements by coordinating the settlement, waybill,
 * organisation, goods, line and transport-price services. There are two kinds of statement:
 * accountType 1 is built from approved settlement records, and accountType 2 is built from
 * waybills whose settlement rows are summed by calAccount. A save computes the header totals,
 * writes the header, rewrites the detail rows and then flags the linked settlements or waybills as
 * reconciled. The operate, audit and delete paths move a header through status codes 1 draft, 2
 * submitted, 4 rejected and 5 or 6 after approval, and deletion clears those reconciled flags
 * again. The workflow methods report their outcome in a JSONObject with success and msg keys
 * instead of throwing. New statement numbers come from getNewAccountCheckId, which reads the
 * latest number that the save methods store in Redis under its ten-character prefix.
 */
package com.xz.rpc.facade;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.date.DateUtils;
import com.xz.common.utils.md5.MD5Utils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.AccountCheckInfoFacade;
import com.xz.model.po.AccountCheckAuditLogInfo;
import com.xz.model.po.AccountCheckDetailInfo;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.ProjectInfoPo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.AccountCheckInfoModel;
import com.xz.rpc.service.AccountCheckAuditLogInfoService;
import com.xz.rpc.service.AccountCheckDetailInfoService;
import com.xz.rpc.service.AccountCheckInfoService;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.DriverWaybillMaintainService;
import com.xz.rpc.service.EvaluationEnterpriceService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.ProjectInfoService;
import com.xz.rpc.service.ReportFormService;
import com.xz.rpc.service.SettlementFormulaService;
import com.xz.rpc.service.SettlementLossesService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.UserDataAuthService;
import com.xz.rpc.service.UserInfoService;
import com.xz.rpc.service.WaybillInfoService;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 对账
 *
 */
@Service("accountCheckInfoFacade")
public class AccountCheckInfoFacadeImpl implements AccountCheckInfoFacade{
	
	/**
	 * Used only by updateAccountCheckStatusByIds, to log the exception it swallows.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private AccountCheckInfoService accountCheckInfoService;
	@Resource
	private AccountCheckDetailInfoService  accountCheckDetailInfoService;
    @Resource
    private AccountCheckAuditLogInfoService accountCheckAuditLogInfoService;
    /**
     * Reads settlement records and writes their isAccount flag (1 reconciled, 0 not), which the
     * settlement-based save and delete paths keep in step with the detail rows.
     */
    @Resource
    private SettlementLossesService settlementLossesService;
    @Resource
    private SettlementFormulaService settlementFormulaService;
    @Resource
    private UserInfoService userInfoService;
    @Resource
    private WaybillInfoService waybillInfoService;
    @Resource
    private ContractInfoService contractInfoService;
    @Resource
    private OrgInfoService orgInfoService;
    @Resource
    private ProjectInfoService projectInfoService;
    @Resource
    private GoodsInfoService goodsInfoService;
    @Resource
    private ReportFormService reportFormService;
    @Resource
    private TransportPriceService transportPriceService;
    @Resource
    private DriverWaybillMaintainService driverWaybillMaintainService;
    @Resource
    private UserDataAuthService userDataAuthService; 
    
    @Resource
    private EvaluationEnterpriceService evaluationEnterpriceService;
    @Resource
    private LineInfoService lineInfoService;
	
	
	/**
	 * Removes only the header row through the service; operateAccountCheckInfo with operate type 4
	 * also clears the linked settlement or waybill flags and the detail rows.
	 */
	@Override
	public void deleteAccountCheckInfoById(Map<String, Integer> params) {
		this.accountCheckInfoService.deleteAccountCheckInfoById(params);
	}
    
	/**
	 * Creates or updates a settlement-based (accountType 1) statement. The header totals are
	 * rebuilt from scratch out of every settlement it will hold: the ids in the comma-separated
	 * settlementInfoIds plus, on update, the ones already in its details. The linked settlements
	 * are then marked reconciled. Failures return success=false; flag is 1 only when a new
	 * statement number already exists, so the caller can tell that case from the others.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject saveAccountCheckInfo(Integer userInfoId,Integer orgRootId,
			AccountCheckInfoModel accountCheckInfoModel) 
	{
		// flag starts at 0 and is raised only by the duplicate-number branch below.
		JSONObject jo = new JSONObject();
		jo.put("flag", 0);
		if (accountCheckInfoModel == null) {
			jo.put("success", false);
			jo.put("msg", "对账信息不存在！");
			return jo;
		}
		AccountCheckInfo accountCheckInfo = accountCheckInfoModel.getAccountCheckInfo();
		if (accountCheckInfo == null) {
			jo.put("success", false);
			jo.put("msg", "对账信息不存在！");
			return jo;
		}
		
		// The accumulators are set to zero in both branches below, so an update does not build on
		// the stored totals; it recomputes them over the merged settlement list.
		BigDecimal totalCustomerPrice = null;
		BigDecimal totalPayablePrice = null;
		BigDecimal totalProxyInvoiceTotal = null;
		Integer outCar = null;
		Integer documentsTotal = null;
		
		// Counts the non-null settlements added below; it becomes both the document total and the
		// vehicle-trip count.
		Integer count = 0;
		boolean isNew = true;
		// A header without an id is treated as new, one with an id as an edit of a stored
		// statement.
		if(accountCheckInfo.getId() == null){ //新增
			
			isNew = true;
			
			// A new statement must carry a number, normally obtained from getNewAccountCheckId
			// before saving.
			if (StringUtils.isBlank(accountCheckInfo.getAccountCheckId())) {
				jo.put("success", false);
				jo.put("msg", "对账单编号不能为空！");
				return jo;
			}
			String accountCheckId = accountCheckInfo.getAccountCheckId();
			// A count above zero means the number is taken, for example when two callers got the
			// same number before either saved.
			if(this.accountCheckInfoService.isAccountCheckIdExisted(accountCheckId) > 0){
				jo.put("success", false);
				jo.put("msg", "对账单已存在，请重新保存！");
				jo.put("flag", 1);
				return jo;
			}
			
			totalCustomerPrice = new BigDecimal(0);
			totalPayablePrice = new BigDecimal(0);
			totalProxyInvoiceTotal = new BigDecimal(0);
			outCar = 0;
			documentsTotal = 0;
		}else{ //更新
			// The stored header is loaded with the caller's orgRootId, so an id from another root
			// organisation reads as not found.
			isNew = false;
			Integer accountCheckInfoId = accountCheckInfo.getId(); 
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("accountCheckInfoId", accountCheckInfoId);
			params.put("orgRootId", orgRootId);
			AccountCheckInfo realAccountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById( params);
			// Editing is allowed only while the stored status is 1 (draft) or 4 (rejected); any
			// other status, such as 2 submitted, stops the save.
			if (realAccountCheckInfo == null) {
				jo.put("success", false);
				jo.put("msg", "对账单信息不存在！");
				return jo;
			}
			//对账状态，1--起草，2--已提交审核，3--审核通过，4--驳回
			if(realAccountCheckInfo.getAccountCheckStatus() != 1 
					&& realAccountCheckInfo.getAccountCheckStatus() != 4){
				jo.put("success", false);
				jo.put("msg", "对账单已提交审核或已审核通过！");
				return jo;
			}
			
			totalCustomerPrice = new BigDecimal(0);
			totalPayablePrice = new BigDecimal(0);
			totalProxyInvoiceTotal = new BigDecimal(0);
			outCar = 0;
			documentsTotal = 0;
			
		}
		
		//需要重新导入保存的对账单明细关联的结算单的ID
		List<Integer> settlementInfoIdList = new ArrayList<Integer>();
		//选中的结算单
		if (StringUtils.isNotBlank(accountCheckInfo.getSettlementInfoIds())) {
			// Blank entries between commas are skipped, so "5,,7" yields [5, 7]; a non-numeric
			// entry throws NumberFormatException from Integer.valueOf.
			String settlementInfoIds = accountCheckInfo.getSettlementInfoIds().trim();
			String[] settlementArray = settlementInfoIds.split(",");
			if (settlementArray.length > 0) {
				for (String settlementIdStr : settlementArray) {
					if (StringUtils.isNotBlank(settlementIdStr)) {
						settlementInfoIdList.add(Integer.valueOf(settlementIdStr.trim()));
					}
				}
			}
		}
		
		//如果是修改对账单，则还需要加上对账单原本的明细
		if (!isNew) {
			// On an edit, the settlements already linked to this statement are appended unless
			// already selected, so the recomputed totals and the rewritten details still include
			// them.
			List<Integer> accountCheckInfoIdList = new ArrayList<Integer>();
			accountCheckInfoIdList.add(accountCheckInfo.getId());
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("accountCheckInfoIdList", accountCheckInfoIdList);
			List<AccountCheckDetailInfo> detailInfos = this.accountCheckDetailInfoService.findAccountCheckDetailInfoByAccountCheckId(paramsMap);
			for (int i=0; i<detailInfos.size(); i++) {
				
				AccountCheckDetailInfo accountDetail = detailInfos.get(i);
				if (accountDetail != null && accountDetail.getSettlementInfoId() != null) {
					Integer id = detailInfos.get(i).getSettlementInfoId();
					if (!settlementInfoIdList.contains(id)) {
						settlementInfoIdList.add(id);
					}
				} 
			}
		}
		
		
		// This params map keeps its list and orgRootId entries and is reused further down as the
		// argument for inserting detail rows.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", settlementInfoIdList);
		params.put("orgRootId", orgRootId);
		List<SettlementInfo> settlementInfoList = this.settlementLossesService.findSettlementInfoByIds(params);
		// An empty selection on a new statement ends here, so a header is never written without at
		// least one settlement.
		if(settlementInfoList == null || settlementInfoList.size() == 0 ){
			jo.put("success", false);
			jo.put("msg", "结算单信息不能为空");
			return jo;
		}
		//循环处理
		
		Integer shipper = null;
		// Stays null unless the organisation lookup below finds the shipper's record.
		String shipperName = null;
		// All settlements must share one shipper: the first non-null row fixes it and any later
		// mismatch aborts before anything is written.
		for (SettlementInfo settlementInfo : settlementInfoList) {
			if (settlementInfo == null) {
				continue;
			}
			if (shipper == null) {
				//第一次
				shipper = settlementInfo.getShipper();
			}else{
				if (!shipper.equals(settlementInfo.getShipper())) {
					jo.put("success", false);
					jo.put("msg", "所选择的结算单的承运方不一样，不能对账");
					return jo;
				}
			}
			
			// Only settlements whose status is 3 are accepted; the check runs inside the loop, so
			// the first unapproved row stops the save.
			if (settlementInfo.getSettlementStatus() != 3) {//3--审核通过
				jo.put("success", false);
				jo.put("msg", "导入的明细关联的对账单未审核通过！");
				return jo;
			}
			
			// Each add uses the row's value directly, so the three money fields are expected to be
			// non-null on every approved settlement.
			totalCustomerPrice = totalCustomerPrice.add(settlementInfo.getCustomerPrice());
			totalPayablePrice = totalPayablePrice.add(settlementInfo.getPayablePrice());
			totalProxyInvoiceTotal = totalProxyInvoiceTotal.add(settlementInfo.getProxyInvoiceTotal());
			count = count+1;
		}
		
		//处理主单，需要重新计算
		if (shipper != null) {
			// The shipper's organisation name is copied onto the header so listings do not need
			// another lookup.
			OrgInfoPo orgInfo = this.orgInfoService.getOrgInfoByOrgInfoId(shipper);
			if (orgInfo != null) {
				shipperName = orgInfo.getOrgName();
			}
		}
		
		// The header's stored totals are overwritten with the sums over the merged list.
		accountCheckInfo.setPayableTotal(totalPayablePrice);
		accountCheckInfo.setProxyInvoiceTotal(totalProxyInvoiceTotal);
		accountCheckInfo.setReceivableTotal(totalCustomerPrice);
		// Both counters start at zero here, so documentsTotal and outCar each equal the number of
		// settlements, for example 3 settlements give 3 and 3.
		accountCheckInfo.setDocumentsTotal(documentsTotal+count);     //单据总数
		accountCheckInfo.setOutCar(outCar+count); //出车数
		// differenceIncome = (lossDifference + otherDifference) × incomeTaxRate; for example (100
		// + 50) × 0.06 = 9.00. All three inputs come from the submitted header and must be
		// non-null.
		accountCheckInfo.setDifferenceIncome(accountCheckInfo.getLossDifference().add(accountCheckInfo.getOtherDifference()).
				multiply(accountCheckInfo.getIncomeTaxRate()));
		
		
		if (shipper != null) {
			accountCheckInfo.setShipper(shipper);
		}
		if (shipperName != null) {
			accountCheckInfo.setShipperName(shipperName);
		}
		
		// Decides insert or update again from the id, which the branches above left unchanged.
		if (accountCheckInfo.getId() == null) {
			//新增
			
			accountCheckInfo.setAccountCheckStatus(1);
			accountCheckInfo.setOrgRootId(orgRootId);
			accountCheckInfo.setMakeUser(userInfoId);
			accountCheckInfo.setMakeTime(Calendar.getInstance().getTime());
			accountCheckInfo.setPaymentAlreadyAmount(new BigDecimal(0));
			accountCheckInfo.setAlreadyAmount(new BigDecimal(0)); //已核销金额0
			accountCheckInfo.setAccountType(1);
			
			
			// The id read on the next line is expected to be filled in on this object by the
			// insert.
			this.accountCheckInfoService.addAccountCheckInfo(accountCheckInfo);
			
			// The generated id links the detail rows about to be inserted to this header.
			Integer accountCheckInfoId = accountCheckInfo.getId();
			
			//新增一个对账单成功，因为将前10个字符的key保存一下
			
			params.put("orgRootId", orgRootId);
			// params already carries the settlement id list, so each listed settlement becomes one
			// detail row of this statement.
			params.put("createUser", userInfoId);
			params.put("createTime", Calendar.getInstance().getTime());
			params.put("list", settlementInfoIdList);
			params.put("accountCheckInfoId", accountCheckInfoId);

			// The next step stores the statement number under its first ten characters, "DZ" plus
			// the eight-digit day, which is the key getNewAccountCheckId reads. A number shorter
			// than ten characters makes substring throw.
			this.accountCheckDetailInfoService.addAccountCheckDetailInfoBySettlementInfoIds(params);
			
			//redis记录新增的对账单号
			RedisUtil.set(accountCheckInfo.getAccountCheckId().substring(0, 10), accountCheckInfo.getAccountCheckId());
		}else{
			//更新
			Integer accountCheckInfoId = accountCheckInfo.getId();
			// Old details are deleted before re-inserting the merged list; the merged list already
			// holds the previous settlements, so none are lost by the delete.
			this.accountCheckDetailInfoService.deleteAccountDetail(accountCheckInfoId);
			params.put("orgRootId", orgRootId);
			params.put("createUser", userInfoId);
			params.put("createTime", Calendar.getInstance().getTime());
			params.put("list", settlementInfoIdList);
			params.put("accountCheckInfoId", accountCheckInfoId);

			this.accountCheckDetailInfoService.addAccountCheckDetailInfoBySettlementInfoIds(params);
			//更新对账主信息
			accountCheckInfo.setUpdateUser(userInfoId);
			accountCheckInfo.setUpdateTime(Calendar.getInstance().getTime());
			// The update writes the recomputed totals together with whatever else the caller put
			// on the header.
			this.accountCheckInfoService.updateAccountCheckInfoById(accountCheckInfo);
		}
		
		//获得所有需要应结算单的id
		//更新应结算单状态
		params = new HashMap<String, Object>();
		// The settlement ids are read back from the stored details rather than taken from the
		// in-memory list, so the flag update matches what was actually inserted.
		params.put("accountCheckId", accountCheckInfo.getId());
		List<Integer> settlementIdList = this.accountCheckDetailInfoService.getSettlementIdByParams(params);
		params = new HashMap<String, Object>();
		params.put("idList", settlementIdList);
		// Marks every linked settlement as reconciled (isAccount=1), which the delete path in
		// operateAccountCheckInfo resets to 0.
		params.put("isAccount", 1); //1--已对账 0--未对账
		this.settlementLossesService.updateSettlementByParams(params);
		
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}
	@Override
	public AccountCheckInfo getAccountCheckInfoById(
			Map<String, Object> params) {
		return this.accountCheckInfoService.getAccountCheckInfoById(params);
	}

	@Override
	public void updateAccountCheckInfoById(AccountCheckInfo accountCheckInfo) {
		this.accountCheckInfoService.updateAccountCheckInfoById(accountCheckInfo);
	}

	@Override
	public List<AccountCheckInfo> findAccountCheckInfoForPage(
			Map<String, Object> queryMap) {
		return this.accountCheckInfoService.findAccountCheckInfoForPage(queryMap);
	}

	@Override
	public Integer countAccountCheckInfoForPage(
			Map<String, Object> queryMap) {
		return this.accountCheckInfoService.countAccountCheckInfoForPage(queryMap);
	}

	@Override
	public List<AccountCheckInfo> findAccountCheckInfoIdForPage(
			Map<String, Integer> params) {
		return this.accountCheckInfoService.findAccountCheckInfoIdForPage(params);
	}
	
	/**
	 * Applies one workflow action to several statements: 1 submit, 2 cancel, 3 re-edit, 4 delete.
	 * Headers are loaded in one query scoped to orgRootId, and ids not found are skipped silently.
	 * Each id is checked and acted on in turn, so when a later id fails its status check, the
	 * earlier ones have already been changed or deleted.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject operateAccountCheckInfo(Integer userInfoId,Integer orgRootId,
			List<Integer> accountCheckInfoIdList, Integer operateType) {
		JSONObject jo = new JSONObject();
		
		//操作类型，1--提交审核 2--取消审核 3--重新编辑 4--删除
		if (operateType == null) {
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		// A null or unknown operate type is rejected before any lookup.
		if(operateType != 1 && operateType != 2 && operateType != 3 && operateType != 4){
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", accountCheckInfoIdList);
		params.put("orgRootId", orgRootId);
		List<AccountCheckInfo> accountCheckInfoList = this.accountCheckInfoService.findAccountCheckInfoByIds(params);
		// CommonUtils.listforMap indexes the loaded headers by their id property, so each
		// requested id is resolved with one map lookup.
		Map<Integer, AccountCheckInfo> accountCheckMap = CommonUtils.listforMap(accountCheckInfoList, "id", null);
		
		//更新
		Map<String, Object> updateMap = new HashMap<String, Object>();
		// One update map is shared by every iteration; only accountCheckStatus and
		// accountCheckInfoId are overwritten per id.
		updateMap.put("orgRootId", orgRootId);
		updateMap.put("updateTime", Calendar.getInstance().getTime());
		updateMap.put("updateUser", userInfoId);
		//删除
		Map<String, Integer> deleteMap = new HashMap<String, Integer>();
		// The delete map likewise keeps orgRootId and has its id replaced per statement.
		deleteMap.put("orgRootId", orgRootId);
		
		// With an empty lookup result nothing is checked or changed, and the method still reports
		// success.
		if (CollectionUtils.isNotEmpty(accountCheckInfoList)) {
			AccountCheckInfo accountCheckInfo = null;
			// Iterates the caller's id order rather than the query order, so the first failing id
			// determines the error message.
			for (Integer id : accountCheckInfoIdList) {
				accountCheckInfo = accountCheckMap.get(id);
				if (accountCheckInfo == null) {
					continue;
				}
				
				// A header with a null status stops the whole operation with an unknown-status
				// error.
				if (accountCheckInfo.getAccountCheckStatus() != null) {
					// Submit only checks that the status is 1 or 4 here and writes nothing in this
					// branch.
					if (operateType == 1) {  //1--提交审核
						//对账状态，1--起草，2--已提交审核，3--审核通过
						if (accountCheckInfo.getAccountCheckStatus() != 1 && accountCheckInfo.getAccountCheckStatus() != 4) {//起草或驳回
							jo.put("success", false);
							jo.put("msg", "对账单已提交审核或已审核！");
							return jo;
						}
						
					}else if (operateType == 2) { //2--取消审核
						
						//对账状态，1--起草，2--已提交审核，3--审核通过
						if (accountCheckInfo.getAccountCheckStatus() != 1 && accountCheckInfo.getAccountCheckStatus() != 4) {
							jo.put("success", false);
							jo.put("msg", "对账单已提交审核或已审核！");
							return jo;
						}
						// For cancel, the new status written is the operate type itself, 2.
						updateMap.put("accountCheckStatus", operateType);
						updateMap.put("accountCheckInfoId", id);
						this.accountCheckInfoService.updateAccountCheckStatusById(updateMap);
						
					}else if (operateType == 3) { //3--重新编辑
						//对账状态，1--起草，2--已提交审核，3--审核通过
						if (accountCheckInfo.getAccountCheckStatus() != 2 ) {
							jo.put("success", false);
							jo.put("msg", "对账单已审核或未提交审核！");
							return jo;
						}
					}else if (operateType == 4) { //4--删除
						
						//对账状态，1--起草，2--已提交审核，3--审核通过
						if (accountCheckInfo.getAccountCheckStatus() != 1 && accountCheckInfo.getAccountCheckStatus() != 4) {
							jo.put("success", false);
							jo.put("msg", "对账单已提交审核或已审核！");
							return jo;
						}
						//删除
						deleteMap.put("accountCheckInfoId", id);
						//更新结算单的状态为未对账
						Integer accountType = accountCheckInfo.getAccountType();
						// A null or 1 accountType is a settlement-based statement, whose
						// settlements are set back to isAccount=0; any other type is waybill-based
						// and its waybills are reset instead.
						if (accountType == null || accountType == 1) {
							Map<String, Object> params1 = new HashMap<String, Object>();
							params1.put("accountCheckId", id);
							List<Integer> settlementIdList = this.accountCheckDetailInfoService.getSettlementIdByParams(params1);
							if (settlementIdList != null && settlementIdList.size() > 0) {
								params1 = new HashMap<String, Object>();
								params1.put("idList", settlementIdList);
								params1.put("isAccount", 0); //0--未对账
								this.settlementLossesService.updateSettlementByParams(params1);
							}
						}else{
							//直接更新运单
							List<Integer> waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(id);
							if(waybillInfoIdList != null && waybillInfoIdList.size() > 0){
								this.waybillInfoService.updateWaybillIsAccount(waybillInfoIdList, 0);
							}
						}
						
						// The header and its details are deleted after the linked records have
						// been released, both scoped by orgRootId and the statement id.
						this.accountCheckInfoService.deleteAccountCheckInfoById(deleteMap);
						this.accountCheckDetailInfoService.deleteAccountCheckDetailInfoByAccountCheckId(deleteMap);
					}
				}else{
					jo.put("success", false);
					jo.put("msg", "未知状态数据，操作失败！");
					return jo;
				}
			}
		}
		
		jo.put("success", true);
		jo.put("msg", "操作成功！");
		return jo;
	}
	@Override
	public List<AccountCheckDetailInfo> getAccountCheckDetailData(Map<String, Integer> queryMap) {
		return this.accountCheckDetailInfoService.findAccountCheckDetailInfoByAccountCheckIdForPage(queryMap);
	}

	@Override
	public Integer getAccountCheckDetailCount(Map<String, Integer> queryMap) {
		
		return this.accountCheckDetailInfoService.countAccountCheckDetailInfoByAccountCheckIdForPage(queryMap);
	}

	/**
	 * Records an audit decision for submitted statements. When result is 1, the new status comes
	 * from the settlement records behind all the listed statements, and that one status is applied
	 * to each of them; any other result means rejection and sets status 4. Every statement must
	 * currently be in status 2. Each update also writes an evaluation record and an audit log
	 * entry.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject auditAccountCheckInfo(Integer userInfoId,Integer orgRootId, List<Integer> accountCheckInfoIdList, Integer result,
			String opinion) {
		JSONObject jo = new JSONObject();
		// Headers are fetched scoped to orgRootId; ids missing from the result are skipped in the
		// loop below.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", accountCheckInfoIdList);
		params.put("orgRootId", orgRootId);
		List<AccountCheckInfo> accountCheckInfoList = this.accountCheckInfoService.findAccountCheckInfoByIds(params);
		// Keyed by header id so each requested id is looked up directly.
		Map<Integer, AccountCheckInfo> accountCheckMap = CommonUtils.listforMap(accountCheckInfoList, "id", null);
		
		//更新
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("orgRootId", orgRootId);
		updateMap.put("updateTime", Calendar.getInstance().getTime());
		updateMap.put("updateUser", userInfoId);
		
		// The status is decided once, before the loop, from the settlements of every listed
		// statement taken together.
		if (result == 1) {
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("accountCheckInfoIdList", accountCheckInfoIdList);
			// Collects the settlement id of every detail row of the listed statements; this uses
			// the list-only overload of findSettlementInfoByIds, without an orgRootId.
			List<AccountCheckDetailInfo> accountCheckDetailInfos = this.accountCheckDetailInfoService.findAccountCheckDetailInfoByAccountCheckId(paramsMap);
			List<Integer> settlementInfoInfoIds = new ArrayList<Integer>();
			//查询出明细表中的结算单id
			for(AccountCheckDetailInfo accountCheckDetailInfo :accountCheckDetailInfos){
				settlementInfoInfoIds.add(accountCheckDetailInfo.getSettlementInfoId());
			}
			//通过结算单id查询结算单
			List<SettlementInfo> settlementInfos = this.settlementLossesService.findSettlementInfoByIds(settlementInfoInfoIds);
			// cooperateStatus values of the settlements; per the code's own notes, 1 means loading
			// is in progress and 2 or 3 mean it is finished.
			List<Integer> status = new ArrayList<Integer>();
			//存放主承运方id
			List<Integer> shipperList = new ArrayList<Integer>();
			//存放杂货信息
			List<String> scatteredGoodsStr = new ArrayList<String>();
			for (SettlementInfo settlementInfo : settlementInfos) {
				//查询每个结算单的主承运方id
				shipperList.add(settlementInfo.getShipper());
				//查询每个结算单的是否包含配载
				status.add(settlementInfo.getCooperateStatus());
				// Any settlement with a non-empty scatteredGoods value marks the batch as
				// containing scattered goods.
				if (settlementInfo.getScatteredGoods() != null && !"".equals(settlementInfo.getScatteredGoods())) {
				//查询每个结算单的杂货信息
					scatteredGoodsStr.add("1");
				}
			}
			//包含杂货
			if (CollectionUtils.isNotEmpty(scatteredGoodsStr)) {
				// With scattered goods the status is 5 whenever shipper ids were collected,
				// otherwise 6. Without scattered goods it is 5 if any cooperateStatus is 1, else 6
				// if any is 2 or 3; if none of these hold, no status key is put in updateMap.
				if(shipperList.size()>0){
					updateMap.put("accountCheckStatus", 5);
				}else{
					updateMap.put("accountCheckStatus", 6);
				}
			}else{
				//不包含杂货
				if(status.contains(1)){
					//处于配载阶段
					updateMap.put("accountCheckStatus", 5);
				}else{if (status.contains(2)||status.contains(3)) {
					//配载阶段完成
					updateMap.put("accountCheckStatus", 6);
					}
				}
				
			}
		}else{
			//点击了驳回
			updateMap.put("accountCheckStatus", 4);
		}
		
		// One audit log object is reused for every statement, with its fields overwritten before
		// each insert.
		if (CollectionUtils.isNotEmpty(accountCheckInfoList)) {
			AccountCheckInfo accountCheckInfo = null;
			AccountCheckAuditLogInfo accountCheckAuditLogInfo = new AccountCheckAuditLogInfo();
			for (Integer id : accountCheckInfoIdList) {
				accountCheckInfo = accountCheckMap.get(id);
				if (accountCheckInfo == null) {
					continue;
				}
				// Only status 2 may be audited; the check runs per id, so statements earlier in
				// the list have already been updated when a later one fails.
				if (accountCheckInfo.getAccountCheckStatus() != 2 ) {
					jo.put("success", false);
					jo.put("msg", "对账单已审核或未提交审核！");
					return jo;
				}
				// Writes the status chosen above for this id.
				updateMap.put("accountCheckInfoId", id);
				this.accountCheckInfoService.updateAccountCheckStatusById(updateMap);
				
				//插入对应的数据到评价表
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("accountCheckInfoId", id);
				paramMap.put("orgRootId", orgRootId);
				// Re-reads the header after the status write to fill the evaluation record with
				// its number, owner and shipper.
				AccountCheckInfo accountCheck = this.accountCheckInfoService.getAccountCheckInfoById(paramMap);
				if (accountCheck != null) {
					// The evaluation row uses billType 2 and billStatus 2, with the statement's
					// root organisation as the entrusting party and its shipper as the carrier.
					EvaluationEnterprice evaluationEnterprice = new EvaluationEnterprice();
					evaluationEnterprice.setBillNo(accountCheck.getAccountCheckId());
					evaluationEnterprice.setBillType(2);
					evaluationEnterprice.setBillStatus(2);
					evaluationEnterprice.setEntrust(accountCheck.getOrgRootId());
					evaluationEnterprice.setEntrustName(accountCheck.getOrgRootName());
					evaluationEnterprice.setShipper(accountCheck.getShipper());
					evaluationEnterprice.setShipperName(accountCheck.getShipperName());
					evaluationEnterprice.setCreatTime(new Date(new java.util.Date().getTime()));
					this.evaluationEnterpriceService.insertEvaluationEnterprice(evaluationEnterprice);
				}
				
				
				// Each log row stores who audited, when, the result code and the opinion text.
				accountCheckAuditLogInfo.setOrgRootId(orgRootId);
				accountCheckAuditLogInfo.setAccountCheckId(id);
				accountCheckAuditLogInfo.setAuditTime(Calendar.getInstance().getTime());
				accountCheckAuditLogInfo.setAuditResult(result);
				accountCheckAuditLogInfo.setAuditOpinion(opinion);
				//审核人
				accountCheckAuditLogInfo.setAuditPerson(userInfoId);
				//记录日志
				this.accountCheckAuditLogInfoService.addAccountCheckAuditLogInfo(accountCheckAuditLogInfo);
			}
		}
		
		
		jo.put("success", true);
		jo.put("msg", "操作成功！");
		return jo;
	}
	/**
	 * Adds settlements to a stored settlement-based statement in status 1 or 4, adding their
	 * amounts to the totals already on the header instead of recomputing them. When no settlement
	 * is found, nothing is written but success is still returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject importAccountCheckDetailInfo(Integer userInfoId, Integer orgRootId,
			List<Integer> settlementInfoIdList, Integer accountCheckInfoId) {
		JSONObject jo = new JSONObject();
		//验证对账单
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("accountCheckInfoId", accountCheckInfoId);
		queryMap.put("orgRootId", orgRootId);
		// Looked up with orgRootId so only the caller's own statements can receive details.
		AccountCheckInfo accountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById(queryMap);
		if (accountCheckInfo == null) {
			jo.put("success", false);
			jo.put("msg", "对账单信息不存在！");
			return jo;
		}
		//对账状态，1--起草，2--已提交审核，3--审核通过,4:驳回
		if(accountCheckInfo.getAccountCheckStatus() != 1 
				&& accountCheckInfo.getAccountCheckStatus() != 4){
			jo.put("success", false);
			jo.put("msg", "对账单已提交审核或已审核通过！");
			return jo;
		}
	
		//结算信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", settlementInfoIdList);
		params.put("orgRootId", orgRootId);
		// params keeps its list and orgRootId entries and is passed to the detail insert below.
		List<SettlementInfo> settlementInfoList = this.settlementLossesService.findSettlementInfoByIds(params);
		if (CollectionUtils.isNotEmpty(settlementInfoList)) {
			
			//先查询出来
			Map<Integer, SettlementInfo> settlementMap = CommonUtils.listforMap(settlementInfoList, "id", null);
			// Only the requested ids that the query returned are summed; ids not returned are
			// skipped.
			SettlementInfo  settlementInfo = null;
			
			// The running totals start from the stored header values, so those fields must be
			// non-null for add to work.
			BigDecimal totalCustomerPrice = accountCheckInfo.getReceivableTotal();
			BigDecimal totalPayablePrice = accountCheckInfo.getPayableTotal();
			BigDecimal totalProxyInvoiceTotal = accountCheckInfo.getProxyInvoiceTotal();
			Integer outCar = accountCheckInfo.getOutCar();
			Integer documentsTotal = accountCheckInfo.getDocumentsTotal();
			Integer count = 0;
			for (Integer id : settlementInfoIdList) {
				settlementInfo = settlementMap.get(id);
				if (settlementInfo == null) {
					continue;
				}
				// Any unapproved settlement (status other than 3) aborts before the details or the
				// totals are written.
				if (settlementInfo.getSettlementStatus() != 3) {//3--审核通过
					jo.put("success", false);
					jo.put("msg", "导入的明细关联的对账单未审核通过！");
					return jo;
				}
				totalCustomerPrice = totalCustomerPrice.add(settlementInfo.getCustomerPrice());
				totalPayablePrice = totalPayablePrice.add(settlementInfo.getPayablePrice());
				totalProxyInvoiceTotal = totalProxyInvoiceTotal.add(settlementInfo.getProxyInvoiceTotal());
				count = count+1;
			}
			//保存明细
			params.put("createUser", userInfoId);
			// params now holds the full requested id list together with the creator, time and
			// target statement for the detail insert.
			params.put("createTime", Calendar.getInstance().getTime());
			params.put("accountCheckInfoId", accountCheckInfoId);
			
			this.accountCheckDetailInfoService.addAccountCheckDetailInfoBySettlementInfoIds(params);
			
			//更新主信息
			outCar = outCar + count;
			// Both counters grow by the number of settlements summed; for example a header with 4
			// documents plus 2 imported settlements gets 6.
			documentsTotal = documentsTotal + count;
			
			accountCheckInfo.setOutCar(outCar);
			accountCheckInfo.setDocumentsTotal(documentsTotal);
			accountCheckInfo.setPayableTotal(totalPayablePrice);
			accountCheckInfo.setProxyInvoiceTotal(totalProxyInvoiceTotal);
			accountCheckInfo.setReceivableTotal(totalCustomerPrice);
			// The header is updated with the new counters and sums; differenceIncome is not
			// recalculated here.
			this.accountCheckInfoService.updateAccountCheckInfoById(accountCheckInfo);
				
		}
		
		jo.put("success", true);
		jo.put("msg", "导入成功！");
		return jo;
	}
	/**
	 * Removes detail rows from one settlement-based statement. The first id in the list identifies
	 * the owning statement and its status (1 or 4 required), the delete is limited to that
	 * statement, and the stored totals are then recalculated by the service. An empty list throws
	 * IndexOutOfBoundsException from get(0).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject deleteAccountCheckDetailInfo(Integer orgRootId,
			List<Integer> accountCheckDetailInfoIdList) {
		JSONObject jo = new JSONObject();
		Integer accountCheckDetailInfoId = accountCheckDetailInfoIdList.get(0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId);
		params.put("accountCheckDetailInfoId", accountCheckDetailInfoId);
		// Fetched with orgRootId so a detail from another root organisation reads as missing.
		AccountCheckDetailInfo accountCheckDetailInfo = this.accountCheckDetailInfoService.getAccountCheckDetailInfoById(params);
		
		if (accountCheckDetailInfo == null) {
			jo.put("success", false);
			jo.put("msg", "删除的对账单明细信息不存在！");
			return jo;
		}
		//获取关联的对账单信息
		params.put("accountCheckInfoId", accountCheckDetailInfo.getAccountCheckId());
		// params now holds the detail id, orgRootId and the owning statement id, and the same map
		// drives the totals recalculation after the delete.
		AccountCheckInfo accountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById(params);
		if (accountCheckInfo == null) {
			jo.put("success", false);
			jo.put("msg", "关联的对账单信息不存在！");
			return jo;
		}
		//对账状态，1--起草，2--已提交审核，3--审核通过,4--驳回
		if(accountCheckInfo.getAccountCheckStatus() != 1 
				&& accountCheckInfo.getAccountCheckStatus() != 4){
			jo.put("success", false);
			jo.put("msg", "对账单已提交审核或已审核通过！");
			return jo;
		}
	
		//删除明细
		Map<String, Object> deleteMap = new HashMap<String, Object>();
		deleteMap.put("orgRootId", orgRootId);
		deleteMap.put("list", accountCheckDetailInfoIdList);
		deleteMap.put("accountCheckId", accountCheckDetailInfo.getAccountCheckId());
		
		// The delete carries accountCheckId, so listed details that belong to another statement
		// are not removed by this call; updateAccountCheckTotalsById then recalculates the header
		// from the details that remain.
		this.accountCheckDetailInfoService.deleteAccountCheckDetailInfoByIds(deleteMap);
		
		//更新主信息
		this.accountCheckInfoService.updateAccountCheckTotalsById(params);
		
		jo.put("success", true);
		jo.put("msg", "删除成功！");
		return jo;
	}

	@Override
	public Integer countAccountCheckInfoIdForPage(Map<String, Integer> params) {
		return this.accountCheckInfoService.countAccountCheckInfoIdForPage(params);
	}

	@Override
	public List<AccountCheckInfo> getAccountCheckInfoListByParams(
			Map<String, Object> params) throws Exception {
		return this.accountCheckInfoService.getAccountCheckInfoListByParams(params);
	}

	/**
	 * Builds twelve monthly series of statement counts and payable totals for the year in params,
	 * grouped into draft (status 1 or 4), pending (2) and approved (3). The arrays are placed in
	 * the JSON first and filled in place afterwards, so the returned object sees the filled
	 * values. A month with no rows for a group keeps a null entry.
	 */
	@SuppressWarnings("unused")
	@Override
	public JSONObject getDataForReport(Map<String, Object> params)
			throws Exception {
		// params must contain year; its toString is the year prefix of every month key.
		String year = params.get("year").toString();
		JSONObject json = new JSONObject();
		// Index i holds month i+1, so index 0 is January and index 11 December.
		String[] ddzCountData = new String[12];   // 对账单   ----对账单状态 1--起草,2--待审核,3--审核通过
		String[] dshCountData = new String[12];
		String[] shwcCountData = new String[12];
		String[] ddzTotalData = new String[12];   // 对账单总金额   ----对账单状态 1--起草,2--待审核,3--审核通过
		String[] dshTotalData = new String[12];
		String[] shwcTotalData = new String[12];
		json.put("ddzCountData", ddzCountData);
		json.put("dshCountData", dshCountData);
		json.put("shwcCountData", shwcCountData);
		json.put("ddzTotalData", ddzTotalData);   
		json.put("dshTotalData", dshTotalData);
		json.put("shwcTotalData", shwcTotalData);
		List<Map<String, Object>> mapList;
		Integer status = 0;
		Map<String, Object> map;
		
		
		for (int i = 0; i < 12; i++) {
			// The caller's params map is modified: its date key is overwritten each month and is
			// left at the December value afterwards.
			params.put("date", toYearMonth(year,i+1));
			
			
			
			// Each returned row is expected to carry accountCheckStatus and count columns for that
			// month.
			mapList = this.accountCheckInfoService.getACDCountByParams(params);
			for (int j = 0; j < mapList.size(); j++) {
				map = mapList.get(j);
				if (map.get("accountCheckStatus") != null) {
					status = Integer.parseInt(map.get("accountCheckStatus").toString());
					
					// Statuses 1 and 4 both land in the draft bucket and are added together; for
					// example rows of 3 (status 1) and 2 (status 4) give "5".
					if (status == 1 || status == 4) {
						if (map.get("count") != null) {
							ddzCountData[i] = String.valueOf((ddzCountData[i] == null ? 0L : Long.parseLong(ddzCountData[i])) + Long.parseLong(map.get("count").toString()));
						}else if (ddzCountData[i] == null) {
							ddzCountData[i] = "0";
						}
					}else if(status == 2){
						// Pending and approved take the row's value directly, so a second row with
						// the same status would replace the first.
						if (map.get("count") != null) {
							dshCountData[i] = map.get("count").toString();
						}else{
							dshCountData[i] = "0";
						}
					}else if(status == 3){
						if (map.get("count") != null) {
							shwcCountData[i] = map.get("count").toString();
						}else{
							shwcCountData[i] = "0";
						}
					}
					
				}
			}
			
			// The same grouping is applied to payableTotalSum, using BigDecimal so that adding
			// decimal strings keeps their scale, for example "12.50" plus "3.25" gives "15.75".
			mapList = this.accountCheckInfoService.getACPayableTotalByParams(params);
			for (int j = 0; j < mapList.size(); j++) {
				map = mapList.get(j);
				if (map.get("accountCheckStatus") != null) {
					status = Integer.parseInt(map.get("accountCheckStatus").toString());
					
					if (status == 1 || status == 4) {
						if (map.get("payableTotalSum") != null) {
							ddzTotalData[i] = (ddzTotalData[i] == null ? BigDecimal.ZERO : new BigDecimal(ddzTotalData[i])).add(new BigDecimal(map.get("payableTotalSum").toString())).toString();
						}else if (ddzTotalData[i] == null) {
							ddzTotalData[i] = "0";
						}
					}else if(status == 2){
						if (map.get("payableTotalSum") != null) {
							dshTotalData[i] = map.get("payableTotalSum").toString();
						}else{
							dshTotalData[i] = "0";
						}
					}else if(status == 3){
						if (map.get("payableTotalSum") != null) {
							shwcTotalData[i] = map.get("payableTotalSum").toString();
						}else{
							shwcTotalData[i] = "0";
						}
					}
					
				}
			}
			
		}
		
		return json;
	}
	
	/**
	 * Joins a year string and a month number with a dash, zero-padding single-digit months: month
	 * 3 gives year + "-03", month 11 gives year + "-11".
	 */
	public String toYearMonth(String year,int month){
		String mon = String.valueOf(month);
		if (mon.length() < 2) {
			mon = "0"+mon;
		}
		
		
		return year + "-" + mon;
	}

	/**
	 * Despite the plural name, passes params straight to the single-status update.
	 */
	@Override
	public JSONObject updateAccountCheckStatusByIds(Map<String, Object> params) {
		JSONObject jo = new JSONObject();
		// Any exception from the update is logged and turned into success=false instead of
		// reaching the caller.
		try {
			this.accountCheckInfoService.updateAccountCheckStatusById(params);
			jo.put("success", true);
			jo.put("msg", "操作成功!");
		} catch (Exception e) {
			log.error("确认异常!", e);
			jo.put("success", false);
			jo.put("msg", "操作异常!");
		}
		return jo;
	}

	/**
	 * Builds export data for the statements whose ids appear in the comma-separated string: a
	 * title list, a parallel key list and one row map per statement. A non-numeric id throws
	 * NumberFormatException, and the lookup is not scoped by organisation.
	 */
	@Override
	public Map<String, Object> exportAccount(String ids) throws Exception {
		String[] idArray = ids.split(",");
		List<Integer> idList = new ArrayList<Integer>();
		for (int i = 0; i < idArray.length; i++) {
			idList.add(Integer.valueOf(idArray[i]));
		}
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idList", idList);
		List<AccountCheckInfo> accountList = this.accountCheckInfoService.getAccountInfos(params);
		
		// The titles and the keys below are matched by position, 18 of each, so adding a column
		// means adding to both lists at the same index.
		List<String> titleList = new ArrayList<String>();
		titleList.add("对账单编号");
		titleList.add("对账单状态");
		titleList.add("确认账款");
		titleList.add("确认到货吨位");
		titleList.add("确认损耗吨位");
		titleList.add("确认出车次数");
		titleList.add("确认发货吨位"); 
		titleList.add("损耗差异");
		titleList.add("其它差异");
		titleList.add("收入税率");
		titleList.add("差异收入");
		titleList.add("应收总额（客户）");
		titleList.add("应付总额（物流/司机）");
		titleList.add("代开总额");
		titleList.add("出车数");
		titleList.add("单据总数");
		titleList.add("制单人");
		titleList.add("制单时间");
		
		List<String> keyList = new ArrayList<String>();
		keyList.add("accountCheckId");
		keyList.add("accountCheckStatus");
		keyList.add("confirmPrice");
		keyList.add("confirmArriveTonnage");
		keyList.add("confirmLossTonnage");
		keyList.add("confirmOutCar");
		keyList.add("confirmForwardingTonnage");
		keyList.add("lossDifference");
		keyList.add("otherDifference");
		keyList.add("incomeTaxRate");
		keyList.add("differenceIncome");
		keyList.add("receivableTotal");
		keyList.add("payableTotal");
		keyList.add("proxyInvoiceTotal");
		keyList.add("outCar");
		keyList.add("documentsTotal");
		keyList.add("makeUser");
		keyList.add("makeTime");
		
		// The maker ids are resolved to user names in one batch query instead of one query per
		// row.
		List<Integer> userInfoIdList = new ArrayList<Integer>();
		for (AccountCheckInfo account : accountList) {
			userInfoIdList.add(account.getMakeUser());
		}
		List<UserInfo> userInfoList = this.userInfoService.findUserInfoByIds(userInfoIdList);
		Map<Integer,String> userMap = new HashMap<Integer,String>();
		for (UserInfo userInfo : userInfoList) {
			userMap.put(userInfo.getId(), userInfo.getUserName());
		}
		
		List<Map<String, Object>> mapList = new ArrayList<Map<String,Object>>();
		for (AccountCheckInfo account : accountList) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("accountCheckId", account.getAccountCheckId());
			// The numeric status is replaced by its label; codes outside 1 to 6 become an empty
			// string.
			Integer accountCheckStatus = account.getAccountCheckStatus();
			//对账状态，1--起草，2--待审核，3--审核通过，4--驳回，5--待确认，6--已确认
			String accountCheckStatusName = null;
			 switch (accountCheckStatus) {
			  case 1:
				  accountCheckStatusName = "起草";
			    break;
			  case 2:
				  accountCheckStatusName = "待审核";
			    break;
			  case 3:
				  accountCheckStatusName = "审核通过";
			    break;
			  case 4:
				  accountCheckStatusName = "驳回";
				break;
			  case 5:
				  accountCheckStatusName = "待确认";	
				break;
			  case 6:
				  accountCheckStatusName = "已确认";	
			    break;
			  default:
				  accountCheckStatusName = "";  
				break;
			}
			 
			map.put("accountCheckStatus", accountCheckStatusName);
			map.put("confirmPrice", account.getConfirmPrice());
			map.put("confirmArriveTonnage", account.getConfirmArriveTonnage());
			map.put("confirmLossTonnage", account.getConfirmLossTonnage());
			map.put("confirmOutCar", account.getConfirmOutCar());
			map.put("confirmForwardingTonnage", account.getConfirmForwardingTonnage());
			map.put("lossDifference", account.getLossDifference());
			map.put("otherDifference", account.getOtherDifference());
			map.put("incomeTaxRate", account.getIncomeTaxRate());
			map.put("differenceIncome", account.getDifferenceIncome());
			map.put("receivableTotal", account.getReceivableTotal());
			map.put("payableTotal", account.getPayableTotal());
			map.put("proxyInvoiceTotal", account.getProxyInvoiceTotal());
			map.put("outCar", account.getOutCar());
			map.put("documentsTotal", account.getDocumentsTotal());
			// A maker not found in the batch lookup yields a null name in the row.
			Integer makeUser = account.getMakeUser();
			String makeUserName = userMap.get(makeUser);
			map.put("makeUser", makeUserName);
			java.util.Date makeTime = account.getMakeTime();
			// The making time is written as a yyyy-MM-dd string.
			String makeTimeStr = DateUtils.format(makeTime, "yyyy-MM-dd");
			map.put("makeTime", makeTimeStr);
			
			mapList.add(map);
		}
		
		
		Map<String, Object> tmap = new HashMap<String, Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", mapList);
		
		return tmap;
	}

	/**
	 * Collects the fields for printing one statement: customer, project organisation, goods, maker
	 * name and the difference income written out in words. The first linked settlement, or for
	 * waybill-based statements the first linked waybill, supplies the project, goods and waybill
	 * ids. An empty map is returned when the statement is not found under the user's root
	 * organisation.
	 */
	@Override
	public Map<String, Object> getPrintAccountData(UserInfo userInfo,
			Integer accountCheckInfoId) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("accountCheckInfoId", accountCheckInfoId);
		params.put("orgRootId", userInfo.getOrgRootId());
		AccountCheckInfo accountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById(params);
		if (accountCheckInfo == null) {
			return map;
		}
		
		Integer projectInfoId = null;
		Integer goodsInfoId = null;
		Integer waybillInfoId = null;
		
		params = new HashMap<String, Object>();
		params.put("accountCheckId", accountCheckInfoId);
		
		// The same accountType split as in deletion: null or 1 reads settlements, any other value
		// reads waybills.
		Integer accountType = accountCheckInfo.getAccountType();
		if(accountType == null || accountType == 1){
			List<Integer> settlementIdList = this.accountCheckDetailInfoService.getSettlementIdByParams(params);
			if (settlementIdList != null && settlementIdList.size() > 0) {
				// Only the first settlement id is used; the statement's settlements are expected
				// to share project and goods.
				SettlementInfo settlement = this.settlementLossesService.findSettlementInfoMationById(settlementIdList.get(0));
				projectInfoId = settlement.getProjectInfoId();
				goodsInfoId = settlement.getGoodsInfoId();
				waybillInfoId = settlement.getWaybillInfoId();
			}
		}else{
			// For waybill-based statements the waybill's shipperProject plays the role of the
			// project id.
			List<Integer> waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfoId);
			if (waybillInfoIdList != null && waybillInfoIdList.size() > 0) {
			 waybillInfoId = waybillInfoIdList.get(0);
			 WaybillInfoPo waybill = this.waybillInfoService.getWaybillInfoById(waybillInfoId);
				if (waybill != null) {
					 goodsInfoId = waybill.getGoodsInfoId();
					 projectInfoId = waybill.getShipperProject();
				}
			}
		}
		//客户名称
		String customerName = null;
		// The customer is derived from the waybill and the caller's organisation, see
		// getCustomerName.
		if (waybillInfoId != null) {
			Integer orgRootId = userInfo.getOrgRootId();
			Integer orgInfoId = userInfo.getOrgInfoId();
			customerName = this.getCustomerName(orgRootId, orgInfoId, waybillInfoId);
		}
		
		
		
		String orgInfoName = null;
		// The printed organisation name comes from the project, not from the statement header.
		if (projectInfoId != null) {
			ProjectInfoPo project = this.projectInfoService.getProjectInfoPoById(projectInfoId);
			if (project != null) {
				orgInfoName = project.getOrgInfoName();
			}
		}
		
		//货物
		String goodsName = null;
		if (goodsInfoId != null) {
			GoodsInfo good = this.goodsInfoService.getGoodsInfoById(goodsInfoId);
			goodsName = good.getGoodsName();
		}
		
		//制单人
		Integer createUser = accountCheckInfo.getMakeUser();
		// The maker user is loaded by id and must exist for getUserName to be read.
		UserInfo user = this.userInfoService.getUserInfoById(createUser);
		String createUserName = user.getUserName();
		//大写
		String amountInWords = null;
		// A zero amount gets a fixed wording; any other value is converted by MD5Utils.hangeToBig.
		// differenceIncome must be non-null.
		double amount = accountCheckInfo.getDifferenceIncome().doubleValue();
		if (amount == 0) {
			amountInWords = "零圆整";
		}else{
			amountInWords = MD5Utils.hangeToBig(accountCheckInfo.getDifferenceIncome().doubleValue());
		}
		
		map.put("customerName", customerName);
		map.put("goodsName", goodsName);
		map.put("accountCheckId", accountCheckInfo.getAccountCheckId());
		map.put("orgInfoName", orgInfoName);
		map.put("confirmPrice", accountCheckInfo.getConfirmPrice());
		map.put("confirmForwardingTonnage", accountCheckInfo.getConfirmForwardingTonnage());
		map.put("confirmArriveTonnage", accountCheckInfo.getConfirmArriveTonnage());
		map.put("receiveableTotal", accountCheckInfo.getReceivableTotal());
		map.put("forwardingTonnage", accountCheckInfo.getForwardingTonnage());
		map.put("arriveTonnage", accountCheckInfo.getArriveTonnage());
		map.put("documentsTotal", accountCheckInfo.getDocumentsTotal());
		map.put("outCar", accountCheckInfo.getOutCar());
		map.put("confirmOutCar", accountCheckInfo.getConfirmOutCar());
		map.put("otherDifference", accountCheckInfo.getOtherDifference());
		map.put("lossDifference", accountCheckInfo.getLossDifference());
		map.put("differenceIncome", accountCheckInfo.getDifferenceIncome());
		map.put("bigWrite", amountInWords);
		map.put("remarks", accountCheckInfo.getRemarks());
		map.put("createUserName", createUserName);

		
		return map;
	}
	
	/**
	 * Picks the customer organisation of a waybill from the caller's position. Type 1 uses the
	 * contract's entrusting party. Type 3 uses the waybill's entrust when the caller is its proxy,
	 * otherwise the contract's entrusting party. Type 4 compares the caller's organisation, then
	 * its root organisation, with the entrusting and shipping sides. Other types leave the
	 * customer null before the organisation lookup.
	 */
	@SuppressWarnings("unused")
	public String getCustomerName(Integer orgRootId, Integer orgInfoId, Integer waybillInfoId) {
		// The waybill must exist, since its fields are read without a null check.
		WaybillInfoPo waybill = this.waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillType = waybill.getWaybillType();
		Integer entrustOrgRoot = waybill.getEntrustOrgRoot();
		Integer entrust = waybill.getEntrust();
		Integer shipperOrgRoot = waybill.getShipperOrgRoot();
		Integer shipper = waybill.getShipper();
		Integer contractInfoId ;
		Integer customer = null;
		if(waybillType == 1){
			//长期 ，客户为合同委托方
			contractInfoId = waybill.getContractInfoId();
			ContractInfo contract = this.contractInfoService.getContractById(contractInfoId);
			customer = contract.getEntrust();
		}else if(waybillType == 3){
			//联合运输
			Integer proxy = waybill.getProxy();
			// In type 3 the proxy must be non-null for equals to be called.
			if (proxy.equals(orgInfoId)) {
				customer = entrust; 
			}else{
				contractInfoId = waybill.getContractInfoId();
				ContractInfo contract = this.contractInfoService.getContractById(contractInfoId);
				customer = contract.getEntrust();
			}
		}else if(waybillType == 4){
			// Organisation ids are compared before root ids, so a direct match on entrust or
			// shipper wins over a match on the root.
			if (orgInfoId.equals(entrust)) {
				contractInfoId = waybill.getContractInfoId();
				ContractInfo contract = this.contractInfoService.getContractById(contractInfoId);
				customer = contract.getEntrust();
			}else if(orgInfoId.equals(shipper)){
				customer = entrust;
			}else if (orgRootId.equals(entrustOrgRoot)) {
				contractInfoId = waybill.getContractInfoId();
				ContractInfo contract = this.contractInfoService.getContractById(contractInfoId);
				customer = contract.getEntrust();
			}else if(orgRootId.equals(shipperOrgRoot)){
				customer = entrust;
			}
		}
		
		//组织信息
		String customerName = null;
		// Only a found organisation yields a name, read from its detail record.
		OrgInfoPo org = this.orgInfoService.getOrgInfoByOrgInfoId(customer);
		if (org != null) {
			OrgDetailInfoPo orgDetail = org.getOrgDetailInfo();
			customerName = orgDetail.getOrgName();
		}
		
		return customerName;
	}

	
	/**
	 * Previews a settlement import without saving anything. It rejects a batch with more than one
	 * shipper, then returns the union of the statement's existing settlement ids, the caller's
	 * already selected ids and the usable ids from the new batch, together with the sums the
	 * service computes over that union.
	 */
	@SuppressWarnings("unused")
	public JSONObject importSettlements(List<Integer> settlementIdList,
			String selectIds, Integer accountId) throws Exception {
		JSONObject json = new JSONObject();
		
		// Stays null when no statement id is given, so a new statement starts from the selected
		// ids only.
		List<Integer> accountDetail = null;
		if (accountId != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("accountCheckId", accountId);
			accountDetail = this.accountCheckDetailInfoService.getSettlementIdByParams(params);
		}
		
		String[] selectIdArray = null;
		
		if (StringUtils.isNotBlank(selectIds)) {
			selectIdArray = selectIds.split(",");
		}
		
		
		// This shipper check runs on the new batch only, not on the existing or selected ids.
		boolean flag = this.accountCheckInfoService.hasManyShipper(settlementIdList);
		if (flag) {
			json.put("success", false);
			json.put("msg", "导入的结算单存在多个承运方");
			return json;
		}
		
		// Only the ids the service reports as usable from the new batch are merged, and the
		// message counts only these.
		List<Integer> usableSettlementIdList = this.accountCheckInfoService.getSettlementUsableId(settlementIdList);
		
		// The parameter is reassigned to a fresh list, so the caller's list object is left
		// unchanged.
		settlementIdList = new ArrayList<Integer>();
		if (accountDetail != null) {
			for (int i = 0; i < accountDetail.size(); i++) {
				Integer id = accountDetail.get(i);
				if (!settlementIdList.contains(id)) {
					settlementIdList.add(id);
				}
			}
		}
		
		// Selected ids are parsed from the comma-separated string; an empty entry such as in
		// "1,,2" makes Integer.valueOf throw.
		if (selectIdArray != null) {
			for (int i = 0; i < selectIdArray.length; i++) {
				Integer id = Integer.valueOf(selectIdArray[i]);
				if (!settlementIdList.contains(id)) {
					settlementIdList.add(id);
				}
			}
		}
		
		
		// Merge order is existing, then selected, then usable, each id kept once; for example
		// existing [1,2], selected "2,3" and usable [3,4] give [1,2,3,4].
		for (int i = 0; i < usableSettlementIdList.size(); i++) {
			Integer id = usableSettlementIdList.get(i);
			if (!settlementIdList.contains(id)) {
				settlementIdList.add(id);
			}
		}
		
		Map<String, Object> map = this.accountCheckInfoService.sumSettlement(settlementIdList);
		json.put("success", true);
		json.put("msg", "成功导入了 "+ usableSettlementIdList.size()+" 条数据");
		json.put("settlementIdList", settlementIdList);
		json.put("data", map);
		return json;
	}

	/**
	 * Returns the waybill rows available for reconciliation, enriched with goods name, start and
	 * end names, entrust name, loading and unloading data, and the current transport unit price.
	 * Ids are collected in a first pass, names are fetched in batches, and a second pass writes
	 * them onto the same row maps. Lookup keys are strings from toString, so ids are matched as
	 * text.
	 */
	@Override
	public List<Map<String, Object>> getWaybillListForAccount(
			Map<String, Object> params) throws Exception {
		List<Map<String, Object>> waybillList = this.accountCheckInfoService.getWaybillListForAccount(params);
		
		List<Integer> goodsInfoIdList = new ArrayList<Integer>();
		List<Integer> lineInfoIdList = new ArrayList<Integer>();
		List<Integer> locationInfoIdList = new ArrayList<Integer>();
		List<Integer> orgInfoIdList = new ArrayList<Integer>();
		List<Integer> rootWaybillIdList = new ArrayList<Integer>();
		
		// First pass: only collect ids for the batch lookups.
		for(int i=0;i<waybillList.size();i++){
			Map<String, Object> map = waybillList.get(i);
			if(map.get("goods_info_id") != null && StringUtils.isNotBlank(map.get("goods_info_id").toString())){
				Integer goods_info_id = Integer.valueOf(map.get("goods_info_id").toString());
				goodsInfoIdList.add(goods_info_id);
			}
			// A row with end_points is a delivery row; both its end_points and its line_info_id
			// are looked up as location ids, not line ids.
			if(map.get("end_points") != null && StringUtils.isNotBlank(map.get("end_points").toString())){ //配送
				Integer end_points = Integer.valueOf(map.get("end_points").toString());
				locationInfoIdList.add(end_points);
				if(map.get("line_info_id") != null && StringUtils.isNotBlank(map.get("line_info_id").toString())){
					Integer line_info_id = Integer.valueOf(map.get("line_info_id").toString());
					locationInfoIdList.add(line_info_id);
				}
			}else{ //运输
				// A row without end_points is a transport row, and its line_info_id is looked up
				// as a line whose start and end points give the names.
				if(map.get("line_info_id") != null && StringUtils.isNotBlank(map.get("line_info_id").toString())){
					Integer line_info_id = Integer.valueOf(map.get("line_info_id").toString());
					lineInfoIdList.add(line_info_id);
				}
			}
			
			if(map.get("entrust") != null && StringUtils.isNotBlank(map.get("entrust").toString())){
				Integer entrust = Integer.valueOf(map.get("entrust").toString());
				orgInfoIdList.add(entrust);
			}
			if(map.get("root_waybill_info_id") != null && StringUtils.isNotBlank(map.get("root_waybill_info_id").toString())){
				Integer root_waybill_info_id = Integer.valueOf(map.get("root_waybill_info_id").toString());
				rootWaybillIdList.add(root_waybill_info_id);
			}
		}
		
		// Each batch result is turned into an id-string to name map for the second pass.
		List<Map<String, Object>> goodsInfoList = this.reportFormService.getGoodsInfo(goodsInfoIdList);
		Map<String, Object> goodsInfoMap = new HashMap<String, Object>();
		for(Map<String, Object> map : goodsInfoList){
			String key = map.get("id").toString();
			String value = map.get("goods_name").toString();
			goodsInfoMap.put(key, value);
		}
		
		List<Map<String, Object>> lineInfoList = this.reportFormService.getLineInfo(lineInfoIdList);
		Map<String, Object> lineInfoMap = new HashMap<String, Object>();
		for(Map<String, Object> map : lineInfoList){
			String key = map.get("id").toString();
			Map<String, Object> value = new HashMap<String, Object>();
			value.put("line_name", map.get("line_name").toString());
			value.put("start_point", map.get("start_points").toString());
			value.put("end_point", map.get("end_points").toString());
			lineInfoMap.put(key, value);
		}
		
		List<Map<String, Object>> locationInfoList = this.reportFormService.getLocationInfo(locationInfoIdList);
		Map<String, Object> locationInfoMap = new HashMap<String, Object>();
		for(Map<String, Object> map : locationInfoList){
			String key = map.get("id").toString();
			String value = map.get("location_point").toString();
			locationInfoMap.put(key, value);
		}
		
		List<Map<String, Object>> orgInfoList = this.reportFormService.getOrgInfo(orgInfoIdList);
		Map<String, Object> orgInfoMap = new HashMap<String, Object>();
		for(Map<String, Object> map : orgInfoList){
			String key = map.get("id").toString();
			String value = map.get("orgName").toString();
			orgInfoMap.put(key, value);
		}
		
		// Driver maintenance records are keyed by root waybill id and supply the loading and
		// unloading dates and amounts.
		List<DriverWaybillMaintainPo> driverWaybillMaintainPoList = this.driverWaybillMaintainService.getDriverWaybillMaintain(rootWaybillIdList);
		Map<String, Object> driverWaybillMaintainMap = new HashMap<String, Object>();
		for(DriverWaybillMaintainPo driverWaybillMaintainPo : driverWaybillMaintainPoList){
			String key = String.valueOf(driverWaybillMaintainPo.getRootWaybillInfoId());
			driverWaybillMaintainMap.put(key, driverWaybillMaintainPo);
		}
		
		// The caller's data-permission list is passed through unchanged to the price lookup.
		List<String> userDataAuthList = (List<String>)params.get("userDataAuths");
		
		// Second pass: enrich each row in place; the same maps are returned.
		for(int i=0;i<waybillList.size();i++){
			Map<String, Object> map = waybillList.get(i);
			if(map.get("goods_info_id") != null && StringUtils.isNotBlank(map.get("goods_info_id").toString())){
				String key = map.get("goods_info_id").toString();
				Object value= goodsInfoMap.get(key);
				if(value != null){
					map.put("goods_name", value.toString());
				}
			}
			
			// For delivery rows the end name comes from end_points and the start name from
			// line_info_id, both in the location map.
			if(map.get("end_points") != null && StringUtils.isNotBlank(map.get("end_points").toString())){ //配送
				String key = map.get("end_points").toString();
				Object value= locationInfoMap.get(key);
				if(value != null){
					map.put("end_point_name", value);
				}
				
				if(map.get("line_info_id") != null && StringUtils.isNotBlank(map.get("line_info_id").toString())){
					 key = map.get("line_info_id").toString();
					 value= locationInfoMap.get(key);
					if(value != null){
						map.put("start_point_name", value);
					}
				}
			}else{ //运输
				// For transport rows both names come from the line's start_points and end_points
				// columns.
				if(map.get("line_info_id") != null && StringUtils.isNotBlank(map.get("line_info_id").toString())){
					String key = map.get("line_info_id").toString();
					@SuppressWarnings("unchecked")
					Map<String, Object> valueMap =  (Map<String, Object>)lineInfoMap.get(key);
					if(valueMap != null){
						if(valueMap.get("start_point") != null){
							String start_point_name = valueMap.get("start_point").toString();
							map.put("start_point_name", start_point_name);
						}
						
						if(valueMap.get("end_point") != null){
							String end_point_name = valueMap.get("end_point").toString();
							map.put("end_point_name", end_point_name);
						}
					}
				}
			}
			
			if(map.get("entrust") != null && StringUtils.isNotBlank(map.get("entrust").toString())){
				String key = map.get("entrust").toString();
				Object value= orgInfoMap.get(key);
				if(value != null){
					map.put("entrust_name", value.toString());
				}
			}
			// The price lookup runs only for rows that have a root waybill id, and it issues one
			// query per row.
			if(map.get("root_waybill_info_id") != null && StringUtils.isNotBlank(map.get("root_waybill_info_id").toString())){
				String key = map.get("root_waybill_info_id").toString();
				DriverWaybillMaintainPo driverWaybillMaintainPo = (DriverWaybillMaintainPo)driverWaybillMaintainMap.get(key);
				if(driverWaybillMaintainPo != null){
					map.put("forwarding_date", driverWaybillMaintainPo.getLoadingDate());
					map.put("arriving_date", driverWaybillMaintainPo.getUnloadingDate());
					map.put("forwarding_tonnage", driverWaybillMaintainPo.getLoadingAmount());
					map.put("arriving_tonnage", driverWaybillMaintainPo.getUnloadingAmount());
				}
				
				//添加承运单价列数据
				BigDecimal currentTransportPrice = null;
				// The price is matched on organisation, entrust, goods, line, consignor and
				// consignee units and the loading date, restricted to classify 1 and status 3;
				// org_root_id must be present on the row.
				Map<String, Object> params1 = new HashMap<String, Object>();
				params1.put("orgRootId", map.get("org_root_id").toString());
				params1.put("userDataAuthList", userDataAuthList);
				params1.put("entrust", map.get("entrust"));
				params1.put("goodsInfoId", map.get("goods_info_id"));
				params1.put("lineInfoId", map.get("line_info_id"));
				params1.put("forwardingUnit", map.get("forwarding_unit"));
				params1.put("consignee", map.get("consignee"));
				params1.put("planDate", driverWaybillMaintainPo != null ? driverWaybillMaintainPo.getLoadingDate() : null);
				params1.put("transportPriceClassify", 1);
				params1.put("transportPriceStatus", 3);
				// The first returned price's unit price is used; when there is none, the row gets
				// zero.
				List<TransportPrice> transportPricePoList = this.transportPriceService.getTransportPrice(params1);
				if(transportPricePoList != null && transportPricePoList.size() > 0 && transportPricePoList.get(0) != null && transportPricePoList.get(0).getUnitPrice() != null){
					currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
				}else{
					currentTransportPrice = new BigDecimal(0);
				}
				
				map.put("current_transport_price", currentTransportPrice);
			}
			
			// The price is re-parsed through its string form so the row always holds a BigDecimal,
			// also when the value came from the query.
			if(map.get("current_transport_price") != null && StringUtils.isNotBlank(map.get("current_transport_price").toString())){
				BigDecimal current_transport_price = new BigDecimal(map.get("current_transport_price").toString());
				map.put("current_transport_price", current_transport_price);
			}
			
		}
		return waybillList;
	}

	/**
	 * Delegates to the service's count, used to page the list above.
	 */
	@Override
	public Integer getWaybillCountForAccount(Map<String, Object> params) {
		
		return this.accountCheckInfoService.getWaybillCountForAccount(params);
	}

	/**
	 * Creates or updates a waybill-based (accountType 2) statement. The settlementInfoIds field
	 * carries waybill ids here. All the statement's waybills must share one entrust and goods
	 * combination. Totals are recomputed by calAccount from the settlements of their root
	 * waybills, the details are rewritten, and every listed waybill is marked reconciled.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public JSONObject saveWaybillAccount(UserInfo userInfo,
			AccountCheckInfoModel accountCheckInfoModel,List<String> authList) throws Exception {
		JSONObject json = new JSONObject();
		json.put("flag", 0);
		if (accountCheckInfoModel == null) {
			json.put("success", false);
			json.put("msg", "对账信息不存在！");
			return json;
		}
		AccountCheckInfo accountCheckInfo = accountCheckInfoModel.getAccountCheckInfo();
		if (accountCheckInfo == null) {
			json.put("success", false);
			json.put("msg", "对账信息不存在！");
			return json;
		}
		// userInfo must be non-null; the organisation and user ids are taken from it instead of
		// from parameters.
		Integer orgRootId = userInfo.getOrgRootId();
		Integer userInfoId = userInfo.getId();
		
		// New versus update follows the same rules as saveAccountCheckInfo: a number is required
		// and must be unused, and edits need status 1 or 4.
		boolean isNew = true;
		if (accountCheckInfo.getId() == null) {//新增
			isNew = true;
			
			if (StringUtils.isBlank(accountCheckInfo.getAccountCheckId())) {
				json.put("success", false);
				json.put("msg", "对账单编号不能为空！");
				return json;
			}
			String accountCheckId = accountCheckInfo.getAccountCheckId();
			if(this.accountCheckInfoService.isAccountCheckIdExisted(accountCheckId) > 0){
				json.put("success", false);
				json.put("msg", "对账单已存在，请重新保存！");
				json.put("flag", 1);
				return json;
			}
			
		}else{ //更新
			isNew = false;
			Integer accountCheckInfoId = accountCheckInfo.getId(); 
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("accountCheckInfoId", accountCheckInfoId);
			params.put("orgRootId", orgRootId);
			AccountCheckInfo realAccountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById( params);
			if (realAccountCheckInfo == null) {
				json.put("success", false);
				json.put("msg", "对账单信息不存在！");
				return json;
			}
			//对账状态，1--起草，2--已提交审核，3--审核通过，4--驳回
			if(realAccountCheckInfo.getAccountCheckStatus() != 1 && realAccountCheckInfo.getAccountCheckStatus() != 4){
				json.put("success", false);
				json.put("msg", "对账单已提交审核或已审核通过！");
				return json;
			}
		}
		
		// Waybill ids are parsed the same way as settlement ids in saveAccountCheckInfo, skipping
		// blank entries.
		List<Integer> waybillInfoIdList = new ArrayList<Integer>();
		//选中的运单
		if (StringUtils.isNotBlank(accountCheckInfo.getSettlementInfoIds())) {
			String settlementInfoIds = accountCheckInfo.getSettlementInfoIds().trim();
			String[] settlementArray = settlementInfoIds.split(",");
			if (settlementArray.length > 0) {
				for (String settlementIdStr : settlementArray) {
					if (StringUtils.isNotBlank(settlementIdStr)) {
						waybillInfoIdList.add(Integer.valueOf(settlementIdStr.trim()));
					}
				}
			}
		}
		
		//如果是修改对账单，则还需要加上对账单原本的明细
		if (!isNew) {
			// On update the waybills already on the statement are added, skipping nulls and
			// duplicates, so they stay in the totals and details.
			Integer accountCheckInfoId = accountCheckInfo.getId();
			List<Integer> _waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfoId);
			if(_waybillInfoIdList != null && _waybillInfoIdList.size() > 0){
				for(int i=0;i<_waybillInfoIdList.size();i++){
					Integer waybillInfoId = _waybillInfoIdList.get(i);
					if(waybillInfoId != null && !waybillInfoIdList.contains(waybillInfoId)){
						waybillInfoIdList.add(waybillInfoId);
					}
				}
			}
		}
		
		// 验证是否同一个委托方与货物
		List<Map<String, Object>> entrustGoodsList = this.accountCheckInfoService.getWaybillEntrustGoods(waybillInfoIdList);
		// The service returns one row per distinct entrust and goods combination, so more than one
		// row means mixed waybills.
		if(entrustGoodsList != null && entrustGoodsList.size() > 1){
			json.put("success", false);
			json.put("msg", "所选运单的委托方和货物必须一样");
			return json;
		}
		
		
		// Waybills are mapped to the settlements of their root waybills, and calAccount overwrites
		// the receivable, payable, proxy, tonnage and count fields.
		List<SettlementInfo> settlementInfoList = this.findSettlementByWaybill(waybillInfoIdList);
		
		// calAccount sets payable and proxy totals to zero for this kind of statement.
		this.calAccount(accountCheckInfo,settlementInfoList);
		
		//设置差异收入（(其它差异+损耗差异)*收入税率)
		accountCheckInfo.setDifferenceIncome(accountCheckInfo.getLossDifference().add(accountCheckInfo.getOtherDifference()).multiply(accountCheckInfo.getIncomeTaxRate()));
		if(isNew){
			accountCheckInfo.setAccountCheckStatus(1);
			accountCheckInfo.setOrgRootId(orgRootId);
			accountCheckInfo.setMakeUser(userInfoId);
			accountCheckInfo.setMakeTime(Calendar.getInstance().getTime());
			accountCheckInfo.setPaymentAlreadyAmount(new BigDecimal(0));
			accountCheckInfo.setAlreadyAmount(new BigDecimal(0)); //已核销金额0
			// accountType 2 marks the statement as waybill-based, which the delete and print paths
			// check.
			accountCheckInfo.setAccountType(2);
			
			this.accountCheckInfoService.addAccountCheckInfo(accountCheckInfo);
			
			Integer accountCheckInfoId = accountCheckInfo.getId();
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", orgRootId);
			params.put("createUser", userInfoId);
			params.put("createTime", Calendar.getInstance().getTime());
			params.put("list", waybillInfoIdList);
			params.put("accountCheckInfoId", accountCheckInfoId);

			// Details are inserted with waybill ids; the number is then stored in Redis under its
			// ten-character prefix, the same as for settlement-based statements.
			this.accountCheckDetailInfoService.insertAccountDetailForWaybillAccount(params);
			
			//redis记录新增的对账单号，key为对账单号前10个字符
			RedisUtil.set(accountCheckInfo.getAccountCheckId().substring(0, 10), accountCheckInfo.getAccountCheckId());
		}else{
			// Existing details are deleted only when some exist, then the merged waybill list is
			// re-inserted and the header updated with accountType 2. After either branch all
			// listed waybills get isAccount=1.
			Integer accountCheckInfoId = accountCheckInfo.getId();
			List<Integer> _waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfoId);
			if(_waybillInfoIdList != null && _waybillInfoIdList.size() > 0){
				this.accountCheckDetailInfoService.deleteAccountDetail(accountCheckInfoId);
			}
			//重新导入数据
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", orgRootId);
			params.put("createUser", userInfoId);
			params.put("createTime", Calendar.getInstance().getTime());
			params.put("list", waybillInfoIdList);
			params.put("accountCheckInfoId", accountCheckInfoId);

			this.accountCheckDetailInfoService.insertAccountDetailForWaybillAccount(params);
			
			//更新主信息
			accountCheckInfo.setUpdateUser(userInfoId);
			accountCheckInfo.setUpdateTime(Calendar.getInstance().getTime());
			accountCheckInfo.setAccountType(2);
			this.accountCheckInfoService.updateAccountCheckInfoById(accountCheckInfo);
		}
		
		//更新运单的状态为已对账
		this.waybillInfoService.updateWaybillIsAccount(waybillInfoIdList, 1);
		
		json.put("success", true);
		json.put("msg", "保存成功！");
		return json;
	}

	/**
	 * Waybill counterpart of importSettlements: it merges the statement's existing waybill ids,
	 * the selected ids and the usable ids from the new batch, and returns them with the service's
	 * sums. The waybill ids go through the same hasManyShipper, getSettlementUsableId and
	 * sumSettlement service calls and are returned under the settlementIdList key.
	 */
	@Override
	public JSONObject importWaybills(List<Integer> waybillInfoIdList,
			String selectIds, Integer accountId) throws Exception {
		JSONObject json = new JSONObject();
		
		List<Integer> accountDetail = null;
		if (accountId != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("accountCheckId", accountId);
			// Existing ids are read from the waybill column of the details; the params map built
			// just before is not used.
			accountDetail = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountId);
		}
		
		String[] selectIdArray = null;
		
		if (StringUtils.isNotBlank(selectIds)) {
			selectIdArray = selectIds.split(",");
		}
		
		
		// A batch with more than one shipper is refused before anything is merged.
		boolean flag = this.accountCheckInfoService.hasManyShipper(waybillInfoIdList);
		if (flag) {
			json.put("success", false);
			json.put("msg", "导入的结算单存在多个承运方");
			return json;
		}
		
		// Merge order and de-duplication match importSettlements.
		List<Integer> usableSettlementIdList = this.accountCheckInfoService.getSettlementUsableId(waybillInfoIdList);  
		
		waybillInfoIdList = new ArrayList<Integer>();
		if (accountDetail != null) {
			for (int i = 0; i < accountDetail.size(); i++) {
				Integer id = accountDetail.get(i);
				if (!waybillInfoIdList.contains(id)) {
					waybillInfoIdList.add(id);
				}
			}
		}
		
		if (selectIdArray != null) {
			for (int i = 0; i < selectIdArray.length; i++) {
				Integer id = Integer.valueOf(selectIdArray[i]);
				if (!waybillInfoIdList.contains(id)) {
					waybillInfoIdList.add(id);
				}
			}
		}
		
		
		for (int i = 0; i < usableSettlementIdList.size(); i++) {
			Integer id = usableSettlementIdList.get(i);
			if (!waybillInfoIdList.contains(id)) {
				waybillInfoIdList.add(id);
			}
		}
		
		// The sums are computed over the full merged list, not only the new batch.
		Map<String, Object> map = this.accountCheckInfoService.sumSettlement(waybillInfoIdList);
		json.put("success", true);
		json.put("msg", "成功导入了 "+ usableSettlementIdList.size()+" 条数据");
		json.put("settlementIdList", waybillInfoIdList);
		json.put("data", map);
		return json;
	}

	
	/**
	 * Delegates; the query map is expected to carry the id list and orgRootId.
	 */
	@Override
	public List<AccountCheckInfo> findAccountCheckInfoByIds(Map<String, Object> queryMap) {
		
		return this.accountCheckInfoService.findAccountCheckInfoByIds(queryMap);
	}

	/**
	 * Returns one page of detail rows for a waybill-based statement, each filled with entrust,
	 * goods and line names and several fields copied from its waybill, together with the total
	 * detail count.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getDetaiWaybill(Map<String, Object> queryMap) {
		JSONObject jo = new JSONObject();
		// getDetailList and getDetailCount receive the same query map, so the count matches the
		// paging filter.
		List<AccountCheckDetailInfo> accountDetailInfoList = this.accountCheckDetailInfoService.getDetailList(queryMap);
		
		Integer count = this.accountCheckDetailInfoService.getDetailCount(queryMap);
		
		// The waybill ids are de-duplicated before the batch lookup, since several details may
		// point at one waybill.
		List<Integer> waybillInfoIdList =  new ArrayList<Integer>();
		for (AccountCheckDetailInfo accountCheckDetailInfo : accountDetailInfoList) {
			if (accountCheckDetailInfo == null) {
				continue;
			}
			Integer waybillInfoId = accountCheckDetailInfo.getWaybillInfoId();
			if (waybillInfoId != null && !waybillInfoIdList.contains(waybillInfoId)) {
				waybillInfoIdList.add(waybillInfoId);
			}
		}
		
		// Waybills are loaded in one query, and their entrust, goods and line ids are collected
		// for name lookups.
		List<WaybillInfoPo> waybillInfoList = this.waybillInfoService.getWaybillInfoList(waybillInfoIdList);
		List<Integer> orgInfoIdList =  new ArrayList<Integer>();
		List<Integer> goodsInfoIdList =  new ArrayList<Integer>();
		List<Integer> lineInfoIdList =  new ArrayList<Integer>();
		for (WaybillInfoPo waybillInfoPo : waybillInfoList) {
			if (waybillInfoPo == null) {
				continue;
			}
			if (waybillInfoPo.getEntrust() != null && !orgInfoIdList.contains(waybillInfoPo.getEntrust())) {
				orgInfoIdList.add(waybillInfoPo.getEntrust());
			}
			if (waybillInfoPo.getGoodsInfoId() != null && !goodsInfoIdList.contains(waybillInfoPo.getGoodsInfoId())) {
				goodsInfoIdList.add(waybillInfoPo.getGoodsInfoId());
			}
			if (waybillInfoPo.getLineInfoId() != null && !lineInfoIdList.contains(waybillInfoPo.getLineInfoId())) {
				lineInfoIdList.add(waybillInfoPo.getLineInfoId());
			}
		}
		// The name maps stay null when there are no ids; the enrichment loop checks for null
		// before using them.
		Map<String, Object> orgInfoMap = null;
		if (orgInfoIdList != null && orgInfoIdList.size() > 0) {
			List<OrgInfoPo> orgInfoList = this.orgInfoService.findOrgNameByIds(orgInfoIdList);
			orgInfoMap = CommonUtils.listforMap(orgInfoList, "id", "orgName");
		}
		
		Map<String, Object> goodsInfoMap = null;
		if (goodsInfoIdList != null && goodsInfoIdList.size() > 0) {
			List<GoodsInfo> goodsInfoList = this.goodsInfoService.findGoodsInfoByIds(goodsInfoIdList);
			goodsInfoMap = CommonUtils.listforMap(goodsInfoList, "id", "goodsName");
		}
		
		Map<String, Object> lineInfoMap = null;
		if (lineInfoIdList != null && lineInfoIdList.size() > 0) {
			List<LineInfoPo> lineInfoList = this.lineInfoService.findLineInfoByIds(lineInfoIdList);
			lineInfoMap = CommonUtils.listforMap(lineInfoList, "id", "lineName");
		}
		
		// Names are written onto the waybill objects first, then copied to the details below.
		for (WaybillInfoPo waybillInfoPo : waybillInfoList) {
			if (waybillInfoPo == null) {
				continue;
			}
			if (waybillInfoPo.getEntrust() != null && orgInfoMap != null) {
				Object value = orgInfoMap.get(waybillInfoPo.getEntrust());
				if (value != null) {
					waybillInfoPo.setEntrustName(value.toString());
				}
			}
			if (waybillInfoPo.getGoodsInfoId() != null && goodsInfoMap != null) {
				Object value = goodsInfoMap.get(waybillInfoPo.getGoodsInfoId());
				if (value != null) {
					waybillInfoPo.setGoodsName(value.toString());
				}
			}
			if (waybillInfoPo.getLineInfoId() != null && lineInfoMap != null) {
				Object value = lineInfoMap.get(waybillInfoPo.getLineInfoId());
				if (value != null) {
					waybillInfoPo.setLineName(value.toString());
				}
			}
		}
		// Waybills indexed by id for the per-detail lookup.
		Map<String, Object> waybillInfoMap = CommonUtils.listforMap(waybillInfoList, "id", null);
		
		// Each detail with a waybill id takes its waybill's names, waybill number, scattered
		// goods, car code and units.
		for (AccountCheckDetailInfo accountDetail : accountDetailInfoList) {
			if (accountDetail == null) {
				continue;
			}
			Integer waybillInfoId = accountDetail.getWaybillInfoId();
			if (waybillInfoId != null) {
				WaybillInfoPo waybill =(WaybillInfoPo) waybillInfoMap.get(waybillInfoId);
				accountDetail.setEntrustName(waybill.getEntrustName());
				accountDetail.setGoodsName(waybill.getGoodsName());
				accountDetail.setLineName(waybill.getLineName());
				accountDetail.setWaybillId(waybill.getWaybillId());
				accountDetail.setScatteredGoods(waybill.getScatteredGoods());
				accountDetail.setCarCode(waybill.getCarCode());
				accountDetail.setForwardingUnit(waybill.getForwardingUnit());
				accountDetail.setConsignee(waybill.getConsignee());
			}
		}
		jo.put("success", true);
		jo.put("list", accountDetailInfoList);
		jo.put("count", count);
		return jo;
	}

	/**
	 * Deletes detail rows of waybill-based statements and recalculates every affected statement.
	 * All owning statements are loaded and checked for status 1 or 4 before anything is deleted.
	 * The waybills of the removed rows are reset to not reconciled, and each statement's totals
	 * and confirm fields are rebuilt from its remaining waybills.
	 */
	@Override
	public JSONObject deleteAccountDetailWaybill(UserInfo userInfo,
			List<Integer> accountDetailIdList) throws Exception {
		JSONObject jo = new JSONObject();
		// A null or empty selection is refused before any query.
		if (accountDetailIdList == null || accountDetailIdList.size() == 0) {
			jo.put("success", false);
			jo.put("msg", "请选择数据");
			return jo;
		}
		
		// The details may belong to several statements; each owner is loaded under the caller's
		// root organisation and a missing one aborts.
		List<Integer> accountIdList = this.accountCheckDetailInfoService.getAccountIdsByDetailIds(accountDetailIdList);
		if (accountIdList == null || accountIdList.size() == 0) {
			jo.put("success", false);
			jo.put("msg", "数据异常：没有找到对账单");
			return jo;
		}
		
		List<AccountCheckInfo> accountCheckInfos = new ArrayList<AccountCheckInfo>();
		for (Integer ownerAccountId : accountIdList) {
			Map<String, Object> ownerParams = new HashMap<String, Object>();
			ownerParams.put("accountCheckInfoId", ownerAccountId);
			ownerParams.put("orgRootId", userInfo.getOrgRootId());
			AccountCheckInfo ownerAccountCheckInfo = this.accountCheckInfoService.getAccountCheckInfoById(ownerParams);
			if (ownerAccountCheckInfo == null) {
				jo.put("success", false);
				jo.put("msg", "数据异常：没有找到对账单");
				return jo;
			}
			accountCheckInfos.add(ownerAccountCheckInfo);
		}
		
		// The status check runs for all owners before any write, so a locked statement prevents
		// every deletion in the batch.
		for (AccountCheckInfo accountCheckInfo : accountCheckInfos) {
			//对账状态，1--起草，2--已提交审核，3--审核通过，4--驳回
			if (accountCheckInfo.getAccountCheckStatus() != 1 && accountCheckInfo.getAccountCheckStatus() != 4) {
				jo.put("success", false);
				jo.put("msg", "对账单已提交审核或已审核通过！");
				return jo;
			}
		}
		
		
		//查出运单，更新
		List<AccountCheckDetailInfo> accountCheckDetailInfoList = this.accountCheckDetailInfoService.getAccountCheckDetailInfosByIds(accountDetailIdList);
		// The waybill ids are collected before the delete so their reconciled flag can be cleared
		// afterwards.
		List<Integer> deleteWaybillInfoIdList = new ArrayList<Integer>();
		for (AccountCheckDetailInfo accountCheckDetailInfo : accountCheckDetailInfoList) {
			if (accountCheckDetailInfo == null) {
				continue;
			}
			if (accountCheckDetailInfo.getWaybillInfoId() != null) {
				deleteWaybillInfoIdList.add(accountCheckDetailInfo.getWaybillInfoId());
			}
		}
		
		//删除
		this.accountCheckDetailInfoService.deleteAccountCheckDetailInfoIds(accountDetailIdList);
		
		//更新运单状态
		this.waybillInfoService.updateWaybillIsAccount(deleteWaybillInfoIdList, 0);
		
		//重新更新金额
		for (AccountCheckInfo accountCheckInfo : accountCheckInfos) {
		//得到剩下的运单id
		List<Integer> waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfo.getId());
		// The totals are rebuilt from the waybills still on the statement through the same
		// settlement lookup and calAccount used when saving.
		List<SettlementInfo> settlementInfoList = this.findSettlementByWaybill(waybillInfoIdList);
		
		// With no waybills left, calAccount sets every total and count to zero.
		this.calAccount(accountCheckInfo,settlementInfoList);
		
		//设置差异收入（(其它差异+损耗差异)*收入税率）
		accountCheckInfo.setDifferenceIncome(accountCheckInfo.getLossDifference().add(accountCheckInfo.getOtherDifference()).multiply(accountCheckInfo.getIncomeTaxRate()));
		
		// The confirm fields are reset to the freshly computed values: confirmed price takes the
		// receivable total, and confirmed tonnages and trips take the computed ones.
		accountCheckInfo.setConfirmPrice(accountCheckInfo.getReceivableTotal());
		accountCheckInfo.setConfirmArriveTonnage(accountCheckInfo.getArriveTonnage());
		accountCheckInfo.setConfirmLossTonnage(accountCheckInfo.getLossTonnage());
		accountCheckInfo.setConfirmOutCar(accountCheckInfo.getOutCar());
		accountCheckInfo.setConfirmForwardingTonnage(accountCheckInfo.getForwardingTonnage());
		accountCheckInfo.setUpdateUser(userInfo.getId());
		accountCheckInfo.setUpdateTime(Calendar.getInstance().getTime());
		accountCheckInfo.setAccountType(2);
		accountCheckInfoService.updateAccountCheckInfoById(accountCheckInfo);
		}
		
		jo.put("success", true);
		jo.put("msg", "删除成功");
		
		
		return jo;
	}

	/**
	 * Builds an eight-column export for the given waybills, resolving entrust and shipper names
	 * from one organisation lookup, and goods and line names from their own lookups.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getExportWaybillData(
			List<Integer> waybillInfoIdList) {
		//查询出所有运单
		List<WaybillInfoPo> waybillInfoList = this.waybillInfoService.getWaybillInfoList(waybillInfoIdList);
		//查询出所有委托方、承运方、货物、线路
		List<Integer> orgInfoIdList =  new ArrayList<Integer>();
		// Entrust and shipper ids share one list, since both are resolved through the organisation
		// service.
		List<Integer> goodsInfoIdList =  new ArrayList<Integer>();
		List<Integer> lineInfoIdList =  new ArrayList<Integer>();
		for (WaybillInfoPo waybillInfoPo : waybillInfoList) {
			if (waybillInfoPo == null) {
				continue;
			}
			if (waybillInfoPo.getEntrust() != null && !orgInfoIdList.contains(waybillInfoPo.getEntrust())) {
				orgInfoIdList.add(waybillInfoPo.getEntrust());
			}
			if (waybillInfoPo.getShipper() != null && !orgInfoIdList.contains(waybillInfoPo.getShipper())) {
				orgInfoIdList.add(waybillInfoPo.getShipper());
			}
			if (waybillInfoPo.getGoodsInfoId() != null && !goodsInfoIdList.contains(waybillInfoPo.getGoodsInfoId())) {
				goodsInfoIdList.add(waybillInfoPo.getGoodsInfoId());
			}
			if (waybillInfoPo.getLineInfoId() != null && !lineInfoIdList.contains(waybillInfoPo.getLineInfoId())) {
				lineInfoIdList.add(waybillInfoPo.getLineInfoId());
			}
		}
		
		//翻译
		Map<Integer, Object> orgInfoMap = new HashMap<Integer, Object>();
		// The maps start empty rather than null, so the lookups below need no null check when a
		// list was empty.
		Map<Integer, Object> goodsInfoMap = new HashMap<Integer, Object>();
		Map<Integer, Object> lineInfoMap = new HashMap<Integer, Object>();
		if (orgInfoIdList != null && orgInfoIdList.size() != 0) {
			List<OrgInfoPo> orgInfoList = this.orgInfoService.findOrgNameByIds(orgInfoIdList);
			orgInfoMap = CommonUtils.listforMap(orgInfoList, "id", "orgName");
		}
		if (goodsInfoIdList != null && goodsInfoIdList.size() != 0) {
			List<GoodsInfo> goodsInfoList = this.goodsInfoService.findGoodsInfoByIds(goodsInfoIdList);
			 goodsInfoMap = CommonUtils.listforMap(goodsInfoList, "id", "goodsName");
		}
		if (lineInfoIdList != null && lineInfoIdList.size() != 0) {
			List<LineInfoPo> lineInfoList = this.lineInfoService.findLineInfoByIds(lineInfoIdList);
			lineInfoMap = CommonUtils.listforMap(lineInfoList, "id", "lineName");
		}
		
		//抽取需要的数据
		List<Map<String, Object>> mapList = new ArrayList<Map<String,Object>>();
		// Each non-null waybill gets its names set and is copied into a row map whose keys match
		// keyList.
		for(int i=0;i< waybillInfoList.size();i++){
			WaybillInfoPo waybillInfoPo = waybillInfoList.get(i);
			if (waybillInfoPo == null) {
				continue;
			}
			if (waybillInfoPo.getEntrust() != null ) {
				Integer key = waybillInfoPo.getEntrust();
				Object value = orgInfoMap.get(key);
				if (value != null) {
					waybillInfoPo.setEntrustName(value.toString());
				}
			}
			if (waybillInfoPo.getShipper() != null) {
				Integer key = waybillInfoPo.getShipper();
				Object value = orgInfoMap.get(key);
				if (value != null) {
					waybillInfoPo.setShipperName(value.toString());
				}
			}
			if (waybillInfoPo.getGoodsInfoId() != null) {
				Integer key = waybillInfoPo.getGoodsInfoId();
				Object value = goodsInfoMap.get(key);
				if (value != null) {
					waybillInfoPo.setGoodsName(value.toString());
				}
			}
			if (waybillInfoPo.getLineInfoId() != null) {
				Integer key = waybillInfoPo.getLineInfoId();
				Object value = lineInfoMap.get(key);
				if (value != null) {
					waybillInfoPo.setLineName(value.toString());
				}
			}
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", waybillInfoPo.getId());
			map.put("rootWaybillId", waybillInfoPo.getRootWaybillId());
			map.put("entrustName", waybillInfoPo.getEntrustName());
			map.put("shipperName", waybillInfoPo.getShipperName());
			map.put("goodsName", waybillInfoPo.getGoodsName());
			map.put("lineName", waybillInfoPo.getLineName());
			map.put("forwardingUnit", waybillInfoPo.getForwardingUnit());
			map.put("consignee", waybillInfoPo.getConsignee());
			
			mapList.add(map);
		}
		
		// The titles and keys are matched by position, eight of each.
		List<String> titleList = new ArrayList<String>();
		titleList.add("运单主键");
		titleList.add("主运单编号");
		titleList.add("委托方");
		titleList.add("承运方");
		titleList.add("货物");
		titleList.add("线路");
		titleList.add("发货单位");
		titleList.add("到货单位");
        
		
		List<String> keyList = new ArrayList<String>();
		keyList.add("id");
		keyList.add("rootWaybillId");
		keyList.add("entrustName");
		keyList.add("shipperName");
		keyList.add("goodsName");
		keyList.add("lineName");
		keyList.add("forwardingUnit");
		keyList.add("consignee");
		
		
		
		Map<String, Object> tmap = new HashMap<String, Object>();
		tmap.put("titleList", titleList);
		tmap.put("keyList", keyList);
		tmap.put("list", mapList);
		
		return tmap;
	}

	/**
	 * Maps waybills to settlement records: the service returns each waybill's root waybill id and
	 * shipper root organisation, and the settlements of those root waybills are fetched under that
	 * organisation.
	 */
	@Override
	public List<SettlementInfo> findSettlementByWaybill(
			List<Integer> waybillInfoIdList) {
		//1.根据运单查询出所有主单id
		List<Map<String, Object>> waybillMapList = this.accountCheckInfoService.getWaybill(waybillInfoIdList);
		
		//2、查询对应主单id的结算单查询出来
		Integer orgRootId = null;
		// Root ids are not de-duplicated here; the settlement query receives them as listed.
		List<Integer> rootWaybillInfoIdList = new ArrayList<Integer>();
		for (Map<String, Object> map : waybillMapList) {
			if (map == null) {
				continue;
			}
			// The first non-null shipper_org_root is used for the whole batch, so all waybills are
			// expected to share one root organisation.
			if (orgRootId == null && map.get("shipper_org_root") != null) {
				orgRootId = Integer.valueOf(map.get("shipper_org_root").toString());
			}
			if (map.get("root_waybill_info_id") != null ) {
				rootWaybillInfoIdList.add(Integer.valueOf(map.get("root_waybill_info_id").toString()));
			}
		}
			
		// With an empty waybill list, orgRootId stays null and the root id list is empty when
		// passed to the service.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId);
		params.put("rootWaybillInfoIdList", rootWaybillInfoIdList);
		return this.accountCheckInfoService.getSettlement(params);
	}

	/**
	 * Overwrites eight summary fields of the header from a settlement list. A chartered settlement
	 * (isChartered 1) contributes its charteredPrice and any other its customerPrice, with null
	 * values counted as zero. For example, a chartered row of 500 and a normal row of 300 give a
	 * receivable total of 800 and counts of 2.
	 */
	@Override
	public void calAccount(AccountCheckInfo accountCheckInfo,
			List<SettlementInfo> settlementInfoList) {
		
		//设置汇总信息
		BigDecimal receivable_total = BigDecimal.ZERO;//应收总额（客户）【取所有结算单的收入总额】
		// Payable and proxy-invoice totals are always set to zero for these statements.
		BigDecimal payable_total = BigDecimal.ZERO;//应付总额（物流/司机）【为0】
		BigDecimal proxy_invoice_total = BigDecimal.ZERO;//代开总额【为0】
		Integer out_car = 0 ;//出车数【结算单数】
		Integer documents_total = 0; //单据总数【结算单数】
		BigDecimal forwarding_tonnage = BigDecimal.ZERO;//发货吨位【取发货吨位之和】
		BigDecimal arrive_tonnage =BigDecimal.ZERO;//到货吨位【取到货吨位之和】
		BigDecimal loss_tonnage = BigDecimal.ZERO;//损耗吨位【取损耗吨位之和】
		
		// Null settlements are skipped and do not count as vehicles or documents.
		for (SettlementInfo settlementInfo : settlementInfoList) {
			if (settlementInfo == null) {
				continue;
			}
			// isChartered is compared after unboxing, so it must be non-null on every settlement.
			if(settlementInfo.getIsChartered() == 1){ //是否包车 1--是
				BigDecimal charteredPrice = settlementInfo.getCharteredPrice();
				if (charteredPrice == null) {
					charteredPrice = BigDecimal.ZERO;
				}
				receivable_total = receivable_total.add(charteredPrice);
			}else{
				BigDecimal customerPrice = settlementInfo.getCustomerPrice();
				if (customerPrice == null) {
					customerPrice = BigDecimal.ZERO;
				}
				receivable_total = receivable_total.add(customerPrice);

			}
			// Each settlement counts as one vehicle trip and one document, so both counters end
			// equal.
			out_car = out_car + 1;
			documents_total = documents_total + 1;
			
			// Tonnages treat null as zero; for example forwarding 30 and 28 sum to 58.
			BigDecimal forwardingTonnage = settlementInfo.getForwardingTonnage();
			if (forwardingTonnage == null) {
				forwardingTonnage = BigDecimal.ZERO;
			}
			BigDecimal arriveTonnage = settlementInfo.getArriveTonnage();
			if (arriveTonnage == null) {
				arriveTonnage = BigDecimal.ZERO;
			}
			BigDecimal lossTonnage = settlementInfo.getLossTonnage();
			if (lossTonnage == null) {
				lossTonnage = BigDecimal.ZERO;
			}
			forwarding_tonnage = forwarding_tonnage.add(forwardingTonnage);
			arrive_tonnage = arrive_tonnage.add(arriveTonnage);
			loss_tonnage = loss_tonnage.add(lossTonnage);
			
		}
		
		// Only these eight fields are written; differenceIncome and the confirm fields are left to
		// the callers.
		accountCheckInfo.setReceivableTotal(receivable_total);
		accountCheckInfo.setPayableTotal(payable_total);
		accountCheckInfo.setProxyInvoiceTotal(proxy_invoice_total);
		accountCheckInfo.setForwardingTonnage(forwarding_tonnage);
		accountCheckInfo.setArriveTonnage(arrive_tonnage);
		accountCheckInfo.setLossTonnage(loss_tonnage);
		accountCheckInfo.setOutCar(out_car);
		accountCheckInfo.setDocumentsTotal(documents_total);
		
	}
	

	/**
	 * Computes the totals a waybill-based statement would have if the given waybills were added,
	 * without saving. The statement's stored waybill ids are appended to the caller's list itself,
	 * so the list must be modifiable and it changes for the caller. The result is a new
	 * AccountCheckInfo holding only the fields calAccount sets.
	 */
	public AccountCheckInfo calculateRelatedDataForWaybillAccount(Integer accountCheckInfoId,List<Integer> waybillInfoIdList) {
		JSONObject json = new JSONObject();
		// A null statement id means the totals cover only the given waybills.
		if(accountCheckInfoId != null){
			List<Integer> _waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfoId);
			if(_waybillInfoIdList != null && _waybillInfoIdList.size() > 0){
				for(int i=0;i<_waybillInfoIdList.size();i++){
					Integer waybillInfoId = _waybillInfoIdList.get(i);
					if(waybillInfoId != null && !waybillInfoIdList.contains(waybillInfoId)){
						waybillInfoIdList.add(waybillInfoId);
					}
				}
			}
		}
		
		// The merged waybills go through the same settlement lookup as a save, so the preview
		// matches what saveWaybillAccount would store.
		List<SettlementInfo> settlementInfoList = this.findSettlementByWaybill(waybillInfoIdList);
		
		AccountCheckInfo accountCheckInfo = new AccountCheckInfo();
		
		this.calAccount(accountCheckInfo,settlementInfoList);
		return accountCheckInfo;
	}

	/**
	 * Returns the statement's waybill ids with nulls and duplicates removed; the list is empty
	 * when the id is null or there are no details.
	 */
	@Override
	public List<Integer> getWaybillInfoIdListOfWaybillAccount(
			Integer accountCheckInfoId) {
		List<Integer> waybillInfoIdList = new ArrayList<Integer>();
		if(accountCheckInfoId != null){
			List<Integer> _waybillInfoIdList = this.accountCheckDetailInfoService.getAccountDetailWaybillInfoId(accountCheckInfoId);
			if(_waybillInfoIdList != null && _waybillInfoIdList.size() > 0){
				for(int i=0;i<_waybillInfoIdList.size();i++){
					Integer waybillInfoId = _waybillInfoIdList.get(i);
					if(waybillInfoId != null && !waybillInfoIdList.contains(waybillInfoId)){
						waybillInfoIdList.add(waybillInfoId);
					}
				}
				return waybillInfoIdList;
			}
		}
		return waybillInfoIdList;
	}

	/**
	 * Produces the next statement number, "DZ" plus the eight-digit current day plus a sequence of
	 * at least four digits. The last number saved that day is read from Redis under the same "DZ"
	 * plus day key that the save methods write. The lock covers only this instance, and nothing
	 * here advances the stored value, so two calls before a save return the same number; the saves
	 * then refuse the second with flag 1.
	 */
	@Override
	public synchronized String getNewAccountCheckId() {
		String accountCheckId = null;
		
		// The day uses the JVM's default time zone, so the key changes at local midnight.
		String date = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()); 
		
		// "DZ" plus eight digits is ten characters, the same length as the substring(0, 10) key
		// used by the saves.
		String accountCheckIdKey = "DZ"+date;
		String currentAccountCheckId = null;
		
		// If Redis throws, the number is taken from the database's maximum statement number
		// instead; that value may belong to an earlier day.
		try {
			currentAccountCheckId = (String) RedisUtil.get(accountCheckIdKey);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
			currentAccountCheckId = this.accountCheckInfoService.getMaxAccountCheckId();
		}
		// No stored number for the day starts the sequence at 0001.
		if(StringUtils.isBlank(currentAccountCheckId)){ //为空
			accountCheckId = accountCheckIdKey + "0001";
			
		}else{ //不为空
			// The sequence is the text after the first ten characters; for example a stored number
			// ending in "0007" gives 8, formatted "0008".
			Integer currentNum = Integer.valueOf(currentAccountCheckId.substring(10))+1;
			// At least four digits and no grouping separators; past 9999 the result has five
			// digits, for example 10000.
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumIntegerDigits(4);  
	        formatter.setGroupingUsed(false);  
	        String currentNumStr = formatter.format(currentNum);
	        accountCheckId = accountCheckIdKey + currentNumStr;
		}
		
		return accountCheckId;
	}

	/**
	 * Delegates to getNewAccountCheckId, so it uses the same lock and sequence.
	 */
	@Override
	public String getNewAccountCheckIdFa() {
		
		return getNewAccountCheckId();
	}

	/**
	 * Delegates; one row per distinct entrust and goods pair among the waybills, as used by the
	 * check in saveWaybillAccount.
	 */
	@Override
	public List<Map<String, Object>> getWaybillEntrustGoods(
			List<Integer> waybillInfoIdList) {
		return accountCheckInfoService.getWaybillEntrustGoods(waybillInfoIdList);
	}
	
	
	
}
