/*
 * Spring service that forwards the reading and writing of account-check audit log records straight
 * to the injected mapper. It adds no logic: reads by account-check id return the mapper's list
 * unchanged, and inserts return nothing.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.AccountCheckAuditLogInfo;
import com.xz.rpc.mapper.comdb.AccountCheckAuditLogInfoMapper;
import com.xz.rpc.service.AccountCheckAuditLogInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("accountCheckAuditLogInfoService")
public class AccountCheckAuditLogInfoServiceImpl implements AccountCheckAuditLogInfoService {

    @Resource
    private AccountCheckAuditLogInfoMapper accountCheckAuditLogInfoMapper;

    @Override
    public List<AccountCheckAuditLogInfo> getAccountCheckAuditLogInfoByAccountCheckId(Map<String, Integer> params) {

        return accountCheckAuditLogInfoMapper.getAccountCheckAuditLogInfoByAccountCheckId(params);
    }

    @Override
    public void addAccountCheckAuditLogInfo(AccountCheckAuditLogInfo accountCheckAuditLogInfo) {
        accountCheckAuditLogInfoMapper.addAccountCheckAuditLogInfo(accountCheckAuditLogInfo);
    }
}
