/*
 * Spring service for account-check header records that passes each request to the injected mapper
 * and returns its result as is. It covers creation, lookup, paging, status and total updates, and
 * settlement and waybill queries. The one method with logic of its own is hasManyShipper, which
 * asks the mapper for the shippers behind a set of settlement ids and reduces that list to a
 * yes/no. Paged lists and their counts come in pairs over the same map type, and the class
 * enforces no order between updates.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.SettlementInfo;
import com.xz.rpc.mapper.comdb.AccountCheckInfoMapper;
import com.xz.rpc.service.AccountCheckInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("accountCheckInfoService")
public class AccountCheckInfoServiceImpl implements AccountCheckInfoService {
    @Resource
    private AccountCheckInfoMapper accountCheckInfoMapper;

    @Override
    public void deleteAccountCheckInfoById(Map<String, Integer> params) {
        accountCheckInfoMapper.deleteAccountCheckInfoById(params);
    }

    /**
     * Returns the mapper's Integer unchanged. This layer doesn't show whether that value is a row
     * count or a generated key, so callers must rely on the mapper's contract.
     */
    @Override
    public Integer addAccountCheckInfo(AccountCheckInfo accountCheckInfo) {
        return accountCheckInfoMapper.addAccountCheckInfo(accountCheckInfo);
    }

    @Override
    public AccountCheckInfo getAccountCheckInfoById(Map<String, Object> params) {
        return accountCheckInfoMapper.getAccountCheckInfoById(params);
    }

    @Override
    public void updateAccountCheckInfoById(AccountCheckInfo accountCheckInfo) {
        accountCheckInfoMapper.updateAccountCheckInfoById(accountCheckInfo);
    }

    @Override
    public List<AccountCheckInfo> findAccountCheckInfoForPage(Map<String, Object> queryMap) {
        return accountCheckInfoMapper.findAccountCheckInfoForPage(queryMap);
    }

    @Override
    public Integer countAccountCheckInfoForPage(Map<String, Object> queryMap) {
        return accountCheckInfoMapper.countAccountCheckInfoForPage(queryMap);
    }

    /**
     * Answers with an Integer, not a boolean, so callers interpret the mapper's value themselves.
     */
    @Override
    public Integer isAccountCheckIdExisted(String accountCheckId) {
        return accountCheckInfoMapper.isAccountCheckIdExisted(accountCheckId);
    }

    @Override
    public List<AccountCheckInfo> findAccountCheckInfoIdForPage(Map<String, Integer> params) {
        return accountCheckInfoMapper.findAccountCheckInfoIdForPage(params);
    }

    @Override
    public List<AccountCheckInfo> findAccountCheckInfoByIds(Map<String, Object> params) {
        return accountCheckInfoMapper.findAccountCheckInfoByIds(params);
    }

    @Override
    public void updateAccountCheckStatusById(Map<String, Object> params) {
        accountCheckInfoMapper.updateAccountCheckStatusById(params);

    }

    @Override
    public void updateAccountCheckTotalsById(Map<String, Object> params) {
        accountCheckInfoMapper.updateAccountCheckTotalsById(params);

    }

    @Override
    public Integer countAccountCheckInfoIdForPage(Map<String, Integer> params) {
        return accountCheckInfoMapper.countAccountCheckInfoIdForPage(params);
    }

    /**
     * The only method in this class that declares throws Exception, so callers must catch or
     * rethrow it even though the body only delegates.
     */
    @Override
    public List<AccountCheckInfo> getAccountCheckInfoListByParams(Map<String, Object> params) throws Exception {
        return accountCheckInfoMapper.getAccountCheckInfoListByParams(params);
    }

    @Override
    public List<Map<String, Object>> getACDCountByParams(Map<String, Object> params) {
        return accountCheckInfoMapper.getACDCountByParams(params);
    }

    @Override
    public List<Map<String, Object>> getACPayableTotalByParams(Map<String, Object> params) {
        return accountCheckInfoMapper.getACPayableTotalByParams(params);
    }

    @Override
    public void updateAlreadyAmountByAccountCheckId(Map<String, Object> params) {
        accountCheckInfoMapper.updateAlreadyAmountByAccountCheckId(params);
    }

    @Override
    public List<AccountCheckInfo> getAccountInfos(Map<String, Object> params) {

        return accountCheckInfoMapper.getAccountInfos(params);
    }

    /**
     * Asks the mapper for the shippers tied to the given settlement ids and reports whether more
     * than one came back.
     */
    @Override
    public boolean hasManyShipper(List<Integer> settlementIdList) {
        List<Integer> shipperList = accountCheckInfoMapper.getSettlementShipper(settlementIdList);
        // The null check keeps a null mapper result from throwing. Only a list of two or more
        // entries yields true: size 2 gives true, while size 1, size 0 or null give false, so
        // callers can't tell "no shipper" from "one shipper".
        if (shipperList != null && shipperList.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<Integer> getSettlementUsableId(List<Integer> settlementIdList) {
        return accountCheckInfoMapper.getSettlementUsableId(settlementIdList);
    }

    /**
     * Returns the single map the mapper produces for the listed settlement ids; its keys are set
     * by the mapper, not here.
     */
    @Override
    public Map<String, Object> sumSettlement(List<Integer> settlementIdList) {
        return accountCheckInfoMapper.sumSettlement(settlementIdList);
    }

    @Override
    public List<Map<String, Object>> getWaybillListForAccount(Map<String, Object> params) {
        return accountCheckInfoMapper.getWaybillListForAccount(params);
    }

    @Override
    public Integer getWaybillCountForAccount(Map<String, Object> params) {
        return accountCheckInfoMapper.getWaybillCountForAccount(params);
    }

    @Override
    public List<Map<String, Object>> getWaybill(List<Integer> waybillInfoIdList) {
        return accountCheckInfoMapper.getWaybill(waybillInfoIdList);
    }

    @Override
    public List<SettlementInfo> getSettlement(Map<String, Object> params) {
        return accountCheckInfoMapper.getSettlement(params);
    }

    /**
     * Returns the mapper's String untouched, with no parsing or null handling in this class.
     */
    @Override
    public String getMaxAccountCheckId() {
        return accountCheckInfoMapper.getMaxAccountCheckId();
    }

    @Override
    public List<Map<String, Object>> getWaybillEntrustGoods(List<Integer> waybillInfoIdList) {
        return accountCheckInfoMapper.getWaybillEntrustGoods(waybillInfoIdList);
    }
}
