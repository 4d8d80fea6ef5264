package com.xz.rpc.mapper.comdb;

import java.util.Map;

/**
 * mapper: 付款单相关操作
 */
public interface PaymentAuditLogPoMapper {
    /**
     * 调剂完成(插入审核日志)
     *
     * @param params
     */
    public void addPayAuditLogMation(Map<String, Object> params);

}
