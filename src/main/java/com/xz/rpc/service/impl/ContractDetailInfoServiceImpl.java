/*
 * Exposes contract detail records and a few related lookups to callers of
 * ContractDetailInfoService. Each method forwards its argument unchanged to
 * ContractDetailInfoMapper and returns whatever the mapper gives back. No method adds checks or
 * conversions, so null inputs, empty results and mapper exceptions reach the caller as they are.
 * Paged reads come in pairs: a find method returns the rows and a count method returns the total.
 * Both take the same kind of Map, so passing one map to both keeps the total consistent with the
 * rows.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import com.xz.rpc.mapper.comdb.ContractDetailInfoMapper;
import com.xz.rpc.service.ContractDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registers the bean under this name, which is the name other components use when they look the
 * service up by name.
 */
@Service("contractDetailInfoService")
public class ContractDetailInfoServiceImpl implements ContractDetailInfoService{

    /**
     * Injected by Spring and used by every method, so the class has no behaviour without it.
     */
    @Resource
    private ContractDetailInfoMapper contractDetailInfoMapper;
    @Override
    public List<ContractDetailInfo> getContractInfoByUserOrgRootId(Map<String, Object> params) {
        return contractDetailInfoMapper.getContractInfoByUserOrgRootId(params);
    }

    @Override
    public Integer getPlanInfoMaxCount(Map<String, Object> params) {
        return contractDetailInfoMapper.getPlanInfoMaxCount(params);
    }

    @Override
    public String findCNameById(Integer cId) {
        return contractDetailInfoMapper.findCNameById(cId);
    }

    @Override
    public ContractDetailInfo findContractDetailInfoAllById(Integer contractDetailInfoId) {
        return contractDetailInfoMapper.findContractDetailInfoAllById(contractDetailInfoId);
    }

    @Override
    public List<ContractDetailInfo> findContractDetailInfoForPage(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractDetailInfoForPage(queryMap);
    }

    @Override
    public Integer countContractDetailInfoForPage(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.countContractDetailInfoForPage(queryMap);
    }

    @Override
    public void addContractDetailInfo(ContractDetailInfo contractDetailInfo) {
        contractDetailInfoMapper.addContractDetailInfo(contractDetailInfo);
    }

    @Override
    public void updateContractDetailInfo(ContractDetailInfo contractDetailInfo) {
        contractDetailInfoMapper.updateContractDetailInfo(contractDetailInfo);
    }

    /**
     * The map is handed on untouched, so its key names must be the ones the mapper reads.
     */
    @Override
    public void deleteContractDetailInfo(Map<String, Integer> deleteMap) {
        contractDetailInfoMapper.deleteContractDetailInfo(deleteMap);
    }

    @Override
    public ContractDetailInfo getContractDetailInfoById(Map<String, Integer> params) {
        return contractDetailInfoMapper.getContractDetailInfoById(params);
    }

    /**
     * Takes the parent contract key rather than a detail key; as with the other deletes, the map
     * goes to the mapper as is.
     */
    @Override
    public void deleteContractDetailInfoByContractInfoId(Map<String, Integer> deleteMap) {
        contractDetailInfoMapper.deleteContractDetailInfoByContractInfoId(deleteMap);
    }

    @Override
    public List<ContractDetailInfo> findContractDetailInfoByIds(Map<String, Object> params) {
        return contractDetailInfoMapper.findContractDetailInfoByIds(params);
    }

    /**
     * Takes the parent ContractInfo rather than a detail object, so its fields are what the mapper
     * reads for this update.
     */
    @Override
    public void updateContractDetailInfoByContractInfoId(ContractInfo contractInfo) {
        contractDetailInfoMapper.updateContractDetailInfoByContractInfoId(contractInfo);
    }

    @Override
    public List<ContractDetailInfo> findContractInfoForPage(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractInfoForPage(queryMap);
    }

    @Override
    public Integer findContractInfoForPageCount(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractInfoForPageCount(queryMap);
    }

    /**
     * Pairs with countContractDetailInfoByContractCode, which takes the same query map.
     */
    @Override
    public List<ContractDetailInfo> findContractDetailInfoByContractCode(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractDetailInfoByContractCode(queryMap);
    }

    @Override
    public Integer countContractDetailInfoByContractCode(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.countContractDetailInfoByContractCode(queryMap);
    }

    /**
     * Inserts from a raw parameter map instead of a ContractDetailInfo, so the keys in paramsMap
     * take the place of entity fields.
     */
    @Override
    public void addSubContractDetailInfo(Map<String, Object> paramsMap) {
        contractDetailInfoMapper.addSubContractDetailInfo(paramsMap);
    }
    
    @Override
    public List<ContractDetailInfo> findContractPerformanceByDetailIds(Map<String, Object> paramsMap){
    	return contractDetailInfoMapper.findContractPerformanceByDetailIds(paramsMap);
    }

    /**
     * Pairs with findContractDetailInfoCount; pass the same map to both.
     */
    @Override
    public List<ContractDetailInfo> findContractDetailInfo(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractDetailInfo(queryMap);
    }

    @Override
    public Integer findContractDetailInfoCount(Map<String, Object> queryMap) {
        return contractDetailInfoMapper.findContractDetailInfoCount(queryMap);
    }

}
