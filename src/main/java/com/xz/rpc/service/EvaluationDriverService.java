/*
 * Declares driver evaluations: header records with a list and its total, detail rows inserted in
 * batches, and score averages computed per driver or per enterprise. The calculate methods return
 * an EvaluationDriver, the same type that updateEvaluationDriverScore accepts for writing scores
 * to the header.
 */
package com.xz.rpc.service;

import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationDriverDetail;

import java.util.List;

public interface EvaluationDriverService {
    void  insertEvaluationDriver(EvaluationDriver evaluationDriver);
    /**
     * selectEvaluationForDriver and selectEvaluationForDriverTotal take the same example object
     * and give a list and its total.
     */
    List<EvaluationDriver> selectEvaluationForDriver(EvaluationDriver evaluationDriver);
    Integer selectEvaluationForDriverTotal(EvaluationDriver evaluationDriver);
    /**
     * 根据司机 id 计算平均分
     * @param evaluateForId
     * @return
     */
    EvaluationDriver calculateAndStatisticsEvaluateForDriver(Integer evaluateForId);
    /**
     * 根据 企业id 计算平均分
     * @param evaluateForId
     * @return
     */
    EvaluationDriver calculateAndStatisticsEvaluateForEnterprice(Integer evaluateForId);
    /**
     * 更新主表分数
     * @param evaluationDriver
     */
    void updateEvaluationDriverScore(EvaluationDriver evaluationDriver);

    void   insertEvaluationDriverDetail(List<EvaluationDriverDetail> evaluationDriverDetails);
    /**
     * 根据用户id，与企业id查找评价的司机
     * @param myId
     * @param orgInfoId
     * @return
     */
    List<EvaluationDriverDetail> findEvaluateDriverByUIdAndEId(Integer myId, Integer orgInfoId);
    EvaluationDriver selectEvaluationByPrimaryKey(Integer evaluationDriverId);

}
