/*
 * Declares tariff management over two record kinds, TransportPrice freight rates and LossDeduction
 * loss deductions, each with insert, update, delete, submit, audit, start-date and export calls,
 * alongside contract, line and goods lookups. Many queries return String-keyed Maps, so callers
 * read results by key rather than through typed objects.
 */
package com.xz.rpc.service;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LossDeduction;
import com.xz.model.po.LossDeductionAuditLog;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.TransportPriceAuditLog;
import com.xz.model.po.UserDataAuthPo;

import java.util.List;
import java.util.Map;

public interface TariffManageService {

    List<UserDataAuthPo> selectConditionGroupById(Integer id, Integer orgRootId);

    /**
     * 查询运价信息列表--物流商
     * @param transportPrice
     * @param orgRootId
     * @return
     */
    Map<String,Object> selectTransInfo(TransportPrice transportPrice, Integer orgRootId, Integer id);

    /**
     * 根据编号查询四、五级运价合同-物流商
     * @param contractDetailInfo
     * @return
     */
    Map<String,Object> selectContractforLogistics(ContractDetailInfo contractDetailInfo);

    /**
     *  根据编号查询四、五级运价---货主
     * @param contractDetailInfo
     * @return
     */
    Map<String,Object> selectContractforShipperzb(ContractDetailInfo contractDetailInfo);

    /**
     * updateTariffic and updateZBTariffic share one signature, the TransportPrice plus the id of
     * the price to change; the same plain and ZB split repeats for loss deductions below.
     */
    void updateTariffic(TransportPrice transportprice, Integer priceId);

    void updateZBTariffic(TransportPrice transportprice, Integer priceId);

    void updateLossDeduction(LossDeduction lossDeduction, Integer ldid);

    void updateZBLossDeduction(LossDeduction lossDeduction, Integer ldid);

    /**
     * 查询三级运价--货主自营
     * @param contractDetailInfo
     * @return
     */
    Map<String,Object> selectContractforLogisticszb(ContractDetailInfo contractDetailInfo);

    Map<String,Object> selectContractforShipper(ContractDetailInfo contractDetailInfo);

    /**
     * Three insert paths for TransportPrice differ by target and by id arguments: logistics and
     * driver take one id, subcontract takes two.
     */
    void insertContractforLogistics(TransportPrice transportPrice, Integer id);

    void insertTarifficforDriver(TransportPrice transportPrice, Integer id);

    void insertContractforSubcontract(TransportPrice transportPrice, Integer id1, Integer id);

    /**
     * Unlike the other lookups, this one takes its three ids as Strings.
     */
    Map<String,Object> selectLineInfoByOid(String id, String idRoot, String shipperId);

    /**
     * Delete and submit calls take their ids as a single String, while the export queries take a
     * List<Integer>; how that String separates ids is decided by the implementation.
     */
    void deleteTariffic(String ids);

    void deleteLossDedectionInfo(String ids);

    void tjTariffic(String ids);

    void tjLossDeduction(String ids);

    /**
     * The audit outcome travels in a TransportPriceAuditLog object rather than as separate
     * arguments; auditLossDeduction does the same with LossDeductionAuditLog.
     */
    void auditTariffic(TransportPriceAuditLog transportPriceAuditLog);

    Map<String,Object> selectDriverTransInfo(TransportPrice transportPrice, Integer orgRootId, Integer id);

    Map<String,Object> selectProxyTransInfo(TransportPrice transportPrice, Integer orgRootId, Integer id);

    void insertTarifficforProxy(TransportPrice transportPrice, Integer id);

    /**
     * Loss deduction inserts come in three variants by target, each taking the LossDeduction and
     * one id.
     */
    void insertLossForwl(LossDeduction lossDeduction, Integer id);

    void insertLossForzb(LossDeduction lossDeduction, Integer id);

    void insertLossForDriverWl(LossDeduction lossDeduction, Integer id);

    Map<String,Object> selectBigLossInfo(LossDeduction lossDeduction, Integer id, Integer id1);

    void auditLossDeduction(LossDeductionAuditLog lossDeductionAuditLog);

    Map<String,Object> selectDriverLossInfo(LossDeduction lossDeduction, Integer id, Integer id1);

    Map<String,Object> selectGoodsListForTraiff(GoodsInfo goodsInfo);

    Map<String,Object> selectLogisticsTariff(TransportPrice transportPrice, Integer id, Integer id1);

    Map<String,Object> selectLogisticsloss(LossDeduction lossDeduction, Integer id, Integer id1);

    /**
     * selectLossDeductionForExport returns the List<LossDeduction> type that exportLossDeduction
     * accepts, together with a month String.
     */
    List<LossDeduction> selectLossDeductionForExport(List<Integer> ids);

    Map<String,Object> exportLossDeduction(List<LossDeduction> lossDeductionList, String month);

    /**
     * Same pattern for freight rates: selectTrafficForExport yields the List<TransportPrice> that
     * exportTraffice takes along with a second String.
     */
    List<TransportPrice> selectTrafficForExport(List<Integer> ids);

    Map<String,Object> exportTraffice(List<TransportPrice> transportPriceList, String s);

    /**
     * Start-date lookups take a TransportPrice or LossDeduction as the query and return one object
     * of the same type, one method per target: proxy, driver and big for rates, driver and big for
     * losses.
     */
    TransportPrice selectStartDateForProxy(TransportPrice transportPrice);

    TransportPrice selectStartDateForDriver(TransportPrice transportPrice);

    TransportPrice selectStartDateForBig(TransportPrice transportPrice);

    LossDeduction selectStartForDriverLoss(LossDeduction lossDeduction);

    LossDeduction selectStartDateForBigLoss(LossDeduction lossDeduction);
}
