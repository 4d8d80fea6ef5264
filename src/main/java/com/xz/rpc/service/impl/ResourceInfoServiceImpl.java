/*
 * Spring bean named "resourceInfoService" managing resource records, which include menus, and
 * their links to roles. Most methods forward to ResourceInfoMapper unchanged. Existence checks
 * turn the mapper's Integer count into a boolean, treating null or zero as false. createResource
 * returns the new id by reading it back from the inserted object. Deletions of a resource, its
 * children and its role links are separate calls that this class does not sequence.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ResourceInfo;
import com.xz.rpc.mapper.comdb.ResourceInfoMapper;
import com.xz.rpc.service.ResourceInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: ResourceInfoServiceImpl</p>
 */
@Service(value = "resourceInfoService")
public class ResourceInfoServiceImpl implements ResourceInfoService {
    @Resource
    private ResourceInfoMapper resourceInfoMapper;
    @Override
    public ResourceInfo findOne(Integer resourceId) {

        return resourceInfoMapper.findOne(resourceId);
    }

    @Override
    public List<ResourceInfo> findAllMenus() {
        return resourceInfoMapper.findAllMenus();
    }

    @Override
    public List<ResourceInfo> findAll() {
        return resourceInfoMapper.findAll();
    }

    @Override
    public List<ResourceInfo> findResourceByRoleId(Integer roleId) {
        return resourceInfoMapper.findResourceByRoleId(roleId);
    }

    @Override
    public void deleteRoleResource(Integer resourceId) {
        // Removes role links for a resource id; the resource record itself stays until
        // deleteResource is called.
        resourceInfoMapper.deleteRoleResource(resourceId);
    }

    @Override
    public Integer createResource(ResourceInfo resource) {
        // The insert gets the same object that is read on the next line, so any generated key must
        // be written back into it.
        resourceInfoMapper.createResource(resource);
        // Returns whatever id the object holds after the insert; if the mapper does not fill it
        // in, this is null.
        return resource.getId();
    }

    @Override
    public List<Integer> findRoleIds(Integer resourceId) {
        return resourceInfoMapper.findRoleIds(resourceId);
    }

    @Override
    public void updateResource(ResourceInfo resource) {
        resourceInfoMapper.updateResource(resource);
    }

    @Override
    public boolean isExistRoleResource(Integer resourceId) {
        // The count is boxed and may be null, so it is tested before comparison to avoid an
        // unboxing NullPointerException.
        Integer countNum = resourceInfoMapper.isExistRoleResource(resourceId);
        // Null or 0 gives false; for example, 2 gives true.
        if(countNum!=null&&countNum>0){
            return true;
        }
        return false;
    }

    @Override
    public List<Integer> findChilrResourceIds(ResourceInfo resource) {
        // Child ids are selected using fields of the passed resource, as the mapper query defines.
        return resourceInfoMapper.findChilrResourceIds(resource);
    }

    @Override
    public void deleteResource(Integer resourceId) {
        resourceInfoMapper.deleteResource(resourceId);
    }

    @Override
    public void deleteChildResource(ResourceInfo resource) {
        resourceInfoMapper.deleteChildResource(resource);
    }

    @Override
    public boolean isExistPermission(ResourceInfo resource) {
        // Same null-safe count-to-boolean rule as isExistRoleResource, checked against the whole
        // resource object.
        Integer countNum = resourceInfoMapper.isExistPermission(resource);
        if(countNum!=null&&countNum>0){
            return true;
        }
        return false;
    }

    @Override
    public void deleteSuperRoleResource(Map<String, Object> params) {
        // The params map carries whatever keys the mapper delete expects; nothing is added here.
        resourceInfoMapper.deleteSuperRoleResource(params);

    }

    @Override
    public List<ResourceInfo> findResourceById(Integer resourceId) {
        return resourceInfoMapper.findResourceById(resourceId);
    }


    @Override
    public ResourceInfo findViewId(String parentIds) {
        return resourceInfoMapper.findViewId(parentIds);
    }

    @Override
    public List<ResourceInfo> findResources(Map<String, Object> params) {
        return resourceInfoMapper.findResources(params);
    }
}
