/*
 * Declares one remote call that records a send-confirm log entry.
 */
package com.xz.rpc.service;

import com.xz.model.po.ContractSendConfirmLog;

public interface ContractSendConfirmLogService {
	
	void addContractSendConfirmLog(ContractSendConfirmLog contractSendConfirmLog);

}
