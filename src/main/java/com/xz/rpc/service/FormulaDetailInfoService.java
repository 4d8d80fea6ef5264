package com.xz.rpc.service;

import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;

import java.util.List;
import java.util.Map;

/**
 * findFormulaCheckDetailInfoByCheckIdForPage takes Map<String,Integer>, so every filter or paging
 * value must be an Integer. The two select methods read their filters from a whole
 * SettlementEquationPo.
 */
public interface FormulaDetailInfoService {
	 /**
	  *根据id删除公式详情
	  */
	void deleteFormulaDetailInfoById(Integer formulaDetailInfoId);
	
	/**
    *
    * @Description:
    * @param settlementEquationDetail
    * {
    * orgInfoId     //段内操作者用户所属企业id
    * account_id   //科目id
    * new_basics    //新因素id
    * userInfoId    //操作者id
    * settlementEquationId//结算公式表id
    *
    * }
    */

   void insertSettlementEquationDetail(SettlementEquationDetailInfoPo settlementEquationDetail);

   /**
    * @Description 根据结算ID 查询公式详细
    * @param map
    * @return
    */
   List<SettlementEquationDetailInfoPo> findFormulaCheckDetailInfoByCheckIdForPage(Map<String,Integer> map);
   
   /**
    * 通过科目查询公式详情表因素
    * @param settlementEquation
    * @return
    */
  List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingId(SettlementEquationPo settlementEquation);


  /**
   * 通过科目查询公式详情结算阶段与因素表
   * @param settlementEquation
   * @return
   */
  List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingIdAndShipper(SettlementEquationPo settlementEquation);
  
}
