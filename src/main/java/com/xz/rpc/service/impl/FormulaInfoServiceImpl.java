/*
 * Provides settlement-equation records, their paging count and settlement dictionary entries
 * through a single injected mapper. Each method forwards its argument to the mapper method of the
 * same name and returns that result without change. Paging is split between
 * countFormulaInfoForPage and findFormulaInfoForPage. Both accept a params map, so passing the
 * same map to each keeps the total and the page in step.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.mapper.comdb.FormulaInfoMapper;
import com.xz.rpc.service.FormulaInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("formulaInfoService")
public class FormulaInfoServiceImpl implements FormulaInfoService {
	
	@Resource
	private FormulaInfoMapper formulaInfoMapper;

	@Override
	public Integer countFormulaInfoForPage(Map<String, Object> params) {
		return formulaInfoMapper.countFormulaInfoForPage(params);
	}
	
	@Override
	public List<SettlementEquationPo> findFormulaInfoForPage(Map<String, Object> params) {
		return formulaInfoMapper.findFormulaInfoForPage(params);
	}

	@Override
	public void deleteFormulaInfoById(Integer formulaInfoId) {
		formulaInfoMapper.deleteFormulaInfoById(formulaInfoId);
	}

	@Override
	public List<SettlementDict> findSettlementDictList() {
		return formulaInfoMapper.findSettlementDictList();
	}
	

	/**
	 * 添加SettlementEquation
	 */
	@Override
	public int insertSettlementEquation(SettlementEquationPo settlementEquationPo) {
		return formulaInfoMapper.insertSettlementEquation(settlementEquationPo);
	}

	/**
	 * The type is a primitive int, so callers cannot pass null here.
	 */
	@Override
	public List<SettlementDict> findSettlementDictListBytype(int type) {
		return formulaInfoMapper.findSettlementDictListBytype(type);
	}


	@Override
	public SettlementEquationPo findFormulaInfoById(int formulaInfoId) {
		return formulaInfoMapper.findFormulaInfoById(formulaInfoId);
	}

	/**
	 * Returns the mapper's int unchanged, unlike insertSettlementBasics below, which returns
	 * nothing.
	 */
	@Override
	public int updateSettlementEquation(SettlementEquationPo settlementEquationPo) {
		return formulaInfoMapper.updateSettlementEquation(settlementEquationPo);
	}

	/**
	 * Writes the same SettlementEquationPo type as insertSettlementEquation, but through a
	 * different mapper statement.
	 */
	@Override
	public void insertSettlementBasics(SettlementEquationPo settlementEquationPo) {
		
		formulaInfoMapper.insertSettlementBasics(settlementEquationPo);
	}

	/**
	 * Each result row is a String-to-String map rather than a typed object, keyed by whatever
	 * names the mapper gives its columns.
	 */
	@Override
	public List<Map<String, String>> findSettlementBasic(UserInfo userInfo) {
		return formulaInfoMapper.findSettlementBasic(userInfo);
	}
}
