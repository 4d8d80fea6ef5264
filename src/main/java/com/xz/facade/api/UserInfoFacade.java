/*
 * Declares user management: lookups by id, username, mobile phone or a login map; paged lists with
 * their counts; add-or-update methods that take a UserModel; batch status and password changes
 * over id lists; role and permission reads; and message-code helpers. Writes mostly answer with a
 * JSONObject, while encryptPassword and addMessage return void.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.UserModel;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface UserInfoFacade {

	/**
	 * Overloaded with addUserRole(Integer, Integer, Integer). One form takes a whole UserInfo, the
	 * other three ids.
	 */
	JSONObject addUserRole(UserInfo userInfo);

	UserInfo getUserInfoById(Integer userInfoId);

	List<UserInfo> findUserNameByIds(List<Integer> useInfoIds);

	/**
	 * Login details arrive as a String-keyed map rather than as typed arguments.
	 */
	UserInfo getUserInfoByLoginInfo(Map<String, Object> loginInfo);

	/**
	 * operateType is an Integer whose accepted values are not declared here.
	 */
	JSONObject operateUserStatus(Integer rootOrgInfoId, Integer operateUserId, List<Integer> userInfoIdList, Integer operateType);

	/**
	 * One password String is passed for the whole userInfoIdList.
	 */
	JSONObject resetPassword(Integer rootOrgInfoId, Integer operateUserId, List<Integer> userInfoIdList, String password);

	Integer countUserInfoForPage(Map<String, Object> params);

	List<UserInfo> findUserInfoForPage(Map<String, Object> params);

	UserInfo getUserInfoByIdAndRootId(Map<String, Object> params);

	JSONObject addOrUpdateDriverInfo(Integer orgRootId, Integer userInfoId, Integer userRole, UserModel userModel);

	JSONObject addOrUpdateEnterpriseUser(Integer orgRootId, Integer userInfoId, Integer userRole, UserModel userModel);

	JSONObject addTDriverInfo(Integer userInfoId, Integer orgRootId, Integer userRole, UserModel userModel);

	UserInfo findUserByUsername(String userName);

	/**
	 * findRoles and findPermissions take a username, not an id, and return Sets, so any duplicates
	 * are collapsed.
	 */
	Set<String> findRoles(String username);

	Set<String> findPermissions(String username);

	List<UserInfo> findMyUser(UserInfo userInfo);

	JSONObject addUserRole(Integer userId, Integer roleId, Integer roleType);

	List<Integer> findRoleIdsByUsername(String username);

	List<UserInfo> findUserInfoMationByOrgRootId(Map<String, Object> params);

	Integer getUserMationAllCount(Map<String, Object> params);

	List<UserInfo> findPuserForPage(Map<String, Object> params);

	Integer countPuserForPage(Map<String, Object> params);

	UserInfo getPuserById(Map<String, Object> params);

	/**
	 * Unlike the other add-or-update methods, takes no root organisation id.
	 */
	JSONObject addOrUpdatePuser(Integer userInfoId, Integer userRole, UserModel userModel);

	JSONObject resetPuserPassword(Integer operateUserId, List<Integer> userInfoIdList, String password);

	JSONObject operatePuserStatus(Integer operateUserId, List<Integer> userInfoIdList, Integer operateType);

	/**
	 * decrypted returns a String from a UserInfo. encryptPassword returns nothing, so its result
	 * can only land on the UserInfo passed in or elsewhere.
	 */
	String decrypted(UserInfo user);

	UserInfo findDriverByUsername(String userName);

	void encryptPassword(UserInfo userInfo);

	/**
	 * aliMessage answers with a JSONObject, addMessage stores a map and returns void, and
	 * findCodeByPhone returns a String for the same kind of phone argument.
	 */
	JSONObject aliMessage(String mobile_phone);

	void addMessage(Map<String, Object> params);

	String findCodeByPhone(String mobile_phone);

	/**
	 * The list return allows more than one user per mobile phone number.
	 */
	List<UserInfo> findUserByMobilePhone(String mobilePhone);

	JSONObject updateMyPasswordByMobilePhone(Map<String, Object> params);

	/**
	 * Like findUserByUsername and findDriverByUsername, returns a single UserInfo for a username.
	 */
	UserInfo findLogisticsByUsername(String userName);

	UserInfo findOwnerByUsername(String userName);
}
