package com.xz.rpc.service.impl;

import com.xz.model.po.OrgOperateLogPo;
import com.xz.rpc.mapper.comdb.OrgOperateLogMapper;
import com.xz.rpc.service.OrgOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 机构操作日志service实现类
 * @ClassName: OrgOperateLogServiceImpl
 */
@Service("orgOperateLogService")
public class OrgOperateLogServiceImpl implements OrgOperateLogService {

    @Resource
    private OrgOperateLogMapper orgOperateLogMapper;


    /**
     * Inserts the record exactly as given. Nothing is filled in or validated here, so the caller
     * sets every field.
     */
    @Override
    public void addOrgOperateLog(OrgOperateLogPo orgOperateLogPo) {
        orgOperateLogMapper.addOrgOperateLog(orgOperateLogPo);
    }

}
