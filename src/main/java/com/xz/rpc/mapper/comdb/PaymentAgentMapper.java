/*
 * Data access for agent settlement records: a paired count and page query, a single record read as
 * a map, a shipper update and a province short-name lookup.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

/**
 * 代理结算查询
 */
public interface PaymentAgentMapper {
    /**
     * Takes the same filter map as the page query below, so the total and the page rows agree.
     */
    public Integer countAgentSettlementInfoForPage(Map<String, Object> params);
    public List<SettlementInfo> findAgentSettlementInfoForPage(Map<String, Object> params);

    Map<String,Object> getAgentSettlementInfo(Map<String, Object> params);

    /**
     * 修改代理承运商
     * @param params
     * @return
     */
    Integer updateShipper(Map<String, Object> params);

    /**
     * 获取省份简称
     * @param province
     * @return
     */
    String getProvinceSimple(String province);
}
