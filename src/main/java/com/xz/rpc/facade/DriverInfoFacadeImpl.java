/*
 * Exposes driver-record operations as a Spring service named driverInfoFacade, mostly by passing
 * arguments straight to DriverInfoService. Three write methods (individual driver update, own
 * driver update, temporary enterprise driver add) first validate the DriverModel's DriverInfo in a
 * fixed order and stamp audit fields such as user and time. They then call the service and report
 * the outcome as a JSONObject with a boolean "success" and a text "msg". The list and count
 * methods pack their separate arguments into a HashMap under fixed keys for the service.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.DriverInfoFacade;
import com.xz.model.po.DriverInfo;
import com.xz.model.vo.DriverModel;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.UserInfoService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("driverInfoFacade")
public class DriverInfoFacadeImpl implements DriverInfoFacade {
	
    /**
     * Written to only in the catch blocks of the own-driver update, availability update and
     * temporary-driver delete.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private UserInfoService userInfoService;
	@Resource
	private OrgInfoService orgInfoService;
	@Override
	public DriverInfo getDriverInfoByUserId(Integer rootOrgInfoId) {
		return driverInfoService.getDriverInfoByUserId(rootOrgInfoId);
	}

	@Override
	public void updateDriverInfo(DriverInfo driverInfo) {
		
		driverInfoService.updateDriverInfo(driverInfo);
	}
	
	@Override
	public JSONObject updateIndivdualDriver(DriverModel driverModel,
			Integer rootOrgInfoId, Integer userRole) {
		// Checks run in a fixed order and the first missing field returns a failure result at
		// once. driverModel itself must be non-null, because getDriverInfo is called on it
		// directly.
		JSONObject jo = new JSONObject();
		//获取司机信息
		DriverInfo driverInfo = driverModel.getDriverInfo();
		if(driverInfo == null){
			jo.put("success", false);
			jo.put("msg", "司机信息必须填写");
			return jo;
		}
		if(driverInfo.getDriverName() == null){
			jo.put("success", false);
			jo.put("msg", "司机名称不能为空");
			return jo;
		}
		if(driverInfo.getMobilePhone() == null){
			jo.put("success", false);
			jo.put("msg", "手机号码不能为空");
			return jo;
		}
		if(driverInfo.getDriverType() == null){
			jo.put("success", false);
			jo.put("msg", "司机类型不能为空");
			return jo;
		}
		if(driverInfo.getDriverStatus() == null){
			jo.put("success", false);
			jo.put("msg", "司机状态不能为空");
			return jo;
		}
		if(driverInfo.getIsAvailable() == null){
			jo.put("success", false);
			jo.put("msg", "是否启用状态不能为空");
		}
		// The rootOrgInfoId argument fills userInfoId, rootOrgInfoId and updateUser alike.
		driverInfo.setUserInfoId(rootOrgInfoId);
		driverInfo.setRootOrgInfoId(rootOrgInfoId);
		//是否启用
		driverInfo.setIsAvailable(1);
		//修改人
		driverInfo.setUpdateUser(rootOrgInfoId);
		//修改时间
		Date updateTime = Calendar.getInstance().getTime();
		// One Date is reused so that the driver row and the user-info map below carry the
		// identical update time.
		driverInfo.setUpdateTime(updateTime);

		// Carries the driver's phone plus org and audit values to userInfoService; the keys must
		// match the names that service reads.
		Map<String,Object> updateUserInfoMap = new HashMap<String,Object>();
		updateUserInfoMap.put("mobilePhone", driverInfo.getMobilePhone());
		updateUserInfoMap.put("rootOrgInfoId", rootOrgInfoId);
		updateUserInfoMap.put("updateUser", rootOrgInfoId);
		updateUserInfoMap.put("updateTime", updateTime);
		//司机
		if(userRole.intValue() == 4){
			// The driver row is sent before the user-info map. If the second call throws, the
			// failure result is returned, and this method does nothing to reverse the first call.
			try {
				driverInfoService.updateDriverInfo(driverInfo);
				userInfoService.mobileUserInfoById(updateUserInfoMap);
				jo.put("success", true);
				jo.put("msg", "个人司机信息添加成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "个人司机信息添加服务繁忙，请稍后重试");
				return jo;
			}

			// Reached only when both calls return normally; these puts replace the message set
			// inside the try.
			jo.put("success", true);
			jo.put("msg", "修改成功");
		}else{
			jo.put("success", false);
			jo.put("msg", "权限不对");
		}
		return jo;
	}

	@Override
	public List<DriverInfo> findDriverByName(Map<String, Object> params) {
		return driverInfoService.findDriverByName(params);
	}

	@Override
	public List<DriverInfo> findDriverAll(String driverStatus1,
			Integer orgRootId, Integer currentPage, Integer rows,
			String driverName, String mobilePhone, Integer driverType) {
		// HashMap.put keeps null arguments as null values rather than dropping them, so the
		// service always sees every key. driverStatus1 is stored under the key driverStatus.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId); //客户的根机构id
		params.put("currentPage", currentPage); //当前页
		params.put("rows", rows); //每页显示的行数 
		params.put("driverName", driverName);
		params.put("mobilePhone", mobilePhone);
		params.put("driverType", driverType);
		params.put("driverStatus", driverStatus1);
		return driverInfoService.findDriverAll(params);
	}

	@Override
	public Integer getCountAll(Integer orgRootId, String driverName,
			String mobilePhone, String driverStatus, Integer driverType) {
		// Uses the same filter keys as findDriverAll without currentPage and rows, so the count
		// matches that paged list for the same filter arguments.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgRootId", orgRootId);
		params.put("driverName", driverName);
		params.put("mobilePhone", mobilePhone);
		params.put("driverStatus", driverStatus);
		params.put("driverType", driverType);
		return driverInfoService.getCountAll(params);
	}

	@Override
	public String getDriverNameByUserInfoId(Integer userInfoId) {
		return driverInfoService.getDriverNameByUserInfoId(userInfoId);
	}

	@Override
	public Integer findDriverRootOrgInfoId(Map<String, Object> params) {
		return driverInfoService.findDriverRootOrgInfoId(params);
	}
	/**
	 * 查询司机信息
	 */
	public List<DriverInfo> findDriverByUserInfoIds(List<Integer> userInfoIds){
		return driverInfoService.findDriverByUserInfoIds(userInfoIds);
	}

	@Override
	public DriverInfo findDriverInfoMationById(Integer id, Integer driverType) {
		return driverInfoService.findDriverInfoMationById(id,driverType);
	}

	@Override
	public JSONObject updateOwnDriverInfoMation(DriverModel driverModel, Integer id) {
		
		JSONObject jo = new JSONObject();
		DriverInfo driverInfo = driverModel.getDriverInfo();
		// A null driverInfo skips validation and returns a failure result. Otherwise name and
		// ID-card front image must both be non-blank; whitespace-only strings fail isBlank.
		if(driverInfo != null){
			if(driverInfo.getDriverName() == null || StringUtils.isBlank(driverInfo.getDriverName())){
				jo.put("success", false);
				jo.put("msg", "司机名称不能为空!");
				return jo;
			}
			if(driverInfo.getIdCardImg() == null || StringUtils.isBlank(driverInfo.getIdCardImg())){
				jo.put("success", false);
				jo.put("msg", "身份证正面附件不能为空!");
				return jo;
			}
			// id is recorded only as the editing user. The record to change is identified by
			// whatever fields driverInfo already carries.
			driverInfo.setUpdateUser(id);
			Date nowUpdateTime = Calendar.getInstance().getTime();
			driverInfo.setUpdateTime(nowUpdateTime);
			// Service exceptions are logged and turned into a failure result instead of
			// propagating to the caller.
			try {
				this.driverInfoService.updateOwnDriverInfoMation(driverInfo);
				jo.put("success", true);
				jo.put("msg", "修改司机信息成功!");
			} catch (Exception e) {
				log.error("修改司机信息异常!", e);
				jo.put("success", false);
				jo.put("msg", "修改司机信息异常!");
				return jo;
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "修改司机信息不能为空!");
			return jo;
		}
		
		return jo;
	}

	@Override
	public DriverInfo findDriverTypeByIdMobilePhone(Map<String, Object> params) {
		return driverInfoService.findDriverTypeByIdMobilePhone(params);
	}

	@Override
	public Integer countOutDriverInfoForPage(Map<String, Object> params) {
		return driverInfoService.countOutDriverInfoForPage(params);
	}

	@Override
	public List<DriverInfo> findOutDriverInfoForPage(Map<String, Object> params) {
		return driverInfoService.findOutDriverInfoForPage(params);
	}

	@Override
	public Integer findIsAvailable(Integer id) {
		return driverInfoService.findIsAvailable(id);
	}

	@Override
	public JSONObject updateOwnDriverIsAvailable(Integer available, Integer id) {
		JSONObject jo = new JSONObject();
		try {
			// available and id are passed through unchanged; no range or null check is made here.
			this.driverInfoService.updateOwnDriverIsAvailable(available, id);
			jo.put("success", true);
			jo.put("msg", "修改成功!");
		} catch (Exception e) {
			log.error("修改司机状态信息异常!", e);
			jo.put("success", false);
			jo.put("msg", "修改司机状态信息异常!");
			return jo;
		}
		return jo;
	}

	@Override
	public List<DriverInfo> findAllTDriver(Integer orgInfoId) {
		return driverInfoService.findAllTDriver(orgInfoId);
	}

	@Override
	public JSONObject addTDriverInfo(Integer userInfoId, Integer orgRootId, Integer userRole, DriverModel driverModel) {
		JSONObject jo = new JSONObject();
		DriverInfo driverInfo =  driverModel.getDriverInfo();
		// String.length counts UTF-16 units, so a 41-character name is rejected while a
		// 40-character one passes.
		if(driverInfo != null){
			if(StringUtils.isBlank(driverInfo.getDriverName())){
				jo.put("success", false);
				jo.put("msg", "司机名称不能为空!");
				return jo;
			}
			if(driverInfo.getDriverName().length() > 40){
				jo.put("success", false);
				jo.put("msg", "司机名称的长度不能超过20个汉字!");
				return jo;
			}
			if(driverInfo.getMobilePhone() == null || StringUtils.isBlank(driverInfo.getMobilePhone())){
				jo.put("success", false);
				jo.put("msg", "手机号不能为空!");
				return jo;
			}
			// One map is reused for the typed lookups; only driverType changes between them. A
			// match under type 1 or type 3 rejects the phone.
			Map<String, Object> params1 = new HashMap<>(); 
			//判断该手机号是否被独立司机注册
			params1.put("mobilePhone", driverInfo.getMobilePhone());
			params1.put("driverType", 1);
			DriverInfo driverInfo1 = driverInfoService.findDriverTypeByIdMobilePhone(params1);
			if(driverInfo1 != null){
				jo.put("success", false);
				jo.put("msg", "该手机号已被注册,请重新输入!");
				return jo;
			}
			//判断该手机号是否被外租司机注册
			params1.put("mobilePhone", driverInfo.getMobilePhone());
			params1.put("driverType", 3);
			DriverInfo driverInfo2 = driverInfoService.findDriverTypeByIdMobilePhone(params1);
			if(driverInfo2 != null){
				jo.put("success", false);
				jo.put("msg", "该手机号已被注册,请重新输入!");
				return jo;
			}
			//判断该手机号是否被企业临时司机注册
			params1.put("mobilePhone", driverInfo.getMobilePhone());
			params1.put("driverType", 2);
			// This third check calls findDriverByMobilePhone with the phone alone.
			DriverInfo driverInfo3 = driverInfoService.findDriverByMobilePhone(driverInfo.getMobilePhone());
			if(driverInfo3 != null){
				jo.put("success", false);
				jo.put("msg", "该手机号已被注册,请重新输入!");
				return jo;
			}
			// The ID image is checked after the phone lookups. A duplicate phone is therefore
			// reported first, even when the image is also missing.
			if(driverInfo.getIdCardImg() == null || StringUtils.isBlank(driverInfo.getIdCardImg())){
				jo.put("success", false);
				jo.put("msg", "身份证正面附件不能为空!");
				return jo;
			}
			// Caller-supplied type, availability and status are overwritten, so every record added
			// here is type 2, available 1 and status 0, owned by orgRootId.
			driverInfo.setRootOrgInfoId(orgRootId);
			driverInfo.setDriverType(2);
			driverInfo.setIsAvailable(1);
			driverInfo.setDriverStatus(0);
			driverInfo.setCreateUser(userInfoId);
			Date nowtime = Calendar.getInstance().getTime();
			driverInfo.setCreateTime(nowtime);
			// Unlike the other service writes in this class, this call has no try block, so an
			// exception from it reaches the caller rather than becoming a failure result.
			this.driverInfoService.addDriverInfoToUserInfoId(driverInfo);
			jo.put("success", true);
			jo.put("msg", "添加企业临时司机信息成功!");
		}else{
			jo.put("success", false);
			jo.put("msg", "企业临时司机信息不能为空!");
			return jo;
		}
		
		return jo;
	}

	@Override
	public List<DriverInfo> findDriverInfosByRootOrgInfoId(
			Map<String,Object> params) {
		return driverInfoService.findDriverInfosByRootOrgInfoId (params);
	}

	@Override
	public DriverInfo getDriverInfoByCarInfoId(Integer carInfoId) {
		return this.driverInfoService.getDriverInfoByCarInfoId(carInfoId);
	}

	@Override
	public JSONObject deleteTDriverInfiMation(Integer id) {
		JSONObject jo = new JSONObject();
		// A thrown exception is logged and reported as failure; otherwise success is returned with
		// no check of how many rows were affected.
		try {
			this.driverInfoService.deleteTDriverInfiMation(id);
			jo.put("success", true);
			jo.put("msg", "删除企业临时司机信息成功!");
		} catch (Exception e) {
			log.error("删除企业临时司机信息异常!", e);
			jo.put("success", false);
			jo.put("msg", "删除企业临时司机信息异常!");
			return jo;
		}
		return jo;
	}
	
	@Override
	public List<DriverInfo> findInternalDriverMation(Map<String, Object> params) {
		return driverInfoService.findInternalDriverMation(params);
	}

	@Override
	public Integer getInternalDriverCount(Map<String, Object> params) {
		return driverInfoService.getInternalDriverCount(params);
	}

	@Override
	public DriverInfo findInternalDriverById(Integer id) {
		return driverInfoService.findInternalDriverById(id);
	}

	/**
	 * 根据条件模糊查询司机信息
	 */
	public List<DriverInfo> findDriverUserInfoIdByFuzzyCondition(String paymentCompany){
		return driverInfoService.findDriverUserInfoIdByFuzzyCondition(paymentCompany);
	}

	@Override
	public List<DriverInfo> findDriverInfoForPage(Map<String, Object> params) {
		return driverInfoService.findDriverInfoForPage(params);
	}
	
	@Override
	public Integer countDriverInfoForPage(Map<String, Object> params) {
		return driverInfoService.countDriverInfoForPage(params);
	}

	@Override
	public DriverInfo findOwnDriverInfoMationById(Map<String, Object> params) {
		return driverInfoService.findOwnDriverInfoMationById(params);
	}

	@Override
	public List<DriverInfo> findTDriverAll(String driverStatus, List<Integer> orgInfoId, Integer currentPage,
			Integer rows, String driverName, String mobilePhone, Integer driverType) {
		// orgInfoId is a list of org ids here, unlike the single orgRootId used by findDriverAll.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("driverStatus", driverStatus); //司机状态
		params.put("orgInfoId", orgInfoId);//机构ids
		params.put("currentPage", currentPage); //当前页
		params.put("rows", rows); //每页显示的行数 
		params.put("driverName", driverName);
		params.put("mobilePhone", mobilePhone);
		params.put("driverType", driverType);
		return driverInfoService.findTDriverAll(params);
	}

	@Override
	public Integer getTDriverCountAll(String driverStatus, List<Integer> orgInfoId, String driverName,
			String mobilePhone, Integer driverType) {
		// Same filter keys as findTDriverAll without paging, so this count pairs with that list.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("driverStatus", driverStatus);
		params.put("orgInfoId", orgInfoId);
		params.put("driverName", driverName);
		params.put("mobilePhone", mobilePhone);
		params.put("driverType", driverType);
		return driverInfoService.getTDriverCountAll(params);
	}

	@Override
	public DriverInfo findTDriverInfoMationById(Integer id) {
		return driverInfoService.findTDriverInfoMationById(id);
	}

	@Override
	public DriverInfo findDriverInfoByUserInfoId(Integer userInfoId) {
		return driverInfoService.findDriverInfoByUserInfoId(userInfoId);
	}

	@Override
	public List<DriverInfo> searchInternalDriverList(Map<String, Object> params) {
		return driverInfoService.searchInternalDriverList(params);
	}

	@Override
	public Integer searchInternalDriverCount(Map<String, Object> params) {
		return driverInfoService.searchInternalDriverCount(params);
	}

	@Override
	public List<DriverInfo> getDriverInfoByDriverInfoIds(
			List<Integer> driverInfoIds) {
		return driverInfoService.getDriverInfoByDriverInfoIds(driverInfoIds);
	}
	@Override
	public List<DriverInfo> findDriverNameByCarInfo(List<Integer> carIds) {
		return driverInfoService.findDriverNameByCarInfo(carIds);
	}
}
