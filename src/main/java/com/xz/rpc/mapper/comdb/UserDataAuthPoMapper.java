/*
 * Declares MyBatis reads and writes for UserDataAuthPo rows; the paged lookup is split into a
 * count call and a list call that take the same map.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.UserDataAuthPo;

import java.util.List;
import java.util.Map;

public interface UserDataAuthPoMapper{

	/**
	 * The map's keys must match the names the bound SQL reads; under MyBatis a key that is absent
	 * reaches the SQL as null.
	 */
	List<UserDataAuthPo> findUserDataAuthByUidAndUorgRootId(Map<String, Object> map);

	/**
	* 方法说明:根据角色ID和数据条件组查询用户数据权限列表
	*/
	List<UserDataAuthPo> selectConditionGroupById(Integer groupType, Integer userRoleId);

	/**
	* 方法说明:根据查询条件统计用户数据权限数量
	*/
	Integer countUserDataAuthForPage(Map<String, Object> map);

	/**
	* 方法说明:根据查询条件查询用户数据权限列表
	*/
	List<UserDataAuthPo> findUserDataAuthForPage(Map<String, Object> map);

	/**
	* 方法说明:新增用户数据权限
	*/
	void addUserDataAuth(UserDataAuthPo userDataAuth);

	/**
	* 方法说明:批量删除用户数据权限
	*/
	void deleteUserDataAuth(List<Integer> ids);

	/**
	* 方法说明:根据参数查询用户数据权限
	*/
	Integer queryDataByParams(Map<String, Object> map);
}
