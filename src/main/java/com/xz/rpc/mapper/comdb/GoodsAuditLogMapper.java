/*
 * Declares one insert that saves a goods audit-status change log record.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.GoodsAuditLog;

public interface GoodsAuditLogMapper {


    /**
     * 保存货物审核状态变化日志
     * @param goodsAuditLog
     */
    void saveGoodsAuditLogMation(GoodsAuditLog goodsAuditLog);
}
