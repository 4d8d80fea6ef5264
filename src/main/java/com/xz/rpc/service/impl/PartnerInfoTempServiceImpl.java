/*
 * Serves partner applications held in staging records as the Spring bean partnerInfoTempService,
 * passing each call to the injected PartnerInfoTempMapper. Review lists come in list-and-count
 * pairs from the partner side, the origin side and an APP variant. Two methods add small logic of
 * their own: isExistsSameApply turns a count into a boolean, and addApplyPartnerInfo hands back
 * the id read from the object it inserted.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PartnerInfoTempPo;
import com.xz.rpc.mapper.comdb.PartnerInfoTempMapper;
import com.xz.rpc.service.PartnerInfoTempService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("partnerInfoTempService")
public class PartnerInfoTempServiceImpl implements PartnerInfoTempService {

    /**
     * Injected by the container. The methods call it without a null check, so the class works only
     * as a Spring bean.
     */
    @Resource
    private PartnerInfoTempMapper partnerInfoTempMapper;

    /**
     * 
     * @Title: countApplyPartnerInfoForPagePartner
     * @Description: 合作方信息审核总数
     *
     * @param params
     * @return
     */
    @Override
    public Integer countApplyPartnerInfoForPagePartner(Map<String, Object> params){
        return partnerInfoTempMapper.countApplyPartnerInfoForPagePartner(params);
    }

    /**
     * 
     * @Title: findApplyPartnerInfoForPagePartner
     * @Description: 合作方信息审核列表
     *
     * @param params
     * @return
     */
    @Override
    public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartner(Map<String, Object> params){
        return partnerInfoTempMapper.findApplyPartnerInfoForPagePartner(params);
    }

    /**
     * 
     * @Title: countApplyPartnerInfoForPageOrigin
     * @Description: 合作方信息审核总数
     *
     * @param params
     * @return
     */
    @Override
    public Integer countApplyPartnerInfoForPageOrigin(Map<String, Object> params){
        return partnerInfoTempMapper.countApplyPartnerInfoForPageOrigin(params);
    }

    /**
     * 
     * @Title: findApplyPartnerInfoForPageOrigin
     * @Description: 合作方信息审核列表
     *
     * @param params
     * @return
     */
    @Override
    public List<PartnerInfoTempPo> findApplyPartnerInfoForPageOrigin(Map<String, Object> params){
        return partnerInfoTempMapper.findApplyPartnerInfoForPageOrigin(params);
    }

    /**
     * 
     * @Title: isExistsSameApply
     * @Description: 判断是否存在合作方重复申请
     *
     * @param params
     * @return
     */
    @Override
    public boolean isExistsSameApply(Map<String, Object> params) {
        // A null count fails the first test, so false is returned and no unboxing of null is
        // attempted.
        Integer countNum = partnerInfoTempMapper.isExistsSameApply(params);
        // The if has no braces, so only this return depends on the condition, and any line added
        // beneath it would run in every case.
        if(countNum != null && countNum > 0)
            return true;
        return false;
    }

    /**
     * 
     * @Title: addApplyPartnerInfo
     * @Description: 新增一条合作方申请信息
     *
     * @param partnerInfoTempPo
     */
    @Override
    public Integer addApplyPartnerInfo(PartnerInfoTempPo partnerInfoTempPo){
        // The id comes from the passed object after the mapper call, so the caller receives the
        // generated key only if the mapper writes it back into partnerInfoTempPo.
        partnerInfoTempMapper.addApplyPartnerInfo(partnerInfoTempPo);
        return partnerInfoTempPo.getId();
    }

    /**
     * 
     * @Title: findApplyPartnerInfoByIdAndTeamCode
     * @Description: 根据申请ID和团队CODE查询合作方申请信息details信息
     *
     * @param params
     * @return
     */
    @Override
    public List<PartnerInfoTempPo> findApplyPartnerInfoByIdAndTeamCode(Map<String, Object> params){
        return partnerInfoTempMapper.findApplyPartnerInfoByIdAndTeamCode(params);
    }

    /**
     * 
     * @Title: modifyApplyPartnerInfoStatus
     * @Description: 根据合作方申请的ID和合作方CODE进行修改申请状态
     *
     * @param params
     */
    @Override
    public void modifyApplyPartnerInfoStatus(Map<String, Object> params) {
        partnerInfoTempMapper.modifyApplyPartnerInfoStatus(params);
    }

    /**
     * Looks up one staging record by partner id and returns the mapper's object as it is,
     * including null if the mapper gives none.
     */
    @Override
    public PartnerInfoTempPo selectpartnerName(Integer partnerId){
        return partnerInfoTempMapper.selectpartnerName(partnerId);
    }

    /**
     * APP version of the partner-side review list, paired with
     * countApplyPartnerInfoForPagePartnerAPP for paging totals.
     */
    @Override
    public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params){
        return partnerInfoTempMapper.findApplyPartnerInfoForPagePartnerAPP(params);
    }

    @Override
    public Integer countApplyPartnerInfoForPagePartnerAPP(Map<String, Object> params){
    	return partnerInfoTempMapper.countApplyPartnerInfoForPagePartnerAPP(params);
    }
}
