package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillDistributeLogPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.PlanInfoService;
import com.xz.rpc.service.WaybillDistributeLogService;
import com.xz.rpc.service.WaybillInfoService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * This facade delegates most queries to WaybillInfoService. It adds the waybill retract and
 * dispatch workflows, name lookups and the map-data shaping.
 */
@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade {
	
	@Resource
	private WaybillInfoService waybillInfoService;
	
	@Resource
	private DriverInfoService driverInfoService;
	
	@Resource
	private WaybillDistributeLogService waybillDistributeLogService;
	
	@Resource
	private PlanInfoService planInfoService;
	
	@Resource
	private OrgInfoService orgInfoService;
	
	@Resource
	private GoodsInfoService goodsInfoService;
	
	@Resource
	private LineInfoService lineInfoService;
	@Override
	public JSONObject logisticsRetract(UserInfo userInfo, Integer id) throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; //当前运单选择（有可能是母运单，也可能是中间的子运单）
		WaybillInfoPo sonWaybill = null; //中间的子运单（即父亲运单是当前选择的运单）
		WaybillInfoPo sonsonWaybill = null; //即子子运单（父亲运单是sonWaybill）
		
		//先获取当前选择的运单
		currentWaybill = waybillInfoService.selectWaybillInfoById(id);
		
		//继续根据选择的运单的ID，查询下一级子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		if(waybillList != null && waybillList.size()>0){
			// Only the first child returned is used, and any further children are ignored. With no
			// child the method returns "运单未派发" and writes nothing.
			sonWaybill = waybillList.get(0);
		}
		
		//判断下一级子运单是否已经派发
		if(sonWaybill == null){
			json.put("success", false);
			json.put("msg", "运单未派发");
			return json;
		}else{	
			// A grandchild is looked up only when the child's type is 4. For any other type, only
			// the current waybill and its child are retracted.
			if(sonWaybill.getWaybillType()!=null && sonWaybill.getWaybillType()==4 ){ //子运单类型为4时，继续查询子子运单
				waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
				if(waybillList != null && waybillList.size()>0){
					sonsonWaybill = waybillList.get(0);
				}
			}
			// The child's release mode decides which status counts as "not yet taken". Mode 1
			// requires status 10, and every other mode, including null, requires status 1.
			// Anything else stops the retract before any row is changed.
			if(sonWaybill.getReleaseMode()!=null && sonWaybill.getReleaseMode()==1){//发布模式为1时
				if(sonWaybill.getWaybillStatus()!= 10){//判断运单是否已经接单
					json.put("success", false);
					json.put("msg", "运单已接单或者没有派发");
					return json;
				}
			}else{
				//判断子运单是否已经派发,（配置是否已经不为等待配载，即是否已经派发）
				if(sonWaybill.getWaybillStatus() != 1){
					json.put("success", false);
					json.put("msg", "下游运单已派发或已撤回");
					return json;
				}
			}
		}
		
		//将当前运单、子运单及子子运单的状态设置为3：物流商撤回
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("waybillInfoId", currentWaybill.getId());
		params.put("waybillStatus", 3);
		params.put("updateUser", userInfo.getId());
		params.put("updateTime", Calendar.getInstance().getTime());
		waybillInfoService.updateWaybillInfoByParams(params);
		
		// The same map is reused, so only the target id changes. The parent, the child and the
		// grandchild all get status 3 with the same updateUser and the same updateTime.
		params.put("waybillInfoId", sonWaybill.getId());
		waybillInfoService.updateWaybillInfoByParams(params);
		
		if(sonsonWaybill != null){
			params.put("waybillInfoId", sonsonWaybill.getId());
			waybillInfoService.updateWaybillInfoByParams(params);
		}
		
		//插入日志记录
		WaybillDistributeLogPo logInfo = new WaybillDistributeLogPo();
		// The log row records only the waybill the user chose, not its child or grandchild.
		logInfo.setWaybillInfoId(currentWaybill.getId());
		logInfo.setRootWaybillInfoId(currentWaybill.getRootWaybillInfoId());
		logInfo.setOrgRootId(userInfo.getOrgInfoId());
		logInfo.setRetractUser(userInfo.getId());
		logInfo.setRetractTime(Calendar.getInstance().getTime());
		waybillDistributeLogService.insertInfo(logInfo);
		
		json.put("success", true);
		json.put("msg", "撤回运单成功");
		return json;
	}
	
	@Override
	public List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsReceiveWaybillByParams(params);
	}

	@Override
	public Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params) {
		return waybillInfoService.getLogisticsReceiveWaybillCountByParams(params);
	}
	
	@Override
	public List<LineInfoPo> getLineList(Map<String, Object> params) {
		return waybillInfoService.getLineList(params);
	}

	@Override
	public Integer getLineListCount(Map<String, Object> params) {
		return waybillInfoService.getLineListCount(params);
	}

	@Override
	public List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.findDriverWaybillInfo(params);
	}
	public WaybillInfoPo getSonWaybillByParentId(Map<String, Object> params) {
		// params must hold "parentWaybillInfoId", and its toString() must parse as an int.
		Integer parentWaybillInfoId = Integer.parseInt(params.get("parentWaybillInfoId").toString());
		return waybillInfoService.selectByParentId(parentWaybillInfoId);
	}
	
	/**
	 * 运单管理---》运单主派逻辑
	 */
	@Override
	public JSONObject businessOwnerDistribute(Integer orgRootId, Integer userInfoId, Integer id)throws Exception {
		JSONObject json = new JSONObject();
		WaybillInfoPo currentWaybill = null; //当前运单选择（有可能是母运单，也可能是中间的子运单）
		WaybillInfoPo sonWaybill = null; //中间的子运单（即父亲运单是当前选择的运单）
		WaybillInfoPo sonsonWaybill = null; //即子子运单（父亲运单是sonWaybill）
		
		//先获取当前选择的运单
		currentWaybill = waybillInfoService.selectWaybillInfoById(id);
		
		Integer waybillStatus = currentWaybill.getWaybillStatus();
		// Status 1 (waiting for loading) and status 3 (retracted by the logistics provider) are
		// the only entry states. A waybill retracted by logisticsRetract can therefore be
		// dispatched here.
		if(waybillStatus ==null || (waybillStatus!= 1 && waybillStatus!=3)){//只有等待配载或者物流商撤回才能进行主派
			json.put("success", false);
			json.put("msg", "运单已派发");
			return json;
		}
		
		
		//继续根据选择的运单的ID，查询下一级子运单
		List<WaybillInfoPo> waybillList = waybillInfoService.getBaseSonWaybillByParentId(currentWaybill.getId());
		
		if(waybillList != null && waybillList.size()>0){
			sonWaybill = waybillList.get(0);
			//删除子运单
			waybillInfoService.deleteWaybillInfoById(sonWaybill.getId());
		}
		
		// The grandchild is looked up by the child's id after the child row has been deleted. The
		// child row is gone, but its id is still held in sonWaybill.
		if(sonWaybill != null){
			waybillList = waybillInfoService.getBaseSonWaybillByParentId(sonWaybill.getId());
			if(waybillList != null && waybillList.size()>0){
				sonsonWaybill = waybillList.get(0);
				//删除子子运单
				waybillInfoService.deleteWaybillInfoById(sonsonWaybill.getId());
			}
		}
		//将当前运单状态变为企业主派，并记录派发时间
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		// This update goes through updateWaybillInfoStatus with the key "id", not "waybillInfoId"
		// as in logisticsRetract.
		params.put("waybillStatus", 8);//状态设置为企业主派
		params.put("updateUser", userInfoId);
		params.put("updateTime", Calendar.getInstance().getTime());
		// Calendar.getInstance() is called separately here, so distributeTime can be a few
		// milliseconds later than updateTime.
		params.put("distributeTime", Calendar.getInstance().getTime());//派发时间
		waybillInfoService.updateWaybillInfoStatus(params);
		json.put("success", true);
		json.put("msg", "企业货主派发成功");
		return json;
		
	}

	@Override
	public String getConditionGroup(Integer orgRootId, Integer userInfoId)throws Exception {
		String conditiongGroup = null;
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("orgRootId", orgRootId);
		params.put("userInfoId", userInfoId);
		List<UserDataAuthPo> userDataAuthList = waybillInfoService.getUserDataAuthPoList(params);
		StringBuffer buffer = new StringBuffer();
		// This builds a quoted, comma-separated list, so groups A and B become 'A','B'.
		for(int i=0;i<userDataAuthList.size();i++){
			if(i==0){
				buffer.append("'").append(userDataAuthList.get(i).getConditionGroup()).append("'");
			}else{
				buffer.append(",'").append(userDataAuthList.get(i).getConditionGroup()).append("'");
			}
		}
		conditiongGroup = buffer.toString();
		// An empty permission list produces an empty string, and that is returned as null rather
		// than "".
		if(StringUtils.isBlank(conditiongGroup)){
			conditiongGroup = null;
		}
		return conditiongGroup;
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(Map<String,Object> params) {
		return waybillInfoService.findWaybillInfoStatisticsReportFormForPage(params);
	}

	@Override
	public List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params) {
		return waybillInfoService.findWaybillByPlanInfoId(params);
	}

	@Override
	public Integer getPlanWaybillMationCount(Map<String, Object> params) {
		return waybillInfoService.getPlanWaybillMationCount(params);
	}

	@Override
	public Integer calculateDaysForSplitPlan(Integer id) throws Exception {
		PlanInfoPo planInfo = planInfoService.selectPlanInfoById(id);
		
		//处理天数
		Date startDate = planInfo.getStartDate();
		Date endDate = planInfo.getEndDate();
	
		// Formatting to "yyyy-MM-dd" and parsing back drops the time of day. Both ends then sit at
		// midnight, and the division yields whole days.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String startDateStr = format.format(startDate);
		String endDateStr = format.format(endDate);
		
		startDate = format.parse(startDateStr);
		endDate = format.parse(endDateStr);
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		long startTime = cal.getTimeInMillis();
		cal.setTime(endDate);
		long endTime = cal.getTimeInMillis();
		
		long daysLong = (endTime - startTime)/(24*60*60*1000);
		// The count includes both ends. Start and end on the same day give 0 + 1 = 1, and an end
		// three days after the start gives 3 + 1 = 4. An end before the start gives zero or a
		// negative count.
		Integer days = Integer.parseInt(String.valueOf(daysLong)) + 1;
		return days;
	}

	@Override
	public Integer getWaybillQueryCount(Map<String, Object> params) {
		// params must hold "userRole" as integer text. Roles 1, 2 and 3 each use their own count
		// query, and any other role returns null.
		Integer userRole = Integer.valueOf(params.get("userRole").toString());
		if(userRole == 1){
			return waybillInfoService.getWaybillQueryCount1(params);
		}
		else if(userRole == 2){
			return waybillInfoService.getWaybillQueryCount2(params);
		}
		else if(userRole == 3){
			return waybillInfoService.getWaybillQueryCount3(params);
		}
		return null;
	}

	@Override
	public List<WaybillInfoPo> getWaybillQueryList(Map<String, Object> params) {
		// This is the same role dispatch as getWaybillQueryCount, so the count and the list for
		// one role come from matching queries. Any other role returns null.
		Integer userRole = Integer.valueOf(params.get("userRole").toString());
		if(userRole == 1){
			return waybillInfoService.getWaybillQueryList1(params);
		}
		else if(userRole == 2){
			return waybillInfoService.getWaybillQueryList2(params);
		}
		else if(userRole == 3){
			return waybillInfoService.getWaybillQueryList3(params);
		}
		return null;
	}

	@Override
	public WaybillInfoPo findSunWaybillMation(Integer dGIds) {
		return waybillInfoService.findSunWaybillMation(dGIds);
	}

	@Override
	public List<Integer> getWaybillInfoIdByParams(Map<String, Object> params) {
		return waybillInfoService.getWaybillInfoIdByParams(params);
	}

	@Override
	public Integer getDataCountForWaybillQuery(Map<String, Object> params) {
		return waybillInfoService.getDataCountForWaybillQuery(params);
	}

	@Override
	public List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params) {
		List<WaybillInfoPo> waybillList = waybillInfoService.getDataListForWaybillQuery(params);
		
		
		
		List<Integer> orgInfoIdList = new ArrayList<Integer>();
		List<Integer> goodsInfoIdList = new ArrayList<Integer>();
		List<Integer> lineInfoIdList = new ArrayList<Integer>();
		List<Integer> driverUserInfoIdList = new ArrayList<Integer>();
		List<Integer> dirverInfoIdList = new ArrayList<Integer>();
		
		// Ids are gathered without duplicates, so each lookup service is called once with a
		// distinct id list instead of once per waybill.
		for(WaybillInfoPo waybill : waybillList){
			// Entrust and shipper are both organisation ids, so they share one list and one name
			// map.
			if(waybill.getEntrust()!=null && !orgInfoIdList.contains(waybill.getEntrust())){
				orgInfoIdList.add(waybill.getEntrust());
			}
			if(waybill.getShipper()!=null && !orgInfoIdList.contains(waybill.getShipper())){
				orgInfoIdList.add(waybill.getShipper());
			}
			if(waybill.getGoodsInfoId()!=null && !goodsInfoIdList.contains(waybill.getGoodsInfoId())){
				goodsInfoIdList.add(waybill.getGoodsInfoId());
			}
			if(waybill.getLineInfoId()!=null && !lineInfoIdList.contains(waybill.getLineInfoId())){
				lineInfoIdList.add(waybill.getLineInfoId());
			}
			if(waybill.getDriverUserRole()!=null && waybill.getUserInfoId()!=null){
				// Driver role 3 means userInfoId holds a driver-info id and is resolved by driver
				// id. Any other role resolves it as a user-info id.
				if(waybill.getDriverUserRole()==3){
					if(!dirverInfoIdList.contains(waybill.getUserInfoId())){
						dirverInfoIdList.add(waybill.getUserInfoId());
					}
				}else{
					if(!driverUserInfoIdList.contains(waybill.getUserInfoId())){
						driverUserInfoIdList.add(waybill.getUserInfoId());
					}
				}
			}
		}
		
		// Maps are keyed by the id's string form so that the lookups below, which also use
		// toString(), match.
		Map<String,Object> orgInfoMap = new HashMap<String,Object>();
		// An empty id list skips the service call, and the map stays empty.
		if(orgInfoIdList !=null && orgInfoIdList.size()>0){
			List<OrgInfoPo> orgInfoList = orgInfoService.findOrgNameByIds(orgInfoIdList);
			for(OrgInfoPo orgInfoPo : orgInfoList){
				String key = orgInfoPo.getId().toString();
				String value = orgInfoPo.getOrgName();
				orgInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> goodsInfoMap = new HashMap<String,Object>();
		if(goodsInfoIdList !=null && goodsInfoIdList.size() > 0){
			List<GoodsInfo> goodsInfoList = goodsInfoService.findGoodsInfoByIds(goodsInfoIdList);
			for(GoodsInfo goodsInfo : goodsInfoList){
				String key = goodsInfo.getId().toString();
				String value = goodsInfo.getGoodsName();
				goodsInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> lineInfoMap = new HashMap<String,Object>();
		if(lineInfoIdList !=null && lineInfoIdList.size() > 0){
			List<LineInfoPo> lineInfoList = lineInfoService.findLineInfoByIds(lineInfoIdList);
			for(LineInfoPo lineInfoPo : lineInfoList){
				String key = lineInfoPo.getId().toString();
				String value = lineInfoPo.getLineName();
				lineInfoMap.put(key, value);
			}
		}
		
		Map<String,Object> driverUserMap = new HashMap<String,Object>();
		if(driverUserInfoIdList !=null && driverUserInfoIdList.size() > 0){
			List<DriverInfo> driverList = driverInfoService.findDriverByUserInfoIds(driverUserInfoIdList);
			for(DriverInfo driverInfo : driverList){
				String key = driverInfo.getUserInfoId().toString();
				String value = driverInfo.getDriverName();
				driverUserMap.put(key, value);
			}
		}
		
		Map<String,Object> driverMap = new HashMap<String,Object>();
		if(dirverInfoIdList !=null && dirverInfoIdList.size() > 0){
			List<DriverInfo> driverList = driverInfoService.getDriverInfoByDriverInfoIds(dirverInfoIdList);
			for(DriverInfo driverInfo : driverList){
				String key = driverInfo.getId().toString();
				String value = driverInfo.getDriverName();
				driverMap.put(key, value);
			}
		}
		
		for(WaybillInfoPo waybill : waybillList){
			
			if(waybill.getEntrust()!=null){
				String key = waybill.getEntrust().toString();
				Object value = orgInfoMap.get(key);
				// When no name is found, the name field is left unset instead of being cleared.
				if(value != null){
					waybill.setEntrustName(value.toString());
				}
			}
			if(waybill.getShipper()!=null){
				String key = waybill.getShipper().toString();
				Object value = orgInfoMap.get(key);
				if(value != null){
					waybill.setShipperName(value.toString());
				}
			}
			if(waybill.getGoodsInfoId()!=null){
				String key = waybill.getGoodsInfoId().toString();
				Object value = goodsInfoMap.get(key);
				if(value != null){
					waybill.setGoodsName(value.toString());
				}
			}
			if(waybill.getLineInfoId()!=null){
				String key = waybill.getLineInfoId().toString();
				Object value = lineInfoMap.get(key);
				if(value != null){
					waybill.setLineName(value.toString());
				}
			}
			if(waybill.getDriverUserRole()!=null && waybill.getUserInfoId()!=null){
				if(waybill.getDriverUserRole()==3){
					String key = waybill.getUserInfoId().toString();
					Object value = driverMap.get(key);
					if(value != null){
						waybill.setDriverName(value.toString());
					}
				}else{
					String key = waybill.getUserInfoId().toString();
					Object value = driverUserMap.get(key);
					if(value != null){
						waybill.setDriverName(value.toString());
					}
				}
			}
		}
		
		
		return waybillList;
	}

	@Override
	public Integer findWaybillCount(Map<String, Object> params) {
		return waybillInfoService.findWaybillCount(params);
	}

	@Override
	public JSONObject getDataForWaybillReport(Map<String, Object> params) {
		JSONObject json = new JSONObject();
		String startDate = null;
		if(params.get("startDate") != null){
			startDate = params.get("startDate").toString();
		}
		String endDate = null;
		if(params.get("endDate") != null){
			endDate = params.get("endDate").toString();
		}
		// The current-year query (type 0) is used only when both dates are absent. A single start
		// or end date is enough to switch to the date-range query (type 1).
		if(startDate==null && endDate==null){
			List<Map<String,Object>> mapList = waybillInfoService.getDataForWaybillReportByCurrentYear(params);
			json.put("success", true);
			json.put("type", 0);
			json.put("data", mapList);
		}else{
			List<Map<String,Object>> mapList = waybillInfoService.getDataForWaybillReportByDate(params);
			json.put("success", true);
			json.put("type", 1);
			json.put("data", mapList);
		}
		return json;
	}

	@Override
	public List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> params) {
		return waybillInfoService.findWaybillInfoForPageAPP(params);
	}

	@Override
	public Integer countDriverWaybillInfo(Map<String, Object> params) {
		return waybillInfoService.countDriverWaybillInfo(params);
	}

	@Override
	public JSONObject getDataForStartEndMap(Map<String, Object> params) {
		JSONObject json = new JSONObject();
		// 获取数据源
		List<Map<String,Object>> dataList = waybillInfoService.getLinesForStartEndMap(params);
		List<Map<String,Object>> pointList = new ArrayList<Map<String,Object>>();
		List<Map<String,Object>> lineList = new ArrayList<Map<String,Object>>();
		
		Map<String,Object> map = null;
		String startPoint = null;
		String startPointLongitude = null;
		String startPointLatitude = null;
		String endPoint = null;
		String endPointLongitude = null;
		String endPointLatitude = null;
		int total = 0;
		for(int i=0;i<dataList.size();i++){
			map = dataList.get(i);
			//每行重新取值，避免沿用上一行的数据
			startPoint = null;
			startPointLongitude = null;
			startPointLatitude = null;
			endPoint = null;
			endPointLongitude = null;
			endPointLatitude = null;
			total = 0;
			if(map!=null){
				if(map.get("startPoint") != null)startPoint = map.get("startPoint").toString();
				if(map.get("startPointLongitude") != null)startPointLongitude = map.get("startPointLongitude").toString();
				if(map.get("startPointLatitude") != null)startPointLatitude = map.get("startPointLatitude").toString();
				if(map.get("endPoint") != null)endPoint = map.get("endPoint").toString();
				if(map.get("endPointLongitude") != null)endPointLongitude = map.get("endPointLongitude").toString();
				if(map.get("endPointLatitude") != null)endPointLatitude = map.get("endPointLatitude").toString();
				// total must be integer text. A missing total stays 0, and the row then adds no
				// line.
				if(map.get("total") != null)total = Integer.valueOf(map.get("total").toString());
				if(startPoint==null || startPointLongitude==null || startPointLatitude==null){//这三个任一个为空，则不加入点列表
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("point", startPoint);
					map.put("longitude", startPointLongitude);
					map.put("latitude", startPointLatitude);
					// HashMap equality compares contents, so a point with the same name and
					// coordinates is added once however many rows mention it.
					if(!pointList.contains(map))pointList.add(map);
				}
				if(endPoint==null || endPointLongitude==null || endPointLatitude==null){
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("point", endPoint);
					map.put("longitude", endPointLongitude);
					map.put("latitude", endPointLatitude);
					if(!pointList.contains(map))pointList.add(map);
				}
				// A line needs both point names and a non-zero total. Coordinates are not
				// required, so a line can name a point that is missing from pointList.
				if(startPoint==null || endPoint==null || total==0){
					//不处理
				}else{
					map = new HashMap<String,Object>();
					map.put("start", startPoint);
					map.put("end", endPoint);
					map.put("total", total);
					// Lines are not de-duplicated, and each qualifying row adds one entry.
					lineList.add(map);
				}
			}
		}
		json.put("success", true);
		json.put("pointList", pointList);
		json.put("lineList", lineList);
		return json;
	}
	/**
	 * 获取到百度地图经纬度
	 * @param addr
	 * @return
	 */
	public Object[] getCoordinate(String addr){
        String lng=null;//经度
        String lat=null;//纬度
        String address = null;
        try {   
        	// If encoding fails, address stays null and the text "null" is sent as the address.
        	address = URLEncoder.encode(addr,"UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();   
        }
        String key = "YOUR_BAIDU_MAP_AK";
        String url = String.format("http://api.map.baidu.com/geocoder?address=%s&output=json&key=%s", address,key);   
        URL myURL = null;   
        URLConnection httpsConn = null;
        try {   
            myURL = new URL(url);  
        } catch (MalformedURLException e) {   
            e.printStackTrace();   
        }   
        InputStreamReader insr = null;
        BufferedReader br = null;
        try {   
            httpsConn = (URLConnection) myURL.openConnection();   
            if (httpsConn != null) {   
                insr = new InputStreamReader(httpsConn.getInputStream(),"UTF-8");   
                br = new BufferedReader(insr);   
                String data = null;
                int count = 1;
                while ((data = br.readLine()) != null) {  //读取数据 
                     if(count ==5) {
                    	 // The response is read line by line, not parsed as JSON. Line 5 supplies
                    	 // the longitude as the text between its first colon and its first comma,
                    	 // and line 6 supplies the latitude as everything after its first colon.
                    	 // Any other layout changes what is returned.
                    	 lng = (String)data.subSequence((data.indexOf(":")+1), data.indexOf(","));//经度
                    	 count++;
                     }else if(count ==6) {
                    	 lat = data.substring(data.indexOf(":")+1);//纬度
                    	 count++;
                     }else {
                    	 count++;
                     } 
                }
            }
        } catch (IOException e) {   
            e.printStackTrace();   
        } finally {
            if(insr != null){
                try {
                    insr.close();
                } catch (IOException e) {
                     e.printStackTrace();
                }
            }
            if(br != null){
                try {
                     br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both entries are Strings, and either stays null if the response has fewer than five or
        // six lines or an IOException is caught. Callers must check for null before using them.
        return new Object[]{lng,lat};   
	}
	@Override
	public List<WaybillInfoPo> findSettAndWayMationByAccId(Integer accId) {
		return waybillInfoService.findSettAndWayMationByAccId(accId);
	}

}
