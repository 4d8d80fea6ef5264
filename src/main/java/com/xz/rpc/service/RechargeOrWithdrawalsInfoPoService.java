/*
 * Declares reading account recharge and withdrawal records for a user through a parameter Map,
 * storing a recharge, and fetching the current highest recharge and withdrawal numbers as Strings.
 */
package com.xz.rpc.service;

import com.xz.model.po.RechargeOrWithdrawalsInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 账户充值/提现记录记录表 服务类
 * </p>
 *
 */
public interface RechargeOrWithdrawalsInfoPoService {

    List<RechargeOrWithdrawalsInfoPo> findAccountAmountByUserInfoId(Map<String, Object> map);

    void rechargeAccountMation(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo);

    String findMaxRechargeOddNumber();

    String findMaxWithdrawalsOddNumber();
}
