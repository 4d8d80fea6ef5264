package com.xz.rpc.service;

import java.util.Map;

/**
 * 付款审核日志
 */
public interface PaymentAuditLogService {
	/**
	 * 新增付款审核日志信息
	 * @param param
	 */
	void addPayAuditLogMation(Map<String,Object> param);
}
