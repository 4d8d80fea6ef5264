/*
 * Manages coupon records on top of six injected services: listing, counting, lookup, create and
 * update, audit, delete, Excel import, and the claim/return cycle. Write paths check their input
 * and then call isExistSameCouponOrgInfoRootId with the coupon id and root org id, refusing the
 * request when it reports true. Results go back as a JSONObject with a "success" flag and a "msg"
 * text. In loops, a failed item sets success to false, and later successes never set it back to
 * true. The claim and return paths swap the coupon's amount between the stored value and zero, and
 * that amount decides which of the two operations is allowed next.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.date.DateUtils;
import com.xz.facade.api.CouponInfoFacade;
import com.xz.model.po.CouponInfoPo;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.model.po.CouponTypeInfo;
import com.xz.model.po.CouponUseInfo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.vo.CouponInfoModel;
import com.xz.rpc.service.CouponInfoService;
import com.xz.rpc.service.CouponRebackInfoService;
import com.xz.rpc.service.CouponSupplierInfoService;
import com.xz.rpc.service.CouponTypeInfoService;
import com.xz.rpc.service.CouponUseInfoService;
import com.xz.rpc.service.OrgInfoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "couponInfoFacade"; several read methods simply pass their
 * parameter map on to CouponInfoService.
 */
@Service("couponInfoFacade")
public class CouponInfoFacadeImpl implements CouponInfoFacade {

	@Resource
	private CouponInfoService couponInfoService;
	@Resource
	private CouponSupplierInfoService couponSupplierInfoService;
	@Resource
	private CouponTypeInfoService couponTypeInfoService;
	@Resource
	private CouponUseInfoService couponUseInfoService;
	@Resource
	private CouponRebackInfoService couponRebackInfoService;
	@Resource
	private OrgInfoService orgInfoService;

	@Override
	public List<CouponInfoPo> getCouponInfoByOrgInfoRootId(Map<String, Object> params) {
		// A parentOrgInfoId of 0 is replaced with the coupon's own orgInfoId, so callers always
		// see a non-zero parent, for example org 7 with parent 0 becomes parent 7; the same list
		// instance is returned whether or not it was empty.
		List<CouponInfoPo> list = couponInfoService.getCouponInfoByOrgInfoRootId(params);
		if(list != null && list.size() > 0) {
			
			for (CouponInfoPo couponInfoPo : list) {
				if(couponInfoPo.getParentOrgInfoId().intValue() == 0) {
					couponInfoPo.setParentOrgInfoId(couponInfoPo.getOrgInfoId());
				}
			}
			
			return list;
		}
		
		return list;
	}

	@Override
	public Integer countCouponInfoForPage(Map<String, Object> params) {
		return couponInfoService.countCouponInfoForPage(params);
	}

	@Override
	public CouponInfoPo findCouponById(Integer couponId) {
		// Normalizes the parent the same way as the list query, then fetches both organization
		// names in one call; e.g. org 5 with parent 0 gives the id list [5], and that single row
		// fills both orgInfoName and parentOrgName.
		CouponInfoPo couponInfoPo = couponInfoService.findCouponById(couponId);
		Integer parentOrgInfoId = couponInfoPo.getParentOrgInfoId();
		if(parentOrgInfoId.intValue() == 0) {
			couponInfoPo.setParentOrgInfoId(couponInfoPo.getOrgInfoId());
		}
		List<Integer> orgInfoIdList = new ArrayList<Integer>();
		if(couponInfoPo.getParentOrgInfoId() != null) {
			orgInfoIdList.add(couponInfoPo.getParentOrgInfoId());
		}
		// The contains check keeps the id list free of duplicates, so it holds one or two ids.
		if(couponInfoPo.getOrgInfoId() != null && !orgInfoIdList.contains(couponInfoPo.getOrgInfoId())) {
			orgInfoIdList.add(couponInfoPo.getOrgInfoId());
		}
		List<OrgInfoPo> orgInfoList = orgInfoService.findOrgNameByIds(orgInfoIdList);
		for (OrgInfoPo orgInfoPo : orgInfoList) {
			if(orgInfoPo.getId().equals(couponInfoPo.getOrgInfoId())) {
				couponInfoPo.setOrgInfoName(orgInfoPo.getOrgName());
			}
			if(orgInfoPo.getId().equals(couponInfoPo.getParentOrgInfoId())) {
				couponInfoPo.setParentOrgName(orgInfoPo.getOrgName());
			}
		}
		return couponInfoPo;
	}

	@Override
	public JSONObject addCouponInfo(CouponInfoModel couponInfoPoModel, Integer orgInfoId, Integer orgInfoRootId,	Integer userInfoId) {
		JSONObject jo = new JSONObject();
		CouponInfoPo couponInfoPo = couponInfoPoModel.getCouponInfoPo();
		if(couponInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "有价券信息必须填写");
			return jo;
		}
		// Supplier and coupon type must both exist before anything is saved; each missing lookup
		// returns its own failure message.
		CouponSupplierInfoPo couponSupplierInfoPo = couponSupplierInfoService.findCouponSupplierById(couponInfoPo.getSupplierCode());
		if(couponSupplierInfoPo == null) {
			jo.put("success", false);
			jo.put("msg", "有价券供应商信息不存在");
			return jo;
		}
		CouponTypeInfo couponTypeInfo = couponTypeInfoService.getCouponTypeInfoById(couponInfoPo.getCouponType());
		if(couponTypeInfo == null) {
			jo.put("success", false);
			jo.put("msg", "有价券类型信息不存在");
			return jo;
		}
		String purchaseTimeStr =  couponInfoPo.getPurchaseTimeStr();
		if(purchaseTimeStr != null && !"".equals(purchaseTimeStr)) {
			Date purchaseTime;
			try {
				// Only the yyyy-MM-dd pattern is accepted; an empty or null purchase date string
				// leaves purchaseTime untouched instead of failing.
				purchaseTime = new SimpleDateFormat("yyyy-MM-dd").parse(purchaseTimeStr);
				couponInfoPo.setPurchaseTime(purchaseTime);
			} catch (ParseException e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "有价券购买日期格式错误");
				return jo;
			}
			
		}
		// HALF_EVEN rounds ties to the even neighbour, so 12.345 becomes 12.34 and 12.355 becomes
		// 12.36.
		couponInfoPo.setAmount(couponInfoPo.getAmount().setScale(2, RoundingMode.HALF_EVEN));
		// Every new or edited coupon is reset to card count 1 and status 1, with both create and
		// update stamped to the current user and time.
		couponInfoPo.setCardNum(1);
		couponInfoPo.setOrgInfoRootId(orgInfoRootId);
		couponInfoPo.setCouponStatus(1);
		couponInfoPo.setCreateUser(userInfoId);
		couponInfoPo.setCreateTime(Calendar.getInstance().getTime());
		couponInfoPo.setUpdateUser(userInfoId);
		couponInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		// A non-null id means an edit of an existing row; a null id means one or more inserts.
		if(couponInfoPo.getId() != null) {
			//修改
			Map<String, Object> orgInfoRootParams = new HashMap<String, Object>();
			orgInfoRootParams.put("couponId", couponInfoPo.getId());
			orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
			// The root-org check runs before the update, so an edit the service flags never
			// reaches updateCouponInfoById.
			boolean isExistSameCouponOrgInfoRootId = couponInfoService.isExistSameCouponOrgInfoRootId(orgInfoRootParams);
			if (isExistSameCouponOrgInfoRootId){
				jo.put("success", false);
				jo.put("msg", "非法操作");
				return jo;
			}
			try {
				couponInfoService.updateCouponInfoById(couponInfoPo);
				jo.put("success", true);
				jo.put("msg", "有价券信息修改成功");
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "有价券信息修改失败");
			}
		} else {
			//添加
			if(couponInfoPo.getCardCode() == null || "".equals(couponInfoPo.getCardCode())) {
				// no card code given: create cardCodeNum coupons with consecutive codes from cardCodeStart
				Integer num = couponInfoPo.getCardCodeNum();
				// Without a card code, cardCodeNum coupons are inserted with consecutive codes,
				// e.g. start 1000 and num 3 give "1000", "1001", "1002"; the same couponInfoPo
				// object is reused, with only its card code overwritten on each pass.
				for (Integer i = 0; i < num; i++) {
					Long cardCodeStart = couponInfoPo.getCardCodeStart();
					cardCodeStart = cardCodeStart + i;
					String Str = cardCodeStart.toString();
					couponInfoPo.setCardCode(Str);
					try {
						couponInfoService.addCouponInfo(couponInfoPo);
						// A failure recorded earlier in the loop is kept, so the result reports
						// success only when every insert succeeded.
						if (!Boolean.FALSE.equals(jo.get("success"))) {
							jo.put("success", true);
							jo.put("msg", "有价券信息添加成功");
						}
					} catch (Exception e) {
						jo.put("success", false);
						jo.put("msg", "有价券信息添加失败");
					}
				}
			} else {
				couponInfoPo.setCardCode(couponInfoPo.getCardCode());
				try {
					couponInfoService.addCouponInfo(couponInfoPo);
					jo.put("success", true);
					jo.put("msg", "有价券信息添加成功");
				} catch (Exception e) {
					jo.put("success", false);
					jo.put("msg", "有价券信息添加失败");
				}
			}
		}
		return jo;
	}

	@Override
	public boolean isCouponTypeUsed(Integer couponTypeInfoId) {
		boolean isUsed = false;
		// Any count above zero means at least one coupon references the type.
		Integer count = couponInfoService.countCouponTypeUsed(couponTypeInfoId);
		if(count > 0) {
			isUsed = true;
		}
		return isUsed;
	}

	@Override
	public JSONObject auditCouponById(List<Integer> couponInfoIdList, Integer couponStatus, Integer userInfoId, Integer orgInfoRootId) {
		JSONObject jo = new JSONObject();
		// Any null argument fails at once; an empty id list passes this check and returns an empty
		// JSONObject with no success key.
		if(couponInfoIdList == null || couponStatus == null || userInfoId == null || orgInfoRootId == null) {
			jo.put("success", false);
			jo.put("msg", "所选有价券、审核状态、用户不能为空");
		} else {
			if(CollectionUtils.isNotEmpty(couponInfoIdList)) {
				for (Integer couponId : couponInfoIdList) {
					Map<String, Object> orgInfoRootParams = new HashMap<String, Object>();
					orgInfoRootParams.put("couponId", couponId);
					orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
					// Coupons are processed in list order, and the method returns on the first
					// coupon that is flagged or already audited; coupons updated before that point
					// keep their new status.
					boolean isExistSameCouponOrgInfoRootId = couponInfoService.isExistSameCouponOrgInfoRootId(orgInfoRootParams);
					if (isExistSameCouponOrgInfoRootId){
						jo.put("success", false);
						jo.put("msg", "非法操作");
						return jo;
					}
					CouponInfoPo couponInfoPo =  couponInfoService.findCouponById(couponId);
					String couponName = couponInfoPo.getCouponName();
					// Status 3 is the value the message treats as already approved; such a coupon
					// is never audited again.
					if(couponInfoPo.getCouponStatus().intValue() == 3) {
						jo.put("success", false);
						jo.put("msg", couponName+"已经审核通过，无需重新审核");
						return jo;
					}
					Map<String, Object> auditCouponMap = new HashMap<String, Object>();
					auditCouponMap.put("couponStatus", couponStatus);
					auditCouponMap.put("couponId", couponId);
					auditCouponMap.put("updateUser", userInfoId);
					auditCouponMap.put("updateTime", Calendar.getInstance().getTime());
					try {
						couponInfoService.auditCouponById(auditCouponMap);
						// As in the insert loop, a single failed audit call keeps the overall
						// result at failure.
						if (!Boolean.FALSE.equals(jo.get("success"))) {
							jo.put("success", true);
							jo.put("msg", "有价券审核成功");
						}
					} catch (Exception e) {
						jo.put("success", false);
						jo.put("msg", "有价券审核失败");
					}
				}
			}
		}
		return jo;
	}

	@Override
	public JSONObject deleteCouponInfoById(List<Integer> couponInfoIdList, Integer orgInfoRootId, Integer userInfoId) {
		JSONObject jo = new JSONObject();
		// Only the root org and user are required here; a null or empty id list skips the loop and
		// returns an empty JSONObject.
		if(orgInfoRootId == null || userInfoId == null) {
			jo.put("success", false);
			jo.put("msg", "所选有价券、主机构、用户不能为空");
		} else {
			if(CollectionUtils.isNotEmpty(couponInfoIdList)) {
				for (Integer couponId : couponInfoIdList) {
					Map<String, Object> orgInfoRootParams = new HashMap<String, Object>();
					if (couponId != null) {
						orgInfoRootParams.put("couponId", couponId);
					}else {
						orgInfoRootParams.put("couponId", couponId);
					}
					orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
					boolean isExistSameCouponOrgInfoRootId = couponInfoService.isExistSameCouponOrgInfoRootId(orgInfoRootParams);
					if (isExistSameCouponOrgInfoRootId){
						jo.put("success", false);
						jo.put("msg", "非法操作");
						return jo;
					}
					CouponInfoPo couponInfoPo = null;
					if (couponId != null) {
						couponInfoPo =  couponInfoService.findCouponById(couponId);
					} else {
						couponInfoPo =  couponInfoService.findCouponById(couponId);
					}
					String couponName = couponInfoPo.getCouponName();
					// Coupons in status 3 cannot be deleted, and processing stops at the first
					// one, leaving earlier deletions in place.
					if(couponInfoPo.getCouponStatus().intValue() == 3) {
						jo.put("success", false);
						jo.put("msg", couponName+"已经审核通过，不允许删除");
						return jo;
					}
					
					
					try {
						// The delete gets the same map used for the root-org check, so it is keyed
						// by both couponId and orgInfoRootId.
						couponInfoService.deleteCouponInfoById(orgInfoRootParams);
						if (!Boolean.FALSE.equals(jo.get("success"))) {
							jo.put("success", true);
							jo.put("msg", "有价券删除成功");
						}
					} catch (Exception e) {
						jo.put("success", false);
						jo.put("msg", "有价券删除失败");
					}
				}
			}
		}
		return jo;
	}

	@Override
	public JSONObject updateCouponInfoAndAddCouponUseInfo(CouponInfoModel couponInfoPoModel, Integer orgInfoRootId, Integer orgInfoId, Integer userInfoId, Integer operateType) {
		JSONObject jo = new JSONObject();
		CouponUseInfo couponUseInfo = couponInfoPoModel.getCouponUseInfo();
		CouponRebackInfo couponRebackInfo = couponInfoPoModel.getCouponRebackInfo();
		// operateType 1 selects the claim path, which needs a CouponUseInfo; any other value
		// selects the return path, which needs a CouponRebackInfo.
		if (operateType == 1) {
			if(couponUseInfo == null) {
				jo.put("success", false);
				jo.put("msg", "有价券领用信息必须填写");
				return jo;
			}
			if(couponUseInfo.getMoney() == null) {
				jo.put("success", false);
				jo.put("msg", "有价券领用金额必须填写");
				return jo;
			}
			String useTimeStr = couponUseInfo.getUseTimeStr();
			// A blank use date passes; a non-blank one must be accepted by DateUtils.formatDate,
			// which is treated as invalid when it returns null.
			if(useTimeStr != null && !"".equals(useTimeStr.trim()) && DateUtils.formatDate(useTimeStr) == null) {
				jo.put("success", false);
				jo.put("msg", "有价券领用日期格式错误");
				return jo;
			}
			couponUseInfo.setMoney(couponUseInfo.getMoney().setScale(2, RoundingMode.HALF_EVEN));
		} else {
			if(couponRebackInfo == null) {
				jo.put("success", false);
				jo.put("msg", "有价券退还信息必须填写");
				return jo;
			}
			if(couponRebackInfo.getMoney() == null) {
				jo.put("success", false);
				jo.put("msg", "有价券领用金额不能为空");
				return jo;
			}
			couponRebackInfo.setMoney(couponRebackInfo.getMoney().setScale(2, RoundingMode.HALF_EVEN));
		}
		
		Map<String, Object> orgInfoRootParams = new HashMap<String, Object>();
		if (operateType == 1) {
			orgInfoRootParams.put("couponId", couponUseInfo.getCouponInfoId());
		} else {
			orgInfoRootParams.put("couponId", couponRebackInfo.getCouponInfoId());
		}
		
		orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
		boolean isExistSameCouponOrgInfoRootId = couponInfoService.isExistSameCouponOrgInfoRootId(orgInfoRootParams);
		if (isExistSameCouponOrgInfoRootId){
			jo.put("success", false);
			jo.put("msg", "非法操作");
			return jo;
		}
		
		CouponInfoPo couponInfoPo = new CouponInfoPo();
		if (operateType == 1) {
			couponInfoPo = couponInfoService.findCouponById(couponUseInfo.getCouponInfoId());
		} else {
			couponInfoPo = couponInfoService.findCouponById(couponRebackInfo.getCouponInfoId());
		}
		// Both claim and return require the coupon to be in status 3.
		if(couponInfoPo.getCouponStatus().intValue() != 3) {
			jo.put("success", false);
			jo.put("msg", "有价劵未审核通过");
			return jo;
		}
		BigDecimal amount = couponInfoPo.getAmount();
		// compareTo returning 1 means the stored amount is above zero, which marks the coupon as
		// not yet claimed, so a return is refused; at zero or below, a further claim is refused.
		if(amount.compareTo(BigDecimal.ZERO) == 1) {
			if(operateType == 2) {
				jo.put("success", false);
				jo.put("msg", "有价券未领用，不能退还！");
				return jo;
			}
		} else {
			if(operateType == 1) {
				jo.put("success", false);
				jo.put("msg", "有价券总额为0，不能再次领用！");
				return jo;
			}
		}
		// A claim records the use with its balance equal to the claimed money and moves that money
		// into the coupon's receive and balance fields, setting the coupon's amount to zero so the
		// next claim is blocked.
		if (operateType == 1) {
			couponUseInfo.setOrgInfoId(orgInfoId);
			couponUseInfo.setCouponOrgInfoId(couponInfoPo.getOrgInfoId());
			couponUseInfo.setParentOrgInfoId(couponInfoPo.getParentOrgInfoId());
			couponUseInfo.setUseTime(DateUtils.formatDate(couponUseInfo.getUseTimeStr()));
			couponUseInfo.setBalance(couponUseInfo.getMoney());
			couponUseInfo.setCreateUser(userInfoId);
			couponUseInfo.setCreateTime(Calendar.getInstance().getTime());
			
			couponInfoPo.setAmount(BigDecimal.ZERO);
			couponInfoPo.setUpdateUser(userInfoId);
			couponInfoPo.setUpdateTime(Calendar.getInstance().getTime());
			couponInfoPo.setId(couponUseInfo.getCouponInfoId());
			couponInfoPo.setReceiveMoney(couponUseInfo.getMoney());
			couponInfoPo.setCouponBalance(couponUseInfo.getMoney());
			couponInfoPo.setReceiveTime(DateUtils.formatDate(couponUseInfo.getUseTimeStr()));
			couponInfoPo.setReceiveUser(couponUseInfo.getUserName());
			
			try {
				// The use record is inserted before the coupon update; if the update throws, the
				// catch replaces the success already written with a failure.
				couponUseInfoService.addCouponUseInfoByCouponInfoId(couponUseInfo);
				jo.put("success", true);
				jo.put("msg", "有价券领用信息添加成功");
				couponInfoService.updateCouponInfoByCouponInfoId(couponInfoPo);
			} catch (Exception e) {
				e.printStackTrace();
				jo.put("success", false);
				jo.put("msg", "有价券领用信息添加失败");
			}
		} else {
			// A return restores the coupon's amount from the returned money, clears the receive
			// fields, and then deletes the coupon's use records, so it can be claimed again.
			couponRebackInfo.setOrgInfoId(orgInfoId);
			couponRebackInfo.setUser(userInfoId);
			couponRebackInfo.setUseTime(Calendar.getInstance().getTime());
			couponRebackInfo.setCreateUser(userInfoId);
			couponRebackInfo.setCreateTime(Calendar.getInstance().getTime());
			
			couponInfoPo.setAmount(couponRebackInfo.getMoney());
			couponInfoPo.setUpdateUser(userInfoId);
			couponInfoPo.setUpdateTime(Calendar.getInstance().getTime());
			couponInfoPo.setId(couponRebackInfo.getCouponInfoId());
			couponInfoPo.setReceiveMoney(BigDecimal.ZERO);
			couponInfoPo.setCouponBalance(BigDecimal.ZERO);
			couponInfoPo.setReceiveTime(null);
			couponInfoPo.setReceiveUser(null);
			
			try {
				// The steps run in order: insert the return record, update the coupon, delete the
				// use info. An exception at any step turns the result into a failure, but steps
				// that already ran are not undone here.
				couponRebackInfoService.addCouponRebackInfoByCouponInfoId(couponRebackInfo);
				jo.put("success", true);
				jo.put("msg", "有价券退还信息添加成功");
				couponInfoService.updateCouponInfoByCouponInfoId(couponInfoPo);
				couponUseInfoService.deleteCouponUserInfoByCouponInfoId(couponInfoPo.getId());
			} catch (Exception e) {
				jo.put("success", false);
				jo.put("msg", "有价券退还信息添加失败");
			}
		}
		return jo;
	}

	@Override
	public JSONObject loadExceladdCouponInfo(CouponInfoPo couponInfoPo, Integer orgInfoId, Integer orgInfoRootId, Integer userInfoId) {
		JSONObject jo = new JSONObject();
		// Applies the same defaults as addCouponInfo but skips the supplier, type, date and
		// root-org checks and the amount rounding, inserting the row exactly as given.
		couponInfoPo.setCardNum(1);
		couponInfoPo.setOrgInfoRootId(orgInfoRootId);
		couponInfoPo.setCouponStatus(1);
		couponInfoPo.setCreateUser(userInfoId);
		couponInfoPo.setCreateTime(Calendar.getInstance().getTime());
		couponInfoPo.setUpdateUser(userInfoId);
		couponInfoPo.setUpdateTime(Calendar.getInstance().getTime());
		try {
			couponInfoService.addCouponInfo(couponInfoPo);
			jo.put("success", true);
			jo.put("msg", "Excel导入有价券信息添加成功");
		} catch (Exception e) {
			jo.put("success", false);
			jo.put("msg", "Excel导入有价券信息添加失败");
		}
		return jo;
	}

	@Override
	public CouponInfoPo getCouponInfoByCouponInfoId(Integer couponUserInfoId) {
		// The parameter is a use-record id, and the coupon id is resolved through that record; the
		// returned coupon carries the record's money.
		CouponUseInfo couponUseInfo = couponUseInfoService.getCouponInfoIdByCouponUserInfoId(couponUserInfoId);
		CouponInfoPo couponInfoPo = new CouponInfoPo();
		// When no use record is found, an empty CouponInfoPo is returned instead of null.
		if(couponUseInfo != null) {
			couponInfoPo = couponInfoService.getCouponInfoByCouponInfoId(couponUseInfo.getCouponInfoId());
			couponInfoPo.setMoney(couponUseInfo.getMoney());
		}
		return couponInfoPo;
	}

	@Override
	public CouponInfoPo getCouponInfoByMap(Map<String, Object> params) {
		return couponInfoService.getCouponInfoByMap(params);
	}

	@Override
	public Integer countCouponInfoByMap(Map<String, Object> params) {
		return couponInfoService.countCouponInfoByMap(params);
	}

	@Override
	public List<CouponInfoPo> findCouponInfoByMap(Map<String, Object> params) {
		return couponInfoService.findCouponInfoByMap(params);
	}

	@Override
	public void updateCouponInfoByList(List<CouponInfoPo> couponInfoList) {
		couponInfoService.updateCouponInfoByList(couponInfoList);
	}

	@Override
	public List<CouponInfoPo> findCouponInfoByCouponIds(Map<String, Object> params) {
		return couponInfoService.findCouponInfoByCouponIds(params);
	}

}
