/*
 * Declares one insert for contract submit-audit log records, with no read or update.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractSubmitAuditLog;

public interface ContractSubmitAuditLogMapper {


    void addContractSubmitAuditLog(ContractSubmitAuditLog log);
}
