/*
 * Records contract audit log entries by passing each one to the injected mapper, with no checks
 * here.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractAuditLog;
import com.xz.rpc.mapper.comdb.ContractAuditLogMapper;
import com.xz.rpc.service.ContractAuditLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractAuditLogService")
public class ContractAuditLogServiceImpl implements ContractAuditLogService {
	
	@Resource
	private ContractAuditLogMapper contractAuditLogMapper;

	@Override
	public void addContractAuditLog(ContractAuditLog contractAuditLog) {
		// Returns nothing, so the caller gets no insert count or generated key.
		contractAuditLogMapper.addContractAuditLog(contractAuditLog);
	}

}
