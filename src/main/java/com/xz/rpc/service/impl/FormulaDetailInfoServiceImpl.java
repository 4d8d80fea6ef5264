/*
 * Gives access to settlement-equation detail rows through one injected mapper. Each method
 * forwards its argument and returns the mapper's result unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.rpc.mapper.comdb.FormulaDetailInfoMapper;
import com.xz.rpc.service.FormulaDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("formulaDetailInfoService")
public class FormulaDetailInfoServiceImpl implements FormulaDetailInfoService {
	
	@Resource
	private FormulaDetailInfoMapper formulaDetailInfoMapper;

	@Override
	public void deleteFormulaDetailInfoById(Integer formulaInfoId) {
		formulaDetailInfoMapper.deleteFormulaDetailInfoById(formulaInfoId);
	}

	@Override
	public void insertSettlementEquationDetail(SettlementEquationDetailInfoPo equationDetailInfoPo) {
		formulaDetailInfoMapper.insertSettlementEquationDetail(equationDetailInfoPo);
	}

	/**
	 * The paging values travel in an Integer-valued map, so every entry the mapper reads from it
	 * has to be an Integer.
	 */
	@Override
	public List<SettlementEquationDetailInfoPo> findFormulaCheckDetailInfoByCheckIdForPage(Map<String, Integer> params) {
		return formulaDetailInfoMapper.findFormulaCheckDetailInfoByCheckIdForPage(params);
	}

	@Override
	public List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingId(
			SettlementEquationPo settlementEquationPo) {
		return formulaDetailInfoMapper.selectFormulaDetailByAccountingId(settlementEquationPo);
	}

	/**
	 * Takes the same SettlementEquationPo as selectFormulaDetailByAccountingId above but calls a
	 * separate mapper statement.
	 */
	@Override
	public List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingIdAndShipper(
			SettlementEquationPo settlementEquationPo) {
		return formulaDetailInfoMapper.selectFormulaDetailByAccountingIdAndShipper(settlementEquationPo);
	}
}
