/*
 * Moves deduction records between callers and LossDeductionMapper, with each method forwarding its
 * arguments and returning the mapper's result as is. Two query families each come as a list call
 * and a total call that take the same LossDeduction filter and string list, so a pager must pass
 * identical arguments to both for the count to match the rows. The four selectLDInfoForBill
 * variants share one input, a WaybillInfoPo, and one output, a single LossDeduction; the caller
 * picks which mapper statement runs by picking the variant. Spring registers the class under its
 * default bean name, lossDeductionServiceImpl.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.LossDeduction;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.mapper.comdb.LossDeductionMapper;
import com.xz.rpc.service.LossDeductionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 货损扣款
 */
@Service
public class LossDeductionServiceImpl implements LossDeductionService{
	
	@Resource
	private LossDeductionMapper lossDeductionMapper;

	/**
	 * 根据运单编号，寿命编号，开始时间，结束时间查询货损扣款信息
	 * @param lossDeduction
	 * @param uStrList
	 * @return
	 */
	@Override
	public List<LossDeduction> selectBigLossQuery(LossDeduction lossDeduction, List<String> uStrList) {
		
		// uStrList goes to the mapper next to the filter object with no null or empty check here,
		// so the mapper statement decides how an empty list narrows the query.
		return lossDeductionMapper.selectBigLossQuery(lossDeduction,uStrList);
	}

	/**
	 * 根据运单编号，寿命编号，开始时间，结束时间查询货损扣款信息总条数
	 * @param lossDeduction
	 * @param uStrList
	 * @return
	 */
	@Override
	public int selectBigLossQueryTotal(LossDeduction lossDeduction, List<String> uStrList) {
		
		return lossDeductionMapper.selectBigLossQueryTotal(lossDeduction,uStrList);
	}

	/**
	 * 添加货损扣款信息
	 * @param lossDeduction
	 */
	@Override
	public void insertLossDeducte(LossDeduction lossDeduction) {
		
		lossDeductionMapper.insertLossDeducte(lossDeduction);
	}

	/**
	 * 根据id修改货损扣款信息
	 * @param lossDeduction
	 */
	@Override
	public void updateLossDeduction(LossDeduction lossDeduction) {
		
		lossDeductionMapper.updateLossDeduction(lossDeduction);
	}

	/**
	 * 根据id删除货损扣款信息
	 * @param id
	 */
	@Override
	public void deleteLossDeduction(Integer id) {
		
		lossDeductionMapper.deleteLossDeduction(id);
	}

	/**
	 * 拖回货运修改货损扣款信息
	 * @param lossDeduction
	 */
	@Override
	public void tjLossDeduction(LossDeduction lossDeduction) {

		// Reaches its own mapper statement, separate from updateLossDeduction, so a change to one
		// statement leaves the other alone.
		lossDeductionMapper.tjLossDeduction(lossDeduction);
	}

	/**
	 * 查询未审核的货损扣款信息
	 * @param lossDeduction
	 */
	@Override
	public List<LossDeduction> selectDriverLossforQuery(LossDeduction lossDeduction, List<String> uStrList) {
		
		return lossDeductionMapper.selectDriverLossforQuery(lossDeduction, uStrList);
	}

	/**
	 * 查询未审核的货损扣款信息总数
	 * @param lossDeduction
	 * @param uStrList
	 * @return
	 */
	@Override
	public int selectDriverLossforQueryTotal(LossDeduction lossDeduction, List<String> uStrList) {
		
		return lossDeductionMapper.selectDriverLossforQueryTotal(lossDeduction, uStrList);
	}

	/**
	 * Returns a single record rather than a list, so the mapper statement has to produce at most
	 * one row for a waybill.
	 */
	@Override
	public LossDeduction selectLDInfoForBill(WaybillInfoPo waybillInfo) {
		return lossDeductionMapper.selectLDInfoForBill(waybillInfo);
	}

	/**
	 * Same waybill input and single-record result as selectLDInfoForBill; only the mapper
	 * statement differs.
	 */
	@Override
	public LossDeduction selectLDInfoForBillForWLNotDriver(WaybillInfoPo waybillInfo) {
		return lossDeductionMapper.selectLDInfoForBillForWLNotDriver(waybillInfo);
	}

	/**
	 * Another single-record variant; choosing it instead of the others changes only which
	 * statement the mapper runs.
	 */
	@Override
	public LossDeduction selectLDInfoForBillHaveDriver(WaybillInfoPo waybillInfo) {
		return lossDeductionMapper.selectLDInfoForBillHaveDriver(waybillInfo);
	}

	/**
	 * Last of the four variants, with the same contract as selectLDInfoForBill.
	 */
	@Override
	public LossDeduction selectLDInfoForBillForZBNotDriver(WaybillInfoPo waybillInfo) {
		return lossDeductionMapper.selectLDInfoForBillForZBNotDriver(waybillInfo);
	}
	

}
