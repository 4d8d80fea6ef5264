/*
 * Adds enterprise evaluation details from a parameter map and lists them by map filter.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationEnterpriceDetail;

import java.util.List;
import java.util.Map;

public interface EvaluationEnterpriceDetailMapper {

    void addEvaluationEnterpriceMation(Map<String, Object> param);

    List<EvaluationEnterpriceDetail> findEvaluationEnterpriceDetailById(Map<String, Object> param);
}
