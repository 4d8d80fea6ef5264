/*
 * Declares MyBatis operations on UserInfo rows and on the user–role links and stored messages kept
 * beside them: inserts, updates, status and password changes, single-row lookups by id, name or
 * phone, and paged searches. Paging uses a count method and a list method fed the same map, for
 * example countUserInfoForPage with findUserInfoForPage, and countPuserForPage with
 * findPuserForPage. Several methods take two bare parameters without @Param, so their SQL reaches
 * them through MyBatis's default parameter names rather than the Java names shown.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Single-object methods such as getUserInfoById return null when no row matches and make MyBatis
 * throw when more than one does, so the SQL behind them must select at most one row.
 */
public interface UserInfoMapper {
	/**
	 * 方法说明：新增用户信息
	 */
	public int addUserInfo(UserInfo params);
	/**
	 * 方法说明：修改用户信息的宿主机构id和单位信息id
	 */
	void updateOrgRootIdAndOrgInfoId(Integer id, Integer val);
	/**
	 * 方法说明：通过id修改用户创建人和创建时间
	 */
	void updateCreateUserAndCreateTimeFromUserInfo(Integer id, String ctime);
	/**
	 * 方法说明：通过id修改用户创建人和创建时间
	 */
	void updateCreateUserAndCreateTimeFromOrgInfo(Integer id, String ctime, Integer type);
	/**
	 * 方法说明：根据用户名或邮箱或手机号登录信息获取单条用户信息记录
	 */
	UserInfo getUserInfoByLoginInfo(Map<String, Object> params);
	/**
	 * 方法说明：根据ID获取单条用户信息
	 */
	UserInfo getUserInfoById(Integer userId);
	/**
	 * 通过宿主id和登录名查询单条数据
	 */
	UserInfo selecUserIndoByIdUserName(String string);
	/**
	 * 验证用户是否存在
	 */
	Integer isExistUsers(Integer userId);
	/**
	 * 通过用户id查询用户名
	 */
	List<UserInfo> findUserNameByIds(List<Integer> idsList);
	/**
	 * 修改车队用户类型
	 */
	void updateEnterpriseUserType(Integer enterpriseUserType, Integer userInfoId);
	/**
	 * 通过手机号查询信息
	 */
	List<UserInfo> findMobilePhone(String mobilePhone);
	/**
	 * 方法说明：启用/禁用用户信息
	 */
	void updateUserStatus(Map<String, Object> map);
	
	/**
	 * 方法说明：修改用户是否可用
	 */
	void updateUserIsAvailable(Map<String, Object> map);

	/**
	 * 方法说明：根据ID修改用户密码
	 */
	void updatePasswordById(Map<String, Object> map);

	/**
	 * 方法说明：根据查询条件统计用户信息数量
	 */
	Integer countUserInfoForPage(Map<String, Object> map);

	/**
	 * 方法说明：根据查询条件查询用户信息列表
	 */
	List<UserInfo> findUserInfoForPage(Map<String, Object> map);

	/**
	 * 方法说明：根据用户ID批量查询用户信息列表
	 */
	List<UserInfo> findUserInfoByIds(List<Integer> userInfoIds);

	/**
	 * 方法说明：通过用户ID和宿主组织机构ID查询一条用户信息记录
	 */
	UserInfo getUserInfoByIdAndRootId(Map<String, Object> map);

	/**
	 * 方法说明：判断宿主机构下是否存在相同的登录名
	 */
	Integer isExistSameUserName(Map<String, Object> map);

	/*
	* 方法说明：通过ID修改用户信息
	*/
	void modifyUserInfoById(Map<String, Object> map);

	/**
	 *  方法说明：修改用户手机号
	 */
	void mobileUserInfoById(Map<String, Object> map); 

	/**
	 * 通过用户名查询用户信息
	 */
	UserInfo findUserByUsername(String username);

	/**
	 * 通过用户名查询用户的角色id
	 */
	List<Integer> findRoleIdsByUsername(String username);

	/**
	 * 查询所有用户
	 */
	List<UserInfo> findAll();

	/**
	 * 验证用户和角色表中是否存在相同记录
	 */
	Integer isExistUserRole(Integer userId);

	/**
	 * 删除用户角色表中该记录
	 */
	void deleteUserRole(Integer userId);

	/**
	 * 用之前的用户id和角色id插入新纪录
	 */
	void insertUserRole(UserInfo params);

	/**
	 * 查询我拥有的角色用户
	 */
	List<UserInfo> findMyRoleUser(Integer userId);

	/**
	 * 查询无角色用户
	 */
	List<UserInfo> findNoRoleUser();

	/**
	 * 通过orgRootId查询用户信息
	 */
	List<UserInfo> findUserInfoMationByOrgRootId(Map<String, Object> map);

	/**
	 * 获取userinfo所有数量
	 */
	Integer getUserMationAllCount(Map<String,Object> map);

	/**
	 * 通过用户类型查询用户信息
	 */
	List<UserInfo> findUserByType(Integer enterpriseUserType);

	/**
	 * 查询除运营平台之外的所有用户
	 */
	List<UserInfo> findOtherUser();

	/**
	 * Returns the matching UserInfo rows as a list, which MyBatis makes empty rather than null
	 * when nothing matches.
	 */
	List<UserInfo> findSameUser(Map<String, Object> map);

	/**
	 * Pairs with countPuserForPage; both read the same map, so the filter keys in it must be the
	 * same for the count to equal the number of rows across all pages.
	 */
	List<UserInfo> findPuserForPage(Map<String, Object> map);

	/**
	 * Returns an Integer, so a caller that unboxes it for arithmetic depends on the SQL always
	 * yielding a value.
	 */
	Integer countPuserForPage(Map<String, Object> map);

	/**
	 * 多表查询用户信息
	 */
	UserInfo getPuserById(Map<String, Object> map);

	/**
	 * 查询userinfo表中不允许被修改的字段是否与前端传过来的字段相同
	 */
	Integer isExistSameMobilePhone(Map<String, Object> map);

	/**
	 * 用户名查询司机信息
	 */
	UserInfo findDriverByUsername(String mobilePhone);

	/**
	 * 把获取到的验证码存放到数据库
	 */
	void addMessage(Map<String, Object> map);

	/**
	 * 查询验证码
	 */
	String findCodeByPhone(String mobilePhone);

	/**
	 * 根据手机号查询信息是否存在
	 */
	Integer isExistMobilePhone(String mobilePhone);

	/**
	 * 根据手机号彻底删除信息
	 */
	void deleteMobilePhone(String mobilePhone);

	/**
	 * 通过手机号修改密码
	 */
	void updateMyPasswordByMobilePhone(Map<String, Object> map);

	/**
	 * 查询没删除的相同手机号
	 */
	Integer isNotCanceledExistSameMobilePhone(Map<String, Object> map);

	/**
	 * 通过用户名查询物流用户信息
	 */
	UserInfo findLogisticsByUsername(String username);

	/**
	 * 通过用户名查询货主用户信息
	 */
	UserInfo findOwnerByUsername(String username);
}
