/*
 * Writes car operation log records by passing each one to the injected mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarOperateLogPo;
import com.xz.rpc.mapper.comdb.CarOperateLogMapper;
import com.xz.rpc.service.CarOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("carOperateLogService")
public class CarOperateLogServiceImpl implements CarOperateLogService {

	@Resource
	CarOperateLogMapper carOperateLogMapper;

	@Override
	public void addCarOperateLog(CarOperateLogPo carOperateLogPo) {
		// Returns nothing, so no insert count or key reaches the caller.
		carOperateLogMapper.addCarOperateLog(carOperateLogPo);
	}

}
