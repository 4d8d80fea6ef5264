/*
 * Registers the orgOperateLogFacade Spring bean and injects OrgOperateLogService into it; the
 * class declares no methods of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.OrgOperateLogFacade;
import com.xz.rpc.service.OrgOperateLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orgOperateLogFacade")
public class OrgOperateLogFacadeImpl implements OrgOperateLogFacade {

    @Resource
    private OrgOperateLogService orgOperateLogService;

}
