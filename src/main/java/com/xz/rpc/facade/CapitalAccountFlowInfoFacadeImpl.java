/*
 * Serves capital account flow records to callers of the facade interface. Queries, counts, lookups
 * by id and the maximum-value lookup go straight to the flow service. The export method takes
 * records that are already loaded and turns their coded fields into display labels. It resolves
 * the counterparty organisation name and the coupon supplier name with one service call each per
 * record, then returns column titles, column keys and row maps together. Titles, keys and row-map
 * keys are matched by position and by name, so all three must be edited together.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CapitalAccountFlowInfoFacade;
import com.xz.model.po.CapitalAccountFlowInfoPo;
import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.rpc.service.CapitalAccountFlowInfoService;
import com.xz.rpc.service.CouponSupplierInfoService;
import com.xz.rpc.service.OrgInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so any lookup by name depends on this exact string.
 */
@Service("capitalAccountFlowInfoFacade")
public class CapitalAccountFlowInfoFacadeImpl implements CapitalAccountFlowInfoFacade {

    /**
     * Injected by the container; the four delegating methods pass their arguments to this service
     * and add no logic of their own.
     */
    @Resource
    private CapitalAccountFlowInfoService capitalAccountFlowInfoService;
    /**
     * Used only by exportCapInfo, to turn the counterparty id into an organisation name.
     */
    @Resource
    private OrgInfoService orgInfoService;
    /**
     * Used only by exportCapInfo, to turn the coupon supplier id into a supplier name.
     */
    @Resource
    private CouponSupplierInfoService couponSupplierInfoService;

    /**
     * 查找资金流水
     *
     * @param params
     * @return
     */
    @Override
    public List<CapitalAccountFlowInfoPo> findCapitalAccountFlowInfo(Map<String, Object> params) {
        // The params map is passed unchanged, so which keys are honoured is decided entirely by
        // the service.
        return capitalAccountFlowInfoService.findCapitalAccountFlowInfo(params);
    }

    /**
     * 获取资金流水总数
     *
     * @param params
     * @return
     */
    @Override
    public Integer getCapitalAccountFlowInfoCount(Map<String, Object> params) {
        return capitalAccountFlowInfoService.getCapitalAccountFlowInfoCount(params);
    }

    /**
     * 查询资金流水
     *
     * @param idsList
     * @return
     */
    @Override
    public List<CapitalAccountFlowInfoPo> findAllMationByIds(List<Integer> idsList) {
        // The id list is passed unchanged, so the result for an empty or null list is whatever the
        // service returns.
        return capitalAccountFlowInfoService.findAllMationByIds(idsList);
    }

    /**
     * 组装资金流水导出数据
     * @param capitalAccountFlowInfoPos
     * @return
     */
    @Override
    public Map<String,Object> exportCapInfo(List<CapitalAccountFlowInfoPo> capitalAccountFlowInfoPos) {
        // Column headers in display order. Entry i labels the column whose row-map key is entry i
        // of keyList, so inserting or reordering a header needs the same change there.
        List<String> titleList = new ArrayList<>();
        titleList.add("流水号");
        titleList.add("单据号");
        titleList.add("账户金额");
        titleList.add("可用金额");
        titleList.add("交易信息");
        titleList.add("收支类型");
        titleList.add("有价券交易金额");
        titleList.add("现金交易金额");
        titleList.add("被冻结金额");
        titleList.add("冻结金额");
        titleList.add("交易日期");
        titleList.add("交易渠道");
        titleList.add("对方信息");
        titleList.add("有价券供应商");

        //查询字段名称
        List<String> keyList = new ArrayList<>();
        // Each key here must match a key put into every row map below. The last key keeps an
        // id-style name, but its value is the supplier name, not the id.
        keyList.add("serialNumber");
        keyList.add("documentNumber");
        keyList.add("accountBalance");
        keyList.add("availableBalance");
        keyList.add("transactionInformation");
        keyList.add("balanceOfPaymentsType");
        keyList.add("couponTransactionAmount");
        keyList.add("cashTransactionAmount");
        keyList.add("coverFreezingAmount");
        keyList.add("freezingAmount");
        keyList.add("transactionDate");
        keyList.add("transactionChannel");
        keyList.add("paymentCompany");
        keyList.add("couponSupplierInfoId");
        // Holds one map per input record, in input order. An empty input gives an empty list,
        // while the titles and keys are still returned.
        List<Map<String, Object>> list = new ArrayList();

        for(CapitalAccountFlowInfoPo capitalAccountFlowInfoPo:capitalAccountFlowInfoPos){
            Map<String, Object> map = new HashMap();
            //交易信息
            String transactionInformationStr="";
            // Codes 1 to 10 map to fixed labels. Any other code keeps the empty string, so an
            // unknown code exports as a blank cell instead of failing. The checks are separate
            // ifs, so every comparison runs, but at most one can match.
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==1){
                transactionInformationStr="支付宝支付";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==2){
                transactionInformationStr="支付宝提现";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==3){
                transactionInformationStr="微信支付";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==4){
                transactionInformationStr="微信提现";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==5){
                transactionInformationStr="运单保证金冻结";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==6){
                transactionInformationStr="运单保证金解冻";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==7){
                transactionInformationStr="运单支付";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==8){
                transactionInformationStr="运单收款";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==9){
                transactionInformationStr="投标保证金冻结";
            }
            if(capitalAccountFlowInfoPo.getTransactionInformation() ==10){
                transactionInformationStr="投标保证金解冻";
            }

            //收支类型
            String balanceOfPaymentsTypeStr="";
            // Same scheme for codes 1 to 7. For example, a code of 5 puts the fifth label of this
            // chain into the column, while 0 or 8 gives a blank.
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==1){
                balanceOfPaymentsTypeStr="充值";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==2){
                balanceOfPaymentsTypeStr="提现";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==3){
                balanceOfPaymentsTypeStr="保证金冻结";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==4){
                balanceOfPaymentsTypeStr="保证金解冻";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==5){
                balanceOfPaymentsTypeStr="现金收款";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==6){
                balanceOfPaymentsTypeStr="现金付款";
            }
            if(capitalAccountFlowInfoPo.getBalanceOfPaymentsType() ==7){
                balanceOfPaymentsTypeStr="综合收款";
            }

            //交易类型
            String transactionTypeStr="";
            if(capitalAccountFlowInfoPo.getTransactionType() ==1){
                transactionTypeStr="转入";
            }
            if(capitalAccountFlowInfoPo.getTransactionType() ==2){
                transactionTypeStr="支出";
            }

            //交易日期
            String transactionDateStr="";
            // A null date exports as an empty cell. Each record gets a new formatter, which uses
            // the JVM default time zone and keeps only the day. So two records from the same day
            // at different times show the same text.
            if(capitalAccountFlowInfoPo.getTransactionDate()!=null){
                transactionDateStr = new SimpleDateFormat("yyyy-MM-dd").format(capitalAccountFlowInfoPo.getTransactionDate());
            }

            //交易渠道
            String transactionChannelStr="";
            // Only channel code 1 has a label; every other value exports blank.
            if(capitalAccountFlowInfoPo.getTransactionChannel() ==1){
                transactionChannelStr="网络银行";
            }

            //对方信息
            String paymentCompanyStr="";
            // Makes one organisation lookup per record, so exporting n records that have
            // counterparties makes n service calls. The id is wrapped in a one-element list
            // because the service takes a list.
            if(capitalAccountFlowInfoPo.getPaymentCompany()!=null){
                List<Integer> orgInfoIds = new ArrayList<>();
                orgInfoIds.add(capitalAccountFlowInfoPo.getPaymentCompany());
                List<OrgInfoPo> orgInfoPos = orgInfoService.findOrgNameByIds(orgInfoIds);
                if(CollectionUtils.isNotEmpty(orgInfoPos)){
                    // If the service returns several entries, the loop keeps the last one's name;
                    // if it returns none, the cell stays empty.
                    for (OrgInfoPo orgInfoPo:orgInfoPos){
                        paymentCompanyStr = orgInfoPo.getOrgName();
                    }
                }
               
            }

            //有价券供应商
            String couponSupplierInfoStr="";
            // Same per-record lookup for the coupon supplier, with the same last-entry-wins and
            // empty-when-absent behaviour.
            if(capitalAccountFlowInfoPo.getCouponSupplierInfoId()!=null){
                List<Integer> couponSupplierIds = new ArrayList<>();
                couponSupplierIds.add(capitalAccountFlowInfoPo.getCouponSupplierInfoId());
                List<CouponSupplierInfoPo> couponSupplierInfoPos =  couponSupplierInfoService.findCouponSupplierByIds(couponSupplierIds);
                if(CollectionUtils.isNotEmpty(couponSupplierInfoPos)){
                    for (CouponSupplierInfoPo couponSupplierInfoPo:couponSupplierInfoPos){
                        couponSupplierInfoStr =couponSupplierInfoPo.getSupplierName();
                    }
                }
            }


            // Number and amount fields go in exactly as the getters return them, with no
            // formatting. Coded fields and the date use the label strings built above.
            map.put("serialNumber",capitalAccountFlowInfoPo.getSerialNumber());
            map.put("documentNumber",capitalAccountFlowInfoPo.getDocumentNumber());
            map.put("accountBalance",capitalAccountFlowInfoPo.getAccountBalance());
            map.put("availableBalance",capitalAccountFlowInfoPo.getAvailableBalance());
            map.put("transactionInformation",transactionInformationStr);
            map.put("balanceOfPaymentsType",balanceOfPaymentsTypeStr);
            map.put("couponTransactionAmount",capitalAccountFlowInfoPo.getCouponTransactionAmount());
            map.put("cashTransactionAmount",capitalAccountFlowInfoPo.getCashTransactionAmount());
            map.put("coverFreezingAmount",capitalAccountFlowInfoPo.getCoverFreezingAmount());
            map.put("freezingAmount",capitalAccountFlowInfoPo.getFreezingAmount());
            map.put("transactionDate",transactionDateStr);
            map.put("transactionChannel",transactionChannelStr);
            map.put("paymentCompany",paymentCompanyStr);
            map.put("couponSupplierInfoId",couponSupplierInfoStr);
            list.add(map);
        }

        // The three fixed keys are what a consumer of this plain map has to read by name, so
        // renaming any of them changes the method's result shape.
        Map<String, Object> tmap = new HashMap<>();
        tmap.put("titleList", titleList);
        tmap.put("keyList", keyList);
        tmap.put("list", list);
        return tmap;
    }

    /**
     * 获取最大流水号
     *
     * @return
     */
    @Override
    public String findMaxLSDH() {
        // Returns the service's value unchanged; nothing here formats or increments it.
        return capitalAccountFlowInfoService.findMaxLSDH();
    }


}
