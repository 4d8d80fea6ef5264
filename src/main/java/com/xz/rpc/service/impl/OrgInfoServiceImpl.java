/*
 * Serves organisation records as the Spring bean named orgInfoService, and nearly every method
 * hands its arguments straight to the injected OrgInfoMapper and returns the mapper's result
 * unchanged. The class keeps no state of its own beyond that mapper, so calls share only the
 * database behind it. The isExist… and isSub… methods turn a mapper count into a boolean, and
 * addOrgInfo hands back the id read from the object it just inserted. findOrgNameByIds is the one
 * method with logic of its own: it cuts a long id list into batches of 100 and joins the batch
 * results in order. The paged list queries come paired with count queries that also take a
 * parameter map.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.OrgInfoPo;
import com.xz.rpc.mapper.comdb.OrgInfoMapper;
import com.xz.rpc.service.OrgInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 机构信息service
 * @ClassName: OrgInfoServiceImpl
 */
@Service("orgInfoService")
public class OrgInfoServiceImpl implements OrgInfoService {

    /**
     * Injected by the container. The methods call it without a null check, so an instance built
     * with new rather than by Spring fails with a NullPointerException on its first call.
     */
    @Resource
    private OrgInfoMapper orgInfoMapper;


    @Override
    public OrgInfoPo getOrgInfoByOrgInfoId(Integer orgInfoId) {
        return orgInfoMapper.getOrgInfoByOrgInfoId(orgInfoId);
    }

    @Override
    public OrgInfoPo getOrgInfoById(Integer orgInfoId) {
        return orgInfoMapper.getOrgInfoById(orgInfoId);
    }

    /**
     * Returns true only for a count of at least one. A null count yields false, and the null test
     * runs before the comparison so a null Integer is never unboxed.
     */
    @Override
    public boolean isExistSameOrgName(Map<String, Object> params) {
        Integer countNum = orgInfoMapper.isExistSameOrgName(params);
        if(countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void modifyOrgVersionById(OrgInfoPo orgInfoPo) {
        orgInfoMapper.modifyOrgVersionById(orgInfoPo);
    }

    @Override
    public List<OrgInfoPo> findOrgInfoForPage(Map<String, Object> params) {
        return orgInfoMapper.findOrgInfoForPage(params);
    }

    @Override
    public Integer countOrgInfoForPage(Map<String, Object> params) {
        return orgInfoMapper.countOrgInfoForPage(params);
    }

    /**
     * Uses the same null-safe count test as isExistSameOrgName: a count of 0 or null gives false,
     * 1 or more gives true.
     */
    @Override
    public boolean isExistSameDepartment(Map<String, Object> params) {
        Integer countNum = orgInfoMapper.isExistSameDepartment(params);
        if(countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the id field of the passed object as it stands after the insert call. The caller
     * gets the new key only if the mapper writes it back into that object; otherwise this returns
     * whatever id the object held before, possibly null.
     */
    @Override
    public Integer addOrgInfo(OrgInfoPo orgInfoPo) {
        orgInfoMapper.addOrgInfo(orgInfoPo);
        return orgInfoPo.getId();
    }

    @Override
    public void updateDepartmentParent(OrgInfoPo orgInfoPo) {
        orgInfoMapper.updateDepartmentParent(orgInfoPo);
    }

    @Override
    public OrgInfoPo getOrgInfoByOrgIdAndRootOrgId(Map<String, Object> params) {
        return orgInfoMapper.getOrgInfoByOrgIdAndRootOrgId(params);
    }

    @Override
    public OrgInfoPo getOrgInfoByIdAndRootOrgId(Map<String, Object> params) {
        return orgInfoMapper.getOrgInfoByIdAndRootOrgId(params);
    }

    @Override
    public void updateAvailableStatus(Map<String, Object> params) {
        orgInfoMapper.updateAvailableStatus(params);
    }

    @Override
    public void updateOrgStatus(Map<String, Object> params) {
        orgInfoMapper.updateOrgStatus(params);
    }

    /**
     * Asks the mapper how many rows match the given parent id and reports true for any positive
     * count. Null or zero means false.
     */
    @Override
    public boolean isExistSubOrgInfo(Integer parentOrgInfoId) {
        Integer countNum = orgInfoMapper.isExistSubOrgInfo(parentOrgInfoId);
        if(countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void deleteOrgInfoByIdAndRootOrgId(Map<String, Object> params) {
        orgInfoMapper.deleteOrgInfoByIdAndRootOrgId(params);
    }

    @Override
    public void auditRootOrgInfo(Map<String, Object> params) {
        orgInfoMapper.auditRootOrgInfo(params);
    }

    @Override
    public List<OrgInfoPo> findRootOrgInfoForPage(Map<String, Object> params) {
        return orgInfoMapper.findRootOrgInfoForPage(params);
    }

    @Override
    public Integer countRootOrgInfoForPage(Map<String, Object> params) {
        return orgInfoMapper.countRootOrgInfoForPage(params);
    }

    /**
     * Uses the same null-safe count check as the other isExist methods, with the uniqueness
     * criteria taken from the params map.
     */
    @Override
    public boolean isExistSameCreditCode(Map<String, Object> params) {
        Integer countNum = orgInfoMapper.isExistSameCreditCode(params);
        if(countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void commitToAudit(Integer orgInfoId) {
        orgInfoMapper.commitToAudit(orgInfoId);
    }

    /**
     * Queries in batches of at most 100 ids, so no single mapper call gets more than 100 ids, and
     * concatenates the batch results in batch order. Duplicate ids or rows shared between batches
     * are not removed.
     */
    @Override
    public List<OrgInfoPo> findOrgNameByIds(List<Integer> orgInfoIds) {
        // Allocated before the emptiness check so both branches return a new, mutable list and
        // never null.
        List<OrgInfoPo> result = new ArrayList<>();

        // CollectionUtils.isNotEmpty is false for both null and an empty list, so either input
        // makes no mapper call and returns the empty result.
        if(CollectionUtils.isNotEmpty(orgInfoIds)){
            int page = 0;
            int size = 100;
            // Ceiling division: 250 ids gives 250 % 100 = 50, so page = 2 + 1 = 3 batches. 200 ids
            // gives a remainder of 0, so page = 2.
            if (orgInfoIds.size() % size == 0) {
                page = orgInfoIds.size() / size;
            } else {
                page = orgInfoIds.size() / size + 1;
            }
            for(int i = 0; i < page; i++){
                int lastPageIndex = 0;
                // The last batch ends at the list size rather than at (i + 1) * 100. With 250 ids
                // the batches are [0,100), [100,200) and [200,250).
                if (page == i + 1) {
                    lastPageIndex = orgInfoIds.size();
                } else {
                    lastPageIndex = (i + 1) * size;
                }
                // subList returns views of the caller's list, so that list must not change
                // structurally while the loop runs, or the next view access throws
                // ConcurrentModificationException.
                List<OrgInfoPo> orgInfos = orgInfoMapper.findOrgNameByIds(orgInfoIds.subList(i * size, lastPageIndex));
                // A batch that returns null or no rows adds nothing, so a null from the mapper
                // cannot break addAll.
                if (CollectionUtils.isNotEmpty(orgInfos)) {
                    result.addAll(orgInfos);
                }
            }
            return result;
        }else{
            return result;
        }
    }

    @Override
    public void insertOrgInfo(OrgInfoPo orgInfo) {
        orgInfoMapper.insertOrgInfo(orgInfo);
    }

    /**
     * Passes the three values as separate arguments rather than in a map. The dateTime string goes
     * to the mapper as given, with no parsing or formatting here.
     */
    @Override
    public void updateCreateUserAndCreateTimeFromOrgInfo(Integer userInfoId, String dateTime, Integer orgInfoId) {
        orgInfoMapper.updateCreateUserAndCreateTimeFromOrgInfo(userInfoId,dateTime,orgInfoId);
    }

    @Override
    public void updateRootOrgInfoId(Integer orgInfoId) {
        orgInfoMapper.updateRootOrgInfoId(orgInfoId);
    }
    /**
     * Uses the same count test as the isExist methods: true only when the mapper reports a
     * positive count for the params.
     */
    @Override
    public boolean isSubOrg(Map<String, Object> params) {
        Integer countNum = orgInfoMapper.isSubOrg(params);
        if(countNum != null && countNum > 0) {
            return true;
        }
        return false;
    }

	@Override
	public List<OrgInfoPo> findRootAndTwoLevelOrgInfo(Integer parentOrgInfoId) {
		return orgInfoMapper.findRootAndTwoLevelOrgInfo(parentOrgInfoId);
	}
	
	@Override
    public List<OrgInfoPo> findRootAndSubOrgInfo(Map<String, Object> params) {
        return orgInfoMapper.findRootAndSubOrgInfo(params);
    }
	
	@Override
    public List<OrgInfoPo> findRootAndSubOrgInfoByOrgName(Map<String, Object> params) {
        return orgInfoMapper.findRootAndSubOrgInfoByOrgName(params);
    }

	@Override
	public List<OrgInfoPo> getOrgInfosByRootOrgInfoId(Integer rootOrgInfoId) {
		return orgInfoMapper.getOrgInfosByRootOrgInfoId(rootOrgInfoId);
	}

    @Override
    public List<OrgInfoPo> getOrgInfoByRootOrgInfoIdAndOrgInfoId(Map<String, Object> params) {
        return orgInfoMapper.getOrgInfoByRootOrgInfoIdAndOrgInfoId(params);
    }

    @Override
    public void addOrgInfoMation(OrgInfoPo orgInfo) {
        orgInfoMapper.addOrgInfoMation(orgInfo);
    }

    @Override
    public Integer findOrgLevel(Map<String, Object> params) {
        return orgInfoMapper.findOrgLevel(params);
    }

    /**
     * The list of ids goes to the mapper unchecked, so its handling of a null or empty list
     * decides the outcome.
     */
    @Override
    public void deleteContractInfoById(List<Integer> orgRootId) {
        orgInfoMapper.deleteContractInfoById(orgRootId);
    }

    @Override
    public void deleteContractInfo(Integer cIorgRootId) {
        orgInfoMapper.deleteContractInfo(cIorgRootId);
    }

    @Override
    public Integer findRootOrgInfoId(Integer odiId) {
        return orgInfoMapper.findRootOrgInfoId(odiId);
    }

    @Override
    public Integer findUpdateTimesByOrgInfoId(Integer id) {
        return orgInfoMapper.findUpdateTimesByOrgInfoId(id);
    }

    @Override
    public void updateOrginfo(Map<String, Object> params) {
        orgInfoMapper.updateOrginfo(params);
    }

    @Override
    public List<OrgInfoPo> findContractSubjectForPage(Map<String, Object> params) {
        return orgInfoMapper.findContractSubjectForPage(params);
    }

    @Override
    public Integer countContractSubjectForPage(Map<String, Object> params) {
        return orgInfoMapper.countContractSubjectForPage(params);
    }

    @Override
    public List<OrgInfoPo> findEntrustMationByRootOrgInfoId(Map<String, Object> params) {
        return orgInfoMapper.findEntrustMationByRootOrgInfoId(params);
    }

    @Override
    public Integer getEntrustCount(Map<String, Object> params) {
        return orgInfoMapper.getEntrustCount(params);
    }

    @Override
    public List<OrgInfoPo> findOrgInfoByOfferParty(Map<String, Object> params) {
        return orgInfoMapper.findOrgInfoByOfferParty(params);
    }

    @Override
    public Integer findRootAndTwoLevelOrgInfoCount(Map<String, Object> param) {
        return orgInfoMapper.findRootAndTwoLevelOrgInfoCount(param);
    }

    @Override
    public List<OrgInfoPo> findOrgInfoByOrgNames(List<String> orgNames) {
        return orgInfoMapper.findOrgInfoByOrgNames(orgNames);
    }

    @Override
    public OrgInfoPo findOrgInfoByIdId(Integer id) {
        return orgInfoMapper.findOrgInfoByIdId(id);
    }

    @Override
    public List<OrgInfoPo> findOrgInfoIdByOrgName(String paymentCompany) {
        return orgInfoMapper.findOrgInfoIdByOrgName(paymentCompany);
    }

    @Override
    public List<OrgInfoPo> findOrgInfoIdByOrgRootId(Integer orgRootId) {
        return orgInfoMapper.findOrgInfoIdByOrgRootId(orgRootId);
    }

    @Override
    public List<OrgInfoPo> getOrgInfoIdByOrgRootId(OrgInfoPo orgInfoPo) {
        return orgInfoMapper.getOrgInfoIdByOrgRootId(orgInfoPo);
    }

    @Override
    public List<OrgInfoPo> findPartnerEntrustOrShipper(Map<String, Object> params){
        return orgInfoMapper.findPartnerEntrustOrShipper(params);
    }
    @Override
    public Integer countPartnerEntrustOrShipper(Map<String, Object> params){
        return orgInfoMapper.countPartnerEntrustOrShipper(params);
    }
    @Override
    public List<Integer> findOrgInfoIdsByParentId(Integer parentOrgInfoId) {
        return orgInfoMapper.findOrgInfoIdsByParentId(parentOrgInfoId);
    }
    /**
     *
     * @Title: getSonOrgInfo
     * @Description: 根据机构rootId获取除司机机构外的子机构信息，机构id，name，根据机构spell和index模糊查询
     */
    @Override
    public List<OrgInfoPo> getSonOrgInfo(Map<String, Object> param) {
        return orgInfoMapper.getSonOrgInfo(param);
    }

    /**
     * Returns raw column maps rather than OrgInfoPo objects, so keys and value types are set by
     * the mapper's query and not by a model class.
     */
    @Override
    public List<Map<String, Object>> getOrgInfoByParent(Map<String, Object> param) {
        return orgInfoMapper.getOrgInfoByParent(param);
    }

    @Override
    public List<OrgInfoPo> getOrgInfosByOrgInfoId(Map<String, Object> params) {
        return orgInfoMapper.getOrgInfosByOrgInfoId(params);
    }

	@Override
	public Integer countOrgInfosByOrgInfoId(Map<String, Object> params) {
		return orgInfoMapper.countOrgInfosByOrgInfoId(params);
	}

    @Override
    public List<OrgInfoPo> findTwoLevelOrgInfo(Map<String, Object> param) {
        return orgInfoMapper.findTwoLevelOrgInfo(param);
    }

    @Override
    public Integer countTwoLevelOrgInfo(Map<String, Object> param) {
        return orgInfoMapper.countTwoLevelOrgInfo(param);
    }

    @Override
    public List<OrgInfoPo> getOrgInfosByOrgInfoIdAndOrgType(Map<String, Object> params) {
        return orgInfoMapper.getOrgInfosByOrgInfoIdAndOrgType(params);
    }

    @Override
    public List<OrgInfoPo> getOrgInfosByRootOrgInfoIdNoBM(Integer rootOrgInfoId) {
        return orgInfoMapper.getOrgInfosByRootOrgInfoIdNoBM(rootOrgInfoId);
    }

    @Override
    public Integer findOrgInfoByOfferPartyCount(Map<String, Object> params) {
        return orgInfoMapper.findOrgInfoByOfferPartyCount(params);
    }
}
