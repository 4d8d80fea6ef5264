/*
 * Spring bean named "rechargeOrWithdrawalsInfoPoService" that delegates recharge and withdrawal
 * records to RechargeOrWithdrawalsInfoPoMapper. It lists records by a params map, saves a
 * recharge, and reads the current largest recharge or withdrawal order number. The order numbers
 * come back as Strings exactly as the mapper returns them. Any next-number logic is left to the
 * caller, because this class builds no numbers itself.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.RechargeOrWithdrawalsInfoPo;
import com.xz.rpc.mapper.comdb.RechargeOrWithdrawalsInfoPoMapper;
import com.xz.rpc.service.RechargeOrWithdrawalsInfoPoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 账户充值或提现 rpc接口实现类
 */
@Service(value = "rechargeOrWithdrawalsInfoPoService")
public class RechargeOrWithdrawalsInfoPoServiceImpl implements RechargeOrWithdrawalsInfoPoService {
    @Resource
    private RechargeOrWithdrawalsInfoPoMapper rechargeOrWithdrawalsInfoPoMapper;

    /**
     * @Description: 查询账户金额充值或提现列表
     * @Param: params 查询参数
     * @return: 账户充值或提现信息
     */
    @Override
    public List<RechargeOrWithdrawalsInfoPo> findAccountAmountByUserInfoId(Map<String, Object> params) {
        return rechargeOrWithdrawalsInfoPoMapper.findAccountAmountByUserInfoId(params);
    }

    /**
     * @Description: 账户充值
     * @Param: rechargeOrWithdrawalsInfoPo 账户充值或提现信息
     */
    @Override
    public void rechargeAccountMation(RechargeOrWithdrawalsInfoPo rechargeOrWithdrawalsInfoPo) {
        // Inserts the passed object unchanged; no validation or defaulting happens here.
        rechargeOrWithdrawalsInfoPoMapper.rechargeAccountMation(rechargeOrWithdrawalsInfoPo);
    }

    /**
     * @Description: 查询当前公司最大充值订单号
     */
    @Override
    public String findMaxRechargeOddNumber() {
        // Returns the mapper's String as-is with no parsing or incrementing.
        return rechargeOrWithdrawalsInfoPoMapper.findMaxRechargeOddNumber();
    }

    /**
     * @Description: 查询当前公司最大提现订单号
     */
    @Override
    public String findMaxWithdrawalsOddNumber() {
        // Same pass-through as the recharge variant, reading the withdrawal sequence instead.
        return rechargeOrWithdrawalsInfoPoMapper.findMaxWithdrawalsOddNumber();
    }

}
