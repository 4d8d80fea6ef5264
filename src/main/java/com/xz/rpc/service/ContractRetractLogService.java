package com.xz.rpc.service;

import com.xz.model.po.ContractRetractLog;

/**
 * Only an add operation is declared, so this interface never reads or changes entries.
 */
public interface ContractRetractLogService {
	
	void addContractRetractLog(ContractRetractLog contractRetractLog);

}
