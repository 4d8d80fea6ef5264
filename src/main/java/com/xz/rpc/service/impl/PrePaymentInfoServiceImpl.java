/*
 * Handles prepayment records by forwarding each call to PrePaymentInfoPoMapper: adding and
 * updating from a PrePaymentInfoPo, listing with a matching count, status lookup and status
 * update, deletion, a status lookup by waybill, and the current maximum prepayment id. Deletes,
 * status reads and status updates take caller-built maps, so their identifying keys come entirely
 * from the caller.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.PrePaymentInfoPo;
import com.xz.rpc.mapper.comdb.PrePaymentInfoPoMapper;
import com.xz.rpc.service.PrePaymentInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 预付款基础表
 */
@Service("prePaymentInfoService")
public class PrePaymentInfoServiceImpl implements PrePaymentInfoService {

    @Resource
    private PrePaymentInfoPoMapper prePaymentInfoPoMapper;

    @Override
    public void addPrePaymentInfoMation(PrePaymentInfoPo prePaymentInfoPo) {
        prePaymentInfoPoMapper.addPrePaymentInfoMation(prePaymentInfoPo);
    }

    @Override
    public List<PrePaymentInfoPo> findPrePaymentMationAll(Map<String, Object> prePaymentParams) {
        return prePaymentInfoPoMapper.findPrePaymentMationAll(prePaymentParams);
    }

    @Override
    public Integer getPrePaymentMationAllCount(Map<String, Object> prePaymentParams) {
        return prePaymentInfoPoMapper.getPrePaymentMationAllCount(prePaymentParams);
    }

    /**
     * Despite its name, this returns a whole PrePaymentInfoPo rather than a bare status value.
     */
    @Override
    public PrePaymentInfoPo findPrePaymentStatusById(Map<String, Object> params) {
        return prePaymentInfoPoMapper.findPrePaymentStatusById(params);
    }

    /**
     * Deletion is keyed by a map instead of a plain id, so any condition beyond the id must be put
     * in that map by the caller.
     */
    @Override
    public void deletePrePaymentMationById(Map<String, Object> params) {
        prePaymentInfoPoMapper.deletePrePaymentMationById(params);
    }

    @Override
    public void updatePrePaymentStatusById(Map<String, Object> params) {
        prePaymentInfoPoMapper.updatePrePaymentStatusById(params);
    }

    @Override
    public void updatePrePaymentByIdAndOrgRootId(PrePaymentInfoPo prePaymentInfoPo) {
        prePaymentInfoPoMapper.updatePrePaymentByIdAndOrgRootId(prePaymentInfoPo);
    }

    /**
     * Here the status comes back as an Integer, unlike findPrePaymentStatusById above, which
     * returns the whole record.
     */
    @Override
    public Integer getPrePaymentStatusByWayId(Map<String, Object> params) {
        return prePaymentInfoPoMapper.getPrePaymentStatusByWayId(params);
    }

    /**
     * The maximum id is returned as a String, and deriving the next id from it is left to the
     * caller.
     */
    @Override
    public String findMaxPrePaymentId() {
        return prePaymentInfoPoMapper.findMaxPrePaymentId();
    }
}
