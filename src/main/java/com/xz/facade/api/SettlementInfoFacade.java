/*
 * Declares the settlement operations. Listing and counting share one map type. Computation methods
 * take a SettlementInfo or a WaybillInfoPo and return a SettlementInfo. Writes mostly return void.
 * Export methods return String-keyed maps. Some methods take ids as a String, while others take an
 * Integer or a List<Integer>.
 */
package com.xz.facade.api;

import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.SettlementAuditLog;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;
import java.util.List;
import java.util.Map;

public interface SettlementInfoFacade {

	List<SettlementInfo> findSettlementInfoForPage(Map<String, Object> queryMap);

	Integer countSettlementInfoForPage(Map<String, Object> queryMap);

	/**
	 * Returns the customer cost as a String, not a number.
	 */
	String selectCustomerCost(WaybillInfoPo waybillInfoView, Integer userRole);

	/**
	 * Has the same shape as WaybillInfoFacade.selectWaybillInfoForLosses, but starts from a
	 * SettlementInfo.
	 */
	Map<String, Object> selectSLossesInfo(SettlementInfo settlementInfo,Integer orgRootId, Integer userId);

	/**
	 * settlementComputeMould starts from a SettlementInfo, and computeSettlementInfo starts from a
	 * WaybillInfoPo. Both return a SettlementInfo.
	 */
	SettlementInfo settlementComputeMould(SettlementInfo settlementInfo);

	SettlementInfo computeSettlementInfo(WaybillInfoPo waybillInfoView);

	/**
	 * key is a free String with no declared format. insertSettlementInfo, writeOff and
	 * saveSettlementForRecive each accept one.
	 */
	void insertSettlementInfo(SettlementInfo settlementInfo, Integer userRole, Integer orgInfoId, String key);

	void updateSettlementInfo(SettlementInfo settlementInfo, Integer userRole);

	/**
	 * ids and wIds are single Strings, not lists, and no separator or format is declared for them.
	 */
	void deleteSettlementInfo(String ids, String wIds, Integer orgInfoId);

	void submitSettlementInfo(String id);

	List<SettlementInfo> findSettlementInfoMationAll(Map<String, Object> params);

	/**
	 * auditSIAuditLog writes a SettlementAuditLog, while viewAuditLog returns one for a settlement
	 * id.
	 */
	void auditSIAuditLog(SettlementAuditLog settlementAuditLog);

	Integer getSettlementInfoMationAllCount(Map<String, Object> settParams);

	SettlementInfo findSettlementInfoMationById(Integer sSIds);

	List<SettlementInfo> findSettlementInfoByIds( List<Integer> settlementInfoInfoIds);

	List<SettlementInfo> findReOrderSettlementInfoForPage(Map<String, Object> params);

	Integer countReOrderSettlementInfoForPage(Map<String, Object> params);

	void writeOff(SettlementInfo settlementInfo, Map<String, Object> params, String key);

	/**
	 * exportSettlementInfo takes typed rows, matching the result of selectSettlementByExport.
	 * EASexportSettlementInfo takes String-keyed maps, matching selectSettlementByEASExport.
	 */
	Map<String, Object> exportSettlementInfo(List<SettlementInfo> settlementInfos);

	Map<String, Object> EASexportSettlementInfo(List<Map<String, Object>> settlementInfos);

	DriverWaybillMaintainPo selectDateBySettlement(Integer rootWaybillInfoId,Integer waybillInfoId);

	SettlementInfo selectSettlementById(Integer id);

	List<SettlementInfo> selectSettlementByExport(List<Integer> idsList);

	List<Map<String, Object>> selectSettlementByEASExport(List<Integer> idsList);

	SettlementInfo findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(Map<String, Object> params);

	/**
	 * Has the same SettlementInfo-in, SettlementInfo-out shape as settlementComputeMould.
	 */
	SettlementInfo computeReOrderSettlement(SettlementInfo settlementInfo);

	List<SettlementInfo> findSettlementByList(Map<String, Object> params);

	/**
	 * Returns a primitive int, so a null cannot come back.
	 */
	int selectIsBill(SettlementInfo settlementInfo);

	List<DriverWaybillImgDetailInfo> selectEnclosureByWaybillInfoId(Integer rootWaybillInfoId);

	SettlementInfo selectSettlementForPrint(Integer id);

	SettlementInfo selectSettlementForPrintForScatteredGoods(Integer id);

	List<SettlementInfo> findSettMationByShipper(Integer orgInfoId);

	/**
	 * The only method here that returns a boolean. The other settlement writes return void.
	 */
	boolean saveSettlementForRecive(SettlementInfo settlementInfo, String key);

	/**
	 * ids is a single String, in the same style as deleteSettlementInfo.
	 */
	void updatePrintCount(String ids);

	String getSettlementIdByOrgInfoIdAndYear(Map<String, Object> params);

	SettlementAuditLog viewAuditLog(Integer settlementId);
}
