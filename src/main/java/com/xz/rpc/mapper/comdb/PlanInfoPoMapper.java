package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PlanInfoPo;

import java.util.List;
import java.util.Map;

public interface PlanInfoPoMapper {
    /**
     * 计划新建保存计算信息
     * @param planInfoPo
     */
    public void addPlanInfoMation(PlanInfoPo planInfoPo);

    /**
     * 计划列表界面据登录人的租户id（根据租户id查询出来的结果，可能为多个）条件，分页查询
     * 使用场景：柱状图，维度是：计划状态
     * @param params
     * @return
     */
    public List<PlanInfoPo> findPlanInfoByUOrgRootIdAndConditionGroup(Map<String, Object> params);

    /**
     * 计划根据条件查询出数据的总条数《分页使用》
     * @param params
     * @return
     */
    public Integer getPlanInfoCount(Map<String, Object> params);

    /**
     * 根据运力计划表iD查询运力计划表信息
     * @param id
     * @return
     */
    public PlanInfoPo findPlanInfoMationById(Integer id);
    /**
     * 计划删除根据运力计划表的id和本租户id,逻辑删除运力计划信息
     * @param planInfoId
     * @param orgRootId
     */
    public void delPlanInfoMation(Integer planInfoId, Integer orgRootId);

    /**
     * 运力计划表更新计划信息
     * @param planInfoPo
     */
    public void updatePlanInfoMation(PlanInfoPo planInfoPo);

    /**
     *提交审核或审核通过后更新运力计划表中的状态、版本号、修改人，修改时间
     * @param params
     */
    public void updatePlanStatusByIdAndOrgRootId( Map<String, Object> params);

    /**
     * 根据计划单ID查询本条计划数据信息（结合登录租户ID）
     * @param params
     * @return
     */
    public PlanInfoPo queryPlanInfoByIdAndOrgRootIdAndConditionGroup(Map<String, Object> params);

    /**
     * 查询操作日志根据登录人的租户Id
     * @param params
     * @return
     */
    public List<Map<String,Object>> findPlanInfoAllLogMation(Map<String, Object> params);

    /**
     * 查询记录总数，日志日记中的总条数
     * @param params
     * @return
     */
    public Integer getPlanInfoLogAllMationCount(Map<String, Object> params);

    /**
     * 本公司操作日志
     * @param params
     * @return
     */
    public List<Map<String,Object>> findProprietaryPlanInfoLogAllMation(Map<String, Object> params);

    /**
     * 查询本公司日志信息根据登录人的租户Id
     * @param params
     * @return
     */
    public Integer getProprietaryPlanInfoLogAllMationCount(Map<String, Object> params);

    /**
     * 根据条件查询运力计划数
     *
     * @param params
     */
    Integer selectCountByParams(Map<String, Object> params);
    /**
     * 根据条件查询运力计划
     *
     * @param params
     */
    List<PlanInfoPo> selectPlanInfosByParams(Map<String, Object> params);


    /**
     * 根据运力计划Id查询本条计划信息
     * @param planInfoId
     * @return
     */
    PlanInfoPo selectPlanInfoById(Integer planInfoId);

    /**
     * 将运力计划状态改为拆单
     *
     * @param planId
     */
    void setPlanInfoToSplit(Integer planId);

    /**
     * 根据条件查询运力计划信息
     *
     * @param params
     */
    List<PlanInfoPo> queryPlanInfos(Map<String, Object> params);

    /**
     * 根据计划id获取线路每日计划单条数
     *
     * @param planId
     */
    Integer getTransportDayPlanTotalByPlanInfoId(Integer planId);

    /**
     * 根据计划状态分别统计计划数量
     *
     * @param params
     */
    List<Map<String,Object>> getCountByStatusByParams(Map<String, Object> params);

    /**
     * 根据拆单状态分别统计计划数量
     *
     * @param params
     */
    List<Map<String,Object>> getCountBySplitByParams(Map<String, Object> params);

    /**
     * 根据计划状态分别统计计划数量
     *
     * @param params
     */
    List<Map<String,Object>> getCountByCreateByParams(Map<String, Object> params);
    /**
     * 查询拆单的信息
     *
     * @param params
     * @return List<PlanInfoPo>
     */
    List<PlanInfoPo> findPlanInfoAllMation(Map<String,Object> params);

    /**
     * 查询拆单有多少条运单信息
     *
     * @param params
     * @return Integer
     */
    Integer getPlanSplitWaybillMationCount(Map<String,Object> params);

    /**
     * 查询拆单通过拆单ID
     *
     * @param planInfoId
     *
     */
    PlanInfoPo getPlanInfoById(Integer planInfoId);

    /**
     * 更新拆单
     *
     * @param params
     *
     */
    void updateInfoSplitSum(Map<String,Object> params);

    /**
     * 根据运单id获取计划信息
     *
     * @param waybillId
     * @return PlanInfoPo
     */
    PlanInfoPo getPlanInfoByWaybillInfoId(Integer waybillId);
}
