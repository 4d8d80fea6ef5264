/*
 * Declares one insert for contract send-confirmation log records; nothing here reads or changes
 * them.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractSendConfirmLog;

public interface ContractSendConfirmLogMapper {

    /**
     * 新增合同确认发送时的日志
     * @param sendConfirmLog
     */
    void addContractSendConfirmLog(ContractSendConfirmLog sendConfirmLog);
}
