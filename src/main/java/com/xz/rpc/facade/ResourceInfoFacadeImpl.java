/*
 * A Spring service for the resource (menu and permission) tree and its links to roles.
 * findTreeResource works out which resources a role may keep by matching them against its parent
 * role's resources, and deletes the links that fall outside. findMenus runs that pruning, then
 * filters all menus through Shiro WildcardPermission matching. Create and delete keep the
 * parentIds path and the role links in step with the tree. Role id 1 skips filtering and gets
 * every resource. Mutating methods report through a JSONObject with "success" and "msg".
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.ResourceInfoFacade;
import com.xz.model.po.ResourceInfo;
import com.xz.model.po.RoleInfo;
import com.xz.rpc.service.ResourceInfoService;
import com.xz.rpc.service.RoleInfoService;
import com.xz.rpc.service.UserInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.shiro.authz.permission.WildcardPermission;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("resourceInfoFacade")
public class ResourceInfoFacadeImpl implements ResourceInfoFacade {

    @Resource
    private ResourceInfoService resourceInfoService;
    @Resource
    private RoleInfoService roleInfoService;
    @Resource
    private UserInfoService userInfoService;
    
    /**
     * Both a query and a write: whenever the role holds resources its parent role does not cover,
     * those links are deleted as a side effect of reading.
     */
    public List<ResourceInfo> findTreeResource(Integer roleId) {
        //如果是超级管理员查询所有菜单
        if (roleId == 1)
            return resourceInfoService.findAll();
        //普通角色查询权限范围的菜单
        RoleInfo roleInfo = roleInfoService.findOne(roleId);

        //查询父级角色的权限
        List<ResourceInfo> parentResourceList = resourceInfoService.findResourceByRoleId(roleInfo.getParentId());
    	//查询子角色的权限
        List<ResourceInfo> childResourceList = resourceInfoService.findResourceByRoleId(roleId);
        //获取子角色的有效权限
        List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
        // A child-role resource is kept if its own id, or its parentId, matches a resource of the
        // parent role. Example: the parent role holds 10, and the child holds 10, 11 (parent 10)
        // and 12 (parent 5). The result is 10 and 11; 12 is dropped.
        for ( ResourceInfo cList : childResourceList) {
        	for (ResourceInfo pList : parentResourceList) {
        		if (cList.getId().intValue() == pList.getId().intValue() || cList.getParentId().intValue() == pList.getId().intValue()) 
        			resourceList.add(cList);
        	}
        }
        // A resource that matches several parent entries is added more than once, so it passes
        // through a HashSet. This merges only objects that ResourceInfo's equals/hashCode treat as
        // equal, and it does not keep the original order.
        List<ResourceInfo> newList = new ArrayList<ResourceInfo>(new HashSet<ResourceInfo> (resourceList));
        
        //如果子角色的有效权限少于自身的权限，删除子角色与权限相关的信息
        if (newList.size() < childResourceList.size()) {
        	// After removeAll only the dropped resources remain; in the example above that is
        	// [12]. Their ids go to deleteSuperRoleResource together with the role and its parent
        	// role.
        	childResourceList.removeAll(newList);
        	List<Integer> resourceIds = new ArrayList<Integer>();
        	for (ResourceInfo removeList : childResourceList)
        		resourceIds.add(removeList.getId());
        	
        	Map<String,Object> roleResourceMap = new HashMap<String,Object> ();
        	roleResourceMap.put("roleId", roleId);
        	roleResourceMap.put("parentRoleId",roleInfo.getParentId());
        	roleResourceMap.put("list", resourceIds);
        	resourceInfoService.deleteSuperRoleResource(roleResourceMap);
        	return newList;
        }
        return newList;
    }

    public List<ResourceInfo> findMenus(Integer roleId) {
        // Calls findTreeResource, so building menus also triggers the link pruning.
        List<ResourceInfo> resourceList = findTreeResource(roleId);

        List<ResourceInfo> allResources = resourceInfoService.findAllMenus();
        List<ResourceInfo> menus = new ArrayList<ResourceInfo>();

        for (ResourceInfo resource : allResources) {
            if (!hasPermission(resourceList, resource))
                continue;

            menus.add(resource);
        }
        return menus;
    }

    /**
     * 当前角色是否有资源的权限
     */
    private boolean hasPermission(List<ResourceInfo> resourceList, ResourceInfo allresource) {
        // A menu with no permission string is always shown.
        if (StringUtils.isEmpty(allresource.getPermission())) return true;

        for (ResourceInfo resource : resourceList) {
            // A held resource counts only if it is the menu's parent, its child, or the menu
            // itself. Only then are the permissions compared.
            if (resource.getId().intValue() == allresource.getParentId().intValue() ||
                    resource.getParentId().intValue() == allresource.getId().intValue() ||
                    resource.getId().intValue() == allresource.getId().intValue()) {
                if (StringUtils.isEmpty(resource.getPermission())) continue;
                WildcardPermission p1 = new WildcardPermission(resource.getPermission());
                WildcardPermission p2 = new WildcardPermission(allresource.getPermission());

                // The check runs in both directions, so a held child permission also reveals its
                // parent menu. For example, WildcardPermission "user" implies "user:view", but not
                // the other way round. A role holding only "user:view" still sees the "user" menu
                // through p2.implies(p1).
                if (p1.implies(p2) || p2.implies(p1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询当前角色下所有资源
     */
    public List<ResourceInfo> findResource(Integer roleId) {
        if (roleId == 1) return resourceInfoService.findAll();
        return resourceInfoService.findResourceByRoleId(roleId);

    }

    /**
     * 创建资源
     * */
    public JSONObject createResource(String username, ResourceInfo resource) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        if(resource != null){
            if(resource.getName() == null || resource.getName().length() == 0){
                jo.put("success", isSuccess);
                jo.put("msg","资源名称不能为空!");
                return jo;
            }
            if(resource.getName().length() > 12){
                jo.put("success", isSuccess);
                jo.put("msg","资源名称不能超过6个汉字!");
                return jo;
            }
            if(resource.getPermission() == null || resource.getPermission().length() == 0){
                jo.put("success", isSuccess);
                jo.put("msg","权限标识不能为空!");
                return jo;
            }
            //数据库查询是否存在
            if(resourceInfoService.isExistPermission(resource)){
                jo.put("success", isSuccess);
                jo.put("msg","权限标识已经存在!");
                return jo;
            }
            if(resource.getId() == null){
                ResourceInfo parent = resourceInfoService.findOne(resource.getParentId());
                // The new resource's path comes from its parent, so a parentId that finds no
                // parent stops the method at this point.
                resource.setParentIds(parent.makeSelfAsParentIds());
                // Adding a menu under the parent clears the parent's url and saves the parent.
                if("menu".equals(resource.getType())){
                    parent.setUrl("");
                    resourceInfoService.updateResource(parent);
                }
                Integer resourceId = resourceInfoService.createResource(resource);
                //当前用户
                List<Integer> roleIdList  = userInfoService.findRoleIdsByUsername(username);
                RoleInfo roleInfo = new RoleInfo();
                
                // The new resource is linked to the first role id returned for the creating user.
                roleInfo.setId(roleIdList.get(0));
                roleInfo.setResourceId(resourceId);
                roleInfoService.insertRoleResource(roleInfo);
                //拥有父资源的其他角色
                List<Integer> otherRoleIdList = resourceInfoService.findRoleIds(resource.getParentId());
                if(otherRoleIdList != null && otherRoleIdList.size() > 0){
                    for (Integer otherRoleId : otherRoleIdList) {
                        // Objects.equals compares Integer values rather than references. This
                        // skips the creator's role, which was already linked above, so it is not
                        // inserted twice.
                        if(!Objects.equals(otherRoleId, roleIdList.get(0))){
                            RoleInfo otherRole = new RoleInfo();
                            otherRole.setId(otherRoleId);
                            otherRole.setResourceId(resourceId);
                            roleInfoService.insertRoleResource(otherRole);
                        }
                    }
                }
                jo.put("msg","添加成功!");
                jo.put("resourceId", resourceId);
                isSuccess  = true;
            }
        }
        jo.put("success", isSuccess );
        return jo;
    }
    /**
     * 查询父资源名称
     * */
    public JSONObject findParentName(Integer parentId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        ResourceInfo resource = resourceInfoService.findOne(parentId);
        if(resource != null){
            // Resource id 1 gets the fixed label 上级名称 instead of its own name.
            if(resource.getId() != 1){
                jo.put("pname", resource.getName());
            }else{
                jo.put("pname", "上级名称");
            }
            isSuccess  = true;
        }
        jo.put("success", isSuccess );
        return jo;
    }
    /**
     * 修改
     * */
    public JSONObject updateResource(ResourceInfo resource) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        if(resource != null){
            if(resource.getName() == null || resource.getName().length() == 0){
                jo.put("success", isSuccess);
                jo.put("msg","资源名称不能为空!");
                return jo;
            }
            if(resource.getName().length() > 12){
                jo.put("success", isSuccess);
                jo.put("msg","资源名称不能超过6个汉字!");
                return jo;
            }
            if(resource.getPermission() == null || resource.getPermission().length() == 0){
                jo.put("success", isSuccess);
                jo.put("msg","权限标识不能为空!");
                return jo;
            }
            //数据库查询是否存在
            if(resourceInfoService.isExistPermission(resource)){
                jo.put("success", isSuccess);
                jo.put("msg","权限标识已经存在!");
                return jo;
            }
            if(resource.getId() != null){
                resourceInfoService.updateResource(resource);
                jo.put("msg","编辑成功!");
                isSuccess = true;
            }
        }

        jo.put("success", isSuccess );
        return jo;
    }
    /**
     * 是否存在关联
     * */
    public JSONObject isExistRoleResource(Integer resourceId) {
        JSONObject jo = new JSONObject();
        if(resourceInfoService.isExistRoleResource(resourceId)){
            jo.put("hasRole", true);
        }else{
            jo.put("hasRole", false);
        }
        return jo;
    }
    /**
     * 删除
     * */
    public JSONObject deleteResource(Integer resourceId) {

        JSONObject jo = new JSONObject();
        try {
            // Resource id 122 is refused outright.
            if(resourceId != 122){
                if(resourceInfoService.isExistRoleResource(resourceId)){
                    resourceInfoService.deleteRoleResource(resourceId);
                }
                ResourceInfo resource = resourceInfoService.findOne(resourceId);
                // Appending "%" to the resource's own path turns it into a prefix pattern for a
                // LIKE match. findChilrResourceIds and deleteChildResource receive it to reach
                // every descendant.
                resource.setParentIds(resource.makeSelfAsParentIds() + "%");
                List<Integer> childResourceIds = resourceInfoService.findChilrResourceIds(resource);
                if(childResourceIds != null && childResourceIds.size() > 0 ){
                    // Role links of the resource and of all its descendants are deleted before the
                    // resource rows themselves.
                    for (Integer childResourceId : childResourceIds) {
                        resourceInfoService.deleteRoleResource(childResourceId);
                    }
                }
                resourceInfoService.deleteResource(resourceId);
                resourceInfoService.deleteChildResource(resource);
                jo.put("success", true);
                jo.put("msg", "删除成功!");
            }else{
                jo.put("success", false);
                jo.put("msg", "资源管理不可删除!");
            }
        } catch (Exception e) {
            jo.put("success", false);
            jo.put("msg", "删除失败!");
        }

        return jo;
    }
    /**
     * 通过资源ID查询信息
     * */
    public List<ResourceInfo> findResourceById(Integer resourceId) {

        return resourceInfoService.findResourceById(resourceId);
    }
    /**
     * 查询视图Id
     * */
    public List<Integer> findViewIds(Integer resourceId) {
        List<Integer> viewIds = new ArrayList<Integer>();
        ResourceInfo resourceInfo = resourceInfoService.findOne(resourceId);
        ResourceInfo view1 = resourceInfoService.findViewId(resourceInfo.getParentIds());
        viewIds.add(view1.getId());
        if(view1.getParentId() != 1){
            ResourceInfo view2 = resourceInfoService.findViewId(view1.getParentIds());
            viewIds.add(view2.getId());
            if(view2.getParentId() != 1){
                ResourceInfo view3 = resourceInfoService.findViewId(view2.getParentIds());
                viewIds.add(view3.getId());
                if(view3.getParentId() != 1){
                    ResourceInfo view4 = resourceInfoService.findViewId(view3.getParentIds());
                    viewIds.add(view4.getId());
                }
            }
        }
        return viewIds;
    }

}
