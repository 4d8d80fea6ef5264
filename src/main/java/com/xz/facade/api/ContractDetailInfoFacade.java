package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.vo.ContractInfoModel;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on contract detail records. These are lookups by id or contract code,
 * map-filtered paged lists with matching counts, and add-or-update from a ContractInfoModel. It
 * also copies selected details into subcontracts and adds a bid's details to a contract. The write
 * methods take the root organization, organization and user ids and return a fastjson JSONObject.
 */
public interface ContractDetailInfoFacade {

	ContractDetailInfo findContractDetailInfoAllById(Integer contractDetailInfoId);

	List<ContractDetailInfo> getContractInfoByUserOrgRootId(Map<String, Object> params);

	Integer getPlanInfoMaxCount(Map<String, Object> params);

	String findCNameById(Integer cId);

	List<ContractDetailInfo> findContractDetailInfoForPage(Map<String, Object> queryMap);

	Integer countContractDetailInfoForPage(Map<String, Object> queryMap);

	void deleteContractDetailInfoByContractInfoId(Map<String, Integer> deleteMap);

	ContractDetailInfo getContractDetailInfoById(Map<String, Integer> params);

	/**
	 * The model type is ContractInfoModel, the same one ContractInfoFacade uses, so one model
	 * carries both header and detail data.
	 */
	JSONObject addOrUpdateContractDetailInfo(ContractInfoModel contractDetailInfoModel, Integer orgRootId, Integer orgInfoId, Integer createUser);

	JSONObject deleteContractDetailInfo(Integer orgRootId, Integer createUser, List<Integer> contractDetailInfoIdList);

	List<ContractDetailInfo> findContractInfoForPage(Map<String, Object> queryMap);

	Integer findContractInfoForPageCount(Map<String, Object> queryMap);

	List<ContractDetailInfo> findContractDetailInfoByContractCode(Map<String, Object> queryMap);

	Integer countContractDetailInfoByContractCode(Map<String, Object> queryMap);

	JSONObject addSubContractDetailInfo(List<Integer> contractDetailInfoIdList, Integer contractInfoId, Integer orgRootId, Integer orgInfoId, Integer userInfoId);

	List<ContractDetailInfo> findContractPerformanceByDetailIds(Map<String, Object> paramsMap);

	/**
	 * Two ids, a contract and a bid, are combined with the caller's root organization,
	 * organization and user ids.
	 */
	JSONObject addBiddingDetailToContractDetailInfo(Integer contractId, Integer myBidId, Integer rootOrgInfoId, Integer orgInfoId, Integer userInfoId);

	List<ContractDetailInfo> findContractDetailInfo(Map<String, Object> queryMap);

	Integer findContractDetailInfoCount(Map<String, Object> queryMap);
}
