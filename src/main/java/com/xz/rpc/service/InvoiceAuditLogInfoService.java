package com.xz.rpc.service;

import com.xz.model.po.InvoiceAuditLogInfoPo;

/**
 * 发票审核日志Service
 */
public interface InvoiceAuditLogInfoService {
	
	/**
	 * 新增审核日志
	 * @param invoiceAuditLog
	 */
	void addInvoiceAuditLogInfo(InvoiceAuditLogInfoPo invoiceAuditLog);
}
