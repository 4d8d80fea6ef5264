package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ContractInfo;
import com.xz.model.vo.ContractInfoModel;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on contract records. These are add-or-update for contracts and subcontracts,
 * deletion, lookups by id or organization, and map-filtered paged lists with counts for issued,
 * received, subcontracted and settlement views. It also covers operate, audit and confirm calls
 * over ids. Write operations return a fastjson JSONObject and take the caller's user and root
 * organization ids.
 */
public interface ContractInfoFacade {

	JSONObject addOrUpdateContractInfo(ContractInfoModel contractInfoModel, Integer rootOrgInfoId, Integer orgInfoId, Integer userInfoId);

	JSONObject deleteContractInfo(List<Integer> contractInfoIdList, Integer orgRootId, Integer createUser);

	ContractInfo getContractInfoById(Map<String, Integer> params);

	List<ContractInfo> findContractInfoForPage(Map<String, Object> queryMap);

	Integer countContractInfoForPage(Map<String, Object> queryMap);

	List<ContractInfo> findContractInfoByOrgRootId(List<Integer> orgRootId);

	ContractInfo findContractInfoByCustomerOrgRootId(Integer odiId);

	Integer findCooperateStatusByContractInfoId(Integer contractInfoId);

	ContractInfo findConInfoIdByConDInfoId(Integer contractDetailInfoId);

	List<ContractInfo> findReceiveContractInfoForPage(Map<String, Object> queryMap);

	Integer countReceiveContractInfoForPage(Map<String, Object> queryMap);

	JSONObject operateContractInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> contractInfoIdList, Integer operateType);

	/**
	 * Here the opinion comes before the result, which is the reverse of the audit methods for
	 * account checks and biddings, so arguments must not be copied across by position.
	 */
	JSONObject contractAudit(Integer userInfoId, Integer rootOrgInfoId, List<Integer> contractInfoIdList, String opinion, Integer result);

	/**
	 * Besides the contract and the decision, it takes the caller's role and a project id, and it
	 * handles a single contract instead of a list.
	 */
	JSONObject contractConfirm(Integer userInfoId, Integer rootOrgInfoId, Integer userRole, Integer contractInfoId, Integer projectInfoId, String opinion, Integer result);

	ContractInfo getReceiveContractInfoById(Map<String, Integer> params);

	List<ContractInfo> findContractInfoByIds(Map<String, Object> params);

	/**
	 * Returns rows as plain maps instead of entity objects, filtered by a Map<String,Integer>.
	 */
	List<Map<String,Object>> findContractLogForPage(Map<String, Integer> params);

	Integer countContractLogForPage(Map<String, Integer> params);

	JSONObject addOrUpdateSubContractInfo(ContractInfoModel contractInfoModel, Integer rootOrgInfoId, Integer orgInfoId, Integer userInfoId);

	List<ContractInfo> findContractInfoReOrderSettlementForPage(Map<String, Object> params);

	Integer countContractInfoReOrderSettlementForPage(Map<String, Object> params);

	List<ContractInfo> findSubcontractedContractInfoForPage(Map<String, Object> queryMap);

	Integer countSubcontractedContractInfoForPage(Map<String, Object> queryMap);

	List<ContractInfo> findContractPerformanceInfo(Map<String, Object> params);

	JSONObject updateContractStatusByConIds(List<Integer> conIds, Integer uId);

	List<ContractInfo> getContractInfoListForReceive(Map<String, Object> params);

	Integer getContractInfoCountForReceive(Map<String, Object> params);

	List<ContractInfo> getBaseContractInfoByIds(List<Integer> list);
}
