package com.xz.rpc.mapper.comdb;

import com.xz.model.po.TransportDayPlanPo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Daily line plans under one plan order. Deletion is logical, and findTransportDayPlanForCanDel
 * narrows the ids before deleteTransportDayPlan. countAllTransportAmountByPlanInfoId returns a
 * BigDecimal sum that is null when the plan has no rows, because SQL SUM over no rows is null.
 * largeInsert writes a whole list in one statement.
 */
public interface TransportDayPlanMapper {

    /**
     * 插入运力计划
     *
     * @param transportDayPlanPo
     */
    void insertTransportDayPlan(TransportDayPlanPo transportDayPlanPo);

    /**
     * 根据计划单id查询运力计划数量
     *
     * @param id 主键id
     * @return 运力计划数量
     */
    Integer selectCountByPlanId(Integer id);

    /**
     * 根据计划单id查询所有运力计划
     *
     * @param id 计划单号
     * @return 运力计划
     */
    List<TransportDayPlanPo> selectListByPlanId(Integer id);

    /**
     * 根据主键id查询运力计划
     *
     * @param id 主键id
     * @return 运力计划
     */
    TransportDayPlanPo selectTransportDayPlanById(Integer id);

    /**
     * 根据主键id修改运力计划差额和可拆分数
     *
     * @param params
     */
    void updateTransportAmountDifference(Map<String,Object> params);

    /**
     * 根据主键id修改运力计划运单数和可拆分数
     *
     * @param params
     */
    void updateWaybillAmount(Map<String,Object> params);

    /**
     * 搜索本条运力计划明细，使用拆单
     *
     * @param params
     */
    List<TransportDayPlanPo> searchInfoListByPlanId(Map<String,Object> params);

    /**
     * 拆单修改计划单的拆单状态
     *
     * @param params
     */
    void updateFormationAmount(Map<String,Object> params);

    /**
     * 拆单查询当前计划单信息
     *
     * @param params
     */
    List<TransportDayPlanPo> findAllLogMationByPlanInfoId(Map<String,Object> params);

    /**
     * 查询线路计划明细表使用拆单总长度
     *
     * @return Integer
     */
    Integer findTransDayPlanTotal(Map<String,Object> params);

    /**
     * 运力计划拆单保存信息
     *
     * @param params
     */
    void updateInfoDateAndTransportAmount(Map<String,Object> params);

    /**
     * 拆单校验界面校验同一个计划单中的计划单拆单数是否等于总拆单数, 首先查询同一计划单中的所有拆单总数是多少
     * @return
     */
    BigDecimal countAllTransportAmountByPlanInfoId(Integer planInfoId);

    /**
     * 逻辑删除输入的id集合
     *
     * @param ids
     * @return
     */
    void deleteTransportDayPlan(List<Integer> ids);

    /**
     * 找出可以删除的id集合
     *
     * @param ids
     * @return
     */
    List<Integer> findTransportDayPlanForCanDel(List<Integer> ids);

    /**
     * Counts daily plans for one plan id; selectCountByPlanId also counts by plan id.
     */
    Integer getTransportDayPlanTotalInThisPlan(Integer planId);

    /**
     * 根据条件以及id更新线路每日计划部分信息
     *
     * @Param params { id, orgRootId, goodsInfoId, provInfoId, cityInfoId, countyInfoId,
     *               doorPrice, priceAmount, insePrice, isMonthly, isTobacco, windows, status, updateBy, updateTime}
     */
    void updateTransportDayPlanByParams(Map<String,Object> params);

    /**
     * 根据计划单号获取所有时间
     *
     * @param planId
     * @return
     */
    List<Date> getAllTransportDayPlanDate(Integer planId);

    /**
     * 运力导入
     *
     * @param plans
     */
    void largeInsert(List<TransportDayPlanPo> plans);
}
