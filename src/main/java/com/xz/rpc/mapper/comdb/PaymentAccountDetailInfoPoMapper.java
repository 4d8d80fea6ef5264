package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PaymentAccountDetailInfoPo;

import java.util.List;

/**
 * The finder and the delete both key on the payment term id. The finder returns an empty list, not
 * null, when no details exist, and the delete reports no count.
 */
public interface PaymentAccountDetailInfoPoMapper {

	/**
	 * 添加付款信息
	 * @param paymentAccountDetailInfoPo 付款po表
	 * @return void
	 */
	public void addPaymentAccountMation(PaymentAccountDetailInfoPo paymentAccountDetailInfoPo);

	/**
	 * 根据付款条款ID 查询付款详细信息
	 * @param paymentTerm_id 付款条款ID
	 * @return List<PaymentAccountDetailInfoPo> 付款详细信息集合
	 */
	public List<PaymentAccountDetailInfoPo> findPaymentAccDetailByPaymentId(Integer paymentTerm_id);

	/**
	 * 根据条款Id 删除付款详细信息
	 * @param id 付款条款id
	 * @return void
	 */
	public void deletePaymentAccDetailMationByPaymentId(Integer id);
}
