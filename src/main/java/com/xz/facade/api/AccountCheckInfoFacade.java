package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.AccountCheckDetailInfo;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.AccountCheckInfoModel;
import java.util.List;
import java.util.Map;

/**
 * Declares operations on account-check records and their detail lines, settlements and waybills.
 * Records are identified by Integer ids, query filters are passed in String-keyed maps, and most
 * write operations return a fastjson JSONObject. Several list queries are paired with count
 * methods that take the same map type, so one map can drive both calls. Methods declared with
 * throws Exception leave checked failures to the caller.
 */
public interface AccountCheckInfoFacade {

	/**
	 * The parameters are a Map<String,Integer>, so only integer values such as ids fit. The
	 * Object-valued maps used elsewhere can hold mixed filters.
	 */
	void deleteAccountCheckInfoById(Map<String, Integer> params);

	JSONObject saveAccountCheckInfo(Integer userInfoId,Integer orgRootId, AccountCheckInfoModel accountCheckInfoModel);

	AccountCheckInfo getAccountCheckInfoById( Map<String, Object> params);

	void updateAccountCheckInfoById(AccountCheckInfo accountCheckInfo);

	List<AccountCheckInfo> findAccountCheckInfoForPage( Map<String, Object> queryMap);

	Integer countAccountCheckInfoForPage( Map<String, Object> queryMap);

	List<AccountCheckInfo> findAccountCheckInfoIdForPage( Map<String, Integer> params);

	List<AccountCheckDetailInfo> getAccountCheckDetailData(Map<String, Integer> queryMap);

	Integer getAccountCheckDetailCount(Map<String, Integer> queryMap);

	/**
	 * One result code and one opinion come with a list of ids, so a single call covers several
	 * records.
	 */
	JSONObject auditAccountCheckInfo(Integer userInfoId,Integer orgRootId, List<Integer> accountCheckInfoIdList, Integer result, String opinion);

	JSONObject importAccountCheckDetailInfo(Integer userInfoId, Integer orgRootId, List<Integer> settlementInfoIdList, Integer accountCheckInfoId);

	JSONObject deleteAccountCheckDetailInfo(Integer orgRootId, List<Integer> accountCheckDetailInfoIdList);

	Integer countAccountCheckInfoIdForPage(Map<String, Integer> params);

	List<AccountCheckInfo> getAccountCheckInfoListByParams( Map<String, Object> params) throws Exception;

	JSONObject getDataForReport(Map<String, Object> params) throws Exception;

	JSONObject updateAccountCheckStatusByIds(Map<String, Object> params);

	/**
	 * The ids come as one String, unlike the List<Integer> parameters elsewhere, so the caller
	 * must format them as the implementation expects.
	 */
	Map<String, Object> exportAccount(String ids) throws Exception;

	Map<String, Object> getPrintAccountData(UserInfo userInfo, Integer accountCheckInfoId) throws Exception;

	List<Map<String, Object>> getWaybillListForAccount( Map<String, Object> params) throws Exception;

	Integer getWaybillCountForAccount(Map<String, Object> params);

	/**
	 * Unlike the methods that take separate user and organization ids, this one takes a whole
	 * UserInfo plus a list of String entries.
	 */
	JSONObject saveWaybillAccount(UserInfo userInfo, AccountCheckInfoModel accountCheckInfoModel,List<String> authList) throws Exception;

	JSONObject importWaybills(List<Integer> waybillInfoIdList, String selectIds, Integer accountId) throws Exception;

	List<AccountCheckInfo> findAccountCheckInfoByIds(Map<String, Object> queryMap);

	JSONObject getDetaiWaybill(Map<String, Object> queryMap);

	JSONObject deleteAccountDetailWaybill(UserInfo userInfo, List<Integer> accountDetailIdList) throws Exception;

	Map<String, Object> getExportWaybillData( List<Integer> waybillInfoIdList);

	List<SettlementInfo> findSettlementByWaybill( List<Integer> waybillInfoIdList);

	/**
	 * This method returns void, so any calculated values reach the caller only through the
	 * AccountCheckInfo and settlement objects that were passed in.
	 */
	void calAccount(AccountCheckInfo accountCheckInfo, List<SettlementInfo> settlementInfoList);

	List<Integer> getWaybillInfoIdListOfWaybillAccount( Integer accountCheckInfoId);

	/**
	 * The new id is returned as a String, not as an Integer like the record ids used in the other
	 * methods.
	 */
	String getNewAccountCheckId();

	String getNewAccountCheckIdFa();

	List<Map<String, Object>> getWaybillEntrustGoods( List<Integer> waybillInfoIdList);

	JSONObject operateAccountCheckInfo(Integer userInfoId, Integer orgRootId, List<Integer> accountCheckInfoIdList, Integer operateType);

	JSONObject importSettlements(List<Integer> settlementIdList, String selectIds, Integer accountId) throws Exception;

	/**
	 * Returns an AccountCheckInfo computed from an account id and a list of waybill ids. This
	 * differs from calAccount, which returns nothing.
	 */
	AccountCheckInfo calculateRelatedDataForWaybillAccount(Integer accountCheckInfoId, List<Integer> waybillInfoIdList);
}
