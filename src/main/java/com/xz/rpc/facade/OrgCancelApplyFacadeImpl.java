/*
 * Records requests to cancel organizations and audits them, then retires the organizations that
 * were approved. Each audit first writes the outcome through OrgCancelApplyService. Only when the
 * result is 2, which the file's own comments mark as success, does it load each organization for
 * its root id and then set status 4 and availability 0 through OrgInfoService. The single and
 * batch paths follow this same order. The single path reuses the caller's map, while the batch
 * path builds its own maps once and reuses them for every id.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.OrgCancelApplyFacade;
import com.xz.model.po.OrgCancelApplyPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.rpc.service.OrgCancelApplyService;
import com.xz.rpc.service.OrgInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orgCancelApplyFacade")
public class OrgCancelApplyFacadeImpl implements  OrgCancelApplyFacade{

    @Resource
    private OrgCancelApplyService orgCancelApplyService;

    @Resource
    private OrgInfoService orgInfoService;

    @Override
    public Integer addOrgCancelApply(OrgCancelApplyPo orgCancelApplyPo) {
        return orgCancelApplyService.addOrgCancelApply(orgCancelApplyPo);
    }

    @Override
    public Integer countOrgCancelApplyPoForPage(Map<String, Object> params) {
        return orgCancelApplyService.countOrgCancelApplyPoForPage(params);
    }

    /**
     * 审核注销机构信息
     * @param params
     */
    public void auditOrgCancelApplyById(Map<String, Object> params) {
        // The caller's map must already hold auditResult and orgInfoId. It goes to the audit
        // unchanged and is then extended in place with the org status keys, so the caller sees
        // those additions.
        orgCancelApplyService.auditOrgCancelApplyById(params);
        //成功
        if(params.get("auditResult").equals(2)){
            //修改状态为已注销
            OrgInfoPo orgInfoPo = orgInfoService.getOrgInfoById(Integer.parseInt(params.get("orgInfoId").toString()));
            // Status 4 is the cancelled state named by the comment above. Both update calls below
            // read the same map, so each receives the status, the availability flag and the root
            // id.
            params.put("orgStatus", 4);
            params.put("isAvailable", 0);
            params.put("rootOrgInfoId", orgInfoPo.getRootOrgInfoId());
            orgInfoService.updateOrgStatus(params);
            orgInfoService.updateAvailableStatus(params);
        }
    }

    @Override
    public List<OrgCancelApplyPo> findOrgCancelApplyPoForPage(Map<String, Object> params) {
        return orgCancelApplyService.findOrgCancelApplyPoForPage(params);
    }

    @Override
    public void batchAuditOrgCancelApplyByIds(Integer userInfoId, List<Integer> orgCancelApplyPoIdList,List<Integer>orgInfoIdList,String auditOpinion, Integer auditResult) {
        // Each map is built once, and each loop pass overwrites only its id key. So every
        // application gets the same auditor, opinion, result and time, and every org gets the same
        // update user and time.
        Map<String,Object> OrgCancelApplyMap=new HashMap<>();
        Map<String,Object> OrgMap=new HashMap<>();
        OrgMap.put("updateUser",userInfoId);
        OrgMap.put("updateTime",Calendar.getInstance().getTime());
        OrgCancelApplyMap.put("auditPerson",userInfoId);
        OrgCancelApplyMap.put("auditTime",Calendar.getInstance().getTime());
        OrgCancelApplyMap.put("auditOpinion",auditOpinion);
        OrgCancelApplyMap.put("auditResult",auditResult);
        // Every listed application is audited before any organization is changed. The org id list
        // is walked separately, so the two lists are not paired by index here.
        for(Integer orgCancelApplyPoId:orgCancelApplyPoIdList){
            OrgCancelApplyMap.put("orgCancelApplyPoId",orgCancelApplyPoId);
            orgCancelApplyService.auditOrgCancelApplyById(OrgCancelApplyMap);
        }

        //成功
        if(auditResult==2){
            // For result 2, each org id is loaded to read its root id, then marked cancelled and
            // unavailable with the same two update calls as the single path.
            for(Integer orgInfoId:orgInfoIdList){
                OrgInfoPo orgInfoPo = orgInfoService.getOrgInfoById(orgInfoId);
                OrgMap.put("orgStatus", 4);
                OrgMap.put("isAvailable", 0);
                OrgMap.put("rootOrgInfoId", orgInfoPo.getRootOrgInfoId());
                OrgMap.put("orgInfoId", orgInfoId);
                orgInfoService.updateOrgStatus(OrgMap);
                orgInfoService.updateAvailableStatus(OrgMap);

            }
        }
    }
}
