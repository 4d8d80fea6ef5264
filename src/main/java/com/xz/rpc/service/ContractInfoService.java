/*
 * Declares remote operations on contracts: create, read, update and delete of single contracts,
 * paged queries that come as a list method and a count method over the same criteria map, and
 * lookups that turn lists of ids into contracts, detail ids, shipper root organisation ids or
 * subcontract ids. Most queries take loose maps, so the keys a caller puts in must match the ones
 * the implementation reads.
 */
package com.xz.rpc.service;

import com.xz.model.po.ContractInfo;

import java.util.List;
import java.util.Map;

public interface ContractInfoService {

	void addContractInfo(ContractInfo contractInfo);
	
	/**
	 * The map holds only Integer values, unlike the paged queries whose maps take Object values,
	 * so every criterion here must be an Integer.
	 */
	void deleteContractInfo(Map<String,Integer> map);
	
	ContractInfo getContractInfoById(Map<String,Integer> map);
	
	/**
	 * Pairs with countContractInfoForPage; pass the same map to both so the page of rows and the
	 * total describe one result set.
	 */
	List<ContractInfo> findContractInfoForPage(Map<String, Object> map);
	
	Integer countContractInfoForPage(Map<String, Object> map);
	
	void updateContractInfo(ContractInfo contractInfo);
	
	List<ContractInfo> findContractInfoByOrgRootId(List<Integer> listRootId);
	
	ContractInfo findContractInfoByCustomerOrgRootId(Integer customerOrgRootId);
	
	Integer findCooperateStatusByContractInfoId(Integer contractInfoId);
	
	ContractInfo findConInfoIdByConDInfoId(Integer contractDetailInfoId);
	
	List<ContractInfo> findReceiveContractInfoForPage(Map<String, Object> map);
	
	Integer countReceiveContractInfoForPage(Map<String, Object> map);
	
	/**
	 * Returns an Integer count, not a boolean.
	 */
	Integer isContractCodeExists(Map<String, Object> map);
	 
	Integer isSubContractCodeExists(Map<String, Object> map);
	
	List<ContractInfo> findContractInfoByIds(Map<String, Object> map);
	
	void updateContractStatus(Map<String, Object> map);
	
	ContractInfo getReceiveContractInfoById(Map<String,Integer> map);
	
    /**
     * The map holds Integer values only, so any amount passed here is a whole number.
     */
    void updateContractMoneyById(Map<String,Integer> map);
	
	/**
	 * Returns each log row as a map of column values, not as a typed object;
	 * countContractLogForPage takes the same Integer-valued map for the total.
	 */
	List<Map<String,Object>> findContractLogForPage(Map<String,Integer> map);
	
	Integer countContractLogForPage(Map<String,Integer> map);
	
	ContractInfo getReceiveContractInfoByContractCode(Map<String,Object> map);
	
	List<ContractInfo> findContractInfoReOrderSettlementForPage(Map<String, Object> map);
	
	Integer countContractInfoReOrderSettlementForPage(Map<String, Object> map);
	
	List<ContractInfo> findSubcontractedContractInfoForPage(Map<String, Object> map);
	
	Integer countSubcontractedContractInfoForPage(Map<String, Object> map);
	
	List<ContractInfo> findContractPerformanceInfo(Map<String, Object> map);

	ContractInfo getContractById(Integer conDetailInfoId);
	
	void updateContractStatusByConIds(Map<String, Object> map);
	
	public List<Integer> getSubcontract(List<Integer> ids);
	
	/**
	 * 获取合同编号为 contractCode的合同中 所有合同明细的生效日期最小
	 * 和失效日期最大的值： 返回 minEffectiveDate 和 maxEndDate
	 * @param map
	 */
	Map<String, Object> getContractDetailInfoMinEffectiveDateAndMaxEndDate(Map<String, Object> map);
	
	List<Integer> getContractInfoIdsFromContractDetail(Map<String, Object> map);
	
	/**
	 * 根据货主合同ID获取 货主组织架构根ID
	 * @param contractIds 货主的合同ID
	 * @return 货主根组织架构ID
	 */
	List<Integer> getContractInfoShippers(List<Integer> contractIds);
	
	/**
	 * getContractInfos is overloaded: this version selects by a criteria map, and the one below
	 * selects by a list of ids.
	 */
	public List<ContractInfo> getContractInfos(Map<String, Object> map);
	
	public Integer getContractInfoCount(Map<String, Object> map);
	
	/**
	 * 传入一个合同编号，获取对应所有的合同明细Id
	 * @param map 查询条件
	 * @return
	 */
	public List<Integer> getContractDetailInfoIds(Map<String, Object> map);

	public List<ContractInfo> getContractInfos(List<Integer> ids);

	public List<ContractInfo> getContractInfoListForReceive(Map<String, Object> map);

	public Integer getContractInfoCountForReceive(Map<String, Object> map);
	
	/**
	 * 查询构造合同/托运单合同基本信息
	 * @param ids
	 * @return
	 */
	public List<ContractInfo> getBaseContractInfoByIds(List<Integer> ids);

}
