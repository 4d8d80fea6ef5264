/*
 * Records contract confirmation log entries by passing each one to the injected mapper, with no
 * checks of its own.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractConfirmLog;
import com.xz.rpc.mapper.comdb.ContractConfirmLogMapper;
import com.xz.rpc.service.ContractConfirmLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractConfirmLogService")
public class ContractConfirmLogServiceImpl implements ContractConfirmLogService {

	@Resource
	private ContractConfirmLogMapper contractConfirmLogMapper;
	 
	@Override
	public void addContractConfirmLog(ContractConfirmLog contractConfirmLog) {
		// Returns nothing, so the caller cannot tell from this call how many rows were written.
		contractConfirmLogMapper.addContractConfirmLog(contractConfirmLog);
	}

}
