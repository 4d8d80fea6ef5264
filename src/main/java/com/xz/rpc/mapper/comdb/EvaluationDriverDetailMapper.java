/*
 * Batch-inserts per-item driver evaluation details and reads them back for one evaluation and one
 * appraiser.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EvaluationDriverDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EvaluationDriverDetailMapper {


    void insertEvaluationDriverDetail(@Param("insertList")List<EvaluationDriverDetail> insertList);

    /**
     * Both Integer arguments are needed; they filter by evaluation id and appraiser together.
     */
    List<EvaluationDriverDetail> findEvaluateDriverByUIdAndEId(Integer evaluationDriverId, Integer appraiser);
}
