/*
 * Assembles report data by calling the reporting, org and project services and reshaping the map
 * rows they return. For the statistics page, one row per (org, project) pair is seeded from the
 * project list. Three getDataOfCurrentOrg passes fill that row with day, month and year tonnage,
 * cost and income; calculateData then adds profit and rate, and formatData adds names. A root-org
 * caller also gets rows for its subsidiaries. The profit-analysis methods fetch settlement rows
 * and resolve their ids to names with one batch lookup per table; translateProfitAnalysisData
 * derives serial numbers, fuel share, actual income and gross margin, and the export reuses it
 * before projecting rows onto a fixed column list.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.constances.SysFinal;
import com.xz.common.utils.date.DateUtils;
import com.xz.facade.api.ReportFormFacade;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.ProjectInfoPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.ProjectInfoService;
import com.xz.rpc.service.ReportFormService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name reportFormFacade; apart from the three injected services, its
 * only state is the static name data set up once when the class loads.
 */
@Service("reportFormFacade")
public class ReportFormFacadeImpl implements ReportFormFacade {

    /**
     * reportFormService runs the aggregate, list and lookup queries, while orgInfoService and
     * projectInfoService resolve the org tree, the projects an org owns, and their display names.
     */
    @Resource
    private ReportFormService reportFormService;
    @Resource
    private OrgInfoService orgInfoService;
    @Resource
    private ProjectInfoService projectInfoService;
    /**
     * Static name lists whose entries all carry a null id, filled once by the static initializer
     * below and shared by every instance of this class.
     */
    private static List<Map<String, Object>> disanfangOrgList = new ArrayList<Map<String, Object>>();
    private static List<Map<String, Object>> gongyinglianOrgList = new ArrayList<Map<String, Object>>();
    private static List<Map<String, Object>> qitaOrgList = new ArrayList<Map<String, Object>>();
    private static Map<String, Object> tianShunOrg = new HashMap<String, Object>();

    static {
        tianShunOrg.put("id", 401);
        tianShunOrg.put("name", "示例集团");
        Map<String, Object> map = null;
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "运营管理部");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "示例甲公司");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "大件事业部");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "车辆管理部");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "哈密子公司");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "示例乙子公司");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "示例丙公司");
        disanfangOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "采供事业部");
        disanfangOrgList.add(map);

        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "采供事业部");
        gongyinglianOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "运营管理部");
        gongyinglianOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "伊犁子公司");
        gongyinglianOrgList.add(map);

        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "物流园区事业部");
        qitaOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "国际物流部");
        qitaOrgList.add(map);
        map = new HashMap<String, Object>();
        map.put("id", null);
        map.put("name", "物流金融部");
        qitaOrgList.add(map);
    }

    @Override
    public JSONObject getDataForProcAndOperStatPage(UserInfo userInfo,
                                                    Map<String, Object> params) throws Exception {
        JSONObject json = new JSONObject();
        // Rows are scoped to the caller's own org; only when that org is the root of its tree are
        // the subsidiary rows appended, so a non-root user sees just its org and its child
        // departments.
        Integer orgRootId = userInfo.getOrgRootId();
        Integer orgInfoId = userInfo.getOrgInfoId();
        // One timestamp is used for both summaries, so the day, month and year buckets of own-org
        // rows and subsidiary rows are cut from the same moment.
        Date currentDate = new Date();
        List<Map<String, Object>> resultMapList = sumCurOrgAndDeptData(orgInfoId,
                currentDate);
        if (orgInfoId.equals(orgRootId)) {
            List<Map<String, Object>> resultMapList2 = sumSonOrgData(orgInfoId,
                    currentDate);
            resultMapList.addAll(resultMapList2);
        }

        // Both row lists must be merged before this point, because calculateData reads the period
        // keys set by the passes and formatData resolves names over the whole list in one batch
        // per table.
        calculateData(resultMapList);
        formatData(resultMapList);

        // The response carries success set to true and the rows under data; any exception from the
        // services propagates instead of producing a failure flag.
        json.put("success", true);
        json.put("data", resultMapList);
        return json;
    }

    @Override
    public List<Map<String, Object>> sumCurOrgAndDeptData(Integer orgInfoId,
                                                          Date currentDate) throws Exception {
        // Each result row starts with only orgInfoId and projectInfoId, one per project returned;
        // the three period passes later add their keys to these same map objects.
        List<Map<String, Object>> resultMapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> queryParams = new HashMap<String, Object>();
        // Available children of type 2 are gathered here, as opposed to the type 1 children that
        // sumSonOrgData treats as subsidiaries.
        queryParams.put("parentOrgInfoId", orgInfoId);
        queryParams.put("isAvailable", 1);
        queryParams.put("orgType", 2);
        List<Map<String, Object>> sonDeptInfos = orgInfoService
                .getOrgInfoByParent(queryParams);

        // The org's own id follows its orgType 2 children, so projects it owns directly are
        // included whether or not it has children.
        List<Integer> orgInfoIds = new ArrayList<Integer>();
        if (sonDeptInfos != null && sonDeptInfos.size() != 0) {
            for (int i = 0; i < sonDeptInfos.size(); i++) {
                // Ids are parsed through toString, so whatever numeric type the service returns
                // ends up as an Integer in the list.
                Integer id = Integer.valueOf(sonDeptInfos.get(i).get("orgInfoId")
                        .toString());
                orgInfoIds.add(id);
            }
        }
        orgInfoIds.add(orgInfoId);

        // Every project owned by any listed org id yields one row, and that row keeps the owning
        // department's id, so a department's projects are reported under the department rather
        // than its parent.
        List<Map<String, Object>> projectInfos = projectInfoService
                .getProjectInfoByOrgInfoIds(orgInfoIds);
        List<Integer> projectInfoIds = new ArrayList<Integer>();
        if (projectInfos != null && projectInfos.size() != 0) {
            for (int i = 0; i < projectInfos.size(); i++) {
                Map<String, Object> map = projectInfos.get(i);
                Integer tempOrgInfoId = Integer.valueOf(map.get("orgInfoId")
                        .toString());
                Integer tempProjectInfoId = Integer.valueOf(map
                        .get("projectInfoId").toString());
                projectInfoIds.add(tempProjectInfoId);

                Map<String, Object> map2 = new HashMap<String, Object>();
                map2.put("orgInfoId", tempOrgInfoId);
                map2.put("projectInfoId", tempProjectInfoId);
                resultMapList.add(map2);
            }
        }

        // The three date strings differ in length (10, 7 and 4 characters), which is how
        // getDataOfCurrentOrg picks Day, Month or Year keys; e.g. the yyyy-MM string has length 7
        // and fills forwardingTonnageMonth, costMonth and incomeMonth.
        String day = DateUtils.format(currentDate, "yyyy-MM-dd");
        getDataOfCurrentOrg(resultMapList, day, orgInfoIds, projectInfoIds);

        String month = DateUtils.format(currentDate, "yyyy-MM");
        getDataOfCurrentOrg(resultMapList, month, orgInfoIds, projectInfoIds);

        String year = DateUtils.format(currentDate, "yyyy");
        getDataOfCurrentOrg(resultMapList, year, orgInfoIds, projectInfoIds);

        return resultMapList;
    }

    @Override
    public List<Map<String, Object>> sumSonOrgData(Integer orgInfoId,
                                                   Date currentDate) throws Exception {
        // Rows are built as in sumCurOrgAndDeptData, but for projects of subsidiaries and their
        // departments; orgInfoId is rewritten to the subsidiary id only after all amounts are
        // filled.
        List<Map<String, Object>> resultMapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("parentOrgInfoId", orgInfoId);
        queryParams.put("isAvailable", 1);
        // Available type 1 children of the given org are treated as its subsidiaries.
        queryParams.put("orgType", 1);
        List<Map<String, Object>> sonOrgInfos = orgInfoService
                .getOrgInfoByParent(queryParams);

        List<Integer> sonOrgInfoIds = new ArrayList<Integer>();
        // sonOrgInfos is read without a null check, so the service must return a list, possibly
        // empty.
        for (int i = 0; i < sonOrgInfos.size(); i++) {
            Integer id = Integer.valueOf(sonOrgInfos.get(i).get("orgInfoId")
                    .toString());
            sonOrgInfoIds.add(id);
        }

        List<Map<String, Object>> sonOrgDepts = new ArrayList<Map<String, Object>>();
        // The department query passes the whole subsidiary id list under parentOrgInfoIds and is
        // skipped when there are no subsidiaries, which leaves sonOrgDepts empty.
        if (sonOrgInfoIds != null && sonOrgInfoIds.size() != 0) {
            queryParams = new HashMap<String, Object>();
            queryParams.put("parentOrgInfoIds", sonOrgInfoIds);
            queryParams.put("isAvailable", 1);
            queryParams.put("orgType", 2);
            sonOrgDepts = orgInfoService.getOrgInfoByParent(queryParams);
        }

        List<Integer> sonOrgAndDeptIds = new ArrayList<Integer>();
        for (int i = 0; i < sonOrgDepts.size(); i++) {
            Integer tempOrgInfoId = Integer.valueOf(sonOrgDepts.get(i)
                    .get("orgInfoId").toString());
            sonOrgAndDeptIds.add(tempOrgInfoId);
        }
        // Department ids come first, then subsidiary ids; the combined list filters both the
        // project lookup and every aggregate query below.
        sonOrgAndDeptIds.addAll(sonOrgInfoIds);

        List<Map<String, Object>> sonProjectInfos = projectInfoService
                .getProjectInfoByOrgInfoIds(sonOrgAndDeptIds);
        List<Integer> sonProjectInfoIds = new ArrayList<Integer>();
        if (sonProjectInfos != null && sonProjectInfos.size() != 0) {
            for (int i = 0; i < sonProjectInfos.size(); i++) {
                Map<String, Object> map = sonProjectInfos.get(i);
                Integer tempOrgInfoId = Integer.valueOf(map.get("orgInfoId")
                        .toString());
                Integer tempProjectInfoId = Integer.valueOf(map
                        .get("projectInfoId").toString());
                sonProjectInfoIds.add(tempProjectInfoId);

                Map<String, Object> map2 = new HashMap<String, Object>();
                map2.put("orgInfoId", tempOrgInfoId);
                map2.put("projectInfoId", tempProjectInfoId);
                resultMapList.add(map2);
            }
        }

        // These passes must run before the remapping below: getDataOfCurrentOrg casts orgInfoId to
        // Integer and matches it against the owning org in the query results, whereas after
        // remapping the value is a String.
        String day = DateUtils.format(currentDate, "yyyy-MM-dd");
        getDataOfCurrentOrg(resultMapList, day, sonOrgAndDeptIds,
                sonProjectInfoIds);

        String month = DateUtils.format(currentDate, "yyyy-MM");
        getDataOfCurrentOrg(resultMapList, month, sonOrgAndDeptIds,
                sonProjectInfoIds);

        String year = DateUtils.format(currentDate, "yyyy");
        getDataOfCurrentOrg(resultMapList, year, sonOrgAndDeptIds,
                sonProjectInfoIds);

        // 子公司映射到自身，部门映射到所属子公司
        Map<String, String> keyMap = new HashMap<String, String>();
        for (int i = 0; i < sonOrgInfos.size(); i++) {
            String tempOrgInfoId = sonOrgInfos.get(i).get("orgInfoId")
                    .toString();
            keyMap.put(tempOrgInfoId, tempOrgInfoId);
        }

        for (int i = 0; i < sonOrgDepts.size(); i++) {
            String tempOrgInfoId = sonOrgDepts.get(i).get("orgInfoId")
                    .toString();
            String tempParentOrgInfoId = sonOrgDepts.get(i)
                    .get("parentOrgInfoId").toString();
            keyMap.put(tempOrgInfoId, tempParentOrgInfoId);
        }

        // Each row's orgInfoId becomes the String id of its subsidiary, so a subsidiary with
        // projects in three departments yields three rows carrying the same subsidiary id, each
        // still per project; formatData parses the value back via toString.
        for (int i = 0; i < resultMapList.size(); i++) {
            Map<String, Object> map = resultMapList.get(i);
            String key = map.get("orgInfoId").toString();
            String value = keyMap.get(key);
            map.put("orgInfoId", value);
        }

        return resultMapList;
    }

    @Override
    public void getDataOfCurrentOrg(List<Map<String, Object>> resultMapList,
                                    String date, List<Integer> orgInfoIds, List<Integer> projectInfoIds)
            throws Exception {
        // The date string's length selects the period: 4 writes the Year keys, 7 the Month keys
        // and 10 the Day keys, while any other length matches rows but writes nothing.
        int dateLength = date.length();

        Map<String, Object> queryParams = new HashMap<String, Object>();
        // The first query filters on the shipper side and supplies forwarding tonnage, arrive
        // tonnage and cost; the second filters on the entrust side and supplies income, both with
        // the same id lists and date string.
        queryParams.put("shipperOrgInfoIds", orgInfoIds);
        queryParams.put("shipperProjectInfoIds", projectInfoIds);
        queryParams.put("date", date);
        List<Map<String, Object>> resultMapList1 = reportFormService
                .sumTonnageAndCost(queryParams);

        queryParams = new HashMap<String, Object>();
        queryParams.put("entrustOrgInfoIds", orgInfoIds);
        queryParams.put("entrustProjectInfoIds", projectInfoIds);
        queryParams.put("date", date);
        List<Map<String, Object>> resultMapList2 = reportFormService
                .sumTonnageAndCost(queryParams);

        // Each result row is matched to query rows by equal orgInfoId and projectInfoId; orgInfoId
        // is cast directly, so rows must still hold Integer ids when this runs.
        for (int i = 0; i < resultMapList.size(); i++) {
            Map<String, Object> map = resultMapList.get(i);
            Integer orgInfoId = (Integer) map.get("orgInfoId");
            Integer projectInfoId = (Integer) map.get("projectInfoId");
            for (int j = 0; j < resultMapList1.size(); j++) {
                Map<String, Object> map1 = resultMapList1.get(j);
                Integer orgInfoId1 = Integer.valueOf(map1.get("orgInfoId")
                        .toString());
                Integer projectInfoId1 = Integer.valueOf(map1
                        .get("projectInfoId").toString());
                // A null forwarding tonnage or cost becomes zero before it is stored.
                BigDecimal forwardingTonnage = null;
                if (map1.get("forwardingTonnage") != null) {
                    forwardingTonnage = new BigDecimal(map1.get(
                            "forwardingTonnage").toString());
                } else {
                    forwardingTonnage = new BigDecimal("0");
                }
                // Unlike the other two amounts, arrive tonnage is left null when absent, so a
                // matched row can carry a null arriveTonnage key for the period.
                BigDecimal arriveTonnage = null;
                if (map1.get("arriveTonnage") != null) {
                    arriveTonnage = new BigDecimal(map1.get("arriveTonnage")
                            .toString());
                }
                BigDecimal cost = null;
                if (map1.get("cost") != null) {
                    cost = new BigDecimal(map1.get("cost").toString());
                } else {
                    cost = new BigDecimal("0");
                }
                // A result row with no matching query row gets no keys for this period;
                // calculateData later reads its missing cost and income as zero.
                if (orgInfoId.equals(orgInfoId1)
                        && projectInfoId.equals(projectInfoId1)) {
                    if (dateLength == 4) {
                        map.put("forwardingTonnageYear", forwardingTonnage);
                        map.put("arriveTonnageYear", arriveTonnage);
                        map.put("costYear", cost);
                    } else if (dateLength == 7) {
                        map.put("forwardingTonnageMonth", forwardingTonnage);
                        map.put("arriveTonnageMonth", arriveTonnage);
                        map.put("costMonth", cost);
                    } else if (dateLength == 10) {
                        map.put("forwardingTonnageDay", forwardingTonnage);
                        map.put("arriveTonnageDay", arriveTonnage);
                        map.put("costDay", cost);
                    }
                    // A matched query row is removed from resultMapList1, so later result rows are
                    // not compared with it again.
                    resultMapList1.remove(map1);
                }
            }
        }

        // Income is matched the same way from the entrust-side results, with a null income stored
        // as zero.
        for (int i = 0; i < resultMapList.size(); i++) {
            Map<String, Object> map = resultMapList.get(i);
            Integer orgInfoId = (Integer) map.get("orgInfoId");
            Integer projectInfoId = (Integer) map.get("projectInfoId");
            for (int j = 0; j < resultMapList2.size(); j++) {
                Map<String, Object> map2 = resultMapList2.get(j);
                Integer orgInfoId2 = Integer.valueOf(map2.get("orgInfoId")
                        .toString());
                Integer projectInfoId2 = Integer.valueOf(map2
                        .get("projectInfoId").toString());
                BigDecimal income = null;
                if (map2.get("income") != null) {
                    income = new BigDecimal(map2.get("income").toString());
                } else {
                    income = new BigDecimal("0");
                }
                if (orgInfoId.equals(orgInfoId2)
                        && projectInfoId.equals(projectInfoId2)) {
                    if (dateLength == 4) {
                        map.put("incomeYear", income);
                    } else if (dateLength == 7) {
                        map.put("incomeMonth", income);
                    } else if (dateLength == 10) {
                        map.put("incomeDay", income);
                    }
                    resultMapList2.remove(map2);
                }
            }
        }
    }

    @Override
    public void calculateData(List<Map<String, Object>> maps) throws Exception {
        // Each of the six amounts is read back through toString, with a missing key taken as zero,
        // so a row that matched no query for a period still gets a profit of 0.00.
        for (int i = 0; i < maps.size(); i++) {
            Map<String, Object> map = maps.get(i);
            BigDecimal incomeDay = null;
            if (map.get("incomeDay") != null) {
                incomeDay = new BigDecimal(map.get("incomeDay").toString());
            } else {
                incomeDay = new BigDecimal("0");
            }
            BigDecimal incomeMonth = null;
            if (map.get("incomeMonth") != null) {
                incomeMonth = new BigDecimal(map.get("incomeMonth").toString());
            } else {
                incomeMonth = new BigDecimal("0");
            }
            BigDecimal incomeYear = null;
            if (map.get("incomeYear") != null) {
                incomeYear = new BigDecimal(map.get("incomeYear").toString());
            } else {
                incomeYear = new BigDecimal("0");
            }
            BigDecimal costDay = null;
            if (map.get("costDay") != null) {
                costDay = new BigDecimal(map.get("costDay").toString());
            } else {
                costDay = new BigDecimal("0");
            }
            BigDecimal costMonth = null;
            if (map.get("costMonth") != null) {
                costMonth = new BigDecimal(map.get("costMonth").toString());
            } else {
                costMonth = new BigDecimal("0");
            }
            BigDecimal costYear = null;
            if (map.get("costYear") != null) {
                costYear = new BigDecimal(map.get("costYear").toString());
            } else {
                costYear = new BigDecimal("0");
            }

            // Profit is income minus cost, rounded half-up to two decimals; e.g. income 200 and
            // cost 150.5 give 49.50.
            BigDecimal profitDay = incomeDay.subtract(costDay).setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            BigDecimal profitMonth = incomeMonth.subtract(costMonth).setScale(
                    2, BigDecimal.ROUND_HALF_UP);
            BigDecimal profitYear = incomeYear.subtract(costYear).setScale(2,
                    BigDecimal.ROUND_HALF_UP);

            // 收入为零时利润率记为零
            BigDecimal rateDay = incomeDay.compareTo(BigDecimal.ZERO) != 0
                    ? profitDay.divide(incomeDay, 2, BigDecimal.ROUND_HALF_UP)
                    : BigDecimal.ZERO.setScale(2);
            // The rate is profit divided by income at two decimals half-up, a fraction rather than
            // a percentage: profit 49.50 over income 200 is 0.2475, stored as 0.25.
            BigDecimal rateMonth = incomeMonth.compareTo(BigDecimal.ZERO) != 0
                    ? profitMonth.divide(incomeMonth, 2, BigDecimal.ROUND_HALF_UP)
                    : BigDecimal.ZERO.setScale(2);
            BigDecimal rateYear = incomeYear.compareTo(BigDecimal.ZERO) != 0
                    ? profitYear.divide(incomeYear, 2, BigDecimal.ROUND_HALF_UP)
                    : BigDecimal.ZERO.setScale(2);

            map.put("profitDay", profitDay);
            map.put("profitMonth", profitMonth);
            map.put("profitYear", profitYear);
            map.put("rateDay", rateDay);
            map.put("rateMonth", rateMonth);
            map.put("rateYear", rateYear);
        }
    }

    @Override
    public void formatData(List<Map<String, Object>> maps) throws Exception {
        // Ids are collected with duplicates and sent in one batch per table, then joined back
        // through id-to-name maps; an id the lookup does not return leaves orgInfoName or
        // projectInfoName null.
        List<Integer> orgInfoIds = new ArrayList<Integer>();
        List<Integer> projectInfoIds = new ArrayList<Integer>();
        for (int i = 0; i < maps.size(); i++) {
            Integer orgInfoId = Integer.valueOf(maps.get(i).get("orgInfoId")
                    .toString());
            Integer projectInfoId = Integer.valueOf(maps.get(i)
                    .get("projectInfoId").toString());
            orgInfoIds.add(orgInfoId);
            projectInfoIds.add(projectInfoId);
        }
        List<OrgInfoPo> orgInfos = orgInfoService.findOrgNameByIds(orgInfoIds);
        List<ProjectInfoPo> projectInfoPos = projectInfoService
                .findProjectInfoPoByIds(projectInfoIds);
        Map<Integer, String> orgMap = new HashMap<Integer, String>();
        for (int i = 0; i < orgInfos.size(); i++) {
            Integer key = orgInfos.get(i).getId();
            String value = orgInfos.get(i).getOrgName();
            orgMap.put(key, value);
        }
        Map<Integer, String> projectMap = new HashMap<Integer, String>();
        for (int i = 0; i < projectInfoPos.size(); i++) {
            Integer key = projectInfoPos.get(i).getId();
            String value = projectInfoPos.get(i).getProjectName();
            projectMap.put(key, value);
        }
        for (int i = 0; i < maps.size(); i++) {
            Map<String, Object> map = maps.get(i);
            // orgInfoId is parsed from its string form because subsidiary rows hold a String after
            // sumSonOrgData, while both row builders store projectInfoId as an Integer, so a cast
            // suffices.
            Integer orgInfoId = Integer.valueOf(map.get("orgInfoId").toString());
            Integer projectInfoId = (Integer) map.get("projectInfoId");
            map.put("orgInfoName", orgMap.get(orgInfoId));
            map.put("projectInfoName", projectMap.get(projectInfoId));
        }
    }

    @Override
    public JSONObject getDataForWaybillMonitorPage(Map<String, Object> params)
            throws Exception {
        // The list and the total count are two separate service queries built from the same params
        // map.
        JSONObject json = new JSONObject();
        json.put("success", true);
        json.put("data", reportFormService.getWaybillMonitorDataList(params));
        json.put("count", reportFormService.getWaybillMonitorDataCount(params));
        return json;
    }

    @Override
    public List<Map<String, Object>> getProfitAnalysisData(
            Map<String, Object> params) throws Exception {
        // params must hold start as an Integer; translateProfitAnalysisData adds it to each row
        // index to number the rows, so a missing start fails there.
        Integer start = (Integer) params.get("start");
        List<Map<String, Object>> maps = reportFormService
                .getProfitAnalysisData(params);
        translateProfitAnalysisData(maps, start);
        return maps;
    }

    @Override
    public void translateProfitAnalysisData(List<Map<String, Object>> maps,
                                            Integer start) {
        // 确认需要转换的字段属于公司表的
        List<Integer> orgInfoIdList = new ArrayList<Integer>();
        // 确认需要转换的字段属于项目表的
        List<Integer> projectInfoIdList = new ArrayList<Integer>();
        // 确认需要转换的字段属于员工表的
        List<Integer> userInfoIdList = new ArrayList<Integer>();
        // 确认需要转换的字段属于车辆表的
        List<String> carCodeList = new ArrayList<String>();
        // 确认需要转换的字段属于货物表的
        List<Integer> goodsInfoIdList = new ArrayList<Integer>();
        // 确认需要转换的字段属于线路表的
        List<Integer> lineInfoIdList = new ArrayList<Integer>();
        // 确认需要转换的字段属于位置表的
        List<Integer> locationInfoIdList = new ArrayList<Integer>();

        // First pass: each distinct referenced id is gathered per table, so each table is queried
        // once no matter how many rows point at it.
        for (int i = 0; i < maps.size(); i++) {
            Map<String, Object> map = maps.get(i);
            // 委托方名称
            if (map.get("entrust") != null) {
                Integer entrust = Integer.valueOf(map.get("entrust").toString());
                if (!orgInfoIdList.contains(entrust)) {
                    orgInfoIdList.add(entrust);
                }
            }
            // 托运方名称
            if (map.get("shipper") != null) {
                Integer shipper = Integer.valueOf(map.get("shipper").toString());
                if (!orgInfoIdList.contains(shipper)) {
                    orgInfoIdList.add(shipper);
                }
            }
            // 核算主体
            if (map.get("accounting_entity") != null) {
                Integer accounting_entity = Integer.valueOf(map
                        .get("accounting_entity").toString());
                if (!orgInfoIdList.contains(accounting_entity)) {
                    orgInfoIdList.add(accounting_entity);
                }
            }
            // 组织部门
            if (map.get("project_info_id") != null) {
                Integer project_info_id = Integer.valueOf(map.get(
                        "project_info_id").toString());
                if (!projectInfoIdList.contains(project_info_id)) {
                    projectInfoIdList.add(project_info_id);
                }
            }
            // 制单人
            if (map.get("make_user") != null) {
                Integer make_user = Integer.valueOf(map.get("make_user")
                        .toString());
                if (!userInfoIdList.contains(make_user)) {
                    userInfoIdList.add(make_user);
                }
            }
            // 车属单位
            if (map.get("car_code") != null) {
                String car_code = map.get("car_code").toString();
                if (!carCodeList.contains(car_code)) {
                    carCodeList.add(car_code);
                }
            }
            // 货品名称
            if (map.get("goods_info_id") != null) {
                Integer goods_info_id = Integer.valueOf(map.get("goods_info_id")
                        .toString());
                if (!goodsInfoIdList.contains(goods_info_id)) {
                    goodsInfoIdList.add(goods_info_id);
                }
            }
            // 路线起点&终点
            if (map.get("end_points") == null
                    || StringUtils.isBlank(map.get("end_points").toString())) {
                // When end_points is absent or blank, line_info_id is taken as a line id and the
                // route comes from the line table; otherwise line_info_id and end_points are both
                // location ids. In either case every row must carry a line_info_id.
                Integer line_info_id = Integer.valueOf(map.get("line_info_id")
                        .toString());
                if (!lineInfoIdList.contains(line_info_id)) {
                    lineInfoIdList.add(line_info_id);
                }
            } else {
                Integer line_info_id = Integer.valueOf(map.get("line_info_id")
                        .toString());
                Integer end_points = Integer.valueOf(map.get("end_points")
                        .toString());
                if (!locationInfoIdList.contains(line_info_id)) {
                    locationInfoIdList.add(line_info_id);
                }
                if (!locationInfoIdList.contains(end_points)) {
                    locationInfoIdList.add(end_points);
                }
            }

        }

        // Second stage: one service query per table, with each result keyed by the id's string
        // form, so the lookups below work whether a row holds its id as a number or a string.
        List<Map<String, Object>> orgMapList = reportFormService
                .getOrgInfo(orgInfoIdList);
        Map<String, String> orgMap = new HashMap<String, String>();
        for (Map<String, Object> map : orgMapList) {
            String key = map.get("id").toString();
            String value = map.get("orgName").toString();
            orgMap.put(key, value);
        }

        List<Map<String, Object>> projectMapList = reportFormService
                .getProjectInfo(projectInfoIdList);
        Map<String, String> projectMap = new HashMap<String, String>();
        for (Map<String, Object> map : projectMapList) {
            String key = map.get("id").toString();
            // The project lookup returns its display name under orgName, which is the key read
            // here.
            String value = map.get("orgName").toString();
            projectMap.put(key, value);
        }

        List<Map<String, Object>> userMapList = reportFormService
                .getUserInfo(userInfoIdList);
        Map<String, String> userMap = new HashMap<String, String>();
        for (Map<String, Object> map : userMapList) {
            String key = map.get("id").toString();
            String value = map.get("userName").toString();
            userMap.put(key, value);
        }

        // Cars are keyed by car_code and map to the name of the org the car belongs to (org_name).
        List<Map<String, Object>> carMapList = reportFormService
                .getCarInfo(carCodeList);
        Map<String, String> carMap = new HashMap<String, String>();
        for (Map<String, Object> map : carMapList) {
            String key = map.get("car_code").toString();
            String value = map.get("org_name").toString();
            carMap.put(key, value);
        }

        List<Map<String, Object>> goodMapList = reportFormService
                .getGoodsInfo(goodsInfoIdList);
        Map<String, String> goodsMap = new HashMap<String, String>();
        for (Map<String, Object> map : goodMapList) {
            String key = map.get("id").toString();
            String value = map.get("goods_name").toString();
            goodsMap.put(key, value);
        }

        List<Map<String, Object>> lineMapList = reportFormService
                .getLineInfo(lineInfoIdList);
        // Each line keeps its name and its start and end points in a nested map, which the start
        // and end point steps below read back.
        Map<String, Object> lineMap = new HashMap<String, Object>();
        for (Map<String, Object> map : lineMapList) {
            String key = map.get("id").toString();
            Map<String, Object> value = new HashMap<String, Object>();
            value.put("line_name", map.get("line_name").toString());
            value.put("start_point", map.get("start_points").toString());
            value.put("end_point", map.get("end_points").toString());
            lineMap.put(key, value);
        }

        List<Map<String, Object>> locationMapList = reportFormService
                .getLocationInfo(locationInfoIdList);
        Map<String, String> locationMap = new HashMap<String, String>();
        for (Map<String, Object> map : locationMapList) {
            String key = map.get("id").toString();
            String value = map.get("location_point").toString();
            locationMap.put(key, value);
        }

        // Third pass: names and derived figures are written into each row in place, so callers get
        // the same map objects back.
        for (int i = 0; i < maps.size(); i++) {
            Map<String, Object> map = maps.get(i);

            // 序号
            Integer serialNumber = start + i + 1;
            // Numbering is one-based and offset by start: with start 20, the first row gets 21.
            map.put("serial_number", serialNumber);

            // 委托方名称
            if (map.get("entrust") != null) {
                String key = map.get("entrust").toString();
                String value = orgMap.get(key);
                map.put("entrust_name", value);
            }
            // 托运方名称
            if (map.get("shipper") != null) {
                String key = map.get("shipper").toString();
                String value = orgMap.get(key);
                map.put("shipper_name", value);
            }
            // 核算主体
            if (map.get("accounting_entity") != null) {
                String key = map.get("accounting_entity").toString();
                String value = orgMap.get(key);
                map.put("accounting_entity_name", value);
            }
            // 组织部门
            if (map.get("project_info_id") != null) {
                String key = map.get("project_info_id").toString();
                String value = projectMap.get(key);
                map.put("project_org_name", value);
            }
            // 制单人
            if (map.get("make_user") != null) {
                String key = map.get("make_user").toString();
                String value = userMap.get(key);
                map.put("make_user_name", value);
            }
            // 燃料费占比
            if (map.get("coupon_use_total_price") != null
                    && map.get("payable_price") != null) {
                // Fuel share is coupon_use_total_price over payable_price at four decimals,
                // half-up (mode 4), then multiplied by 100 and cut to two decimals with round-down
                // (mode 1). For example, 300 over 1200 gives 0.2500, stored as 25.00. A zero
                // payable_price leaves fuel_rate unset.
                BigDecimal coupon_use_total_price = new BigDecimal(map.get(
                        "coupon_use_total_price").toString());
                BigDecimal payable_price = new BigDecimal(map.get(
                        "payable_price").toString());
                if (payable_price.compareTo(BigDecimal.ZERO) != 0) {
                    //燃料费占比：coupon_use_total_price/payable_price
                    BigDecimal fuelRate = coupon_use_total_price.divide(payable_price, 4, 4);
                    fuelRate = fuelRate.multiply(new BigDecimal("100")).setScale(2, 1);
                    map.put("fuel_rate", fuelRate);
                }
            }
            // 实际收入
            if (map.get("customer_price") != null) {
                // Actual income is customer_price divided by SysFinal.TAX_RATE at two decimals,
                // half-up. Without a customer_price the row gets the Integer 0, and the
                // gross-margin step below then skips its rate.
                BigDecimal customerPrice = new BigDecimal(map.get(
                        "customer_price").toString());
                BigDecimal actual_income = customerPrice.divide(
                        SysFinal.TAX_RATE, 2, 4);
                map.put("actual_income", actual_income);
            } else {
                map.put("actual_income", 0);
            }
            // 毛利率
            if (map.get("actual_income") != null
                    && map.get("coupon_use_total_price") != null) {
                BigDecimal actual_income = new BigDecimal(map.get(
                        "actual_income").toString());
                BigDecimal coupon_use_total_price = new BigDecimal(map.get(
                        "coupon_use_total_price").toString());

                // Gross margin is (actual_income minus coupon_use_total_price) over actual_income
                // at four decimals, half-up, times 100, cut to two decimals. For example, 1000 and
                // 250 give 0.7500, stored as 75.00. It reads actual_income, so this step must stay
                // after the one above.
                BigDecimal grossProfit = actual_income.subtract(coupon_use_total_price);
                if (actual_income.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal grossProfitRate = grossProfit.divide(actual_income, 4, 4);
                    grossProfitRate = grossProfitRate.multiply(
                            new BigDecimal("100")).setScale(2, 1);
                    map.put("grossProfitRate", grossProfitRate);
                }
            }
            // 车属单位
            if (map.get("car_code") != null) {
                String key = map.get("car_code").toString();
                String value = carMap.get(key);
                map.put("car_org", value);
            }
            // 货物名称
            if (map.get("goods_info_id") == null
                    || !StringUtils.isNotBlank(map.get("goods_info_id")
                    .toString())) {
                // 零散货物名称
                if (map.get("scattered_goods") == null) {
                    // A missing or blank goods_info_id falls back to the scattered_goods text, and
                    // to an empty name when that is absent too.
                    map.put("goods_name", "");
                } else {
                    map.put("goods_name", map.get("scattered_goods").toString());
                }
            } else {
                // 查询货品名称
                String key = map.get("goods_info_id").toString();
                // A goods id the lookup did not return sets goods_name to null rather than to an
                // empty string.
                String value = goodsMap.get(key);
                map.put("goods_name", value);
            }

            // 起点
            if (map.get("end_points") == null
                    || StringUtils.isBlank(map.get("end_points").toString())) {
                // 起点：line_info_id
                String key = map.get("line_info_id").toString();
                // For line-based rows the start point comes from the nested line entry; an unknown
                // line id leaves start_point unset instead of null.
                Map<String, Object> valueMap = (Map<String, Object>) lineMap
                        .get(key);
                if (valueMap != null) {
                    if (valueMap.get("start_point") != null) {
                        map.put("start_point", valueMap.get("start_point").toString());
                    }
                }

            } else {
                // 起点：line_info_id
                String key = map.get("line_info_id").toString();
                // For location-based rows line_info_id is itself the start location id.
                String value = locationMap.get(key);
                map.put("start_point", value);

            }

            // 终点
            if (map.get("end_points") == null
                    || StringUtils.isBlank(map.get("end_points").toString())) {
                String key = map.get("line_info_id").toString();
                Map<String, Object> valueMap = (Map<String, Object>) lineMap
                        .get(key);
                if (valueMap != null) {
                    if (valueMap.get("end_point") != null) {
                        map.put("end_point", valueMap.get("end_point").toString());
                    }
                }
            } else {
                // The end location is looked up from the end_points id itself.
                String key = map.get("end_points").toString();
                String value = locationMap.get(key);
                map.put("end_point", value);
            }

            // 是否补差
            if (map.get("is_revise") == null) {
                map.put("is_revise_name", "否");
            } else {
                // Only the value 1 reads as 是; null or any other number reads as 否.
                Integer is_revise = Integer.valueOf(map.get("is_revise")
                        .toString());
                if (is_revise == 1) {
                    map.put("is_revise_name", "是");
                } else {
                    map.put("is_revise_name", "否");
                }

            }

            // 是否对账
            if (map.get("is_account") == null) {
                map.put("is_account_name", "否");
            } else {
                // Same rule as is_revise: only 1 maps to 是.
                Integer is_account = Integer.valueOf(map.get("is_account")
                        .toString());
                if (is_account == 1) {
                    map.put("is_account_name", "是");
                } else {
                    map.put("is_account_name", "否");
                }

            }

        }
    }

    @Override
    public Integer getProfitAnalysisDataCount(Map<String, Object> params)
            throws Exception {

        // Delegates the row count for the same filter params to the service.
        return reportFormService.getProfitAnalysisDataCount(params);
    }

    @Override
    public Map<String, Object> sumProfitAnalysisData(Map<String, Object> params)
            throws Exception {

        // The summed customer price is converted like per-row actual income, divided by
        // SysFinal.TAX_RATE at two decimals half-up and stored as actual_income_sum; a null map or
        // null sum is returned unchanged.
        Map<String, Object> map = reportFormService
                .sumProfitAnalysisData(params);
        if (map != null && map.get("customer_price_sum") != null) {
            BigDecimal customer_price_sum = new BigDecimal(map.get(
                    "customer_price_sum").toString());
            BigDecimal actual_income_sum = customer_price_sum.divide(
                    SysFinal.TAX_RATE, 2, 4);

            map.put("actual_income_sum", actual_income_sum);
        }
        return map;
    }

    @Override
    public Map<String, Object> sumProfitAnalysisDataByIds(
            List<Integer> settlementIdList) throws Exception {

        // Same conversion as sumProfitAnalysisData, but totalled over only the given settlement
        // ids.
        Map<String, Object> map = reportFormService
                .sumProfitAnalysisDataByIds(settlementIdList);
        if (map != null && map.get("customer_price_sum") != null) {
            BigDecimal customer_price_sum = new BigDecimal(map.get(
                    "customer_price_sum").toString());
            BigDecimal actual_income_sum = customer_price_sum.divide(
                    SysFinal.TAX_RATE, 2, 4);

            map.put("actual_income_sum", actual_income_sum);
        }
        return map;
    }

    @Override
    public Map<String, Object> getProfitExportData(
            List<Integer> settlementIdList) throws Exception {

        List<Map<String, Object>> maps = reportFormService
                .getProfitAnalysisDataByIds(settlementIdList);
        // Rows are translated with start 0, so exported serial numbers begin at 1.
        translateProfitAnalysisData(maps, 0);

        // titleList and keyList are parallel: the header at each position labels the row field at
        // the same position in keyList, so both must be edited together and keep equal length (49
        // entries each).
        List<String> titleList = new ArrayList<String>();
        titleList.add("序号");
        titleList.add("结算单号");
        titleList.add("毛利率");
        titleList.add("燃料费占比");
        titleList.add("运单编号");
        titleList.add("货物");
        titleList.add("发货日期");
        titleList.add("实际发货吨位");
        titleList.add("实际到货吨位");
        titleList.add("客户运价");
        titleList.add("客户运费");
        titleList.add("进项税");
        titleList.add("实际收入");
        titleList.add("销项税");
        titleList.add("代扣税");
        titleList.add("运费进项税");
        titleList.add("有价卷进项税");
        titleList.add("有价卷使用总额");
        titleList.add("客户损耗扣款");
        titleList.add("客户名称");
        titleList.add("承运方");
        titleList.add("车牌号");
        titleList.add("起点");
        titleList.add("终点");
        titleList.add("损耗吨位");
        titleList.add("扣款吨位");
        titleList.add("司机运价");
        titleList.add("司机运费");
        titleList.add("运费成本");
        titleList.add("损耗扣款");
        titleList.add("其它扣款");
        titleList.add("应付运费");
        titleList.add("是否补差");
        titleList.add("是否对账");
        titleList.add("制单人");
        titleList.add("制单日期");
        titleList.add("回单日期");
        titleList.add("组织部门");
        titleList.add("核算主体");
        titleList.add("发货单位");
        titleList.add("收货单位");
        titleList.add("发货单号");
        titleList.add("到货单号");
        titleList.add("公路通行费");
        titleList.add("高速公路通行费");
        titleList.add("其它通行费");
        titleList.add("公路进项税");
        titleList.add("告诉公路进项税");
        titleList.add("车属单位");
        List<String> keyList = new ArrayList<String>();
        keyList.add("serial_number");
        keyList.add("settlement_id");
        keyList.add("grossProfitRate");
        keyList.add("fuel_rate");
        keyList.add("waybill_id");
        keyList.add("goods_name");
        keyList.add("forwarding_time");
        keyList.add("forwarding_tonnage");
        keyList.add("arrive_tonnage");
        keyList.add("current_transport_price");
        keyList.add("customer_price");
        keyList.add("income_tax");
        keyList.add("actual_income");
        keyList.add("");
        keyList.add("withholding_tax");
        keyList.add("transport_price_income_tax");
        keyList.add("coupon_income_tax");
        keyList.add("coupon_use_total_price");
        keyList.add("");
        keyList.add("entrust_name");
        keyList.add("shipper_name");
        keyList.add("car_code");
        keyList.add("start_point");
        keyList.add("end_point");
        keyList.add("loss_tonnage");
        keyList.add("deduction_tonnage");
        keyList.add("current_transport_price");
        keyList.add("payable_price");
        keyList.add("transport_price_cost");
        keyList.add("deduction_price");
        keyList.add("other_price");
        keyList.add("payable_price");
        keyList.add("is_revise_name");
        keyList.add("is_account_name");
        keyList.add("make_user_name");
        keyList.add("make_time");
        keyList.add("make_time");
        keyList.add("project_org_name");
        keyList.add("accounting_entity_name");
        keyList.add("forwarding_unit");
        keyList.add("consignee");
        keyList.add("forwarding_id");
        keyList.add("arrive_id");
        keyList.add("highway_toll");
        keyList.add("super_highway_toll");
        keyList.add("other_toll");
        keyList.add("highway_inputTax");
        keyList.add("super_highway_inputTax");
        keyList.add("car_org");

        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // Each export row holds only the keyList fields, with null for any key the translated row
        // lacks.
        for (int i = 0; i < maps.size(); i++) {
            Map<String, Object> map = maps.get(i);
            Map<String, Object> _map = new HashMap<String, Object>();
            for (int j = 0; j < keyList.size(); j++) {
                String key = keyList.get(j);
                Object value = map.get(key);
                _map.put(key, value);
            }
            mapList.add(_map);
        }

        // The result bundles the headers, keys and projected rows under titleList, keyList and
        // list.
        Map<String, Object> tmap = new HashMap<String, Object>();
        tmap.put("titleList", titleList);
        tmap.put("keyList", keyList);
        tmap.put("list", mapList);
        return tmap;
    }

    @Override
    public List<Integer> getProfitAnalysisDataIds(Map<String, Object> params)
            throws Exception {
        // Returns only the ids matched by params, as a list of Integers like the one the id-based
        // sum and export methods accept.
        return reportFormService.getProfitAnalysisDataIds(params);
    }
}
