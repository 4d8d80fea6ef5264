package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementAuditLog;

/**
 * 结算单再保存的日志的mapper
 */
public interface SettlementAuditLogMapper {
    /**
     * 再保存
     * @param settlementAuditLog
     */
    void insertSIAuditLog(SettlementAuditLog settlementAuditLog);

    /**
     * 查看审核日志
     * @param id
     * @return SettlementAuditLog
     */
    SettlementAuditLog viewAuditLog(Integer id);
}
