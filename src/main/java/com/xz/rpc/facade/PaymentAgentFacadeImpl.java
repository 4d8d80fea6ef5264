/*
 * Implements the agent withdrawal-application facade by delegating each call to
 * PaymentAgentService. Paging is split into a count call and a list call that both take a
 * parameter map. Detail lookup, region lookup and shipper update are also forwarded as is. The
 * unnamed @Service gets Spring's default bean name, paymentAgentFacadeImpl.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PaymentAgentFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.rpc.service.PaymentAgentService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 代理商提现申请接口实现
 * @ClassName:PaymentAgentFacadeImpl
 */
@Service
public class PaymentAgentFacadeImpl implements PaymentAgentFacade {

    /**
     * Single shared service instance that every method below forwards to.
     */
    @Resource
    private PaymentAgentService paymentAgentService;

    /**
     * 提现申请总条数
     * @param params
     * @return
     */
    @Override
    public Integer countAgentSettlementInfoForPage(Map<String, Object> params) {
        // Returns the service's total for the given filter map, which is the figure paging needs.
        return paymentAgentService.countAgentSettlementInfoForPage(params);
    }

    /**
     * 获取提现申请列表
     * @param params
     * @return
     */
    @Override
    public List<SettlementInfo> findAgentSettlementInfoForPage(Map<String, Object> params) {
        return paymentAgentService.findAgentSettlementInfoForPage(params);
    }

    /**
     * 获取提现申请信息
     * @param params
     * @return
     */
    @Override
    public Map<String, Object> getAgentSettlementInfo(Map<String, Object> params) {
        return paymentAgentService.getAgentSettlementInfo(params);
    }

    /**
     * 获取地区
     * @param params
     * @return
     */
    public String getProvinceSimple(String params){
        // Carries no @Override, unlike the methods above.
        return paymentAgentService.getProvinceSimple(params);
    }

    /**
     * 修改发货人
     * @param queryMap
     * @return
     */
    public Integer updateShipper(Map<String, Object> queryMap) {
        // Returns the service's integer result unchanged.
        return paymentAgentService.updateShipper(queryMap);
    }
}
