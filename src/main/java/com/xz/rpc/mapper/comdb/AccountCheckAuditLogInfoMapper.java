/*
 * Reads audit log entries for one account check via an Integer-valued parameter map, and inserts
 * one log entity at a time.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.AccountCheckAuditLogInfo;

import java.util.List;
import java.util.Map;

public interface AccountCheckAuditLogInfoMapper {

    List<AccountCheckAuditLogInfo> getAccountCheckAuditLogInfoByAccountCheckId(Map<String, Integer> paraMap);

    void addAccountCheckAuditLogInfo(AccountCheckAuditLogInfo accountCheckAuditLogInfo);
}
