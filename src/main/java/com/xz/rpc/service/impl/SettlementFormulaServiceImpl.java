/*
 * Spring bean named "settlementFormulaService" that stores and queries settlement formulas through
 * SettlementFormulaPoMapper. Saving and editing a formula's display data, and deleting formulas,
 * take a params map. Listing is paired with a count call for paging. Single formulas are fetched
 * by id, or by an entrusting org and entrusting company for billing.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementFormulaPo;
import com.xz.rpc.mapper.comdb.SettlementFormulaPoMapper;
import com.xz.rpc.service.SettlementFormulaService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @ClassName SettlementFormulaServiceImpl
 * @Description 收款公式  服务层
 */
@Service(value = "settlementFormulaService")
public class SettlementFormulaServiceImpl implements SettlementFormulaService {

    @Resource
    private SettlementFormulaPoMapper settlementFormulaPoMapper;

    /**
     * @Description: 保存外观信息
     * @Param: params
     */
    @Override
    public void addSettlementFormulaFacadeMation(Map<String, Object> params) {
        // The map is inserted as given; which keys are stored is decided by the mapper.
        settlementFormulaPoMapper.addSettlementFormulaFacadeMation(params);
    }


    /**
     * @Description: 查询收款公式
     * @Param: params
     */

    @Override
    public List<SettlementFormulaPo> findSettlementFormulaAll(Map<String, Object> params) {
        // Page of formulas; pair with getSettlementFormulaMaxCount using the same params.
        return settlementFormulaPoMapper.findSettlementFormulaAll(params);
    }

    /**
     * @Description: 查询收款公式条数
     * @Param: params
     */

    @Override
    public Integer getSettlementFormulaMaxCount(Map<String, Object> params) {
        // Total row count for the filters used by findSettlementFormulaAll.
        return settlementFormulaPoMapper.getSettlementFormulaMaxCount(params);
    }

    @Override
    public SettlementFormulaPo findSettlementFormulaData(Integer sIds) {
        // Takes a single id and returns one formula, or whatever the mapper returns when none is
        // found.
        return settlementFormulaPoMapper.findSettlementFormulaData(sIds);
    }

    /**
     * @Description: 修改公式外观数据
     * @Param: params
     */
    @Override
    public void updateSettlementFormulaFacadeMation(Map<String, Object> params) {
        // The row key and the new values both come from params.
        settlementFormulaPoMapper.updateSettlementFormulaFacadeMation(params);
    }

    /**
     * @Description: 删除公式
     * @Param: params
     */

    @Override
    public void delSettlementFormulaData(Map<String, Object> params) {
        // Which rows are removed is decided by the keys in params that the mapper query reads.
        settlementFormulaPoMapper.delSettlementFormulaData(params);
    }

    /**
     * @Description: 通过委托企业，委托企业机构查询 账单详情信息
     * @Param: entrustOrgId 委托企业机构，entrust 委托企业
     */
    @Override
    public SettlementFormulaPo selectSettlementforBill(Integer entrustOrgId, Integer entrust) {
        // Both arguments are Integer and are forwarded in this order, so swapping entrustOrgId and
        // entrust compiles yet queries with the values reversed.
        return settlementFormulaPoMapper.selectSettlementforBill(entrustOrgId, entrust);
    }

}
