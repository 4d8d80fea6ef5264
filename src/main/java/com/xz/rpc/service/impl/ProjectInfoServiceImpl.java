/*
 * Manages project records through ProjectInfoMapper: adding, updating, reading and deleting single
 * projects, paged lists with counts, an existence count for a project id, and lookups by several
 * project ids, by name, by organisation ids and by root organisation. Every method forwards its
 * arguments unchanged. Lookups by organisation ids come in two forms, one returning ProjectInfoPo
 * objects and one returning raw maps.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ProjectInfoPo;
import com.xz.rpc.mapper.comdb.ProjectInfoMapper;
import com.xz.rpc.service.ProjectInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("projectInfoService")
public class ProjectInfoServiceImpl implements ProjectInfoService {

    @Resource
    private ProjectInfoMapper projectInfoMapper;

    @Override
    public void addProjectInfoPo(ProjectInfoPo projectInfoPo) {
        this.projectInfoMapper.addProjectInfoPo(projectInfoPo);
    }

    @Override
    public List<ProjectInfoPo> findProjectInfoPoForPage(Map<String, Object> queryMap) {
        return this.projectInfoMapper.findProjectInfoPoForPage(queryMap);
    }

    @Override
    public Integer countProjectInfoPoForPage(Map<String, Object> queryMap) {
        return this.projectInfoMapper.countProjectInfoPoForPage(queryMap);
    }

    @Override
    public ProjectInfoPo getProjectInfoPoById(Integer projectInfoId) {
        return this.projectInfoMapper.getProjectInfoPoById(projectInfoId);
    }

    @Override
    public void deleteProjectInfoPoById(Integer projectInfoId, Integer rootOrgInfoId) {
       // Both ids are Integer and are forwarded in the same order, project id first, so swapped
       // arguments at a call site would still compile.
       this.projectInfoMapper.deleteProjectInfoPoById(projectInfoId, rootOrgInfoId);
    }

    @Override
    public void updateProjectInfoPo(ProjectInfoPo projectInfoPo) {
        this.projectInfoMapper.updateProjectInfoPo(projectInfoPo);
    }

    @Override
    public Integer countProjectIdExisted(Map<String, Object> queryMap) {
        // The result is a count, not a boolean, so a caller checking whether a project exists
        // compares it with zero.
        return projectInfoMapper.countProjectIdExisted(queryMap);
    }

    @Override
    public ProjectInfoPo getProjectInfoPoByIdAndOrgRootId(Map<String, Object> params){
        return this.projectInfoMapper.getProjectInfoPoByIdAndOrgRootId(params);
    }

    @Override
    public List<ProjectInfoPo> findProjectInfoPoByIds(List<Integer> projectInfoIdList){
        return this.projectInfoMapper.findProjectInfoPoByIds(projectInfoIdList);
    }

    @Override
    public List<ProjectInfoPo> findProjectIdByProjectName(String projectInfoName) {
        // Despite the singular wording, the name lookup returns a list, which can hold several
        // projects that share a name.
        return projectInfoMapper.findProjectIdByProjectName(projectInfoName);
    }

    @Override
    public List<ProjectInfoPo> selectProByrootId(ProjectInfoPo projectInfoPo) {
        return projectInfoMapper.selectProByrootId(projectInfoPo);
    }

    /**
     * Takes the same ProjectInfoPo filter as selectProByrootId, and because it returns a primitive
     * int, callers never receive a null total.
     */
    @Override
    public int selectProByrootIdTotal(ProjectInfoPo projectInfoPo) {
        return projectInfoMapper.selectProByrootIdTotal(projectInfoPo);
    }

   @Override
    public List<ProjectInfoPo> getProjectInfoByOrgInfoId(List<Integer> orgInfoIdList) {
        // getProjectInfoByOrgInfoIds below takes the same list of organisation ids, but this
        // method returns typed ProjectInfoPo objects while that one returns raw maps.
        return projectInfoMapper.getProjectInfoByOrgInfoId(orgInfoIdList);
    }

    @Override
    public List<Map<String, Object>> getProjectInfoByOrgInfoIds(List<Integer> orgInfoIdList) {
        return projectInfoMapper.getProjectInfoByOrgInfoIds(orgInfoIdList);
    }

}
