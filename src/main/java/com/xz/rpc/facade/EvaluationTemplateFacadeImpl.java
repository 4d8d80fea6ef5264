/*
 * Bridges EvaluationTemplateFacade to EvaluationTemplateService for evaluation templates and their
 * detail rows. Every method except selectEvaluationInfo forwards its argument unchanged and
 * returns the service's result. selectEvaluationInfo turns the string paging and date fields of
 * the incoming template into a numeric offset, a page size and Date bounds. It writes these back
 * onto the same object, then runs the list query and the count query with that object, so both
 * queries see the same filters.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.EvaluationTemplateFacade;
import com.xz.model.po.EvaluationTemplate;
import com.xz.model.po.EvaluationTemplateDetail;
import com.xz.rpc.service.EvaluationTemplateService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EvaluationTemplateFacadeImpl implements EvaluationTemplateFacade {

    /**
     * This is the only dependency, and the facade keeps no other state, so nothing fixes the order
     * of calls.
     */
    @Resource
    private EvaluationTemplateService evaluationTemplateService;

    /**
     * 新增单个评价模板
     */
    public void insertEvaluationTemplate(EvaluationTemplate evaluationTemplate) {
        evaluationTemplateService.insertEvaluationTemplate(evaluationTemplate);
    }

    /**
     * 分页查询评价模板，可按创建时间范围过滤，返回列表和总条数
     */
    public Map<String, Object> selectEvaluationInfo(EvaluationTemplate evaluationTemplate) {
        Map<String, Object> selectMap = new HashMap<String, Object>();
        int curPostion = 0;
        int pageSize = 0;
        Integer totalCount = 0;
        // Page size is required: a null or non-numeric getPageSizeStr makes Integer.valueOf throw
        // NumberFormatException before any query runs.
        pageSize = Integer.valueOf(evaluationTemplate.getPageSizeStr());
        // With no current page, the offset stays 0, which is the first page. Otherwise the offset
        // is (page - 1) * pageSize, so page 3 with size 10 gives offset 20, and rows 21 to 30 are
        // asked for.
        if (evaluationTemplate.getCurPage() != null && !"".equals(evaluationTemplate.getCurPage())) {
            curPostion = Integer.valueOf(evaluationTemplate.getCurPage());
            curPostion = (curPostion - 1) * pageSize;
        }
        // The computed offset and size are stored on the caller's own template object, which is
        // the object both service calls receive.
        evaluationTemplate.setCurPostion(curPostion);
        evaluationTemplate.setPageSize(pageSize);
        // Dates are parsed as year-month-day with no time part, so each bound becomes midnight of
        // that day in the JVM default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String creatTimeStr = evaluationTemplate.getCreatTimeStr();
        String creatTime1Str = evaluationTemplate.getCreatTime1Str();
        // Both bounds share one try block: if the first string fails to parse, the second is not
        // parsed either, the stack trace is printed, and the queries still run with only what was
        // set before the failure.
        try {
            if (creatTimeStr != null && !"".equals(creatTimeStr)) {
                Date creatTime = sdf.parse(creatTimeStr);
                evaluationTemplate.setCreatTime(creatTime);
            }
            if (creatTime1Str != null && !"".equals(creatTime1Str)) {
                Date creatTime1 = sdf.parse(creatTime1Str);
                evaluationTemplate.setCreatTime1(creatTime1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        List<EvaluationTemplate> tpList = evaluationTemplateService.selectEvaluationInfo(evaluationTemplate);
        // The total is counted with the same filled-in template, so it is the full match count
        // rather than the size of the current page.
        totalCount = evaluationTemplateService.selectEvaluationInfoTotal(evaluationTemplate);
        // Callers read the result under the keys tpList and totalCount.
        selectMap.put("tpList", tpList);
        selectMap.put("totalCount", totalCount);
        return selectMap;
    }

    /**
     * @Description //批量新增评价模板详情
     */
    public void insertEvaluationTemplateDetail(List<EvaluationTemplateDetail> insertList) {
        evaluationTemplateService.insertEvaluationTemplateDetail(insertList);
    }

    /**
     * @Description //根据评价模板id查询模板详情
     */
    public List<EvaluationTemplateDetail> selectEvaluateDetailInfo(Integer evaluationTemplateId) {
        return evaluationTemplateService.selectEvaluateDetailInfo(evaluationTemplateId);
    }

    /**
     * @Description //根据条件查询评价模板
     */
    public EvaluationTemplate findEvaluationTemplate(Map<String, Object> params) {
        return evaluationTemplateService.findEvaluationTemplate(params);
    }

    /** @Description //根据id删除评价模板
     */
    public void deleteEvaluateTemplate(Integer id) {
        evaluationTemplateService.deleteEvaluateTemplate(id);
    }

    /** @Description //根据评价模板id查详情
     *
     */
    public List<EvaluationTemplateDetail> findEvaluationTemplateDetailByEvaluationTemplateId(Map<String, Object> paramsMap) {
        return evaluationTemplateService.findEvaluationTemplateDetailByEvaluationTemplateId(paramsMap);
    }

    /** @Description //根据评价模板id删除详情信息
     *
     */
    public void deleteEvaluateTemplateDetailByETId(Integer evaluationTemplateId) {
        evaluationTemplateService.deleteEvaluateTemplateDetailByETId(evaluationTemplateId);
    }


    /** @Description //根据主键删除评价模板详情信息
     *
     */
    public void deleteEvaluateTemplateDetailByPK(Integer id) {
        evaluationTemplateService.deleteEvaluateTemplateDetailByPK(id);
    }


    /** @Description //根据id修改评价模板
     *
     */
    public void editEvaluationTemplateById(EvaluationTemplate evaluationTemplate) {
        evaluationTemplateService.editEvaluationTemplateById(evaluationTemplate);
    }



    /** @Description 查询是否新增了相同的数据
     *
     */
    public Integer selectSameDataCount(Integer id) {
        return evaluationTemplateService.selectSameDataCount(id);
    }



    /** @Description //查询司机评价的模板详情集合
     *
     */
    public List<EvaluationTemplateDetail> selectEvaluationTemplateForDriverEvaluation(Integer evaluationTemplateType) {
        return evaluationTemplateService.selectEvaluationTemplateForDriverEvaluation(evaluationTemplateType);
    }

    @Override
    public EvaluationTemplate selectEvaluateTemplateByPrimaryKey(Integer id) {
        return evaluationTemplateService.selectEvaluateTemplateByPrimaryKey(id);
    }
}
