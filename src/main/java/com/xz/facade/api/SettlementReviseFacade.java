/*
 * Declares one void write that takes a SettlementRevisePo and the acting user's id.
 */
package com.xz.facade.api;

import com.xz.model.po.SettlementRevisePo;

public interface SettlementReviseFacade {

	void addSettlementRevise(SettlementRevisePo settlementRevisePo,Integer userInfoId);
}
