/*
 * Spring bean named "roleInfoService" managing roles and their links to resources and users
 * through RoleInfoMapper. Reads, inserts and updates pass straight through. Existence checks turn
 * the mapper's Integer count into a boolean, with null or zero treated as false. Removing a role
 * and its links takes separate calls to deleteRoleResource, deleteUserRole and deleteRole. This
 * class does not sequence those calls, so the caller decides their order.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.RoleInfo;
import com.xz.rpc.mapper.comdb.RoleInfoMapper;
import com.xz.rpc.service.RoleInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: RoleInfoServiceImpl</p>
 */
@Service(value = "roleInfoService")
public class RoleInfoServiceImpl implements RoleInfoService {
    @Resource
    private RoleInfoMapper roleInfoMapper;
    @Override
    public RoleInfo findOne(Integer roleId) {
        return roleInfoMapper.findOne(roleId);
    }

    @Override
    public List<Integer> findResourceIds(Integer roleId) {
        return roleInfoMapper.findResourceIds(roleId);
    }

    @Override
    public List<RoleInfo> findAdminRoles(Integer parentId) {
        // Returns the roles the mapper selects for the given parentId, passed through unchanged.
        return roleInfoMapper.findAdminRoles(parentId);
    }

    @Override
    public List<RoleInfo> findMyRoles(RoleInfo roleInfo) {
        return roleInfoMapper.findMyRoles(roleInfo);
    }

    @Override
    public boolean isExistRole(RoleInfo role) {
        // Checking for null before "> 0" prevents an unboxing NullPointerException; null or 0
        // means no match, while 1 or more means the role exists.
        Integer countNum = roleInfoMapper.isExistRole(role);
        if(countNum!=null&&countNum>0){
            return true;
        }
        return false;
    }

    @Override
    public void createRole(RoleInfo role) {
        roleInfoMapper.createRole(role);
    }

    @Override
    public void updateRole(RoleInfo role) {
        roleInfoMapper.updateRole(role);
    }

    @Override
    public boolean isExistUserRole(Integer roleId) {
        // Same null-safe count rule, counting users linked to this role.
        Integer countNum = roleInfoMapper.isExistUserRole(roleId);
        if(countNum!=null&&countNum>0){
            return true;
        }
        return false;
    }

    @Override
    public boolean isExistRoleResource(Integer roleId) {
        // Same null-safe count rule, counting resource links of this role.
        Integer countNum = roleInfoMapper.isExistRoleResource(roleId);
        if(countNum!=null&&countNum>0){
            return true;
        }
        return false;
    }

    @Override
    public void deleteRoleResource(Integer roleId) {
        roleInfoMapper.deleteRoleResource(roleId);
    }

    @Override
    public void deleteUserRole(Integer roleId) {
        // Only the user links are removed; the role row stays until deleteRole.
        roleInfoMapper.deleteUserRole(roleId);

    }

    @Override
    public void deleteRole(Integer roleId) {
        roleInfoMapper.deleteRole(roleId);

    }

    @Override
    public void insertRoleResource(RoleInfo role) {
        // The whole RoleInfo is the insert parameter; which of its fields become link rows is
        // defined by the mapper.
        roleInfoMapper.insertRoleResource(role);
    }

    @Override
    public Integer findRoleType(Integer userId) {
        // Keyed by user id, not role id; the Integer may be null when the mapper finds nothing.
        return roleInfoMapper.findRoleType(userId);
    }

}
