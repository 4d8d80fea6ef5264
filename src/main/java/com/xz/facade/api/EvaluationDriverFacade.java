/*
 * Declares driver evaluation operations: inserting scores and detail rows, reading them back,
 * updating the score, and two calculate-and-statistics calls that each return an EvaluationDriver
 * for an Integer key.
 */
package com.xz.facade.api;
import com.xz.model.po.EvaluationDriverDetail;
import java.util.List;
import java.util.Map;
import com.xz.model.po.EvaluationDriver;

public interface EvaluationDriverFacade {

	void insertEvaluationDriver(EvaluationDriver evaluationDriver);

	Map<String, Object> selectEvaluationForDriver(EvaluationDriver evaluationDriver);

	EvaluationDriver calculateAndStatisticsEvaluateForDriver(Integer id);

	EvaluationDriver calculateAndStatisticsEvaluateForEnterprice(Integer id);

	void updateEvaluationDriverScore(EvaluationDriver evaluationDriver);

	void insertEvaluationDriverDetail(List<EvaluationDriverDetail> insertList);

	/**
	 * Filters detail rows by both the evaluation id and the appraiser, so only that appraiser's
	 * rows for that evaluation come back.
	 */
	List<EvaluationDriverDetail> findEvaluateDriverByUIdAndEId(Integer evaluationDriverId, Integer appraiser);

	EvaluationDriver selectEvaluationByPrimaryKey(Integer id);
}
