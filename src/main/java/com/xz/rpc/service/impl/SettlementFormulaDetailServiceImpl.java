/*
 * Spring bean named "settlementFormulaDetailService" that maintains settlement-formula detail rows
 * through SettlementFormulaDetailPoMapper. Rows are looked up mainly by org root id and current
 * org id, and also by row id or org id. Add, update and delete take a params map whose keys must
 * match the mapper statements. The class adds no logic, so existence checks, counting and the
 * choice between add and update are left to the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementFormulaDetailPo;
import com.xz.rpc.mapper.comdb.SettlementFormulaDetailPoMapper;
import com.xz.rpc.service.SettlementFormulaDetailService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @ClassName SettlementFormulaDetailServiceImpl
 * @Description 收款列表管理 服务层
 */

@Service(value = "settlementFormulaDetailService")
public class SettlementFormulaDetailServiceImpl implements SettlementFormulaDetailService {

    @Resource
    private SettlementFormulaDetailPoMapper settlementFormulaDetailPoMapper;

    /**
     * @Description: 根据机构根节点Id，以及当前机构Id查询收款列表管理数据
     * @Param: params
     */
    @Override
    public List<SettlementFormulaDetailPo> findMationIsExits(Map<String, Object> params) {
        // Returns a list, so an empty list rather than null signals no match when the mapper
        // follows that convention.
        return settlementFormulaDetailPoMapper.findMationIsExits(params);
    }

    /**
     * @Description: 修改收款列表管理数据
     * @Param: params
     */
    @Override
    public void updateSettlementFormulaDetailMation(Map<String, Object> params) {
        // All values, including the key of the row to change, travel in params.
        settlementFormulaDetailPoMapper.updateSettlementFormulaDetailMation(params);
    }

    /**
     * @Description: 添加收款列表管理数据
     * @Param: params
     */
    @Override
    public void addSettlementFormulaDetailMation(Map<String, Object> params) {
        // Inserts from the map as given; no defaults are applied here.
        settlementFormulaDetailPoMapper.addSettlementFormulaDetailMation(params);
    }

    /**
     * @Description: 查询收款列表管理数据条数
     * @Param: params
     * @return: 数量
     */
    @Override
    public Integer getSettlementFormulaDetailMaxCount(Map<String, Object> params) {
        // Returns the mapper's Integer unchanged for the given filter.
        return settlementFormulaDetailPoMapper.getSettlementFormulaDetailMaxCount(params);
    }

    /**
     * @Description:  根据机构根节点Id，以及当前机构Id查询收款列表详情数据
     * @Param: params
     */
    @Override
    public SettlementFormulaDetailPo findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(Map<String, Object> params) {
        // Returns at most one PO, so the mapper query is expected to match a single row for the
        // org pair.
        return settlementFormulaDetailPoMapper.findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(params);
    }

    /**
     * @Description: 根据ID查询收款列表详情数据
     * @Param: id
     */
    @Override
    public SettlementFormulaDetailPo findSettlementFormulaDetailById(Integer id) {
        // Looks up by primary id instead of the org pair.
        return settlementFormulaDetailPoMapper.findSettlementFormulaDetailById(id);
    }

    /**
     * @Description: 根据ID删除详情数据信息
     * @Param: params
     */
    @Override
    public void deleteSettlementFormulaDetailMation(Map<String, Object> params) {
        // The id to delete must be present in params under the key the mapper reads.
        settlementFormulaDetailPoMapper.deleteSettlementFormulaDetailMation(params);
    }

    @Override
    public SettlementFormulaDetailPo findIsDistribution(Integer orgInfoId) {
        // Looks up by org id alone and returns a single PO, or whatever the mapper yields when
        // nothing matches.
        return settlementFormulaDetailPoMapper.findIsDistribution(orgInfoId);
    }
}
