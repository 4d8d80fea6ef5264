/*
 * Manages account detail records tied to a payment id, as the Spring bean
 * paymentAccountDetailInfoPoService. It adds one record, lists the records for a payment and
 * deletes the records for a payment, passing each call straight to
 * PaymentAccountDetailInfoPoMapper. No state is kept here besides that mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PaymentAccountDetailInfoPo;
import com.xz.rpc.mapper.comdb.PaymentAccountDetailInfoPoMapper;
import com.xz.rpc.service.PaymentAccountDetailInfoPoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 
 * @title: 待结算司机账户详情信息表添加页面记录
 */
@Service("paymentAccountDetailInfoPoService")
public class PaymentAccountDetailInfoPoServiceImpl implements PaymentAccountDetailInfoPoService{

    /**
     * Container-injected mapper. Each method calls it without a null check.
     */
    @Resource
    private PaymentAccountDetailInfoPoMapper paymentAccountDetailInfoPoMapper;
    
    /**
     * 
     * @Title: addPaymentAccountMation
     * @Description: 添加账户信息记录
     *
     * @param paymentAccountDetailInfoPo
     */
    @Override
    public void addPaymentAccountMation(PaymentAccountDetailInfoPo paymentAccountDetailInfoPo){
        paymentAccountDetailInfoPoMapper.addPaymentAccountMation(paymentAccountDetailInfoPo);
    }

    /**
     * 
     * @Title: findPaymentAccDetailByPaymentId
     * @Description: 根据paymentInfoId查询账户信息记录
     *
     * @param paymentAccId
     * @return
     */
    @Override
    public List<PaymentAccountDetailInfoPo> findPaymentAccDetailByPaymentId(Integer paymentAccId){
        return paymentAccountDetailInfoPoMapper.findPaymentAccDetailByPaymentId(paymentAccId);
    }

    /**
     * 
     * @Title: deletePaymentAccDetailMationByPaymentId
     * @Description: 根据paymentId删除账户信息记录
     *
     * @param paymentId
     */
    @Override
    public void deletePaymentAccDetailMationByPaymentId(Integer paymentId){
        // The id goes to the mapper unchecked, so what a null id does is decided by the mapper's
        // delete statement.
        paymentAccountDetailInfoPoMapper.deletePaymentAccDetailMationByPaymentId(paymentId);
    }
}
