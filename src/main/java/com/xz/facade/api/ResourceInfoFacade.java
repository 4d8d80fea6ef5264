/*
 * Declares lookups of ResourceInfo by role id in tree, menu and flat form. It also declares
 * create, update and delete operations that report through a JSONObject.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.ResourceInfo;

import java.util.List;

public interface ResourceInfoFacade {

	List<ResourceInfo> findTreeResource(Integer roleId);

	List<ResourceInfo> findMenus(Integer roleId);

	List<ResourceInfo> findResource(Integer roleId);

	/**
	 * Takes the acting username as a String beside the resource to create.
	 */
	JSONObject createResource(String username, ResourceInfo resource);

	JSONObject findParentName(Integer parentId);

	JSONObject updateResource(ResourceInfo resource);

	/**
	 * Returns a JSONObject, not a boolean, so callers read the answer by key.
	 */
	JSONObject isExistRoleResource(Integer resourceId);

	JSONObject deleteResource(Integer resourceId);

	List<ResourceInfo> findResourceById(Integer resourceId);

	List<Integer> findViewIds(Integer resourceId);
}
