/*
 * Records a contract retraction by handing the given ContractRetractLog straight to
 * ContractRetractLogMapper. Nothing is checked or changed here, so mapper failures reach the
 * caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractRetractLog;
import com.xz.rpc.mapper.comdb.ContractRetractLogMapper;
import com.xz.rpc.service.ContractRetractLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractRetractLogService")
public class ContractRetractLogServiceImpl implements ContractRetractLogService{

    @Resource
    private ContractRetractLogMapper ontractRetractLogMapper;

    @Override
    public void addContractRetractLog(ContractRetractLog contractRetractLog) {
        ontractRetractLogMapper.addContractRetractLog(contractRetractLog);
    }
}
