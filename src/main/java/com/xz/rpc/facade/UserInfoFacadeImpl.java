/*
 * Handles user registration and user administration by checking input, filling in default flags
 * and role ids, and passing reads and writes to the injected user, organization, enterprise-user,
 * driver, owner, role and resource services. The create paths first write a user row. They then
 * read its id back from the same object to link the role, organization, driver or enterprise rows,
 * so that order must be kept. The batch status and password methods load the requested users once,
 * then check and update each id in list order, and stop at the first user they reject. Most
 * mutating methods return their outcome as a JSON object with a success flag and a msg text.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.exceptions.ClientException;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.md5.MD5Utils;
import com.xz.facade.api.UserInfoFacade;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.EnterpriseUserInfo;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.ResourceInfo;
import com.xz.model.po.RoleInfo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.UserModel;
import com.xz.rpc.service.AliMessage;
import com.xz.rpc.service.Decrypted;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.EnterpriseUserInfoService;
import com.xz.rpc.service.IndividualOwnerService;
import com.xz.rpc.service.OrgDetailInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.PasswordHelper;
import com.xz.rpc.service.ResourceInfoService;
import com.xz.rpc.service.RoleInfoService;
import com.xz.rpc.service.UserInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserInfoFacadeImpl implements UserInfoFacade {

	/**
	 * Records caught exceptions before they become failure results. The role-assignment overload
	 * and the SMS method do not log.
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());

	@Resource
	private UserInfoService userInfoService;
	@Resource
	private OrgInfoService orgInfoService;
	@Resource
	private EnterpriseUserInfoService enterpriseUserInfoService;
	@Resource
	private OrgDetailInfoService orgDetailInfoService;
	@Resource
	private IndividualOwnerService individualOwnerService;
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private RoleInfoService roleInfoService;
	@Resource
	private ResourceInfoService resourceInfoService;
	// 密码工具
	@Resource
	private PasswordHelper passwordHelper;

	/**
	 * Used only by decrypted(UserInfo), which returns its result unchanged.
	 */
	@Resource
	private Decrypted decrypted;

	/**
	 * SMS sender used by aliMessage. Its ClientException is the only failure that method catches.
	 */
	@Resource
	private AliMessage aliMessage;

	// 用户注册并添加用户角色
	@Override
	public JSONObject addUserRole(UserInfo userInfo) {
		// Registers a self-signing user. It validates the name and phone, saves the user, maps
		// userRole to a role id, then creates the rows for that kind of user: a top-level
		// organization and an enterprise-user row for roles 1 and 2, an individual-owner row for
		// 3, a driver row for 4. userRole must be non-null because it is unboxed in the
		// comparisons. For any other role value the user row and its create time are still
		// written, but no role or extra row is, and the returned object carries neither success
		// nor msg.
		JSONObject jo = new JSONObject();
		boolean success = false;
		String msg = "";

		// 校验用户名是否被注册
		if (null == userInfo.getUserName() || userInfo.getUserName().length() <= 0) {
			jo.put("success", false);
			jo.put("msg", "用户名不能为空!");
			return jo;
		}

		// Uniqueness is checked before format, so a taken name gets the duplicate message even if
		// it would also fail the pattern below.
		UserInfo existingUser = userInfoService.selectUserName(userInfo.getUserName());

		if (null != existingUser) {
			jo.put("success", false);
			jo.put("msg", "用户名已经存在!");
			return jo;
		}

		// Accepts only ASCII letters and digits, and the lookahead rejects names made only of
		// digits. For example "abc123" and "abc" pass, "123456" fails, and "ab_c" fails on the
		// underscore.
		Pattern userNamePattern = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z]+$");
		Matcher matcher = userNamePattern.matcher(userInfo.getUserName());
		if (!matcher.matches()) {
			jo.put("success", false);
			jo.put("msg", "用户名只能由英文或数字和英文混合组成!");
			return jo;
		}

		// Runs after the pattern check, so the limit only applies to names already made of letters
		// and digits. A 50-character name passes and a 51-character name is rejected.
		if (userInfo.getUserName().length() > 50) {
			jo.put("success", false);
			jo.put("msg", "用户名的长度不能超过25个字符!");
			return jo;
		}

		// 对手机号进行校验
		Pattern phonePattern = Pattern.compile("^1[\\d]{10}");
		// matches() needs the whole string to fit, so the phone must be exactly 11 digits with a
		// leading 1. "13800000000" passes, while a 10-digit or 12-digit number fails. No earlier
		// check covers a null phone, so one must be present.
		Matcher phoneMatcher = phonePattern.matcher(userInfo.getMobilePhone());
		if (!phoneMatcher.matches()) {
			jo.put("success", false);
			jo.put("msg", "请输入正确的手机号码!");
			return jo;
		}

		// 校验手机号是否被注册
		List<UserInfo> usersWithPhone = userInfoService.findMobilePhone(userInfo.getMobilePhone());
		// Any existing user holding this phone blocks registration, whatever that user's state.
		if (usersWithPhone.size() >= 1) {
			jo.put("success", false);
			jo.put("msg", "该手机号已经被注册，请重新输入!");
			return jo;
		}

		// 1) 设置默认信息
		userInfo.setCooperateState(2);
		// 2）保存用户信息
		userInfoService.addUserInfo(userInfo);
		// 3) 获取数据库生成的id
		Integer userInfoId = userInfo.getId();
		// Read after the insert. The role row, the create-time update and every row created below
		// use the id that addUserInfo left on this object.
		Integer userType = userInfo.getUserRole();
		// 4) 设置用户角色，保存至数据库
		if (userType == 1) {
			// Same mapping as in addOrUpdateDriverInfo and addOrUpdateEnterpriseUser: userRole 1
			// gives role 4, 2 gives 3, 3 gives 5 and 4 gives 6. insertUserRole takes both the id
			// and the roleId from the user object.
			userInfo.setRoleId(4);
			userInfoService.insertUserRole(userInfo);
		} else if (userType == 2) {
			userInfo.setRoleId(3);
			userInfoService.insertUserRole(userInfo);
		} else if (userType == 3) {
			userInfo.setRoleId(5);
			userInfoService.insertUserRole(userInfo);
		} else if (userType == 4) {
			userInfo.setRoleId(6);
			userInfoService.insertUserRole(userInfo);
		}

		// 5) 更新 "创建时间"和"创建用户"
		Date date = new Date();
		// The timestamp is formatted once and the same string is reused for the user,
		// enterprise-user, organization and owner create times. The driver row instead gets a Date
		// from Calendar.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTime = time.format(date);
		userInfoService.updateCreateUserAndCreateTimeFromUserInfo(userInfo.getId(), dateTime);

		if ((userType == 1) || (userType == 2)) {
			// 企业用户：创建顶级组织

			// 更新 enterpriseUsertype 用户类型
			Integer enterpriseUserType = 1;
			// enterpriseUserType 1 marks the registrant as the enterprise manager.
			// operateUserStatus, resetPassword and the edit paths refuse to change users with this
			// value.
			userInfoService.updateEnterpriseUserType(enterpriseUserType, userInfo.getId());

			// 保存机构
			OrgInfoPo orgInfo = new OrgInfoPo();
			// Root organization: parent 0, level 1, orgType 1 and cooperateState 1. Its userRole
			// copies the registrant's 1 or 2.
			orgInfo.setOrgStatus(0);
			orgInfo.setOrgType(1);
			orgInfo.setParentOrgInfoId(0);
			orgInfo.setOrgLevel(1);
			orgInfo.setCooperateState(1);
			if (userType == 1) {
				orgInfo.setUserRole(1);
			} else {
				orgInfo.setUserRole(2);
			}

			// The org id is read back from orgInfo after this insert. The root-id update, the
			// enterprise-user row, the user's org fields and the detail row that follow all need
			// it, so they must come after.
			orgInfoService.insertOrgInfo(orgInfo);
			// 获取当前机构id
			Integer orgInfoId = orgInfo.getId();
			// 调用updateRootOrgInfoId方法 更新根组织id
			orgInfoService.updateRootOrgInfoId(orgInfoId);

			// 在企业用户表插入数据
			enterpriseUserInfoService.addEnterpriseUserInfo(userInfoId, userType, orgInfoId);
			// 更新用户信息表中的根组织id和组织id
			userInfoService.updateOrgRootIdAndOrgInfoId(orgInfo.getId(), userInfo.getId());
			// 存放机构信息id，和机构版本默认为0
			OrgDetailInfoPo orgDatailInfo = new OrgDetailInfoPo();
			// The new organization's detail row starts at orgVersion 0.
			orgDatailInfo.setOrgInfoId(orgInfoId);
			orgDatailInfo.setOrgVersion(0);
			orgDetailInfoService.addOrgInfoIdAndOrgVersionFromOrgDetailInfo(orgDatailInfo);
			// Only the two create-time updates are inside this try. Exceptions from the inserts
			// above reach the caller instead of producing the failure message.
			try {
				// 更新 "创建时间"和"创建用户"
				enterpriseUserInfoService.updateCreateUserAndCreateTimeFromEnterpriseUserInfo(userInfo.getId(),
						dateTime);
				orgInfoService.updateCreateUserAndCreateTimeFromOrgInfo(userInfo.getId(), dateTime, orgInfo.getId());
				jo.put("success", true);
				jo.put("msg", "用户注册成功!");
				return jo;
			} catch (Exception e) {
				log.error("注册异常,请稍后再试!", e);
				jo.put("success", false);
				jo.put("msg", "用户注册失败!");
				return jo;
			}
		} else if (userType == 3) {
			try {
				// 个人
				// 更新 enterpriseUsertype 用户类型
				Integer enterpriseUserType = null;
				// Owners and drivers registered here get a null enterpriseUserType, unlike the
				// values 1, 2 and 3 set elsewhere in this class.
				userInfoService.updateEnterpriseUserType(enterpriseUserType, userInfo.getId());
				// 在个人业主表插入数据,info表的ID
				individualOwnerService.addIndividualOwnerToUserInfoId(userInfoId);
				// 更新 "创建时间"和"创建用户"
				individualOwnerService.updateCreateUserAndCreateTimeFromIndividualOwner(userInfo.getId(), dateTime);
				jo.put("success", true);
				jo.put("msg", "用户注册成功!");
				return jo;
			} catch (Exception e) {
				log.error("注册异常,请稍后再试!", e);
				jo.put("success", false);
				jo.put("msg", "用户注册失败!");
				return jo;
			}
		} else if (userType == 4) {
			try {
				// 司机
				// 更新 enterpriseUsertype 用户类型
				Integer enterpriseUserType = null;
				userInfoService.updateEnterpriseUserType(enterpriseUserType, userInfo.getId());

				// 在司机表插入数据
				DriverInfo driverInfo = new DriverInfo();
				// Self-registered drivers are driverType 3 and start unavailable (isAvailable 0).
				// addOrUpdateDriverInfo later refuses any phone already held by a driverType 3
				// row.
				driverInfo.setUserInfoId(userInfoId);
				driverInfo.setMobilePhone(userInfo.getMobilePhone());
				driverInfo.setDriverType(3);
				driverInfo.setIsAvailable(0);
				driverInfo.setDriverStatus(0);
				driverInfo.setCreateUser(userInfoId);
				driverInfo.setCreateTime(Calendar.getInstance().getTime());
				driverInfoService.addDriverInfoToUserInfoId(driverInfo);
				jo.put("success", true);
				jo.put("msg", "用户注册成功!");
				return jo;
			} catch (Exception e) {
				log.error("注册异常,请稍后再试!", e);
				jo.put("success", false);
				jo.put("msg", "用户注册失败!");
				return jo;
			}
		}

		// Reached only when userRole is outside 1 to 4, so the object is still empty.
		return jo;

	}

	// 根据用户id查询用户信息
	@Override
	public UserInfo getUserInfoById(Integer userInfoId) {
		return userInfoService.getUserInfoById(userInfoId);
	}

	@Override
	public List<UserInfo> findUserNameByIds(List<Integer> useInfoIds) {
		return userInfoService.findUserNameByIds(useInfoIds);
	}

	// 根据登录信息查询用户信息
	@Override
	public UserInfo getUserInfoByLoginInfo(Map<String, Object> loginInfo) {
		return userInfoService.getUserInfoByLoginInfo(loginInfo);
	}

	/**
	 * Applies one action to a batch of users in the caller's root organization: 1 enables, 2
	 * disables and 3 cancels by setting userState 1. A null or out-of-range operateType is
	 * rejected before any lookup. Ids with no stored user are skipped, and an empty lookup returns
	 * success with nothing changed. Each user is checked inside the loop, so when a later id is
	 * rejected, the earlier ids are already updated and the result still reports failure.
	 */
	@Override
	public JSONObject operateUserStatus(Integer rootOrgInfoId, Integer operateUserId, List<Integer> userInfoIdList,
			Integer operateType) {
		JSONObject jo = new JSONObject();
		if (operateType == null) {
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo;
		} else if (operateType > 3 || operateType < 1) {
			jo.put("success", false);
			jo.put("msg", "操作类型不存在");
			return jo;
		}
		List<UserInfo> userInfoList = userInfoService.findUserInfoByIds(userInfoIdList);
		if (CollectionUtils.isNotEmpty(userInfoList)) {
			// Indexes the loaded users by id for the lookups below. The loop follows
			// userInfoIdList rather than load order, so an id listed twice is processed twice.
			Map<Integer, UserInfo> userMap = CommonUtils.listforMap(userInfoList, "id", null);
			for (Integer userInfoId : userInfoIdList) {
				UserInfo userInfo = userMap.get(userInfoId);
				if (userInfo == null) {
					continue;
				} else if (!userInfo.getOrgRootId().equals(rootOrgInfoId)) {
					jo.put("success", false);
					jo.put("msg", "非法操作");
					return jo;
				} else if (userInfo.getEnterpriseUserType() == 1) {
					jo.put("success", false);
					jo.put("msg", "不能操作企管人员");
					return jo;
				} else if (userInfo.getUserState() != 0) {
					jo.put("success", false);
					jo.put("msg", "所选用户已注销！");
					return jo;
				}
				// One map feeds the user update and, for drivers (type 2), the driver update. For
				// employees (type 3), isAvailable is swapped for accountState with the opposite
				// encoding: enabling writes accountState 0 and disabling writes 1.
				if (operateType == 1) { // 启用
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("orgRootId", rootOrgInfoId);
					updateMap.put("isAvailable", 1);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserIsAvailable(updateMap);
					if (userInfo.getEnterpriseUserType() == 2) {
						driverInfoService.updateDriverIsAvailable(updateMap);
					} else if (userInfo.getEnterpriseUserType() == 3) {
						updateMap.remove("isAvailable");
						updateMap.put("accountState", 0);
						enterpriseUserInfoService.updateAccountState(updateMap);
					}
				} else if (operateType == 2) { // 禁用
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("orgRootId", rootOrgInfoId);
					updateMap.put("isAvailable", 0);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserIsAvailable(updateMap);
					if (userInfo.getEnterpriseUserType() == 2) {
						driverInfoService.updateDriverIsAvailable(updateMap);
					} else if (userInfo.getEnterpriseUserType() == 3) {
						updateMap.remove("isAvailable");
						updateMap.put("accountState", 1);
						enterpriseUserInfoService.updateAccountState(updateMap);
					}
				} else if (operateType == 3) { // 注销
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("orgRootId", rootOrgInfoId);
					updateMap.put("userState", 1);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserStatus(updateMap);
				}
			}
		}
		jo.put("success", true);
		jo.put("msg", "操作成功");
		return jo;
	}

	/**
	 * Resets the password of each listed user in the caller's root organization. It uses the same
	 * tenant and manager checks as operateUserStatus but does not exclude cancelled users.
	 * encryptPassword is called once per user, and whatever password and salt it leaves on that
	 * object are stored. A hashing failure returns at once, with the users before it already
	 * updated.
	 */
	@Override
	public JSONObject resetPassword(Integer rootOrgInfoId, Integer operateUserId, List<Integer> userInfoIdList,
			String password) {
		JSONObject jo = new JSONObject();
		List<UserInfo> userInfoList = userInfoService.findUserInfoByIds(userInfoIdList);
		if (CollectionUtils.isNotEmpty(userInfoList)) {
			Map<Integer, UserInfo> userMap = CommonUtils.listforMap(userInfoList, "id", null);
			for (Integer userInfoId : userInfoIdList) {
				UserInfo userInfo = userMap.get(userInfoId);
				if (userInfo == null) {
					continue;
				} else if (!userInfo.getOrgRootId().equals(rootOrgInfoId)) {
					jo.put("success", false);
					jo.put("msg", "非法操作");
					return jo;
				} else if (userInfo.getEnterpriseUserType() == 1) {
					jo.put("success", false);
					jo.put("msg", "不能操作企管人员");
					return jo;
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userInfoId", userInfoId);
				params.put("orgRootId", rootOrgInfoId);
				try {
					// The plain text is set on the loaded user so encryptPassword can work on it
					// in place. The resulting password and salt are then read back from the same
					// object.
					userInfo.setPassword(password);
					passwordHelper.encryptPassword(userInfo);
					params.put("password", userInfo.getPassword());
					params.put("salt", userInfo.getSalt());
				} catch (Exception e) {
					log.error("MD5加密异常", e);
					jo.put("success", false);
					jo.put("msg", "密码加密服务异常，请稍后重试");
					return jo;
				}
				params.put("updateUser", operateUserId);
				params.put("updateTime", Calendar.getInstance().getTime());
				userInfoService.updatePasswordById(params);
			}
		}
		jo.put("success", true);
		jo.put("msg", "密码重置成功");
		return jo;
	}

	@Override
	public Integer countUserInfoForPage(Map<String, Object> params) {
		return userInfoService.countUserInfoForPage(params);
	}

	@Override
	public List<UserInfo> findUserInfoForPage(Map<String, Object> params) {
		return userInfoService.findUserInfoForPage(params);
	}

	@Override
	public UserInfo getUserInfoByIdAndRootId(Map<String, Object> params) {
		return userInfoService.getUserInfoByIdAndRootId(params);
	}

	/**
	 * Creates a company driver when the submitted user has no id, and otherwise edits an existing
	 * one within orgRootId. Validation runs in this order: required fields (password only on
	 * create), phone conflicts with driver rows, organization choice and its existence under the
	 * root, then user-name uniqueness. Create writes the user with enterpriseUserType 2, its role
	 * and a driverType 1 row. Edit updates name, phone and org on the user and the phone on the
	 * driver row. On success msg is empty, and a null userModel gives a failure with a message.
	 */
	@Override
	public JSONObject addOrUpdateDriverInfo(Integer orgRootId, Integer userInfoId, Integer userRole,
			UserModel userModel) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		if (userModel != null) {
			UserInfo userDriver = userModel.getUserInfo();
			if (userDriver == null) {
				jo.put("success", isSuccess);
				jo.put("msg", "司机信息不能为空");
				return jo;
			} else if (StringUtils.isBlank(userDriver.getUserName())) {
				jo.put("success", isSuccess);
				jo.put("msg", "用户名不能为空");
				return jo;
			} else if (userDriver.getId() == null && StringUtils.isBlank(userDriver.getPassword())) {
				jo.put("success", isSuccess);
				jo.put("msg", "密码不能为空");
				return jo;
			} else if (StringUtils.isBlank(userDriver.getMobilePhone())) {
				jo.put("success", isSuccess);
				jo.put("msg", "手机号不能为空");
				return jo;
			}

			// A driverType 1 row with this phone blocks the request unless it belongs to the user
			// being edited, so a driver can keep their own number on edit.
			Map<String, Object> params1 = new HashMap<String, Object>();
			params1.put("mobilePhone", userDriver.getMobilePhone());
			params1.put("driverType", 1);
			DriverInfo driverInfo1 = driverInfoService.findDriverTypeByIdMobilePhone(params1);

			if (driverInfo1 != null && (userDriver.getId() == null || !userDriver.getId().equals(driverInfo1.getUserInfoId()))) {
				jo.put("success", false);
				jo.put("msg", "该手机号已经被注册,请重新输入!");
				return jo;
			}

			// Reuses the same map, and put overwrites both keys. Any driverType 3 row with this
			// phone, the kind created by self-registration, blocks both create and edit.
			params1.put("mobilePhone", userDriver.getMobilePhone());
			params1.put("driverType", 3);
			DriverInfo driverInfo2 = driverInfoService.findDriverTypeByIdMobilePhone(params1);

			if (driverInfo2 != null) {
				jo.put("success", false);
				jo.put("msg", "该手机号已经被注册,请重新输入!");
				return jo;
			}

			if (userDriver.getOrgInfoId() == null) {
				jo.put("success", false);
				jo.put("msg", "所属机构必须选择");
				return jo;
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgInfoId", userDriver.getOrgInfoId());
			params.put("rootOrgInfoId", orgRootId);
			// The org must exist under the caller's root, so an org id from another root is
			// treated as missing.
			OrgInfoPo orgInfoPo = orgInfoService.getOrgInfoByIdAndRootOrgId(params);

			if (orgInfoPo == null) {
				jo.put("success", false);
				jo.put("msg", "所属组织不存在");
				return jo;
			}
			// On edit the user's id goes into the check map next to the name. On create only the
			// name is sent.
			Map<String, Object> checkMap = new HashMap<String, Object>();
			checkMap.put("userName", userDriver.getUserName());
			if (userDriver.getId() != null) {
				checkMap.put("userInfoId", userDriver.getId());
			}
			if (userInfoService.isExistSameUserName(checkMap)) {
				jo.put("success", false);
				jo.put("msg", "用户名重复");
				return jo;
			}

			if (userDriver.getId() == null) {
				// 新增
				try {
					userDriver.setPassword(userDriver.getPassword());
					// Hashing happens in place on userDriver, before the defaults below are set
					// and the row is inserted.
					passwordHelper.encryptPassword(userDriver); // MD5加密
					userDriver.setPassword(userDriver.getPassword());
				} catch (Exception e) {
					log.error("密码MD5加密错误", e);
					jo.put("success", false);
					jo.put("msg", "密码加密服务异常，请稍后重试");
					return jo;
				}
				// New company drivers are active (userState 0, isAvailable 1), not super, have
				// cooperateState 1, and are created and updated by the caller.
				userDriver.setOrgRootId(orgRootId);
				userDriver.setUserRole(userRole);
				userDriver.setCooperateState(1);
				userDriver.setIsSuper(0);
				userDriver.setEnterpriseUserType(2);
				userDriver.setUserState(0);
				userDriver.setIsAvailable(1);
				userDriver.setCreateUser(userInfoId);
				userDriver.setCreateTime(Calendar.getInstance().getTime());
				userDriver.setUpdateUser(userInfoId);
				userDriver.setUpdateTime(Calendar.getInstance().getTime());
				userInfoService.addUserInfo(userDriver);

				// 保存用户角色
				Integer userType = userDriver.getUserRole();
				if (userType == 1) {
					userDriver.setRoleId(4);
					userInfoService.insertUserRole(userDriver);
				} else if (userType == 2) {
					userDriver.setRoleId(3);
					userInfoService.insertUserRole(userDriver);
				} else if (userType == 3) {
					userDriver.setRoleId(5);
					userInfoService.insertUserRole(userDriver);
				} else if (userType == 4) {
					userDriver.setRoleId(6);
					userInfoService.insertUserRole(userDriver);
				}

				// 存放到司机表
				Integer driverUserInfoId = userDriver.getId();
				DriverInfo driverInfo = new DriverInfo();
				driverInfo.setUserInfoId(driverUserInfoId);
				driverInfo.setRootOrgInfoId(orgRootId);
				driverInfo.setMobilePhone(userDriver.getMobilePhone());
				driverInfo.setDriverType(1);
				driverInfo.setDriverStatus(0);
				driverInfo.setIsAvailable(1);
				driverInfo.setCreateUser(userInfoId);
				driverInfo.setCreateTime(Calendar.getInstance().getTime());
				driverInfo.setUpdateUser(userInfoId);
				driverInfo.setUpdateTime(Calendar.getInstance().getTime());
				driverInfoService.addCompanyDriverInfo(driverInfo);

			} else {
				// 修改
				Map<String, Object> queryMap = new HashMap<String, Object>();
				queryMap.put("userInfoId", userDriver.getId());
				queryMap.put("orgRootId", orgRootId);
				// The lookup uses both the id and the root org, so a user under another root reads
				// as missing and cannot be edited from here.
				UserInfo userInfo = userInfoService.getUserInfoByIdAndRootId(queryMap);
				if (userInfo == null) {
					jo.put("success", false);
					jo.put("msg", "用户不存在");
					return jo;
				}
				// 操作企管人员判断
				if (userInfo.getEnterpriseUserType() == 1) {
					jo.put("success", false);
					jo.put("msg", "非法操作");
					return jo;
				}

				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("userName", userDriver.getUserName());
				updateMap.put("mobilePhone", userDriver.getMobilePhone());
				updateMap.put("orgInfoId", userDriver.getOrgInfoId());
				updateMap.put("updateUser", userInfoId);
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				updateMap.put("userInfoId", userDriver.getId());
				updateMap.put("orgRootId", orgRootId);
				userInfoService.modifyUserInfoById(updateMap);

				// Only the phone is copied to the driver row. The driver's organization fields are
				// not touched here.
				Map<String, Object> updateDriverMap = new HashMap<String, Object>();
				updateDriverMap.put("mobilePhone", userDriver.getMobilePhone());
				updateDriverMap.put("updateUser", userInfoId);
				updateDriverMap.put("updateTime", Calendar.getInstance().getTime());
				updateDriverMap.put("userInfoId", userDriver.getId());
				updateDriverMap.put("rootOrgInfoId", orgRootId);
				driverInfoService.modifyDriverInfoByUserInfoId(updateDriverMap);
			}
			isSuccess = true;
		} else {
			msg = "司机填写信息不能为空";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	/**
	 * Follows the same create-or-edit flow as addOrUpdateDriverInfo for ordinary employees, with
	 * an EnterpriseUserInfo that must carry a real name and an ID card number. Phone uniqueness is
	 * checked through isNotCanceledExistSameMobilePhone instead of against driver rows. Create
	 * writes the user with enterpriseUserType 3, its role and an enterprise-user row with
	 * accountState 0 and userType equal to userRole. Edit updates the user, including
	 * parentOrgInfoId, and the enterprise-user row.
	 */
	@Override
	public JSONObject addOrUpdateEnterpriseUser(Integer orgRootId, Integer userInfoId, Integer userRole,
			UserModel userModel) {

		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		if (userModel != null) {
			UserInfo userInfo = userModel.getUserInfo();
			EnterpriseUserInfo enterpriseUserInfo = userModel.getEnterpriseUserInfo();
			if (userInfo == null || enterpriseUserInfo == null) {
				jo.put("success", isSuccess);
				jo.put("msg", "普通员工信息不能为空");
				return jo;
			} else if (StringUtils.isBlank(userInfo.getUserName())) {
				jo.put("success", isSuccess);
				jo.put("msg", "用户名不能为空");
				return jo;
			} else if (userInfo.getId() == null && StringUtils.isBlank(userInfo.getPassword())) {
				jo.put("success", isSuccess);
				jo.put("msg", "密码不能为空");
				return jo;
			} else if (StringUtils.isBlank(userInfo.getMobilePhone())) {
				jo.put("success", isSuccess);
				jo.put("msg", "手机号不能为空");
				return jo;
			}
			if (userInfo.getOrgInfoId() == null) {
				jo.put("success", false);
				jo.put("msg", "所属机构必须选择");
				return jo;
			} else if (StringUtils.isBlank(enterpriseUserInfo.getRealName())) {
				jo.put("success", false);
				jo.put("msg", "员工姓名不能为空");
				return jo;
			} else if (StringUtils.isBlank(enterpriseUserInfo.getIdCard())) {
				jo.put("success", false);
				jo.put("msg", "身份证号不能为空");
				return jo;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgInfoId", userInfo.getOrgInfoId());
			params.put("rootOrgInfoId", orgRootId);
			OrgInfoPo orgInfoPo = orgInfoService.getOrgInfoByIdAndRootOrgId(params);

			if (orgInfoPo == null) {
				jo.put("success", false);
				jo.put("msg", "所属组织不存在");
				return jo;
			}
			Map<String, Object> checkMap = new HashMap<String, Object>();
			checkMap.put("userName", userInfo.getUserName());
			if (userInfo.getId() != null) {
				checkMap.put("userInfoId", userInfo.getId());
			}
			if (userInfoService.isExistSameUserName(checkMap)) {
				jo.put("success", false);
				jo.put("msg", "用户名重复");
				return jo;
			}

			// As with the name check, the user's own id is added only on edit.
			Map<String, Object> checkMobilePhoneMap = new HashMap<String, Object>();
			checkMobilePhoneMap.put("mobilePhone", userInfo.getMobilePhone());
			if (userInfo.getId() != null) {
				checkMobilePhoneMap.put("userInfoId", userInfo.getId());
			}
			if (userInfoService.isNotCanceledExistSameMobilePhone(checkMobilePhoneMap)) {
				jo.put("success", false);
				jo.put("msg", "手机号已注册");
				return jo;
			}

			if (userInfo.getId() == null) {
				// 新增
				try {
					userInfo.setPassword(userInfo.getPassword());
					passwordHelper.encryptPassword(userInfo); // MD5加密
					userInfo.setPassword(userInfo.getPassword());
				} catch (Exception e) {
					log.error("密码MD5加密错误", e);
					jo.put("success", false);
					jo.put("msg", "密码加密服务异常，请稍后重试");
					return jo;
				}
				userInfo.setOrgRootId(orgRootId);
				userInfo.setUserRole(userRole);
				userInfo.setCooperateState(1);
				userInfo.setIsSuper(0);
				userInfo.setEnterpriseUserType(3);
				userInfo.setUserState(0);
				userInfo.setIsAvailable(1);
				userInfo.setCreateUser(userInfoId);
				userInfo.setCreateTime(Calendar.getInstance().getTime());
				userInfo.setUpdateUser(userInfoId);
				userInfo.setUpdateTime(Calendar.getInstance().getTime());
				userInfoService.addUserInfo(userInfo);

				// 保存用户角色
				Integer userType = userInfo.getUserRole();
				if (userType == 1) {
					userInfo.setRoleId(4);
					userInfoService.insertUserRole(userInfo);
				} else if (userType == 2) {
					userInfo.setRoleId(3);
					userInfoService.insertUserRole(userInfo);
				} else if (userType == 3) {
					userInfo.setRoleId(5);
					userInfoService.insertUserRole(userInfo);
				} else if (userType == 4) {
					userInfo.setRoleId(6);
					userInfoService.insertUserRole(userInfo);
				}

				// The enterprise row links to the new user id, so it must come after addUserInfo.
				// accountState 0 is the same value operateUserStatus writes when enabling.
				Integer enterpriseUserInfoId = userInfo.getId();
				enterpriseUserInfo.setUserInfoId(enterpriseUserInfoId);
				enterpriseUserInfo.setOrgRootId(orgRootId);
				enterpriseUserInfo.setAccountState(0);
				enterpriseUserInfo.setUserType(userRole);
				enterpriseUserInfo.setCreateUser(userInfoId);
				enterpriseUserInfo.setCreateTime(Calendar.getInstance().getTime());
				enterpriseUserInfo.setUpdateUser(userInfoId);
				enterpriseUserInfo.setUpdateTime(Calendar.getInstance().getTime());
				enterpriseUserInfoService.addEnterpriseUser(enterpriseUserInfo);

			} else {
				// 修改
				Map<String, Object> queryMap = new HashMap<String, Object>();
				queryMap.put("userInfoId", userInfo.getId());
				queryMap.put("orgRootId", orgRootId);
				UserInfo currentUserInfo = userInfoService.getUserInfoByIdAndRootId(queryMap);
				if (currentUserInfo == null) {
					jo.put("success", false);
					jo.put("msg", "用户不存在");
					return jo;
				}
				// 操作企管人员判断
				if (currentUserInfo.getEnterpriseUserType() == 1) {
					jo.put("success", false);
					jo.put("msg", "非法操作");
					return jo;
				}

				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("userName", userInfo.getUserName());
				updateMap.put("mobilePhone", userInfo.getMobilePhone());
				updateMap.put("orgInfoId", userInfo.getOrgInfoId());
				updateMap.put("parentOrgInfoId", userInfo.getParentOrgInfoId());
				updateMap.put("updateUser", userInfoId);
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				updateMap.put("userInfoId", userInfo.getId());
				updateMap.put("orgRootId", orgRootId);
				userInfoService.modifyUserInfoById(updateMap);

				// On edit the enterprise row is written from the submitted object, with the create
				// fields set to the caller and the current time as well as the update fields.
				enterpriseUserInfo.setUserInfoId(userInfo.getId());
				enterpriseUserInfo.setOrgRootId(orgRootId);
				enterpriseUserInfo.setCreateUser(userInfoId);
				enterpriseUserInfo.setCreateTime(Calendar.getInstance().getTime());
				enterpriseUserInfo.setUpdateUser(userInfoId);
				enterpriseUserInfo.setUpdateTime(Calendar.getInstance().getTime());
				enterpriseUserInfoService.modifyEnterpriseUser(enterpriseUserInfo);

			}
			isSuccess = true;

		} else {
			msg = "普通员工写信息不能为空";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	/**
	 * Adds a temporary company driver. It checks the required fields, an 11-digit phone starting
	 * with 1, the org under the root and an unused user name, then writes a new UserInfo built
	 * from selected fields plus a driverType 2 driver row. Only the copied fields reach the user
	 * table, and anything else on the submitted user is ignored. There is no edit path.
	 */
	@Override
	public JSONObject addTDriverInfo(Integer userInfoId, Integer orgRootId, Integer userRole, UserModel userModel) {
		JSONObject jo = new JSONObject();
		if (userModel != null) {
			// 填写司机信息
			UserInfo userInfo = userModel.getUserInfo();
			if (userInfo == null) {
				jo.put("success", false);
				jo.put("msg", "企业临时司机信息不能为空!");
				return jo;
			}
			if (StringUtils.isBlank(userInfo.getUserName())) {
				jo.put("success", false);
				jo.put("msg", "登录账号不能为空!");
				return jo;
			}
			if (userInfo.getPassword() == null || StringUtils.isBlank(userInfo.getPassword())) {
				jo.put("success", false);
				jo.put("msg", "密码不能为空!");
				return jo;
			}
			if (userInfo.getMobilePhone() == null || StringUtils.isBlank(userInfo.getMobilePhone())) {
				jo.put("success", false);
				jo.put("msg", "手机号不能为空!");
				return jo;
			}

			// 对手机号进行校验
			Pattern p = Pattern.compile("^1[\\d]{10}"); // 是否为手机号
			Matcher m = p.matcher(userInfo.getMobilePhone());
			if (!m.matches()) {
				jo.put("success", false);
				jo.put("msg", "请输入正确的手机号码!");
				return jo;
			}
			if (userInfo.getOrgInfoId() == null) {
				jo.put("success", false);
				jo.put("msg", "所选组织机构不能为空!");
				return jo;
			}

			// 判断机构信息是否存在
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orgInfoId", userInfo.getOrgInfoId());
			params.put("rootOrgInfoId", orgRootId);
			OrgInfoPo orgInfoPo = orgInfoService.getOrgInfoByIdAndRootOrgId(params);

			if (orgInfoPo == null) {
				jo.put("success", false);
				jo.put("msg", "所属组织不存在!");
				return jo;
			}

			// No user id is added, so any existing user with this name blocks the request.
			Map<String, Object> checkMap = new HashMap<String, Object>();
			checkMap.put("userName", userInfo.getUserName());
			// 判断用户名是否存在
			if (userInfoService.isExistSameUserName(checkMap)) {
				jo.put("success", false);
				jo.put("msg", "该登录账号已被注册,请重新输入!");
				return jo;
			}

			// 存入info表
			UserInfo userInfo2 = new UserInfo();
			userInfo2.setUserName(userInfo.getUserName());

			try {
				userInfo2.setPassword(userInfo.getPassword());
				passwordHelper.encryptPassword(userInfo2);
			} catch (Exception e) {
				log.error("MD5加密异常!", e);
				jo.put("success", false);
				jo.put("msg", "密码加密服务异常，请稍后重试");
				return jo;
			}

			userInfo2.setOrgRootId(orgRootId);
			userInfo2.setUserRole(userRole);

			userInfo2.setMobilePhone(userInfo.getMobilePhone());
			userInfo2.setCooperateState(1);
			userInfo2.setIsSuper(0);
			userInfo2.setEnterpriseUserType(2);
			userInfo2.setUserState(0);
			userInfo2.setIsAvailable(1);
			userInfo2.setCreateUser(userInfoId);
			userInfo2.setCreateTime(Calendar.getInstance().getTime());
			userInfo2.setUpdateUser(userInfoId);
			userInfo2.setUpdateTime(Calendar.getInstance().getTime());
			userInfoService.addUserInfo(userInfo2);

			// driverType 2 marks a temporary driver, active from creation (isAvailable 1,
			// driverStatus 0).
			DriverInfo driverInfo1 = new DriverInfo();
			driverInfo1.setUserInfoId(userInfo2.getId());
			driverInfo1.setMobilePhone(userInfo.getMobilePhone());
			driverInfo1.setRootOrgInfoId(orgRootId);
			System.out.println(userInfo.getOrgInfoId());
			driverInfo1.setDriverType(2);
			driverInfo1.setIsAvailable(1);
			driverInfo1.setDriverStatus(0);
			driverInfo1.setCreateUser(userInfoId);
			driverInfo1.setCreateTime(Calendar.getInstance().getTime());

			driverInfoService.addDriverInfoToUserInfoId(driverInfo1);

			jo.put("success", true);
			jo.put("msg", "添加企业临时司机信息成功!");
		} else {
			jo.put("success", false);
			jo.put("msg", "企业临时司机信息不能为空!");
		}

		return jo;
	}

	@Override
	public UserInfo findUserByUsername(String userName) {
		return userInfoService.findUserByUsername(userName);
	}

	/**
	 * Looks up each of the user's role ids and collects the role names. Ids with no role record
	 * are skipped, and the set drops duplicate names.
	 */
	@Override
	public Set<String> findRoles(String username) {
		List<Integer> roleIdList = userInfoService.findRoleIdsByUsername(username);
		Set<String> roles = new HashSet<>();
		for (Integer roleId : roleIdList.toArray(new Integer[0])) {
			RoleInfo roleInfo = roleInfoService.findOne(roleId);
			if (roleInfo != null) {
				roles.add(roleInfo.getRole());
			}
		}
		return roles;
	}

	/**
	 * Gathers resource ids over all of the user's roles in a set, so a resource shared by two
	 * roles is fetched once. It then loads those resources in one call and collects their
	 * permission strings. For example, roles with resources {1,2} and {2,3} give the id list 1, 2,
	 * 3.
	 */
	@Override
	public Set<String> findPermissions(String username) {
		List<Integer> roleIdList = userInfoService.findRoleIdsByUsername(username);
		Set<Integer> resourceIds = new HashSet<Integer>();
		for (Integer roleId : roleIdList.toArray(new Integer[0])) {
			List<Integer> resourceIdList = roleInfoService.findResourceIds(roleId);
			if (resourceIdList.size() > 0) {
				for (Integer resourceId : resourceIdList.toArray(new Integer[0])) {
					resourceIds.add(resourceId);
				}
			}
		}
		Set<String> permissions = new HashSet<String>();
		List<Integer> resourceIdList = new ArrayList<Integer>();
		for (Integer resourceId : resourceIds) {
			resourceIdList.add(resourceId);
		}

		// The query reads the ids under the key list, which is why the set is first copied into a
		// List.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("list", resourceIdList);
		List<ResourceInfo> resources = resourceInfoService.findResources(params);
		for (ResourceInfo resourceInfo : resources) {
			permissions.add(resourceInfo.getPermission());
		}

		return permissions;
	}

	/**
	 * Chooses the visible users by the caller's roleType: 6 sees users of type 5, 5 sees the
	 * findOtherUser result, and 1 or 2 see users of the same root organization, with the caller's
	 * id passed along. Any other roleType gets an empty list.
	 */
	@Override
	public List<UserInfo> findMyUser(UserInfo userInfo) {
		List<UserInfo> myUserList = new ArrayList<UserInfo>();
		if (userInfo.getRoleType() == 6) {
			myUserList = userInfoService.findUserByType(5);
		} else if (userInfo.getRoleType() == 5) {
			myUserList = userInfoService.findOtherUser();
		} else if (userInfo.getRoleType() == 2 || userInfo.getRoleType() == 1) {
			// 同一根组织下的其他用户
			Map<String, Object> myUserMap = new HashMap<String, Object>();
			myUserMap.put("orgRootId", userInfo.getOrgRootId());
			myUserMap.put("id", userInfo.getId());
			myUserList = userInfoService.findSameUser(myUserMap);
		}

		return myUserList;
	}

	/**
	 * Replaces a user's role. If the user already has one, the new roleType must match the stored
	 * type, and the old rows are deleted before the insert. A null roleId leaves the user with no
	 * role after the deletion. Any exception gives a failure result without logging.
	 */
	@Override
	public JSONObject addUserRole(Integer userId, Integer roleId, Integer roleType) {
		JSONObject jo = new JSONObject();
		try {
			if (userInfoService.isExistUserRole(userId)) {
				if (roleType != roleInfoService.findRoleType(userId)) {
					jo.put("success", false);
					jo.put("msg", "请分配相同类型角色!");
					return jo;
				}
				userInfoService.deleteUserRole(userId);
			}
			// 保存用户角色
			if (roleId != null) {
				UserInfo user = new UserInfo();
				user.setId(userId);
				user.setRoleId(roleId);
				userInfoService.insertUserRole(user);
			}
			jo.put("success", true);
			jo.put("msg", "分配成功!");
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "分配失败!");
		}
		return jo;
	}

	@Override
	public List<Integer> findRoleIdsByUsername(String username) {
		return userInfoService.findRoleIdsByUsername(username);
	}

	@Override
	public List<UserInfo> findUserInfoMationByOrgRootId(Map<String, Object> params) {
		return userInfoService.findUserInfoMationByOrgRootId(params);
	}

	@Override
	public Integer getUserMationAllCount(Map<String, Object> params) {
		return userInfoService.getUserMationAllCount(params);
	}

	@Override
	public List<UserInfo> findPuserForPage(Map<String, Object> params) {
		return userInfoService.findPuserForPage(params);
	}

	@Override
	public Integer countPuserForPage(Map<String, Object> params) {
		return userInfoService.countPuserForPage(params);
	}

	@Override
	public UserInfo getPuserById(Map<String, Object> params) {
		return userInfoService.getPuserById(params);
	}

	/**
	 * Create-or-edit for platform users, not scoped to any root organization. The phone and name
	 * uniqueness checks share one map, so the name check also receives mobilePhone and, on edit,
	 * the user id. New users get cooperateState 2 and role id 2 and start active. Edits change
	 * only name and phone.
	 */
	@Override
	public JSONObject addOrUpdatePuser(Integer userInfoId, Integer userRole, UserModel userModel) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		if (userModel != null) {
			UserInfo puser = userModel.getUserInfo();
			if (puser == null) {
				jo.put("success", isSuccess);
				jo.put("msg", "用户信息不能为空");
				return jo;
			} else if (StringUtils.isBlank(puser.getUserName())) {
				jo.put("success", isSuccess);
				jo.put("msg", "用户名不能为空");
				return jo;
			} else if (puser.getId() == null && StringUtils.isBlank(puser.getPassword())) {
				jo.put("success", isSuccess);
				jo.put("msg", "密码不能为空");
				return jo;
			} else if (StringUtils.isBlank(puser.getMobilePhone())) {
				jo.put("success", isSuccess);
				jo.put("msg", "手机号不能为空");
				return jo;
			}

			Map<String, Object> checkMap = new HashMap<String, Object>();
			if (puser.getId() != null) {
				checkMap.put("userInfoId", puser.getId());
			}
			checkMap.put("mobilePhone", puser.getMobilePhone());
			if (userInfoService.isExistSameMobilePhone(checkMap)) {
				jo.put("success", false);
				jo.put("msg", "该手机号已经被注册，请重新输入!");
				return jo;
			}
			checkMap.put("userName", puser.getUserName());
			if (userInfoService.isExistSameUserName(checkMap)) {
				jo.put("success", false);
				jo.put("msg", "用户名重复");
				return jo;
			}
			if (puser.getId() == null) {
				// 新增
				try {
					puser.setPassword(puser.getPassword());
					passwordHelper.encryptPassword(puser); // MD5加密
					puser.setPassword(puser.getPassword());
				} catch (Exception e) {
					log.error("密码MD5加密错误", e);
					jo.put("success", false);
					jo.put("msg", "密码加密服务异常，请稍后重试");
					return jo;
				}
				puser.setUserRole(userRole);
				puser.setCooperateState(2);
				puser.setIsSuper(0);
				puser.setUserState(0);
				puser.setIsAvailable(1);
				puser.setCreateUser(userInfoId);
				puser.setCreateTime(Calendar.getInstance().getTime());
				puser.setUpdateUser(userInfoId);
				puser.setUpdateTime(Calendar.getInstance().getTime());
				// The role id is set before the insert so that insertUserRole, which runs after
				// addUserInfo, finds both the new id and the role on the object.
				puser.setRoleId(2);
				userInfoService.addUserInfo(puser);
				userInfoService.insertUserRole(puser);

			} else {
				// 修改
				Map<String, Object> queryMap = new HashMap<String, Object>();
				queryMap.put("userInfoId", puser.getId());
				// This edit lookup uses only the id, unlike the root-scoped lookups in the driver
				// and employee paths.
				UserInfo userInfo = userInfoService.getPuserById(queryMap);
				if (userInfo == null) {
					jo.put("success", false);
					jo.put("msg", "用户不存在");
					return jo;
				}

				Map<String, Object> updateMap = new HashMap<String, Object>();
				updateMap.put("userName", puser.getUserName());
				updateMap.put("mobilePhone", puser.getMobilePhone());
				updateMap.put("updateUser", userInfoId);
				updateMap.put("updateTime", Calendar.getInstance().getTime());
				updateMap.put("userInfoId", puser.getId());
				userInfoService.modifyUserInfoById(updateMap);
			}
			isSuccess = true;

		} else {
			msg = "填写信息不能为空";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	/**
	 * Same per-user hashing loop as resetPassword but without root or manager checks, so every
	 * listed id that has a stored user is reset. A hashing failure returns at once, with earlier
	 * users already changed.
	 */
	@Override
	public JSONObject resetPuserPassword(Integer operateUserId, List<Integer> userInfoIdList, String password) {
		JSONObject jo = new JSONObject();
		List<UserInfo> userInfoList = userInfoService.findUserInfoByIds(userInfoIdList);
		if (CollectionUtils.isNotEmpty(userInfoList)) {
			Map<Integer, UserInfo> userMap = CommonUtils.listforMap(userInfoList, "id", null);
			for (Integer userInfoId : userInfoIdList) {
				UserInfo userInfo = userMap.get(userInfoId);
				if (userInfo == null) {
					continue;
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userInfoId", userInfoId);
				try {
					userInfo.setPassword(password);
					passwordHelper.encryptPassword(userInfo);
					params.put("password", userInfo.getPassword());
					params.put("salt", userInfo.getSalt());
				} catch (Exception e) {
					log.error("MD5加密异常", e);
					jo.put("success", false);
					jo.put("msg", "密码加密服务异常，请稍后重试");
					return jo;
				}
				params.put("updateUser", operateUserId);
				params.put("updateTime", Calendar.getInstance().getTime());
				userInfoService.updatePasswordById(params);
			}
		}
		jo.put("success", true);
		jo.put("msg", "密码重置成功");
		return jo;
	}

	/**
	 * Uses the same action codes and per-user order as operateUserStatus, but only checks that a
	 * user is not cancelled. Updates go to the user row only.
	 */
	@Override
	public JSONObject operatePuserStatus(Integer operateUserId, List<Integer> userInfoIdList, Integer operateType) {
		JSONObject jo = new JSONObject();
		if (operateType == null) {
			jo.put("success", false);
			jo.put("msg", "操作类型不能为空");
			return jo;
		} else if (operateType > 3 || operateType < 1) {
			jo.put("success", false);
			jo.put("msg", "操作类型不存在");
			return jo;
		}
		List<UserInfo> userInfoList = userInfoService.findUserInfoByIds(userInfoIdList);
		if (CollectionUtils.isNotEmpty(userInfoList)) {
			Map<Integer, UserInfo> userMap = CommonUtils.listforMap(userInfoList, "id", null);
			for (Integer userInfoId : userInfoIdList) {
				UserInfo userInfo = userMap.get(userInfoId);
				if (userInfo == null) {
					continue;
				} else if (userInfo.getUserState() != 0) {
					jo.put("success", false);
					jo.put("msg", "所选用户已注销！");
					return jo;
				}
				if (operateType == 1) { // 启用
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("isAvailable", 1);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserIsAvailable(updateMap);
				} else if (operateType == 2) { // 禁用
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("isAvailable", 0);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserIsAvailable(updateMap);
				} else if (operateType == 3) { // 注销
					Map<String, Object> updateMap = new HashMap<String, Object>();
					updateMap.put("userInfoId", userInfoId);
					updateMap.put("userState", 1);
					updateMap.put("updateUser", operateUserId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					userInfoService.updateUserStatus(updateMap);
				}
			}
		}
		jo.put("success", true);
		jo.put("msg", "操作成功");
		return jo;
	}

	@Override
	public String decrypted(UserInfo user) {
		return decrypted.decryptedPassword(user);
	}

	@Override
	public UserInfo findDriverByUsername(String userName) {
		return userInfoService.findDirverByUsername(userName);
	}

	/**
	 * Hashes in place, so callers read the new password and salt from the same object.
	 */
	@Override
	public void encryptPassword(UserInfo userInfo) {
		passwordHelper.encryptPassword(userInfo);
	}

	/**
	 * Sends the SMS first, then replaces the stored code for that phone: an existing record is
	 * deleted and a new one is added with the code taken from the send result. Only
	 * ClientException is caught, which returns a fresh failure object. Otherwise the send result
	 * itself is returned.
	 */
	@Override
	public JSONObject aliMessage(String mobile_phone) {

		JSONObject jo = null;
		try {
			jo = aliMessage.sendSms(mobile_phone);
			Map<String, Object> params = new HashMap<String, Object>();
			// Deleting before the insert makes the code just sent supersede any earlier record for
			// this phone.
			if (userInfoService.isExistMobilePhone(mobile_phone)) {
				userInfoService.deleteMobilePhone(mobile_phone);
			}
			params.put("mobilePhone", mobile_phone);
			params.put("code", jo.get("code"));
			userInfoService.addMessage(params);
		} catch (ClientException e) {

			jo = new JSONObject();
			jo.put("success", false);
			jo.put("msg", "接口调用异常!");
		}
		return jo;

	}

	@Override
	public void addMessage(Map<String, Object> params) {
		userInfoService.addMessage(params);
	}

	@Override
	public String findCodeByPhone(String mobile_phone) {
		// Returns the code stored for this phone by aliMessage or addMessage.
		return userInfoService.findCodeByPhone(mobile_phone);
	}

	@Override
	public List<UserInfo> findUserByMobilePhone(String mobilePhone) {
		// Same lookup that addUserRole uses to reject a phone that is already registered.
		return userInfoService.findMobilePhone(mobilePhone);
	}

	/**
	 * Any exception from the update is logged and turned into a failure result.
	 */
	@Override
	public JSONObject updateMyPasswordByMobilePhone(Map<String, Object> params) {

		JSONObject jo = new JSONObject();

		try {
			userInfoService.updateMyPasswordByMobilePhone(params);
			jo.put("success", true);
			jo.put("msg", "修改成功!");
		} catch (Exception e) {
			log.error("修改密码异常!", e);
			jo.put("success", false);
			jo.put("msg", "修改失败!");
		}
		return jo;
	}

	@Override
	public UserInfo findLogisticsByUsername(String userName) {
		return userInfoService.findLogisticsByUsername(userName);
	}

	@Override
	public UserInfo findOwnerByUsername(String userName) {
		return userInfoService.findOwnerByUsername(userName);
	}

}
