/*
 * Declares the contract for SettlementInfo settlement records: fuzzy and paged searches with
 * matching totals, insert, update, batch delete and submit, audit log writing and reading,
 * write-off and invoice flags, print and export queries, and handleWaybill, which turns one
 * WaybillInfoPo into a SettlementInfo. Filters arrive either as String-keyed Maps, as a
 * SettlementInfo used as the query example, or as id lists.
 */
package com.xz.rpc.service;

import com.xz.model.po.SettlementAuditLog;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 结算单表 服务类
 * </p>
 *
 */
public interface SettlementLossesService {

    List<SettlementInfo> selectSettleInfoFuzzyQuery(@Param("settlementInfo") SettlementInfo settlementInfo,@Param("uStrList") List<String> uStrList);

    int selectSettleInfoFuzzyQueryTotal(@Param("settlementInfo") SettlementInfo settlementInfo, @Param("uStrList") List<String> uStrList);

    List<SettlementInfo> selectGoodsIdByorgId(Integer orgRootId);

    int selectIsBill(SettlementInfo settlementInfo);

    void insertSettlementInfo(SettlementInfo settlementInfo);

    void updateSettlementInfo(SettlementInfo settlementInfo);

    /**
     * Removes a whole batch of settlements by id list in one call.
     */
    void deleteSettlementInfo(List<Integer> ids);

    List<SettlementInfo> findSettlementInfoForPage(Map<String, Object> map);

    /**
     * Same Map type as findSettlementInfoForPage, giving the total for that page.
     */
    Integer countSettlementInfoForPage(Map<String, Object> map);

    void submitSettlementInfo(SettlementInfo settlementInfo);

    /**
     * 按结算公式计算结算信息
     * @param waybillInfoPo
     * @return
     */
    SettlementInfo handleWaybill(WaybillInfoPo waybillInfoPo);

    List<SettlementInfo> findSettlementInfoMationAll(Map<String, Object> map);

    void insertSIAuditLog(SettlementAuditLog settlementAuditLog);

    List<SettlementInfo> findReOrderSettlementInfoForPage(Map<String, Object> map);

    /**
     * Same Map type as findReOrderSettlementInfoForPage, giving the matching total.
     */
    Integer countReOrderSettlementInfoForPage(Map<String, Object> map);

    void modifyWriteOffSettlementInfoById(Map<String, Object> map);

    /**
     * Count counterpart of findSettlementInfoMationAll, taking the same Map type.
     */
    Integer getSettlementInfoMationAllCount(Map<String, Object> map);

    /**
     * One of two single-id lookups returning a SettlementInfo; selectSettlementById is the other.
     */
    SettlementInfo findSettlementInfoMationById(Integer id);

    SettlementInfo selectSettlementById(Integer selsettleId);

    /**
     * findSettlementInfoByIds is overloaded: this form takes a bare id list, the next a parameter
     * Map, and Java picks between them by argument type, so passing a literal null does not
     * compile without a cast to one of them.
     */
    List<SettlementInfo> findSettlementInfoByIds(List<Integer> ids);

    List<SettlementInfo> findSettlementInfoByIds(Map<String, Object> map);

    List<SettlementInfo> selectSettlementByExport(List<Integer> ids);

    SettlementInfo findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(Map<String, Object> map);

    /**
     * 打印结算单
     * @param map
     * @return
     */
    List<SettlementInfo> findSettlementByList(Map<String, Object> map);

    /**
     * 打印结算单
     * @param id
     * @return
     */
    SettlementInfo selectSettlementForPrint(Integer id);

    /**
     * 打印结算单（散货）
     * @param id
     * @return
     */
    SettlementInfo selectSettlementForPrintForScatteredGoods(Integer id);

    List<SettlementInfo> findSettMationByShipper(Integer shipperId);

    void updateSettlementForRecive(SettlementInfo settlementInfo);

    void updateSettlementInfoBySettId(Map<String, Object> map);

    /**
     * Unlike selectSettlementByExport, which returns SettlementInfo objects, this export returns
     * each row as a String-keyed Map.
     */
    List<Map<String, Object>> selectSettlementByEASExport(List<Integer> ids);

    void updateSettlementByParams(Map<String, Object> map);

    void updateIsInvoiceByAccIds(Map<String, Object> map);

    /**
     * Takes only the id list, so the change applied to each print count is fixed inside the
     * implementation rather than passed in.
     */
    void updatePrintCount(List<Integer> ids);

    /**
     * Looks up settlements by one payment id, returning SettlementInfo objects rather than bare
     * waybill ids.
     */
    List<SettlementInfo> selectWayBillIdByPaymentId(Integer paymentId);

    String getSettlementIdByOrgInfoIdAndYear(Map<String, Object> map);

    /**
     * Reads one SettlementAuditLog by id; insertSIAuditLog writes entries of the same type.
     */
    SettlementAuditLog viewAuditLog(Integer id);
}
