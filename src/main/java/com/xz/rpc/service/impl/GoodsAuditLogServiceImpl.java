/*
 * Records goods audit log entries by passing each GoodsAuditLog straight to an injected mapper.
 * The service holds no state of its own and returns nothing.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.GoodsAuditLog;
import com.xz.rpc.mapper.comdb.GoodsAuditLogMapper;
import com.xz.rpc.service.GoodsAuditLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("goodsAuditLogService")
public class GoodsAuditLogServiceImpl implements GoodsAuditLogService {
	@Resource
	private GoodsAuditLogMapper goodsAuditLogMapper;
	
	@Override
	public void saveGoodsAuditLogMation(GoodsAuditLog goodsAutidLog) {
		goodsAuditLogMapper.saveGoodsAuditLogMation(goodsAutidLog);
	}

}
