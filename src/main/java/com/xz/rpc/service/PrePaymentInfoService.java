/*
 * Declares the contract for PrePaymentInfoPo records: adding and updating whole objects, status
 * reads and changes, deletion and paged listing, with filters and keys passed in String-keyed
 * Maps.
 */
package com.xz.rpc.service;

import com.xz.model.po.PrePaymentInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 预付款表(运单) 服务类
 * </p>
 *
 */
public interface PrePaymentInfoService {

    void addPrePaymentInfoMation(PrePaymentInfoPo prePaymentInfoPo);

    List<PrePaymentInfoPo> findPrePaymentMationAll(Map<String, Object> map);

    /**
     * Takes the same Map type as findPrePaymentMationAll, pairing a page of records with their
     * total.
     */
    Integer getPrePaymentMationAllCount(Map<String, Object> map);

    PrePaymentInfoPo findPrePaymentStatusById(Map<String, Object> map);

    void deletePrePaymentMationById(Map<String, Object> map);

    void updatePrePaymentStatusById(Map<String, Object> map);

    void updatePrePaymentByIdAndOrgRootId(PrePaymentInfoPo prePaymentInfoPo);

    Integer getPrePaymentStatusByWayId(Map<String, Object> map);

    /**
     * Returns the highest prepayment id as a String.
     */
    String findMaxPrePaymentId();
}
