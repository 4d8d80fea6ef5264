package com.xz.rpc.service;

import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * 功能说明:结算公式Service
 */
public interface FormulaInfoService {
	
	   /**
     * 根据条件分页查询公式总数
     * @param map 条件集合
     * @return 总数
     */
	Integer countFormulaInfoForPage(Map<String,Object> map);
	
	/**
     * 根据条件分页查询公式
     * @param map 条件集合
     * @return 公式集合
     */
	List<SettlementEquationPo> findFormulaInfoForPage(Map<String, Object> map);
	
	/**
     * 逻辑删除公式
     * @param id
     */
	void deleteFormulaInfoById(Integer id);

	  /**
    *
    * @Description:查询全部结算阶段与因素
    */
   List<SettlementDict> findSettlementDictList();

   /**
    * 添加公式
    * @param settlementEquation
    */
  int insertSettlementEquation(SettlementEquationPo settlementEquation);

  /**
   * 根据对账单类型查询因素
   * @param type
   * @return
   */
	List<SettlementDict> findSettlementDictListBytype(int type);
	
	/**
	 * Takes a primitive int, so a null id must be handled by the caller before the call.
	 */
	SettlementEquationPo findFormulaInfoById(int id);
	
	int updateSettlementEquation(SettlementEquationPo settlementEquation);
	
	/**
	 * Takes the same SettlementEquationPo as insertSettlementEquation but returns void, so no
	 * result comes back.
	 */
	void insertSettlementBasics(SettlementEquationPo settlementEquation);
	
	/**
	    * 查询所有基本因素
	    * @param currentUser
	    */
	List<Map<String, String>> findSettlementBasic(UserInfo currentUser);

}
