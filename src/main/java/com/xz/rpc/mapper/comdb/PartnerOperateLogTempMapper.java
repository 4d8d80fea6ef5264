package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PartnerOperateLogTempPo;

/**
 * Insert-only log; the void result gives callers no row count to check.
 */
public interface PartnerOperateLogTempMapper {

	/**
	 * 存储合作商申请操作日志
	 * @param partnerOperateLogTempPo 合作商操作日志信息
	 * @return void
	 */
	public void addPartnerOperateLogTemp(PartnerOperateLogTempPo partnerOperateLogTempPo);
}
