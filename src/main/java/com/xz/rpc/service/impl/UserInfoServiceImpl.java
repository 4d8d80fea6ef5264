/*
 * Implements UserInfoService for user records by forwarding each call to the injected
 * UserInfoMapper, so nearly all query and update logic lives in the mapper. Two kinds of method
 * add logic here: the existence checks turn a mapper count into a boolean, and findUserNameByIds
 * splits a long id list into batches of 100 before querying. Methods that take a Map pass it on
 * unchanged, so callers must supply whatever keys the mapper statement reads. The only state is
 * the mapper reference, and the methods need no particular call order.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.UserInfo;
import com.xz.rpc.mapper.comdb.UserInfoMapper;
import com.xz.rpc.service.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 用户基本信息表(UserInfo)表服务实现类
 */
@Service
public class UserInfoServiceImpl  implements UserInfoService {
    /**
     * Injected by the container; every method here delegates to it, so the service cannot work
     * until this field is set.
     */
    @Resource
    private UserInfoMapper userInfoMapper;

	@Override
	public UserInfo getUserInfoByLoginInfo(Map<String, Object> loginInfo) {
		// The map's contents go to the mapper unchanged; this method neither checks nor adds keys.
		return this.userInfoMapper.getUserInfoByLoginInfo(loginInfo);
	}

	@Override
	public UserInfo getUserInfoById(Integer userInfoId) {
		return this.userInfoMapper.getUserInfoById(userInfoId);
	}

	@Override
	public void addUserInfo(UserInfo userInfo) {
		this.userInfoMapper.addUserInfo(userInfo);
	}

	@Override
	public UserInfo selectUserName(String userName) {
		return this.userInfoMapper.selecUserIndoByIdUserName(userName);
	}

	@Override
	public boolean isExistUsers(Integer orgInfoId) {
		// The mapper returns a boxed count that may be null, so the null test has to come before
		// the unboxing comparison.
		Integer countNum = this.userInfoMapper.isExistUsers(orgInfoId);
		// A null or zero count both mean "no users"; for example 0 gives false and 3 gives true.
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public void updateOrgRootIdAndOrgInfoId(Integer orgInfoId, Integer userInfoId) {
		this.userInfoMapper.updateOrgRootIdAndOrgInfoId(orgInfoId,userInfoId);
	}

	@Override
	public void updateCreateUserAndCreateTimeFromUserInfo(Integer userInfoId, String dateTime) {
		this.userInfoMapper.updateCreateUserAndCreateTimeFromUserInfo(userInfoId,dateTime);
	}

	@Override
	public void updateCreateUserAndCreateTimeFromOrgInfo(Integer userInfoId, String dateTime, Integer orgInfoId) {
		this.userInfoMapper.updateCreateUserAndCreateTimeFromOrgInfo(userInfoId,dateTime,orgInfoId);
	}

	@Override
	public List<UserInfo> findUserNameByIds(List<Integer> useInfoIds) {
		// The result list is always created, so a null or empty id list returns an empty list
		// rather than null.
		List<UserInfo> result = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(useInfoIds)){
			int page=0;
			int size = 100;
			// This is ceiling division: 250 ids give 250/100+1 = 3 batches, while 200 ids give
			// exactly 2.
			if(useInfoIds.size()%size==0){
				page=useInfoIds.size()/size;
			}else{
				page=useInfoIds.size()/size+1;
			}
			// Each pass sends one batch of at most 100 ids to the mapper, so no single query
			// carries the whole list.
			for (int i = 0; i < page; i++) {
				int lastPageIndex=0;
				// Only the final batch ends at the list size; with 250 ids the batches are
				// [0,100), [100,200) and [200,250).
				if(page==i+1){
					lastPageIndex=useInfoIds.size();
				}else{
					lastPageIndex = (i+1)*size;
				}
				// subList is a view over the caller's list rather than a copy, so the caller must
				// not change that list while this loop runs.
				List<UserInfo> userInfos = this.userInfoMapper.findUserNameByIds(useInfoIds.subList(i*size, lastPageIndex));
				// A null or empty batch result is skipped. Ids with no matching row are left out
				// of the result, which keeps batch order.
				if(CollectionUtils.isNotEmpty(userInfos)){
					result.addAll(userInfos);
				}
			}
		}
		return result;
	}

	@Override
	public void updateEnterpriseUserType(Integer enterpriseUserType, Integer userInfoId) {
		this.userInfoMapper.updateEnterpriseUserType(enterpriseUserType,userInfoId);
	}

	@Override
	public List<UserInfo> findMobilePhone(String mobilePhone) {
		return this.userInfoMapper.findMobilePhone(mobilePhone);
	}

	@Override
	public void updateUserStatus(Map<String, Object> params) {
		this.userInfoMapper.updateUserStatus(params);
	}

	@Override
	public void updateUserIsAvailable(Map<String, Object> params) {
		this.userInfoMapper.updateUserIsAvailable(params);
	}

	@Override
	public void updatePasswordById(Map<String, Object> params) {
		this.userInfoMapper.updatePasswordById(params);
	}

	@Override
	public Integer countUserInfoForPage(Map<String, Object> params) {
		return this.userInfoMapper.countUserInfoForPage(params);
	}

	@Override
	public List<UserInfo> findUserInfoForPage(Map<String, Object> params) {
		return this.userInfoMapper.findUserInfoForPage(params);
	}

	@Override
	public List<UserInfo> findUserInfoByIds(List<Integer> useInfoIds) {
		// Unlike findUserNameByIds, this passes the whole list to the mapper in one call, with no
		// batching and no empty check.
		return this.userInfoMapper.findUserInfoByIds(useInfoIds);
	}

	@Override
	public UserInfo getUserInfoByIdAndRootId(Map<String, Object> params) {
		return this.userInfoMapper.getUserInfoByIdAndRootId(params);
	}

	@Override
	public boolean isExistSameUserName(Map<String, Object> params) {
		// Same rule as isExistUsers: a null or zero count gives false, and any positive count
		// gives true.
		Integer countNum = this.userInfoMapper.isExistSameUserName(params);
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public void modifyUserInfoById(Map<String, Object> params) {
		this.userInfoMapper.modifyUserInfoById(params);
	}

	@Override
	public void mobileUserInfoById(Map<String, Object> params) {
		this.userInfoMapper.mobileUserInfoById(params);
	}

	@Override
	public UserInfo findUserByUsername(String userName) {
		return this.userInfoMapper.findUserByUsername(userName);
	}

	@Override
	public List<Integer> findRoleIdsByUsername(String username) {
		return this.userInfoMapper.findRoleIdsByUsername(username);
	}

	@Override
	public List<UserInfo> findAll() {
		return this.userInfoMapper.findAll();
	}

	@Override
	public boolean isExistUserRole(Integer userId) {
		// A null or zero role count gives false; any positive count gives true.
		Integer countNum = this.userInfoMapper.isExistUserRole(userId);
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public void deleteUserRole(Integer userId) {
		this.userInfoMapper.deleteUserRole(userId);
	}

	@Override
	public void insertUserRole(UserInfo user) {
		this.userInfoMapper.insertUserRole(user);
	}

	@Override
	public List<UserInfo> findMyRoleUser(Integer roleId) {
		return this.userInfoMapper.findMyRoleUser(roleId);
	}

	@Override
	public List<UserInfo> findNoRoleUser() {
		return this.userInfoMapper.findNoRoleUser();
	}

	@Override
	public List<UserInfo> findUserInfoMationByOrgRootId(Map<String, Object> params) {
		return this.userInfoMapper.findUserInfoMationByOrgRootId(params);
	}

	@Override
	public Integer getUserMationAllCount(Map<String, Object> params) {
		return this.userInfoMapper.getUserMationAllCount(params);
	}

	@Override
	public List<UserInfo> findUserByType(Integer roleType) {
		return this.userInfoMapper.findUserByType(roleType);
	}

	@Override
	public List<UserInfo> findOtherUser() {
		return this.userInfoMapper.findOtherUser();
	}

	@Override
	public List<UserInfo> findSameUser(Map<String, Object> params) {
		return this.userInfoMapper.findSameUser(params);
	}

	@Override
	public List<UserInfo> findPuserForPage(Map<String, Object> params) {
		return this.userInfoMapper.findPuserForPage(params);
	}

	@Override
	public Integer countPuserForPage(Map<String, Object> params) {
		return this.userInfoMapper.countPuserForPage(params);
	}

	@Override
	public UserInfo getPuserById(Map<String, Object> params) {
		return this.userInfoMapper.getPuserById(params);
	}

	@Override
	public boolean isExistSameMobilePhone(Map<String, Object> params) {
		// A null count is treated the same as zero, so the method returns false instead of
		// throwing when unboxing.
		Integer countNum = this.userInfoMapper.isExistSameMobilePhone(params);
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public UserInfo findDirverByUsername(String userName) {
		// The service method name and the mapper method name differ in spelling; callers use the
		// service name as it is declared.
		return this.userInfoMapper.findDriverByUsername(userName);
	}

	@Override
	public void addMessage(Map<String, Object> params) {
		this.userInfoMapper.addMessage(params);
	}

	@Override
	public String findCodeByPhone(String mobile_phone) {
		return this.userInfoMapper.findCodeByPhone(mobile_phone);
	}

	@Override
	public boolean isExistMobilePhone(String mobile_phone) {
		// A positive count for the number means it exists; a null or zero count means it does not.
		Integer countNum = this.userInfoMapper.isExistMobilePhone(mobile_phone);
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public void deleteMobilePhone(String mobile_Phone) {
		this.userInfoMapper.deleteMobilePhone(mobile_Phone);
	}

	@Override
	public void updateMyPasswordByMobilePhone(Map<String, Object> params) {
		this.userInfoMapper.updateMyPasswordByMobilePhone(params);
	}

	@Override
	public boolean isNotCanceledExistSameMobilePhone(Map<String, Object> params) {
		// Follows the same count-to-boolean rule as the other existence checks; which records are
		// counted is decided by the mapper query and the map it receives.
		Integer countNum = this.userInfoMapper.isNotCanceledExistSameMobilePhone(params);
		if(countNum!=null && countNum > 0){
			return true;
		}
		return false;
	}

	@Override
	public UserInfo findLogisticsByUsername(String userName) {
		return this.userInfoMapper.findLogisticsByUsername(userName);
	}

	@Override
	public UserInfo findOwnerByUsername(String userName) {
		return this.userInfoMapper.findOwnerByUsername(userName);
	}
}
