/*
 * Declares org operations over root orgs, sub orgs, two-level orgs and departments: several paged
 * lists with counts, add, update, delete, status and audit writes that report through a
 * JSONObject, boolean existence checks, and batch lookups by ids or names.
 */
package com.xz.facade.api;

import java.util.Map;
import com.xz.model.vo.OrgModel;
import com.xz.model.po.OrgOperateLogPo;
import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.OrgInfoPo;
import java.util.List;

public interface OrgInfoFacade {

	List<OrgInfoPo> findOrgNameByIds(List<Integer> orgInfoIds);

	/**
	 * findOrgInfoByIdId, getOrgInfoByOrgInfoId and getOrgInfoById each take a single Integer and
	 * return one OrgInfoPo.
	 */
	OrgInfoPo findOrgInfoByIdId(Integer id);

	OrgInfoPo getOrgInfoByOrgInfoId(Integer orgInfoId);
	OrgInfoPo getOrgInfoById(Integer orgInfoId);
	JSONObject updateRootOrgInfo(OrgModel orgModel, Integer orgInfoId, Integer userInfoId);
	List<OrgInfoPo> findOrgInfoForPage(Map<String, Object> params);
	Integer countOrgInfoForPage(Map<String, Object> params);
	boolean isExistSameDepartment(Map<String, Object> params);
	/**
	 * Both add-or-update methods take rootOrgInfoId then userInfoId after the model.
	 */
	JSONObject addOrUpdateDepartment(OrgModel orgModel, Integer rootOrgInfoId, Integer userInfoId);
	JSONObject addOrUpdateSubOrgInfo(OrgModel orgModel, Integer rootOrgInfoId, Integer userInfoId);
	OrgInfoPo getOrgInfoByOrgIdAndRootOrgId(Map<String, Object> params);
	JSONObject operateOrgInfoStatus(OrgOperateLogPo orgOperateLogPo, Integer rootOrgInfoId);
	/**
	 * Takes orgInfoId, rootOrgInfoId and userInfoId, in that order.
	 */
	JSONObject deleteOrgInfoById(Integer orgInfoId, Integer rootOrgInfoId, Integer userInfoId);
	List<OrgInfoPo> findRootOrgInfoForPage(Map<String, Object> params);
	Integer countRootOrgInfoForPage(Map<String, Object> params);
	JSONObject auditRootOrgInfo(Map<String, Object> params);
	boolean isSubOrg(Map<String, Object> params);
	/**
	 * Takes a parent id, while findRootAndTwoLevelOrgInfoCount takes a params map, so the list and
	 * its count are filled from different inputs.
	 */
	List<OrgInfoPo> findRootAndTwoLevelOrgInfo(Integer parentOrgInfoId);
	/**
	 * orgStatus comes last, after the user id, the id list and the opinion, and one status is
	 * passed for the whole list.
	 */
	void batchAuditOrgInfoByIds(Integer userInfoId, List<Integer> orgInfoIdList, String auditOpinion, Integer orgStatus);
	List<OrgInfoPo> findRootAndSubOrgInfo(Map<String, Object> params);
	List<OrgInfoPo> findRootAndSubOrgInfoByOrgName(Map<String, Object> params);
	List<OrgInfoPo> getOrgInfosByRootOrgInfoId(Integer rootOrgInfoId);
	List<OrgInfoPo> getOrgInfoByRootOrgInfoIdAndOrgInfoId(Integer rootOrgInfoId, Integer orgInfoId);
	/**
	 * After the model come orgRootId, id, userRole and orgLevel, all Integers; swapping any two
	 * still compiles.
	 */
	JSONObject addOrgInfoMation(OrgModel orgModel, Integer orgRootId, Integer id, Integer userRole, Integer orgLevel);
	Integer findOrgLevel(Integer orgRootId, Integer id);
	/**
	 * Takes a list named orgRootId, while deleteContractInfo takes a single cIorgRootId.
	 */
	void deleteContractInfoById(List<Integer> orgRootId);
	void deleteContractInfo(Integer cIorgRootId);
	Integer findRootOrgInfoId(Integer odiId);
	List<OrgInfoPo> findContractSubjectForPage(Map<String, Object> params);
	Integer countContractSubjectForPage(Map<String, Object> params);
	List<OrgInfoPo> findEntrustMationByRootOrgInfoId(Map<String, Object> params);
	Integer getEntrustCount(Map<String, Object> params);
	List<OrgInfoPo> findOrgInfoByOfferParty(Map<String, Object> params);
	Integer findRootAndTwoLevelOrgInfoCount(Map<String, Object> params);
	List<OrgInfoPo> findOrgInfoByOrgNames(List<String> orgNames);
	List<OrgInfoPo> findOrgInfoIdByOrgName(String paymentCompany);
	List<OrgInfoPo> findOrgInfoIdByOrgRootId(Integer orgRootId);
	List<OrgInfoPo> findPartnerEntrustOrShipper(Map<String, Object> params);
	Integer countPartnerEntrustOrShipper(Map<String, Object> params);
	/**
	 * Returns ids only, not org records.
	 */
	List<Integer> findOrgInfoIdsByParentId(Integer parentOrgInfoId);
	List<OrgInfoPo> getOrgInfosByOrgInfoId(Map<String, Object> params);
	Integer countOrgInfosByOrgInfoId(Map<String, Object> params);
	List<OrgInfoPo> findTwoLevelOrgInfo(Map<String, Object> params);
	Integer countTwoLevelOrgInfo(Map<String, Object> params);
	List<OrgInfoPo> getOrgInfosByOrgInfoIdAndOrgType(Map<String, Object> params);
	List<OrgInfoPo> getOrgInfosByRootOrgInfoIdNoBM(Integer rootOrgInfoId);
	/**
	 * Pairs with findOrgInfoByOfferParty, which takes the same params map.
	 */
	Integer findOrgInfoByOfferPartyCount(Map<String, Object> params);
}
