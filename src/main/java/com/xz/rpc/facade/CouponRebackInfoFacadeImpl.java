/*
 * Returns a batch of received coupons inside one Spring transaction. It loads their use records
 * and requires them all to share one face value. It then parses the return date, deletes the use
 * records, updates the main coupon rows through a parameter map and inserts one return record per
 * coupon id. A failing step yields a JSONObject with success false and a message instead of
 * throwing, and the later write steps mark the transaction rollback-only so earlier writes are
 * undone. The two query methods hand their parameter map straight to the return-record service.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.CouponRebackInfoFacade;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.CouponUseInfo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.CouponInfoService;
import com.xz.rpc.service.CouponRebackInfoService;
import com.xz.rpc.service.CouponUseInfoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * @ClassName: CouponRebackInfoFacadeImpl
 * @Description: 有价券退还信息管理
 */
@Service("couponRebackInfoFacade")
public class CouponRebackInfoFacadeImpl implements CouponRebackInfoFacade {
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    @Resource
    private CouponRebackInfoService couponRebackInfoService;

    @Resource
    private CouponUseInfoService couponUseInfoService;

    @Resource
    private CouponInfoService couponInfoService;

    /**
     * 根据有价券领用id获取有价券退还信息
     *
     * @param params 查询条件Map
     * @return 返回查询结果List
     */
    @Override
    public List<CouponRebackInfo> getCouponRebackInfoByCouponInfoId(Map<String, Object> params) {
        // Delegates unchanged to the return-record service, so the accepted map keys are whatever
        // its query reads.
        return couponRebackInfoService.getCouponRebackInfoByCouponInfoId(params);
    }

    /**
     * 根据有价券领用id获取有价券退还信息数量
     *
     * @param params 查询条件Map
     * @return 返回查询结果num
     */
    @Override
    public Integer countCouponRebackInfoByCouponInfoId(Map<String, Object> params) {

        // Count counterpart of the query above, taking the same map and delegating unchanged.
        return couponRebackInfoService.countCouponRebackInfoByCouponInfoId(params);
    }

    /**
     * @Description: 批量退还有价券：删除领用信息，重置主表信息，并记录退还信息
     * @param couponIds 有价券id集合
     * @param backUser  退还人
     * @param backTime  退还日期(yyyy-MM-dd)
     * @param userInfo  当前操作人员
     * @return JSONObject    返回类型
     */
    @Transactional(rollbackFor = Exception.class)
    public JSONObject addCouponRebackInfo(List<Integer> couponIds, Integer orgInfoId, Integer parentOrgInfoId, String backUser, String backTime, UserInfo userInfo) {
        JSONObject jo = new JSONObject();
        BigDecimal money = BigDecimal.ZERO;
        //查询领用信息集合
        Map<String, Object> params = new HashMap<>();
        // Use records are looked up by the whole id list; if none come back nothing has been
        // written yet, so the refusal needs no rollback.
        params.put("couponIds", couponIds);
        List<CouponUseInfo> couponUseInfos = couponUseInfoService.findCouponUseInfoByCouponInfoIds(params);
        if (CollectionUtils.isEmpty(couponUseInfos)) {
            jo.put("success", false);
            jo.put("msg", "有价券未领用，不能退还！");
            return jo;
        }
        //couponInfoId, cardCode
        Map<Integer, String> cardCodeMap = null;
        //couponInfoId, orgInfoId
        Map<Integer, Integer> orgInfoMap = null;
        //获取有价券面额
        Set<BigDecimal> moneySet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(couponUseInfos)) {
            // Both maps are keyed by couponInfoId and are read later to copy each coupon's card
            // code and org id into its return record.
            cardCodeMap = CommonUtils.listforMap(couponUseInfos, "couponInfoId", "cardCode");
            orgInfoMap = CommonUtils.listforMap(couponUseInfos, "couponInfoId", "orgInfoId");
            for (CouponUseInfo couponUseInfo : couponUseInfos) {
                moneySet.add(couponUseInfo.getMoney());
            }

        }

        // All selected coupons must share one face value because a single amount goes to the main
        // rows and every return record; use records of 50, 50 and 100 give a set of two values and
        // the batch is refused before any write.
        if (moneySet.size() > 1) {
            jo.put("success", false);
            jo.put("msg", "系统异常!");
            return jo;
        }

        // With exactly one value left in the set this loop just takes it, so face values 50, 50,
        // 50 give money 50.
        for (BigDecimal faceValue : moneySet) {
            money = faceValue;
        }
        Date backDate;
        try {
            // The return date must be in yyyy-MM-dd form; a parse failure is reported before
            // anything is deleted.
            backDate = new SimpleDateFormat("yyyy-MM-dd").parse(backTime);
        } catch (ParseException e) {
            log.error("日期转换异常", e);
            jo.put("success", false);
            jo.put("msg", "系统异常!");
            return jo;
        }
        //删除有价券领用信息
        try {
            // Use records are removed first; on failure nothing else has been written, so the
            // method returns without marking the transaction.
            couponUseInfoService.deleteCouponUserInfoByCouponInfoIds(couponIds);
        } catch (Exception e) {
            log.error("有价券领用信息删除异常!", e);
            jo.put("success", false);
            jo.put("msg", "系统异常!");
            return jo;
        }
        // The main rows are sent receiveUser null, receiveMoney zero and amount equal to the
        // shared face value; the null entry still puts the key in the map.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponIds", couponIds);
        paramsMap.put("receiveUser", null);
        paramsMap.put("receiveMoney", BigDecimal.ZERO);
        paramsMap.put("amount", money);
        try {
            couponInfoService.updateCouponMationByCouponIds(paramsMap);
        } catch (Exception e) {
            log.error("退卡时，修改主表信息异常", e);
            // The exception is caught and the method returns normally, so rollbackFor alone would
            // not fire; setRollbackOnly makes the transaction undo the use-record delete.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            jo.put("success", false);
            jo.put("msg", "系统异常!");
            return jo;
        }
        List<CouponRebackInfo> couponRebackInfoList = new ArrayList<>();
        // One return record per requested id, in list order, each carrying the shared face value,
        // the return user and date, the operator's id and the current time.
        for (int i = 0; i < couponIds.size(); i++) {
            CouponRebackInfo couponRebackInfo = new CouponRebackInfo();
            couponRebackInfo.setCouponInfoId(couponIds.get(i));
            couponRebackInfo.setCardCode(cardCodeMap.get(couponIds.get(i)));
            couponRebackInfo.setOrgInfoId(orgInfoMap.get(couponIds.get(i)));
            couponRebackInfo.setMoney(money);
            couponRebackInfo.setUserName(backUser);
            couponRebackInfo.setUseTime(backDate);
            couponRebackInfo.setCreateUser(userInfo.getId());
            couponRebackInfo.setCreateTime(Calendar.getInstance().getTime());
            couponRebackInfoList.add(couponRebackInfo);
        }
        try {
            // All return records are saved in one batch call; success is reported only if it
            // succeeds, and a failure here rolls back the delete and the main-row update.
            couponRebackInfoService.addCouponRebackByCouponIds(couponRebackInfoList);
            jo.put("success", true);
            jo.put("msg", "操作成功!");
        } catch (Exception e) {
            log.error("批量查询有价券退还信息异常!", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            jo.put("success", false);
            jo.put("msg", "系统异常!");
        }
        return jo;

    }

}
