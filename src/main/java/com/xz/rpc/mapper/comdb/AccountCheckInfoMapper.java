/*
 * Declares persistence for account-check headers: insert, fetch, update and delete by id, paged
 * searches that each pair with a count, updates to status, totals and already-paid amount, and
 * aggregate reads over settlements and waybills. Parameter types vary: the id delete and one paged
 * pair take Map<String, Integer>, most filters take Map<String, Object>, and the settlement
 * helpers take a bare List<Integer>. Several reads return column-keyed maps instead of entities,
 * so callers read those results by column name.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

public interface AccountCheckInfoMapper {

    void deleteAccountCheckInfoById(Map<String, Integer> paraMap);

    /**
     * Unlike the void update and delete methods, this insert returns an Integer.
     */
    Integer addAccountCheckInfo(AccountCheckInfo accountCheckInfo);

    AccountCheckInfo getAccountCheckInfoById(Map<String, Object> map);

    void updateAccountCheckInfoById(AccountCheckInfo accountCheckInfo);

    List<AccountCheckInfo> findAccountCheckInfoForPage(Map<String, Object> paraMap);

    Integer countAccountCheckInfoForPage(Map<String, Object> paraMap);

    /**
     * Takes the String account check id and returns an Integer, not a boolean.
     */
    Integer isAccountCheckIdExisted(String accountCheckId);

    /**
     * Pairs with countAccountCheckInfoIdForPage; both accept only Integer map values.
     */
    List<AccountCheckInfo> findAccountCheckInfoIdForPage(Map<String, Integer> paraMap);

    Integer countAccountCheckInfoIdForPage(Map<String, Integer> paraMap);

    List<AccountCheckInfo> findAccountCheckInfoByIds(Map<String, Object> paraMap);

    void updateAccountCheckStatusById(Map<String, Object> paraMap);

    void updateAccountCheckTotalsById(Map<String, Object> map);

    List<AccountCheckInfo> getAccountCheckInfoListByParams(Map<String, Object> map);

    /**
     * This method and the next return one map per row, keyed by column, rather than
     * AccountCheckInfo entities.
     */
    List<Map<String,Object>> getACDCountByParams(Map<String, Object> map);

    List<Map<String,Object>> getACPayableTotalByParams(Map<String, Object> map);

    void updateAlreadyAmountByAccountCheckId(Map<String, Object> map);
    /**
     * 根据对账单id集合查询id,状态，对账期间
     * @param map
     * @return
     */
    List<AccountCheckInfo> getAccountInfos(Map<String, Object> map);

    /**
     * This method and the next two take the same kind of id list; sumSettlement returns a single
     * map for the whole list, not one row per id.
     */
    List<Integer> getSettlementShipper(List<Integer> finalIds);

    List<Integer> getSettlementUsableId(List<Integer> finalIds);

    Map<String,Object> sumSettlement(List<Integer> finalIds);

    /**
     * Pairs with getWaybillCountForAccount, which takes the same map type.
     */
    List<Map<String, Object>> getWaybillListForAccount(Map<String, Object> map);

    Integer getWaybillCountForAccount(Map<String, Object> map);

    List<Map<String, Object>> getWaybill(List<Integer> ids);

    List<SettlementInfo> getSettlement(Map<String, Object> map);

    /**
     * Returns a String, the same type that isAccountCheckIdExisted takes.
     */
    String getMaxAccountCheckId();

    List<Map<String, Object>> getWaybillEntrustGoods(List<Integer> accountDetailWaybillInfoIds);
}
