/*
 * Declares one write operation that stores an invoice audit log record from the given po and
 * returns nothing.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.InvoiceAuditLogInfoPo;

public interface InvoiceAuditLogInfoMapper {

	/**
	 * 添加发票审计日志
	 * @param invoiceAuditLogInfoPo
	 */
	public void addInvoiceAuditLogInfo(InvoiceAuditLogInfoPo invoiceAuditLogInfoPo);

}
