package com.xz.rpc.mapper.comdb;

import com.xz.model.po.RoleInfo;

import java.util.List;

/**
 * Users and resources both link to a role. isExistUserRole and isExistRoleResource count those
 * links, and deleteUserRole and deleteRoleResource remove them through calls separate from
 * deleteRole.
 */
public interface RoleInfoMapper{
	
	/**
	 * 根据id查询角色
	 * @param roleId
	 * @return
	 */
	RoleInfo findOne(Integer roleId);
	
	/**
	 * 根据角色id查询拥有的权限
	 * @param roleId
	 * @return
	 */
	List<Integer> findResourceIds(Integer roleId);
	
	/**
	 * 查询角色列表(管理员)
	 * @param userId
	 * @return
	 */
	List<RoleInfo> findAdminRoles(Integer userId);
	
	/**
	 * 查询角色列表(普通用户)
	 * @param role
	 * @return
	 */
	List<RoleInfo> findMyRoles(RoleInfo role);
	
	/**
	 * 查询同名角色是否已存在
	 * @return
	 */
	Integer isExistRole(RoleInfo role);

	/**
	 * 添加角色
	 * @param role
	 */
	void createRole(RoleInfo role);

	/**
	 * 修改角色信息
	 * @param role
	 */
	void updateRole(RoleInfo role);

	/**
	 * 查询用户是否有引用该角色
	 * @param roleId
	 * @return
	 */
	Integer isExistUserRole(Integer roleId);

	/**
	 * 查询角色是否有引用权限
	 * @param roleId
	 * @return
	 */
	Integer isExistRoleResource(Integer roleId);
	
	/**
	 * 删除角色权限
	 * @param roleId
	 */
	void deleteRoleResource(Integer roleId);

	/**
	 * 删除用户引用该角色
	 * @param roleId
	 */
	void deleteUserRole(Integer roleId);

	/**
	 * 删除角色
	 * @param roleId
	 */
	void deleteRole(Integer roleId);

	/**
	 * 角色关联权限
	 * @param role
	 */
	void insertRoleResource(RoleInfo role);
	
	/**
	 * 查询角色类型
	 * @param roleId
	 * @return
	 */
	Integer findRoleType(Integer roleId);
}
