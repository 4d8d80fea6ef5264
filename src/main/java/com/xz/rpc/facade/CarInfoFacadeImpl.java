/*
 * Exposes vehicle and vehicle-type operations as a Spring service. Most methods forward to
 * CarInfoService, while the write paths add input checks, owner checks and fixed status values
 * first. Write methods report their outcome through a JSONObject holding a boolean "success" and a
 * "msg" text. Each failed check returns early, so no later service call runs. The vehicle save
 * methods turn up to six optional "yyyy-MM-dd" strings on the CarInfoPo into Date fields before
 * inserting or updating. Allocation and the save of carPart 2 vehicles also rewrite the car link
 * and status of DriverInfo rows, and audits and allocations append log rows through the two log
 * services.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.CarInfoFacade;
import com.xz.model.po.CarAllocateLogPo;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.CarOperateLogPo;
import com.xz.model.po.CarTypePo;
import com.xz.model.po.DriverInfo;
import com.xz.model.vo.CarInfoModel;
import com.xz.rpc.service.CarAllocateLogService;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.CarOperateLogService;
import com.xz.rpc.service.DriverInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 车辆信息接口
 */
@Service("carInfoFacade")
public class CarInfoFacadeImpl implements CarInfoFacade {

	/**
	 * Holds the vehicle and vehicle-type data; nearly every method here delegates to it. The
	 * insert paths read the new vehicle's id back from the CarInfoPo after calling addCarInfoPo.
	 */
	@Resource
	private CarInfoService carInfoService;

	/**
	 * Receives one CarOperateLogPo for each audited vehicle, from auditCarInfo and
	 * batchAuditCarInfo.
	 */
	@Resource
	private CarOperateLogService carOperateLogService;
	
	/**
	 * Reads drivers by id or by linked vehicle, and rewrites a driver's car link and driverStatus
	 * when vehicles are saved or allocated.
	 */
	@Resource
	private DriverInfoService driverInfoService;
	
	/**
	 * Receives the allocation records written by carAllocate, which adds either one or two per
	 * call.
	 */
	@Resource
	private CarAllocateLogService carAllocateLogService;
	
	/**
	 * 通过物流方userID查询车辆信息
	 * 
	 * @param rootOrgInfoId
	 *            物流方UserID
	 * @return
	 */
	public Map<String, Object> getCarInfoByUserId(Integer rootOrgInfoId) {
		// Passes the id straight through; the service decides the keys and values of the returned
		// map.
		return carInfoService.getCarInfoByUserId(rootOrgInfoId);
	}

	/**
	 * 判断同一物流方下面车辆编码是否存在
	 * 
	 * @param rootOrgInfoId
	 */
	@Override
	public boolean isExistSameCarCode(Integer rootOrgInfoId) {

		// No checks are made here; a null id reaches the service unchanged.
		return carInfoService.isExistSameCarCode(rootOrgInfoId);
	}

	/**
	 * 物流方添加车辆信息
	 * 
	 * @param carInfoModel
	 *            管理员添加车辆信息
	 * @param rootOrgInfoId
	 *            用户id
	 * @param userRole
	 *            当前车辆对应的角色
	 * @return
	 */
	@Override
	public JSONObject addCarInfoPo(CarInfoModel carInfoModel,
			Integer rootOrgInfoId,Integer userRole) {
		// Precondition: carInfoModel is not null, because getCarInfoPo is called on it directly.
		// Every later outcome is written into jo instead of being thrown.
		JSONObject jo = new JSONObject();
		CarInfoPo carInfoPo = carInfoModel.getCarInfoPo();

		// A model without a CarInfoPo is rejected before any parsing or saving.
		if (carInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u5fc5\u987b\u586b\u5199");
			return jo;
		}
		// Each of the six date strings is optional. Null or empty leaves the matching Date field
		// as the caller sent it; any other value must parse as yyyy-MM-dd. SimpleDateFormat is
		// lenient by default, so a month of 13 rolls into the following year instead of failing.
		try {
			String RegisterTimeStr = carInfoPo.getRegisterTimeStr();
			String SendCertTimeStr = carInfoPo.getSendCertTimeStr();
			String CarMadeTimeStr = carInfoPo.getCarMadeTimeStr();
			String OperationEndTimeStr = carInfoPo.getOperationEndTimeStr();
			String BusinessInsuranceEndTimeStr = carInfoPo
					.getBusinessInsuranceEndTimeStr();
			String TrafficInsuranceEndTimeStr = carInfoPo
					.getTrafficInsuranceEndTimeStr();
			if (RegisterTimeStr != null && RegisterTimeStr.length() > 0) {
				// A new SimpleDateFormat is built for each field, so no formatter instance is
				// shared between concurrent calls.
				Date RegisterTime = new SimpleDateFormat("yyyy-MM-dd")
						.parse(RegisterTimeStr);
				carInfoPo.setRegisterTime(RegisterTime);
			}
			if (SendCertTimeStr != null && SendCertTimeStr.length() > 0) {
				Date SendCertTimeStrDate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(SendCertTimeStr);
				carInfoPo.setSendCertTime(SendCertTimeStrDate);
			}
			if (CarMadeTimeStr != null && CarMadeTimeStr.length() > 0) {
				Date CarMadeTimeStrDate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(CarMadeTimeStr);
				carInfoPo.setCarMadeTime(CarMadeTimeStrDate);
			}
			if (OperationEndTimeStr != null && OperationEndTimeStr.length() > 0) {
				Date OperationEndTimeStDate = new SimpleDateFormat(
						"yyyy-MM-dd").parse(OperationEndTimeStr);
				carInfoPo.setOperationEndTime(OperationEndTimeStDate);
			}
			if (BusinessInsuranceEndTimeStr != null
					&& BusinessInsuranceEndTimeStr.length() > 0) {
				Date BusinessInsuranceEndTimeStrDate = new SimpleDateFormat(
						"yyyy-MM-dd").parse(BusinessInsuranceEndTimeStr);
				carInfoPo
						.setBusinessInsuranceEndTime(BusinessInsuranceEndTimeStrDate);
			}
			if (TrafficInsuranceEndTimeStr != null
					&& TrafficInsuranceEndTimeStr.length() > 0) {
				Date TrafficInsuranceEndTimeStrDate = new SimpleDateFormat(
						"yyyy-MM-dd").parse(TrafficInsuranceEndTimeStr);
				carInfoPo
						.setTrafficInsuranceEndTime(TrafficInsuranceEndTimeStrDate);
			}

		} catch (ParseException e1) {
			// One unparseable date aborts the whole call with a failure result. Fields parsed
			// before it stay set on carInfoPo, but nothing is saved.
			e1.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
			return jo;
		}

		// The owner and the fixed codes below overwrite whatever the caller put in these fields.
		// carPart 3 here differs from the 1 used by addOrUpdateCarInfoPo and the 2 used by
		// addOrUpdateTempCarInfoPo.
		carInfoPo.setRootOrgInfoId(rootOrgInfoId);
		carInfoPo.setCarPart(3);
		carInfoPo.setCertType(2);
		carInfoPo.setOperationStatus(1);
		carInfoPo.setAllocateStatus(1);
		carInfoPo.setCarStatus(2);
		carInfoPo.setRecordPerson(rootOrgInfoId);
		// Each Calendar.getInstance() call reads the clock separately, so the record, create and
		// update times can differ by a few milliseconds.
		carInfoPo.setRecordTime(Calendar.getInstance().getTime());

		carInfoPo.setCreateUser(rootOrgInfoId);
		carInfoPo.setCreateTime(Calendar.getInstance().getTime());
		carInfoPo.setUpdateUser(rootOrgInfoId);
		carInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		
		// Parameters for linking the user's driver row to this vehicle. The carInfo entry is
		// provisional, because it is filled again after the insert below.
		Map<String,Object> updateDriverMap = new HashMap<String, Object>();
		updateDriverMap.put("carInfo", carInfoPo.getId());
		updateDriverMap.put("userInfoId", rootOrgInfoId);
		updateDriverMap.put("updateUser", rootOrgInfoId);
		updateDriverMap.put("updateTime", carInfoPo.getUpdateTime());
		// Only role 4 may save. Any other role gets a failure without a service call, and a null
		// userRole throws NullPointerException when unboxed for this comparison.
		if(userRole==4){  
			try {
				carInfoService.addCarInfoPo(carInfoPo);
				// Replaces the earlier carInfo value with the id the insert left on carInfoPo, so
				// the driver update receives the new vehicle's id.
				updateDriverMap.put("carInfo", carInfoPo.getId());
				driverInfoService.carInfoDriverInfoByUserInfoId(updateDriverMap);
				jo.put("success", true);
				jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u6dfb\u52a0\u6210\u529f");
				return jo;
			} catch (Exception e) {
				// A failure in either the insert or the driver update returns the same generic
				// message. If the insert completed before the driver update threw, this method
				// does not delete the inserted row.
				jo.put("success", false);
				jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u6dfb\u52a0\u670d\u52a1\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
				return jo;
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "\u6743\u9650\u4e0d\u5bf9");
			return jo;
		}
		
	}

	/**
	 * 物流方修改车辆信息
	 * 
	 * @param carInfoModel
	 *            管理员修改车辆信息
	 * @param rootOrgInfoId
	 *            用户id 物流方id
	 * @param userRole
	 *            当前车辆对应的角色
	 * @return
	 */
	@Override
	public JSONObject updateCarInfoPo(CarInfoModel carInfoModel,
			Integer rootOrgInfoId,Integer userRole) {
		// Same precondition as addCarInfoPo: carInfoModel must not be null.
		JSONObject jo = new JSONObject();
		CarInfoPo carInfoPo = carInfoModel.getCarInfoPo();

		if (carInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u5fc5\u987b\u586b\u5199");
			return jo;
		}
		// Date handling matches addCarInfoPo: empty strings skip a field, and a parse failure
		// returns before any status field is set.
		try {
			String RegisterTimeStr = carInfoPo.getRegisterTimeStr();
			String SendCertTimeStr = carInfoPo.getSendCertTimeStr();
			String CarMadeTimeStr = carInfoPo.getCarMadeTimeStr();
			String OperationEndTimeSt = carInfoPo.getOperationEndTimeStr();
			String BusinessInsuranceEndTimeStr = carInfoPo
					.getBusinessInsuranceEndTimeStr();
			String TrafficInsuranceEndTimeStr = carInfoPo
					.getTrafficInsuranceEndTimeStr();

			if (RegisterTimeStr != null && RegisterTimeStr.length() > 0) {
				Date RegisterTimedate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(RegisterTimeStr);
				carInfoPo.setRegisterTime(RegisterTimedate);
			}
			if (SendCertTimeStr != null && SendCertTimeStr.length() > 0) {
				Date SendCertTimeStrDate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(SendCertTimeStr);
				carInfoPo.setSendCertTime(SendCertTimeStrDate);
			}
			if (CarMadeTimeStr != null && CarMadeTimeStr.length() > 0) {
				Date CarMadeTimeStrdate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(CarMadeTimeStr);
				carInfoPo.setCarMadeTime(CarMadeTimeStrdate);
			}
			if (OperationEndTimeSt != null && OperationEndTimeSt.length() > 0) {
				Date OperationEndTimeStdate = new SimpleDateFormat("yyyy-MM-dd")
						.parse(OperationEndTimeSt);
				carInfoPo.setOperationEndTime(OperationEndTimeStdate);
			}
			if (BusinessInsuranceEndTimeStr != null
					&& BusinessInsuranceEndTimeStr.length() > 0) {
				Date BusinessInsuranceEndTimeStrDate = new SimpleDateFormat(
						"yyyy-MM-dd").parse(BusinessInsuranceEndTimeStr);
				carInfoPo
						.setBusinessInsuranceEndTime(BusinessInsuranceEndTimeStrDate);
			}
			if (TrafficInsuranceEndTimeStr != null
					&& TrafficInsuranceEndTimeStr.length() > 0) {
				Date TrafficInsuranceEndTimeStrDate = new SimpleDateFormat(
						"yyyy-MM-dd").parse(TrafficInsuranceEndTimeStr);
				carInfoPo
						.setTrafficInsuranceEndTime(TrafficInsuranceEndTimeStrDate);
			}

		} catch (ParseException e1) {
			e1.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
			return jo;
		}
		// Only the owner, the fixed codes, allocateStatus and the update stamp are forced here.
		// carStatus and the record and create fields go to the service as the caller sent them.
		carInfoPo.setRootOrgInfoId(rootOrgInfoId);
		carInfoPo.setCarPart(3);
		carInfoPo.setCertType(2);
		carInfoPo.setOperationStatus(1);
		// 调配状态为未调配
		carInfoPo.setAllocateStatus(2);
		carInfoPo.setUpdateUser(rootOrgInfoId);
		carInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		Map<String, Object> updateDriverMap = new HashMap<String, Object>();
		// On update the vehicle id comes from the caller, so carInfo is already final when the
		// driver update runs.
		updateDriverMap.put("carInfo", carInfoPo.getId());
		updateDriverMap.put("userInfoId", rootOrgInfoId);
		updateDriverMap.put("updateUser", rootOrgInfoId);
		updateDriverMap.put("updateTime", carInfoPo.getUpdateTime());
		// The role rule is the same as in addCarInfoPo: only 4 proceeds.
		if(userRole==4){
			try {
				// The vehicle is updated before the driver row. A failure in either one yields the
				// same failure message.
				carInfoService.updateCarInfoPo(carInfoPo);
				driverInfoService.carInfoDriverInfoByUserInfoId(updateDriverMap);
				jo.put("success", true);
				jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u4fee\u6539\u6210\u529f");
				return jo;
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u4fee\u6539\u670d\u52a1\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
				return jo;
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "\u6743\u9650\u4e0d\u5bf9");
			return jo;
		}
	}

	/**
	 * 显示所有车辆类型
	 * @param currentPage 
	 * @param rows 
	 * @return 
	 */
	@Override
	public List<CarTypePo> findAllCarType(String carTypeId,String carTypeName,Integer currentPage, Integer rows) {
		// Null filters are stored as null map values, and the service query decides how they
		// filter. The page position goes under currentPage, while getcount sends its offset under
		// skips.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("carTypeId", carTypeId);
		params.put("carTypeName", carTypeName);
		params.put("currentPage", currentPage);
		params.put("rows", rows);
		return carInfoService.findAllCarType(params);
	}

	/**
	 * 判断添加车辆类型是否存在
	 * @param carTypeId
	 * @return 
	 */
	@Override
	public CarTypePo findCarTypeIsExistByCarTypeId(String carTypeId) {
		// Returns the matching type, or whatever the service returns when none exists; addCarType
		// does not call this.
		return carInfoService.findCarTypeIsExistByCarTypeId(carTypeId);
	}
	
	/**
	 * 添加车辆类型
	 * @param carType
	 * @return 
	 */
	@Override
	public JSONObject addCarType(CarTypePo carType) {
		// Precondition: carType is not null. The checks run in order (id present, id alphanumeric,
		// name present), and the first one that fails decides the message.
		JSONObject jo = new JSONObject();
		boolean success = false;
		String msg = "";
		// An id of only spaces passes this check but then fails the pattern below.
		if(carType.getCarTypeId() == null || "".equals(carType.getCarTypeId())){
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a!");
			return jo;
		}
		
		// The pattern needs one or more ASCII letters or digits and nothing else. "AB12" passes,
		// while "AB-12" or "A 1" fail. The pattern is compiled again on each call.
		Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
		Matcher m = p.matcher(carType.getCarTypeId());
		if(!m.matches()){
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u7f16\u53f7\u53ea\u80fd\u7531\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u6210!");
			return jo;
		}
	
		// A name made only of spaces is accepted, because only null and empty are rejected.
		if(carType.getCarTypeName() == null || "".equals(carType.getCarTypeName())){
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a!");
			return jo;
		}
		// The type is added without first looking up the id. Any exception from the service
		// propagates to the caller, unlike the vehicle save methods, which catch it.
		carInfoService.addCarType(carType);
		jo.put("success", true);
		jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u6dfb\u52a0\u6210\u529f!");
		return jo;
	}

	/**
	 * 修改车辆类型信息
	 * @param carType
	 * @return 
	 */
	@Override
	public JSONObject updateCarTypeInformation(CarTypePo carType) {
		// Only the name is validated. carTypeId is passed through untouched, so the alphanumeric
		// rule from addCarType does not apply here.
		JSONObject jo = new JSONObject();
		boolean success = false;
		String msg = "";
		if(carType.getCarTypeName() == null || "".equals(carType.getCarTypeName())){
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a!");
			return jo;
		}
		// Exceptions from the service are not caught and reach the caller.
		carInfoService.updateCarTypeInformation(carType);
		jo.put("success", true);
		jo.put("msg", "\u4fee\u6539\u8f66\u8f86\u7c7b\u578b\u4fe1\u606f\u6210\u529f!");
		return jo;
	}

	/**
	 * 通过车辆类型主键ID查询车辆类型和车辆信息
	 * @param id 车辆类型主键ID
	 * @return 车辆信息列表
	 */
	@Override
	public List<CarInfoPo> findCarTypeAndCarInfoByCarTypeId(Integer id) {
		// Returns the service's list for the type's primary key, not its carTypeId string.
		return carInfoService.findCarTypeAndCarInfoByCarTypeId(id);
	}

	/**
	 * 删除车辆类型和车辆
	 * @param id
	 */
	@Override
	public void delCarTypeAndCarInfoByCarTypeId(Integer id) {
		// No return value and no check for linked vehicles here; whatever the service does on
		// delete is all that happens.
		carInfoService.delCarTypeAndCarInfoByCarTypeId(id);

	}

	/**
	  * 判断车辆类型是否存在
	  * @param id
	  */
	@Override
	public CarTypePo findCarTypeIsExistById(Integer id) {
		// Looks up by primary key, unlike findCarTypeIsExistByCarTypeId, which uses the string
		// type code.
		return carInfoService.findCarTypeIsExistById(id);
	}

	/**
	 * 查询车辆类型条数
	 * @param skips 
	 * @param rows 
	 * @return 
	 */
	@Override
	public Integer getcount(String carTypeId,String carTypeName,Integer skips, Integer rows) {
		// Builds the same filter keys as findAllCarType, but sends the offset under skips instead
		// of currentPage.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("carTypeId", carTypeId);
		params.put("carTypeName", carTypeName);
		params.put("skips", skips);
		params.put("rows", rows);
		return carInfoService.getcount(params);
	}

	/**
	 * 多条件查询车辆信息
	 * @param queryMap
	 * @return
	 */
	@Override
	public List<CarInfoPo> findCarInfoForPage(Map<String, Object> queryMap) {
		// The caller's map is passed as given; its keys are read only by the service.
		return carInfoService.findCarInfoForPage(queryMap);
	}


	/**
	 * 多条件查询车辆信息条数
	 * @param queryMap
	 * @return
	 */
	@Override
	public Integer countCarInfoForPage(Map<String, Object> queryMap) {
		// Pairs with findCarInfoForPage; passing the same map to both gives a page and its total.
		return carInfoService.countCarInfoForPage(queryMap);
	}

	/**
	 * 保存车辆信息(新增、修改)
	 */
	@Override
	public JSONObject addOrUpdateCarInfoPo(CarInfoModel carInfoModel,
			Integer userInfoId, Integer rootOrgInfoId) {
		// Whether an id is present decides insert or update. The same test is made again after
		// validation to pick the save path.
		JSONObject jo= new JSONObject();
		CarInfoPo carInfoPo = null;
		// A null model and a null CarInfoPo both give the same failure message.
		if (carInfoModel == null) {
			jo.put("success", false);
			jo.put("msg", "\u4fdd\u5b58\u7684\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		carInfoPo = carInfoModel.getCarInfoPo();
		if (carInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "\u4fdd\u5b58\u7684\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		// StringUtils.isBlank rejects null, empty and whitespace-only plate codes such as "  ".
		if (StringUtils.isBlank(carInfoPo.getCarCode())) {
			jo.put("success", false);
			jo.put("msg", "\u8f66\u724c\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// 新增时判断车牌号码是否已存在
		if (carInfoPo.getId() == null) {
			// Duplicates are counted only within the caller's rootOrgInfoId, so the same plate may
			// exist under another owner.
			params.put("carCode", carInfoPo.getCarCode());
			params.put("rootOrgInfoId", rootOrgInfoId);
			Integer count = this.carInfoService.isCarCodeExisted(params);
			// Any count above zero, even 1, blocks the insert.
			if (count.intValue() > 0) {
				jo.put("success", false);
				jo.put("msg", "\u8f66\u724c\u53f7\u7801\u5df2\u5b58\u5728\uff01");
				return jo;
			}

		} else {
			// 修改时根据车辆Id及车辆类型查询数据库原车辆信息
			Integer carInfoId = carInfoPo.getId();
			// The lookup is limited to carPart 1. An id that belongs to a vehicle with another
			// carPart finds nothing and is refused below.
			Map<String,Integer> paramsMap = new HashMap<String,Integer>(); 
			paramsMap.put("carInfoId", carInfoId);
			paramsMap.put("carPart", 1);
			// 原车辆信息
			CarInfoPo oldCarInfoPo = this.carInfoService.getCarInfoByIdAndCarPart(paramsMap);
			// A missing row and a row with no owner get the same message as a vehicle owned by
			// someone else.
			if(oldCarInfoPo == null || oldCarInfoPo.getRootOrgInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			// Integer.equals compares values, so owner 200 matches 200 even when the two Integer
			// objects are different instances.
			if(!oldCarInfoPo.getRootOrgInfoId().equals(rootOrgInfoId)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			// 车辆已审核通过的情况
			if(oldCarInfoPo.getCarStatus() == 2){
				// 当前传入的车牌号码
				if(!oldCarInfoPo.getCarCode().equals(carInfoPo.getCarCode())){
					// Once carStatus is 2 the stored plate cannot change. Sending a different
					// plate fails, while sending the same plate moves on to the remaining checks.
					jo.put("success", false);
					jo.put("msg", "\u5ba1\u6279\u901a\u8fc7\u7684\u8f66\u8f86\u8f66\u724c\u53f7\u7801\u4e0d\u80fd\u4fee\u6539\uff01");
					return jo;
				}
			}else{
				// 车牌号码不相同
				if(!oldCarInfoPo.getCarCode().equals(carInfoPo.getCarCode())){
					// Only a changed plate is checked for duplicates, so re-saving a vehicle with
					// its own plate does not count itself as a clash.
					params.put("carCode", carInfoPo.getCarCode());
					params.put("rootOrgInfoId", rootOrgInfoId);
					Integer count = this.carInfoService.isCarCodeExisted(params);
					if (count.intValue() > 0) {
						jo.put("success", false);
						jo.put("msg", "\u8f66\u724c\u53f7\u7801\u5df2\u5b58\u5728\uff01");
						return jo;
					}
				}
			}
			

		}
		// 号牌类型不能为空
		if(carInfoPo.getCarCodeType() == null){
			// Plate type is required for both insert and update. It is checked after ownership, so
			// a foreign id is refused first.
			jo.put("success", false);
			jo.put("msg", "\u53f7\u724c\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		
		// Dates are parsed only after all field checks pass, so a bad date is reported only when
		// everything else is valid.
		String RegisterTimeStr = carInfoPo.getRegisterTimeStr();
		String SendCertTimeStr = carInfoPo.getSendCertTimeStr();
		String CarMadeTimeStr = carInfoPo.getCarMadeTimeStr();
		String OperationEndTimeStr = carInfoPo.getOperationEndTimeStr();
		String BusinessInsuranceEndTimeStr = carInfoPo.getBusinessInsuranceEndTimeStr();
		String TrafficInsuranceEndTimeStr = carInfoPo.getTrafficInsuranceEndTimeStr();
		try {
			//将“yyyy-MM-dd”类型的字符串时间转换成date类型
			if (RegisterTimeStr != null && RegisterTimeStr.length() > 0) {
				Date RegisterTime = new SimpleDateFormat("yyyy-MM-dd").parse(RegisterTimeStr);
				carInfoPo.setRegisterTime(RegisterTime);
			}
			if (SendCertTimeStr != null && SendCertTimeStr.length() > 0) {
				Date SendCertTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(SendCertTimeStr);
				carInfoPo.setSendCertTime(SendCertTimeStrDate);
			}
			if (CarMadeTimeStr != null && CarMadeTimeStr.length() > 0) {
				Date CarMadeTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(CarMadeTimeStr);
				carInfoPo.setCarMadeTime(CarMadeTimeStrDate);
			}
			if (OperationEndTimeStr != null && OperationEndTimeStr.length() > 0) {
				Date OperationEndTimeStDate = new SimpleDateFormat("yyyy-MM-dd").parse(OperationEndTimeStr);
				carInfoPo.setOperationEndTime(OperationEndTimeStDate);
			}
			if (BusinessInsuranceEndTimeStr != null && BusinessInsuranceEndTimeStr.length() > 0) {
				Date BusinessInsuranceEndTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(BusinessInsuranceEndTimeStr);
				carInfoPo.setBusinessInsuranceEndTime(BusinessInsuranceEndTimeStrDate);
			}
			if (TrafficInsuranceEndTimeStr != null && TrafficInsuranceEndTimeStr.length() > 0) {
				Date TrafficInsuranceEndTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(TrafficInsuranceEndTimeStr);
				carInfoPo.setTrafficInsuranceEndTime(TrafficInsuranceEndTimeStrDate);
			}
		} catch (ParseException e1) {
			// A parse failure returns before either save path runs, so neither the defaults nor
			// the update stamp are applied.
			e1.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
			return jo;
		}
		// 保存新增车辆还是修改车牌
		if(carInfoPo.getId()==null){
			// New own vehicles start with carPart 1, carStatus 1 and allocateStatus 2
			// (unallocated, per the comment in updateCarInfoPo). auditCarInfo later moves
			// carStatus to 2 or 3.
			carInfoPo.setRootOrgInfoId(rootOrgInfoId);
			carInfoPo.setCarPart(1);
			carInfoPo.setCarStatus(1);
			carInfoPo.setOperationStatus(1);
			carInfoPo.setAllocateStatus(2);
			carInfoPo.setCreateUser(userInfoId);
			carInfoPo.setCreateTime(Calendar.getInstance().getTime());
			try{
				// Exceptions from the insert are caught and turned into a failure result instead
				// of being thrown.
				this.carInfoService.addCarInfoPo(carInfoModel.getCarInfoPo());
				jo.put("success", true);
				jo.put("msg", "\u4fdd\u5b58\u6210\u529f\uff01");
			}catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "\u65b0\u589e\u5f02\u5e38\uff01");
			}
		}else{
			try{
				// Only updateUser and updateTime are stamped on update. Owner, carPart, carStatus
				// and allocateStatus go to the service as the caller sent them.
				carInfoPo.setUpdateUser(userInfoId);
				carInfoPo.setUpdateTime(Calendar.getInstance().getTime());
				this.carInfoService.updateCarInfoPoByCarInfoId(carInfoPo);
				jo.put("success", true);
				jo.put("msg", "\u4fdd\u5b58\u6210\u529f\uff01");
			} catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "\u4fee\u6539\u5f02\u5e38\uff01");
			}
		}
		// Both save branches reach this point with success or failure already written into jo.
		return jo;
	}

	/**
	 * 查询所有的车辆类型信息
	 * @return List<CarTypePo>
	 */
	@Override
	public List<CarTypePo> selectAllCarType() {
		// Takes no filter or paging, unlike findAllCarType.
		return this.carInfoService.selectAllCarType();
	}

	/**
	 * 根据车辆ID删除车辆信息
	 * @param deleteMap 删除参数
	 */
	@Override
	public void deleteCarInfoById(Map<String, Object> deleteMap) {
		// The keys in deleteMap are read only by the service; no waybill check is made here,
		// unlike batchDeleteCarInfoByIds.
		this.carInfoService.deleteCarInfoById(deleteMap);
	}

	/**
	 * 根据车辆ID与类型查询车辆
	 * @return CarInfoPo
	 */
	@Override
	public CarInfoPo getCarInfoByIdAndCarPart(Map<String,Integer> paramsMap) {
		// Same lookup that the save and allocate methods use to find a stored vehicle by id and
		// carPart.
		return this.carInfoService.getCarInfoByIdAndCarPart(paramsMap);
	}

	/**
	 * 根据车辆id查询车辆信息
	 * @param carInfoId
	 */
	@Override
	public CarInfoPo getCarInfoById(Integer carInfoId) {
		// Looks up by id alone, without a carPart filter. carAllocate uses it for the driver's
		// previous vehicle.
		return this.carInfoService.getCarInfoById(carInfoId);
	}

	/**
	 * 查询外来车辆信息条数
	 */
	@Override
	public Integer countOutCarInfoForPage(Map<String, Object> params) {
		// Counterpart of findOutCarInfoForPage for totals.
		return this.carInfoService.countOutCarInfoForPage(params);
	}

	/**
	 * 查询外来车辆信息
	 */
	@Override
	public List<CarInfoPo> findOutCarInfoForPage(Map<String, Object> params) {
		// The params map is passed through unchanged.
		return this.carInfoService.findOutCarInfoForPage(params);
	}

	/**
	 * 批量删除车辆信息
	 * @param rootOrgInfoId
	 * @param carInfoIdList
	 */
	@Override
	public JSONObject batchDeleteCarInfoByIds(Integer rootOrgInfoId,List<Integer> carInfoIdList,Integer carPart) {
		JSONObject jo = new JSONObject();
		// A null or empty id list fails at once without touching the service.
		if(CollectionUtils.isEmpty(carInfoIdList)){
			jo.put("success", false);
			jo.put("msg", "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u8f66\u8f86\uff01");
			return jo;
		}
		// 检查选择车辆是否与运单关联，如果关联，则不允许删除
		Map<String ,Object> params = new HashMap<String, Object>();
		// The same map, limited by owner and carPart, serves both the waybill lookup and the
		// delete. Only rows that match all three filters are considered.
		params.put("rootOrgInfoId", rootOrgInfoId);
		params.put("carPart", carPart);
		params.put("list", carInfoIdList);
		List<CarInfoPo> carInfoPoList = this.carInfoService.findCarInfoByIds(params);
		if(CollectionUtils.isNotEmpty(carInfoPoList)){
			// Indexes the rows found by their id field, so each requested id can be looked up in
			// turn.
			Map<Integer,CarInfoPo> carMap  = CommonUtils.listforMap(carInfoPoList, "id", null);
			CarInfoPo carInfoPo = null;
			for(Integer id:carInfoIdList){
				carInfoPo = carMap.get(id);
				// Requested ids that the lookup did not return, such as another owner's vehicle,
				// are skipped instead of reported.
				if(carInfoPo == null){
					continue;
				}
				// A single vehicle with waybillCount above 0 blocks the whole batch, and then no
				// row is deleted. With ids [3, 7] where only 7 has waybills, neither is deleted.
				if(carInfoPo.getWaybillCount()>0){
					jo.put("success", false);
					jo.put("msg", "\u8f66\u8f86\u5df2\u4e0e\u8fd0\u5355\u5173\u8054\uff0c\u4e0d\u5141\u8bb8\u5220\u9664\uff01");
					return jo;
				}
			}
		}
		
		// 删除选择的车辆信息 
		try {
			// Reached only when no selected vehicle has waybills.
			this.carInfoService.batchDeleteCarInfoByIds(params);
			jo.put("success", true);
			jo.put("msg", "\u5220\u9664\u6210\u529f\uff01");
		} catch (Exception e) {
			e.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "\u5220\u9664\u8f66\u8f86\u5f02\u5e38\uff01");
		}
		
		return jo;
	}

	/**
	 * 根据车辆ID列表查询所属用户信息
	 * @param paramsMap
	 * @return
	 */
	@Override
	public Integer getRootOrgIdByCarIds(Map<String, Object> paramsMap) {
		// Returns a single Integer for the listed vehicles; the service decides what happens when
		// they belong to several users.
		return this.carInfoService.getRootOrgIdByCarIds(paramsMap);
	}

	/**
	 * 审批车辆信息
	 * @param params
	 */
	@Override
	public void auditCarInfo(Map<String, Object> params) {
		
		// The status change is written before the log entry, so an exception from the update
		// leaves no log row.
		this.carInfoService.auditCarInfo(params);
		
		// carStatus 2.审核通过，3.审核拒绝 operateType 1.审核通过，2.审核拒绝
		Integer carStatus = (Integer)params.get("carStatus");
		// A carStatus other than 2 or 3, or none at all, leaves operateType null, and the log row
		// is still written with that null.
		Integer operateType = null;
		if(carStatus != null){
			if(carStatus == 2){
				operateType = 1;
			}else if(carStatus == 3){
				operateType = 2;
			}
		}
		// 审批操作日志
		CarOperateLogPo carOperateLogPo = new CarOperateLogPo();
		// params must carry carInfoId and updateUser as Integer and remarks as String, or these
		// casts throw ClassCastException.
		carOperateLogPo.setCarInfoId((Integer)params.get("carInfoId"));
		carOperateLogPo.setOperateType(operateType);
		carOperateLogPo.setOperateTime(Calendar.getInstance().getTime());
		carOperateLogPo.setOperateUser((Integer)params.get("updateUser"));
		carOperateLogPo.setRemarks((String)params.get("remarks"));
		this.carOperateLogService.addCarOperateLog(carOperateLogPo);
		
		
	}

	/**
	 * 批量审批车辆信息
	 * @param params
	 */
	@Override
	public void batchAuditCarInfo(Map<String, Object> params) {
		// All listed vehicles are updated in one service call before any log row is written.
		this.carInfoService.batchAuditCarInfo(params);
		
		// An unchecked cast: the "list" entry is assumed to hold Integer vehicle ids, and a wrong
		// element type fails only when the loop reads it.
		List<Integer> carInfoIdList = (List<Integer>) params.get("list");
		
		
		// carStatus 2.审核通过，3.审核拒绝 operateType 1.审核通过，2.审核拒绝
		Integer carStatus = (Integer)params.get("carStatus");
		// Same status mapping as auditCarInfo: 2 gives 1, 3 gives 2, and anything else gives null.
		Integer operateType = null;
		if(carStatus != null){
			if(carStatus == 2){
				operateType = 1;
			}else if(carStatus == 3){
				operateType = 2;
			}
		}
		// 审批操作日志
		if(CollectionUtils.isNotEmpty(carInfoIdList)){
			// One CarOperateLogPo instance is reused; each pass overwrites its fields before
			// handing it to addCarOperateLog. Ids [5, 8] produce two calls, first with carInfoId 5
			// and then with 8.
			CarOperateLogPo carOperateLogPo = new CarOperateLogPo();
			for(Integer carInfoId:carInfoIdList){
				carOperateLogPo.setCarInfoId(carInfoId);
				// Each log entry gets its own clock reading.
				carOperateLogPo.setOperateTime(Calendar.getInstance().getTime());
				carOperateLogPo.setOperateType(operateType);
				carOperateLogPo.setOperateUser((Integer)params.get("updateUser"));
				carOperateLogPo.setRemarks((String)params.get("remarks"));
				this.carOperateLogService.addCarOperateLog(carOperateLogPo);
			}
			
		}
	}

	/**
	 * 修改车辆营运状态
	 * @param carInfoPo
	 */
	@Override
	public void updateOperationStatus(CarInfoPo carInfoPo) {
		// Passes the whole CarInfoPo; which fields the service writes is decided there.
		this.carInfoService.updateOperationStatus(carInfoPo);
	}

	/**
	 * 车辆调配
	 * @param params
	 */
	@Override
	public JSONObject carAllocate(Map<String, Object> params,Integer userInfoId,Integer rootOrgInfoId) {
		// Checks run in order (vehicle, driver, remarks), and every failure returns before any
		// write. The four steps below then write one after another, and this method does not undo
		// earlier steps if a later one throws.
		JSONObject jo = new JSONObject();
		Integer carInfoId = null;
		CarInfoPo currentCarInfoPo = null;
		
		if(params.get("carInfoId") != null){
			// Going through toString and Integer.valueOf accepts both 12 and "12" in the map.
			// Non-numeric text throws NumberFormatException.
			carInfoId = Integer.valueOf(params.get("carInfoId").toString());
			Map<String,Integer> paramsMap = new HashMap<String, Integer>();
			paramsMap.put("carInfoId", carInfoId);
			// Only vehicles stored with carPart 1 can be allocated; others are reported as
			// invalid.
			paramsMap.put("carPart", 1);
			currentCarInfoPo = this.carInfoService.getCarInfoByIdAndCarPart(paramsMap);
			if(currentCarInfoPo == null){
				jo.put("success", false);
				jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
				return jo;
			}
			if(currentCarInfoPo.getRootOrgInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			// The vehicle must belong to the caller's rootOrgInfoId, compared by value.
			if(!currentCarInfoPo.getRootOrgInfoId().equals(rootOrgInfoId)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
		}else{
			// A request without carInfoId is refused before any lookup.
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		Integer currentDriverInfoId = null;
		DriverInfo currentdriverInfo = null;
		if(params.get("currentDriver") != null){
			currentDriverInfoId = Integer.valueOf(params.get("currentDriver").toString());
			// The driver is looked up with the second argument 1, and the checks below also
			// require its driverType to be 1.
			currentdriverInfo = this.driverInfoService.findDriverInfoMationById(currentDriverInfoId,1);
			if(currentdriverInfo == null){
				jo.put("success", false);
				jo.put("msg", "\u53f8\u673a\u4fe1\u606f\u65e0\u6548\uff01");
				return jo;
			}
			if(currentdriverInfo.getRootOrgInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			if(!currentdriverInfo.getRootOrgInfoId().equals(rootOrgInfoId)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			if(currentdriverInfo.getDriverType() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			// A null driverType and any driverType other than 1 both fail, with the same message
			// as an owner mismatch.
			if(!currentdriverInfo.getDriverType().equals(1)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			
		}else{
			jo.put("success", false);
			jo.put("msg", "\u53f8\u673a\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		
		String remarks = null;
		// Remarks are checked only for presence, so an empty string passes because only null is
		// rejected.
		if(params.get("remarks") != null){
			remarks = params.get("remarks").toString();
		}else{
			jo.put("success", false);
			jo.put("msg", "\u8c03\u914d\u5907\u6ce8\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		// 更新车原司机司机信息
		DriverInfo originDriverInfo = this.driverInfoService.getDriverInfoByCarInfoId(carInfoId);
		Integer originDriverInfoId = null;
		if(originDriverInfo != null){
			originDriverInfo.setCarInfo(null);
			originDriverInfo.setDriverStatus(0);
			originDriverInfo.setUpdateUser(userInfoId);
			originDriverInfo.setUpdateTime(Calendar.getInstance().getTime());
			this.driverInfoService.updateCarInfoOfDriverInfo(originDriverInfo);
			// Kept so the final allocation log can name the previous driver; it stays null when
			// the vehicle had no driver.
			originDriverInfoId = originDriverInfo.getId();
		}
		
		// 当前司机原有车辆的调配日志
		CarAllocateLogPo carAllocateLogPo = new CarAllocateLogPo();
		// Step 2: if the chosen driver already has a vehicle, that vehicle goes back to
		// allocateStatus 2 and a log row records the driver leaving it. The same log object is
		// filled again for the final entry, where every field set here is overwritten.
		if(currentdriverInfo.getCarInfo() != null){
			// 更新新车辆原有车辆的调配状态为未调配
			CarInfoPo originCarInfoPo = this.carInfoService.getCarInfoById(currentdriverInfo.getCarInfo());
			originCarInfoPo.setAllocateStatus(2);
			originCarInfoPo.setUpdateUser(userInfoId);
			originCarInfoPo.setUpdateTime(Calendar.getInstance().getTime());
			this.carInfoService.updateAllocateStatus(originCarInfoPo);
			// 更新新车辆原有车辆的调配记录信息
			carAllocateLogPo.setAllocateTime(Calendar.getInstance().getTime());
			carAllocateLogPo.setCarCode(originCarInfoPo.getCarCode());
			carAllocateLogPo.setCarInfoId(currentdriverInfo.getCarInfo());
			// In this first log the chosen driver appears as originDriver and currentDriver stays
			// unset, which records the driver leaving the old vehicle.
			carAllocateLogPo.setOriginDriver(currentDriverInfoId);
			carAllocateLogPo.setOperateUser(userInfoId);
			carAllocateLogPo.setRemarks(remarks);
			this.carAllocateLogService.addCarAllocateLog(carAllocateLogPo);
		}
		
		// 更新当前司机的车辆信息
		currentdriverInfo.setCarInfo(carInfoId);
		currentdriverInfo.setDriverStatus(1);
		currentdriverInfo.setUpdateUser(userInfoId);
		currentdriverInfo.setUpdateTime(Calendar.getInstance().getTime());
		this.driverInfoService.updateCarInfoOfDriverInfo(currentdriverInfo);
		// 更新新车辆的调配状态为已调配
		currentCarInfoPo.setAllocateStatus(1);
		// Step 4 stamps the target vehicle with the operator and time together with its new
		// allocateStatus 1.
		currentCarInfoPo.setUpdateUser(userInfoId);
		currentCarInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		this.carInfoService.updateAllocateStatus(currentCarInfoPo);
		
		// 添加车辆调配日志
		carAllocateLogPo.setAllocateTime(Calendar.getInstance().getTime());
		carAllocateLogPo.setCarCode(currentCarInfoPo.getCarCode());
		carAllocateLogPo.setCarInfoId(currentdriverInfo.getCarInfo());
		carAllocateLogPo.setOriginDriver(originDriverInfoId);
		carAllocateLogPo.setCurrentDriver(currentDriverInfoId);
		carAllocateLogPo.setOperateUser(userInfoId);
		carAllocateLogPo.setRemarks(remarks);
		this.carAllocateLogService.addCarAllocateLog(carAllocateLogPo);
		
		// Success is reported only after all writes have returned without throwing.
		jo.put("success", true);
		jo.put("msg", "\u8c03\u914d\u6210\u529f\uff01");
		return jo;
	}

	/**
	 * 保存车辆信息(新增、修改)外来车牌
	 */
	@Override
	public JSONObject addOrUpdateTempCarInfoPo(CarInfoModel carInfoModel,
			Integer userInfoId, Integer rootOrgInfoId) {

		// Same flow as addOrUpdateCarInfoPo but for carPart 2 vehicles, with more required fields
		// and a driver link kept in step with the vehicle. A null model and a null CarInfoPo share
		// one failure message.
		JSONObject jo= new JSONObject();
		CarInfoPo carInfoPo = null;
		if (carInfoModel == null) {
			jo.put("success", false);
			jo.put("msg", "\u4fdd\u5b58\u7684\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		carInfoPo = carInfoModel.getCarInfoPo();
		if (carInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "\u4fdd\u5b58\u7684\u8f66\u8f86\u4fe1\u606f\u65e0\u6548\uff01");
			return jo;
		}
		if (StringUtils.isBlank(carInfoPo.getCarCode())) {
			jo.put("success", false);
			jo.put("msg", "\u8f66\u724c\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		// 新增时判断车牌号码是否已存在
		Map<String, Object> params = new HashMap<String, Object>();
		// On insert the plate must be unused within the caller's rootOrgInfoId.
		if (carInfoPo.getId() == null) {
			params.put("carCode", carInfoPo.getCarCode());
			params.put("rootOrgInfoId", rootOrgInfoId);
			Integer count = this.carInfoService.isCarCodeExisted(params);
			if (count.intValue() > 0) {
				jo.put("success", false);
				jo.put("msg", "\u8f66\u724c\u53f7\u7801\u5df2\u5b58\u5728\uff01");
				return jo;
			}
		} else {
			// 修改时根据车辆Id及车辆类型查询数据库原车辆信息
			Integer carInfoId = carInfoPo.getId();
			Map<String,Integer> paramsMap = new HashMap<String,Integer>(); 
			paramsMap.put("carInfoId", carInfoId);
			// Only a stored carPart 2 vehicle can be updated through this method; an own vehicle's
			// id finds nothing and is refused.
			paramsMap.put("carPart", 2);
			// 原车辆信息
			CarInfoPo oldCarInfoPo = this.carInfoService.getCarInfoByIdAndCarPart(paramsMap);
			if(oldCarInfoPo == null || oldCarInfoPo.getRootOrgInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			if(!oldCarInfoPo.getRootOrgInfoId().equals(rootOrgInfoId)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			// 车辆已审核通过,或车辆已与运单关联的情况，不允许修改车牌号
			if(oldCarInfoPo.getCarStatus() == 2 || oldCarInfoPo.getWaybillCount()>0){
				// 当前传入的车牌号码
				if(!oldCarInfoPo.getCarCode().equals(carInfoPo.getCarCode())){
					// Here the plate is also fixed when waybillCount is above 0, even if the
					// vehicle is not approved, and the same message as for approved vehicles is
					// used.
					jo.put("success", false);
					jo.put("msg", "\u5ba1\u6279\u901a\u8fc7\u7684\u8f66\u8f86\u8f66\u724c\u53f7\u7801\u4e0d\u80fd\u4fee\u6539\uff01");
					return jo;
				}
			}else{
				// 车牌号码不相同
				if(!oldCarInfoPo.getCarCode().equals(carInfoPo.getCarCode())){
					// As in the own-vehicle path, a changed plate is counted against the owner's
					// other vehicles before it is accepted.
					params.put("carCode", carInfoPo.getCarCode());
					params.put("rootOrgInfoId", rootOrgInfoId);
					Integer count = this.carInfoService.isCarCodeExisted(params);
					if (count.intValue() > 0) {
						jo.put("success", false);
						jo.put("msg", "\u8f66\u724c\u53f7\u7801\u5df2\u5b58\u5728\uff01");
						return jo;
					}
				}
			}
			
		}
		
		// 号牌类型不能为空
		if(carInfoPo.getCarCodeType() == null){
			jo.put("success", false);
			jo.put("msg", "\u53f7\u724c\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		
		// 载重量不能为空
		if(StringUtils.isBlank(carInfoPo.getCheckLoad())){
			jo.put("success", false);
			jo.put("msg", "\u8f7d\u91cd\u91cf\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		// 外廓尺寸不能为空
		if(StringUtils.isBlank(carInfoPo.getGabarite())){
			jo.put("success", false);
			jo.put("msg", "\u5916\u5ed3\u5c3a\u5bf8\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		// 车主姓名不能为空
		if(StringUtils.isBlank(carInfoPo.getCarPartPerson())){
			jo.put("success", false);
			jo.put("msg", "\u8f66\u4e3b\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		// 获取司机信息
		DriverInfo currentDriverInfo = this.driverInfoService.findDriverInfoMationById(carInfoPo.getDriverInfoId(),2);
		if(currentDriverInfo != null){
			if(currentDriverInfo.getRootOrgInfoId() == null){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
			if(!currentDriverInfo.getRootOrgInfoId().equals(rootOrgInfoId)){
				jo.put("success", false);
				jo.put("msg", "\u975e\u6cd5\u64cd\u4f5c\uff01");
				return jo;
			}
		}
				
		// 车辆营运状态不能为空
		if(carInfoPo.getOperationStatus() == null){
			// operationStatus is required here, even though a new record then has it overwritten
			// with 1 below.
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u8425\u8fd0\u72b6\u6001\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
		
		// 车辆类型不能为空
		if(carInfoPo.getCarType() == null){
			// carType must be present; its value is not checked against the stored vehicle types
			// here.
			jo.put("success", false);
			jo.put("msg", "\u8f66\u8f86\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			return jo;
		}
	
		
		// Date parsing comes last among the checks and follows the same optional yyyy-MM-dd rule
		// as the other save methods.
		String RegisterTimeStr = carInfoPo.getRegisterTimeStr();
		String SendCertTimeStr = carInfoPo.getSendCertTimeStr();
		String CarMadeTimeStr = carInfoPo.getCarMadeTimeStr();
		String OperationEndTimeStr = carInfoPo.getOperationEndTimeStr();
		String BusinessInsuranceEndTimeStr = carInfoPo.getBusinessInsuranceEndTimeStr();
		String TrafficInsuranceEndTimeStr = carInfoPo.getTrafficInsuranceEndTimeStr();
		try {
			//将“yyyy-MM-dd”类型的字符串时间转换成date类型
			if (RegisterTimeStr != null && RegisterTimeStr.length() > 0) {
				Date RegisterTime = new SimpleDateFormat("yyyy-MM-dd").parse(RegisterTimeStr);
				carInfoPo.setRegisterTime(RegisterTime);
			}
			if (SendCertTimeStr != null && SendCertTimeStr.length() > 0) {
				Date SendCertTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(SendCertTimeStr);
				carInfoPo.setSendCertTime(SendCertTimeStrDate);
			}
			if (CarMadeTimeStr != null && CarMadeTimeStr.length() > 0) {
				Date CarMadeTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(CarMadeTimeStr);
				carInfoPo.setCarMadeTime(CarMadeTimeStrDate);
			}
			if (OperationEndTimeStr != null && OperationEndTimeStr.length() > 0) {
				Date OperationEndTimeStDate = new SimpleDateFormat("yyyy-MM-dd").parse(OperationEndTimeStr);
				carInfoPo.setOperationEndTime(OperationEndTimeStDate);
			}
			if (BusinessInsuranceEndTimeStr != null && BusinessInsuranceEndTimeStr.length() > 0) {
				Date BusinessInsuranceEndTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(BusinessInsuranceEndTimeStr);
				carInfoPo.setBusinessInsuranceEndTime(BusinessInsuranceEndTimeStrDate);
			}
			if (TrafficInsuranceEndTimeStr != null && TrafficInsuranceEndTimeStr.length() > 0) {
				Date TrafficInsuranceEndTimeStrDate = new SimpleDateFormat("yyyy-MM-dd").parse(TrafficInsuranceEndTimeStr);
				carInfoPo.setTrafficInsuranceEndTime(TrafficInsuranceEndTimeStrDate);
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
			jo.put("success", false);
			jo.put("msg", "\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
			return jo;
		}
		// 保存新增外来车牌信息还是修改外来车牌信息
		if(carInfoPo.getId()==null){
			// New carPart 2 vehicles start with carStatus 2 (approved, per the audit comments) and
			// allocateStatus 1, unlike own vehicles, which start at 1 and 2.
			carInfoPo.setRootOrgInfoId(rootOrgInfoId);
			carInfoPo.setCarPart(2);
			carInfoPo.setCarStatus(2);
			carInfoPo.setOperationStatus(1);
			carInfoPo.setAllocateStatus(1);
			carInfoPo.setCreateUser(userInfoId);
			carInfoPo.setCreateTime(Calendar.getInstance().getTime());
			try{
				this.carInfoService.addCarInfoPo(carInfoModel.getCarInfoPo());
				// Read after the insert; the driver link uses whatever id the insert left on
				// carInfoPo.
				Integer newCarInfoId = carInfoPo.getId();
				// 更新司机信息
				DriverInfo tempDriverInfo = this.driverInfoService.findDriverInfoMationById(carInfoPo.getDriverInfoId(),2);
				if(tempDriverInfo != null){
					tempDriverInfo.setCarInfo(newCarInfoId);
					tempDriverInfo.setDriverStatus(1);
					tempDriverInfo.setUpdateUser(userInfoId);
					tempDriverInfo.setUpdateTime(Calendar.getInstance().getTime());
					this.driverInfoService.updateCarInfoOfDriverInfo(tempDriverInfo);
				}
				jo.put("success", true);
				jo.put("msg", "\u4fdd\u5b58\u6210\u529f\uff01");
			}catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "\u65b0\u589e\u5f02\u5e38\uff01");
			}
		}else{
			try{
				carInfoPo.setUpdateUser(userInfoId);
				carInfoPo.setUpdateTime(Calendar.getInstance().getTime());
				// On update, the vehicle is saved first, then the previous driver is detached and
				// the chosen driver is linked. Re-saving with the same driver ends with that
				// driver linked again, with driverStatus 1.
				this.carInfoService.updateCarInfoPoByCarInfoId(carInfoPo);
				DriverInfo originDriverInfo =  driverInfoService.getDriverInfoByCarInfoId(carInfoPo.getId());
				if(null != originDriverInfo){
					originDriverInfo.setCarInfo(null);
					originDriverInfo.setDriverStatus(0);
					driverInfoService.updateCarInfoOfDriverInfo(originDriverInfo);
				}
				// currentDriverInfo was fetched before the detach above, so it still carries the
				// values it had before that write, and then its link and status are set.
				if(currentDriverInfo != null){
					currentDriverInfo.setCarInfo(carInfoPo.getId());
					currentDriverInfo.setDriverStatus(1);
					driverInfoService.updateCarInfoOfDriverInfo(currentDriverInfo);
				}
				jo.put("success", true);
				jo.put("msg", "\u4fdd\u5b58\u6210\u529f\uff01");
			} catch (Exception e) {
				// A failure in the vehicle update or in either driver update returns the same
				// message; steps already written are not reversed here.
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "\u4fee\u6539\u5f02\u5e38\uff01");
			}
		}
		return jo;
	}

	/**
	 * 根据车牌号码及所属用户查询车辆信息
	 * @param params
	 */
	@Override
	public List<CarInfoPo> findCarInfoByCarCode(Map<String, Object> params) {
		// The filter keys in params are read only by the service; nothing is added here.
		return this.carInfoService.findCarInfoByCarCode(params);
	}

	/**
	 * 按车辆ID统计车源记录条数
	 * @param params
	 */
	@Override
	public Integer countCarSourceSubByCarInfoIdForPage(Map<String, Object> params) {
		// Counts by the vehicle id found in params; the key names are defined by the service
		// query.
		return this.carInfoService.countCarSourceSubByCarInfoIdForPage(params);
	}

	/**
	 * 根据用户ID查询车辆信息
	 * @param useInfoIds
	 */
	@Override
	public List<CarInfoPo> findCarInfoByUserInfoId(List<Integer> useInfoIds) {
		// The id list is passed as given; what a null or empty list returns is left to the
		// service.
		return this.carInfoService.findCarInfoByUserInfoId(useInfoIds);
	}

	/**
	 * 根据车辆ID查询车牌号码
	 * @param carInfoIds
	 */
	@Override
	public List<CarInfoPo> findCarCodeNameByIds(List<Integer> carInfoIds) {
		// Returns CarInfoPo rows for the ids; which fields are filled is decided by the service.
		return this.carInfoService.findCarCodeNameByIds(carInfoIds);
	}

	/**
	 * 判断车辆类型编号是否存在
	 * @param carTypeId
	 * @return Integer
	 */
	@Override
	public Integer getCarTypeIsExistByCarTypeId(String carTypeId) {
		// Uses the same lookup key as findCarTypeIsExistByCarTypeId, but the service answers with
		// an Integer instead of a CarTypePo.
		return this.carInfoService.getCarTypeIsExistByCarTypeId(carTypeId);
	}

	
	/**
	 *车辆APP端根据用户ID 查询车辆信息
	 * @param rootOrgInfoId 用户ID
	 * @return CarInfoPo
	 */
	@Override
	public CarInfoPo getCarInfoByUserIdAPP(Integer rootOrgInfoId) {
		// Returns a single CarInfoPo for the id, unlike getCarInfoByUserId, which returns a map.
		return this.carInfoService.getCarInfoByUserIdAPP(rootOrgInfoId);
	}

	/**
	 * 根据车牌号查询对应的车单位信息
	 * @param carCode 车牌号
	 * @return Integer
	 */
	@Override
	public Integer selectCarUnitByCarCode(String carCode) {
		// Looks up by plate alone, without an owner filter.
		return this.carInfoService.selectCarUnitByCarCode(carCode);
	}

	/**
	 *查询调度辖域范围内车辆信息
	 * @param params 
	 * @return List<CarInfoPo>
	 */
	@Override
	public List<CarInfoPo> findCarInfoByPage(Map<String, Object> params) {
		// The params map, including any paging keys, is passed unchanged.
		return this.carInfoService.findCarInfoByPage(params);
	}

	/**
	 *查询调度辖域范围内车辆信息的总数
	 * @param params 查询参数
	 * @return Integer
	 */
	@Override
	public Integer countCarInfoByPage(Map<String, Object> params) {
		// Counterpart of findCarInfoByPage for totals; passing the same map to both gives a page
		// and its total.
		return this.carInfoService.countCarInfoByPage(params);
	}
	
	/**
	 * 根据车牌查询车辆信息
	 * @param carCode 车牌号码
	 * @return
	 */
	@Override
	public CarInfoPo findCarInfoByCarCode(String carCode) {
		// Single-plate lookup returning one row, unlike the findCarInfoByCarCode overload that
		// takes a parameter map and returns a list.
		return carInfoService.findCarInfoByCarCode(carCode);
	}
}
