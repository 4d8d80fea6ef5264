/*
 * Inserts one contract confirm log entity and offers no reads.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractConfirmLog;

public interface ContractConfirmLogMapper {

    void addContractConfirmLog(ContractConfirmLog contractConfirmLog);
}
