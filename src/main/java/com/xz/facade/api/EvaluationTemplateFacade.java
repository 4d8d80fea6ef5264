package com.xz.facade.api;

import com.xz.model.po.EvaluationTemplate;

public interface EvaluationTemplateFacade {

	EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer id);
}
