/*
 * Registers the bean myOfferPoService and forwards an offer insert and an existence lookup to
 * MyOfferPoMapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.MyOfferPo;
import com.xz.rpc.mapper.comdb.MyOfferPoMapper;
import com.xz.rpc.service.MyOfferPoService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("myOfferPoService")
public class MyOfferPoServiceImpl implements MyOfferPoService {
	
	@Resource
	private MyOfferPoMapper myOfferPoMapper;

	@Override
	public void insertMyOfferMation(MyOfferPo myOfferPo) {
		
		myOfferPoMapper.insertMyOfferMation(myOfferPo);
		
	}

	/**
	 * Returns the matching MyOfferPo itself instead of a flag or count, so the caller tests the
	 * result for presence.
	 */
	@Override
	public MyOfferPo findIsExists(Map<String, Object> params) {
		
		return myOfferPoMapper.findIsExists(params);
	}

}
