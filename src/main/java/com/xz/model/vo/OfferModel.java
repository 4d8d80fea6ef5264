/*
 * Carries one OfferInfoPo inside a Serializable wrapper whose only field stays null until its
 * setter is called.
 */
package com.xz.model.vo;

import com.xz.model.po.OfferInfoPo;
import java.io.Serializable;

public class OfferModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private OfferInfoPo offerInfoPo;

	public OfferInfoPo getOfferInfoPo() {
		return offerInfoPo;
	}

	public void setOfferInfoPo(OfferInfoPo offerInfoPo) {
		this.offerInfoPo = offerInfoPo;
	}
}
