/*
 * Holds the items of evaluation templates. Items are batch-inserted under the MyBatis parameter
 * name insertList. They can be deleted per template or per item, and read by item id, by
 * settlement type or by a map.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationTemplateDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface EvaluationTemplateDetailMapper {


    /**
     * 添加评价模板，评价项目，带插入重复数据的校验
     * @param insertList
     */
    void insertEvaluationTemplateDetail(@Param("insertList") List<EvaluationTemplateDetail> insertList);

    /**
     * 查询所得评价模板
     * @param evaluationTemplateDetailId
     */
    List<EvaluationTemplateDetail> selectEvaluateDetailInfo(Integer evaluationTemplateDetailId);

    /**
     * 编辑操作中，除去有关联的评价模板外，直接删除评价项目
     * @param evaluationTemplateId
     */
    void deleteEvaluateTemplateDetailByETId(Integer evaluationTemplateId);

    /**
     * 编辑操作中，有关联的评价模板，直接删除评价项目
     * @param evaluationTemplateDetailId
     */
    void deleteEvaluateTemplateDetailByPK(Integer evaluationTemplateDetailId);

    /**
     * 根据结算单类型（承运商评价、货主评价、司机评价），查找评价模板
     * @param settlementType
     */
    List<EvaluationTemplateDetail> selectEvaluationTemplateForDriverEvaluation(Integer settlementType);

    /**
     * Filter entries are passed as a map rather than as the single template id.
     */
    List<EvaluationTemplateDetail> findEvaluationTemplateDetailByEvaluationTemplateId(Map<String, Object> param);
}
