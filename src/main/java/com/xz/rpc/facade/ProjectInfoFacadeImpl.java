/*
 * Serves project records through the projectInfoFacade bean, where most methods pass their
 * arguments straight to the injected ProjectInfoService and return its result. Two methods add
 * logic: isProjectIdExisted turns the service's count into a boolean, and deleteProjectInfoPo
 * checks a batch of ids, refuses the whole batch if any loaded project has contracts, then deletes
 * the rest one by one. deleteProjectInfoPo reports its outcome as a JSONObject with success and
 * msg keys instead of throwing.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.ProjectInfoFacade;
import com.xz.model.po.ProjectInfoPo;
import com.xz.rpc.service.ProjectInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("projectInfoFacade")
public class ProjectInfoFacadeImpl implements ProjectInfoFacade {

    @Resource
    private ProjectInfoService projectInfoService;

    @Override
    public void addProjectInfoPo(ProjectInfoPo projectInfoPo) {
        projectInfoService.addProjectInfoPo(projectInfoPo);
    }

    @Override
    public List<ProjectInfoPo> findProjectInfoPoForPage(Map<String, Object> queryMap) {
        return this.projectInfoService.findProjectInfoPoForPage(queryMap);
    }

    @Override
    public Integer countProjectInfoPoForPage(Map<String, Object> queryMap) {
        return this.projectInfoService.countProjectInfoPoForPage(queryMap);
    }

    @Override
    public ProjectInfoPo getProjectInfoPoById(Integer projectInfoId) {
        return this.projectInfoService.getProjectInfoPoById(projectInfoId);
    }
    
    @Override
    public void deleteProjectInfoPoById(Integer projectInfoId, Integer rootOrgInfoId){
    	this.projectInfoService.deleteProjectInfoPoById(projectInfoId, rootOrgInfoId);
    }

	@Override
	public void updateProjectInfoPo(ProjectInfoPo projectInfoPo) {
		this.projectInfoService.updateProjectInfoPo(projectInfoPo);
	}

	@Override
	public boolean isProjectIdExisted(Map<String, Object> queryMap) {
		boolean isExisted = false;
		// Any count above zero means a matching record exists, so a count of 0 gives false and a
		// count of 3 gives true.
		Integer count = this.projectInfoService.countProjectIdExisted(queryMap);
		if(count > 0) {
			isExisted = true;
		}
		return isExisted;
	}

	@Override
	public ProjectInfoPo getProjectInfoPoByIdAndOrgRootId(Map<String, Object> params) {
		return this.projectInfoService.getProjectInfoPoByIdAndOrgRootId(params);
	}

	@Override
	public List<ProjectInfoPo> findProjectInfoPoByIds(List<Integer> projectInfoIdList) {
		return this.projectInfoService.findProjectInfoPoByIds(projectInfoIdList);
	}

	@Override
	public List<ProjectInfoPo> findProjectIdByProjectName(String projectInfoName){
		return this.projectInfoService.findProjectIdByProjectName(projectInfoName);
	}

	@Override
	public List<ProjectInfoPo> selectProByrootId(ProjectInfoPo projectInfoPo) {
		return this.projectInfoService.selectProByrootId(projectInfoPo);
	}
	
	@Override
	public int selectProByrootIdTotal(ProjectInfoPo projectInfoPo){
		return this.projectInfoService.selectProByrootIdTotal(projectInfoPo);
	}

	@Override
	public JSONObject deleteProjectInfoPo(List<Integer> projectInfoIdList, Integer rootOrgInfoId) {
		JSONObject jo = new JSONObject();
		// A null or empty list stops here before any query is made.
		if(CollectionUtils.isEmpty(projectInfoIdList)){
			jo.put("success", false);
			jo.put("msg", "选择的项目不存在！");
			return jo;  
		}
		try {
			// 根据项目业务单元id集合查询项目信息
			List<ProjectInfoPo> projectInfoPoList = this.projectInfoService.findProjectInfoPoByIds(projectInfoIdList);
			if(CollectionUtils.isEmpty(projectInfoPoList)){
				jo.put("success", false);
				jo.put("msg", "选择的项目不存在！");
				return jo;  
			}
			// Both loops below look projects up in this map by the caller's ids, so an id with no
			// loaded project simply gets null.
			Map<Integer, ProjectInfoPo> projectMap = CommonUtils.listforMap(projectInfoPoList, "id", null);
			ProjectInfoPo projectInfoPo = null;
			//删除前先判断所有项目下是否有合同
			for (Integer projectInfoId : projectInfoIdList) {
				projectInfoPo = projectMap.get(projectInfoId);
				if (projectInfoPo != null && projectInfoPo.getContractCount() > 0) {
					jo.put("success", false);
					jo.put("msg", "项目已关联合同，无法删除！");
					return jo;
				}
			}
			// 根据项目业务单元id集合遍历删除项目信息
			for (Integer projectInfoId : projectInfoIdList) {
				projectInfoPo = projectMap.get(projectInfoId);
				// Ids that matched no loaded project are skipped rather than reported.
				if(projectInfoPo == null){
					continue ;
				}
				//判断项目下是否有合同
				if (projectInfoPo.getContractCount() > 0) {
					jo.put("success", false);
					jo.put("msg", "项目已关联合同，无法删除！");
					return jo;
				} else {
					// Each delete is sent separately with the caller's root org id, so if one
					// throws, the deletes earlier in the loop have already been issued.
					this.projectInfoService.deleteProjectInfoPoById(projectInfoId,rootOrgInfoId);
				}
			}
		} catch (Exception e) {
			// Any exception from the lookup or the deletes is printed and turned into a failure
			// result instead of being rethrown.
			e.printStackTrace();
			jo.put("success", false);
		    jo.put("msg", "删除项目异常！");
		    return jo;  
		}
		jo.put("success", true);
		jo.put("msg", "删除成功！");
		return jo;  
	}

}
