/*
 * Manages evaluation template headers: insert, listing by example object with a matching total,
 * map or primary-key lookup, edit, delete, and a same-data count by template id.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationTemplate;

import java.util.List;
import java.util.Map;

public interface EvaluationTemplateMapper {

    void insertEvaluationTemplate(EvaluationTemplate evaluationTemplate);


    /**
     * Criteria come from the fields of the EvaluationTemplate passed in; give
     * selectEvaluationInfoTotal the same object.
     */
    List<EvaluationTemplate> selectEvaluationInfo(EvaluationTemplate evaluationTemplate);

    Integer selectEvaluationInfoTotal(EvaluationTemplate evaluationTemplate);

    EvaluationTemplate findEvaluationTemplate(Map<String, Object> param);

    void deleteEvaluateTemplate(Integer evaluationTemplateId);

    void editEvaluationTemplateById(EvaluationTemplate evaluationTemplate);

    /**
     * Returns a boxed count for one template id.
     */
    Integer selectSameDataCount(Integer evaluationTemplateId);

    EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer evaluationTemplateId);

}
