/*
 * Serializable bean for one score row tied by evaluationEnterpriceId and
 * evaluationTemplateDetailId. Field for field it matches EvaluationDriverDetail, except that this
 * parent id replaces evaluationDriverId.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.math.BigDecimal;

public class EvaluationEnterpriceDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer appraiser;
	/**
	 * The parent id is held only as an Integer value; no object reference is kept, and null is
	 * accepted.
	 */
	private Integer evaluationEnterpriceId;
	private Integer evaluationTemplateDetailId;
	private Integer id;
	/**
	 * Any scale or sign is accepted, and no range check happens here.
	 */
	private BigDecimal score;

	public Integer getAppraiser() {
		return appraiser;
	}

	public void setAppraiser(Integer appraiser) {
		this.appraiser = appraiser;
	}

	public Integer getEvaluationEnterpriceId() {
		return evaluationEnterpriceId;
	}

	public void setEvaluationEnterpriceId(Integer evaluationEnterpriceId) {
		this.evaluationEnterpriceId = evaluationEnterpriceId;
	}

	public Integer getEvaluationTemplateDetailId() {
		return evaluationTemplateDetailId;
	}

	public void setEvaluationTemplateDetailId(Integer evaluationTemplateDetailId) {
		this.evaluationTemplateDetailId = evaluationTemplateDetailId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
}
