/*
 * Serves evaluation templates and their detail rows through two injected mappers. Every method
 * forwards its argument and returns that mapper's result unchanged. Template reads, counts,
 * inserts, edits and deletes go to the template mapper, while detail inserts, lookups and deletes
 * go to the detail mapper. No method calls another, so any order needed between removing detail
 * rows and removing their template is left to the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.EvaluationTemplate;
import com.xz.model.po.EvaluationTemplateDetail;
import com.xz.rpc.mapper.comdb.EvaluationTemplateDetailMapper;
import com.xz.rpc.mapper.comdb.EvaluationTemplateMapper;
import com.xz.rpc.service.EvaluationTemplateService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 评价模板Service
 *
 */
@Service
public class EvaluationTemplateServiceImpl implements EvaluationTemplateService {

    @Resource
    private EvaluationTemplateMapper evaluationTemplateMapper;

    /**
     * A second mapper, used here only for detail rows.
     */
    @Resource
    private EvaluationTemplateDetailMapper evaluationTemplateDetailMapper;

    @Override
    public void insertEvaluationTemplate(EvaluationTemplate evaluationTemplate) {
        this.evaluationTemplateMapper.insertEvaluationTemplate(evaluationTemplate);
    }

    @Override
    public List<EvaluationTemplate> selectEvaluationInfo(EvaluationTemplate evaluationTemplate) {
        return this.evaluationTemplateMapper.selectEvaluationInfo(evaluationTemplate);
    }

    @Override
    public Integer selectEvaluationInfoTotal(EvaluationTemplate evaluationTemplate) {
        return this.evaluationTemplateMapper.selectEvaluationInfoTotal(evaluationTemplate);
    }

    /**
     * The whole list goes to the mapper in a single call rather than one call per row, and an
     * empty or null list reaches the mapper as it is.
     */
    @Override
    public void insertEvaluationTemplateDetail(List<EvaluationTemplateDetail> insertList) {
        this.evaluationTemplateDetailMapper.insertEvaluationTemplateDetail(insertList);
    }

    @Override
    public List<EvaluationTemplateDetail> selectEvaluateDetailInfo(Integer evaluationTemplateId) {
        return this.evaluationTemplateDetailMapper.selectEvaluateDetailInfo(evaluationTemplateId);
    }

    @Override
    public EvaluationTemplate findEvaluationTemplate(Map<String, Object> params) {
        return this.evaluationTemplateMapper.findEvaluationTemplate(params);
    }

    @Override
    public List<EvaluationTemplateDetail> findEvaluationTemplateDetailByEvaluationTemplateId(Map<String, Object> paramsMap) {
        return this.evaluationTemplateDetailMapper.findEvaluationTemplateDetailByEvaluationTemplateId(paramsMap);
    }

    /**
     * Takes a template id, while deleteEvaluateTemplateDetailByPK below takes a detail row's own
     * id, so the two cannot be swapped.
     */
    @Override
    public void deleteEvaluateTemplateDetailByETId(Integer evaluationTemplateId) {
        this.evaluationTemplateDetailMapper.deleteEvaluateTemplateDetailByETId(evaluationTemplateId);
    }

    @Override
    public void deleteEvaluateTemplateDetailByPK(Integer id) {
        this.evaluationTemplateDetailMapper.deleteEvaluateTemplateDetailByPK(id);
    }

    /**
     * Only the template mapper is called here and no detail-mapper call is made, so a caller that
     * wants the details gone as well must also call deleteEvaluateTemplateDetailByETId.
     */
    @Override
    public void deleteEvaluateTemplate(Integer id) {
        this.evaluationTemplateMapper.deleteEvaluateTemplate(id);
    }

    @Override
    public void editEvaluationTemplateById(EvaluationTemplate evaluationTemplate) {
        this.evaluationTemplateMapper.editEvaluationTemplateById(evaluationTemplate);
    }

    @Override
    public Integer selectSameDataCount(Integer id) {
        return this.evaluationTemplateMapper.selectSameDataCount(id);
    }

    /**
     * Keyed by a template type value, not by a template id as selectEvaluateDetailInfo is.
     */
    @Override
    public List<EvaluationTemplateDetail> selectEvaluationTemplateForDriverEvaluation(Integer evaluationTemplateType) {
        return this.evaluationTemplateDetailMapper.selectEvaluationTemplateForDriverEvaluation(evaluationTemplateType);
    }

	@Override
	public EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer id) {
		return this.evaluationTemplateMapper.selectEvaluateTemplateByPrimaryKey(id);
	}
}
