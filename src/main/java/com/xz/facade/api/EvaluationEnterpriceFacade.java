/*
 * Declares enterprise evaluation operations: inserting a header and its detail rows, lookups by
 * org info id or record id, an update through a params map, and two single lookups for one org
 * named for entrust and shipper.
 */
package com.xz.facade.api;
import com.xz.model.po.EvaluationEnterpriceDetail;
import java.util.List;
import java.util.Map;
import com.xz.model.po.EvaluationEnterprice;

public interface EvaluationEnterpriceFacade {

	void insertEvaluationEnterprice(EvaluationEnterprice evaluationEnterprice);

	List<EvaluationEnterprice> findEvaluationEnterpriseByOrgInfoId(Map<String, Object> params);

	EvaluationEnterprice findEvaluationByMyIsEntrust(Integer orgInfoId);

	EvaluationEnterprice findEvaluationByMyIsShipper(Integer orgInfoId);

	EvaluationEnterprice findEvaluationEnterpriceById(Integer id);

	void updateEvaluationEnterpriceById(Map<String, Object> params);

	/**
	 * Detail rows are added as one batch list, separately from insertEvaluationEnterprice.
	 */
	void addEvaluationEnterpriceMation(List<EvaluationEnterpriceDetail> evaluationEnterpriceDetailList);

	List<EvaluationEnterpriceDetail> findEvaluationEnterpriceDetailById(Map<String, Object> params);
}
