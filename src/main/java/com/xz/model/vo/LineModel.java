/*
 * Wraps one LineInfoPo in a Serializable holder that stores and returns the caller's reference
 * unchanged.
 */
package com.xz.model.vo;

import com.xz.model.po.LineInfoPo;
import java.io.Serializable;

public class LineModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private LineInfoPo lineInfoPo;

	public LineInfoPo getLineInfoPo() {
		return lineInfoPo;
	}

	public void setLineInfoPo(LineInfoPo lineInfoPo) {
		this.lineInfoPo = lineInfoPo;
	}
}
