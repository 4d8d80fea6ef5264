package com.xz.rpc.mapper.comdb;

import com.xz.model.po.OrgOperateLogPo;

/**
 * Insert-only log; the void result gives callers no row count to check.
 */
public interface OrgOperateLogMapper {

	/**
	 * 插入机构操作日志
	 * @param orgOperateLogPo 机构操作日志表
	 * @return void
	 */
	public void addOrgOperateLog(OrgOperateLogPo orgOperateLogPo);
}
