/*
 * Declares MyBatis operations on waybill rows held as WaybillInfoPo, plus joined reads from the
 * same mapper that return drivers, partners, cars, contracts, lines and user data-auth records.
 * Waybills are linked by root and parent ids, and many methods read, update or delete the rows
 * attached to one of those ids. Most listings come as a count method and a list method fed the
 * same map, and the batch methods hand a whole list or map to the bound SQL.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CarInfoPo;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Return types follow MyBatis rules. An int or Integer from a method bound to an insert, update or
 * delete is the affected row count. A List is empty rather than null when nothing matches. A
 * single object is null when nothing matches, and the call throws when more than one row matches.
 */
public interface WaybillInfoMapper {
    /**
     * Reads filter and paging keys from one map; countWaybillInfoForPage takes the same map, so
     * the caller can derive the page count, for example 45 matches at 20 per page giving 3 pages.
     */
    List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> map);

    Integer countWaybillInfoForPage(Map<String, Object> map);

    Integer isExistSameWaybillInfoByOrgRootId(Map<String, Object> ma);

    List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> map);

    Integer countMyOfferForPage(Map<String, Object> map);

    void addDistributeScatteredGoods(WaybillInfoPo waybillInfo);

    void updateRootWaybillInfoIdAndParentWaybillInfoIdById(Map<String, Object> map);

    List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> condition);

    List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> map);

    Integer countDriverWaybillInfoForPage(Map<String, Object> map);

    void updateWaybillStatusById(Map<String, Object> map);

    void updateWaybillStatusByRootWaybillInfoId(Map<String, Object> map);

    /**
     * Unlike the other map-taking methods here, the map is typed Map<String, Integer>, so each
     * value the bound SQL reads from it is an Integer.
     */
    WaybillInfoPo getDriverWaybillById(Map<String, Integer> map);

    List<WaybillInfoPo> getDriverWaybillByIds(Map<String, Object> map);

    Integer getDistributeScatteredGoodsAllCount(Map<String, Object> map);

    WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer id);

    void deleteDistributeScatteredGoodsById(Map<String, Object> map);

    Integer findDistributeScatteredGoodsIsMany(Integer id);

    void withdrawDistributeScatteredGoods(Map<String, Object> map);

    void updateDistributeScatteredGoods(WaybillInfoPo waybillInfo);

    /**
     * 方法说明：根据货运订单ID和宿主机构Id和开单用户名修改货运订单信息
     */
    void updateWaybillInfoMationByIdAndOrgRootIdAndCreateUser(Map<String, Object> map);

    List<WaybillInfoPo> selectWaybillForshipper(@Param("orgRootId") Integer orgRootId, @Param("uStrList") List<String> uStrList);

    /**
     * The list is bound as "ustrList" with a lower-case s, unlike "uStrList" in the other mappers,
     * so the SQL for this method and its total must use that exact name; the ids argument is bound
     * as "idsList".
     */
    List<WaybillInfoPo> selectWaybillInfoForLosser(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("idsList")List<Integer> ids, @Param("ustrList")List<String> ustrList);

    /**
     * Takes the same three arguments as selectWaybillInfoForLosser; giving both identical values
     * keeps the total in step with the list.
     */
    int selectWaybillInfoForLosserTotal(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("idsList")List<Integer> ids, @Param("ustrList")List<String> ustrList);

    /**
     * Has two unannotated Integer arguments, so unless parameter names are compiled in, the SQL
     * reaches them by MyBatis's positional names and the argument order matters.
     */
    WaybillInfoPo selectPricesForComputer(Integer id, Integer id2);

    /**
     * 方法说明：零散货物跟踪 所有查询
     */
    List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> map);

	Integer getScatteredCargoTrackingCount(Map<String, Object> map);

    /**
     * 方法说明：零散货物跟踪列表查询
     */
    List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> map);

    /**
     * 方法说明：统计零散货物跟踪总数
     */
    Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> map);

    List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> map);

    Integer getSelectWaybillInfoAllMationCount(Map<String, Object> map);

    WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> map);

    List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> map);

    Integer countWaybillInfoIsReOrderSettlementForPage(Map<String, Object> map);

    List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId);

    WaybillInfoPo getWaybillInfoById(Integer id);

    void insertWaybillInfo(WaybillInfoPo waybillInfo);

    void updateRootWaybillInfoId(Integer id);

	void updateWaybillInfoStatus(Map<String, Object> mapparams);

    void updateSonByParams(WaybillInfoPo wayPoint);

    void deleteWaybillInfoById(Integer id);

    void deleteByIds(List<Integer> ids);

	WaybillInfoPo selectWaybillInfoById(Integer id);

    /**
     * Counts with the same map that selectSimpleInfosByParams reads, so the total and the rows
     * come from one filter.
     */
    Integer selectSimpleCountByParams(Map<String,Object> params);

    List<WaybillInfoPo> selectSimpleInfosByParams(Map<String,Object> params);
    /**
     * Pairs with selectWaybillInfosByParams in the same way; pass both the same map.
     */
    Integer selectWaybillInfoCountByParams(Map<String,Object> params);

    List<WaybillInfoPo> selectWaybillInfosByParams(Map<String,Object> params);

    List<WaybillInfoPo> selectByParentId(Integer parentId);

    Integer selectDriverCountByParams(Map<String,Object> params);

    List<DriverInfo> selectDriverInfosByParams(Map<String,Object> params);

    Integer selectPartnerCountByParams(Map<String,Object> params);

    List<PartnerInfoPo> selectPartnerInfosByParams(Map<String,Object> params);

    PartnerInfoPo selectPartnerInfoById(Integer id);

    List<CarInfoPo> selectCarInfoByRootOrgInfoId(Integer rootOrgInfoId);

    UserInfo selectUserInfobyId(Integer loginUserId);

    List<UserDataAuthPo> getUserDataAuthPoList(Map<String, Object> params);

    Integer getContractCountByParams(Map<String,Object> params);

    List<ContractInfo> getContractListByParams(Map<String,Object> params);

    List<ContractDetailInfo> getContractDetailInfoByParams(Map<String,Object> params);

    ContractInfo getContractInfo(Integer conId);

    List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> params);


    /**
     * Returns a primitive int, so the bound query must always yield a value; MyBatis cannot map a
     * null result to int and throws instead.
     */
    int findAllWaybillInfoCount(Map<String, Object> params);

    /**
     * Returns the number of rows deleted, 0 when no waybill has that id.
     */
    int deleteByPrimaryKey(Integer id);

    void distributeInsert(WaybillInfoPo waybillInfo);

    /**
     * The returned count lets a caller tell whether any row matched; 0 means nothing was updated.
     */
    int distributeUpdate(WaybillInfoPo waybillInfo);


    int distributeInsertLog(WaybillInfoPo waybillInfo);

    int insert(WaybillInfoPo waybillInfo);

    int insertSelective(WaybillInfoPo waybillInfo);

    WaybillInfoPo selectByPrimaryKey(Integer id);

    WaybillInfoPo selectByParentPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WaybillInfoPo waybillInfo);

    /**
     * Unlike updateByPrimaryKeySelective, this returns nothing, so a caller cannot see whether the
     * id matched a row.
     */
    void updateByPrimaryKey(WaybillInfoPo waybillInfo);

    /**
     * Rows come back as maps keyed by the column names or aliases in the SQL, so callers read
     * values by those keys rather than by typed fields; selectAllLineInfoCount takes the same map.
     */
    List<Map<String, Object>> selectAllLineInfo(Map<String, Object> params);

    int selectAllLineInfoCount(Map<String, Object> params);

    List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> params);

    int selectAllDriverInfoCount(Map<String, Object> params);

    /**
     * 方法说明：查找发布物流公司货运订单
     */
    List<WaybillInfoPo> findReleaseWaybill();

    /**
     * Pairs with getBulkCargoWaybillCountByParams; pass both the same map so the total matches the
     * rows.
     */
    List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params);

    Integer getBulkCargoWaybillCountByParams(Map<String, Object> params);

    /**
     * Pairs with getLogisticsWaybillCountByParams in the same way.
     */
    List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params);

    Integer getLogisticsWaybillCountByParams(Map<String, Object> params);

    List<WaybillInfoPo> getLosgistisSonWaybill(Map<String, Object> params);

	List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params);

    Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params);

    List<WaybillInfoPo> getBulkCargoSonWaybill(Map<String, Object> params);

    Integer findWaybillCountOfTransportDayPlan(Map<String, Object> params);

    /**
     * 物流公司获取车队路线信息
     */
    List<LineInfoPo> getLineList(Map<String,Object> params);

    /**
     * Counts with the same map that getLineList reads.
     */
    Integer getLineListCount(Map<String,Object> params);

    /**
     * 货运订单和司机关联页面信息
     */
    List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> params);

    /**
     * 通过日运营计划id查询相关货运订单的计划运量总数
     */
    BigDecimal getPlanTransportAmountCountByTransportDayPlanId(Map<String,Object> params);

    /**
     * 方法说明：本部对货运实际运量进行修改
     */
    Integer updateWaybillInfoForProprietary(WaybillInfoPo waybillInfoPo);

    /**
     * 方法说明：货运订单数据统计报表
     */
    List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(Map<String, Object> params);

    List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params);

    Integer getPlanWaybillMationCount(Map<String, Object> params);

    /**
     * 方法说明：物流公司撤回货运订单修改货运订单信息
     */
    void updateInfoForLogisticRetract(Integer id);

    //发货货运订单查询_无子联、非拼货年份组织机构单据数
    Integer getWaybillQueryCount1(Map<String, Object> params);

    //发货货运订单查询
    List<WaybillInfoPo> getWaybillQueryList1(Map<String, Object> params);

    
    //发货货运订单查询_有子联单据数
    Integer getWaybillQueryCount2(Map<String, Object> params);

    //发货货运订单查询
    List<WaybillInfoPo> getWaybillQueryList2(Map<String, Object> params);
    
    //发货货运订单查询_无子联，拼货单据数
    Integer getWaybillQueryCount3(Map<String, Object> params);

    //发货货运订单查询
    List<WaybillInfoPo> getWaybillQueryList3(Map<String, Object> params);


    //查询子联信息
    WaybillInfoPo findSunWaybillMation(Integer id);

    //更新子联的核算状态和上传状态
    void updateSunWaybillStatus(Map<String, Object> map);
    
    //删除子联
    void deleteSunWaybillByParentId(Integer parentId);


    List<Integer> getWaybillInfoIdByParams(Map<String, Object> params);

    WaybillInfoPo selectWayStatusByRootWayId(Integer id);

    void updateWayStatusById(WaybillInfoPo waybillInfo);

    void updateWaybillInfoByParams(Map<String,Object> params);

    /**
     * Pairs with getDataListForWaybillQuery; the _scroll pair further down takes the same kind of
     * map but is bound to its own SQL.
     */
    Integer getDataCountForWaybillQuery(Map<String, Object> params);

    List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params);

    Integer findWaybillCount(Map<String, Object> params);

    List<Map<String, Object>> getDataForWaybillReportByCurrentYear(Map<String, Object> params);

    List<Map<String, Object>> getDataForWaybillReportByDate(Map<String, Object> params);

    List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> map);
    
    List<Map<String, Object>> getDataForStartEndMap(Map<String, Object> params);

	List<Map<String, Object>> getLinesForStartEndMap(Map<String, Object> params);

	Integer countDriverWaybillInfo(Map<String, Object> map);

	Integer validateWaybillId(String paramString);

	List<WaybillInfoPo> findSettAndWayMationByAccId(Integer accId);

    void updateWaybillPlanTransportAmount(Map<String, Object> map);

    /**
     * Returns a BigDecimal, so amounts keep exact decimal values, for example 12.5 plus 7.25
     * giving exactly 19.75, with no binary floating-point rounding.
     */
    BigDecimal sumWaybillPlanTransportAmount(Integer transportDayPlanId);

    List<Integer> getRelatedTransportDayPlanIdByWaybillInfoIds(List<Integer> list);

    /**
     * Returns ids drawn by the SQL from the given list, so the result may be shorter than the
     * input.
     */
    List<Integer> getCanDelWaybillInfoByIdList(List<Integer> list);

    List<Integer> getParentIdByIdList(List<Integer> list);

    Integer countWaybillByTransportDayPlanId(Integer transportDayPlanId);

    /**
	* 方法说明:根据父运单id获取子运单
	*/
    List<WaybillInfoPo> getBaseSonWaybillByParentId(Integer parentWaybillInfoId);

    /**
	* 方法说明:根据分配父运单id修改父运单id下的子运单
	*/
    void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo> list);

    void updateWaybillInfoById(List<WaybillInfoPo> list);

    /**
	* 方法说明:根据运单id数组获取运单实体
	*/
    List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> list);

    /**
	* 方法说明:根据父id获取所有子运单信息
	*/
    List<WaybillInfoPo> getWaybillInfoListByRootWaybillInfoId(Integer id);

    /**
	* 方法说明:根据参数查询物流公司货运订单
	*/
    List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params);

    /**
	* 方法说明:根据参数统计物流公司货运订单数量
	*/
    Integer findLogisticsWaybillCountByParams(Map<String, Object> params);

    /**
	* 方法说明:根据参数查询散货货运订单
	*/
    List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params);

    /**
     * Counts with the same map that findBulkCargoWaybillByParams reads.
     */
    Integer findBulkCargoWaybillCountByParams(Map<String, Object> params);

     /**
	* 方法说明:通过id数组获取货运订单信息
	*/
    List<WaybillInfoPo> getWaybillInfoList(List<Integer> waybillIdlist);

    /**
	* 方法说明:财务模块-批量修改货运订单是否核算
	*/
    void updateWaybillIsAccount(Map<String, Object> params);

    /**
     * Pairs with findWaybillInfoCountByParams; pass both the same map.
     */
    List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params);

    Integer findWaybillInfoCountByParams(Map<String, Object> params);


    /**
     * 方法说明：测试查询所有的父单
     */
    List<Map<String, Object>> testGetAllRootWaybill();

    /**
     * 方法说明：测试修改根单id
     */
    void testUpdateRootWaybillId(List<Map<String,Object>> list);

    List<WaybillInfoPo> getWaybillStatus(List<Integer> waybillIds);

    List<Map<String, Object>> getGoodsLineForwrdingConsigee(List<Integer> contIds);

    List<Integer> getContractInfoIds(List<Integer> waybillIds);

    /**
     * Returns the earliest transport date among the given waybills as a java.util.Date, or null
     * when the query yields no value; getWaybillMaxTransportDate mirrors it for the latest.
     */
    Date getWaybillMinTransportDate(List<Integer> waybillIds);

    Date getWaybillMaxTransportDate(List<Integer> waybillIds);

    List<WaybillInfoPo> getSonWaybills(List<Integer> waybillIds);

    List<Integer> getUpdateWaybills(List<Integer> waybillIds);

    /**
     * Returns the affected row count that the driver reports for the statement covering the whole
     * list.
     */
    int batchInsertWaybill(List<WaybillInfoPo> waybills);

    int batchUpdateWaybill(List<WaybillInfoPo> waybillInfos);

    int batchUpdateWaybillByParams(Map<String, Object> params);

    Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params);

    List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params);

    /**
     * Returns the value as a String, so a caller deriving a new id from it must parse it; null
     * when the query yields no row.
     */
    String getMaxWaybillId();

    String findMaxWaybillId();
}
