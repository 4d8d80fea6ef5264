/*
 * Wraps one IndividualOwnerPo as a Serializable holder; the getter hands back the stored reference
 * itself, so changes through it affect this holder's contents.
 */
package com.xz.model.vo;

import com.xz.model.po.IndividualOwnerPo;
import java.io.Serializable;

public class IndividualOwnerModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private IndividualOwnerPo individualOwnerPo;

	public IndividualOwnerPo getIndividualOwnerPo() {
		return individualOwnerPo;
	}

	public void setIndividualOwnerPo(IndividualOwnerPo individualOwnerPo) {
		this.individualOwnerPo = individualOwnerPo;
	}
}
