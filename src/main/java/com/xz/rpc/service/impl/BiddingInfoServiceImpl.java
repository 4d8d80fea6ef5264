/*
 * Spring service for bidding header records that forwards creation, lookup, paging, update and
 * code queries to the injected mapper one to one, with no logic of its own. Bid lists and bidding
 * results each have a paged find with a matching count over the same map type, so a caller can
 * pass one map to both. The class holds no state beyond the mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.BiddingInfoPo;
import com.xz.rpc.mapper.comdb.BiddingInfoPoMapper;
import com.xz.rpc.service.BiddingInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("biddingInfoService")
public class BiddingInfoServiceImpl implements BiddingInfoService {
    
    @Resource
    private BiddingInfoPoMapper biddingInfoPoMapper;

    /**
     * Takes an Integer-only map, as does getBiddingInfoById.
     */
    @Override
    public void deleteBiddingInfoById(Map<String, Integer> params) {
        biddingInfoPoMapper.deleteBiddingInfoById(params);
    }

    @Override
    public void addBiddingInfo(BiddingInfoPo biddingInfoPo) {
        biddingInfoPoMapper.addBiddingInfo(biddingInfoPo);
    }

    @Override
    public BiddingInfoPo getBiddingInfoById(Map<String, Integer> params) {
        return biddingInfoPoMapper.getBiddingInfoById(params);
    }

    @Override
    public void updateBiddingInfo(BiddingInfoPo biddingInfoPo) {
        biddingInfoPoMapper.updateBiddingInfo(biddingInfoPo);
    }

    @Override
    public void updateBiddingInfoById(Map<String, Object> params) {
        biddingInfoPoMapper.updateBiddingInfoById(params);
    }

    @Override
    public List<BiddingInfoPo> findBiddingInfoForPage(Map<String, Object> params) {
        return biddingInfoPoMapper.findBiddingInfoForPage(params);
    }

    @Override
    public Integer countBiddingInfoForPage(Map<String, Object> params) {
        return biddingInfoPoMapper.countBiddingInfoForPage(params);
    }

    @Override
    public List<BiddingInfoPo> findBiddingInfoByOrgRootId(Map<String, Object> params) {     
        return   biddingInfoPoMapper.findBiddingInfoByOrgRootId(params); 
    }

    @Override
    public Integer getMyOfferMationCountByPartner(Map<String, Object> partnerParams) {
        return   biddingInfoPoMapper.getMyOfferMationCountByPartner(partnerParams); 
    }

    /**
     * Looks up the header from a single detail id passed as a bare Integer; the result comes back
     * exactly as the mapper gives it.
     */
    @Override
    public BiddingInfoPo findbiddingInfoMationBybiddingDetailId(Integer biddingDetailId) {       
        return   biddingInfoPoMapper.findbiddingInfoMationBybiddingDetailId(biddingDetailId);
    }

    /**
     * Gives an Integer rather than a boolean, so callers decide how to read it.
     */
    @Override
    public Integer isBiddingCodeExisted(String biddingCode) {
        return   biddingInfoPoMapper.isBiddingCodeExisted(biddingCode); 
    }

    @Override
    public List<BiddingInfoPo> findBiddingInfoByIds(Map<String, Object> params) {
        return   biddingInfoPoMapper.findBiddingInfoByIds(params);
    }

    /**
     * Pairs with countBiddingResultInfoForPage; give both the same queryMap so the total matches
     * the pages.
     */
    @Override
    public List<BiddingInfoPo> findBiddingResultInfoForPage(Map<String, Object> queryMap) {
        return  biddingInfoPoMapper.findBiddingResultInfoForPage(queryMap); 
    }

    @Override
    public Integer countBiddingResultInfoForPage(Map<String, Object> queryMap) {
        return  biddingInfoPoMapper.countBiddingResultInfoForPage(queryMap); 
    }

    /**
     * Returns the mapper's String untouched, with no parsing or null handling in this class.
     */
    @Override
    public String findMaxBiddingCode() {        
        return biddingInfoPoMapper.findMaxBiddingCode();
    }
 
}
