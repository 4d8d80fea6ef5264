package com.xz.rpc.service;

import com.xz.model.po.IndividualOwnerPo;

import java.util.List;
import java.util.Map;

/**
 * 个人车主service
 */
public interface IndividualOwnerService {
	/**
	 * 根据uer_info表的id查询个人车主
	 * @param userInfoId
	 * @return 个人车主信息
	 */
	IndividualOwnerPo findIndividualOwnerByUserInfoId(Integer userInfoId);
	
	/**
	 * 更新个人车主信息
	 * @param iop
	 */
	void updateIndividualOwner(IndividualOwnerPo iop);
	
	/**
	 * 根据userInfoId查询添加车主信息
	 * @param userInfoId
	 */
	void addIndividualOwnerToUserInfoId(Integer userInfoId);

    /**
     * 根据id更新车主信息
     * @param param
     */
	void updateCreateUserAndCreateTimeFromIndividualOwner(Integer param,String cellPhone);
	
	/**
	 * 根据车主姓名判断是否已存在
	 * @param params
	 * @return
	 */
	List<IndividualOwnerPo> findIndividualOwnerByName(Map<String,Object> params);
	
	/**
	 * 根据用户id查询车主名称
	 * @param userId
	 * @return
	 */
	String getIndividualOwnerNameByUserInfoId(Integer userId);
	
	/**
	 * 根据用户id集合查询车主名称
	 * @param ids
	 * @return
	 */
	List<IndividualOwnerPo> findIndividualOwnerByUserInfoIds(List<Integer> ids);
	
	/**
	 * 根据id查询车主
	 * @param id
	 * @return
	 */
	IndividualOwnerPo findIndividualOwnerById(Integer id);
}
