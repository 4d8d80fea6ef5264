/*
 * Spring bean named "reportFormService" serving dashboard statistics. Every method forwards its
 * argument to ReportFormMapper and returns untyped rows as Map lists. Monthly tonnage and daily
 * income/cost methods each return a series per query. Waybill monitoring and profit analysis come
 * as list/count pairs for paging. For profit analysis, getProfitAnalysisDataIds can return
 * settlement ids. Those ids can then feed getProfitAnalysisDataByIds and
 * sumProfitAnalysisDataByIds. Separate lookups fetch the related org, project, user, car, goods,
 * line and location records for given id or code lists.
 */
package com.xz.rpc.service.impl;

import com.xz.rpc.mapper.comdb.ReportFormMapper;
import com.xz.rpc.service.ReportFormService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: ReportFormServiceImpl</p>
 * <p>Description: 运营面板接口实现</p>
 */
@Service(value = "reportFormService")
public class ReportFormServiceImpl implements ReportFormService {
    @Resource
    private ReportFormMapper reportFormMapper;

    /**
     * @Description: 根据月份统计发货吨量
     * @Param: params 查询参数
     * @return: 货物名称及发货吨量
     */
    @Override
    public List<Map<String, Object>> sumForwardingTonnage(Map<String, Object> params) {
        // Each row is a Map whose keys are the column aliases of the mapper query, so callers
        // reading keys depend on that query.
        return reportFormMapper.sumForwardingTonnage(params);
    }

    /**
     * @Description: 根据月份统计到货吨量
     * @Param: params 查询参数
     * @return: 货物名称及到货吨量
     */
    @Override
    public List<Map<String, Object>> sumArriveTonnage(Map<String, Object> params) {
        return reportFormMapper.sumArriveTonnage(params);
    }

    /**
     * @Description: 按天统计本月运营的收入
     * @Param: params 查询参数
     * @return: 每天的本月运营的收入
     */
    @Override
    public List<Map<String, Object>> sumOperatingIncome(Map<String, Object> params) {
        // Daily grouping and the month range are produced by the mapper from params; nothing is
        // computed here.
        return reportFormMapper.sumOperatingIncome(params);
    }

    /**
     * @Description: 按天统计本月运营的成本
     * @Param: params 查询参数
     * @return: 每天的本月运营的成本
     */
    @Override
    public List<Map<String, Object>> sumOperatingCost(Map<String, Object> params) {
        return reportFormMapper.sumOperatingCost(params);
    }

    /**
     * @Description: 统计吨量和成本
     * @Param: params 查询参数
     * @return: 吨量和成本统计
     */
    @Override
    public List<Map<String, Object>> sumTonnageAndCost(Map<String, Object> params) {
        // Returned unchanged; any tonnage-to-cost combination happens in the mapper query.
        return reportFormMapper.sumTonnageAndCost(params);
    }

    /**
     * 运单监控数据列表
     */
    @Override
    public List<Map<String, Object>> getWaybillMonitorDataList(Map<String, Object> params) {
        // Rows for one page; call getWaybillMonitorDataCount with the same params for the total.
        return reportFormMapper.getWaybillMonitorDataList(params);
    }

    /**
     * 运单监控数据总数(分页)
     */
    @Override
    public Integer getWaybillMonitorDataCount(Map<String, Object> params) {
        // Total for the same filters as getWaybillMonitorDataList, used for paging.
        return reportFormMapper.getWaybillMonitorDataCount(params);
    }

    /**
     * 收益分析-数据列表
     */
    @Override
    public List<Map<String, Object>> getProfitAnalysisData(Map<String, Object> params) {
        return reportFormMapper.getProfitAnalysisData(params);
    }

    /**
     * 收益分析-数据总数
     */
    @Override
    public Integer getProfitAnalysisDataCount(Map<String, Object> params) throws Exception {
        // Declares throws Exception although the body only forwards, so callers must still handle
        // the checked exception.
        return reportFormMapper.getProfitAnalysisDataCount(params);
    }

    /**
     * 收益分析-获取组织机构信息
     */
    @Override
    public List<Map<String, Object>> getOrgInfo(List<Integer> orgInfoIdList) {
        // Takes a list of org ids and returns one Map per matched record; unmatched ids simply
        // yield no row.
        return reportFormMapper.getOrgInfo(orgInfoIdList);
    }

    /**
     * 收益分析-查询项目信息
     */
    @Override
    public List<Map<String, Object>> getProjectInfo(List<Integer> projectInfoIdList) {
        return reportFormMapper.getProjectInfo(projectInfoIdList);
    }

    /**
     * 收益分析-用户信息
     */
    @Override
    public List<Map<String, Object>> getUserInfo(List<Integer> userInfoIdList) {
        return reportFormMapper.getUserInfo(userInfoIdList);
    }

    /**
     * 收益分析数据小计
     */
    @Override
    public Map<String, Object> sumProfitAnalysisData(Map<String, Object> params) {
        // Returns a single Map of totals computed by the mapper for the filtered set, not a list.
        return reportFormMapper.sumProfitAnalysisData(params);
    }

    /**
     * 收益分析-数据小计
     */
    @Override
    public Map<String, Object> sumProfitAnalysisDataByIds(List<Integer> settlementIdList) {
        // Subtotal over an explicit settlement id list instead of filter params.
        return reportFormMapper.sumProfitAnalysisDataByIds(settlementIdList);
    }

    /**
     * 收益分析-获取车辆信息
     */
    @Override
    public List<Map<String, Object>> getCarInfo(List<String> carCodeList) {
        // Keyed by String car codes, unlike the other lookups, which take Integer ids.
        return reportFormMapper.getCarInfo(carCodeList);
    }

    /**
     * 收益分析-根据结算单id查询数据
     */
    @Override
    public List<Map<String, Object>> getProfitAnalysisDataByIds(List<Integer> settlementIdList) {
        // Returns rows for exactly the given settlement ids, for example the ids obtained from
        // getProfitAnalysisDataIds.
        return reportFormMapper.getProfitAnalysisDataByIds(settlementIdList);
    }

    /**
     * 收益分析-获取货物信息
     */
    @Override
    public List<Map<String, Object>> getGoodsInfo(List<Integer> goodsInfoIdList) {
        return reportFormMapper.getGoodsInfo(goodsInfoIdList);
    }

    /**
     * 收益分析-获取线路信息
     */
    @Override
    public List<Map<String, Object>> getLineInfo(List<Integer> lineInfoIdList) {
        return reportFormMapper.getLineInfo(lineInfoIdList);
    }

    /**
     * 收益分析-获取位置信息
     */
    @Override
    public List<Map<String, Object>> getLocationInfo(List<Integer> locationInfoIdList) {
        return reportFormMapper.getLocationInfo(locationInfoIdList);
    }


    /**
     * 收益分析-结算单id集合
     */
    @Override
    public List<Integer> getProfitAnalysisDataIds(Map<String, Object> params) {
        // Returns only the matching settlement ids, which can be passed to the ...ByIds methods.
        return reportFormMapper.getProfitAnalysisDataIds(params);
    }

}
