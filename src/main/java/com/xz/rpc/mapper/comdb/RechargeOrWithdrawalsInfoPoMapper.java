/*
 * Data access for account recharge and withdrawal records: a filtered read, a recharge insert, and
 * one number lookup each for recharge and for withdrawal.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.RechargeOrWithdrawalsInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Both number lookups return String rather than a numeric type.
 */
public interface RechargeOrWithdrawalsInfoPoMapper{

   /**
    * 查询充值提现信息
    * @param params
    * @return
    */
   List<RechargeOrWithdrawalsInfoPo> findAccountAmountByUserInfoId(Map<String,Object> params);

    /**
     * 充值保存账户信息
     * @param rechargeOrWithdrawalsInfoPo
     */
    void rechargeAccountMation(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo);

    /**
     * 查询充值提现表将最大的编号+1
     * @return
     */
    String findMaxRechargeOddNumber();
    /**
     * 查询充值提现表将最大的编号+1
     * @return
     */
    String findMaxWithdrawalsOddNumber();
}
