/*
 * Saves the new settlement record produced after a settlement is revised.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementRevisePo;

public interface SettlementReviseMapper {
    /**
     * 结算单修改以后，新增保存修改后生成的结算单
     * @param settlementRevisePo
     */
    public void addSettlementRevise(SettlementRevisePo settlementRevisePo);
}
