/*
 * Declares one remote call that records a submit-for-audit log entry.
 */
package com.xz.rpc.service;

import com.xz.model.po.ContractSubmitAuditLog;

public interface ContractSubmitAuditLogService {
	
	void addContractSubmitAuditLog(ContractSubmitAuditLog contractSubmitAuditLog);

}
