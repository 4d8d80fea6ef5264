/*
 * Pairs an OrgDetailInfoPo with an OrgInfoPo in one Serializable holder; the two are stored
 * independently, so nothing here ties the detail record to the org record.
 */
package com.xz.model.vo;

import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import java.io.Serializable;

public class OrgModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrgDetailInfoPo orgDetailInfoPo;
	private OrgInfoPo orgInfoPo;

	public OrgDetailInfoPo getOrgDetailInfoPo() {
		return orgDetailInfoPo;
	}

	public void setOrgDetailInfoPo(OrgDetailInfoPo orgDetailInfoPo) {
		this.orgDetailInfoPo = orgDetailInfoPo;
	}

	public OrgInfoPo getOrgInfoPo() {
		return orgInfoPo;
	}

	public void setOrgInfoPo(OrgInfoPo orgInfoPo) {
		this.orgInfoPo = orgInfoPo;
	}
}
