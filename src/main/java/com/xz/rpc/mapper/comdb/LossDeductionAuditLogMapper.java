package com.xz.rpc.mapper.comdb;

import com.xz.model.po.LossDeductionAuditLog;

/**
 * The method name inserdLDAuditLog is its statement id and must keep that exact spelling. It
 * returns no row count.
 */
public interface LossDeductionAuditLogMapper {

	/**
	 * 插入审计记录
	 * @param lossDeductionAuditLog 损益扣款审计记录信息
	 * @return void
	 */
	public void inserdLDAuditLog(LossDeductionAuditLog lossDeductionAuditLog);
	
}
