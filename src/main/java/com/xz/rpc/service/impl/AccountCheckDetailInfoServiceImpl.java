/*
 * Spring service bean for account-check detail records that hands each call, one to one, to the
 * injected detail mapper without changing arguments or results. Lookups are keyed by account-check
 * id, settlement ids, detail ids or waybill. Several come as find/count pairs that take the same
 * map type, so a caller can fetch a page and its total. The class keeps no state besides the
 * mapper and enforces no order between calls; for example, deleting details and re-adding them
 * from settlement ids are separate calls the caller must sequence.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.AccountCheckDetailInfo;
import com.xz.rpc.mapper.comdb.AccountCheckDetailInfoMapper;
import com.xz.rpc.service.AccountCheckDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("accountCheckDetailInfoService")
public class AccountCheckDetailInfoServiceImpl implements AccountCheckDetailInfoService {

    @Resource
    private AccountCheckDetailInfoMapper accountCheckDetailInfoMapper;

    /**
     * Takes a map restricted to Integer values, unlike most methods here, which accept Object
     * values such as id lists.
     */
    @Override
    public List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckIdForPage(
            Map<String, Integer> params) {
        return accountCheckDetailInfoMapper.findAccountCheckDetailInfoByAccountCheckIdForPage(params);
    }

    /**
     * Counts with the same Integer-valued map type as the paged find above, so both should get the
     * same filters if the total is to match the pages.
     */
    @Override
    public Integer countAccountCheckDetailInfoByAccountCheckIdForPage(Map<String, Integer> params) {
        return accountCheckDetailInfoMapper.countAccountCheckDetailInfoByAccountCheckIdForPage(params);
    }

    @Override
    public void deleteAccountCheckDetailInfoByAccountCheckId(Map<String, Integer> params) {
        accountCheckDetailInfoMapper.deleteAccountCheckDetailInfoByAccountCheckId(params);
    }

    @Override
    public void addAccountCheckDetailInfo(AccountCheckDetailInfo accountCheckDetailInfo) {
        accountCheckDetailInfoMapper.addAccountCheckDetailInfo(accountCheckDetailInfo);
    }

    /**
     * Inserts in bulk from whatever settlement ids the map carries. Nothing is returned, so this
     * method can't tell the caller how many rows were added.
     */
    @Override
    public void addAccountCheckDetailInfoBySettlementInfoIds(Map<String, Object> params) {
        accountCheckDetailInfoMapper.addAccountCheckDetailInfoBySettlementInfoIds(params);
    }

    @Override
    public void deleteAccountCheckDetailInfoByIds(Map<String, Object> deleteMap) {
        accountCheckDetailInfoMapper.deleteAccountCheckDetailInfoByIds(deleteMap);
    }

    @Override
    public AccountCheckDetailInfo getAccountCheckDetailInfoById(Map<String, Object> params) {
        return accountCheckDetailInfoMapper.getAccountCheckDetailInfoById(params);

    }

    @Override
    public List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckId(Map<String, Object> paramsMap) {
        return accountCheckDetailInfoMapper.findAccountCheckDetailInfoByAccountCheckId(paramsMap);
    }

    @Override
    public List<AccountCheckDetailInfo> findAccountCheckDetailInfoBySettIds(
            Map<String, Object> params) {

        return accountCheckDetailInfoMapper.findAccountCheckDetailInfoBySettIds(params);
    }

    @Override
    public List<Integer> getSettlementIdByOrgRootId(Map<String, Object> params) {

        return accountCheckDetailInfoMapper.getSettlementIdByOrgRootId(params);
    }

    @Override
    public List<Integer> getSettlementIdByParams(Map<String, Object> params) {

        return accountCheckDetailInfoMapper.getSettlementIdByParams(params);
    }

    @Override
    public void insertAccountDetailForWaybillAccount(Map<String, Object> params) {
        accountCheckDetailInfoMapper.insertAccountDetailForWaybillAccount(params);
    }

    @Override
    public List<Integer> getAccountDetailWaybillInfoId(Integer accountCheckInfoId) {
        return accountCheckDetailInfoMapper.getAccountDetailWaybillInfoId(accountCheckInfoId);
    }

    /**
     * Calls the mapper's deleteAccountDetailByAccountPKey, a differently named method, and passes
     * the id as a bare Integer rather than inside a map.
     */
    @Override
    public void deleteAccountDetail(Integer accountCheckInfoId) {
        accountCheckDetailInfoMapper.deleteAccountDetailByAccountPKey(accountCheckInfoId);
    }

    @Override
    public List<AccountCheckDetailInfo> getDetailList(Map<String, Object> params) {
        return accountCheckDetailInfoMapper.getDetailList(params);

    }

    /**
     * Count companion of getDetailList; both take the same Object-valued map.
     */
    @Override
    public Integer getDetailCount(Map<String, Object> params) {
        return accountCheckDetailInfoMapper.getDetailCount(params);

    }

    @Override
    public List<Integer> getAccountIdsByDetailIds(List<Integer> accountCheckDetailInfoIdList) {
        return accountCheckDetailInfoMapper.getAccountIdsByDetailIds(accountCheckDetailInfoIdList);
    }

    @Override
    public void deleteAccountCheckDetailInfoIds(List<Integer> accountCheckDetailInfoIdList) {
        accountCheckDetailInfoMapper.deleteAccountCheckDetailInfoIds(accountCheckDetailInfoIdList);
    }

    @Override
    public List<AccountCheckDetailInfo> getAccountCheckDetailInfosByIds(List<Integer> accountCheckDetailInfoIdList) {
        return accountCheckDetailInfoMapper.getAccountCheckDetailInfosByIds(accountCheckDetailInfoIdList);
    }
}
