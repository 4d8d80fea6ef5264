/*
 * Declares the contract for ReceivablesInfoPo receipt records: paged listing with a count, add,
 * update, deletion through a parameter Map, lookup by one id or by an id list, and a status update
 * driven by the object's fields.
 */
package com.xz.rpc.service;

import com.xz.model.po.ReceivablesInfoPo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 收款单(收款记录) 服务类
 * </p>
 *
 */
public interface ReceivablesInfoService {

    List<ReceivablesInfoPo> findReceivablesInfoForPage(Map<String, Object> map);

    /**
     * Takes the same Map type as findReceivablesInfoForPage, pairing each page with its total.
     */
    Integer countReceivablesInfoForPage(Map<String, Object> map);

    void addReceivablesInfo(ReceivablesInfoPo receivablesInfoPo);

    ReceivablesInfoPo getReceivablesInfoById(Integer id);

    void updateReceivablesInfo(ReceivablesInfoPo receivablesInfoPo);

    void deleteReceivablesInfoById(Map<String, Object> map);

    List<ReceivablesInfoPo>findReceivablesInfoByIds(List<Integer> ids);

    void updateReceivableStatusByOrgRootId(ReceivablesInfoPo receivablesInfoPo);
}
