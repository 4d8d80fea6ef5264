/*
 * Serves partner records as the Spring bean partnerInfoService, and each method passes its
 * argument straight to the injected PartnerInfoMapper and returns the mapper's result unchanged.
 * Paged queries come in list-and-count pairs, in plain, org-root (multi-tenant), search and
 * staging forms, and the two availability updates differ only in whether the partner is picked by
 * id or by code. No state or logic lives here besides the mapper reference.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PartnerInfoPo;
import com.xz.rpc.mapper.comdb.PartnerInfoMapper;
import com.xz.rpc.service.PartnerInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets other beans inject this service by the name partnerInfoService.
 */
@Service("partnerInfoService")
public class PartnerInfoServiceImpl implements PartnerInfoService {

    /**
     * Container-injected mapper. The methods use it without a null check, so the class works only
     * as a Spring bean.
     */
    @Resource
    private PartnerInfoMapper partnerInfoMapper;

    /**
     * 
     * @Title: addPartnerInfo
     * @Description: 添加合作方信息
     *
     * @param partnerInfoPo
     */
    @Override
    public void addPartnerInfo(PartnerInfoPo partnerInfoPo){
        partnerInfoMapper.addPartnerInfo(partnerInfoPo);
    }

    /**
     * 
     * @Title: countPartnerInfoForPage
     * @Description: 根据搜索条件，计算合作方信息数量
     *
     * @param params
     * @return
     */
    @Override
    public Integer countPartnerInfoForPage(Map<String, Object> params){
        return partnerInfoMapper.countPartnerInfoForPage(params);
    }

    /**
     *
     * @Title: findPartnerInfoForPage
     * @Description: 根据搜索条件，分页查询合作方信息
     *
     * @param params
     * @return
     */
    @Override
    public List<PartnerInfoPo> findPartnerInfoForPage(Map<String, Object> params){
        return partnerInfoMapper.findPartnerInfoForPage(params);
    }

    /**
     * @Description: 根据合作方id和团队code查询合作方信息
     */
    @Override
    public List<PartnerInfoPo> findPartnerInfoByIdAndTeamCode(Map<String, Object> params){
        return partnerInfoMapper.findPartnerInfoByIdAndTeamCode(params);
    }

    /**
     * 
     * @Title: modifyPartnerAvailableById
     * @Description: 根据合作方ID，修改合作方可用状态
     *
     * @param params
     */
    @Override
    public void modifyPartnerAvailableById(Map<String, Object> params){
        partnerInfoMapper.modifyPartnerAvailableById(params);
    }

    /**
     * 
     * @Title: modifyPartnerAvailableByCode
     * @Description: 根据合作方code，修改合作方可用状态
     *
     * @param params
     */
    @Override
    public void modifyPartnerAvailableByCode(Map<String, Object> params){
        partnerInfoMapper.modifyPartnerAvailableByCode(params);
    }

    /**
     * @Title: findPartnerInfoTempMation
     * @Description: 查询合作方暂存库信息
     *
     * @param params
     * @return
     */
    @Override
    public List<PartnerInfoPo> findPartnerInfoTempMation(Map<String, Object> params){
        return partnerInfoMapper.findPartnerInfoTempMation(params);
    }
    
    /**
     * @Title: getPartnerInfoTempCount
     * @Description: 查询合作方暂存库信息数量
     *
     * @param params
     * @return
     */
    @Override
    public Integer getPartnerInfoTempCount(Map<String, Object> params){
    	return partnerInfoMapper.getPartnerInfoTempCount(params);
    }

	/**
	 * Unlike findPartnerInfoTempMation, which returns a list, this returns a single staging record
	 * picked by the params map. What it gives when no row matches is decided by the mapper.
	 */
	@Override
	public PartnerInfoPo findPartnerInfoTempById(Map<String, Object> params) {
		return partnerInfoMapper.findPartnerInfoTempById(params);
	}

	/** 
	 * @Description: 多租户-根据orgroot分页查询合作方列表
	 */
	@Override
	public List<PartnerInfoPo> findPartnerInfoForPageByOrgRootId(Map<String, Object> params) {
		return partnerInfoMapper.findPartnerInfoForPageByOrgRootId(params);
	}

	/** 
	 * @Description: 多租户-根据orgroot计算合作方数量
	 */
	@Override
	public Integer countPartnerInfoForPageByOrgRootId(Map<String, Object> params) {
		return partnerInfoMapper.countPartnerInfoForPageByOrgRootId(params);
	}
    
    /**
     * Pairs with searchPartnerInfoCount. The count method's parameter is named countMap but takes
     * the same kind of map.
     */
    @Override
    public List<PartnerInfoPo> searchPartnerInfoList(Map<String, Object> params) {
        return partnerInfoMapper.searchPartnerInfoList(params);
    }

    /**
     * Returns the mapper's Integer as it is, so a null from the mapper reaches the caller without
     * being unboxed here.
     */
    @Override
    public Integer searchPartnerInfoCount(Map<String, Object> countMap) {
        return partnerInfoMapper.searchPartnerInfoCount(countMap);
    }
    
    /**
     * @see com.xz.rpc.service.PartnerInfoService#findPartnerInfoForPageAPP(java.util.Map)
     */
    @Override
    public List<PartnerInfoPo> findPartnerInfoForPageAPP(Map<String, Object> params){
        return partnerInfoMapper.findPartnerInfoForPageAPP(params);
    }
}
