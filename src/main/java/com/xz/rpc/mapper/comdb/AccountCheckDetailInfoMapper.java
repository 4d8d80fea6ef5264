/*
 * Declares reads, counts, inserts and deletes for account-check detail rows, selected by account
 * check id, detail ids or settlement ids. The paged lookup pairs with a count method that takes
 * the same map type, so a caller can fetch one page and also get the total. Parameter shapes vary:
 * some methods take a map, others a bare Integer detail id or a List<Integer>, so each call must
 * match its own signature.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.AccountCheckDetailInfo;

import java.util.List;
import java.util.Map;

public interface AccountCheckDetailInfoMapper {

    List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckIdForPage(Map<String, Integer> paraMap);

    Integer countAccountCheckDetailInfoByAccountCheckIdForPage(Map<String, Integer> paraMap);

    void deleteAccountCheckDetailInfoByAccountCheckId(Map<String, Integer> paraMap);

    void addAccountCheckDetailInfo(AccountCheckDetailInfo accountCheckDetailInfo);

    /**
     * Inserts details in bulk from settlement info ids carried in the map, rather than from an
     * entity built by the caller.
     */
    void addAccountCheckDetailInfoBySettlementInfoIds(Map<String, Object> map);

    void deleteAccountCheckDetailInfoByIds(Map<String, Object> map);

    AccountCheckDetailInfo getAccountCheckDetailInfoById(Map<String, Object> map);

    List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckId(Map<String, Object> map);

    List<AccountCheckDetailInfo> findAccountCheckDetailInfoBySettIds(Map<String, Object> map);

    List<Integer> getSettlementIdByOrgRootId(Map<String, Object> map);

    List<Integer> getSettlementIdByParams(Map<String, Object> map);

    void insertAccountDetailForWaybillAccount(Map<String, Object> map);

    /**
     * Takes a single detail id, as the delete below does, and returns the waybill info ids linked
     * to it.
     */
    List<Integer> getAccountDetailWaybillInfoId(Integer accountCheckDetailId);

    void deleteAccountDetailByAccountPKey(Integer accountCheckDetailId);

    /**
     * Pairs with getDetailCount; both take an Object-valued map.
     */
    List<AccountCheckDetailInfo> getDetailList(Map<String, Object> map);

    Integer getDetailCount(Map<String, Object> map);

    /**
     * This method and the two below take a bare List<Integer> of detail ids instead of a map.
     */
    List<Integer> getAccountIdsByDetailIds(List<Integer> ids);

    void deleteAccountCheckDetailInfoIds(List<Integer> deleteDetailIds);

    List<AccountCheckDetailInfo> getAccountCheckDetailInfosByIds(List<Integer> integers);
}
