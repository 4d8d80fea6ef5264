/*
 * Inserts one price-adjustment audit log row from a TransportPriceAuditLog object.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.TransportPriceAuditLog;

public interface TransportPriceAuditLogMapper {


    /**
     * 保存调价，新建调价日志记录
     *
     * 插入调价审核数据
     * @param transportPriceAuditLog
     */
    void inserdTPAuditLog(TransportPriceAuditLog transportPriceAuditLog);
}
