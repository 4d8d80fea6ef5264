package com.xz.rpc.service;

import com.xz.model.po.UserDataAuthPo;

import java.util.List;
import java.util.Map;

/**
 * 用户数据权限接口
 */
public interface UserDataAuthService {
	/**
	 * 根据用户ID和企业用户根机构ID查询用户数据权限
	 * @param params
	 * @return 用户数据权限集合
	 */
	List<UserDataAuthPo> findUserDataAuthByUidAndUorgRootId(Map<String, Object> params);
	
	/**
	 * 根据用户ID和企业用户根机构ID查询符合条件的用户数据权限总数
	 * @param params
	 * @return 用户数据权限总数
	 */
	Integer countUserDataAuthForPage(Map<String, Object> params);
	
	/**
	 * 根据用户ID企业用户根机构ID查询符合条件的用户数据权限集合
	 * @param params
	 * @return 用户数据权限集合
	 */
	List<UserDataAuthPo> findUserDataAuthForPage(Map<String, Object> params);
	
	/**
	 * 新增用户数据权限
	 * @param dataAuth
	 */
	void addUserDataAuth(UserDataAuthPo dataAuth);
	
	/**
	 * 删除用户数据权限
	 * @param ids
	 */
	void deleteUserDataAuth(List<Integer> ids);
	
	/**
	 * 是否存在相同用户名的用户数据权限
	 * @param params
	 * @return true表示有存，否则表示无存
	 */
	boolean isExistSameUserDataAuth(Map<String, Object> params);

	List<UserDataAuthPo> selectConditionGroupById(Integer orgRootId, Integer shipperType);
}
