/*
 * Reads, writes and deletes daily transport plan rows by forwarding each call to one injected
 * mapper. Most methods pass their argument straight through. Three of them wrap plain parameters
 * in a fresh HashMap under fixed keys before the call, because the mapper method takes a single
 * map. Nothing is cached or checked between calls.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.TransportDayPlanPo;
import com.xz.rpc.mapper.comdb.TransportDayPlanMapper;
import com.xz.rpc.service.TransportDayPlanService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("transportDayPlanService")
public class TransportDayPlanServiceImpl implements TransportDayPlanService {
    @Resource
    private TransportDayPlanMapper transportDayPlanMapper;

    @Override
    public void insertTransportDayPlan(TransportDayPlanPo transportDayPlanPo) {
        transportDayPlanMapper.insertTransportDayPlan(transportDayPlanPo);
    }

    @Override
    public Integer selectCountByPlanId(Integer planInfoId) {
        return transportDayPlanMapper.selectCountByPlanId(planInfoId);
    }

    @Override
    public List<TransportDayPlanPo> selectListByPlanId(Integer planId) {
        return transportDayPlanMapper.selectListByPlanId(planId);
    }

    @Override
    public TransportDayPlanPo selectTransportDayPlanById(Integer transportDayPlanId) {
        return transportDayPlanMapper.selectTransportDayPlanById(transportDayPlanId);
    }

    @Override
    public void updateTransportAmountDifference(Map<String, Object> params){
        transportDayPlanMapper.updateTransportAmountDifference(params);
    }

    @Override
    public void updateWaybillAmount(Integer id, Integer waybillAmount){
        // The key strings are the only link to the mapper's parameters, so a renamed key here
        // needs the same change on the mapper side; for example updateWaybillAmount(7, 30) sends
        // {id=7, waybillAmount=30}.
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("waybillAmount", waybillAmount);
        transportDayPlanMapper.updateWaybillAmount(params);
    }

    @Override
    public List<TransportDayPlanPo> searchInfoListByPlanId(Map<String, Object> params) {
        return transportDayPlanMapper.searchInfoListByPlanId(params);
    }

    @Override
    public void updateFormationAmount(Map<String, Object> params) {
        transportDayPlanMapper.updateFormationAmount(params);
    }

    @Override
    public List<TransportDayPlanPo> findAllLogMationByPlanInfoId(List<Integer> planIds) {
        // planIds is stored as one map entry holding the whole list, not spread into separate
        // keys; an empty or null list is put in as it is.
        Map<String,Object> params = new HashMap<>();
        params.put("planIds", planIds);
        return transportDayPlanMapper.findAllLogMationByPlanInfoId(params);
    }

    @Override
    public Integer findTransDayPlanTotal(Integer planInfoId, String planDate) {
        // planDate stays a String with no parsing, so its format is not checked here; a null date
        // is put into the map too.
        Map<String,Object> params = new HashMap<>();
        params.put("planInfoId", planInfoId);
        params.put("planDate", planDate);
        return transportDayPlanMapper.findTransDayPlanTotal(params);
    }

    @Override
    public void updateInfoDateAndTransportAmount(Map<String, Object> params) {
        transportDayPlanMapper.updateInfoDateAndTransportAmount(params);
    }

    @Override
    public BigDecimal countAllTransportAmountByPlanInfoId(Integer planInfoId) {
        return transportDayPlanMapper.countAllTransportAmountByPlanInfoId(planInfoId);
    }

    @Override
    public void deleteTransportDayPlan(List<Integer> idList) {
        transportDayPlanMapper.deleteTransportDayPlan(idList);
    }

    /**
     * Declares the checked Exception although it only calls the mapper, so every caller must catch
     * or rethrow it.
     */
    @Override
    public List<Integer> findTransportDayPlanForCanDel(List<Integer> idList) throws Exception {
        return transportDayPlanMapper.findTransportDayPlanForCanDel(idList);
    }

    @Override
    public Integer getTransportDayPlanTotalInThisPlan(Integer planInfoId) throws Exception {
        return transportDayPlanMapper.getTransportDayPlanTotalInThisPlan(planInfoId);
    }

    @Override
    public void updateTransportDayPlanByParams(Map<String,Object> params){
        transportDayPlanMapper.updateTransportDayPlanByParams(params);
    }

    @Override
    public List<Date> getAllTransportDayPlanDate(Integer planInfoId) {
        return transportDayPlanMapper.getAllTransportDayPlanDate(planInfoId);
    }

    /**
     * Sends the entire list in one mapper call rather than inserting item by item.
     */
    @Override
    public void largeInsert(List<TransportDayPlanPo> list) {
        transportDayPlanMapper.largeInsert(list);
    }

}
