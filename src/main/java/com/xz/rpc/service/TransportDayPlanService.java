/*
 * Declares the service contract for daily dispatch plan records: lookups and counts by record id
 * or by owning plan-info id and date, amount and date updates passed as parameter maps, and
 * single, batch and delete operations. Only signatures are declared here, so results and side
 * effects depend on the implementation.
 */
package com.xz.rpc.service;

import com.xz.model.po.TransportDayPlanPo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Several updates and queries take an untyped Map<String, Object>, so the keys an implementation
 * reads are part of the contract and are not checked by the compiler.
 */
public interface TransportDayPlanService {
    
    
    /*根据日派车计划的id查询信息*/
    TransportDayPlanPo selectTransportDayPlanById(Integer id);

    /*根据运输计划信息的ID查询派车单总数*/
    Integer selectCountByPlanId(Integer id);

    /*根据运输计划信息的ID查询派车单信息*/
    List<TransportDayPlanPo> selectListByPlanId(Integer id);

    /**
     * 根据信息ID和运输日期更新运单的中有多少货分派车单
     *
     * @param params
     */
    void updateTransportAmountDifference(Map<String, Object> params);

    /*
    * 修改运单id 将此运单在日派车单中关联的数据都进行修改
    * */
    void updateWaybillAmount(Integer id,Integer waybillInfoId);

    /*
    * 根据运输计划Id查询这个运输计划中所有的派车单
    * */
    List<TransportDayPlanPo> searchInfoListByPlanId(Map<String,Object> params);

    /*根据运输计划中日期显示信息*/
    void updateFormationAmount(Map<String,Object> params);

    /**
     * 根据计划信息id来查询下属所有派车信息
     */
    List<TransportDayPlanPo> findAllLogMationByPlanInfoId(List<Integer> orgRootId);
    /**
     * 根据计划信息id和日期查询派车单的总数
     * @param planinfoId
     * @param day
     * @return
     */
    Integer findTransDayPlanTotal(Integer planinfoId,String day);
    /**
     * 根据日派车ID更新运输日期和数量
     * @param params
     */
    void updateInfoDateAndTransportAmount(Map<String, Object> params);
    /**
     * 根据计划信息id统计所包含所有派车的数量
     * @param planinfoId
     * @return
     */
    BigDecimal countAllTransportAmountByPlanInfoId(Integer planinfoId);
    /**
     * 批量删除运输日派车
     * @param ids
     */
    void deleteTransportDayPlan(List<Integer> ids) throws Exception;
    /**
     * 在给出的ID中挑选没有被使用的
     * @param ids
     * @return
     */
    List<Integer> findTransportDayPlanForCanDel(List<Integer> ids) throws Exception;
    /**
     * 查询日派车单 已经被使用的
     * @return
     * @throws Exception
     */
    Integer getTransportDayPlanTotalInThisPlan(Integer id) throws Exception;

    /**
     * 根据参数更新
     * @param params
     */
    void updateTransportDayPlanByParams(Map<String,Object> params) ;

    /**
    * 查询一个运输计划中所有的日期信息
    * */
    List<Date> getAllTransportDayPlanDate(Integer id);


    /**
     * Adds a single dispatch plan record and returns nothing; largeInsert is the batch form.
     */
    void insertTransportDayPlan(TransportDayPlanPo transportDayPlanPo);

    /**
     * Inserts a whole list of records in one call; what happens on an empty list is left to the
     * implementation.
     */
    void largeInsert(List<TransportDayPlanPo> transportDayPlanPoList);

}
