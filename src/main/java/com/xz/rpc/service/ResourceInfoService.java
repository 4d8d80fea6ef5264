/*
 * Declares the contract for ResourceInfo permission resources and their links to roles: lookups,
 * creation, update, deletion of a resource or of its children, and boolean checks for role links
 * and permissions.
 */
package com.xz.rpc.service;

import com.xz.model.po.ResourceInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 权限表 服务类
 * </p>
 *
 */
public interface ResourceInfoService {
    ResourceInfo findOne(Integer id);

    List<ResourceInfo> findAllMenus();

    List<ResourceInfo> findAll();

    List<ResourceInfo> findResourceByRoleId(Integer roleId);

    void deleteRoleResource(Integer roleId);

    /**
     * The only create or update call here that returns a value, an Integer handed back to the
     * caller after creation.
     */
    Integer createResource(ResourceInfo resourceInfo);

    List<Integer> findRoleIds(Integer resourceId);

    void updateResource(ResourceInfo resourceInfo);

    boolean isExistRoleResource(Integer resourceId);

    /**
     * Both this and deleteChildResource take a whole ResourceInfo rather than an id, so the child
     * lookup and the child deletion work from the resource's own fields.
     */
    List<Integer> findChilrResourceIds(ResourceInfo resourceInfo);

    void deleteResource(Integer resourceId);

    void deleteChildResource(ResourceInfo resourceInfo);

    boolean isExistPermission(ResourceInfo resourceInfo);

    void deleteSuperRoleResource(Map<String, Object> map);

    List<ResourceInfo> findResourceById(Integer resourceId);

    ResourceInfo findViewId(String permission);

    List<ResourceInfo> findResources(Map<String, Object> map);
}
