package com.xz.rpc.service;

import com.xz.model.po.PartnerOperateLogPo;

/**
 * 合作伙伴日志Service
 */
public interface PartnerOperateLogService {
	
	/**
	 * 新增合作伙伴操作日志
	 * @param partnerOperateLog
	 */
	void addPartnerOperateLog(PartnerOperateLogPo partnerOperateLog);
}
