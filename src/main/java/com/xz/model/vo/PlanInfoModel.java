/*
 * Serializable holder pairing a PlanInfoPo with a start date and an end date, both kept as
 * strings, and an Integer sign. The getters and setters only read and write the fields, with no
 * checks, so any field may be null.
 */
package com.xz.model.vo;

import com.xz.model.po.PlanInfoPo;
import java.io.Serializable;

public class PlanInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String endDate;
	private PlanInfoPo planInfoPo;
	private Integer sign;
	private String startDate;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public PlanInfoPo getPlanInfoPo() {
		return planInfoPo;
	}

	public void setPlanInfoPo(PlanInfoPo planInfoPo) {
		this.planInfoPo = planInfoPo;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
