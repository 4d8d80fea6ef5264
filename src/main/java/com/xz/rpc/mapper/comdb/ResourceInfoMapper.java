package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ResourceInfo;

import java.util.List;
import java.util.Map;

/**
 * Menu and permission resources. Removing a resource touches its role links (isExistRoleResource,
 * findRoleIds), its children (findChilrResourceIds, deleteChildResource) and the row itself, each
 * through a separate call. findViewId looks up by a String key rather than the numeric id.
 */
public interface ResourceInfoMapper {
	
	/**
	 * 根据主键查询资源信息
	 * @param id
	 * @return
	 */
	ResourceInfo findOne(Integer id);
	
	/**
	 * 查询所有背景颜色为blue的顶级菜单
	 * @return
	 */
	List<com.xz.model.po.ResourceInfo> findAllMenus();	

	/**
	 * 查询顶部菜单资源
	 * @return
	 */
	List<ResourceInfo> findAll();

	/**
	 * 根据角色id查询拥有的权限
	 * @return
	 */
	List<ResourceInfo> findResourceByRoleId(Integer roleId);
	
	/**
	 * 删除角色拥有的权限
	 * @param roleId
	 */
	void deleteRoleResource(Integer roleId);
 
	/**
	 * 添加资源信息
	 * @param resource
	 */
	void createResource(ResourceInfo resource);

	/**
	 * 根据资源id查询角色id集合
	 * @param resourceId
	 * @return
	 */
	List<Integer> findRoleIds(Integer resourceId);

	/**
	 * 修改资源信息
	 * @param resource
	 */
	void updateResource(ResourceInfo resource);

	/**
	 * 查询资源被角色引用次数
	 * @param resourceId
	 * @return
	 */
	Integer isExistRoleResource(Integer resourceId);

	/**
	 * 查询所有下级权限id集合
	 * @param resource
	 * @return
	 */
	List<Integer> findChilrResourceIds(ResourceInfo resource);

	/**
	 * 删除资源信息
	 * @param resourceId
	 */
	void deleteResource(Integer resourceId);

	/**
	 * 删除所属下级资源
	 * @param resource
	 */
	void deleteChildResource(ResourceInfo resource);

	/**
	 * 判断非超级管理员是否 有操作用户过权限
	 * @param resource
	 * @return
	 */
	Integer isExistPermission(ResourceInfo resource);

	/**
	 * 删除超级管理员权限
	 * @param params
	 */
	void deleteSuperRoleResource(Map<String, Object> params);
	
	/**
	 * 根据id查询所有下级资源信息
	 * @param resourceId
	 * @return
	 */
	List<ResourceInfo> findResourceById(Integer resourceId);

	/**
	 * 根据资源ViewId查询资源
	 * @param resourceId
	 * @return
	 */
	ResourceInfo findViewId(String resourceId);

	/**
	 * 根据多条件查询资源(有权限限制)
	 * @param params
	 * @return
	 */
	List<ResourceInfo> findResources(Map<String, Object> params);
}
