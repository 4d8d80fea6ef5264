/*
 * Holds one dictionary row: an id, a settlementBasicsId, an Integer settlementType, and a name and
 * code as Strings. SettlementEquationPo declares these five properties with the same names and
 * types, so values can be copied between them field by field.
 */
package com.xz.model.po;

import java.io.Serializable;

public class SettlementDict implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer settlementBasicsId;
	/**
	 * settlementType takes any Integer or null; no set of allowed codes is enforced here.
	 */
	private Integer settlementType;
	private String settlementName;
	private String settlementCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSettlementBasicsId() {
		return settlementBasicsId;
	}

	public void setSettlementBasicsId(Integer settlementBasicsId) {
		this.settlementBasicsId = settlementBasicsId;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public String getSettlementName() {
		return settlementName;
	}

	public void setSettlementName(String settlementName) {
		this.settlementName = settlementName;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}
}
