/*
 * Stores invoice audit log entries. Its one method hands each InvoiceAuditLogInfoPo to an injected
 * mapper and returns nothing, and the service keeps no state between calls.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.InvoiceAuditLogInfoPo;
import com.xz.rpc.mapper.comdb.InvoiceAuditLogInfoMapper;
import com.xz.rpc.service.InvoiceAuditLogInfoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceAuditLogInfoService")
public class InvoiceAuditLogInfoServiceImpl implements InvoiceAuditLogInfoService {
	@Resource
	private InvoiceAuditLogInfoMapper invoiceAuditLogInfoMapper;

	@Override
	public void addInvoiceAuditLogInfo(InvoiceAuditLogInfoPo invoiceAuditLogInfoPo) {
		invoiceAuditLogInfoMapper.addInvoiceAuditLogInfo(invoiceAuditLogInfoPo);
	}
}
