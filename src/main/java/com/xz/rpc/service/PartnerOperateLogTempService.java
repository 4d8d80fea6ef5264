package com.xz.rpc.service;

import com.xz.model.po.PartnerOperateLogTempPo;

/**
 * 合作伙伴审核日志Service
 */
public interface PartnerOperateLogTempService {
	/**
	 * 新增合作伙伴审核操作日志
	 * @param applyPartnerOperateLog
	 */
	void addPartnerOperateLogTemp(PartnerOperateLogTempPo applyPartnerOperateLog);
}
