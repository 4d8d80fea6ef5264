/*
 * Spring bean, registered under the default name, that records which coupons were used in
 * settlements, via SettlementCouponUseMapper. Inserts and deletes take whole lists in one mapper
 * call. Queries filter by a params map or by a list of coupon ids. Paging is split into
 * findSettlementCouponUsePage for rows and countSettlementCouponUsePage for the total, which
 * should get the same params.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementCouponUse;
import com.xz.rpc.mapper.comdb.SettlementCouponUseMapper;
import com.xz.rpc.service.SettlementCouponUseService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 结算券使用 rpc接口实现类
 */
@Service
public class SettlementCouponUseServiceImpl implements SettlementCouponUseService {
    @Resource
    private SettlementCouponUseMapper settlementCouponUseMapper;

    /**
     * 结算券使用新增
     */
    @Override
    public void insertSettlementCouponUse(List<SettlementCouponUse> settlementCouponUseList) {
        // The whole list goes to the mapper in one call rather than one insert per element.
        settlementCouponUseMapper.insertSettlementCouponUse(settlementCouponUseList);
    }

    /**
     * 结算券使用删除
     */
    @Override
    public void deleteSettlementCouponUse(List<Integer> delList) {
        // The ids in delList are handed over in one call; the handling of an empty list is left to
        // the mapper.
        settlementCouponUseMapper.deleteSettlementCouponUse(delList);
    }

    @Override
    public List<SettlementCouponUse> getSettlementCouponUseBySettlementInfoId(Map<String, Object> params) {
        // Despite taking a map, the rows are meant to be filtered by the settlement id key the
        // mapper query reads.
        return settlementCouponUseMapper.getSettlementCouponUseBySettlementInfoId(params);
    }

    @Override
    public List<Integer> getCouponUseInfoIdByList(Map<String, Object> params) {
        // Returns ids only, not full records.
        return settlementCouponUseMapper.getCouponUseInfoIdByList(params);
    }

    @Override
    public List<SettlementCouponUse> findSettlementCouponUsePage(Map<String, Object> params) {
        return settlementCouponUseMapper.findSettlementCouponUsePage(params);
    }

    @Override
    public Integer countSettlementCouponUsePage(Map<String, Object> params) {
        // Total for the same params as findSettlementCouponUsePage.
        return settlementCouponUseMapper.countSettlementCouponUsePage(params);
    }

    @Override
    public List<SettlementCouponUse> findSettlementCouponUseByCouponInfoIds(List<Integer> couponInfoIds) {
        // Results for several coupon ids come back in one flat list.
        return settlementCouponUseMapper.findSettlementCouponUseByCouponInfoIds(couponInfoIds);
    }
}
