package com.xz.rpc.service;

import com.xz.model.po.AccountCheckAuditLogInfo;

import java.util.List;
import java.util.Map;

/**
 * 对账单审核日志表rpc层
 */
public interface AccountCheckAuditLogInfoService {
    /**
     * 根据对账单ID查询审核日志
     * @param id 对账单ID
     * @return 审核日志列表
     */
    List<AccountCheckAuditLogInfo> getAccountCheckAuditLogInfoByAccountCheckId(Map<String, Integer> id);

    /**
     * 增加对账单审核日志信息
     * @param accountCheckAuditLogInfo 日志信息
     */
    void addAccountCheckAuditLogInfo(AccountCheckAuditLogInfo accountCheckAuditLogInfo);
}
