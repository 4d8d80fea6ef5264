/*
 * Carries one DataAuthPo in a Serializable wrapper, returning exactly the reference last passed to
 * its setter.
 */
package com.xz.model.vo;

import com.xz.model.po.DataAuthPo;
import java.io.Serializable;

public class DataAuthModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private DataAuthPo dataAuthPo;

	public DataAuthPo getDataAuthPo() {
		return dataAuthPo;
	}

	public void setDataAuthPo(DataAuthPo dataAuthPo) {
		this.dataAuthPo = dataAuthPo;
	}
}
