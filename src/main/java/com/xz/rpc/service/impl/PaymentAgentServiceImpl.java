/*
 * Reads and updates settlement data for agents through the injected PaymentAgentMapper, returning
 * each mapper result unchanged. It pairs a paged list with its count, and it also returns a single
 * record as a raw map, a province abbreviation and an update count.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementInfo;
import com.xz.rpc.mapper.comdb.PaymentAgentMapper;
import com.xz.rpc.service.PaymentAgentService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * No bean name is given, so Spring registers this under its default, the decapitalized class name
 * paymentAgentServiceImpl.
 */
@Service
public class PaymentAgentServiceImpl implements PaymentAgentService {
	
	@Resource
    private PaymentAgentMapper  paymentAgentMapper;

	/**
	 * 经办人待结算信息查询findAgentSettlementInfoForPage总记录数
	 */
	@Override
	public Integer countAgentSettlementInfoForPage(Map<String, Object> params){
		return paymentAgentMapper.countAgentSettlementInfoForPage(params);
	}
	/**
	 * 经办人待结算信息查询findAgentSettlementInfoForPage
	 */
	@Override
	public List<SettlementInfo> findAgentSettlementInfoForPage(Map<String, Object> params){
	    return paymentAgentMapper.findAgentSettlementInfoForPage(params);
	}
	
	 /**
     * 查询经办人待结算信息
     */
	@Override
	public Map<String, Object> getAgentSettlementInfo(Map<String, Object> params) {
	    return paymentAgentMapper.getAgentSettlementInfo(params);
	}
	/**
	 * The string argument goes to the mapper as given, and the mapper's String result, null
	 * included, is returned as it is.
	 */
	@Override
	public String getProvinceSimple(String settlementInfo) {
		return paymentAgentMapper.getProvinceSimple(settlementInfo);
	}
	/**
	 * Returns the mapper's Integer result as it is, with no check of its value here.
	 */
	@Override
	public Integer updateShipper(Map<String, Object> params) {
		return paymentAgentMapper.updateShipper(params);
	}


}
