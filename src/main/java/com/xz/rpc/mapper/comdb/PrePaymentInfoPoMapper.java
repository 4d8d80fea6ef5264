package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PrePaymentInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Prepayment table. getPrePaymentMationAllCount is the page total for findPrePaymentMationAll, so
 * give both the same params. deletePrePaymentMationById takes a map and can cover several ids.
 * findMaxPrePaymentId returns the next number as a String.
 */
public interface PrePaymentInfoPoMapper {
    /**
     * 新增预付信息
     * @param prePaymentInfoPo
     */
    public void addPrePaymentInfoMation(PrePaymentInfoPo prePaymentInfoPo);

    /**
     * 查询预付信息self
     * @param params
     * @return
     */
    public List<PrePaymentInfoPo> findPrePaymentMationAll(Map<String, Object> params);

    /**
     * 分页所需总条数
     * @param params
     * @return
     */
    public Integer getPrePaymentMationAllCount(Map<String, Object> params);

    /**
     * 查询本条预付信息的状态
     * @param params
     * @return
     */
    public PrePaymentInfoPo findPrePaymentStatusById(Map<String, Object> params);

    /**
     * 根据预付id批量删除
     * @param params
     */
    public void deletePrePaymentMationById(Map<String, Object> params);

    /**
     * 根据预顿单id更新预付单信息
     * @param params
     */
    public void updatePrePaymentStatusById(Map<String, Object> params);

    /**
     *更新预付单信息
     * @param prePaymentInfoPo
     */
    public void updatePrePaymentByIdAndOrgRootId(PrePaymentInfoPo prePaymentInfoPo);

    /**
     * 根据运单id查询预付单
     * @param params
     * @return
     */
    public Integer getPrePaymentStatusByWayId(Map<String, Object> params);

    /**
     * 查询预付信息表中的最大一个编号+1
     * @return
     */
    public String findMaxPrePaymentId();
}
