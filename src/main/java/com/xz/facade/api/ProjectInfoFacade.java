/*
 * Declares create, read, update and delete operations for ProjectInfoPo. The list and count
 * methods share one map parameter for paging. Most writes return void, and only the list-based
 * delete returns a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ProjectInfoPo;
import java.util.List;
import java.util.Map;

public interface ProjectInfoFacade {

	void addProjectInfoPo(ProjectInfoPo projectInfoPo);

	List<ProjectInfoPo> findProjectInfoPoForPage(Map<String, Object> queryMap);

	Integer countProjectInfoPoForPage(Map<String, Object> queryMap);

	ProjectInfoPo getProjectInfoPoById(Integer projectInfoId);

	void deleteProjectInfoPoById(Integer projectInfoId, Integer rootOrgInfoId);

	void updateProjectInfoPo(ProjectInfoPo projectInfoPo);

	/**
	 * Returns a primitive boolean, so a null can never come back.
	 */
	boolean isProjectIdExisted(Map<String, Object> queryMap);

	ProjectInfoPo getProjectInfoPoByIdAndOrgRootId(Map<String, Object> params);

	List<ProjectInfoPo> findProjectInfoPoByIds(List<Integer> projectInfoIdList);

	List<ProjectInfoPo> findProjectIdByProjectName(String projectInfoName);

	/**
	 * Takes a ProjectInfoPo as its filter instead of a map. The matching total,
	 * selectProByrootIdTotal, returns a primitive int.
	 */
	List<ProjectInfoPo> selectProByrootId(ProjectInfoPo projectInfoPo);

	int selectProByrootIdTotal(ProjectInfoPo projectInfoPo);

	JSONObject deleteProjectInfoPo(List<Integer> projectInfoIdList, Integer rootOrgInfoId);
}
