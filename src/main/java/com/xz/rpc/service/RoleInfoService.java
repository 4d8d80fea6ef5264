/*
 * Declares the contract for RoleInfo roles: lookups, create and update, boolean checks for users
 * and resources on a role, and removal of a role, its user links and its resource links, each
 * removal taking only the role id.
 */
package com.xz.rpc.service;

import com.xz.model.po.RoleInfo;

import java.util.List;

/**
 * <p>
 * 角色表 服务类
 * </p>
 *
 */
public interface RoleInfoService {
    RoleInfo findOne(Integer roleId);

    List<Integer> findResourceIds(Integer roleId);

    /**
     * Selects roles by a user type number rather than by a role.
     */
    List<RoleInfo> findAdminRoles(Integer userType);

    List<RoleInfo> findMyRoles(RoleInfo roleInfo);

    boolean isExistRole(RoleInfo roleInfo);

    void createRole(RoleInfo roleInfo);

    void updateRole(RoleInfo roleInfo);

    /**
     * 检查该角色有没有用户
     * @param roleId
     * @return
     */
    boolean isExistUserRole(Integer roleId);

    /**
     * 检查该角色有没有权限
     * @param roleId
     * @return
     */
    boolean isExistRoleResource(Integer roleId);

    /**
     * 删除该角色权限数据、重新授权
     * @param roleId
     */
    void deleteRoleResource(Integer roleId);

    void deleteUserRole(Integer roleId);

    void deleteRole(Integer roleId);

    /**
     * Takes the whole RoleInfo, so what is inserted comes from that object's fields rather than
     * from a separate id list.
     */
    void insertRoleResource(RoleInfo roleInfo);

    Integer findRoleType(Integer roleId);
}
