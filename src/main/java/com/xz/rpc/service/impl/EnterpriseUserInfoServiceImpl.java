/*
 * Forwards enterprise user operations to EnterpriseUserInfoMapper, one mapper call per method.
 * Creation can go through addEnterpriseUserInfo, which takes three separate ids, or through
 * addEnterpriseUser, which takes a whole object and returns its id. Reads look up one user by user
 * id or by example object, several users by id list, or a page and count for a root organisation
 * through a query map that both of those methods receive unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.EnterpriseUserInfo;
import com.xz.rpc.mapper.comdb.EnterpriseUserInfoMapper;
import com.xz.rpc.service.EnterpriseUserInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

// 企业信息

@Service("EnterpriseUserInfoService")
public class EnterpriseUserInfoServiceImpl implements EnterpriseUserInfoService {

    /**
     * This is the sole collaborator, injected by name.
     */
    @Resource
    private EnterpriseUserInfoMapper enterpriseUserInfoMapper;

    @Override
    public void addEnterpriseUserInfo(Integer userInfoId, Integer userType, Integer orgInfoId) {
        enterpriseUserInfoMapper.addEnterpriseUserInfo(userInfoId, userType, orgInfoId);
    }

    @Override
    public void updateCreateUserAndCreateTimeFromEnterpriseUserInfo(Integer userInfoId, String dateTime) {
        enterpriseUserInfoMapper.updateCreateUserAndCreateTimeFromEnterpriseUserInfo(userInfoId, dateTime);
    }

    @Override
    public void updateAccountState(Map<String, Object> params) {
        enterpriseUserInfoMapper.updateAccountState(params);
    }

    @Override
    public EnterpriseUserInfo getEnterpriseUserInfoByUserInfoId(Integer userInfoId) {
        return enterpriseUserInfoMapper.getEnterpriseUserInfoByUserInfoId(userInfoId);
    }

    @Override
    public EnterpriseUserInfo getEnterpriseUserByPo(EnterpriseUserInfo enterpriseUserInfo) {
        return enterpriseUserInfoMapper.getEnterpriseUserByPo(enterpriseUserInfo);
    }

    @Override
    public Integer addEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo) {
        enterpriseUserInfoMapper.addEnterpriseUser(enterpriseUserInfo);
        // The id is read from the argument after the insert, so it reflects a generated key only
        // if the mapper writes one back into the object.
        return enterpriseUserInfo.getId();
    }

    @Override
    public void modifyEnterpriseUser(EnterpriseUserInfo enterpriseUserInfo) {
        enterpriseUserInfoMapper.modifyEnterpriseUser(enterpriseUserInfo);
    }

    @Override
    public List<EnterpriseUserInfo> getEnterpriseUserInfoByUserInfoIds(List<Integer> userInfoIds) {
        return enterpriseUserInfoMapper.getEnterpriseUserInfoByUserInfoIds(userInfoIds);
    }

    @Override
    public List<EnterpriseUserInfo> getEnterpriseUserInfoByOrgRootId(Map<String, Object> queryMap) {
        return enterpriseUserInfoMapper.getEnterpriseUserInfoByOrgRootId(queryMap);
    }

    @Override
    public Integer getEnterpriseUserInfoCountByOrgRootId(Map<String, Object> queryMap) {
        return enterpriseUserInfoMapper.getEnterpriseUserInfoCountByOrgRootId(queryMap);
    }

}
