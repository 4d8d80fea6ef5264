/*
 * Serializable bean naming one module entry of a template, linked by evaluationTemplateId, with
 * three nullable properties and plain accessors.
 */
package com.xz.model.po;

import java.io.Serializable;

public class EvaluationTemplateDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * evaluateModule is free text with no length or empty check.
	 */
	private String evaluateModule;
	/**
	 * The template link is an Integer value only; no object reference is held.
	 */
	private Integer evaluationTemplateId;
	private Integer id;

	public String getEvaluateModule() {
		return evaluateModule;
	}

	public void setEvaluateModule(String evaluateModule) {
		this.evaluateModule = evaluateModule;
	}

	public Integer getEvaluationTemplateId() {
		return evaluationTemplateId;
	}

	public void setEvaluationTemplateId(Integer evaluationTemplateId) {
		this.evaluationTemplateId = evaluationTemplateId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
