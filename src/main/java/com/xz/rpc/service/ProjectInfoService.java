/*
 * Declares the contract for ProjectInfoPo project records: add, update, lookup and delete by id,
 * paged searches with matching counts, lookups by id list, by name or by organisation ids, and an
 * existence count check.
 */
package com.xz.rpc.service;

import com.xz.model.po.ProjectInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 项目表 服务类
 * </p>
 *
 */
public interface ProjectInfoService {

    void addProjectInfoPo(ProjectInfoPo ProjectInfoPo);

    List<ProjectInfoPo> findProjectInfoPoForPage(Map<String, Object> map);

    /**
     * Uses the same Map type as findProjectInfoPoForPage, giving the total behind each page.
     */
    Integer countProjectInfoPoForPage(Map<String, Object> map);

    ProjectInfoPo getProjectInfoPoById(Integer id);

    /**
     * Deletion takes the root organisation id alongside the project id.
     */
    void deleteProjectInfoPoById(Integer id,Integer orgRootId);

    void updateProjectInfoPo(ProjectInfoPo ProjectInfoPo);

    Integer countProjectIdExisted(Map<String, Object> map);

    ProjectInfoPo getProjectInfoPoByIdAndOrgRootId(Map<String, Object> map);

    List<ProjectInfoPo>findProjectInfoPoByIds(List<Integer>ids);

    List<ProjectInfoPo>findProjectIdByProjectName(String projectName);

    List<ProjectInfoPo> selectProByrootId(ProjectInfoPo projectInfoPo);

    /**
     * Returns a primitive int total for the same ProjectInfoPo filter that selectProByrootId
     * takes, unlike the boxed Integer counts elsewhere in this interface.
     */
    int selectProByrootIdTotal(ProjectInfoPo projectInfoPo);

    List<ProjectInfoPo> getProjectInfoByOrgInfoId(List<Integer> orgInfoIdList);

    /**
     * 分公司应收账款
     * @param orgInfoIdList
     * @return
     */
    List<Map<String, Object>> getProjectInfoByOrgInfoIds(List<Integer> orgInfoIdList);
}
