package com.xz.rpc.service;

import com.xz.model.po.ContractAuditLog;

/**
 * 合约日志
 */
public interface ContractAuditLogService {

	/**
	 * 添加合约审核日志
	 * @param contractAuditLog
	 */
	void addContractAuditLog(ContractAuditLog contractAuditLog);
}
