/*
 * Stores driver evaluations, lists them by example object with a matching total, returns computed
 * evaluation figures for a driver or an enterprise, and updates scores.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationDriver;

import java.util.List;

public interface EvaluationDriverMapper {


    void  insertEvaluationDriver( EvaluationDriver evaluationDriver);

    /**
     * Criteria come from the fields of the EvaluationDriver passed in; give
     * selectEvaluationForDriverTotal the same object.
     */
    List<EvaluationDriver> selectEvaluationForDriver(EvaluationDriver evaluationDriver);

    public  Integer selectEvaluationForDriverTotal(EvaluationDriver evaluationDriver);

    /**
     * Returns one EvaluationDriver for a driver id rather than a stored row by primary key.
     */
    EvaluationDriver calculateAndStatisticsEvaluateForDriver(Integer drtDriverId);

    /**
     * Same return shape as the driver variant, but keyed by enterprise organisation id.
     */
    EvaluationDriver calculateAndStatisticsEvaluateForEnterprice(Integer entOrgInfoId);

    void updateEvaluationDriverScore(EvaluationDriver evaluationDriver);

    EvaluationDriver selectEvaluationByPrimaryKey(Integer evaluateDriverId);
}
