/*
 * Declares adding, listing, counting, reading, updating and deleting SettlementFormulaPo formula
 * settings, plus a lookup of the formula for one organisation.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementFormulaPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 结算公式设置表 服务类
 * </p>
 *
 */
public interface SettlementFormulaService {

    void addSettlementFormulaFacadeMation(Map<String, Object> map);

    List<SettlementFormulaPo> findSettlementFormulaAll(Map<String, Object> map);

    Integer getSettlementFormulaMaxCount(Map<String, Object> map);

    SettlementFormulaPo findSettlementFormulaData(Integer id);

    void updateSettlementFormulaFacadeMation(Map<String, Object> map);

    void delSettlementFormulaData(Map<String, Object> map);

    /**
     * Picks a formula from the root organisation id and the organisation id, passed as two
     * separate Integers rather than in a Map.
     */
    SettlementFormulaPo selectSettlementforBill(Integer orgRootId, Integer orgInfoId);
}
