/*
 * Serializable bean that carries a stored row's fields together with query inputs: two creation
 * Dates, each with a String twin, plus paging values. No method converts or validates anything, so
 * a Date and its String form agree only if callers set both.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class EvaluationTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date creatTime;
	/**
	 * creatTime1 is separate from creatTime. The class does not require it to be later, or to be
	 * set at all.
	 */
	private Date creatTime1;
	/**
	 * The Str fields are plain text. Setting creatTimeStr leaves creatTime untouched, so a bean
	 * filled only from text still has null Dates.
	 */
	private String creatTime1Str;
	private String creatTimeStr;
	/**
	 * curPage is a String, while curPostion and pageSize are Integers. Nothing here parses one
	 * into another or computes curPostion from the page and size, and every field is serialized
	 * because none is transient.
	 */
	private String curPage;
	private Integer evaluationTemplateType;
	private Integer id;
	private Integer orgInfoId;
	private Integer curPostion;
	private Integer pageSize;
	private String pageSizeStr;

	public Date getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}

	public Date getCreatTime1() {
		return creatTime1;
	}

	public void setCreatTime1(Date creatTime1) {
		this.creatTime1 = creatTime1;
	}

	public String getCreatTime1Str() {
		return creatTime1Str;
	}

	public void setCreatTime1Str(String creatTime1Str) {
		this.creatTime1Str = creatTime1Str;
	}

	public String getCreatTimeStr() {
		return creatTimeStr;
	}

	public void setCreatTimeStr(String creatTimeStr) {
		this.creatTimeStr = creatTimeStr;
	}

	public String getCurPage() {
		return curPage;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public Integer getCurPostion() {
		return curPostion;
	}

	public void setCurPostion(Integer curPostion) {
		this.curPostion = curPostion;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageSizeStr() {
		return pageSizeStr;
	}

	public void setPageSizeStr(String pageSizeStr) {
		this.pageSizeStr = pageSizeStr;
	}

	public Integer getEvaluationTemplateType() {
		return evaluationTemplateType;
	}

	public void setEvaluationTemplateType(Integer evaluationTemplateType) {
		this.evaluationTemplateType = evaluationTemplateType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgInfoId() {
		return orgInfoId;
	}

	public void setOrgInfoId(Integer orgInfoId) {
		this.orgInfoId = orgInfoId;
	}
}
