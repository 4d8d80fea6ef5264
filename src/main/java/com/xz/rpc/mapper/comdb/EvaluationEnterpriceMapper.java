/*
 * Stores and reads enterprise evaluations: insert, listing by organisation, one record by id,
 * map-based update, and two single-record lookups by organisation id.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationEnterprice;

import java.util.List;
import java.util.Map;

public interface EvaluationEnterpriceMapper {

    void insertEvaluationEnterprice(EvaluationEnterprice evaluationEnterprice);

    List<EvaluationEnterprice> findEvaluationEnterpriseByOrgInfoId(Map<String, Object> param);

    /**
     * Same argument type as findEvaluationByMyIsShipper; the two queries differ in role,
     * entrusting party versus shipper.
     */
    EvaluationEnterprice findEvaluationByMyIsEntrust(Integer orgInfoId);

    EvaluationEnterprice findEvaluationByMyIsShipper(Integer orgInfoId);

    EvaluationEnterprice findEvaluationEnterpriceById(Integer evaluateEnterpriceId);

    void updateEvaluationEnterpriceById(Map<String, Object> param);
}
