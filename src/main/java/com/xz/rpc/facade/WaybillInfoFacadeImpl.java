package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.baiduMap.BaiduMapUtils;
import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.OrgDetailInfoFacade;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.OfferInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.OfferModel;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	private final Logger log = LoggerFactory.getLogger(this.getClass());

	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private CarSourceInfoService carSourceInfoService;
	@Resource
	private OfferInfoService offerInfoService;
	@Resource
	private PartnerInfoService partnerInfoService;
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private OrgDetailInfoFacade orgDetailInfoFacade;
	@Resource
	private OrgInfoFacade orgInfoFacade;
	@Resource
	private DistributeWaybillLogFacade distributeWaybillLogFacade;
	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;
	@Resource
	private CarInfoService carInfoService;
	@Resource
	private UserDataAuthService userDataAuthService;
	@Resource
	private PlanInfoService planInfoService;
	@Resource
	private TransportDayPlanService transportDayPlanService;
	@Resource
	private TransportPriceService transportPriceService;
	@Resource
	private DistributeWaybillLogService distributeWaybillLogService;
	@Resource
	private LocationInfoService locationInfoService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private DriverWaybillMaintainService driverWaybillMaintainService;
	@Resource
	private MyMessagesFacade myMessagesFacade;
	@Resource
	private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
	@Resource
	private BiddingFrozenInfoService biddingFrozenInfoService;
	@Resource
	private WaybillFrozenInfoService waybillFrozenInfoService;
	@Resource
	private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
	@Resource
	private GoodsInfoService goodsInfoService;
	@Resource
	private LineInfoService lineInfoService;
	@Resource
	private ContractInfoService contractInfoService;

    @Override
    public List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> map) {

        return waybillInfoService.findWaybillInfoForPage(map);
    }

    @Override
    public Integer countWaybillInfoForPage(Map<String, Object> map) {

        return waybillInfoService.countWaybillInfoForPage(map);
    }

    @Override
	public JSONObject addOrUpdateOffer(OfferModel model, Integer userInfoId, Integer userRole, Integer orgRootId, Integer orgInfoId, UserInfo userInfo, String lSRedis) {
		JSONObject jo = new JSONObject();
		OfferInfoPo offerInfoPo = model.getOfferInfoPo();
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
		net.sf.json.JSONObject dataJson = BaiduMapUtils.getCurrentUserLocation();
		net.sf.json.JSONObject content = dataJson.getJSONObject("content");
		net.sf.json.JSONObject point = content.getJSONObject("point");
		String longitude = point.getString("x");
		String latitude = point.getString("y");
		offerInfoPo.setLocationLongitude(longitude);
		offerInfoPo.setLocationLatitude(latitude);

		offerInfoPo.setOfferPrice(offerInfoPo.getOfferPrice().setScale(2, RoundingMode.HALF_EVEN));
		Integer waybillInfoId = offerInfoPo.getWaybillInfoId();
		offerInfoPo.setWaybillInfoId(waybillInfoId);
		offerInfoPo.setOfferTime(Calendar.getInstance().getTime());
		offerInfoPo.setIsBid(0);
		offerInfoPo.setCreateUser(userInfoId);
		offerInfoPo.setCreateTime(Calendar.getInstance().getTime());
		offerInfoPo.setUpdateUser(userInfoId);
		offerInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		if (userRole.intValue() == 2) {
			offerInfoPo.setOfferUserRole(1);
			offerInfoPo.setOrgRootId(orgRootId);
		} else if (userRole.intValue() == 4) {
			offerInfoPo.setOfferUserRole(2);
			offerInfoPo.setOrgRootId(userInfoId);
		}
		if (userRole.intValue() == 4) {
			offerInfoPo.setOfferParty(userInfoId);
		}
		if (offerInfoPo.getId() == null) {
			//判断当前登录用户账户可用金额是否大于或等于运单保证金金额，如果不是，则提示：“请保证您的账户可用金额大于或等于运单保证金金额！”
			Integer myOrgRootId = null;
			Integer myOrgInfoId = null;
			if (userRole.intValue() == 2) {
				myOrgRootId = userInfo.getOrgRootId();
				myOrgInfoId = userInfo.getOrgInfoId();
			} else if (userRole.intValue() == 4) {
				myOrgRootId = userInfo.getId();
				myOrgInfoId = userInfo.getId();
			}
			List<BigDecimal> accountBalanceAndavailableBalance = accountBalanceAndavailableBalance(
					myOrgRootId, myOrgInfoId, userRole, userInfo.getId());
			//总账户金额
			//可用金额
			WaybillInfoPo waybillInfoPo = waybillInfoService
					.findWaybillById(offerInfoPo.getWaybillInfoId());
			if (waybillInfoPo != null) {
				if (accountBalanceAndavailableBalance.get(1).compareTo(waybillInfoPo.getCautionMoney()) == -1) {
					jo.put("success", false);
					jo.put("msg", "请保证您的账户可用金额大于或等于运单保证金金额！");
					return jo;
				}
				try {
					try {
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
					waybillFrozenInfoPo.setFrozenType(2);
					waybillFrozenInfoPo.setIsFrozen(2);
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
					CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
					capitalAccountFlowInfoPo.setSerialNumber(lSRedis);
					capitalAccountFlowInfoPo.setDocumentNumber(waybillInfoPo.getWaybillId());
					capitalAccountFlowInfoPo.setTransactionInformation(5);
					capitalAccountFlowInfoPo.setBalanceOfPaymentsType(3);
					capitalAccountFlowInfoPo.setTransactionType(2);
					capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
					capitalAccountFlowInfoPo.setCashTransactionAmount(waybillInfoPo.getCautionMoney());
					capitalAccountFlowInfoPo.setAccountBalance(accountBalanceAndavailableBalanceList.get(0));
					capitalAccountFlowInfoPo.setAvailableBalance(accountBalanceAndavailableBalanceList.get(1));
					capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
					capitalAccountFlowInfoPo.setCoverFreezingAmount(waybillInfoPo.getCautionMoney());
					capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());
					capitalAccountFlowInfoPo.setTransactionChannel(1);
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
					jo.put("success", false);
					jo.put("msg", "报价信息添加失败");
				}
			}else{
				jo.put("success", false);
				jo.put("msg", "系统异常！");
				return jo;
			}
		} else {
			try {
				//进行修改
				offerInfoService.updateOfferInfoById(offerInfoPo);
				//修改冻结信息中的报价金额
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("offerPrice", offerInfoPo.getOfferPrice());//报价金额
				params.put("orgRootId", userInfo.getOrgRootId());//机构ID
				params.put("orgInfoId", userInfo.getOrgInfoId());//机构信息ID
				params.put("userRole", userInfo.getUserRole());//用户角色
				params.put("waybillInfoId", offerInfoPo.getWaybillInfoId());//运单ID
				params.put("frozenType", 2);//冻结类型
				params.put("isFrozen", 2);//是否被冻结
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

    @Override
    public List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> map) {

        return waybillInfoService.findMyOfferForPage(map);
    }

    @Override
    public Integer countMyOfferForPage(Map<String, Object> map) {

        return waybillInfoService.countMyOfferForPage(map);
    }

}
