/*
 * Records one action, shaped like the partner operate log but without remarks. It is keyed by
 * partnerInfoTempId where that log uses partnerInfoId. It is a mutable serializable bean and
 * checks nothing.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class PartnerOperateLogTempPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dealTime;
	/**
	 * Raw Integer code with no values defined in this class.
	 */
	private Integer dealType;
	private Integer partnerInfoTempId;
	private Integer userInfoId;

	public Date getDealTime() {
		return dealTime;
	}

	public void setDealTime(Date dealTime) {
		this.dealTime = dealTime;
	}

	public Integer getDealType() {
		return dealType;
	}

	public void setDealType(Integer dealType) {
		this.dealType = dealType;
	}

	public Integer getPartnerInfoTempId() {
		return partnerInfoTempId;
	}

	public void setPartnerInfoTempId(Integer partnerInfoTempId) {
		this.partnerInfoTempId = partnerInfoTempId;
	}

	public Integer getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}
}
