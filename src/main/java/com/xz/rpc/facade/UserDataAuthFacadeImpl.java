/*
 * Manages which users hold a given data grant. Query and count calls go straight to
 * UserDataAuthService. Add and delete parse comma-separated id strings and report back through a
 * JSONObject with success and msg. Adding looks up the target users and drops those who already
 * hold the grant under the acting user's org root. It then builds one conditionGroup string from
 * the DataAuthPo and inserts one row per remaining user. getUserDataAuth runs the same
 * uid/org-root query as the first method, with a parameter map it builds itself.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.UserDataAuthFacade;
import com.xz.model.po.DataAuthPo;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.DataAuthService;
import com.xz.rpc.service.UserDataAuthService;
import com.xz.rpc.service.UserInfoService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 数据授权表Facade Impl
 *
 */
@Service("userDataAuthFacade")
public class UserDataAuthFacadeImpl implements UserDataAuthFacade {
	/**
	 * The three injected services are the facade's only state, so every method works through them
	 * alone.
	 */
	@Resource
	private UserDataAuthService userDataAuthService;
	@Resource
	private DataAuthService dataAuthService;
	@Resource
	private UserInfoService userInfoService;
	
	@Override
	public List<UserDataAuthPo> findUserDataAuthByUidAndUorgRootId(Map<String, Object> params) {
		return userDataAuthService.findUserDataAuthByUidAndUorgRootId(params);
	}

	@Override
	public Integer countUserDataAuthForPage(Map<String, Object> params) {
		return userDataAuthService.countUserDataAuthForPage(params);
	}

	@Override
	public List<UserDataAuthPo> findUserDataAuthForPage(Map<String, Object> params) {
		return userDataAuthService.findUserDataAuthForPage(params);
	}
	
	@Override
	public JSONObject addUserDataAuth(UserInfo userInfo,String userInfoIds,Integer dataAuthId) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";		
		
		// Each piece must be a plain integer: "3,8" gives [3, 8], while a space or an empty middle
		// piece, as in "3,,8", makes Integer.valueOf throw NumberFormatException before anything
		// is written.
		String[] userInfoIdArray = userInfoIds.split(",");
		List<Integer> userInfoIdList = new ArrayList<Integer>();
		for (int i = 0; i < userInfoIdArray.length; i++) {
			userInfoIdList.add(Integer.valueOf(userInfoIdArray[i]));
		}
		// 获取所有待添加的用户
		List<UserInfo> userInfoList = userInfoService.findUserInfoByIds(userInfoIdList);
		List<UserInfo> enabledUserInfoList = new ArrayList<UserInfo>();
		
		Integer orgRootId = null;
		Integer userInfoId = null;
		UserInfo user = null;
		boolean isAuth = false;
		Map<String, Object> params = null;
		// Users that already hold this grant are filtered out so no duplicate row is inserted. The
		// match uses the acting user's orgRootId, under which rows are stored.
		for (int i = 0; i < userInfoList.size(); i++) {
			user = userInfoList.get(i);
			orgRootId = userInfo.getOrgRootId();
			userInfoId = user.getId();			
			isAuth = false;
			params = new HashMap<String, Object>();
			params.put("orgRootId", orgRootId);
			params.put("userInfoId", userInfoId);
			params.put("dataAuthId", dataAuthId);			
			isAuth = userDataAuthService.isExistSameUserDataAuth(params);
			if (!isAuth) {
				enabledUserInfoList.add(user); 
			}
		}
		// This branch is taken both when every target already holds the grant and when no id
		// matched a user, since either way the filtered list is empty and nothing is inserted.
		if (enabledUserInfoList.size() == 0) {
			jo.put("success", false);
			jo.put("msg", "用户已授权此数据");
			return jo;
		}
		
		// 根据dataAuthId获取数据授权信息
		DataAuthPo dataAuthPo = dataAuthService.getDataAuthPoById(dataAuthId);		
			
		// 拼接此字段
		String conditionGroup = null;  
		// A null or empty customer name drops the customer part: goods G and line L give "G,L",
		// otherwise customer C gives "C,G,L"; the one string is stored on every inserted row.
		if (dataAuthPo.getCustomerName() == null || dataAuthPo.getCustomerName().equals("") ) {
			conditionGroup = dataAuthPo.getGoods() + ","
							+ dataAuthPo.getLine();
		} else {
			conditionGroup = dataAuthPo.getCustomer() + ","
							+ dataAuthPo.getGoods() + "," + dataAuthPo.getLine();
		}
		
		// 给多位授权用户添加不同的用户数据授权表数据
		for (int i = 0; i < enabledUserInfoList.size(); i++) {
			user = enabledUserInfoList.get(i);
			UserDataAuthPo userDataAuthPo = new UserDataAuthPo();
			userDataAuthPo.setDataAuthId(dataAuthId);
			// The stored org root comes from the acting userInfo, the same orgRootId the existence
			// check above keys on.
			userDataAuthPo.setOrgRootId(userInfo.getOrgRootId());
			userDataAuthPo.setUserInfoId(user.getId());
			userDataAuthPo.setRealName(user.getUserName());
			userDataAuthPo.setConditionGroup(conditionGroup);
			userDataAuthPo.setCooperateState(dataAuthPo.getCooperateState());
			userDataAuthPo.setCreateUser(userInfo.getOrgRootId());
			userDataAuthPo.setCreateTime(Calendar.getInstance().getTime());
			userDataAuthPo.setUpdateUser(userInfo.getOrgRootId());
			userDataAuthPo.setUpdateTime(Calendar.getInstance().getTime());
			userDataAuthService.addUserDataAuth(userDataAuthPo);
		}
		// Reaching here means the insert loop ran at least once; success is reported once the loop
		// completes without throwing.
		isSuccess = true;
		msg = "数据授权成功";
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	@Override
	public JSONObject deleteUserDataAuth(String ids) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";
		
		// Parsed like addUserDataAuth: "5,9" passes [5, 9] to the delete, and a non-numeric piece
		// throws before the delete call; success is true whenever deleteUserDataAuth returns
		// normally.
		String[] idArray = ids.split(",");
		List<Integer> idList = new ArrayList<Integer>();
		for (int i = 0; i < idArray.length; i++) {
			idList.add(Integer.valueOf(idArray[i]));
		}
		userDataAuthService.deleteUserDataAuth(idList);
		isSuccess = true;
		msg = "取消授权成功";
		jo.put("success", isSuccess);
		jo.put("msg", msg);
		return jo;
	}

	@Override
	public List<UserDataAuthPo> getUserDataAuth(Integer orgRootId, Integer userInfoId) {
		// The keys uOrgRootId and uId differ from the orgRootId/userInfoId used in addUserDataAuth
		// and must match what findUserDataAuthByUidAndUorgRootId reads.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("uOrgRootId", orgRootId);
		params.put("uId", userInfoId);
		return userDataAuthService.findUserDataAuthByUidAndUorgRootId(params);
	}

}
