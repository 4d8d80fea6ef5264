package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PartnerOperateLogPo;

/**
 * Insert-only log; the void result gives callers no row count to check.
 */
public interface PartnerOperateLogMapper {

	/**
	 * 存储合作商操作日志
	 * @param partnerOperateLogPo 合作商操作日志信息
	 * @return void
	 */
	public void addPartnerOperateLog(PartnerOperateLogPo partnerOperateLogPo);
}
