/*
 * Stores, lists, counts and deletes per-user data access entries through one injected mapper.
 * isExistSameUserDataAuth is the one method with its own logic: it turns the mapper's match count
 * into a yes or no.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.UserDataAuthPo;
import com.xz.rpc.mapper.comdb.UserDataAuthPoMapper;
import com.xz.rpc.service.UserDataAuthService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("userDataAuthService")
public class UserDataAuthServiceImpl implements UserDataAuthService {
	@Resource
	private UserDataAuthPoMapper userDataAuthPoMapper;

	@Override
	public List<UserDataAuthPo> findUserDataAuthByUidAndUorgRootId(Map<String, Object> params) {
		return userDataAuthPoMapper.findUserDataAuthByUidAndUorgRootId(params);
	}

	@Override
	public Integer countUserDataAuthForPage(Map<String, Object> params) {
		return userDataAuthPoMapper.countUserDataAuthForPage(params);
	}

	@Override
	public List<UserDataAuthPo> findUserDataAuthForPage(Map<String, Object> params) {
		return userDataAuthPoMapper.findUserDataAuthForPage(params);
	}

	@Override
	public void addUserDataAuth(UserDataAuthPo userDataAuthPo) {
		userDataAuthPoMapper.addUserDataAuth(userDataAuthPo);
	}

	@Override
	public void deleteUserDataAuth(List<Integer> ids) {
		userDataAuthPoMapper.deleteUserDataAuth(ids);
	}

	@Override
	public boolean isExistSameUserDataAuth(Map<String, Object> params) {
		// A null count and zero both give false, and any count above zero gives true; for example
		// 2 yields true while null yields false.
		Integer count = userDataAuthPoMapper.queryDataByParams(params);
		if (null != count && count > 0 ){
			return true;
		}
		return false;
	}

	/**
	 * orgRootId and userId go to the mapper as two separate arguments instead of a map.
	 */
	@Override
	public List<UserDataAuthPo> selectConditionGroupById(Integer orgRootId, Integer userId) {
		return userDataAuthPoMapper.selectConditionGroupById(orgRootId, userId);
	}

}
