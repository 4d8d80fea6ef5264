/*
 * Writes car allocation log records by passing each one to the injected mapper, with no checks of
 * its own.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarAllocateLogPo;
import com.xz.rpc.mapper.comdb.CarAllocateLogMapper;
import com.xz.rpc.service.CarAllocateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("carAllocateLogService")
public class CarAllocateLogServiceImpl implements CarAllocateLogService {

	@Resource
	CarAllocateLogMapper carAllocateLogMapper;

	@Override
	public void addCarAllocateLog(CarAllocateLogPo carAllocateLogPo) {
		// Returns nothing, so the caller gets no insert count or generated key from this call.
		carAllocateLogMapper.addCarAllocateLog(carAllocateLogPo);
	}

}
