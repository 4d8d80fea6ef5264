package com.xz.rpc.service;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 报表 服务类
 * </p>
 *
 */
public interface ReportFormService {
    /**
     * 总转发量
     * @param map
     * @return
     */
    List<Map<String, Object>> sumForwardingTonnage(Map<String, Object> map);

    /**
     * 总到达量
     * @param map
     * @return
     */
    List<Map<String, Object>> sumArriveTonnage(Map<String, Object> map);

    /**
     * 总营收
     * @param map
     * @return
     */
    List<Map<String, Object>> sumOperatingIncome(Map<String, Object> map);

    /**
     * 总成本
     * @param map
     * @return
     */
    List<Map<String, Object>> sumOperatingCost(Map<String, Object> map);

    /**
     * 总吨位及成本
     * @param map
     * @return
     */
    List<Map<String, Object>> sumTonnageAndCost(Map<String, Object> map);

    /**
     * 在线监控详单表
     * @param map
     * @return
     */
    List<Map<String, Object>> getWaybillMonitorDataList(Map<String, Object> map);

    /**
     * 在线监控详单表
     * @param map
     * @return
     */
    Integer getWaybillMonitorDataCount(Map<String, Object> map);

    /**
     * 报表利润分析 详单
     * @param map
     * @return
     */
    List<Map<String, Object>> getProfitAnalysisData(Map<String, Object> map);

    /**
     * 报表利润分析 详单
     * @param map
     * @return
     */
    Integer getProfitAnalysisDataCount(Map<String, Object> map) throws Exception;

    List<Map<String, Object>> getOrgInfo(List<Integer> orgInfoIdList);


    List<Map<String, Object>> getProjectInfo(List<Integer> projInfoIdList);

    List<Map<String, Object>> getUserInfo(List<Integer> shipperIdList);

    /**
     * Returns one map of totals rather than a list of rows.
     */
    Map<String, Object> sumProfitAnalysisData(Map<String, Object> map);

    /**
     * Its List<Integer> argument has the same type as the result of getProfitAnalysisDataIds, so
     * that output can be passed straight in.
     */
    Map<String, Object> sumProfitAnalysisDataByIds(List<Integer> ids);

    /**
     * Car ids are Strings here, while every other lookup list in this interface holds Integers.
     */
    List<Map<String, Object>> getCarInfo(List<String> carInfoIdList);

    List<Map<String, Object>> getProfitAnalysisDataByIds(List<Integer> ids);

    List<Map<String, Object>> getGoodsInfo(List<Integer> goodsInfoIdList);

    List<Map<String, Object>> getLineInfo(List<Integer> lineInfoIdList);

    List<Map<String, Object>> getLocationInfo(List<Integer> loadLocationInfoIdList);

    /**
     * Declares throws Exception, like getProfitAnalysisDataCount, so callers must catch or rethrow
     * it.
     */
    List<Integer> getProfitAnalysisDataIds(Map<String, Object> map) throws Exception;
}
