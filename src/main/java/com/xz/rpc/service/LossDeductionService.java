/*
 * Declares loss-deduction operations: filtered listings with count twins, insert, update, delete,
 * submit for audit, and four lookups that resolve a deduction from a waybill.
 */
package com.xz.rpc.service;

import com.xz.model.po.LossDeduction;
import com.xz.model.po.WaybillInfoPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LossDeductionService {

	//查询所有下游损耗信息
	List<LossDeduction> selectBigLossQuery(@Param("lossDeduction")LossDeduction lossDeduction,
			@Param("uStrList")List<String> uStrList);
	
	//查询所有下游损耗信息的总条数
	int selectBigLossQueryTotal(@Param("lossDeduction")LossDeduction lossDeduction,
			@Param("uStrList")List<String> uStrList);
	
	//新增损耗信息
	void insertLossDeducte(LossDeduction lossDeduction);
	
	//修改未提交审核的损耗信息
	void updateLossDeduction(LossDeduction lossDeduction);
	
	//删除未提交审核的定损信息
	void deleteLossDeduction(Integer id);
	
	//提交审核定损信息
	void tjLossDeduction(LossDeduction lossDeduction);
	
	//查询司机填写的损耗信息
	List<LossDeduction> selectDriverLossforQuery(@Param("lossDeduction")LossDeduction lossDeduction,
			@Param("uStrList")List<String> uStrList);
	
	//查询司机填写的损耗信息的总条数
	int selectDriverLossforQueryTotal(@Param("lossDeduction")LossDeduction lossDeduction,
			@Param("uStrList")List<String> uStrList);
	
	/**
	 * These four variants share one signature and differ only by name suffix, so the compiler
	 * cannot catch a wrong choice.
	 */
	LossDeduction selectLDInfoForBill(WaybillInfoPo waybillInfo);
	
	LossDeduction selectLDInfoForBillForWLNotDriver(WaybillInfoPo waybillInfo);
	
	LossDeduction selectLDInfoForBillHaveDriver(WaybillInfoPo waybillInfo);

	LossDeduction selectLDInfoForBillForZBNotDriver(WaybillInfoPo waybillInfo);
}
