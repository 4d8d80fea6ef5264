/*
 * Spring bean paymentAuditLogFacade for the audit-log facade; it holds an injected service but
 * defines no methods.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.PaymentAuditLogFacade;
import com.xz.rpc.service.PaymentAuditLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("paymentAuditLogFacade")
public class PaymentAuditLogFacadeImpl implements PaymentAuditLogFacade{

	@Resource
	private PaymentAuditLogService paymentAuditLogService;
}
