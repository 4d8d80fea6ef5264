/*
 * Spring service for bidding detail records that forwards each call to the injected mapper and
 * returns its result unchanged. Most methods take a map built by the caller.
 * findBiddingDetailInfoByIds instead builds its own map from a plain id list, so that key name is
 * fixed in this class and must match what the mapper reads. Paged finds pair with counts over the
 * same map type, and updates come as both whole-object and map-driven variants.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.rpc.mapper.comdb.BiddingDetailInfoPoMapper;
import com.xz.rpc.service.BiddingDetailInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("biddingDetailInfoService")
public class BiddingDetailInfoServiceImpl implements BiddingDetailInfoService {
    
    @Resource
    private BiddingDetailInfoPoMapper biddingDetailInfoPoMapper;

    /**
     * Delete by id takes an Integer-only map, as does the delete by bidding info id below.
     */
    @Override
    public void deleteBiddingDetailInfoById(Map<String, Integer> delMap) {
        biddingDetailInfoPoMapper.deleteBiddingDetailInfoById(delMap);
    }

    @Override
    public void addBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo) {
        biddingDetailInfoPoMapper.addBiddingDetailInfo(biddingDetailInfoPo);
    }

    @Override
    public BiddingDetailInfoPo getBiddingDetailInfoById(Map<String, Integer> params) {
        return biddingDetailInfoPoMapper.getBiddingDetailInfoById(params);
    }

    /**
     * Whole-object update; updateBiddingDetailInfoById takes an Object-valued map instead.
     */
    @Override
    public void updateBiddingDetailInfo(BiddingDetailInfoPo biddingDetailInfoPo) {
        biddingDetailInfoPoMapper.updateBiddingDetailInfo(biddingDetailInfoPo);
    }

    @Override
    public void updateBiddingDetailInfoById(Map<String, Object> updateMap) {
        biddingDetailInfoPoMapper.updateBiddingDetailInfoById(updateMap);
    }

    @Override
    public void deleteBiddingDetailInfoByBiddingInfoId(Map<String, Integer> delMap) {
        biddingDetailInfoPoMapper.deleteBiddingDetailInfoByBiddingInfoId(delMap);
    }

    @Override
    public List<BiddingDetailInfoPo> findBiddingDetailInfoForPage(Map<String, Object> queryMap) {
        return biddingDetailInfoPoMapper.findBiddingDetailInfoForPage(queryMap);
    }

    @Override
    public Integer countBiddingDetailInfoForPage(Map<String, Object> queryMap) {
        return biddingDetailInfoPoMapper.countBiddingDetailInfoForPage(queryMap);
    }

    @Override
    public List<BiddingDetailInfoPo> findBiddingDetailInfoByBiddingIds(Map<String, Object> biddingDetailMap) {
        return biddingDetailInfoPoMapper.findBiddingDetailInfoByBiddingIds(biddingDetailMap);
    }

    @Override
    public Integer getBiddingDetailMationCountByBiddingInfoId(Map<String, Object> biddingDetailMap) {
        return biddingDetailInfoPoMapper.getBiddingDetailMationCountByBiddingInfoId(biddingDetailMap);
    }

    /**
     * Wraps the id list under the key biddingDetailIds before calling the mapper, so the mapper
     * must read that same key. For ids [3, 5] the mapper receives {biddingDetailIds=[3, 5]}, and
     * the list itself goes in without copying or a null check.
     */
    @Override
    public List<BiddingDetailInfoPo> findBiddingDetailInfoByIds(List<Integer> biddingDetailIds) {
        Map<String, Object> biddingDetailMap = new HashMap<>();
        biddingDetailMap.put("biddingDetailIds", biddingDetailIds);
        return biddingDetailInfoPoMapper.findBiddingDetailInfoByIds(biddingDetailMap);
    }

    @Override
    public List<BiddingDetailInfoPo> getBiddingDetailInfosByIds(Map<String, Object> params) {
        return biddingDetailInfoPoMapper.getBiddingDetailInfosByIds(params);
        
    }

    @Override
    public BiddingDetailInfoPo getBiddingDetailInfoByOfferId(Map<String, Object> params) {
        return biddingDetailInfoPoMapper.getBiddingDetailInfoByOfferId(params);
    }

    @Override
    public void updateBiddingDetailOfferInfo(BiddingDetailInfoPo biddingDetailInfoPo) {
        biddingDetailInfoPoMapper.updateBiddingDetailOfferInfo(biddingDetailInfoPo); 
    }

    /**
     * Returns the mapper's Integer as is; reading it as yes or no is left to the caller.
     */
    @Override
    public Integer isAllConfirmBidder(Map<String, Object> params) {        
        return biddingDetailInfoPoMapper.isAllConfirmBidder(params);
    }

    @Override
    public void updateBiddingDetailIsconfirmById(Map<String, Object> biddingDetailMap) {
        biddingDetailInfoPoMapper.updateBiddingDetailIsconfirmById(biddingDetailMap);        
    }

    /**
     * Takes a bare Integer id rather than a map and returns one record exactly as the mapper gives
     * it, with no null check here.
     */
    @Override
    public BiddingDetailInfoPo findBiddingDetailMationByMyOfferDetailId(Integer myBidId) {        
        return biddingDetailInfoPoMapper.findBiddingDetailMationByMyOfferDetailId(myBidId);
    }
 
}
