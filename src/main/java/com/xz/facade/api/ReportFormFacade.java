/*
 * Declares report queries that return JSONObjects or lists of String-keyed maps, plus helpers that
 * take such lists and return nothing. Every method except translateProfitAnalysisData declares
 * throws Exception.
 */
package com.xz.facade.api;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.UserInfo;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ReportFormFacade {

	JSONObject getDataForProcAndOperStatPage(UserInfo userInfo, Map<String, Object> params) throws Exception;

	/**
	 * sumCurOrgAndDeptData and sumSonOrgData take a Date, while getDataOfCurrentOrg takes its date
	 * as a String.
	 */
	List<Map<String, Object>> sumCurOrgAndDeptData(Integer orgInfoId, Date currentDate) throws Exception;

	List<Map<String, Object>> sumSonOrgData(Integer orgInfoId, Date currentDate) throws Exception;

	/**
	 * Returns void, so any result reaches the caller only through resultMapList or through state
	 * outside the arguments.
	 */
	void getDataOfCurrentOrg(List<Map<String, Object>> resultMapList, String date, List<Integer> orgInfoIds, List<Integer> projectInfoIds) throws Exception;

	/**
	 * calculateData and formatData also take a list of maps and return nothing.
	 */
	void calculateData(List<Map<String, Object>> maps) throws Exception;

	void formatData(List<Map<String, Object>> maps) throws Exception;

	JSONObject getDataForWaybillMonitorPage(Map<String, Object> params) throws Exception;

	List<Map<String, Object>> getProfitAnalysisData( Map<String, Object> params) throws Exception;

	/**
	 * Takes an Integer start beside the list. Unlike its neighbours, it declares no checked
	 * exception.
	 */
	void translateProfitAnalysisData(List<Map<String, Object>> maps, Integer start);

	Integer getProfitAnalysisDataCount(Map<String, Object> params) throws Exception;

	/**
	 * sumProfitAnalysisData sums by filter map, and sumProfitAnalysisDataByIds sums by an explicit
	 * id list.
	 */
	Map<String, Object> sumProfitAnalysisData(Map<String, Object> params) throws Exception;

	Map<String, Object> sumProfitAnalysisDataByIds( List<Integer> settlementIdList) throws Exception;

	Map<String, Object> getProfitExportData( List<Integer> settlementIdList) throws Exception;

	/**
	 * Returns a List<Integer>, the same type that sumProfitAnalysisDataByIds and
	 * getProfitExportData accept.
	 */
	List<Integer> getProfitAnalysisDataIds(Map<String, Object> params) throws Exception;
}
