/*
 * Inserts one contract audit log entity and offers no reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractAuditLog;

public interface ContractAuditLogMapper {

    void addContractAuditLog(ContractAuditLog contractAuditLog);
}
