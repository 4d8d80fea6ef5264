/*
 * Maintains the line items of settlement formulas: insert, update, delete by id, paged lookup by
 * check id, and reads driven by a SettlementEquationPo, with a separate shipper variant.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;

import java.util.List;
import java.util.Map;

public interface FormulaDetailInfoMapper {
     /**
      * 超级管理员删除制定公式明细
      * @param formulaDetailInfoId
      */
     void deleteFormulaDetailInfoById(Integer formulaDetailInfoId);

     /**
      * 结算单指定公式明细
      * @param settlementEquationDetailInfo
      */
     void insertSettlementEquationDetail(SettlementEquationDetailInfoPo settlementEquationDetailInfo);

     /**
      * The map's values are typed as Integer, so every filter entry here must be an integer.
      */
     List<SettlementEquationDetailInfoPo> findFormulaCheckDetailInfoByCheckIdForPage(Map<String, Integer> param);

     /**
      * 查询结算单公式详细信息
      *
      */
     public List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingId(SettlementEquationPo settlementEquation);

     /**
      * Takes the same input object as selectFormulaDetailByAccountingId and returns detail rows
      * for the shipper case.
      */
     public List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingIdAndShipper(SettlementEquationPo settlementEquation);

     /**
      * 超级管理员维护添加公式详细（更新）
      * @param settlementEquationDetailInfo
      */
     void updateSettlementEquationDetail(SettlementEquationDetailInfoPo settlementEquationDetailInfo);

}
