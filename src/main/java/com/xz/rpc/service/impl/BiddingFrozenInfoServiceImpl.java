/*
 * Spring service for bidding frozen records that passes each request to the injected mapper
 * unchanged. The exception is findBiddingFrozenMationByIds, which first wraps its id list in a new
 * map.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.BiddingFrozenInfoPo;
import com.xz.rpc.mapper.comdb.BiddingFrozenInfoPoMapper;
import com.xz.rpc.service.BiddingFrozenInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("biddingFrozenInfoService")
public class BiddingFrozenInfoServiceImpl implements BiddingFrozenInfoService {
    
    @Resource
    private BiddingFrozenInfoPoMapper biddingFrozenInfoPoMapper;
    
    @Override
    public List<BiddingFrozenInfoPo> getFindCautionMoneyByOfferRootAndInfo(Map<String, Object> paramsMap) {        
        return biddingFrozenInfoPoMapper.getFindCautionMoneyByOfferRootAndInfo(paramsMap);
    }

    @Override
    public void addBiddingFrozenInfoMation(BiddingFrozenInfoPo biddingFrozenInfoPo) {
        biddingFrozenInfoPoMapper.addBiddingFrozenInfoMation(biddingFrozenInfoPo);        
    }

    @Override
    public Integer getBiddingCoverFrozenListCount(Map<String, Object> paramsMap) {        
        return biddingFrozenInfoPoMapper.getBiddingCoverFrozenListCount(paramsMap);
    }

    @Override
    public void updateBiddingFrozenMationByOfferRootAndInfoId(Map<String, Object> paramsMap) {      
        biddingFrozenInfoPoMapper.updateBiddingFrozenMationByOfferRootAndInfoId(paramsMap);
    }

    /**
     * Forwards the map to a mapper call that returns nothing, so this method gives the caller no
     * count of affected rows.
     */
    @Override
    public void coverFrozenFailureToWinBidAccount(Map<String, Object> paramsMap) {
        biddingFrozenInfoPoMapper.coverFrozenFailureToWinBidAccount(paramsMap);
    }

    @Override
    public List<BiddingFrozenInfoPo> findbiddingCoverFrozenIdByBiddingDetailIdAndOfferInfoId(Map<String, Object> selectParams) {
        return biddingFrozenInfoPoMapper.findbiddingCoverFrozenIdByBiddingDetailIdAndOfferInfoId(selectParams);
    }

    /**
     * Puts the list under the key ids in a fresh HashMap, so the mapper must read that key; for
     * [4, 8] it receives {ids=[4, 8]}. The list reference goes in as is, without copying or null
     * checking.
     */
    @Override
    public List<BiddingFrozenInfoPo> findBiddingFrozenMationByIds(List<Integer> idList) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", idList);
        return   biddingFrozenInfoPoMapper.findBiddingFrozenMationByIds(params);
    }
 
}
