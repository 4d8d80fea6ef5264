/*
 * Carries a GoodsInfo together with an Integer sign, each set separately and both null until
 * assigned; no range is checked, so any Integer is stored for sign.
 */
package com.xz.model.vo;

import com.xz.model.po.GoodsInfo;
import java.io.Serializable;

public class GoodsInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private GoodsInfo goodsInfo;
	private Integer sign;

	public GoodsInfo getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(GoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}
}
