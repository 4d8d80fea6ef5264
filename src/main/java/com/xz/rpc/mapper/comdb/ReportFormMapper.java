package com.xz.rpc.mapper.comdb;

import java.util.List;
import java.util.Map;

/**
 * Report queries return rows as column-name maps, so callers read values by column alias and must
 * follow any alias rename in the SQL. getWaybillMonitorDataCount totals getWaybillMonitorDataList,
 * and getProfitAnalysisDataCount totals getProfitAnalysisData; each pair needs the same params.
 * The id-list lookups resolve names for ids collected from those rows. sumProfitAnalysisData and
 * sumProfitAnalysisDataByIds each return a single map, not a list.
 */
public interface ReportFormMapper {

  /**
   * 运输量及运输费用分析：转发吨位
   * @param params
   * @return
   */
  List<Map<String,Object>> sumForwardingTonnage(Map<String, Object> params);

  /**
   * 运输量及运输费用分析：到达吨位
   * @param params
   * @return
   */
  List<Map<String,Object>> sumArriveTonnage(Map<String, Object> params);

  /**
   * 运输量及运输费用分析：营业收入
   * @param params
   * @return
   */
  List<Map<String,Object>> sumOperatingIncome(Map<String, Object> params);

  /**
   * 运输量及运输费用分析：营业成本
   * @param params
   * @return
   */
  List<Map<String,Object>> sumOperatingCost(Map<String, Object> params);

  /**
   * 业务过程评价 统计吨位和费用
   * @param params
   * @return
   */
  List<Map<String,Object>> sumTonnageAndCost(Map<String, Object> params);

  /**
   * 业务过程评价 运单列表
   * @param params
   * @return
   */
  List<Map<String,Object>> getWaybillMonitorDataList(Map<String, Object> params);

  /**
   * 业务过程评价 查询运单列表总数
   * @param params
   * @return
   */
  Integer getWaybillMonitorDataCount(Map<String, Object> params);

  /**
   * 利润分析 运单列表
   * @param params
   * @return
   */
  List<Map<String,Object>> getProfitAnalysisData(Map<String, Object> params);

  /**
   * 利润分析 统计数据的总条数
   * @param params
   * @return
   */
  Integer getProfitAnalysisDataCount(Map<String, Object> params);

  /**
   * 根据id集合查询采购单位信息
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getOrgInfo(List<Integer> idsList);

  /**
   * 根据id集合查询项目信息
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getProjectInfo(List<Integer> idsList);

  /**
   * 根据id集合查询用户信息
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getUserInfo(List<Integer> idsList);

  /**
   * 车货匹配率 分页查询车辆信息ID
   * @param params
   * @return
   */
  Map<String,Object> sumProfitAnalysisData(Map<String, Object> params);

  /**
   * 车货匹配率 利润分析车辆信息
   * @param ids
   * @return
   */
  Map<String,Object> sumProfitAnalysisDataByIds(List<Integer> ids);

  /**
   * 查询车辆数据
   * @param carNosList
   * @return
   */
  List<Map<String,Object>> getCarInfo(List<String> carNosList);

  /**
   * 根据id集合查询数据
   * @param waybIdList
   * @return
   */
  List<Map<String,Object>> getProfitAnalysisDataByIds(List<Integer> waybIdList);

  /**
   * 根据id集合查询商品信息
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getGoodsInfo(List<Integer> idsList);

  /**
   * 根据id集合查询运输路线
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getLineInfo(List<Integer> idsList);

  /**
   * 根据id集合查询车辆信息
   * @param idsList
   * @return
   */
  List<Map<String,Object>> getLocationInfo(List<Integer> idsList);

  /**
   * 利润分润数据 运单列表
   * @param params
   * @return
   */
  List<Integer> getProfitAnalysisDataIds(Map<String, Object> params);
}
