/*
 * Declares MyBatis operations on TransportPrice rows. Callers pass a TransportPrice as a row or
 * filter, or pass a WaybillInfoPo or SettlementInfo to look up the single price row that applies.
 * Most listings come as a row query and a count query taking the same arguments, so one filter
 * serves both for paging. The @Param names "transportPrice", "waybillInfo", "uStrList" and
 * "idsList" are the names the SQL uses, so renaming them breaks the binding.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface TransportPriceMapper {

    void insertContractforLogistics(TransportPrice tea);

    /**
     * Takes the same two arguments as selectTPforTotalCount, so passing identical values to both
     * keeps the page and the total in step.
     */
    List<TransportPrice> selectTPforFuzzyQuery(@Param("transportPrice") TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    int selectTPforTotalCount(@Param("transportPrice") TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    void updateTariffic(TransportPrice tp);

    void deleteTariffic(Integer id);

    void tjTariffic(TransportPrice transportPrice);

    List<TransportPrice> selectDriverforFuzzyQuery(@Param("transportPrice")TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    int selectDriverforFuzzyQueryTotal(@Param("transportPrice")TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    List<TransportPrice> selectProxyforFuzzyQuery(@Param("transportPrice")TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    int selectProxyforFuzzyQueryTotal(@Param("transportPrice")TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    /**
     * Returns one TransportPrice, or null when no row matches; under MyBatis a single-object
     * method whose query yields more than one row throws rather than picking one.
     */
    TransportPrice selectTPIngoForBill(WaybillInfoPo wpo);

    TransportPrice selectTPIngoForBillNotProxy(@Param("waybillInfo")WaybillInfoPo wpo, @Param("uStrList") List<String> uStrList);

    TransportPrice selectTPIngoForBillNotProxyForwlNoDriver(@Param("waybillInfo")WaybillInfoPo wpo, @Param("uStrList") List<String> uStrList);

    TransportPrice selectTPIngoForBillNotProxyForzbNoDriver(@Param("waybillInfo")WaybillInfoPo wpo, @Param("uStrList") List<String> uStrList);

    TransportPrice selectTPIngoForCustomerCost(WaybillInfoPo wpo);

    /**
     * Returns the value as a String, null when no row matches.
     */
    String selectPriorityForBig(TransportPrice tp);

    String selectPriorityForDriver(TransportPrice tp);

    String selectPriorityForProxy(TransportPrice tp);

    List<TransportPrice> selectTransportPricePosByParams(Map<String,Object> params);

    Integer getCountByParams(Map<String,Object> params);

    List<TransportPrice> getListByParams(Map<String,Object> params);

    TransportPrice getTransportPrice(SettlementInfo setInfo);

    TransportPrice getInfoById(Integer tpId);

    List<TransportPrice> getTransportPriceByParams(Map<String, Object> params);

    List<TransportPrice> selectLogisticsTariff(@Param("transportPrice") TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    int selectLogisticsTariffTotal(@Param("transportPrice") TransportPrice transportPrice, @Param("uStrList") List<String> uStrList);

    List<TransportPrice> selectTrafficForExport(@Param("idsList") List<Integer> ids);

    List<TransportPrice> getTransportPriceu(Map<String, Object> params);

    TransportPrice selectStartDateForProxy(TransportPrice tp);

    TransportPrice selectStartDateForDriver(TransportPrice tp);

    TransportPrice selectStartDateForBig(TransportPrice tp);

}
