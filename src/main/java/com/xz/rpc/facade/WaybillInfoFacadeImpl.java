/*
 * Implements the waybill facade as a Spring bean. Most methods pass a parameter map straight to
 * WaybillInfoService, and the rest run multi-step workflows that create, dispatch, retract and
 * delete waybills and handle bids on published waybills. Waybills form chains linked by root and
 * parent ids, and a dispatch usually creates or reuses the first child under the chosen waybill
 * (sometimes also a grandchild), sets the parent's status and writes a log row. Bidding steps
 * freeze caution money in frozen-info records and write capital-account flow rows, using balances
 * from accountBalanceAndavailableBalance. Waybill numbers and flow serial numbers are counters
 * kept in Redis under date-based keys, written after the insert that uses them.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.baiduMap.BaiduMapUtils;
import com.xz.common.utils.config.ProviderProperties;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.OrgDetailInfoFacade;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.enums.GoodsUnitsEnum;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DistributeWaybillLogPo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.LocationInfoPo;
import com.xz.model.po.MyMessages;
import com.xz.model.po.OfferInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillDistributeLogPo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.OfferModel;
import com.xz.model.vo.WaybillInfoModel;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.CarSourceInfoService;
import com.xz.rpc.service.ContractInfoService;
import com.xz.rpc.service.DistributeWaybillLogService;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.DriverWaybillMaintainService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.IndividualOwnerService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.LocationInfoService;
import com.xz.rpc.service.OfferInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.PartnerInfoService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;
import com.xz.rpc.service.TransportDayPlanService;
import com.xz.rpc.service.TransportPriceService;
import com.xz.rpc.service.UserDataAuthService;
import com.xz.rpc.service.WaybillDistributeLogService;
import com.xz.rpc.service.WaybillFrozenInfoService;
import com.xz.rpc.service.WaybillInfoService;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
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
 * 货主货物主运单信息表运单对外接口实现
 *
 * Facade that mostly passes calls to WaybillInfoService; the paging, waybill creation and delete
 * rules are handled here.
 *
 * This facade delegates most queries to WaybillInfoService. It adds the waybill retract and
 * dispatch workflows, name lookups and the map-data shaping.
 *
 * 运单信息
 */
@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	/**
	 * 日志对象
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * 注入waybillInfoService接口
	 */
	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private CarSourceInfoService carSourceInfoService;
	@Resource
	private OfferInfoService offerInfoService;
	/**
	 * 注入partnerInfoService接口
	 */
	@Resource
	private PartnerInfoService partnerInfoService;
	/**
	 * 注入driverInfoService接口
	 */
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private OrgDetailInfoFacade orgDetailInfoFacade;
	@Resource
	private OrgInfoFacade orgInfoFacade;
	/**
	 * Scattered-goods paths write dispatch log rows through this facade by passing a parameter
	 * map. The other dispatch paths build a DistributeWaybillLogPo and hand it to
	 * distributeWaybillLogService instead.
	 */
	@Resource
	private DistributeWaybillLogFacade distributeWaybillLogFacade;
	/**
	 * Receives the retract log rows, which carry a retract user and retract time instead of a
	 * distribute user, from the withdraw and retract methods.
	 */
	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;
	/**
	 * 注入carInfoService接口
	 */
	@Resource
	private CarInfoService carInfoService;
	/**
	 * Supplies the user's condition groups for selectWaybillInfoForLosses. Other methods read
	 * condition groups through waybillInfoService.getUserDataAuthPoList instead.
	 */
	@Resource
	private UserDataAuthService userDataAuthService;
	@Resource
	private PlanInfoService planInfoService;
	/**
	 * Day plan totals (formation amount, difference, waybill count) are read and rewritten through
	 * this service by createWaybillInfo, deleteByIds and updateWaybillPlanTransportAmount.
	 */
	@Resource
	private TransportDayPlanService transportDayPlanService;
	/**
	 * 注入transportPriceService接口
	 */
	@Resource
	private TransportPriceService transportPriceService;
	/**
	 * 注入distributeWaybillLogService接口
	 */
	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;
	@Resource
	private LocationInfoService locationInfoService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	@Resource
	private OrgInfoService orgInfoService;
	/**
	 * Only getWaybillLog uses this service, to copy loading and unloading dates onto the last
	 * waybill of a chain.
	 */
	@Resource
	private DriverWaybillMaintainService driverWaybillMaintainService;
	//注入MyMessagesFacade对象
    @Resource
    private MyMessagesFacade myMessagesFacade;	
	/**
	 * accountBalanceAndavailableBalance sums recharges (payment type 1) and withdrawals (payment
	 * type 2) through this service to get the account balance.
	 */
	@Resource
	private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
	/**
	 * Bidding caution money still frozen for a role-2 user is read through this service when the
	 * available balance is computed.
	 */
	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	/**
	 * Frozen caution-money records are inserted here when a bid is placed or a winner is chosen,
	 * updated when a bid price changes, and unfrozen for losing bidders.
	 */
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	/**
	 * Each freeze or unfreeze of caution money adds one flow row through this service. The row
	 * records the balance and available balance read just before it.
	 */
	@Resource
	private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
	@Resource
	private GoodsInfoService goodsInfoService;
	@Resource
	private LineInfoService lineInfoService;
	/**
	 * Supplies the subcontracts and detail contracts searched by getContractListByParams and the
	 * contract looked up for batch dispatch to logistics companies.
	 */
	@Resource
	private ContractInfoService contractInfoService;

    /**
     * Returns one page of waybills for the filters in map. countWaybillInfoForPage takes the same
     * map for the total, so both calls should get the same keys for the page and count to agree.
     */
    @Override
    public List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> map) {

        return waybillInfoService.findWaybillInfoForPage(map);
    }

    @Override
    public Integer countWaybillInfoForPage(Map<String, Object> map) {

        return waybillInfoService.countWaybillInfoForPage(map);
    }

    /**
     * Records a new bid or edits an existing one on a published waybill. A new bid (offer id null)
     * passes only if the bidder's available balance covers the waybill's caution money; then the
     * offer, a frozen-money record and a capital-account flow row are inserted in that order, and
     * any failing insert returns its own message with the earlier inserts already made. An
     * existing bid is updated and its new price is copied into the matching frozen record.
     */
    @Override
	public JSONObject addOrUpdateOffer(OfferModel model, Integer userInfoId, Integer userRole, Integer orgRootId, Integer orgInfoId, UserInfo userInfo, String lSRedis) {
		JSONObject jo = new JSONObject();
		OfferInfoPo offerInfoPo = model.getOfferInfoPo();
		// Both checks return before any lookup or write, so an empty model or a bid without a
		// price changes nothing.
		if (offerInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "报价信息不能为空");
			return jo;
		}
		if (offerInfoPo.getOfferPrice() == null) {
			jo.put("success", false);
			jo.put("msg", "报价不能为空");
			return jo;
		}
		// The bidder's position is fetched for new and edited bids alike. The x and y values of
		// content.point are stored as the offer's longitude and latitude.
		net.sf.json.JSONObject dataJson = BaiduMapUtils.getCurrentUserLocation();
		net.sf.json.JSONObject content = dataJson.getJSONObject("content");
		net.sf.json.JSONObject point = content.getJSONObject("point");
		String longitude = point.getString("x");
		String latitude = point.getString("y");
		offerInfoPo.setLocationLongitude(longitude);
		offerInfoPo.setLocationLatitude(latitude);

		// Banker's rounding to two decimals: 12.345 becomes 12.34 and 12.355 becomes 12.36,
		// because a trailing 5 rounds toward the even neighbour.
		offerInfoPo.setOfferPrice(offerInfoPo.getOfferPrice().setScale(2, RoundingMode.HALF_EVEN));
		Integer waybillInfoId = offerInfoPo.getWaybillInfoId();
		offerInfoPo.setWaybillInfoId(waybillInfoId);
		offerInfoPo.setOfferTime(Calendar.getInstance().getTime());
		// Every saved or edited bid starts as not winning. updatePlatformMationAndStatus later
		// writes isBid 1 on the offer chosen as winner.
		offerInfoPo.setIsBid(0);
		offerInfoPo.setCreateUser(userInfoId);
		offerInfoPo.setCreateTime(Calendar.getInstance().getTime());
		offerInfoPo.setUpdateUser(userInfoId);
		offerInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		// The login role decides the offer role: role 2 bids as an organisation (offer role 1,
		// caller's org root), role 4 as an individual (offer role 2, own user id as org root).
		// Other roles leave both unset.
		if (userRole.intValue() == 2) {
			offerInfoPo.setOfferUserRole(1);
			offerInfoPo.setOrgRootId(orgRootId);
		} else if (userRole.intValue() == 4) {
			offerInfoPo.setOfferUserRole(2);
			offerInfoPo.setOrgRootId(userInfoId);
		}
		// Only an individual bidder is forced to be the offer party. For role 2 the offer party
		// comes from the submitted model unchanged.
		if (userRole.intValue() == 4) {
			offerInfoPo.setOfferParty(userInfoId);
		}
		// A null id means a new bid, which needs the balance check and the freeze below. A present
		// id goes to the edit branch at the end.
		if (offerInfoPo.getId() == null) {
			//判断当前登录用户账户可用金额是否大于或等于运单保证金金额，如果不是，则提示：“请保证您的账户可用金额大于或等于运单保证金金额！”
			Integer myOrgRootId = null;
			Integer myOrgInfoId = null;
			// The org ids used for the balance follow the same role rule as above: role 2 uses the
			// user's org root and org info, role 4 the user's own id for both. Other roles pass
			// nulls.
			if (userRole.intValue() == 2) {
				myOrgRootId = userInfo.getOrgRootId();
				myOrgInfoId = userInfo.getOrgInfoId();
			} else if (userRole.intValue() == 4) {
				myOrgRootId = userInfo.getId();
				myOrgInfoId = userInfo.getId();
			}
			// The returned list holds the account balance at index 0 and the available balance at
			// index 1. The check below uses index 1.
			List<BigDecimal> accountBalanceAndavailableBalance = accountBalanceAndavailableBalance(
					myOrgRootId, myOrgInfoId, userRole, userInfo.getId());
			//总账户金额
			//可用金额
			WaybillInfoPo waybillInfoPo = waybillInfoService
					.findWaybillById(offerInfoPo.getWaybillInfoId());
			// Without a waybill no offer is saved and the reply is a generic system error.
			if (waybillInfoPo != null) {
				// compareTo returns -1 only when available is below the caution money. With
				// available 800 and caution 1000 the bid is refused; with exactly 1000 it passes.
				if (accountBalanceAndavailableBalance.get(1).compareTo(waybillInfoPo.getCautionMoney()) == -1) {
					jo.put("success", false);
					jo.put("msg", "请保证您的账户可用金额大于或等于运单保证金金额！");
					return jo;
				}
				// Each write inside has its own catch that returns at once. This outer block only
				// handles anything else thrown while building the records, and the method then
				// falls through to the final return with an add-failed message.
				try {
					try {
						// The offer row is written first. If it fails, no freeze and no flow row
						// are created.
						offerInfoService.addOfferInfo(offerInfoPo);
					} catch (Exception e) {
						log.error("运单参与报价异常!", e);
						jo.put("success", false);
						jo.put("msg", "系统异常！");
						return jo;
					}
					//需要将运单保证金自动冻结
					WaybillFrozenInfoPo waybillFrozenInfoPo = new WaybillFrozenInfoPo();
					waybillFrozenInfoPo.setWaybillId(waybillInfoPo.getWaybillId());
					waybillFrozenInfoPo.setWaybillInfoId(waybillInfoPo.getId());
					waybillFrozenInfoPo.setWaybillStatus(waybillInfoPo.getWaybillStatus());
					waybillFrozenInfoPo.setWaybillType(waybillInfoPo.getWaybillType());
					waybillFrozenInfoPo.setEntrustUserRole(waybillInfoPo.getEntrustUserRole());
					waybillFrozenInfoPo.setEntrust(waybillInfoPo.getEntrust());
					waybillFrozenInfoPo.setShipper(waybillInfoPo.getShipper());
					waybillFrozenInfoPo.setUserInfoId(waybillInfoPo.getUserInfoId());
					waybillFrozenInfoPo.setScatteredGoods(waybillInfoPo.getScatteredGoods());
					waybillFrozenInfoPo.setGoodsInfoId(waybillInfoPo.getGoodsInfoId());
					waybillFrozenInfoPo.setLineInfoId(waybillInfoPo.getLineInfoId());
					waybillFrozenInfoPo.setEndPoints(waybillInfoPo.getEndPoints());
					waybillFrozenInfoPo.setCautionMoney(waybillInfoPo.getCautionMoney());//冻结金额
                    waybillFrozenInfoPo.setOfferPrice(offerInfoPo.getOfferPrice());//报价金额
					waybillFrozenInfoPo.setFreezingStartDate(Calendar.getInstance().getTime());//冻结开始时间
					waybillFrozenInfoPo.setForwardingUnit(waybillInfoPo.getForwardingUnit());
					waybillFrozenInfoPo.setConsignee(waybillInfoPo.getConsignee());
					// Frozen type 2 with isFrozen 2 are the same values
					// accountBalanceAndavailableBalance filters on for roles 2 and 4, so once this
					// record exists its caution money is subtracted from the bidder's available
					// balance.
					waybillFrozenInfoPo.setFrozenType(2);
					waybillFrozenInfoPo.setIsFrozen(2);
					// The owner fields follow the login role again: role 2 stores the user's org
					// ids, role 4 stores the user's own id as both org root and org info.
					if (userRole.intValue() == 2) {
						waybillFrozenInfoPo.setUserRole(2);
						waybillFrozenInfoPo.setOrgRootId(userInfo.getOrgRootId());
						waybillFrozenInfoPo.setOrgInfoId(userInfo.getOrgInfoId());
					} else if (userRole.intValue() == 4) {
						waybillFrozenInfoPo.setUserRole(4);
						waybillFrozenInfoPo.setOrgRootId(userInfoId);
						waybillFrozenInfoPo.setOrgInfoId(userInfoId);
					}
					waybillFrozenInfoPo.setCreateUser(userInfoId);
					waybillFrozenInfoPo.setCreateTime(Calendar.getInstance().getTime());
					try {
						// The caller's serial number is saved to Redis only after the frozen
						// record insert returns. saveCodeIntoRedis stores it under its own text
						// minus the last four characters.
						waybillFrozenInfoService.addWayFrozenMation(waybillFrozenInfoPo);
                        saveCodeIntoRedis(lSRedis);
					} catch (Exception e) {
						log.error("参与运单报价时新增到运单冻结信息异常!", e);
						jo.put("success", false);
						jo.put("msg", "系统异常！");
						return jo;
					}
					//新增到资金账户流水信息
					//总账户金额
					//可用金额
					List<BigDecimal> accountBalanceAndavailableBalanceList=accountBalanceAndavailableBalance(
							myOrgRootId, myOrgInfoId, userRole, userInfo.getId());
					// Balances are read again after the freeze, so the flow row shows the
					// available balance that already excludes this bid's caution money.
					CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
					// The flow row's serial number is the lSRedis value passed in by the caller;
					// this method does not generate it.
					capitalAccountFlowInfoPo.setSerialNumber(lSRedis);
					capitalAccountFlowInfoPo.setDocumentNumber(waybillInfoPo.getWaybillId());
					// Codes 5, 3 and 2 mark a freeze. updatePlatformMationAndStatus writes the
					// same triple for the winner's freeze, while unfreeze rows use 6, 4 and 1.
					capitalAccountFlowInfoPo.setTransactionInformation(5);
					capitalAccountFlowInfoPo.setBalanceOfPaymentsType(3);
					capitalAccountFlowInfoPo.setTransactionType(2);
					capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
					// The cash amount and the cover-freezing amount are both the waybill's caution
					// money, and the freezing amount and coupon amount are zero.
					capitalAccountFlowInfoPo.setCashTransactionAmount(waybillInfoPo.getCautionMoney());
					capitalAccountFlowInfoPo.setAccountBalance(accountBalanceAndavailableBalanceList.get(0));
					capitalAccountFlowInfoPo.setAvailableBalance(accountBalanceAndavailableBalanceList.get(1));
					capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
					capitalAccountFlowInfoPo.setCoverFreezingAmount(waybillInfoPo.getCautionMoney());
					capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());
					capitalAccountFlowInfoPo.setTransactionChannel(1);
					// The waybill's entrust and its role are stored as the payment company, while
					// the org fields below identify the bidder.
					capitalAccountFlowInfoPo.setPaymentCompany(waybillInfoPo.getEntrust());
					capitalAccountFlowInfoPo.setPaymentCompanyRole(waybillInfoPo.getEntrustUserRole());
					if (userRole.intValue() == 2) {
						capitalAccountFlowInfoPo.setOrgRootId(userInfo.getOrgRootId());
						capitalAccountFlowInfoPo.setOrgInfoId(userInfo.getOrgInfoId());
					} else if (userRole.intValue() == 4) {
						capitalAccountFlowInfoPo.setOrgRootId(userInfo.getId());
						capitalAccountFlowInfoPo.setOrgInfoId(userInfo.getId());
					}
					capitalAccountFlowInfoPo.setUserRole(userRole);
					capitalAccountFlowInfoPo.setCreateUser(userInfoId);
					capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());
					try {
						capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
					} catch (Exception e) {
						log.error("运单参与报价时，新增到资金账户流水信息异常!", e);
						jo.put("success", false);
						jo.put("msg", "系统异常！");
						return jo;
					}
					jo.put("success", true);
					jo.put("msg", "报价信息添加成功");
					return jo;
				} catch (Exception e) {
					// Reached only if something outside the inner try blocks throws. The offer may
					// already be saved at that point.
					jo.put("success", false);
					jo.put("msg", "报价信息添加失败");
				}
			}else{
				jo.put("success", false);
				jo.put("msg", "系统异常！");
				return jo;
			}
		} else {
			// Editing a bid updates the offer row, then the frozen record matched by this user's
			// org ids, role and waybill with frozen type 2 and isFrozen 2.
			try {
				//进行修改
				offerInfoService.updateOfferInfoById(offerInfoPo);
				//修改冻结信息中的报价金额
				Map<String, Object> params = new HashMap<String, Object>();
				// The frozen-record filter uses the user's org root and org info whatever the
				// login role, while new bids by role 4 store the user id in those fields.
				params.put("offerPrice", offerInfoPo.getOfferPrice());//报价金额
				params.put("orgRootId", userInfo.getOrgRootId());//机构ID
				params.put("orgInfoId", userInfo.getOrgInfoId());//机构信息ID
				params.put("userRole", userInfo.getUserRole());//用户角色
				params.put("waybillInfoId", offerInfoPo.getWaybillInfoId());//运单ID
				params.put("frozenType", 2);//冻结类型
				params.put("isFrozen", 2);//是否被冻结
				// A failed frozen-record update is only logged; the reply still reports the edit
				// as successful.
				try {
					waybillFrozenInfoService.updateWayFrozenMation(params);
				} catch (Exception e) {
					log.error("修改报价信息时修改运单冻结信息时异常!", e);
				}
				jo.put("success", true);
				jo.put("msg", "报价信息修改成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "报价信息修改失败");
			}
		}
		return jo;
	}

    /**
     * Returns the page of waybills the caller has bid on. countMyOfferForPage takes the same map
     * for the total.
     */
    @Override
    public List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> map) {

        return waybillInfoService.findMyOfferForPage(map);
    }

    @Override
    public Integer countMyOfferForPage(Map<String, Object> map) {

        return waybillInfoService.countMyOfferForPage(map);
    }

	/**
	 * Validates a scattered-goods waybill and then either creates it (sign 1) or updates it (sign
	 * 2). Release mode 1 (tender) needs caution money, advance charge and an offer end date and
	 * starts at status 10; modes 2 to 4 need a carrier and start at status 2. A non-tender waybill
	 * given a shipper gets a child waybill, and every non-tender save writes a dispatch log.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	@Override
	public JSONObject addOrUpdateDistributeScatteredGoods(WaybillInfoModel waybillInfoModel,Integer uId, Integer uOrgRootId,Integer uUserRole) {
		JSONObject jo = new JSONObject();
		if(null != waybillInfoModel){
			WaybillInfoPo waybillInfoPo = waybillInfoModel.getWaybillInfoPo();
			if(null != waybillInfoPo){
				// The checks run in a fixed order and return the first missing field's message, so
				// only one problem is reported per call.
				if(waybillInfoPo.getScatteredGoods() == null || StringUtils.isBlank(waybillInfoPo.getScatteredGoods())){
					jo.put("success", false);
					jo.put("msg", "零散货物名称不能为空!");
					return jo;
				}
				if(waybillInfoPo.getScatteredGoods().length() > 100){
					jo.put("success", false);
					jo.put("msg", "零散货物名称的长度不能超过50个字符!");
					return jo;
				}
				if(waybillInfoPo.getDistance() == null || StringUtils.isBlank(waybillInfoPo.getDistance())){
					jo.put("success", false);
					jo.put("msg", "运距不能为空!");
					return jo;
				}
				if(waybillInfoPo.getPlanTransportAmount() == null){
					jo.put("success", false);
					jo.put("msg", "计划拉运量不能为空!");
					return jo;
				}
				if(waybillInfoPo.getCurrentTransportPrice() == null){
					jo.put("success", false);
					jo.put("msg", "当前运价不能为空!");
					return jo;
				}
				if(waybillInfoPo.getReasonableLossRatio() == null){
					jo.put("success", false);
					jo.put("msg", "合理损耗比例(%)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getReasonableLossTonnage() == null){
					jo.put("success", false);
					jo.put("msg", "合理损耗吨位(吨)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getLossDeductionPrice() == null){
					jo.put("success", false);
					jo.put("msg", "损耗扣款价格(元)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getForwardingUnit() == null || StringUtils.isBlank(waybillInfoPo.getForwardingUnit())){
					jo.put("success", false);
					jo.put("msg", "发货单位不能为空!");
					return jo;
				}
				if(waybillInfoPo.getConsignee() == null || StringUtils.isBlank(waybillInfoPo.getConsignee())){
					jo.put("success", false);
					jo.put("msg", "到货单位不能为空!");
					return jo;
				}
				
				// Entrust, line and end points only need to be non-null; their values are not
				// checked against any table here.
				if(waybillInfoPo.getEntrust() == null){
					jo.put("success", false);
					jo.put("msg", "委托方不能为空!");
					return jo;
				}
				if(waybillInfoPo.getLineInfoId() == null){
					jo.put("success", false);
					jo.put("msg", "线路起点不能为空!");
					return jo;
				}
				
				if(waybillInfoPo.getEndPoints() == null){
					jo.put("success", false);
					jo.put("msg", "线路终点不能为空!");
					return jo;
				}
				// The plan date must be non-blank here, but its format is only checked by the
				// parse further down.
				if(waybillInfoModel.getPlanTransportDate() == null || StringUtils.isBlank(waybillInfoModel.getPlanTransportDate())){
					jo.put("success", false);
					jo.put("msg", "计划拉运日期不能为空!");
					return jo;
				}
				//发布方式为招标/邀标时
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					// Release mode is unboxed on the line above, so it must be set. Mode 1
					// requires caution money, advance charge and an offer end date.
					if(waybillInfoPo.getCautionMoney() == null){
						jo.put("success", false);
						jo.put("msg", "保证金金额(元)不能为空!");
						return jo;
					}
					if(waybillInfoPo.getAdvanceCharge() == null){
						jo.put("success", false);
						jo.put("msg", "预付款金额(元)不能为空!");
						return jo;
					}
					if(waybillInfoModel.getOfferEndDate() == null || StringUtils.isBlank(waybillInfoModel.getOfferEndDate())){
						jo.put("success", false);
						jo.put("msg", "报价截止日期不能为空!");
						return jo;
					}
					//发布方式为议标时
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2 || waybillInfoPo.getReleaseMode().intValue() == 3 || waybillInfoPo.getReleaseMode().intValue() == 4){
					// The carrier check depends on the model's role: role 2 needs a shipper
					// company, role 4 needs a driver user id. Other roles skip the check.
					if(waybillInfoModel.getRole().intValue() == 2){
						if(waybillInfoModel.getShipper() == null){
							jo.put("success", false);
							jo.put("msg", "承运方不能为空!");
							return jo;
						}
					}else if(waybillInfoModel.getRole().intValue() == 4){
						if(waybillInfoModel.getUserInfoId() == null){
							jo.put("success", false);
							jo.put("msg", "承运方不能为空!");
							return jo;
						}
					}
				}
				// A badly formatted plan date is only logged, and the waybill is saved without a
				// plan date.
				try {
					waybillInfoPo.setPlanTransportDate(new SimpleDateFormat("yyyy-MM-dd").parse(waybillInfoModel.getPlanTransportDate()));
				} catch (ParseException e) {
				log.error("日期转换异常!", e);
				}
				// Initial status: tender (mode 1) starts at 10 and modes 2 to 4 at 2. Any other
				// mode keeps the status sent in the request.
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					waybillInfoPo.setWaybillStatus(10);
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2 || waybillInfoPo.getReleaseMode().intValue() == 3 || waybillInfoPo.getReleaseMode().intValue() == 4){
					waybillInfoPo.setWaybillStatus(2);
				}
				// For role 3 the user's own id becomes org root, entrust org root and entrust,
				// replacing any entrust sent in. Other roles keep the sent entrust and take its
				// root org.
				if(uUserRole == 3){
					waybillInfoPo.setOrgRootId(uId);
					waybillInfoPo.setEntrustOrgRoot(uId);
					waybillInfoPo.setEntrust(uId);
				}else{
					waybillInfoPo.setOrgRootId(uOrgRootId);
					// The entrust is looked up as an org, and that org's root org id becomes
					// entrustOrgRoot.
					OrgInfoPo orgInfoPo = orgInfoFacade.findOrgInfoByIdId(waybillInfoPo.getEntrust());
					waybillInfoPo.setEntrustOrgRoot(orgInfoPo.getRootOrgInfoId());
				}
				waybillInfoPo.setEntrustUserRole(uUserRole);
				// Carrier fields by mode: mode 1 sets the offer end date; mode 2 copies car code,
				// then a shipper or else a driver with driverUserRole 2; mode 3 does the same but
				// derives the car code from the driver's car; mode 4 sets a driver with
				// driverUserRole 1.
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					try {
						waybillInfoPo.setOfferEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(waybillInfoModel.getOfferEndDate()));
					} catch (ParseException e) {
					log.error("日期转换异常!", e);
					}
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2){
					if(null != waybillInfoModel.getCarCode()){
					waybillInfoPo.setCarCode(waybillInfoModel.getCarCode());
					}
					if(null != waybillInfoModel.getShipper()){
						waybillInfoPo.setShipper(waybillInfoModel.getShipper());
					}else if(null == waybillInfoModel.getShipper()){
						if(null != waybillInfoModel.getUserInfoId()){
							waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
							waybillInfoPo.setDriverUserRole(2);
						}
						
					}
				}else if(waybillInfoPo.getReleaseMode().intValue() == 3){
					if(null != waybillInfoModel.getShipper()){
						waybillInfoPo.setShipper(waybillInfoModel.getShipper());
					}else if(null == waybillInfoModel.getShipper()){
						if(null != waybillInfoModel.getUserInfoId()){
							waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
							waybillInfoPo.setDriverUserRole(2);
							
							List<Integer> userInfoIds = new ArrayList<>();
							userInfoIds.add(waybillInfoModel.getUserInfoId());
							// Mode 3 derives the car code: the driver records for this user give
							// car ids, and each car id is resolved to a car code.
							List<DriverInfo> drivers = driverInfoService.findDriverByUserInfoIds(userInfoIds);
							if(CollectionUtils.isNotEmpty(drivers)){
								for (DriverInfo driverInfo : drivers) {
									if(null != driverInfo && driverInfo.getCarInfo() != null){
										List<Integer> carInfoIds = new ArrayList<>();
										carInfoIds.add(driverInfo.getCarInfo());
										List<CarInfoPo> carInfoPos = carInfoService.findCarCodeNameByIds(carInfoIds);
										if(CollectionUtils.isNotEmpty(carInfoPos)){
											for (CarInfoPo carInfoPo : carInfoPos) {
												// Each car found overwrites the car code, so the
												// last car of the last driver with a car is kept.
												waybillInfoPo.setCarCode(carInfoPo.getCarCode());
											}
										}
									}
								}
								
							}
						}
					}
					
				}else if(waybillInfoPo.getReleaseMode().intValue() == 4){
					if(null != waybillInfoModel.getUserInfoId()){
					waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
					waybillInfoPo.setDriverUserRole(1);
					}
				}
				// The request carries the unit as a numeric code. It is converted to the stored
				// text through GoodsUnitsEnum. A non-numeric code throws here, outside any try.
				String units = GoodsUnitsEnum.valueofCode(Integer.parseInt(waybillInfoPo.getUnits()));
				waybillInfoPo.setUnits(units);
				// Sign 1 creates and sign 2 updates. getSign is unboxed, and any other value
				// leaves the reply as an empty JSON object with nothing saved.
				if(waybillInfoModel.getSign() == 1){
					String scatteredGoodsWayIds = null;
					SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd"); 
					String DateStr = sdf.format(Calendar.getInstance().getTime());
					// The number is 8 date digits, a 5-digit serial and a trailing "1". With no
					// stored value the serial starts at 00001.
					String fiveBitSerialNumber ="00001";
					String num = "1";
					String waybillDateKey = DateStr;
					String wayId = null;
					// Redis keeps the last number issued under today's yyyyMMdd key.
					// getNewWaybillId and distributePlatform read and write that same key.
					try{
					wayId = (String) RedisUtil.get(waybillDateKey);
					if(wayId != null){  
						// Characters 8 to 12 hold the serial. A stored value ending in 00041 plus
						// the trailing 1 gives 42, formatted as 00042, so the new number is the
						// date, 00042 and 1.
						Integer lastSerial = Integer.valueOf(wayId.substring(8, 13));
						Integer nextSerial = 1 + lastSerial;
						NumberFormat form = NumberFormat.getInstance();
						form.setMinimumIntegerDigits(5);
						form.setGroupingUsed(false);
						String str = form.format(nextSerial);
						scatteredGoodsWayIds = waybillDateKey+str+num;
						}else if(wayId == null){
								scatteredGoodsWayIds = waybillDateKey+fiveBitSerialNumber+num;
						}
						}catch(Exception e){
								// If the Redis read or the parse fails, the highest waybill number
								// in the database is used as the last number instead.
								wayId = waybillInfoService.findMaxWaybillId();
								Integer lastSerial = Integer.valueOf(wayId.substring(8, 13));
								Integer nextSerial = 1 + lastSerial;
								NumberFormat form = NumberFormat.getInstance();
								form.setMinimumIntegerDigits(5);
								form.setGroupingUsed(false);
								String str = form.format(nextSerial);
								scatteredGoodsWayIds = waybillDateKey+str+num;
							}
					// A top-level waybill is its own root, so waybillId and rootWaybillId hold the
					// same new number. Classify 2 marks scattered goods.
					waybillInfoPo.setWaybillId(scatteredGoodsWayIds);
					waybillInfoPo.setIsProxyMode(0);
					waybillInfoPo.setWaybillClassify(2);
					waybillInfoPo.setCreateUser(uId);
					waybillInfoPo.setCreateTime(Calendar.getInstance().getTime());
					waybillInfoPo.setRootWaybillId(scatteredGoodsWayIds);
					try {
						// The insert fills the generated id into waybillInfoPo, which is read
						// right after. The number is stored in Redis only once the insert has
						// returned.
						waybillInfoService.addDistributeScatteredGoods(waybillInfoPo);
						RedisUtil.set(waybillDateKey, scatteredGoodsWayIds);
						Integer wId = waybillInfoPo.getId();
						Map<String, Object> params = new HashMap<>();
						params.put("rootWaybillInfoId",wId);
						params.put("id",wId);
						// Only rootWaybillInfoId is written here, set to the row's own id; no
						// parent id is set for the top waybill.
						waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(params);
						// A given shipper creates a child at status 1 under the new waybill. Its
						// number comes from the same date key, so it follows the parent's number.
						if(null != waybillInfoModel.getShipper()){
							String scatteredGoodsWayIds1 = null;
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMdd"); 
							String DateStr1 = sdf1.format(Calendar.getInstance().getTime());
							String fiveBitSerialNumber1 ="00001";
							String num1 = "1";
							String childWaybillDateKey = DateStr1;
							String wayId1 = null;
							try{
							wayId1 = (String) RedisUtil.get(childWaybillDateKey);
							if(wayId1 != null){  
								Integer lastSerial = Integer.valueOf(wayId1.substring(8, 13));
								Integer nextSerial = 1 + lastSerial;
								NumberFormat form = NumberFormat.getInstance();
								form.setMinimumIntegerDigits(5);
								form.setGroupingUsed(false);
								String str = form.format(nextSerial);
								scatteredGoodsWayIds1 = childWaybillDateKey+str+num1;
								}else if(wayId1 == null){
									scatteredGoodsWayIds1 = childWaybillDateKey+fiveBitSerialNumber1+num1;
							}
							}catch(Exception e){
									wayId1 = waybillInfoService.findMaxWaybillId();
									Integer lastSerial = Integer.valueOf(wayId1.substring(8, 13));
									Integer nextSerial = 1 + lastSerial;
									NumberFormat form = NumberFormat.getInstance();
									form.setMinimumIntegerDigits(5);
									form.setGroupingUsed(false);
									String str = form.format(nextSerial);
									scatteredGoodsWayIds1 = childWaybillDateKey+str+num1;
								}
							// The same object is reused for the child, so every other field,
							// including release mode and carrier, is copied from the parent as it
							// was just saved.
							waybillInfoPo.setWaybillId(scatteredGoodsWayIds1);
							waybillInfoPo.setParentWaybillInfoId(wId);
							waybillInfoPo.setWaybillStatus(1);
							waybillInfoPo.setRootWaybillId(scatteredGoodsWayIds);
							waybillInfoService.addDistributeScatteredGoods(waybillInfoPo);
							RedisUtil.set(childWaybillDateKey, scatteredGoodsWayIds1);
							// After the second insert, getId returns the child's id, while wId
							// still holds the parent's id.
							Integer wTwoId = waybillInfoPo.getId();
							Map<String, Object> wayTwoParams = new HashMap<>();
							wayTwoParams.put("rootWaybillInfoId",wId);
							wayTwoParams.put("parentWaybillInfoId",wId);
							wayTwoParams.put("id",wTwoId);
							waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(wayTwoParams);
						}
						//分配运单日志表
						if(waybillInfoPo.getReleaseMode().intValue() != 1){
							// Only non-tender waybills get a dispatch log. The org root follows
							// the role 3 rule used above.
							Map<String, Object> params1 = new HashMap<>();
							params1.put("waybillInfoId",wId);
							params1.put("rootWaybillInfoId",wId);
							if(uUserRole == 3){
								params1.put("orgRootId",uId);
							}else{
								params1.put("orgRootId",uOrgRootId);
							}
							params1.put("distributeUser",uId);
							params1.put("distributeTime", Calendar.getInstance().getTime());
							distributeWaybillLogFacade.addDistributeScatteredGoodsLog(params1);
						
						}
						jo.put("success", true);
						jo.put("msg", "新增零散货物信息成功!");
					} catch (Exception e) {
						log.error("新增零散货物异常!", e);
						jo.put("success", false);
						jo.put("msg", "新增零散货物信息失败!");
					}
					
					
				}else if(waybillInfoModel.getSign() == 2){
					// The update branch saves the edited waybill, drops all its children and, for
					// a non-tender waybill with a shipper, builds one new child from the stored
					// row.
					try {
						waybillInfoPo.setUpdateUser(uId); 
						waybillInfoPo.setUpdateTime(Calendar.getInstance().getTime());
						// The update uses the id carried in the request object, so the caller must
						// send the existing waybill's id.
						waybillInfoService.updateDistributeScatteredGoods(waybillInfoPo);
                        //删除之前所有子运单
						try{
							// Every old child is removed first, so switching to tender mode leaves
							// the waybill with no children.
							waybillInfoService.deleteSunWaybillByParentId(waybillInfoPo.getId());//删除后台后台之前分配的子运单
						}catch (Exception e){
							log.error("切换发布方式为发布平台时删除原有的子运单异常",e);
						}
							
						
							
						// A new child is made only when the mode is not tender and a shipper was
						// sent.
						if(waybillInfoPo.getReleaseMode().intValue() != 1 && null != waybillInfoModel.getShipper()){
							// The child is built from the waybill as stored after the update, not
							// from the request, so converted fields such as units match the
							// parent.
							WaybillInfoPo waybillInfoPoW = waybillInfoService.findDistributeScatteredGoodsWaybillStatus(waybillInfoPo.getId());
							if(null != waybillInfoPoW){
								String scatteredGoodsWayIds1 = null;
								SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMdd"); 
								String DateStr1 = sdf1.format(Calendar.getInstance().getTime());
								String fiveBitSerialNumber1 ="00001";
								String num1 = "1";
								String childWaybillDateKey = DateStr1;
								String wayId1 = null;
								try{
								wayId1 = (String) RedisUtil.get(childWaybillDateKey);
									if(wayId1 != null){  
										Integer lastSerial = Integer.valueOf(wayId1.substring(8, 13));
										Integer nextSerial = 1 + lastSerial;
										NumberFormat form = NumberFormat.getInstance();
										form.setMinimumIntegerDigits(5);
										form.setGroupingUsed(false);
										String str = form.format(nextSerial);
										scatteredGoodsWayIds1 = childWaybillDateKey+str+num1;
										}else if(wayId1 == null){
												scatteredGoodsWayIds1 = childWaybillDateKey+fiveBitSerialNumber1+num1;
							}
							}catch(Exception e){
									wayId1 = waybillInfoService.findMaxWaybillId();
									Integer lastSerial = Integer.valueOf(wayId1.substring(8, 13));
									Integer nextSerial = 1 + lastSerial;
									NumberFormat form = NumberFormat.getInstance();
									form.setMinimumIntegerDigits(5);
									form.setGroupingUsed(false);
									String str = form.format(nextSerial);
									scatteredGoodsWayIds1 = childWaybillDateKey+str+num1;
								}
								WaybillInfoPo waybillInfoPo2 = new WaybillInfoPo();
								waybillInfoPo2.setWaybillId(scatteredGoodsWayIds1);
								// The child's root number is the parent's number, and its own
								// number comes from the shared date key.
								waybillInfoPo2.setRootWaybillId(waybillInfoPoW.getWaybillId());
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
								waybillInfoPo2.setWaybillStatus(1);
								waybillInfoPo2.setEndPoints(waybillInfoPoW.getEndPoints());
								waybillInfoPo2.setCreateUser(waybillInfoPoW.getCreateUser());
								waybillInfoPo2.setCreateTime(waybillInfoPoW.getCreateTime());
								
								// As in the create branch, the child number reaches Redis only
								// after the insert returns.
								waybillInfoService.addDistributeScatteredGoods(waybillInfoPo2);
								RedisUtil.set(childWaybillDateKey, scatteredGoodsWayIds1);
								Integer newWay = waybillInfoPo2.getId();
								Map<String, Object> wayTwoParams = new HashMap<>();
								// Root points at the stored row's id and parent at the request's
								// id; both refer to the waybill being edited.
								wayTwoParams.put("rootWaybillInfoId",waybillInfoPoW.getId());
								wayTwoParams.put("parentWaybillInfoId",waybillInfoPo.getId());
								wayTwoParams.put("id",newWay);
								waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(wayTwoParams);
								
							}
							
						}
						//分配运单日志表
						if(waybillInfoPo.getReleaseMode().intValue() != 1){
							// The log's root id is read from the request object, so it is whatever
							// value the caller sent in the model.
							Map<String, Object> params1 = new HashMap<>();
							params1.put("waybillInfoId",waybillInfoPo.getId());
							params1.put("rootWaybillInfoId",waybillInfoPo.getRootWaybillInfoId());
							// Here the org root is always uOrgRootId, whereas the create branch
							// uses the user's own id for role 3.
							params1.put("orgRootId",uOrgRootId);
							params1.put("distributeUser",uId);
							params1.put("distributeTime", Calendar.getInstance().getTime());
							distributeWaybillLogFacade.addDistributeScatteredGoodsLog(params1);
						}
						
						jo.put("success", true);
						jo.put("msg", "修改零散货物信息成功!");
					} catch (Exception e) {
						log.error("修改零散货物异常!", e);
						jo.put("success", false);
						jo.put("msg", "修改零散货物信息失败!");
					}
				}
			}else{
				// A model without a waybill object, or no model at all, gets the same not-empty
				// message.
				jo.put("success", false);
				jo.put("msg", "零散货物信息不能为空!");
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "零散货物信息不能为空!");
		}
		return jo;
	}

	@Override
	public List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> params) {
		return this.waybillInfoService.findDistributeScatteredGoodsAllMation(params);
	}

	/**
	 * Returns one page of waybills assigned to a driver. countDriverWaybillInfoForPage takes the
	 * same map for the total.
	 */
	@Override
	public List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> params) {
		return this.waybillInfoService.findDriverWaybillInfoForPage(params);
	}

	@Override
	public Integer countDriverWaybillInfoForPage(Map<String, Object> params) {
		return this.waybillInfoService.countDriverWaybillInfoForPage(params);
	}

	/**
	 * Applies a driver's action to the listed waybills. 1 accepts and 2 rejects; 3, 4 and 6 only
	 * check the first found waybill's status; 5 changes no status and only updates messages. Only
	 * rows that getDriverWaybillByIds returns for this user are touched, and ids it does not
	 * return are skipped.
	 */
	@Override
	public JSONObject operateWaybillInfo(Integer userInfoId,List<Integer> waybillInfoIdList,Integer operateType) {
		JSONObject jo = new JSONObject();
		// The null check must come first, because the comparisons below unbox operateType and
		// would throw on null.
		if(operateType == null){
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		if(operateType != 1 && operateType != 2 && operateType != 3 && operateType != 4 && operateType != 5 && operateType != 6){
			jo.put("success", false);
			jo.put("msg", "当前操作无效！");
			return jo;
		}
		// The lookup is filtered by the user id, so waybills assigned to someone else are not
		// found and are skipped in the loop.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("list", waybillInfoIdList);
		params.put("userInfoId", userInfoId);
		List<WaybillInfoPo> waybillInfoList = this.waybillInfoService.getDriverWaybillByIds(params);
		// Keyed by id so the loop can follow the caller's id order while reading the looked-up
		// rows.
		Map<Integer, WaybillInfoPo> waybillMap = CommonUtils.listforMap(waybillInfoList, "id", null);
		// One map is reused for every update in the loop, so keys set for one waybill stay in the
		// map for the next.
		Map<String,Object> updateMap = new HashMap<String,Object>();
		updateMap.put("userInfoId", userInfoId);
		updateMap.put("updateTime", Calendar.getInstance().getTime());
		updateMap.put("updateUser", userInfoId);
		// If none of the ids belong to this user, the method returns success true with no message
		// and changes nothing.
		if(CollectionUtils.isNotEmpty(waybillInfoList)){
			WaybillInfoPo waybillInfoPo = null;
			// On the first failed status check the method returns at once, and waybills earlier in
			// the list stay updated.
			for(Integer id : waybillInfoIdList){
				waybillInfoPo = waybillMap.get(id);
				if(waybillInfoPo == null){
					continue;
				}
				if(operateType == 1){
					// Accept and reject need status 1 or 2. getWaybillStatus is unboxed, so a null
					// status throws here.
					if(waybillInfoPo.getWaybillStatus() != 2 && waybillInfoPo.getWaybillStatus() != 1){
						jo.put("success", false);
						jo.put("msg", "运单已接单或已拒单！");
						return jo;
					}
					// Acceptance sets status 5 for every waybill that shares this row's root
					// waybill id, not only for this id.
					updateMap.put("waybillStatus", 5);
					updateMap.put("rootWaybillInfoId", waybillInfoPo.getRootWaybillInfoId());
					updateMap.put("driverReceiveTime", Calendar.getInstance().getTime());
					// The update is keyed by root waybill id, so the whole chain under that root
					// moves to status 5.
					this.waybillInfoService.updateWaybillStatusByRootWaybillInfoId(updateMap);
					jo.put("success", true);
					jo.put("msg", "接单成功！");
				}else if(operateType == 2){
					if(waybillInfoPo.getWaybillStatus() != 2 && waybillInfoPo.getWaybillStatus() != 1){
						jo.put("success", false);
						jo.put("msg", "运单已接单或已拒单！");
						return jo;
					}
					updateMap.put("waybillStatus", 4);
					updateMap.put("waybillInfoId", id);
					// Rejection sets status 4 on this waybill, then on its parent waybill with the
					// user id cleared.
					this.waybillInfoService.updateWaybillStatusById(updateMap);
					// The rejected waybill's parent gets status 4 too, and its user id is written
					// as null.
					updateMap.put("waybillInfoId", waybillInfoPo.getParentWaybillInfoId());
					updateMap.put("userInfoId", null);
					this.waybillInfoService.updateWaybillStatusById(updateMap);
					// The user id is put back because the same map serves the next id in the loop.
					updateMap.put("userInfoId", userInfoId);
					jo.put("success", true);
					jo.put("msg", "拒单成功！");
				}else if(operateType == 3){
					// Types 3, 4 and 6 only check the first matched waybill and return. They
					// change no rows and no messages.
					if(waybillInfoPo.getWaybillStatus() != 5){
						jo.put("success", false);
						jo.put("msg", "运单已装货或没有接单！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}else if(operateType == 4){
					if(waybillInfoPo.getWaybillStatus() != 7){
						jo.put("success", false);
						jo.put("msg", "运单已卸货或没有装货！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}else if(operateType == 6){
					if(waybillInfoPo.getWaybillStatus() != 7){
						jo.put("success", false);
						jo.put("msg", "运单没有装货或已卸货！");
						return jo;
					}else{
						jo.put("success", true);
						jo.put("msg", "校验通过！");
						return jo;
					}
				}
				// Only types 1, 2 and 5 reach this point. It updates the messages for this waybill
				// id with sign 3 and this user as handler.
				if(userInfoId!=null){
					// The to-do messages tied to this waybill id are updated with sign 3 and this
					// user as handler, through myMessagesFacade.
					MyMessages myMessages=new MyMessages();
					myMessages.setOwnedModuleBusinessId(String.valueOf(id));
					myMessages.setMessageSign(3);
					myMessages.setHandlePerson(userInfoId);
					myMessagesFacade.updateMessageForStatus(myMessages);
					}
			}
		}
		// success true is written again here, so the message left from the last waybill handled
		// stays in the reply.
		jo.put("success", true);
		return jo;
	}

	@Override
	public Integer getDistributeScatteredGoodsAllCount(Map<String, Object> params) {
		return this.waybillInfoService.getDistributeScatteredGoodsAllCount(params);
	}

	@Override
	public WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer dGIds){
		return this.waybillInfoService.findDistributeScatteredGoodsWaybillStatus(dGIds);
	}

	/**
	 * Deletes a scattered-goods waybill with the filters in params, then its children by parent id
	 * dGIds.
	 */
	@Override
	public JSONObject deleteDistributeScatteredGoodsById(Map<String, Object> params,Integer dGIds) {
		JSONObject jo=new JSONObject();
		try {
			// Each delete has its own catch, so a failure is only logged. The other delete still
			// runs, and the reply still reports success.
			try {
				this.waybillInfoService.deleteDistributeScatteredGoodsById(params);
			} catch (Exception e) {
				log.error("删除零散货物主运单信息异常",e);
			}
			try {
				this.waybillInfoService.deleteSunWaybillByParentId(dGIds);
			} catch (Exception e) {
				log.error("删除零散货物子运单信息异常",e);
			}
			jo.put("success", true);
			jo.put("msg", "零散货物信息删除成功!");
		} catch (Exception e) {
			log.error("删除零散货物信息异常!",e);
			jo.put("success", false);
			jo.put("msg", "零散货物信息删除失败!");
		}
		return jo;
	}

	@Override
	public Integer findDistributeScatteredGoodsIsMany(Integer dGIds) {
		return this.waybillInfoService.findDistributeScatteredGoodsIsMany(dGIds);
	}

	/**
	 * Retracts a scattered-goods waybill: status 3 on it and its children, then a retract log row
	 * with this user and time.
	 */
	@Override
	public JSONObject withdrawDistributeScatteredGoods(Integer uId,Integer uorgRootId, Integer dGIds, Integer uUserRole) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		// uUserRole is unboxed here. Role 3 uses the user's own id as the org root.
		if (uUserRole==3) {
			params.put("orgRootId",uId);
		}else {
			params.put("orgRootId",uorgRootId);
		}
		
		params.put("id",dGIds);
		// Status 3 is the retracted status, which the withdraw, revoke and retract paths write.
		params.put("waybillStatus",3);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
	    try {
	    	// Failures of the main and child status updates are only logged. Only failures from
	    	// the re-read or the log insert produce the failure reply.
	    	try {//主运单状态
	    		this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			} catch (Exception e1) {
				log.error("修改主运单状态异常", e1);
			}
	    	try {//修改子运单状态
	    		this.waybillInfoService.updateSunWaybillStatus(params);
			} catch (Exception e) {
				log.error("修改子运单撤回状态异常", e);
			}
	    	// Re-read after the updates so the log entry gets this waybill's root id and id.
	    	WaybillInfoPo waybillInfoPo=this.waybillInfoService.findDistributeScatteredGoodsWaybillStatus(dGIds);
			Map<String,Object> params1=new HashMap<String,Object>();
	    	// If the re-read finds nothing, this line throws and the outer catch reports failure
	    	// after the status updates have already run.
	    	params1.put("rootWaybillInfoId",waybillInfoPo.getRootWaybillInfoId());
	    	params1.put("waybillInfoId",waybillInfoPo.getId());
	    	if (uUserRole==3) {
	    		params1.put("orgRootId",uId);
	    	}else {
	    		params1.put("orgRootId",uorgRootId);
	    	}
	    	params1.put("retractUser",uId);
	    	params1.put("retractTime",Calendar.getInstance().getTime());
			// The retract log goes to waybillDistributeLogService, which also receives the retract
			// rows from the other retract methods.
			this.waybillDistributeLogService.addWaybillDistributeLogMation(params1);
			jo.put("success", true);
		    jo.put("msg", "运单撤回成功!");
		} catch (Exception e) {
			log.error("修改运单状态失败!",e);
			jo.put("success", false);
		    jo.put("msg", "运单撤回失败!");
		}
		return jo;
	}

	/**
	 * Returns one driver waybill, with the individual owner's name filled in when the entrust role
	 * is 3.
	 */
	@Override
	public WaybillInfoPo getDriverWaybillById(Map<String, Integer> params) {
		WaybillInfoPo waybillInfoPo=this.waybillInfoService.getDriverWaybillById(params);
		// The null checks come before == 3 because getEntrustUserRole is unboxed. A blank owner
		// name leaves entrustName unchanged.
		if(waybillInfoPo!=null && waybillInfoPo.getEntrustUserRole()!= null&&  waybillInfoPo.getEntrustUserRole()==3){	
			String entrustName = individualOwnerService.getIndividualOwnerNameByUserInfoId(waybillInfoPo.getEntrust());
			if(StringUtils.isNotBlank(entrustName)) {
				waybillInfoPo.setEntrustName(entrustName);
			}
		}
		return waybillInfoPo;
	}

	/**
	 * Sets status 11 on one waybill through the same service call as the withdraw. The call only
	 * changes the status value in the map.
	 */
	@Override
	public JSONObject recoveryQuotationByIds(Integer uId, Integer uorgRootId, Integer dGIds) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		params.put("orgRootId",uorgRootId);
		params.put("id",dGIds);
		params.put("waybillStatus",11);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
		try {
			// Same service call as the withdraw, with status 11. Only this waybill is updated: no
			// child update and no log entry.
			this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			jo.put("success", true);
			jo.put("msg", "回收报价成功!");
		} catch (Exception e) {
			log.error("回收报价异常!", e);
			jo.put("success", false);
		    jo.put("msg", "回收报价异常!");
		}
		return jo;
	}

	/**
	 * Sets status 10 on one waybill. Status 10 is also the status a tender waybill starts with
	 * when it is created or published.
	 */
	@Override
	public JSONObject hangUpTheNetAgainById(Integer uId, Integer uorgRootId, Integer dGIds) {
		JSONObject jo=new JSONObject();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("updateUser",uId);
		params.put("orgRootId",uorgRootId);
		params.put("id",dGIds);
		params.put("waybillStatus",10);
		params.put("updateTime", Calendar.getInstance().getTime());//当前时间
		params.put("createUser",uId);//操作人id
		try {
			// Same service call as the withdraw, with status 10. Child waybills and the distribute
			// log are not touched.
			this.waybillInfoService.withdrawDistributeScatteredGoods(params);
			jo.put("success", true);
			jo.put("msg", "重新挂网成功!");
		} catch (Exception e) {
			log.error("重新挂网异常!", e);
			jo.put("success", false);
		    jo.put("msg", "重新挂网异常!");
		}
		return jo;
	}

	/**
	 * Chooses offer oId as the winner for waybill wId. It marks the offer as won, writes the
	 * winner and status 2 on the waybill, adds a child waybill for an org winner, logs the
	 * dispatch, records the entrust's frozen caution money, unfreezes the other bidders, fills the
	 * winner onto the remaining frozen record and writes the entrust's freeze flow row. A failing
	 * step returns at once with the earlier writes already issued.
	 */
	@Override
	public JSONObject updatePlatformMationAndStatus(Integer uOrgRootId, Integer wId, Integer oId,
			Integer uId, UserInfo userInfo, String lSRedis, Integer uOrgInfoId) {
		JSONObject jo = new JSONObject();
		Map<String, Object> OfferParams = new HashMap<>();
		// The offer is found by id alone; wId is not used to check that the offer belongs to this
		// waybill.
		OfferParams.put("id", oId);
		// The offer is looked up by id alone. Everything below reads its org root, offer party,
		// role and price.
		OfferInfoPo offerInfoPo = offerInfoService.findOfferInfoByIdAndOrgRootIdAndWayId(OfferParams);
		Map<String, Object> OfferInfoParams = new HashMap<>();
		OfferInfoParams.put("waybillInfoId", wId); 
		OfferInfoParams.put("id", oId); 
		// This runs before the try below, so a missing offer throws to the caller instead of
		// producing a JSON reply.
		OfferInfoParams.put("orgRootId", offerInfoPo.getOrgRootId()); 
		OfferInfoParams.put("updateUser", uId);
		// isBid 1 marks the winning offer; new bids are saved with isBid 0 in addOrUpdateOffer.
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
			// The waybill update map carries the id, org root and create user along with the new
			// winner fields.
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
			// The winning price is stored on the waybill and the status becomes 2.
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
					// The child number uses the same date key and format as
					// addOrUpdateDistributeScatteredGoods, but a Redis failure here is not retried
					// from the database and ends in the inner catch.
					String scatteredGoodsWayIds = null; 	//定义各个承运公司零散 的子运单号的各个规则
					String DateStr = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()); 	//时间+流水号+认领方流水号
					String fiveBitSerialNumber = "00001";
					String num = "1";
					String waybillDateKey = DateStr;
					// The Redis value holds the last number issued today, or null if none has been
					// issued yet.
					String lastWaybillId = (String) (RedisUtil.get(waybillDateKey)); 			//运单号的redis值
					if(lastWaybillId != null){
						// The stored value is 8 date digits, a 5-digit serial and a trailing "1";
						// the serial is read whole, so "00010" gives 11, formatted as "00011".
						Integer serialNum =Integer.valueOf(lastWaybillId.substring(8,13))+1;		//截取redis值的第9至13位
						NumberFormat form = NumberFormat.getInstance();
						form.setMinimumIntegerDigits(5);
						form.setGroupingUsed(false);
						String serialStr = form.format(serialNum);
						scatteredGoodsWayIds = waybillDateKey+serialStr+num;
					}else if (lastWaybillId == null) {
						scatteredGoodsWayIds = waybillDateKey+fiveBitSerialNumber+num; 		//生成新的00001
					}
					// The child is only built when the re-read found the waybill. Otherwise
					// nothing is inserted and no number is used.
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
						RedisUtil.set(waybillDateKey, scatteredGoodsWayIds);
						// The insert fills the generated id into waybillInfoPo2, which is read
						// here to link root and parent.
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
			// The log takes the root id from the stored row, so it matches what the update left on
			// the waybill.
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
			// This frozen record, type 1, belongs to the entrust side. The frozen records of the
			// bidders are type 2 and were created when they bid.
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
			// The caution money and the winner's offer price are recorded, with the freeze
			// starting now.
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
			// The logged-in user, not the winning bidder, is recorded as creator of the frozen
			// record.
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
			// The map sets the unfreeze date and isFrozen 1 and carries the waybill, entrust,
			// winner role and winner ids that findWayNoBiddingOrgMation uses to select records.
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
			// The winner's org root and offer party go into the map. Which frozen records match is
			// decided by findWayNoBiddingOrgMation and updateWayCoverFrozenMation.
			params.put("orgRootId", offerInfoPo.getOrgRootId()); 
			params.put("orgInfoId", offerInfoPo.getOfferParty()); 
			try {
				// This fetches the frozen records that match these params. Each one found gets a
				// flow row with type 6/4/1, equal to the map values above.
				List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findWayNoBiddingOrgMation(params);
				// With no matching records both the unfreeze update and the flow rows are skipped,
				// and the winner update below still runs.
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
						// The serial is built from the Redis counter under "LSDH" plus the date
						// and becomes this row's serial number.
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
						// The unfrozen bidder is recorded as the payment company, with its own
						// role, org root and org info.
						capitalAccountFlowInfoPo.setPaymentCompany(waybillFrozenInfoPo2.getOrgInfoId());//付款公司,收款公司
						capitalAccountFlowInfoPo.setPaymentCompanyRole(waybillFrozenInfoPo2.getUserRole());//付款公司角色,收款公司角色
						capitalAccountFlowInfoPo.setOrgRootId(waybillFrozenInfoPo2.getOrgRootId());
						capitalAccountFlowInfoPo.setOrgInfoId(waybillFrozenInfoPo2.getOrgInfoId());//个人—id or公司—id
						// The flow row's creator is the logged-in user who picked the winner, not
						// the bidder whose money is released.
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
				// The winner goes into the shipper field for an org offer (role 1) or the driver
				// field for an individual offer (role 2).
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
			// Same serial scheme as in the loop. Because Redis was updated after each unfreeze
			// row, this number follows the last one used there: after 0008 it becomes 0009.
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
			// Codes 5, 3 and 2 mark a freeze, the same triple addOrUpdateOffer writes when a bid
			// freezes its caution money.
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
			// The winning bidder is the payment company, with role 2 for an org offer and 4 for an
			// individual offer.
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
				// saveCodeIntoRedis cuts the last four digits off the code, which gives back the
				// "LSDH" plus date key, so the counter moves only after the insert returns.
				saveCodeIntoRedis(code);
			} catch (Exception e) {
				log.error("运单冻结时新增到资金账户数据信息异常!" ,e);
				jo.put("success", false);
				jo.put("msg", "系统异常!");
				return jo;
			}
			// success true is reached only when every step above returned without error.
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

	/**
	 * Returns the scattered-goods tracking rows for the filters in params;
	 * getScatteredCargoTrackingCount takes the same map for the total.
	 */
	@Override
	public List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> params) {
		return waybillInfoService.findScatteredCargoTrackingAllMation(params);
	}

	@Override
	public Integer getScatteredCargoTrackingCount(Map<String, Object> params) {
		return waybillInfoService.getScatteredCargoTrackingCount(params);
	}

	/**
	 * findScatteredCargoTrackingData and getFindScatteredCargoTrackingAllCount are a second list
	 * and count pair over the same kind of tracking data, passed straight to the service.
	 */
	public List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> params) {
		return waybillInfoService.findScatteredCargoTrackingData(params);
	}

	public Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> params) {
		return waybillInfoService.getFindScatteredCargoTrackingAllCount(params);
	}

	/**
	 * Returns waybills matching an org root and condition group, with the filters given as map
	 * entries.
	 */
	@Override
	public List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> conditonParams) {
		return waybillInfoService.findWaybillInfoByOrgRootIdAndConditionGroup(conditonParams);
	}

	@Override
	public Integer getSelectWaybillInfoAllMationCount(Map<String, Object> idAndOrgRootIdParams) {
		return waybillInfoService.getSelectWaybillInfoAllMationCount(idAndOrgRootIdParams);
	}

	/**
	 * Fills paging and date fields on the given waybillInfo before querying, so the caller's
	 * object is changed.
	 */
	@Override
	public Map<String, Object> selectWaybillInfoForLosses(WaybillInfoPo waybillInfo, Integer orgRootId,
			Integer userId) {
		// curPostion is the row offset of the page; without a page number it stays 0.
		int curPostion = 0;
		int pageSize = 0;
		int totalCount = 0;
		List<WaybillInfoPo> waybillList = new ArrayList<WaybillInfoPo>();
		// pageSizeStr must be numeric; null or other text throws NumberFormatException.
		pageSize = Integer.valueOf(waybillInfo.getPageSizeStr());
		List<Integer> idsList = new ArrayList<Integer>();
		// The offset is (page − 1) × size: page 3 with 20 rows gives 40. A blank page keeps the
		// offset at 0.
		if (waybillInfo.getCurPage() != null && !waybillInfo.getCurPage().isEmpty()) {
			curPostion = Integer.valueOf(waybillInfo.getCurPage());
			//计算查询的起始位置
			curPostion = (curPostion - 1) * pageSize;
		}
		// The offset and size are written back onto the query object, which the service reads for
		// paging.
		waybillInfo.setCurPostion(curPostion);
		waybillInfo.setPageSize(pageSize);

		Map<String, Object> tmap = new HashMap<>();
		//查询用户数据权限的条件组
		List<UserDataAuthPo> uList = userDataAuthService.selectConditionGroupById(orgRootId, userId);
		List<String> uStrList = new ArrayList<String>();
		// Waybill ids are collected only when the user has condition groups; otherwise both lists
		// reach the query empty.
		if (uList.size() > 0) {
			// Each permission row adds its condition group. The groups are later passed to both
			// queries as uStrList.
			for (UserDataAuthPo userDataAuthPo : uList) {

				uStrList.add(userDataAuthPo.getConditionGroup());
			}
			// The groups are resolved to waybill ids within the org root; those ids go to the
			// queries as idsList.
			List<WaybillInfoPo> widsList = waybillInfoService.selectWaybillForshipper(orgRootId, uStrList);
			if (widsList != null && widsList.size() > 0) {
				for (WaybillInfoPo wids : widsList) {
					idsList.add(wids.getId());
				}
			}
		}
		//按用户角色设置委托方根组织，角色3时取用户ID
		if (waybillInfo.getUserRole() == 3) {
			waybillInfo.setEntrustOrgRoot(userId);
		} else if (waybillInfo.getUserRole() == 1 || waybillInfo.getUserRole() == 2) {
			waybillInfo.setEntrustOrgRoot(orgRootId);
		} else {
			// Roles other than 1 to 3 get an empty map with neither waybillList nor totalCount.
			return tmap;
		}

		//字符串转时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String forwardingTimeStr = waybillInfo.getForwardingTimeStr();
		String arriveTimeStr = waybillInfo.getArriveTimeStr();
		String creatTimeStr = waybillInfo.getCreateTime1Str();
		String creatTime1Str = waybillInfo.getCreateTime1Str();
		// A date that fails to parse is only printed; the query still runs with the dates parsed
		// before it and without the ones after.
		try {
			// Each date string is parsed only when present; blank strings leave the matching date
			// unset.
			if (forwardingTimeStr != null && !forwardingTimeStr.isEmpty()) {
				Date forwardingTime = sdf.parse(forwardingTimeStr);
				waybillInfo.setForwardingTime(forwardingTime);
			}
			if (creatTimeStr != null && !creatTimeStr.isEmpty()) {
				Date creatTime = sdf.parse(creatTimeStr);
				waybillInfo.setCreateTime(creatTime);
			}
			if (arriveTimeStr != null && !arriveTimeStr.isEmpty()) {
				Date arriveTime = sdf.parse(arriveTimeStr);
				waybillInfo.setArriveTime(arriveTime);
			}
			if (creatTime1Str != null && !creatTime1Str.isEmpty()) {
				Date creatTime1 = sdf.parse(creatTime1Str);
				waybillInfo.setCreatTime1(creatTime1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The list and the total take the same object and lists, so the page and the count follow
		// one set of filters.
		waybillList = waybillInfoService.selectWaybillInfoForLosser(waybillInfo, idsList, uStrList);
		totalCount = waybillInfoService.selectWaybillInfoForLosserTotal(waybillInfo, idsList, uStrList);
		// The result map carries waybillList and totalCount keys.
		tmap.put("waybillList", waybillList);
		tmap.put("totalCount", totalCount);

		return tmap;
	}

	@Override
	public WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> wayParams) {
		return waybillInfoService.findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(wayParams);
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoIsReOrderSettlementForPage(params);
	}

	@Override
	public Integer countWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params) {
		return waybillInfoService.countWaybillInfoIsReOrderSettlementForPage(params);
	}

	@Override
	public List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId) {
		return waybillInfoService.findWaybillInfoIsReOrderSettlementByOrgRootId(orgRootId);
	}

	@Override
	public WaybillInfoPo getWaybillInfoById(Integer waybillInfoId) {
		return waybillInfoService.getWaybillInfoById(waybillInfoId);
	}

	/**
	 * Same lookup as getInfo: both return selectWaybillInfoById for the id.
	 */
	@Override
	public WaybillInfoPo getById(Integer id) {
		return waybillInfoService.selectWaybillInfoById(id);
	}

	/**
	 * Splits the day plan's remaining volume into waybills, either by a given truck count
	 * (createType 1) or by a minimum volume per truck (createType 2). Input errors come back as
	 * success false with a msg rather than as exceptions.
	 */
	@Override
	public JSONObject createWaybillInfo(UserInfo userInfo, Map<String, Object> params) throws Exception {
		JSONObject json = new JSONObject();

		// A missing transportDayPlanId or createType throws before any JSON result is built.
		Integer transportDayPlanId = Integer.parseInt(params.get("transportDayPlanId").toString());// 接收运量计划ID
		Integer createType = Integer.parseInt(params.get("createType").toString());// 接收生成方式
		Integer transportNum = null;
		BigDecimal minTransportAmount = null;

		// createType 1 needs a positive truck count. createType 2 needs a positive minimum per
		// truck; any other type skips both checks.
		if (createType == 1) {
			// 从请求参数获取运输车次
			try {
				transportNum = Integer.parseInt(params.get("transportNum").toString());
				// Missing or non-numeric input falls into the catch and gets the same message as
				// zero or negatives.
				if (transportNum <= 0) {
					json.put("success", false);
					json.put("msg", "运输车次必须为正整数");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "运输车次必须为正整数");
				return json;
			}
		}
		// The minimum per truck is parsed as BigDecimal, so "12.5" is accepted and "abc" gives the
		// not-valid message.
		if (createType == 2) {
			try {
				minTransportAmount = new BigDecimal(params.get("minTransportAmount").toString());
				// compareTo yields -1, 0 or 1, so anything but 1 rejects both zero and negatives.
				if (minTransportAmount.compareTo(new BigDecimal(0)) != 1) {
					json.put("success", false);
					json.put("msg", "单车最低运量应大于0");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "单车最低运量不合法");
				return json;
			}
		}

		// 查询日运量计划数据
		TransportDayPlanPo transportDayPlanPo = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);

		// 若该日计划已无运量差额，直接返回
		BigDecimal transportAmountDifference = transportDayPlanPo.getTransportAmountDifference();
		// compareTo treats 0 and 0.00 as equal, so a zero difference at any scale stops here.
		if (transportAmountDifference.compareTo(new BigDecimal(0)) == 0) {
			json.put("success", false);
			json.put("msg", "该日计划已无运量差额");
			return json;
		}
		// 当前已成组的运量
		BigDecimal formationAmount = transportDayPlanPo.getFormationAmount();
		// 查询月度计划数据
		PlanInfoPo planInfoPo = planInfoService.selectPlanInfoById(transportDayPlanPo.getPlanInfoId());

		// 判断运价
		String conditionGroup = null;// 当前的组
		// Roles other than 1 and 2 leave the group null.
		if (userInfo.getUserRole() == 1)
			conditionGroup = planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId();
		else if (userInfo.getUserRole() == 2)
			conditionGroup = planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId();

		// The unit price is looked up once and copied to every waybill created in the loop.
		BigDecimal customerTransportPrice = null;// 当前的运价
		Map<String, Object> queryPriceParams = new HashMap<>();
		queryPriceParams.put("orgRootId", userInfo.getOrgRootId());
		queryPriceParams.put("conditionGroup", conditionGroup);
		queryPriceParams.put("entrust", planInfoPo.getEntrust());
		queryPriceParams.put("goodsInfoId", planInfoPo.getGoodsInfoId());
		queryPriceParams.put("lineInfoId", planInfoPo.getLineInfoId());
		queryPriceParams.put("forwardingUnit", planInfoPo.getForwardingUnit());
		queryPriceParams.put("consignee", planInfoPo.getConsignee());
		queryPriceParams.put("planDate", transportDayPlanPo.getPlanDate());
		// Plan type 1 narrows the price search with the plan's shipper and price type 1; plan type
		// 2 searches classify 2 prices only.
		if (planInfoPo.getPlanType() == 1) {
			queryPriceParams.put("shipper", planInfoPo.getShipper());
			queryPriceParams.put("transportPriceClassify", 1);
			queryPriceParams.put("transportPriceType", 1);
			queryPriceParams.put("transportPriceStatus", 3);
		} else if (planInfoPo.getPlanType() == 2) {
			queryPriceParams.put("transportPriceClassify", 2);
			queryPriceParams.put("transportPriceStatus", 3);
		}
		// Prices are matched on org root, condition group, entrust, goods, line, both units and
		// the plan date.
		List<TransportPrice> list2 = transportPriceService.selectTransportPricePosByParams(queryPriceParams);
		// Only the first matching price is used; no match or a null unit price gives 0.00.
		if (list2 != null && list2.size() > 0) {
			if (list2.get(0).getUnitPrice() != null) {
				customerTransportPrice = list2.get(0).getUnitPrice();
			} else {
				customerTransportPrice = new BigDecimal("0.00");
			}
		} else {
			customerTransportPrice = new BigDecimal("0.00");
		}

		// Type 1 derives the per-truck amount from the difference and the truck count.
		if (createType == 1) {
			// 按运输车次平分运量差额
			BigDecimal temp = null;
			BigDecimal num = new BigDecimal(transportNum);
			// The 4 is BigDecimal's half-up rounding mode, and the quotient keeps the scale of the
			// difference, so the split can leave a remainder: 100.00 over 3 trips gives 33.33
			// each, 99.99 formed and 0.01 still open.
			minTransportAmount = transportAmountDifference.divide(num, 4);// 计算单车最低运量
			// These local totals are computed for both types, but the loop below re-reads the day
			// plan and updates it from the stored values.
			temp = minTransportAmount.multiply(num);
			formationAmount = formationAmount.add(temp);
			transportAmountDifference = transportAmountDifference.subtract(temp);

			// 运量差额小于0时置为0
			if (transportAmountDifference.compareTo(new BigDecimal(0)) == -1)
				transportAmountDifference = new BigDecimal(0);
		}

		if (createType == 2) {
			// 当按单车最低运量生成整车次车辆时
			BigDecimal temp = null;
			// Only whole trucks are made, rounding down: a difference of 100 with a minimum of 30
			// gives 3 trucks, 90 formed and 10 left; a difference of 20 gives 0 trucks and is
			// rejected below.
			BigDecimal num = transportDayPlanPo.getTransportAmountDifference().divide(minTransportAmount, 0, RoundingMode.DOWN);// 计算车辆数量
			// The quotient has scale 0, so its string is a plain integer that parseInt accepts.
			transportNum = Integer.parseInt(num.toString());
			if (num.compareTo(new BigDecimal(0)) == 0) {
				json.put("success", false);
				json.put("msg", "未编制运量低于单车最低运量");
				return json;
			}
			// For type 2 the per-truck amount is the given minimum, and the truck count is the
			// whole quotient.
			temp = minTransportAmount.multiply(num);
			formationAmount = formationAmount.add(temp);
			transportAmountDifference = transportAmountDifference.subtract(temp);

			// 运量差额小于0时置为0
			if (transportAmountDifference.compareTo(new BigDecimal(0)) == -1)
				transportAmountDifference = new BigDecimal(0);
		}


		// 当日计划的运量差额不为0时
		if (transportDayPlanPo.getTransportAmountDifference() != null && transportDayPlanPo.getTransportAmountDifference().compareTo(new BigDecimal(0)) != 0) {
			// One pass per truck; each pass inserts one waybill, or two on a cooperative plan, and
			// then updates the day plan.
			for (int i = 0; i < transportNum; i++) {
				WaybillInfoPo waybillInfoPo = new WaybillInfoPo();
				waybillInfoPo.setTransportDayPlanId(transportDayPlanPo.getId());
				// Root id 1 is a placeholder in the row until updateRootWaybillInfoId sets the
				// real root after the insert.
				waybillInfoPo.setRootWaybillInfoId(1);
				waybillInfoPo.setOrgRootId(userInfo.getOrgRootId());
				// 根据用户类型设置不同组合条件
				if (userInfo.getUserRole() == 1) {
					waybillInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
				} else if (userInfo.getUserRole() == 2) {
					waybillInfoPo.setConditionGroup(planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
				}
				waybillInfoPo.setPlanTransportDate(transportDayPlanPo.getPlanDate());
				// Every waybill in the batch gets the same planned amount, the per-truck value
				// computed above.
				waybillInfoPo.setPlanTransportAmount(minTransportAmount);
				waybillInfoPo.setContractInfoId(transportDayPlanPo.getContractInfoId());
				waybillInfoPo.setContractDetailInfoId(planInfoPo.getContractDetailInfoId());
				waybillInfoPo.setEntrustProject(transportDayPlanPo.getEntrustProject());
				waybillInfoPo.setShipperProject(transportDayPlanPo.getShipperProject());
				waybillInfoPo.setEntrust(transportDayPlanPo.getEntrust());
				// Only type 1 plans carry a shipper; type 2 waybills are saved without one.
				if (planInfoPo.getPlanType() == 1) {
					waybillInfoPo.setShipper(transportDayPlanPo.getShipper());
				}
				waybillInfoPo.setGoodsInfoId(transportDayPlanPo.getGoodsInfoId());
				waybillInfoPo.setLineInfoId(transportDayPlanPo.getLineInfoId());
				waybillInfoPo.setDistance(planInfoPo.getDistance());
				waybillInfoPo.setForwardingUnit(planInfoPo.getForwardingUnit());
				waybillInfoPo.setConsignee(planInfoPo.getConsignee());
				//按计划类型设置运单类型
				if (planInfoPo.getPlanType() == 1) {
					waybillInfoPo.setWaybillType(1);
				}
				if (planInfoPo.getPlanType() == 2) {
					waybillInfoPo.setWaybillType(2);
				}
				// Status 1 is the only status deleteWaybillInfoById and
				// updateWaybillPlanTransportAmount accept.
				waybillInfoPo.setWaybillStatus(1);
				waybillInfoPo.setCreateUser(userInfo.getId());
				waybillInfoPo.setCreateTime(Calendar.getInstance().getTime());
				waybillInfoPo.setEntrustOrgRoot(planInfoPo.getEntrustOrgRoot());
				waybillInfoPo.setShipperOrgRoot(planInfoPo.getShipperOrgRoot());
				waybillInfoPo.setIsProxyMode(0);
				waybillInfoPo.setWaybillClassify(1);
				// 设置协同状态
				waybillInfoPo.setCooperateStatus(planInfoPo.getCooperateStatus());
				// 添加运价
				waybillInfoPo.setCurrentTransportPrice(customerTransportPrice);
				// 若是协同关系,则增加两条运单信息
				if (planInfoPo.getPlanType() == 1 && planInfoPo.getCooperateStatus() == 1) {
					// 人员身份为委托人的一条信息
					String newWaybillId = this.getNewWaybillId();
					// On a cooperative plan the first row belongs to the entrust: its number is
					// its own root and its status is 2.
					waybillInfoPo.setWaybillId(newWaybillId);
					waybillInfoPo.setRootWaybillId(newWaybillId);
					waybillInfoPo.setOrgInfoId(planInfoPo.getEntrust());
					waybillInfoPo.setOrgRootId(planInfoPo.getEntrustOrgRoot());
					waybillInfoPo.setConditionGroup(planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
					waybillInfoPo.setEntrust(planInfoPo.getEntrust());
					waybillInfoPo.setEntrustOrgRoot(planInfoPo.getEntrustOrgRoot());
					waybillInfoPo.setEntrustProject(planInfoPo.getEntrustProject());
					waybillInfoPo.setEntrustUserRole(1);
					waybillInfoPo.setShipper(planInfoPo.getShipper());
					waybillInfoPo.setShipperOrgRoot(planInfoPo.getShipperOrgRoot());
					waybillInfoPo.setShipperProject(planInfoPo.getShipperProject());
					// The entrust's row goes in at status 2, while its child for the caller's org
					// goes in at status 1.
					waybillInfoPo.setWaybillStatus(2);
					// The returned id is passed back so the row's root waybill id can be updated;
					// rootWaybillInfoId is 1 until then.
					Integer pid = this.waybillInfoService.insertWaybillinfo(waybillInfoPo);
					this.waybillInfoService.updateRootWaybillInfoId(pid);
					// 人员身份为运输单位的一条信息，父运单为上一条
					String childWaybillId = this.getNewWaybillId();
					// Fields not reset here carry over from the first insert, including the
					// entrust user role and the shipper.
					waybillInfoPo.setRootWaybillInfoId(pid);
					// The second row's root and parent both point at the first row, and its root
					// number is the first row's number.
					waybillInfoPo.setParentWaybillInfoId(pid);
					waybillInfoPo.setWaybillId(childWaybillId);
					waybillInfoPo.setRootWaybillId(newWaybillId);
					waybillInfoPo.setOrgInfoId(userInfo.getOrgInfoId());
					waybillInfoPo.setOrgRootId(userInfo.getOrgRootId());
					waybillInfoPo.setConditionGroup(planInfoPo.getEntrust() + "," + planInfoPo.getGoodsInfoId() + "," + planInfoPo.getLineInfoId());
					waybillInfoPo.setWaybillStatus(1);
					// Both rows are inserted for one truck, but the day plan below counts them
					// once.
					this.waybillInfoService.insertWaybillinfo(waybillInfoPo);

				} else {
					// 获取新运单号
					String newWaybillId = this.getNewWaybillId();
					// A non-cooperative plan gets one row per truck, with its number as its own
					// root number.
					waybillInfoPo.setWaybillId(newWaybillId);
					waybillInfoPo.setRootWaybillId(newWaybillId);
					// 保存运单
					Integer id = this.waybillInfoService.insertWaybillinfo(waybillInfoPo);
					// The insert returns the new id, and this call sets that row's root id from
					// it.
					this.waybillInfoService.updateRootWaybillInfoId(id);
				}
				// 重新查询日运量计划数据
				TransportDayPlanPo dayPlanPo = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
				// 获取已派车辆数量
				Integer waybillAmount = dayPlanPo.getWaybillAmount();
				// 获取日运量计划运量差额
				BigDecimal transportAmountDifference1 = dayPlanPo.getTransportAmountDifference();
				// 当前已成组的运量
				BigDecimal formationAmount1 = dayPlanPo.getFormationAmount();
				//更新已派车辆（原有值+1）
				this.transportDayPlanService.updateWaybillAmount(transportDayPlanId, waybillAmount + 1);
				// 已成组运量加上单车运量，运量差额减去单车运量，差额小于0时置为0
				formationAmount1 = formationAmount1.add(minTransportAmount);
				// Per truck the day plan gains the per-truck amount and loses it from the
				// difference. A difference of 10 minus 33.33 goes negative and is set to 0.
				transportAmountDifference1 = transportAmountDifference1.subtract(minTransportAmount);
				if (transportAmountDifference1.compareTo(new BigDecimal("0")) == -1) {
					transportAmountDifference1 = new BigDecimal("0");
				}
				// params is pointed at a new map here, so the caller's map is no longer used after
				// the first pass.
				params = new HashMap<>();
				params.put("id", transportDayPlanId);
				params.put("formationAmount", formationAmount1);
				params.put("transportAmountDifference", transportAmountDifference1);
				this.transportDayPlanService.updateFormationAmount(params);
				this.transportDayPlanService.updateTransportAmountDifference(params);
			}
			// The loop body ran transportNum times before this success reply.
			json.put("success", true);
			json.put("msg", "运单生成成功");
			return json;
		}
		// This message is returned only if the day plan's stored difference is null or zero at
		// this point.
		json.put("success", false);
		json.put("msg", "请补充未编制运量");
		return json;
	}

	@Override
	public Integer selectSimpleCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectSimpleCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> selectSimpleInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectSimpleInfosByParams(params);
	}

	/**
	 * Deletes one waybill if it is still at status 1. Unlike deleteByIds, the day plan totals are
	 * not recalculated.
	 */
	@Override
	public JSONObject deleteWaybillInfoById(Integer id) {
		JSONObject json = new JSONObject();
		//查询运单
		WaybillInfoPo waybillInfoPo = waybillInfoService.selectWaybillInfoById(id);
		//运单状态为1时才可删除
		if (waybillInfoPo.getWaybillStatus() != 1) {
			// Any status other than 1 counts as already in effect. A null status throws on
			// unboxing.
			json.put("success", false);
			json.put("msg", "运单已生效，无法删除");
			return json;
		}
		//删除运单
		waybillInfoService.deleteWaybillInfoById(id);
		json.put("success", true);
		json.put("msg", "删除成功");
		return json;
	}

	/**
	 * Deletes the deletable waybills among the comma-separated ids, then rebuilds the totals of
	 * the related day plan.
	 */
	@Override
	public JSONObject deleteByIds(UserInfo user, String ids) throws Exception {
		// 获取要删除的id列表
		JSONObject json = new JSONObject();
		if (ids != null && !ids.equals("")) {
			// Each part must parse as an integer; "3,x" throws NumberFormatException out of the
			// method.
			String[] idArray = ids.split(",");
			List<Integer> idList = new ArrayList<Integer>();
			for (int i = 0; i < idArray.length; i++) {
				idList.add(Integer.valueOf(idArray[i]));
			}
			// The service returns the subset of ids that may be deleted; an empty subset gives the
			// not-new-status message.
			List<Integer> canDelIdList = waybillInfoService.getCanDelWaybillInfoByIdList(idList);
			if (canDelIdList != null && canDelIdList.size() != 0) {
				List<Integer> transportDayPlanIdList = waybillInfoService.getRelatedTransportDayPlanIdByWaybillInfoIds(idList);
				if (transportDayPlanIdList != null && transportDayPlanIdList.size() != 0) {
					// Only the first related day plan is recalculated, so the ids are expected to
					// come from one day plan.
					Integer transportDayPlanId = transportDayPlanIdList.get(0);
					TransportDayPlanPo transportDayPlan = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
					Integer planInfoId = transportDayPlan.getPlanInfoId();
					BigDecimal transportAmount = transportDayPlan.getTransportAmount();
					PlanInfoPo planInfo = planInfoService.selectPlanInfoById(planInfoId);

					// 合作计划下，母运单一并删除
					if (planInfo != null && planInfo.getPlanType().intValue() == 1 && planInfo.getCooperateStatus().intValue() == 1) {
						// On a cooperative type 1 plan the parent rows of the deleted waybills are
						// deleted too.
						List<Integer> parentIdList = waybillInfoService.getParentIdByIdList(canDelIdList);
						if (parentIdList != null && parentIdList.size() > 0) {
							canDelIdList.addAll(parentIdList);
						}
					}

					// The delete runs before the sums, so the recalculation sees only the rows
					// left.
					waybillInfoService.deleteByIds(canDelIdList);
					// 计算并更新日计划的运量组成、运量差额 运单数量
					BigDecimal tempAmount = waybillInfoService.sumWaybillPlanTransportAmount(transportDayPlanId);
					if (tempAmount == null) {
						tempAmount = new BigDecimal("0");
					}
					// The difference is rebuilt from the plan's total: a total of 100 with 60
					// still planned gives formation 60 and difference 40.
					BigDecimal transportAmountDifference = transportAmount.subtract(tempAmount);
					// The waybill count is recounted from the remaining rows instead of
					// decremented.
					int waybillAmount = waybillInfoService.countWaybillByTransportDayPlanId(transportDayPlanId);
					Map<String, Object> params = new HashMap<>();
					params.put("id", transportDayPlanId);
					params.put("formationAmount", tempAmount);
					params.put("transportAmountDifference", transportAmountDifference);
					params.put("waybillAmount", waybillAmount);
					// formationAmount, transportAmountDifference and waybillAmount are written
					// together in one update.
					transportDayPlanService.updateTransportDayPlanByParams(params);
					json.put("success", true);
					json.put("msg", "删除成功");
				} else {
					json.put("success", false);
					json.put("msg", "数据异常，未找到相应的日计划，请重新刷新列表");
				}
			} else {
				json.put("success", false);
				json.put("msg", "非新建状态运单不可删除");
			}
		} else {
			json.put("success", false);
			json.put("msg", "请选择数据");
		}

		return json;
	}

	@Override
	public WaybillInfoPo getInfo(Integer id) {
		return waybillInfoService.selectWaybillInfoById(id);
	}

	@Override
	public Integer selectWaybillInfoCountByParams(Map<String, Object> params) {
		return waybillInfoService.selectWaybillInfoCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> selectWaybillInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectWaybillInfosByParams(params);
	}

	/**
	 * Dispatches a waybill straight to an internal driver (role 1) or a partner (role 2) without
	 * creating a child. The waybill gets the driver, price and car, moves to status 2, and a log
	 * row and a to-do message follow.
	 */
	@Override
	public JSONObject proprietaryDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = parent.getWaybillStatus();
		// Only status 1, 3 or 4 can be dispatched. The status is unboxed, so the waybill must have
		// one.
		if (status != 1 && status != 3 && status != 4) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		// driverUserRole is unboxed in each check, so it must be set. Role 1 reads an internal
		// driver and role 2 a partner.
		if (driverUserRole == 1) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}

		// getConditionGroup returns the user's groups as a quoted list, or null when the user has
		// none; it is used only in the partner price search.
		String conditionGroup = getConditionGroup(user.getOrgRootId(), user.getId());
		parent.setDriverUserRole(driverUserRole);
		if (driverUserRole == 1) {
			parent.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			parent.setUserInfoId(partnerInfo.getPartnerCode());
		}

		if (driverUserRole == 1) {
			// Internal drivers get price 0. Partners get the first matching classify-2 price with
			// status 3, or 0 when none matches.
			parent.setCurrentTransportPrice(new BigDecimal(0));
		} else if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", user.getOrgRootId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", parent.getEntrust());
			params.put("goodsInfoId", parent.getGoodsInfoId());
			params.put("lineInfoId", parent.getLineInfoId());
			params.put("forwardingUnit", parent.getForwardingUnit());
			params.put("consignee", parent.getConsignee());
			params.put("planDate", parent.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
			// Only the first price found is used.
			if (transportPricePoList != null && transportPricePoList.size() > 0) {
				parent.setCurrentTransportPrice(transportPricePoList.get(0).getUnitPrice());
			} else {
				parent.setCurrentTransportPrice(new BigDecimal(0));
			}
		}

		if (driverUserRole == 1) {
			parent.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			// A partner's car code comes from its driver record, or else from the first car
			// registered to that user.
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null) {
				if (driver.getCarCode() != null)
				{
					parent.setCarCode(driver.getCarCode());
				}else
				{ 
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						parent.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

		}

		// The whole waybill object is written back with status 2 and the distribute time set.
		parent.setWaybillStatus(2);
		parent.setUpdateUser(user.getId());
		parent.setUpdateTime(Calendar.getInstance().getTime());
		parent.setDistributeTime(Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoForProprietary(parent);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(parent.getId());
		// The log's org root field receives the user's org info id, as in the other dispatch logs
		// in this class.
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setDistributeUser(user.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		// 发送消息
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleName("运单管理");
		// The title joins a fixed prefix, the waybill's id and its number with commas; the
		// business id is the waybill id.
		String title = "ydpf" + "," + parent.getId() + "," + parent.getWaybillId();
		myMessages.setMessageTitle(title);
		myMessages.setSendPerson(parent.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(parent.getId()));
		myMessages.setMessageSign(3);
		// The receiver is the user the waybill was just assigned to, and the sender is the
		// waybill's creator.
		myMessages.setReceivePerson(parent.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * Takes a directly dispatched waybill back: clears driver, car, price and distribute time,
	 * sets status 3 and writes a retract log.
	 */
	@Override
	public JSONObject proprietaryRetract(UserInfo user, Integer waybillInfoId) {
		JSONObject json = new JSONObject();
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = parent.getWaybillStatus();
		// A status other than 2 returns success true with a refusal message, so callers must read
		// msg to see it was refused.
		if (waybillStatus.intValue() != 2) {
			json.put("success", true);
			json.put("msg", "运单状态不是“已派发”，不可撤回");
			return json;
		}
		// The fields set by proprietaryDistributeDriver are cleared, so the waybill can be
		// dispatched again from status 3.
		parent.setDriverUserRole(null);
		parent.setUserInfoId(null);
		parent.setCarCode(null);
		parent.setCurrentTransportPrice(null);
		parent.setWaybillStatus(3);
		parent.setUpdateUser(user.getId());
		parent.setUpdateTime(Calendar.getInstance().getTime());
		parent.setDistributeTime(null);
		waybillInfoService.updateWaybillInfoForProprietary(parent);
		// The retract log stores the retract user and time with the user's org info id as org
		// root.
		WaybillDistributeLogPo logInfo = new WaybillDistributeLogPo();
		logInfo.setWaybillInfoId(parent.getId());
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setRetractUser(user.getId());
		logInfo.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(logInfo);
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}

	/**
	 * Marks a waybill dispatched (status 2) for a company owner; no child, log or message is
	 * written.
	 */
	@Override
	public JSONObject companyOwnerDistribution(Integer waybillInfoId, Integer userInfoId) {

		JSONObject json = new JSONObject();
		WaybillInfoPo info = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = info.getWaybillStatus();
		// An already dispatched waybill returns success true without an update. A null status
		// throws on unboxing.
		if (waybillStatus.intValue() == 2) {
			json.put("success", true);
			json.put("msg", "运单已派发");
			return json;
		}
		Map<String,Object> params=new HashMap<>();
		params.put("id", waybillInfoId);
		params.put("waybillStatus", 2);
		params.put("updateUser", userInfoId);
		params.put("updateTime", Calendar.getInstance().getTime());
		// Any status other than 2 is moved to 2, with no check of which status it had.
		waybillInfoService.updateWaybillInfoStatus(params);
		json.put("success", true);
		json.put("msg", "派发成功");
		return json;

	}

	/**
	 * A logistics company dispatches its waybill to a driver or partner. It reuses or creates the
	 * first child, deletes that child's first grandchild, sets driver, car and price on the child,
	 * then sets the parent's status, logs the dispatch and messages the driver. Role 3 skips
	 * saving the child and moves the parent to status 8.
	 */
	@Override
	public JSONObject logisticsDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null;
		WaybillInfoPo sonWaybill = null;
		WaybillInfoPo sonsonWaybill = null;
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		BigDecimal currentTransportPrice = null;
		String sonWaybillId = null;
		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		// Same entry rule as the other dispatch paths: status 1, 3 or 4.
		if (status != 1 && status != 3 && status != 4) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}

		// Only the first child is used; any further children are left as they are.
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		if (waybillList != null && waybillList.size() > 0) {
			sonWaybill = waybillList.get(0);
		}
		if (sonWaybill != null) {
			// The first grandchild under that child is deleted, so a new dispatch does not leave
			// the old one in place.
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		// Roles 1 and 3 both read an internal driver; role 2 reads a partner.
		if (driverUserRole == 1 || driverUserRole == 3) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}

		String conditionGroup = getConditionGroup(user.getOrgRootId(), user.getId());

		// Role 1 drivers get price 0; roles 2 and 3 get the first matching classify-2 price, or 0.
		if (driverUserRole == 1) {
			currentTransportPrice = new BigDecimal(0);
		}
		// A first price row with a null unit price also falls back to 0 here.
		if (driverUserRole == 2 || driverUserRole == 3) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", user.getOrgRootId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", currentWaybill.getEntrust());
			params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
			params.put("lineInfoId", currentWaybill.getLineInfoId());
			params.put("forwardingUnit", currentWaybill.getForwardingUnit());
			params.put("consignee", currentWaybill.getConsignee());
			params.put("planDate", currentWaybill.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
			if (transportPricePoList != null && transportPricePoList.size() > 0 && transportPricePoList.get(0) != null
					&& transportPricePoList.get(0).getUnitPrice() != null) {
				currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
			} else {
				currentTransportPrice = new BigDecimal(0);
			}
		}

		boolean isNew = false;
		// With no child yet, a new one gets a number from getNewWaybillId.
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(user.getOrgRootId());
		// The child's condition group is the caller's org info id, goods id and line id, e.g. 5,
		// 12 and 3 give "5,12,3".
		sonWaybill.setConditionGroup(user.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
		sonWaybill.setEntrustUserRole(2);
		sonWaybill.setEntrustOrgRoot(user.getOrgRootId());
		
		// The carrier id depends on the role: role 1 uses the driver's user id, role 2 the partner
		// code, role 3 the driver record's own id.
		if (driverUserRole == 1) {
			sonWaybill.setShipperOrgRoot(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setShipperOrgRoot(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setShipperOrgRoot(driverInfo.getId());
		} 
		sonWaybill.setEntrust(user.getOrgInfoId());
		
		if (driverUserRole == 1) {
			sonWaybill.setShipper(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setShipper(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setShipper(driverInfo.getId());
		} 
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());

		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonWaybill.setIsProxyMode(0);

		// Car code: the driver's for roles 1 and 3; for a partner, its driver record's car code or
		// else its first car.
		if (driverUserRole == 1) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null && driver.getCarCode() != null) {
				sonWaybill.setCarCode(driver.getCarCode());
			}else
			{
				List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (carList != null && carList.size() > 0) {
					sonWaybill.setCarCode(carList.get(0).getCarCode());
				}
			}
		}else if (driverUserRole == 3) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		}

		// userInfoId follows the same rule as shipper, so role 3 stores a driver record id here.
		if (driverUserRole == 1) {
			sonWaybill.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setUserInfoId(partnerInfo.getPartnerCode());
		}else if (driverUserRole == 3) {
			sonWaybill.setUserInfoId(driverInfo.getId());
		}
		sonWaybill.setDriverUserRole(driverUserRole);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
		sonWaybill.setWaybillClassify(1);
		sonWaybill.setWaybillType(1);
		sonWaybill.setWaybillStatus(1);
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		sonWaybill.setCreateUser(user.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());
		// A role 3 child is neither inserted nor updated; only the parent's status changes.
		if (isNew) {
			if (sonWaybill.getDriverUserRole()!=3)
			{
				waybillInfoService.insertWaybillinfo(sonWaybill);
			}
		} else {
			if (sonWaybill.getDriverUserRole()!=3)
			{
				waybillInfoService.updateByPrimaryKey(sonWaybill);
			}
		}
		Map<String,Object> params=new HashMap<>();
		params.put("id", currentWaybill.getId());
		// Roles 1 and 2 move the parent to status 2, role 3 to status 8. Other roles leave status
		// out of the map.
		if (driverUserRole == 1 || driverUserRole == 2) {
			
			params.put("waybillStatus", 2);
		}if (driverUserRole == 3) {
			
			params.put("waybillStatus", 8);
		}
		params.put("updateUser", user.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		// The log stores the user's org info id in the org root field.
		logInfo.setOrgRootId(user.getOrgInfoId());
		logInfo.setDistributeUser(user.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		// 发送消息
		MyMessages myMessages = new MyMessages();
		// The message uses the child's id, number, creator and user, so it goes to the assigned
		// driver or partner.
		myMessages.setOwnedModuleName("运单管理");
		String title = "ydpf" + "," + sonWaybill.getId() + "," + sonWaybill.getWaybillId();
		myMessages.setMessageTitle(title);
		myMessages.setSendPerson(sonWaybill.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(sonWaybill.getId()));
		myMessages.setMessageSign(3);
		myMessages.setReceivePerson(sonWaybill.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 派发运单-给物流公司
	 */
	public JSONObject distributedlogisticsCompany(UserInfo userInfo, Integer waybillInfoId,Integer contractInfoId) {

		// Dispatches a waybill to a logistics company under a contract. It reuses or creates the
		// first child and that child's first grandchild, both carrying the contract's shipper,
		// then moves the parent to status 2 and logs it.
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; // 当前运单信息
		WaybillInfoPo sonWaybill = null; // 子运单信息（对于物流公司）
		WaybillInfoPo sonsonWaybill = null; // 孙子运单信息（对于承运商\司机）
		BigDecimal currentTransportPrice = null; // 当前运价
		String sonWaybillId = null; // 子运单Id
		String sonsonWaybillId = null; // 孙子运单Id
		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		if (!(status == 1 || status == 3 || status == 4)) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		Integer cooperateStatus = currentWaybill.getCooperateStatus();
		// A waybill with cooperate status 2 cannot go to a logistics company; null or any other
		// value passes.
		if (cooperateStatus != null && cooperateStatus == 2) {
			json.put("success", false);
			json.put("msg", "“下游不协同”的运单,不能派发给物流公司");
			return json;
		}

		// The contract's shipper, shipper org root and shipper project are copied to both new
		// levels.
		ContractInfo contractInfo = waybillInfoService.getContractInfo(contractInfoId);
		// selectByParentId returns a single child, which is reused if present.
		sonWaybill = waybillInfoService.selectByParentId(waybillInfoId);
		if (sonWaybill != null) {
			sonsonWaybill = waybillInfoService.selectByParentId(sonWaybill.getId());
		}

		// 先处理子运单（对于委托单位）与子子运单（对于物流公司）
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", userInfo.getOrgRootId());
		params.put("conditionGroup", currentWaybill.getConditionGroup());
		params.put("entrust", currentWaybill.getEntrust());
		params.put("shipper", currentWaybill.getShipper());
		params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
		params.put("lineInfoId", currentWaybill.getLineInfoId());
		params.put("forwardingUnit", currentWaybill.getForwardingUnit());
		params.put("consignee", currentWaybill.getConsignee());
		params.put("planDate", currentWaybill.getPlanTransportDate());
		// This search adds the shipper and price type 2 with classify 1, unlike the classify-2
		// searches used for drivers.
		params.put("transportPriceClassify", 1);
		params.put("transportPriceType", 2);
		params.put("transportPriceStatus", 3);
		List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
		if (transportPricePoList != null && transportPricePoList.size() > 0
				&& transportPricePoList.get(0) != null
				&& transportPricePoList.get(0).getUnitPrice() != null) {
			currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
		} else {
			currentTransportPrice = new BigDecimal(0);
		}

		// 先处理子运单
		boolean isNew = false;
		// A new child gets its number from getNewWaybillId; an existing child keeps its number.
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); // 运单追溯链
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId()); // 组织架构
		// The child's condition group starts with the parent's entrust, while the grandchild's
		// starts with the caller's org info id.
		sonWaybill.setConditionGroup(currentWaybill.getEntrust() + ","
				+ currentWaybill.getGoodsInfoId() + ","
				+ currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonWaybill.setEntrustUserRole(2); // 委托单位主体的用户角色
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot()); // 承运单位主体的组织根
		sonWaybill.setEntrust(userInfo.getOrgInfoId()); // 委托单位主体
		sonWaybill.setShipper(contractInfo.getShipper()); // 承运单位主体
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonWaybill.setIsProxyMode(0);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonWaybill.setShipperProject(contractInfo.getShipperProject()); // 承运单位的项目
		sonWaybill.setWaybillClassify(1); // 正常运单
		// Type 4 marks a waybill handed to a logistics company; both levels use it with status 1.
		sonWaybill.setWaybillType(4); // (第一次)派发给物流公司
		sonWaybill.setWaybillStatus(1); // 未运输
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());

		// A new child is inserted, an existing one is rewritten in full by primary key.
		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		// 处理子子运单（对于物流公司）
		isNew = false;
		// isNew is reset so the grandchild's insert or update is chosen on its own.
		if (sonsonWaybill == null) {
			isNew = true;
			sonsonWaybill = new WaybillInfoPo();
			sonsonWaybillId = getNewWaybillId();
			sonsonWaybill.setWaybillId(sonsonWaybillId);
		}
		sonsonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); // 运单追溯链
		sonsonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		// The grandchild's parent is the child's id, read after the child was saved.
		sonsonWaybill.setParentWaybillInfoId(sonWaybill.getId());
		sonsonWaybill.setOrgRootId(userInfo.getOrgRootId()); // 组织架构
		// The grandchild carries the same contract shipper and price as the child, only its
		// condition group differs.
		sonsonWaybill.setConditionGroup(userInfo.getOrgInfoId() + ","
				+ currentWaybill.getGoodsInfoId() + ","
				+ currentWaybill.getLineInfoId());
		sonsonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonsonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonsonWaybill.setEntrustUserRole(2); // 委托单位主体的用户角色
		sonsonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonsonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot()); // 承运单位主体的组织根
		sonsonWaybill.setEntrust(userInfo.getOrgInfoId()); // 委托单位主体
		sonsonWaybill.setShipper(contractInfo.getShipper()); // 承运单位主体
		sonsonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonsonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonsonWaybill.setDistance(currentWaybill.getDistance());
		sonsonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonsonWaybill.setConsignee(currentWaybill.getConsignee());
		sonsonWaybill.setCurrentTransportPrice(currentTransportPrice);
		sonsonWaybill.setIsProxyMode(0);
		sonsonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonsonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonsonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonsonWaybill.setShipperProject(contractInfo.getShipperProject()); // 承运单位的项目
		sonsonWaybill.setWaybillClassify(1); // 正常运单
		sonsonWaybill.setWaybillType(4); // (第一次)派发给物流公司
		sonsonWaybill.setWaybillStatus(1); // 未运输
		sonsonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonsonWaybill.setCreateUser(userInfo.getId());
		sonsonWaybill.setCreateTime(Calendar.getInstance().getTime());

		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonsonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonsonWaybill);
		}

		// 然后处理当前运单
		params = new HashMap<String, Object>();
		// The parent moves to status 2 with the distribute time set.
		params.put("id", currentWaybill.getId());
		params.put("waybillStatus", 2);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		// 处理记录表信息
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		// As elsewhere, the log's org root field gets the user's org info id.
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 派发运单-给物流公司代理的承运商/司机
	 */
	public JSONObject logisticsProxyDistributed(UserInfo userInfo, Integer waybillInfoId,
			Integer transportPriceId, Integer driverInfoId, Integer driverUserRole,
			BigDecimal transportPriceP, String conditionGroup) {
		// A logistics company dispatches to a partner (role 2) or internal driver (role 3) as a
		// proxy. The first child is reused or created with isProxyMode 1 and the proxy price from
		// transportPriceId; its first grandchild is deleted. The parent moves to 2 or 8, and a
		// message goes to the driver when one is set.
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; // 当前运单信息
		WaybillInfoPo sonWaybill = null; // 子运单信息（对于物流公司）
		WaybillInfoPo sonsonWaybill = null; // 孙子运单信息（对于承运商\司机）
		BigDecimal currentTransportPrice = null; // 当前运价
		String sonWaybillId = null; // 子运单Id

		TransportPrice transportPrice = null;
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;

		currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer status = currentWaybill.getWaybillStatus();
		if (!(status == 1 || status == 3 || status == 4)) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		// 先处理当前运单，获取下来的子运单，在确立了是未处理（或未接单）的子运单后，就删除该子子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		// 只取第一个子运单
		if (waybillList != null && waybillList.size() > 0) {
			// Only the first child is reused, as in logisticsDistributeDriver.
			sonWaybill = waybillList.get(0);
		}

		if (sonWaybill != null) {
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				// 需要删除子子运单
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		// The chosen price row supplies the proxy and its unit price; it must exist, since its
		// fields are read unguarded.
		transportPrice = transportPriceService.getInfoById(transportPriceId);
		if (driverUserRole == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}
		if (driverUserRole == 3) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}

		// 如果选择合作单位或者内部司机，则需要现在获取运价信息
		if (driverUserRole == 2 || driverUserRole == 3) {
			Map<String, Object> params = new HashMap<String, Object>();
			// This search passes the caller's org info id as orgRootId, the caller's
			// conditionGroup argument and the key planTransportDate, and uses
			// getTransportPriceByParams.
			params.put("orgRootId", userInfo.getOrgInfoId());
			params.put("conditionGroup", conditionGroup);
			params.put("entrust", currentWaybill.getEntrust());
			params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
			params.put("lineInfoId", currentWaybill.getLineInfoId());
			params.put("forwardingUnit", currentWaybill.getForwardingUnit());
			params.put("consignee", currentWaybill.getConsignee());
			params.put("planTransportDate", currentWaybill.getPlanTransportDate());
			params.put("transportPriceClassify", 2);
			params.put("transportPriceStatus", 3);
			// Only roles 2 and 3 run the search; other roles leave the child's price null.
			List<TransportPrice> list = transportPriceService.getTransportPriceByParams(params);
			if (list != null && list.size() > 0
					&& list.get(0) != null && list.get(0).getUnitPrice() != null) {
				currentTransportPrice = list.get(0).getUnitPrice();
			} else {
				currentTransportPrice = new BigDecimal("0");
			}
		}
		// 先处理子运单
		boolean isNew = false;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId()); //运单追溯链
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId()); //组织架构
		sonWaybill.setConditionGroup(userInfo.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount()); // 计划运输量
		sonWaybill.setEntrustUserRole(2); //委托单位主体的用户角色
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		if (driverUserRole == 2) {
			sonWaybill.setShipperOrgRoot(partnerInfo.getPartnerCode());
		}
		if (driverUserRole == 3) {
			sonWaybill.setShipperOrgRoot(driverInfo.getId());
		}
		sonWaybill.setEntrust(userInfo.getOrgInfoId()); //委托单位主体
		if (driverUserRole == 2) {
			sonWaybill.setShipper(partnerInfo.getPartnerCode()); //承运单位主体
		}
		if (driverUserRole == 3) {
			sonWaybill.setShipper(driverInfo.getId()); //承运单位主体
		}
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setCurrentTransportPrice(currentTransportPrice);
		// isProxyMode 1 marks this child as proxied, unlike the 0 written by the direct dispatch
		// paths.
		sonWaybill.setIsProxyMode(1);
		// The proxy price is the chosen price row's unit price, separate from the child's current
		// price.
		sonWaybill.setProxy(transportPrice.getProxy());
		sonWaybill.setProxyPrice(transportPrice.getUnitPrice());
		if (driverUserRole == 3) {
			sonWaybill.setCarCode(driverInfo.getCarCode());
		} else if (driverUserRole == 2) {
			DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
			if (driver != null && driver.getCarCode() != null) {
				sonWaybill.setCarCode(driver.getCarCode());
			} else {
				List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (carList != null && carList.size() > 0) {
					sonWaybill.setCarCode(carList.get(0).getCarCode());
				}
			}
		}
		// userInfoId is the internal driver's user id for role 3 and the partner code for role 2.
		if (driverUserRole == 3) {
			sonWaybill.setUserInfoId(driverInfo.getUserInfoId());
		} else if (driverUserRole == 2) {
			sonWaybill.setUserInfoId(partnerInfo.getPartnerCode());
		}
		sonWaybill.setDriverUserRole(driverUserRole);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId()); // 与运单关联的合同
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject()); // 委托单位的项目
		sonWaybill.setWaybillClassify(1); // 正常运单
		sonWaybill.setWaybillType(3); // (第一次/最后一次)派发给承运商\司机
		sonWaybill.setWaybillStatus(1); // 未运输
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		// 创建人、创建时间等共用字段
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());

		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		// 直接处理当前运单
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", currentWaybill.getId());
		// Role 2 moves the parent to status 2 and role 3 to status 8; other roles leave status out
		// of the map.
		if (driverUserRole == 2) {
			params.put("waybillStatus", 2); // 状态为派发（当前运单）
		} else if (driverUserRole == 3) {
			params.put("waybillStatus", 8); // 状态为交付（当前运单）
		}
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);

		// 处理记录表信息
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		//派发运单给司机，就给司机发一个待办提醒
		if(sonWaybill.getUserInfoId()!=null){
            //在代办事宜中添加提醒
			MyMessages myMessages = new MyMessages();
			// The message is built only when the child has a user id, so role values that set none
			// send no message.
			myMessages.setOwnedModuleName("运单管理");
			StringBuilder title = new StringBuilder();	//标题拼接
			title.append("ydpf,");	//添加派发的关键字
			title.append(sonWaybill.getId()+",");	//本系统唯一表id
			title.append(sonWaybill.getWaybillId());	//运单编号
			myMessages.setMessageTitle(title.toString());
			myMessages.setSendPerson(sonWaybill.getCreateUser());
			myMessages.setOwnedModuleBusinessId(String.valueOf(sonWaybill.getId()));
			myMessages.setMessageSign(3);//代办事宜标记,3表示未接收的运单
			myMessages.setReceivePerson(sonWaybill.getUserInfoId());//接收人是子运单的司机
			myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");   //司机的运单管理路径
			myMessagesFacade.insertMessage(myMessages);	
		}

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 根据条件参数查询司机数量
	 * @param params
	 * @return
	 */
	public Integer selectDriverCountByParams(Map<String, Object> params) {
		// Counts drivers for the filters in params; selectDriverInfosByParams returns the matching
		// page.
		return waybillInfoService.selectDriverCountByParams(params);
	}

	@Override
	public List<DriverInfo> selectDriverInfosByParams(Map<String, Object> params) {
		return waybillInfoService.selectDriverInfosByParams(params);
	}

	/**
	 * 根据条件参数查询合作单位数量
	 * @param params
	 * @return
	 */
	public Integer selectPartnerCountByParams(Map<String, Object> params) {
		// Counts partners for the filters in params; selectPartnerInfosByParams returns the
		// matching page.
		return waybillInfoService.selectPartnerCountByParams(params);
	}

	@Override
	public List<PartnerInfoPo> selectPartnerInfosByParams(
			Map<String, Object> params) {
		return waybillInfoService.selectPartnerInfosByParams(params);
	}

	/**
	 * 根据组织id、用户id获取数据权限列表
	 */
	public List<UserDataAuthPo> getUserDataAuthPoList(Integer orgRootId, Integer userInfoId) {
		// The two ids are wrapped in a map for the service query and the rows are returned
		// unchanged.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("orgRootId", orgRootId);
		params.put("userInfoId", userInfoId);
		return waybillInfoService.getUserDataAuthPoList(params);
	}

	/**
	 * 两个数相除
	 */
	public BigDecimal twoNumDiv(Number a, Number b) {
		BigDecimal ag = new BigDecimal(a.toString());
		BigDecimal bg = new BigDecimal(b.toString());
		// The 4 is BigDecimal's half-up rounding mode, and the result keeps the scale of a: 7 ÷ 2
		// gives 4, 7.0 ÷ 2 gives 3.5. A zero b throws ArithmeticException.
		return ag.divide(bg, 4);
	}

	/**
	 * 根据运单信息获取当前运价
	 */
	public BigDecimal getCurrentTransportPrice(WaybillInfoPo son) {
		// The search has no classify or status filter, unlike the dispatch paths.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", son.getOrgRootId());
		params.put("conditionGroup", son.getConditionGroup());
		params.put("entrust", son.getEntrust());
		params.put("shipper", son.getShipper());
		params.put("goodsInfoId", son.getGoodsInfoId());
		params.put("lineInfoId", son.getLineInfoId());
		params.put("forwardingUnit", son.getForwardingUnit());
		params.put("consignee", son.getConsignee());
		params.put("planDate", son.getPlanTransportDate());
		List<TransportPrice> transportPricePoList = transportPriceService
				.selectTransportPricePosByParams(params);
		// The first row's unit price is returned, even if it is null; with no rows the result is
		// 0.00.
		if (transportPricePoList.size() > 0) {
			return transportPricePoList.get(0).getUnitPrice();
		}
		return new BigDecimal("0.00");
	}

	/**
	 * 通过参数搜索合同的数量
	 */
	@Override
	public Integer getContractCountByParams(Map<String, Object> params) {
		return waybillInfoService.getContractCountByParams(params);
	}

	/**
	 * Finds subcontract detail contracts that fit the chosen waybills: the waybills' goods, line
	 * and units are checked, their subcontracts found, then detail contracts matching goods, line,
	 * units and the date range are paged with optional shipper name filters.
	 */
	@Override
	public JSONObject getContractListByParams(Map<String, Object> params) throws Exception {
		JSONObject json = new JSONObject();
		// start and rows must be present and numeric; a missing one throws and no JSON is
		// returned.
		Integer start = Integer.parseInt(params.get("start").toString());
		Integer rows = Integer.parseInt(params.get("rows").toString());
		String shipperOrgRootName = null;
		if (params.get("shipperOrgRootName") != null) {
			shipperOrgRootName = params.get("shipperOrgRootName").toString();
		}
		String shipperName = null;
		if (params.get("shipperName") != null) {
			shipperName = params.get("shipperName").toString();
		}
		//获取运单id
		List<Integer> waybillInfoIds = (List<Integer>) params.get("waybillInfoIds");
		if (waybillInfoIds == null || waybillInfoIds.size() == 0) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		}
		/**
		 * 1、通过运单id找到运单的货物和线路
		 */
		List<Map<String, Object>> mapList = waybillInfoService.getGoodsLineForwrdingConsigee(waybillInfoIds);
		if (mapList == null || mapList.size() <= 2) {
			
			
		} else {
			json.put("success", false);
			json.put("msg", "所选运单的货物、线路、发货单位、到货单位必须一样");
			return json;
		}
		//所选运单必须是同样的货物、同一条线路、同一个发货单位、同一个到货单位
		Integer goodsInfoId = null;
		Integer lineInfoId = null;
		String forwardingUnit = null;
		String consignee = null;
		// The goods, line and both units are read from the first row only; they become the filters
		// for the detail contract search.
		if (mapList != null && mapList.size() > 0 && mapList.get(0) != null) {
			Map<String, Object> map = mapList.get(0);
			if (map.get("goodsInfoId") != null) {
				goodsInfoId = Integer.valueOf(map.get("goodsInfoId").toString());
			}
			if (map.get("lineInfoId") != null) {
				lineInfoId = Integer.valueOf(map.get("lineInfoId").toString());
			}
			if (map.get("forwardingUnit") != null) {
				forwardingUnit = map.get("forwardingUnit").toString();
			}
			if (map.get("consignee") != null) {
				consignee = map.get("consignee").toString();
			}
		}
		/**
		 * 2、查出运单所属合同的转包合同，没有则提示
		 */
		List<Integer> contractInfoIds = waybillInfoService.getContractInfoIds(waybillInfoIds);
		// Subcontracts are found from the contracts the waybills belong to; none gives the
		// not-found message.
		List<Integer> subcontractInfoIds = contractInfoService.getSubcontract(contractInfoIds);
		if (subcontractInfoIds == null || subcontractInfoIds.size() == 0) {
			json.put("success", false);
			json.put("msg", "未找到转包合同");
			return json;
		}
		/**
		 * 3、在转包合同中查出符合货物、线路、收发货单位及运输日期的明细合同
		 */
		Date minDate = waybillInfoService.getWaybillMinTransportDate(waybillInfoIds);
		// The range runs from the earliest to the latest plan transport date among the waybills,
		// and both ends go into the detail contract search.
		Date maxDate = waybillInfoService.getWaybillMaxTransportDate(waybillInfoIds);
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("contractInfoIds", subcontractInfoIds);
		params1.put("goodsInfoId", goodsInfoId);
		params1.put("lineInfoId", lineInfoId);
		params1.put("forwardingUnit", forwardingUnit);
		params1.put("consignee", consignee);
		params1.put("minDate", minDate);
		params1.put("maxDate", maxDate);
		// The detail contracts must lie in the subcontracts and match goods, line, both units and
		// the date range.
		List<Integer> contractInfoIds1 = contractInfoService.getContractDetailInfoIds(params1);
		// With several waybills, more than one matching detail contract is refused, since they
		// must share one. A single waybill may match several.
		if (waybillInfoIds != null && waybillInfoIds.size() > 1) {
			if (contractInfoIds1 != null && contractInfoIds1.size() > 1) {
				json.put("success", false);
				json.put("msg", "所选运单涉及到多个转包合同，请重新选择运单或终止其中一个合同");
				return json;
			}
		}
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("contractInfoIds", contractInfoIds1);
		queryMap.put("shipperOrgRootName", shipperOrgRootName);
		queryMap.put("shipperName", shipperName);
		queryMap.put("start", start);
		queryMap.put("rows", rows);
		// The paged query only supplies the ids of the contracts on this page; the records
		// returned are then re-read by those ids.
		List<ContractInfo> contractInfoList = contractInfoService.getContractInfos(queryMap);
		// contractInfoIds is reused here to hold the ids on the current page.
		contractInfoIds = new ArrayList<Integer>();
		for(ContractInfo contractInfo:contractInfoList){
			if (contractInfo.getId() != null) {
				contractInfoIds.add(contractInfo.getId());
			}
		}
		contractInfoList = contractInfoService.getContractInfos(contractInfoIds);
		// The count uses the same filter map as the page, so list and count follow one set of
		// conditions.
		Integer count = contractInfoService.getContractInfoCount(queryMap);
		json.put("success", true);
		json.put("list", contractInfoList);
		json.put("count", count);
		return json;
	}

	/**
	 * Returns waybills for the filters in params; findAllWaybillInfoCount takes the same map for
	 * the total.
	 */
	@Override
	public List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.findAllWaybillInfo(params);
	}

	@Override
	public WaybillInfoPo findWaybillById(Integer id) {
		return waybillInfoService.findWaybillById(id);
	}

	/**
	 * Saves the waybill object from the model; the user and org arguments are not used.
	 */
	@Override
	public JSONObject addWaybillInfo(Integer userInfoId, Integer orgRootId, WaybillInfoModel waybillModel) {
		waybillInfoService.addWaybillInfo(waybillModel.getWaybillInfoPo());
		// Returns null rather than a JSON result, so callers must handle null.
		return null;
	}

	/**
	 * 零担货物派单给司机或共享承运商
	 * 
	 * @param userInfo 当前操作用户信息
	 * @param waybillInfoId 运单id
	 * @param driverUserRole 接单人角色
	 * @param driverInfoId 司机或合作商id
	 * @param currentTransportPrice 运单运输单价
	 * @return JSONObject
	 */
	@Override
	public JSONObject bulkCargoDistributeDriver(UserInfo userInfo, Integer waybillInfoId, Integer driverUserRole, Integer driverInfoId,
			BigDecimal currentTransportPrice) throws Exception {
		JSONObject json = new JSONObject();
		// The parent and its child are both read up front; the child may be null.
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		// selectByParentId yields the single child used for scattered goods.
		WaybillInfoPo son = waybillInfoService.selectByParentId(waybillInfoId);
		DriverInfo driverInfo = null;
		PartnerInfoPo partnerInfo = null;
		// Role 1 reads an internal driver, role 2 a partner; these decide which id is written to
		// the child waybill below.
		if (driverUserRole == 1) {
			driverInfo = driverInfoService.findInternalDriverById(driverInfoId);
		}
		if (driverUserRole == 2) {
			// 获取合作商信息
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", driverInfoId);
			partnerInfo = partnerInfoService.findPartnerInfoTempById(params);
		}
		// A parent has at most one child waybill here, found by parent id; it is created on first
		// dispatch and reused afterwards.
		if (son == null) { // 子运单不存在，新增子运单
			son = new WaybillInfoPo();
			// Root ids come from the parent so every child stays on the same root chain; the
			// parent id links it back.
			son.setRootWaybillInfoId(parent.getRootWaybillInfoId());
			son.setParentWaybillInfoId(parent.getId());
			son.setWaybillId(getNewWaybillId());
			son.setRootWaybillId(parent.getRootWaybillId());
			// Entrust role 2 with the caller's org root and org info id as entrust, the same
			// values other dispatch paths write for the child.
			son.setEntrustUserRole(2);
			son.setDriverUserRole(driverUserRole);
			if (driverUserRole == 1) {
				son.setUserInfoId(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setUserInfoId(partnerInfo.getPartnerCode());
			}
			// The child is recorded under the caller's org root and entrust org root.
			son.setEntrustOrgRoot(userInfo.getOrgRootId());
			son.setIsProxyMode(0);
			if (driverUserRole == 1) {
				son.setShipperOrgRoot(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setShipperOrgRoot(partnerInfo.getPartnerCode());
			}
			// Goods, line, contract, pricing and loss settings are copied from the parent so the
			// child is settled on the same terms.
			son.setScatteredGoods(parent.getScatteredGoods());
			son.setLineInfoId(parent.getLineInfoId());
			son.setCooperateStatus(parent.getCooperateStatus());
			son.setDistance(parent.getDistance());
			son.setContractInfoId(parent.getContractInfoId());
			son.setContractDetailInfoId(parent.getContractDetailInfoId()); // 合同明细id
			son.setPlanTransportDate(parent.getPlanTransportDate());
			son.setPlanTransportAmount(parent.getPlanTransportAmount());
			son.setUnits(parent.getUnits());
			son.setComputeMode(parent.getComputeMode());
			son.setDeductionMode(parent.getDeductionMode());
			son.setIsInvert(parent.getIsInvert());
			son.setReasonableLossRatio(parent.getReasonableLossRatio());
			son.setReasonableLossTonnage(parent.getReasonableLossTonnage());
			son.setLossDeductionPrice(parent.getLossDeductionPrice());
			son.setCautionMoney(parent.getCautionMoney());
			son.setAdvanceCharge(parent.getAdvanceCharge());
			son.setEntrust(userInfo.getOrgInfoId());
			if (driverUserRole == 1 || driverUserRole == 3) {
				son.setCarCode(driverInfo.getCarCode());
			} else if (driverUserRole == 2) {
				// 接单人车辆id carCode
				DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (driver != null && driver.getCarCode() != null) {
					son.setCarCode(driver.getCarCode());
				} else {
					// 获取车辆信息
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						son.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

			// The price passed in overrides the parent's, so each dispatch can carry its own unit
			// price.
			son.setCurrentTransportPrice(currentTransportPrice);
			// Classify 2 and status 1 mark a dispatched scattered-goods child awaiting the
			// receiver.
			son.setWaybillClassify(2);
			son.setWaybillStatus(1);
			son.setCreateUser(userInfo.getId());
			son.setCreateTime(Calendar.getInstance().getTime());
			son.setOrgRootId(userInfo.getOrgRootId());
			son.setForwardingUnit(parent.getForwardingUnit());
			son.setConsignee(parent.getConsignee());
			// A new child is inserted with the price passed in.
			waybillInfoService.insertWaybillinfo(son);
		} else {
			Integer status = son.getWaybillStatus();
			// Only a child in status null, 1, 3 or 4 can be dispatched again; 1 is what dispatch
			// sets and 3 is what revoke sets.
			if (status == null || status == 1 || status == 3 || status == 4) { // 子运单处于这些状态时可重新派发
			} else {
				// Reports success without changing anything, so callers must read msg to tell this
				// from a real dispatch.
				json.put("success", true);
				json.put("msg", "派发已派发");
				return json;
			}
			// Redispatch overwrites the receiver, car, price and status on the existing child.
			son.setDriverUserRole(driverUserRole);
			if (driverUserRole == 1) {
				son.setUserInfoId(driverInfo.getUserInfoId());
			} else if (driverUserRole == 2) {
				son.setUserInfoId(partnerInfo.getPartnerCode());
			}
			son.setIsProxyMode(0);
			son.setEntrust(userInfo.getOrgInfoId());
			if (driverUserRole == 1 || driverUserRole == 3) {
				son.setCarCode(driverInfo.getCarCode());
			} else if (driverUserRole == 2) {
				// 接单人车辆id carCode
				DriverInfo driver = driverInfoService.getDriverInfoByUserInfoId(partnerInfo.getPartnerCode());
				if (driver != null && driver.getCarCode() != null) {
					son.setCarCode(driver.getCarCode());
				} else {
					// 获取车辆信息
					List<CarInfoPo> carList = carInfoService.getCarInfoByUserInfoId(partnerInfo.getPartnerCode());
					if (carList != null && carList.size() > 0) {
						son.setCarCode(carList.get(0).getCarCode());
					}
				}
			}

			son.setCurrentTransportPrice(currentTransportPrice);
			son.setWaybillClassify(2);
			son.setWaybillStatus(1);
			son.setUpdateUser(userInfo.getId());
			son.setUpdateTime(Calendar.getInstance().getTime());
			// The existing child is saved with updateSonByParams, not a full primary-key rewrite.
			waybillInfoService.updateSonByParams(son);
		}
		// 更新父运单
		Map<String, Object> params = new HashMap<String, Object>();
		// The parent moves to status 2 with the distribute time set, whichever branch ran.
		params.put("id", parent.getId());
		params.put("waybillStatus", 2);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoStatus(params);
		// 增加派发记录
		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		// The log records the parent, with the user's org info id in the org root field.
		logInfo.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(parent.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);
		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 零担货物撤销派单
	 * 
	 * @param userInfo 当前操作用户信息
	 * @param id 运单id
	 */
	@Override
	public JSONObject bulkCargoRevoke(UserInfo userInfo, Integer id) {
		JSONObject json = new JSONObject();
		// The parent is read by id; its root id goes into the retract log.
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(id);
		// The child is looked up with the caller's org root and user id as well as the parent id;
		// if none matches, nothing is revoked.
		WaybillInfoPo son = waybillInfoService.getBulkCargoSonWaybill(userInfo.getOrgRootId(),
				userInfo.getId(), id);
		if (son == null) {
			json.put("success", false);
			json.put("msg", "运单没有派发司机或已撤回或司机已接单");
			return json;
		}
		// Revoke is allowed only while the child is in status 1; once the receiver acts on it the
		// status changes and this path refuses.
		if (son.getWaybillStatus() != 1) { // 子运单必须是已派发
			json.put("success", false);
			json.put("msg", "运单没有派发司机或已撤回或司机已接单");
			return json;
		}
		// 更新父运单状态并清除派单时间
		Map<String, Object> params = new HashMap<String, Object>();
		// The parent goes back to status 3 with the distribute time cleared.
		params.put("waybillInfoId",parent.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("distributeTime", null);
		// The parent is keyed by waybillInfoId in this map, not by id.
		waybillInfoService.updateWaybillInfoByParams(params);
		// 子运单改为撤销
		waybillInfoService.updateInfoForLogisticRetract(son.getId());
		params = new HashMap<String, Object>();
		params.put("waybillInfoId",son.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		// The child also moves to status 3, which the dispatch path accepts for reuse.
		waybillInfoService.updateWaybillStatusById(params);
		// 增加派单撤回记录
		WaybillDistributeLogPo log = new WaybillDistributeLogPo();
		// The retract log is written for the parent, not the child.
		log.setWaybillInfoId(parent.getId());
		log.setRootWaybillInfoId(parent.getRootWaybillInfoId());
		log.setOrgRootId(userInfo.getOrgInfoId());
		log.setRetractUser(userInfo.getId());
		log.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(log);
		// 给接单人发送撤回消息
		MyMessages myMessages = new MyMessages();
		myMessages.setOwnedModuleName("运单管理");
		// The title joins the fixed prefix, the child id and the child waybill number with commas.
		String title = "ydpf," + son.getId() + "," + son.getWaybillId();
		myMessages.setMessageTitle(title);
		// The message goes from the child's creator to the child's receiver, so the receiver
		// learns the order was withdrawn.
		myMessages.setSendPerson(son.getCreateUser());
		myMessages.setOwnedModuleBusinessId(String.valueOf(son.getId()));
		// Sign 3 and the driver page URL match the messages written when a waybill is dispatched.
		myMessages.setMessageSign(3);
		myMessages.setReceivePerson(son.getUserInfoId());
		myMessages.setOwnedModuleUrl("/driverWaybillInfo/showDriverWaybillInfoPage");
		myMessagesFacade.insertMessage(myMessages);
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}

	/**
	 * Saves the record and returns null rather than a JSON result.
	 */
	@Override
	public JSONObject updateWaybillInfo(WaybillInfoPo record) {
		waybillInfoService.updateWaybillInfo(record);
		return null;
	}

	@Override
	public int findAllWaybillInfoCount(Map<String, Object> params) {
		return waybillInfoService.findAllWaybillInfoCount(params);
	}

	/**
	 * Line and driver lists and their counts are passed straight to the service with the same
	 * filter map.
	 */
	@Override
	public List<Map<String, Object>> selectAllLineInfo(Map<String, Object> params) {
		return waybillInfoService.selectAllLineInfo(params);
	}

	@Override
	public List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> params) {
		return waybillInfoService.selectAllDriverInfo(params);
	}

	@Override
	public int selectAllLineInfoCount(Map<String, Object> params) {
		return waybillInfoService.selectAllLineInfoCount(params);
	}

	@Override
	public int selectAllDriverInfoCount(Map<String, Object> params) {
		return waybillInfoService.selectAllDriverInfoCount(params);
	}

	// 运单数据存入到Redis缓存的方法
	@Override
	public void insertReleaseWaybill() {
		// Any exception, including one from unboxing a null entrust role, is printed and Redis
		// keeps the previous cache.
		try {
			List<WaybillInfoPo> waybillList = waybillInfoService.findReleaseWaybill();
			if (waybillList != null && waybillList.size() > 0) {
				for (WaybillInfoPo waybillInfoPo : waybillList) {
					// 获取委托方名称，保存到entrustName字段中
					if (waybillInfoPo.getEntrustUserRole() == 3) {
						// Role 3 entrusts are looked up as individual owners by user id.
						IndividualOwnerPo individualOwnerPo = individualOwnerService
								.findIndividualOwnerByUserInfoId(waybillInfoPo.getEntrust());
						if (individualOwnerPo != null) {
							waybillInfoPo.setEntrustName(individualOwnerPo.getRealName());
						}
					} else if (waybillInfoPo.getEntrustUserRole() == 1 || waybillInfoPo.getEntrustUserRole() == 2) {
						// Roles 1 and 2 are looked up as organisations, one id per call.
						List<Integer> entrustIds = new ArrayList<Integer>();
						entrustIds.add(waybillInfoPo.getEntrust());
						List<OrgInfoPo> entrustOrgs = orgInfoFacade.findOrgNameByIds(entrustIds);
						if (CollectionUtils.isNotEmpty(entrustOrgs)) {
							// If several orgs come back, the last one's name is kept.
							for (OrgInfoPo orgInfoPo : entrustOrgs) {
								waybillInfoPo.setEntrustName(orgInfoPo.getOrgName());
							}
						}
					}
					// 获取线路名称
					Integer lineInfoId = waybillInfoPo.getLineInfoId();
					// The line's locations are looked up by the line id; the last one supplies the
					// name.
					List<LocationInfoPo> lineLocations = locationInfoService.findLocationById(lineInfoId);
					String lineInfoName = null;
					// Only the last location is kept, joined as province/city/county, for example
					// "A/B/C". An empty list leaves the name null.
					for (LocationInfoPo locationInfoPo : lineLocations) {
						lineInfoName = locationInfoPo.getProvince() + "/" + locationInfoPo.getCity()+ "/" + locationInfoPo.getCounty();
					}
					waybillInfoPo.setLineInfoName(lineInfoName);
				}
				// The list is wrapped in a map under the key waybill before it is cached.
				Map<String, Object> waybillMap = new HashMap<String, Object>();
				waybillMap.put("waybill", waybillList);
				// 将waybillList存入redis
				RedisUtil.set("waybill1010", waybillMap);
			}
		} catch (Exception e) {
			// An empty list writes nothing, so the cache keeps its old content.
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject getWaybillStatusForBulkCargo(Integer id) {
		JSONObject json = new JSONObject();
		// The parent must exist and its status decides the reply; every reply has success true and
		// distribute true or false.
		WaybillInfoPo parent = waybillInfoService.selectWaybillInfoById(id);
		Integer status = parent.getWaybillStatus();
		// The parent can be dispatched in status null, 1, 3 or 4, the same set the dispatch method
		// accepts for a child.
		if (status == null || status == 1 || status == 3 || status == 4) { // 运单处于这些状态时可以派发
			json.put("success", true);
			json.put("distribute", true);
			return json;
		} else if (status == 2) { // 运单已派发，判断子运单的状态是否可以再派发
			WaybillInfoPo son = waybillInfoService.selectByParentId(id);
			// A dispatched parent with no child is reported as dispatchable.
			if (son == null) {
				json.put("success", true);
				json.put("distribute", true);
				return json;
			} else {
				Integer sonStatus = son.getWaybillStatus();
				if (sonStatus == null || sonStatus == 1 || sonStatus == 3 || sonStatus == 4) { // 子运单处于这些状态时可以派发
					json.put("success", true);
					json.put("distribute", true);
					return json;
				} else {
					json.put("success", true);
					json.put("distribute", false);
					json.put("msg", "运单已派发");
					return json;
				}
			}
		} else {
			// Any other parent status means the order has gone past dispatch, so dispatch is
			// refused.
			json.put("success", true);
			json.put("distribute", false);
			json.put("msg", "司机已接单或已装货");
			return json;
		}
	}

	/**
	 * Bulk cargo and logistics waybill lists and their counts are passed straight to the service
	 * with the same filter map.
	 */
	@Override
	public List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getBulkCargoWaybillByParams(params);
	}

	@Override
	public Integer getBulkCargoWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getBulkCargoWaybillCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsWaybillByParams(params);
	}

	@Override
	public Integer getLogisticsWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsWaybillCountByParams(params);
	}

	/**
	 * Retracts a logistics dispatch: the chosen waybill, its first child and, for a type 4 child,
	 * that child's first grandchild all go to status 3, and one retract log is written.
	 */
	@Override
	public JSONObject logisticsRetract(UserInfo userInfo, Integer id) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; //当前运单选择（有可能是母运单，也可能是中间的子运单）
		WaybillInfoPo sonWaybill = null; //中间的子运单（即父亲运单是当前选择的运单）
		WaybillInfoPo sonsonWaybill = null; //即子子运单（父亲运单是sonWaybill）
		
		//先获取当前选择的运单
		currentWaybill = waybillInfoService.selectWaybillInfoById(id);
		
		//继续根据选择的运单的ID，查询下一级子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		if(waybillList != null && waybillList.size()>0){
			// Only the first child returned is used, and any further children are ignored. With no
			// child the method returns "运单未派发" and writes nothing.
			sonWaybill = waybillList.get(0);
		}
		
		//判断下一级子运单是否已经派发
		if(sonWaybill == null){
			json.put("success", false);
			json.put("msg", "运单未派发");
			return json;
		}else{	
			// A grandchild is looked up only when the child's type is 4. For any other type, only
			// the current waybill and its child are retracted.
			if(sonWaybill.getWaybillType()!=null && sonWaybill.getWaybillType()==4 ){ //子运单类型为4时，继续查询子子运单
				waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
				if(waybillList != null && waybillList.size()>0){
					sonsonWaybill = waybillList.get(0);
				}
			}
			// The child's release mode decides which status counts as "not yet taken". Mode 1
			// requires status 10, and every other mode, including null, requires status 1.
			// Anything else stops the retract before any row is changed.
			if(sonWaybill.getReleaseMode()!=null && sonWaybill.getReleaseMode()==1){//发布模式为1时
				if(sonWaybill.getWaybillStatus()!= 10){//判断运单是否已经接单
					json.put("success", false);
					json.put("msg", "运单已接单或者没有派发");
					return json;
				}
			}else{
				//判断子运单是否已经派发,（配置是否已经不为等待配载，即是否已经派发）
				if(sonWaybill.getWaybillStatus() != 1){
					json.put("success", false);
					json.put("msg", "下游运单已派发或已撤回");
					return json;
				}
			}
		}
		
		//将当前运单、子运单及子子运单的状态设置为3：物流商撤回
		Map<String,Object> params = new HashMap<String,Object>();
		// The parent update is keyed by waybillInfoId.
		params.put("waybillInfoId", currentWaybill.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoByParams(params);
		
		// The same map is reused, so only the target id changes. The parent, the child and the
		// grandchild all get status 3 with the same updateUser and the same updateTime.
		params.put("waybillInfoId", sonWaybill.getId());
		waybillInfoService.updateWaybillInfoByParams(params);
		
		if(sonsonWaybill != null){
			params.put("waybillInfoId", sonsonWaybill.getId());
			waybillInfoService.updateWaybillInfoByParams(params);
		}
		
		//插入日志记录
		WaybillDistributeLogPo logInfo = new WaybillDistributeLogPo();
		// The log row records only the waybill the user chose, not its child or grandchild.
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setRetractUser(userInfo.getId());
		logInfo.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(logInfo);
		
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}

	@Override
	public List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsReceiveWaybillByParams(params);
	}

	@Override
	public Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsReceiveWaybillCountByParams(params);
	}

	/**
	 * Returns lines for the filters in params; getLineListCount takes the same map.
	 */
	@Override
	public List<LineInfoPo> getLineList(Map<String, Object> params) {
		return waybillInfoService.getLineList(params);
	}

	@Override
	public Integer getLineListCount(Map<String, Object> params) {
		return waybillInfoService.getLineListCount(params);
	}

	@Override
	public List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.findDriverWaybillInfo(params);
	}

	public WaybillInfoPo getSonWaybillByParentId(Map<String, Object> params) {
		// params must hold "parentWaybillInfoId", and its toString() must parse as an int.
		Integer parentWaybillInfoId = Integer.parseInt(params.get("parentWaybillInfoId").toString());
		return waybillInfoService.selectByParentId(parentWaybillInfoId);
	}

	/**
	 * 运单管理---》运单主派逻辑
	 */
	@Override
	public JSONObject businessOwnerDistribute(Integer orgRootId, Integer userInfoId, Integer id)throws Exception {
		// Takes the chosen waybill out of any dispatch chain and marks it dispatched by the
		// company owner: the first child and its first grandchild are deleted, then status 8 is
		// set.
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; //当前运单选择（有可能是母运单，也可能是中间的子运单）
		WaybillInfoPo sonWaybill = null; //中间的子运单（即父亲运单是当前选择的运单）
		WaybillInfoPo sonsonWaybill = null; //即子子运单（父亲运单是sonWaybill）
		
		//先获取当前选择的运单
		currentWaybill = waybillInfoService.selectWaybillInfoById(id);
		
		Integer waybillStatus = currentWaybill.getWaybillStatus();
		// Status 1 (waiting for loading) and status 3 (retracted by the logistics provider) are
		// the only entry states. A waybill retracted by logisticsRetract can therefore be
		// dispatched here.
		if(waybillStatus ==null || (waybillStatus!= 1 && waybillStatus!=3)){//只有等待配载或者物流商撤回才能进行主派
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		
		
		//继续根据选择的运单的ID，查询下一级子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		
		// Only the first child is deleted; any further children stay.
		if(waybillList != null && waybillList.size()>0){
			sonWaybill = waybillList.get(0);
			//删除子运单
			waybillInfoService.deleteWaybillInfoById(sonWaybill.getId());
		}
		
		// The grandchild is looked up by the child's id after the child row has been deleted. The
		// child row is gone, but its id is still held in sonWaybill.
		if(sonWaybill != null){
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if(waybillList != null && waybillList.size()>0){
				sonsonWaybill = waybillList.get(0);
				//删除子子运单
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}
		//将当前运单状态变为企业主派，并记录派发时间
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		// This update goes through updateWaybillInfoStatus with the key "id", not "waybillInfoId"
		// as in logisticsRetract.
		params.put("waybillStatus", 8);//状态设置为企业主派
		params.put("updateUser", userInfoId);
		params.put("updateTime", Calendar.getInstance().getTime());
		// Calendar.getInstance() is called separately here, so distributeTime can be a few
		// milliseconds later than updateTime.
		params.put("distributeTime", Calendar.getInstance().getTime());//派发时间
		waybillInfoService.updateWaybillInfoStatus(params);
		json.put("success", true);
		json.put("msg", "企业货主派发成功");
		return json;
		
	}

	/**
	 * Builds the user's condition groups as a quoted list for use in price searches.
	 */
	@Override
	public String getConditionGroup(Integer orgRootId, Integer userInfoId)throws Exception {
		String conditiongGroup = null;
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("orgRootId", orgRootId);
		params.put("userInfoId", userInfoId);
		// The list comes from the user's data permission rows for this org root.
		List<UserDataAuthPo> userDataAuthList = waybillInfoService.getUserDataAuthPoList(params);
		StringBuffer buffer = new StringBuffer();
		// This builds a quoted, comma-separated list, so groups A and B become 'A','B'.
		for(int i=0;i<userDataAuthList.size();i++){
			if(i==0){
				buffer.append("'").append(userDataAuthList.get(i).getConditionGroup()).append("'");
			}else{
				buffer.append(",'").append(userDataAuthList.get(i).getConditionGroup()).append("'");
			}
		}
		conditiongGroup = buffer.toString();
		// An empty permission list produces an empty string, and that is returned as null rather
		// than "".
		if(StringUtils.isBlank(conditiongGroup)){
			conditiongGroup = null;
		}
		return conditiongGroup;
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(Map<String,Object> params) {
		return waybillInfoService.findWaybillInfoStatisticsReportFormForPage(params);
	}

	/**
	 * Returns waybills for a plan; getPlanWaybillMationCount takes the same map for the total.
	 */
	@Override
	public List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params) {
		return waybillInfoService.findWaybillByPlanInfoId(params);
	}

	@Override
	public Integer getPlanWaybillMationCount(Map<String, Object> params) {
		return waybillInfoService.getPlanWaybillMationCount(params);
	}

	@Override
	public Integer calculateDaysForSplitPlan(Integer id) throws Exception {
		// The plan's start and end dates must both be set.
		PlanInfoPo planInfo = planInfoService.selectPlanInfoById(id);
		
		//处理天数
		Date startDate = planInfo.getStartDate();
		Date endDate = planInfo.getEndDate();
	
		// Formatting to "yyyy-MM-dd" and parsing back drops the time of day. Both ends then sit at
		// midnight, and the division yields whole days.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String startDateStr = format.format(startDate);
		String endDateStr = format.format(endDate);
		
		startDate = format.parse(startDateStr);
		endDate = format.parse(endDateStr);
		
		// Both times are read through one Calendar after the dates were cut to midnight.
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		long startTime = cal.getTimeInMillis();
		cal.setTime(endDate);
		long endTime = cal.getTimeInMillis();
		
		// The millisecond gap divided by 86,400,000 gives whole days between the two midnights.
		long daysLong = (endTime - startTime)/(24*60*60*1000);
		// The count includes both ends. Start and end on the same day give 0 + 1 = 1, and an end
		// three days after the start gives 3 + 1 = 4. An end before the start gives zero or a
		// negative count.
		Integer days = Integer.parseInt(String.valueOf(daysLong)) + 1;
		return days;
	}

	@Override
	public Integer getWaybillQueryCount(Map<String, Object> params) {
		// params must hold "userRole" as integer text. Roles 1, 2 and 3 each use their own count
		// query, and any other role returns null.
		Integer userRole = Integer.valueOf(params.get("userRole").toString());
		if(userRole == 1){
			return waybillInfoService.getWaybillQueryCount1(params);
		}
		else if(userRole == 2){
			return waybillInfoService.getWaybillQueryCount2(params);
		}
		else if(userRole == 3){
			return waybillInfoService.getWaybillQueryCount3(params);
		}
		return null;
	}

	@Override
	public List<WaybillInfoPo> getWaybillQueryList(Map<String, Object> params) {
		// This is the same role dispatch as getWaybillQueryCount, so the count and the list for
		// one role come from matching queries. Any other role returns null.
		Integer userRole = Integer.valueOf(params.get("userRole").toString());
		if(userRole == 1){
			return waybillInfoService.getWaybillQueryList1(params);
		}
		else if(userRole == 2){
			return waybillInfoService.getWaybillQueryList2(params);
		}
		else if(userRole == 3){
			return waybillInfoService.getWaybillQueryList3(params);
		}
		return null;
	}

	@Override
	public WaybillInfoPo findSunWaybillMation(Integer dGIds) {
		return waybillInfoService.findSunWaybillMation(dGIds);
	}

	/**
	 * Returns waybill ids for the filters; the count and scroll queries below are passed straight
	 * through too.
	 */
	@Override
	public List<Integer> getWaybillInfoIdByParams(Map<String, Object> params) {
		return waybillInfoService.getWaybillInfoIdByParams(params);
	}

	@Override
	public Integer getDataCountForWaybillQuery(Map<String, Object> params) {
		return waybillInfoService.getDataCountForWaybillQuery(params);
	}

	/**
	 * Returns one page of waybills with entrust, shipper, goods, line and driver names filled in.
	 * Each kind of id is collected without duplicates, looked up once, and the names are copied
	 * back.
	 */
	@Override
	public List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params) {
		List<WaybillInfoPo> waybillList = waybillInfoService.getDataListForWaybillQuery(params);
		
		
		
		// Five id lists: organisations, goods, lines, driver user ids and driver record ids.
		List<Integer> orgInfoIdList = new ArrayList<Integer>();
		List<Integer> goodsInfoIdList = new ArrayList<Integer>();
		List<Integer> lineInfoIdList = new ArrayList<Integer>();
		List<Integer> driverUserInfoIdList = new ArrayList<Integer>();
		List<Integer> dirverInfoIdList = new ArrayList<Integer>();
		
		// Ids are gathered without duplicates, so each lookup service is called once with a
		// distinct id list instead of once per waybill.
		for(WaybillInfoPo waybill : waybillList){
			// Entrust and shipper are both organisation ids, so they share one list and one name
			// map.
			if(waybill.getEntrust()!=null && !orgInfoIdList.contains(waybill.getEntrust())){
				orgInfoIdList.add(waybill.getEntrust());
			}
			if(waybill.getShipper()!=null && !orgInfoIdList.contains(waybill.getShipper())){
				orgInfoIdList.add(waybill.getShipper());
			}
			if(waybill.getGoodsInfoId()!=null && !goodsInfoIdList.contains(waybill.getGoodsInfoId())){
				goodsInfoIdList.add(waybill.getGoodsInfoId());
			}
			if(waybill.getLineInfoId()!=null && !lineInfoIdList.contains(waybill.getLineInfoId())){
				lineInfoIdList.add(waybill.getLineInfoId());
			}
			if(waybill.getDriverUserRole()!=null && waybill.getUserInfoId()!=null){
				// Driver role 3 means userInfoId holds a driver-info id and is resolved by driver
				// id. Any other role resolves it as a user-info id.
				if(waybill.getDriverUserRole()==3){
					if(!dirverInfoIdList.contains(waybill.getUserInfoId())){
						dirverInfoIdList.add(waybill.getUserInfoId());
					}
				}else{
					if(!driverUserInfoIdList.contains(waybill.getUserInfoId())){
						driverUserInfoIdList.add(waybill.getUserInfoId());
					}
				}
			}
		}
		
		// Maps are keyed by the id's string form so that the lookups below, which also use
		// toString(), match.
		Map<String,Object> orgInfoMap = new HashMap<String,Object>();
		// An empty id list skips the service call, and the map stays empty.
		if(orgInfoIdList !=null && orgInfoIdList.size()>0){
			// Org names are keyed by the id as text.
			List<OrgInfoPo> orgInfoList = orgInfoService.findOrgNameByIds(orgInfoIdList);
			for(OrgInfoPo orgInfoPo : orgInfoList){
				String key = orgInfoPo.getId().toString();
				String value = orgInfoPo.getOrgName();
				orgInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> goodsInfoMap = new HashMap<String,Object>();
		if(goodsInfoIdList !=null && goodsInfoIdList.size() > 0){
			List<GoodsInfo> goodsInfoList = goodsInfoService.findGoodsInfoByIds(goodsInfoIdList);
			for(GoodsInfo goodsInfo : goodsInfoList){
				String key = goodsInfo.getId().toString();
				String value = goodsInfo.getGoodsName();
				goodsInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> lineInfoMap = new HashMap<String,Object>();
		if(lineInfoIdList !=null && lineInfoIdList.size() > 0){
			List<LineInfoPo> lineInfoList = lineInfoService.findLineInfoByIds(lineInfoIdList);
			for(LineInfoPo lineInfoPo : lineInfoList){
				String key = lineInfoPo.getId().toString();
				String value = lineInfoPo.getLineName();
				lineInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> driverUserMap = new HashMap<String,Object>();
		if(driverUserInfoIdList !=null && driverUserInfoIdList.size() > 0){
			// Drivers looked up by user id are keyed by that user id.
			List<DriverInfo> driverList = driverInfoService.findDriverByUserInfoIds(driverUserInfoIdList);
			for(DriverInfo driverInfo : driverList){
				String key = driverInfo.getUserInfoId().toString();
				String value = driverInfo.getDriverName();
				driverUserMap.put(key, value);
			}
		}
		
		Map<String,Object> driverMap = new HashMap<String,Object>();
		if(dirverInfoIdList !=null && dirverInfoIdList.size() > 0){
			// Drivers looked up by record id are keyed by that record id.
			List<DriverInfo> driverList = driverInfoService.getDriverInfoByDriverInfoIds(dirverInfoIdList);
			for(DriverInfo driverInfo : driverList){
				String key = driverInfo.getId().toString();
				String value = driverInfo.getDriverName();
				driverMap.put(key, value);
			}
		}
		
		// The second pass copies names back onto the same waybill objects that are returned.
		for(WaybillInfoPo waybill : waybillList){
			
			if(waybill.getEntrust()!=null){
				String key = waybill.getEntrust().toString();
				Object value = orgInfoMap.get(key);
				// When no name is found, the name field is left unset instead of being cleared.
				if(value != null){
					waybill.setEntrustName(value.toString());
				}
			}
			if(waybill.getShipper()!=null){
				String key = waybill.getShipper().toString();
				Object value = orgInfoMap.get(key);
				if(value != null){
					waybill.setShipperName(value.toString());
				}
			}
			if(waybill.getGoodsInfoId()!=null){
				String key = waybill.getGoodsInfoId().toString();
				Object value = goodsInfoMap.get(key);
				if(value != null){
					waybill.setGoodsName(value.toString());
				}
			}
			if(waybill.getLineInfoId()!=null){
				String key = waybill.getLineInfoId().toString();
				Object value = lineInfoMap.get(key);
				if(value != null){
					waybill.setLineName(value.toString());
				}
			}
			if(waybill.getDriverUserRole()!=null && waybill.getUserInfoId()!=null){
				if(waybill.getDriverUserRole()==3){
					String key = waybill.getUserInfoId().toString();
					Object value = driverMap.get(key);
					if(value != null){
						waybill.setDriverName(value.toString());
					}
				}else{
					String key = waybill.getUserInfoId().toString();
					Object value = driverUserMap.get(key);
					if(value != null){
						waybill.setDriverName(value.toString());
					}
				}
			}
		}
		
		
		// The list from the service is returned with names added in place.
		return waybillList;
	}

	/**
	 * Returns a count for the filters in params.
	 */
	@Override
	public Integer findWaybillCount(Map<String, Object> params) {
		return waybillInfoService.findWaybillCount(params);
	}

	@Override
	public JSONObject getDataForWaybillReport(Map<String, Object> params) {
		// Dates are read as text; their format is left to the service queries.
		JSONObject json = new JSONObject();
		String startDate = null;
		if(params.get("startDate") != null){
			startDate = params.get("startDate").toString();
		}
		String endDate = null;
		if(params.get("endDate") != null){
			endDate = params.get("endDate").toString();
		}
		// The current-year query (type 0) is used only when both dates are absent. A single start
		// or end date is enough to switch to the date-range query (type 1).
		if(startDate==null && endDate==null){
			List<Map<String,Object>> mapList = waybillInfoService.getDataForWaybillReportByCurrentYear(params);
			json.put("success", true);
			json.put("type", 0);
			json.put("data", mapList);
		}else{
			List<Map<String,Object>> mapList = waybillInfoService.getDataForWaybillReportByDate(params);
			json.put("success", true);
			json.put("type", 1);
			json.put("data", mapList);
		}
		return json;
	}

	/**
	 * Returns a page of waybills for the app; countDriverWaybillInfo counts driver waybills for
	 * the filters.
	 */
	@Override
	public List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoForPageAPP(params);
	}

	@Override
	public Integer countDriverWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.countDriverWaybillInfo(params);
	}

	/**
	 * Turns start-to-end line rows into data for a map: a list of distinct points with coordinates
	 * and a list of lines with their totals.
	 */
	@Override
	public JSONObject getDataForStartEndMap(Map<String, Object> params) {
		JSONObject json = new JSONObject();
		// 获取数据源
		List<Map<String,Object>> dataList = waybillInfoService.getLinesForStartEndMap(params);
		// Points and lines are built in the order the rows arrive.
		List<Map<String,Object>> pointList = new ArrayList<Map<String,Object>>();
		List<Map<String,Object>> lineList = new ArrayList<Map<String,Object>>();
		
		Map<String,Object> map = null;
		String startPoint = null;
		String startPointLongitude = null;
		String startPointLatitude = null;
		String endPoint = null;
		String endPointLongitude = null;
		String endPointLatitude = null;
		int total = 0;
		// A null row is skipped.
		for(int i=0;i<dataList.size();i++){
			map = dataList.get(i);
			//每行重新取值，避免沿用上一行的数据
			startPoint = null;
			startPointLongitude = null;
			startPointLatitude = null;
			endPoint = null;
			endPointLongitude = null;
			endPointLatitude = null;
			total = 0;
			if(map!=null){
				if(map.get("startPoint") != null)startPoint = map.get("startPoint").toString();
				if(map.get("startPointLongitude") != null)startPointLongitude = map.get("startPointLongitude").toString();
				if(map.get("startPointLatitude") != null)startPointLatitude = map.get("startPointLatitude").toString();
				if(map.get("endPoint") != null)endPoint = map.get("endPoint").toString();
				if(map.get("endPointLongitude") != null)endPointLongitude = map.get("endPointLongitude").toString();
				if(map.get("endPointLatitude") != null)endPointLatitude = map.get("endPointLatitude").toString();
				// total must be integer text. A missing total stays 0, and the row then adds no
				// line.
				if(map.get("total") != null)total = Integer.valueOf(map.get("total").toString());
				if(startPoint==null || startPointLongitude==null || startPointLatitude==null){//这三个任一个为空，则不加入点列表
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("point", startPoint);
					map.put("longitude", startPointLongitude);
					map.put("latitude", startPointLatitude);
					// HashMap equality compares contents, so a point with the same name and
					// coordinates is added once however many rows mention it.
					if(!pointList.contains(map))pointList.add(map);
				}
				if(endPoint==null || endPointLongitude==null || endPointLatitude==null){
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("point", endPoint);
					map.put("longitude", endPointLongitude);
					map.put("latitude", endPointLatitude);
					if(!pointList.contains(map))pointList.add(map);
				}
				// A line needs both point names and a non-zero total. Coordinates are not
				// required, so a line can name a point that is missing from pointList.
				if(startPoint==null || endPoint==null || total==0){
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("start", startPoint);
					map.put("end", endPoint);
					map.put("total", total);
					// Lines are not de-duplicated, and each qualifying row adds one entry.
					lineList.add(map);
				}
			}
		}
		// Both lists are returned, possibly empty, with success true.
		json.put("success", true);
		json.put("pointList", pointList);
		json.put("lineList", lineList);
		return json;
	}

	/**
	 * 获取到百度地图经纬度
	 * @param addr
	 * @return
	 */
	public Object[] getCoordinate(String addr){
        // Both start as null and are filled only from the response lines read below.
        String lng=null;//经度
        String lat=null;//纬度
        String address = null;
        try {   
        	// If encoding fails, address stays null and the text "null" is sent as the address.
        	address = URLEncoder.encode(addr,"UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();   
        }
        String key = "YOUR_BAIDU_MAP_AK";
        // The request URL is the configured map.endpoint followed by the geocoder path, with the
        // encoded address and the key as query parameters.
        String url = String.format("%s/geocoder?address=%s&output=json&key=%s", ProviderProperties.get("map.endpoint", ""), address,key);   
        URL myURL = null;   
        URLConnection httpsConn = null;
        try {   
            // A malformed URL is only printed, and myURL stays null.
            myURL = new URL(url);  
        } catch (MalformedURLException e) {   
            e.printStackTrace();   
        }   
        InputStreamReader insr = null;
        BufferedReader br = null;
        try {   
            // The reply is read as UTF-8 text.
            httpsConn = (URLConnection) myURL.openConnection();   
            if (httpsConn != null) {   
                insr = new InputStreamReader(httpsConn.getInputStream(),"UTF-8");   
                br = new BufferedReader(insr);   
                String data = null;
                // count numbers the response lines from 1.
                int count = 1;
                while ((data = br.readLine()) != null) {  //读取数据 
                     if(count ==5) {
                    	 // The response is read line by line, not parsed as JSON. Line 5 supplies
                    	 // the longitude as the text between its first colon and its first comma,
                    	 // and line 6 supplies the latitude as everything after its first colon.
                    	 // Any other layout changes what is returned.
                    	 lng = (String)data.subSequence((data.indexOf(":")+1), data.indexOf(","));//经度
                    	 count++;
                     }else if(count ==6) {
                    	 lat = data.substring(data.indexOf(":")+1);//纬度
                    	 count++;
                     }else {
                    	 count++;
                     } 
                }
            }
        } catch (IOException e) {   
            e.printStackTrace();   
        } finally {
            // Each reader is closed on its own, and a failing close is only printed.
            if(insr != null){
                try {
                    insr.close();
                } catch (IOException e) {
                     e.printStackTrace();
                }
            }
            if(br != null){
                try {
                     br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both entries are Strings, and either stays null if the response has fewer than five or
        // six lines or an IOException is caught. Callers must check for null before using them.
        return new Object[]{lng,lat};   
	}

	/**
	 * Returns settlement and waybill rows for an account id.
	 */
	@Override
	public List<WaybillInfoPo> findSettAndWayMationByAccId(Integer accId) {
		return waybillInfoService.findSettAndWayMationByAccId(accId);
	}

	/**
	 * Changes a new waybill's planned amount, within the day plan's open volume, then recomputes
	 * the day plan's formation amount and difference from the waybills.
	 */
	@Override
	public JSONObject updateWaybillPlanTransportAmount(UserInfo userInfo, Map<String, String> params) {
		JSONObject json = new JSONObject();
		Integer id = null;
		// A missing id returns a message before any lookup.
		if (StringUtils.isNotBlank(params.get("id"))) {
			id = Integer.valueOf(params.get("id"));
		} else {
			json.put("success", false);
			json.put("msg", "id不能为空");
			return json;
		}
		BigDecimal planTransportAmount = null;
		if (StringUtils.isNotBlank(params.get("planTransportAmountStr"))) {
			try {
				// The amount must parse as a BigDecimal and be above zero; "0" and "-5" give the
				// greater-than-zero message.
				planTransportAmount = new BigDecimal(params.get("planTransportAmountStr"));
				int compareResult = planTransportAmount.compareTo(new BigDecimal("0"));
				if (compareResult == -1 || compareResult == 0) {
					json.put("success", false);
					json.put("msg", "计划拉运量应大于0");
					return json;
				}
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "计划拉运量格式不合法");
				return json;
			}
		} else {
			json.put("success", false);
			json.put("msg", "计划拉运量不能为空");
			return json;
		}

		WaybillInfoPo waybillInfo = waybillInfoService.selectWaybillInfoById(id);
		Integer waybillStatus = waybillInfo.getWaybillStatus();
		Integer transportDayPlanId = waybillInfo.getTransportDayPlanId();
		BigDecimal oldPlanTransportAmount = waybillInfo.getPlanTransportAmount();

		TransportDayPlanPo transportDayPlan = transportDayPlanService.selectTransportDayPlanById(transportDayPlanId);
		// The day plan is read before the status check, so it must exist even for a waybill that
		// is then refused.
		BigDecimal transportAmount = transportDayPlan.getTransportAmount();
		BigDecimal transportAmountDifference = transportDayPlan.getTransportAmountDifference();

		// 判断运单状态
		if (waybillStatus.intValue() != 1) {
			json.put("success", false);
			json.put("msg", "运单并非新建状态，不可修改");
			return json;
		}

		// 未编制运量加上原计划拉运量为可修改的上限
		BigDecimal lastAmount = transportAmountDifference.add(oldPlanTransportAmount);
		// The new amount may reach the open volume plus the waybill's old amount: open 20 and old
		// 30 allow up to 50.
		int compareResult = planTransportAmount.compareTo(lastAmount);
		if (compareResult == 1) {
			json.put("success", false);
			json.put("msg", "计划拉运量不能超过日计划的未编制运量");
			return json;
		}

		// 修改运单信息的计划拉运量
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("id", id);
		para.put("planTransportAmount", planTransportAmount);
		para.put("updateUser", userInfo.getId());
		para.put("updateTime", Calendar.getInstance().getTime());
		// The waybill is updated first, so the sum below includes its new amount.
		waybillInfoService.updateWaybillPlanTransportAmount(para);

		// 修改日计划的已编制运量以及剩余待编制运量
		BigDecimal tempAmount = waybillInfoService.sumWaybillPlanTransportAmount(transportDayPlanId);
		// With no waybills left the sum is null and is treated as 0.
		if (tempAmount == null) {
			tempAmount = new BigDecimal("0");
		}
		// 剩余待编制运量
		BigDecimal newTransportAmountDifference = transportAmount.subtract(tempAmount);

		// The difference is the plan's total minus the sum: 100 minus 80 gives 20. The waybill
		// count is not touched.
		para = new HashMap<String, Object>();
		para.put("id", transportDayPlanId);
		para.put("formationAmount", tempAmount);
		para.put("transportAmountDifference", newTransportAmountDifference);
		transportDayPlanService.updateTransportDayPlanByParams(para);

		json.put("success", true);
		json.put("msg", "修改成功");
		return json;
	}

	/**
	 * Publishes a waybill for bidding: the offer end date must lie within the plan's dates. The
	 * first child is reused or created with release mode 1 and status 10, its first grandchild is
	 * deleted, the parent also moves to status 10, and a dispatch log is written.
	 */
	@Override
	public JSONObject distributePlatform(UserInfo userInfo, Map<String, String> params) throws Exception {
		JSONObject json = new JSONObject();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Integer waybillInfoId = null;
		// A missing id returns a message before any lookup.
		if (StringUtils.isBlank(params.get("waybillInfoId"))) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		} else {
			waybillInfoId = Integer.valueOf(params.get("waybillInfoId"));
		}
		Date offerEndDate = null;
		if (StringUtils.isBlank(params.get("offerEndDate"))) {
			json.put("success", false);
			json.put("msg", "报价截止日期不能为空");
			return json;
		} else {
			try {
				// The end date must be in yyyy-MM-dd form; anything else gets the format message.
				offerEndDate = sdf.parse(params.get("offerEndDate"));
			} catch (Exception e) {
				json.put("success", false);
				json.put("msg", "报价截止日期格式不合法");
				return json;
			}
		}

		WaybillInfoPo currentWaybill = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		// The status is unboxed into an int, so the waybill must have one. Only 1 or 3 may be
		// published.
		int waybillStatus = currentWaybill.getWaybillStatus();
		if (waybillStatus != 1 && waybillStatus != 3) {
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}

		// Only the first child is reused.
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		WaybillInfoPo sonWaybill = null;
		if (waybillList != null && waybillList.size() > 0) {
			sonWaybill = waybillList.get(0);
		}
		WaybillInfoPo sonsonWaybill = null;
		if (sonWaybill != null) {
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if (waybillList != null && waybillList.size() > 0) {
				sonsonWaybill = waybillList.get(0);
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}

		// The plan is found from the waybill, and its start and end dates bound the offer end
		// date.
		PlanInfoPo planInfo = planInfoService.getPlanInfoByWaybillInfoId(waybillInfoId);
		Date startDate = planInfo.getStartDate();
		String startDateStr = sdf.format(startDate);
		Date endDate = planInfo.getEndDate();
		String endDateStr = sdf.format(endDate);
		// The grandchild is deleted before this check, so a rejected date still leaves it deleted.
		boolean flag = isInDate(offerEndDate, startDate, endDate);
		if (!flag) {
			json.put("success", false);
			json.put("msg", "报价截止日期必须在计划的开始日期[" + startDateStr + "]和结束日期[" + endDateStr + "]之间");
			return json;
		}

		boolean isNew = false;
		// The Redis key is today's yyyyMMdd, the same key getNewWaybillId uses.
		String redisKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		String sonWaybillId = null;
		if (sonWaybill == null) {
			isNew = true;
			sonWaybill = new WaybillInfoPo();
			sonWaybillId = getNewWaybillId();
			sonWaybill.setWaybillId(sonWaybillId);
		}
		sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
		sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		sonWaybill.setParentWaybillInfoId(currentWaybill.getId());
		sonWaybill.setOrgRootId(userInfo.getOrgRootId());
		sonWaybill.setConditionGroup(
				userInfo.getOrgInfoId() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
		sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
		sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
		sonWaybill.setEntrustUserRole(2);
		sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
		sonWaybill.setEntrust(userInfo.getOrgInfoId());
		sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
		sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
		sonWaybill.setDistance(currentWaybill.getDistance());
		sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
		sonWaybill.setConsignee(currentWaybill.getConsignee());
		sonWaybill.setOfferEndDate(offerEndDate);
		sonWaybill.setIsProxyMode(0);
		sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
		sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
		sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
		sonWaybill.setWaybillClassify(1);
		// Type 4, release mode 1 and status 10 mark the child as published for bidding.
		sonWaybill.setWaybillType(4);
		sonWaybill.setReleaseMode(1);
		sonWaybill.setWaybillStatus(10);
		sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
		sonWaybill.setCreateUser(userInfo.getId());
		sonWaybill.setCreateTime(Calendar.getInstance().getTime());
		if (isNew) {
			waybillInfoService.insertWaybillinfo(sonWaybill);
		} else {
			waybillInfoService.updateByPrimaryKey(sonWaybill);
		}

		// The parent is keyed by waybillInfoId and also moves to status 10.
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("waybillInfoId", currentWaybill.getId());
		params1.put("waybillStatus", 10);
		params1.put("updateUser", userInfo.getId());
		params1.put("updateTime", Calendar.getInstance().getTime());
		params1.put("distributeTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoByParams(params1);

		DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setDistributeUser(userInfo.getId());
		logInfo.setDistributeTime(Calendar.getInstance().getTime());
		distributeWaybillLogService.insertInfo(logInfo);

		// Only a newly created child's number is written; a reused child leaves Redis as it is.
		if (sonWaybillId != null) {
			RedisUtil.set(redisKey, sonWaybillId);
		}
		json.put("success", true);
		json.put("msg", "运单派发成功");
		return json;
	}

	/**
	 * 判断报价截止日期是否在开始日期与结束日期之间（按天比较，含首尾）
	 */
	public boolean isInDate(Date date, Date startDate, Date endDate) {
		// Each date is turned into an eight-digit number, with year before month before day, so
		// numeric order matches calendar order.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dateStr = sdf.format(date);
		String startStr = sdf.format(startDate);
		String endStr = sdf.format(endDate);

		// Integer.valueOf turns each eight-digit string into an int for the comparison.
		int dateInt = Integer.valueOf(dateStr);
		int startInt = Integer.valueOf(startStr);
		int endInt = Integer.valueOf(endStr);
		return dateInt >= startInt && dateInt <= endInt;
	}

	@Override
	public void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo> waybillInfoPoList) {
		waybillInfoService.updateWaybillInfoByRootWaybillInfoId(waybillInfoPoList);
	}

	/**
	 * Bulk reads and updates of waybills by root or id are passed straight to the service.
	 */
	@Override
	public List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> waybillInfoPoList) {
		return waybillInfoService.getWaybillInfoByRootWaybillInfoIds(waybillInfoPoList);
	}

	@Override
	public void updateWaybillInfoById(List<WaybillInfoPo> waybillInfoPoList) {
		waybillInfoService.updateWaybillInfoById(waybillInfoPoList);
	}

	/**
	 * Returns the whole chain sharing the waybill's root id. The last waybill in the list gets
	 * loading and unloading dates from the driver maintenance record when it has a driver role.
	 */
	@Override
	public JSONObject getWaybillLog(Integer waybillInfoId) throws Exception {
		JSONObject json = new JSONObject();
		if (waybillInfoId == null) {
			json.put("success", false);
			json.put("msg", "运单id不能为空");
			return json;
		}
		WaybillInfoPo waybillInfo = waybillInfoService.selectWaybillInfoById(waybillInfoId);
		Integer waybillStatus = waybillInfo.getWaybillStatus();
		Integer rootWaybillInfoId = waybillInfo.getRootWaybillInfoId();
		// A waybill with no status or status 1 has no chain to show.
		if (waybillStatus == null || waybillStatus.intValue() == 1) {
			json.put("success", false);
			json.put("msg", "运单未派发");
			return json;
		}
		List<WaybillInfoPo> allWaybillInfoList = waybillInfoService
				.getWaybillInfoListByRootWaybillInfoId(rootWaybillInfoId);
		// length stays 0 when the service returns null.
		int length = 0;
		if (allWaybillInfoList != null) {
			length = allWaybillInfoList.size();
		}
		// The last entry of the list, in the order the service returns it, is taken as the end of
		// the chain.
		WaybillInfoPo lastWaybill = allWaybillInfoList.get(length - 1);
		Integer driverUserRole = lastWaybill.getDriverUserRole();
		if (driverUserRole == null || "".equals(driverUserRole)) {
			json.put("success", true);
			json.put("data", allWaybillInfoList);
			return json;
		}
		// The maintenance record is looked up by the last waybill's id; without one the dates stay
		// unset.
		DriverWaybillMaintainPo dirverWaybillMaintain = driverWaybillMaintainService.getDriverWaybillMaintainInfoById(lastWaybill.getId());
		if (dirverWaybillMaintain != null) {
			lastWaybill.setLoadingDate(dirverWaybillMaintain.getLoadingDate());
			lastWaybill.setUnloadingDate(dirverWaybillMaintain.getUnloadingDate());
		}
		json.put("success", true);
		json.put("data", allWaybillInfoList);
		return json;
	}

	/**
	 * Stores a serial under its prefix so the next serial can build on it.
	 */
	private void saveCodeIntoRedis(String code) {
		// Codes shorter than five characters are ignored.
		if (code.length() < 5) {
			return;
		}
		// The key is the code without its last four characters: "LSDH" plus date plus "0008" is
		// stored under "LSDH" plus date.
		String key = code.substring(0, code.length() - 4);
		RedisUtil.set(key, code);
	}

	/**
	 * Computes [account balance, available balance] for a user. The balance is recharges minus
	 * withdrawals by user id; available is the balance minus caution money still frozen for roles
	 * 2 and 4. Recharges of 5000, withdrawals of 1000 and 1500 frozen give [4000, 2500].
	 */
	@Override
	public List<BigDecimal> accountBalanceAndavailableBalance(Integer orgRootId, Integer orgInfoId, Integer userRole, Integer userId) {
		// All sums start at zero, so a user with no records gets [0, 0].
		BigDecimal accountAmount = BigDecimal.ZERO;  //充值
		BigDecimal withdrawalsMoney = BigDecimal.ZERO; //提现
		BigDecimal accountBalance = BigDecimal.ZERO;  //账户余额

		BigDecimal coverFreezingAmount = BigDecimal.ZERO;  //冻结的履约保证金
		BigDecimal freezingAmount = BigDecimal.ZERO;

		BigDecimal availableAmount = BigDecimal.ZERO;  //可用余额

		List<BigDecimal> accountBalanceAndavailableBalance = new ArrayList<>();
		Map<String, Object> params = new HashMap<>();
		//根据userId +支付类型 查询充值金额
		params.put("id", userId);
		// Payment type 1 rows are summed as recharges.
		params.put("paymentType", 1);
		List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfos = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(params);
		if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)) {
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo : rechargeOrWithdrawalsInfos) {
				accountAmount = accountAmount.add(rechargeOrWithdrawalsInfoPo.getThisAmount());
			}
		}
		//提现
		Map<String, Object> map = new HashMap<>();
		map.put("id", userId);
		map.put("paymentType", 2);
		// Payment type 2 rows are summed as withdrawals.
		List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfoList = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
		if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)) {
			for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfoList) {
				withdrawalsMoney = withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
			}
		}
		// userRole is unboxed and must be set. Roles other than 2 and 4 subtract nothing, so their
		// available equals the balance.
		if (userRole.intValue() == 2) {
			//托运人作为竞价创建者的履约保证金（竞价履约保证金）
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("offerOrgRootId", orgRootId);
			paramsMap.put("offerOrgInfoId", orgInfoId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			// Role 2 also counts bidding caution money frozen for its org root and org info.
			List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
			if (CollectionUtils.isNotEmpty(biddingFrozenInfoPos)) {
				for (BiddingFrozenInfoPo biddingFrozenInfoPo : biddingFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(biddingFrozenInfoPo.getCautionMoney());
				}
			}
			//托运人的运单履约保证金
			Map<String, Object> paramss = new HashMap<>();
			paramss.put("userRole", userRole);
			paramss.put("orgRootId", orgRootId);
			paramss.put("orgInfoId", orgInfoId);
			paramss.put("frozenType", 2);
			paramss.put("isFrozen", 2);
			// Waybill caution money frozen with type 2 and isFrozen 2 under this role and org is
			// added, matching the records written when a bid is placed.
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramss);
			if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		} else if (userRole.intValue() == 4) {
			// Role 4 counts only waybill caution money, under its own role and ids.
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("userRole", userRole);
			paramsMap.put("orgRootId", orgRootId);
			paramsMap.put("orgInfoId", orgInfoId);
			paramsMap.put("frozenType", 2);
			paramsMap.put("isFrozen", 2);
			List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsMap);
			if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
				for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
					coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
				}
			}
		}
		// Balance first, then available; callers read index 0 and index 1 in that order.
		accountBalance = accountAmount.subtract(withdrawalsMoney);
		availableAmount = accountBalance.subtract(coverFreezingAmount);
		accountBalanceAndavailableBalance.add(accountBalance);  //账户余额
		accountBalanceAndavailableBalance.add(availableAmount);  //可用余额
		return accountBalanceAndavailableBalance;
	}

	@Override
	public List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.findLogisticsWaybillByParams(params);
	}

	@Override
	public Integer findLogisticsWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.findLogisticsWaybillCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.findBulkCargoWaybillByParams(params);
	}

	@Override
	public Integer findBulkCargoWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.findBulkCargoWaybillCountByParams(params);
	}

	@Override
	public Integer findWaybillInfoCountByParams(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoCountByParams(params);
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfosByParams(params);
	}

	/**
	 * Scroll variants of the waybill query are passed straight to the service.
	 */
	@Override
	public List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params) {
		return waybillInfoService.getDataListForWaybillQuery_scroll(params);
	}

	@Override
	public Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params) {
		return waybillInfoService.getDataCountForWaybillQuery_scroll(params);
	}

	/**
	 * Returns the stored status rows for the given waybill ids.
	 */
	@Override
	public List<WaybillInfoPo> getWaybillStatus(List<Integer> waybillInfoIds) {
		return waybillInfoService.getWaybillStatus(waybillInfoIds);
	}

	/**
	 * 物流公司派发子运力
	 */
	public JSONObject logisticCompaniesDistributeLogisticsCompanies(UserInfo userInfo, List<Integer> waybillInfoIdList, Integer contractInfoId) throws Exception {
		// Dispatches many waybills at once to a logistics company under one contract. Two levels
		// of children are built or refreshed per waybill and saved in batches, then all parents
		// move to status 2 and one log row per parent is written.
		JSONObject json = new JSONObject();
		// The parents are read in one query.
		List<WaybillInfoPo> waybillInfoList = waybillInfoService.getWaybillInfoList(waybillInfoIdList);
		// The contract supplies the shipper, shipper org root and shipper project for both levels.
		ContractInfo contractInfo = contractInfoService.getContractById(contractInfoId);

		/************************ 第一层子运单处理 ***********************/
		List<WaybillInfoPo> sonWaybillList = waybillInfoService.getSonWaybills(waybillInfoIdList);
		// Keyed by parent id. If several children share a parent, the last one in the list is the
		// one reused.
		Map<Integer, WaybillInfoPo> sonWaybillMap = new HashMap<Integer, WaybillInfoPo>();
		// Existing children are grouped by parent id so each parent finds its child without
		// another query.
		for(WaybillInfoPo waybillInfoPo : sonWaybillList) {
			Integer parentWaybillInfoId = waybillInfoPo.getParentWaybillInfoId();
			if(parentWaybillInfoId != null) {
				sonWaybillMap.put(parentWaybillInfoId, waybillInfoPo);
			}
		}

		sonWaybillList = new ArrayList<WaybillInfoPo>();
		for(WaybillInfoPo currentWaybill  : waybillInfoList) {

			// Each parent either reuses its child or gets a new one.
			Integer id = currentWaybill.getId();
			WaybillInfoPo sonWaybill = sonWaybillMap.get(id);

			// An unmatched parent gets a fresh child with a new number. It has no id, so
			// batchSaveWaybill routes it to insert.
			if (sonWaybill == null) {
				sonWaybill = new WaybillInfoPo();
				sonWaybill.setWaybillId(this.getNewWaybillId());
				sonWaybill.setCreateUser(userInfo.getId());
				sonWaybill.setCreateTime(Calendar.getInstance().getTime());
			}

			sonWaybill.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
			sonWaybill.setRootWaybillId(currentWaybill.getRootWaybillId());
			sonWaybill.setParentWaybillInfoId(currentWaybill.getId());

			sonWaybill.setOrgRootId(userInfo.getOrgRootId());
			// Joins entrust, goods and line ids, e.g. 7, 12 and 3 give "7,12,3". The second level
			// puts the caller's org id first instead.
			sonWaybill.setConditionGroup(currentWaybill.getEntrust() + "," + currentWaybill.getGoodsInfoId() + "," + currentWaybill.getLineInfoId());
			sonWaybill.setPlanTransportDate(currentWaybill.getPlanTransportDate());
			sonWaybill.setPlanTransportAmount(currentWaybill.getPlanTransportAmount());
			sonWaybill.setEntrustUserRole(2);
			sonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
			sonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot());
			sonWaybill.setEntrust(userInfo.getOrgInfoId());
			sonWaybill.setShipper(contractInfo.getShipper());

			sonWaybill.setGoodsInfoId(currentWaybill.getGoodsInfoId());
			sonWaybill.setLineInfoId(currentWaybill.getLineInfoId());
			sonWaybill.setDistance(currentWaybill.getDistance());
			sonWaybill.setForwardingUnit(currentWaybill.getForwardingUnit());
			sonWaybill.setConsignee(currentWaybill.getConsignee());

			// 注入当前运价
			BigDecimal currentTransportPrice = new BigDecimal(0);
			// The price search uses the parent's condition group, entrust, shipper and units with
			// classify 1 and type 2; no match keeps 0.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgRootId", userInfo.getOrgRootId());
			params.put("conditionGroup", currentWaybill.getConditionGroup());
			params.put("entrust", currentWaybill.getEntrust());
			params.put("shipper", currentWaybill.getShipper());
			params.put("goodsInfoId", currentWaybill.getGoodsInfoId());
			params.put("lineInfoId", currentWaybill.getLineInfoId());
			params.put("forwardingUnit", currentWaybill.getForwardingUnit());
			params.put("consignee", currentWaybill.getConsignee());
			params.put("planDate", currentWaybill.getPlanTransportDate());
			params.put("transportPriceClassify", 1);
			params.put("transportPriceType", 2);
			params.put("transportPriceStatus", 3);
			List<TransportPrice> transportPricePoList = transportPriceService.selectTransportPricePosByParams(params);
			// Only a first row with a non-null unit price replaces the 0.
			if(transportPricePoList != null && transportPricePoList.size() > 0) {
				if(transportPricePoList.get(0) != null && transportPricePoList.get(0).getUnitPrice() != null) {
					currentTransportPrice = transportPricePoList.get(0).getUnitPrice();
				}
			}
			sonWaybill.setCurrentTransportPrice(currentTransportPrice);

			sonWaybill.setIsProxyMode(0);
			sonWaybill.setContractInfoId(currentWaybill.getContractInfoId());
			sonWaybill.setContractDetailInfoId(currentWaybill.getContractDetailInfoId());
			sonWaybill.setEntrustProject(currentWaybill.getShipperProject());
			sonWaybill.setShipperProject(contractInfo.getShipperProject());

			sonWaybill.setWaybillClassify(1);
			sonWaybill.setWaybillType(4);
			sonWaybill.setWaybillStatus(1);
			sonWaybill.setCooperateStatus(currentWaybill.getCooperateStatus());
			sonWaybill.setUpdateUser(userInfo.getId());
			sonWaybill.setUpdateTime(Calendar.getInstance().getTime());
			sonWaybillList.add(sonWaybill);
		}
		// The first level is saved before the second level reads it back.
		this.batchSaveWaybill(sonWaybillList);

		/************************ 第二层子运单处理 ***********************/
		// 批量处理子运单
		sonWaybillList = waybillInfoService.getSonWaybills(waybillInfoIdList);
		// Only children with an id take part in the second level.
		List<Integer> sonWaybillInfoIdList = new ArrayList<Integer>();
		for(WaybillInfoPo waybill : sonWaybillList) {
			Integer id = waybill.getId();
			if(id != null) {
				sonWaybillInfoIdList.add(id);
			}
		}
		List<WaybillInfoPo> sonsonWaybillList = new ArrayList<WaybillInfoPo>();
		// Skips the query when no child came back with an id; the second level then saves an empty
		// list.
		if(sonWaybillInfoIdList != null && sonWaybillInfoIdList.size() > 0) {
			sonsonWaybillList = waybillInfoService.getSonWaybills(sonWaybillInfoIdList);
		}

		Map<Integer, WaybillInfoPo> sonsonWaybillMap = new HashMap<Integer, WaybillInfoPo>();
		for(WaybillInfoPo waybillInfoPo : sonsonWaybillList) {
			Integer parentWaybillInfoId = waybillInfoPo.getParentWaybillInfoId();
			if(parentWaybillInfoId != null) {
				sonsonWaybillMap.put(parentWaybillInfoId, waybillInfoPo);
			}
		}

		sonsonWaybillList = new ArrayList<WaybillInfoPo>();
		// Walks the children read back from storage, not the list built in the first level.
		for(WaybillInfoPo sonWaybill  : sonWaybillList) {

			Integer id = sonWaybill.getId();
			WaybillInfoPo sonsonWaybill = sonsonWaybillMap.get(id);

			if (sonsonWaybill == null) {
				sonsonWaybill = new WaybillInfoPo();
				sonsonWaybill.setWaybillId(this.getNewWaybillId());
				sonsonWaybill.setCreateUser(userInfo.getId());
				sonsonWaybill.setCreateTime(Calendar.getInstance().getTime());
			}

			sonsonWaybill.setRootWaybillId(sonWaybill.getRootWaybillId());
			sonsonWaybill.setRootWaybillInfoId(sonWaybill.getRootWaybillInfoId());
			sonsonWaybill.setParentWaybillInfoId(sonWaybill.getId());

			sonsonWaybill.setOrgRootId(userInfo.getOrgRootId());
			// The grandchild's condition group is the caller's org info id, goods and line.
			sonsonWaybill.setConditionGroup(userInfo.getOrgInfoId() + "," + sonWaybill.getGoodsInfoId() + "," + sonWaybill.getLineInfoId());
			sonsonWaybill.setPlanTransportDate(sonWaybill.getPlanTransportDate());
			sonsonWaybill.setPlanTransportAmount(sonWaybill.getPlanTransportAmount());
			sonsonWaybill.setEntrustUserRole(2);
			sonsonWaybill.setEntrustOrgRoot(userInfo.getOrgRootId());
			sonsonWaybill.setShipperOrgRoot(contractInfo.getShipperOrgRoot());

			sonsonWaybill.setEntrust(userInfo.getOrgInfoId());
			sonsonWaybill.setShipper(contractInfo.getShipper());
			sonsonWaybill.setGoodsInfoId(sonWaybill.getGoodsInfoId());
			sonsonWaybill.setLineInfoId(sonWaybill.getLineInfoId());
			sonsonWaybill.setDistance(sonWaybill.getDistance());
			sonsonWaybill.setForwardingUnit(sonWaybill.getForwardingUnit());
			sonsonWaybill.setConsignee(sonWaybill.getConsignee());
			// Inherits the child's price instead of querying prices again.
			sonsonWaybill.setCurrentTransportPrice(sonWaybill.getCurrentTransportPrice());

			sonsonWaybill.setIsProxyMode(0);
			sonsonWaybill.setContractInfoId(sonWaybill.getContractInfoId());
			sonsonWaybill.setContractDetailInfoId(sonWaybill.getContractDetailInfoId());
			// Both project fields take the child's shipper project.
			sonsonWaybill.setEntrustProject(sonWaybill.getShipperProject());
			sonsonWaybill.setShipperProject(sonWaybill.getShipperProject());

			sonsonWaybill.setWaybillClassify(1);
			sonsonWaybill.setWaybillType(4);
			sonsonWaybill.setWaybillStatus(1);
			sonsonWaybill.setCooperateStatus(sonWaybill.getCooperateStatus());
			sonsonWaybill.setUpdateUser(userInfo.getId());
			sonsonWaybill.setUpdateTime(Calendar.getInstance().getTime());
			sonsonWaybillList.add(sonsonWaybill);
		}
		// Saving follows the same insert-or-update split as the first level.
		this.batchSaveWaybill(sonsonWaybillList);


		/*********************		运单日志记录						**************************/
		/**
		 * 更新运单状态为已派发
		 */
		Map<String, Object> params = new HashMap<String, Object>();
		// All parents are updated together by id list.
		params.put("idList", waybillInfoIdList);
		params.put("waybillStatus", 2);
		params.put("distributeTime", Calendar.getInstance().getTime());
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		// The batch update sets status 2, distribute time and update user for every listed parent.
		waybillInfoService.batchUpdateWaybillByParams(params);

		/**
		 * 将日志存储，批量处理
		 */
		List<DistributeWaybillLogPo> logList = new ArrayList<DistributeWaybillLogPo>();
		// One log row is built for each parent read at the start.
		for(WaybillInfoPo currentWaybill : waybillInfoList) {
			DistributeWaybillLogPo logInfo = new DistributeWaybillLogPo();
			logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
			logInfo.setWaybillInfoId(currentWaybill.getId());
			logInfo.setOrgRootId(userInfo.getOrgInfoId());
			logInfo.setDistributeUser(userInfo.getId());
			logInfo.setDistributeTime(Calendar.getInstance().getTime());
			logList.add(logInfo);
		}
		// All log rows are inserted in one batch.
		distributeWaybillLogService.batchInsert(logList);

		json.put("success", true);
		json.put("msg", "派发运单成功");
		return json;
	}

	/**
	 * 获取新的运单编号
	 */
	public synchronized String getNewWaybillId() {
		// The result is a numeric string, 14 digits when started from today's key.
		String waybillId = null;
		/*redis保存日期，当前日期有key值获取,没有则设置*/
		String redisKey = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		// Redis is read under today's yyyyMMdd key, which other methods in this class also write.
		try {
			waybillId = (String)RedisUtil.get(redisKey);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
			// On a Redis failure the highest number in the database becomes the starting point.
			waybillId = waybillInfoService.getMaxWaybillId();
		}
		// The loop runs at least once and repeats while the candidate is already in use.
		boolean flag = true;
		do {
			if (waybillId == null) {
				// With no counter yet, the first candidate is the yyyyMMdd digits followed by
				// 000011, a 14-digit number. That candidate is checked like any other.
				waybillId = redisKey + "000011";
			} else {
				// Increments numerically, so a value ending in 000011 becomes one ending in
				// 000012. Parsing assumes the stored value is all digits and fits in a long.
				long temp = Long.parseLong(waybillId);
				temp++;
				waybillId = String.valueOf(temp);
			}
			// 校验运单id是否可用
			Integer vCount = waybillInfoService.validateWaybillId(waybillId);
			// Keeps incrementing until validateWaybillId reports no row using the candidate (null
			// or 0).
			if (vCount != null && vCount > 0) {
				flag = false;
			} else {
				flag = true;
			}
		} while(!flag);
		try {
			// Stores the number just issued, so the next call starts one above it. A failed write
			// is only printed, and the number is still returned.
			RedisUtil.set(redisKey, waybillId);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("redis异常");
		}
		// synchronized on this bean, so two calls through it cannot hand out the same number.
		return waybillId;
	}

	/**
	 * Splits the list by whether getUpdateWaybills returns the waybill's id: those are updated,
	 * the rest inserted. Inserts run first, so an insert failure skips the updates.
	 */
	public void batchSaveWaybill(List<WaybillInfoPo> waybillList) throws Exception {
		// Ids are collected in list order; new waybills add null.
		List<Integer> idList = new ArrayList<Integer>();
		for(WaybillInfoPo waybill : waybillList) {
			idList.add(waybill.getId());
		}
		// 获取可修改的运单id列表
		List<Integer> updateIdList = waybillInfoService.getUpdateWaybills(idList);
		// Waybills whose id the service returns go to the update list, all others to the insert
		// list.
		List<WaybillInfoPo> newWaybillList = new ArrayList<WaybillInfoPo>();
		List<WaybillInfoPo> updateWaybillList = new ArrayList<WaybillInfoPo>();
		for(WaybillInfoPo waybill : waybillList) {
			Integer id = waybill.getId();
			if(updateIdList.contains(id)) {
				updateWaybillList.add(waybill);
			} else {
				newWaybillList.add(waybill);
			}
		}
		// Inserts run before updates.
		if(newWaybillList != null && newWaybillList.size() > 0) {
			int a = waybillInfoService.batchInsertWaybill(newWaybillList);
			// Fewer affected rows than waybills counts as failure and aborts with an exception.
			if(a < newWaybillList.size()) {
				throw new Exception("批量新增失败");
			}
		}
		// An update count below the list size also aborts with an exception.
		if(updateWaybillList != null && updateWaybillList.size() > 0) {
			int b = waybillInfoService.batchUpdateWaybill(updateWaybillList);
			if(b < updateWaybillList.size()) {
				throw new Exception("批量修改失败");
			}
		}
	}

}
