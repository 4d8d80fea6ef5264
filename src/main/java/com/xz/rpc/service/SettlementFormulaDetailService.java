/*
 * Declares the contract for SettlementFormulaDetailPo entries: an existence check that returns
 * matching rows, add, update and delete through parameter Maps, a count, and lookups by id or by
 * root and organisation ids.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementFormulaDetailPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 结算单公式详情表 服务类
 * </p>
 *
 */
public interface SettlementFormulaDetailService {

    List<SettlementFormulaDetailPo> findMationIsExits(Map<String, Object> map);

    void updateSettlementFormulaDetailMation(Map<String, Object> map);

    void addSettlementFormulaDetailMation(Map<String, Object> map);

    Integer getSettlementFormulaDetailMaxCount(Map<String, Object> map);

    SettlementFormulaDetailPo findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(Map<String, Object> map);

    SettlementFormulaDetailPo findSettlementFormulaDetailById(Integer id);

    void deleteSettlementFormulaDetailMation(Map<String, Object> map);

    /**
     * Takes a single id and returns a SettlementFormulaDetailPo object rather than a boolean.
     */
    SettlementFormulaDetailPo findIsDistribution(Integer id);
}
