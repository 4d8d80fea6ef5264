package com.xz.rpc.service;

import com.xz.model.po.GoodsAuditLog;

/**
 * 货品目录-审核操作日志
 */
public interface GoodsAuditLogService
{
	/**
     * 根据货品目录-审核操作日志，保存操作日志
     */
	public void saveGoodsAuditLogMation(GoodsAuditLog goodsAuditLog);
}
