/*
 * Writes partner operation log entries: the single method passes the given object unchanged to
 * PartnerOperateLogMapper, under the bean name partnerOperateLogService.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PartnerOperateLogPo;
import com.xz.rpc.mapper.comdb.PartnerOperateLogMapper;
import com.xz.rpc.service.PartnerOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("partnerOperateLogService")
public class PartnerOperateLogServiceImpl implements PartnerOperateLogService {

    /**
     * Container-injected mapper. Without Spring the insert fails with a NullPointerException.
     */
    @Resource
    private PartnerOperateLogMapper partnerOperateLogMapper;

    /**
     * 
     * @Title: addPartnerOperateLog
     * @Description: 插入一条合作方日志记录
     *
     * @param partnerOperateLogPo
     */
    @Override
    public void addPartnerOperateLog(PartnerOperateLogPo partnerOperateLogPo) {
        partnerOperateLogMapper.addPartnerOperateLog(partnerOperateLogPo);
    }

}
