package com.xz.rpc.service;

import com.xz.model.po.EnterpriseUserInfo;

import java.util.List;
import java.util.Map;

/**
 * 功能说明: 企业用户信息Service
 */
public interface EnterpriseUserInfoService {

	/**
	 * Three Integer parameters in a row: user id, root org id, then org id. A swapped order
	 * compiles without error.
	 */
	void addEnterpriseUserInfo(Integer userInfoId,Integer orgInfoRootId,Integer OrgInfoId);
	
	
    /**
     * 根据userInfoId修改数据并记录late_update_user和late_update_time字段
     * @param id userInfoId
     */
    void updateCreateUserAndCreateTimeFromEnterpriseUserInfo(Integer id,String currentUser);
    
    /**
	 * 
	 * @Description: 根据用户id修改E员工表状态
	 * @param map
	 *参数有：
	 *id
	 *available_status
	 *latest_update_user
	 *latest_update_time
	 */
	void updateAccountState(Map<String,Object> map);
	
	/**
	 * Returns one record; getEnterpriseUserInfoByUserInfoIds is the list form for several ids.
	 */
	EnterpriseUserInfo getEnterpriseUserInfoByUserInfoId(Integer id);
	
	/**
     * 根据EnterpriseUserInfo对象的userInfoId，orgInfoId查询是否存在
     * @param enterpriseUserInfo
     * @return
     */
	EnterpriseUserInfo getEnterpriseUserByPo(EnterpriseUserInfo enterpriseUserInfo);
	
	/**
	 * Unlike addEnterpriseUserInfo, takes a whole record and returns a boxed Integer that can be
	 * null.
	 */
	Integer addEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo);
	
	void modifyEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo);
	
	/**
     * 获取企业员工信息
     * @return
     */
	List<EnterpriseUserInfo> getEnterpriseUserInfoByUserInfoIds(List<Integer> ids);
	
	/**
     * 获取企业员工信息
     * @param map
     * @return
     */
    List<EnterpriseUserInfo> getEnterpriseUserInfoByOrgRootId(Map<String,Object> map);

    /**
     * 获取内部员工信息总数
     * @param map
     * @return
     */
    Integer getEnterpriseUserInfoCountByOrgRootId(Map<String,Object> map);
}
