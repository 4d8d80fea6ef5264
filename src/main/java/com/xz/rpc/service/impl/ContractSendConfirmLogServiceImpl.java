/*
 * Records a contract send-confirm event by passing the given ContractSendConfirmLog directly to
 * ContractSendConfirmLogMapper. No validation or change happens here, so any failure from the
 * mapper goes to the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractSendConfirmLog;
import com.xz.rpc.mapper.comdb.ContractSendConfirmLogMapper;
import com.xz.rpc.service.ContractSendConfirmLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractSendConfirmLogService")
public class ContractSendConfirmLogServiceImpl implements ContractSendConfirmLogService{

    @Resource
    private ContractSendConfirmLogMapper contractSendConfirmLogMapper;

    @Override
    public void addContractSendConfirmLog(ContractSendConfirmLog contractSendConfirmLog) {
        contractSendConfirmLogMapper.addContractSendConfirmLog(contractSendConfirmLog);
    }
}
