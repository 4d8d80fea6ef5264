package com.xz.rpc.service;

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
 * 货物运单接口
 */
public interface WaybillInfoService {
	/**
	 * 根据查询条件查找货物运单
	 * @param params 查询参数
	 * @return 货物运单
	 */
	List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> params);
	
	/**
	 * 根据查询条件查询货物运单总数
	 * @param params
	 * @return
	 */
	Integer countWaybillInfoForPage(Map<String, Object> params);
	
	/**
	 * 是否存在相同的同组的运单号
	 * @param params 参数
	 * @return false表示不存在
	 */
	boolean isExistSameWaybillInfoByOrgRootId(Map<String, Object> params);
	
	/**
	 * 查询用户所有报价
	 * @param params
	 * @return 所有报价
	 */
	List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> params);
	
	/**
	 * 根据条件查询所有报价
	 * @param params
	 * @return 所有报价总数
	 */
	Integer countMyOfferForPage(Map<String, Object> params);
	

	/**
	 * 新增发布分散货物
	 * @param wMation 运单信息
	 */
	void addDistributeScatteredGoods(WaybillInfoPo wMation);
	
	/**
	 * 根据货运订单主键id修改父运单、根运单id
	 * @param params
	 */
	void updateRootWaybillInfoIdAndParentWaybillInfoIdById(Map<String, Object> params);
	
	/**
	 * 根据运单主键id以及货运单状态获取运单货运信息
	 * @param params
	 * @return  获取运单货运信息
	 */
	List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> params);
	
	/**
	 * 查询派单子运单信息
	 * @return 子运单集合
	 */
	List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> params);
	
	/**
	 * 查询派单子运单信息总数
	 * @return 子运单集合总数
	 */
	Integer countDriverWaybillInfoForPage(Map<String, Object> params);
	
	/**
	 * 更新运单状态
	 * @param params
	 */
	void updateWaybillStatusById(Map<String, Object> params);
	
	/**
	 * 根据根运单信息ID更新运单状态
	 * @param params
	 */
	void updateWaybillStatusByRootWaybillInfoId(Map<String, Object> params);

	/**
	 * The only lookup here whose Map is typed Map<String, Integer>, so every value put in must be
	 * an Integer.
	 */
	WaybillInfoPo getDriverWaybillById(Map<String, Integer> params);
	
	/**
	 * Plural form of getDriverWaybillById, but its Map<String, Object> accepts values of any type.
	 */
	List<WaybillInfoPo> getDriverWaybillByIds(Map<String, Object> params);

	/**
	 * Its Map is named param, while the paired list query takes params. Both are String-keyed
	 * maps.
	 */
	Integer getDistributeScatteredGoodsAllCount(Map<String, Object> param);
	

	WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer id);
	
	/**
	 * 删除指定id的订单对象
	 * @param params
	 */
	void deleteDistributeScatteredGoodsById(Map<String, Object> params);
	
	/**
	 * 判断运单是否有子
	 * @param id 运单id
	 */
	Integer findDistributeScatteredGoodsIsMany(Integer id);

	/**
	 * 撤销分散货物订单
	 * @param params
	 */
	void withdrawDistributeScatteredGoods(Map<String, Object> params);
	
	/**
	 * Updates from a typed WaybillInfoPo, where the status updates above take Maps.
	 */
	void updateDistributeScatteredGoods(WaybillInfoPo waybillDistribute);
	
	/**
	 * 根据运单id, 根机构id, 创建用户修改运单信息中的审核状态为审核中
	 * @param params
	 */
	void updateWaybillInfoMationByIdAndOrgRootIdAndCreateUser(Map<String, Object> params);
	
	/**
	 * 根据登录人姓名查询所有分散货物
	 * @param params
	 * @return 分散货物信息
	 */
	List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> params);

	/**
	 * Count for findScatteredCargoTrackingData below. Passing both the same Map keeps the total in
	 * step with the rows.
	 */
	Integer getScatteredCargoTrackingCount(Map<String, Object> params);
	
	List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> params);
	
	/**
	 * 查询显示所有总数
	 * @param params
	 * @return
	 */
	Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> params);

	/**
	 * 查询保证金用户
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> params);

	Integer getSelectWaybillInfoAllMationCount(Map<String, Object> params);
	
	List<WaybillInfoPo> selectWaybillForshipper(@Param("orgRootId")Integer orgRootId, @Param("uStrList")List<String> uStrList);

	/**
	 * The list and its total take the same three arguments. Pass both identical ones so the count
	 * matches the rows.
	 */
	List<WaybillInfoPo> selectWaybillInfoForLosser(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("idsList")List<Integer> idsList, @Param("uStrList")List<String> uStrList);

	/**
	 * Returns primitive int, so unlike the Integer counts elsewhere it can never be null.
	 */
	int selectWaybillInfoForLosserTotal(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("idsList")List<Integer> idsList, @Param("uStrList")List<String> uStrList);
	
	/**
	 * 运单十五里面的保价费 拆运费  （保价费 +装卸费 + 运费）
	 * @param waybillId
	 * @param settPayRule
	 */
	WaybillInfoPo selectPricesForComputer(Integer waybillId, Integer settPayRule);
	
	/**
	 * 根据待结算状态查询运单
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> selectWaybillInfoForPage(Map<String, Object> params);

	WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> params);

	/**
	 * Paired with countWaybillInfoIsReOrderSettlementForPage below, which takes the same Map type.
	 */
	List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params);

	Integer countWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params);

	/**
	 * Takes orgRootId directly rather than inside a Map, and returns ids only.
	 */
	List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId);
	/**
	 * 根据Id来获取运单信息
	 * @param id
	 * @return
	 */
	WaybillInfoPo getWaybillInfoById(Integer id);
	
	/**
	 * Returns Integer, unlike the void addWaybillInfo. Callers that unbox must allow for null.
	 */
	Integer insertWaybillinfo(WaybillInfoPo waybillInfo);
	
	void updateRootWaybillInfoId(Integer id);
	
	void updateWaybillInfoStatus(Map<String, Object> params);
	
	void updateSonByParams(WaybillInfoPo waybillInfo);

	Integer selectSimpleCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> selectSimpleInfosByParams(Map<String, Object> params);
	
	/**
	 * Single-id delete; deleteByIds below is the list form.
	 */
	void deleteWaybillInfoById(Integer id);
	
	void deleteByIds(List<Integer> ids);
	
	WaybillInfoPo selectWaybillInfoById(Integer id);

	/**
	 * Count paired with selectWaybillInfosByParams. Giving both the same Map keeps the count and
	 * the rows consistent.
	 */
	Integer selectWaybillInfoCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> selectWaybillInfosByParams(Map<String, Object> params);
	
	/**
	 * 根据ID查询信息
	 * @param id
	 * @return
	 */
	WaybillInfoPo selectByParentId(Integer id);

	/**
	 * The driver and partner count-and-list pairs below each return a different row type from a
	 * String-keyed Map.
	 */
	Integer selectDriverCountByParams(Map<String, Object> params);

	List<DriverInfo> selectDriverInfosByParams(Map<String, Object> params);
	
	Integer selectPartnerCountByParams(Map<String, Object> params);
	
	List<PartnerInfoPo> selectPartnerInfosByParams(Map<String, Object> params);

	PartnerInfoPo selectPartnerInfoById(Integer id);

	/**
	 * 根据orgInfo查找carInfo
	 * @param orgInfoId
	 * @return carInfo 或 null
	 */
	String selectCarInfoByRootOrgInfoId(Integer orgInfoId);


	UserInfo selectUserInfobyId(Integer userById);

	List<UserDataAuthPo> getUserDataAuthPoList(Map<String, Object> dataAuthParams);

	Integer getContractCountByParams(Map<String, Object> dataAuthParams);

	List<ContractInfo> getContractListByParams(Map<String, Object> dataAuthParams);
	
	List<ContractDetailInfo> getContractDetailInfoByParams(Map<String, Object> params);

	ContractInfo getContractInfo(Integer contractInfoId);


	/**
	 * 查询物流运单
	 * @return
	 */
	List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> param);
	/**
	 * Primitive int count paired with findAllWaybillInfo, which takes the same Map type.
	 */
	int findAllWaybillInfoCount(Map<String, Object> param);

	/**
	 * 查询运单
	 * @param id
	 * @return
	 */
	WaybillInfoPo findWaybillById(Integer id);
	/**
	 * 查询子运单
	 * @param parentId
	 * @return
	 */
	WaybillInfoPo findSonWaybillById(Integer parentId);
	/**
	 * 新增运单
	 * @param wInfo
	 */
	void addWaybillInfo(WaybillInfoPo wInfo);
	/**
	 * 撤回运单
	 * @param wInfo
	 */
	void recallWaybillInfo(WaybillInfoPo wInfo);
	/**
	 * 更新运单信息
	 * @param wInfo
	 */
	void updateWaybillInfo(WaybillInfoPo wInfo);

	/**
	 * Rows come back as raw maps, so column names act as keys and are not checked at compile time.
	 */
	List<Map<String, Object>> selectAllLineInfo(Map<String, Object> linePrame);
	int selectAllLineInfoCount(Map<String, Object> param);

	/**
	 * Raw-map rows like selectAllLineInfo. The int count on the next line can never be null.
	 */
	List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> driPrame);
	int selectAllDriverInfoCount(Map<String, Object> param);

	/**
	 * 发布运单
	 * @return
	 */
	List<WaybillInfoPo> findReleaseWaybill();

	/**
	 * 查询批量货运单
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params);

	/**
	 * 查询批量货运单总数
	 * @param params
	 * @return
	 */
	Integer getBulkCargoWaybillCountByParams(Map<String, Object> params);
	/**
	 * 查询物流运单
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params);

	/**
	 * 查询物流运单总数
	 * @param params
	 * @return
	 */
	Integer getLogisticsWaybillCountByParams(Map<String, Object> params);

	WaybillInfoPo getLosgistisSonWaybill(Integer parentId, Integer integer);

	/**
	 * 查询物流公司单运单集合
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params);

	/**
	 * 查询物流公司单运单总数
	 * @param params
	 * @return
	 */
	Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params);


	/**
	 * 批量货运单查询子运单
	 * @param parentId
	 * @param orgInfoId
	 * @return
	 */
	WaybillInfoPo getBulkCargoSonWaybill(Integer parentId, Integer orgInfoId,Integer orgRootId);

	/**
	 * 批量物流派车根据多个父运单信息ID，多个父运单中包含的货物数量之和
	 * @param params
	 * @return
	 */
	Integer findWaybillCountOfTransportDayPlan(Map<String, Object> params);

	/**
	 * 查询线路信息
	 * @param params
	 * @return
	 */
	List<LineInfoPo> getLineList(Map<String, Object> params);

	/**
	 * 查询线路信息总数
	 * @param params
	 * @return
	 */
	Integer getLineListCount(Map<String, Object> params);

	/**
	 * 查询子运单
	 * @param param
	 * @return
	 */
	List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> param);

	/**
	 * 连表查询获得
	 * @param params
	 * @return
	 */
	BigDecimal getPlanTransportAmountCountByTransportDayPlanId(Map<String, Object> params);

	/**
	 * 批量物流公司自有，更新子运单
	 * @return
	 */
	Integer updateWaybillInfoForProprietary(WaybillInfoPo childWaybill);

	/**
	 * 查询符合条件的运单信息集合
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(Map<String, Object> params);

	List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params);

	/**
	 * 计划日计划运输跟踪中运单总数
	 * @return
	 */
	Integer getPlanWaybillMationCount(Map<String, Object> params);
	
	
	/**
	 * 撤回运单隐藏子对应的根的物流精准运输物流运费标签
	 * @param id 子运单id
	 */
	void updateInfoForLogisticRetract(Integer id);

	/**
	 * 报表统计查询运单信息总数
	 * @param params
	 * @return
	 */
	Integer getWaybillQueryCount1(Map<String, Object> params);

	/**
	 * 报表统计查询运单信息集合
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getWaybillQueryList1(Map<String, Object> params);

	/**
	 * 查询运单信息总数
	 * @param params
	 * @return
	 */
	Integer getWaybillQueryCount2(Map<String, Object> params);

	/**
	 * 查询运单信息集合
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getWaybillQueryList2(Map<String, Object> params);

	/**
	 * 查询运单信息总数
	 * @param params
	 * @return
	 */
	Integer getWaybillQueryCount3(Map<String, Object> params);

	/**
	 * 查询运单信息集合
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getWaybillQueryList3(Map<String, Object> params);

	WaybillInfoPo findSunWaybillMation(Integer orgRootId);

	void updateSunWaybillStatus(Map<String, Object> params);

	void deleteSunWaybillByParentId(Integer parentId);
	
	/**
	 * 根据参数查询运单id
	 * @param params
	 * @return
	 */
	List<Integer> getWaybillInfoIdByParams(Map<String, Object> params);

	/**
	 * 查询冻结运单信息
	 * @param waybillInfoId
	 * @return
	 */
	WaybillInfoPo selectWayStatusByRootWayId(Integer waybillInfoId);

	/**
	 * 更新运单审核状态为冻结状态
	 * @param waybillInfoPo
	 */
	void updateWayStatusById(WaybillInfoPo waybillInfoPo);

	/**
	 * Takes only an untyped Map, so the compiler checks neither its keys nor its value types.
	 */
	void updateWaybillInfoByParams(Map<String, Object> params);

	/**
	 * 运单查询中的数据总数
	 * @param params
	 * @return
	 */
	Integer getDataCountForWaybillQuery(Map<String, Object> params);
	/**
	 * 运单查询中的数据
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params);

	/**
	 * 根据运单id查询运单号
	 * @param params
	 * @return
	 */
	Integer findWaybillCount(Map<String, Object> params);

	/**
	 * 获取当前年的月运单量统计
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> getDataForWaybillReportByCurrentYear(Map<String, Object> params);

	/**
	 * 根据时间查询
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> getDataForWaybillReportByDate(Map<String, Object> params);

	/**
	 * 查询未完成的运单APP
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> params);

	/**
	 * 在线运单
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> getDataForStartEndMap(Map<String, Object> params);

	/**
	 * 在线运单
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> getLinesForStartEndMap(Map<String, Object> params);

	/**
	 * 查询移动端运单总数
	 * @param params　参数
	 * @return　移动端运单总数
	 */
	Integer countDriverWaybillInfo(Map<String, Object> params);
	
	/**
	 * Takes waybillId as a String, unlike the Integer ids the other lookups take, and returns
	 * Integer.
	 */
	Integer validateWaybillId(String waybillId);

	/**
	 * Map-driven update. sumWaybillPlanTransportAmount below returns BigDecimal, which keeps
	 * decimal amounts exact.
	 */
	void updateWaybillPlanTransportAmount(Map<String, Object> params);

	/**
	 * 根据派车单ID统计包含运单上的计划派车量总和
	 * @param transportDayPlanId
	 * @return
	 */
	BigDecimal sumWaybillPlanTransportAmount(Integer transportDayPlanId);

	List<WaybillInfoPo> findSettAndWayMationByAccId(Integer orgRootId);
	
	/**
	 * Maps waybill ids to day-plan ids. Nothing in the signature ties the result's size or order
	 * to the input list.
	 */
	List<Integer> getRelatedTransportDayPlanIdByWaybillInfoIds(List<Integer> waybillInfoIds);
	
	/**
	 * Takes and returns id lists. The result may be shorter than the input.
	 */
	List<Integer> getCanDelWaybillInfoByIdList(List<Integer> ids);
	
	List<Integer> getParentIdByIdList(List<Integer> ids);
	
	/**
	 * 根据日派车ID查询运单数
	 * @param id
	 * @return
	 */
	Integer countWaybillByTransportDayPlanId(Integer id);

	/**
	 * 根据运单对象修改相关信息
	 * @param waybillInfo
	 */
	void updateByPrimaryKey(WaybillInfoPo waybillInfo);
	/**
     * 根据父id查询基础子运单
     * @param parentId
     * @return
     */
    List<WaybillInfoPo> getBaseSonWaybillByParentId(Integer parentId);

	/**
	 *更新父运单信息及相关子运单状态
	 * @param waybillInfoPo
	 */
	void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo>waybillInfoPo);

	/**
	 * 更新运单状态与运单信息id
	 * @param waybillInfoPo
	 */
	void updateWaybillInfoById(List<WaybillInfoPo>waybillInfoPo);

	/**
	 * 查询废弃子运单信息
	 * @param waybillInfoPo
	 */
	List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> waybillInfoPo);

	/**
	 * Single-id counterpart of getWaybillInfoByRootWaybillInfoIds, which takes WaybillInfoPo
	 * objects instead of ids.
	 */
	List<WaybillInfoPo> getWaybillInfoListByRootWaybillInfoId(Integer rootWaybillInfoId);
	
	/**
	 * 根据参数查询物流运单信息
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params);

	/**
	 * 根据参数查询物流运单总数
	 * @param params
	 * @return
	 */
	Integer findLogisticsWaybillCountByParams(Map<String, Object> params);
	/**
	 * 根据参数查询散货运单信息
	 * @param params
	 * @return
	 */
	List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params);
	/**
	 * 根据参数查询散货运单总数
	 * @param params
	 * @return
	 */
	Integer findBulkCargoWaybillCountByParams(Map<String, Object> params);
	

	List<WaybillInfoPo> getWaybillInfoList(List<Integer> waybillInfoIds);
	
	void updateWaybillIsAccount(List<Integer> waybillInfoIds, Integer value);

	List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params);

	Integer findWaybillInfoCountByParams(Map<String, Object> params);
	
	/**
	 * Scroll variant of getDataCountForWaybillQuery, paired with getDataListForWaybillQuery_scroll
	 * below.
	 */
	Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params);
	
    List<WaybillInfoPo> getWaybillStatus(List<Integer> ids);
    
	/**
	 * Rows come back as raw maps keyed by column name, with no compile-time check of the keys.
	 */
	List<Map<String,Object>> getGoodsLineForwrdingConsigee(List<Integer> ids);
	
	List<Integer> getContractInfoIds(List<Integer> ids);
	
	List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params);

	/**
	 * Min and max take the same id list. The Date return type permits null, so callers must check
	 * before use.
	 */
	Date getWaybillMinTransportDate(List<Integer> waybillInfoIds);
	Date getWaybillMaxTransportDate(List<Integer> waybillInfoIds);
	
	List<WaybillInfoPo> getSonWaybills(List<Integer> ids);
	
	List<Integer> getUpdateWaybills(List<Integer> ids);
	
	/**
	 * Batch forms return primitive int, so no null check is needed on the result.
	 */
	int batchInsertWaybill(List<WaybillInfoPo> waybillInfos);
	
	/**
	 * Updates from full objects. batchUpdateWaybillByParams below is the Map-driven form.
	 */
	int batchUpdateWaybill(List<WaybillInfoPo> waybillInfos);
	
	int batchUpdateWaybillByParams(Map<String,Object> params);
	
	/**
	 * Both max lookups take no arguments and return String, the type validateWaybillId accepts.
	 */
	String getMaxWaybillId();
	
	String findMaxWaybillId();
}
