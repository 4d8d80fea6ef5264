/*
 * Maintains settlement formulas and their dictionary: paged count and list, insert and update
 * returning int, delete, lookup by id, dictionary lists, basics-record insert, and a per-user
 * query returning raw string maps.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;

import java.util.List;
import java.util.Map;

public interface FormulaInfoMapper {
     /**
      * 超级管理员条件查询结算单申核信息列表的数量
      * @param params
      */
     Integer countFormulaInfoForPage(Map<String, Object> params);

     /**
      * Give this the same map as countFormulaInfoForPage so the page and its total agree.
      */
     List<SettlementEquationPo> findFormulaInfoForPage(Map<String, Object> params);

     /**
      * 超级管理员查询结算单指定公式说明表
      */
     List<SettlementDict> findSettlementDictList();

     /**
      * 超级管理员维护删除指定公式
      * @param formulaInfoId
      */
     void deleteFormulaInfoById(Integer formulaInfoId);

     /**
      * 维护添加指定公式
      * @param settlementEquation
      */
     int insertSettlementEquation(SettlementEquationPo settlementEquation);
     //维护添加公式时，根据settlementType类型列出settlementBasicsId
     List<SettlementDict> findSettlementDictListBytype(int settlementType);

     /**
      * 超级管理员指定公式编辑（维护）
      * @param formulaInfoId
      */
     SettlementEquationPo findFormulaInfoById(int formulaInfoId);

     /**
      * 公式编辑更新
      * @param settlementEquation
      */
     int updateSettlementEquation(SettlementEquationPo settlementEquation);
     //添加结算基础数据维护单
     void insertSettlementBasics(SettlementEquationPo settlementEquation);
     //要添加的结算基础数据维护单里，根据userId列出在settlementBasicsDict里没有的数据
     List<Map<String,String>> findSettlementBasic(UserInfo userInfo);
}
