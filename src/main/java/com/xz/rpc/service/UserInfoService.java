package com.xz.rpc.service;

import com.xz.model.po.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * 用户信息接口
 */
public interface UserInfoService {
	/**
	 * 添加用户信息
	 * @param user 用户信息对象
	 */
	void addUserInfo(UserInfo user);
	
	/**
	 * 根据登录信息获取用户信息
	 * @param param 包含登录名、密码的参数
	 * @return 用户信息
	 */
	UserInfo getUserInfoByLoginInfo(Map<String, Object> param);
	
	/**
	 * 根据用户ID获取用户信息
	 * @param id 用户ID
	 * @return 用户信息
	 */
	UserInfo getUserInfoById(Integer id);

	/**
	 * 根据用户名查找用户信息
	 * @param userName
	 * @return
	 */
	UserInfo selectUserName(String userName);

	
	/**
	 * 是否还存在其它用户
	 * @param id 用户ID
	 * @return true表示存在，false表示不存在
	 */
	boolean isExistUsers(Integer id);
	
	/**
	 * 根据原有根机构ID更新运输计划信息中的根机构ID和机构ID
	 * @param orgRootId 原有根机构ID
	 */
	void updateOrgRootIdAndOrgInfoId(Integer orgRootId, Integer modifyRootId);
	
	/**
	 * 根据用户信息更新机构信息中的创建用户信息
	 * @param id 机构信息ID
	 * @param loginName 登录名
	 */
	void updateCreateUserAndCreateTimeFromOrgInfo(Integer id, String loginName, Integer transportDispatchId);
	
	/**
	 * 根据用户信息更新用户信息中的创建用户信息
	 * @param id 用户信息ID
	 * @param loginName 登录名
	 */
	void updateCreateUserAndCreateTimeFromUserInfo(Integer id, String loginName);
	
	/**
	 * 根据ID集合查询相关的用户及真实姓名
	 * @param ids ID集合
	 * @return 用户及真实姓名
	 */
	List<UserInfo> findUserNameByIds(List<Integer> ids);
	
	/**
	 * 更新企业用户类型
	 * @param id ID
	 * @param value 更新具体值
	 */
	void updateEnterpriseUserType(Integer id, Integer value);

	/**
	 * 根据手机号码查询所有的用户信息
	 * @param mobilePhone 手机号码
	 * @return 用户信息
	 */
	List<UserInfo> findMobilePhone(String mobilePhone);

	/**
	 * 更新用户状态
	 * @param userMap 用户信息
	 */
	void updateUserStatus(Map<String, Object> userMap);
	
	/**
	 * 更新用户状态为可用
	 * @param userMap 用户信息
	 */
	void updateUserIsAvailable(Map<String, Object> userMap);
	
	/**
	 * 更新用户密码
	 * @param params 参数
	 */
	void updatePasswordById(Map<String, Object> params);
	
	/**
	 * 查询符合条件用户信息总数
	 * @param params 查询条件
	 * @return
	 */
	Integer countUserInfoForPage(Map<String, Object> params);
	
	/**
	 * 查询符合条件用户信息集合
	 * @param params 查询条件
	 * @return 用户信息集合
	 */
	List<UserInfo> findUserInfoForPage(Map<String, Object> params);
	
	/**
	 * 根据用户ID集合查询用户信息集合
	 * @param ids 用户ID结合
	 * @return 用户信息集合
	 */
	List<UserInfo> findUserInfoByIds(List<Integer> ids);
	
	/**
	 * 根据用户ID和用户根机构ID查询用户信息
	 * @param params 用户ID及用户根机构ID
	 * @return 修改用户信息
	 */
	UserInfo getUserInfoByIdAndRootId(Map<String, Object> params);
	
	/**
	 * 查询是否存在相同用户名的用户
	 * @param params 用户名信息
	 * @return true表示存在，false表示不存在
	 */
	boolean isExistSameUserName(Map<String, Object> params);
	
	/**
	 * 根据用户ID修改用户
	 * @param params 用户信息
	 */
	void modifyUserInfoById(Map<String, Object> params);

	/**
	 * 根据用户ID修改用户
	 * @param params 用户信息
	 */
	void mobileUserInfoById(Map<String, Object> params);

	/**
	 * 根据用户名查询用户
	 * @param username 用户名
	 * @return
	 */
	UserInfo findUserByUsername(String username);
	
	/**
	 * 根据用户名查询角色
	 * @param username 用户名
	 * @return
	 */
	List<Integer> findRoleIdsByUsername(String username);
	
	/**
	 * 查询所有用户列表
	 * @return
	 */
	List<UserInfo> findAll();
	
	/**
	 * 判断是否存在关联关系
	 * @param userId
	 * @return boolean
	 */
	boolean isExistUserRole(Integer userId);
	
	/**
	 * @param userId
	 */
	void deleteUserRole(Integer userId);
	
	/**
	 * 批量插入
	 */
	void insertUserRole(UserInfo userInfo);
	
	
	/**
	 * 查询我所拥有角色的人员
	 * @param roleId 角色ID
	 * @return
	 */
	List<UserInfo> findMyRoleUser(Integer roleId);
	
	/**
	 * 查询没有分配角色给人员
	 * @return
	 */
	List<UserInfo> findNoRoleUser();

	/**
	 * 查询拥有角色的人员
	 * @return
	 */
	List<UserInfo> findUserInfoMationByOrgRootId(Map<String, Object> params);

	/**
	 *查询符合条件的用户信息总数
	 * @param params
	 * @return
	 */
	Integer getUserMationAllCount(Map<String, Object> params);
	
	/**
	 * 根据用户类型获取用户信息
	 * @param userType
	 * @return
	 */
	List<UserInfo> findUserByType(Integer userType);

	/**
	 * 查询其他个人注册账号
	 * @return
	 */
	List<UserInfo> findOtherUser();
	
	/**
	 * 根据查询条件判断是否存在相同用户
	 * @param params
	 * @return
	 */
	List<UserInfo> findSameUser(Map<String, Object> params);
	
	/**
	 * 分页查询个人注册信息
	 * @param params 查询条件 
	 * @return 个人注册用户
	 */
	List<UserInfo> findPuserForPage(Map<String, Object> params);
	
	/**
	 * 查询符合个人注册信息总数
	 * @param params 查询条件
	 * @return 个人注册用户
	 */
	Integer countPuserForPage(Map<String, Object> params);
	
	/**
	 * 根据ID获取个人注册信息
	 * @param params
	 * @return 个人注册信息
	 */
	UserInfo getPuserById(Map<String, Object> params);
	
	
	/**
	 * 查询是否存在相同的手机
	 * @param params 手机及用户ID
	 * @return true表示存在，false表示不存在
	 */
	boolean isExistSameMobilePhone(Map<String, Object> params);
	
	/**
	 * 根据用户名查询司机信息
	 * @param username
	 * @return UserInfo
	 */
	UserInfo findDirverByUsername(String username);

	/**
	 * 增加短信
	 * @param params
	 * 				code      验证码
	 * 				org_root_id    根机构
	 */
	void addMessage(Map<String, Object> params);

	/**
	 * 校验验证码
	 */
	String findCodeByPhone(String mobilePhone);

	/**
	 * 根据手机号码查询是否已存在相同用户
	 * @param mobilePhone
	 * @return
	 */
	boolean isExistMobilePhone(String mobilePhone);
	
	/**
	 * 根据手机号码删除用户
	 * @param mobilePhone
	 */
	void deleteMobilePhone(String mobilePhone);
	
	/**
	 * 根据手机号码更新密码
	 * @param params 更新参数
	 */
	void updateMyPasswordByMobilePhone(Map<String, Object> params);

	/**
	 * 是否存在相同的手机号
	 * @param param 传入参数
	 * @return boolean true表示存在相同用户，false表示不存在相同用户
	 */
	boolean isNotCanceledExistSameMobilePhone(Map<String, Object> param);
	
	/**
	 * 根据用户名查询物流公司信息
	 * @param username
	 * @return UserInfo
	 */
	UserInfo findLogisticsByUsername(String username);
	
	/**
	 * 根据用户名查询货主公司信息
	 * @param username
	 * @return UserInfo
	 */
	UserInfo findOwnerByUsername(String username);
}
