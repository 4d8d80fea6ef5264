/*
 * Records a contract submit-for-audit event by passing the given ContractSubmitAuditLog directly
 * to ContractSubmitAuditLogMapper. No validation or change happens here, so any failure from the
 * mapper goes to the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractSubmitAuditLog;
import com.xz.rpc.mapper.comdb.ContractSubmitAuditLogMapper;
import com.xz.rpc.service.ContractSubmitAuditLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractSubmitAuditLogService")
public class ContractSubmitAuditLogServiceImpl implements ContractSubmitAuditLogService{

    @Resource
    private ContractSubmitAuditLogMapper contractSubmitAuditLogMapper;

    @Override
    public void addContractSubmitAuditLog(ContractSubmitAuditLog contractSubmitAuditLog) {
        contractSubmitAuditLogMapper.addContractSubmitAuditLog(contractSubmitAuditLog);
    }
}
