package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementFormulaPo;

import java.util.List;
import java.util.Map;

public interface SettlementFormulaPoMapper {

    /**
     * 新增结算公式
     * @param params
     */
    public void addSettlementFormulaFacadeMation(Map<String, Object> params);

    /**
     * 查询所有的结算公司（结算公式主表）
     * @param params
     * @return
     */
    public List<SettlementFormulaPo> findSettlementFormulaAll(Map<String, Object> params);

    /**
     * 落选结算公式（表格）的总条数，分页显示使用
     * @param params
     * @return
     */
    public Integer getSettlementFormulaMaxCount(Map<String, Object> params);

    /**
     * 查看结算公式中的数据，据主表的ID
     * @param id
     * @return
     */
    public SettlementFormulaPo findSettlementFormulaData(Integer id);

    /**
     * 更新结算公式主表ID
     * @param params
     * @return
     */
    public void updateSettlementFormulaFacadeMation(Map<String, Object> params);

    /**
     * 删除结算公式主表数据，逻辑删除
     * @param params
     */
    public void delSettlementFormulaData(Map<String,Object> params);

    /**
     * 参与运单的费用结算单----根据租户和要车方查询相应的结算公式（ 一个租户和要车方只对应一个结算公式 ）
     *
     * @param orgRootId, senderId
     * @return SettlementFormulaPo
     */
    SettlementFormulaPo selectSettlementforBill(Integer orgRootId, Integer senderId);

    /**
     * 历史数量
     *
     * @param senderId
     * @return int
     */
    int selectSettlementforBillTotal(Integer orgRootId, Integer senderId);


}
