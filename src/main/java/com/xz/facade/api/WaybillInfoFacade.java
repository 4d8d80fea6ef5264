/*
 * Declares the waybill operations. Many are paged list and count pairs over String-keyed maps.
 * Writes and distributions answer with a JSONObject. Lookups return WaybillInfoPo, DriverInfo,
 * PartnerInfoPo, LineInfoPo and UserDataAuthPo. Helpers cover prices, coordinates, dates and new
 * waybill ids. Several distribution methods take the acting UserInfo first, then the waybill id,
 * and declare throws Exception, so callers must handle a checked failure.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.OfferModel;
import com.xz.model.vo.WaybillInfoModel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WaybillInfoFacade {

	/**
	 * findWaybillInfoForPage and countWaybillInfoForPage take the same Map type, so one filter map
	 * can feed both the page and its total.
	 */
	List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> map);

	Integer countWaybillInfoForPage(Map<String, Object> map);

	/**
	 * Takes the separate user and organisation ids as well as the whole UserInfo, plus a String
	 * lSRedis. updatePlatformMationAndStatus and
	 * RechargeOrWithdrawalsInfoPoFacade.rechargeOrWithdrawals also carry lSRedis.
	 */
	JSONObject addOrUpdateOffer(OfferModel model, Integer userInfoId, Integer userRole, Integer orgRootId, Integer orgInfoId, UserInfo userInfo, String lSRedis);

	List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> map);

	Integer countMyOfferForPage(Map<String, Object> map);

	JSONObject addOrUpdateDistributeScatteredGoods(WaybillInfoModel waybillInfoModel,Integer uId, Integer uOrgRootId,Integer uUserRole);

	List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> params);

	List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> params);

	Integer countDriverWaybillInfoForPage(Map<String, Object> params);

	/**
	 * operateType is an Integer whose accepted values are not declared here, and waybillInfoIdList
	 * may hold several ids.
	 */
	JSONObject operateWaybillInfo(Integer userInfoId,List<Integer> waybillInfoIdList,Integer operateType);

	Integer getDistributeScatteredGoodsAllCount(Map<String, Object> params);

	WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer dGIds);

	/**
	 * Takes a parameter map and a separate dGIds id.
	 */
	JSONObject deleteDistributeScatteredGoodsById(Map<String, Object> params,Integer dGIds);

	Integer findDistributeScatteredGoodsIsMany(Integer dGIds);

	JSONObject withdrawDistributeScatteredGoods(Integer uId,Integer uorgRootId, Integer dGIds, Integer uUserRole);

	/**
	 * Keyed by Map<String, Integer>, which is narrower than the Map<String, Object> used elsewhere
	 * here, so only Integer values fit.
	 */
	WaybillInfoPo getDriverWaybillById(Map<String, Integer> params);

	JSONObject recoveryQuotationByIds(Integer uId, Integer uorgRootId, Integer dGIds);

	JSONObject hangUpTheNetAgainById(Integer uId, Integer uorgRootId, Integer dGIds);

	/**
	 * Carries wId, oId and uOrgInfoId alongside the user ids and the full UserInfo.
	 */
	JSONObject updatePlatformMationAndStatus(Integer uOrgRootId, Integer wId, Integer oId, Integer uId, UserInfo userInfo, String lSRedis, Integer uOrgInfoId);

	List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> params);

	Integer getScatteredCargoTrackingCount(Map<String, Object> params);

	/**
	 * Returns a String-keyed map. SettlementInfoFacade.selectSLossesInfo has the same shape, with
	 * a SettlementInfo in place of the WaybillInfoPo.
	 */
	Map<String, Object> selectWaybillInfoForLosses(WaybillInfoPo waybillInfo, Integer orgRootId, Integer userId);

	WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> wayParams);

	List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params);

	Integer countWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params);

	List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId);

	/**
	 * getWaybillInfoById, getById, getInfo and findWaybillById each take one Integer and return
	 * one WaybillInfoPo, and their signatures are identical in shape.
	 */
	WaybillInfoPo getWaybillInfoById(Integer waybillInfoId);

	WaybillInfoPo getById(Integer id);

	/**
	 * Declares throws Exception and takes a parameter map. addWaybillInfo instead takes a typed
	 * WaybillInfoModel and declares no checked exception.
	 */
	JSONObject createWaybillInfo(UserInfo userInfo, Map<String, Object> params) throws Exception;

	Integer selectSimpleCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> selectSimpleInfosByParams(Map<String, Object> params);

	JSONObject deleteWaybillInfoById(Integer id);

	/**
	 * ids is a single String, while deleteWaybillInfoById takes one Integer and declares no
	 * checked exception.
	 */
	JSONObject deleteByIds(UserInfo user, String ids) throws Exception;

	WaybillInfoPo getInfo(Integer id);

	Integer selectWaybillInfoCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> selectWaybillInfosByParams(Map<String, Object> params);

	/**
	 * proprietaryDistributeDriver and logisticsDistributeDriver share one argument order: acting
	 * user, waybill id, driver id, driver user role.
	 */
	JSONObject proprietaryDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception;

	JSONObject proprietaryRetract(UserInfo user, Integer waybillInfoId);

	JSONObject companyOwnerDistribution(Integer waybillInfoId, Integer userInfoId);

	JSONObject logisticsDistributeDriver(UserInfo user, Integer waybillInfoId, Integer driverInfoId, Integer driverUserRole) throws Exception;

	/**
	 * selectDriverInfosByParams and selectPartnerInfosByParams have counts with the same map type,
	 * selectDriverCountByParams and selectPartnerCountByParams.
	 */
	List<DriverInfo> selectDriverInfosByParams(Map<String, Object> params);

	List<PartnerInfoPo> selectPartnerInfosByParams( Map<String, Object> params);

	Integer getContractCountByParams(Map<String, Object> params);

	JSONObject getContractListByParams(Map<String, Object> params) throws Exception;

	List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> params);

	WaybillInfoPo findWaybillById(Integer id);

	JSONObject addWaybillInfo(Integer userInfoId, Integer orgRootId, WaybillInfoModel waybillModel);

	/**
	 * The argument order differs from the other driver distributions: driverUserRole comes before
	 * driverInfoId. Both are Integers, so swapped values still compile. Also takes an explicit
	 * BigDecimal price.
	 */
	JSONObject bulkCargoDistributeDriver(UserInfo userInfo, Integer waybillInfoId, Integer driverUserRole, Integer driverInfoId, BigDecimal currentTransportPrice) throws Exception;

	JSONObject bulkCargoRevoke(UserInfo userInfo, Integer id);

	JSONObject updateWaybillInfo(WaybillInfoPo record);

	/**
	 * Returns a primitive int, as do selectAllLineInfoCount and selectAllDriverInfoCount, while
	 * most other counts here return Integer.
	 */
	int findAllWaybillInfoCount(Map<String, Object> params);

	List<Map<String, Object>> selectAllLineInfo(Map<String, Object> params);

	List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> params);

	int selectAllLineInfoCount(Map<String, Object> params);

	int selectAllDriverInfoCount(Map<String, Object> params);

	/**
	 * Takes no arguments and returns nothing, so it can work only on state outside its parameters.
	 */
	void insertReleaseWaybill();

	JSONObject getWaybillStatusForBulkCargo(Integer id);

	List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params);

	Integer getBulkCargoWaybillCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params);

	Integer getLogisticsWaybillCountByParams(Map<String, Object> params);

	/**
	 * logisticsRetract declares throws Exception, while proprietaryRetract and bulkCargoRevoke do
	 * not.
	 */
	JSONObject logisticsRetract(UserInfo userInfo, Integer id) throws Exception;

	List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params);

	Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params);

	List<LineInfoPo> getLineList(Map<String, Object> params);

	Integer getLineListCount(Map<String, Object> params);

	List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> params);

	JSONObject businessOwnerDistribute(Integer orgRootId, Integer userInfoId, Integer id) throws Exception;

	/**
	 * Returns a String, which is the same type as the conditionGroup argument of
	 * logisticsProxyDistributed.
	 */
	String getConditionGroup(Integer orgRootId, Integer userInfoId) throws Exception;

	List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(Map<String,Object> params);

	List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params);

	Integer getPlanWaybillMationCount(Map<String, Object> params);

	/**
	 * Takes the same single Integer as PlanInfoFacade.validateIsSplitPlan, and both declare throws
	 * Exception.
	 */
	Integer calculateDaysForSplitPlan(Integer id) throws Exception;

	Integer getWaybillQueryCount(Map<String, Object> params);

	List<WaybillInfoPo> getWaybillQueryList(Map<String, Object> params);

	WaybillInfoPo findSunWaybillMation(Integer dGIds);

	List<Integer> getWaybillInfoIdByParams(Map<String, Object> params);

	Integer getDataCountForWaybillQuery(Map<String, Object> params);

	List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params);

	Integer findWaybillCount(Map<String, Object> params);

	JSONObject getDataForWaybillReport(Map<String, Object> params);

	List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> params);

	Integer countDriverWaybillInfo(Map<String, Object> params);

	JSONObject getDataForStartEndMap(Map<String, Object> params);

	List<WaybillInfoPo> findSettAndWayMationByAccId(Integer accId);

	/**
	 * updateWaybillPlanTransportAmount and distributePlatform take Map<String, String>, so every
	 * value must be passed as text.
	 */
	JSONObject updateWaybillPlanTransportAmount(UserInfo userInfo, Map<String, String> params);

	JSONObject distributePlatform(UserInfo userInfo, Map<String, String> params) throws Exception;

	/**
	 * The three batch methods take a List<WaybillInfoPo>. getWaybillInfoByRootWaybillInfoIds reads
	 * with the same list type that updateWaybillInfoByRootWaybillInfoId writes with.
	 */
	void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo> waybillInfoPoList);

	List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> waybillInfoPoList);

	void updateWaybillInfoById(List<WaybillInfoPo> waybillInfoPoList);

	/**
	 * Returns the log as a JSONObject and declares throws Exception.
	 */
	JSONObject getWaybillLog(Integer waybillInfoId) throws Exception;

	/**
	 * Returns a List<BigDecimal> rather than a typed pair, so any meaning of each element is by
	 * position only.
	 */
	List<BigDecimal> accountBalanceAndavailableBalance(Integer orgRootId, Integer orgInfoId, Integer userRole, Integer userId);

	List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params);

	Integer findLogisticsWaybillCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params);

	Integer findBulkCargoWaybillCountByParams(Map<String, Object> params);

	Integer findWaybillInfoCountByParams(Map<String, Object> params);

	List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params);

	/**
	 * The _scroll pair has exactly the same parameter and return types as
	 * getDataListForWaybillQuery and getDataCountForWaybillQuery.
	 */
	List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params);

	Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params);

	/**
	 * Takes a list of ids and returns rows, so one call covers many waybills.
	 */
	List<WaybillInfoPo> getWaybillStatus(List<Integer> waybillInfoIds);

	List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> params);

	Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> params);

	List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> params);

	Integer getSelectWaybillInfoAllMationCount(Map<String, Object> params);

	/**
	 * Takes one waybill id, whereas logisticCompaniesDistributeLogisticsCompanies takes a list of
	 * them with one contractInfoId.
	 */
	JSONObject distributedlogisticsCompany(UserInfo userInfo, Integer waybillInfoId, Integer contractInfoId);

	/**
	 * Takes both a transportPriceId and an explicit BigDecimal transportPriceP, plus a
	 * conditionGroup String.
	 */
	JSONObject logisticsProxyDistributed(UserInfo userInfo, Integer waybillInfoId, Integer transportPriceId, Integer driverInfoId, Integer driverUserRole, BigDecimal transportPriceP, String conditionGroup);

	Integer selectDriverCountByParams(Map<String, Object> params);

	Integer selectPartnerCountByParams(Map<String, Object> params);

	/**
	 * Has the same parameters and return type as UserDataAuthFacade.getUserDataAuth.
	 */
	List<UserDataAuthPo> getUserDataAuthPoList(Integer orgRootId, Integer userInfoId);

	/**
	 * Takes one WaybillInfoPo and returns a BigDecimal.
	 */
	BigDecimal getCurrentTransportPrice(WaybillInfoPo son);

	/**
	 * Returns an untyped Object array for an address String. The element count and types are not
	 * declared, so callers must know them.
	 */
	Object[] getCoordinate(String addr);

	/**
	 * Takes three Dates and returns a primitive boolean. The signature does not say whether the
	 * bounds are inclusive.
	 */
	boolean isInDate(Date date, Date startDate, Date endDate);

	/**
	 * Declares throws Exception and applies one contractInfoId to a list of waybill ids.
	 */
	JSONObject logisticCompaniesDistributeLogisticsCompanies(UserInfo userInfo, List<Integer> waybillInfoIdList, Integer contractInfoId) throws Exception;

	/**
	 * getNewWaybillId takes no arguments and returns the id as a String.
	 */
	String getNewWaybillId();

	/**
	 * batchSaveWaybill writes a whole list in one call and declares throws Exception.
	 */
	void batchSaveWaybill(List<WaybillInfoPo> waybillList) throws Exception;

	/**
	 * Looks the child up by a parameter map rather than by a bare parent id.
	 */
	WaybillInfoPo getSonWaybillByParentId(Map<String, Object> params);
}
