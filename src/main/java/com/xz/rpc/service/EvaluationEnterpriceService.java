/*
 * Declares enterprise evaluations: insert and fetch of header records by id or by organisation,
 * and lookups of the organisation as entrusting or shipping party. It also has an update by map,
 * and batch insert and lookup of detail rows.
 */
package com.xz.rpc.service;

import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.EvaluationEnterpriceDetail;

import java.util.List;
import java.util.Map;

public interface EvaluationEnterpriceService {

    void insertEvaluationEnterprice(EvaluationEnterprice evaluationEnterprice);
    List<EvaluationEnterprice> findEvaluationEnterpriseByOrgInfoId(Map<String,Object> map);
    EvaluationEnterprice findEvaluationByMyIsEntrust(Integer orgInfoId);
    EvaluationEnterprice findEvaluationByMyIsShipper(Integer orgInfoId);
    EvaluationEnterprice findEvaluationEnterpriceById(Integer id);
    void updateEvaluationEnterpriceById(Map<String,Object> map);
    /**
     * Inserts the detail rows in one batch.
     */
    void addEvaluationEnterpriceMation(List<EvaluationEnterpriceDetail> list);
    List<EvaluationEnterpriceDetail> findEvaluationEnterpriceDetailById(Map<String,Object> map);
}
