package com.xz.rpc.service;

import com.xz.model.po.ContractConfirmLog;

/**
 * 合约确认日志
 */
public interface ContractConfirmLogService {

	/**
	 * 添加合约确认日志
	 * @param contractConfirmLog
	 */
	void addContractConfirmLog(ContractConfirmLog contractConfirmLog);
}
