package com.xz.rpc.service;

import com.xz.model.po.OrgOperateLogPo;

/**
 * 组织机构日志Service
 */
public interface OrgOperateLogService {

	/**
	 * 记录日志
	 * @param orgOperateLog
	 */
	void addOrgOperateLog(OrgOperateLogPo orgOperateLog);
}
