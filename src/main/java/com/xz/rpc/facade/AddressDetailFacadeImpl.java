/*
 * Records where a user is and builds map-layer data from stored visits, with all storing and
 * querying done by the injected AddressDetailService. insertAddressDetail reads the current
 * location JSON from BaiduMapUtils. It copies the city, province, street and point fields into a
 * new AddressDetail stamped with the current time, then inserts it. selectAddressDetail asks the
 * service for three sets of records by numeric range, turns each record into a
 * name-plus-coordinates view object, and returns them in one map with a year-month label. The
 * remaining methods pass their arguments straight to the service.
 */
package com.xz.rpc.facade;

import com.xz.common.utils.baiduMap.BaiduMapUtils;
import com.xz.facade.api.AddressDetailFacade;
import com.xz.model.po.AddressDetail;
import com.xz.model.vo.StaticsUserMApVo;
import com.xz.rpc.service.AddressDetailService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

@Service
public class AddressDetailFacadeImpl implements AddressDetailFacade {
	
	// 注入service服务
	@Resource
	private AddressDetailService addressDetailService;

	/**
	 * 新增用户所在城市
	 * @param userInfoId 用户ID
	 */
	@Override
	public void insertAddressDetail(Integer userInfoId) {
		// 获取当前用户定位 
		JSONObject dataJson = BaiduMapUtils.getCurrentUserLocation();
		// Expects the location response to hold a content object with nested address_detail and
		// point objects; point supplies the coordinates.
		JSONObject content = dataJson.getJSONObject("content");
		// json对象
		JSONObject address_detail = content.getJSONObject("address_detail");
		JSONObject point = content.getJSONObject("point");
		
		// 获取响应数据
		String city = address_detail.getString("city");// 当前城市名
		String city_code = address_detail.getString("city_code");// 当前城市编行政区划代码
		String province = address_detail.getString("province");// 当前省份名
		String street = address_detail.getString("street");// 当前街道名
		String street_number = address_detail.getString("street_number");// 当前门牌号
		// The x value is stored as longitude and y as latitude, both kept as strings exactly as
		// the response gives them.
		String longitude = point.getString("x");// 当前 经度
		String latitude = point.getString("y");// 当前 纬度
		
		// 封装地址详细信息
		AddressDetail addressDetail = new AddressDetail();
		// city_code的编码为空使用，默认"0"值
		if("".equals(city_code))  city_code = "0";
		// Integer.valueOf needs numeric text, which is why an empty city_code is first turned into
		// "0": "" becomes 0 and "131" becomes 131, while any other non-numeric text throws
		// NumberFormatException.
		addressDetail.setLocationCityId(Integer.valueOf(city_code));
		addressDetail.setLocationCityName(city);
		addressDetail.setLocationProvinceName(province);
		// street_number为空使用，默认"0"值
		if("".equals(street_number))  street_number = "0";
		// The response carries no area code and a street number is not one, so the area id
		// keeps the default 0.
		addressDetail.setLocationAreaId(0);
		// The street name goes into the area-name slot.
		addressDetail.setLocationAreaName(street);
		addressDetail.setLocationLatitude(latitude);
		addressDetail.setLocationLongitude(longitude);
		addressDetail.setUserId(userInfoId);
		// Visit time is the server clock at insertion, not a time taken from the location
		// response.
		addressDetail.setVisitTime(new Date());
		
		// 添加操作
		addressDetailService.insertAddressDetail(addressDetail);
	}

	@Override
	public Map<String, Object> selectAddressDetail() {
		// Callers read the result under the keys weakList, inList, strongList and currentMonth.
		Map<String,Object> aMap = new HashMap<String, Object>();
		
		/* 访问量区间统计，及当前年月份 */
		// 用于给出图层数据
		List<AddressDetail> strongALlList = new ArrayList<AddressDetail>();
		List<AddressDetail> inAllList = new ArrayList<AddressDetail>();
		List<AddressDetail> weakAllList = new ArrayList<AddressDetail>();
		
		// 用于负责参数响应json数据
		List<StaticsUserMApVo> strongList = new ArrayList<StaticsUserMApVo>();
		List<StaticsUserMApVo> inList = new ArrayList<StaticsUserMApVo>();
		List<StaticsUserMApVo> weakList = new ArrayList<StaticsUserMApVo>();
		
		// 用于确定当前年月份
		String currentMonth = "";
		
		// Each call passes a lower and an upper number to the service. The pairs 30–1000, 15–30
		// and 1–15 share the end points 30 and 15, so whether a boundary value lands in one band
		// or two depends on how the service compares them.
		strongALlList = addressDetailService.selectAddressDetail(30,1000);
		inAllList = addressDetailService.selectAddressDetail(15,30);
		weakAllList = addressDetailService.selectAddressDetail(1,15);
		
		// Each record becomes a view holding its city name and a two-element coordinate array in
		// longitude, latitude order; the three loops differ only in their source and target lists.
		for (AddressDetail strongDetail : strongALlList) {
			// 访问强度大的点
			StaticsUserMApVo staticsUserMApVo = new StaticsUserMApVo();
			staticsUserMApVo.setName(strongDetail.getLocationCityName());
			String[] geoCoord = new String[2];
			geoCoord[0] = strongDetail.getLocationLongitude();
			geoCoord[1] = strongDetail.getLocationLatitude();
			staticsUserMApVo.setGeoCoord(geoCoord);
			strongList.add(staticsUserMApVo);
		}
		
		for (AddressDetail inDetail : inAllList) {
			// 访问强度中等的点
			StaticsUserMApVo staticsUserMApVo = new StaticsUserMApVo();
			staticsUserMApVo.setName(inDetail.getLocationCityName());
			String[] geoCoord = new String[2];
			geoCoord[0] = inDetail.getLocationLongitude();
			geoCoord[1] = inDetail.getLocationLatitude();
			staticsUserMApVo.setGeoCoord(geoCoord);
			inList.add(staticsUserMApVo);
		}
		
		for (AddressDetail weakDetail : weakAllList) {
			// 访问强度小的点
			StaticsUserMApVo staticsUserMApVo = new StaticsUserMApVo();
			staticsUserMApVo.setName(weakDetail.getLocationCityName());
			String[] geoCoord = new String[2];
			geoCoord[0] = weakDetail.getLocationLongitude();
			geoCoord[1] = weakDetail.getLocationLatitude();
			staticsUserMApVo.setGeoCoord(geoCoord);
			weakList.add(staticsUserMApVo);
		}
		
		Calendar cal= Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so 1 is added to get the calendar month: March gives
		// 2+1=3, and the label takes the form year年-3月.
		int month = cal.get(Calendar.MONTH)+1;
		currentMonth = year + "年-"+month +"月";
		
		aMap.put("weakList", weakList);
		aMap.put("inList", inList);
		aMap.put("strongList", strongList);
		aMap.put("currentMonth", currentMonth);
		
		return aMap;
	}

	@Override
	public List<AddressDetail> findAddressDetailByMap(
			Map<String, Object> queryMap) {
		// The query map is passed on unchanged; the service decides which keys it uses.
		return addressDetailService.findAddressDetailByMap(queryMap);
	}

	@Override
	public List<AddressDetail> findAddressDetailHistoryTrajectoryByMap(
			Map<String, Object> queryMap) {
		// Trajectory lookup, also delegated unchanged with the same map.
		return addressDetailService.findAddressDetailHistoryTrajectoryByMap(queryMap);
	}

	@Override
	public void addAddressDetail(List<AddressDetail> adressDetail) {
		// The whole list is handed to the service in one call.
		addressDetailService.addAddressDetail(adressDetail);
	}

}
