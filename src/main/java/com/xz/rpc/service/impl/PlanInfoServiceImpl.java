/*
 * Gives the rest of the program access to plan orders by forwarding each call to PlanInfoPoMapper,
 * which is injected into the field planInfoMapper. The calls cover adding, updating and deleting
 * plans, status and split changes, filtered lists with counts, audit log listings, and counts
 * grouped by status, split or creator that come back as rows of maps. No method adds logic,
 * map-based methods hand the caller's map on unchanged, and delPlanInfoMation is the only place
 * where arguments are reordered.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PlanInfoPo;
import com.xz.rpc.mapper.comdb.PlanInfoPoMapper;
import com.xz.rpc.service.PlanInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 计划单基础信息表
 */
@Service("planInfoService")
public class PlanInfoServiceImpl implements PlanInfoService {

    @Resource
    private PlanInfoPoMapper planInfoMapper;

    @Override
    public void addPlanInfoMation(PlanInfoPo planInfoPo){
        planInfoMapper.addPlanInfoMation(planInfoPo);
    }

    @Override
    public List<PlanInfoPo> findPlanInfoByUOrgRootIdAndConditionGroup(Map<String, Object> params) {
        return planInfoMapper.findPlanInfoByUOrgRootIdAndConditionGroup(params);
    }

    @Override
    public Integer getPlanInfoCount(Map<String, Object> params) {
        return planInfoMapper.getPlanInfoCount(params);
    }

    /**
     * Despite the plural parameter name, one Integer id is taken and one plan is returned.
     */
    @Override
    public PlanInfoPo findPlanInfoMationById(Integer planInfoIds) {
        return planInfoMapper.findPlanInfoMationById(planInfoIds);
    }

    /**
     * Both arguments are Integer, so swapping them still compiles: the facade passes orgRootId
     * first, the mapper takes the plan id first.
     */
    @Override
    public void delPlanInfoMation(Integer orgRootId, Integer planInfoIds) {
        planInfoMapper.delPlanInfoMation(planInfoIds,orgRootId);
    }

    @Override
    public void updatePlanInfoMation(PlanInfoPo planInfoPo) {
        planInfoMapper.updatePlanInfoMation(planInfoPo);
    }

    @Override
    public void updatePlanStatusByIdAndOrgRootId(Map<String, Object> params){
        planInfoMapper.updatePlanStatusByIdAndOrgRootId(params);
    }

    @Override
    public PlanInfoPo queryPlanInfoByIdAndOrgRootIdAndConditionGroup(Map<String, Object> params) {
        return planInfoMapper.queryPlanInfoByIdAndOrgRootIdAndConditionGroup(params);
    }

    @Override
    public List<Map<String, Object>> findPlanInfoAllLogMation(Map<String, Object> queryMap) {
        // The log listings return raw maps rather than PlanInfoPo, so which entries callers can
        // read depends entirely on the columns the mapper's query selects.
        return planInfoMapper.findPlanInfoAllLogMation(queryMap);
    }

    /**
     * 查询所有审核计划单日志数量
     */
    @Override
    public Integer getPlanInfoLogAllMationCount(Map<String, Object> queryMap) {
        return planInfoMapper.getPlanInfoLogAllMationCount(queryMap);
    }

    @Override
    public List<Map<String, Object>> findProprietaryPlanInfoLogAllMation(Map<String, Object> queryMap) {
        return planInfoMapper.findProprietaryPlanInfoLogAllMation(queryMap);
    }

    @Override
    public Integer getProprietaryPlanInfoLogAllMationCount(Map<String, Object> queryMap) {
        return planInfoMapper.getProprietaryPlanInfoLogAllMationCount(queryMap);
    }

    @Override
    public Integer selectCountByParams(Map<String, Object> params) {
        return planInfoMapper.selectCountByParams(params);
    }

    @Override
    public List<PlanInfoPo> selectPlanInfosByParams(Map<String, Object> params) {
        return planInfoMapper.selectPlanInfosByParams(params);
    }

    /**
     * The single-plan lookups findPlanInfoMationById, selectPlanInfoById and getPlanInfoById each
     * call a separate mapper method, so changing one query leaves the others untouched.
     */
    @Override
    public PlanInfoPo selectPlanInfoById(Integer id) {
        return planInfoMapper.selectPlanInfoById(id);
    }

    /**
     * Only the plan id is passed, so no organisation root condition is added at this layer.
     */
    @Override
    public void setPlanInfoToSplit(Integer id) {
        planInfoMapper.setPlanInfoToSplit(id);
    }

    @Override
    public List<PlanInfoPo> queryPlanInfos(Map<String, Object> params){
        return planInfoMapper.queryPlanInfos(params);
    }

    @Override
    public Integer getTransportDayPlanTotalByPlanInfoId(Integer planInfoId){
        return planInfoMapper.getTransportDayPlanTotalByPlanInfoId(planInfoId);
    }
    /**
     * Each grouped count returns one map per result row, keyed by whatever columns the mapper's
     * query selects, and the by-split and by-creator variants below follow the same shape.
     */
    @Override
    public List<Map<String, Object>> getCountByStatusByParams(Map<String, Object> params){
        return planInfoMapper.getCountByStatusByParams(params);
    }
    @Override
    public List<Map<String, Object>> getCountBySplitByParams(Map<String, Object> params){
        return planInfoMapper.getCountBySplitByParams(params);
    }
    @Override
    public List<Map<String, Object>> getCountByCreateByParams(Map<String, Object> params){
        return planInfoMapper.getCountByCreateByParams(params);
    }

    @Override
    public List<PlanInfoPo> findPlanInfoAllMation(Map<String, Object> planInfoMap) {
        return planInfoMapper.findPlanInfoAllMation(planInfoMap);
    }

    @Override
    public Integer getPlanSplitWaybillMationCount(Map<String, Object> planInfoMap) {
        return planInfoMapper.getPlanSplitWaybillMationCount(planInfoMap);
    }

    @Override
    public PlanInfoPo getPlanInfoById(Integer id) {
        return planInfoMapper.getPlanInfoById(id);
    }

    /**
     * Every value used to update the split sum comes from the caller's map, and no arithmetic on
     * split sums happens in this method.
     */
    @Override
    public void updateInfoSplitSum(Map<String, Object> params) {
        planInfoMapper.updateInfoSplitSum(params);
    }

    @Override
    public PlanInfoPo getPlanInfoByWaybillInfoId(Integer waybillInfoId) {
        return planInfoMapper.getPlanInfoByWaybillInfoId(waybillInfoId);
    }

}
