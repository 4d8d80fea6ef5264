/*
 * Declares persistence for contract headers: insert, update, delete and fetch by id, several paged
 * searches that each pair with a count, status and money updates, contract log paging, and lookups
 * by org root, code or id lists. Id-only fetches and deletes take Map<String, Integer>, filters
 * take Map<String, Object>, and the list helpers take a bare List<Integer>. Some reads return
 * column-keyed maps instead of ContractInfo entities.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractInfo;

import java.util.List;
import java.util.Map;

public interface ContractInfoMapper {

    void addContractInfo(ContractInfo contractInfo);

    void deleteContractInfo(Map<String, Integer> paraMap);

    /**
     * Uses the same Map<String, Integer> shape as getReceiveContractInfoById.
     */
    ContractInfo getContractInfoById(Map<String, Integer> paraMap);

    List<ContractInfo> findContractInfoForPage(Map<String, Object> paraMap);

    Integer countContractInfoForPage(Map<String, Object> paraMap);

    void updateContractInfo(ContractInfo contractInfo);

    /**
     * Takes a bare List<Integer> of ids and returns the matching contracts.
     */
    List<ContractInfo> findContractInfoByOrgRootId(List<Integer> transportContractIdList);

    ContractInfo findContractInfoByCustomerOrgRootId(Integer orgRootId);

    /**
     * Returns only an Integer status for one contract id.
     */
    Integer findCooperateStatusByContractInfoId(Integer contractId);

    /**
     * Returns a whole ContractInfo, not just an id, for a contract detail id.
     */
    ContractInfo findConInfoIdByConDInfoId(Integer contractDetailInfoId);
    /**
     * 收到货主的合同
     * @param paraMap
     * @return
     */
    List<ContractInfo> findReceiveContractInfoForPage(Map<String, Object> paraMap);

    Integer countReceiveContractInfoForPage(Map<String, Object> paraMap);

    /**
     * This method and isSubContractCodeExists both return an Integer instead of a boolean.
     */
    Integer isContractCodeExists(Map<String, Object> paraMap);

    List<ContractInfo> findContractInfoByIds(Map<String, Object> paraMap);

    void updateContractStatus(Map<String, Object> paraMap);

    ContractInfo getReceiveContractInfoById(Map<String, Integer> paraMap);

    /**
     * Takes Map<String, Integer>, so every value in it, including any amount, must be an Integer.
     */
    void updateContractMoneyById(Map<String, Integer> paraMap);

    /**
     * Returns each log row as a column-keyed map; pairs with countContractLogForPage.
     */
    List<Map<String,Object>> findContractLogForPage(Map<String, Integer> paraMap);

    Integer countContractLogForPage(Map<String, Integer> paraMap);

    Integer isSubContractCodeExists(Map<String, Object> paraMap);

    ContractInfo getReceiveContractInfoByContractCode(Map<String, Object> paraMap);

    /**
     * Pairs with countContractInfoReOrderSettlementForPage, as
     * findSubcontractedContractInfoForPage pairs with countSubcontractedContractInfoForPage.
     */
    List<ContractInfo> findContractInfoReOrderSettlementForPage(Map<String, Object> paraMap);

    Integer countContractInfoReOrderSettlementForPage(Map<String, Object> paraMap);

    List<ContractInfo> findSubcontractedContractInfoForPage(Map<String, Object> paraMap);

    Integer countSubcontractedContractInfoForPage(Map<String, Object> paraMap);

    List<ContractInfo> findContractPerformanceInfo(Map<String, Object> paraMap);

    /**
     * Takes a bare contract id instead of a map.
     */
    ContractInfo getContractById(Integer contractId);

    void updateContractStatusByConIds(Map<String, Object> map);

    /**
     * Takes a bare List<Integer> and returns Integer ids, not entities.
     */
    List<Integer> getSubcontract(List<Integer> ids);
    /**
     * 根据合同明细树结构id集合（getContractInfoDetailTreeNodeId查询到的结果）
     * @param map
     * @return
     */
    Map<String,Object> getContractDetailInfoMinEffectiveDateAndMaxEndDate(Map<String, Object> map);

    /**
     * Returns contract ids drawn from contract detail rows that match the map.
     */
    List<Integer> getContractInfoIdsFromContractDetail(Map<String, Object> map);

    /**
     * Takes the tree-node id list and returns Integer ids.
     */
    List<Integer> getContractInfoShippers(List<Integer> idsFromTreeNode);

    /**
     * Pairs with getContractInfoCount, as getContractInfoListForReceive pairs with
     * getContractInfoCountForReceive.
     */
    List<ContractInfo> getContractInfos(Map<String, Object> map);

    Integer getContractInfoCount(Map<String, Object> map);

    /**
     * Returns only detail ids, for use with the methods that take id lists.
     */
    List<Integer> getContractDetailInfoIds(Map<String, Object> map);

    List<ContractInfo> getContractInfosByIds(List<Integer> ids);

    List<ContractInfo> getContractInfoListForReceive(Map<String, Object> map);

    Integer getContractInfoCountForReceive(Map<String, Object> map);

    /**
     * Takes a bare id list, just as getContractInfosByIds does.
     */
    List<ContractInfo> getBaseContractInfoByIds(List<Integer> finalIds);
}
