/*
 * Declares one operation, saving a SettlementRevisePo record.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementRevisePo;

/**
 * <p>
 * 结算单修改表 服务类
 * </p>
 *
 */
public interface SettlementReviseService {

    void addSettlementRevise(SettlementRevisePo settlementRevisePo);
}
