/*
 * Exposes role management over RPC by delegating to RoleInfoService and turning outcomes into JSON
 * with a success flag and a Chinese msg. createRole and updateRole share the same field checks and
 * duplicate-name check before writing. deleteRole and addRoleResource run several service calls in
 * a fixed order inside one try block, so any exception becomes one failure message.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.RoleInfoFacade;
import com.xz.model.po.RoleInfo;
import com.xz.rpc.service.RoleInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("roleInfoFacade")
public class RoleInfoFacadeImpl implements RoleInfoFacade {

	@Resource
	private RoleInfoService roleInfoService;
	
	//根据用户的parentId,显示角色树
	@Override
	public List<RoleInfo> findMyRoles(RoleInfo roleInfo) {
		// A parentId of 1 selects the admin query, which is passed that same value 1. Every other
		// parentId goes to the per-user query, which receives the whole RoleInfo.
		if(roleInfo.getParentId()==1){
			//系统管理员登陆,显示所有角色信息
			return roleInfoService.findAdminRoles(roleInfo.getParentId());
		}else{
			//其他用户登陆,显示自己的和自己添加的角色信息
			return roleInfoService.findMyRoles(roleInfo);
		}
	}

	//根据id,查找角色详情
	@Override
	public RoleInfo findOne(Integer roleId) {
		return roleInfoService.findOne(roleId);
	}

	@Override
	public List<Integer> findResourceIds(Integer roleId){
		return roleInfoService.findResourceIds(roleId);
	}
	
	@Override
	public JSONObject createRole(Integer parentId, RoleInfo role) {
		JSONObject jo = new JSONObject();
		//判断结果
		boolean isSuccess = false;
		if(role!=null){
			// Checks stop at the first failure and return success false, in this order: empty
			// name, name over 16 characters by String.length, empty description, description over
			// 16, then a duplicate name reported by the service. A null role skips all of them and
			// returns only success false.
			if(role.getRole()==null || role.getRole().length()==0){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称不能为空!");
				return jo;
			}
			if(role.getRole().length()>16){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称不能超过8个汉字!");
				return jo;
			}
			if(role.getDescription()==null || role.getDescription().length()==0){
				jo.put("success", isSuccess);
				jo.put("msg", "角色描述不能为空!");
				return jo;
			}
			if(role.getDescription().length()>16){
				jo.put("success", isSuccess);
				jo.put("msg", "角色描述不能超过8个汉字!");
				return jo;
			}
			//判断角色名称是否已经存在
			boolean isExistRole = roleInfoService.isExistRole(role);
			if(isExistRole){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称重复!");
				return jo;
			}
			// A role that already has an id is not inserted, and the method returns success false
			// with no msg.
			if(role.getId()==null){
				//新建角色信息
				//查找parent信息
				RoleInfo parent = roleInfoService.findOne(parentId);
				//设置role信息
				role.setParentId(parentId);			//上级用户id
				role.setParentIds(parent.makeSelfAsParentIds());
				// Role type follows the parent's own parentId. A value of 0 sets type 5, any value
				// other than 0 or 1 copies the parent's type, and 1 keeps the type the caller
				// sent.
				if(parent.getParentId()==0){
					role.setRoleType(5);
				}
				if(parent.getParentId()!=0 && parent.getParentId()!=1){
					role.setRoleType(parent.getRoleType());			//与上级角色一致
				}
				//新建
				roleInfoService.createRole(role);
				jo.put("msg", "添加成功!");
				isSuccess = true;
			}
		}
		jo.put("success", isSuccess);
		return jo;
	}

	@Override
	public JSONObject updateRole(RoleInfo role) {
		JSONObject jo = new JSONObject();
		//判断结果
		boolean isSuccess = false;
		if(role!=null){
			if(role.getRole()==null || role.getRole().length()==0){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称不能为空!");
				return jo;
			}
			if(role.getRole().length()>16){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称不能超过8个汉字!");
				return jo;
			}
			if(role.getDescription()==null || role.getDescription().length()==0){
				jo.put("success", isSuccess);
				jo.put("msg", "角色描述不能为空!");
				return jo;
			}
			if(role.getDescription().length()>16){
				jo.put("success", isSuccess);
				jo.put("msg", "角色描述不能超过8个汉字!");
				return jo;
			}
			//判断角色名称是否已经存在
			boolean isExistRole = roleInfoService.isExistRole(role);
			if(isExistRole){
				jo.put("success", isSuccess);
				jo.put("msg", "角色名称重复!");
				return jo;
			}
			// Only a role with an id is updated; otherwise success is false and no msg is set.
			if(role.getId()!=null){
				//更新
				roleInfoService.updateRole(role);
				jo.put("msg", "修改成功!");
				isSuccess = true;
			}
		}
		jo.put("success", isSuccess);
		return jo;
	}

	@Override
	public JSONObject isExistUserRole(Integer roleId) {
		JSONObject jo = new JSONObject();
		boolean isExist = roleInfoService.isExistUserRole(roleId);
		if(isExist){
			jo.put("hasUser", true);
		}else{
			jo.put("hasUser", false);
		}
		return jo;
	}

	@Override
	public JSONObject deleteRole(Integer roleId) {
		JSONObject jo = new JSONObject();
		try {
			//权限先删除,然后是用户关联的先删除,最后删除角色
			//删除角色权限相关联的信息
			Boolean isExist = roleInfoService.isExistRoleResource(roleId);
			if(isExist.booleanValue()){
				roleInfoService.deleteRoleResource(roleId);
			}
			//删除角色用户关联信息
			Boolean isExistUser = roleInfoService.isExistUserRole(roleId);
			if(isExistUser.booleanValue()){
				roleInfoService.deleteUserRole(roleId);
			}
			//最后删除角色
			roleInfoService.deleteRole(roleId);
			jo.put("success", true);
			jo.put("msg", "删除成功!");
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "删除失败!");
		}
		return jo;
	}

	@Override
	public JSONObject addRoleResource(Integer roleId, Integer[] resourceIds) {
		JSONObject jo = new JSONObject();
		try {
			//首先判断roleId是否存在权限信息
			Boolean isExist = roleInfoService.isExistRoleResource(roleId);
			// Assignment replaces rather than merges. Existing links are deleted first, then one
			// row is inserted per array element, carrying roleId in id. A null or empty array
			// therefore leaves the role with no resources and still reports success.
			if(isExist.booleanValue()){
				//若存在则删除该角色关联的所有权限
				roleInfoService.deleteRoleResource(roleId);
			}
			//直接添加分配的权限数据
			if(resourceIds!=null&&resourceIds.length>0){
				for (Integer resourceId : resourceIds) {
					RoleInfo role = new RoleInfo();
					role.setId(roleId);
					role.setResourceId(resourceId);
					roleInfoService.insertRoleResource(role);
				}
			}
			jo.put("success", true);
			jo.put("msg", "添加成功!");
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "添加失败!");
		}
		return jo;
	}

}
