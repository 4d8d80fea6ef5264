/*
 * Inserts one contract retract log entity and offers no reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractRetractLog;

public interface ContractRetractLogMapper {

    void addContractRetractLog(ContractRetractLog contractRetractLog);
}
