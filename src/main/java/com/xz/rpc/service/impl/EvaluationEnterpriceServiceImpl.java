/*
 * Handles enterprise evaluations through two mappers, one for headline evaluation records and one
 * for their detail rows. Most methods forward their arguments unchanged.
 * addEvaluationEnterpriceMation instead wraps its list in a map before calling the detail mapper.
 * Updates and the organisation-based list take caller-built maps, and the remaining lookups take a
 * single id.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.EvaluationEnterpriceDetail;
import com.xz.rpc.mapper.comdb.EvaluationEnterpriceDetailMapper;
import com.xz.rpc.mapper.comdb.EvaluationEnterpriceMapper;
import com.xz.rpc.service.EvaluationEnterpriceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EvaluationEnterpriceServiceImpl implements EvaluationEnterpriceService {

    /**
     * Handles the headline evaluation rows: insert, lookups by organisation or id, and the
     * map-based update.
     */
    @Resource
    private EvaluationEnterpriceMapper evaluationEnterpriceMapper;
    /**
     * Handles detail rows, used by addEvaluationEnterpriceMation and
     * findEvaluationEnterpriceDetailById.
     */
    @Resource
    private EvaluationEnterpriceDetailMapper evaluationEnterpriceDetailMapper ;

    @Override
    public void insertEvaluationEnterprice(EvaluationEnterprice evaluationEnterprice) {
        evaluationEnterpriceMapper.insertEvaluationEnterprice(evaluationEnterprice);
    }

    @Override
    public List<EvaluationEnterprice> findEvaluationEnterpriseByOrgInfoId(Map<String, Object> queryMap) {
        return evaluationEnterpriceMapper.findEvaluationEnterpriseByOrgInfoId(queryMap);
    }

    @Override
    public EvaluationEnterprice findEvaluationByMyIsEntrust(Integer orgInfoId) {
        return evaluationEnterpriceMapper.findEvaluationByMyIsEntrust(orgInfoId);
    }

    @Override
    public EvaluationEnterprice findEvaluationByMyIsShipper(Integer orgInfoId) {
        return evaluationEnterpriceMapper.findEvaluationByMyIsShipper(orgInfoId);
    }

    @Override
    public EvaluationEnterprice findEvaluationEnterpriceById(Integer id) {
        return evaluationEnterpriceMapper.findEvaluationEnterpriceById(id);
    }

    @Override
    public void updateEvaluationEnterpriceById(Map<String, Object> params) {
        evaluationEnterpriceMapper.updateEvaluationEnterpriceById(params);
    }

    @Override
    public void addEvaluationEnterpriceMation(List<EvaluationEnterpriceDetail> evaluationEnterpriceDetailList) {
        // The detail mapper takes a map, so the list is stored under the key
        // "evaluationEnterpriceDetailList". Renaming that key would leave the mapper without its
        // rows, and an empty or null list is passed along inside the map unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("evaluationEnterpriceDetailList", evaluationEnterpriceDetailList);
        evaluationEnterpriceDetailMapper.addEvaluationEnterpriceMation(params);
    }

    @Override
    public List<EvaluationEnterpriceDetail> findEvaluationEnterpriceDetailById(Map<String, Object> params) {
        return evaluationEnterpriceDetailMapper.findEvaluationEnterpriceDetailById(params);
    }

}
