package com.xz.rpc.mapper.comdb;

import com.xz.model.po.LossDeduction;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LossDeductionMapper {

	/**
	 * 查询已处理大货损益
	 * @param lossDeduction 损益扣款信息
	 * @return List<LossDeduction>
	 */
	public List<LossDeduction> selectBigLossQuery(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 查询已处理大货损益总数
	 * @param lossDeduction 损益扣款信息
	 * @return int
	 */
	public int selectBigLossQueryTotal(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 新增损益扣款
	 * @param lossDeduction 损益信息
	 * @return void
	 */
	public void insertLossDeducte(LossDeduction lossDeduction);

	/**
	 * 修改损益信息
	 * @param lossDeduction 损益信息
	 * @return void
	 */
	public void updateLossDeduction(LossDeduction lossDeduction);

	/**
	 * 删除损益信息
	 * @param id 损益id
	 * @return void
	 */
	public void deleteLossDeduction(Integer id);

	/**
	 * 提交审计
	 * @param lossDeduction 损益信息
	 * @return void
	 */
	public void tjLossDeduction(LossDeduction lossDeduction);

	/**
	 * 查询车损扣款信息
	 * @param lossDeduction 损益信息
	 * @return List<LossDeduction>
	 */
	public List<LossDeduction> selectDriverLossforQuery(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 查询车损扣款总数
	 * @param lossDeduction 损益信息
	 * @return int
	 */
	public int selectDriverLossforQueryTotal(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 查询大货损益信息
	 * @param waybillInfoPo 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectLDInfoForBill(WaybillInfoPo waybillInfoPo);

	/**
	 * 查询大货损益信息(无司机且物流模式)
	 * @param waybillInfoPo 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectLDInfoForBillForWLNotDriver(WaybillInfoPo waybillInfoPo);

	/**
	 * 查询大货损益信息(有司机)
	 * @param waybillInfoPo 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectLDInfoForBillHaveDriver(WaybillInfoPo waybillInfoPo);

	/**
	 * 查询大货损益信息(无司机且制榜模式)
	 * @param waybillInfoPo 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectLDInfoForBillForZBNotDriver(WaybillInfoPo waybillInfoPo);

	/**
	 * 查询大货损益信息
	 * @param lossDeduction 损益信息
	 * @return String
	 */
	public String selectPriorityForBigLoss(LossDeduction lossDeduction);
	
	/**
	 * 查询车损扣款损益信息
	 * @param lossDeduction 损益信息
	 * @return String
	 */
	public String selectPriorityForDriverLoss(LossDeduction lossDeduction);

	/**
	 * 物流损益查询
	 * @param lossDeduction 损益信息
	 * @return List<TransportPrice>
	 */
	public List<TransportPrice> selectLogisticsloss(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 物流损益总数
	 * @param lossDeduction 损益信息
	 * @return int
	 */
	public int selectLogisticslossTotal(@Param("lossDeduction") LossDeduction lossDeduction,@Param("uStrList") List<String> uStrList);

	/**
	 * 根据id查询导出实体
	 * @param idsList
	 * @return List<LossDeduction>
	 */
	public List<LossDeduction> selectLossDeductionForExport( @Param("idsList") List<Integer> idsList);

	/**
	 * 判断车损扣款规则优先级
	 * @param lossDeduction 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectStartForDriverLoss(LossDeduction lossDeduction);

	/**
	 * 判断大货损益规则优先级
	 * @param lossDeduction 损益信息
	 * @return LossDeduction
	 */
	public LossDeduction selectStartDateForBigLoss(LossDeduction lossDeduction);

	

}
