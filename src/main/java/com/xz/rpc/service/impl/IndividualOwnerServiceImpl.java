/*
 * Reads and writes individual owner records through one injected mapper. Every method forwards its
 * arguments and returns the mapper's result unchanged. Owners are looked up either by their own id
 * or by the linked user info id, either one at a time or for a list of user info ids.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.IndividualOwnerPo;
import com.xz.rpc.mapper.comdb.IndividualOwnerMapper;
import com.xz.rpc.service.IndividualOwnerService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("individualOwnerService")
public class IndividualOwnerServiceImpl implements IndividualOwnerService {
	@Resource
	private IndividualOwnerMapper individualOwnerMapper;

	@Override
	public IndividualOwnerPo findIndividualOwnerByUserInfoId(Integer userInfoId) {
		return individualOwnerMapper.findIndividualOwnerByUserInfoId(userInfoId);
		
	}

	@Override
	public void updateIndividualOwner(IndividualOwnerPo individualOwner) {
		individualOwnerMapper.updateIndividualOwner(individualOwner);
	}

	/**
	 * Only the user info id reaches the mapper; any other column values are left to the mapper.
	 */
	@Override
	public void addIndividualOwnerToUserInfoId(Integer userInfoId) {
		individualOwnerMapper.addIndividualOwnerToUserInfoId(userInfoId);
	}

	/**
	 * The date-time travels as a String, so its format is whatever the caller builds; this service
	 * does not parse or check it.
	 */
	@Override
	public void updateCreateUserAndCreateTimeFromIndividualOwner(Integer id, String dateTime) {
		individualOwnerMapper.updateCreateUserAndCreateTimeFromIndividualOwner(id, dateTime);
	}

	@Override
	public List<IndividualOwnerPo> findIndividualOwnerByName(Map<String, Object> params) {
		return individualOwnerMapper.findIndividualOwnerByName(params);
	}

	@Override
	public String getIndividualOwnerNameByUserInfoId(Integer userInfoId) {
		return individualOwnerMapper.getIndividualOwnerNameByUserInfoId(userInfoId);
	}

	@Override
	public List<IndividualOwnerPo> findIndividualOwnerByUserInfoIds(List<Integer> userInfoIds) {
		return individualOwnerMapper.findIndividualOwnerByUserInfoIds(userInfoIds);
	}

	/**
	 * The parameter is named entrust, but it is used for the lookup by the owner's own id, not by
	 * a user info id.
	 */
	@Override
	public IndividualOwnerPo findIndividualOwnerById(Integer entrust) {
		return individualOwnerMapper.findIndividualOwnerById(entrust);
		
	}
	
	
}
