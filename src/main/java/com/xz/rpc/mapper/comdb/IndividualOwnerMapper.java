package com.xz.rpc.mapper.comdb;

import com.xz.model.po.IndividualOwnerPo;

import java.util.List;
import java.util.Map;

public interface IndividualOwnerMapper {

	/**
	 * 根据用户详细信息ID查询个人业主
	 * 
	 * @param userInfoId 用户详细信息id
	 * @return IndividualOwnerPo
	 */
	public IndividualOwnerPo findIndividualOwnerByUserInfoId(Integer userInfoId);

	/**
	 * 修改个人业主信息表
	 * 
	 * @param individualOwnerPo 个人业主po
	 * @return void
	 */
	public void updateIndividualOwner(IndividualOwnerPo individualOwnerPo);

	/**
	 * 添加个人表
	 * 
	 * @param userInfoId 用户详细信息id
	 * @return void
	 */
	public void addIndividualOwnerToUserInfoId(Integer userInfoId);

	/**
	 * 根据用户详细信息ID更新审计信息
	 * 
	 * @param userInfoId 用户详细信息id
	 * @return void
	 */
	public void updateCreateUserAndCreateTimeFromIndividualOwner(Integer userInfoId, String createTime);

	/**
     * 根据个人业主姓名查出所有个人业主信息
     * @param params 模糊姓名
     * @return List<IndividualOwnerPo>
     */
	public List<IndividualOwnerPo> findIndividualOwnerByName(Map<String, Object> params);

	/**
	 * 根据userinfoid查询个人业主姓名 
	 * @param userInfoId 用户信息id
	 * @return String
	 */
	public String getIndividualOwnerNameByUserInfoId(Integer userInfoId);

	/**
	 * 根据userInfoId集合查询个人业主
	 * @param userInfoIds 用户信息ids
	 * @return List<IndividualOwnerPo>
	 */
	public List<IndividualOwnerPo> findIndividualOwnerByUserInfoIds(List<Integer> userInfoIds);

	/**
	 * 根据id查询个人业主
	 * @param sender_info_id 个人业主id
	 * @return IndividualOwnerPo
	 */
	public IndividualOwnerPo findIndividualOwnerById(Integer sender_info_id);
}
