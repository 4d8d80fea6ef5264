/*
 * Wraps one PartnerInfoTempPo as a Serializable holder; serialization succeeds only if that object
 * is null or itself Serializable.
 */
package com.xz.model.vo;

import com.xz.model.po.PartnerInfoTempPo;
import java.io.Serializable;

public class PartnerApplyModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private PartnerInfoTempPo partnerInfoTempPo;

	public PartnerInfoTempPo getPartnerInfoTempPo() {
		return partnerInfoTempPo;
	}

	public void setPartnerInfoTempPo(PartnerInfoTempPo partnerInfoTempPo) {
		this.partnerInfoTempPo = partnerInfoTempPo;
	}
}
