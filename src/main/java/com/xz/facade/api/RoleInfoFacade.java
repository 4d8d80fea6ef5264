/*
 * Declares role reads, role writes that answer with a JSONObject, and the assignment of resources
 * to a role.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.RoleInfo;
import java.util.List;

public interface RoleInfoFacade {

	List<RoleInfo> findMyRoles(RoleInfo roleInfo);

	RoleInfo findOne(Integer roleId);

	List<Integer> findResourceIds(Integer roleId);

	JSONObject createRole(Integer parentId, RoleInfo role);

	JSONObject updateRole(RoleInfo role);

	JSONObject isExistUserRole(Integer roleId);

	JSONObject deleteRole(Integer roleId);

	/**
	 * resourceIds is an array, and the signature does not exclude a null or empty array.
	 */
	JSONObject addRoleResource(Integer roleId, Integer[] resourceIds);
}
