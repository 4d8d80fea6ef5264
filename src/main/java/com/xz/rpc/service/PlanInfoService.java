/*
 * Declares the contract for PlanInfoPo plan records: creation, update and deletion, status and
 * split changes, several list queries with matching Integer count methods, and grouped statistics
 * returned as lists of Maps. Every list-returning query takes its filters in a String-keyed Map,
 * so the keys a caller must supply are set by the implementation, not by these signatures.
 */
package com.xz.rpc.service;

import com.xz.model.po.PlanInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 计划信息表 服务类
 * </p>
 *
 */
public interface PlanInfoService {

    void addPlanInfoMation(PlanInfoPo planInfoPo);

    List<PlanInfoPo> findPlanInfoByUOrgRootIdAndConditionGroup(Map<String, Object> map);

    Integer getPlanInfoCount(Map<String, Object> map);

    PlanInfoPo findPlanInfoMationById(Integer planInfoId);

    /**
     * Deletion needs both the plan id and the root organisation id, unlike the lookups that take
     * the plan id alone.
     */
    void delPlanInfoMation(Integer planInfoId,Integer orgRootId);

    void updatePlanInfoMation(PlanInfoPo planInfoPo);

    void updatePlanStatusByIdAndOrgRootId(Map<String, Object> map);

    PlanInfoPo queryPlanInfoByIdAndOrgRootIdAndConditionGroup(Map<String, Object> map);

    List<Map<String, Object>> findPlanInfoAllLogMation(Map<String, Object> map);

    Integer getPlanInfoLogAllMationCount(Map<String, Object> map);

    List<Map<String, Object>> findProprietaryPlanInfoLogAllMation(Map<String, Object> map);

    Integer getProprietaryPlanInfoLogAllMationCount(Map<String, Object> map);

    /**
     * Counterpart of selectPlanInfosByParams: both take the same Map type, so one map can serve
     * for a page and for its total.
     */
    Integer selectCountByParams(Map<String, Object> map);

    List<PlanInfoPo> selectPlanInfosByParams(Map<String, Object> map);

    /**
     * One of three lookups that take a single Integer id and return one PlanInfoPo; the others are
     * findPlanInfoMationById and getPlanInfoById.
     */
    PlanInfoPo selectPlanInfoById(Integer id);

    void setPlanInfoToSplit(Integer planInfoId);

    List<PlanInfoPo> queryPlanInfos(Map<String, Object> map);

    Integer getTransportDayPlanTotalByPlanInfoId(Integer planInfoId);

    /**
     * 获取所有状态的计划统计 全部、未完成、已完成
     * @param map
     * @return
     */
    List<Map<String, Object>> getCountByStatusByParams(Map<String, Object> map);

    /**
     * 获取所有拆分状态的计划统计 未拆分、已拆分
     * @param map
     * @return
     */
    List<Map<String, Object>> getCountBySplitByParams(Map<String, Object> map);

    /**
     * 获取所有创建状态的计划统计 全部、待提交、待审核、审核通过、审核不通过
     * @param map
     * @return
     */
    List<Map<String, Object>> getCountByCreateByParams(Map<String, Object> map);

    List<PlanInfoPo> findPlanInfoAllMation(Map<String, Object> map);

    Integer getPlanSplitWaybillMationCount(Map<String, Object> map);

    PlanInfoPo getPlanInfoById(Integer transportPlanInfoId);

    void updateInfoSplitSum(Map<String, Object> map);

    PlanInfoPo getPlanInfoByWaybillInfoId(Integer waybillInfoId);
}
