/*
 * Serves driver evaluations by forwarding to two mappers. Headline evaluation records go through
 * EvaluationDriverMapper, and the per-item detail rows go through EvaluationDriverDetailMapper.
 * The two statistics methods return an EvaluationDriver built by the mapper from an id, and
 * updateEvaluationDriverScore writes a record back. No method here calls another, so any ordering
 * between the calculate, update and insert steps is left to the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationDriverDetail;
import com.xz.rpc.mapper.comdb.EvaluationDriverDetailMapper;
import com.xz.rpc.mapper.comdb.EvaluationDriverMapper;
import com.xz.rpc.service.EvaluationDriverService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EvaluationDriverServiceImpl implements EvaluationDriverService {

    /**
     * Handles the headline evaluation rows, including the list/total pair and the two statistics
     * queries.
     */
    @Resource
    private EvaluationDriverMapper evaluationDriverMapper;
    /**
     * Handles only detail rows, used by insertEvaluationDriverDetail and
     * findEvaluateDriverByUIdAndEId.
     */
    @Resource
    private EvaluationDriverDetailMapper evaluationDriverDetailMapper;

    @Override
    public void insertEvaluationDriver(EvaluationDriver evaluationDriver) {
        evaluationDriverMapper.insertEvaluationDriver(evaluationDriver);
    }

    @Override
    public List<EvaluationDriver> selectEvaluationForDriver(EvaluationDriver evaluationDriver) {
        return evaluationDriverMapper.selectEvaluationForDriver(evaluationDriver);
    }

    @Override
    public Integer selectEvaluationForDriverTotal(EvaluationDriver evaluationDriver) {
        return evaluationDriverMapper.selectEvaluationForDriverTotal(evaluationDriver);
    }

    @Override
    public EvaluationDriver calculateAndStatisticsEvaluateForDriver(Integer id) {
        return evaluationDriverMapper.calculateAndStatisticsEvaluateForDriver(id);
    }

    @Override
    public EvaluationDriver calculateAndStatisticsEvaluateForEnterprice(Integer id) {
        return evaluationDriverMapper.calculateAndStatisticsEvaluateForEnterprice(id);
    }

    @Override
    public void updateEvaluationDriverScore(EvaluationDriver evaluationDriver) {
        evaluationDriverMapper.updateEvaluationDriverScore(evaluationDriver);
    }

    @Override
    public void insertEvaluationDriverDetail(List<EvaluationDriverDetail> insertList) {
        evaluationDriverDetailMapper.insertEvaluationDriverDetail(insertList);
    }

    @Override
    public List<EvaluationDriverDetail> findEvaluateDriverByUIdAndEId(Integer evaluationDriverId, Integer appraiser) {
        return evaluationDriverDetailMapper.findEvaluateDriverByUIdAndEId(evaluationDriverId, appraiser);
    }

    @Override
    public EvaluationDriver selectEvaluationByPrimaryKey(Integer id) {
        return evaluationDriverMapper.selectEvaluationByPrimaryKey(id);
    }
}
