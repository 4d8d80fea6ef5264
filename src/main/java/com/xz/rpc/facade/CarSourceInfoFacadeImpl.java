/*
 * Exposes car-source listings through the CarSourceInfoFacade interface, passing queries straight
 * to CarSourceInfoService and adding its own checks only on writes. Publishing, withdrawing and
 * deleting each report their outcome as a JSONObject with a boolean "success" and a "msg" text
 * instead of throwing, and each stops at the first rule that fails. Adding or editing enforces
 * required fields, a future end date and one live listing per plate, then stamps release and audit
 * fields before saving. Deletion also asks CarInfoService whether the vehicle is on the road, and
 * a separate method snapshots the published listings into Redis.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.date.DateUtils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.CarSourceInfoFacade;
import com.xz.model.po.CarSourceInfoPo;
import com.xz.model.vo.CarSourceModel;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.CarSourceInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 车源信息Facade接口实现
 */
@Service(value = "carSourceInfoFacade")
public class CarSourceInfoFacadeImpl implements CarSourceInfoFacade {

	/**
	 * Performs every read and write of car-source rows; each method here either delegates to it or
	 * guards a call to it.
	 */
	@Resource
	private CarSourceInfoService carSourceInfoService;
	/**
	 * Used only by deletion, to look up a vehicle's operation status by plate number.
	 */
	@Resource
	private CarInfoService carInfoService;
	/**
	 * 根据查询条件分页查询车源信息列表
	 * @param params
	 * @return List<CarSourceInfoPo>
	 */
	public List<CarSourceInfoPo> findCarSourceInfoForPage(Map<String, Object> params) {
		return carSourceInfoService.findCarSourceInfoForPage(params);
	}

	/**
	 * countCarSourceInfoForPage:(根据查询条件统计车源信息数量). <br/>
	 *
	 * @param params
	 * @return
	 */
	public Integer countCarSourceInfoForPage(Map<String, Object> params) {
		return carSourceInfoService.countCarSourceInfoForPage(params);
	}

	/**
	 * 新增或修改车源信息
	 * @param carSourceModel
	 * @return JSONObject
	 */
	public JSONObject addOrUpdateCarSourceInfo(CarSourceModel carSourceModel, Integer userInfoId, Integer userRole, Integer orgInfoRootId) {
		// Checks run in a fixed order and the first missing field decides the message, so a caller
		// sending neither plate nor type is told only about the plate.
		JSONObject jo = new JSONObject();
		CarSourceInfoPo carSourceInfoPo = carSourceModel.getCarSourceInfoPo();
		if (carSourceInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "车源信息不能为空");
			return jo;
		}
		if (carSourceInfoPo.getCarCode() == null) {
			jo.put("success", false);
			jo.put("msg", "车牌号码不能为空");
			return jo;
		}
		if (carSourceInfoPo.getCarType() == null) {
			jo.put("success", false);
			jo.put("msg", "车辆类型不能为空");
			return jo;
		}
		if (carSourceInfoPo.getCarImage() == null) {
			jo.put("success", false);
			jo.put("msg", "车辆图片不能为空");
			return jo;
		}
		if (carSourceInfoPo.getLoads() == null) {
			jo.put("success", false);
			jo.put("msg", "载重量不能为空");
			return jo;
		}
		if (carSourceInfoPo.getGabarite() == null) {
			jo.put("success", false);
			jo.put("msg", "外廓尺寸不能为空");
			return jo;
		}
		if (carSourceInfoPo.getCarLocation() == null) {
			jo.put("success", false);
			jo.put("msg", "车辆当前所在地不能为空");
			return jo;
		}
		// Role 2 must name both the root publishing organisation and the publisher; role 4 has
		// both filled from the user id further down, so it skips these checks.
		if (userRole == 2 && carSourceInfoPo.getRootReleasePerson() == null) {
			jo.put("success", false);
			jo.put("msg", "发布方主机构不能为空");
			return jo;
		}
		if (userRole == 2 && carSourceInfoPo.getReleasePerson() == null) {
			jo.put("success", false);
			jo.put("msg", "发布方不能为空");
			return jo;
		}
		if (carSourceInfoPo.getContactName() == null) {
			jo.put("success", false);
			jo.put("msg", "联系人不能为空");
			return jo;
		}
		if (carSourceInfoPo.getMobilePhone() == null) {
			jo.put("success", false);
			jo.put("msg", "联系方式不能为空");
			return jo;
		}
		//车源信息结束日期
		String endTimeStr = carSourceInfoPo.getEndTimeStr();
		if(endTimeStr != null){
			try {
				// The pattern takes year-month-day only; the end time is set on the record before
				// the comparison, so a rejected date still stays on the passed-in object.
				Date endTime = new SimpleDateFormat("yyyy-MM-dd").parse(endTimeStr);
				carSourceInfoPo.setEndTime(endTime);
				if(DateUtils.compareDate(endTime, new Date()) < 0) {
					jo.put("success", false);
					jo.put("msg", "车源信息截止日期小于当前系统日期，请重新选择");
					return jo;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "车源信息截止日期格式不正确");
				return jo;
			}
		}

		// Because this check follows the date check, a bad date is reported even when the content
		// is also missing.
		if (carSourceInfoPo.getReleaseContent() == null) {
			jo.put("success", false);
			jo.put("msg", "发布内容不能为空");
			return jo;
		}
		//需对车牌号进行去重
		Map<String, Object> carCodeMap = new HashMap<>();
		carCodeMap.put("carCode", carSourceInfoPo.getCarCode());
		//只能发布一个车牌号的车源信息
		carCodeMap.put("endTime", Calendar.getInstance().getTime());
		// For an edit the plate may already belong to this very record: if the lookup returns the
		// record's own id or nothing, the edit goes on; editing record 12 while the lookup returns
		// 15 is refused.
		if (carSourceInfoPo.getId() != null) {
			Integer carSourceInfoId = carSourceInfoService.getCarSourseIdByCarCode(carCodeMap);
			if (!carSourceInfoPo.getId().equals(carSourceInfoId)) {
				if (carSourceInfoId != null) {
					jo.put("success", false);
					jo.put("msg", "该车牌号已发布车源!");
					return jo;
				}
			}
		} else {
			// For a new record any positive count means the plate is already taken.
			Integer flag = carSourceInfoService.findCarSourseByCarCode(carCodeMap);
			if (flag > 0) {
				jo.put("success", false);
				jo.put("msg", "该车牌号已发布车源!");
				return jo;
			}
		}
		//角色为4时发布方为当前用户
		if(userRole==4){
			carSourceInfoPo.setReleasePerson(userInfoId);
			carSourceInfoPo.setRootReleasePerson(userInfoId);
		}
		//设置发布者角色
		if(userRole==2){
			carSourceInfoPo.setReleasePersonRole(1);
		}else if(userRole==4){
			carSourceInfoPo.setReleasePersonRole(2);
		}

		// Each timestamp reads the clock separately, so they can differ by milliseconds; the
		// create fields are written on edits as well.
		carSourceInfoPo.setReleaseTime(Calendar.getInstance().getTime());
		carSourceInfoPo.setCreateUser(userInfoId);
		carSourceInfoPo.setCreateTime(Calendar.getInstance().getTime());
		carSourceInfoPo.setUpdateUser(userInfoId);
		carSourceInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		//如果返回ID存在执行以下方法
		if (carSourceInfoPo.getId() != null) {
			// An edit is refused only when the incoming status is 1; a null or 2 passes, and the
			// status is then forced to 1, so saving an edit republishes the listing.
			if (carSourceInfoPo.getCarSourceStatus() != null) {
				if (carSourceInfoPo.getCarSourceStatus() == 1) {
					jo.put("success", false);
					jo.put("msg", "车源信息已发布，不可修改!");
					return jo;
				}
			}
			//信息发布状态, 1:已发布, 2:已撤回
			carSourceInfoPo.setCarSourceStatus(1);
			try {
				carSourceInfoService.updateCarSourceInfo(carSourceInfoPo);
				jo.put("success", true);
				jo.put("msg", "车源信息修改成功");
			} catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "车源信息修改失败");
			}
		} else {
			//新增发布
			carSourceInfoPo.setCarSourceStatus(1);
			// Unlike the edit branch, a failed insert is not printed before the failure reply.
			try {
				carSourceInfoService.addCarSourceInfo(carSourceInfoPo);
				jo.put("success", true);
				jo.put("msg", "车源信息新增成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "车源信息新增失败");
			}
		}
		return jo;
	}

	/**
	 * 根据id更新车源信息状态（撤回或者重新发布）
	 * @param carSourceInfoIdList
	 */
	public JSONObject updateCarSourceStatus(List<Integer> carSourceInfoIdList, Integer userInfoId, Integer userRole, Integer operateType) {
		JSONObject jo = new JSONObject();
		// Only a null list is rejected; an empty list, or ids that match no row, fall through to a
		// success reply with nothing updated.
		if (carSourceInfoIdList == null) {
			jo.put("success", false);
			jo.put("msg", "车源信息ID不能为空");
			return jo;
		}
		List<CarSourceInfoPo> carSourceInfoList = carSourceInfoService.findCarSourceInfoByIds(carSourceInfoIdList);
		if (CollectionUtils.isNotEmpty(carSourceInfoList)) {
			// Rows are fetched by the requested ids and looked up one by one, so an id with no
			// stored row is skipped.
			Map<Integer,CarSourceInfoPo> carSourcMap = CommonUtils.listforMap(carSourceInfoList, "id",null);
			// Updates are written one id at a time and the loop returns on the first refusal, so
			// earlier ids stay changed: for ids [5, 7] where 5 is published and 7 already
			// withdrawn, a withdraw call updates 5 and then replies "车源已撤回！".
			for (Integer carSourceInfoId : carSourceInfoIdList) {
				CarSourceInfoPo carSourceInfo = carSourcMap.get(carSourceInfoId);
				if(null == carSourceInfo){
					continue;
				}
				Date nowDate= Calendar.getInstance().getTime();
				//判断是否过期,过期不允许操作
				if(carSourceInfo.getEndTime() != null && DateUtils.compareDate(nowDate, carSourceInfo.getEndTime()) > 0){
					jo.put("success", false);
					jo.put("msg", "车源信息截止日期已到期，无法撤回");
					return jo;
				}
				//撤回操作
				if (operateType == 2) {
					//已撤回时不可重复撤回
					if (carSourceInfo.getCarSourceStatus() == 2) {
						jo.put("success", false);
						jo.put("msg", "车源已撤回！");
						return jo;
					}
					Map<String, Object> updateMap = new HashMap<>();
					updateMap.put("carSourceInfoId", carSourceInfoId);
					updateMap.put("carSourceStatus", 2);
					updateMap.put("updateUser", userInfoId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					carSourceInfoService.updateCarSourceStatus(updateMap);
					continue;
				} else if (operateType == 1) {//发布操作
					if (carSourceInfo.getCarSourceStatus() == 1) {
						jo.put("success", false);
						jo.put("msg", "车源已发布！");
						return jo;
					}
					Map<String, Object> updateMap = new HashMap<>();
					updateMap.put("carSourceInfoId", carSourceInfoId);
					updateMap.put("carSourceStatus", 1);
					updateMap.put("updateUser", userInfoId);
					updateMap.put("updateTime", Calendar.getInstance().getTime());
					carSourceInfoService.updateCarSourceStatus(updateMap);
				}
			}
		}
		jo.put("success", true);
		jo.put("msg", "操作成功");
		return jo;
	}
	/**
	 * 根据id删除车源信息
	 * @param carSourceInfoIdList
	 */
	public JSONObject deleteCarSourceInfo(List<Integer> carSourceInfoIdList, Integer userInfoId, Integer userRole) {
		JSONObject jo = new JSONObject();
		// Only a null list is rejected here; whether the rows exist is checked after fetching
		// them.
		if (carSourceInfoIdList == null) {
			jo.put("success", false);
			jo.put("msg", "车源信息ID不能为空");
			return jo;
		}
		List<CarSourceInfoPo> carSourceInfoList = carSourceInfoService.findCarSourceInfoByIds(carSourceInfoIdList);
		if (CollectionUtils.isNotEmpty(carSourceInfoList)) {
			Map<Integer,CarSourceInfoPo> carSourcMap = CommonUtils.listforMap(carSourceInfoList, "id",null);
			// Each row is deleted as soon as it passes its checks, so a later refusal returns
			// false while earlier deletions remain; "success" and "msg" are overwritten after
			// every deletion.
			for (Integer carSourceInfoId : carSourceInfoIdList) {
				CarSourceInfoPo carSourceInfo = carSourcMap.get(carSourceInfoId);
				if(null == carSourceInfo){
					continue;
				}
				// Only rows not in status 1, such as withdrawn ones, may be deleted.
				if (carSourceInfo.getCarSourceStatus() == 1) {
					jo.put("success", false);
					jo.put("msg", "车源已发布，无法删除！");
					return jo;
				}
				//判断该车是否在途
				Map<String,Object> carMap = new HashMap<String, Object>();
				carMap.put("carCode",carSourceInfo.getCarCode());
				// The vehicle is found by the listing's plate, and a listing whose vehicle has
				// operation status 2 cannot be removed.
				Integer operationStatus = carInfoService.findOperationStatusByCarCode(carMap);
				//运营状态2为在途
				if(operationStatus == 2){
					jo.put("success", false);
					jo.put("msg", "车辆在途，不允许删除！");
					return jo;
				}
				try {
					carSourceInfoService.deleteCarSourceById(carSourceInfoId);
					jo.put("success", true);
					jo.put("msg", "车源信息删除成功");
				} catch (Exception e) {
					e.printStackTrace();
					jo.put("success", false);
					jo.put("msg", "车源信息删除失败");
					return jo;
				}
			}
		} else {
			// Reached when no stored row matches any requested id.
			jo.put("success", false);
			jo.put("msg", "车源信息不存在");
		}
		return jo;
	}
	/**
	 * 根据车源id查找车源信息
	 * @param carSourceInfoId
	 */
	@Override
	public CarSourceInfoPo getCarSourceById(Integer carSourceInfoId) {
		return carSourceInfoService.getCarSourceById(carSourceInfoId);
	}
	@Override
	public List<CarSourceInfoPo> findCarSourceMation(Map<String,Object> params) {
		return carSourceInfoService.findCarSourceMation(params);
	}

	@Override
	public Integer getCarSourceCount(Map<String,Object> params) {
		return carSourceInfoService.getCarSourceCount(params);
	}

	@Override
	public CarSourceInfoPo getCarSourceByCSId(Integer cids) {
		return carSourceInfoService.getCarSourceByCSId(cids);
	}

	/**
	 * insertReleaseCarSource:(查询发布中的车源并存到redis中). <br/>
	 */
	@Override
	public void insertReleaseCarSource() {
		try {
			// The list is wrapped in a map under "car" and stored under the key "carSource1010"; a
			// null result writes nothing, while an empty list is still written.
			List<CarSourceInfoPo> releaseCarList = carSourceInfoService.findReleaseCarSource();
			if(releaseCarList != null){
				Map<String,Object> carMap = new HashMap<String, Object>();
				carMap.put("car",releaseCarList);
				RedisUtil.set("carSource1010",carMap);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers never learn the snapshot was not
			// stored.
			e.printStackTrace();
		}


	}

	@Override
	public List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> params) {
		// App-side paging query, handed to the service with its parameters unchanged.
		return carSourceInfoService.findCarSourceInfoForPageAPP(params);
	}

}
