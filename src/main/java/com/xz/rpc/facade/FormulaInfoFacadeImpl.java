/*
 * Serves the formula reconciliation module as the bean formulaInfoFacade. It combines
 * FormulaInfoService, which handles formulas, their counts and lists and the settlement
 * dictionary, with FormulaDetailInfoService, which handles each formula's detail rows. Most
 * methods forward to one service and return its result unchanged. The two delete methods instead
 * build a JSON reply: deleting a formula removes the main record and then the detail rows keyed by
 * the same id, while the other delete removes only the detail rows.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.FormulaInfoFacade;
import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.FormulaDetailInfoService;
import com.xz.rpc.service.FormulaInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 公式对账模块
 */
@Service("formulaInfoFacade")
public class FormulaInfoFacadeImpl implements FormulaInfoFacade {

	/**
	 * Handles main formula records, counts, lists and dictionary lookups.
	 */
	@Resource
	private FormulaInfoService formulaInfoService;
	
	/**
	 * Handles detail rows and is used by both delete paths and by the detail insert.
	 */
	@Resource
	private FormulaDetailInfoService formulaDetailInfoService;

	/**
	 * @Description 查询公式对账信息总条数
	 * @param params
	 * @return
	 */
	@Override
	public Integer countFormulaInfoForPage(Map<String,Object> params) {
		// The params map goes to the service unchanged, and the service interprets its keys.
		return formulaInfoService.countFormulaInfoForPage(params);
	}

	/**
	 * @Description 公式对账列表信息
	 * @param params
	 * @return
	 */
	@Override
	public List<SettlementEquationPo> findFormulaInfoForPage(Map<String,Object> params) {
		return formulaInfoService.findFormulaInfoForPage(params);
	}

	/**
	 * @Description 删除公式对账信息
	 * @param formulaInfoId
	 * @return
	 */
	@Override
	public JSONObject deleteFormulaInfoById(Integer formulaInfoId) {
	    // The reply carries success true and the message 删除成功 once both deletes return; if either
	    // service call throws, the exception propagates and no JSON is built.
	    JSONObject jo = new JSONObject();
	    String msg = "";
	    boolean isSuccess = false;
	    //先删除formula_info根据表主键
	    formulaInfoService.deleteFormulaInfoById(formulaInfoId);
	    //再删除formula_detail_info里和formula_info关联的信息
        formulaDetailInfoService.deleteFormulaDetailInfoById(formulaInfoId);
        // This line is reached only after both deletes have returned without an exception, which
        // is why success is set here with no further check.
        isSuccess = true;
        msg = "删除成功";
        jo.put("success", isSuccess);
        jo.put("msg", msg);
		return jo;
	}

	/**
	 * @Description 根据formulaInfo的外键删除公式对账详情里的信息
	 * @param formulaInfoId
	 * @return
	 */
	@Override
	public JSONObject deleteFormulaDetailInfoById(Integer formulaInfoId) {
		JSONObject jo = new JSONObject();
	    String msg = "";
	    boolean isSuccess = false;
	    // Only detail rows are removed; the main formula record keyed by formulaInfoId stays.
	    formulaDetailInfoService.deleteFormulaDetailInfoById(formulaInfoId);
        isSuccess = true;
        msg = "删除成功";
        jo.put("success", isSuccess);
        jo.put("msg", msg);
		return jo;
	}

	/**
	 * @Description 查询标准公式对账项目（字典表数据）
	 * @return
	 */
	@Override
	public List<SettlementDict> findSettlementDictList() {
		return formulaInfoService.findSettlementDictList();
	}

	/**
	 * @Description 新增一条对账公式数据
	 * @param settlementEquationPo
	 * @return
	 */
	@Override
	public int insertSettlementEquation(SettlementEquationPo settlementEquationPo) {
		return formulaInfoService.insertSettlementEquation(settlementEquationPo);
	}

	/**
	 * @Description 新增一条对账公式详情
	 * @param equationDetailInfoPo
	 */
	@Override
	public void insertSettlementEquationDetail(
			SettlementEquationDetailInfoPo equationDetailInfoPo) {
		formulaDetailInfoService.insertSettlementEquationDetail(equationDetailInfoPo);
	}

	/** @Description 根据类型查询字典表数据
	 *
	 */
	@Override
	public List<SettlementDict> findSettlementDictListBytype(int type) {
		return formulaInfoService.findSettlementDictListBytype(type);
	}

	/** @Description 根据主表id查询公式对账信息
	 *
	 */
	@Override
	public SettlementEquationPo findFormulaInfoById(int formulaInfoId) {
		return formulaInfoService.findFormulaInfoById(formulaInfoId);
	}

	/** @Description 修改对账公式数据
	 *
	 */
	@Override
	public int updateSettlementEquation(
			SettlementEquationPo settlementEquationPo) {
		return formulaInfoService.updateSettlementEquation(settlementEquationPo);
	}

	/** @Description 新增对账公式基础数据
	 *
	 */
	@Override
	public void insertSettlementBasics(
			SettlementEquationPo settlementEquationPo) {
		formulaInfoService.insertSettlementBasics(settlementEquationPo);
	}

	/** @Description 查询所有的基础数据
	 *
	 */
	@Override
	public List<Map<String, String>> findSettlementBasic(UserInfo userInfo){
		// userInfo is handed to the service unchanged, and the rows come back as maps from string
		// to string.
		return formulaInfoService.findSettlementBasic(userInfo);
	}
}
