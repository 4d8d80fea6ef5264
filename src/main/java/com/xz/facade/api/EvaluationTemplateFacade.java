/*
 * Declares evaluation template operations: template insert, edit, delete and lookups, a batch
 * insert of detail rows, detail lookups, and detail deletes either by template id or by a detail
 * row's own key.
 */
package com.xz.facade.api;

import com.xz.model.po.EvaluationTemplateDetail;
import java.util.List;
import java.util.Map;
import com.xz.model.po.EvaluationTemplate;

public interface EvaluationTemplateFacade {

	EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer id);

	void insertEvaluationTemplate(EvaluationTemplate evaluationTemplate);

	Map<String, Object> selectEvaluationInfo(EvaluationTemplate evaluationTemplate);

	void insertEvaluationTemplateDetail(List<EvaluationTemplateDetail> insertList);

	List<EvaluationTemplateDetail> selectEvaluateDetailInfo(Integer evaluationTemplateId);

	EvaluationTemplate findEvaluationTemplate(Map<String, Object> params);

	void deleteEvaluateTemplate(Integer id);

	List<EvaluationTemplateDetail> findEvaluationTemplateDetailByEvaluationTemplateId(Map<String, Object> paramsMap);

	/**
	 * Deletes by template id, the same key that selectEvaluateDetailInfo reads by, while
	 * deleteEvaluateTemplateDetailByPK takes one detail row's own key.
	 */
	void deleteEvaluateTemplateDetailByETId(Integer evaluationTemplateId);

	void deleteEvaluateTemplateDetailByPK(Integer id);

	void editEvaluationTemplateById(EvaluationTemplate evaluationTemplate);

	Integer selectSameDataCount(Integer id);

	/**
	 * Selects by template type, not by template id.
	 */
	List<EvaluationTemplateDetail> selectEvaluationTemplateForDriverEvaluation(Integer evaluationTemplateType);
}
