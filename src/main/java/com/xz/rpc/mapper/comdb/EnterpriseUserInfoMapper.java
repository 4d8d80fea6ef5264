/*
 * Links users to enterprise organisations. Links are added from three raw ids or from an object,
 * and edited through an object. Reads go by user id, by a list of user ids, by a lookup object, or
 * by organisation root id with a matching count. Account state and creation data are updated
 * separately.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.EnterpriseUserInfo;

import java.util.List;
import java.util.Map;

public interface EnterpriseUserInfoMapper {


    /**
     * 增加企业用户
     */
    void addEnterpriseUserInfo(Integer userInfoId,Integer userType,Integer orgInfoId);

    /**
     * 根据用户id编辑企业用户
     * @param userInfoId
     * @param createTime
     */
    void updateCreateUserAndCreateTimeFromEnterpriseUserInfo( Integer userInfoId,String createTime);
    /**
     * The target user and the new account state are passed as map entries, not as typed arguments.
     */
    void updateAccountState(Map<String, Object> param);
    /**
     * 获取企业用户
     */
    EnterpriseUserInfo getEnterpriseUserInfoByUserInfoId(Integer userInfoId);

    /**
     * 根基用户名或用户手机号查找用户
     * @param enterpriseUserInfo
     */
    EnterpriseUserInfo getEnterpriseUserByPo(EnterpriseUserInfo enterpriseUserInfo);

    /**
     * 增加用户与企业的关联信息
     * @param enterpriseUserInfo
     */
    void addEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo);

    /**
     * 编辑用户与企业的关联信息
     * @param enterpriseUserInfo
     */
    void modifyEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo);

    /**
     * 根据userId获取用户与企业之间的关联信息
     * @param idList
     */
    List<EnterpriseUserInfo> getEnterpriseUserInfoByUserInfoIds(List<Integer> idList);

    /**
     * 根据组织机构id获取用户与企业之间的关联信息
     * @param params
     */
    List<EnterpriseUserInfo> getEnterpriseUserInfoByOrgRootId(Map<String, Object> params);

    /**
     * Give this the map passed to getEnterpriseUserInfoByOrgRootId so the total matches that list.
     */
    Integer getEnterpriseUserInfoCountByOrgRootId(Map<String, Object> params);
}
