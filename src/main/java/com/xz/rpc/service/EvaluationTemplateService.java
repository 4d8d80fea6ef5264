/*
 * Declares evaluation templates and their detail rows: insert, list with total, edit and delete of
 * templates, and batch insert of details. Details can be looked up by template, and deleted either
 * by template id or by detail key.
 */
package com.xz.rpc.service;

import com.xz.model.po.EvaluationTemplate;
import com.xz.model.po.EvaluationTemplateDetail;

import java.util.List;
import java.util.Map;

public interface EvaluationTemplateService {
    void insertEvaluationTemplate(EvaluationTemplate evaluationTemplate);
    List<EvaluationTemplate> selectEvaluationInfo(EvaluationTemplate evaluationTemplate);
    Integer selectEvaluationInfoTotal(EvaluationTemplate evaluationTemplate);
    void insertEvaluationTemplateDetail(List<EvaluationTemplateDetail> evaluationTemplateDetails);
    List<EvaluationTemplateDetail> selectEvaluateDetailInfo(Integer id);
    /**
     * 根据orgInfoIdList 查询自己有没有评价模板
     * @return
     */
    EvaluationTemplate findEvaluationTemplate(Map<String, Object> map);
    List<EvaluationTemplateDetail> findEvaluationTemplateDetailByEvaluationTemplateId(Map<String, Object> map);
    /**
     * Of the three deletes, this one and deleteEvaluateTemplateDetailByPK act on detail rows, and
     * deleteEvaluateTemplate acts on the template; each takes a single Integer.
     */
    void deleteEvaluateTemplateDetailByETId(Integer id);
    void deleteEvaluateTemplateDetailByPK(Integer id);
    void deleteEvaluateTemplate(Integer id);
    void editEvaluationTemplateById(EvaluationTemplate evaluationTemplate);
    Integer selectSameDataCount(Integer orgInfoId);
    List<EvaluationTemplateDetail> selectEvaluationTemplateForDriverEvaluation(Integer id);
    EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer id);
}
