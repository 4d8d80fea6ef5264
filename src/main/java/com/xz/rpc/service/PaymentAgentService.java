package com.xz.rpc.service;

import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

/**
 * 代付service
 */
public interface PaymentAgentService {

    /**
     * 分页条数
     * @param param
     * @return
     */
    Integer countAgentSettlementInfoForPage(Map<String,Object> param);
    /**
     * 分页代付列表
     * @param param
     * @return
     */
    List<SettlementInfo> findAgentSettlementInfoForPage(Map<String,Object> param);
    /**
     * 获取代付信息
     * @param param
     * @return
     */
    Map<String,Object> getAgentSettlementInfo(Map<String,Object> param);

    /**
     * 根据简称获取省份
     * @param simpleName
     * @return
     */
    String getProvinceSimple(String simpleName);

    /**
     * 确定代付
     * @param param
     * @return
     */
    Integer updateShipper(Map<String,Object> param);
}
