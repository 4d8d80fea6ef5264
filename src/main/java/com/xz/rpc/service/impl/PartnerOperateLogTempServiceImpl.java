/*
 * Writes partner operation log entries to the staging side: the single method, exposed as bean
 * partnerOperateLogTempService, hands the object unchanged to PartnerOperateLogTempMapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PartnerOperateLogTempPo;
import com.xz.rpc.mapper.comdb.PartnerOperateLogTempMapper;
import com.xz.rpc.service.PartnerOperateLogTempService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("partnerOperateLogTempService")
public class PartnerOperateLogTempServiceImpl implements PartnerOperateLogTempService {

    /**
     * Injected by the container and used without a null check, so the class works only as a Spring
     * bean.
     */
    @Resource
    private PartnerOperateLogTempMapper partnerOperateLogTempMapper;

    /**
     * 
     * @Title: addPartnerOperateLogTemp
     * @Description: 插入合作方日志记录TEMP
     *
     * @param partnerOperateLogTempPo
     */
    @Override
    public void addPartnerOperateLogTemp(PartnerOperateLogTempPo partnerOperateLogTempPo){
        partnerOperateLogTempMapper.addPartnerOperateLogTemp(partnerOperateLogTempPo);
    }
}
