package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementFormulaDetailPo;

import java.util.List;
import java.util.Map;

/**
 * Links settlement formulas to purchasing units per tenant. findMationIsExits returns a list, so
 * callers must handle both zero and several matches. findSettlementFormulaDetailById and
 * findIsDistribution each take a single id.
 */
public interface SettlementFormulaDetailPoMapper {
    /**
     * 查询结算公式和采购单位关系表根据租户派送商品还是铁路商品
     * @param params
     * @return
     */
    public List<SettlementFormulaDetailPo> findMationIsExits(Map<String, Object> params);

    /**
     * 根据本租户id。采购单位id，更新相应的信息
     * @param params
     */
    public void updateSettlementFormulaDetailMation(Map<String, Object> params);

    /**
     * 添加结算单公式
     * @param params
     */
    public void addSettlementFormulaDetailMation(Map<String, Object> params);

    /**
     * 最大id
     * @param params
     * @return
     */
    public Integer getSettlementFormulaDetailMaxCount(Map<String, Object> params);

    /**
     * 查询结算公式和采购单位关系表据结算公式和采购单位id
     * @param params
     * @return
     */
    public SettlementFormulaDetailPo findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(Map<String, Object> params);

    /**
     * 查询“是否已经分配”根据结算公式明细表id,（启用或者禁用的时候，看看是否与结算公式明细表有已分配的客户）
     * @param id
     * @return
     */
    public SettlementFormulaDetailPo findSettlementFormulaDetailById(Integer id);

    /**
     * 根据客户id和本租户id将结算公式明细表中对应信息的employeeOrgRel删除
     * @param params
     */
    public void deleteSettlementFormulaDetailMation(Map<String, Object> params);

    /**
     * 在结算公式明细表里查询，本采购单位是否已经被分配了本结算公式
     * @param id
     * @return
     */
    public SettlementFormulaDetailPo findIsDistribution(Integer id);
}
