/*
 * Records a carrier's quote on a bidding line and, for a new quote, freezes the bidding's caution
 * money against the offering organisation and writes a matching capital-account flow entry. The
 * single public method checks the required price fields first, then branches on the detail's sign:
 * 1 creates or reuses the master offer, inserts the detail, inserts the freeze record, recomputes
 * balances and writes the flow entry; 2 only updates the existing detail row. The daily flow
 * serial number is drawn from a Redis counter keyed by date, with a database maximum as fallback.
 * The counter is written back only after the flow entry is saved.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.MyOfferPoFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.model.po.BiddingInfoPo;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.MyOfferDetailedPo;
import com.xz.model.po.MyOfferPo;
import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.service.BiddingDetailInfoService;
import com.xz.rpc.service.BiddingFrozenInfoService;
import com.xz.rpc.service.BiddingInfoService;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.MyOfferDetailedService;
import com.xz.rpc.service.MyOfferPoService;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;
import com.xz.rpc.service.UserInfoService;
import com.xz.rpc.service.WaybillFrozenInfoService;

import java.math.BigDecimal;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Description:我的报价信息主表Facade接口实现类
 */
@Service("myOfferPoFacade")
public class MyOfferPoFacadeImpl implements MyOfferPoFacade{

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Injected services; each is only called from addOrUpdateMyOfferInfo, which reads and writes
     * offers, freezes, account movements and users through them.
     */
    @Resource
    private MyOfferPoService myOfferPoService;
    @Resource
    private BiddingInfoService biddingInfoService;
    @Resource
    private BiddingDetailInfoService biddingDetailInfoService;
    @Resource
    private MyOfferDetailedService myOfferDetailedService;
    @Resource
    private BiddingFrozenInfoService biddingFrozenInfoService;
    @Resource
    private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
    @Resource
    private UserInfoService userInfoService;
    @Resource
    private RechargeOrWithdrawalsInfoPoService rechargeOrWithdrawalsInfoPoService;
    @Resource
    private WaybillFrozenInfoService waybillFrozenInfoService;

    /**
     * Description:新增或修改我的报价信息
     * return: com.alibaba.fastjson.JSONObject
     */
    public JSONObject addOrUpdateMyOfferInfo(MyOfferDetailedPo myOfferDetailedPo, Integer userId, Integer userRole,
                                             Integer userOrgRootId, Integer userOrgInfoId, Integer myOfferDetailId) {
        // Every outcome is reported through this object's success and msg keys; only the add
        // branch's early exits and failures use the generic system error text.
        JSONObject jo = new JSONObject();
        // Same reference as the parameter, so every setter below also changes the caller's object,
        // and values set on it are read back later through myOfferDetailedPo.
        MyOfferDetailedPo myofferDetailPo = myOfferDetailedPo;
        // Validation returns before any lookup or write, so a rejected request leaves no records
        // behind.
        if (myOfferDetailedPo.getTransportPrice() == null) {
            jo.put("success", false);
            jo.put("msg", "请输入运价!");
            return jo;
        }
        if (myOfferDetailedPo.getReasonableLossRatio() == null) {
            jo.put("success", false);
            jo.put("msg", "请输入损耗比例!");
            return jo;
        }
        if (myOfferDetailedPo.getLossDeductionPrice() == null) {
            jo.put("success", false);
            jo.put("msg", "请输入损耗金额!");
            return jo;
        }
        // The limit checked is the string's character length.
        if (myOfferDetailedPo.getQuotationDescription() != null && myOfferDetailedPo.getQuotationDescription().length() > 200) {
            jo.put("success", false);
            jo.put("msg", "报价说明的长度不能超过100个字符!");
            return jo;
        }
        // The bidding header is resolved from the detail id; its id, code, owning organisation,
        // caution money and payment method feed the offer, freeze and flow records. This call and
        // the multiply below sit outside every try, so their exceptions reach the caller.
        BiddingInfoPo biddingInfoPo = biddingInfoService.findbiddingInfoMationBybiddingDetailId(myOfferDetailedPo.getBiddingDetailedInfoId());
        Integer biddingInfoId = biddingInfoPo.getId();
        String biddingCode = biddingInfoPo.getBiddingCode();
        BigDecimal offerSum = null;
        // Total quote is unit freight times the line's quantity, e.g. 50 × 30 = 1500; it becomes
        // the master offer price and the detail's total quoted price.
        offerSum = myOfferDetailedPo.getTransportPrice().multiply(myOfferDetailedPo.getBiddingDetailSum());
        // Sign 1 adds a quote, sign 2 edits one; any other value falls through and returns an
        // empty JSONObject.
        if (myOfferDetailedPo.getSign().intValue() == 1) {//新增
            // Exceptions not caught by the inner blocks, including those from the existing-offer
            // detail insert and the serial fallback, end here with success false and a generic
            // failure message.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("biddingInfoId", biddingInfoPo.getId());
                params.put("offerOrgInfoId", userOrgInfoId);
                params.put("offerOrgRootId", userOrgRootId);
                params.put("offerRole", userRole);
                // One master offer exists per bidding and per offering org root, org unit and
                // role; a second quote from the same party reuses it and only adds a detail row.
                MyOfferPo myOffers = myOfferPoService.findIsExists(params);
                if (myOffers == null) {
                    MyOfferPo myOfferPo = new MyOfferPo();
                    myOfferPo.setBiddingInfoId(biddingInfoId);
                    myOfferPo.setBiddingCode(biddingCode);
                    myOfferPo.setOfferRole(userRole);
                    myOfferPo.setOfferOrgInfoId(userOrgInfoId);
                    myOfferPo.setOfferOrgRootId(userOrgRootId);
                    myOfferPo.setOfferPrice(offerSum);
                    myOfferPo.setMakeUser(userId);
                    myOfferPo.setMakeTime(Calendar.getInstance().getTime());
                    try {
                        // The offer's id is read back after insert, so the insert must fill it in
                        // before the detail can reference it through myOfferId.
                        myOfferPoService.insertMyOfferMation(myOfferPo);
                        Integer myOfferId = myOfferPo.getId();
                        myofferDetailPo.setMyOfferId(myOfferId);
                        myofferDetailPo.setTotalQuotedPrice(offerSum);
                        myofferDetailPo.setMakeUser(userId);
                        myofferDetailPo.setMakeTime(Calendar.getInstance().getTime());
                        myofferDetailPo.setOfferRole(userRole);
                        myofferDetailPo.setOfferOrgInfoId(userOrgInfoId);
                        myofferDetailPo.setOfferOrgRootId(userOrgRootId);
                        try {
                            myOfferDetailedService.insertMyOfferDetailMation(myofferDetailPo);
                        } catch (Exception e) {
                            log.error("新增报价明细信息异常!", e);
                            jo.put("success", false);
                            jo.put("msg", "系统异常，请稍后再试!");
                            return jo;
                        }
                    } catch (Exception e) {
                        log.error("新增报价主表异常!", e);
                        jo.put("success", false);
                        jo.put("msg", "系统异常，请稍后再试!");
                        return jo;
                    }
                } else if (myOffers != null) {
                    //插入报价明细信息
                    myofferDetailPo.setMyOfferId(myOffers.getId());
                    myofferDetailPo.setTotalQuotedPrice(offerSum);
                    myofferDetailPo.setMakeUser(userId);
                    myofferDetailPo.setMakeTime(Calendar.getInstance().getTime());
                    myofferDetailPo.setOfferRole(userRole);
                    myofferDetailPo.setOfferOrgInfoId(userOrgInfoId);
                    myofferDetailPo.setOfferOrgRootId(userOrgRootId);
                    myOfferDetailedService.insertMyOfferDetailMation(myofferDetailPo);
                }
                //新增冻结信息
                List<Integer> biddingDetailIds = new ArrayList<>();
                // Only one id is requested, so the loop below keeps that single row; if nothing
                // comes back the variable stays null and the later field reads throw into the
                // outer catch.
                biddingDetailIds.add(myOfferDetailedPo.getBiddingDetailedInfoId());
                BiddingDetailInfoPo biddingDetailInfoPo = null;
                List<BiddingDetailInfoPo> biddingDetailInfoPos = biddingDetailInfoService.findBiddingDetailInfoByIds(biddingDetailIds);
                if (CollectionUtils.isNotEmpty(biddingDetailInfoPos)) {
                    for (BiddingDetailInfoPo biddingDetailInfo : biddingDetailInfoPos) {
                        biddingDetailInfoPo = biddingDetailInfo;
                    }
                }
                BiddingFrozenInfoPo biddingFrozenInfoPo = new BiddingFrozenInfoPo();
                biddingFrozenInfoPo.setBiddingInfoId(biddingInfoId);
                biddingFrozenInfoPo.setBiddingDetailInfoId(myOfferDetailedPo.getBiddingDetailedInfoId());
                biddingFrozenInfoPo.setBiddingCode(biddingCode);
                biddingFrozenInfoPo.setBiddingOrgRootId(biddingInfoPo.getOrgRootId());
                biddingFrozenInfoPo.setBiddingOrgInfoId(biddingInfoPo.getBiddingOrg());
                biddingFrozenInfoPo.setOfferOrgInfoId(userOrgInfoId);
                biddingFrozenInfoPo.setOfferOrgRootId(userOrgRootId);
                biddingFrozenInfoPo.setBiddingName(biddingInfoPo.getBiddingName());
                biddingFrozenInfoPo.setPaymentMethod(biddingInfoPo.getPaymentMethod());
                biddingFrozenInfoPo.setForwardingUnit(biddingDetailInfoPo.getForwardingUnit());
                biddingFrozenInfoPo.setConsignee(biddingDetailInfoPo.getConsignee());
                biddingFrozenInfoPo.setGoodsInfoId(biddingDetailInfoPo.getGoodsInfoId());
                biddingFrozenInfoPo.setLineInfoId(biddingDetailInfoPo.getLineInfoId());
                // Already set to offerSum in both branches above through the shared reference.
                biddingFrozenInfoPo.setOfferPrice(myOfferDetailedPo.getTotalQuotedPrice());
                biddingFrozenInfoPo.setBidPrice(BigDecimal.ZERO);
                biddingFrozenInfoPo.setCautionMoney(biddingInfoPo.getCautionMoney());
                biddingFrozenInfoPo.setFreezingStartDate(Calendar.getInstance().getTime());
                // Frozen type 2 with state 2 is the combination the role-2 query below uses to sum
                // the offerer's covered caution money.
                biddingFrozenInfoPo.setFrozenType(2);
                biddingFrozenInfoPo.setIsFrozen(2);
                biddingFrozenInfoPo.setCreateUser(userId);
                biddingFrozenInfoPo.setCreateTime(Calendar.getInstance().getTime());
                try {
                    // The freeze is inserted before the balances are summed, and its offer org
                    // ids, type and state match the role-2 query below.
                    biddingFrozenInfoService.addBiddingFrozenInfoMation(biddingFrozenInfoPo);
                } catch (Exception e) {
                    log.error("新增招标冻结信息异常!", e);
                    jo.put("success", false);
                    jo.put("msg", "系统异常，请稍后再试!");
                    return jo;
                }
                //查询本账户金额
                BigDecimal accountAmount = BigDecimal.ZERO;
                //提现金额
                BigDecimal withdrawalsMoney = BigDecimal.ZERO;
                //可用金额
                BigDecimal accountBalance = BigDecimal.ZERO;
                //覆盖金额
                BigDecimal coverFreezingAmount = BigDecimal.ZERO;
                //冻结金额
                BigDecimal freezingAmount = BigDecimal.ZERO;
                //可用余额
                BigDecimal availableAmount = BigDecimal.ZERO;
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("id", userId);
                paramsMap.put("paymentType", 1);
                // Payment type 1 rows are summed as money paid in; type 2 rows below are summed as
                // money withdrawn.
                List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfos = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(paramsMap);
                if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfos)) {
                    for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfos) {
                        accountAmount = accountAmount.add(rechargeOrWithdrawalsInfo.getThisAmount());
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", userId);
                map.put("paymentType", 2);
                List<RechargeOrWithdrawalsInfoPo> rechargeOrWithdrawalsInfoList = rechargeOrWithdrawalsInfoPoService.findAccountAmountByUserInfoId(map);
                if (CollectionUtils.isNotEmpty(rechargeOrWithdrawalsInfoList)) {
                    for (RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfo : rechargeOrWithdrawalsInfoList) {
                        withdrawalsMoney = withdrawalsMoney.add(rechargeOrWithdrawalsInfo.getThisAmount());
                    }
                }
                // Role 2 sums covered caution money from both bidding freezes and waybill freezes
                // of its org root and unit; role 4 looks up waybill freezes only, passing the user
                // id as both org root and org unit.
                if (userRole.intValue() == 2) {
                    Map<String, Object> pMap = new HashMap<>();
                    pMap.put("offerOrgRootId", userOrgRootId);
                    pMap.put("offerOrgInfoId", userOrgInfoId);
                    pMap.put("frozenType", 2);
                    pMap.put("isFrozen", 2);
                    List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(pMap);
                    if (CollectionUtils.isNotEmpty(biddingFrozenInfoPos)) {
                        for (BiddingFrozenInfoPo biddingFrozenInfo : biddingFrozenInfoPos) {
                            coverFreezingAmount = coverFreezingAmount.add(biddingFrozenInfo.getCautionMoney());
                        }
                    }
                    Map<String, Object> paramsS = new HashMap<>();
                    paramsS.put("userRole", userRole);
                    paramsS.put("orgRootId", userOrgRootId);
                    paramsS.put("orgInfoId", userOrgInfoId);
                    paramsS.put("frozenType", 2);
                    paramsS.put("isFrozen", 2);
                    List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paramsS);
                    if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
                        for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
                            coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
                        }
                    }
                } else if (userRole.intValue() == 4) {
                    Map<String, Object> paMap = new HashMap<>();
                    paMap.put("userRole", userRole);
                    paMap.put("orgRootId", userId);
                    paMap.put("orgInfoId", userId);
                    paMap.put("frozenType", 2);
                    paMap.put("isFrozen", 2);
                    List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(paMap);
                    if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
                        for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
                            coverFreezingAmount = coverFreezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
                        }
                    }
                }
                // Roles 1 and 2 also total the freezes their own org root placed as bidder (frozen
                // type 1).
                if (userRole.intValue() == 2 || userRole.intValue() == 1) {
                    Map<String, Object> pbMap = new HashMap<>();
                    pbMap.put("biddingOrgRootId", userOrgRootId);
                    pbMap.put("frozenType", 1);
                    pbMap.put("isFrozen", 2);
                    List<BiddingFrozenInfoPo> biddingFrozenInfoPos = biddingFrozenInfoService.getFindCautionMoneyByOfferRootAndInfo(pbMap);
                    if (CollectionUtils.isNotEmpty(biddingFrozenInfoPos)) {
                        for (BiddingFrozenInfoPo biddingFrozenInfo : biddingFrozenInfoPos) {
                            freezingAmount = freezingAmount.add(biddingFrozenInfo.getCautionMoney());
                        }
                    }
                }
                // Roles 1, 2 and 3 add waybill freezes of type 1 where their org unit is the
                // entrusting party.
                if (userRole.intValue() == 2 || userRole.intValue() == 1 || userRole.intValue() == 3) {
                    Map<String, Object> pcMap = new HashMap<>();
                    pcMap.put("userRole", userRole);
                    pcMap.put("orgRootId", userOrgRootId);
                    pcMap.put("orgInfoId", userOrgInfoId);
                    pcMap.put("entrust", userOrgInfoId);
                    pcMap.put("frozenType", 1);
                    pcMap.put("isFrozen", 2);
                    List<WaybillFrozenInfoPo> waybillFrozenInfoPos = waybillFrozenInfoService.findCautionMoneyByUserRoleAndRootAndInfo(pcMap);
                    if (CollectionUtils.isNotEmpty(waybillFrozenInfoPos)) {
                        for (WaybillFrozenInfoPo waybillFrozenInfoPo : waybillFrozenInfoPos) {
                            freezingAmount = freezingAmount.add(waybillFrozenInfoPo.getCautionMoney());
                        }
                    }
                }
                // Balance is paid in minus withdrawn, and available is that minus the covered
                // amount, e.g. 1000 in, 200 out, 150 covered gives balance 800 and available 650.
                accountBalance = accountAmount.subtract(withdrawalsMoney);
                availableAmount = accountBalance.subtract(coverFreezingAmount);
                CapitalAccountFlowInfoPo capitalAccountFlowInfoPo = new CapitalAccountFlowInfoPo();
                //设置交易流水号
                String code = null;
                // Serial numbers are "LSDH" plus the eight-digit day plus a sequence; the Redis
                // key is the same prefix, so each day starts a fresh counter.
                String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                String codeKey = new StringBuilder("LSDH").append(date).toString();
                String currentCode = "";
                try {
                    // The stored value is the last full serial issued today; a blank value means
                    // none yet, so the sequence starts at 0001.
                    currentCode = (String) RedisUtil.get(codeKey);
                    if (StringUtils.isBlank(currentCode)) {
                        code = new StringBuilder(codeKey).append("0001").toString();
                    } else {
                        // Skips the four prefix letters and eight date digits and adds one to the
                        // rest, so a stored suffix 0007 yields 0008; 9999 becomes 10000, since the
                        // formatter sets a minimum width only.
                        Integer currentNum = Integer.valueOf(currentCode.substring("LSDH".length() + 8)) + 1;
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumIntegerDigits(4);
                        formatter.setGroupingUsed(false);
                        String currentNumStr = formatter.format(currentNum);
                        code = new StringBuilder(codeKey).append(currentNumStr).toString();
                    }
                } catch (Exception e) {
                    // Any Redis or parsing failure falls back to the highest serial in the flow
                    // table, incremented the same way and placed after today's prefix whatever day
                    // that serial carried.
                    String codeNum = capitalAccountFlowInfoService.findMaxLSDH();
                    Integer currentNum = Integer.valueOf(codeNum.substring("LSDH".length() + 8)) + 1;
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumIntegerDigits(4);
                    formatter.setGroupingUsed(false);
                    String currentNumStr = formatter.format(currentNum);
                    code = new StringBuilder(codeKey).append(currentNumStr).toString();
                }
                capitalAccountFlowInfoPo.setSerialNumber(code);
                capitalAccountFlowInfoPo.setDocumentNumber(biddingCode);
                // Fixed type codes for the flow entry; the amounts record the bidding's caution
                // money as both cash moved and newly covered, with the freezing amount set to
                // zero.
                capitalAccountFlowInfoPo.setTransactionInformation(9);
                capitalAccountFlowInfoPo.setBalanceOfPaymentsType(3);
                capitalAccountFlowInfoPo.setTransactionType(2);
                capitalAccountFlowInfoPo.setAccountBalance(accountBalance);
                capitalAccountFlowInfoPo.setCouponTransactionAmount(BigDecimal.ZERO);
                capitalAccountFlowInfoPo.setCashTransactionAmount(biddingInfoPo.getCautionMoney());
                capitalAccountFlowInfoPo.setCoverFreezingAmount(biddingInfoPo.getCautionMoney());
                capitalAccountFlowInfoPo.setFreezingAmount(BigDecimal.ZERO);
                capitalAccountFlowInfoPo.setAvailableBalance(availableAmount);
                capitalAccountFlowInfoPo.setTransactionDate(Calendar.getInstance().getTime());
                capitalAccountFlowInfoPo.setTransactionChannel(1);
                Map<String, Object> pdMap = new HashMap<>();
                pdMap.put("orgRootId", biddingInfoPo.getOrgRootId());
                // The loop leaves the role of the last user returned for the bidding org root;
                // with no users the payment company role is left unset.
                List<UserInfo> userInfos = userInfoService.findUserInfoMationByOrgRootId(pdMap);
                if (CollectionUtils.isNotEmpty(userInfos)) {
                    for (UserInfo user : userInfos) {
                        capitalAccountFlowInfoPo.setPaymentCompanyRole(user.getUserRole());
                    }
                }
                capitalAccountFlowInfoPo.setOrgRootId(userOrgRootId);
                capitalAccountFlowInfoPo.setOrgInfoId(userOrgInfoId);
                capitalAccountFlowInfoPo.setCreateUser(userId);
                capitalAccountFlowInfoPo.setCreateTime(Calendar.getInstance().getTime());
                capitalAccountFlowInfoPo.setPaymentCompany(biddingInfoPo.getBiddingOrg());
                capitalAccountFlowInfoPo.setUserRole(userRole);
                try {
                    // A failure here returns before saveCodeIntoRedis, so the day's counter is not
                    // advanced for an entry that was not saved.
                    capitalAccountFlowInfoService.addCapitalAccountFlowInfoMation(capitalAccountFlowInfoPo);
                } catch (Exception e) {
                    log.error("报价时新增到资金账户流水异常!", e);
                    jo.put("success", false);
                    jo.put("msg", "系统异常，请稍后再试!");
                    return jo;
                }
                // The counter is written after the flow insert; two concurrent quotes reading the
                // same value before either writes would compute the same serial.
                saveCodeIntoRedis(code);
                jo.put("success", true);
                jo.put("msg", "报价成功,请耐心等待消息!");
            } catch (Exception e) {
                jo.put("success", false);
                jo.put("msg", "报价失败!");
            }
        } else if (myOfferDetailedPo.getSign().intValue() == 2) {//修改
            // Edit path: the detail id comes from the separate parameter, not from the posted
            // object, and no freeze or flow entry is written.
            myofferDetailPo.setId(myOfferDetailId);
            myofferDetailPo.setTotalQuotedPrice(offerSum);
            myofferDetailPo.setUpdateUser(userId);
            myofferDetailPo.setUpdateTime(Calendar.getInstance().getTime());
            myofferDetailPo.setOfferRole(userRole);
            myofferDetailPo.setOfferOrgInfoId(userOrgInfoId);
            myofferDetailPo.setOfferOrgRootId(userOrgRootId);
            try {
                // Only the detail row changes; the master offer's price keeps whatever it held
                // before.
                myOfferDetailedService.updateMyOfferDetailMationById(myofferDetailPo);
                jo.put("success", true);
                jo.put("msg", "修改报价信息成功!");
            } catch (Exception e) {
                log.error("修改报价明细信息异常!", e);
                jo.put("success", false);
                jo.put("msg", "系统异常，请稍后再试!");
            }
        }
        return jo;
    }

    /**
     * redis中自增缓存号码
     *
     * @param code
     */
    private void saveCodeIntoRedis(String code) {
        // Codes shorter than five characters would leave no key after removing the four-digit
        // suffix, so they are skipped.
        if (code.length() < 5) {
            return;
        }
        // Dropping the last four characters gives back "LSDH" plus the day, the key read when the
        // next serial is generated, and the full code is stored as its value.
        String key = code.substring(0, code.length() - 4);
        RedisUtil.set(key, code);
    }
}
