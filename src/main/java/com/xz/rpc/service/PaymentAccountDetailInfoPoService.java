package com.xz.rpc.service;

import com.xz.model.po.PaymentAccountDetailInfoPo;

import java.util.List;

/**
 * 付款账号
 */
public interface PaymentAccountDetailInfoPoService {

	/**
	 * 新增付款账号信息
	 * 
	 * @param model
	 */
	void addPaymentAccountMation(PaymentAccountDetailInfoPo model);

	/**
	 * 根据付款账号id查询付款账号详情
	 * 
	 * @param paymentId
	 * @return
	 */
	List<PaymentAccountDetailInfoPo> findPaymentAccDetailByPaymentId(
			Integer paymentId);

	/**
	 * 根据付款账号id删除付款账号详情
	 * 
	 * @param id
	 */
	void deletePaymentAccDetailMationByPaymentId(Integer id);

}
